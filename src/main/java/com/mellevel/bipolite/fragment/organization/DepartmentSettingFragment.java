/*
 * Shows and edits one department: its name, code, superior department and manager, with saving and
 * deleting done over HTTP. After the view is bound, initView sets the localized labels and ties
 * the save button to the name field. initHttpRequest then loads the department, and its callback
 * fills the views and records baseline strings. The superior and manager pickers are separate
 * activities that report back through EventBus to chooseDepartment and chooseManager, which update
 * parentId and headerEmployeeId. Back compares the current texts with the baselines to decide
 * whether to warn about unsaved edits. Save and delete both finish the host activity and post an
 * event once the server answers.
 */
package com.mellevel.bipolite.fragment.organization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.choose.CommonChooseDepartmentActivity;
import com.mellevel.bipolite.activity.organization.ChoosePersonActivity;
import com.mellevel.bipolite.activity.organization.DepartmentSettingActivity;
import com.mellevel.bipolite.entity.DataModel;
import com.mellevel.bipolite.entity.OrganizationChooseEntity;
import com.mellevel.bipolite.event.ChoosePersonEvent;
import com.mellevel.bipolite.event.DepartmentDeleteEvent;
import com.mellevel.bipolite.event.DepartmentEvent;
import com.mellevel.bipolite.event.OrganizationEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.organization.SingleDepartmentInfoEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers with EventBus in onCreateView and unregisters in onDestroyView, so picker results
 * arrive only while the view exists.
 */
public class DepartmentSettingFragment extends BasicFragment{

