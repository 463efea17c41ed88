/*
 * Wires a DepartmentSettingFragment to its inflated layout. The constructor finds each required
 * view in the source view, casts it and stores it in the fragment's fields. For the five clickable
 * views it also attaches a debouncing listener that forwards to target.onViewClicked, and it keeps
 * those views in this binding's own fields so their listeners can be detached later. unbind must
 * run once after the constructor: it clears the fragment's fields and the listeners, and a second
 * call throws IllegalStateException.
 */
package com.mellevel.bipolite.fragment.organization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;

/**
 * Binds the views of DepartmentSettingFragment. Toolbar ids come from the imported
 * com.mellevel.bipolite.online.R, and every other id from the fully qualified
 * com.mellevel.bipolite.R, so a new id must use the R class that declares it.
 */
public class DepartmentSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats a null here as proof that the
   * bindings were already cleared.
   */
  private DepartmentSettingFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the four View fields below
   * serve the same purpose for the other clickable views.
   */
  private View toolbarIvCancelView;

  private View toolbarRightTitleView;

  private View departmentSettingLlSuperiorView;

  private View departmentSettingLlManagerView;

  private View departmentSettingTvDeleteView;

  /**
   * A layout missing any of these ids makes ButterKnife throw here, with an error message built
   * from the description string passed with that id. So every id listed must exist in the layout
   * given as source.
   */
  @UiThread
  public DepartmentSettingFragment_ViewBinding(final DepartmentSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the fragment field and also kept in this binding for listener removal.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked with the clicked view, so the fragment
        // has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling use findRequiredViewAsType, which finds and casts in one
    // step and has the same missing-id failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.departmentSettingTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_setting_tv_title, "field 'departmentSettingTvTitle'", TextView.class);
    target.departmentSettingTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_setting_tv_subtitle, "field 'departmentSettingTvSubtitle'", TextView.class);
    target.departmentSettingTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_setting_tv_name, "field 'departmentSettingTvName'", TextView.class);
    target.departmentSettingEtName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_setting_et_name, "field 'departmentSettingEtName'", SuperEditTexit.class);
    target.departmentSettingTvSuperior = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_setting_tv_superior, "field 'departmentSettingTvSuperior'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.department_setting_ll_superior, "field 'departmentSettingLlSuperior' and method 'onViewClicked'");
    target.departmentSettingLlSuperior = Utils.castView(view, com.mellevel.bipolite.R.id.department_setting_ll_superior, "field 'departmentSettingLlSuperior'", LinearLayout.class);
    departmentSettingLlSuperiorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.departmentSettingTvManagerTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_setting_tv_manager_title, "field 'departmentSettingTvManagerTitle'", TextView.class);
    target.departmentSettingTvManager = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_setting_tv_manager, "field 'departmentSettingTvManager'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.department_setting_ll_manager, "field 'departmentSettingLlManager' and method 'onViewClicked'");
    target.departmentSettingLlManager = Utils.castView(view, com.mellevel.bipolite.R.id.department_setting_ll_manager, "field 'departmentSettingLlManager'", LinearLayout.class);
    departmentSettingLlManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.department_setting_tv_delete, "field 'departmentSettingTvDelete' and method 'onViewClicked'");
    target.departmentSettingTvDelete = Utils.castView(view, com.mellevel.bipolite.R.id.department_setting_tv_delete, "field 'departmentSettingTvDelete'", TextView.class);
    departmentSettingTvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvSuperior = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_superior, "field 'tvSuperior'", TextView.class);
    target.attendenceTvCodeTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_code_title, "field 'attendenceTvCodeTitle'", TextView.class);
    target.attendenceEtCode = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_et_code, "field 'attendenceEtCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first marks the binding as cleared before
    // any fragment field is touched.
    DepartmentSettingFragment target = this.target;
    // Calling unbind twice fails fast here instead of hitting a null pointer on the listener views
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.departmentSettingTvTitle = null;
    target.departmentSettingTvSubtitle = null;
    target.departmentSettingTvName = null;
    target.departmentSettingEtName = null;
    target.departmentSettingTvSuperior = null;
    target.departmentSettingLlSuperior = null;
    target.departmentSettingTvManagerTitle = null;
    target.departmentSettingTvManager = null;
    target.departmentSettingLlManager = null;
    target.departmentSettingTvDelete = null;
    target.toolbarTitle = null;
    target.tvSuperior = null;
    target.attendenceTvCodeTitle = null;
    target.attendenceEtCode = null;

    // The listeners are removed from the held views because each anonymous listener captures the
    // fragment. Without this, any view that outlives the binding would keep the fragment
    // reachable.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    departmentSettingLlSuperiorView.setOnClickListener(null);
    departmentSettingLlSuperiorView = null;
    departmentSettingLlManagerView.setOnClickListener(null);
    departmentSettingLlManagerView = null;
    departmentSettingTvDeleteView.setOnClickListener(null);
    departmentSettingTvDeleteView = null;
  }
}
