/*
 * Drives the quick clock-in/out screen: it loads today's shift, a server clock and today's two
 * clock records, then decides whether the big clock button may be pressed by Wi-Fi match, GPS
 * distance or both. Control runs as a chain of network callbacks built in initHttpRequest.
 * Work-time info leads to the server time and to the group's allowed Wi-Fi and coordinates, and
 * the server time leads to the clock records. The int fields status, flag and type carry results
 * between those callbacks, the AMap location listener, setStatus and the click handler. A clock is
 * posted as a JSON body, and a successful post reloads the records so the timeline repaints.
 */
package com.mellevel.bipolite.fragment.quick_in.clock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.AmendActivity;
import com.mellevel.bipolite.activity.quick_in.ClockInOutActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.event.AmendSubmitEvent;
import com.mellevel.bipolite.event.ClockInEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.HnUtils;
import com.mellevel.bipolite.utils.MyTimeTask;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.RegexUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.utils.WifiUtils;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.AttendanceClockCoordinateEntity;
import com.mellevel.data.entity.attendence.AttendanceClockWifiEntity;
import com.mellevel.data.entity.attendence.AttendanceGroupPinEntity;
import com.mellevel.data.entity.attendence.WorkTimeInfoEntity;
import com.mellevel.data.entity.home.ClockInOutEntity;
import com.orhanobut.dialogplus.DialogPlus;
import com.yanzhenjie.permission.AndPermission;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快捷打卡
 */
