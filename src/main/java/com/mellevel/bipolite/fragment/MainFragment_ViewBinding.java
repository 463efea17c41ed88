/*
 * Binds the views of a MainFragment's layout to its fields and sends clicks on ten side-panel
 * views to the fragment's single onViewClicked method. unbind undoes all of this. For each
 * clickable view, the constructor looks it up under the given source root, casts it into the
 * fragment field, keeps the raw View in a private field and attaches a click listener. unbind
 * clears the fragment fields, detaches those listeners and drops the kept references. The
 * constructor must run on the UI thread before unbind, and unbind works only once, because a
 * second call finds target null and throws.
 */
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

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and a null value marks the
   * binding as already cleared.
   */
  private MainFragment target;

  /**
   * The avatar's raw view is kept apart from the typed fragment field so unbind can still remove
   * its click listener after the fragment field has been nulled. The nine View fields below do the
   * same job for the other clickable views.
   */
  private View mainRightAvatarView;

  private View mainRightTvUsernameView;

  private View mainRightEditInfoView;

  private View mainRightWorkCardView;

  private View mainRightSettingView;

  private View mainRightSwitchCompanyView;

  private View mainRightAboutView;

  private View mainRightShareView;

  private View mainRightHelpView;

  private View mainRightWebView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing under source, or the view has the wrong type, the lookup throws an
    // error naming the field from this description string. A layout mismatch therefore shows up at
    // bind time instead of later as a null field.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.schedule_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // The same View is used twice. It is cast into the fragment's typed field and also kept
    // untyped in mainRightAvatarView for unbind.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_avatar, "field 'mainRightAvatar' and method 'onViewClicked'");
    target.mainRightAvatar = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_avatar, "field 'mainRightAvatar'", CircleImageView.class);
    mainRightAvatarView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views forward to this same onViewClicked, so the fragment has to tell
        // them apart from the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // The username view follows the avatar's pattern: look up, cast, keep, listen. The eight views
    // after it repeat the pattern.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_tv_username, "field 'mainRightTvUsername' and method 'onViewClicked'");
    target.mainRightTvUsername = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_tv_username, "field 'mainRightTvUsername'", TextView.class);
    mainRightTvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_edit_info, "field 'mainRightEditInfo' and method 'onViewClicked'");
    target.mainRightEditInfo = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_edit_info, "field 'mainRightEditInfo'", TextView.class);
    mainRightEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id and main_right_web come from the app's own R class, while the other side-panel ids
    // come from the online R class. Both are resolved under the same source view.
    view = Utils.findRequiredView(source, R.id.main_right_work_card, "field 'mainRightWorkCard' and method 'onViewClicked'");
    target.mainRightWorkCard = Utils.castView(view, R.id.main_right_work_card, "field 'mainRightWorkCard'", TextView.class);
    mainRightWorkCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_setting, "field 'mainRightSetting' and method 'onViewClicked'");
    target.mainRightSetting = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_setting, "field 'mainRightSetting'", TextView.class);
    mainRightSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_switch_company, "field 'mainRightSwitchCompany' and method 'onViewClicked'");
    target.mainRightSwitchCompany = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_switch_company, "field 'mainRightSwitchCompany'", TextView.class);
    mainRightSwitchCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_about, "field 'mainRightAbout' and method 'onViewClicked'");
    target.mainRightAbout = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_about, "field 'mainRightAbout'", TextView.class);
    mainRightAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_share, "field 'mainRightShare' and method 'onViewClicked'");
    target.mainRightShare = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_share, "field 'mainRightShare'", TextView.class);
    mainRightShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.main_right_help, "field 'mainRightHelp' and method 'onViewClicked'");
    target.mainRightHelp = Utils.castView(view, com.mellevel.bipolite.online.R.id.main_right_help, "field 'mainRightHelp'", TextView.class);
    mainRightHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_right_web, "field 'mainRightWeb' and method 'onViewClicked'");
    target.mainRightWeb = Utils.castView(view, R.id.main_right_web, "field 'mainRightWeb'", TextView.class);
    mainRightWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // drawerLayout and refreshLayout get no listeners, so unbind only nulls their fields.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local first lets this.target be cleared right away, so any later call
    // hits the guard.
    MainFragment target = this.target;
    // Calling unbind a second time fails loudly here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to views from the released layout.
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

    // Removing each listener cuts the link from the view to its anonymous listener, which captures
    // target. Nulling the kept View then drops this object's own reference to it.
    mainRightAvatarView.setOnClickListener(null);
    mainRightAvatarView = null;
    mainRightTvUsernameView.setOnClickListener(null);
    mainRightTvUsernameView = null;
    mainRightEditInfoView.setOnClickListener(null);
    mainRightEditInfoView = null;
    mainRightWorkCardView.setOnClickListener(null);
    mainRightWorkCardView = null;
    mainRightSettingView.setOnClickListener(null);
    mainRightSettingView = null;
    mainRightSwitchCompanyView.setOnClickListener(null);
    mainRightSwitchCompanyView = null;
    mainRightAboutView.setOnClickListener(null);
    mainRightAboutView = null;
    mainRightShareView.setOnClickListener(null);
    mainRightShareView = null;
    mainRightHelpView.setOnClickListener(null);
    mainRightHelpView = null;
    mainRightWebView.setOnClickListener(null);
    mainRightWebView = null;
  }
}
