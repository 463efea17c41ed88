/*
 * Runs the clock-in screen, which shows one of two fragments in a shared container: the regular
 * clock-in/out page or the outside-work page. On a fresh start it asks the server for the
 * employee's work-time info. Depending on the attendance group and its type, it may then ask
 * whether switching is supported and for the shift pin coordinates. Each chain of requests ends in
 * initViewTab, which shows the header tabs and the first page, or in initViewClock, which hides
 * the tabs and shows only the outside page. showFragment hides every existing fragment and then
 * adds or shows the chosen one, so the two fragment fields must always point at the instances held
 * by the fragment manager. The back key and the toolbar back icon both end in initCancle, which
 * picks the exit route by launch source.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.event.OutsideAddressEvent;
import com.mellevel.bipolite.fragment.quick_in.clock.ClockInOutFragment;
import com.mellevel.bipolite.fragment.quick_in.clock.OutSideFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.AttendanceGroupPinEntity;
import com.mellevel.data.entity.attendence.WorkTimeInfoEntity;

import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;

/**
 * 打卡
 */
public class ClockActivity extends BaseActivity {

    /**
     * Header row that holds the two tabs; it is hidden in outside-only mode, so the user cannot
     * switch pages.
     */
    @BindView(com.mellevel.bipolite.R.id.ll_header)
    LinearLayout mLLHeader;

    @BindView(com.mellevel.bipolite.R.id.ll_clock_in_out)
    LinearLayout mLLClockInOut;

    @BindView(com.mellevel.bipolite.R.id.ll_out_side)
    LinearLayout mLLOutSide;

    /**
     * Underline views under each tab; setTextView makes exactly one of them visible.
     */
    @BindView(com.mellevel.bipolite.R.id.clock_in_out_view)
    View mClockInOutView;

