/*
 * Lets the user view and edit an attendance group's name, type and leader, then saves them to the
 * server. onCreate reads the group id and host activity, and onCreateView binds the views,
 * registers with EventBus, sets the labels and requests the group's basic info, whose subscriber
 * fills the form and the state fields. A leader is chosen in OrganizationActivity and arrives back
 * as an EmployeeEvent, and the type comes from a two-item picker. Saving sends the name, type and
 * leader id as a JSON body. After a successful save, or when the user confirms an
 * AttendancePermission message, the activity finishes and an AttendanceSettingEvent("basic") is
 * posted.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setting.AttendanceBasicInfoActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.organization.OrganizationActivity;
import com.mellevel.bipolite.entity.BasicInfoEntity;
import com.mellevel.bipolite.event.AttendanceSettingEvent;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.EmployeeEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state is shared between the load response, the type picker, the leader events and the
 * submit call, and the bound views are only usable between onCreateView and onDestroyView.
 */
public class AttendenceBasicInfoFragment extends BasicFragment {

    /**
     * Argument key under which newInstance stores the group id and onCreate reads it back.
     */
    public static final String GROUP_ID = "group_id";
    @BindView(R.id.attendence_tv_name_title)
    TextView attendenceTvNameTitle;
    @BindView(R.id.attendence_tv_name)
    EditText attendenceTvName;
    @BindView(R.id.attendence_tv_leader_title)
    TextView attendenceTvLeaderTitle;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.attendance_iv_avatar)
    ImageView attendanceIvAvatar;
    @BindView(R.id.attendance_iv_delete)
    ImageView attendanceIvDelete;
    @BindView(R.id.attendence_tv_leader)
    TextView attendenceTvLeader;
    @BindView(R.id.attendance_dismiss_tag)
    TextView attendanceDismissTag;
    @BindView(R.id.attendence_tv_type_title)
    TextView attendenceTvTypeTitle;
    @BindView(R.id.attendence_tv_type)
    TextView attendenceTvType;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;
    /**
     * Used by both the load request and the save request.
     */
    private String groupId;
    /**
     * Name as loaded from the server; the back button compares the edited text against it to
     * decide whether to warn about unsaved changes.
     */
    private String groupName;
    /**
     * Server type code, "FIXED" or another value on load, and "FIXED" or "SCHEDULING" once the
     * picker is used; sent unchanged on submit.
     */
    private String groupType;
    /**
     * Leader id; an empty string means no leader and keeps the key out of the submitted JSON.
     */
    private String attendanceGroupLeader;
    private DialogPlus dialogPlus;
    InputMethodManager imm;
    /**
     * Set only when the host is a BaseActivity, and then cast to AttendanceBasicInfoActivity.
     */
    private AttendanceBasicInfoActivity mContext;
    /**
     * Receives the save response; its onNext closes the screen.
     */
    private PageDataSubscriberOnNext subscriber;
    private PageDataSubscriberOnNext<BasicInfoEntity> infoSubscriber;
    /**
     * Picker labels, where the order carries meaning: index 0 maps to "FIXED" and index 1 to
     * "SCHEDULING" in the pick listener.
     */
    private List<String> typeList = new ArrayList<>();
    private String leaderName;
    private String leaderAvatar;

    public static AttendenceBasicInfoFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString(GROUP_ID, groupId);
        AttendenceBasicInfoFragment fragment = new AttendenceBasicInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            groupId = arguments.getString(GROUP_ID);
        }
        // When the host is not a BaseActivity, mContext stays null.
        if (getActivity() instanceof BaseActivity) {
            mContext = (AttendanceBasicInfoActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendence_basic_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the event handlers only run while
        // the bound views exist.
        EventBus.getDefault().register(this);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // initView runs first so the name watcher is attached before the loaded name is set, which
        // lets that setText enable the save button.
        initView();
        initHttpRequest();
        return view;
    }

    /**
     * Both subscribers are built before the load call; subscriber is reused later by initSubmit.
     */
    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<Object>() {
            @Override
            public void onNext(Object entity) {
                // Closes the screen, then tells listeners that the basic settings changed.
                mContext.finish();
                EventBus.getDefault().post(new AttendanceSettingEvent("basic"));
            }
        };
        infoSubscriber = new PageDataSubscriberOnNext<BasicInfoEntity>() {
            @Override
            public void onNext(BasicInfoEntity entity) {
                // A null response leaves the form with its initial labels and the state fields
                // unset.
                if (entity == null) {
                    return;
                }
                groupName = entity.getName();
                groupType = entity.getType();
                leaderName = entity.getAttendanceGroupLeaderDisplayName();
                attendanceGroupLeader = entity.getAttendanceGroupLeader();
                leaderAvatar = entity.getAttendanceGroupLeaderAvater();
                attendenceTvName.setText(entity.getName());
                // Puts the cursor after the loaded name.
                attendenceTvName.setSelection(attendenceTvName.length());
                // Any type other than "FIXED" is shown with the second label, matching index 1 of
                // typeList.
                if ("FIXED".equals(groupType)) {
                    attendenceTvType.setText(SAKIUtils.getLocalLanguage("V9AS1W"));
                } else attendenceTvType.setText(SAKIUtils.getLocalLanguage("0N4ZW7"));
                // A leader is present: show the name in the normal colour and offer the delete
                // icon.
                if (!TextUtils.isEmpty(leaderName)) {
                    attendenceTvLeader.setText(leaderName);
                    attendenceTvLeader.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                    // The in-service flag is nullable; the dismissal tag shows only when it is
                    // explicitly false, so null counts as in service.
                    if (entity.isAttendanceGroupLeaderInservice() != null && !entity.isAttendanceGroupLeaderInservice()) {
                        attendanceDismissTag.setVisibility(View.VISIBLE);
                    } else {
                        attendanceDismissTag.setVisibility(View.GONE);
                    }
                    // Avatar taps are disabled in both branches while a leader is set, so the
                    // leader can only be replaced after clearing it with the delete icon.
                    if (!TextUtils.isEmpty(leaderAvatar)) {
                        Glide.with(mContext).load(leaderAvatar).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop().dontAnimate().thumbnail(0.5f).transform(new GlideCircleTransform(mContext))
                                .placeholder(R.drawable.com_user_avatar_place).error(R.drawable.com_user_avatar_place)
                                .into(attendanceIvAvatar);
                        attendanceIvDelete.setVisibility(View.VISIBLE);
                        attendanceIvAvatar.setEnabled(false);
                    } else {
                        attendanceIvDelete.setVisibility(View.VISIBLE);
                        attendanceIvAvatar.setImageResource(R.drawable.com_user_avatar_place);
                        attendanceIvAvatar.setEnabled(false);
                    }
                } else {
                    // No leader: show the add icon and placeholder text, and enable the avatar so
                    // tapping it opens the organization picker.
                    attendanceIvAvatar.setImageResource(R.drawable.ic_addnum_atten);
                    attendanceIvDelete.setVisibility(View.GONE);
                    attendenceTvLeader.setText(SAKIUtils.getLocalLanguage("55285Z"));
                    attendenceTvLeader.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                    attendanceDismissTag.setVisibility(View.GONE);
                    attendanceIvAvatar.setEnabled(true);
                }
            }
        };
        // The load response goes to infoSubscriber through a ProgressSubscriber tied to the host
        // activity.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getGroupBasicInfo(new ProgressSubscriber<BasicInfoEntity>(infoSubscriber, mContext), groupId);
    }

    /**
     * Sets the localized toolbar and field labels and the type options.
     */
    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        attendenceTvName.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        attendenceTvLeaderTitle.setText(SAKIUtils.getLocalLanguage("ALCV2J"));
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("27OLPS"));
        attendenceTvTypeTitle.setText(SAKIUtils.getLocalLanguage("IDS2S9"));
        // typeList is a field that outlives the view, so clearing it keeps a recreated view from
        // holding four options instead of two.
        typeList.clear();
        typeList.add(SAKIUtils.getLocalLanguage("V9AS1W"));
        typeList.add(SAKIUtils.getLocalLanguage("0N4ZW7"));
        attendenceTvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The save button is enabled only while the name is non-empty; erasing every character
            // greys it out and disables it.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(attendenceTvName.getText().toString())) {
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                    toolbarRightTitle.setEnabled(false);
                } else {
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
                    toolbarRightTitle.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views and drops the EventBus registration made in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only DimissionMsgEvents of type "AttendancePermission" are handled; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent groupMsgEvent) {
        if ("AttendancePermission".equals(groupMsgEvent.getType())) {
            initDialog(groupMsgEvent.getMsg());
        }
    }

    /**
     * Shows the message in a dialog that an outside touch cannot dismiss; confirming closes the
     * screen and posts the same event as a successful save.
     */
    private void initDialog(String msg) {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView title = dialog.findViewById(R.id.dialog_tv_tips);
        title.setText(msg);
        TextView confirm = dialog.findViewById(R.id.dialog_delete_group_confirm);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.finish();
                EventBus.getDefault().post(new AttendanceSettingEvent("basic"));
            }
        });
    }

    /**
     * Handles the toolbar back and save buttons plus the type, leader, avatar and delete views.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.attendence_tv_type, R.id.attendence_tv_leader, R.id.attendance_iv_avatar, R.id.attendance_iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens OrganizationActivity in "attendance_leader" mode; the chosen person comes back
            // through choosePerson as an EmployeeEvent.
            case R.id.attendance_iv_avatar:
                Intent intent = new Intent();
                intent.setClass(mContext, OrganizationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "attendance_leader");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            // Resets the form to the no-leader state locally; the server only loses the leader
            // when the form is saved, because the empty id leaves the key out of the body.
            case R.id.attendance_iv_delete:
                attendanceIvAvatar.setImageResource(R.drawable.ic_addnum_atten);
                attendenceTvLeader.setText(SAKIUtils.getLocalLanguage("55285Z"));
                attendenceTvLeader.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                attendanceDismissTag.setVisibility(View.GONE);
                attendanceGroupLeader = "";
                attendanceIvDelete.setVisibility(View.GONE);
                attendanceIvAvatar.setEnabled(true);
                break;
            case R.id.attendence_tv_type:
                initChooseTypeDialog();
                break;
            // Hides the keyboard, then compares only the name with the loaded one, so a changed
            // type or leader with an unchanged name closes without a prompt.
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                imm.hideSoftInputFromWindow(attendenceTvName.getWindowToken(), 0);
                // TextUtils.equals handles a null groupName, so if nothing was loaded even an
                // empty field counts as changed; loaded "Team A" edited to "Team B" also shows the
                // unsaved-changes dialog.
                if (!TextUtils.equals(groupName, attendenceTvName.getText().toString()))
                    initDialog();
                else mContext.finish();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                initSubmit();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choosePerson(EmployeeEvent employeeEvent) {
        if (mContext != null) {
            attendenceTvLeader.setText(employeeEvent.getName());
            attendenceTvLeader.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            attendanceGroupLeader = employeeEvent.getId();
            attendanceIvAvatar.setEnabled(false);
            attendanceIvDelete.setVisibility(View.VISIBLE);
            // Falls back to the placeholder avatar when the person has no avatar URL.
            if (!TextUtils.isEmpty(employeeEvent.getAvatar()))
                Glide.with(mContext).load(employeeEvent.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop().dontAnimate().thumbnail(0.5f).transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.com_user_avatar_place).error(R.drawable.com_user_avatar_place)
                        .into(attendanceIvAvatar);
            else attendanceIvAvatar.setImageResource(R.drawable.com_user_avatar_place);
        }
    }

    private void initChooseTypeDialog() {
        if (typeList != null && typeList.size() > 0) {
            // Preselects the option whose label matches the displayed type; if none matches, index
            // 0 is used.
            int selectIndex = 0;
            for (int i = 0; i < typeList.size(); i++) {
                if (attendenceTvType.getText().toString().equals(typeList.get(i))) selectIndex = i;
            }
            OptionPicker picker = new OptionPicker(getActivity(), typeList);
            // The picker can only be closed through its own buttons, and cycling past either end
            // is disabled.
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0.0F);
            picker.setShadowColor(ContextCompat.getColor(getActivity(), R.color.line_color), 40);
            picker.setSelectedIndex(selectIndex);
            picker.setCycleDisable(true);
            picker.setTextSize(14);
            picker.setTextColor(Color.BLACK);
            picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    // Maps the picked index back to a server code: 0 gives "FIXED", any other
                    // index gives "SCHEDULING".
                    attendenceTvType.setText(typeList.get(index));
                    if (index == 0) groupType = "FIXED";
                    else groupType = "SCHEDULING";
                }
            });
            picker.show();
        }
    }

    private void initData() {

    }

    //提交数据
    private void initSubmit() {
        // Builds the body from the current name, type and leader; org.json drops a key whose value
        // is null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", attendenceTvName.getText().toString());
            jsonObject.put("type", groupType);
            if (!TextUtils.isEmpty(attendanceGroupLeader))
                jsonObject.put("attendanceGroupLeader", attendanceGroupLeader);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Serialized as an application/json request body for the save call.
        RequestBody requestBody = RequestBody.create(MediaType.parse(
                "application/json"), jsonObject.toString());
        // The save response goes to subscriber, whose onNext finishes the activity and posts the
        // settings event.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).putAttendanceBasicInfo(new ProgressSubscriber<Object>(subscriber, mContext), groupId, requestBody);
    }

    /**
     * Unsaved-changes prompt: confirm discards the edits and closes the screen, and cancel only
     * dismisses the dialog and keeps the form.
     */
    private void initDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_unsave, null, false);
        // Built as a centered, wrap-content dialog that cannot be cancelled by back or an outside
        // touch, with 70 of margin on each side.
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0)
                .create();
        TextView confirm = view.findViewById(R.id.dialog_edit_unsave_confirm);
        TextView cancel = view.findViewById(R.id.dialog_edit_unsave_cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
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
}
