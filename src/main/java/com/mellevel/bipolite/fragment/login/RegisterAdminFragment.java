/*
 * Runs the admin-account step of sign-up. The fragment takes a phone number and area code from its
 * arguments, labels its views with localized strings, and checks the password pair when the next
 * button is tapped. A password that passes is posted as a registration request. The registration
 * callback then posts a login with the same credentials, and the login callback caches the
 * returned tokens and opens the company-info screen with the phone and area code. Both callbacks
 * are built in onCreateView, and the password waits in a field between the two requests, so the
 * login depends on the next-button click having run first.
 */
package com.mellevel.bipolite.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.login.RegisterAdminActivity;
import com.mellevel.bipolite.activity.login.RegisterCompanyInfoActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.RegexUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.edittext.HnButtonTextWatcher;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.login.LoginEntity;
import com.mellevel.data.entity.login.RegisterEntity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RegisterAdminFragment 注册管理员
 */
public class RegisterAdminFragment extends BaseChildFragment {

    /**
     * 页面填充的数据
     */
    public static final String COMPANY_NAME = "company_name";
    /**
     * Argument key that newInstance and onCreate use for the phone number; the area code uses the
     * literal key "areaCode" in both places instead.
     */
    public static final String PHONE_NUMBER = "phone_number";

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.register_admin_tv_title)
    TextView registerAdminTvTitle;
    @BindView(R.id.register_admin_tv_type)
    TextView registerAdminTvType;
    @BindView(R.id.register_admin_tv_name_title)
    TextView registerAdminTvNameTitle;
    @BindView(R.id.register_admin_et_name)
    EditText registerAdminEtName;
    @BindView(R.id.register_admin_tv_pwd_title)
    TextView registerAdminTvPwdTitle;
    @BindView(R.id.register_admin_tv_pwd)
    EditText registerAdminTvPwd;
    @BindView(R.id.register_admin_tv_pwd_twice_title)
    TextView registerAdminTvPwdTwiceTitle;
    @BindView(R.id.register_admin_tv_pwd_twice)
    EditText registerAdminTvPwdTwice;
    @BindView(R.id.register_admin_tv_email_title)
    TextView registerAdminTvEmailTitle;
    @BindView(R.id.register_admin_tv_email)
    EditText registerAdminTvEmail;
    @BindView(R.id.register_admin_tv_next)
    TextView registerAdminTvNext;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, after
     * which every bound view field is null.
     */
    Unbinder unbinder;

    private String phoneNumber;
    /**
     * Set in onCreate only when the host is a BaseActivity; used as the context for toasts,
     * request progress wrappers and navigation, and finished by the cancel icon.
     */
    private RegisterAdminActivity mContext;
    /**
     * The two password fields, handed to mWatcher together with the next button; mWatcher is
     * registered on both fields, so it sees each edit to either one.
     */
    private EditText[] mEts;
    private HnButtonTextWatcher mWatcher;
    private boolean isRegistered;
    private String areaCode;
    /**
     * Last login response; its access token, refresh token and expiry are copied into the cache.
     */
    private LoginEntity loginEntityData;
    /**
     * Password that passed the next-button checks, stored before the registration request so
     * loginSubmit can send it once the registration reply arrives.
     */
    private String registerPassword;
    /**
     * Registration callback; its onNext starts the automatic login. loginSubscriber below handles
     * that login's reply.
     */
    private PageDataSubscriberOnNext<RegisterEntity> subscriber;
    private PageDataSubscriberOnNext<LoginEntity> loginSubscriber;

    /**
     * newInstance 设置页面参数数据
     * @param phoneNumber 手机号码
     * @param areaCode 区号
     */
    public static RegisterAdminFragment newInstance(String phoneNumber, String areaCode) {
        // Carries both values as Bundle arguments so they survive the fragment being recreated;
        // onCreate reads them back under the same keys.
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER, phoneNumber);
        args.putString("areaCode", areaCode);
        RegisterAdminFragment fragment = new RegisterAdminFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, phoneNumber and areaCode stay null, and org.json's put with a null
        // value drops the key, so later request bodies would omit those fields.
        if (bundle != null) {
            phoneNumber = bundle.getString(PHONE_NUMBER);
            areaCode = bundle.getString("areaCode");
        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (RegisterAdminActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_admin, container, false);
        // Binding must come before initView, which dereferences the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // The callbacks are rebuilt each time the view is created, replacing any earlier pair.
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<RegisterEntity>() {
            @Override
            public void onNext(RegisterEntity pageDataEntity) {
                // The registration reply body is not inspected; its arrival alone triggers the
                // login.
                loginSubmit();
            }
        };
        loginSubscriber = new PageDataSubscriberOnNext<LoginEntity>() {
            @Override
            public void onNext(LoginEntity pageDataEntity) {
                // Stores access token, refresh token, expiry and the phone number as user name in
                // the app-wide ACache under fixed keys, then opens the company-info activity.
                loginEntityData = pageDataEntity;
                ACache.get(MyApp.getApp()).put("login_token",
                        loginEntityData.getAccessToken());
                ACache.get(MyApp.getApp()).put("refresh_token",
                        loginEntityData.getRefreshToken());
                ACache.get(MyApp.getApp()).put("token_expires",
                        loginEntityData.getExpires());

                ACache.get(MyApp.getApp()).put("user_name",
                        phoneNumber);
                Intent intent = new Intent();
                intent.setClass(mContext, RegisterCompanyInfoActivity.class);
                Bundle bundle = new Bundle();
                // The extras use the key "phone" for the number, not the "phone_number" key of
                // this fragment's arguments.
                bundle.putString("phone", phoneNumber);
                bundle.putString("areaCode", areaCode);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        };
    }

    /**
     * 自动登陆
     */
    private void loginSubmit() {
        // The password is the one captured when the registration was sent, so the view need not
        // still be bound when the registration response arrives.
        JSONObject json = new JSONObject();
        // All values here are strings, so the catch only prints a trace and the body is still
        // built from whatever was put.
        try {
            json.put("username",phoneNumber);
            json.put("password",registerPassword);
            json.put("clientId","hydrangea");
            json.put("areaCode",areaCode);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Posted as JSON; the reply goes to loginSubscriber through a ServiceProgressSubscriber
        // tied to the host activity.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        LoginDataHttpRequest.getInstance(MyApp.getApp())
                .postLogin(new ServiceProgressSubscriber<>(loginSubscriber, mContext), body);
    }

    private String sta;

    /**
     * initView
     * 控件初始化
     */
    private void initView() {

        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);

        // Each label and hint is fetched from SAKIUtils.getLocalLanguage by its code at view
        // creation, so the text reflects the language in effect then.
        registerAdminTvTitle.setText(SAKIUtils.getLocalLanguage("62ENHA"));
        registerAdminTvType.setText(SAKIUtils.getLocalLanguage("DF6OX7"));

        registerAdminTvNameTitle.setText(SAKIUtils.getLocalLanguage("MUPQRD"));
        registerAdminTvPwdTitle.setText(SAKIUtils.getLocalLanguage("96I8HX"));
        registerAdminTvPwdTwiceTitle.setText(SAKIUtils.getLocalLanguage("Z33981"));
        registerAdminTvEmailTitle.setText(SAKIUtils.getLocalLanguage("OF0JJ7"));

        registerAdminTvNext.setText(SAKIUtils.getLocalLanguage("MREL83"));

        registerAdminEtName.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        registerAdminTvPwdTwice.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        registerAdminTvPwd.setHint(SAKIUtils.getLocalLanguage("7NZ7FI"));
        registerAdminTvEmail.setHint(SAKIUtils.getLocalLanguage("57JEBO"));
        // Only the two password fields are watched; the name and email fields are not passed to
        // the watcher.
        mEts = new EditText[]{registerAdminTvPwd,registerAdminTvPwdTwice};
        mWatcher = new HnButtonTextWatcher(registerAdminTvNext, mEts);

        registerAdminTvPwd.addTextChangedListener(mWatcher);
        registerAdminTvPwdTwice.addTextChangedListener(mWatcher);

        //语言类型
        sta = ACache.get(MyApp.getApp()).getAsString("current_language");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; calling unbind a second time on the same handle throws
        // IllegalStateException in the binding.
        unbinder.unbind();
    }

    InputFilter inputFilter = new InputFilter() {
        // Matches any character outside ASCII letters, digits, underscore and the CJK range U+4E00
        // to U+9FA5.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Scans the whole inserted text. Returning null keeps the insertion unchanged;
            // returning "" drops all of it. For example, pasting "ab-c" inserts nothing because of
            // "-", while "ab_c" is kept.
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return null;
            } else {
                return "";
            }
        }
    };

    /**
     * onViewClicked
     *
     * @param view 点击事件的view
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.register_admin_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_admin_tv_next:

                // Length is checked first, from 8 to 32 characters inclusive: 7 or 33 characters
                // fail, 8 and 32 pass. A length failure shows the same message as a failed
                // RegexUtils.isMatch check on the next line.
                if (registerAdminTvPwd.getText().toString().length() >= 8 && registerAdminTvPwd.getText().toString().length() <= 32) {
                    if (RegexUtils.isMatch(registerAdminTvPwd.getText().toString())) {
                        // Confirmation is compared only after both checks pass; a mismatch shows
                        // its own message and sends no request.
                        if (!registerAdminTvPwdTwice.getText().toString().equals(registerAdminTvPwd.getText().toString())) {

                            ToastUtil.showToast(mContext,SAKIUtils.getLocalLanguage("ZTLQ6T"));
                        } else {

                            // Saved before the request is posted, because the reply handler chain
                            // reads it in loginSubmit.
                            registerPassword = registerAdminTvPwd.getText().toString();
                            JSONObject json = new JSONObject();
                            try {
                                // The registration body carries the mobile number, area code and
                                // password; the name and email fields are not read here.
                                json.put("mobile", phoneNumber);
                                json.put("mobileAreaCode", areaCode);
                                json.put("password", registerAdminTvPwd.getText().toString());
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
                            // A successful reply reaches subscriber, whose onNext chains into
                            // loginSubmit.
                            LoginDataHttpRequest.getInstance(MyApp.getApp())
                                    .postRegisterFirst(new ServiceProgressSubscriber<>(subscriber, mContext), body);
                        }
                    } else {
                        ToastUtil.showToast(mContext,SAKIUtils.getLocalLanguage("30XQE7"));
                    }
                } else {

                    ToastUtil.showToast(mContext,SAKIUtils.getLocalLanguage("30XQE7"));
                }
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:

                // Cancel finishes the whole host activity rather than removing only this fragment.
                mContext.finish();
                break;
            default:
                break;
        }
    }
}
