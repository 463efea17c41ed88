/*
 * Screen for creating an attendance group: the user enters a name, picks one of two group types
 * from a wheel picker, optionally picks a leader, then submits. Labels are filled through
 * SAKIUtils.getLocalLanguage lookups by key. The leader arrives asynchronously as an EmployeeEvent
 * after OrganizationActivity is opened. Server outcomes come back both through the subscriber
 * built in initHttpRequest and through EventBus events that open dialogs. The selected type code
 * and leader id are shared between the handlers, and submit reads them to build the JSON body.
 * Views, the keyboard manager and the subscriber are all set up in onCreateView, and every handler
 * assumes that call has already run.
 */
package com.mellevel.bipolite.fragment.attendence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setting.AddAttendenceActivity;
import com.mellevel.bipolite.activity.attendance.setting.AttendenceSettingActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.organization.OrganizationActivity;
import com.mellevel.bipolite.event.AttendanceNameDuplicatedEvent;
import com.mellevel.bipolite.event.AttendanceSettingEvent;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.EmployeeEvent;
import com.mellevel.bipolite.event.NotifyEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.AppUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.AddAttendanceEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAttendenceFragment extends BasicFragment {
    Unbinder unbinder;
    @BindView(R.id.attendence_tv_name_title)
    TextView attendenceTvNameTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.attendence_tv_name)
    SuperEditTexit attendenceTvName;
    @BindView(R.id.attendence_tv_leader_title)
    TextView attendenceTvLeaderTitle;
    @BindView(R.id.attendence_tv_leader)
    TextView attendenceTvLeader;
    @BindView(R.id.attendence_tv_type_title)
    TextView attendenceTvTypeTitle;
    @BindView(R.id.attendence_tv_type)
    TextView attendenceTvType;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.attendance_iv_avatar)
    ImageView attendanceIvAvatar;
    @BindView(R.id.attendance_iv_delete)
    ImageView attendanceIvDelete;
    @BindView(R.id.attendance_dismiss_tag)
    TextView attendanceDismissTag;
    /**
     * Host activity, assigned in onCreate only when the activity is a BaseActivity, and cast to
     * AddAttendenceActivity; all toasts, dialogs and navigation go through it.
     */
    private AddAttendenceActivity mContext;
    private PageDataSubscriberOnNext<AddAttendanceEntity> subscriber;
    /**
     * Last successful create response; only its group id is read, to build the intent for the
     * settings screen.
     */
    private AddAttendanceEntity data;
    /**
     * Display labels for the picker, and their position matters: index 0 maps to FIXED and any
     * other index maps to SCHEDULING in initChooseTypeDialog.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Type code sent to the server; it starts as FIXED to match the default label that initToolbar
     * shows.
     */
    private String type = "FIXED";
    /**
     * Leader employee id taken from an EmployeeEvent. It is null until a leader is chosen and
     * becomes an empty string after the delete icon is tapped; in both cases submit leaves it out
     * of the request.
     */
    private String attendanceGroupLeader;
    /**
     * Fetched in onCreateView and used to hide the keyboard before leaving or submitting.
     */
    InputMethodManager imm;

    /**
     * 创建Fragment实例
     */
    public static AddAttendenceFragment newInstance() {
        // An arguments bundle is attached but left empty; nothing is read from it.
        AddAttendenceFragment fragment = new AddAttendenceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        if (getActivity() instanceof BaseActivity)
            mContext = (AddAttendenceActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_attendence, container, false);
        // Binding must come before initToolbar, which writes to the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its views are bound; EventBus throws if the same object is registered twice
        // without unregistering.
        EventBus.getDefault().register(this);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        initToolbar();
        // submit reuses the subscriber built here for every request, so it must exist before the
        // first tap on the right toolbar title.
        initHttpRequest();

        return rootView;
    }

    private void initHttpRequest() {
        // Only success is handled in this subscriber; on success it hands the new group over to
        // the settings screen.
        subscriber = new PageDataSubscriberOnNext<AddAttendanceEntity>() {
            @Override
            public void onNext(AddAttendanceEntity t) {
                data = t;
                // Lets other EventBus subscribers know a group was added, before this screen
                // closes.
                EventBus.getDefault().post(new NotifyEvent());
                Intent intent = new Intent();
                intent.setClass(mContext, AttendenceSettingActivity.class);
                Bundle bundle = new Bundle();
                // The new group's id is the only value passed to the settings screen, under the
                // key groupId.
                bundle.putString("groupId", data.getAttendancegroup_id());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                // Finishing the host removes this creation screen, so going back from the settings
                // screen does not land on it again.
                mContext.finish();
            }
        };
    }

    /**
     * Besides setting labels, this resets form state: the name field gets its filters, and type
     * and typeList return to the FIXED default so the shown type text and the type code agree.
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("MREL83"));
        attendenceTvNameTitle.setText(SAKIUtils.getLocalLanguage("JA6VQA"));
        attendenceTvName.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        attendenceTvTypeTitle.setText(SAKIUtils.getLocalLanguage("IDS2S9"));
        attendenceTvType.setText(SAKIUtils.getLocalLanguage("V9AS1W"));
        attendenceTvLeader.setText(SAKIUtils.getLocalLanguage("55285Z"));
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("QPNZ55"));
        attendenceTvLeaderTitle.setText(SAKIUtils.getLocalLanguage("ALCV2J"));
        // Filters run in array order. A chunk rejected by inputFilter becomes an empty string
        // before the 30-character LengthFilter sees it, and accepted input is then trimmed so the
        // field never exceeds 30 characters.
        attendenceTvName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(30)});

        type = "FIXED";
        // typeList is a field that outlives the view, so it is cleared first; otherwise rebuilding
        // the view would append the two labels again. Afterwards it holds exactly two entries.
        typeList.clear();
        typeList.add(SAKIUtils.getLocalLanguage("V9AS1W"));
        typeList.add(SAKIUtils.getLocalLanguage("0N4ZW7"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view, and the @Subscribe handlers write to those views,
        // which is why unregistering happens at the same point.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent event) {
        // Only events typed AttendancePermission open the dialog; any other type is ignored. The
        // constant is on the left, so a null type does not throw.
        if (("AttendancePermission").equals(event.getType())) {
            initDialog(event.getMsg());
        }
    }

    /**
     * Tapping confirm dismisses the dialog, finishes the host and posts AttendanceSettingEvent
     * with "basic"; touches outside the dialog do not dismiss it.
     */
    private void initDialog(String msg) {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.dialog_tv_tips)).setText(msg);
        TextView textView = dialog.findViewById(R.id.dialog_delete_group_confirm);
        textView.setText(SAKIUtils.getLocalLanguage("D691JW"));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.finish();
                EventBus.getDefault().post(new AttendanceSettingEvent("basic"));
            }
        });
    }

    InputFilter inputFilter = new InputFilter() {
        // Matches any single character outside ASCII letters, digits, the CJK range 4E00 to 9FA5
        // and underscore.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the inserted chunk is checked, not the existing text. The chunk is checked
            // whole, so whitespace anywhere in it is matched.
            Matcher matcher = pattern.matcher(source.toString());
            // Example: pasting "ab-c" finds '-', so a toast shows and the empty return drops all
            // four characters. Typing "abc" finds nothing, and the null return keeps the chunk
            // unchanged.
            if (matcher.find()) {
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("R5JAIX"));
                return "";
            }
            return null;
        }
    };

    /**
     * One handler serves six views. A click on attendence_tv_leader matches no case and reaches
     * default, which does nothing.
     */
    @OnClick({R.id.attendance_iv_delete, R.id.attendence_tv_type, R.id.attendance_iv_avatar, R.id.attendence_tv_leader, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // The keyboard is hidden through the name field's window token before the host
                // finishes.
                imm.hideSoftInputFromWindow(attendenceTvName.getWindowToken(),0);
                mContext.finish();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                imm.hideSoftInputFromWindow(attendenceTvName.getWindowToken(),0);
                // submit only validates and sends; the screen closes later, from the subscriber's
                // onNext.
                submit();
                break;
            case R.id.attendence_tv_type:
                initChooseTypeDialog();
                break;
            case R.id.attendance_iv_avatar:
                Intent intent = new Intent();
                intent.setClass(mContext, OrganizationActivity.class);
                Bundle bundle = new Bundle();
                // The type extra attendance_leader goes to OrganizationActivity. choosePerson
                // fills in the leader from any EmployeeEvent received while the view is bound.
                bundle.putString("type", "attendance_leader");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.attendance_iv_delete:
                // Undoes choosePerson: restores the add icon and the hint text and colour, hides
                // the dismiss tag, clears the leader id to an empty string so submit omits it,
                // hides the delete icon, and re-enables the avatar so a new leader can be picked.
                attendanceIvAvatar.setImageResource(R.drawable.ic_addnum_atten);
                attendenceTvLeader.setText(SAKIUtils.getLocalLanguage("55285Z"));
                attendenceTvLeader.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                attendanceDismissTag.setVisibility(View.GONE);
                attendanceGroupLeader = "";
                attendanceIvDelete.setVisibility(View.GONE);
                attendanceIvAvatar.setEnabled(true);
                break;
            default:
                break;
        }
    }

    private void initChooseTypeDialog() {
        // The guard fails only while typeList is empty, which is the case before initToolbar fills
        // it.
        if (typeList != null && typeList.size() > 0) {
            int selectIndex = 0;
            for (int i = 0; i < typeList.size(); i++) {
                // Preselects the entry that equals the current label. With no match the index
                // stays 0, and if two labels are equal the last match wins.
                if (attendenceTvType.getText().toString().equals(typeList.get(i))) {
                    selectIndex = i;
                }
            }

            OptionPicker picker = new OptionPicker(getActivity(), typeList);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0);
            picker.setShadowColor(ContextCompat.getColor(getActivity(), R.color.line_color), 40);
            picker.setSelectedIndex(selectIndex);
            picker.setCycleDisable(true);
            picker.setTextSize(14);
            picker.setTextColor(0xFF000000);
            picker.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    attendenceTvType.setText(typeList.get(index));
                    // Index 0 maps to FIXED and every other index to SCHEDULING; for example,
                    // picking index 1 shows the second label and sets SCHEDULING.
                    if (index == 0) {
                        type = "FIXED";
                    } else {
                        type = "SCHEDULING";
                    }
                }
            });
            picker.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choosePerson(EmployeeEvent employeeEvent) {
        // mContext is null only when onCreate found a host that is not a BaseActivity; the event
        // is then ignored. Otherwise the name and id are kept, and the avatar is disabled so a
        // second pick requires the delete icon first.
        if (mContext != null) {
            attendenceTvLeader.setText(employeeEvent.getName());
            attendenceTvLeader.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            attendanceGroupLeader = employeeEvent.getId();
            attendanceIvAvatar.setEnabled(false);
            attendanceIvDelete.setVisibility(View.VISIBLE);
            // A non-empty avatar URL is loaded by Glide and cropped to a circle, with the
            // placeholder also used on error; a null or empty URL shows the placeholder directly.
            if (!TextUtils.isEmpty(employeeEvent.getAvatar())) {
                Glide.with(mContext)
                        .load(employeeEvent.getAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .dontAnimate()
                        .thumbnail(0.5f)
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.com_user_avatar_place)
                        .error(R.drawable.com_user_avatar_place)
                        .into(attendanceIvAvatar);
            } else {
                attendanceIvAvatar.setImageResource(R.drawable.com_user_avatar_place);
            }
        }
    }

    private void submit() {
        String name = attendenceTvName.getText().toString().trim();
        String company_id = ACache.get(MyApp.getApp().getApplicationContext()).getAsString("company_id");
        String employee_id = ACache.get(MyApp.getApp().getApplicationContext()).getAsString("employee_id");
        // The name was trimmed, so a name that is empty after trimming stops here with a toast and
        // nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("2DEEK5"));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("type", type);
            // With org.json, putting a null value removes the key, so an id missing from ACache is
            // left out of the body rather than sent as null.
            jsonObject.put("employeeId", employee_id);
            // The leader key is sent only when a leader is chosen; both null and the empty string
            // left by the delete icon skip it.
            if (!TextUtils.isEmpty(attendanceGroupLeader)) {
                jsonObject.put("attendanceGroupLeader", attendanceGroupLeader);
            }
            jsonObject.put("company_id", company_id);
        } catch (JSONException e) {
            // A JSONException is only printed; the request still goes out with whatever keys were
            // put before it.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // ProgressSubscriber wraps the shared subscriber with the host as context. On success,
        // onNext from initHttpRequest navigates away.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).postAddAttendence(new ProgressSubscriber<AddAttendanceEntity>(subscriber, mContext), requestBody);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(AttendanceNameDuplicatedEvent event) {
        // Duplicate-name messages open a dialog only when AppUtils.isForeground reports the host
        // as being in front; otherwise the event is dropped.
        if (AppUtils.isForeground(mContext)) {
            initDialog2(event.getMsg());
        }
    }

    /**
     * Uses the same layout as initDialog, but confirming only dismisses the dialog and leaves the
     * form open so the name can be changed.
     */
    private void initDialog2(String msg) {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.dialog_tv_tips)).setText(msg);
        TextView textView = dialog.findViewById(R.id.dialog_delete_group_confirm);
        textView.setText(SAKIUtils.getLocalLanguage("D691JW"));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
