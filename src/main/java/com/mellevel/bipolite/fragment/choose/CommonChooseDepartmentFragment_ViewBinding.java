/*
 * Connects the views of a CommonChooseDepartmentFragment layout to the fragment's fields and
 * routes clicks on three of them to its onViewClicked. The constructor resolves every id in the
 * given source view and type-checks each result. Clickable views are also stored privately and
 * given a listener. unbind reverses the binding exactly once, nulling fragment fields before it
 * detaches the listeners.
 */
package com.mellevel.bipolite.fragment.choose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class CommonChooseDepartmentFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind. The null check in unbind relies on
     * this.
     */
    private CommonChooseDepartmentFragment target;

    /**
     * Held separately from the fragment's fields so unbind can still reach these three views to
     * clear their listeners after those fields are nulled.
     */
    private View departmentIvReturnView;
    private View departmentTvChooseNameView;
    private View departmentTvConfirmView;

    /**
     * Must run on the UI thread. Any view that is absent or has a different class than requested
     * throws at once, so the layout behind source has to contain every id used here.
     */
    @UiThread
    public CommonChooseDepartmentFragment_ViewBinding(
            final CommonChooseDepartmentFragment target, View source) {
        this.target = target;

        View view;
        // Find the view, cast it to ImageView, then keep the same instance both on the fragment
        // and in the private field used by unbind.
        view = Utils.findRequiredView(source, R.id.department_iv_return, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.department_iv_return, "field 'toolbarIvCancel'", ImageView.class);
        departmentIvReturnView = view;
        // The debouncing listener lets only the first of a quick burst of clicks through. Every
        // clickable view passes itself to onViewClicked, which is how the shared handler knows
        // which one was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.departmentTvTitle = Utils.findRequiredViewAsType(source, R.id.department_tv_title, "field 'departmentTvTitle'", TextView.class);
        target.departmentTvSubtitle = Utils.findRequiredViewAsType(source, R.id.department_tv_subtitle, "field 'departmentTvSubtitle'", TextView.class);
        // Ids from com.mellevel.bipolite.R are mixed here with ids from the imported online R.
        // All of them must exist in the same source layout.
        target.mCurrentTabRecycleView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.current_tab_recycleview, "field 'mCurrentTabRecycleView'", RecyclerView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.departmentRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_recyclerview, "field 'departmentRecyclerview'", RecyclerView.class);
        target.departmentTvChooseNumber = Utils.findRequiredViewAsType(source, R.id.department_tv_choose_number, "field 'departmentTvChooseNumber'", TextView.class);
        target.departmentTvChooseTitle = Utils.findRequiredViewAsType(source, R.id.department_tv_choose_title, "field 'departmentTvChooseTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.department_tv_choose_name, "field 'departmentTvChooseName' and method 'onViewClicked'");
        target.departmentTvChooseName = Utils.castView(view, R.id.department_tv_choose_name, "field 'departmentTvChooseName'", TextView.class);
        departmentTvChooseNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.department_tv_confirm, "field 'departmentTvConfirm' and method 'onViewClicked'");
        target.departmentTvConfirm = Utils.castView(view, R.id.department_tv_confirm, "field 'departmentTvConfirm'", TextView.class);
        departmentTvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvChoose is only bound, not clickable, so it needs no private copy and no listener.
        target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException because target was cleared on the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommonChooseDepartmentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarIvCancel = null;
        target.toolbar = null;
        target.departmentTvTitle = null;
        target.departmentTvSubtitle = null;
        target.mCurrentTabRecycleView = null;
        target.llHeader = null;
        target.departmentRecyclerview = null;
        target.departmentTvChooseNumber = null;
        target.departmentTvChooseTitle = null;
        target.departmentTvChooseName = null;
        target.departmentTvConfirm = null;
        target.tvChoose = null;

        // The listeners hold the captured fragment, so removing them keeps the old views from
        // keeping the fragment alive.
        departmentIvReturnView.setOnClickListener(null);
        departmentIvReturnView = null;
        departmentTvChooseNameView.setOnClickListener(null);
        departmentTvChooseNameView = null;
        departmentTvConfirmView.setOnClickListener(null);
        departmentTvConfirmView = null;
    }
}
