/*
 * Runs an SMS verification code screen: it reads the phone number, area code, scene and type from
 * its arguments, requests a flow id, then has a code sent and checks the code the user types. The
 * scene type chooses what follows a passed check: code login fetches a token and then goes to
 * password setup, company selection or the main screen, while company registration, password reset
 * and phone change each open their own next screen or submit the change. A shared countdown timer,
 * keyed by scene, area code and phone number, decides when a code may be requested again. The flow
 * id is held in a field and also in ACache under "flow_id", and the network callbacks are built
 * before the timer starts because the first flow id reply at once sends the code.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.login.AppendingActivity;
import com.mellevel.bipolite.activity.login.ChooseCompanyActivity;
import com.mellevel.bipolite.activity.login.RegisterAdminActivity;
import com.mellevel.bipolite.activity.login.RegisterProtocolActivity;
import com.mellevel.bipolite.activity.login.VerifyCodeActivity;
import com.mellevel.bipolite.activity.password.ChangePasswordActivity;
import com.mellevel.bipolite.activity.password.ForgetInputActivity;
import com.mellevel.bipolite.activity.password.SetNewPasswordActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.activity.setting.SettingActivity;
import com.mellevel.bipolite.entity.ChangeMobileEntity;
import com.mellevel.bipolite.entity.CodeCheckEntity;
import com.mellevel.bipolite.event.ChangeMobileEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.MyCountDownTimer;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.login.RegisterCompanyEntity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 验证码输入界面
 */
public class VerifyCodeFragment extends BaseChildFragment {
    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    public static final String TYPE = "type";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String AREA_CODE = "areaCode";
    public static final String IS_REGISTERED = "is_registered";
    public static final String SCENE_TYPE = "scene_type";
    @BindView(R.id.verify_tv_tip)
    TextView verifyTvTip;
    @BindView(R.id.verify_et_phone_number)
    SuperEditTexit verifyEtPhoneNumber;
    /**
     * This view has no BindView; onCreateView finds it by id. It shows the remaining seconds or
     * the resend text, and tapping it requests a new code.
     */
    TextView verifyTvCode;
    @BindView(R.id.verify_tv_phone_num)
    TextView verifyTvPhoneNum;
    @BindView(R.id.verify_btn_next)
    TextView verifyBtnNext;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    Unbinder unbinder;
    @BindView(R.id.code_tv_title)
    TextView codeTvTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Host activity, set in onCreate only when the activity is a BaseActivity. It starts the next
     * screens, supplies the window and owns the progress subscribers.
     */
    private VerifyCodeActivity mContext;
    private String type;
    private String sceneType;
    private String phoneNumber;
    /**
     * Flow id from the server, set by flowSubscriber and sent with the phone change request.
     */
    private String flowId;
    /**
     * Countdown key made by joining sceneType, areaCode and phoneNumber. For example
     * "RESET_PASSWORD" + "86" + "1234567" gives "RESET_PASSWORD861234567", and a null part appears
     * as "null".
     */
    private String mType;
    @BindView(R.id.code_tv_protocol)
    TextView codeTvProtocol;
    @BindView(R.id.code_tv_protocol_tip)
    TextView codeTvProtocolTip;
    /**
     * Only read in the REGISTER_COMPANY scene, where it chooses between the change-password and
     * register-admin screens.
     */
    private boolean isRegistered;
    private String areaCode;
    /**
     * Read from ACache in initView and sent as the employee id when the phone number is changed.
     */
    private String employeeId;
    private InputMethodManager imm;
    private PageDataSubscriberOnNext codeSubscriber;
    private PageDataSubscriberOnNext checkCodeLoginSubscriber;
    /**
     * Result handler for the company list, created anew on each chooseCompany call.
     */
    private PageDataSubscriberOnNext<List<RegisterCompanyEntity>> companySubscriber;
    private PageDataSubscriberOnNext checkCodeSubscriber;
    private PageDataSubscriberOnNext<String> changeMobileSubscriber;

    private PageDataSubscriberOnNext<String> flowSubscriber;
    /**
     * Last token result, kept by the initGetToken callback.
     */
    CodeCheckEntity codeCheckEntity;


    public VerifyCodeFragment() {
    }


