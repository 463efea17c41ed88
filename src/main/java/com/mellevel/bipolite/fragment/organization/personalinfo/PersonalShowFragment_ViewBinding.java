/*
 * Connects PersonalShowFragment to its layout. The constructor looks up each view by id under a
 * root view, casts it to the field's type and stores it on the fragment. It also sends clicks on
 * the back icon, the right title and the avatar to onViewClicked. Toolbar ids come from the online
 * R class and the rest from the app R class. unbind undoes this by clearing the fields and
 * removing the three click listeners, and it may run only once.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.viewpager.BanViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalShowFragment_ViewBinding implements Unbinder {
    private PersonalShowFragment target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View toolbarIvCancelView;
    private View toolbarRightTitleView;
    private View employeeInfoAvatarView;

    @UiThread
    public PersonalShowFragment_ViewBinding(final PersonalShowFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing under source; the text describes the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // The debouncing listener ignores rapid repeated clicks and passes the clicked view to
        // onViewClicked, which switches on its id.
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
        // Views without click handlers are found and cast in a single call.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.employeeInfoUsername = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_info_username, "field 'employeeInfoUsername'", TextView.class);
        target.employeeInfoDes = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_info_des, "field 'employeeInfoDes'", TextView.class);
        target.employeeInfoLl = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_info_ll, "field 'employeeInfoLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.employee_info_avatar, "field 'employeeInfoAvatar' and method 'onViewClicked'");
        target.employeeInfoAvatar = Utils.castView(view, com.mellevel.bipolite.R.id.employee_info_avatar, "field 'employeeInfoAvatar'", CircleImageView.class);
        employeeInfoAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTablayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.show_sliding_tablayout, "field 'mTablayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.show_view_pager, "field 'mViewPager'", BanViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalShowFragment target = this.target;
        // A second unbind throws here, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so unbind can succeed only once.
        this.target = null;

        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.employeeInfoUsername = null;
        target.employeeInfoDes = null;
        target.employeeInfoLl = null;
        target.employeeInfoAvatar = null;
        target.mTablayout = null;
        target.mViewPager = null;

        // Removing each listener drops the anonymous class that holds the fragment, so the views
        // no longer keep it reachable.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        toolbarRightTitleView.setOnClickListener(null);
        toolbarRightTitleView = null;
        employeeInfoAvatarView.setOnClickListener(null);
        employeeInfoAvatarView = null;
    }
}
