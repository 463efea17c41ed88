/*
 * Connects AboutFragment's annotated fields to views in an inflated layout, and routes clicks on
 * the cancel icon, protocol text and policy text to the fragment's onViewClicked(View). The
 * constructor does all lookups at once, and unbind() nulls the fields and strips the three
 * listeners. Toolbar ids resolve through the imported online R class, and the about-page ids
 * through com.mellevel.bipolite.R.
 */
package com.mellevel.bipolite.fragment.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(), which is how a repeated unbind is detected.
   */
  private AboutFragment target;

  /**
   * Raw references to the three clickable views, kept only so unbind() can detach their listeners.
   */
  private View toolbarIvCancelView;

  private View aboutTvProtocolView;

  private View aboutTvPolicyView;

  /**
   * source must be the inflated fragment_about root; any absent id or mismatched type throws
   * immediately, with the field name in the message.
   */
  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate so that the same view object can be stored in the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener swallows a second click that comes before the first has been
    // released, preventing duplicate activity launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment receives the clicked view and branches on its id.
        target.onViewClicked(v);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.aboutIvIcon = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.about_iv_icon, "field 'aboutIvIcon'", ImageView.class);
    target.aboutTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.about_tv_title, "field 'aboutTvTitle'", TextView.class);
    target.aboutTvVersion = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.about_tv_version, "field 'aboutTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.about_tv_protocol, "field 'aboutTvProtocol' and method 'onViewClicked'");
    target.aboutTvProtocol = Utils.castView(view, com.mellevel.bipolite.R.id.about_tv_protocol, "field 'aboutTvProtocol'", TextView.class);
    aboutTvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.about_tv_policy, "field 'aboutTvPolicy' and method 'onViewClicked'");
    target.aboutTvPolicy = Utils.castView(view, com.mellevel.bipolite.R.id.about_tv_policy, "field 'aboutTvPolicy'", TextView.class);
    aboutTvPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.aboutTvCompany = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.about_tv_company, "field 'aboutTvCompany'", TextView.class);
  }

  /**
   * Works only once per binding; the null check turns a second call into an IllegalStateException
   * rather than a silent no-op.
   */
  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.aboutIvIcon = null;
    target.aboutTvTitle = null;
    target.aboutTvVersion = null;
    target.aboutTvProtocol = null;
    target.aboutTvPolicy = null;
    target.toolbarTitle = null;
    target.aboutTvCompany = null;

    // The listeners hold the fragment, so they are removed to release it along with the views.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    aboutTvProtocolView.setOnClickListener(null);
    aboutTvProtocolView = null;
    aboutTvPolicyView.setOnClickListener(null);
    aboutTvPolicyView = null;
  }
}