public class ClockInOutFragment extends BasicFragment implements AMapLocationListener {
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_tv_cancel)
    TextView toolbarTvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.clock_in_tv_title_type)
    TextView clockInTvTitleType;
    /**
     * Holds the shift as start-end text, built by infoSubscriber and parsed back by
     * clockRecordSubscriber to find the end of the shift.
     */
    @BindView(R.id.clock_in_tv_title_time)
    TextView clockInTvTitleTime;
    @BindView(R.id.clock_in_rl_rest)
    RelativeLayout clockInRlRest;
    @BindView(R.id.clock_in_rl_title)
    RelativeLayout clockInRlTitle;
    @BindView(R.id.clock_ll_record)
    LinearLayout clockLlRecord;
    @BindView(R.id.clock_in_tv_time)
    TextView clockInTvTime;
    @BindView(R.id.clock_tv_top_line)
    TextView clockTvTopLine;
    @BindView(R.id.clock_tv_dot_in)
    TextView clockTvDotIn;
    @BindView(R.id.clock_in_tv_work_time)
    TextView clockInTvWorkTime;
    @BindView(R.id.clock_in_tv_reissue)
    TextView clockInTvReissue;
    @BindView(R.id.clock_in_cl_address)
    ViewGroup clockInClAddress;
    @BindView(R.id.clock_in_tv_address_icon)
    TextView clockInTvAddressIcon;
    @BindView(R.id.clock_in_tv_address)
    TextView clockInTvAddress;
    @BindView(R.id.clock_in_tv_work_status)
    TextView clockInTvWorkStatus;
    @BindView(R.id.clock_tv_down_line)
    TextView clockTvDownLine;
    @BindView(R.id.clock_out_tv_time)
    TextView clockOutTvTime;
    @BindView(R.id.clock_out_tv_reissue)
    TextView clockOutTvReissue;
    @BindView(R.id.clock_out_cl_address)
    ViewGroup clockOutClAddress;
    @BindView(R.id.clock_out_tv_address_icon)
    TextView clockOutTvAddressIcon;
    @BindView(R.id.clock_out_tv_address)
    TextView clockOutTvAddress;
    @BindView(R.id.clock_out_tv_work_status)
    TextView clockOutTvWorkStatus;
    @BindView(R.id.clock_rl_clock_in)
    RelativeLayout clockRlClockIn;
    @BindView(R.id.clock_tv_dot_out)
    TextView clockTvDotOut;
    @BindView(R.id.clock_in_tv_title)
    TextView clockInTvTitle;
    @BindView(R.id.clock_in_ll_clock)
    LinearLayout clockInLlClock;
    /**
     * Status line under the button; its text, colour and icon are set by setStatus,
     * compareCoordinate, onLocationChanged and the Wi-Fi checks.
     */
    @BindView(R.id.clock_in_tv_status)
    DefinedTextView clockInTvStatus;
    /**
     * The clock button. Its enabled flag is the gate for posting, since a disabled view receives
     * no taps; setStatus, compareCoordinate, onLocationChanged and the Wi-Fi dialog's cancel all
     * change it.
     */
    @BindView(R.id.clock_in_rl)
    RelativeLayout clockInRl;
    /**
     * Button label read back when a clock is posted: the T2X7CN text means CLOCK_IN and the H4ZI9J
     * text means CLOCK_OUT, so the record-type methods that relabel it also decide the next clock
     * type.
     */
    @BindView(R.id.clock_in_tv_type)
    TextView clockInTvType;
    /**
     * Refresh label; a tap relocates only while it shows the ENKM8V text.
     */
    @BindView(R.id.clock_in_tv_refresh_location)
    DefinedTextView clockInTvRefreshLocation;
    @BindView(R.id.clock_address)
    TextView clockAddress;
    @BindView(R.id.ll_clock_address)
    LinearLayout llClockAddress;
    @BindView(R.id.rlCenter)
    RelativeLayout rlCenter;
    @BindView(R.id.clock_in_tv_tip)
    DefinedTextView clockInTvTip;
    @BindView(R.id.rl_time_line)
    LinearLayout rlTimeLine;
    @BindView(R.id.toolbar_line)
    View toolbarLine;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Latest work-time info from infoSubscriber.
     */
    private WorkTimeInfoEntity infoEntity;
    /**
     * Today's records as returned by the server; index 0 is read as the clock-in and index 1 as
     * the clock-out.
     */
    private List<ClockInOutEntity> clockInOutDataList;
    /**
     * Subscribers for each step of the chain, created together in initHttpRequest; each callback
     * reaches the next step through these fields.
     */
    private PageDataSubscriberOnNext<WorkTimeInfoEntity> infoSubscriber;
    private PageDataSubscriberOnNext clockInSubscriber;
    private PageDataSubscriberOnNext<AttendanceGroupPinEntity> shiftScheduleSubscriber;
    private PageDataSubscriberOnNext<List<ClockInOutEntity>> clockRecordSubscriber;
    private PageDataSubscriberOnNext<String> timeSubscriber;
    private PageDataSubscriberOnNext<AttendanceGroupPinEntity> clockSubscriber;
    /**
     * Read from the ACache in initView and sent with the info, record, schedule and clock
     * requests.
     */
    private String employeeId;
    /**
     * SSID and MAC of the current Wi-Fi, compared with each allowed entry; both must match for a
     * Wi-Fi clock.
     */
    private String ssid;
    private String macAddress;
    /**
     * Controls what a location fix does: 1 means Wi-Fi already matched in combined mode, so fixes
     * skip compareCoordinate; 3 means the clock button asked for the fix, so an in-range result
     * posts at once; 0 and -1 only check distance.
     */
    private int flag = 0;
    /**
     * Name of the matched Wi-Fi entry, shown on the status line and sent as wifi_name.
     */
    private String wifiName;
    /**
     * address_name of the place the last fix was in range of, shown and sent with a COORDINATE
     * clock.
     */
    private String address;
    WifiUtils mWifiAdmin;
    /**
     * Host activity, set in onCreate and cleared in onDestroyView; dialogs, colour lookups and
     * requests use it.
     */
    public ClockInOutActivity mContext;
    /**
     * Coordinates of the last successful fix, sent with a COORDINATE clock.
     */
    private double longitude;
    private double latitude;
    /**
     * Clock state: 1 attendance status present, 2 Wi-Fi off, 3 Wi-Fi matched, 4 Wi-Fi on but no
     * match, 5 no location permission, 6 location failed, 7 within a place's radius, 8 outside
     * every place tried.
     */
    private int status = 0;
    /**
     * Device default time zone id, sent with requests so the server can place the clock in the
     * user's day.
     */
    private String timeZones;
    /**
     * Start as empty lists, so size checks work before the group's places arrive; clockSubscriber
     * and shiftScheduleSubscriber replace them with server lists.
     */
    private List<AttendanceClockWifiEntity> mWifiList = new ArrayList<>();
    private AttendanceGroupPinEntity clockEntity;
    private List<AttendanceClockCoordinateEntity> mCoordinateList = new ArrayList<>();
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    /**
     * Record state chosen by clockRecordSubscriber: 1 and 2 nothing recorded (before and after
     * shift end), 3 only clock-out, 4 only clock-in, 5 both.
     */
    private int type;
    /**
     * Metres from the fix to the place being checked, and that place's allowed radius parsed as an
     * int.
     */
    private float distance;
    private int mDistance;
    private String sysTime;
    /**
     * Server time in milliseconds, set from the server reply and advanced 1000 per timer tick;
     * compared with the device clock before a post.
     */
    private long systemTime;
    private MyTimeTask task;
    /**
     * Shift start and end in seconds from midnight; start is passed to the amend screen.
     */
    private int start;
    private int end;
    /**
     * Message code the timer posts to mHandler each second.
     */
    private static final int TIMER = 999;
    /**
     * Set to push when the screen was opened from a notification; decides in initCancel whether to
     * rebuild the main screen on exit.
     */
    private String pushType;

    /**
     * Stores pushType under the push key. A null argument leaves null in the bundle, and
     * initCancel then takes the plain finish path.
     */
    public static ClockInOutFragment newInstance(@Nullable String pushType) {
        ClockInOutFragment fragment = new ClockInOutFragment();
        Bundle bundle = new Bundle();
        bundle.putString("push", pushType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * mContext is set only when the host is a BaseActivity and is then cast to ClockInOutActivity,
     * so the host must be that class or a subclass of it. The push argument is read here, before
     * any view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (ClockInOutActivity) getActivity();
        }
        Bundle bundle = getArguments();

        if (bundle != null) {
            pushType = bundle.getString("push");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clock_in_out, container, false);
        // Order matters: views are bound before initView touches them, and initView fills
        // employeeId and timeZones before initHttpRequest sends them. The EventBus registration
        // below pairs with the unregister in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        //注册订阅者
        EventBus.getDefault().register(this);
        //初始化组件
        initView();
        // With no network at this point mLocationClient stays null; onStart, onResume, onPause,
        // onDestroy and the refresh tap test for null before using it.
        if (NetworkUtils.isConnected(mContext)) {
            initLocation();
        }
        //获取数据
        initHttpRequest();
        return view;

    }

    /**
     * Sets up a single high-accuracy fix with address lookup and this fragment as listener, so
     * each startLocation call leads to one onLocationChanged callback. It then asks at runtime for
     * the Wi-Fi state and location permissions.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        // When the permissions are granted, SSID and MAC are read at once so later matches against
        // the group's Wi-Fi list have values; when they are denied, the settings dialog is offered
        // instead.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(permissions -> {
                    ssid = mWifiAdmin.getWIFISSID(mContext);
                    macAddress = mWifiAdmin.getWifiMacAddressB();
                }).onDenied(permissions -> {
            initPermissionDialog();
        })
                .start();
    }

    /**
     * 初始化网络请求
     */
    private void initHttpRequest() {
        // Runs after a clock post succeeds, whether it came from initClock, initReClockOut or the
        // Wi-Fi branch of the click handler. It shows the Q3563O toast, tells the host through
        // setClock and re-requests today's records, so clockRecordSubscriber recomputes type and
        // the timeline.
        clockInSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                if (mContext != null) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("Q3563O"));
                }
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).setClock();
                }
                HomeDataHttpRequest.getInstance(MyApp.getApp()).getClockRecord(new ServiceProgressSubscriber<>(clockRecordSubscriber, getActivity()), employeeId, timeZones);
            }
        };
        // Chooses type from the first two records. A record counts as present when its clock_way
        // is non-null. A null list, or one with fewer than two entries, changes nothing on screen.
        clockRecordSubscriber = new PageDataSubscriberOnNext<List<ClockInOutEntity>>() {
            @Override
            public void onNext(List<ClockInOutEntity> clockInOutEntities) {
                clockInOutDataList = clockInOutEntities;
                if (clockInOutDataList != null && clockInOutDataList.size() > 1) {
                    ClockInOutEntity clockInEntity = clockInOutDataList.get(0);
                    ClockInOutEntity clockOutEntity = clockInOutDataList.get(1);
                    if (clockInEntity.getClock_way() == null && clockOutEntity.getClock_way() == null) {
                        // Neither record exists: the current server time is compared with the end
                        // of the shift in the title. Before the end gives type 1 (only the clock
                        // button); from the end on gives type 2 (clock-in shown missing, button
                        // switched to clock-out).
                        int nowHour = 0;
                        int nowMinu = 0;
                        int restHour = 0;
                        int restMinu = 0;
                        String nowTime = "";
                        String nowTimes = "";
                        // Takes hour and minute of systemTime from the formatted string: the token
                        // after the first space, then its first two colon-separated fields.
                        if (!TextUtils.isEmpty(String.valueOf(systemTime))) {
                            nowTimes = TimeUtils.milliseconds2String(Long.parseLong(String.valueOf(systemTime)));
                            String[] temp = nowTimes.split(" ");
                            if (temp.length > 1) {
                                nowTimes = temp[1];
                                temp = nowTimes.split(":");
                                if (temp.length > 1) {
                                    nowTimes = temp[0] + ":" + temp[1];
                                    nowHour = Integer.parseInt(temp[0]);
                                    nowMinu = Integer.parseInt(temp[1]);
                                }
                            }
                        }
                        // The title holds start-end, so 09:00-18:30 gives restHour 18 and restMinu
                        // 30. If the title is empty both stay 0, and any time of day then selects
                        // type 2.
                        if (clockInTvTitleTime != null && !TextUtils.isEmpty(clockInTvTitleTime.getText().toString())) {
                            nowTime = clockInTvTitleTime.getText().toString();
                            String[] temp = nowTime.split("-");
                            if (temp.length > 1) {
                                nowTime = temp[1];
                                temp = nowTime.split(":");
                                if (temp.length > 1) {
                                    // An end hour that carries the TMX746 text counts as next day:
                                    // its digits plus 24. So 02 becomes 26 and stays later than
                                    // any hour of the current day, which keeps type 1 through
                                    // midnight.
                                    if (!temp[0].contains(SAKIUtils.getLocalLanguage("TMX746"))) {
                                        restHour = Integer.parseInt(temp[0]);
                                    } else {
                                        restHour = Integer.parseInt(RegexUtils.getDecimalNumber(temp[0])) + 24;
                                    }
                                    restMinu = Integer.parseInt(temp[1]);
                                }
                            }
                        }

                        // Example: end 18:30 and server time 18:30 give equal hours and nowMinu 30
                        // >= 30, so type 2; at 18:29 it is type 1. Reaching the end minute exactly
                        // already counts as after.
                        if (nowHour > restHour) {
                            type = 2;
                            initRecordTypeTwo();
                        } else if (nowHour == restHour) {
                            if (nowMinu >= restMinu) {
                                type = 2;
                                initRecordTypeTwo();
                            } else {
                                type = 1;
                                initRecordTypeOne();
                            }
                        } else {
                            type = 1;
                            initRecordTypeOne();
                        }
                    } else if (clockInEntity.getClock_way() == null && clockOutEntity.getClock_way() != null) {
                        // Only clock-out exists gives type 3; only clock-in gives type 4, which
                        // keeps the button for clock-out; both give type 5, which hides the
                        // button.
                        type = 3;
                        initRecordTypeThree();
                    } else if (clockInEntity.getClock_way() != null && clockOutEntity.getClock_way() == null) {
                        type = 4;
                        initRecordTypeFour();
                    } else if (clockInEntity.getClock_way() != null && clockOutEntity.getClock_way() != null) {
                        type = 5;
                        initRecordTypeFive();
                    }
                    // setStatus repaints the button from whatever status the Wi-Fi or location
                    // checks have reached by the time the records arrive.
                    setStatus();
                    Log.e("type", type + "");
                }
            }
        };
        // Receives today's work-time info and picks the layout. A non-null attendance status sets
        // status 1 and shows the rest panel with VN41UC. Otherwise day_status chooses between the
        // clock panel (WORK) and the rest panel with a tip for each case.
        infoSubscriber = new PageDataSubscriberOnNext<WorkTimeInfoEntity>() {
            @Override
            public void onNext(WorkTimeInfoEntity entity) {
                infoEntity = entity;
                if (infoEntity != null) {
                    if (infoEntity.getAttendance_status() != null) {
                        status = 1;
                        if (clockInLlClock != null) {
                            clockInLlClock.setVisibility(View.GONE);
                        }

                        if (clockInRlRest != null) {
                            clockInRlRest.setVisibility(View.VISIBLE);
                        }
                        if (clockInTvTip != null) {
                            clockInTvTip.setText(SAKIUtils.getLocalLanguage("VN41UC"));
                        }
                    } else {
                        // Only a WORK day starts the rest of the chain: the server time, which in
                        // turn loads the records, and the allowed clock places. FIXED groups are
                        // looked up by attendance id and SCHEDULING groups by employee and time
                        // zone. Any other group type loads no places, so the Wi-Fi and coordinate
                        // lists keep their earlier content.
                        if (!TextUtils.isEmpty(infoEntity.getDay_status()) && "WORK".equals(infoEntity.getDay_status())) {
                            if (mContext != null) {
                                HomeDataHttpRequest.getInstance(MyApp.getApp()).getSystemDate(new ServiceProgressSubscriber<>(timeSubscriber, mContext));
                                if (!TextUtils.isEmpty(infoEntity.getAttendanceGroupType()) && "FIXED".equals(infoEntity.getAttendanceGroupType())) {
                                    AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getAttendanceGroupPin(new ServiceProgressSubscriber<>(clockSubscriber, mContext), infoEntity.getAttendance_id());
                                } else if ("SCHEDULING".equals(infoEntity.getAttendanceGroupType())) {
                                    AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getShiftScheduleGroupPin(new ServiceProgressSubscriber<>(shiftScheduleSubscriber, mContext), employeeId, timeZones);

                                }
                            }
                            if (clockInLlClock != null) {
                                clockInLlClock.setVisibility(View.VISIBLE);
                            }
                            if (clockInRlRest != null) {
                                clockInRlRest.setVisibility(View.INVISIBLE);
                            }
                            if (clockInTvTitleType != null) {
                                clockInTvTitleType.setVisibility(View.VISIBLE);
                            }
                            if (clockInTvTitleTime != null) {
                                clockInTvTitleTime.setVisibility(View.VISIBLE);
                            }
                            String startTime = "";
                            String endTime = "";
                            // gotowork_time and offwork_time are seconds from midnight, turned
                            // into HH:mm by getTime(int). Example: 32400 and 64800 give
                            // 09:00-18:00 in the title. Non-numeric text would throw from
                            // parseInt.
                            if (!TextUtils.isEmpty(infoEntity.getGotowork_time())) {
                                start = Integer.parseInt(infoEntity.getGotowork_time());
                                startTime = getTime(start);
                            }
                            if (!TextUtils.isEmpty(infoEntity.getOffwork_time())) {
                                end = Integer.parseInt(infoEntity.getOffwork_time());
                                endTime = getTime(end);
                            }
                            // The title changes only when both times are present; with one missing
                            // it keeps its earlier text, which clockRecordSubscriber then parses.
                            if (!TextUtils.isEmpty(infoEntity.getGotowork_time()) && !TextUtils.isEmpty(infoEntity.getOffwork_time())) {
                                clockInTvTitleTime.setText(startTime + "-" + endTime);
                            }
                        } else if ("REST".equals(infoEntity.getDay_status())) {
                            // REST and any unrecognised day status share the 3SKGN2 tip. NOSHIFT
                            // shares VN41UC with the attendance-status case. None of these start
                            // the time or place requests.
                            if (clockInLlClock != null) {
                                clockInLlClock.setVisibility(View.GONE);
                            }
                            if (clockInRlRest != null) {
                                clockInRlRest.setVisibility(View.VISIBLE);
                            }
                            if (clockInTvTip != null) {
                                clockInTvTip.setText(SAKIUtils.getLocalLanguage("3SKGN2"));
                            }
                        } else if ("LEAVE".equals(infoEntity.getDay_status())) {
                            if (clockInLlClock != null) {
                                clockInLlClock.setVisibility(View.GONE);
                            }
                            if (clockInRlRest != null) {
                                clockInRlRest.setVisibility(View.VISIBLE);
                            }
                            if (clockInTvTip != null) {
                                clockInTvTip.setText(SAKIUtils.getLocalLanguage("OVQLLZ"));
                            }
                        } else if ("NOSHIFT".equals(infoEntity.getDay_status())) {
                            if (clockInLlClock != null) {
                                clockInLlClock.setVisibility(View.GONE);
                            }
                            if (clockInRlRest != null) {
                                clockInRlRest.setVisibility(View.VISIBLE);
                            }
                            if (clockInTvTip != null) {
                                clockInTvTip.setText(SAKIUtils.getLocalLanguage("VN41UC"));
                            }
                        } else {
                            if (clockInLlClock != null) {
                                clockInLlClock.setVisibility(View.GONE);
                            }
                            if (clockInRlRest != null) {
                                clockInRlRest.setVisibility(View.VISIBLE);
                            }
                            if (clockInTvTip != null) {
                                clockInTvTip.setText(SAKIUtils.getLocalLanguage("3SKGN2"));
                            }
                        }

                    }
                }
            }
        };

        // Receives the server time in milliseconds as text. It asks for the clock records, then
        // stores systemTime, shows HH:mm and restarts the one-second ticker that keeps that
        // server-based clock running.
        timeSubscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String s) {
                HomeDataHttpRequest.getInstance(MyApp.getApp()).getClockRecord(new ServiceProgressSubscriber<>(clockRecordSubscriber, mContext), employeeId, timeZones);

                sysTime = s;
                if (!TextUtils.isEmpty(sysTime)) {
                    // An empty reply leaves systemTime at its earlier value; non-numeric text
                    // would throw from parseLong.
                    systemTime = Long.parseLong(sysTime);
                }

                String nowTime = "";
                if (!TextUtils.isEmpty(String.valueOf(systemTime))) {
                    nowTime = TimeUtils.timeStamp2Date(systemTime, "");
                    String[] temp = nowTime.split(" ");
                    if (temp.length > 1) {
                        nowTime = temp[1];
                        temp = nowTime.split(":");
                        if (temp.length > 1) {
                            nowTime = temp[0] + ":" + temp[1];
                        }
                    }
                }

                if (clockInTvTime != null) {
                    clockInTvTime.setText(nowTime);
                }

                // Restarting here makes the ticker count from the fresh server value rather than
                // from the previous one.
                setTimer();
            }
        };

        // Fixed groups: the Wi-Fi list alone selects Wi-Fi mode, coordinates alone select location
        // mode, and both select the combined mode. With both lists empty none of these runs, and
        // status keeps its value.
        clockSubscriber = new PageDataSubscriberOnNext<AttendanceGroupPinEntity>() {
            @Override
            public void onNext(AttendanceGroupPinEntity clockEntities) {
                clockEntity = clockEntities;
                mWifiList = clockEntity.getPINWIFI();
                mCoordinateList = clockEntity.getPINCOORDINATE();
                if (mWifiList != null && mWifiList.size() > 0 && mCoordinateList.size() == 0) {
                    initWifiClock();
                } else if (mCoordinateList != null && mWifiList.size() == 0 && mCoordinateList.size() > 0) {
                    initCoordinateClock();
                } else if (mCoordinateList != null && mWifiList != null && mWifiList.size() > 0 && mCoordinateList.size() > 0) {
                    initWifiAndCoordinateClock();
                }

            }
        };
        // Scheduling groups use only the coordinate list. mWifiList keeps its earlier content,
        // which the click handler still uses when it chooses a mode.
        shiftScheduleSubscriber = new PageDataSubscriberOnNext<AttendanceGroupPinEntity>() {
            @Override
            public void onNext(AttendanceGroupPinEntity clockEntities) {
                clockEntity = clockEntities;
                mCoordinateList = clockEntity.getPINCOORDINATE();
                if (mCoordinateList != null) {
                    initCoordinateClock();
                }

            }
        };
        // Start of the chain; every later request follows from infoSubscriber.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getWorkTimeInfo(new ProgressSubscriber<>(infoSubscriber, mContext), employeeId, timeZones);
    }

    /**
     * Stops any running task before starting a new one, so repeated server-time replies leave only
     * the newest ticker adding time.
     */
    private void setTimer() {
        stopTimer();
        task = new MyTimeTask(1000, new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts TIMER; the clock text is changed on the handler's
                // thread.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(TIMER);
                }
            }
        });
        task.start();
    }

    private void stopTimer() {
        if (task != null) {
            task.stop();
        }
    }

    /**
     * Built without a Looper argument, so it runs on the thread that constructs the fragment. Each
     * TIMER message adds 1000 ms to systemTime and redraws HH:mm, so the display follows server
     * time rather than the device clock; for example 08:59:59.5 plus one tick shows 09:00.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //时间的获取
                case TIMER:
                    String nowTime = "";
                    systemTime += 1000;
                    if (!TextUtils.isEmpty(String.valueOf(systemTime))) {
                        nowTime = TimeUtils.milliseconds2String(Long.parseLong(String.valueOf(systemTime)));
                        String[] temp = nowTime.split(" ");
                        if (temp.length > 1) {
                            nowTime = temp[1];
                            temp = nowTime.split(":");
                            if (temp.length > 1) {
                                nowTime = temp[0] + ":" + temp[1];
                            }
                        }
                    }

                    if (clockInTvTime != null) {
                        clockInTvTime.setText(nowTime);
                    }
                    break;
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Stops the ticker and drops queued TIMER messages. systemTime does not advance while
        // stopped, which is why onResume fetches the server time again before restarting it.
        stopTimer();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 数字转为上班时间
     *
     * @param workTime
     */
    private String getTime(int workTime) {
        // Turns seconds from midnight into HH:mm. Hours of 24 and above mean the next day: the
        // remainder goes into the {time} slot of the XWW7MH text. Example: 97200 s is hour 27 and
        // minute 0, giving the XWW7MH text with 03 in place, then :00. Seconds within the minute
        // are dropped.
        String time;
        String hourTime = "";
        String minuteTime = "";
        int hour = workTime / 3600;
        String daysWorkHour;
        int minute = workTime % 3600 / 60;
        daysWorkHour = SAKIUtils.getLocalLanguage("XWW7MH");
        if (hour < 10) {
            hourTime = "0" + hour;
        } else if (hour >= 10 && hour < 24) {
            hourTime = "" + hour;
        } else if (hour >= 24) {
            int temp = hour - 24;
            if (temp < 10) {
                hourTime = daysWorkHour.replace("{time}", "0" + temp);
            } else {
                hourTime = daysWorkHour.replace("{time}", temp + "");
            }
        }

        if (minute < 10) {
            minuteTime = "0" + minute;
        } else {
            minuteTime = "" + minute;
        }

        time = hourTime + ":" + minuteTime;

        return time;

    }

    /**
     * 申请权限弹出dialog
     */
    private void initPermissionDialog() {
        // Non-cancelable dialog: confirm dismisses it and opens this app's settings page, cancel
        // only dismisses. With mContext null nothing is shown, and any exception while building
        // the dialog is dropped, so no dialog appears.
        try {
            if (mContext != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_unsave, null, false);
                DialogPlus dialogPlus = DialogPlus.newDialog(mContext).setContentHolder(new com.orhanobut.dialogplus.ViewHolder(view)).setCancelable(false).setGravity(Gravity.CENTER).setContentWidth
                        (LinearLayout.LayoutParams.WRAP_CONTENT).setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setContentBackgroundResource(R.drawable.bg_dialog_border).setMargin(70, 0, 70, 0).create();
                TextView tvTips1 = view.findViewById(R.id.dialog_tv_tips_one);
                tvTips1.setText(SAKIUtils.getLocalLanguage("6SLO2V"));
                TextView tvTips2 = view.findViewById(R.id.dialog_tv_tips_two);
                tvTips2.setVisibility(View.VISIBLE);
                tvTips2.setText(SAKIUtils.getLocalLanguage("Z93WHS"));
                tvTips2.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                TextView tvConfirm = view.findViewById(R.id.dialog_edit_unsave_confirm);
                TextView tvCancel = view.findViewById(R.id.dialog_edit_unsave_cancel);
                tvConfirm.setText(SAKIUtils.getLocalLanguage("O95MIP"));
                tvCancel.setTextColor(Color.RED);
                tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlus.dismiss();
                        startAppSettings();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPlus.dismiss();
                    }
                });
                dialogPlus.show();
            }
        } catch (Exception e) {

        }
    }

    private void startAppSettings() {
        // A package: URI with this app's package name makes the details-settings intent open this
        // app's own page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + HnUtils.getPackageName()));
        startActivity(intent);
    }

    /**
     * Wifi打卡
     */
    private void initWifiClock() {
        //wifi是否连接
        if (NetworkUtils.isWifiConnected(mContext)) {
            // Wi-Fi-only mode while connected: walks the allowed list until an entry matches both
            // the stored MAC and SSID, which sets status 3 and wifiName and returns. Each
            // non-matching entry before a match sets status 4 and stops location, so with no match
            // the result is 4.
            for (int i = 0; i < mWifiList.size(); i++) {
                if (mWifiList.get(i).getMac().equals(macAddress) && mWifiList.get(i).getSsid().equals(ssid)) {
                    wifiName = mWifiList.get(i).getName();
                    status = 3;
                    return;
                } else {
                    status = 4;
                    mLocationClient.stopLocation();
                }

            }

        } else {
            // Not connected: status 2, the Wi-Fi dialog, and a grey status line and button
            // background.
            status = 2;
            initWifiDialog();
            clockInTvStatus.setTextSize(12);
            clockInTvStatus.setText(SAKIUtils.getLocalLanguage("XRH81W"));
            clockInTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            clockInTvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_address, 0, 0, 0);
            clockInRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock_grey));
        }

    }

    /**
     * 定位打卡
     */
    private void initCoordinateClock() {
        // Needs both location permissions. With them a fix is requested and its result arrives in
        // onLocationChanged; without them status becomes 5, which setStatus leaves unpainted.
        // mLocationClient must exist, and initLocation creates it only when the network was up at
        // view creation.
        if (AndPermission.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mLocationClient.startLocation();
            clockInTvStatus.setText("定位中");
        } else {
            status = 5;
        }
    }

    /**
     * 定位+wifi打卡
     */
    private void initWifiAndCoordinateClock() {
        // Combined mode: a matching Wi-Fi entry sets status 3 and flag 1, and flag 1 makes
        // onLocationChanged skip compareCoordinate, so a later fix cannot overwrite the Wi-Fi
        // result. Each non-matching entry before a match starts a location fix, or sets status 5
        // without permission; when not connected it goes straight to location.
        if (NetworkUtils.isWifiConnected(mContext)) {
            for (int i = 0; i < mWifiList.size(); i++) {
                if (mWifiList.get(i).getMac().equals(macAddress) && mWifiList.get(i).getSsid().equals(ssid)) {
                    wifiName = mWifiList.get(i).getName();
                    status = 3;
                    flag = 1;
                    return;
                } else {
                    if (AndPermission.hasPermissions(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        mLocationClient.startLocation();
                        clockInTvStatus.setText("定位中");
                    } else {
                        status = 5;
                    }
                }
            }

        } else {
            if (AndPermission.hasPermissions(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                mLocationClient.startLocation();
                clockInTvStatus.setText("定位中");
            } else {
                status = 5;
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setError(ClockInEvent errorEvent) {
        // Handles ClockInEvent on the main thread: the clock panel ends up visible and the tip
        // shows VN41UC.
        if (clockInLlClock != null) {
            clockInLlClock.setVisibility(View.GONE);
        }
        if (clockInLlClock != null) {
            clockInLlClock.setVisibility(View.VISIBLE);
        }
        if (clockInTvTip != null) {
            clockInTvTip.setText(SAKIUtils.getLocalLanguage("VN41UC"));
        }
    }

    @Subscribe
    public void updateRecord(AmendSubmitEvent successEvent) {
        // After an amend is submitted, rebuilds all subscribers and restarts the chain from
        // getWorkTimeInfo. No thread mode is given, so EventBus delivers this on the posting
        // thread.
        initHttpRequest();
    }


    /**
     * wifi使能dialog
     */
    private void initWifiDialog() {
        // Shown when Wi-Fi mode finds no connection: confirm opens the wireless settings. Cancel
        // also disables the clock button until setStatus for status 3 or 7, or an in-range fix,
        // enables it again.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_unsave, null, false);
        DialogPlus dialogPlus = DialogPlus.newDialog(mContext).setContentHolder(new com.orhanobut.dialogplus.ViewHolder(view)).setCancelable(false).setGravity(Gravity.CENTER).setContentWidth
                (LinearLayout.LayoutParams.WRAP_CONTENT).setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border).setMargin(70, 0, 70, 0).create();
        TextView tvTips1 = view.findViewById(R.id.dialog_tv_tips_one);
        tvTips1.setText(SAKIUtils.getLocalLanguage("XRH81W"));
        TextView tvTips2 = view.findViewById(R.id.dialog_tv_tips_two);
        tvTips2.setVisibility(View.GONE);
        TextView tvConfirm = view.findViewById(R.id.dialog_edit_unsave_confirm);
        TextView tvCancel = view.findViewById(R.id.dialog_edit_unsave_cancel);
        tvConfirm.setText(SAKIUtils.getLocalLanguage("O95MIP"));
        tvCancel.setTextColor(Color.RED);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                NetworkUtils.openWirelessSettings(mContext);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                clockInRl.setEnabled(false);
            }
        });
        dialogPlus.show();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Sets the fixed labels, then reads employee_id from the cache and the device time zone id
        // for the requests. clockInTvType starts as T2X7CN, so a post is CLOCK_IN until a record
        // type relabels it H4ZI9J.
        toolbarTitle.setText(SAKIUtils.getLocalLanguage("PED5P5"));
        toolbarRightTitle.setVisibility(View.GONE);
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        clockInTvTitle.setText(SAKIUtils.getLocalLanguage("PED5P5"));
        clockInTvTitleType.setText(SAKIUtils.getLocalLanguage("EUYOGB"));
        clockInTvReissue.setText(SAKIUtils.getLocalLanguage("TGMP71"));
        clockOutTvReissue.setText(SAKIUtils.getLocalLanguage("R1YCDT"));
        clockInTvType.setText(SAKIUtils.getLocalLanguage("T2X7CN"));
        clockInTvRefreshLocation.setText(SAKIUtils.getLocalLanguage("ENKM8V"));
        clockInTvTip.setText(SAKIUtils.getLocalLanguage("ENKM8V"));
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        timeZones = TimeZone.getDefault().getID();
        // SSID and MAC are read now only when the permissions are already held; otherwise the
        // grant callback in initLocation fills them.
        mWifiAdmin = new WifiUtils(mContext);
        //获取权限
        if (AndPermission.hasPermissions(this, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            ssid = mWifiAdmin.getWIFISSID(mContext);
            macAddress = mWifiAdmin.getWifiMacAddressB();
        }

    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means a usable fix: its coordinates are kept for a COORDINATE post and,
        // unless flag is 1 (Wi-Fi already matched in combined mode), checked against the allowed
        // places.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            if (flag != 1) {
                compareCoordinate(aMapLocation);
            }


        } else if (status != 3) {
            // Any failure, or a null location, greys out and disables the button and offers the
            // ENKM8V refresh, unless the group's Wi-Fi has matched (status 3): that needs no fix.
            status = 6;
            clockInTvStatus.setText(SAKIUtils.getLocalLanguage("ALLOO4"));
            clockInTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            clockInTvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            clockInTvRefreshLocation.setVisibility(View.VISIBLE);
            clockInTvRefreshLocation.setText(SAKIUtils.getLocalLanguage("ENKM8V"));
            clockInTvRefreshLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_in_refresh, 0, 0, 0);
            clockInRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock_grey));
            clockInRl.setEnabled(false);
        }
    }

    private void compareCoordinate(AMapLocation aMapLocation) {
        // Checks the fix against each allowed place in order and stops at the first within its
        // radius, which sets status 7, stores its address_name and enables the button. A place out
        // of range sets status 8, shows the current address and disables the button, so when none
        // match the last place's result remains. Example: 120.5 m against radius 100 is out;
        // against 200, or exactly 100, it is in.
        for (int i = 0; i < mCoordinateList.size(); i++) {

            LatLng p1 = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // Place coordinates and radius arrive as strings; the radius is parsed as an int and
            // compared with the distance in metres from AMapUtils. Text that does not parse
            // throws.
            LatLng p2 = new LatLng(Double.parseDouble(mCoordinateList.get(i).getLatitude()), Double.parseDouble(mCoordinateList.get(i).getLongitude()));
            distance = AMapUtils.calculateLineDistance(p1, p2);
            mDistance = Integer.parseInt(mCoordinateList.get(i).getDistance());
            if (distance > mDistance) {
                status = 8;
                clockInTvStatus.setText(SAKIUtils.getLocalLanguage("ZFE5MH"));
                clockInTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                clockInTvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                clockAddress.setText(SAKIUtils.getLocalLanguage("1RHUY1") + ": " + aMapLocation.getAddress());
                clockAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_address));
                clockInTvRefreshLocation.setVisibility(View.VISIBLE);
                clockInTvRefreshLocation.setText(SAKIUtils.getLocalLanguage("ENKM8V"));
                clockInTvRefreshLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_in_refresh, 0, 0, 0);
                clockInRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock_grey));
                clockInRl.setEnabled(false);

            } else {
                status = 7;
                address = mCoordinateList.get(i).getAddress_name();
                clockInTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
                clockInTvStatus.setText(SAKIUtils.getLocalLanguage("P22D54") + address);
                clockInTvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, 0, 0);
                clockInTvRefreshLocation.setVisibility(View.GONE);
                clockInRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock));
                clockInRl.setEnabled(true);

                // flag 3 is set by the clock button, so an in-range fix then posts at once via
                // initClock. If server and device clocks differ by more than 15 minutes (900000
                // ms), the T1SM9N dialog is shown instead and nothing is posted.
                if (3 == flag) {
                    long now = System.currentTimeMillis();
                    if (systemTime > now && (systemTime - now) > 15 * 60 * 1000) {
                        initNotClock();
                    } else if (systemTime < now && (now - systemTime) > 15 * 60 * 1000) {
                        initNotClock();
                    } else {
                        initClock();
                    }
                }
                return;
            }
        }
    }


    private void setStatus() {
        // Repaints the status line, refresh label and button from status. Statuses 1 and 5 change
        // nothing here; 2 re-runs initWifiClock, which shows the Wi-Fi dialog again; 3 and 7
        // enable the button; 4, 6 and 8 disable it and show a refresh label.
        if (1 == status) {

        } else if (2 == status) {
            initWifiClock();

        } else if (3 == status) {
            clockInTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
            clockInTvStatus.setText(SAKIUtils.getLocalLanguage("G7LP2A") + wifiName);
            clockInTvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_in_wifi, 0, 0, 0);
            clockInRl.setEnabled(true);
            clockInRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock));
            clockInTvRefreshLocation.setVisibility(View.INVISIBLE);
        } else if (4 == status) {
            clockInTvStatus.setText(SAKIUtils.getLocalLanguage("I819VX"));
            clockInTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            clockInTvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            clockInRl.setEnabled(false);
            clockInRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock_grey));
            clockInTvRefreshLocation.setVisibility(View.VISIBLE);
            // Status 4 shows CIMYIN rather than ENKM8V, so tapping this label does not relocate;
            // the refresh tap acts only on the ENKM8V text.
            clockInTvRefreshLocation.setText(SAKIUtils.getLocalLanguage("CIMYIN"));
            clockInTvRefreshLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_in_refresh, 0, 0, 0);
        } else if (5 == status) {

        } else if (6 == status) {
            clockInTvStatus.setText(SAKIUtils.getLocalLanguage("ALLOO4"));
            clockInTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            clockInTvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            clockAddress.setText("");
            clockInTvRefreshLocation.setVisibility(View.VISIBLE);
            clockInTvRefreshLocation.setText(SAKIUtils.getLocalLanguage("ENKM8V"));
            clockInTvRefreshLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_in_refresh, 0, 0, 0);
            clockInRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock_grey));
            clockInRl.setEnabled(false);
        } else if (7 == status) {
            clockInTvStatus.setText(SAKIUtils.getLocalLanguage("P22D54") + address);
            clockInTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_setting_green));
            clockInTvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, 0, 0);
            clockInTvRefreshLocation.setVisibility(View.GONE);
            clockInRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock));
            clockInRl.setEnabled(true);
        } else if (8 == status) {
            clockInTvStatus.setText(SAKIUtils.getLocalLanguage("ZFE5MH"));
            clockInTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            clockInTvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            clockInTvRefreshLocation.setVisibility(View.VISIBLE);
            clockInTvRefreshLocation.setText(SAKIUtils.getLocalLanguage("ENKM8V"));
            clockInTvRefreshLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_in_refresh, 0, 0, 0);
            clockInRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_circle_clock_grey));
            clockInRl.setEnabled(false);
        }
    }

    /**
     * Type 1, nothing recorded and before the shift end: hides the record timeline and leaves only
     * the clock button, whose label keeps its value from initView.
     */
    private void initRecordTypeOne() {
        if (clockLlRecord != null) {
            clockLlRecord.setVisibility(View.GONE);
        }
        if (clockRlClockIn != null) {
            clockRlClockIn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 2, nothing recorded and the shift end reached: shows the clock-in row as missing
     * (YK1N77 in red) with its reissue link, an empty clock-out row, and relabels the button
     * H4ZI9J so the next post is CLOCK_OUT. Unlike type 1 these views are used without null
     * checks, so the view must still be bound.
     */
    private void initRecordTypeTwo() {
        clockLlRecord.setVisibility(View.VISIBLE);
        clockRlClockIn.setVisibility(View.VISIBLE);
        clockInTvWorkTime.setText(SAKIUtils.getLocalLanguage("T2X7CN"));
        clockInTvWorkTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        clockInTvWorkStatus.setText(SAKIUtils.getLocalLanguage("YK1N77"));
        clockInTvWorkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
        clockInClAddress.setVisibility(View.INVISIBLE);
        clockInTvReissue.setVisibility(View.VISIBLE);
        clockOutTvTime.setText(SAKIUtils.getLocalLanguage("H4ZI9J"));
        clockOutTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        clockOutTvWorkStatus.setVisibility(View.INVISIBLE);
        clockOutClAddress.setVisibility(View.INVISIBLE);
        clockOutTvReissue.setVisibility(View.INVISIBLE);
        clockInTvType.setText(SAKIUtils.getLocalLanguage("H4ZI9J"));
    }

    /**
     * Type 3, only a clock-out exists: the clock button is hidden, clock-in is shown missing with
     * its reissue link, and the clock-out row is filled from index 1.
     */
    private void initRecordTypeThree() {
        clockLlRecord.setVisibility(View.VISIBLE);
        clockRlClockIn.setVisibility(View.GONE);
        clockInTvWorkTime.setText(SAKIUtils.getLocalLanguage("T2X7CN"));
        clockInTvWorkTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        clockInTvWorkStatus.setText(SAKIUtils.getLocalLanguage("YK1N77"));
        clockInTvWorkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
        clockInTvReissue.setVisibility(View.VISIBLE);
        clockInClAddress.setVisibility(View.INVISIBLE);
        clockInTvAddress.setText("");
        clockOutClAddress.setVisibility(View.VISIBLE);
        clockOutTvAddress.setText("");
        String clockOutTime = "";
        if (clockInOutDataList != null && clockInOutDataList.size() > 1) {
            // The record time is a millisecond timestamp, shown as HH:mm by getTime(long).
            if (!TextUtils.isEmpty(clockInOutDataList.get(1).getTime())) {
                clockOutTime = getTime(Long.parseLong(clockInOutDataList.get(1).getTime()));
            }
            // Only NORMAL and LEAVE_EARLIER are styled, and NORMAL also turns the timeline dot
            // blue; any other status leaves the text as it was.
            if (clockInOutDataList.get(1).getStatus() != null) {
                if ("NORMAL".equals(clockInOutDataList.get(1).getStatus())) {
                    clockOutTvWorkStatus.setText(SAKIUtils.getLocalLanguage("9IY7ZD"));
                    clockOutTvWorkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_approval_agree));
                    clockTvDotOut.setBackground(ContextCompat.getDrawable(mContext, R.drawable.timelline_dot_normal_blue));
                } else if ("LEAVE_EARLIER".equals(clockInOutDataList.get(1).getStatus())) {
                    clockOutTvWorkStatus.setText(SAKIUtils.getLocalLanguage("3KLGMR"));
                    clockOutTvWorkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
                }
            }
            // clock_way picks what the address line shows: the address, the Wi-Fi name, the I684ET
            // amend text, a hidden line with J7WJIT added to the time for OUTGOING, or machine
            // details. AMEND_ATTENDANCE hides the reissue link; the other ways show it.
            if ("COORDINATE".equals(clockInOutDataList.get(1).getClock_way())) {
                clockOutTvAddress.setText(clockInOutDataList.get(1).getClock_address());
                clockOutTvAddressIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_address, 0, 0, 0);
                clockOutTvReissue.setVisibility(View.VISIBLE);
            } else if ("WIFI".equals(clockInOutDataList.get(1).getClock_way())) {
                clockOutTvAddress.setText(clockInOutDataList.get(1).getClock_wifi_name());
                clockOutTvAddressIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_in_wifi, 0, 0, 0);
                clockOutTvReissue.setVisibility(View.VISIBLE);
            } else if ("AMEND_ATTENDANCE".equals(clockInOutDataList.get(1).getClock_way())) {
                clockOutTvAddress.setText(SAKIUtils.getLocalLanguage("I684ET"));
                clockOutTvAddressIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_from, 0, 0, 0);
                clockOutTvReissue.setVisibility(View.INVISIBLE);
            } else if ("OUTGOING".equals(clockInOutDataList.get(1).getClock_way())) {  //外出
                clockOutClAddress.setVisibility(View.GONE);
                clockOutTvTime.setText(SAKIUtils.getLocalLanguage("H4ZI9J") + " " + SAKIUtils.getLocalLanguage("J7WJIT"));
                clockOutTvReissue.setVisibility(View.VISIBLE);
            } else if ("CLOCK_IN_MACHINE".equals(clockInOutDataList.get(1).getClock_way())) {   //考勤机
                clockWayMachine(clockInOutDataList.get(1), clockOutTvAddressIcon, clockOutTvAddress);
                clockOutTvReissue.setVisibility(View.VISIBLE);
            }
        }

        // OUTGOING already wrote the time line above, so every other case gets the WZBO0U text
        // with HH:mm in its {time} slot, for example 18:02; an empty time leaves the slot empty.
        if (clockInOutDataList == null || clockInOutDataList.size() < 2 || !"OUTGOING".equals(clockInOutDataList.get(1).getClock_way())) {
            clockOutTvTime.setText(SAKIUtils.getLocalLanguage("WZBO0U").replace("{time}", clockOutTime));
        }

        clockOutTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        clockOutTvWorkStatus.setVisibility(View.VISIBLE);
        clockInTvType.setText(SAKIUtils.getLocalLanguage("T2X7CN"));
    }

    /**
     * Type 4, only a clock-in exists: the clock-in row is filled from index 0, and the button
     * stays, relabelled H4ZI9J so the next post is CLOCK_OUT. The clock-out row shows the bare
     * H4ZI9J text with no status or reissue link.
     */
    private void initRecordTypeFour() {
        clockLlRecord.setVisibility(View.VISIBLE);
        clockRlClockIn.setVisibility(View.VISIBLE);
        clockInClAddress.setVisibility(View.VISIBLE);
        clockInTvAddress.setText("");
        clockOutClAddress.setVisibility(View.INVISIBLE);
        clockOutTvAddress.setText("");
        String clockInTime = "";
        if (clockInOutDataList != null && clockInOutDataList.size() > 0) {
            if (!TextUtils.isEmpty(clockInOutDataList.get(0).getTime())) {
                clockInTime = getTime(Long.parseLong(clockInOutDataList.get(0).getTime()));
            }
            clockInTvWorkTime.setText(SAKIUtils.getLocalLanguage("A77DGA").replace("{time}", clockInTime));
            // Only NORMAL (blue dot) and LATE (red text) are styled for clock-in.
            if (clockInOutDataList.get(0).getStatus() != null) {
                if ("NORMAL".equals(clockInOutDataList.get(0).getStatus())) {
                    clockInTvWorkStatus.setText(SAKIUtils.getLocalLanguage("9IY7ZD"));
                    clockInTvWorkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_approval_agree));
                    clockTvDotIn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.timelline_dot_normal_blue));
                } else if ("LATE".equals(clockInOutDataList.get(0).getStatus())) {
                    clockInTvWorkStatus.setText(SAKIUtils.getLocalLanguage("C48ZGC"));
                    clockInTvWorkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
                }
            }
            if ("COORDINATE".equals(clockInOutDataList.get(0).getClock_way())) {
                clockInTvAddress.setText(clockInOutDataList.get(0).getClock_address());
                clockInTvAddressIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_address, 0, 0, 0);
            } else if ("WIFI".equals(clockInOutDataList.get(0).getClock_way())) {
                clockInTvAddress.setText(clockInOutDataList.get(0).getClock_wifi_name());
                clockInTvAddressIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_in_wifi, 0, 0, 0);
            } else if ("AMEND_ATTENDANCE".equals(clockInOutDataList.get(0).getClock_way())) {
                clockInTvAddress.setText(SAKIUtils.getLocalLanguage("I684ET"));
                clockInTvAddressIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_from, 0, 0, 0);
            } else if ("OUTGOING".equals(clockInOutDataList.get(0).getClock_way())) {
                clockInClAddress.setVisibility(View.GONE);
                clockInTvWorkTime.setText(SAKIUtils.getLocalLanguage("T2X7CN") + " " + SAKIUtils.getLocalLanguage("J7WJIT"));
            } else if ("CLOCK_IN_MACHINE".equals(clockInOutDataList.get(0).getClock_way())) {   //考勤机
                clockWayMachine(clockInOutDataList.get(0), clockInTvAddressIcon, clockInTvAddress);
            }
        }

        clockInTvReissue.setVisibility(View.INVISIBLE);
        clockInTvType.setText(SAKIUtils.getLocalLanguage("H4ZI9J"));
        clockOutTvTime.setText(SAKIUtils.getLocalLanguage("H4ZI9J"));
        clockOutTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        clockOutTvWorkStatus.setVisibility(View.INVISIBLE);
        clockOutTvReissue.setVisibility(View.INVISIBLE);
    }

    /**
     * Type 5, both records exist: the button is hidden and both rows are filled, index 0 as for
     * type 4 and index 1 as for type 3. A later change to the clock-out goes through its reissue
     * link and initReClockOut.
     */
    private void initRecordTypeFive() {
        clockLlRecord.setVisibility(View.VISIBLE);
        clockRlClockIn.setVisibility(View.GONE);
        clockInClAddress.setVisibility(View.VISIBLE);
        clockInTvAddress.setText("");
        clockOutClAddress.setVisibility(View.VISIBLE);
        clockOutTvAddress.setText("");
        String clockInTimes = "";
        String clockOutTimes = "";
        if (clockInOutDataList != null && clockInOutDataList.size() > 0) {
            if (!TextUtils.isEmpty(clockInOutDataList.get(0).getTime())) {
                clockInTimes = getTime(Long.parseLong(clockInOutDataList.get(0).getTime()));
            }

            clockInTvWorkTime.setText(SAKIUtils.getLocalLanguage("A77DGA").replace("{time}", clockInTimes));
            if (clockInOutDataList.get(0).getStatus() != null) {
                if ("NORMAL".equals(clockInOutDataList.get(0).getStatus())) {
                    clockTvDotIn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.timelline_dot_normal_blue));
                    clockInTvWorkStatus.setText(SAKIUtils.getLocalLanguage("9IY7ZD"));
                    clockInTvWorkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_approval_agree));
                } else if ("LATE".equals(clockInOutDataList.get(0).getStatus())) {
                    clockInTvWorkStatus.setText(SAKIUtils.getLocalLanguage("C48ZGC"));
                    clockInTvWorkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
                }
            }
            if ("COORDINATE".equals(clockInOutDataList.get(0).getClock_way())) {
                clockInTvAddress.setText(clockInOutDataList.get(0).getClock_address());
                clockInTvAddressIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_address, 0, 0, 0);
            } else if ("WIFI".equals(clockInOutDataList.get(0).getClock_way())) {
                clockInTvAddress.setText(clockInOutDataList.get(0).getClock_wifi_name());
                clockInTvAddressIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_in_wifi, 0, 0, 0);
            } else if ("AMEND_ATTENDANCE".equals(clockInOutDataList.get(0).getClock_way())) {
                clockInTvAddress.setText(SAKIUtils.getLocalLanguage("I684ET"));
                clockInTvAddressIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_from, 0, 0, 0);
            } else if ("OUTGOING".equals(clockInOutDataList.get(0).getClock_way())) {        //外出记录
                clockInClAddress.setVisibility(View.GONE);
                clockInTvWorkTime.setText(SAKIUtils.getLocalLanguage("T2X7CN") + " " + SAKIUtils.getLocalLanguage("J7WJIT"));
            } else if ("CLOCK_IN_MACHINE".equals(clockInOutDataList.get(0).getClock_way())) {   //考勤机
                clockWayMachine(clockInOutDataList.get(0), clockInTvAddressIcon, clockInTvAddress);
            }

        }

        clockInTvReissue.setVisibility(View.INVISIBLE);
        // The clock-out row needs a second record; with fewer, clockOutTimes stays empty and the
        // WZBO0U text below gets an empty slot.
        if (clockInOutDataList != null && clockInOutDataList.size() > 1) {
            if (!TextUtils.isEmpty(clockInOutDataList.get(1).getTime())) {
                clockOutTimes = getTime(Long.parseLong(clockInOutDataList.get(1).getTime()));
            }
            if (clockInOutDataList.get(1).getStatus() != null) {
                if ("NORMAL".equals(clockInOutDataList.get(1).getStatus())) {
                    clockOutTvWorkStatus.setText(SAKIUtils.getLocalLanguage("9IY7ZD"));
                    clockTvDotOut.setBackground(ContextCompat.getDrawable(mContext, R.drawable.timelline_dot_normal_blue));
                    clockOutTvWorkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_approval_agree));
                } else if ("LEAVE_EARLIER".equals(clockInOutDataList.get(1).getStatus())) {
                    clockOutTvWorkStatus.setText(SAKIUtils.getLocalLanguage("3KLGMR"));
                    clockOutTvWorkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
                }
            }

            if ("COORDINATE".equals(clockInOutDataList.get(1).getClock_way())) {
                clockOutTvAddress.setText(clockInOutDataList.get(1).getClock_address());
                clockOutTvAddressIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_address, 0, 0, 0);
                clockOutTvReissue.setVisibility(View.VISIBLE);
            } else if ("WIFI".equals(clockInOutDataList.get(1).getClock_way())) {
                clockOutTvAddress.setText(clockInOutDataList.get(1).getClock_wifi_name());
                clockOutTvAddressIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_in_wifi, 0, 0, 0);
                clockOutTvReissue.setVisibility(View.VISIBLE);
            } else if ("AMEND_ATTENDANCE".equals(clockInOutDataList.get(1).getClock_way())) {
                clockOutTvAddress.setText(SAKIUtils.getLocalLanguage("I684ET"));
                clockOutTvAddressIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_from, 0, 0, 0);
                clockOutTvReissue.setVisibility(View.INVISIBLE);
            } else if ("OUTGOING".equals(clockInOutDataList.get(1).getClock_way())) {  //外出
                clockOutTvTime.setText(SAKIUtils.getLocalLanguage("H4ZI9J") + " " + SAKIUtils.getLocalLanguage("J7WJIT"));
                clockOutClAddress.setVisibility(View.GONE);
                clockOutTvReissue.setVisibility(View.VISIBLE);
            } else if ("CLOCK_IN_MACHINE".equals(clockInOutDataList.get(1).getClock_way())) {   //考勤机
                clockWayMachine(clockInOutDataList.get(1), clockOutTvAddressIcon, clockOutTvAddress);
                clockOutTvReissue.setVisibility(View.VISIBLE);
            }
        }
        clockOutTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        if (clockInOutDataList == null || clockInOutDataList.size() < 2 || !"OUTGOING".equals(clockInOutDataList.get(1).getClock_way())) {
            clockOutTvTime.setText(SAKIUtils.getLocalLanguage("WZBO0U").replace("{time}", clockOutTimes));
        }
        clockOutTvWorkStatus.setVisibility(View.VISIBLE);
        clockInTvType.setText(SAKIUtils.getLocalLanguage("T2X7CN"));
    }

    /**
     * For CLOCK_IN_MACHINE records: makes the icon's parent visible, sets the machine icon and
     * writes two lines, the area name (empty when null) and LNB1DX followed by vendor and device
     * name, each added only when non-empty. Example: area Lobby, vendor V, device D1 gives Lobby,
     * a newline, then LNB1DX: V D1.
     */
    private void clockWayMachine(ClockInOutEntity entity, TextView tv, TextView tvClockAddress) {
        ViewGroup parent = (ViewGroup) tv.getParent();
        parent.setVisibility(View.VISIBLE);
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_machine, 0, 0, 0);
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.null2Length0(entity.getAreaName())).append("\n");
        sb.append(SAKIUtils.getLocalLanguage("LNB1DX")).append(": ");
        if (StringUtils.isNotEmpty(entity.getDeviceVendorName())) {
            sb.append(entity.getDeviceVendorName()).append(" ");
        }
        if (StringUtils.isNotEmpty(entity.getDeviceName())) {
            sb.append(entity.getDeviceName());
        }
        tvClockAddress.setText(sb);
    }

    @Override
    public void onDestroyView() {
        // Undoes onCreateView: unbinds views, drops the activity reference and pending timer
        // messages, and unregisters from EventBus so later events do not reach unbound views. The
        // location client lives on until onDestroy.
        super.onDestroyView();
        unbinder.unbind();
        if (mContext != null) {
            mContext = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        //解注册订阅者
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void onResume() {
        super.onResume();
        // flag -1 sends the next fixes through compareCoordinate without posting, so returning to
        // the screen never clocks by itself.
        flag = -1;
        if (mLocationClient != null) {
            mLocationClient.startLocation();
            clockInTvStatus.setText("定位中");

        }

        // Same time handling as timeSubscriber, but through its own subscriber, so the records are
        // not reloaded on resume.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getSystemDate(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String s) {
                sysTime = s;
                if (!TextUtils.isEmpty(sysTime)) {
                    systemTime = Long.parseLong(sysTime);
                }

                String nowTime = "";
                if (!TextUtils.isEmpty(String.valueOf(systemTime))) {
                    nowTime = TimeUtils.timeStamp2Date(systemTime, "");
                    String[] temp = nowTime.split(" ");
                    if (temp.length > 1) {
                        nowTime = temp[1];
                        temp = nowTime.split(":");
                        if (temp.length > 1) {
                            nowTime = temp[0] + ":" + temp[1];
                        }
                    }
                }

                if (clockInTvTime != null) {
                    clockInTvTime.setText(nowTime);
                }

                setTimer();
            }
        }, mContext));

        // Runs before the new server time or fix arrive, so it repaints the status reached before
        // the pause.
        setStatus();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (mLocationClient != null) {
            // Releases the AMap client created in initLocation; a new one exists only after a new
            // view is created with network.
            mLocationClient.onDestroy();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each startLocation requests one fix, since the client is set to locate once; onResume,
        // which follows, asks again.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
            clockInTvStatus.setText("定位中");

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLocationClient != null) {
            // Stops any pending fix while the screen is not in front.
            mLocationClient.stopLocation();

        }
    }

    @OnClick({R.id.clock_out_tv_reissue, R.id.clock_in_tv_refresh_location, R.id.clock_in_rl, R.id.clock_in_tv_reissue})
    public void onViewClicked(View view) {
        // Handles the four tappable views: clock-out reissue, location refresh, the clock button
        // and clock-in reissue.
        switch (view.getId()) {
            case R.id.clock_out_tv_reissue: //重新打下班卡
                // Re-clocking out: flag 0 lets a new fix through compareCoordinate without
                // posting. The mode is then re-evaluated from the current Wi-Fi and place lists to
                // set status, as in the init methods.
                flag = 0;
                if (mWifiList != null && mWifiList.size() > 0 && mCoordinateList.size() == 0) {
                    if (NetworkUtils.isWifiConnected(mContext)) {
                        for (int i = 0; i < mWifiList.size(); i++) {
                            if (mWifiList.get(i).getMac().equals(macAddress) && mWifiList.get(i).getSsid().equals(ssid)) {
                                wifiName = mWifiList.get(i).getName();
                                status = 3;
                                break;
                            } else {
                                status = 4;
                                mLocationClient.stopLocation();
                            }
                        }

                    } else {
                        status = 2;
                    }

                } else if (mCoordinateList != null && mWifiList.size() == 0 && mCoordinateList.size() > 0) {
                    initCoordinateClock();
                } else if (mCoordinateList != null && mWifiList != null && mWifiList.size() > 0 && mCoordinateList.size() > 0) {
                    if (NetworkUtils.isWifiConnected(mContext)) {
                        for (int i = 0; i < mWifiList.size(); i++) {
                            if (mWifiList.get(i).getMac().equals(macAddress) && mWifiList.get(i).getSsid().equals(ssid)) {
                                wifiName = mWifiList.get(i).getName();
                                status = 3;
                                flag = 1;
                                break;
                            } else {
                                if (AndPermission.hasPermissions(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                    mLocationClient.startLocation();
                                    clockInTvStatus.setText("定位中");
                                } else {
                                    status = 5;
                                }
                            }
                        }

                    } else {
                        if (AndPermission.hasPermissions(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            mLocationClient.startLocation();
                            clockInTvStatus.setText("定位中");
                        } else {
                            status = 5;
                        }
                    }
                }
                // Dispatch on status: 3 and 7 pass the 15-minute server/device check and then ask
                // for confirmation before initReClockOut; 4, 6 and 8 show the ZFE5MH dialog; 5
                // asks for permission; 2 shows the Wi-Fi dialog. A fix started above arrives
                // later, so location cases use the status from the previous fix.
                if (2 == status) {
                    initWifiClock();
                } else if (3 == status) {
                    // Example: server 09:00:00 and device 09:16:00 differ by 960000 ms, more than
                    // 900000, so initNotClock runs; a 14-minute gap passes on to confirmation.
                    long now = System.currentTimeMillis();
                    if (systemTime > now && (systemTime - now) > 15 * 60 * 1000) {
                        initNotClock();
                    } else if (systemTime < now && (now - systemTime) > 15 * 60 * 1000) {
                        initNotClock();
                    } else {
                        initConfirmClock();
                    }
                } else if (4 == status) {
                    initCanNotClock();
                } else if (5 == status) {
                    initPermissionDialog();
                } else if (6 == status) {
                    initCanNotClock();

                } else if (7 == status) {
                    long now = System.currentTimeMillis();
                    if (systemTime > now && (systemTime - now) > 15 * 60 * 1000) {
                        initNotClock();
                    } else if (systemTime < now && (now - systemTime) > 15 * 60 * 1000) {
                        initNotClock();
                    } else {
                        initConfirmClock();
                    }
                } else if (8 == status) {
                    initCanNotClock();
                }
                break;
            case R.id.clock_in_tv_refresh_location:
                // Acts only while the label shows the ENKM8V text; with the CIMYIN label of status
                // 4 the tap does nothing.
                if (clockInTvRefreshLocation.getText().toString().equals(SAKIUtils.getLocalLanguage("ENKM8V"))) {
                    if (mLocationClient != null) {
                        mLocationClient.startLocation();
                        clockInTvStatus.setText("定位中");
                    }
                }
                break;
            case R.id.clock_in_rl: //打卡
                // The clock button picks its mode from the place lists: both present, Wi-Fi only,
                // or places only. With both lists empty the tap does nothing.
                if (mCoordinateList != null && mWifiList != null && mWifiList.size() > 0 && mCoordinateList.size() > 0) {
                    if (NetworkUtils.isWifiConnected(mContext)) {
                        // SSID and MAC are re-read here so a network change since the view was
                        // created is taken into account.
                        if (AndPermission.hasPermissions(this, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                            ssid = mWifiAdmin.getWIFISSID(mContext);
                            macAddress = mWifiAdmin.getWifiMacAddressB();
                        }
                        // In Wi-Fi plus location mode, a matching entry submits a WIFI clock
                        // straight away, subject to the 15-minute check. When no entry matches,
                        // it falls back to a location fix with flag 3, which submits from
                        // compareCoordinate if in range.
                        for (int i = 0; i < mWifiList.size(); i++) {
                            boolean matched = false;
                            if (mWifiList.get(i).getMac().equals(macAddress) && mWifiList.get(i).getSsid().equals(ssid)) {
                                wifiName = mWifiList.get(i).getName();
                                matched = true;
                            }
                            if (true == matched) {
                                long now = System.currentTimeMillis();
                                if (systemTime > now && (systemTime - now) > 15 * 60 * 1000) {
                                    initNotClock();
                                } else if (systemTime < now && (now - systemTime) > 15 * 60 * 1000) {
                                    initNotClock();
                                } else {
                                    // The clock type follows the button label: T2X7CN gives
                                    // CLOCK_IN, H4ZI9J gives CLOCK_OUT, and any other text leaves
                                    // clock_type out of the body.
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("employee_id", employeeId);
                                        if (SAKIUtils.getLocalLanguage("T2X7CN").equals(clockInTvType.getText().toString())) {
                                            jsonObject.put("clock_type", "CLOCK_IN");
                                        } else if (SAKIUtils.getLocalLanguage("H4ZI9J").equals(clockInTvType.getText().toString())) {
                                            jsonObject.put("clock_type", "CLOCK_OUT");
                                        }
                                        jsonObject.put("clock_way", "WIFI");
                                        jsonObject.put("wifi_name", wifiName);
                                        jsonObject.put("mac", macAddress);
                                        jsonObject.put("ssid", ssid);
                                        jsonObject.put("timeZone", timeZones);
                                        jsonObject.put("deviceType", android.os.Build.MODEL);
                                        jsonObject.put("deviceModel", "Android " + android.os.Build.VERSION.RELEASE);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // A JSONException is only printed; the body is still sent with
                                    // the keys put before it.
                                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                                    HomeDataHttpRequest.getInstance(MyApp.getApp()).postClock(new ServiceProgressSubscriber<>(clockInSubscriber, mContext), requestBody);
                                }
                                break;
                            } else if (i == mWifiList.size() - 1) {
                                // Reached only when the last entry also fails to match, so a list
                                // of three unmatched entries starts one fix, not three.
                                if (AndPermission.hasPermissions(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                    flag = 3;
                                    mLocationClient.startLocation();
                                    clockInTvStatus.setText("定位中");
                                } else {
                                    initPermissionDialog();
                                }
                            }
                        }
                    } else {
                        if (AndPermission.hasPermissions(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            flag = 3;
                            mLocationClient.startLocation();
                            clockInTvStatus.setText("定位中");
                        } else {
                            initPermissionDialog();
                        }
                    }
                } else if (mWifiList != null && mWifiList.size() > 0 && mCoordinateList.size() == 0) {

                    if (NetworkUtils.isWifiConnected(mContext)) {
                        if (AndPermission.hasPermissions(this, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                            ssid = mWifiAdmin.getWIFISSID(mContext);
                            macAddress = mWifiAdmin.getWifiMacAddressB();
                        }
                        // Wi-Fi-only mode has neither location fallback nor break: each entry
                        // matching both MAC and SSID runs its own check and post, and no match at
                        // all does nothing visible.
                        for (int i = 0; i < mWifiList.size(); i++) {
                            boolean matched = false;
                            if (mWifiList.get(i).getMac().equals(macAddress) && mWifiList.get(i).getSsid().equals(ssid)) {
                                wifiName = mWifiList.get(i).getName();
                                matched = true;
                            }
                            if (true == matched) {
                                long now = System.currentTimeMillis();
                                if (systemTime > now && (systemTime - now) > 15 * 60 * 1000) {
                                    initNotClock();
                                } else if (systemTime < now && (now - systemTime) > 15 * 60 * 1000) {
                                    initNotClock();
                                } else {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("employee_id", employeeId);
                                        if (SAKIUtils.getLocalLanguage("T2X7CN").equals(clockInTvType.getText().toString())) {
                                            jsonObject.put("clock_type", "CLOCK_IN");
                                        } else if (SAKIUtils.getLocalLanguage("H4ZI9J").equals(clockInTvType.getText().toString())) {
                                            jsonObject.put("clock_type", "CLOCK_OUT");
                                        }
                                        jsonObject.put("clock_way", "WIFI");
                                        jsonObject.put("wifi_name", wifiName);
                                        jsonObject.put("mac", macAddress);
                                        jsonObject.put("ssid", ssid);
                                        jsonObject.put("timeZone", timeZones);
                                        jsonObject.put("deviceType", android.os.Build.MODEL);
                                        jsonObject.put("deviceModel", "Android " + android.os.Build.VERSION.RELEASE);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                                    HomeDataHttpRequest.getInstance(MyApp.getApp()).postClock(new ServiceProgressSubscriber<>(clockInSubscriber, mContext), requestBody);
                                }
                            }
                        }
                    } else {
                        // Not connected: initWifiClock sets status 2 and shows the Wi-Fi dialog.
                        initWifiClock();
                    }
                } else if (mCoordinateList != null && mWifiList.size() == 0 && mCoordinateList.size() > 0) {
                    // Places only: flag 3 makes the coming fix post through compareCoordinate when
                    // it falls within a place's radius.
                    if (AndPermission.hasPermissions(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        flag = 3;
                        mLocationClient.startLocation();
                        clockInTvStatus.setText("定位中");
                    } else {
                        initPermissionDialog();
                    }
                }

                break;
            case R.id.clock_in_tv_reissue:
                // Amend screen input: the date part of the current device time with dashes turned
                // to slashes, the WQ7V00 period text, and start, the shift start in seconds from
                // midnight (0 if the info never arrived).
                String[] times = TimeUtils.milliseconds2String(System.currentTimeMillis()).split(" ");
                Intent intent = new Intent();
                intent.setClass(mContext, AmendActivity.class);
                Bundle bundle = new Bundle();
                if (times != null && times.length > 0) {
                    bundle.putString("date", times[0].replace("-", "/"));
                }
                bundle.putString("period", SAKIUtils.getLocalLanguage("WQ7V00"));
                bundle.putString("time", String.valueOf(start));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Information dialog for a server/device clock gap of more than 15 minutes; it only dismisses,
     * and nothing is posted.
     */
    private void initNotClock() {
        View notClock = LayoutInflater.from(mContext).inflate(R.layout.dialog_out_of_distance, null, false);
        DialogPlus notOutDialog = DialogPlus.newDialog(mContext).setContentHolder(new com.orhanobut.dialogplus.ViewHolder(notClock)).setCancelable(false).setGravity(Gravity.CENTER).setContentWidth
                (LinearLayout.LayoutParams.WRAP_CONTENT).setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border).setMargin(70, 0, 70, 0).create();
        TextView tip = notClock.findViewById(R.id.dialog_tv_tip);
        TextView confirm = notClock.findViewById(R.id.dialog_tv_confirm);
        tip.setText(SAKIUtils.getLocalLanguage("T1SM9N"));
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notOutDialog.dismiss();
            }
        });
        notOutDialog.show();

    }

    /**
     * Information dialog with the ZFE5MH tip for statuses 4, 6 and 8; it only dismisses.
     */
    private void initCanNotClock() {
        View notClock = LayoutInflater.from(mContext).inflate(R.layout.dialog_out_of_distance, null, false);
        DialogPlus notOutDialog = DialogPlus.newDialog(mContext).setContentHolder(new com.orhanobut.dialogplus.ViewHolder(notClock)).setCancelable(false).setGravity(Gravity.CENTER).setContentWidth
                (LinearLayout.LayoutParams.WRAP_CONTENT).setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border).setMargin(70, 0, 70, 0).create();
        TextView confirm = notClock.findViewById(R.id.dialog_tv_confirm);
        TextView tip = notClock.findViewById(R.id.dialog_tv_tip);
        tip.setText(SAKIUtils.getLocalLanguage("ZFE5MH"));
        confirm.setText(SAKIUtils.getLocalLanguage("SPRD3H"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notOutDialog.dismiss();
            }
        });
        notOutDialog.show();
    }

    /**
     * Confirm dismisses and runs initReClockOut; cancel only dismisses, so nothing is posted.
     */
    private void initConfirmClock() {
        View initConfirmClock = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_clock, null, false);
        DialogPlus updateOutDialog = DialogPlus.newDialog(mContext).setContentHolder(new com.orhanobut.dialogplus.ViewHolder(initConfirmClock)).setCancelable(false).setGravity(Gravity.CENTER).setContentWidth
                (LinearLayout.LayoutParams.WRAP_CONTENT).setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border).setMargin(70, 0, 70, 0).create();
        TextView cancelTv = initConfirmClock.findViewById(R.id.dialog_tv_cancel);
        TextView confirmTv = initConfirmClock.findViewById(R.id.dialog_tv_confirm);
        cancelTv.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirmTv.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateOutDialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateOutDialog.dismiss();
                initReClockOut();
            }
        });
        updateOutDialog.show();
    }

    /**
     * Posts CLOCK_OUT in every case, for the reissue link. Status 3 adds the Wi-Fi fields and 7
     * adds the stored fix and place address; any other status sends no clock_way. Time zone and
     * device fields are always added.
     */
    private void initReClockOut() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("employee_id", employeeId);
            jsonObject.put("clock_type", "CLOCK_OUT");
            if (status == 3) {
                jsonObject.put("clock_way", "WIFI");
                jsonObject.put("wifi_name", wifiName);
                jsonObject.put("mac", macAddress);
                jsonObject.put("ssid", ssid);
            } else if (status == 7) {
                jsonObject.put("clock_way", "COORDINATE");
                jsonObject.put("longitude", longitude);
                jsonObject.put("latitude", latitude);
                jsonObject.put("address", address);
            }
            jsonObject.put("timeZone", timeZones);
            jsonObject.put("deviceType", android.os.Build.MODEL);
            jsonObject.put("deviceModel", "Android " + android.os.Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HomeDataHttpRequest.getInstance(MyApp.getApp()).postClock(new ServiceProgressSubscriber<>(clockInSubscriber, mContext), requestBody);

    }

    /**
     * Posts from an in-range fix. clock_type follows the button label as in the click handler, and
     * the clock way follows status as in initReClockOut.
     */
    private void initClock() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("employee_id", employeeId);
            if (SAKIUtils.getLocalLanguage("T2X7CN").equals(clockInTvType.getText().toString())) {
                jsonObject.put("clock_type", "CLOCK_IN");
            } else if (SAKIUtils.getLocalLanguage("H4ZI9J").equals(clockInTvType.getText().toString())) {
                jsonObject.put("clock_type", "CLOCK_OUT");
            }
            if (status == 3) {
                jsonObject.put("clock_way", "WIFI");
                jsonObject.put("wifi_name", wifiName);
                jsonObject.put("mac", macAddress);
                jsonObject.put("ssid", ssid);
            } else if (status == 7) {
                jsonObject.put("clock_way", "COORDINATE");
                jsonObject.put("longitude", longitude);
                jsonObject.put("latitude", latitude);
                jsonObject.put("address", address);
            }
            jsonObject.put("timeZone", timeZones);
            jsonObject.put("deviceType", android.os.Build.MODEL);
            jsonObject.put("deviceModel", "Android " + android.os.Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HomeDataHttpRequest.getInstance(MyApp.getApp()).postClock(new ServiceProgressSubscriber<>(clockInSubscriber, mContext), requestBody);

    }


    /**
     * 时间从时间戳中截取
     *
     * @param timestamp
     * @return
     */
    private String getTime(long timestamp) {
        // Formats a millisecond timestamp with TimeUtils and keeps the first five characters of
        // the token after the first space, so a time part of 08:31:12 becomes 08:31. That token
        // must have at least five characters; with no space the result is empty.
        String time = "";

        String[] temp = TimeUtils.milliseconds2String(timestamp).split(" ");
        if (temp.length > 1) {
            time = temp[1];
            time = time.substring(0, 5);
        }

        return time;
    }

    /**
     * 获取时间中间值
     *
     * @param start 开始时间
     * @param end   结束时间
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getMiddleTime(String start, String end) {
        // Returns the HH:mm halfway between start today and end tomorrow, both given as HH:mm, in
        // the default time zone. Example: 22:00 and 06:00 are 8 hours apart, so the midpoint is
        // 02:00. Text without a colon keeps the current time for that end.
        String Time = "";
        Date nRestStartTime;
        Date nRestEndTime;
        Calendar ca = Calendar.getInstance();
        nRestStartTime = ca.getTime();

        String temp[] = start.split(":");
        if (temp != null && temp.length > 1) {
            nRestStartTime.setHours(Integer.parseInt(temp[0]));
            nRestStartTime.setMinutes(Integer.parseInt(temp[1]));
        }

        // The end always falls on the next day, even when it is later than start on the same day,
        // so 08:00 and 17:00 give 00:30 (33 hours apart, half is 16:30 after 08:00).
        ca.add(Calendar.DATE, 1);// 日期加1(即第二天)
        nRestEndTime = ca.getTime();
        temp = end.split(":");
        if (temp != null && temp.length > 1) {
            nRestEndTime.setHours(Integer.parseInt(temp[0]));
            nRestEndTime.setMinutes(Integer.parseInt(temp[1]));
        }

        // Averaging the two epoch values gives the midpoint; both share the current seconds, so
        // the minutes come out exact.
        long temp1 = (nRestStartTime.getTime() + nRestEndTime.getTime()) / 2;
        Date d = new Date(temp1);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(d);
        String[] temp2 = date.split(" ");
        if (temp2.length > 1) {
            temp2 = temp2[1].split(":");
            if (temp2.length > 1) {
                Time = temp2[0] + ":" + temp2[1];
            }
        }
        return Time;
    }


    @OnClick(R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        // The toolbar back icon and the back callback both exit through initCancel.
        initCancel();
    }

    @Override
    public void onbackForward() {
        initCancel();
    }

    /**
     * Opened from a push: starts the main screen chosen by MyApp flagA as a new task, clearing the
     * existing one, then finishes the host. Otherwise it only finishes. mContext must still be
     * set, and onDestroyView clears it.
     */
    private void initCancel() {
        if (!TextUtils.isEmpty(pushType) && "push".equals(pushType)) {
            Intent intent = new Intent();
            if (MyApp.getApp().flagA) {
                intent.setClass(mContext, MainActivity.class);
            } else {
                intent.setClass(mContext, MainBottomBarActivity.class);
            }
            // NEW_TASK with CLEAR_TASK drops every activity under this one, so back from the main
            // screen does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            mContext.finish();
        } else {
            mContext.finish();
        }

    }
}
