/*
 * Shows and edits one company's settings: its name and its head manager. The org id comes in
 * through the arguments set by newInstance. onCreateView binds the views, registers for events,
 * fills the localized labels and requests the company info. That result fills the manager text and
 * the fields companyName, companyManager and headerEmployeeId. A manager picked in
 * ChoosePersonActivity comes back as a ChoosePersonEvent, and the toolbar's right title posts the
 * name and manager id. On success the activity finishes and an OrganizationEvent is posted. The
 * back icon asks for confirmation first when the shown manager differs from the loaded one.
 */
package com.mellevel.bipolite.fragment.organization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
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
import com.mellevel.bipolite.activity.organization.ChoosePersonActivity;
import com.mellevel.bipolite.activity.organization.CompanySettingActivity;
import com.mellevel.bipolite.event.ChoosePersonEvent;
import com.mellevel.bipolite.event.OrganizationEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.entity.organization.CompanyInfoEntity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by a CompanySettingActivity: the host is cast to it, and it is used to finish the
 * screen and to start the person picker.
 */
public class CompanySettingFragment extends BasicFragment {
    /**
     * Argument key under which newInstance stores the org id and onCreate reads it back.
     */
    public static final String ORG_ID = "org_id";
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.company_setting_tv_title)
    TextView companySettingTvTitle;
    @BindView(R.id.company_setting_tv_subtitle)
    TextView companySettingTvSubtitle;
    @BindView(R.id.company_setting_tv_name)
    TextView companySettingTvName;
    @BindView(R.id.company_setting_et_name)
    SuperEditTexit companySettingEtName;
    @BindView(R.id.company_setting_tv_manager_title)
    TextView companySettingTvManagerTitle;
    @BindView(R.id.company_setting_tv_manager)
    TextView companySettingTvManager;
    @BindView(R.id.company_setting_ll_manager)
    LinearLayout companySettingLlManager;
    @BindView(R.id.company_setting_tv_admin)
    TextView companySettingTvAdmin;
    @BindView(R.id.company_setting_ll_admin)
    LinearLayout companySettingLlAdmin;
    InputMethodManager imm;
    /**
     * Set in onCreate only when the host is a BaseActivity; otherwise it stays null, yet the
     * finish and startActivity calls all go through it.
     */
    private CompanySettingActivity mContext;
    private String orgId;
    private CompanyInfoEntity infoData;
    private PageDataSubscriberOnNext<CompanyInfoEntity> companySubcriber;
    private PageDataSubscriberOnNext editSubcriber;
    private DialogPlus dialogPlus;
    /**
     * Loaded company name, or "" when the server sends none; initSubmit sends it when the name
     * field is left empty.
     */
    private String companyName;
    /**
     * Manager id: first the loaded one, then replaced by each picked manager; it is passed to the
     * picker and sent on submit.
     */
    private String headerEmployeeId;
    /**
     * Baseline for the unsaved-change check on back; it starts as "" so a back press before the
     * info loads compares against an empty string.
     */
    private String companyManager = "";
    private String companyAdmin;
    private String adminId;

    public CompanySettingFragment() {
    }

    /**
     * Keeps the org id in the argument Bundle rather than a field, so a fragment rebuilt from its
     * arguments still has it.
     */
    public static CompanySettingFragment newInstance(String orgId) {
        Bundle args = new Bundle();
        args.putString(ORG_ID, orgId);
        CompanySettingFragment fragment = new CompanySettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (CompanySettingActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            orgId = bundle.getString(ORG_ID);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView and initHttpRequest, because both write to bound
        // views; EventBus registration here is paired with the unregister in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_company_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Used by both toolbar clicks to close the keyboard opened from the name field.
        imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        // Copies the loaded info into fields, turning a null name or manager into "", and shows
        // only the manager; the name field keeps its hint.
        companySubcriber = new PageDataSubscriberOnNext<CompanyInfoEntity>() {
            @Override
            public void onNext(CompanyInfoEntity entity) {
                infoData = entity;
                if (infoData.getCompany_name() != null) {
                    companyName = infoData.getCompany_name();
                } else {
                    companyName = "";
                }
                if (infoData.getHeader_employee_name() != null) {
                    companyManager = infoData.getHeader_employee_name();
                } else {
                    companyManager = "";
                }
                // Not null-checked: a company with no manager leaves this null, and the picker
                // then receives a null id.
                headerEmployeeId = infoData.getHeader_employee_id();
                if (infoData.isLeaved()) {
                    // A departed manager is shown with a localized suffix in parentheses. The
                    // suffix is kept in companyManager, so a back press without a new pick closes
                    // the screen.
                    companyManager = companyManager + "(" + SAKIUtils.getLocalLanguage("XM3VLJ") + ")";
                }
                companySettingTvManager.setText(companyManager);

            }
        };

        // On a successful edit it finishes the host first, then posts an OrganizationEvent for
        // subscribers elsewhere.
        editSubcriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                mContext.finish();
                EventBus.getDefault().post(new OrganizationEvent());
            }
        };
        // The info request is made once per created view; its result reaches
        // companySubcriber.onNext.
        ProgressSubscriber<CompanyInfoEntity> subscriber = new ProgressSubscriber<CompanyInfoEntity>(companySubcriber, _mActivity);
        OrganizationDataHttpRequest.getInstance(MyApp.getApp()).getCompanyInfo(subscriber, orgId);
    }

    /**
     * Sets only static localized labels; no server data is involved here.
     */
    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        companySettingTvTitle.setText(SAKIUtils.getLocalLanguage("JY7LZU"));
        companySettingTvSubtitle.setText(SAKIUtils.getLocalLanguage("OZJI94"));
        companySettingTvName.setText(SAKIUtils.getLocalLanguage("7B8FFD"));
        companySettingEtName.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        companySettingTvManagerTitle.setText(SAKIUtils.getLocalLanguage("2JMUJ7"));


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and leaves EventBus, so a later onCreateView can bind and
        // register again without a duplicate registration.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void choosePerson(ChoosePersonEvent event) {
        if ("company_manager".equals(event.getType())) {
            companySettingTvManager.setText(event.getName());
            headerEmployeeId = event.getId();
        }

    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.company_setting_ll_manager, R.id.company_setting_ll_admin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                imm.hideSoftInputFromWindow(companySettingEtName.getWindowToken(), 0);
                // Only the manager text is compared, so a typed name alone does not open the
                // dialog; equal strings finish at once.
                if (!companyManager.equals(companySettingTvManager.getText().toString())) {
                    initDialog();
                } else {
                    mContext.finish();
                }

                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                imm.hideSoftInputFromWindow(companySettingEtName.getWindowToken(), 0);

                initSubmit();
                break;
            case R.id.company_setting_ll_manager:
                // The picker receives the type echoed back in its event, the org as groupId, and
                // the current manager id.
                Intent intent = new Intent();
                intent.setClass(mContext, ChoosePersonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "company_manager");
                bundle.putString("groupId", orgId);
                bundle.putString("headerEmployeeId", headerEmployeeId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
        }
    }

    private void initSubmit() {

        JSONObject jsonObject = new JSONObject();
        try {
            String name = companySettingEtName.getText().toString();
            jsonObject.put("company_name", name.isEmpty() ? companyName : name);
            // When headerEmployeeId is null, JSONObject.put removes the key, so the body then
            // carries only company_name.
            jsonObject.put("header_employee_id", headerEmployeeId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The company name sent is the text in the name field, or the value loaded from the server
        // when the field is empty.
        RequestBody bodyData = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The orgId selects the company, and the JSON body is sent as application/json;
        // editSubcriber handles success.
        OrganizationDataHttpRequest.getInstance(MyApp.getApp()).editCompanyInfo(new ProgressSubscriber<>(editSubcriber, _mActivity), orgId, bodyData);
    }

    /**
     * Builds a new dialog on each call. Confirm drops the unsaved pick and finishes the host;
     * cancel only dismisses, leaving the screen and the picked manager as they are.
     */
    private void initDialog() {
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_edit_unsave, null, false);
        dialogPlus = DialogPlus.newDialog(_mActivity)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0)
                .create();
        TextView confirm = (TextView) view.findViewById(R.id.dialog_edit_unsave_confirm);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_edit_unsave_cancel);
        TextView tv_tips_one = (TextView) view.findViewById(R.id.dialog_tv_tips_one);
        tv_tips_one.setText(SAKIUtils.getLocalLanguage("3A94SZ") + "?");
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPlus.dismiss();
                mContext.finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
    }
}
