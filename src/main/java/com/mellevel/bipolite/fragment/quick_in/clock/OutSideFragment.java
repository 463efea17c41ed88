/*
 * Runs the out-of-office clock-in screen: it finds the device with a one-shot AMap location
 * request, shows the address in a list header, and shows a server-synced clock in the footer that
 * ticks once a second. The list below holds the clock records fetched from the server. Tapping the
 * footer posts a clock record as JSON, refused within ten seconds of the newest record, and then
 * reloads the list. An address picked in OutsideAddressActivity arrives through EventBus
 * (initData) or setTextAddress; either path stops locating and marks the address as picked, so
 * later lifecycle restarts do not overwrite it. loadData must run before any callback, because
 * every callback writes into the header and footer holders it creates.
 */
package com.mellevel.bipolite.fragment.quick_in.clock;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.clock.OutsideAddressActivity;
import com.mellevel.bipolite.activity.quick_in.ClockOutsideActivity;
import com.mellevel.bipolite.adapter.ClockOutsideAdapter;
import com.mellevel.bipolite.event.OutsideAddressEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.HnUtils;
import com.mellevel.bipolite.utils.MyTimeTask;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.home.ClockOutsideEntity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OutSideFragment extends BasicFragment implements AMapLocationListener, View.OnClickListener {
    /**
     * Message code the ticker posts to mHandler once a second; it is the only code the handler
     * acts on.
     */
    private static final int TIMER = 998;
    @BindView(R.id.clock_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_line)
    View toolbarLine;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_tv_cancel)
    TextView toolbarTvCancel;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Set in onCreate only when the host is a BaseActivity, then cast to ClockOutsideActivity;
     * used for every view update, dialog and network subscriber here.
     */
    public ClockOutsideActivity mContext;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private ClockOutsideAdapter mAdapter;
    private List<ClockOutsideEntity> mList = new ArrayList<>();
    private ViewHolderHeader viewHolderHeader;
    private ViewHolderFooter viewHolderFooter;
    GeocodeSearch geocoderSearch;
    /**
     * Coordinates sent in the clock request; written by a successful location fix or by a picked
     * address.
     */
    private String longitude;
    private String latitude;
    /**
     * employeeId comes from ACache, offsetTime is the default time zone ID, clockTime is the
     * clock_time of the last list entry (empty when the list is empty), and sysTime is the raw
     * server time string.
     */
    private String employeeId, offsetTime, clockTime, sysTime;
    private LatLonPoint latLonPoint;
    private PageDataSubscriberOnNext postClockSubscriber; //打卡
    private boolean flag;
    private MyTimeTask task;
    /**
     * Server time in milliseconds, advanced by 1000 on each tick; initClock uses it as "now" for
     * the throttle.
     */
    private long systemTime;
    /**
     * Set in onStop so that onStart fetches server time again and restarts the ticker.
     */
    private boolean timerStopped;
    /**
     * Once true, onStart and onResume no longer restart locating, so a fresh fix cannot replace
     * the chosen address.
     */
    private boolean addressPicked;
    /**
     * The reverse-geocode query whose reply may still update the header; nulled when the address
     * is set another way, so a late reply is ignored.
     */
    private RegeocodeQuery pendingQuery;
    public static OutSideFragment newInstance() {
        Bundle bundle = new Bundle();
        OutSideFragment fragment = new OutSideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    private PageDataSubscriberOnNext<List<ClockOutsideEntity>> getSubscriber;//获取列表
    private PageDataSubscriberOnNext<String> timeSubscriber; //获取系统时间
    private DialogPlus dialogPlus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (ClockOutsideActivity) getActivity();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_out_side, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        loadData();
        return view;
    }

    /**
     * Does the same as initData, but is called directly and treats an empty detail as a failure,
     * not just null. Both outcomes stop locating and drop any pending geocode reply.
     */
    public void setTextAddress(String poiName, String addressDetail, double mLatitude, double mLontitude) {

        //停止定位
        mLocationClient.stopLocation();
        pendingQuery = null;

        if (!TextUtils.isEmpty(addressDetail)) {
            // Success path: green text, success icons, footer button enabled and the given
            // coordinates stored for the clock request.
            viewHolderHeader.clockDtvAddress.setText(poiName + " " + addressDetail);
            viewHolderHeader.clockDtvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
            viewHolderHeader.clockDtvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, R.drawable.location_into, 0);
            viewHolderFooter.clockRl.setEnabled(true);
            viewHolderFooter.clockRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock));
            //接收的当前e点记录显示的经纬度
            longitude = String.valueOf(mLontitude);
            addressPicked = true;
            latitude = String.valueOf(mLatitude);

        } else {
            // The ALLOO4 prompt text also serves as the "no address" marker that onClick and
            // getFooterView compare against.
            viewHolderHeader.clockDtvAddress.setText(SAKIUtils.getLocalLanguage("ALLOO4"));
            viewHolderHeader.clockDtvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
            viewHolderHeader.clockDtvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_fail, 0, R.drawable.location_refresh, 0);
            viewHolderFooter.clockRl.setEnabled(false);
            viewHolderFooter.clockRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock_grey));
        }
    }

    //初始化定位
    private void initLocation() {
        // Locating must run after initView, because onLocationChanged writes into the header and
        // footer holders.
        geocoderSearch = new GeocodeSearch(getActivity());
        mLocationClient = new AMapLocationClient(mContext);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        //只定位一次。
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);

        // Locating starts only when both location permissions are held; otherwise a dialog offers
        // to open the app settings, and the client stays idle until a later start.
        if (AndPermission.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mLocationClient.startLocation();
        } else {
            initPermissionDialog();
        }
    }

    private void initPermissionDialog() {
        //定制Dialog
        View permissionView = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_unsave, null, false);
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(permissionView))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0)
                .create();
        ((TextView) permissionView.findViewById(R.id.dialog_tv_tips_one)).setText(SAKIUtils.getLocalLanguage("6SLO2V"));
        ((TextView) permissionView.findViewById(R.id.dialog_tv_tips_two)).setVisibility(View.VISIBLE);
        ((TextView) permissionView.findViewById(R.id.dialog_tv_tips_two)).setText(SAKIUtils.getLocalLanguage("Z93WHS"));
        ((TextView) permissionView.findViewById(R.id.dialog_tv_tips_two)).setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        TextView confirmButton = (TextView) permissionView.findViewById(R.id.dialog_edit_unsave_confirm);
        TextView cancelButton = (TextView) permissionView.findViewById(R.id.dialog_edit_unsave_cancel);
        confirmButton.setText(SAKIUtils.getLocalLanguage("O95MIP"));
        cancelButton.setTextColor(Color.RED);
        cancelButton.setText(SAKIUtils.getLocalLanguage("ZCYE20"));

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                // The dialog is dismissed first, then the app's system settings page opens so the
                // user can grant location.
                startAppSettings();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
    }

    //启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI targets this app's own details page.
        intent.setData(Uri.parse("package:" + HnUtils.getPackageName()));
        startActivity(intent);
    }

    /**
     * Builds the three subscribers, then fires the server-time and record-list requests; their
     * replies can arrive in either order.
     */
    private void initHttpRequest() {
        /**
         * 网络请求返回
         */
        getSubscriber = new PageDataSubscriberOnNext<List<ClockOutsideEntity>>() {
            @Override
            public void onNext(List<ClockOutsideEntity> clockListEntities) {
                // Clears and refills the same list object the adapter was built with, so
                // notifyDataSetChanged shows the new rows.
                mList.clear();
                mList.addAll(clockListEntities);
                if (mList != null && mList.size() > 0) {
                    // The last entry's clock_time becomes the reference for the ten-second
                    // throttle in initClock.
                    clockTime = mList.get(mList.size() - 1).getClock_time();
                } else {
                    clockTime = "";
                }
                mAdapter.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }
        };

        timeSubscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String time) {
                // The reply is dropped if no host activity was ever set.
                if (mContext == null)
                    return;
                sysTime = time;
                // Server time is parsed as epoch milliseconds and becomes the ticker's base value.
                systemTime = Long.parseLong(sysTime);
                //获取时间
                String dateTime = TimeUtils.timeStamp2Date(systemTime, "");
                String hourTime = getHourTime(dateTime);
                viewHolderFooter.clockTvTime.setText(hourTime);
                //显示时间
                setTimer();
            }
        };

        /**
         *打卡
         */
        postClockSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                // After a successful post, the list is reloaded so clockTime moves to the new
                // record and the throttle applies to it.
                mAdapter.notifyDataSetChanged();
                HomeDataHttpRequest.getInstance(MyApp.getApp())
                        .getOutClockList(new ServiceProgressSubscriber(getSubscriber, mContext), employeeId, "CLOCK_GO_OUT", offsetTime);
            }
        };

        //获取系统时间
        HomeDataHttpRequest.getInstance(MyApp.getApp())
                .getSystemDate(new ServiceProgressSubscriber(timeSubscriber, mContext));

        //获取后台数据
        HomeDataHttpRequest.getInstance(MyApp.getApp())
                .getOutClockList(new ServiceProgressSubscriber(getSubscriber, mContext), employeeId, "CLOCK_GO_OUT", offsetTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes locating only if a client exists and no address was picked; the client is never
        // created when the device was offline at load.
        if (mLocationClient != null && !addressPicked && !mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
    }

    private void setTimer() {
        // The old ticker is stopped first, so a repeated time reply does not leave two tickers
        // advancing systemTime.
        stopTimer();

        task = new MyTimeTask(1000, new TimerTask() {
            @Override
            public void run() {
                // The tick posts a message rather than touching views, so mHandler does the text
                // update on its own thread.
                mHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }

    @NonNull
    private String getHourTime(String dateTime) {
        String hourTime = "";
        if (!TextUtils.isEmpty(String.valueOf(systemTime))) {
            String dateTimeTemp[] = dateTime.split(" ");
            if (dateTimeTemp != null && dateTimeTemp.length > 1) {
                String[] dateTimetemp2 = dateTimeTemp[1].split(":");
                if (dateTimetemp2 != null && dateTimetemp2.length > 1) {
                    hourTime = dateTimetemp2[0] + ":" + dateTimetemp2[1];
                }
            }
        }
        return hourTime;
    }

    private void stopTimer() {
        if (task != null) {
            task.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the ticker and clearing queued TIMER messages freezes systemTime while the
        // screen is hidden; the flag makes onStart resync it from the server.
        stopTimer();
        timerStopped = true;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Handles only TIMER messages: each advances systemTime by a second and redraws the hour and
     * minute in the footer.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIMER) {
                systemTime += 1000;
                String time = TimeUtils.milliseconds2String(Long.parseLong(String.valueOf(systemTime)));
                String hourTime = getHourTime(time);
                // Guards against ticks that arrive after the footer views are unbound.
                if (viewHolderFooter != null && viewHolderFooter.clockTvTime != null) {
                    viewHolderFooter.clockTvTime.setText(hourTime);
                }
            }
        }
    };

    private void initView() {
        TimeZone timeZone = TimeZone.getDefault();
        // A zone ID such as "Europe/Berlin"; it is sent as the list query parameter and as the
        // timeZone field of a clock post.
        offsetTime = timeZone.getID();
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        toolbarTitle.setText(SAKIUtils.getLocalLanguage("7T5F72"));
        toolbarRightTitle.setVisibility(View.GONE);
        toolbarIvCancel.setImageResource(R.drawable.back_return);

        mAdapter = new ClockOutsideAdapter(mList);
        mAdapter.openLoadAnimation();
        // The header must be built before the footer, because getFooterView reads the header's
        // address text.
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.addFooterView(getFooterView());
        mRecyclerview.setAdapter(mAdapter);
    }

    //头部和底部视图
    private View getHeaderView() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.clock_header_view, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(headerView);
        //默认的语言文字
        viewHolderHeader.clockDtvAddress.setText(SAKIUtils.getLocalLanguage("ALLOO4"));
        viewHolderHeader.clockDtvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
        viewHolderHeader.clockDtvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_fail, 0, R.drawable.location_refresh, 0);
        viewHolderHeader.clockDtvAddress.setOnClickListener(this);
        viewHolderHeader.clockTvTitle.setVisibility(View.GONE);
        return headerView;
    }

    private View getFooterView() {
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.clock_footer_view, (ViewGroup) mRecyclerview.getParent(), false);
        viewHolderFooter = new ViewHolderFooter(footerView);
        viewHolderFooter.clockRl.setOnClickListener(this);
        viewHolderFooter.clockTvType.setText(SAKIUtils.getLocalLanguage("7T5F72"));
        // The footer button starts disabled and grey while the header still shows the ALLOO4
        // prompt.
        if (SAKIUtils.getLocalLanguage("ALLOO4").equals(viewHolderHeader.clockDtvAddress.getText().toString())) {
            viewHolderFooter.clockRl.setEnabled(false);
            viewHolderFooter.clockRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock_grey));
        }
        return footerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering here stop EventBus and view callbacks from reaching views
        // that no longer exist.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (task != null) {
            // A reply arriving after onStop may have started a new ticker, so it is stopped here.
            task.stop();
            task = null;
        }
    }

    //定位回调
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is a successful fix; anything else, or null, resets the header to the
        // prompt and disables the footer.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            //可在其中解析aMapLocation获取相应内容。
            latitude = String.valueOf(aMapLocation.getLatitude());//获取纬度
            longitude = String.valueOf(aMapLocation.getLongitude());//获取经度
            latLonPoint = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
            // Reverse geocode around the fix with a 200 search radius; it is issued for every
            // successful fix.
            final RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);

            Log.e("eee", latitude + "---" + longitude + "---" + aMapLocation.getPoiName() + "---" + aMapLocation.getAddress());

            // When the fix has neither a POI name nor an address, the header waits for the geocode
            // reply; otherwise the fix's own text is shown at once.
            if (TextUtils.isEmpty(aMapLocation.getPoiName()) && TextUtils.isEmpty(aMapLocation.getAddress())) {
                pendingQuery = query;
                geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                        // Identity check: a later fix or a picked address replaces or clears
                        // pendingQuery, so a stale reply cannot overwrite newer text.
                        if (i == AMapException.CODE_AMAP_SUCCESS && query == pendingQuery) {
                            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                                String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                                viewHolderHeader.clockDtvAddress.setText(addressName);
                                viewHolderHeader.clockDtvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
                                viewHolderHeader.clockDtvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, R.drawable.location_into, 0);
                            }
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    }
                });
            } else {
                pendingQuery = null;
                viewHolderHeader.clockDtvAddress.setText(aMapLocation.getPoiName() + " " + aMapLocation.getAddress());
                viewHolderHeader.clockDtvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
                viewHolderHeader.clockDtvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, R.drawable.location_into, 0);
            }
            // The footer is enabled on any successful fix, even before a geocode reply fills in
            // the header.
            viewHolderFooter.clockRl.setEnabled(true);
            viewHolderFooter.clockRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock));
        } else {
            viewHolderHeader.clockDtvAddress.setText(SAKIUtils.getLocalLanguage("ALLOO4"));
            viewHolderHeader.clockDtvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
            viewHolderHeader.clockDtvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_fail, 0, R.drawable.location_refresh, 0);
            viewHolderFooter.clockRl.setEnabled(false);
            viewHolderFooter.clockRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock_grey));
        }
    }

    /**
     * EventBus subscriber for an address chosen in the picker. It stops locating and clears the
     * pending query before applying the event.
     */
    @Subscribe
    public void initData(OutsideAddressEvent outsideAddressEvent) {
        //停止定位
        mLocationClient.stopLocation();
        pendingQuery = null;

        // Only null counts as no address here; an empty detail string is still accepted and marks
        // the address as picked.
        if (outsideAddressEvent.getAddress_detail() != null) {
            viewHolderHeader.clockDtvAddress.setText(outsideAddressEvent.getPoiName() + " " + outsideAddressEvent.getAddress_detail());
            viewHolderHeader.clockDtvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
            viewHolderHeader.clockDtvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, R.drawable.location_into, 0);
            viewHolderFooter.clockRl.setEnabled(true);
            viewHolderFooter.clockRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock));
            //接收的当前e点记录显示的经纬度
            longitude = String.valueOf(outsideAddressEvent.getLontitude());
            addressPicked = true;
            latitude = String.valueOf(outsideAddressEvent.getLatitude());

        } else {
            viewHolderHeader.clockDtvAddress.setText(SAKIUtils.getLocalLanguage("ALLOO4"));
            viewHolderHeader.clockDtvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
            viewHolderHeader.clockDtvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_fail, 0, R.drawable.location_refresh, 0);
            viewHolderFooter.clockRl.setEnabled(false);
            viewHolderFooter.clockRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock_grey));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clock_dtv_address:
                // While the header shows the prompt, a tap retries locating; otherwise it opens
                // the address picker with type "clock".
                if (viewHolderHeader.clockDtvAddress.getText().toString().equals(SAKIUtils.getLocalLanguage("ALLOO4"))) {
                    if (mLocationClient != null) {
                        mLocationClient.startLocation();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OutsideAddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "clock");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.clock_rl:
                initClock();
                break;
        }
    }

    private void initClock() {
        // Throttle: with clockTime "1000000" and systemTime 1005000, 1005000 < 1010000, so a toast
        // is shown; from 1010000 on the post goes through. An empty clockTime always allows
        // posting.
        long now = systemTime;
        if (TextUtils.isEmpty(clockTime) || now >= (Long.parseLong(clockTime) + 10000)) {
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("employee_id", employeeId);
                jsonData.put("clock_type", "CLOCK_GO_OUT");
                jsonData.put("clock_way", "COORDINATE");
                // The address sent is whatever text the header currently shows.
                jsonData.put("address", viewHolderHeader.clockDtvAddress.getText().toString());
                jsonData.put("longitude", longitude);
                jsonData.put("latitude", latitude);
                // The Wi-Fi fields are sent empty because clock_way is COORDINATE.
                jsonData.put("wifi_name", "");
                jsonData.put("mac", "");
                jsonData.put("ssid", "");
                jsonData.put("timeZone", offsetTime);
                jsonData.put("deviceType", Build.MODEL);
                jsonData.put("deviceModel", "Android " + Build.VERSION.RELEASE);
            } catch (JSONException e) {
                // A JSONException is only printed; the request still goes out with whatever fields
                // were set.
                e.printStackTrace();
            }
            MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonData.toString());
            HomeDataHttpRequest.getInstance(MyApp.getApp())
                    .postClock(new ServiceProgressSubscriber(postClockSubscriber, mContext), body);
        } else {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("HJ2JBQ"));
        }
    }

    public void loadData() {
        // The views come first, because both the offline branch and the callbacks write into the
        // header and footer holders.
        initView();

        // When offline, initLocation is skipped, so mLocationClient stays null and the
        // null-guarded lifecycle restarts do nothing.
        if (NetworkUtils.isConnected(mContext)) {
            initLocation();
        } else {
            viewHolderHeader.clockDtvAddress.setText(SAKIUtils.getLocalLanguage("ALLOO4"));
            viewHolderHeader.clockDtvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
            viewHolderHeader.clockDtvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_fail, 0, R.drawable.location_refresh, 0);
        }

        // The time and list requests are sent whether or not the device was online.
        initHttpRequest();
    }


    /**
     * Holds the header's title and address views, bound from the inflated header layout.
     */
    static class ViewHolderHeader {
        @BindView(R.id.clock_tv_title)
        TextView clockTvTitle;
        @BindView(R.id.clock_dtv_address)
        DefinedTextView clockDtvAddress;

        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's time, type and clock-button views; the clock button is what initClock is
     * reached through.
     */
    class ViewHolderFooter {
        @BindView(R.id.clock_tv_time)
        TextView clockTvTime;
        @BindView(R.id.clock_tv_type)
        TextView clockTvType;
        @BindView(R.id.clock_rl)
        RelativeLayout clockRl;

        ViewHolderFooter(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        // The toolbar back icon closes the host activity.
        mContext.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁资源
        if (mLocationClient != null) {
            // Releases the location client, which is created only when loadData ran online.
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts locating only when a client exists, no address was picked and it is not already
        // running.
        if (mLocationClient != null && !addressPicked && !mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
        // After an onStop, fetch server time again; its reply restarts the ticker through
        // timeSubscriber.
        if (timerStopped && timeSubscriber != null) {
            timerStopped = false;
            HomeDataHttpRequest.getInstance(MyApp.getApp())
                    .getSystemDate(new ServiceProgressSubscriber(timeSubscriber, mContext));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLocationClient != null) {
            // Locating pauses with the screen; onStart or onResume starts it again under the same
            // conditions.
            mLocationClient.stopLocation();
        }
    }

}
