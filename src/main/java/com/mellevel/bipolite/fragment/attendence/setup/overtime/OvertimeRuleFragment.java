/*
 * Edits one overtime rule: a name, four durations (before clock-in, after clock-out, minimum,
 * maximum) and a list of compensation rows, then adds, updates or deletes it through
 * AttendenceDataHttpRequest. An item id in the arguments selects edit mode, which loads the rule
 * and fills the views; without one the screen adds a new rule. Durations are shown as strings
 * built from one localized template with a {number} placeholder, picked from a half-hour list, and
 * turned back into whole seconds on submit. The strings captured after setup form a baseline that
 * the back button compares against to decide whether to warn about unsaved edits. Each successful
 * write posts an OvertimeRuleEvent and closes the host activity.
 */
package com.mellevel.bipolite.fragment.attendence.setup.overtime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setup.overtime.OvertimeRuleActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.adapter.overtime.OvertimeCompensationConfigAdapter;
import com.mellevel.bipolite.event.OvertimeRuleEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.kotlin.view.OvertimeSettingActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.RegexUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.OverRuleBody;
import com.mellevel.data.entity.attendence.OvertimeRuleCompensationEntity;
import com.mellevel.data.entity.attendence.OvertimeRuleEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 加班规则编辑
 */

public class OvertimeRuleFragment extends BasicFragment {
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.overtime_rule_tv_title)
    TextView overtimeRuleTvTitle;
    @BindView(R.id.overtime_rule_et_name)
    EditText overtimeRuleEtName;
    @BindView(R.id.overtime_rule_ll_before)
    LinearLayout overtimeRuleLlBefore;
    @BindView(R.id.overtime_rule_ll_after)
    LinearLayout overtimeRuleLlAfter;
    @BindView(R.id.overtime_rule_ll_min)
    LinearLayout overtimeRuleLlMin;
    @BindView(R.id.overtime_rule_ll_max)
    LinearLayout overtimeRuleLlMax;
    @BindView(R.id.overtime_rule_tv_before_clock_in_time)
    TextView overtimeRuleTvBeforeClockInTime;
    @BindView(R.id.overtime_rule_tv_after_clock_out_time)
    TextView overtimeRuleTvAfterClockOutTime;
    @BindView(R.id.overtime_rule_tv_min_time)
    TextView overtimeRuleTvMinTime;
    @BindView(R.id.overtime_rule_tv_max_time)
    TextView overtimeRuleTvMaxTime;
    @BindView(R.id.overtime_rule_tv_delete)
    TextView overtimeRuleTvDelete;
    Unbinder unbinder;
    @BindView(R.id.content_rule_tv_title)
    TextView contentRuleTvTitle;
    @BindView(R.id.content_rule_tv_before)
    TextView contentRuleTvBefore;
    @BindView(R.id.content_rule_tv_after)
    TextView contentRuleTvAfter;
    @BindView(R.id.content_rule_tv_min)
    TextView contentRuleTvMin;
    @BindView(R.id.content_rule_tv_max)
    TextView contentRuleTvMax;
    @BindView(R.id.overtime_rule_compensation)
    TextView overtimeRuleCompensation;
    @BindView(R.id.rv_compensation)
    RecyclerView rvCompensation;

    private static final String ITEM_ID = "item_id";
    /**
     * Host activity, set in onCreate only when the host is a BaseActivity; it is then cast to
     * OvertimeRuleActivity, so hosting this fragment elsewhere either leaves it null or fails the
     * cast. Pickers, dialogs, requests and finish() all use it.
     */
    private OvertimeRuleActivity mContext;
    /**
     * title, before, after, min and max hold the baseline texts that the cancel button compares
     * with the current views; they are set from the empty views in add mode or from the loaded
     * rule in initData.
     */
    private String title;
    private String before;
    private String after;
    private String min;
    private String max;
    /**
     * Id of the rule being edited; null or empty means add mode, which hides the delete button and
     * makes the save button send "add" instead of "update".
     */
    private String overtime_setting_id;
    /**
     * Receives the loaded rule in edit mode and fills the form from it.
     */
    private PageDataSubscriberOnNext<OvertimeRuleEntity> ruleSubscriber;
    /**
     * Shared by add, update and delete: on success it broadcasts the change and closes the screen.
     */
    private PageDataSubscriberOnNext<Object> subscriber;
    private InputMethodManager imm;
    /**
     * The rule loaded from the server; only set in edit mode, and only read by initData right
     * after it is assigned.
     */
    private OvertimeRuleEntity data;
    /**
     * 49 duration labels from 0 to 24 hours in half-hour steps, shared by all four time pickers;
     * picker indexes map straight into this list.
     */
    private List<String> timeList = new LinkedList<>();
    //补偿方式配置
    private OvertimeCompensationConfigAdapter mCompensationAdapter;
    //补偿配置是否有改变
    private boolean isCompensationChanged;

    public OvertimeRuleFragment() {
    }

    /**
     * Stores the rule id under ITEM_ID; pass null or an empty string to open the screen for a new
     * rule.
     */
    public static OvertimeRuleFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString(ITEM_ID, param1);
        OvertimeRuleFragment fragment = new OvertimeRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resolves the host and reads the rule id before the view exists, so both are ready when
     * onCreateView starts the setup chain.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity)
            mContext = (OvertimeRuleActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            overtime_setting_id = bundle.getString(ITEM_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overtime_rule, container, false);
        // Binds the annotated views; they stay valid until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Order matters: the time list must exist before any picker opens, and the compensation
        // adapter must exist before initToolbar calls autoEnableToolbarRight, which asks the
        // adapter whether its fields are complete. initHttpRequest runs last because it either
        // reads the still-empty views as the add-mode baseline or starts a load whose result fills
        // views and adapter.
        initTimeList();
        initCompensationList();
        initToolbar();
        initHttpRequest();
        return view;
    }

    /**
     * Starts the compensation list with OvertimeRuleCompensationEntity.emptyList(); in edit mode
     * initData later replaces it with rows built from the loaded rule. Taps on a row's way or
     * value cell open the matching picker for that row and position.
     */
    private void initCompensationList() {
        rvCompensation.setLayoutManager(new LinearLayoutManager(mContext));
        rvCompensation.setHasFixedSize(false);
        List<OvertimeRuleCompensationEntity> data = OvertimeRuleCompensationEntity.emptyList();
        mCompensationAdapter = new OvertimeCompensationConfigAdapter(data);
        mCompensationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OvertimeRuleCompensationEntity item = mCompensationAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_way:
                        //选择补偿方式
                        showCompensationWayPicker(item, position);
                        break;
                    case R.id.ll_value:
                        //选择补偿值
                        showCompensationValuePicker(item, position);
                        break;
                }

            }
        });
        rvCompensation.setAdapter(mCompensationAdapter);
    }

    /**
     * Builds each label from the localized template by replacing {number}. Even i gives a whole
     * number so no ".0" appears: i=4 gives 0.5*4=2.0, cast to int, "2". Odd i keeps the fraction:
     * i=3 gives "1.5". The last entry, i=48, is 24 hours.
     */
    private void initTimeList() {
        String s = SAKIUtils.getLocalLanguage("9N7RNY");
        for (int i = 0; i < 49; i++) {
            if (i % 2 == 0) {
                timeList.add(s.replace("{number}", "" + (int) (0.5 * i)));
            } else {
                timeList.add(s.replace("{number}", "" + 0.5 * i));
            }
        }
    }

    /**
     * In edit mode the baseline is set only when the load returns, through initData; in add mode
     * it is taken from the views now, before the user can change anything.
     */
    private void initHttpRequest() {
        ruleSubscriber = new PageDataSubscriberOnNext<OvertimeRuleEntity>() {
            @Override
            public void onNext(OvertimeRuleEntity data) {
                OvertimeRuleFragment.this.data = data;
                initData();
            }
        };
        subscriber = new PageDataSubscriberOnNext<Object>() {
            @Override
            public void onNext(Object object) {
                EventBus.getDefault().post(new OvertimeRuleEvent());
                mContext.finish();
            }
        };
        // The ProgressSubscriber wrapper is given the activity as context while the request runs;
        // the response arrives in ruleSubscriber.onNext.
        if (!TextUtils.isEmpty(overtime_setting_id)) {
            AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getAttendanceOvertimeInfo(new ProgressSubscriber<>(ruleSubscriber, mContext), overtime_setting_id);
        } else {
            title = overtimeRuleEtName.getText().toString();
            before = overtimeRuleTvBeforeClockInTime.getText().toString();
            after = overtimeRuleTvAfterClockOutTime.getText().toString();
            min = overtimeRuleTvMinTime.getText().toString();
            max = overtimeRuleTvMaxTime.getText().toString();
        }
    }

    /**
     * Turns the stored second counts into the same label strings the pickers use, so
     * initTimePicker can find and preselect them. Each value of zero becomes the template with
     * "0"; other values go through initDoubleToString.
     */
    private void initData() {
        title = data.getName();
        overtimeRuleEtName.setText(data.getName());
        String s = SAKIUtils.getLocalLanguage("9N7RNY");

        if (data.getTime_count_to() == 0) {
            before = s.replace("{number}", "0");
        } else {
            before = initDoubleToString(data.getTime_count_to());
        }

        if (data.getTime_count_off() == 0) {
            after = s.replace("{number}", "0");
        } else {
            after = initDoubleToString(data.getTime_count_off());
        }

        if (data.getMin_duration() == 0) {
            min = s.replace("{number}", "0");
        } else {
            min = initDoubleToString(data.getMin_duration());
        }

        if (data.getMax_duration() == 0) {
            max = s.replace("{number}", "0");
        } else {
            max = initDoubleToString(data.getMax_duration());
        }

        // The baseline strings are written into the views, so right after loading the cancel check
        // sees no change.
        overtimeRuleTvBeforeClockInTime.setText(before);
        overtimeRuleTvAfterClockOutTime.setText(after);
        overtimeRuleTvMinTime.setText(min);
        overtimeRuleTvMaxTime.setText(max);

        //获取加班补偿规则
        mCompensationAdapter.setNewData(OvertimeRuleCompensationEntity.ruleToList(data));

        // Re-checks the save button now that the name, times and compensation rows are filled in.
        autoEnableToolbarRight();
    }

    /**
     * Converts seconds to hours and formats them like timeList: 7200 gives 2.0, whose fraction is
     * zero, so "2"; 5400 gives 1.5, so "1.5". A value that is not a half-hour step, such as 1000
     * seconds (about 0.2778 h), produces a label not found in timeList, so its picker opens at
     * index 0.
     */
    private String initDoubleToString(int time_count_to) {
        String s = SAKIUtils.getLocalLanguage("9N7RNY");
        double v = time_count_to / 3600.0;
        double floor = Math.floor(v);
        return v - floor == 0 ? s.replace("{number}", "" + new Double(v).intValue()) : s.replace("{number}", "" + v);
    }

    /**
     * Fills every static label and hint from localized keys and sets the delete button's
     * visibility by mode.
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("XR0RIV"));
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        overtimeRuleTvTitle.setText(SAKIUtils.getLocalLanguage("T0HC1T"));
        overtimeRuleTvDelete.setText(SAKIUtils.getLocalLanguage("YUSYOA"));
        overtimeRuleEtName.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        contentRuleTvTitle.setText(SAKIUtils.getLocalLanguage("1L3ATY"));
        contentRuleTvBefore.setText(SAKIUtils.getLocalLanguage("1UQMI7"));
        contentRuleTvAfter.setText(SAKIUtils.getLocalLanguage("F6GSWU"));
        contentRuleTvMin.setText(SAKIUtils.getLocalLanguage("LJJ8XA"));
        contentRuleTvMax.setText(SAKIUtils.getLocalLanguage("PCBJGO"));
        overtimeRuleCompensation.setText(SAKIUtils.getLocalLanguage("RX0R95"));
        if (TextUtils.isEmpty(overtime_setting_id)) {
            overtimeRuleTvDelete.setVisibility(View.GONE);
        } else {
            overtimeRuleTvDelete.setVisibility(View.VISIBLE);
        }
        // In add mode the name is still empty here, so this call leaves the save button disabled.
        autoEnableToolbarRight();
    }

    /**
     * Unbinding releases the views bound in onCreateView; view fields must not be touched after
     * this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler for the toolbar buttons, the four duration rows, the compensation header and the
     * delete button, dispatched by view id.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.overtime_rule_ll_before, R.id.overtime_rule_ll_min, R.id.overtime_rule_compensation, R.id.overtime_rule_ll_after, R.id.overtime_rule_ll_max, R.id.overtime_rule_tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(overtimeRuleEtName.getWindowToken(), 0);
                }
                // Leaves at once only when all five texts still equal the baseline and no
                // compensation picker has been used; otherwise asks for confirmation. Compensation
                // rows changed and then changed back still count as changed, since the flag is
                // never reset.
                if (title.equals(overtimeRuleEtName.getText().toString()) &&
                        before.equals(overtimeRuleTvBeforeClockInTime.getText().toString()) &&
                        after.equals(overtimeRuleTvAfterClockOutTime.getText().toString()) &&
                        min.equals(overtimeRuleTvMinTime.getText().toString()) &&
                        max.equals(overtimeRuleTvMaxTime.getText().toString()) && !isCompensationChanged) {
                    mContext.finish();
                } else {
                    initDialog();
                }
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(overtimeRuleEtName.getWindowToken(), 0);
                }
                // The save button is only enabled by autoEnableToolbarRight; the mode is chosen by
                // whether a rule id was passed in.
                if (TextUtils.isEmpty(overtime_setting_id)) {    //添加
                    submit("add");
                } else {    //修改
                    submit("update");
                }
                break;
            case R.id.overtime_rule_ll_before:
                initTimePicker("before", overtimeRuleTvBeforeClockInTime.getText().toString());
                break;
            case R.id.overtime_rule_ll_after:
                initTimePicker("after", overtimeRuleTvAfterClockOutTime.getText().toString());
                break;
            case R.id.overtime_rule_compensation:
                //进入补偿方式页面设置
                Intent intent = new Intent(mContext, OvertimeSettingActivity.class);
                // Starts the compensation settings screen without waiting for a result, so nothing
                // from it flows back into this form.
                startActivity(intent);
                break;
            case R.id.overtime_rule_ll_min:
                initTimePicker("min", overtimeRuleTvMinTime.getText().toString());
                break;
            case R.id.overtime_rule_ll_max:
                initTimePicker("max", overtimeRuleTvMaxTime.getText().toString());
                break;
            case R.id.overtime_rule_tv_delete:
                initDeleteDialog();
                break;
        }
    }

    /**
     * Non-cancelable "unsaved changes" dialog: confirm dismisses it and closes the activity
     * without saving, cancel only dismisses it and keeps the edits.
     */
    private void initDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_unsave, null, false);
        final DialogPlus dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0)                    //设置布局边距
                .create();
        TextView confirmView = (TextView) view.findViewById(R.id.dialog_edit_unsave_confirm);
        TextView cancelView = (TextView) view.findViewById(R.id.dialog_edit_unsave_cancel);
        // Dismissing before finish() keeps the dialog from outliving the activity window it
        // belongs to.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                mContext.finish();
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

    /**
     * type selects which of the four views receives the pick; timeString is that view's current
     * text, used to preselect the wheel.
     */
    private void initTimePicker(final String type, String timeString) {
        int index = 0;
        // Linear match against the labels; with no match, for example an empty view in add mode or
        // an off-grid loaded value, the wheel starts at index 0 ("0" hours).
        for (int i = 0; i < timeList.size(); i++) {
            String temp = timeList.get(i);
            if (temp.equals(timeString)) index = i;
        }
        OptionPicker picker = new OptionPicker(mContext, timeList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The picked index maps back into timeList, so the view gets exactly a timeList
                // label and later re-opens at the same position.
                if ("before".equals(type)) {
                    overtimeRuleTvBeforeClockInTime.setText(timeList.get(index));
                } else if ("after".equals(type)) {
                    overtimeRuleTvAfterClockOutTime.setText(timeList.get(index));
                } else if ("min".equals(type)) {
                    overtimeRuleTvMinTime.setText(timeList.get(index));
                } else if ("max".equals(type)) {
                    overtimeRuleTvMaxTime.setText(timeList.get(index));
                }
                // A pick can fill the last empty time field, so the save button is re-evaluated
                // after each one.
                autoEnableToolbarRight();
            }
        });
        picker.show();
    }

    /**
     * Save is enabled only when the name and all four time texts are non-empty and the adapter
     * reports its compensation fields as complete; otherwise it is greyed and disabled. Call it
     * after any change to these inputs.
     */
    private void autoEnableToolbarRight() {
        String name = overtimeRuleEtName.getText().toString();
        String timeBefore = overtimeRuleTvBeforeClockInTime.getText().toString();
        String timeAfter = overtimeRuleTvAfterClockOutTime.getText().toString();
        String overTimeMin = overtimeRuleTvMinTime.getText().toString();
        String overTimeMax = overtimeRuleTvMaxTime.getText().toString();
        if (!TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(timeBefore)
                && !TextUtils.isEmpty(timeAfter)
                && !TextUtils.isEmpty(overTimeMin)
                && !TextUtils.isEmpty(overTimeMax)
                && mCompensationAdapter.isFieldOk()) {
            toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_approval_unapproval));
            toolbarRightTitle.setEnabled(true);
        } else {
            toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_schedule_time));
            toolbarRightTitle.setEnabled(false);
        }
    }

    /**
     * Offers the four compensation way codes, each shown through the adapter's display text, and
     * writes the chosen code into the row's entity in place.
     */
    private void showCompensationWayPicker(final OvertimeRuleCompensationEntity item, final int layoutPosition) {
        final List<String> options = Arrays.asList("NOTHING", "REST", "PAY", "CUSTOMIZATION");
        // A row whose way is unset or not one of the four codes opens at the first option.
        int index = options.indexOf(item.getCompensationWay());
        if (index < 0) index = 0;
        ArrayList<String> optionList = new ArrayList<>();
        for (String option : options) {
            optionList.add(mCompensationAdapter.getWayDisplay(option));
        }
        OptionPicker picker = new OptionPicker(mContext, optionList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item1) {
                String selectValue = options.get(index);
                item.setCompensationWay(selectValue);
                // A new way resets the row's value to "NOTHING", so an old value chosen for
                // another way is not kept; the value picker then opens at its first option,
                // because "NOTHING" is not in its list.
                item.setCompensation("NOTHING");
                isCompensationChanged = true;
                // The entity was changed in place, so only this row needs to be redrawn.
                mCompensationAdapter.notifyItemChanged(layoutPosition);
                autoEnableToolbarRight();
            }
        });
        picker.show();
    }

    /**
     * Same flow as the way picker, with five value codes; it changes only the row's value and
     * leaves its way as it is.
     */
    private void showCompensationValuePicker(final OvertimeRuleCompensationEntity item, final int layoutPosition) {
        final List<String> options = Arrays.asList(
                "ONEHOURREST",
                "ONEHOUROVERTIMETWOHOURREST",
                "ONEHOUROVERTIMETHREEHOURREST",
                "TWOHOURREST",
                "THREEHOURREST");
        int index = options.indexOf(item.getCompensation());
        if (index < 0) index = 0;
        ArrayList<String> optionList = new ArrayList<>();
        for (String option : options) {
            optionList.add(mCompensationAdapter.getValueDisplay(option));
        }
        OptionPicker picker = new OptionPicker(mContext, optionList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String itemstr) {
                String selectValue = options.get(index);
                item.setCompensation(selectValue);
                isCompensationChanged = true;
                mCompensationAdapter.notifyItemChanged(layoutPosition);
                autoEnableToolbarRight();
            }
        });
        picker.show();
    }

    /**
     * Delete confirmation dialog that can be dismissed by tapping outside it. Note which button
     * does what: the view with id dialog_delete_group_cancel sends the delete request, while
     * dialog_delete_group_confirm only dismisses.
     */
    private void initDeleteDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_attendence_group, null, false);
        final DialogPlus dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0)                    //设置布局边距
                .create();
        TextView confirmView = (TextView) view.findViewById(R.id.dialog_delete_group_confirm);
        TextView cancelView = (TextView) view.findViewById(R.id.dialog_delete_group_cancel);
        cancelView.setText(SAKIUtils.getLocalLanguage("H2R806"));
        confirmView.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                // Deletion uses the shared subscriber, so success posts OvertimeRuleEvent and
                // finishes the activity just as a save does.
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).deleteAttendanceOvertimeGroup(new ProgressSubscriber<>(subscriber, mContext), overtime_setting_id);
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
    }

    /**
     * Builds an OverRuleBody from the current views and compensation rows, serializes it with Gson
     * and sends it as a JSON request; type must be "add" or "update", and any other value sends
     * nothing.
     */
    private void submit(String type) {
        // Company id is read from the app cache under "company_id" and sent as the body's
        // organization id.
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        String ruleName = overtimeRuleEtName.getText().toString();
        String clock_in = overtimeRuleTvBeforeClockInTime.getText().toString();
        String clock_out = overtimeRuleTvAfterClockOutTime.getText().toString();
        String clock_min = overtimeRuleTvMinTime.getText().toString();
        String clock_max = overtimeRuleTvMaxTime.getText().toString();
        // Each label is reduced to its numeric part and turned from hours into seconds, truncated
        // to a long: "1.5" gives 1.5*3600=5400. Text that cannot be parsed counts as 0 seconds.
        long clockIn = (long) (3600 * string2Double(splitData(clock_in)));
        long clockOut = (long) (3600 * string2Double(splitData(clock_out)));
        long clockMin = (long) (3600 * string2Double(splitData(clock_min)));
        long clockMax = (long) (3600 * string2Double(splitData(clock_max)));
        OverRuleBody body = new OverRuleBody();
        body.setCo_org_id(companyId);
        // Only an update carries the rule id; an add leaves it unset.
        if (!TextUtils.isEmpty(overtime_setting_id)) {
            body.setOvertime_id(overtime_setting_id);
        }
        body.setName(ruleName);
        body.setTime_count_to(clockIn);
        body.setTime_count_off(clockOut);
        body.setMin_duration(clockMin);
        body.setMax_duration(clockMax);
        // Copies the edited compensation rows from the adapter into the body before serializing.
        OvertimeRuleCompensationEntity.fillListToRule(body, mCompensationAdapter.getData());
        Gson gson = new Gson();
        String json = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        if ("add".equals(type)) {
            AttendenceDataHttpRequest.getInstance(MyApp.getApp()).addAttendanceOvertimeGroup(new ProgressSubscriber<>(subscriber, mContext), requestBody);
        } else if ("update".equals(type)) {
            AttendenceDataHttpRequest.getInstance(MyApp.getApp()).updateAttendanceOvertimeGroup(new ProgressSubscriber<>(subscriber, mContext), overtime_setting_id, requestBody);
        }
    }

    /**
     * Hands the label text to RegexUtils.getDecimalNumber so the localized template text around
     * the number can be stripped before parsing.
     */
    public String splitData(String string) {
        return RegexUtils.getDecimalNumber(string);
    }

    /**
     * Parses a decimal string; a NumberFormatException is logged and the result falls back to 0.
     */
    public double string2Double(String str) {
        double num = 0;
        try {
            num = Double.parseDouble(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return num;
    }
}
