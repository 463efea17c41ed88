/*
 * Drives a settings screen hosted by SettingActivity: it shows the stored phone number, the
 * current language name and the total cache size, and sends each row tap to a password, mobile or
 * language screen, a bottom dialog, or a cache-clearing confirmation. ButterKnife binds the views
 * in onCreateView, and initToolbar then fills the labels and calls setMobile, setLanguage and
 * setCacheCount in that order. The language name arrives later from a server request. The phone
 * number and area code are read from the ACache store and read again whenever a ChangeMobileEvent
 * is posted. Event registration and view bindings both start in onCreateView and end together in
 * onDestroyView.
 */
package com.mellevel.bipolite.fragment.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.password.ChangePasswordActivity;
import com.mellevel.bipolite.activity.password.UpdateMobileActivity;
import com.mellevel.bipolite.activity.setting.ChooseLanguageActivity;
import com.mellevel.bipolite.activity.setting.SettingActivity;
import com.mellevel.bipolite.entity.LanguageEntity;
import com.mellevel.bipolite.event.ChangeMobileEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DataCleanManager;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.dialog.AlertMessageDialog;
import com.mellevel.bipolite.widget.picker.photo_picker.BottomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseChildFragment {

    /**
     * Toolbar ids come from com.mellevel.bipolite.online.R, while the screen's own rows use the
     * imported R.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.setting_tv_quit)
    TextView settingTvQuit;
    @BindView(R.id.setting_tv_change_password)
    TextView settingTvChangePassword;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.setting_cache_count)
    TextView settingCacheCount;
    @BindView(R.id.setting_rl_cache)
    RelativeLayout settingRlCache;
    @BindView(R.id.language)
    TextView language;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.setting_rl_language)
    RelativeLayout settingRlLanguage;
    @BindView(R.id.line_language)
    View lineLanguage;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.mobile_line)
    View mobileLine;
    @BindView(R.id.update_mobile)
    TextView updateMobile;
    @BindView(R.id.setting_rl_update_mobile)
    RelativeLayout settingRlUpdateMobile;
    Unbinder unbinder;
    @BindView(R.id.setting_tv_title)
    TextView settingTvTitle;
    @BindView(R.id.mobile_arrow)
    ImageView mobileArrow;
    @BindView(R.id.update_mobile_title)
    TextView updateMobileTitle;
    @BindView(R.id.setting_cache_count_title)
    TextView settingCacheCountTitle;

    /**
     * Assigned only when the host is a BaseActivity, and then cast to SettingActivity;
     * setCacheCount and the click handler both rely on it.
     */
    private SettingActivity mContext;
    /**
     * Holds the latest enabled-language list; each response clears it before adding, so two
     * responses are never mixed.
     */
    List<LanguageEntity> languageEntityList = new ArrayList<>();
    private PageDataSubscriberOnNext<List<LanguageEntity>> languageSubscriber;
    /**
     * Both are filled by setMobile from the cache and forwarded to ChangePasswordActivity;
     * areaCode is never empty once setMobile has run.
     */
    private String phoneNum;
    private String areaCode;

    public SettingFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check is for BaseActivity but the cast is to SettingActivity, so the host must be a
        // SettingActivity for this line to succeed.
        if (getActivity() instanceof BaseActivity) {
            mContext = ( SettingActivity ) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding has to come before initToolbar, which writes to the bound views straight away.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so updateMobile can only fire between view
        // creation and view destruction.
        EventBus.getDefault().register(this);
        initToolbar();
        return view;
    }

    /**
     * Sets each localized label from a SAKIUtils key, hides the right toolbar title and shows the
     * language and mobile rows. It then loads the phone number, the language name and the cache
     * size.
     */
    private void initToolbar() {
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("UM371Y"));
        settingTvChangePassword.setText(SAKIUtils.getLocalLanguage("H6XOYH"));
        updateMobileTitle.setText(SAKIUtils.getLocalLanguage("5T8M71"));
        settingCacheCountTitle.setText(SAKIUtils.getLocalLanguage("I2G3NH"));
        settingTvQuit.setText(SAKIUtils.getLocalLanguage("NNSXEK"));
        toolbarRightTitle.setVisibility(View.GONE);
        settingRlLanguage.setVisibility(View.VISIBLE);
        lineLanguage.setVisibility(View.VISIBLE);
        settingRlUpdateMobile.setVisibility(View.VISIBLE);
        mobileLine.setVisibility(View.VISIBLE);
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        settingTvTitle.setText(SAKIUtils.getLocalLanguage("J8ER9T"));
        setMobile();
        setLanguage();
        setCacheCount();
    }

    private void setLanguage() {
        // Runs when the server answers, which may be after the view is gone; it rebuilds
        // languageEntityList and picks the name to display.
        languageSubscriber = new PageDataSubscriberImp<List<LanguageEntity>>() {
            @Override
            public void onNext(List<LanguageEntity> languageEntities) {
                super.onNext(languageEntities);
                languageEntityList.clear();
                languageEntityList.addAll(languageEntities);
                // The stored code is compared case-insensitively with each entity's code; if it is
                // empty or matches nothing, the fixed default name below stays.
                String code = ACache.get(MyApp.getApp()).getAsString("current_language");
                String languageName = "简体中文";
                // The loop does not stop at a match, so with entities coded en and EN and a stored
                // code of en, the later entity's name is shown.
                for (LanguageEntity entity : languageEntityList) {
                    if (!StringUtils.isEmpty(code)) {
                        if (entity.getCode().equalsIgnoreCase(code)) {
                            languageName = entity.getName();
                        }
                    }
                }
                // This text is also what the language row passes on to ChooseLanguageActivity.
                // language is null once the bindings are cleared.
                if (language != null) {
                    language.setText(languageName);
                }
            }
        };
        // ProgressSubscriber wraps the callback and is built with the application context rather
        // than the activity.
        LoginDataHttpRequest.getInstance(MyApp.getApp()).getEnableLanguage(new ProgressSubscriber<List<LanguageEntity>>(languageSubscriber, MyApp.getApp()));
    }

    /**
     * Reads both values from ACache on every call, so a call after a mobile change picks up the
     * new number.
     */
    private void setMobile() {
        ACache cache = ACache.get(MyApp.getApp());
        phoneNum = cache.getAsString("user_name");
        areaCode = ACache.get(MyApp.getApp()).getAsString("areaCode");
        // An empty area code falls back to 86, so a stored number 13800000000 with no code makes
        // the row read "+86 13800000000".
        if(StringUtils.isEmpty(areaCode)){
            areaCode = "86";
        }
        // The view can already be unbound here, because this method also runs from updateMobile
        // whenever an event arrives.
        if (updateMobile != null) {
            updateMobile.setText("+" + areaCode + " " + phoneNum);
        }
    }

    /**
     * Measures the cache through DataCleanManager and colours the label grey only for the exact
     * string "0M", and blue for any other string.
     */
    private void setCacheCount() {
        String cacheSize = DataCleanManager.getTotalCacheSize(mContext);
        settingCacheCount.setText(cacheSize);
        if (cacheSize.equals("0M")) {
            settingCacheCount.setTextColor(ContextCompat.getColor(mContext, R.color.color_guide_grey));
        } else {
            settingCacheCount.setTextColor(ContextCompat.getColor(mContext, R.color.color_guide_blue));
        }
    }

    /**
     * Releases the bindings and the EventBus registration made in onCreateView, so neither
     * outlives the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, which setMobile needs because it writes to a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMobile(ChangeMobileEvent changeMobileEvent) {
        setMobile();
    }

    /**
     * All six clickable views route here through the listeners attached in
     * SettingFragment_ViewBinding.
     */
    @OnClick({R.id.setting_tv_quit, R.id.setting_tv_change_password, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.setting_rl_cache, R.id.setting_rl_language, R.id.setting_rl_update_mobile})
    public void onViewClicked(View view) {
        // The intent and bundle are shared by the password and mobile cases, and only the password
        // case fills the bundle.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.setting_tv_quit:
                // Shown on the activity's framework FragmentManager with an empty tag.
                BottomDialog.newInstance().show(mContext.getFragmentManager(), "");
                break;
            case R.id.setting_tv_change_password:
                intent.setClass(mContext, ChangePasswordActivity.class);
                // Passes the number and area code that setMobile read most recently.
                bundle.putString("type", "change");
                bundle.putString("phoneNumber", phoneNum);
                bundle.putString("areaCode", areaCode);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case R.id.setting_rl_cache:
                // The size is measured again at tap time instead of being read from the label;
                // "0M" makes the tap do nothing.
                String catchSize = DataCleanManager.getTotalCacheSize(mContext);
                if (!catchSize.equals("0M")) {
                    removeCache();
                }
                break;
            case R.id.setting_rl_language:
                Intent languageIntent = new Intent(mContext, ChooseLanguageActivity.class);
                // Passes the name now on screen, which is still the fixed default if the language
                // request has not answered yet.
                languageIntent.putExtra("language", language.getText().toString());
                mContext.startActivity(languageIntent);
                break;
            case R.id.setting_rl_update_mobile:
                // Opens UpdateMobileActivity with no extras, because the bundle is filled only in
                // the password case.
                intent.setClass(mContext, UpdateMobileActivity.class);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Asks before clearing; only the positive button clears the cache, and setCacheCount then
     * measures it again and recolours the label.
     */
    private void removeCache() {
        new AlertMessageDialog(mContext).builder()
                .setMsg(SAKIUtils.getLocalLanguage("5ESFGK"))
                .setPositiveButton(SAKIUtils.getLocalLanguage("RAN7WN"), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DataCleanManager.clearAllCache(mContext);
                        setCacheCount();
                    }
                })
                .setNegativeButton(SAKIUtils.getLocalLanguage("ZCYE20"), new View.OnClickListener() {
                    // Cancel runs no code of its own.
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
    }
}
