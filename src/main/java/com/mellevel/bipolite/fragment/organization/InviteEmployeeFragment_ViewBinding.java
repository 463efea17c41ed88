/*
 * Binds an InviteEmployeeFragment's view fields to views in its inflated layout and wires their
 * click handlers. The constructor looks up each view by id, with the description string used in
 * the error if the view is missing or of the wrong type. The four RelativeLayout rows pass the
 * clicked view to onViewClicked(View), while the cancel image calls the no-argument
 * onViewClicked(). unbind clears the fragment's fields and detaches every listener, and it may run
 * only once per binding.
 */
package com.mellevel.bipolite.fragment.organization;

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

public class InviteEmployeeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private InviteEmployeeFragment target;

  /**
   * The five clickable views are kept here because unbind nulls the fragment's fields first and
   * still needs these references to remove their listeners.
   */
  private View wechatView;
  private View msgView;
  private View emailView;
  private View codeView;
  private View cancelView;

  @UiThread
  public InviteEmployeeFragment_ViewBinding(final InviteEmployeeFragment target,
      View source) {
    this.target = target;

    // Reused temporary for each clickable view: it is fetched untyped so the same reference can be
    // cast into the fragment field and also saved for listener removal.
    View view;
    target.toolbar =
        Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.organizationTvTitle = Utils.findRequiredViewAsType(source,
        com.mellevel.bipolite.R.id.organization_tv_title, "field 'organizationTvTitle'",
        TextView.class);
    target.organizationTvSubtitle =
        Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_tv_subtitle,
            "field 'organizationTvSubtitle'", TextView.class);
    target.inviteTvWechat =
        Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invite_tv_wechat,
            "field 'inviteTvWechat'", TextView.class);
    target.inviteTvMsg =
        Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invite_tv_msg,
            "field 'inviteTvMsg'", TextView.class);
    target.inviteTvEmail =
        Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invite_tv_email,
            "field 'inviteTvEmail'", TextView.class);
    target.inviteTvCode =
        Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invite_tv_code,
            "field 'inviteTvCode'", TextView.class);
    // The description names both the field and the method, so a missing view reports both bindings
    // that depend on it.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invite_rl_wechat,
        "field 'inviteRlWechat' and method 'onViewClicked'");
    target.inviteRlWechat =
        Utils.castView(view, com.mellevel.bipolite.R.id.invite_rl_wechat,
            "field 'inviteRlWechat'", RelativeLayout.class);
    wechatView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, and its flag is
    // shared across all such listeners, so a second tap on another row right after the first is
    // ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invite_rl_msg,
        "field 'inviteRlMsg' and method 'onViewClicked'");
    target.inviteRlMsg =
        Utils.castView(view, com.mellevel.bipolite.R.id.invite_rl_msg, "field 'inviteRlMsg'",
            RelativeLayout.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invite_rl_email,
        "field 'inviteRlEmail' and method 'onViewClicked'");
    target.inviteRlEmail =
        Utils.castView(view, com.mellevel.bipolite.R.id.invite_rl_email,
            "field 'inviteRlEmail'", RelativeLayout.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invite_rl_code,
        "field 'inviteRlCode' and method 'onViewClicked'");
    target.inviteRlCode =
        Utils.castView(view, com.mellevel.bipolite.R.id.invite_rl_code, "field 'inviteRlCode'",
            RelativeLayout.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel and right-title ids come from the online package's R, while the rows use
    // com.mellevel.bipolite.R, so the layout must contain ids from both resource classes.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel,
        "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel =
        Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the rows, cancel calls the no-argument overload and does not receive the clicked
        // view.
        target.onViewClicked();
      }
    });
    target.toolbarRightTitle =
        Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'",
            TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the fragment's fields are cleared, so a second call hits the null
    // check and throws.
    InviteEmployeeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.organizationTvTitle = null;
    target.organizationTvSubtitle = null;
    target.inviteTvWechat = null;
    target.inviteTvMsg = null;
    target.inviteTvEmail = null;
    target.inviteTvCode = null;
    target.inviteRlWechat = null;
    target.inviteRlMsg = null;
    target.inviteRlEmail = null;
    target.inviteRlCode = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;

    // Listeners are removed because each anonymous listener captures the fragment, and the views
    // would otherwise keep it reachable.
    wechatView.setOnClickListener(null);
    wechatView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
