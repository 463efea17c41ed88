/*
 * Shows a form for creating a department under the parent whose id arrives in the fragment
 * arguments, and posts that department to the server as JSON. newInstance stores the id, and
 * onCreate reads it back and keeps the hosting activity. onCreateView binds the views, then runs
 * initView and initHttpRequest; both must finish before any click, because the input manager and
 * the result subscriber are set there. The toolbar's right title is enabled only while the trimmed
 * name is non-empty, and pressing it builds the request in initSubmit. A result closes the
 * activity and posts an OrganizationEvent, while the cancel icon either closes at once or first
 * asks through a DialogPlus dialog.
 */
package com.mellevel.bipolite.fragment.organization;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.organization.CreateDepartmentActivity;
import com.mellevel.bipolite.event.OrganizationEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建部门
 */
public class CreateDepartmentFragment extends BasicFragment {


    /**
     * Argument key under which newInstance stores the parent id and from which onCreate reads it.
     */
    public static final String ORG_ID = "org_id";
    /**
     * 返回上级
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    /**
     * 完成
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.organization_tv_title)
    TextView organizationTvTitle;
    @BindView(R.id.organization_tv_subtitle)
    TextView organizationTvSubtitle;
    @BindView(R.id.attendence_tv_name_title)
    TextView attendenceTvNameTitle;
    @BindView(R.id.attendence_et_name)
    SuperEditTexit createEtName;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * sets every bound view field back to null.
     */
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.attendence_tv_code_title)
    TextView attendenceTvCodeTitle;
    @BindView(R.id.attendence_et_code)
    EditText attendenceEtCode;
    /**
     * 当前上下文
     */
    public CreateDepartmentActivity mContext;
    /**
     * 父级id
     */
    private String orgId;

    /**
     * Use this instead of the constructor: the id goes into the argument Bundle, so onCreate can
     * read it again when the system recreates the fragment.
     */
    public static CreateDepartmentFragment newInstance(String orgId) {
        Bundle args = new Bundle();
        args.putString(ORG_ID, orgId);
        CreateDepartmentFragment fragment = new CreateDepartmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is assigned only when the host is a BaseActivity, and it is then cast to
        // CreateDepartmentActivity; every later method uses mContext, so this fragment expects to
        // live in that activity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (CreateDepartmentActivity) getActivity();
        }
        // Without arguments, orgId stays null.
        Bundle bundle = this.getArguments();//得到从Activity传来的数据
        if (bundle != null) {
            orgId = bundle.getString(ORG_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_department, container, false);
        unbinder = ButterKnife.bind(this, view);
        // imm has to be set here, before any click, since both branches of onViewClicked use it.
        imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        initView();
        // Runs before any click so that subscriber exists by the time initSubmit wraps it.
        initHttpRequest();
        return view;
    }

    /**
     * 初始化请求
     */
    private void initHttpRequest() {
        // Ignores the Boolean value: any result closes the activity and then posts a new
        // OrganizationEvent to subscribers on the default EventBus.
        subscriber = new PageDataSubscriberOnNext<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                mContext.finish();
                EventBus.getDefault().post(new OrganizationEvent());
            }
        };
    }

    InputMethodManager imm;

    /**
     * 初始化view
     */
    private void initView() {
        // Each label and hint is looked up by key through SAKIUtils.getLocalLanguage.
        organizationTvTitle.setText(SAKIUtils.getLocalLanguage("SSL77S"));
        organizationTvSubtitle.setText(SAKIUtils.getLocalLanguage("5FICGO"));
        attendenceTvNameTitle.setText(SAKIUtils.getLocalLanguage("FYW1Q1"));
        createEtName.setHint(SAKIUtils.getLocalLanguage("XFF5AS"));
        attendenceTvCodeTitle.setText(SAKIUtils.getLocalLanguage("4JIZRL"));
        attendenceEtCode.setHint(SAKIUtils.getLocalLanguage("F7MANK"));
        // Called once here so the button starts in the right state, since the watcher fires only
        // on later edits.
        setEnable();
        // Only the name field drives the button; edits to the code field never call setEnable.
        createEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setEnable();
            }
        });

    }

    /**
     * 设置按钮是否可点击
     */
    private void setEnable() {
        // The text is trimmed, so a name of only spaces counts as empty: "  " becomes "", and the
        // title is greyed and disabled.
        String nameStr = createEtName.getText().toString().trim();
        if (!TextUtils.isEmpty(nameStr)) {
            toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
            toolbarRightTitle.setEnabled(true);
        } else {
            toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            toolbarRightTitle.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references set by ButterKnife.bind; they are bound again on the next
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * 创建的观察者模式
     */
    private PageDataSubscriberOnNext<Boolean> subscriber;

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        // Both branches first hide the soft keyboard for the name field and the code field.
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel: {
                imm.hideSoftInputFromWindow(createEtName.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(attendenceEtCode.getWindowToken(), 0);
                // The discard dialog appears when either name or code is non-empty. If both
                // are empty, the screen closes without asking.
                if (!TextUtils.isEmpty(createEtName.getText().toString())||!TextUtils.isEmpty(attendenceEtCode.getText().toString())) {
                    initDialog();
                } else {
                    mContext.finish();
                }
                break;
            }
            case com.mellevel.bipolite.online.R.id.toolbar_right_title: {
                imm.hideSoftInputFromWindow(createEtName.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(attendenceEtCode.getWindowToken(), 0);
                // This check uses the untrimmed name, while setEnable uses the trimmed one.
                if (TextUtils.isEmpty(createEtName.getText().toString())) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("9C0XUL"));
                } else {
                    initSubmit();
                }
                break;
            }
        }
    }

    /**
     * 提交
     */
    private void initSubmit() {
        // The name is sent untrimmed and the code trimmed; parent_id is the id read from the
        // arguments in onCreate.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", createEtName.getText().toString());
            jsonObject.put("code", attendenceEtCode.getText().toString().trim());
            jsonObject.put("parent_id", orgId);
            jsonObject.put("header_employee_id", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent as the body with the application/json media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The subscriber built in initHttpRequest is wrapped in a ProgressSubscriber together with
        // mContext and passed to postDepartment with the body.
        OrganizationDataHttpRequest.getInstance(MyApp.getApp()).postDepartment(new ProgressSubscriber<Boolean>(subscriber, mContext), body);
    }

    /**
     * Kept in a field so the two button listeners, created before the dialog is shown, can dismiss
     * it.
     */
    private DialogPlus dialogPlus;

    private void initDialog() {
        // A new dialog is built on every cancel press that finds text in either field.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_unsave, null, false);
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(dialogView))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0).create();
        TextView dialogConfirm = (TextView) dialogView.findViewById(R.id.dialog_edit_unsave_confirm);
        TextView dialogCancel = (TextView) dialogView.findViewById(R.id.dialog_edit_unsave_cancel);
        TextView dialog_tv_tips_one = (TextView) dialogView.findViewById(R.id.dialog_tv_tips_one);
        dialog_tv_tips_one.setText(SAKIUtils.getLocalLanguage("ZTT1MY"));
        dialogConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialogCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        // Confirm drops the input by closing the activity, while cancel only dismisses the dialog
        // and leaves the form as it was.
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                mContext.finish();
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });

        dialogPlus.show();

    }
}
