/*
 * Connects the fragment's ButterKnife-annotated fields to the views of an inflated layout, sends
 * three clicks to onViewClicked, and undoes all of this in unbind. The constructor looks up each
 * view by id and keeps the three clickable views so that their listeners can be removed later.
 * Clicks go through DebouncingOnClickListener, which debounces repeated clicks. unbind may run
 * only once; a second call throws IllegalStateException because target is already null.
 */
package com.mellevel.bipolite.fragment.attendence.setup.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.mellevel.bipolite.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttendanceAddressFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as released.
     */
    private AttendanceAddressFragment target;

    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View toolbarIvBackView;

    private View toolbarRightTitleView;

    private View attendanceAddressRlView;

    @UiThread
    public AttendanceAddressFragment_ViewBinding(final AttendanceAddressFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // map_view, toolbar_middle_title, attendance_address_rl and attendance_tv_search come from
        // the app's R class; the other ids come from the imported R.
        target.mapView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.map_view, "field 'mapView'", MapView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_iv_back, "field 'toolbarIvBack' and method 'onViewClicked'");
        target.toolbarIvBack = Utils.castView(view, R.id.toolbar_iv_back, "field 'toolbarIvBack'", ImageView.class);
        toolbarIvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbarMiddleTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.toolbar_middle_title, "field 'toolbarMiddleTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
        target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        toolbarRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendance_address_rl, "field 'attendanceAddressRl' and method 'onViewClicked'");
        target.attendanceAddressRl = Utils.castView(view, com.mellevel.bipolite.R.id.attendance_address_rl, "field 'attendanceAddressRl'", RelativeLayout.class);
        attendanceAddressRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.attendanceTvSearch = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendance_tv_search, "field 'attendanceTvSearch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendanceAddressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its references to the destroyed view
        // hierarchy.
        target.toolbar = null;
        target.mapView = null;
        target.mRecyclerview = null;
        target.toolbarIvBack = null;
        target.toolbarMiddleTitle = null;
        target.toolbarRightTitle = null;
        target.attendanceAddressRl = null;
        target.refreshLayout = null;
        target.attendanceTvSearch = null;

        // Removing the listeners stops these views from calling back into the fragment.
        toolbarIvBackView.setOnClickListener(null);
        toolbarIvBackView = null;
        toolbarRightTitleView.setOnClickListener(null);
        toolbarRightTitleView = null;
        attendanceAddressRlView.setOnClickListener(null);
        attendanceAddressRlView = null;
    }
}
