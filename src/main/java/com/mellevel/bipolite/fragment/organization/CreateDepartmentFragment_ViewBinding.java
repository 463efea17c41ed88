/*
 * Connects CreateDepartmentFragment's annotated fields to views found under a root view, and
 * routes clicks on the two toolbar views to onViewClicked. The constructor looks up each view by
 * id and fails when a required view is missing or has the wrong type. It also records the two
 * clickable views so that unbind can detach their listeners. unbind nulls every field it set on
 * the fragment and clears its own target, so a second call throws.
 */
package com.mellevel.bipolite.fragment.organization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;

public class CreateDepartmentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, and used as the flag that tells whether bindings
   * are still in place.
   */
  private CreateDepartmentFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View toolbarIvCancelView;
  private View toolbarRightTitleView;

  @UiThread
  public CreateDepartmentFragment_ViewBinding(final CreateDepartmentFragment target, View source) {
    this.target = target;

    View view;

    // findRequiredView fails when the id is absent, and this message names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener filters repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // These views need no listener, so each is found and type-checked in a single call.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Ids come from two R classes: these from com.mellevel.bipolite.R, and the toolbar ids from
    // the imported online R, matching the fragment's annotations.
    target.organizationTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_tv_title, "field 'organizationTvTitle'", TextView.class);
    target.organizationTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_tv_subtitle, "field 'organizationTvSubtitle'", TextView.class);
    target.attendenceTvNameTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_name_title, "field 'attendenceTvNameTitle'", TextView.class);
    target.createEtName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_et_name, "field 'createEtName'", SuperEditTexit.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.attendenceTvCodeTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_code_title, "field 'attendenceTvCodeTitle'", TextView.class);
    target.attendenceEtCode = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_et_code, "field 'attendenceEtCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateDepartmentFragment target = this.target;
    // Calling unbind a second time throws here, because target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.organizationTvTitle = null;
    target.organizationTvSubtitle = null;
    target.attendenceTvNameTitle = null;
    target.createEtName = null;
    target.toolbarTitle = null;
    target.attendenceTvCodeTitle = null;
    target.attendenceEtCode = null;

    // Removing the listeners stops these views from calling back into the fragment after
    // unbinding.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
  }
}
