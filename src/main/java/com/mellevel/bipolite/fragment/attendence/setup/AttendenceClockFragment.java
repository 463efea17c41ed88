/*
 * Shows and edits the clock-in settings of one attendance group, identified by the group id passed
 * as an argument. onCreateView binds the views and registers on EventBus. It then sets up the
 * toggle, builds the list with a header (coordinate list and add link) and a footer (wifi link),
 * and starts the requests; the adapters must exist before the responses arrive. wifiSubscriber
 * fills both lists and the id lists, which are passed as JSON to the coordinate and wifi screens;
 * a "coordinate" CoordinateAddressEvent clears the lists and loads them again. The toggle sends
 * its new state to the server and stays disabled until the reply. On error it flips back while
 * revertingSwitch is set, so no second request is sent.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setting.AttendanceClockActivity;
import com.mellevel.bipolite.activity.attendance.setup.clock.ClockCoordinateActivity;
import com.mellevel.bipolite.activity.attendance.setup.clock.ClockWifiActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.adapter.ClockCoordinateAdapter;
import com.mellevel.bipolite.adapter.ClockWifiAdapter;
import com.mellevel.bipolite.event.AttendanceSettingEvent;
import com.mellevel.bipolite.event.CoordinateAddressEvent;
import com.mellevel.bipolite.event.ScheduleEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.attendence.AttendanceClockCoordinateEntity;
import com.mellevel.data.entity.attendence.AttendanceClockWifiEntity;
import com.mellevel.data.entity.attendence.AttendanceGroupPinEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendenceClockFragment extends BasicFragment {

  /**
   * Rows of the wifi adapter. Each pin response appends to it, and refreshData clears it before a
   * reload.
   */
  private List<AttendanceClockWifiEntity> mWifiList = new ArrayList<>();

  /**
   * Rows of the coordinate adapter inside the header. It is filled and cleared in the same way as
   * mWifiList.
   */
  private List<AttendanceClockCoordinateEntity> mCoordinateList = new ArrayList<>();
  Unbinder unbinder;

  /**
   * Most recent pin response, replaced on each load.
   */
  private AttendanceGroupPinEntity data;
  private ClockCoordinateAdapter mCoordinateAdapter;
  /**
   * Kept as a field because refreshData reuses it for reloads, so first loads and reloads share
   * one handler.
   */
  private PageDataSubscriberOnNext<AttendanceGroupPinEntity> wifiSubscriber;
  private String groupId;
  private TextView wifiClock;

  @BindView(R.id.clock_setting_tv_title)
  TextView clockSettingTvTitle;
  @BindView(R.id.setting_lock)
  ToggleButton settingLock;
  @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
  TextView toolbarTitle;
  private PageDataSubscriberOnNext<Boolean> clockSwitchStatus;
  private PageDataSubscriberImp updateClockSwitchStatus;
  /**
   * True only while onError flips the toggle back, so the checked-change listener skips sending
   * that flip to the server.
   */
  private boolean revertingSwitch;
  @BindView(R.id.is_need_clock_text)
  TextView isNeedClockText;
  @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
  ImageView toolbarIvCancel;
  @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
  TextView toolbarRightTitle;
  @BindView(com.mellevel.bipolite.online.R.id.toolbar)
  Toolbar toolbar;

  /**
   * Same key used for the fragment argument and for the extras sent to the coordinate and wifi
   * screens.
   */
  public static final String GROUP_ID = "group_id";
  /**
   * Extra key for the JSON array of ids that are already configured.
   */
  public static final String GROUP_LIST = "group_list";
  private ClockWifiAdapter mWifiAdapter;
  @BindView(com.mellevel.bipolite.online.R.id.recyclerview)
  RecyclerView mRecyclerview;
  /**
   * Assigned only when the host is a BaseActivity, and null otherwise. It is used to inflate the
   * header and footer, start activities, show request progress and finish.
   */
  private AttendanceClockActivity mContext;

  /**
   * Coordinate ids taken from mCoordinateList, rebuilt on every response and sent to
   * ClockCoordinateActivity.
   */
  private List<String> idList = new ArrayList<>();
  /**
   * Wifi ids taken from mWifiList, rebuilt on every response and sent to ClockWifiActivity.
   */
  private List<String> idWifiList = new ArrayList<>();

  /**
   * Group id travels in the arguments Bundle, which onCreate reads back.
   */
  public static AttendenceClockFragment newInstance(String groupId) {

    Bundle args = new Bundle();
    args.putString(GROUP_ID, groupId);

    AttendenceClockFragment fragment = new AttendenceClockFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Runs before onCreateView, so groupId and mContext are set before any view setup or request
    // uses them.
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      groupId = arguments.getString(GROUP_ID);
    }
    if (getActivity() instanceof BaseActivity) {
      mContext = (AttendanceClockActivity) getActivity();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Order below matters: the bound fields must exist before initView and initAdapter touch them,
    // and the adapters must exist before initHttpRequest's callbacks update them.
    View inflate = inflater.inflate(R.layout.fragment_attendence_clock, container, false);
    unbinder = ButterKnife.bind(this, inflate);
    // Registered only while the view exists; onDestroyView unregisters, so refreshData never runs
    // without bound views.
    EventBus.getDefault().register(this);
    initView();
    initAdapter();
    initHttpRequest();
    return inflate;
  }

  /**
   * Header and footer are added before setAdapter, so the list shows them around the wifi rows
   * from the start.
   */
  private void initAdapter() {
    mWifiAdapter = new ClockWifiAdapter(mWifiList);
    mWifiAdapter.addHeaderView(getHeaderView());
    mWifiAdapter.addFooterView(getFooterView());
    mRecyclerview.setAdapter(mWifiAdapter);
  }


  private View getHeaderView() {

    // The parent is passed only for layout params; false keeps the adapter in charge of attaching
    // the header.
    View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_clock_setting, (ViewGroup) mRecyclerview.getParent(), false);
    MyRecyclerview coordinateRecyclerview = headerView.findViewById(R.id.clock_coordinator_recyclerview);
    // The coordinate list sits inside the header as its own RecyclerView with its own adapter and
    // a vertical layout.
    coordinateRecyclerview.setHasFixedSize(true);
    coordinateRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

    mCoordinateAdapter = new ClockCoordinateAdapter(mCoordinateList);
    coordinateRecyclerview.setAdapter(mCoordinateAdapter);

    TextView subTitle = headerView.findViewById(R.id.clock_setting_tv_subtitle);
    subTitle.setText(SAKIUtils.getLocalLanguage("Y10RQU"));
    TextView location = headerView.findViewById(R.id.clock_setting_tv_address);
    location.setText(SAKIUtils.getLocalLanguage("PVEL31"));
    TextView type = headerView.findViewById(R.id.clock_setting_tv_wifi);
    type.setText(SAKIUtils.getLocalLanguage("OSH9WR"));
    TextView tvAdd = headerView.findViewById(R.id.clock_coordinator_tv_add);
    tvAdd.setText(SAKIUtils.getLocalLanguage("D8CBGT"));
    // Sends the group id and the current coordinate ids to ClockCoordinateActivity; with two
    // coordinates, Gson turns idList into a two-element JSON string array.
    tvAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(_mActivity, ClockCoordinateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_ID, groupId);
        String json = new Gson().toJson(idList);
        bundle.putString(GROUP_LIST, json);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
      }
    });
    return headerView;
  }

  private View getFooterView() {
    View inflate = LayoutInflater.from(mContext).inflate(R.layout.footer_clock_setting, (ViewGroup) mRecyclerview.getParent(), false);
    // Kept as a field so the wifi link outlives this method.
    wifiClock = inflate.findViewById(R.id.clock_wifi_tv_setting);
    wifiClock.setText(SAKIUtils.getLocalLanguage("FW72HO"));
    wifiClock.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(_mActivity, ClockWifiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_ID, groupId);
        String json = new Gson().toJson(idWifiList);
        bundle.putString(GROUP_LIST, json);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
      }
    });

    return inflate;
  }

  /**
   * Creates three subscribers and starts two requests: pin data and switch state. The third
   * subscriber, for switch updates, is used only when the toggle changes.
   */
  private void initHttpRequest() {
    wifiSubscriber = new PageDataSubscriberOnNext<AttendanceGroupPinEntity>() {
      @Override
      public void onNext(AttendanceGroupPinEntity mData) {
        data = mData;

        // addAll appends, so reloads depend on refreshData clearing the list first. A response
        // with three wifi entries then gives three rows and three ids in idWifiList.
        mWifiList.addAll(data.getPINWIFI());
        idWifiList.clear();
        if (mWifiList != null && mWifiList.size() > 0) {
          for (int i = 0; i < mWifiList.size(); i++) {
            idWifiList.add(mWifiList.get(i).getPin_wifi_id());
          }
        }
        // Both adapters are refreshed in place, because they keep references to these same list
        // objects.
        mWifiAdapter.loadMoreComplete();
        mWifiAdapter.notifyDataSetChanged();

        mCoordinateList.addAll(data.getPINCOORDINATE());
        idList.clear();
        if (mCoordinateList != null && mCoordinateList.size() > 0) {
          for (int i = 0; i < mCoordinateList.size(); i++) {
            idList.add(mCoordinateList.get(i).getPin_coordinate_id());
          }
        }
        mCoordinateAdapter.loadMoreComplete();
        mCoordinateAdapter.notifyDataSetChanged();

        // Sent after both lists are updated, so subscribers to "clock" see the loaded data.
        EventBus.getDefault().post(new AttendanceSettingEvent("clock"));
      }
    };
    AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getAttendanceGroupPin(new ProgressSubscriber(wifiSubscriber, mContext), groupId);

    clockSwitchStatus = new PageDataSubscriberOnNext<Boolean>() {
      @Override
      public void onNext(Boolean b) {
        //打卡设置开关变化
        EventBus.getDefault().post(new ScheduleEvent());
        // The view may already be destroyed when the reply arrives; unbind has then nulled these
        // fields, so the reply is ignored after the event is posted.
        if (settingLock == null || isNeedClockText == null || mRecyclerview == null) {
          return;
        }
        if (b) {
          mRecyclerview.setVisibility(View.VISIBLE);
        } else {
          mRecyclerview.setVisibility(View.VISIBLE);
        }
        // If b differs from the current state, setChecked also runs the checked-change listener
        // set up in initView.
        settingLock.setChecked(b);
        isNeedClockText.setText(SAKIUtils.getLocalLanguage(b ? "20IGQS" : "DQ6W7D"));
      }
    };
    // The reply goes to clockSwitchStatus, which moves the toggle and its label to the stored
    // state.
    AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getClockSwitch(new ServiceProgressSubscriber(clockSwitchStatus, mContext), groupId);

    //设置开关状态
    updateClockSwitchStatus = new PageDataSubscriberImp() {
      // Re-enables the toggle that the listener disabled, then tells subscribers the clock
      // settings changed.
      @Override
      public void onNext(Object mData) {
        if (settingLock != null) {
          settingLock.setEnabled(true);
        }
        EventBus.getDefault().post(new AttendanceSettingEvent("clock"));
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        if (settingLock != null) {
          // The server kept the old state, so the switch and its label go back to it.
          revertingSwitch = true;
          // Flipping runs the listener again, which updates the label but skips the request
          // because revertingSwitch is true.
          settingLock.setChecked(!settingLock.isChecked());
          revertingSwitch = false;
          // Re-enabled only after the revert, so the user cannot start a new change while the old
          // one is being undone.
          settingLock.setEnabled(true);
        }
      }
    };
  }

  /**
   * Sends a body like {"clockSwitch":true} for this group. The reply goes to
   * updateClockSwitchStatus, which re-enables the toggle or reverts it.
   */
  private void updateClockSwitchStatus(boolean isChecked) {
    JSONObject json = new JSONObject();
    try {
      // put with a non-null key and a boolean value does not throw here; the catch only satisfies
      // the checked exception.
      json.put("clockSwitch", isChecked);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
    AttendenceDataHttpRequest.getInstance(MyApp.getApp()).updateClockSwitch(
        new ServiceProgressSubscriber(updateClockSwitchStatus, mContext), groupId, body);
  }


  private void initView() {
    // All text comes from SAKIUtils.getLocalLanguage lookups by key, not from string resources.
    clockSettingTvTitle.setText(SAKIUtils.getLocalLanguage("OZMP6D"));
    toolbarIvCancel.setImageResource(R.drawable.back_return);
    // This screen uses only the back icon, so the right-hand title is hidden.
    toolbarRightTitle.setVisibility(View.GONE);

    mRecyclerview.setHasFixedSize(true);
    mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

    //设置开关
    settingLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Disabled until the server answers, so only one update request is outstanding at a time.
        if (!revertingSwitch) {
          settingLock.setEnabled(false);
          updateClockSwitchStatus(settingLock.isChecked());
        }
        // The label follows the toggle on every change, including reverts.
        isNeedClockText.setText(SAKIUtils.getLocalLanguage(settingLock.isChecked() ? "20IGQS" : "DQ6W7D"));
        if (settingLock.isChecked()) {
          mRecyclerview.setVisibility(View.VISIBLE);
        } else {
          mRecyclerview.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Reacts only to "coordinate" events; other event types are ignored.
   */
  @Subscribe
  public void refreshData(CoordinateAddressEvent event) {
    if ("coordinate".equals(event.getType())) {
      mCoordinateAdapter.notifyDataSetChanged();
      mWifiAdapter.notifyDataSetChanged();
      // Both lists are cleared because the reload delivers wifi and coordinate entries together
      // and wifiSubscriber appends.
      mCoordinateList.clear();
      mWifiList.clear();
      // Reuses wifiSubscriber, so both id lists are rebuilt from the fresh response.
      AttendenceDataHttpRequest.getInstance(MyApp.getApp())
          .getAttendanceGroupPin(new ServiceProgressSubscriber(wifiSubscriber, mContext), groupId);
    }
  }


  @Override
  public void onDestroyView() {
    // unbind nulls every bound view, which is why the asynchronous callbacks check for null before
    // touching views.
    super.onDestroyView();
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Back icon closes the host activity rather than popping this fragment.
   */
  @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
  public void onViewClicked() {
    mContext.finish();
  }
}
