/*
 * Runs a form for ending one employee's employment. The employee is chosen in OrganizationActivity
 * and comes back as an EmployeeEvent. The last working day comes from a wheel date picker. The
 * reason comes from a localized option list, or from free text returned as a ReasonEvent. The
 * choices are kept in employeeId, lastDate and reason. Each pick reruns initSubmitBtnClick, which
 * enables submit only when the shown texts are filled. Submit asks for confirmation, then sends
 * reason and date as JSON through AmendDataHttpRequest.putResign; success opens
 * HrTransationResultActivity and finishes the host. EventBus registration runs from onCreateView
 * to onDestroy.
 */
package com.mellevel.bipolite.fragment.quick_in.dismiss;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setup.overtime.OvertimeReasonActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.organization.OrganizationActivity;
import com.mellevel.bipolite.activity.quick_in.HrTransationDismissActivity;
import com.mellevel.bipolite.activity.quick_in.HrTransationResultActivity;
import com.mellevel.bipolite.event.EmployeeEvent;
import com.mellevel.bipolite.event.ReasonEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.ConvertUtils;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.DatePicker;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Child fragment of HrTransationDismissActivity; the host activity is used for launching screens,
 * resolving colours and being finished once the flow ends.
 */
public class HrTransationDismissFragment extends BaseChildFragment {

    /**
     * Assigned in onCreate only when the host is a BaseActivity, otherwise left null; several
     * handlers and dialogs test it before touching views or colours.
     */
    private HrTransationDismissActivity mContext;
    @BindView(R.id.dismiss_ll_date)
    LinearLayout dismissLlDate;
    @BindView(R.id.dismiss_ll_reason)
    LinearLayout dismissLlReason;
    @BindView(R.id.dismiss_ll_apartment)
    LinearLayout dismissLlApartment;
    /**
     * Replaced with a fresh subscriber on every submit, so only the latest request's onNext opens
     * the result screen.
     */
    private PageDataSubscriberOnNext<String> subscriber;

    @BindView(R.id.tv_dismiss_employee)
    TextView tvDismissEmployee;
    @BindView(R.id.tv_end_work_day)
    TextView tvEndWorkDay;
    @BindView(R.id.tv_dissmiss_reason)
    TextView tvDissmissReason;

