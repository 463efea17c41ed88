/*
 * Asks for the user's password before the payslip screen opens. Next stays disabled until the
 * field has text. Pressing it sends the cached mobile, company and area code with the typed
 * password as JSON to the password check, and success opens PaySlipActivity when the network is
 * up. A failed check shows a message under the field. The fragment also listens for PaySlipEvent,
 * which the payslip screen posts when it closes, and finishes its own activity in response.
 */
package com.mellevel.bipolite.fragment.payslip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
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
import com.mellevel.bipolite.activity.payslip.PaySlipActivity;
import com.mellevel.bipolite.activity.payslip.SetPaySlipPasswordActivity;
import com.mellevel.bipolite.event.PaySlipEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.login.CheckPasswordEntity;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SetPaySlipPasswordFragment extends BasicFragment {
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.payslip_next)
    TextView payslipNext;
    @BindView(R.id.forget_tv_tip)
    TextView forgetTvTip;
    @BindView(R.id.close_pwd)
    ImageView closePwd;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    Unbinder unbinder;

    /**
     * Host activity, set in onCreate; finishFragment closes it.
     */
    private SetPaySlipPasswordActivity mContext;
    private CheckPasswordEntity data;
    /**
     * Callback for the latest password check; each Next press replaces it.
     */
    private PageDataSubscriberImp subscriber;
    /**
     * Delayed keyboard request; onDestroyView cancels it so the task cannot run against a
     * discarded view.
     */
    private Timer softInputTimer;

    public static SetPaySlipPasswordFragment newInstance() {
        Bundle args = new Bundle();
        SetPaySlipPasswordFragment fragment = new SetPaySlipPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (SetPaySlipPasswordActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_payslip_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so PaySlipEvent reaches this fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }


    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // Starts disabled; the text watcher added by setNextBg enables it once there is input.
        payslipNext.setEnabled(false);
        // Labels come from localized lookups by key.
        tvTips.setText(SAKIUtils.getLocalLanguage("1Q6JNT"));
        tvPassword.setText(SAKIUtils.getLocalLanguage("96I8HX"));
        editPassword.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        payslipNext.setHint(SAKIUtils.getLocalLanguage("MREL83"));
        showSoftInput();
        setNextBg();
    }

    /**
     * Waits 200 ms before asking for the keyboard, giving the field time to attach; the request
     * runs on the timer's thread.
     */
    private void showSoftInput() {
        final EditText input = editPassword;
        softInputTimer = new Timer();
        softInputTimer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(input, 0);
            }
        }, 200);
    }

    private void setNextBg() {
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text enables Next with the active background and shows the clear icon. An
                // empty field reverses that and also hides the error tip, so a failed-check
                // message goes away once the field is cleared.
                if (s.length() > 0) {
                    payslipNext.setEnabled(true);
                    closePwd.setVisibility(View.VISIBLE);
                    payslipNext.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.bg_btn_rectangle_login));
                } else {
                    forgetTvTip.setVisibility(View.INVISIBLE);
                    payslipNext.setEnabled(false);
                    closePwd.setVisibility(View.GONE);
                    payslipNext.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.bg_btn_rectangle_submit_grey));
                }
            }
        });

    }

    /**
     * Fires when the payslip screen closes, so the user does not return to this password step.
     */
    @Subscribe
    public void finishFragment(PaySlipEvent event) {
        mContext.finish();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (softInputTimer != null) {
            softInputTimer.cancel();
        }
    }


    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.payslip_next, R.id.close_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                _mActivity.finish();
                break;
            case R.id.payslip_next:
                cleckPwd();
                break;
            case R.id.close_pwd:
                editPassword.setText("");
                break;
            default:
        }
    }

    /**
     * Builds a fresh callback, then posts the login-style JSON body to the password check.
     */
    private void cleckPwd() {
        final String password = editPassword.getText().toString();

        subscriber = new PageDataSubscriberImp() {
            @Override
            public void onNext(Object s) {
                // Success opens the payslip screen only while the app reports a connection;
                // otherwise a localized toast is shown and the user stays here.
                if (MyApp.getApp().getNetworkStatus()) {
                    startActivity(new Intent(_mActivity, PaySlipActivity.class));
                } else {
                    ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                forgetTvTip.setVisibility(View.VISIBLE);
                forgetTvTip.setText(SAKIUtils.getLocalLanguage("RT76L4"));
            }
        };

        String userName = ACache.get(MyApp.getApp()).getAsString("user_name");
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        String areaCode = ACache.get(MyApp.getApp()).getAsString("areaCode");

        JSONObject loginObject = new JSONObject();
        try {
            loginObject.put("mobile", userName);
            loginObject.put("password", password);
            loginObject.put("coOrgId", companyId);
            loginObject.put("mobileAreaCode", areaCode);
            // The principal type is fixed, so the cached user name is always sent as a mobile
            // number with its area code.
            loginObject.put("principalType", "USING_MOBILE");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body goes as application/json, and ProgressSubscriber wraps the callback together
        // with the host activity.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), loginObject.toString());
        LoginDataHttpRequest.getInstance(MyApp.getApp())
                .getCheckPassword(new ProgressSubscriber(subscriber, _mActivity), requestBody);

    }

}
