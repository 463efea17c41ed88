/*
 * Connects ModifyCompanyNameFragment's annotated fields to views in an inflated layout, and routes
 * clicks on the cancel icon and the right toolbar title to its onViewClicked. The constructor
 * looks up each view by id, fails if one is missing, and casts it to the field's type. unbind
 * reverses this by nulling the fragment's view fields and removing both click listeners, and it
 * may run only once.
 */
package com.mellevel.bipolite.fragment.company_setting;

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

public class ModifyCompanyNameFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a second unbind detects that and throws.
     */
    private ModifyCompanyNameFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View toolbarIvCancelView;
    private View toolbarRightTitleView;

    @UiThread
    public ModifyCompanyNameFragment_ViewBinding(final ModifyCompanyNameFragment target, View source) {
        this.target = target;

        View view;
        // A missing id raises an error whose message uses the description string to name the field
        // and method involved.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // These two ids come from the app's own R class and the toolbar ids from the online R
        // class, matching the fragment's annotations.
        target.modifyEtContent = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.modify_et_content, "field 'modifyEtContent'", EditText.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.modifyTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.modify_tv_title, "field 'modifyTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyCompanyNameFragment target = this.target;
        // Guards against a second unbind, which would otherwise touch the already-cleared listener
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields means any later use of a view in the fragment fails immediately
        // instead of acting on a destroyed layout.
        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.modifyEtContent = null;
        target.toolbarTitle = null;
        target.modifyTvTitle = null;

        // Removing the listeners drops the views' references back to the fragment.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        toolbarRightTitleView.setOnClickListener(null);
        toolbarRightTitleView = null;
    }
}
