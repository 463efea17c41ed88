/*
 * Collects a password of at least 8 characters, checks it with the server, then branches on the
 * type argument. When type is "registered", a passed check logs in with the same phone number and
 * password, caches the returned tokens and opens company registration. Any other type opens the
 * new-password screen and passes the entered text as the old password. onCreate reads the
 * arguments before onCreateView; initToolBar uses type to choose the labels and whether the right
 * toolbar action shows, and initHttpRequest builds the subscribers before the next button can send
 * a request. A failed check shows a localized tip under the field, and any edit hides it again.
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

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.login.RegisterCompanyInfoActivity;
import com.mellevel.bipolite.activity.login.VerifyCodeActivity;
import com.mellevel.bipolite.activity.password.ChangePasswordActivity;
import com.mellevel.bipolite.activity.password.SetNewPasswordActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.login.CheckPasswordEntity;
import com.mellevel.data.entity.login.LoginEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 重置密码
 */
public class ChangePasswordFragment extends BaseChildFragment {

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
     * Host activity, set in onCreate only when the host is a BaseActivity; it is the context for
     * the login subscriber, the view that carries the delayed keyboard post, and the screen that
     * cancel finishes.
     */
    private ChangePasswordActivity mContext;
    Unbinder unbinder;
    /**
     * Mode read from the arguments; only the literal "registered" selects the login-after-check
     * path, and any other value, null included, selects the change-password path.
     */
    private String type;
    private String phoneNum;
    private String currentLanguage;
    private String areaCode;
    /**
     * Input method service obtained in initToolBar; each use checks it for null before showing or
     * hiding the keyboard.
     */
    InputMethodManager imm;
    /**
     * Receives the result of the password check started by the next button; its branch on type
     * decides which screen opens next.
     */
    private PageDataSubscriberImp subscriber;
    private CheckPasswordEntity data;

    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.mellevel.bipolite.online.R.id.tv_subtitle)
    TextView tvSubtitle;

    public static final String TYPE = "type";
    public static final String PHONE_NUMBER = "phone_number";

    /**
     * Packs the mode, phone number and area code into the arguments that onCreate reads back; the
     * area code uses the literal key "areaCode" on both sides, so a rename must change both
     * places.
     */
    public static ChangePasswordFragment newInstance(String status,String phoneNum,String areaCode) {
        ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, status);
        bundle.putString(PHONE_NUMBER,phoneNum);
        bundle.putString("areaCode",areaCode);
        changePasswordFragment.setArguments(bundle);
        return changePasswordFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type, phone number and area code stay null, and a null type sends the
        // flow down the non-registered path.
        Bundle bundle = getArguments();
        if(bundle != null){
            type = bundle.getString(TYPE);
            phoneNum = bundle.getString(PHONE_NUMBER);
            areaCode = bundle.getString("areaCode");
        }
        if(getActivity() instanceof  BaseActivity){
            mContext = (ChangePasswordActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password,container,false);
        // Views must be bound before initToolBar touches them; the binder is kept so onDestroyView
        // can release the views.
        unbinder = ButterKnife.bind(this,view);
        initToolBar();
        initHttpRequest();
        return view;
    }

    /**
     * Handles the login response, which only the registered path requests.
     */
    private PageDataSubscriberOnNext<LoginEntity> loginSubscriber;
    private LoginEntity loginEntityData;

    private void initHttpRequest(){

        subscriber = new PageDataSubscriberImp() {
            @Override
            public void onNext(Object o) {
                // Example: type "registered" calls loginSubmit with the same password; any other
                // type opens SetNewPasswordActivity with type CHANGE_PWD.
                if("registered".equals(type)){
                    loginSubmit();
                }else {
                    Intent intent = new Intent();
                    intent.setClass(_mActivity, SetNewPasswordActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("phoneNum", phoneNum);
                    bundle.putString("type", "CHANGE_PWD");
                    // The field is read when the response arrives, so the old password passed on
                    // is whatever the field holds at that moment.
                    bundle.putString("oldPassword",forgetEtPhoneNumber.getText().toString());
                    bundle.putString("areaCode", areaCode);
                    intent.putExtras(bundle);
                    _mActivity.startActivity(intent);

                }
            }

            @Override
            public void onError(Throwable e) {
                // Every failure of the check shows the same localized message, whatever its cause;
                // the text watcher hides it on the next edit.
                forgetTvTip.setVisibility(View.VISIBLE);
                forgetTvTip.setText(SAKIUtils.getLocalLanguage("RT76L4"));
            }
        };

        loginSubscriber = new PageDataSubscriberOnNext<LoginEntity>() {
            @Override
            public void onNext(LoginEntity data) {
                loginEntityData = data;
                // Tokens, expiry and the phone number as user name go into the cache before the
                // next screen starts.
                ACache.get(MyApp.getApp()).put("login_token", loginEntityData.getAccessToken());
                ACache.get(MyApp.getApp()).put("refresh_token", loginEntityData.getRefreshToken());
                ACache.get(MyApp.getApp()).put("token_expires", loginEntityData.getExpires());
                ACache.get(MyApp.getApp()).put("user_name", phoneNum);

                Intent intent = new Intent();
                intent.setClass(mContext, RegisterCompanyInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("phone", phoneNum);
                bundle.putString("areaCode", areaCode);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        };

    }


    /**
     * Logs in with the phone number and the password that was just checked; the body is the JSON
     * text of the map, sent as application/json, and the response reaches loginSubscriber through
     * a wrapper built with the host activity.
     */
    private void loginSubmit() {

        //得到json的参数
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", phoneNum);
            jsonObject.put("password", forgetEtPhoneNumber.getText().toString());
            jsonObject.put("clientId","your-client-id");
            jsonObject.put("areaCode",areaCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json")
                , jsonObject.toString());

        LoginDataHttpRequest.getInstance(MyApp.getApp()).postLogin(new ServiceProgressSubscriber<>(loginSubscriber, mContext), body);

    }

    private void initToolBar(){
        currentLanguage = ACache.get(MyApp.getApp()).getAsString("current_language");

        imm = (InputMethodManager)_mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        toolbarIvCancel.setImageResource(R.drawable.back_return);

        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("FD5Q72"));
        forgetTvNext.setText(SAKIUtils.getLocalLanguage("MREL83"));
        // Registered mode hides the right toolbar action, so the verify-code branch in
        // onViewClicked can only be reached in the other mode.
        if("registered".equals(type)){
            tvTitle.setText(SAKIUtils.getLocalLanguage("UW4SEQ"));
            tvSubtitle.setText(SAKIUtils.getLocalLanguage("96I8HX"));
            forgetEtPhoneNumber.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
            toolbarRightTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setText(SAKIUtils.getLocalLanguage("H6XOYH"));
            tvSubtitle.setText(SAKIUtils.getLocalLanguage("23J37Q"));
            forgetEtPhoneNumber.setHint(SAKIUtils.getLocalLanguage("23J37Q"));
            toolbarRightTitle.setVisibility(View.VISIBLE);
        }
        // Focus is requested now, and the keyboard is toggled 100 ms later through the decor view,
        // which gives the window time to attach; toggleSoftInput shows the keyboard when it is
        // hidden.
        forgetEtPhoneNumber.setFocusable(true);
        forgetEtPhoneNumber.setFocusableInTouchMode(true);
        forgetEtPhoneNumber.requestFocus();

        mContext.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(imm!=null){
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        },100);

        forgetEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error tip left by a failed check.
                forgetTvTip.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = forgetEtPhoneNumber.getText().toString();
                // Example: 7 characters keep next disabled and 8 enable it; the state only changes
                // on edits, so before the first edit the button keeps its layout state.
                if(TextUtils.isEmpty(password) || password.length() < 8){
                    forgetTvNext.setEnabled(false);
                }else{
                    forgetTvNext.setEnabled(true);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a second unbind throws, so this runs once for each
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * Every branch first hides the keyboard when the input method service is available.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.forget_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                if(imm!=null){
                    imm.hideSoftInputFromWindow(forgetEtPhoneNumber.getWindowToken(), 0);
                }
                mContext.finish();
                break;
            // Opens code verification with scene RESET_PASSWORD for the same phone number and area
            // code, marked as a registered user.
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                if(imm!=null){
                    imm.hideSoftInputFromWindow(forgetEtPhoneNumber.getWindowToken(), 0);
                }
                Intent intent = new Intent();
                intent.setClass(_mActivity, VerifyCodeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type",type);
                bundle.putString("phone",phoneNum);
                bundle.putBoolean("isRegistered",true);
                bundle.putString("scene","RESET_PASSWORD");
                bundle.putString("areaCode",areaCode);
                intent.putExtras(bundle);
                _mActivity.startActivity(intent);

                break;
            case R.id.forget_tv_next:
                if(imm!=null){
                    imm.hideSoftInputFromWindow(forgetEtPhoneNumber.getWindowToken(), 0);
                }
                // The organization id comes from the cache, not from the arguments.
                String currentCoOrgId = ACache.get(MyApp.getApp()).getAsString("company_id");
                //得到json的参数
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("mobile", phoneNum);
                    jsonObject.put("password",forgetEtPhoneNumber.getText().toString());
                    jsonObject.put("coOrgId",currentCoOrgId);
                    jsonObject.put("mobileAreaCode",areaCode);
                    jsonObject.put("principalType","USING_MOBILE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(
                        MediaType.parse("application/json")
                        , jsonObject.toString());

                // This is the only place the check starts; its result goes to subscriber, whose
                // onNext or onError decides what follows.
                LoginDataHttpRequest.getInstance(MyApp.getApp()).getCheckPassword(new ProgressSubscriber<>(subscriber, _mActivity),body);


                break;
        }
    }



}
