/*
 * Finds the RecyclerView with id recyclerview in the inflated layout and assigns it to the
 * fragment's mRecyclerview; unbind later sets that field back to null.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class EducationExperienceEditFragment_ViewBinding implements Unbinder {
    private EducationExperienceEditFragment target;

    @UiThread
    public EducationExperienceEditFragment_ViewBinding(EducationExperienceEditFragment target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EducationExperienceEditFragment target = this.target;
        // The first unbind sets target to null, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
    }
}
