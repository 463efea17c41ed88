/*
 * Wires the fragment's annotated fields and its click handler to views in the inflated layout, and
 * undoes that wiring. The constructor looks up each required view by id, casts it and writes it
 * into the fragment. For the cancel, confirm and search views it also installs a debouncing
 * listener that calls onViewClicked, and it keeps those three views so unbind can detach them.
 * unbind clears the fragment's fields and listeners and works only once.
 */
package com.mellevel.bipolite.fragment.organization;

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

public class ChoosePersonFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses its null state to reject a second call.
     */
    private ChoosePersonFragment target;

    private View toolbarIvCancelView;
    private View toolbarRightTitleView;
    private View llSearchView;

    @UiThread
    public ChoosePersonFragment_ViewBinding(final ChoosePersonFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView fails when the id is absent from source, and the quoted text
        // names the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so every
        // click handler reaches the fragment through onViewClicked.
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
        // The toolbar has no click handler, so it is only assigned and no view reference is kept
        // for unbind.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // These ids come from com.mellevel.bipolite.R, while the rest use the online R class.
        // This matches the split in the fragment's annotations.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.choose_person_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_search, "field 'tvSearch'", TextView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, com.mellevel.bipolite.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoosePersonFragment target = this.target;
        // The target is cleared first, so a second unbind throws here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.mRecyclerView = null;
        target.tvAllTitle = null;
        target.tvSearch = null;
        target.llSearch = null;
        // Removing the listeners stops the views from calling back into a fragment whose bindings
        // were cleared.
        this.toolbarIvCancelView.setOnClickListener(null);
        this.toolbarIvCancelView = null;
        this.toolbarRightTitleView.setOnClickListener(null);
        this.toolbarRightTitleView = null;
        this.llSearchView.setOnClickListener(null);
        this.llSearchView = null;
    }
}
