/*
 * Edits four overtime settings: time counted before clock-in and after clock-out, and the minimum
 * and maximum duration. Values arrive in the GuideAttendanceEntity argument as strings of seconds.
 * They are shown as hour text built from a localized template with a {number} placeholder, and
 * each row opens a wheel picker over 49 half-hour options. The next button makes initSubmit read
 * the hour text back from the views, convert it to seconds and send it as JSON for companyId.
 * postSubscriber then posts a NotifyLeaveEvent and returns to GuideCompanyActivity.
 */
package com.mellevel.bipolite.fragment.guide;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.guide.GuideCompanyActivity;
import com.mellevel.bipolite.activity.guide.GuideOvertimeRuleActivity;
import com.mellevel.bipolite.entity.GuideOverRuleBody;
import com.mellevel.bipolite.event.NotifyLeaveEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.RegexUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.guide.GuideAttendanceEntity;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 加班规则
 */
public class GuideOvertimeRuleFragment extends BaseChildFragment {
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String COMPANY_ID = "company_id";
    private static final String GUIDE_ENTITY = "entity";
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.overtime_rule_tv_before_clock_in_time)
    TextView overtimeRuleTvBeforeClockInTime;
    @BindView(R.id.overtime_rule_ll_before)
    LinearLayout overtimeRuleLlBefore;
    @BindView(R.id.overtime_rule_tv_after_clock_out_time)
    TextView overtimeRuleTvAfterClockOutTime;
    @BindView(R.id.overtime_rule_ll_after)
    LinearLayout overtimeRuleLlAfter;
    @BindView(R.id.overtime_rule_tv_min_time)
    TextView overtimeRuleTvMinTime;
    @BindView(R.id.overtime_rule_ll_min)
    LinearLayout overtimeRuleLlMin;
    @BindView(R.id.overtime_rule_tv_max_time)
    TextView overtimeRuleTvMaxTime;
    @BindView(R.id.overtime_rule_ll_max)
    LinearLayout overtimeRuleLlMax;
    @BindView(R.id.guide_tv_next)
    TextView guideTvNext;
    @BindView(R.id.guide_tv_ot_rule)
    TextView guideTvOtRule;
    @BindView(R.id.guide_tv_before)
    TextView guideTvBefore;
    @BindView(R.id.guide_tv_after)
    TextView guideTvAfter;
    @BindView(R.id.guide_tv_min)
    TextView guideTvMin;
    @BindView(R.id.guide_tv_max)
    TextView guideTvMax;
    Unbinder unbinder;
    /**
     * Read from the arguments in onCreate. initData dereferences it, so the fragment must be
     * created through newInstance with a non-null entity whose four fields are empty or whole
     * numbers of seconds.
     */
    private GuideAttendanceEntity entity;
    /**
     * These are initial display strings only. initSubmit declares locals with the same names and
     * reads the TextViews, so picker changes reach the request through the views.
     */
    private String before,after,min,max;

    /**
     * Built in initHttpRequest during onCreateView and passed to every submit.
     */
    private PageDataSubscriberOnNext postSubscriber;
    private String companyId;


    private GuideOvertimeRuleActivity mContext;
    /**
     * Filled by initToolbar; entry i stands for i * 0.5 hours, and the picker's index maps
     * straight back into this list.
     */
    private List<String> timeList= new LinkedList<>();

    /**
     * companyId is later sent with the submit request; entity supplies the starting values.
     */
    public static GuideOvertimeRuleFragment newInstance(String companyId, GuideAttendanceEntity entity) {

        Bundle args = new Bundle();
        args.putString(COMPANY_ID, companyId);
        args.putSerializable(GUIDE_ENTITY, entity);
        GuideOvertimeRuleFragment fragment = new GuideOvertimeRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof BaseActivity){
            // The cast assumes the host is GuideOvertimeRuleActivity. mContext is used for
            // finishing, the pickers, navigation and the request.
            mContext = (GuideOvertimeRuleActivity)getActivity();
        }
        Bundle bundle = getArguments();
        if(bundle != null){
            companyId = bundle.getString(COMPANY_ID);
            entity = (GuideAttendanceEntity)bundle.getSerializable(GUIDE_ENTITY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_overtime_rule, container,false);
        // Binding comes first because the next three calls write to bound views. initToolbar also
        // rebuilds timeList, whose format initData's text must match for the pickers to preselect.
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        initData();
        initHttpRequest();
        return view;
    }

    private void initData() {
        // Used when a field is empty: the template with 0 in place of {number}, which is the same
        // text as timeList's first entry.
        String defaultZero = SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}","0");

        if(TextUtils.isEmpty(entity.getTimeCountTo())) {
            before = defaultZero;
        }else {
            // Integer.parseInt throws NumberFormatException on non-integer text such as "5400.0",
            // so the entity must hold whole seconds.
            before = initDoubleToString(Integer.parseInt(entity.getTimeCountTo()));
        }

        if(TextUtils.isEmpty(entity.getTimeCountOff())) {
            after = defaultZero;
        }else {
            after = initDoubleToString(Integer.parseInt(entity.getTimeCountOff()));
        }

        if(TextUtils.isEmpty(entity.getMinDuration())) {
            min = defaultZero;
        }else {
            min = initDoubleToString(Integer.parseInt(entity.getMinDuration()));
        }

        if(TextUtils.isEmpty(entity.getMaxDuration())) {
            max = defaultZero;
        }else {
            max = initDoubleToString(Integer.parseInt(entity.getMaxDuration()));
        }

        overtimeRuleTvBeforeClockInTime.setText(before);
        overtimeRuleTvAfterClockOutTime.setText(after);
        overtimeRuleTvMinTime.setText(min);
        overtimeRuleTvMaxTime.setText(max);
    }

    /**
     * Formats seconds as hours. 5400 gives 1.5, which has a fraction and prints as "1.5". 7200
     * gives 2.0, whose fraction is 0, so intValue prints "2" rather than "2.0". That is the same
     * form timeList uses, so initTimePicker can find the value by its text. A value like 1000
     * seconds gives 0.2777..., matches no entry, and the picker opens at index 0.
     */
    private String initDoubleToString(int initNumber) {
        String times = SAKIUtils.getLocalLanguage("9N7RNY");
        // The d suffix forces floating division; 5400/3600 in int arithmetic would give 1.
        double number = initNumber/3600d;
        double minus = number-Math.floor(number);
        if(minus==0){
            return times.replace("{number}",""+ new Double(number).intValue());
        }else {
            return times.replace("{number}",""+ number);
        }
    }

    private void initHttpRequest() {
        // Runs with the response body, which is not read; the event is posted before leaving the
        // screen.
        postSubscriber = new PageDataSubscriberOnNext<ResponseBody>(){
            @Override
            public void onNext(ResponseBody responseBody) {
                EventBus.getDefault().post(new NotifyLeaveEvent("guide"));
                Intent intent = new Intent();
                intent.setClass(mContext, GuideCompanyActivity.class);
                // CLEAR_TOP finishes the activities above an existing GuideCompanyActivity in the
                // task, this one included, instead of stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        };
    }

    private void initToolbar() {
        guideTvOtRule.setText(SAKIUtils.getLocalLanguage("FSIAPT"));
        guideTvBefore.setText(SAKIUtils.getLocalLanguage("1UQMI7"));
        guideTvAfter.setText(SAKIUtils.getLocalLanguage("F6GSWU"));
        guideTvMin.setText(SAKIUtils.getLocalLanguage("LJJ8XA"));
        guideTvMax.setText(SAKIUtils.getLocalLanguage("PCBJGO"));
        guideTvNext.setText(SAKIUtils.getLocalLanguage("S0J6B8"));
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        //half-hour options from 0 to 24
        String times = SAKIUtils.getLocalLanguage("9N7RNY");
        timeList.clear();
        for (int i = 0; i < 49; i++) {
            // Even i gives whole hours, cast to int so i = 4 prints "2" rather than "2.0"; odd i
            // keeps the half, so i = 3 prints "1.5".
            if (i % 2 == 0) {
                timeList.add(times.replace("{number}" , "" + (int) (i * 0.5)));
            } else {
                timeList.add(times.replace("{number}" ,""+ (i * 0.5)));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, but timeList and the value fields survive, which is why
        // initToolbar clears the list before refilling it.
        unbinder.unbind();
    }

    @Override
    public void onbackForward() {

    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel,R.id.overtime_rule_ll_before, R.id.overtime_rule_ll_after, R.id.overtime_rule_ll_min, R.id.overtime_rule_ll_max, R.id.guide_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // The back arrow finishes the host activity.
                mContext.finish();
                break;
            case R.id.overtime_rule_ll_before:
                // The current text is passed so the picker opens on the matching entry; the type
                // string decides which view receives the result.
                initTimePicker("before" ,overtimeRuleTvBeforeClockInTime.getText().toString());
                break;
            case R.id.overtime_rule_ll_after:
                initTimePicker("after", overtimeRuleTvAfterClockOutTime.getText().toString());
                break;
            case R.id.overtime_rule_ll_min:
                initTimePicker("min", overtimeRuleTvMinTime.getText().toString());
                break;
            case R.id.overtime_rule_ll_max:
                initTimePicker("max", overtimeRuleTvMaxTime.getText().toString());
                break;
            case R.id.guide_tv_next:
                initSubmit();
                break;
        }
    }

    private void initSubmit() {

        String befor = overtimeRuleTvBeforeClockInTime.getText().toString();
        String after = overtimeRuleTvAfterClockOutTime.getText().toString();
        String min = overtimeRuleTvMinTime.getText().toString();
        String max = overtimeRuleTvMaxTime.getText().toString();

        // Each text is turned back into hours and then seconds. If splitData yields "1.5",
        // string2Double gives 1.5 and 3600 * 1.5 = 5400.0, which is cast to 5400. Half-hour steps
        // are exact in double, so the cast loses nothing for picker values.
        long beforeTime =(long) (3600 * string2Double(splitData(befor)));
        long afterTime = (long) (3600 * string2Double(splitData(after)));
        long minTime = (long) (3600 * string2Double(splitData(min)));
        long maxTime = (long) (3600 * string2Double(splitData(max)));

        GuideOverRuleBody guideOverRuleBody = new GuideOverRuleBody();
        guideOverRuleBody.setTimeCountTo(beforeTime);
        guideOverRuleBody.setTimeCountOff(afterTime);
        guideOverRuleBody.setMinDuration(minTime);
        guideOverRuleBody.setMaxDuration(maxTime);

        Gson gson = new Gson();
        // Gson names the JSON fields after GuideOverRuleBody's fields.
        String jsonBody = gson.toJson(guideOverRuleBody);

        // The request goes out with companyId, and postSubscriber, wrapped together with the
        // activity, handles the response.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonBody);
        /*提交加班规则*/
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).putGuideAttendanceOvertime(new ServiceProgressSubscriber<>(postSubscriber, mContext),companyId,body);
    }

    public String splitData(String data) {
        // The result feeds string2Double; what counts as the number is decided by
        // RegexUtils.getDecimalNumber.
        return RegexUtils.getDecimalNumber(data);
    }
    /*string转换为double*/
    public double string2Double(String doubleNumber) {
        // Stays 0 when parsing fails, so unparsable text is sent as 0 seconds after the stack
        // trace is printed.
        double data = 0d;
        try {
            data = Double.parseDouble(doubleNumber);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return data;
    }

    private void initTimePicker(String type,String content) {

        // Defaults to index 0, the zero-hour entry, when content matches nothing. The loop does
        // not stop at a match, so the last equal entry wins.
        int select = 0;
        for (int i = 0; i < timeList.size(); i++) {
            String data = timeList.get(i);
            if(data.equals(content)){
                select = i;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, timeList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext , R.color.line_color), 40);
        picker.setSelectedIndex(select);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if ("before".equals(type)) {
                    overtimeRuleTvBeforeClockInTime.setText(timeList.get(index));
                } else if ("after".equals(type)) {
                    overtimeRuleTvAfterClockOutTime.setText(timeList.get(index));
                } else if ("min".equals(type)) {
                    overtimeRuleTvMinTime.setText(timeList.get(index));
                } else if ("max".equals(type)) {
                    overtimeRuleTvMaxTime.setText(timeList.get(index));
                }
            }
        });
        picker.show();
    }
}
