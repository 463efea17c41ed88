/*
 * Runs the first step of registration: the user enters a mobile number with a country calling
 * code, and the fragment checks it with the server before opening VerifyCodeActivity. onCreateView
 * binds the views with Butter Knife, registers on the EventBus, sets the localized texts and
 * builds the response subscriber; onDestroyView undoes the registration and the binding. Tapping
 * next checks the number's format only when the code is +86, then calls getUserMobileCheck. That
 * call's onNext passes the phone, the code and the account-opened flag on as extras. The area-code
 * row opens SelectAreaCodeActivity, and an AreaCodeEvent whose entry is "register" updates the
 * shown code.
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
import com.mellevel.bipolite.activity.login.RegisterActivity;
import com.mellevel.bipolite.activity.login.VerifyCodeActivity;
import com.mellevel.bipolite.activity.password.SelectAreaCodeActivity;
import com.mellevel.bipolite.entity.MobileCheckEntity;
import com.mellevel.bipolite.event.AreaCodeEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.RegularUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Function:注册页面
 */
public class RegisterFragment extends BaseChildFragment {
  @BindView(com.mellevel.bipolite.online.R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.register_tv_title)
  TextView registerTvTitle;
  @BindView(R.id.register_tv_type)
  TextView registerTvType;
  @BindView(R.id.register_et_phone_number)
  SuperEditTexit registerEtPhoneNumber;
  @BindView(R.id.register_tv_tip)
  TextView registerTvTip;
  @BindView(R.id.register_btn_next)
  TextView registerBtnNext;
  Unbinder unbinder;
  /**
   * Set only in onCreate; it supplies the input service, the window, the intents and finish().
   */
  private RegisterActivity mContext;

  @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
  ImageView toolbarIvCancel;

  @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
  TextView toolbarRightTitle;
  /**
   * Built once in initHttpRequest and reused on every next tap, each time wrapped in a new
   * ProgressSubscriber.
   */
  private PageDataSubscriberOnNext<MobileCheckEntity> subscriber;
  /**
   * The bundle stays empty; nothing in this fragment reads arguments.
   */
  public static RegisterFragment newInstance() {
    RegisterFragment fragment = new RegisterFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;

  }

