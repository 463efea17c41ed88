package com.mellevel.bipolite.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the fragment's views and click handlers, and keeps each clickable view in a viewNNN field
 * so unbind() can detach its listener again.
 */
public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Each viewNNN field holds the view whose listener unbind() must clear; the view is also stored
   * on the fragment, which unbind() nulls first.
   */
  private View view2131297675;

  private View view2131297681;

  private View view2131297676;

  private View view2131297683;

  private View view2131297678;

  private View view2131297680;

  private View view2131297674;

  private View view2131297679;

  private View view2131297677;

  private View view2131297682;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // This view is only looked up, never given a listener, so it has no viewNNN field.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.schedule_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_avatar, "field 'mainRightAvatar' and method 'onViewClicked'");
    target.mainRightAvatar = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_avatar, "field 'mainRightAvatar'", CircleImageView.class);
    view2131297675 = view;
    // All ten clickable views forward to the same onViewClicked(View), so the fragment must tell
    // them apart by the clicked view's id. The debouncing listener drops repeat clicks that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_tv_username, "field 'mainRightTvUsername' and method 'onViewClicked'");
    target.mainRightTvUsername = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_tv_username, "field 'mainRightTvUsername'", TextView.class);
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_edit_info, "field 'mainRightEditInfo' and method 'onViewClicked'");
    target.mainRightEditInfo = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_edit_info, "field 'mainRightEditInfo'", TextView.class);
    view2131297676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_right_work_card, "field 'mainRightWorkCard' and method 'onViewClicked'");
    target.mainRightWorkCard = Utils.castView(view, R.id.main_right_work_card, "field 'mainRightWorkCard'", TextView.class);
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_setting, "field 'mainRightSetting' and method 'onViewClicked'");
    target.mainRightSetting = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_setting, "field 'mainRightSetting'", TextView.class);
    view2131297678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_switch_company, "field 'mainRightSwitchCompany' and method 'onViewClicked'");
    target.mainRightSwitchCompany = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_switch_company, "field 'mainRightSwitchCompany'", TextView.class);
    view2131297680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_about, "field 'mainRightAbout' and method 'onViewClicked'");
    target.mainRightAbout = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_about, "field 'mainRightAbout'", TextView.class);
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_share, "field 'mainRightShare' and method 'onViewClicked'");
    target.mainRightShare = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_share, "field 'mainRightShare'", TextView.class);
    view2131297679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_help, "field 'mainRightHelp' and method 'onViewClicked'");
    target.mainRightHelp = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_help, "field 'mainRightHelp'", TextView.class);
    view2131297677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_right_web, "field 'mainRightWeb' and method 'onViewClicked'");
    target.mainRightWeb = Utils.castView(view, R.id.main_right_web, "field 'mainRightWeb'", TextView.class);
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are looked up without listeners, so unbind() only nulls their fields.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and nulling the field first makes a second call fail with
    // IllegalStateException instead of running twice.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mainRightAvatar = null;
    target.mainRightTvUsername = null;
    target.mainRightEditInfo = null;
    target.mainRightWorkCard = null;
    target.mainRightSetting = null;
    target.mainRightSwitchCompany = null;
    target.mainRightAbout = null;
    target.mainRightShare = null;
    target.mainRightHelp = null;
    target.mainRightWeb = null;
    target.drawerLayout = null;
    target.refreshLayout = null;

    // The listeners are anonymous classes holding the fragment, so they are removed from each view
    // to stop the views keeping the fragment alive after unbind.
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131297676.setOnClickListener(null);
    view2131297676 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
    view2131297680.setOnClickListener(null);
    view2131297680 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131297679.setOnClickListener(null);
    view2131297679 = null;
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
  }
}
