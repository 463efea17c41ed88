/*
 * Lets the user create a leave group by entering a name and picking how many hours make one leave
 * day, then posts both with the company id to the server. The hosting AddLeaveGroupActivity is
 * captured in onCreate, the views are bound and the picker options and labels are filled in
 * onCreateView, and the reply subscriber is set up before any submit can happen. The chosen hours
 * live in mHour, which feeds the labels, the picker's starting row and the request body. On
 * success the new group's id is handed to LeaveSettingActivity and the host activity closes.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.leave.AddLeaveGroupActivity;
import com.mellevel.bipolite.activity.leave.LeaveSettingActivity;
import com.mellevel.bipolite.event.NotifyLeaveEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddLeaveGroupFragment extends BaseChildFragment {
    /**
     * Picker options filled by initToolbar: "1", "1.5", "2", … "23.5", "24", which is 47 strings.
     */
    List<String> leaveDays = new ArrayList<>();
    @BindView(R.id.attendence_tv_name)
    EditText attendenceTvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.leave_tv_title)
    TextView leaveTvTitle;
    @BindView(R.id.basic_info_tv_title)
    TextView basicInfoTvTitle;
    @BindView(R.id.basic_info_tv_unit)
    TextView basicInfoTvUnit;
    /**
     * Current hours per leave day, kept as the picker's string so it can be matched against
     * leaveDays and sent as is; "8" sits at index 14.
     */
    private String mHour = "8";

    InputMethodManager imm;
    private AddLeaveGroupActivity mContext;
    Unbinder unbinder;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_all_title)
    TextView tvAllTitle;
    /**
     * Server reply from a successful create, passed on as the "groupId" extra.
     */
    private String data;
    /**
     * Built in initHttpRequest and wrapped in a ProgressSubscriber on each submit.
     */
    private PageDataSubscriberOnNext<String> subscriber;


    public static AddLeaveGroupFragment newInstance() {
        Bundle args = new Bundle();
        AddLeaveGroupFragment fragment = new AddLeaveGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            // The cast assumes the host is an AddLeaveGroupActivity; mContext is used for the
            // keyboard service, the picker, toasts and navigation.
            mContext = (AddLeaveGroupActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_leave_group, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Needs mContext from onCreate; kept so the click handlers can hide the keyboard.
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        initToolbar();
        // Must run before any click can reach submit, which passes this subscriber to the request.
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String data) {
                AddLeaveGroupFragment.this.data = data;
                // Lets other listeners refresh their leave data before this screen goes away.
                EventBus.getDefault().post(new NotifyLeaveEvent("basic"));
                Intent in = new Intent();
                in.setClass(mContext, LeaveSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("groupId", AddLeaveGroupFragment.this.data);
                in.putExtras(bundle);
                mContext.startActivity(in);
                // Finishing the host means Back from LeaveSettingActivity does not come back to
                // this form.
                mContext.finish();
            }
        };
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("27OLPS"));
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        leaveTvTitle.setText(SAKIUtils.getLocalLanguage("SA3R5I"));
        attendenceTvName.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        // Hour options from 1 to 24 in half-hour steps; whole hours without a decimal part
        for (int i = 1; i <= 48; i++) {
            if (i % 2 == 0) {
                // Even i gives a whole hour with no ".0", e.g. i = 16 gives "8", so it can match
                // mHour.
                leaveDays.add("" + (int) (i * 0.5));
            } else {
                // Skipping i = 1 keeps "0.5" out; i = 3 adds "1.5".
                if (i > 1) {
                    leaveDays.add(i * 0.5 + "");
                }
            }

        }
        // Both labels fill the {number} placeholder in the localized text with the default "8".
        basicInfoTvUnit.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", mHour));
        basicInfoTvTitle.setText(SAKIUtils.getLocalLanguage("Z6FT47").replace("{number}", mHour));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title, R.id.basic_info_tv_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                // Closes the keyboard opened by the name field before leaving, using that field's
                // window token.
                imm.hideSoftInputFromWindow(attendenceTvName.getWindowToken(), 0);
                mContext.finish();
                break;
            case R.id.toolbar_right_title:
                imm.hideSoftInputFromWindow(attendenceTvName.getWindowToken(), 0);
                submit();
                break;
            case R.id.basic_info_tv_unit:
                initHourDialog();
                break;
        }
    }

    private void initHourDialog() {
        // No options means no picker.
        if (leaveDays == null || leaveDays.size() == 0) {
            return;
        }
        int toHour = 0;
        // Finds the row of the current mHour to preselect; the last match wins, and row 0 is used
        // if none matches.
        for (int i = 0; i < leaveDays.size(); i++) {
            if (leaveDays.get(i).equals(mHour)) {
                toHour = i;

            }
        }

        OptionPicker picker = new OptionPicker(mContext, leaveDays);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(toHour);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(-1);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The picked string replaces mHour and both labels are redrawn, so the next submit
                // sends this value.
                mHour = leaveDays.get(index);
                basicInfoTvUnit.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", mHour));
                basicInfoTvTitle.setText(SAKIUtils.getLocalLanguage("Z6FT47").replace("{number}", mHour));
            }
        });
        picker.show();
    }

    private void submit() {
        String name = attendenceTvName.getText().toString();
        // Company id read from the app cache and sent as coOrgId; it is not checked for null.
        String company_id = ACache.get(MyApp.getApp()).getAsString("company_id");
        // An empty name shows a localized toast and sends nothing.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("F79N8I"));
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("coOrgId", company_id);
            // Sent as a string such as "7.5", not a number.
            jsonObject.put("dayConversionHours", mHour);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // JSON body for the post; if a put failed, the body holds only the fields added before it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // The ProgressSubscriber passes a successful result on to subscriber.onNext.
        AmendDataHttpRequest.getInstance(MyApp.getApp()).postLeaveGroup(new ProgressSubscriber<>(subscriber, mContext), body);

    }


}
