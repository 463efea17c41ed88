/*
 * Runs the confirming step of the password flow: the user retypes the password passed in from the
 * first step, and a match sends a reset request. newInstance and onCreate carry type, phone
 * number, password and area code through the argument bundle. onCreateView binds the views,
 * prepares them in initView and builds the response subscriber in initHttpRequest. On a match,
 * onViewClicked builds a JSON body from the cached area code and company id plus the phone number
 * and password, and sends it through LoginDataHttpRequest.putResetPassword wrapped in a
 * ProgressSubscriber. The subscriber's onNext then picks the next screen from type.
 */
package com.mellevel.bipolite.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.password.ChangePasswordActivity;
import com.mellevel.bipolite.activity.password.ForgetInputTwiceActivity;
import com.mellevel.bipolite.activity.password.ResetSuccessfullyActivity;
import com.mellevel.bipolite.activity.setting.SettingActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetInputTwiceFragment extends BaseChildFragment {
    public static final String TYPE = "type";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String PHONE_PASSWORD = "phone_password";
    private InputMethodManager imm;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.forget_et_phone_number)
    SuperEditTexit forgetEtPhoneNumber;
    @BindView(R.id.forget_tv_tip)
    TextView forgetTvTip;
    @BindView(R.id.forget_tv_next)
    TextView forgetTvNext;
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.mellevel.bipolite.online.R.id.tv_subtitle)
    TextView tvSubtitle;
    /***
     * 区分是修改还是注册,修改为：change,注册为：registered
     */
    private String type;
    private String phoneNumber;
    private ForgetInputTwiceActivity mContext;
    /**
     * Password from the first step; the retyped entry must equal it exactly.
     */
    private String password;
    /**
     * Created in initHttpRequest during onCreateView, before a click can send a request with it.
     */
    private PageDataSubscriberOnNext subscriber;
    private String areaCode;

    /**
     * Stores all four strings in the argument bundle so they can be restored if the framework
     * re-creates the fragment.
     */
    public static ForgetInputTwiceFragment newInstance(String type, String phoneNumber, String password, String area) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putString(PHONE_NUMBER, phoneNumber);
        args.putString(PHONE_PASSWORD, password);
        args.putString("areaCode", area);
        ForgetInputTwiceFragment fragment = new ForgetInputTwiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getString(TYPE);
            phoneNumber = bundle.getString(PHONE_NUMBER);
            password = bundle.getString(PHONE_PASSWORD);
            areaCode = bundle.getString("areaCode");
        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (ForgetInputTwiceActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_input_twice, container, false);
        unbinder = ButterKnife.bind(this, view);
        imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        // Must run in onCreateView, before next can be clicked, because the click hands this
        // subscriber to the request.
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                // Calls equals on type, so type must be non-null here. Example: "change" goes to
                // SettingActivity, "registered" to ChangePasswordActivity, and any other value to
                // ResetSuccessfullyActivity.
                if (type.equals("change")) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, SettingActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if SettingActivity is already in the task, the
                    // activities above it, including these password screens, are closed and it is
                    // brought forward.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                } else if (type.equals("registered")) {
                    Bundle bundle = new Bundle();
                    // The next screen is given type "change", not "registered", along with the
                    // phone number and area code under the keys "phoneNumber" and "areaCode".
                    bundle.putString("type", "change");
                    bundle.putString("areaCode", areaCode);
                    bundle.putString("phoneNumber", phoneNumber);
                    Intent intent = new Intent();
                    intent.setClass(mContext, ChangePasswordActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    // This branch adds no flags, so the password screens stay on the back stack
                    // beneath the success screen.
                    Intent intent = new Intent();
                    intent.setClass(mContext, ResetSuccessfullyActivity.class);
                    mContext.startActivity(intent);
                }
            }
        };
    }

    /**
     * Uses the same focus and delayed keyboard setup as the first step, but the watcher here does
     * not hide the tip while typing.
     */
    private void initView() {
        tvTitle.setText(SAKIUtils.getLocalLanguage("9W4JWB"));
        tvSubtitle.setText(SAKIUtils.getLocalLanguage("7PL8QO"));
        forgetEtPhoneNumber.requestFocus();
        forgetEtPhoneNumber.setFocusableInTouchMode(true);
        forgetEtPhoneNumber.setFocusable(true);
        mContext.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != imm) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 100);
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        forgetEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only while the entry is non-empty.
                if (TextUtils.isEmpty(forgetEtPhoneNumber.getText().toString())) {
                    forgetTvNext.setEnabled(false);
                } else {
                    forgetTvNext.setEnabled(true);
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.forget_tv_next, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_tv_next:
                if (null != imm) {
                    imm.hideSoftInputFromWindow(forgetEtPhoneNumber.getWindowToken(), 0);
                }
                // The comparison is exact and case-sensitive, and a mismatch shows a tip and sends
                // nothing. Example: "Abcd1234" against "abcd1234" fails.
                if (!password.equals(forgetEtPhoneNumber.getText().toString())) {
                    forgetTvTip.setVisibility(View.VISIBLE);
                    forgetTvTip.setText(SAKIUtils.getLocalLanguage("ZTLQ6T"));
                } else {
                    forgetTvTip.setVisibility(View.INVISIBLE);
                    // This local shadows the areaCode field, so the request uses the cached value,
                    // not the one passed in the arguments.
                    String areaCode = ACache.get(MyApp.getApp()).getAsString("areaCode");
                    String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
                    JSONObject jsonObject = new JSONObject();
                    // JSONObject.put throws only for a null key or a non-finite number, and
                    // neither can occur here; a null value removes that key from the body.
                    try {
                        jsonObject.put("mobileAreaCode", areaCode);
                        jsonObject.put("mobile", phoneNumber);
                        // The password sent is the first step's value, which the entry has just
                        // matched.
                        jsonObject.put("newPassword", password);
                        jsonObject.put("coOrgId", companyId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The JSON text is sent as the request body with content type
                    // application/json.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                    // The request reports through subscriber wrapped in a ProgressSubscriber with
                    // the host activity; onNext from initHttpRequest then chooses the next screen.
                    LoginDataHttpRequest.getInstance(MyApp.getApp()).putResetPassword(new ProgressSubscriber<>(subscriber, _mActivity), requestBody);

                }

                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                if (null != imm) {
                    imm.hideSoftInputFromWindow(forgetEtPhoneNumber.getWindowToken(), 0);
                }
                // Cancel finishes only this host activity, returning to the first-step screen if
                // it is still on the stack.
                mContext.finish();
                break;
        }
    }
}