    /**
     * Argument key under which newInstance stores the department id that onCreate reads back.
     */
    public static final String ORG_ID = "org_id";
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.department_setting_et_name)
    SuperEditTexit departmentSettingEtName;
    @BindView(R.id.department_setting_tv_delete)
    TextView departmentSettingTvDelete;
    @BindView(R.id.department_setting_tv_title)
    TextView departmentSettingTvTitle;
    @BindView(R.id.department_setting_tv_subtitle)
    TextView departmentSettingTvSubtitle;
    @BindView(R.id.department_setting_tv_name)
    TextView departmentSettingTvName;
    @BindView(R.id.department_setting_tv_superior)
    TextView departmentSettingTvSuperior;
    @BindView(R.id.department_setting_tv_manager)
    TextView departmentSettingTvManager;
    @BindView(R.id.department_setting_ll_superior)
    LinearLayout departmentSettingLlSuperior;
    @BindView(R.id.department_setting_tv_manager_title)
    TextView departmentSettingTvManagerTitle;
    @BindView(R.id.department_setting_ll_manager)
    LinearLayout departmentSettingLlManager;
    @BindView(R.id.attendence_tv_code_title)
    TextView attendenceTvCodeTitle;
    @BindView(R.id.attendence_et_code)
    EditText attendenceEtCode;
    @BindView(R.id.tv_superior)
    TextView tvSuperior;
    private DialogPlus dialogPlus;
    private DepartmentSettingActivity mContext;
    /**
     * Last department loaded from the server. It is set only by singleInfoSuscriber.
     */
    private SingleDepartmentInfoEntity singleInfo;
    private PageDataSubscriberOnNext<SingleDepartmentInfoEntity> singleInfoSuscriber;
    private String orgId;
    private PageDataSubscriberOnNext editSubscriber;
    private PageDataSubscriberOnNext deleteSubscriber;
    /**
     * departmentName, departmentManager, departmentSuperior and departmentCode are the baseline
     * texts shown after loading. The back button compares them with the live views to detect
     * edits. They start as "" so that the check works before the load completes.
     */
    private String departmentName = "";
    private String departmentManager = "";
    private String departmentSuperior = "";
    /**
     * Manager id sent on save. It comes from the load and is replaced by chooseManager.
     */
    private String headerEmployeeId;
    private String companyId;
    private String departmentId;
    /**
     * Superior id sent on save. It comes from the load and is replaced, or set to "", by
     * chooseDepartment.
     */
    private String parentId;
    /**
     * Current superior as a one-entry list. It is serialized into the superior picker's extras to
     * mark the existing choice.
     */
    List<OrganizationChooseEntity.ChooseEntity> chooseList = new ArrayList<OrganizationChooseEntity.ChooseEntity>();
    private ArrayList<String> idList = new ArrayList();
    InputMethodManager imm;
    private String departmentCode = "";
    Unbinder unbinder;
    private String parentName;

    /**
     * Use this factory instead of the constructor, so that the id survives fragment re-creation
     * through the arguments bundle.
     */
    public static DepartmentSettingFragment newInstance(String orgId) {
        Bundle args = new Bundle();
        args.putString(ORG_ID, orgId);
        DepartmentSettingFragment fragment = new DepartmentSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the host as the activity that this screen finishes after save, delete or back, and
        // as the Context for dialogs, toasts and launches.
        if (getActivity() instanceof BaseActivity) {
            mContext = (DepartmentSettingActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            orgId = bundle.getString(ORG_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_department_setting, container, false);
        // Binding must come first, because initView and the load callback write to the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Registered before the request is fired, so picker events posted while the screen is
        // shown are received.
        EventBus.getDefault().register(this);
        initView();
        // Creates all three subscribers before the load request starts. editSubscriber and
        // deleteSubscriber must exist before save or delete can be tapped.
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        // Load callback. It copies the ids, resets chooseList to the single current parent, and
        // fills the views from the response.
        singleInfoSuscriber = new PageDataSubscriberOnNext<SingleDepartmentInfoEntity>() {
            @Override
            public void onNext(SingleDepartmentInfoEntity singleDepartmentInfoEntity) {
                singleInfo = singleDepartmentInfoEntity;
                departmentId = singleInfo.getId();
                parentId = singleInfo.getParent_id();
                // Cleared first so that a repeated load leaves exactly one superior entry rather
                // than appending another.
                chooseList.clear();
                parentName = singleInfo.getParent_name();
                headerEmployeeId = singleInfo.getHeader_employee_id();
                OrganizationChooseEntity.ChooseEntity entity = new OrganizationChooseEntity.ChooseEntity();
                entity.setOrgName(parentName);
                entity.setOrgId(parentId);
                chooseList.add(entity);
                // Null fields become "" so the baselines stay non-null. The back-button check
                // calls equals on them.
                if (singleInfo.getName() != null) {
                    departmentName = singleInfo.getName();
                } else {
                    departmentName = "";
                }

                if (singleInfo.getCode() != null) {
                    departmentCode = singleInfo.getCode();
                } else {
                    departmentCode = "";
                }

                if (singleInfo.getHeader_employee_name() != null) {
                    departmentManager = singleInfo.getHeader_employee_name();
                } else {
                    departmentManager = "";
                }

                if (singleInfo.getParent_name() != null) {
                    departmentSuperior = singleInfo.getParent_name();
                } else {
                    departmentSuperior = "";
                }

                departmentSettingEtName.setText(departmentName);
                attendenceEtCode.setText(departmentCode);
                departmentSettingTvSuperior.setText(departmentSuperior);
                // The suffix is added to the baseline as well as to the view. For example, a
                // manager "Li" is stored and shown as "Li(" plus the localized word plus ")", so
                // an unchanged manager still compares equal on back.
                if (singleInfo.isLeaved()) {
                    departmentManager = departmentManager + "(" + SAKIUtils.getLocalLanguage("XM3VLJ") + ")";
                }
                departmentSettingTvManager.setText(departmentManager);
            }
        };

        // Runs after a successful edit. It closes the screen, then posts OrganizationEvent so that
        // other subscribers can refresh.
        editSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                mContext.finish();
                EventBus.getDefault().post(new OrganizationEvent());
            }
        };

        // Runs after a successful delete. It closes the screen and posts DepartmentDeleteEvent.
        deleteSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                mContext.finish();
                EventBus.getDefault().post(new DepartmentDeleteEvent());
            }
        };
        // Fetches the department for orgId. ProgressSubscriber wraps the callback with the host
        // activity as context.
        OrganizationDataHttpRequest.getInstance(MyApp.getApp())
                .getSingleDepartmentInfo(new ProgressSubscriber<SingleDepartmentInfoEntity>(singleInfoSuscriber, mContext), orgId);
    }

    private void initView() {
        // Company id read from the disk cache. It is kept in a field only.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        departmentSettingTvTitle.setText(SAKIUtils.getLocalLanguage("VRNNLJ"));
        departmentSettingTvSubtitle.setText(SAKIUtils.getLocalLanguage("DDMZ83"));
        departmentSettingTvName.setText(SAKIUtils.getLocalLanguage("FYW1Q1"));
        tvSuperior.setText(SAKIUtils.getLocalLanguage("J5QN78"));
        departmentSettingTvManagerTitle.setText(SAKIUtils.getLocalLanguage("2JMUJ7"));
        departmentSettingTvDelete.setText(SAKIUtils.getLocalLanguage("VP488X"));
        departmentSettingEtName.setHint(SAKIUtils.getLocalLanguage("XFF5AS"));
        attendenceTvCodeTitle.setText(SAKIUtils.getLocalLanguage("4JIZRL"));
        attendenceEtCode.setHint(SAKIUtils.getLocalLanguage("F7MANK"));
        // Called once up front so the save button starts disabled: the name field is empty until
        // the load fills it.
        setEnable();
        departmentSettingEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluated after every edit, including the setText made by the load callback.
                setEnable();
            }
        });
    }

    /**
     * Enables save only when the trimmed name is non-empty. For example, "  " disables it and " HR
     * " enables it.
     */
    private void setEnable() {
        if (!TextUtils.isEmpty(departmentSettingEtName.getText().toString().trim())) {
            toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
            toolbarRightTitle.setEnabled(true);
        } else {
            toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            toolbarRightTitle.setEnabled(false);
        }
    }

    /**
     * Receives the manager picker's result. The type check ignores ChoosePersonEvents from other
     * pickers. The baseline departmentManager is left unchanged, so back will then offer the
     * unsaved-changes dialog.
     */
    @Subscribe
    public void chooseManager(ChoosePersonEvent event) {
        if ("department_manager".equals(event.getType())) {
            departmentSettingTvManager.setText(event.getName());
            headerEmployeeId = event.getId();
        }
    }

    /**
     * Receives the superior picker's result as a JSON list of DataModel and rebuilds chooseList
     * from it. Only the first entry becomes the parent. When the JSON is null, the list stays
     * empty and parentName and parentId become "".
     */
    @Subscribe
    public void chooseDepartment(DepartmentEvent departmentEvent) {
        chooseList.clear();
        List<DataModel> chosen = new ArrayList<>();
        if (departmentEvent.getChooseList() != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<DataModel> type, which Gson
            // needs to build DataModel items.
            chosen = gson.fromJson(departmentEvent.getChooseList(), new TypeToken<List<DataModel>>() {
            }.getType());
        }
        for (int i = 0; i < chosen.size(); i++) {
            OrganizationChooseEntity.ChooseEntity entity = new OrganizationChooseEntity.ChooseEntity();
            entity.setOrgId(chosen.get(i).getId());
            entity.setOrgName(chosen.get(i).getName());
            chooseList.add(entity);
        }
        if (chooseList != null) {
            // chooseList is never null here, so this size check is what picks between taking the
            // first entry and clearing the parent.
            if (chooseList.size() > 0) {
                parentName = chooseList.get(0).getOrgName();
                parentId = chooseList.get(0).getOrgId();
            } else {
                parentName = "";
                parentId = "";
            }
        }
        // An empty superior shown here makes the save button refuse to submit and show a toast.
        departmentSettingTvSuperior.setText(parentName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the bind and register in onCreateView. Afterward the bound views must not be
        // touched by late callbacks.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.department_setting_tv_delete,
            com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.department_setting_ll_superior,
            R.id.department_setting_ll_manager})
    public void onViewClicked(View view) {
        // Handles back, delete, save and the two picker rows.
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                //关闭软键盘
                imm.hideSoftInputFromWindow(departmentSettingEtName.getWindowToken(), 0);
                // Any difference between a live text and its baseline triggers the warning dialog;
                // otherwise the screen just closes. For example, a name loaded as "Sales" and
                // edited to "Sales2" makes the first comparison differ. The name is compared
                // untrimmed, so adding a trailing space also counts as an edit.
                if (!departmentName.equals(departmentSettingEtName.getText().toString()) ||
                        !departmentCode.equals(attendenceEtCode.getText().toString()) ||
                        !departmentSuperior.equals(departmentSettingTvSuperior.getText().toString()) ||
                        !departmentManager.equals(departmentSettingTvManager.getText().toString())) {
                    initDialog();
                } else {
                    mContext.finish();
                }
                break;
            case R.id.department_setting_tv_delete:
                // Deletion goes through a confirmation dialog rather than firing directly.
                initDeleteDialog();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                //关闭软键盘
                imm.hideSoftInputFromWindow(departmentSettingEtName.getWindowToken(), 0);
                // The untrimmed name is checked here, but setEnable already disables this button
                // when the trimmed name is empty. The superior must also be non-empty before
                // initSubmit runs.
                if (TextUtils.isEmpty(departmentSettingEtName.getText().toString())) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("9C0XUL"));
                } else if (TextUtils.isEmpty(departmentSettingTvSuperior.getText().toString())) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("8OMK83"));
                } else {
                    initSubmit();
                }
                break;
            case R.id.department_setting_ll_superior:
                Intent intentSuperior = new Intent();
                intentSuperior.setClass(mContext, CommonChooseDepartmentActivity.class);
                Bundle bundleSuperior = new Bundle();
                // "departmentId" keeps this department and those under it from being picked;
                // "departmentList" marks the current superior. The pick comes back in
                // DepartmentEvent to chooseDepartment above.
                bundleSuperior.putString("type", "parent_department");
                bundleSuperior.putString("departmentId", orgId);
                bundleSuperior.putString("departmentList", new Gson().toJson(chooseList));
                intentSuperior.putExtras(bundleSuperior);
                mContext.startActivity(intentSuperior);
                break;
            // Opens the person picker. The "department_manager" type matches the filter in
            // chooseManager, and headerEmployeeId is passed as the current manager.
            case R.id.department_setting_ll_manager:
                Intent intent = new Intent();
                intent.setClass(mContext, ChoosePersonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "department_manager");
                bundle.putString("groupId", orgId);
                bundle.putString("headerEmployeeId", headerEmployeeId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds and shows the delete dialog with localized texts. Each open creates a new DialogPlus
     * and replaces dialogPlus.
     */
    private void initDeleteDialog() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_attendence_group, null, false);
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(inflate))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0)
                .create();
        TextView tvTips = inflate.findViewById(R.id.dialog_tv_tips);
        tvTips.setText(SAKIUtils.getLocalLanguage("7TA5D9"));
        TextView cancle = inflate.findViewById(R.id.dialog_delete_group_cancel);
        TextView confirm = inflate.findViewById(R.id.dialog_delete_group_confirm);
        cancle.setText(SAKIUtils.getLocalLanguage("H2R806"));
        confirm.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        // The view bound to dialog_delete_group_cancel dismisses the dialog and sends the delete
        // request for orgId. deleteSubscriber then handles success.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                OrganizationDataHttpRequest.getInstance(MyApp.getApp())
                        .deleteDepartment(new ProgressSubscriber<Object>(deleteSubscriber, mContext), orgId);
            }
        });
        // The view bound to dialog_delete_group_confirm only dismisses the dialog.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
    }

    /**
     * Warning dialog shown by back when edits differ from the baselines.
     */
    private void initDialog() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_unsave, null, false);
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(inflate))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        TextView tvConfirm = inflate.findViewById(R.id.dialog_edit_unsave_confirm);
        TextView cancle = inflate.findViewById(R.id.dialog_edit_unsave_cancel);
        TextView tvTips = inflate.findViewById(R.id.dialog_tv_tips_one);
        tvTips.setText(SAKIUtils.getLocalLanguage("ZTT1MY"));
        tvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancle.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        // Leaves without saving. The host activity finishes and nothing is submitted.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                mContext.finish();
            }
        });
        // Closes only the dialog and keeps the edits on screen.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
    }

    /**
     * Sends the edit. The name is sent as typed and the code is trimmed. parentId and
     * headerEmployeeId are the values from the load or the last picker event.
     */
    private void initSubmit() {
        final JSONObject object = new JSONObject();
        try {
            object.put("name", departmentSettingEtName.getText().toString());
            object.put("code", attendenceEtCode.getText().toString().trim());
            object.put("parent_id", parentId);
            object.put("header_employee_id", headerEmployeeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a raw JSON body instead of form fields.
        RequestBody formBody = RequestBody.create(
                MediaType.parse("application/json"), object.toString()
        );
        // Sends the edit for orgId. On success, editSubscriber closes the screen and posts
        // OrganizationEvent.
        OrganizationDataHttpRequest.getInstance(MyApp.getApp())
                .editDepartmentInfo(new ProgressSubscriber<Object>(editSubscriber, mContext), orgId, formBody);
    }
}
