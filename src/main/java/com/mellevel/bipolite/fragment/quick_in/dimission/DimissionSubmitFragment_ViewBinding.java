/*
 * Connects `DimissionSubmitFragment` to its inflated layout. The constructor looks up each view by
 * id, checks its type, stores it in the matching fragment field, and attaches debounced click
 * listeners to the cancel icon and the submit button. Both listeners forward to `onViewClicked`.
 * `unbind` reverses this: it nulls every field and removes both listeners, and it refuses to run a
 * second time. All ids come from a single `R` class imported at the top of the file.
 */
package com.mellevel.bipolite.fragment.quick_in.dimission;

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
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * ButterKnife finds this class by the "_ViewBinding" suffix on the fragment's name.
 * `ButterKnife.bind` returns an instance of it as the `Unbinder`.
 */
public class DimissionSubmitFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in `unbind`. A null value marks that the bindings
     * are gone.
     */
    private DimissionSubmitFragment target;

    /**
     * The two views that carry click listeners, kept so that `unbind` can detach those listeners
     * again.
     */
    private View toolbarIvCancelClickView;
    private View applySubmitTvSubmitClickViewS;

    /**
     * Must run on the main thread, after the fragment's layout has been inflated into `source`.
     */
    @UiThread
    public DimissionSubmitFragment_ViewBinding(final DimissionSubmitFragment target, View source) {
        this.target = target;

        View view;
        // `findRequiredView` throws when the id is missing from the layout. The description string
        // names the field and method in that error. `castView` then checks that the view is an
        // `ImageView`.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelClickView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it after the current one. A double tap therefore calls `onViewClicked` only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields have no listeners. Each is found and type-checked in a single call,
        // which throws on a missing id or a wrong type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.applySubmitTvTitle = Utils.findRequiredViewAsType(source, R.id.apply_submit_tv_title, "field 'applySubmitTvTitle'", TextView.class);
        target.applySubmitTvSubtitle = Utils.findRequiredViewAsType(source, R.id.apply_submit_tv_subtitle, "field 'applySubmitTvSubtitle'", TextView.class);
        target.dimissionTvApartmentTitle = Utils.findRequiredViewAsType(source, R.id.dimission_tv_apartment_title, "field 'dimissionTvApartmentTitle'", TextView.class);
        target.dimissionTvRedDotApartment = Utils.findRequiredViewAsType(source, R.id.dimission_tv_red_dot_apartment, "field 'dimissionTvRedDotApartment'", TextView.class);
        target.dimissionTvApartment = Utils.findRequiredViewAsType(source, R.id.dimission_tv_apartment, "field 'dimissionTvApartment'", TextView.class);
        target.dimissionLlApartment = Utils.findRequiredViewAsType(source, R.id.dimission_ll_apartment, "field 'dimissionLlApartment'", LinearLayout.class);
        target.dimissionTvStartTitle = Utils.findRequiredViewAsType(source, R.id.dimission_tv_start_title, "field 'dimissionTvStartTitle'", TextView.class);
        target.dimissionTvRedDotStart = Utils.findRequiredViewAsType(source, R.id.dimission_tv_red_dot_start, "field 'dimissionTvRedDotStart'", TextView.class);
        target.dimissionTvStart = Utils.findRequiredViewAsType(source, R.id.dimission_tv_start, "field 'dimissionTvStart'", TextView.class);
        target.dimissionLlStart = Utils.findRequiredViewAsType(source, R.id.dimission_ll_start, "field 'dimissionLlStart'", LinearLayout.class);
        target.dimissionTvEndTitle = Utils.findRequiredViewAsType(source, R.id.dimission_tv_end_title, "field 'dimissionTvEndTitle'", TextView.class);
        target.dimissionTvRedDotEnd = Utils.findRequiredViewAsType(source, R.id.dimission_tv_red_dot_end, "field 'dimissionTvRedDotEnd'", TextView.class);
        target.dimissionTvEnd = Utils.findRequiredViewAsType(source, R.id.dimission_tv_end, "field 'dimissionTvEnd'", TextView.class);
        target.dimissionLlEnd = Utils.findRequiredViewAsType(source, R.id.dimission_ll_end, "field 'dimissionLlEnd'", LinearLayout.class);
        target.dimissionIvAccessory = Utils.findRequiredViewAsType(source, R.id.dimission_iv_accessory, "field 'dimissionIvAccessory'", ImageView.class);
        target.dimissionLlAccessory = Utils.findRequiredViewAsType(source, R.id.dimission_ll_accessory, "field 'dimissionLlAccessory'", LinearLayout.class);
        target.recycleViewAccessory = Utils.findRequiredViewAsType(source, R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);
        target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.amend_webview, "field 'bridgeWebView'", BridgeWebView.class);
        // The submit button follows the same steps as the cancel icon: it is found, cast,
        // remembered for `unbind`, and routed to `onViewClicked`.
        view = Utils.findRequiredView(source, R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit' and method 'onViewClicked'");
        target.applySubmitTvSubmit = Utils.castView(view, R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit'", TextView.class);
        applySubmitTvSubmitClickViewS = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        // Bound as a plain `View`, so no type check is made.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvAccessory = Utils.findRequiredViewAsType(source, R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
    }

    /**
     * Subclasses that override this must call it. Clearing `target` before anything else makes any
     * later call throw `IllegalStateException`.
     */
    @Override
    @CallSuper
    public void unbind() {
        DimissionSubmitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment holds no references to the destroyed views. Its event handlers
        // check `bridgeWebView` and `recycleViewAccessory` for null before using them.
        target.toolbarIvCancel = null;
        target.toolbarTitle = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.applySubmitTvTitle = null;
        target.applySubmitTvSubtitle = null;
        target.dimissionTvApartmentTitle = null;
        target.dimissionTvRedDotApartment = null;
        target.dimissionTvApartment = null;
        target.dimissionLlApartment = null;
        target.dimissionTvStartTitle = null;
        target.dimissionTvRedDotStart = null;
        target.dimissionTvStart = null;
        target.dimissionLlStart = null;
        target.dimissionTvEndTitle = null;
        target.dimissionTvRedDotEnd = null;
        target.dimissionTvEnd = null;
        target.dimissionLlEnd = null;
        target.dimissionIvAccessory = null;
        target.dimissionLlAccessory = null;
        target.recycleViewAccessory = null;
        target.bridgeWebView = null;
        target.applySubmitTvSubmit = null;
        target.llLayout = null;
        target.line = null;
        target.tvAccessory = null;

        // Removing the listeners stops the views from referring back to this binding and its
        // fragment.
        toolbarIvCancelClickView.setOnClickListener(null);
        toolbarIvCancelClickView = null;
        applySubmitTvSubmitClickViewS.setOnClickListener(null);
        applySubmitTvSubmitClickViewS = null;


    }
}
