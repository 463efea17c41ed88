/*
 * Runs the screen for entering a new mobile number. On setup it shows the cached current number
 * with its area code, focuses the input and opens the keyboard, and enables the next button only
 * while the input has text. An EventBus subscription, registered in onCreateView and removed in
 * onDestroyView, updates the area-code label when an event carries entry "update_mobile". Tapping
 * the area-code row opens the picker with that entry. Tapping next checks +86 numbers, then starts
 * the verification-code screen. The cancel icon hides the keyboard and finishes the host activity.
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
import com.mellevel.bipolite.activity.password.SelectAreaCodeActivity;
import com.mellevel.bipolite.activity.password.UpdateMobileActivity;
import com.mellevel.bipolite.event.AreaCodeEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.RegularUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.login.LoginEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpdateMobileFragment extends BaseChildFragment {


    public static final String TYPE = "type";

    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which nulls every
     * bound view field, so no view field may be used after that.
     */
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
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

    /**
     * Taken from the host activity in initToolBar; every use checks it for null first.
     */
    InputMethodManager imm;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_sub)
    TextView titleSub;
    @BindView(R.id.area_code)
    TextView tvAreaCode;
    @BindView(R.id.ll_area_code)
    LinearLayout llAreaCode;
    @BindView(R.id.title_mobile)
    TextView titleMobile;
    /**
     * Current number read from the cache key "user_name"; it is only used to build the titleMobile
     * text.
     */
    String phoneNum;

    private LoginEntity loginEntityData;


    public static UpdateMobileFragment newInstance() {
        UpdateMobileFragment fragment = new UpdateMobileFragment();
        return fragment;
    }


    /**
     * Host activity, assigned in onCreate; it posts the keyboard toggle, shows toasts, starts the
     * verification screen and finishes the screen on cancel.
     */
    private UpdateMobileActivity mContext;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        if (getActivity() instanceof BaseActivity) {
            mContext = (UpdateMobileActivity) getActivity();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_mobile, container, false);
        // Binding comes before the EventBus registration and initToolBar, because both the event
        // handler and initToolBar write to bound views.
        unbinder = ButterKnife.bind(this, view);

        // Paired with the unregister in onDestroyView, so area-code events reach this fragment
        // only across one view lifetime.
        EventBus.getDefault().register(this);
        initToolBar();
        initHttpRequest();
        return view;
    }

    private void initToolBar() {

        tvTitle.setText(SAKIUtils.getLocalLanguage("5T8M71"));
        titleSub.setText(SAKIUtils.getLocalLanguage("W1IODB"));
        forgetEtPhoneNumber.setHint(SAKIUtils.getLocalLanguage("CC392A"));
        // Looked up here and not in the click handler, so the delayed keyboard toggle below and
        // both hide calls share one reference.
        imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);


        phoneNum = ACache.get(MyApp.getApp()).getAsString("user_name");
        String areaCode = ACache.get(MyApp.getApp()).getAsString("areaCode");
        // An empty cached area code falls back to 86. For example, an empty code with phone
        // 13800000000 shows "+86 13800000000", and the label shows "+86".
        if (StringUtils.isEmpty(areaCode)) {
            areaCode = "86";
        }
        titleMobile.setText("+" + areaCode + " " + phoneNum);
        // The label keeps its leading "+", because the next-button handler compares it with "+86"
        // and strips its first character.
        tvAreaCode.setText("+" + areaCode);

        // The field is made focusable and given focus before the delayed toggle, so the keyboard
        // that opens types into it.
        forgetEtPhoneNumber.setFocusable(true);
        forgetEtPhoneNumber.setFocusableInTouchMode(true);
        forgetEtPhoneNumber.requestFocus();
        // toggle the soft keyboard shortly after the view is shown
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit hides the tip text until something else shows it again.
                forgetTvTip.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Next is enabled only while the field has text. The listener fires only on
                // changes, so before the first edit the button's state comes from the layout.
                if (TextUtils.isEmpty(forgetEtPhoneNumber.getText().toString())) {
                    forgetTvNext.setEnabled(false);
                } else {
                    forgetTvNext.setEnabled(true);
                }
            }
        });


    }

    /**
     * Checks the entry so that area-code picks made for other screens leave this label alone; a
     * null event is ignored.
     */
    @Subscribe
    public void event(AreaCodeEvent event) {
        if (event == null) {
            return;
        }
        if ("update_mobile".equals(event.getEntry())) {
            tvAreaCode.setText(event.getSysMobileAreaCodeVo().getMobileCountryCode());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private void initHttpRequest() {
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.forget_tv_next, R.id.ll_area_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // Hides the keyboard before finishing so it does not stay open over the screen
                // underneath.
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
                String areaCode = tvAreaCode.getText().toString();


                // Only +86 numbers are validated: they must be exactly 11 characters and pass
                // RegularUtils.isMobileExact. For example, "+86" with "1380000000" (10 digits)
                // shows a toast and stays, while "+1" with the same digits goes on.
                if (areaCode.equals("+86") && (TextUtils.isEmpty(phone) || phone.length() != 11 || !RegularUtils.isMobileExact(phone))) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("IZCX2C"));
                    return;
                }


                // Extras for VerifyCodeActivity. areaCode drops the label's first character, so
                // "+86" is sent as "86".
                Intent intent = new Intent();
                intent.setClass(mContext, VerifyCodeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "update_phone");
                bundle.putString("phone", phone);
                bundle.putBoolean("isRegistered", false);
                bundle.putString("scene", "CHANGE_PHONE_NUMBER");
                bundle.putString("areaCode", areaCode.substring(1));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.ll_area_code:
                // The entry "update_mobile" is the value event() matches, which routes the
                // picker's choice back to this screen.
                Intent intent1 = new Intent(mContext, SelectAreaCodeActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "areaCode");
                bundle1.putString("entry", "update_mobile");
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }
}
