/*
 * Screen for adding or editing one labor record: edit mode fetches the record and fills four text
 * fields, and the save button sends those fields as JSON to an add or an update endpoint. The mode
 * and record id come in as fragment arguments, and the company id is read from the cache. The four
 * values loaded at start are kept as a baseline, so leaving with unsaved edits asks the user
 * first. A successful save or delete, or a confirmed server message, closes the host activity and
 * posts an OrganizationRankEvent of type "labor". EventBus delivery is live only between
 * onCreateView and onDestroyView.
 */
package com.mellevel.bipolite.fragment.organization_setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.organization_setting.LaborDetailActivity;
import com.mellevel.bipolite.entity.organization_setting.RankListEntity;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.organization_setting.OrganizationErrorEvent;
import com.mellevel.bipolite.event.organization_setting.OrganizationRankEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.OrganizationSettingDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加或编辑劳动详情
 */

public class LaborDetailFragment extends BasicFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * view fields below are usable only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(com.mellevel.bipolite.R.id.organization_tv_name_title)
    TextView organizationTvNameTitle;
    @BindView(com.mellevel.bipolite.R.id.organization_tv_name)
    EditText organizationTvName;
    @BindView(com.mellevel.bipolite.R.id.organization_setting_btn_delete)
    TextView organizationSettingBtnDelete;
    @BindView(com.mellevel.bipolite.R.id.tv_number)
    TextView tvNumber;
    @BindView(com.mellevel.bipolite.R.id.labor_tv_number)
    EditText laborTvNumber;
    @BindView(com.mellevel.bipolite.R.id.labor_tv_address)
    EditText laborTvAddress;
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Record id from the "ITEM_ID" argument; it is sent as "id" on update and is also passed to
     * the detail fetch and to delete.
     */
    private String itemId;
    /**
     * Mode from the "TYPE" argument. Only "add" and "edit" are acted on; with any other value no
     * detail is fetched and save sends nothing.
     */
    private String type;
    private LaborDetailActivity mContext;
    /**
     * Callback for the detail fetch. It is built in initHttpRequest, which must run before
     * initView hands it to getLaborDetail.
     */
    private PageDataSubscriberOnNext<RankListEntity> subscriber;
    private RankListEntity data;
    /**
     * Delete and save callbacks, also built in initHttpRequest; each request wraps them in a new
     * ServiceProgressSubscriber.
     */
    private PageDataSubscriberOnNext deleteSubscriber;
    private PageDataSubscriberOnNext addSubscriber;
    /**
     * Set in initView from the cache key "company_id" and sent as "coOrgId" on save and alongside
     * the id on delete.
     */
    private String companyId;

    /**
     * 创建并返回LaborDetailFragment
     */
    public static LaborDetailFragment newInstance(String type, String itemId) {
        // These keys must match the ones onCreate reads back.
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        args.putString("ITEM_ID", itemId);
        LaborDetailFragment fragment = new LaborDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is only ever assigned here, and every later toast, dialog, getSystemService and
        // finish call goes through it.
        if (getActivity() instanceof BaseActivity) {
            mContext = (LaborDetailActivity) getActivity();

        }
        // When there are no arguments, type and itemId stay null, so neither the add path nor the
        // edit path runs.
        Bundle args = getArguments();
        if (args != null) {
            itemId = args.getString("ITEM_ID");
            type = args.getString("TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_labor_detail,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the two @Subscribe handlers fire
        // only while the views they touch exist.
        EventBus.getDefault().register(this);
        // Must be set before any click arrives, because every click branch hides the soft keyboard
        // through imm.
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The order matters: initView's edit path passes subscriber to getLaborDetail, and
        // subscriber is only created in initHttpRequest.
        initHttpRequest();
        initView();
        return view;
    }

    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title, com.mellevel.bipolite.R.id.organization_setting_btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //删除该组织
            case com.mellevel.bipolite.R.id.organization_setting_btn_delete:
                // Both the name and the code fields are hidden from the keyboard, since either may
                // hold focus.
                imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(organizationTvName.getWindowToken(), 0);
                initDeleteDialog();
                break;
            case R.id.toolbar_iv_cancel:
                //还原默认值提醒
                imm.hideSoftInputFromWindow(organizationTvName.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                // Leave without asking only if all four fields still equal the baseline. For
                // example, a baseline name of "" with "A" typed into the name field fails the
                // check and shows the discard prompt instead.
                if (laborName.equals(organizationTvName.getText().toString()) && laborNum.equals(laborTvNumber.getText().toString()) &&
                        laborAddress.equals(laborTvAddress.getText().toString()) && laborCode.equals(etCode.getText().toString())) {
                    mContext.finish();
                } else {
                    initDialog();
                }

                break;
            case R.id.toolbar_right_title:
                imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(organizationTvName.getWindowToken(), 0);
                //保存并返回
                if (TextUtils.isEmpty(organizationTvName.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("V6RK77"));
                    return;
                }

                // The same key set is used in both modes; edit only adds "id".
                JSONObject params = new JSONObject();
                if ("add".equals(type)) {
                    try {
                        params.put("coOrgId", companyId);
                        params.put("code", etCode.getText().toString().trim());
                        params.put("name", organizationTvName.getText().toString().trim());
                        params.put("dutyParagraph", laborTvNumber.getText().toString().trim());
                        params.put("companyAddress", laborTvAddress.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The map is serialized to a string and sent as an application/json request
                    // body.
                    RequestBody body =
                            RequestBody.create
                                    (MediaType.parse("application/json"), params.toString());
                    // addSubscriber handles success for both add and update.
                    OrganizationSettingDataHttpRequest.getInstance
                            (MyApp.getApp().getApplicationContext()).postAddLabor(
                            new ServiceProgressSubscriber(addSubscriber, mContext), body);
                } else if ("edit".equals(type)) {
                    try {
                        params.put("coOrgId", companyId);
                        params.put("id", itemId);
                        params.put("code", etCode.getText().toString().trim());
                        params.put("name", organizationTvName.getText().toString().trim());
                        params.put("dutyParagraph", laborTvNumber.getText().toString().trim());
                        params.put("companyAddress", laborTvAddress.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody body =
                            RequestBody.create
                                    (MediaType.parse("application/json"), params.toString());
                    OrganizationSettingDataHttpRequest.getInstance
                            (MyApp.getApp().getApplicationContext()).putAddLabor(
                            new ServiceProgressSubscriber(addSubscriber, mContext), body);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView; unbind then nulls every bound view field.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Discard-changes prompt. Confirm closes the activity without saving, cancel keeps editing,
     * and touches outside are ignored so one button must be pressed.
     */
    private void initDialog() {
        final CustomDialog dialog = new CustomDialog(_mActivity, com.mellevel.bipolite.R.style.customDialog, com.mellevel.bipolite.R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView content = dialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        content.setText(SAKIUtils.getLocalLanguage("PNENJV"));
        TextView btn_cancel = dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_cancel);
        TextView btn_delete = dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);
        btn_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        btn_delete.setText(SAKIUtils.getLocalLanguage("D691JW"));
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Delete confirmation. Only the confirm button sends the delete request, and the activity is
     * closed later by deleteSubscriber on success, not here.
     */
    private void initDeleteDialog() {
        final CustomDialog dialog = new CustomDialog(mContext, com.mellevel.bipolite.R.style.customDialog, com.mellevel.bipolite.R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv_tips = dialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        tv_tips.setText(SAKIUtils.getLocalLanguage("07VS8F"));
        TextView btn_cancel = dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_cancel);
        TextView btn_delete = dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);
        btn_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        btn_delete.setText(SAKIUtils.getLocalLanguage("D691JW"));

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed before the request starts, so the progress subscriber
                // can show its own progress over the screen.
                OrganizationSettingDataHttpRequest.getInstance
                        (MyApp.getApp().getApplicationContext()).deleteLabor(
                        new ServiceProgressSubscriber
                                (deleteSubscriber, mContext), itemId, companyId);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    private void initView() {
        // Read again each time the view is created, before any request can be sent from this
        // screen.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        // In add mode the baselines are blank to match the empty fields, so backing out without
        // typing closes at once. Nothing exists to delete, so the delete button is hidden.
        if ("add".equals(type)) {
            laborName = "";
            laborCode = "";
            laborNum = "";
            laborAddress = "";
            organizationSettingBtnDelete.setVisibility(View.GONE);
        } else if ("edit".equals(type)) {
            organizationSettingBtnDelete.setVisibility(View.VISIBLE);
            OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                    .getLaborDetail(new ServiceProgressSubscriber<RankListEntity>(subscriber, mContext), itemId);
        }

        tvAllTitle.setText(SAKIUtils.getLocalLanguage("PG4D40"));
        organizationTvNameTitle.setText(SAKIUtils.getLocalLanguage("A7KZLN"));
        organizationTvName.setHint(SAKIUtils.getLocalLanguage("C1DGSY"));
        tvCodeTitle.setText(SAKIUtils.getLocalLanguage("URQ9FP"));
        etCode.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        // Returns true, consuming the event, only for an Enter key event. IME actions that carry a
        // null event return false and are handled normally.
        laborTvAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //拦截回车键
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    /**
     * Baseline field values compared by the back button. They are reset in initView for add mode
     * and filled by the detail callback for edit mode.
     */
    private String laborName = "";
    private String laborNum = "";
    private String laborAddress = "";
    private String laborCode = "";
    private InputMethodManager imm;

    private void initHttpRequest() {
        // Fills the baselines first and then the fields, so with no edits the back-button check
        // matches and the screen closes without a prompt.
        subscriber = new PageDataSubscriberOnNext<RankListEntity>() {
            @Override
            public void onNext(RankListEntity rankListEntity) {
                data = rankListEntity;
                laborName = data.getName();
                // Empty or null values are turned into "" to match a blank EditText. For example,
                // a null dutyParagraph gives laborNum "" and leaves the field empty. The name is
                // copied as-is.
                if (!TextUtils.isEmpty(data.getDutyParagraph())) {
                    laborNum = data.getDutyParagraph();
                } else {
                    laborNum = "";
                }
                if (!TextUtils.isEmpty(data.getCode())) {
                    laborCode = data.getCode();
                } else {
                    laborCode = "";
                }
                if (!TextUtils.isEmpty(data.getCompanyAddress())) {
                    laborAddress = data.getCompanyAddress();
                } else {
                    laborAddress = "";
                }
                organizationTvName.setText(data.getName());
                etCode.setText(data.getCode());
                laborTvNumber.setText(laborNum);
                laborTvAddress.setText(laborAddress);
            }
        };

        // On delete success the activity closes and an OrganizationRankEvent of type "labor" is
        // posted.
        deleteSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                mContext.finish();
                EventBus.getDefault().post(new OrganizationRankEvent("labor"));
            }
        };
        // Same handling as delete; this callback serves both the add and the update requests.
        addSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                mContext.finish();
                EventBus.getDefault().post(new OrganizationRankEvent("labor"));
            }
        };
    }


    /**
     * Runs on the main thread because it shows a toast. Events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearInput(OrganizationErrorEvent event) {
        if ("labor".equals(event.getType())) {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("85N22L"));
        }
    }

    /**
     * Shows the event's message in a single-button dialog, but only for events of type "labor".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent event) {
        if ("labor".equals(event.getType())) {
            initDialog(event.getMsg());
        }
    }

    /**
     * One-button notice; pressing OK has the same effect as a successful save: it closes the
     * activity and posts the "labor" rank event.
     */
    private void initDialog(String msg) {
        final CustomDialog customDialog = new CustomDialog(mContext, com.mellevel.bipolite.R.style.customDialog, com.mellevel.bipolite.R.layout.dialog_guide_tips);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        TextView dialog_tip_text = customDialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        dialog_tip_text.setText(msg);
        TextView btn_dialog_ok = customDialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);

        btn_dialog_ok.setText(SAKIUtils.getLocalLanguage("D691JW"));
        btn_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                //返回
                mContext.finish();
                EventBus.getDefault().post(new OrganizationRankEvent("labor"));

            }
        });
    }
}
