/*
 * Connects the footer ViewHolder's nineteen view fields to views under a given root view, and
 * later releases them. The constructor looks up each id under source and casts the view to the
 * field's declared type; Utils.findRequiredViewAsType throws if a view is missing, and its message
 * names the quoted field. unbind clears the stored target before nulling every field, so a second
 * call finds target null and throws IllegalStateException.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class PersonalIdentyShowFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the same ViewHolder. It is set to null when unbind runs,
   * and a null value marks the bindings as cleared.
   */
  private PersonalIdentyShowFragment.ViewHolder target;

  /**
   * Touches views, so it must run on the UI thread. The lookups are independent of each other. A
   * missing or wrongly typed view stops the constructor partway, and the fields assigned before it
   * stay set.
   */
  @UiThread
  public PersonalIdentyShowFragment$ViewHolder_ViewBinding(PersonalIdentyShowFragment.ViewHolder target,
      View source) {
    this.target = target;

    // The ids come from com.mellevel.bipolite.R, the same class used by the ViewHolder
    // annotations and by the footer layout.
    target.identyTvBankTitle = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_title, "field 'identyTvBankTitle'", TextView.class);
    target.identyTvBankUsername = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_username, "field 'identyTvBankUsername'", TextView.class);
    target.identyTvBankUsernameTitle = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_username_title, "field 'identyTvBankUsernameTitle'", TextView.class);
    target.identyTvBankNum = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_num, "field 'identyTvBankNum'", TextView.class);
    target.identyTvBankNumTitle = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_num_title, "field 'identyTvBankNumTitle'", TextView.class);
    target.identyTvBankNameTitle = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_name_title, "field 'identyTvBankNameTitle'", TextView.class);
    target.identyTvBankName = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_name, "field 'identyTvBankName'", TextView.class);
    target.identyTvBankSubname = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_subname, "field 'identyTvBankSubname'", TextView.class);
    target.identyTvBankSubnameTitle = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_subname_title, "field 'identyTvBankSubnameTitle'", TextView.class);
    target.identyTvSocialSecurity = Utils.findRequiredViewAsType(source, R.id.identy_tv_social_security, "field 'identyTvSocialSecurity'", TextView.class);
    target.identyTvSocialNum = Utils.findRequiredViewAsType(source, R.id.identy_tv_social_num, "field 'identyTvSocialNum'", TextView.class);
    target.identyTvSocialNumTitle = Utils.findRequiredViewAsType(source, R.id.identy_tv_social_num_title, "field 'identyTvSocialNumTitle'", TextView.class);
    target.identyTvAccumulationFund = Utils.findRequiredViewAsType(source, R.id.identy_tv_accumulation_fund, "field 'identyTvAccumulationFund'", TextView.class);
    target.identyTvAccumulationFundTitle = Utils.findRequiredViewAsType(source, R.id.identy_tv_accumulation_fund_title, "field 'identyTvAccumulationFundTitle'", TextView.class);
    target.identyTvAccessory = Utils.findRequiredViewAsType(source, R.id.identy_tv_accessory, "field 'identyTvAccessory'", TextView.class);
    target.identyTvChoosePhoto = Utils.findRequiredViewAsType(source, R.id.identy_tv_choose_photo, "field 'identyTvChoosePhoto'", TextView.class);
    // identyIvAvatar is the only ImageView field, and the fragment uses it as the Glide load
    // target.
    target.identyIvAvatar = Utils.findRequiredViewAsType(source, R.id.identy_iv_avatar, "field 'identyIvAvatar'", ImageView.class);
    target.identyTvAvatar = Utils.findRequiredViewAsType(source, R.id.identy_tv_avatar, "field 'identyTvAvatar'", TextView.class);
    // identyLlAvatar is cast to LinearLayout, so the view with this id must be one.
    target.identyLlAvatar = Utils.findRequiredViewAsType(source, R.id.identy_ll_avatar, "field 'identyLlAvatar'", LinearLayout.class);
  }

  /**
   * Must be called at most once per binding. Subclasses overriding it must call super, as the
   * CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalIdentyShowFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call throws instead of running the nulling a second
    // time.
    this.target = null;

    // Nulling the fields lets the footer views be freed even if the ViewHolder object itself stays
    // referenced.
    target.identyTvBankTitle = null;
    target.identyTvBankUsername = null;
    target.identyTvBankUsernameTitle = null;
    target.identyTvBankNum = null;
    target.identyTvBankNumTitle = null;
    target.identyTvBankNameTitle = null;
    target.identyTvBankName = null;
    target.identyTvBankSubname = null;
    target.identyTvBankSubnameTitle = null;
    target.identyTvSocialSecurity = null;
    target.identyTvSocialNum = null;
    target.identyTvSocialNumTitle = null;
    target.identyTvAccumulationFund = null;
    target.identyTvAccumulationFundTitle = null;
    target.identyTvAccessory = null;
    target.identyTvChoosePhoto = null;
    target.identyIvAvatar = null;
    target.identyTvAvatar = null;
    target.identyLlAvatar = null;
  }
}
