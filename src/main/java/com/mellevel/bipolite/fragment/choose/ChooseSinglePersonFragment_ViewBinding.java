/*
 * Binds views from a ChooseSinglePersonFragment layout into that fragment's fields and sends
 * clicks on four of them to its onViewClicked. The constructor looks up each view by id in source,
 * checks its type and assigns it. For a clickable view it also keeps its own reference and
 * attaches a listener. unbind undoes all of this once: it nulls the fragment fields first and then
 * detaches the listeners through those kept references.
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

public class ChooseSinglePersonFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled as unbind's first step, so a null value here is what makes
     * a second unbind call fail.
     */
    private ChooseSinglePersonFragment target;

    /**
     * Private copies of the four clickable views. unbind still needs them to remove listeners
     * after it has already nulled the matching fragment fields.
     */
    private View departmentIvReturnView;
    private View departmentTvChooseNameView;
    private View departmentTvConfirmView;
    private View llSearchView;

    /**
     * Reads and changes views, so it runs on the UI thread. If any id below is missing from
     * source, or the view is of the wrong class, the lookup throws, and the quoted field text
     * appears in the message.
     */
    @UiThread
    public ChooseSinglePersonFragment_ViewBinding(final ChooseSinglePersonFragment target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView returns the plain view and castView checks that it is an ImageView.
        // That one view object is then stored on the fragment, kept privately and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.department_iv_return, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.department_iv_return, "field 'toolbarIvCancel'", ImageView.class);
        departmentIvReturnView = view;
        // DebouncingOnClickListener swallows rapid repeat clicks, so a double tap reaches
        // onViewClicked once. All four listeners forward the clicked view to the same handler, so
        // that argument is the only way to tell the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.departmentTvTitle = Utils.findRequiredViewAsType(source, R.id.department_tv_title, "field 'departmentTvTitle'", TextView.class);
        // This id and several others come from com.mellevel.bipolite.R rather than the imported
        // online R. Both sets of ids must resolve in source.
        target.mCurrentTabRecycleView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.current_tab_recycleview, "field 'mCurrentTabRecycleView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.departmentTvChooseNumber = Utils.findRequiredViewAsType(source, R.id.department_tv_choose_number, "field 'departmentTvChooseNumber'", TextView.class);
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
        target.departmentTvSubtitle = Utils.findRequiredViewAsType(source, R.id.department_tv_subtitle, "field 'departmentTvSubtitle'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_search, "field 'tvSearch'", TextView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, com.mellevel.bipolite.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Works in a fixed order: target reference, then fragment fields, then listeners. Clearing the
     * reference first means a repeated call throws instead of touching views twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChooseSinglePersonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarIvCancel = null;
        target.toolbar = null;
        target.departmentTvTitle = null;
        target.mCurrentTabRecycleView = null;
        target.mRecyclerView = null;
        target.departmentTvChooseNumber = null;
        target.departmentTvChooseName = null;
        target.departmentTvConfirm = null;
        target.departmentTvSubtitle = null;
        target.tvSearch = null;
        target.llSearch = null;

        // Each anonymous listener captures target. Leaving one attached would keep the fragment
        // reachable from its old view, so the listener is removed before the private reference is
        // dropped.
        departmentIvReturnView.setOnClickListener(null);
        departmentIvReturnView = null;
        departmentTvChooseNameView.setOnClickListener(null);
        departmentTvChooseNameView = null;
        departmentTvConfirmView.setOnClickListener(null);
        departmentTvConfirmView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
