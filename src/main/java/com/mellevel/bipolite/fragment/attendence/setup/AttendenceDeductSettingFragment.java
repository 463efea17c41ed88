/*
 * Loads and saves one attendance group's deduction settings, shown as three toggles. onCreate
 * reads the group id from the arguments and starts the fetch before any view exists. The reply
 * stores the returned entity and its id and copies its flags onto the toggles. Tapping the
 * toolbar's right title sends the current toggle states, the group id and the stored id as JSON.
 * On success it posts an AttendanceSettingEvent tagged "deduct", shows a toast and finishes the
 * host activity, while any toggle change shows or hides the tip.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.alibaba.fastjson.JSONObject;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setting.AttendenceDeductSettingActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.entity.DeductionSettingEntity;
import com.mellevel.bipolite.event.AttendanceSettingEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AttendenceDeductSettingFragment extends BasicFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Argument key for the group id; newInstance writes it and onCreate reads it back.
     */
    public static final String GROUP_ID = "group_id";
    public static final String GROUP_LIST = "group_list";

    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    private TextView wifiClock;
    private PageDataSubscriberOnNext<DeductionSettingEntity> subscriber;
    private PageDataSubscriberOnNext updateSubscriber;
    @BindView(R.id.deduct_tip)
    TextView deductTip;
    @BindView(R.id.tb_leave_early)
    ToggleButton tbLeaveEarly;
    @BindView(R.id.tb_miss_clock)
    ToggleButton tbMissClock;
    @BindView(R.id.tb_miss_time)
    ToggleButton tbMissTime;
    @BindView(R.id.clock_setting_tv_title)
    TextView clockSettingTvTitle;
    @BindView(R.id.tv_leave_early_title)
    TextView tvLeaveEarlyTitle;
    @BindView(R.id.tv_miss_lock_title)
    TextView tvMissLockTitle;
    @BindView(R.id.tv_miss_time_title)
    TextView tvMissTimeTitle;
    Unbinder unbinder;
    private AttendenceDeductSettingActivity mContext;
    private String groupId;
    /**
     * Record id from the last load; null until a non-null entity arrives, and sent unchanged as
     * "id" on save.
     */
    private String id;
    private DeductionSettingEntity data;

    /**
     * The group id is the only argument the fragment needs, so a recreated fragment can restore it
     * from its arguments.
     */
    public static AttendenceDeductSettingFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString(GROUP_ID, groupId);
        AttendenceDeductSettingFragment fragment = new AttendenceDeductSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();
        if (argument != null) {
            groupId = argument.getString(GROUP_ID);
        }
        // mContext is assigned only when the host is a BaseActivity, and it is then cast to
        // AttendenceDeductSettingActivity; otherwise it stays null.
        if (getActivity() instanceof BaseActivity) {
            mContext = (AttendenceDeductSettingActivity) getActivity();
        }
        // The load starts here, before onCreateView binds the toggles, so its reply can arrive
        // while the view fields are still null.
        request();
    }

    private void request() {
        subscriber = new PageDataSubscriberOnNext<DeductionSettingEntity>() {

            @Override
            public void onNext(DeductionSettingEntity entity) {
                // A non-null entity is remembered and applied; a null one clears all three
                // toggles, but only once the view is bound.
                if (entity != null) {
                    data = entity;
                    setCheck(data);
                } else if (tbLeaveEarly != null) {
                    tbLeaveEarly.setChecked(false);
                    tbMissClock.setChecked(false);
                    tbMissTime.setChecked(false);
                }
            }
        };
        ServiceProgressSubscriber<DeductionSettingEntity> progressSubscriber = new ServiceProgressSubscriber<>(subscriber, mContext);
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getDeductionSetting(progressSubscriber, groupId);
    }

    /**
     * id is assigned before the toggles are touched, so it is kept even if a later step throws;
     * the catch discards any such exception.
     */
    private void setCheck(DeductionSettingEntity data) {
        try {
            id = data.getId();
            tbLeaveEarly.setChecked(data.isLateOrEarly());
            tbMissClock.setChecked(data.isNoClock());
            tbMissTime.setChecked(data.isAbsence());
        } catch (Exception e) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_attendence_deduct, container, false);
        // The unbinder is kept so onDestroyView can release these view references.
        unbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.VISIBLE);
        // Each visible label comes from a localization lookup by key rather than from string
        // resources.
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        // Listeners are attached after binding, so setChecked calls from setCheck that change a
        // toggle's state also refresh the tip.
        tbLeaveEarly.setOnCheckedChangeListener(this);
        tbMissClock.setOnCheckedChangeListener(this);
        tbMissTime.setOnCheckedChangeListener(this);
        clockSettingTvTitle.setText(SAKIUtils.getLocalLanguage("ZT9GRT"));
        deductTip.setText(SAKIUtils.getLocalLanguage("I1IXFA"));
        tvLeaveEarlyTitle.setText(SAKIUtils.getLocalLanguage("WKI7G7"));
        tvMissLockTitle.setText(SAKIUtils.getLocalLanguage("S704X1"));
        tvMissTimeTitle.setText(SAKIUtils.getLocalLanguage("R13F0Y"));
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title})
    public void OnClick(View view) {
        // Dispatches on the clicked view's id: the cancel icon closes the screen and the right
        // title saves.
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:

                submit();
                break;
            default:
        }
    }

    /**
     * The payload is read from the toggles as they stand now, not from the loaded entity.
     */
    private void submit() {
        updateSubscriber = new PageDataSubscriberOnNext() {

            @Override
            public void onNext(Object object) {
                // The event is posted before the mContext check, so it goes out even when there is
                // no host to toast or finish.
                EventBus.getDefault().post(new AttendanceSettingEvent("deduct"));
                if (null != mContext) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("807GQQ"));
                    mContext.finish();
                }
            }
        };
        JSONObject requestJson = new JSONObject();
        // The pairing matches setCheck: tbMissTime is "absence", tbLeaveEarly is "lateOrEarly" and
        // tbMissClock is "noClock". Example: with only leave-early on, the body is absence=false,
        // lateOrEarly=true, noClock=false, plus the group id and id.
        requestJson.put("absence", tbMissTime.isChecked());
        requestJson.put("attendanceGroupId", groupId);
        requestJson.put("id", id);
        requestJson.put("lateOrEarly", tbLeaveEarly.isChecked());
        requestJson.put("noClock", tbMissClock.isChecked());
        // The JSON text is sent as the raw request body with an application/json media type.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), requestJson.toString());
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(updateSubscriber, mContext);
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).updateDeductionSetting(progressSubscriber, requestBody);
    }

    /**
     * True when at least one toggle is on; for example off, on, off gives true.
     */
    private boolean showTip() {
        return tbLeaveEarly.isChecked() || tbMissClock.isChecked() || tbMissTime.isChecked();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null until the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Bound to the same cancel icon as OnClick; the generated binding calls OnClick first and then
     * this method for a single tap.
     */
    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        mContext.finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Branches on the toggle that fired, identified by its view id.
        switch (buttonView.getId()) {
            case R.id.tb_leave_early:
                tbLeaveEarly.setChecked(isChecked);
                break;
            case R.id.tb_miss_clock:
                tbMissClock.setChecked(isChecked);
                break;
            case R.id.tb_miss_time:
                tbMissTime.setChecked(isChecked);
                break;
            default:
        }
        // The deduction tip is shown while any deduction rule is enabled
        deductTip.setVisibility(showTip() ? View.VISIBLE : View.GONE);
    }
}
