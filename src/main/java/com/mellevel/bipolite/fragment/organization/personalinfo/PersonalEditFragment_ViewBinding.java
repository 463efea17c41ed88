/*
 * Connects a PersonalEditFragment to the views of its inflated layout. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and sends clicks on the cancel
 * icon, the right-hand title and the avatar to the fragment's single onViewClicked handler. unbind
 * reverses this by nulling those fields and detaching the three listeners, and it may run only
 * once per binding.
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

public class PersonalEditFragment_ViewBinding implements Unbinder {
  private PersonalEditFragment target;

  /**
   * Clickable views are also kept here, so unbind can still remove their listeners after it has
   * nulled the fragment's fields.
   */
  private View toolbarIvCancelView;
  private View toolbarRightTitleView;
  private View employeeInfoAvatarView;

  @UiThread
  public PersonalEditFragment_ViewBinding(final PersonalEditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // missing from source, and castView throws when the view is not an ImageView, so a layout
    // mismatch fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // Repeat clicks are ignored until the main thread re-enables the listener, so a fast double
    // tap calls onViewClicked once; the clicked view is passed along so the shared handler can
    // tell which control fired.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // From here on, ids come from com.mellevel.bipolite.R, while the three views above use the
    // imported com.mellevel.bipolite.online.R; each id must exist in the class it is read from.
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
    target.eidtIvAvatar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.eidt_iv_avatar, "field 'eidtIvAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalEditFragment target = this.target;
    // Nulling target before the fields makes any repeated call stop here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.eidtIvAvatar = null;

    // Listeners are removed through the kept references, because the fragment fields were nulled
    // just above.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    employeeInfoAvatarView.setOnClickListener(null);
    employeeInfoAvatarView = null;
  }
}
