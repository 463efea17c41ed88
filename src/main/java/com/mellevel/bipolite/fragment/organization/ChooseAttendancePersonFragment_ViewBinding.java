/*
 * Binds the views of the attendance-person chooser layout into ChooseAttendancePersonFragment and
 * sends taps on its return icon and confirm text to the fragment's onViewClicked. The constructor
 * looks up each id in the inflated source view and casts it to the field's type, and ButterKnife's
 * Utils throws if an id is missing or the wrong type. unbind then nulls every field it set and
 * detaches both click listeners. Because unbind clears the target first, it can run once per
 * binding, and a second call throws.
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

public class ChooseAttendancePersonFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; nulling it in unbind is what marks this binding as spent.
     */
    private ChooseAttendancePersonFragment target;

    /**
     * Held only so unbind can remove the click listeners after the fragment's fields are already
     * null.
     */
    private View departmentIvReturnView;
    private View departmentTvConfirmView;

    /**
     * Must run on the UI thread with source already inflated; the text passed to each lookup names
     * the field (and method), so an error message points at the binding that failed.
     */
    @UiThread
    public ChooseAttendancePersonFragment_ViewBinding(final ChooseAttendancePersonFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.department_iv_return, "field 'departmentIvReturn' and method 'onViewClicked'");
        target.departmentIvReturn = Utils.castView(view, R.id.department_iv_return, "field 'departmentIvReturn'", ImageView.class);
        departmentIvReturnView = view;
        // DebouncingOnClickListener ignores a tap that follows too soon after one it already
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.departmentTvTitle = Utils.findRequiredViewAsType(source, R.id.department_tv_title, "field 'departmentTvTitle'", TextView.class);
        // This id and tv_person come from com.mellevel.bipolite.R, not the online R used for
        // the rest, so the layout must define ids from both.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.departmentTvChooseName = Utils.findRequiredViewAsType(source, R.id.department_tv_choose_name, "field 'departmentTvChooseName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.department_tv_confirm, "field 'departmentTvConfirm' and method 'onViewClicked'");
        target.departmentTvConfirm = Utils.castView(view, R.id.department_tv_confirm, "field 'departmentTvConfirm'", TextView.class);
        departmentTvConfirmView = view;
        // Same debounced routing as the return icon; the fragment tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.departmentTvChooseNumber = Utils.findRequiredViewAsType(source, R.id.department_tv_choose_number, "field 'departmentTvChooseNumber'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_person, "field 'tvPerson'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is taken into a local and the field cleared before any work, so a repeat call
        // fails at the null check instead of touching released views.
        ChooseAttendancePersonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.departmentIvReturn = null;
        target.toolbar = null;
        target.departmentTvTitle = null;
        target.mRecyclerView = null;
        target.departmentTvChooseName = null;
        target.departmentTvConfirm = null;
        target.departmentTvChooseNumber = null;
        target.tvSubtitle = null;
        target.tvChoose = null;
        target.tvPerson = null;

        // Dropping the listeners means the views no longer reach the fragment through them once
        // the fields are gone.
        departmentIvReturnView.setOnClickListener(null);
        departmentIvReturnView = null;
        departmentTvConfirmView.setOnClickListener(null);
        departmentTvConfirmView = null;
    }
}
