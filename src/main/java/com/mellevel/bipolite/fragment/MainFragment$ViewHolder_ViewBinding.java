/*
 * Binds the sixteen view fields of MainFragment.ViewHolder to views found under a given root view.
 * unbind sets every one of those fields back to null. No listeners are attached here, so unbinding
 * only needs to clear fields.
 */
package com.mellevel.bipolite.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;

public class MainFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MainFragment.ViewHolder target;

  /**
   * Must run on the UI thread; source is the view whose descendants carry every id listed below.
   */
  @UiThread
  public MainFragment$ViewHolder_ViewBinding(MainFragment.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the declared class, so the
    // layout must contain all sixteen views.
    target.mainCalendar = Utils.findRequiredViewAsType(source, R.id.main_calendar, "field 'mainCalendar'", ImageView.class);
    target.mainMessage = Utils.findRequiredViewAsType(source, R.id.main_message, "field 'mainMessage'", ImageView.class);
    target.mainMessageDot = Utils.findRequiredViewAsType(source, R.id.main_message_dot, "field 'mainMessageDot'", TextView.class);
    target.mainNotice = Utils.findRequiredViewAsType(source, R.id.main_notice, "field 'mainNotice'", ImageView.class);
    target.mainNoticeDot = Utils.findRequiredViewAsType(source, R.id.main_notice_dot, "field 'mainNoticeDot'", TextView.class);
    target.mainMore = Utils.findRequiredViewAsType(source, R.id.main_more, "field 'mainMore'", ImageView.class);
    target.mainMenuRl = Utils.findRequiredViewAsType(source, R.id.main_menu_rl, "field 'mainMenuRl'", RelativeLayout.class);
    target.mainLlTop = Utils.findRequiredViewAsType(source, R.id.main_ll_top, "field 'mainLlTop'", LinearLayout.class);
    target.mainUsername = Utils.findRequiredViewAsType(source, R.id.main_username, "field 'mainUsername'", TextView.class);
    target.mainJobTitle = Utils.findRequiredViewAsType(source, R.id.main_job_title, "field 'mainJobTitle'", TextView.class);
    target.mainTvQuickEntrance = Utils.findRequiredViewAsType(source, R.id.main_tv_quick_entrance, "field 'mainTvQuickEntrance'", TextView.class);
    target.mainSchedule = Utils.findRequiredViewAsType(source, R.id.main_schedule, "field 'mainSchedule'", TextView.class);
    // The push list is bound as the app's MyRecyclerview class, while the quick-entrance list
    // below is bound as a plain RecyclerView.
    target.pushRecyclerView = Utils.findRequiredViewAsType(source, R.id.push_recyclerview, "field 'pushRecyclerView'", MyRecyclerview.class);
    target.mainRlEmpty = Utils.findRequiredViewAsType(source, R.id.main_rl_empty, "field 'mainRlEmpty'", RelativeLayout.class);
    target.quickEntanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.quick_entrance_recyclerview, "field 'quickEntanceRecyclerView'", RecyclerView.class);
    target.mTvNoText = Utils.findRequiredViewAsType(source, R.id.tv_no_text, "field 'mTvNoText'", TextView.class);
  }

  /**
   * Valid once per binding: it drops the target reference first, then nulls every field so the
   * holder keeps no views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment.ViewHolder target = this.target;
    // A repeat call throws IllegalStateException, the same guard as in
    // FullTipFragment_ViewBinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainCalendar = null;
    target.mainMessage = null;
    target.mainMessageDot = null;
    target.mainNotice = null;
    target.mainNoticeDot = null;
    target.mainMore = null;
    target.mainMenuRl = null;
    target.mainLlTop = null;
    target.mainUsername = null;
    target.mainJobTitle = null;
    target.mainTvQuickEntrance = null;
    target.mainSchedule = null;
    target.pushRecyclerView = null;
    target.mainRlEmpty = null;
    target.quickEntanceRecyclerView = null;
    target.mTvNoText = null;
  }
}