    /**
     * Puts the five values into the arguments bundle so they survive fragment recreation; onCreate
     * reads them back with the same keys.
     */
    public static VerifyCodeFragment newInstance(String type, String phoneNumber, boolean isRegistered, String sceneType, String areaCode) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putString(PHONE_NUMBER, phoneNumber);
        args.putBoolean(IS_REGISTERED, isRegistered);
        args.putString(SCENE_TYPE, sceneType);
        args.putString(AREA_CODE, areaCode);
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the string fields stay null and isRegistered stays false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(TYPE);
            phoneNumber = arguments.getString(PHONE_NUMBER);
            sceneType = arguments.getString(SCENE_TYPE);
            isRegistered = arguments.getBoolean(IS_REGISTERED);
            areaCode = arguments.getString(AREA_CODE);
        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (VerifyCodeActivity) getActivity();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound first because initView writes to them. initHttpRequest must run before
        // initView, since initView starts the timer that can call initGetFlowId, which hands
        // flowSubscriber to the request.
        View view = inflater.inflate(R.layout.fragment_verify_code, container, false);
        unbinder = ButterKnife.bind(this, view);
        verifyTvCode = (TextView) view.findViewById(R.id.verify_tv_code);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        initHttpRequest();
        initView();
        return view;
    }

    /**
     * Builds the callbacks used by the flow id, send code and check code requests, so each request
     * can reuse them.
     */
    private void initHttpRequest() {
        flowSubscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String data) {
                // The flow id is kept in the field and in the cache, and the code is sent only
                // after it arrives, so every code send follows a fresh flow id.
                flowId = data;
                ACache.get(MyApp.getApp()).put("flow_id", flowId);
                initSendCode();


            }
        };
        codeSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object data) {
                // The toast text is two localized strings joined end to end.
                String getCodeV = SAKIUtils.getLocalLanguage("GCA2VH");
                String getCode = SAKIUtils.getLocalLanguage("XRQ01E");
                ToastUtil.showToast(mContext, getCodeV + getCode);
            }
        };
        checkCodeLoginSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                // A passed code login check goes on to fetch the access token.
                initGetToken();
            }
        };

        //是否为管理员是否已注册管理员 是跳变更密码注册管理员
        checkCodeSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object data) {
                // For REGISTER_COMPANY, an already registered number opens ChangePasswordActivity
                // with type "registered", and any other number opens RegisterAdminActivity.
                if ("REGISTER_COMPANY".equals(sceneType)) {
                    if (isRegistered) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ChangePasswordActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "registered");
                        bundle.putString("phoneNumber", phoneNumber);
                        bundle.putString("areaCode", areaCode);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, RegisterAdminActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phoneNumber);
                        bundle.putString("areaCode", areaCode);
                        bundle.putBoolean("isRegistered", isRegistered);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                } else if ("RESET_PASSWORD".equals(sceneType)) {
                    // A "forget" type opens the set-password screen in FORGET mode. Any other type
                    // opens ForgetInputActivity and passes the type on.
                    if ("forget".equals(type)) {
                        intentToSetPwd("FORGET");
                        //忘记密码
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ForgetInputActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        bundle.putString("phoneNum", phoneNumber);
                        bundle.putString("areaCode", areaCode);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                } else if ("CHANGE_PHONE_NUMBER".equals(sceneType)) {
                    changeMobile();
                }

            }
        };
    }

    /**
     * Asks for a token with the fixed values "hydrangea" and "VCODE_LOGIN". A non-null result
     * stores the mobile, area code, access token, refresh token and expiry in ACache. An account
     * without a password then goes to password setup in LOGIN mode, and one with a password goes
     * on to company loading.
     */
    private void initGetToken() {
        PageDataSubscriberOnNext subscriber = new PageDataSubscriberOnNext<CodeCheckEntity>() {
            @Override
            public void onNext(CodeCheckEntity entity) {
                codeCheckEntity = entity;
                if (codeCheckEntity == null) {
                    return;
                }

                ACache.get(MyApp.getApp()).put("user_name", codeCheckEntity.getMobile());
                ACache.get(MyApp.getApp()).put("areaCode", codeCheckEntity.getAreaCode());
                ACache.get(MyApp.getApp()).put("login_token", codeCheckEntity.getTokenVo().getAccessToken());
                ACache.get(MyApp.getApp()).put("refresh_token", codeCheckEntity.getTokenVo().getRefreshToken());
                ACache.get(MyApp.getApp()).put("token_expires", codeCheckEntity.getTokenVo().getExpires());
                if (codeCheckEntity == null || !codeCheckEntity.getHavePwd()) {
                    intentToSetPwd("LOGIN");
                } else {
                    chooseCompany();
                }
            }
        };
        LoginDataHttpRequest.getInstance(MyApp.getApp()).getVCodeToken
                (new ServiceProgressSubscriber<>(subscriber, mContext), "hydrangea", "VCODE_LOGIN");
    }

    /**
     * Opens SetNewPasswordActivity with the phone number and the given mode, such as "LOGIN" or
     * "FORGET".
     */
    private void intentToSetPwd(String type) {
        Intent intent = new Intent();
        intent.setClass(mContext, SetNewPasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phoneNum", phoneNumber);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    /**
     * Loads the company list. Exactly one company takes the automatic path; a null, empty or
     * longer list opens ChooseCompanyActivity.
     */
    private void chooseCompany() {
        companySubscriber = new PageDataSubscriberOnNext<List<RegisterCompanyEntity>>() {
            @Override
            public void onNext(List<RegisterCompanyEntity> registerCompanyEntities) {
                // Stops the shared countdown once the company list has arrived.
                MyCountDownTimer.instance().cancle();
                if (registerCompanyEntities != null && registerCompanyEntities.size() == 1) {
                    String companyId = registerCompanyEntities.get(0).getCompany_id();
                    Boolean isSuperAdmin = registerCompanyEntities.get(0).isSuperAdmin();
                    String companyName = registerCompanyEntities.get(0).getCompany_name();
                    // A null checked flag counts as unchecked, and an unchecked company goes to
                    // the pending screen. For a checked company, the super admin flag is cached as
                    // "true" or "false" with the company id and name, and an inactive employee is
                    // activated before checkLogin.
                    if (registerCompanyEntities.get(0).getCompanyChecked() != null &&
                            registerCompanyEntities.get(0).getCompanyChecked()) {
                        ACache.get(MyApp.getApp()).put("is_super_admin", String.valueOf(isSuperAdmin));
                        ACache.get(MyApp.getApp()).put("company_id", companyId);
                        ACache.get(MyApp.getApp()).put("company_name", companyName);
                        {
                            if (registerCompanyEntities.get(0).getActiveEmployee()) {
                                checkLogin(companyId);
                            } else {
                                initActiveEmployee(companyId);
                            }
                        }


                    } else {
                        intentPendingCompany(companyName);
                    }
                } else {
                    intentToChooseCompany();
                }
            }
        };
        LoginDataHttpRequest.getInstance(MyApp.getApp()).getCompanyList
                (new ServiceProgressSubscriber<>(companySubscriber, mContext));
    }

    /**
     * Starts two activities as one stack, ChooseCompanyActivity below and AppendingActivity on top
     * with the company name, so leaving the pending screen lands on company choice.
     */
    private void intentPendingCompany(String companyName) {
        Intent intent = new Intent();
        intent.setClass(mContext, ChooseCompanyActivity.class);
        Intent pendingIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("companyName", companyName);
        pendingIntent.putExtras(bundle);
        pendingIntent.setClass(mContext, AppendingActivity.class);
        Intent[] intents = new Intent[2];
        intents[0] = intent;
        intents[1] = pendingIntent;
        mContext.startActivities(intents);
    }

    /**
     * Activates the employee for this area code, phone and company, then runs checkLogin with the
     * same company id.
     */
    private void initActiveEmployee(final String companyId) {
        PageDataSubscriberOnNext subscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object data) {
                checkLogin(companyId);
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).postActiveEmployee
                (new ServiceProgressSubscriber<>(subscriber, mContext), areaCode, phoneNumber, companyId);
    }

    /**
     * Calls getCheckEndLandTime for the company and opens the main screen on success. When
     * mContext or companyId is null, nothing is requested.
     */
    private void checkLogin(String companyId) {
        PageDataSubscriberOnNext subscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object data) {
                intentToMain();
            }
        };

        if (mContext != null && companyId != null) {
            LoginDataHttpRequest.getInstance(MyApp.getApp()).getCheckEndLandTime(new ServiceProgressSubscriber<>(subscriber, mContext), companyId);
        }
    }

    /**
     * MyApp.flagA picks MainActivity or MainBottomBarActivity. NEW_TASK together with CLEAR_TASK
     * empties the back stack, so Back cannot return to the login screens.
     */
    private void intentToMain() {
        Intent intent = new Intent();
        if (MyApp.flagA) {
            intent.setClass(mContext, MainActivity.class);
        } else {
            intent.setClass(mContext, MainBottomBarActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }


    private void intentToChooseCompany() {
        Intent intent = new Intent();
        intent.setClass(mContext, ChooseCompanyActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * Sends the new number with the area code, employee id and flow id as a JSON body built by
     * Gson. On success the cached user name and area code take the new values, a ChangeMobileEvent
     * is posted for any subscribers, and SettingActivity opens.
     */
    private void changeMobile() {
        changeMobileSubscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String data) {
                ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("PRE4R7"));

                ACache.get(MyApp.getApp()).put("user_name", phoneNumber);
                ACache.get(MyApp.getApp()).put("areaCode", areaCode);
                EventBus.getDefault().post(new ChangeMobileEvent());
                Intent intent = new Intent();
                intent.setClass(mContext, SettingActivity.class);
                mContext.startActivity(intent);

            }
        };

        ChangeMobileEntity entity = new ChangeMobileEntity();
        entity.setAreaCode(areaCode);
        entity.setEmployeeId(employeeId);
        entity.setFlowId(flowId);
        entity.setNewNumber(phoneNumber);
        Gson gson = new Gson();
        String submitJosn = gson.toJson(entity);
        // The entity is sent as a JSON request body with the application/json media type.
        RequestBody mBody = RequestBody.create(MediaType.parse("application/json"), submitJosn);
        LoginDataHttpRequest.getInstance(MyApp.getApp()).putChangeMobile
                (new ProgressSubscriber<>(changeMobileSubscriber, MyApp.getApp()), mBody);
    }


    /**
     * Requests a flow id; flowSubscriber stores it and then sends the code.
     */
    private void initGetFlowId() {
        LoginDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getFlowId
                (new ServiceProgressSubscriber<>(flowSubscriber, mContext));
    }


    /**
     * Fills every label from localized strings, shows the number and sets up the button, timer and
     * keyboard.
     */
    private void initView() {
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        tvTitle.setText(SAKIUtils.getLocalLanguage("GCA2VH"));
        verifyTvTip.setText(SAKIUtils.getLocalLanguage("C2XVBM"));
        verifyBtnNext.setText(SAKIUtils.getLocalLanguage("MREL83"));
        verifyEtPhoneNumber.setHint(SAKIUtils.getLocalLanguage("T46YF1"));
        codeTvTitle.setText(SAKIUtils.getLocalLanguage("T46YF1"));
        codeTvProtocol.setText(SAKIUtils.getLocalLanguage("ICL0PD"));
        codeTvProtocolTip.setText(SAKIUtils.getLocalLanguage("UV4L4R"));
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);

        // Area code "86" with number "1234567" shows "+86 1234567"; with an empty area code only
        // the number is shown.
        if (!StringUtils.isEmpty(areaCode)) {
            verifyTvPhoneNum.setText("+" + areaCode + " " + phoneNumber);
        } else {
            verifyTvPhoneNum.setText(phoneNumber);
        }


        // Next stays disabled until the text watcher sees input.
        verifyBtnNext.setEnabled(false);

        // "update_phone" and "auth_login" change the button label, and only "auth_login" shows the
        // protocol row.
        if ("update_phone".equals(type)) {
            verifyBtnNext.setText(SAKIUtils.getLocalLanguage("RW77KT"));
        } else if ("auth_login".equals(type)) {
            verifyBtnNext.setText(SAKIUtils.getLocalLanguage("3INUZN"));
            llProtocol.setVisibility(View.VISIBLE);
        }
        // mType must be set before counterTimer, which uses it as the countdown key.
        mType = sceneType + areaCode + phoneNumber;

        counterTimer();
        inputKeyboard();
    }

    /**
     * Focuses the code field and shows the keyboard from a task posted 100 ms later on the decor
     * view, so the window is ready when the toggle runs.
     */
    private void inputKeyboard() {
        verifyEtPhoneNumber.requestFocus();
        verifyEtPhoneNumber.setFocusableInTouchMode(true);
        verifyEtPhoneNumber.setFocusable(true);
        mContext.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imm != null) {
                    /*显示或隐藏输入法*/
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 100);


        verifyEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field gives a half-transparent, disabled button; any text enables it at
                // full opacity.
                if (TextUtils.isEmpty(verifyEtPhoneNumber.getText().toString())) {
                    verifyBtnNext.setAlpha(0.5f);
                    verifyBtnNext.setEnabled(false);
                } else {
                    verifyBtnNext.setAlpha(1.0f);
                    verifyBtnNext.setEnabled(true);
                }
            }
        });
    }


    /**
     * Starts the shared timer. A code is requested only when no entry exists for mType, so
     * reopening the screen while the same key is still counting down does not send another code.
     */
    private void counterTimer() {

        MyCountDownTimer.instance().startTimer();
        if (MyCountDownTimer.instance().getData(mType) == null) {
            MyCountDownTimer.instance().addData(mType);
            initGetFlowId();
        }

        // Registers this fragment's tick listener; onDestroyView sets it back to null.
        MyCountDownTimer.instance().setOnTimeListener(new MyCountDownTimer.OnTimeListener() {
            @Override
            public void onTime(int time, String type) {
                // Ticks for other keys are ignored, so only this number's countdown is shown.
                if (mType.equals(type)) {
                    verifyTvCode.setText(time + "s");
                }
            }

            @Override
            public void onRemove(String type) {
                // When this key's entry is removed, the resend text is shown, but only while the
                // activity is not finishing and the view still exists.
                if (!mContext.isFinishing()) {
                    if (verifyTvCode != null) {
                        if (mType.equals(type)) {
                            verifyTvCode.setText(SAKIUtils.getLocalLanguage("9CU12L"));
                        }
                    }
                }
            }
        });


        verifyTvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend acts only after this key's entry is gone, so taps during the countdown do
                // nothing.
                if (MyCountDownTimer.instance().getData(mType) == null) {
                    MyCountDownTimer.instance().addData(mType);
                    initGetFlowId();
                }
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views and clears the timer listener so later ticks no longer reach released
        // views.
        unbinder.unbind();
        MyCountDownTimer.instance().setOnTimeListener(null);
    }

    @OnClick({R.id.code_tv_protocol, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.verify_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // The keyboard is hidden before the activity finishes.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(verifyEtPhoneNumber.getWindowToken(), 0);
                }
                mContext.finish();
                break;
            case R.id.code_tv_protocol:
                intentToProtocol();
                break;
            case R.id.verify_btn_next:
                verifyEtPhoneNumber.clearFocus();
                if (imm != null) {
                    imm.hideSoftInputFromWindow(verifyEtPhoneNumber.getWindowToken(), 0);
                }
                // A cached flow id lets the check run at once. Otherwise one is fetched and cached
                // first, and this path does not send a new code.
                if (!TextUtils.isEmpty(ACache.get(MyApp.getApp()).getAsString("flow_id"))) {
                    smsCodeCheck();
                } else {
                    LoginDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getFlowId(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<String>() {
                        @Override
                        public void onNext(String data) {
                            ACache.get(MyApp.getApp()).put("flow_id", data);
                            smsCodeCheck();
                        }
                    }, mContext));
                }
                break;
            default:
        }


    }


    /**
     * AUTH_CODE_LOGIN checks through getSmsCodeCheck with an extra app id and continues to the
     * token step. Every other scene uses getSmsVCodeCheck and the scene dispatch in
     * checkCodeSubscriber. The typed code is read from the field when the check is sent.
     */
    private void smsCodeCheck() {
        if (sceneType.equals("AUTH_CODE_LOGIN")) {
            LoginDataHttpRequest.getInstance(MyApp.getApp()).getSmsCodeCheck
                    (new ProgressSubscriber<>(checkCodeLoginSubscriber, mContext),
                            areaCode, phoneNumber, "YOUR_APP_ID", verifyEtPhoneNumber.getText().toString());
        } else {
            LoginDataHttpRequest.getInstance(MyApp.getApp()).getSmsVCodeCheck
                    (new ProgressSubscriber<>(checkCodeSubscriber, mContext),
                            areaCode, phoneNumber, verifyEtPhoneNumber.getText().toString());
        }
    }

    private void intentToProtocol() {
        Intent intent = new Intent();
        intent.setClass(mContext, RegisterProtocolActivity.class);
        // This starts the activity through the fragment, not through mContext.
        startActivity(intent);
    }

    /**
     * AUTH_CODE_LOGIN requests the code with "VCODE_LOGIN". Other scenes pass sceneType itself as
     * the scene, and both report to the same toast callback.
     */
    private void initSendCode() {
        if (sceneType.equals("AUTH_CODE_LOGIN")) {
            LoginDataHttpRequest.getInstance(MyApp.getApp()).getSmsCode
                    (new ServiceProgressSubscriber<>(codeSubscriber, mContext),
                            phoneNumber, areaCode, "VCODE_LOGIN");
        } else {
            LoginDataHttpRequest.getInstance(MyApp.getApp()).getSmsVCode
                    (new ServiceProgressSubscriber<>(codeSubscriber, mContext),
                            phoneNumber, sceneType, areaCode);
        }
    }


}