    @BindView(com.mellevel.bipolite.R.id.out_side_view)
    View mOutSideView;

    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_iv_cancel)
    ImageView clockSlidingCancel;

    @BindView(com.mellevel.bipolite.R.id.clock_in_out)
    TextView mClockInOut;

    @BindView(com.mellevel.bipolite.R.id.out_side)
    TextView mOutSide;

    /**
     * Set in onCreate and released in onDestroy; after release the bound view fields are null.
     */
    Unbinder unbinder;
    /**
     * Both fragment fields start null and are filled either lazily by showFragment or from the
     * fragment manager on restore; null means that page was never added in this instance.
     */
    private ClockInOutFragment clockInOutFragment;
    private OutSideFragment outSideFragment;
    /**
     * Latest work-time response; the callback in requestClockStatus reads its group type and day
     * status, so it is assigned before that request is made.
     */
    private WorkTimeInfoEntity entity;
    private String type;//打开来源，"push" 表示从推送进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.mellevel.bipolite.R.layout.activity_clock);
        // Binding must come before initView, which touches the bound toolbar views.
        unbinder = ButterKnife.bind(this);
        initView();
        Intent intent = getIntent();
        // With no extras, type stays null and leaving the screen simply finishes it.
        if (getIntent().getExtras() != null) {
            type = intent.getExtras().getString("type");
        }
        // Check if this one is being restore from a previous state.
        if (findViewById(com.mellevel.bipolite.R.id.fragment_container) != null) {
            // After recreation the fragment manager re-attaches the old fragments by itself; the
            // loop only re-links the fields, so showFragment shows those instances instead of
            // adding second copies. The early return skips the server request, so the page is not
            // chosen again.
            if (savedInstanceState != null) {
                List<Fragment> restored = getSupportFragmentManager().getFragments();
                if (restored != null) {
                    for (Fragment f : restored) {
                        if (f instanceof ClockInOutFragment) {
                            clockInOutFragment = (ClockInOutFragment) f;
                        } else if (f instanceof OutSideFragment) {
                            outSideFragment = (OutSideFragment) f;
                        }
                    }
                }
                return;
            }
            // Fresh start: the container stays empty until the request chain calls initViewTab or
            // initViewClock.
            requestCurrentClock();

        }

    }

    /**
     * Runs once, before any page is chosen; the right-side toolbar title is never used on this
     * screen.
     */
    private void initView() {
        toolbarRightTitle.setVisibility(View.GONE);
        clockSlidingCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
    }


    //外勤打卡获取地址
    @Subscribe
    public void addData(OutsideAddressEvent event) {
        // Address events that arrive before the outside page exists are dropped, not queued; the
        // event's place name, detail, latitude and longitude go straight to the fragment.
        if (outSideFragment != null) {
            outSideFragment.setTextAddress(event.getPoiName(), event.getAddress_detail(), event.getLatitude(), event.getLontitude());
        }
    }

    /**
     * 打卡初始页面(仅外勤，不显示标签)
     */
    private void initViewClock() {
        // Outside-only mode: the toolbar gets the outside label as its title and the page index
        // becomes 1.
        mLLHeader.setVisibility(View.GONE);
        toolbarTitle.setText(SAKIUtils.getLocalLanguage("7T5F72"));
        showFragment(1);
    }

    /**
     * 打卡标签页面(wifi、定位模式切换)
     */
    private void initViewTab() {
        mLLHeader.setVisibility(View.VISIBLE);
        mOutSide.setText(SAKIUtils.getLocalLanguage("7T5F72"));//外勤
        toolbarTitle.setText(SAKIUtils.getLocalLanguage("O5UVQB"));//快捷打卡
        mClockInOut.setText(SAKIUtils.getLocalLanguage("PED5P5"));//上、下班
        // setTextView is not called here, so the tab colours and underlines keep their current
        // state.
        showFragment(0);
    }

    /**
     * 获取考勤信息，决定显示哪种打卡页面
     */
    private void requestCurrentClock() {
        // The cached employee id and the device time zone id, for example "Asia/Shanghai", are
        // captured once and reused by the follow-up requests in the chain.
        final String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        final String timeZones = TimeZone.getDefault().getID();
        PageDataSubscriberImp pageDataSubscriber = new PageDataSubscriberImp<WorkTimeInfoEntity>() {
            @Override
            public void onNext(WorkTimeInfoEntity event) {
                entity = event;
                // A null response or no attendance group selects outside-only mode. With a group,
                // the next request is made only when the attendance id is non-null.
                if (entity != null && entity.getHaveAttendanceGroup()) {
                    if (entity.getAttendance_id() != null) {
                        requestClockStatus(entity.getAttendance_id(), employeeId, timeZones);
                    }
                } else {
                    initViewClock();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error, a page is chosen only when the message equals the exact server text
                // checked below; any other message, or an exception while checking, chooses no
                // page here.
                try {
                    if (!StringUtils.isEmpty(e.getMessage())) {
                        if (e.getMessage().equals("员工在该公司下未添加到考勤组")) {
                            initViewTab();
                        }
                    }
                } catch (Exception ex) {

                }
            }
        };

        // The request is asynchronous, so onCreate returns before any page is chosen.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getWorkTimeInfo(
                new ProgressSubscriber<WorkTimeInfoEntity>(pageDataSubscriber, MyApp.getApp()), employeeId, timeZones);
    }


    /**
     * 获取排班打卡定位坐标
     */
    private void requestShiftSchedule(String employeeId, String timeZones) {
        final PageDataSubscriberOnNext<AttendanceGroupPinEntity> pageDataSubscriberOnNext = new PageDataSubscriberOnNext<AttendanceGroupPinEntity>() {

            @Override
            public void onNext(AttendanceGroupPinEntity event) {
                // A non-empty pin coordinate list selects the tab page; a null response or an
                // empty list selects outside-only mode.
                if (event != null && event.getPINCOORDINATE() != null && event.getPINCOORDINATE().size() > 0)
                    initViewTab();
                else
                    initViewClock();
            }
        };
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getShiftScheduleGroupPin(new ServiceProgressSubscriber<>(pageDataSubscriberOnNext, this), employeeId, timeZones);

    }

    /**
     * 获取 wifi/定位 是否支持切换
     */
    private void requestClockStatus(String attendanceId, final String employeeId, final String timeZones) {
        // The Boolean is the server's answer on whether switching is supported; null is handled
        // the same as false.
        final PageDataSubscriberOnNext<Boolean> pageDataSubscriberOnNext = new PageDataSubscriberOnNext<Boolean>() {

            @Override
            public void onNext(Boolean event) {
                // FIXED groups: switch support alone decides. SCHEDULING groups: with support, day
                // status WORK leads to the pin request and any other status goes to the tab page;
                // without support, outside-only mode. For example, SCHEDULING with true and "REST"
                // goes to initViewTab. Any other group type chooses nothing.
                if ("FIXED".equals(entity.getAttendanceGroupType())) { //固定班制
                    if (event != null && event) {
                        initViewTab();
                    } else {
                        initViewClock();
                    }
                } else if ("SCHEDULING".equals(entity.getAttendanceGroupType())) {
                    if (event != null && event) {
                        //判断是否是工作日
                        if (entity != null && !TextUtils.isEmpty(entity.getDay_status()) && "WORK".equals(entity.getDay_status())) {
                            //获取排班打卡定位坐标
                            requestShiftSchedule(employeeId, timeZones);
                        } else {
                            initViewTab();
                        }
                    } else {
                        initViewClock();
                    }
                }

            }
        };
        // The progress subscriber here gets the application context, while requestShiftSchedule
        // passes the activity.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getClockSwitch(new ServiceProgressSubscriber<Boolean>(pageDataSubscriberOnNext, MyApp.getApp()), attendanceId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings; a second unbind throws, so this must run only once.
        unbinder.unbind();
    }

    @OnClick({com.mellevel.bipolite.R.id.ll_clock_in_out, com.mellevel.bipolite.R.id.ll_out_side, R.id.toolbar_iv_cancel})

    void Click(View v) {
        // A tab tap switches the fragment first and then restyles the tabs; the toolbar icon takes
        // the same exit path as the back key.
        switch (v.getId()) {
            case com.mellevel.bipolite.R.id.ll_clock_in_out:
                showFragment(0);
                setTextView(0);
                break;
            case com.mellevel.bipolite.R.id.ll_out_side:
                showFragment(1);
                setTextView(1);
                break;

            case R.id.toolbar_iv_cancel: {
                initCancle();
                break;
            }
        }
    }


    /**
     * 0 highlights the clock-in/out tab and shows its underline, and 1 does the same for the
     * outside tab; any other value changes nothing. The first colour marks the selected tab and
     * the second marks the other tab.
     */
    private void setTextView(int position) {
        switch (position) {
            case 0:
                mClockInOut.setTextColor(Color.parseColor("#2E7DE0"));
                mOutSide.setTextColor(Color.parseColor("#403E39"));
                mClockInOutView.setVisibility(View.VISIBLE);
                mOutSideView.setVisibility(View.GONE);
                break;
            case 1:
                mOutSide.setTextColor(Color.parseColor("#2E7DE0"));
                mClockInOut.setTextColor(Color.parseColor("#403E39"));
                mClockInOutView.setVisibility(View.GONE);
                mOutSideView.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Only queues hides for fragments that exist in the caller's transaction; the caller commits.
     */
    public void hideFragment(FragmentTransaction tx) {
        if (clockInOutFragment != null) tx.hide(clockInOutFragment);
        if (outSideFragment != null) tx.hide(outSideFragment);
    }

    /**
     * Only 0 and 1 are handled by the switch in showFragment.
     */
    private int position;//当前显示的打卡页面   0:上、下班 1:外勤

    // 描述：根据传入位置切换Fragment显示.
    public void showFragment(int position) {
        // Everything is hidden first, so at most one fragment is visible after the commit. For
        // example, the sequence 0, 1, 0 adds the clock page, then hides it and adds the outside
        // page, then hides both and shows the clock page again.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragment(ft);
        this.position = position;
        switch (position) {
            case 0:// 上、下班
                if (clockInOutFragment == null) {
                    clockInOutFragment = new ClockInOutFragment();
                    if (clockInOutFragment.isAdded()) {
                        // 避免重复添加报的一个异常 Fragment already added
                    } else {
                        ft.add(com.mellevel.bipolite.R.id.fragment_container, clockInOutFragment);
                    }
                } else {
                    ft.show(clockInOutFragment);
                }
                break;

            case 1: // 外勤
                if (outSideFragment == null) {
                    outSideFragment = new OutSideFragment();
                    if (outSideFragment.isAdded()) {
                        // 避免重复添加报的一个异常 Fragment already added
                    } else {
                        ft.add(com.mellevel.bipolite.R.id.fragment_container, outSideFragment);
                    }
                } else {
                    ft.show(outSideFragment);
                }
                break;
        }
        // The callers include network callbacks that can fire after the state is saved; a plain
        // commit would throw IllegalStateException there.
        ft.commitAllowingStateLoss();// 允许状态丢失的提交事务.
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs on the back key press, before the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // initCancle runs first, and the key is still passed on to the default handling
            // afterwards.
            initCancle();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initCancle() {
        // Launch source "push": the flags clear the current task, so the chosen main screen starts
        // as the only activity in a new task; flagA decides which main screen that is. Any other
        // source just finishes.
        if ("push".equals(type)) {
            Intent intent = new Intent();
            if (MyApp.getApp().flagA) {  //A版
                intent.setClass(ClockActivity.this, MainActivity.class);
            } else {    //B版
                intent.setClass(ClockActivity.this, MainBottomBarActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }
}
