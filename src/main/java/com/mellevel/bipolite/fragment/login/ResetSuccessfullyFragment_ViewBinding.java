/*
 * The constructor looks up each required view by id in source, casts it, and assigns it to the
 * fragment, throwing if any view is missing or of another type. Only the cancel icon and the login
 * text are clickable; both get a debouncing listener calling onViewClicked and are kept so unbind
 * can detach them. unbind nulls target first, making any second call throw, then clears the seven
 * fragment fields and both listeners.
 */
package com.mellevel.bipolite.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

/**
 * Binds ResetSuccessfullyFragment's toolbar and message views and routes the cancel and login
 * clicks to its onViewClicked; unbind undoes all of it and may run only once.
 */
public class ResetSuccessfullyFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private ResetSuccessfullyFragment target;

  /**
   * Stored solely for removing the click listeners in unbind.
   */
  private View toolbarIvCancelView;
  private View resetTvLoginView;

  @UiThread
  public ResetSuccessfullyFragment_ViewBinding(final ResetSuccessfullyFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar, title and subtitle ids come from the online R, while reset_tv_login comes from
    // com.mellevel.bipolite.R.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // Quick repeat taps are ignored; the fragment receives the tapped view to tell cancel from
    // login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Bound as a TextView with no listener, unlike the calendar screens where it is a clickable
    // ImageView.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.reset_tv_login, "field 'resetTvLogin' and method 'onViewClicked'");
    target.resetTvLogin = Utils.castView(view, R.id.reset_tv_login, "field 'resetTvLogin'", TextView.class);
    resetTvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetSuccessfullyFragment target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.resetTvLogin = null;
    target.tvTitle = null;
    target.tvSubtitle = null;

    // Detaching the listeners stops the views from keeping the fragment reachable.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    resetTvLoginView.setOnClickListener(null);
    resetTvLoginView = null;
  }
}
