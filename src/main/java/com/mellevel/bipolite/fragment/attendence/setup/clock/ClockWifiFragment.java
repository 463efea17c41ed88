/*
 * Shows the Wi-Fi entries set for one attendance group, lets the user tick which ones apply, and
 * posts the ticked ids to the server when the user goes back. onCreate reads the group id and a
 * JSON array of already chosen ids from the arguments, and onCreateView parses that array into
 * idList, binds the views, builds the list and footer, and fetches the group's Wi-Fi list. Row
 * taps toggle an entry's selected flag and keep idList in step, and initClock sends idList from
 * both the toolbar back icon and onbackForward. A WifiEvent from EventBus triggers a refetch, and
 * a successful submit closes the host activity and posts a CoordinateAddressEvent.
 */
package com.mellevel.bipolite.fragment.attendence.setup.clock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setup.clock.AddWifiActivity;
import com.mellevel.bipolite.activity.attendance.setup.clock.ClockWifiActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.adapter.WifiAdapter;
import com.mellevel.bipolite.event.CoordinateAddressEvent;
import com.mellevel.bipolite.event.WifiEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.AttendanceClockWifiEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.yanzhenjie.permission.AndPermission;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClockWifiFragment extends BasicFragment {

    /**
     * Keys for the fragment arguments (GROUP_ID, GROUP_LIST) and for the extras sent to
     * AddWifiActivity (GROUP_TYPE, PIN_ID, GROUP_ID).
     */
    public static final String GROUP_TYPE = "group_type";
    public static final String PIN_ID = "pin_id";
    public static final String GROUP_ID = "group_id";
    public static final String GROUP_LIST = "group_list";
    @BindView(R.id.clock_setting_tv_title)
    TextView clockSettingTvTitle;
    /**
     * These ids come from com.mellevel.bipolite.online.R, while the title id above comes from
     * com.mellevel.bipolite.R.
     */
    @BindView(com.mellevel.bipolite.online.R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Holds the footer views and is created in getFooterView. wifiListSubscriber shows or hides
     * its tip, so the footer must exist before a response arrives.
     */
    private ViewHolder mViewHolder;
    private ClockWifiActivity mContext;

    private String groupId;

    /**
     * Null until the first response arrives, then replaced by each new response.
     */
    private List<AttendanceClockWifiEntity> mWifiList;
    private WifiAdapter mWifiAdapter;
    private String companyId;

    /**
     * Both subscribers are rebuilt on every initHttpRequest call.
     */
    private PageDataSubscriberOnNext<List<AttendanceClockWifiEntity>> wifiListSubscriber;
    private PageDataSubscriberOnNext pinWifiSubscriber;
    /**
     * Ids currently ticked. They are seeded from chooseList and sent as pin_wifi_ids by initClock.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * JSON string array from the arguments, such as ["3","7"].
     */
    private String chooseList;
    private List<String> list = new ArrayList<>();
    /**
     * Rebuilt from the MAC of each entry in every list response.
     */
    private List<String> macList = new ArrayList<>();
    /**
     * The dialog most recently built by initWifiDialog. Its two buttons dismiss it through this
     * field.
     */
    private DialogPlus dialogPlus;

    public static ClockWifiFragment newInstance(String groupId, String chooseList) {
        Bundle args = new Bundle();
        args.putString(GROUP_ID, groupId);
        args.putString(GROUP_LIST, chooseList);
        ClockWifiFragment fragment = new ClockWifiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // mContext stays null unless the host is a BaseActivity, and the cast needs it to be a
        // ClockWifiActivity. The finish in pinWifiSubscriber and the dialogs depend on it.
        if (getActivity() instanceof BaseActivity) {
            // With this cast, the host activity is a ClockWifiActivity.
            mContext = (ClockWifiActivity) getActivity();
        }
        if (arguments != null) {
            groupId = arguments.getString(GROUP_ID);
            chooseList = arguments.getString(GROUP_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.fragment_clock_coordinate, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView. EventBus throws if the same object registers
        // twice, so the two calls must stay matched.
        EventBus.getDefault().register(this);
        // Cleared first so that recreating the view does not copy the same ids into idList a
        // second time.
        idList.clear();
        if (chooseList != null) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // For example, ["3","7"] becomes a two-element list, and both ids start out ticked in
            // idList.
            list = new Gson().fromJson(chooseList, type);
            for (int i = 0; i < list.size(); i++) {
                idList.add(list.get(i));
            }
        }

        // initView must run before initHttpRequest because it sets companyId, which the request
        // sends. initAdapter also creates the adapter and footer that onNext writes into.
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    /**
     * Builds both subscribers and fetches the Wi-Fi list for companyId and groupId. The fetch is
     * wrapped in a ProgressSubscriber tied to mContext.
     */
    private void initHttpRequest() {
        wifiListSubscriber = new PageDataSubscriberOnNext<List<AttendanceClockWifiEntity>>() {
            @Override
            public void onNext(List<AttendanceClockWifiEntity> mWifiList) {
                ClockWifiFragment.this.mWifiList = mWifiList;
                // The response replaces the adapter data outright, so a refetch shows only the
                // entries the server returns now.
                mWifiAdapter.setNewData(ClockWifiFragment.this.mWifiList);
                mWifiAdapter.loadMoreComplete();
                mWifiAdapter.notifyDataSetChanged();
                macList.clear();
                for (int i = 0; ClockWifiFragment.this.mWifiList != null && i < ClockWifiFragment.this.mWifiList.size(); i++) {
                    macList.add(ClockWifiFragment.this.mWifiList.get(i).getMac());
                }
                // The footer tip shows only for a null or empty response. For example, a response
                // of two entries hides it.
                if (ClockWifiFragment.this.mWifiList != null && ClockWifiFragment.this.mWifiList.size() > 0) {
                    mViewHolder.clockCoordinatorFooterTvTip.setVisibility(View.GONE);
                } else {
                    mViewHolder.clockCoordinatorFooterTvTip.setVisibility(View.VISIBLE);
                }

            }
        };

        pinWifiSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                // Runs only after initClock's submit succeeds. The host activity closes and a
                // CoordinateAddressEvent with "coordinate" is posted.
                mContext.finish();
                EventBus.getDefault().post(new CoordinateAddressEvent("coordinate"));

            }
        };

        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getClockPinWifiList(new ProgressSubscriber<>(wifiListSubscriber, mContext), companyId, groupId);
    }

    private void initAdapter() {
        mWifiAdapter = new WifiAdapter(mWifiList);
        mWifiAdapter.openLoadAnimation();

        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttendanceClockWifiEntity mAttendanceClockWifiEntity = (AttendanceClockWifiEntity) adapter.getItem(position);
                // Keeps idList in step with the flag. Deselecting removes one copy of the entry's
                // id, found by scanning from the end, and selecting appends the id.
                if (mAttendanceClockWifiEntity.isSelected()) {
                    mAttendanceClockWifiEntity.setSelected(false);
                    for (int i = idList.size() - 1; i >= 0; i--) {
                        if (idList.get(i).equals(mAttendanceClockWifiEntity.getPin_wifi_id())) {
                            idList.remove(idList.get(i));
                            break;
                        }
                    }
                } else {
                    mAttendanceClockWifiEntity.setSelected(true);
                    idList.add(mAttendanceClockWifiEntity.getPin_wifi_id());
                }
                mWifiAdapter.notifyDataSetChanged();
            }
        });

        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's edit control is handled. It opens AddWifiActivity in "edit" mode
                // with that entry's id and the group id.
                switch (view.getId()) {
                    case R.id.item_coordinator_tv_edit:
                        AttendanceClockWifiEntity mWifiEntity = (AttendanceClockWifiEntity) adapter.getItem(position);
                        Intent mIntent = new Intent(mContext, AddWifiActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString(GROUP_TYPE, "edit");
                        mBundle.putString(PIN_ID, mWifiEntity.getPin_wifi_id());
                        mBundle.putString(GROUP_ID, groupId);
                        mIntent.putExtras(mBundle);
                        startActivity(mIntent);
                        break;
                }
            }
        });


        // The footer is added before setAdapter. getFooterView also creates mViewHolder, which the
        // list response needs.
        mWifiAdapter.addFooterView(getFooterView());
        mRecyclerview.setAdapter(mWifiAdapter);
    }

    private View getFooterView() {
        // Passing the RecyclerView's parent with attachToRoot false gives the footer layout params
        // without adding it to that parent.
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.clock_coordinate_footer, (ViewGroup) mRecyclerview.getParent(), false);
        mViewHolder = new ViewHolder(inflate);
        mViewHolder.clockCoordinatorFooterTvTip.setText(SAKIUtils.getLocalLanguage("F2ECY6"));
        mViewHolder.clockCoordinatorTvAdd.setText("+" + SAKIUtils.getLocalLanguage("NJUA8D"));
        mViewHolder.clockCoordinatorTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding needs an active Wi-Fi connection. Without one, a dialog offers to open
                // the wireless settings instead.
                if (NetworkUtils.isWifiConnected(mContext)) {
                    Intent mIntent = new Intent(mContext, AddWifiActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString(GROUP_TYPE, "add");
                    // An empty PIN_ID together with "add" marks a new entry, whereas edit passes
                    // the row's pin_wifi_id.
                    mBundle.putString(PIN_ID, "");
                    mBundle.putString(GROUP_ID, groupId);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                } else {
                    initWifiDialog();
                }
            }
        });
        return inflate;
    }

    /**
     * Builds a new centered, cancelable dialog on each call. Confirm dismisses it and opens the
     * wireless settings through NetworkUtils, and cancel, shown in red, only dismisses it.
     */
    private void initWifiDialog() {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_unsave, null, false);
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(view))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0)
                .create();
        TextView tips_one = view.findViewById(R.id.dialog_tv_tips_one);
        tips_one.setText(SAKIUtils.getLocalLanguage("F2ECY6"));
        TextView tips_two = view.findViewById(R.id.dialog_tv_tips_two);
        tips_two.setText(SAKIUtils.getLocalLanguage("Y9U652"));

        TextView confirmView = view.findViewById(R.id.dialog_edit_unsave_confirm);
        TextView cancelView = view.findViewById(R.id.dialog_edit_unsave_cancel);
        confirmView.setText(SAKIUtils.getLocalLanguage("O95MIP"));
        cancelView.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        cancelView.setTextColor(Color.RED);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPlus.dismiss();
                NetworkUtils.openWirelessSettings(mContext);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();

    }

    private void initView() {
        // Requests Wi-Fi state and location permissions. Both callbacks are empty, so the setup
        // below runs without waiting for the result.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .onGranted(permissions -> {

                })
                .onDenied(permissions -> {

                })
                .start();

        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        clockSettingTvTitle.setText(SAKIUtils.getLocalLanguage("OSH9WR"));
        // companyId is read from the ACache key "company_id" and sent with every list request.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * EventBus calls this for any posted WifiEvent, and with the default thread mode it runs on
     * the posting thread. It empties the current list, drops the event's id from idList when the
     * type is "delete", and then refetches through initHttpRequest.
     */
    @Subscribe
    public void refreshData(WifiEvent wifiEvent) {
        mWifiAdapter.notifyDataSetChanged();
        mWifiList.clear();
        // Dropping the deleted entry's id keeps it out of the ids that initClock later submits.
        if ("delete".equals(wifiEvent.getType())) {
            for (int i = 0; i < idList.size(); i++) {
                if (wifiEvent.getWifiId().equals(idList.get(i))) {
                    idList.remove(idList.get(i));
                }
            }
        }
        initHttpRequest();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields are null, and unregistering stops refreshData from
        // being called on this fragment.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The toolbar back icon submits the selection instead of closing directly, and the activity
     * closes only once the submit succeeds.
     */
    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        initClock();
    }

    // Submits the selected Wi-Fi ids for the attendance group
    private void initClock() {
        // Builds a body such as {"pin_wifi_ids":["3","7"],"attendance_group_id":"12"}. A
        // JSONException is only printed, and whatever was already put is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pin_wifi_ids", new JSONArray(idList));
            jsonObject.put("attendance_group_id", groupId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
        // ServiceProgressSubscriber wraps pinWifiSubscriber, so its onNext, and with it finish,
        // runs only on a successful response.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).postAttendancePinWifi(new ServiceProgressSubscriber<>(pinWifiSubscriber, mContext), requestBody);
    }

    @Override
    public void onbackForward() {
        super.onbackForward();
        initClock();
    }


    /**
     * Holds the footer's tip and add views, which ClockWifiFragment$ViewHolder_ViewBinding fills
     * in when ButterKnife.bind is called.
     */
    static class ViewHolder {
        @BindView(R.id.clock_coordinator_footer_tv_tip)
        TextView clockCoordinatorFooterTvTip;
        @BindView(R.id.clock_coordinator_tv_add)
        TextView clockCoordinatorTvAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
