/*
 * Connects SettingFragment to its inflated layout. The constructor looks up each annotated view by
 * id, casts it to the field's type and stores it on the fragment, and for the six clickable views
 * it attaches a listener that forwards to onViewClicked. Those same views are kept in private
 * fields so that unbind can detach the listeners later. unbind undoes all of this once, nulling
 * the fragment's view fields so that later callbacks in the fragment find null rather than a stale
 * view. Toolbar ids come from the imported com.mellevel.bipolite.online.R and every other id from
 * com.mellevel.bipolite.R.
 */
package com.mellevel.bipolite.fragment.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private SettingFragment target;

  /**
   * Kept only so that unbind can remove the click listeners; each holds the same view stored in
   * the matching fragment field.
   */
  private View settingTvQuitView;
  private View changePasswordView;
  private View toolbarIvCancelView;
  private View settingRlCacheView;
  private View settingRlLanguageView;
  private View settingRlUpdateMobileView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one step; clickable views use findRequiredView
    // plus castView, because the plain View is also needed for the listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    // Reused for each clickable view in turn, so each listener field must be saved before the
    // variable is overwritten.
    View view;
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.setting_tv_quit, "field 'settingTvQuit' and method 'onViewClicked'");
    target.settingTvQuit = Utils.castView(view, com.mellevel.bipolite.R.id.setting_tv_quit, "field 'settingTvQuit'", TextView.class);
    settingTvQuitView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a double tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.setting_tv_change_password, "field 'settingTvChangePassword' and method 'onViewClicked'");
    target.settingTvChangePassword = Utils.castView(view, com.mellevel.bipolite.R.id.setting_tv_change_password, "field 'settingTvChangePassword'", TextView.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.settingCacheCount = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.setting_cache_count, "field 'settingCacheCount'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.setting_rl_cache, "field 'settingRlCache' and method 'onViewClicked'");
    target.settingRlCache = Utils.castView(view, com.mellevel.bipolite.R.id.setting_rl_cache, "field 'settingRlCache'", RelativeLayout.class);
    settingRlCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.language = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.language, "field 'language'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.arrow, "field 'arrow'", ImageView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.setting_rl_language, "field 'settingRlLanguage' and method 'onViewClicked'");
    target.settingRlLanguage = Utils.castView(view, com.mellevel.bipolite.R.id.setting_rl_language, "field 'settingRlLanguage'", RelativeLayout.class);
    settingRlLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineLanguage and mobileLine are plain View fields, so no cast is needed.
    target.lineLanguage = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.line_language, "field 'lineLanguage'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.mobileLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.mobile_line, "field 'mobileLine'");
    target.updateMobile = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.update_mobile, "field 'updateMobile'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.setting_rl_update_mobile, "field 'settingRlUpdateMobile' and method 'onViewClicked'");
    target.settingRlUpdateMobile = Utils.castView(view, com.mellevel.bipolite.R.id.setting_rl_update_mobile, "field 'settingRlUpdateMobile'", RelativeLayout.class);
    settingRlUpdateMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.setting_tv_title, "field 'settingTvTitle'", TextView.class);
    target.mobileArrow = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.mobile_arrow, "field 'mobileArrow'", ImageView.class);
    target.updateMobileTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.update_mobile_title, "field 'updateMobileTitle'", TextView.class);
    target.settingCacheCountTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.setting_cache_count_title, "field 'settingCacheCountTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call always reaches the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.tvAllTitle = null;
    target.settingTvQuit = null;
    target.settingTvChangePassword = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.settingCacheCount = null;
    target.settingRlCache = null;
    // After this, the language callback in SettingFragment finds language null and skips setText.
    target.language = null;
    target.arrow = null;
    target.settingRlLanguage = null;
    target.lineLanguage = null;
    target.toolbarTitle = null;
    target.tvNumber = null;
    target.mobileLine = null;
    target.updateMobile = null;
    target.settingRlUpdateMobile = null;
    target.settingTvTitle = null;
    target.mobileArrow = null;
    target.updateMobileTitle = null;
    target.settingCacheCountTitle = null;

    // Removing the listeners keeps a click on a view that is still attached from reaching a
    // fragment whose fields are already null.
    settingTvQuitView.setOnClickListener(null);
    settingTvQuitView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    settingRlCacheView.setOnClickListener(null);
    settingRlCacheView = null;
    settingRlLanguageView.setOnClickListener(null);
    settingRlLanguageView = null;
    settingRlUpdateMobileView.setOnClickListener(null);
    settingRlUpdateMobileView = null;
  }
}
