/*
 * Binds the three option views of an HnEditHeaderDialog layout to that dialog's onClick handler,
 * and later detaches them. The constructor finds each view by id inside the given source view and
 * sends its clicks to target.onClick through a debouncing listener. unbind() releases the target
 * and the views and may run only once.
 */
package com.mellevel.bipolite.widget.picker.photo_picker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class HnEditHeaderDialog_ViewBinding implements Unbinder {
    private HnEditHeaderDialog target;
    private View viewTvCancel;
    private View viewTvTakePhoto;
    private View viewTvGalley;

    @UiThread
    public HnEditHeaderDialog_ViewBinding(final HnEditHeaderDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source, and the description string
        // names the binding in that error.
        viewTvCancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled, so a quick double tap calls onClick only once.
        viewTvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewTvTakePhoto = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onClick'");
        viewTvTakePhoto.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewTvGalley = Utils.findRequiredView(source, R.id.tv_galley, "method 'onClick'");
        viewTvGalley.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind() fails loudly, since every field below would already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Clearing the listeners stops the views from holding the anonymous listeners, and through
        // them the target.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvTakePhoto.setOnClickListener(null);
        viewTvTakePhoto = null;
        viewTvGalley.setOnClickListener(null);
        viewTvGalley = null;

    }
}
