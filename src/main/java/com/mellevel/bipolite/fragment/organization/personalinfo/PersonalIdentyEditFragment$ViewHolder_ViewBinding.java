/*
 * Connects the footer holder of PersonalIdentyEditFragment to its views. The constructor looks up
 * each of the twenty-one views by id under one root view and stores it in the matching holder
 * field, and unbind sets all of those fields back to null. The two calls are meant to pair up, one
 * construction followed by one unbind. The stored target is the state they share, and unbind
 * refuses to run a second time once target has been cleared.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

/**
 * Keeps the target between construction and unbind; implementing Unbinder lets the owner release
 * every view through a single call.
 */
public class PersonalIdentyEditFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; unbind relies on that null to
   * detect a repeated call.
   */
  private PersonalIdentyEditFragment.ViewHolder target;

  /**
   * Runs on the UI thread. Every lookup searches under source, so source must be the inflated
   * footer layout that holds all the ids. A missing id, or a view of another class, makes the
   * lookup fail with an exception, and the quoted field name is what that failure reports.
   */
  @UiThread
  public PersonalIdentyEditFragment$ViewHolder_ViewBinding(PersonalIdentyEditFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.footerTvAdd = Utils.findRequiredViewAsType(source, R.id.footer_tv_add, "field 'footerTvAdd'", TextView.class);
    target.identyTvBankTitle = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_title, "field 'identyTvBankTitle'", TextView.class);
    target.itemTvBankScan = Utils.findRequiredViewAsType(source, R.id.item_tv_bank_scan, "field 'itemTvBankScan'", TextView.class);
    // The four bank inputs and the social security and fund inputs are EditText, while the titles
    // are TextView; the class passed to each lookup must match the field type declared in the
    // holder.
    target.identyTvBankUsername = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_username, "field 'identyTvBankUsername'", EditText.class);
    target.identyTvBankUsernameTitle = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_username_title, "field 'identyTvBankUsernameTitle'", TextView.class);
    target.identyTvBankNum = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_num, "field 'identyTvBankNum'", EditText.class);
    target.identyTvBankNumTitle = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_num_title, "field 'identyTvBankNumTitle'", TextView.class);
    target.identyTvBankName = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_name, "field 'identyTvBankName'", EditText.class);
    target.identyTvBankNameTitle = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_name_title, "field 'identyTvBankNameTitle'", TextView.class);
    target.identyTvBankSubname = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_subname, "field 'identyTvBankSubname'", EditText.class);
    target.identyTvBankSubnameTitle = Utils.findRequiredViewAsType(source, R.id.identy_tv_bank_subname_title, "field 'identyTvBankSubnameTitle'", TextView.class);
    target.identyTvSocialSecurity = Utils.findRequiredViewAsType(source, R.id.identy_tv_social_security, "field 'identyTvSocialSecurity'", TextView.class);
    target.identyTvSocialNum = Utils.findRequiredViewAsType(source, R.id.identy_tv_social_num, "field 'identyTvSocialNum'", EditText.class);
    target.identyTvSocialNumTitle = Utils.findRequiredViewAsType(source, R.id.identy_tv_social_num_title, "field 'identyTvSocialNumTitle'", TextView.class);
    target.identyTvAccumulationFund = Utils.findRequiredViewAsType(source, R.id.identy_tv_accumulation_fund, "field 'identyTvAccumulationFund'", EditText.class);
    target.identyTvAccumulationFundTitle = Utils.findRequiredViewAsType(source, R.id.identy_tv_accumulation_fund_title, "field 'identyTvAccumulationFundTitle'", TextView.class);
    target.identyTvAccessory = Utils.findRequiredViewAsType(source, R.id.identy_tv_accessory, "field 'identyTvAccessory'", TextView.class);
    target.identyTvChoosePhoto = Utils.findRequiredViewAsType(source, R.id.identy_tv_choose_photo, "field 'identyTvChoosePhoto'", TextView.class);
    target.identyIvAvatar = Utils.findRequiredViewAsType(source, R.id.identy_iv_avatar, "field 'identyIvAvatar'", ImageView.class);
    target.identyIvDelete = Utils.findRequiredViewAsType(source, R.id.identy_iv_delete, "field 'identyIvDelete'", ImageView.class);
    target.identyLlAvatar = Utils.findRequiredViewAsType(source, R.id.identy_ll_avatar, "field 'identyLlAvatar'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it too.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalIdentyEditFragment.ViewHolder target = this.target;
    // A second call ends here, because the first call already set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding stops referring to the holder even while the
    // fields are being reset.
    this.target = null;

    // Setting each field to null lets the views be collected while the holder object stays alive;
    // any later read of these fields from the holder gets null.
    target.footerTvAdd = null;
    target.identyTvBankTitle = null;
    target.itemTvBankScan = null;
    target.identyTvBankUsername = null;
    target.identyTvBankUsernameTitle = null;
    target.identyTvBankNum = null;
    target.identyTvBankNumTitle = null;
    target.identyTvBankName = null;
    target.identyTvBankNameTitle = null;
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
    target.identyIvDelete = null;
    target.identyLlAvatar = null;
  }
}