    @BindView(R.id.dismiss_tv_title)
    TextView dismissTvTitle;
    @BindView(R.id.dismiss_tv_employee)
    TextView dismissTvEmployee;
    @BindView(R.id.dismiss_tv_last_date)
    TextView dismissTvLastDate;
    @BindView(R.id.dismiss_tv_reason)
    TextView dismissTvReason;
    @BindView(R.id.dismiss_tv_submit)
    TextView dismissTvSubmit;

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.other_line)
    View otherLine;
    @BindView(R.id.dissmiss_other_reason)
    TextView dissmissOthertReason;

    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout llLayout;

    Unbinder unbinder;

    /**
     * Filled by initReson in a fixed order; the last entry (key MGTP9P) is the one that reveals
     * the free-text reason row.
     */
    List<String> reasonList = new ArrayList<>();
    /**
     * Set only from a non-admin EmployeeEvent and passed to putResign beside the JSON body.
     */
    private String employeeId;
    /**
     * Holds either the picked list item or the free text from the other-reason screen, whichever
     * was set last.
     */
    private String reason;
    /**
     * Milliseconds for midnight of the picked day; 0 means no date was picked, which the
     * back-button check relies on.
     */
    private long lastDate;

    //创建fragment
    public static HrTransationDismissFragment newInstance() {
        //setArguments
        Bundle args = new Bundle();
        // Arguments are an empty bundle; the form starts blank and takes all its state from later
        // picks and events.
        HrTransationDismissFragment fragment = new HrTransationDismissFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //用来初始化
        super.onCreate(savedInstanceState);
        // The check is against BaseActivity while the cast is to HrTransationDismissActivity, so
        // the host is expected to be that activity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (HrTransationDismissActivity) getActivity();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //用来填充布局
        View view = inflater.inflate(R.layout.fragment_hr_transation_dismiss, container, false);
        // Binding must happen before initView, which dereferences the bound views; the unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered guard matters because registration happens per view creation but
        // unregistration only in onDestroy, and EventBus throws on a second register of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Clearing first keeps a recreated view from appending a second copy of the nine reasons.
        reasonList.clear();
        initReson();
        initView();
        return view;
    }

    /**
     * Nine localized labels whose list index is the picker position; the final one doubles as the
     * marker for a typed reason in initReasonDialog and initSubmitBtnClick.
     */
    private void initReson() {
        reasonList.add(SAKIUtils.getLocalLanguage("GM8ZEK"));
        reasonList.add(SAKIUtils.getLocalLanguage("L7G13P"));
        reasonList.add(SAKIUtils.getLocalLanguage("2F4I0R"));
        reasonList.add(SAKIUtils.getLocalLanguage("TJQT39"));
        reasonList.add(SAKIUtils.getLocalLanguage("T2VB37"));
        reasonList.add(SAKIUtils.getLocalLanguage("AVI9Z0"));
        reasonList.add(SAKIUtils.getLocalLanguage("HT6RIY"));
        reasonList.add(SAKIUtils.getLocalLanguage("8DUSK2"));
        reasonList.add(SAKIUtils.getLocalLanguage("MGTP9P"));
    }

    /**
     * Only sets the localized captions; the submit button's starting look and enabled state come
     * from the layout until initSubmitBtnClick first runs.
     */
    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        dismissTvTitle.setText(SAKIUtils.getLocalLanguage("21K9KL"));
        tvDismissEmployee.setText(SAKIUtils.getLocalLanguage("DB4B7N"));
        tvEndWorkDay.setText(SAKIUtils.getLocalLanguage("M0I7O6"));
        tvDissmissReason.setText(SAKIUtils.getLocalLanguage("JUXUIM"));
        dismissTvSubmit.setText(SAKIUtils.getLocalLanguage("W9HC89"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.dismiss_tv_employee, R.id.dismiss_tv_last_date,
            R.id.dismiss_tv_reason, R.id.dismiss_tv_submit,R.id.dissmiss_other_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // Leaves at once only when nothing was chosen: no employee id, no reason and
                // lastDate still 0. Picking just a date makes lastDate non-zero, so the
                // unsaved-changes dialog appears instead.
                if (TextUtils.isEmpty(employeeId) && TextUtils.isEmpty(reason) && lastDate == 0) {
                    mContext.finish();
                } else {
                    initDialog();
                }
                break;
            case R.id.dismiss_tv_employee:
                // OrganizationActivity gets type "dismiss"; its choice comes back asynchronously
                // as an EmployeeEvent to choosePerson, not through onActivityResult.
                Intent intent = new Intent();
                intent.setClass(mContext, OrganizationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "dismiss");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.dismiss_tv_last_date:
                initDatePicker();
                break;
            case R.id.dismiss_tv_reason:
                initReasonDialog();
                break;
            case R.id.dismiss_tv_submit:
                initSubmitDialog();
                break;
            case R.id.dissmiss_other_reason:
                // The current free text is passed so editing resumes from it; the edited text
                // returns as a ReasonEvent of type "dismiss" handled by otherReslut.
                Intent other = new Intent(mContext, OvertimeReasonActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "dismiss");
                bundle1.putString("reason", dissmissOthertReason.getText().toString());
                other.putExtras(bundle1);
                startActivity(other);
                break;
        }
    }

    /**
     * Unsaved-changes prompt: confirm dismisses and finishes the host, discarding all picks;
     * cancel only closes the dialog and keeps the form.
     */
    private void initDialog() {
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_edit_unsave, null, false);
        final DialogPlus dialogPlus = DialogPlus.newDialog(_mActivity)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(true).setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0).create();
        TextView change = (TextView) view.findViewById(R.id.dialog_edit_unsave_confirm);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_edit_unsave_cancel);
        TextView dismiss = (TextView) view.findViewById(R.id.dialog_tv_tips_one);
        dismiss.setText(SAKIUtils.getLocalLanguage("3A94SZ"));
        change.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                mContext.finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
    }

    /**
     * Does nothing when there is no host. Touches outside do not close it, so the user must press
     * confirm or cancel; only confirm reaches submit.
     */
    private void initSubmitDialog() {
        if (mContext != null) {
            final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_xcx);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            TextView tips = (TextView) dialog.findViewById(R.id.dialog_setting_tv_tips);
            TextView confirm = (TextView) dialog.findViewById(R.id.dialog_setting_tv_confirm);
            TextView cancel = (TextView) dialog.findViewById(R.id.dialog_setting_tv_cancel);
            cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
            confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
            tips.setText(SAKIUtils.getLocalLanguage("TX8IF9"));
            //取消
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            //确定
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    submit();
                }
            });
        }
    }

    /**
     * Sends resignReason as text and lastWorkingDate as epoch milliseconds, with employeeId passed
     * separately. ProgressSubscriber wraps the subscriber with the host, and onNext ignores the
     * returned string and only opens the result screen.
     */
    private void submit() {
        subscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String s) {
                startResult();
            }
        };

        JSONObject jsonBodyObj = new JSONObject();
        try {
            jsonBodyObj.put("resignReason", reason);
            jsonBodyObj.put("lastWorkingDate", lastDate);

            // The body is the fastjson object's serialized text, sent with an application/json
            // media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBodyObj.toString());
            AmendDataHttpRequest.getInstance(MyApp.getApp()).putResign(
                    new ProgressSubscriber<>(subscriber, mContext), employeeId, body);
        } catch (Exception e) {
            // An exception while building or sending is only printed; the form stays open with its
            // selections.
            e.printStackTrace();
        }
    }

    /**
     * Passes the displayed employee name and the displayed year/month/day text rather than
     * employeeId and lastDate. Finishing the host afterwards keeps back navigation from returning
     * to the submitted form.
     */
    private void startResult() {
        if (mContext != null) {
            Intent intent = new Intent(mContext, HrTransationResultActivity.class);
            intent.putExtra("employeeName", dismissTvEmployee.getText().toString());
            intent.putExtra("lastData", dismissTvLastDate.getText().toString());
            intent.putExtra("reason", reason);
            startActivity(intent);
            mContext.finish();
        }
    }

    /**
     * MAIN thread mode is needed because the handler changes views. An admin pick only raises the
     * alert and leaves employeeId as it was; any other pick stores the id, shows the name and
     * rechecks the submit button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choosePerson(EmployeeEvent employeeEvent) {
        try {
            if (employeeEvent.isIs_admin()) {
                showAlert();
            } else {
                if (mContext != null && dismissTvEmployee != null) {
                    employeeId = employeeEvent.getId();
                    dismissTvEmployee.setText(employeeEvent.getName());
                    dismissTvEmployee.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                    initSubmitBtnClick();
                }
            }
        } catch (Exception e) {
            // Any exception inside the handler is logged under the tag "dismiss" instead of
            // propagating to the EventBus poster.
            Log.e("dismiss" , e.getMessage());
        }
    }

    /**
     * 接收其他理由
     * @param event
     */
    @Subscribe
    public void otherReslut(ReasonEvent event){
        // ReasonEvent is compared on type so that only events of type "dismiss" change this form.
        if (event.getType().equals("dismiss")){
            this.reason = event.getReason();
            // The field is assigned before this check, so a null reason clears it while the row's
            // text and colour stay as they were.
            if (this.reason != null){
                dissmissOthertReason.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                dissmissOthertReason.setText(reason);
                initSubmitBtnClick();
            }
        }
    }

    /**
     * 选择人为Admin时弹框提示
     */
    private void showAlert() {
        // Alert sized to 75 percent of the display width; for a 1080-pixel-wide screen
        // params.width becomes 810. Confirm blanks the employee text and disables submit.
        if (mContext != null) {
            final Dialog dialog = new Dialog(getActivity(), R.style.customDialog);
            dialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert, null));
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            params.width = (int) (dm.widthPixels * 0.75f);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            dialog.show();
            TextView tips = (TextView) dialog.findViewById(R.id.dialog_setting_tv_tips);
            tips.setText(SAKIUtils.getLocalLanguage("HUEAC7"));
            TextView confirm = (TextView) dialog.findViewById(R.id.dialog_setting_tv_confirm);
            confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (dismissTvEmployee != null) {
                        dismissTvEmployee.setText("");
                        disableSubmit();
                    }
                }
            });
        }
    }

    /**
     * Years range from 1950 to 2100 and the wheels start on today. Calendar.MONTH is zero-based,
     * hence the +1 before setSelectedItem.
     */
    private void initDatePicker() {
        final DatePicker picker = new DatePicker(mContext);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mContext, 10));
        picker.setRangeEnd(2100, 1, 1);
        picker.setRangeStart(1950, 1, 1);
        Calendar calendar = Calendar.getInstance();
        picker.setResetWhileWheel(false);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (dismissTvLastDate != null && mContext != null) {
                    // Shown with slashes for the user, while a dash-separated midnight string is
                    // what TimeUtils.string2Milliseconds parses into lastDate.
                    dismissTvLastDate.setText(year + "/" + month + "/" + day);
                    String time = year + "-" + month + "-" + day + " 00:00:00";
                    lastDate = TimeUtils.string2Milliseconds(time);
                    dismissTvLastDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                }
                // Runs even when the view or host is gone; the picked date is only stored when
                // both exist.
                initSubmitBtnClick();
            }
        });
        // Each wheel callback rebuilds the title from the wheel that moved plus the picker's
        // current values for the other two, so the title follows the selection while scrolling.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }


    /**
     * Starts on the last list entry equal to the current reason label; when the label matches
     * none, such as before any pick, it starts at index 0.
     */
    private void initReasonDialog() {
        if (reasonList == null || reasonList.size() == 0) {
            return;
        }
        int defaultPosition = 0;
        for (int i = 0; i < reasonList.size(); i++) {
            if (reasonList.get(i).equals(dismissTvReason.getText().toString())) {
                defaultPosition = i;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, reasonList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        // Non-cyclic wheel with a shadow tinted by line_color at alpha 40; the picker fills the
        // height of its window.
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setSelectedIndex(defaultPosition);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if (dismissTvReason != null && mContext != null) {
                    dismissTvReason.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                    dismissTvReason.setText(item);
                    // Choosing the final list entry shows the free-text row and takes its current
                    // text as the reason. Any other item hides the row and becomes the reason
                    // directly.
                    if (item.equals(SAKIUtils.getLocalLanguage("MGTP9P"))){
                        llOther.setVisibility(View.VISIBLE);
                        otherLine.setVisibility(View.VISIBLE);
                        reason = dissmissOthertReason.getText().toString();
                    }else {
                        llOther.setVisibility(View.GONE);
                        otherLine.setVisibility(View.GONE);
                        reason = item;
                    }
                    initSubmitBtnClick();
                }
            }
        });
        picker.show();
    }


    /**
     * 当人员和日期和原因都选择时才高亮显示
     */
    private void initSubmitBtnClick() {
        // Checks the visible texts rather than employeeId, lastDate or reason. Each text counts as
        // filled only when it is non-empty and differs from the localized FJFLNX string. The local
        // reason shadows the field.
        String employee = dismissTvEmployee.getText().toString();
        String date = dismissTvLastDate.getText().toString();
        String reason = dismissTvReason.getText().toString();
        String otherReason = dissmissOthertReason.getText().toString();
        if (!TextUtils.isEmpty(employee) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(employee) &&
                !TextUtils.isEmpty(date) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(date) &&
                !TextUtils.isEmpty(reason) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(reason)) {
            // When the picked label is the final list entry, the free-text row must also be filled
            // by the same rule; otherwise submit stays disabled.
            if (reason.equals(SAKIUtils.getLocalLanguage("MGTP9P"))) {
                if (!TextUtils.isEmpty(otherReason) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(otherReason)) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
            } else {
                enableSubmit();
            }
        } else {
            disableSubmit();
        }
    }

    /**
     * Reached only from initSubmitBtnClick once every required text is filled; it needs a non-null
     * host to resolve the drawable and colour.
     */
    private void enableSubmit() {
        // Enabled state and its colours change together; disableSubmit below is the exact reverse.
        dismissTvSubmit.setEnabled(true);
        dismissTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_login));
        dismissTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Called by initSubmitBtnClick when something is missing and by the admin alert after it
     * blanks the employee text.
     */
    private void disableSubmit() {
        dismissTvSubmit.setEnabled(false);
        dismissTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
        dismissTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
    }

}
