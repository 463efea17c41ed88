/*
 * Lets the user set a company's start and end work times, which are shown as text and stored as
 * strings of seconds since midnight. onCreate reads the company id and a GuideAttendanceEntity
 * from the arguments. onCreateView binds the views, fills the labels, shows the entity's times
 * through getTime and prepares the subscriber. The two pickers write each chosen time into its
 * text view and into toWorkTime or offWorkTime, and clear a choice that is not after the other or
 * lies 24 hours or more away from it. The next button sends both values as JSON, and the
 * subscriber then opens GuideClockActivity.
 */
package com.mellevel.bipolite.fragment.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.guide.GuideAttendanceTimeActivity;
import com.mellevel.bipolite.activity.guide.GuideClockActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.picker.date_picker.GuideOffWorkPickerDialog;
import com.mellevel.bipolite.widget.picker.date_picker.GuideToWorkPickerDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.guide.GuideAttendanceEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideAttendanceTimeFragment extends BaseChildFragment {

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.guide_tv_start)
    TextView guideTvStart;
    @BindView(R.id.guide_ll_start)
    LinearLayout guideLlStart;
    @BindView(R.id.guide_tv_end)
    TextView guideTvEnd;
    @BindView(R.id.guide_ll_end)
    LinearLayout guideLlEnd;
    @BindView(R.id.guide_tv_next)
    TextView guideTvNext;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.guide_tv_title)
    TextView guideTvTitle;
    @BindView(R.id.guide_tv_subtitle)
    TextView guideTvSubtitle;
    @BindView(R.id.guide_tv_tip)
    TextView guideTvTip;
    @BindView(R.id.guide_tv_time)
    TextView guideTvTime;
    @BindView(R.id.guide_tv_start_title)
    TextView guideTvStartTitle;
    @BindView(R.id.guide_tv_end_title)
    TextView guideTvEndTitle;
    Unbinder unbinder;

    private GuideAttendanceTimeActivity mContext;

    /**
     * Held as a decimal string of seconds since midnight, for example "30600" for 08:30; null or
     * empty means no time is set.
     */
    private String toWorkTime; // 上班时间
    private String offWorkTime; // 下班时间

    /**
     * These argument keys are shared by newInstance and onCreate; the onward intent uses the
     * literal "companyId" instead of COMPANY_ID.
     */
    private static final String GUIDE_ENTITY = "entity";
    private static final String COMPANY_ID = "company_id";
    GuideAttendanceEntity entity;
    private PageDataSubscriberOnNext subscriber;
    private String companyId;

    /**
     * Carries the company id and the entity in the arguments bundle, so both survive when the
     * framework re-creates the fragment.
     */
    public static GuideAttendanceTimeFragment newInstance( String companyId , GuideAttendanceEntity entity) {
        Bundle args = new Bundle();
        args.putString(COMPANY_ID, companyId);
        args.putSerializable(GUIDE_ENTITY, entity);
        GuideAttendanceTimeFragment fragment = new GuideAttendanceTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            // The cast assumes the host is a GuideAttendanceTimeActivity; mContext is used later
            // for colours, dialogs, finish and startActivity.
            mContext = (GuideAttendanceTimeActivity) getActivity();
        }
        Bundle arg = getArguments();
        if (arg != null) {
            entity = (GuideAttendanceEntity) arg.getSerializable(GUIDE_ENTITY);
            companyId = arg.getString(COMPANY_ID);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_attendance_time, container, false);
        // Binding must come first because initToolbar and initData write into the bound views;
        // initData runs after initToolbar, so its times replace the default texts.
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        initData();
        initHttpRequest();
        return view;
    }


    /**
     * 数据请求
     */
    private void initHttpRequest() {
        // Built here so it exists before any click on next can submit; onNext ignores the reply
        // and starts GuideClockActivity with the entity and company id as they arrived in the
        // arguments.
        subscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                Intent intent = new Intent();
                intent.setClass(mContext, GuideClockActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(GUIDE_ENTITY, entity);
                // The key "companyId" differs from COMPANY_ID, so the receiving activity has to
                // read this literal.
                bundle.putString("companyId", companyId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        };
    }

    /**
     * 设置toolbar
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        // INVISIBLE rather than GONE, so the right title still takes up its space in the toolbar.
        toolbarRightTitle.setVisibility(View.INVISIBLE);

        guideTvTitle.setText(SAKIUtils.getLocalLanguage("DQGYBX"));
        guideTvSubtitle.setText(SAKIUtils.getLocalLanguage("3LINM0"));
        guideTvTip.setText(SAKIUtils.getLocalLanguage("PI4ED6"));
        guideTvTime.setText(SAKIUtils.getLocalLanguage("R1S5Z5"));
        guideTvStartTitle.setText(SAKIUtils.getLocalLanguage("UQJFL0"));
        guideTvEndTitle.setText(SAKIUtils.getLocalLanguage("NN2BFX"));
        // Both times start with the FJFLNX text; the pickers compare against this same text to
        // decide that no time has been chosen.
        guideTvStart.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        guideTvEnd.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        guideTvNext.setText(SAKIUtils.getLocalLanguage("MREL83"));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        String startTime = "";
        String endTime = "";
        // Each non-empty entity time is copied to its field and formatted, so "30600" becomes
        // "08:30"; an empty one keeps the FJFLNX text in the edit-info colour.
        if (!TextUtils.isEmpty(entity.getToWorkTime())) {
            toWorkTime = entity.getToWorkTime();
            // Integer.parseInt throws NumberFormatException if the entity holds text that is not a
            // whole number.
            startTime = getTime(Integer.parseInt(entity.getToWorkTime()));
        }

        if (!TextUtils.isEmpty(entity.getOffWorkTime())) {
            offWorkTime = entity.getOffWorkTime();
            endTime = getTime(Integer.parseInt(entity.getOffWorkTime()));
        }

        if (!TextUtils.isEmpty(startTime)) {
            guideTvStart.setText(startTime);
            guideTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        } else {
            guideTvStart.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            guideTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }
        if (!TextUtils.isEmpty(endTime)) {
            guideTvEnd.setText(endTime);
            guideTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        } else {
            guideTvEnd.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            guideTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }
    }

    /**
     * 将秒转换为   小时：分钟
     */
    private String getTime(int seconds) {
        String minuteStr = "";
        String hourStr = "";
        int hour;
        int minute;
        int minuteTime = 60;
        int hourTime = 60;
        // For 30600 seconds, hour = 30600 / 60 / 60 = 8 and minute = (30600 % 3600) / 60 = 30,
        // which gives "08:30".
        hour = seconds / minuteTime / hourTime;
        minute = (seconds % (minuteTime * hourTime)) / minuteTime;

        if (hour < 10) {
            hourStr = "0" + hour;
        } else if (hour >= 10 && hour < 24) {
            hourStr = "" + hour;
        } else if (hour >= 24) {
            String nextDay = SAKIUtils.getLocalLanguage("XWW7MH");
            int nextHour;
            nextHour = hour - 24;
            if (nextHour < 10) {
                hourStr = nextDay.replace("{time}", "0" + nextHour);
            } else {
                hourStr = nextDay.replace("{time}", "" + nextHour);
            }
        }

        // Minutes are always two digits, so 5 becomes "05".
        minuteStr = minute < 10 ? "0" + minute : "" + minute;

        return hourStr + ":" + minuteStr;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; calling unbind a second time on the same binder throws.
        unbinder.unbind();
    }

    /**
     * The generated binding sends clicks on all four ids to this method, and the id chooses the
     * action.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.guide_ll_start, R.id.guide_ll_end, R.id.guide_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel: {
                mContext.finish();
                break;
            }
            case R.id.guide_ll_start: {
                initStartPicker();
                break;
            }
            case R.id.guide_ll_end: {
                initEndPicker();
                break;
            }

            case R.id.guide_tv_next: {
                initSubmit();
                break;
            }
        }
    }

    /**
     * 下一步提交数据
     */
    private void initSubmit() {
        // A time that is still null is left out of the object by put, while a time a picker has
        // cleared is sent as an empty string.
        JSONObject headJson = new JSONObject();
        try {
            headJson.put("toWorkTime", toWorkTime);
            headJson.put("offWorkTime", offWorkTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON body goes out with the company id, and the wrapped subscriber's onNext is what
        // opens GuideClockActivity.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), headJson.toString());
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).putGuideAttendanceTime(new
                ServiceProgressSubscriber<>(subscriber, MyApp.getApp().getApplicationContext()), companyId, body);

    }

    private GuideToWorkPickerDialog mStartDialog;

    /**
     * 选择上班时间
     */
    private void initStartPicker() {
        // A new dialog is built on every tap and replaces the earlier reference.
        mStartDialog = new GuideToWorkPickerDialog(mContext);
        String hourStr;
        String minuteStr;
        // The dialog is seeded from the shown text: empty text or the FJFLNX text opens it at
        // 00:00, while "08:30" splits into "08" and "30".
        if (TextUtils.isEmpty(guideTvStart.getText().toString()) || SAKIUtils.getLocalLanguage("FJFLNX").equals(guideTvStart.getText().toString())) {
            hourStr = "00";
            minuteStr = "00";
        } else {
            String[] split = guideTvStart.getText().toString().split(":");
            hourStr = split[0];
            minuteStr = split[1];
        }
        mStartDialog.setTime(hourStr, minuteStr);
        mStartDialog.setTimeListener(new GuideToWorkPickerDialog.OnTimePickListener() {
            @Override
            public void onClick(String hour, String minute) {
                guideTvStart.setText(hour + ":" + minute);
                guideTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));

                // The picked time becomes seconds, so "09" and "15" give 32400 + 900 = 33300.
                int start_hour_second = Integer.parseInt(hour) * 3600;
                int start_minute_second = Integer.parseInt(minute) * 60;

                int startTime = start_hour_second + start_minute_second;
                toWorkTime = String.valueOf(startTime);

                // This check runs only when an end time is set. A start that is not before the
                // end, or is 86400 seconds (24 hours) or more before it, is rejected by restoring
                // the FJFLNX text and clearing toWorkTime. With an end of 32400 (09:00), picking
                // 10:00 (36000) is rejected.
                if (!TextUtils.isEmpty(offWorkTime)) {
                    if (Integer.parseInt(toWorkTime) >= Integer.parseInt(offWorkTime)) {
                        guideTvStart.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                        guideTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                        toWorkTime = "";
                    }else if (Integer.parseInt(offWorkTime) -Integer.parseInt(toWorkTime)>=86400){
                        guideTvStart.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                        guideTvStart.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                        toWorkTime = "";
                    }
                }

            }
        });
        mStartDialog.show();
    }

    private GuideOffWorkPickerDialog mEndDialog;

    /**
     * 选择下班时间
     */
    private void initEndPicker() {
        mEndDialog = new GuideOffWorkPickerDialog(mContext);

        String hourStr;
        String minuteStr;
        if (TextUtils.isEmpty(guideTvEnd.getText().toString()) || SAKIUtils.getLocalLanguage("FJFLNX").equals(guideTvEnd.getText().toString())) {
            hourStr = "00";
            minuteStr = "00";
        } else {
            // When the shown end text carries the XWW7MH wording, that wording stays in the hour
            // part handed to setTime.
            String[] split = guideTvEnd.getText().toString().split(":");
            hourStr = split[0];
            minuteStr = split[1];
        }

        mEndDialog.setTime(hourStr, minuteStr);
        mEndDialog.setTimeListener(new GuideOffWorkPickerDialog.OnTimePickListener() {
            @Override
            public void onClick(String hour, String minute) {
                guideTvEnd.setText(hour + ":" + minute);
                guideTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));

                int end_hour_second = 0;
                // nextDay is the XWW7MH template with {time} removed. An hour containing it is
                // parsed from the text after the last JZNG0K string and has 24 added, so an hour
                // of 2 in that form gives (2 + 24) * 3600 = 93600.
                String nextDay = SAKIUtils.getLocalLanguage("XWW7MH").replace("{time}","");
                if (hour.contains(nextDay)){
                    int endHour = Integer.parseInt(hour.substring(hour.lastIndexOf(SAKIUtils.getLocalLanguage("JZNG0K")) + 1));
                     end_hour_second = (endHour + 24) * 3600;
                }else {
                     end_hour_second = Integer.parseInt(hour) * 3600;
                }

                int end_minute_second = Integer.parseInt(minute) * 60;
                int endTime = end_hour_second + end_minute_second;
                offWorkTime = String.valueOf(endTime);

                // The same rule applies from the other side. With a start of 28800 (08:00), an end
                // of 07:00 is cleared, and so is an end of 115200, the template wording with 08,
                // which is 24 hours later.
                if (!TextUtils.isEmpty(toWorkTime)) {
                    if (Integer.parseInt(toWorkTime) >= Integer.parseInt(offWorkTime)) {
                        guideTvEnd.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                        guideTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                        offWorkTime = "";
                    } else if (Integer.parseInt(offWorkTime)  -Integer.parseInt(toWorkTime)>=86400){
                            guideTvEnd.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                            guideTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                            offWorkTime = "";
                    }
                }
            }
        });
        mEndDialog.show();

    }
}
