/*
 * Connects FullTipFragment's view fields to views in its inflated layout and routes clicks on the
 * reload button to onViewClicked. unbind undoes both. The binding is created by the
 * ButterKnife.bind call in the fragment's onCreateView, and the fragment calls unbind from
 * onDestroyView.
 */
package com.mellevel.bipolite.fragment;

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

public class FullTipFragment_ViewBinding implements Unbinder {
    private FullTipFragment target;

    /**
     * Kept apart from the target's field so unbind can still remove the listener after that field
     * is cleared.
     */
    private View unconnectTvReloadView;

    @UiThread
    public FullTipFragment_ViewBinding(final FullTipFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if source lacks the id or the view is of a different class, so the
        // layout must hold every view bound here.
        target.toolbarIvCancel = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The reload view is looked up once and serves both as the field and as the listener's
        // host.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.unconnect_tv_reload, "field 'unconnectTvReload' and method 'onViewClicked'");
        target.unconnectTvReload = Utils.castView(view, com.mellevel.bipolite.R.id.unconnect_tv_reload, "field 'unconnectTvReload'", TextView.class);
        unconnectTvReloadView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before passing one on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.unconnectTvStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.unconnect_tv_status, "field 'unconnectTvStatus'", TextView.class);
        target.tipImg = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tip_img, "field 'tipImg'", ImageView.class);
        target.tipDesc = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tip_desc, "field 'tipDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FullTipFragment target = this.target;
        // A second call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarIvCancel = null;
        target.toolbarTitle = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.unconnectTvReload = null;
        target.unconnectTvStatus = null;
        target.tipImg = null;
        target.tipDesc = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        unconnectTvReloadView.setOnClickListener(null);
        unconnectTvReloadView = null;
    }
}
