/*
 * Shows a screen where the user types a new password twice and submits it. The entry type argument
 * picks one of three flows: CHANGE_PWD and FORGET send the old and new password to the
 * change-password call, and LOGIN sends only the new password to the set-password call. onCreate
 * reads the arguments, and onCreateView binds the views, sets labels for the entry type and builds
 * the response callbacks. The next button runs local checks before any request is sent. After a
 * successful change, FORGET opens the success screen and CHANGE_PWD returns to settings; after a
 * successful set, the company list decides between choosing a company and going straight to the
 * main screen, activating the employee first when needed.
 */
package com.mellevel.bipolite.fragment.info;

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

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.login.ChooseCompanyActivity;
import com.mellevel.bipolite.activity.password.ResetSuccessfullyActivity;
import com.mellevel.bipolite.activity.password.SetNewPasswordActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.activity.setting.SettingActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.RegexUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.login.RegisterCompanyEntity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置新密码
 */

public class SetNewPasswordFragment extends BaseChildFragment {
    /**
     * These Bundle keys are shared by newInstance and onCreate, which reads the values back into
     * phoneNumber, oldPassword and entryType.
     */
    public static final String PHONE_NUMBER = "phone_number";
    public static final String OLD_PASSWORD = "old_password";
    public static final String ENTRY_TYPE = "entry_type";
    /**
     * Fetched in initView from the host activity; it shows the keyboard when the screen opens and
     * hides it before cancel or submit.
     */
    InputMethodManager imm;
    /**
     * Set in onCreateView and released in onDestroyView, which nulls every bound view field.
     */
    Unbinder unbinder;

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Rebuilt on each chooseCompany call; it receives the company list that is requested after a
     * password is set.
     */
    private PageDataSubscriberOnNext<List<RegisterCompanyEntity>> companySubscriber;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_new_password_title)
    TextView tvNewPasswordTitle;

    /**
     * Receives a successful change-password response (CHANGE_PWD or FORGET); built in
     * initHttpRequest.
     */
    private PageDataSubscriberOnNext subscriber;
    /**
     * Host activity, assigned only when it is a BaseActivity and otherwise left null; every
     * navigation and every request subscriber uses it.
     */
    private SetNewPasswordActivity mContext;
    private String phoneNumber;
    /**
     * Compared against "CHANGE_PWD", "LOGIN" and "FORGET"; any other value keeps the layout's
     * title and hint, and submitting it sends no request.
     */
    private String entryType;
    /**
     * Read from the arguments and sent only by putChangePwd.
     */
    private String oldPassword;
    @BindView(R.id.forget_et_phone_number)
    EditText forgetEtPhoneNumber;
    @BindView(R.id.forget_tv_tip_one)
    TextView forgetTvTipOne;
    @BindView(R.id.forget_et_phone_number_twice)
    EditText forgetEtPhoneNumberTwice;
    @BindView(R.id.forget_tv_tip_two)
    TextView forgetTvTipTwo;
    @BindView(R.id.forget_tv_next)
    TextView forgetTvNext;
    @BindView(R.id.tv_new_password)
    TextView tvNewPassword;
    @BindView(R.id.tv_new_password_twice)
    TextView tvNewPasswordTwice;
    /**
     * Receives a successful set-password response in the LOGIN flow and starts the company lookup.
     */
    private PageDataSubscriberOnNext setPwdSubscriber;

    /**
     * @param phoneNumber 手机号
     * @return 返回fragment对象
     */
    public static SetNewPasswordFragment newInstance(String phoneNumber, String entryType, String oldPassword) {
        // Stored as fragment arguments so the framework restores them when it recreates the
        // fragment; onCreate reads them back.
        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUMBER, phoneNumber);
        bundle.putString(OLD_PASSWORD, oldPassword);
        bundle.putString(ENTRY_TYPE, entryType);
        SetNewPasswordFragment fragment = new SetNewPasswordFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNumber = bundle.getString(PHONE_NUMBER);
            entryType = bundle.getString(ENTRY_TYPE);
            oldPassword = bundle.getString(OLD_PASSWORD);
        }
        // Only a BaseActivity host is accepted, and it is cast to SetNewPasswordActivity for later
        // use.
        if (getActivity() instanceof BaseActivity) {
            mContext = (SetNewPasswordActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_new_password, container, false);
        // Binding has to come before initView, which reads the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object object) {
                // Only putChangePwd uses this callback. FORGET opens the success screen;
                // CHANGE_PWD returns to SettingActivity, and CLEAR_TOP drops any screens above an
                // existing instance of it.
                if ("FORGET".equals(entryType)) {
                    intentToSuccessfully();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, SettingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                }
            }
        };

        setPwdSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object object) {
                chooseCompany();
            }
        };
    }

    private void intentToSuccessfully() {
        Intent intent = new Intent();
        intent.setClass(mContext, ResetSuccessfullyActivity.class);
        mContext.startActivity(intent);
    }

    private void chooseCompany() {
        companySubscriber = new PageDataSubscriberOnNext<List<RegisterCompanyEntity>>() {
            @Override
            public void onNext(List<RegisterCompanyEntity> registerCompanyEntities) {
                // Only a list holding exactly one company that is already checked skips the
                // chooser. Its id, name and super-admin flag are cached, and the employee is
                // activated first if not yet active. A null list, zero or several companies, or
                // one unchecked company all open ChooseCompanyActivity.
                if (registerCompanyEntities != null && registerCompanyEntities.size() == 1) {
                    if (registerCompanyEntities.get(0).getCompanyChecked() != null && registerCompanyEntities.get(0).getCompanyChecked()) {
                        final String companyId = registerCompanyEntities.get(0).getCompany_id();
                        Boolean superAdmin = registerCompanyEntities.get(0).isSuperAdmin();
                        String company_name = registerCompanyEntities.get(0).getCompany_name();
                        // Cached as a string through String.valueOf, so a Boolean of true is
                        // stored as "true" and a null becomes "null".
                        ACache.get(MyApp.getApp()).put("is_super_admin", String.valueOf(superAdmin));
                        ACache.get(MyApp.getApp()).put("company_id", companyId);
                        ACache.get(MyApp.getApp()).put("company_name", company_name);
                        if (registerCompanyEntities.get(0).getActiveEmployee()) {
                            checkLogin(companyId);
                        } else {
                            initActiveEmployee(companyId);
                        }
                    } else {
                        intentToChooseCompany();
                    }

                } else
                    intentToChooseCompany();
            }
        };

        // Sends the request whose result drives the branch above.
        LoginDataHttpRequest.getInstance(MyApp.getApp()).getCompanyList(new ServiceProgressSubscriber<List<RegisterCompanyEntity>>(companySubscriber, mContext));
    }

    /**
     * 激活
     */
    private void initActiveEmployee(final String companyId) {
        // Reads the user name and area code from the cache; together with companyId they identify
        // the employee to activate. Only a successful activation continues to checkLogin.
        String userName = ACache.get(MyApp.getApp()).getAsString("user_name");
        String areaCode = ACache.get(MyApp.getApp()).getAsString("areaCode");
        PageDataSubscriberOnNext pageDataSubscriberOnNext = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object object) {
                checkLogin(companyId);
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).postActiveEmployee(new ServiceProgressSubscriber<>(pageDataSubscriberOnNext, mContext), areaCode, userName, companyId);
    }

    private void checkLogin(String companyId) {
        PageDataSubscriberOnNext httpSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object object) {
                intentToMain();
            }
        };
        // A null host or company id ends the flow here, so no request is sent and the main screen
        // is not opened.
        if (mContext == null || companyId == null) return;
        LoginDataHttpRequest.getInstance(MyApp.getApp()).getCheckEndLandTime(new ServiceProgressSubscriber<>(httpSubscriber, mContext), companyId);
    }

    private void intentToMain() {
        Intent intent = new Intent();
        // MyApp.flagA chooses between the two main screens. NEW_TASK combined with CLEAR_TASK
        // discards the whole back stack, so Back cannot return to the password screens.
        if (MyApp.flagA)
            intent.setClass(mContext, MainActivity.class);
        else
            intent.setClass(mContext, MainBottomBarActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 跳转选择公司
     */
    private void intentToChooseCompany() {
        Intent intent = new Intent();
        intent.setClass(mContext, ChooseCompanyActivity.class);
        mContext.startActivity(intent);
    }

    private void initView() {
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);

        if ("CHANGE_PWD".equals(entryType)) {
            // The title and the first hint depend on the entry type: LOGIN and FORGET share the
            // same two texts, and CHANGE_PWD uses one text for both.
            tvNewPasswordTitle.setText(SAKIUtils.getLocalLanguage("DU8PGS"));
            forgetEtPhoneNumber.setHint(SAKIUtils.getLocalLanguage("DU8PGS"));
        } else if ("LOGIN".equals(entryType)) {
            tvNewPasswordTitle.setText(SAKIUtils.getLocalLanguage("K75XLH"));
            forgetEtPhoneNumber.setHint(SAKIUtils.getLocalLanguage("QW1SE9"));

        } else if ("FORGET".equals(entryType)) {
            tvNewPasswordTitle.setText(SAKIUtils.getLocalLanguage("K75XLH"));
            forgetEtPhoneNumber.setHint(SAKIUtils.getLocalLanguage("QW1SE9"));
        }

        // These labels are the same for every entry type, and the second field's hint reuses its
        // label text.
        tvNewPassword.setText(SAKIUtils.getLocalLanguage("OJNOT6"));
        forgetTvTipOne.setText(SAKIUtils.getLocalLanguage("OVVODH"));
        forgetTvTipTwo.setText(SAKIUtils.getLocalLanguage("ZTLQ6T"));
        tvNewPasswordTwice.setText(SAKIUtils.getLocalLanguage("9W4JWB"));
        forgetTvNext.setText(SAKIUtils.getLocalLanguage("D691JW"));
        forgetEtPhoneNumberTwice.setHint(SAKIUtils.getLocalLanguage("9W4JWB"));

        initInputPwd();
    }

    private void initInputPwd() {
        // Focus is given to the first field before the delayed keyboard toggle, so typed input
        // goes there.
        forgetEtPhoneNumber.requestFocus();// 获取焦点
        forgetEtPhoneNumber.setFocusableInTouchMode(true);
        forgetEtPhoneNumber.setFocusable(true);
        //弹出键盘
        mContext.getWindow().getDecorView().postDelayed(new Runnable() {
            public void run() {
                if (imm != null) {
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
                // Typing hides the error under the field being edited, and after every change the
                // next button's state is checked again.
                forgetTvTipOne.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkLoginBtnCanClick();
            }
        });

        forgetEtPhoneNumberTwice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                forgetTvTipTwo.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkLoginBtnCanClick();
            }
        });
    }

    /**
     * 验证是否设置下一步按钮颜色
     */
    private void checkLoginBtnCanClick() {
        // Both fields are trimmed before the check. For example, "abc" with "   " leaves editTwo
        // empty, so the button is disabled at half opacity. Until the first edit, the button keeps
        // the state the layout gave it.
        String editOne = forgetEtPhoneNumber.getText().toString().trim();
        String editTwo = forgetEtPhoneNumberTwice.getText().toString().trim();
        if (TextUtils.isEmpty(editOne) || TextUtils.isEmpty(editTwo)) {
            //按钮置灰
            forgetTvNext.setEnabled(false);
            forgetTvNext.setAlpha((float) 0.5);
        } else {
            forgetTvNext.setEnabled(true);
            forgetTvNext.setAlpha((float) 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound fields and listeners; the views must not be used after this.
        unbinder.unbind();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.forget_tv_next})
    public void onViewClicked(View view) {
        // Both actions close the keyboard first. Cancel finishes the host activity; next validates
        // the input and may send a request.
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                hideKeyboard();
                mContext.finish();
                break;
            case R.id.forget_tv_next:
                hideKeyboard();
                initSubmit();
                break;
        }
    }

    private void hideKeyboard() {
        // 取消焦点
        forgetEtPhoneNumber.clearFocus();
        forgetEtPhoneNumberTwice.clearFocus();
        // 收起键盘
        imm.hideSoftInputFromWindow(forgetEtPhoneNumber.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(forgetEtPhoneNumberTwice.getWindowToken(), 0);
    }

    private void initSubmit() {
        String editOne = forgetEtPhoneNumber.getText().toString().trim();
        String editTwo = forgetEtPhoneNumberTwice.getText().toString().trim();

        // Checks stop at the first failure. First the trimmed length must be 8 to 32, then
        // RegexUtils.isMatch must pass, and either failure shows the same message under the first
        // field. Last, the two entries must be equal, or the second tip shows with its text from
        // initView. Example: "abc1234" has 7 characters and fails the length check; "abc12345" has
        // 8 and passes it.
        if (editOne.length() < 8 || editOne.length() > 32) {
            forgetTvTipOne.setVisibility(View.VISIBLE);
            forgetTvTipOne.setText(SAKIUtils.getLocalLanguage("30XQE7"));
        } else if (!RegexUtils.isMatch(editOne)) {
            forgetTvTipOne.setVisibility(View.VISIBLE);
            forgetTvTipOne.setText(SAKIUtils.getLocalLanguage("30XQE7"));
        } else if (!editOne.equals(editTwo)) {
            forgetTvTipTwo.setVisibility(View.VISIBLE);
        } else {
            forgetTvTipOne.setVisibility(View.GONE);
            forgetTvTipTwo.setVisibility(View.GONE);
            // Both tips are hidden only when every check passes. LOGIN then sets the password,
            // while CHANGE_PWD and FORGET change it.
            if ("LOGIN".equals(entryType)) {
                putSetPwd(editOne);
            } else if ("CHANGE_PWD".equals(entryType) || "FORGET".equals(entryType)) {
                putChangePwd(editOne);
            }

        }
    }

    /**
     * 设置新密码
     */
    private void putSetPwd(String editOne) {
        //创建一个JSONObject对象
        JSONObject object = new JSONObject();
        //给JSONObject中存值
        try {
            // Sends a JSON body {"password": newValue} with the trimmed first entry; the response
            // goes to setPwdSubscriber.
            object.put("password", editOne);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        LoginDataHttpRequest.getInstance(MyApp.getApp()).putSetPassword(new ProgressSubscriber<>(setPwdSubscriber, mContext), requestBody);
    }

    private void putChangePwd(String newPassword) {
        JSONObject object = new JSONObject();
        //给JSONObject中存值
        try {
            // If oldPassword is null, JSONObject.put removes the key, and the body then carries
            // only newPassword.
            object.put("oldPassword", oldPassword);
            object.put("newPassword", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The cached account id is passed together with the body, and the response goes to
        // subscriber.
        String user_account_id = ACache.get(MyApp.getApp()).getAsString("user_account_id");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        LoginDataHttpRequest.getInstance(MyApp.getApp()).putChangePassword(new ProgressSubscriber<>(subscriber, mContext), user_account_id, requestBody);
    }
}
