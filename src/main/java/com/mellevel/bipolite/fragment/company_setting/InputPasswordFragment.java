/*
 * Asks for the account password before a company is dissolved, then signs the user out. When the
 * view is created, the cached user name and company id are read, the password field takes focus
 * and the keyboard is shown, and Next is enabled only while the field is non-empty. Next sends the
 * mobile number, password, company id and area code as JSON to a password check. Success opens a
 * confirm dialog, and failure shows a tip that hides again on the next edit. Confirming posts the
 * dissolution. Its success clears the cached session, clears the EagleEyes user and opens the
 * login screen in a fresh task.
 */
package com.mellevel.bipolite.fragment.company_setting;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.company_setting.InputPasswordActivity;
import com.mellevel.bipolite.eagleeyes.EagleEyes;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.CountTimer;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InputPasswordFragment extends BasicFragment {

    /**
     * Host activity, assigned only when it is a BaseActivity. It is used for the input method
     * service, the keyboard post, dialogs, request progress and finishing.
     */
    private InputPasswordActivity mContext;
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.forget_et_phone_number)
    EditText forgetEtPhoneNumber;
    @BindView(R.id.forget_tv_tip)
    TextView forgetTvTip;
    @BindView(R.id.forget_tv_next)
    TextView forgetTvNext;
    /**
     * Checked before each use because getSystemService may return null.
     */
    private InputMethodManager imm;
    /**
     * Taken from the cached "user_name" and sent as the "mobile" field of the password check.
     */
    private String phoneNum;
    /**
     * Handles the password check: success opens the confirm dialog and an error shows the tip.
     */
    private PageDataSubscriberImp subscriber;
    /**
     * Cached when the view is created and used for the dissolution request; the password check
     * reads its own copy at click time.
     */
    private String companyId;
    /**
     * Handles the dissolution response and performs the sign-out.
     */
    private PageDataSubscriberOnNext postSubscriber;

    public static InputPasswordFragment newInstance() {
        Bundle args = new Bundle();
        InputPasswordFragment fragment = new InputPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (InputPasswordActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_password,container,false);
        // Views must be bound before initTool touches them; the subscribers must exist before Next
        // can be tapped.
        unbinder = ButterKnife.bind(this, view);
        initTool();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberImp() {
            @Override
            public void onNext(Object data) {
                // The response body is not read; any successful check leads to the confirmation.
                initDialog();
            }
            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the inline tip is shown under the
                // field.
                super.onError(e);
                forgetTvTip.setVisibility(View.VISIBLE);
                forgetTvTip.setText(SAKIUtils.getLocalLanguage("RT76L4"));
            }
        };
        postSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object data) {
                // The shared countdown timer is stopped before the session data it may depend on
                // is cleared.
                CountTimer.instance().cancle();
                // Each session key is overwritten with an empty string rather than removed from
                // the cache.
                ACache.get(MyApp.getApp()).put("login_token", "");
                ACache.get(MyApp.getApp()).put("user_account_id", "");
                ACache.get(MyApp.getApp()).put("company_id", "");
                ACache.get(MyApp.getApp()).put("company_name", "");
                ACache.get(MyApp.getApp()).put("is_super_admin", "");
                ACache.get(MyApp.getApp()).put("guide_complete", "");
                ACache.get(MyApp.getApp()).put("employee_crumb", "");
                ACache.get(MyApp.getApp()).put("employee_id", "");
                ACache.get(MyApp.getApp()).put("flow_id", "");
                ACache.get(MyApp.getApp()).put("refresh_token", "");
                ACache.get(MyApp.getApp()).put("token_expires", "");
                ACache.get(MyApp.getApp()).put("user_name", "");
                EagleEyes.clearUser();
                Intent logout = new Intent();
                logout.setClass(mContext, LoginFlutterActivity.class);
                // NEW_TASK together with CLEAR_TASK finishes every activity in the current task,
                // so back cannot return to the dissolved company's screens.
                logout.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Tells LoginFlutterActivity to open on its "login" route.
                logout.putExtra("initial_route","login");
                startActivity(logout);
            }
        };
    }

    private void initTool() {
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        phoneNum = ACache.get(MyApp.getApp()).getAsString("user_name");
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        //聚焦输入框,弹出键盘
        forgetEtPhoneNumber.setFocusable(true);
        forgetEtPhoneNumber.setFocusableInTouchMode(true);
        forgetEtPhoneNumber.requestFocus();
        // The keyboard toggle is posted 100 ms after the focus request so that it runs after focus
        // has been applied. toggleSoftInput flips the current state: here it shows the keyboard.
        mContext.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imm != null){
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 100);
        forgetEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides an error tip left by a failed check.
                forgetTvTip.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only while the field has at least one character, so clearing the
                // field disables it again.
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

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.forget_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                if (imm != null){
                    // The keyboard is hidden using the field's window token before the activity is
                    // finished.
                    imm.hideSoftInputFromWindow(forgetEtPhoneNumber.getWindowToken(), 0); //隐藏虚拟键盘。
                }
                mContext.finish();
                break;
            case R.id.forget_tv_next:
                if (imm != null){
                    imm.hideSoftInputFromWindow(forgetEtPhoneNumber.getWindowToken(), 0); //隐藏虚拟键盘。
                }
                // Read again from the cache at click time instead of using the companyId field.
                String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
                String mobileAreaCode = ACache.get(MyApp.getApp()).getAsString("areaCode");
                JSONObject params = new JSONObject();
                try {
                    // For example, cached user name and company id plus the typed password give
                    // one JSON object with those values, the cached area code and principalType
                    // "USING_MOBILE".
                    params.put("mobile", phoneNum);
                    params.put("password", forgetEtPhoneNumber.getText().toString());
                    params.put("coOrgId", companyId);
                    params.put("mobileAreaCode", mobileAreaCode);
                    params.put("principalType", "USING_MOBILE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sent as a raw JSON body with the content type application/json.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
                LoginDataHttpRequest.getInstance(MyApp.getApp()).getCheckPassword(new ServiceProgressSubscriber<>(subscriber, mContext), body);
                break;
        }
    }

    private void initDialog() {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog,R.layout.dialog_delete_company);
        // Touching outside the dialog does not close it, so one of its two buttons must be used.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv_tip = dialog.findViewById(R.id.dialog_tv_tips);
        tv_tip.setText(SAKIUtils.getLocalLanguage("AV2FD7"));
        final TextView tvCancel = dialog.findViewById(R.id.dialog_delete_group_cancel);
        final TextView tvConfirm = dialog.findViewById(R.id.dialog_delete_group_confirm);
        tvConfirm.setText(SAKIUtils.getLocalLanguage("7977KK"));
        tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the dissolution request; the request uses the companyId
                // read when the view was created.
                dialog.dismiss();
                OrganizationDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).postCompanyDissolvation(new ServiceProgressSubscriber<>(postSubscriber, mContext),companyId);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
