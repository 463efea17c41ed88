/*
 * Connects TransferManagerFragment's annotated fields to views in its layout and routes clicks on
 * the cancel icon, the toolbar action and the name text to onViewClicked. The constructor fills
 * every field from the source view, and unbind reverses this by setting the fragment fields back
 * to null and detaching the listeners.
 */
package com.mellevel.bipolite.fragment.permission;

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

public class TransferManagerFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private TransferManagerFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View toolbarIvCancelView;
    private View toolbarRightTitleView;
    private View transferManagerTvNameView;

    @UiThread
    public TransferManagerFragment_ViewBinding(final TransferManagerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and method, when the id
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and " +
                "method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field " +
                "'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after
        // the first one, so a double tap does not run onViewClicked twice.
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
        // Views without click handling are only looked up and cast.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.transfer_manager_tv_name, "field 'transferManagerTvName' and method 'onViewClicked'");
        target.transferManagerTvName = Utils.castView(view, com.mellevel.bipolite.R.id.transfer_manager_tv_name, "field 'transferManagerTvName'", TextView.class);
        transferManagerTvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferManagerFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.transferManagerTvName = null;
        target.toolbarTitle = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        // Removing the listeners stops these views from holding the fragment through the anonymous
        // listener classes that capture it.
        toolbarIvCancelView.setOnClickListener((null));
        this.toolbarIvCancelView = null;
        toolbarRightTitleView.setOnClickListener((null));
        this.toolbarRightTitleView = null;
        transferManagerTvNameView.setOnClickListener((null));
        this.transferManagerTvNameView = null;
    }
}
