/*
 * Binds the views of the department chooser layout into ChooseDepartmentFragment and routes taps
 * on the return icon and the confirm text to its onViewClicked. Each id is looked up in the
 * inflated source and cast to the field's type, and ButterKnife's Utils throws if one is missing
 * or mistyped. The ids for the company name text and the RecyclerView come from
 * com.mellevel.bipolite.R, the others from the online R, so the inflated layout must define both
 * sets. unbind nulls the fragment's fields, then detaches the two listeners, and can run once.
 */
package com.mellevel.bipolite.fragment.organization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class ChooseDepartmentFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private ChooseDepartmentFragment target;

    /**
     * Kept only so unbind can remove these click listeners.
     */
    private View departmentIvReturnView;
    private View departmentTvConfirmView;

    /**
     * Must run on the UI thread with source already inflated.
     */
    @UiThread
    public ChooseDepartmentFragment_ViewBinding(final ChooseDepartmentFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.department_iv_return, "field 'departmentIvReturn' and method 'onViewClicked'");
        target.departmentIvReturn = Utils.castView(view, R.id.department_iv_return, "field 'departmentIvReturn'", ImageView.class);
        departmentIvReturnView = view;
        // The debounced listener ignores a tap that follows too soon after a handled one, so the
        // fragment's back logic runs once per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.departmentTvTitle = Utils.findRequiredViewAsType(source, R.id.department_tv_title, "field 'departmentTvTitle'", TextView.class);
        target.departmentTvCompanyName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_tv_company_name, "field 'departmentTvCompanyName'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.departmentTvChooseName = Utils.findRequiredViewAsType(source, R.id.department_tv_choose_name, "field 'departmentTvChooseName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.department_tv_confirm, "field 'departmentTvConfirm' and method 'onViewClicked'");
        target.departmentTvConfirm = Utils.castView(view, R.id.department_tv_confirm, "field 'departmentTvConfirm'", TextView.class);
        departmentTvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before any work, so a second call throws at the null check.
        ChooseDepartmentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.departmentIvReturn = null;
        target.toolbar = null;
        target.departmentTvTitle = null;
        target.departmentTvCompanyName = null;
        target.mRecyclerview = null;
        target.departmentTvChooseName = null;
        target.departmentTvConfirm = null;
        target.tvChoose = null;

        // Removing the listeners keeps the views from calling the fragment after its fields are
        // cleared.
        departmentIvReturnView.setOnClickListener(null);
        departmentIvReturnView = null;
        departmentTvConfirmView.setOnClickListener(null);
        departmentTvConfirmView = null;
    }
}
