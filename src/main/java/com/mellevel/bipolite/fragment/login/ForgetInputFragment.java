/*
 * Runs the first step of a two-entry password screen: the user types a new password, which is
 * checked for length and against RegexUtils before being passed on. newInstance packs type, phone
 * number and area code into the arguments, and onCreate reads them back. onCreateView binds the
 * views through ButterKnife and then prepares them in initView, where a text watcher hides the tip
 * on each edit and enables next only while the field has text. On a valid entry, onViewClicked
 * starts ForgetInputTwiceActivity with type, phone number, the typed password and area code as
 * extras.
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
import com.mellevel.bipolite.activity.password.ForgetInputActivity;
import com.mellevel.bipolite.activity.password.ForgetInputTwiceActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.utils.RegexUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;

public class ForgetInputFragment extends BaseChildFragment {
    /**
     * Argument keys shared by newInstance and onCreate; the area code uses the literal key
     * "areaCode" in both places instead of a constant.
     */
    public static final String TYPE = "type";
    public static final String PHONE_NUMBER = "phone_number";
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
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which every
     * bound view field is null.
     */
    Unbinder unbinder;
    @BindView(R.id.input_tv_title)
    TextView inputTvTitle;
    @BindView(R.id.input_tv_subtitle)
    TextView inputTvSubtitle;
    /***
     * 区分是修改还是注册,修改为：change,注册为：registered
     */
    private String type;
    private String phoneNumber;
    /**
     * Host activity, used to start the next screen and to finish on cancel; assigned in onCreate
     * only when the host is a BaseActivity.
     */
    private ForgetInputActivity mContext;
    private String areaCode;
    /**
     * Fetched in onCreateView; every use below checks it for null first.
     */
    InputMethodManager imm;

    /**
     * Stores the three strings in the argument bundle so the framework can restore them if it
     * re-creates the fragment; a null value is stored and read back as null.
     */
    public static ForgetInputFragment newInstance(String type, String phoneNumber, String area) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putString(PHONE_NUMBER, phoneNumber);
        args.putString("areaCode", area);
        ForgetInputFragment fragment = new ForgetInputFragment();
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
            areaCode = bundle.getString("areaCode");
        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (ForgetInputActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_input, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Fetched before initView so the delayed keyboard task posted there finds it set.
        imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        return view;
    }

    private void initView() {
        inputTvTitle.setText(SAKIUtils.getLocalLanguage("83UI77"));
        inputTvSubtitle.setText(SAKIUtils.getLocalLanguage("7PL8QO"));
        forgetTvNext.setText(SAKIUtils.getLocalLanguage("MREL83"));
        // Focus goes to the entry field first so the keyboard toggled below opens for it.
        forgetEtPhoneNumber.requestFocus();
        forgetEtPhoneNumber.setFocusable(true);
        forgetEtPhoneNumber.setFocusableInTouchMode(true);
        // The toggle is posted 100 ms later on the decor view's queue instead of running inside
        // onCreateView, where the inflated view is not yet attached to the window.
        mContext.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != imm) {
                    // toggleSoftInput flips the current keyboard state, so it shows the keyboard
                    // only if it is hidden at that moment.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 100);
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        // INVISIBLE rather than GONE keeps the right title's space in the toolbar layout.
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        forgetEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears a tip left by an earlier failed check.
                forgetTvTip.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked while typing; length and pattern are checked on click.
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

    /**
     * Cancel hides the keyboard and finishes the host; next hides the keyboard and validates the
     * entry.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.forget_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                if (null != imm) {
                    imm.hideSoftInputFromWindow(forgetEtPhoneNumber.getWindowToken(), 0);
                }
                mContext.finish();
                break;
            case R.id.forget_tv_next:
                if (null != imm) {
                    imm.hideSoftInputFromWindow(forgetEtPhoneNumber.getWindowToken(), 0);
                }
                // Despite the field's name, the text read here is the candidate new password.
                String newPass = forgetEtPhoneNumber.getText().toString();

                // Length must be 8 to 32 characters inclusive: 7 or 33 characters show the tip,
                // while 8 and 32 go on to the pattern check.
                if(newPass.length() < 8 || newPass.length() > 32){

                    forgetTvTip.setVisibility(View.VISIBLE);
                    forgetTvTip.setText(SAKIUtils.getLocalLanguage("30XQE7"));
                }else{
                    // Both failure branches show the same localized tip, so the message does not
                    // say which rule failed.
                    if(!RegexUtils.isMatch(newPass)){

                        forgetTvTip.setVisibility(View.VISIBLE);
                        forgetTvTip.setText(SAKIUtils.getLocalLanguage("30XQE7"));
                    }else{

                        // INVISIBLE here, unlike GONE in the text watcher, keeps the tip's space
                        // in the layout.
                        forgetTvTip.setVisibility(View.INVISIBLE);
                        Intent intent = new Intent();
                        intent.setClass(mContext, ForgetInputTwiceActivity.class);
                        Bundle bundle = new Bundle();
                        // Extra keys here are "type", "phoneNum", "password" and "areaCode", not
                        // this class's argument constants.
                        bundle.putString("type", type);
                        bundle.putString("phoneNum", phoneNumber);
                        bundle.putString("password",forgetEtPhoneNumber.getText().toString());
                        bundle.putString("areaCode",areaCode);
                        intent.putExtras(bundle);
                        // This activity is not finished, so it stays on the back stack beneath the
                        // confirm screen.
                        mContext.startActivity(intent);
                    }
                }
                break;
        }
    }
}
