/*
 * Drives the phone-number step of a password reset: the user picks an area code and types a
 * number, and next first fetches a flow id, then asks the server whether the number has an
 * account. Control runs from onViewClicked through getFlowId to flowSubscriber, which caches the
 * flow id and starts the mobile check whose result reaches subscriber; an opened account leads to
 * VerifyCodeActivity, otherwise a tip is shown. A new area code arrives as an AreaCodeEvent, and
 * the areaCode field then drives the length limit and the next-button state.
 */
package com.mellevel.bipolite.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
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
import com.mellevel.bipolite.activity.login.VerifyCodeActivity;
import com.mellevel.bipolite.activity.password.ForgetPasswordActivity;
import com.mellevel.bipolite.activity.password.SelectAreaCodeActivity;
import com.mellevel.bipolite.entity.MobileCheckEntity;
import com.mellevel.bipolite.event.AreaCodeEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.RegularUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForgetPasswordFragment extends BaseChildFragment {
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.forget_et_phone_number)
    SuperEditTexit forgetEtPhoneNumber;
    @BindView(R.id.forget_tv_tip)
    TextView forgetTvTip;
    @BindView(R.id.forget_tv_next)
    TextView forgetTvNext;
    @BindView(R.id.area_code)
    TextView tvAreaCode;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which
     * every bound view field is null.
     */
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_area_code)
    LinearLayout llAreaCode;

    /**
     * Host activity, used as Context for intents, subscribers and the input method service; stays
     * null if the host is not a BaseActivity.
     */
    private ForgetPasswordActivity mContext;
    /**
     * Account-opened answer from the latest mobile check, also passed on to VerifyCodeActivity.
     */
    private boolean isRegistered;
    private PageDataSubscriberOnNext<MobileCheckEntity> subscriber;
    private PageDataSubscriberOnNext<String> flowSubscriber;
    /**
     * Flow id from the latest getFlowId call, also written to ACache under flow_id.
     */
    private String flowId;
    /**
     * Area code digits without the "+", e.g. "86"; setInputLength and checkLoginBtnCanClick branch
     * on it.
     */
    private String areaCode;
    private InputMethodManager imm;

    /**
     * The arguments bundle is empty and nothing reads from it.
     */
    public static ForgetPasswordFragment newInstance() {
        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A BaseActivity host that is not a ForgetPasswordActivity makes this cast throw
        // ClassCastException; a host that is not a BaseActivity leaves mContext null, and
        // onCreateView then fails at getSystemService.
        if (getActivity() instanceof BaseActivity) {
            mContext = (ForgetPasswordActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so area-code events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // initView must follow bind because it writes to bound fields; initHttpRequest builds both
        // subscribers before any click can send a request.
        initView();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<MobileCheckEntity>() {
            @Override
            public void onNext(MobileCheckEntity mobileCheckEntity) {
                // getAccountOpened picks the branch: true moves on to code verification, false
                // keeps the user here with a tip.
                isRegistered = mobileCheckEntity.getAccountOpened();
                if (isRegistered) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, VerifyCodeActivity.class);
                    Bundle b = new Bundle();
                    b.putString("type", "forget");
                    b.putString("phone", forgetEtPhoneNumber.getText().toString());
                    b.putBoolean("isRegistered", isRegistered);
                    b.putString("scene", "RESET_PASSWORD");
                    // substring(1) drops the leading "+", so "+86" goes out as "86".
                    b.putString("areaCode", tvAreaCode.getText().toString().substring(1));
                    intent.putExtras(b);
                    mContext.startActivity(intent);
                } else {
                    forgetTvTip.setVisibility(View.VISIBLE);
                    forgetTvTip.setText(SAKIUtils.getLocalLanguage("39K4M5"));
                }
            }
        };
        flowSubscriber = new PageDataSubscriberOnNext<String>() {

            @Override
            public void onNext(String s) {
                flowId = s;
                // Cached before the mobile check starts.
                ACache.get(MyApp.getApp()).put("flow_id", flowId);
                //获取企业码
                String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
                // This local reads the cached areaCode and shadows the field, so the check sends
                // the cached value, not this fragment's areaCode field.
                String areaCode = ACache.get(MyApp.getApp()).getAsString("areaCode");
                //校验手机号是否存在
                LoginDataHttpRequest.getInstance(MyApp.getApp()).getUserMobileCheck(new ProgressSubscriber(subscriber, mContext), areaCode, forgetEtPhoneNumber.getText().toString(), companyId);
            }
        };
    }

    private void initView() {
        tvTitle.setText(SAKIUtils.getLocalLanguage("FD5Q72"));
        tvPhone.setText(SAKIUtils.getLocalLanguage("4DNY2F"));
        forgetTvTip.setText(SAKIUtils.getLocalLanguage("34YLRS"));
        forgetTvNext.setText(SAKIUtils.getLocalLanguage("MREL83"));
        forgetEtPhoneNumber.setHint(SAKIUtils.getLocalLanguage("KRNVM6"));

        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        // Focus is taken before the delayed keyboard toggle below, so the keyboard opens for the
        // phone field.
        forgetEtPhoneNumber.requestFocus();
        forgetEtPhoneNumber.setFocusable(true);
        forgetEtPhoneNumber.setFocusableInTouchMode(true);
        // Default area code; the "+86" checks in onViewClicked compare against this exact text.
        tvAreaCode.setText("+" + 86);
        areaCode = tvAreaCode.getText().toString().substring(1);
        setInputLength();
        // Delayed 100 ms so the toggle runs once the view is in place; toggleSoftInput flips the
        // keyboard's current state rather than forcing it open.
        mContext.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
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
                // Any edit clears the error tip left by a failed check.
                forgetTvTip.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecked after each change so the next button tracks the current text.
                checkLoginBtnCanClick();
            }
        });
    }

    @Subscribe
    public void event(AreaCodeEvent event) {
        // Only events tagged forget_pwd are handled, matching the entry extra sent when the
        // area-code picker is opened from this screen.
        if (event != null && "forget_pwd".equals(event.getEntry())) {
            tvAreaCode.setText(event.getSysMobileAreaCodeVo().getMobileCountryCode());
            // The first character is dropped, so the country code text must start with a
            // one-character prefix such as "+".
            areaCode = tvAreaCode.getText().toString().substring(1);
            // The length limit is reapplied and the button rechecked, since the existing text may
            // not meet the new code's rule.
            setInputLength();
            checkLoginBtnCanClick();
            forgetTvTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reverses the bind and register done in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.ll_area_code, R.id.forget_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(forgetEtPhoneNumber.getWindowToken(), 0);
                }
                mContext.finish();
                break;
            case R.id.forget_tv_next:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(forgetEtPhoneNumber.getWindowToken(), 0);
                }
                String phone = forgetEtPhoneNumber.getText().toString();
                // Only "+86" numbers are validated here, needing exactly 11 characters and
                // isMobileExact; any other code goes straight to the request, e.g. "+1" with "123"
                // passes.
                if (tvAreaCode.getText().toString().equals("+" + 86)) {
                    if (TextUtils.isEmpty(phone) || phone.length() != 11 || !RegularUtils.isMobileExact(phone)) {
                        forgetTvTip.setVisibility(View.VISIBLE);
                        forgetTvTip.setText(SAKIUtils.getLocalLanguage("34YLRS"));
                        return;
                    }
                }
                forgetTvTip.setVisibility(View.GONE);
                //获取flowId
                LoginDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getFlowId(new ServiceProgressSubscriber<>(flowSubscriber, mContext));
                break;
            case R.id.ll_area_code:
                //跳转选择区号页面
                Intent intent = new Intent(mContext, SelectAreaCodeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "areaCode");
                // forget_pwd is the tag the event handler filters on.
                bundle.putString("entry", "forget_pwd");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * setFilters replaces any existing filters; 86 caps input at 11 characters, any other code at
     * 20, e.g. switching from "+1" to "+86" limits typing to 11.
     */
    private void setInputLength() {
        if ("86".equals(areaCode)) {
            forgetEtPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            forgetEtPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
    }

    /**
     * Enables the next button at full opacity or disables it at half; for 86 the trimmed text must
     * be non-empty and pass isMobileExact, for other codes non-empty is enough.
     */
    private void checkLoginBtnCanClick() {
        if ("86".equals(areaCode)) {
            if (!TextUtils.isEmpty(forgetEtPhoneNumber.getText().toString().trim()) && RegularUtils.isMobileExact(forgetEtPhoneNumber.getText().toString().trim())) {
                forgetTvNext.setEnabled(true);
                forgetTvNext.setAlpha(1.0f);
            } else {
                forgetTvNext.setEnabled(false);
                forgetTvNext.setAlpha(0.5f);
            }
        } else {
            if (!TextUtils.isEmpty(forgetEtPhoneNumber.getText().toString().trim())) {
                forgetTvNext.setEnabled(true);
                forgetTvNext.setAlpha(1.0f);
            } else {
                forgetTvNext.setEnabled(false);
                forgetTvNext.setAlpha(0.5f);
            }
        }
    }
}