  @BindView(R.id.area_code)
  TextView tvAreaCode;
  @BindView(R.id.ll_area_code)
  LinearLayout llAreaCode;
  //判断当前用户是否已开通
  private boolean isRegistered;


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getActivity() instanceof BaseActivity) {
      mContext = (RegisterActivity) getActivity();
    }
  }
  /**
   * Obtained in onCreateView, and each use is guarded by a null check.
   */
  InputMethodManager imm;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_register, container, false);
    // Binding has to come before initView, which reads the bound fields; unbinder is kept so
    // onDestroyView can release them.
    unbinder = ButterKnife.bind(this, rootView);
    imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Paired with the unregister in onDestroyView, so area-code events are handled only while the
    // view exists.
    EventBus.getDefault().register(this);
    initView();
    // The subscriber must exist before the first tap on next, which passes it to the request.
    initHttpRequest();
    return rootView;
  }

  /**
   * Function:初始化接口请求
   */

  private void initHttpRequest() {

    subscriber = new PageDataSubscriberOnNext<MobileCheckEntity>() {
      @Override
      public void onNext(MobileCheckEntity mobileCheckEntity) {
        // Read when the response arrives, not when the request is sent. substring(1) drops the
        // first character, so "+86" becomes "86".
        String areaCode = tvAreaCode.getText().toString();
        // The flag is copied into the field and also handed to the next screen.
        isRegistered = mobileCheckEntity.getAccountOpened();
        Intent intent = new Intent();
        intent.setClass(mContext, VerifyCodeActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("type", "register");
        // The phone number is also read from the field again at response time.
        mBundle.putString("phone", registerEtPhoneNumber.getText().toString());
        mBundle.putBoolean("isRegistered", isRegistered);
        mBundle.putString("scene", "REGISTER_COMPANY");
        mBundle.putString("areaCode", areaCode.substring(1));
        intent.putExtras(mBundle);
        mContext.startActivity(intent);

      }
    };

  }

  /**
   * Function:初始化页面的布局
   */

  private void initView() {
    // Each text is looked up through SAKIUtils by a fixed key, so the labels follow the app's
    // language setting.
    registerTvTitle.setText(SAKIUtils.getLocalLanguage("N97LYL"));
    registerTvType.setText(SAKIUtils.getLocalLanguage("I3SI9S"));
    registerTvTip.setText(SAKIUtils.getLocalLanguage("39K4M5"));
    registerBtnNext.setText(SAKIUtils.getLocalLanguage("MREL83"));
    registerEtPhoneNumber.setHint(SAKIUtils.getLocalLanguage("4DNY2F"));
    toolbarIvCancel.setImageResource(R.drawable.back_return);
    toolbarRightTitle.setVisibility(View.GONE);
    registerEtPhoneNumber.requestFocus();
    registerEtPhoneNumber.setFocusableInTouchMode(true);
    registerEtPhoneNumber.setFocusable(true);
    // The default code is +86, which turns on the stricter number check in onViewClicked.
    tvAreaCode.setText("+86");
    // The 100 ms delay lets the window settle before the keyboard is toggled. toggleSoftInput
    // flips the keyboard's state, so it shows the keyboard while it is hidden.
    mContext.getWindow().getDecorView().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (imm != null) {
          registerEtPhoneNumber.requestFocus();
          imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
      }
    }, 100);

    registerEtPhoneNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Any edit, even clearing the field, enables next; the number is only validated on the
        // click.
        registerBtnNext.setEnabled(true);
      }
    });

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unregistering before unbinding stops events from reaching fields that unbind is about to
    // null.
    EventBus.getDefault().unregister(this);
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Subscribe
  public void event(AreaCodeEvent event) {
    // tvAreaCode is null after unbind, so a late event is ignored here.
    if (event != null && tvAreaCode != null) {
      // Only events tagged "register" are used; this matches the entry passed to
      // SelectAreaCodeActivity further down.
      if ("register".equals(event.getEntry())) {
        String mobileCountryCode = event.getSysMobileAreaCodeVo().getMobileCountryCode();
        // Stored exactly as received; onViewClicked later drops the first character, so the value
        // is expected in the "+86" form.
        tvAreaCode.setText(mobileCountryCode);
      }

    }

  }

  @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.register_btn_next, R.id.ll_area_code})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
        // Hides the keyboard before the host activity is finished.
        if (imm != null) {
          imm.hideSoftInputFromWindow(registerEtPhoneNumber.getWindowToken(), 0);
        }
        mContext.finish();
        break;
      case R.id.register_btn_next:
        //在获取验证码的时候取消focu
        registerEtPhoneNumber.clearFocus();
        if (imm != null) {
          imm.hideSoftInputFromWindow(registerEtPhoneNumber.getWindowToken(), 0);
        }
        String phoneNumber = registerEtPhoneNumber.getText().toString();

        String areaCode = tvAreaCode.getText().toString();
        // The format check applies only to code 86. For example, "+86" with the 10-digit
        // "1380013800" shows the tip and returns. Any other code lets every number through,
        // including an empty one.
        if (!StringUtils.isEmpty(areaCode) && areaCode.substring(1).equals("86")) {
          if (TextUtils.isEmpty(phoneNumber) || (phoneNumber.length() != 11) || !RegularUtils.isMobileExact(phoneNumber)) {
            registerTvTip.setVisibility(View.VISIBLE);
            registerTvTip.setText(SAKIUtils.getLocalLanguage("34YLRS"));
            return;
          }
        }
        // INVISIBLE hides the tip but keeps its space in the layout.
        registerTvTip.setVisibility(View.INVISIBLE);
        // The company id cached in ACache is sent along with the number.
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");

        // The ProgressSubscriber wraps the shared subscriber for _mActivity, and a successful
        // result reaches the onNext built in initHttpRequest.
        LoginDataHttpRequest.getInstance(MyApp.getApp()).getUserMobileCheck(new ProgressSubscriber<MobileCheckEntity>(subscriber, _mActivity), areaCode.substring(1), registerEtPhoneNumber.getText().toString(), companyId);
        break;

      case R.id.ll_area_code:
        // The "entry" value sent here comes back in the AreaCodeEvent and is matched in event().
        Intent mIntent = new Intent(mContext, SelectAreaCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "areaCode");
        bundle.putString("entry", "register");
        mIntent.putExtras(bundle);
        startActivity(mIntent);
        break;
    }


  }
}
