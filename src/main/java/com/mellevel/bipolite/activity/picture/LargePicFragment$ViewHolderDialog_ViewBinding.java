/*
 * Fills the dialogTvSave field of a LargePicFragment.ViewHolderDialog with the TextView found by
 * id in the given view, and clears that field again on unbind.
 */
package com.mellevel.bipolite.activity.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class LargePicFragment$ViewHolderDialog_ViewBinding implements Unbinder {
    private LargePicFragment.ViewHolderDialog target;

    @UiThread
    public LargePicFragment$ViewHolderDialog_ViewBinding(LargePicFragment.ViewHolderDialog target, View source) {
        this.target = target;

        target.dialogTvSave = Utils.findRequiredViewAsType(source, R.id.dialog_tv_save, "field 'dialogTvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LargePicFragment.ViewHolderDialog target = this.target;
        // A second unbind call fails here because the first call already dropped the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogTvSave = null;
    }
}
