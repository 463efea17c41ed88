/*
 * Edit screen for a single cost entry, run in one of two modes taken from the "TYPE" argument:
 * "add" starts with blank fields, and "edit" loads the entry named by "ITEM_ID" from the server
 * into the name and code fields. costName and costCode hold the values last loaded, so the back
 * button can tell whether the user changed anything before it closes the screen. Saving sends a
 * JSON body (POST for add, PUT for edit), and deleting asks for confirmation first. Every
 * successful save or delete finishes the host activity and posts OrganizationRankEvent("cost").
 * EventBus delivers "cost" error and message events back to this fragment while its view exists.
 */
package com.mellevel.bipolite.fragment.organization_setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.mellevel.bipolite.activity.organization_setting.CostDetailActivity;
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

public class CostDetailFragment extends BasicFragment {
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
    @BindView(R.id.organization_tv_name_title)
    TextView organizationTvNameTitle;
    @BindView(R.id.organization_tv_name)
    EditText organizationTvName;
    @BindView(R.id.organization_setting_btn_delete)
    TextView organizationSettingBtnDelete;
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    Unbinder unbinder;
    /**
     * Both values come from the arguments in onCreate; type is expected to be "add" or "edit", and
     * itemId is only used in edit mode.
     */
    private String itemId;
    private String type;
    private String companyId;
    private RankListEntity data;
    /**
     * Host activity, used as the context for toasts, dialogs and progress subscribers, and
     * finished after a save, delete or discard.
     */
    private CostDetailActivity mContext;
    private PageDataSubscriberOnNext<RankListEntity> subscriber;
    private PageDataSubscriberOnNext deleteSubscriber;
    private PageDataSubscriberOnNext addSubscriber;
    /**
     * Baseline name and code used by the back button's change check: empty strings for add, and
     * the fetched values once the edit-mode load returns.
     */
    private String costName;
    private String costCode;
    private InputMethodManager imm;

    /**
     * Packs the mode and item id into the argument bundle, so onCreate can read them again after
     * the fragment is recreated.
     */
    public static CostDetailFragment newInstance(String type, String itemId) {
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        args.putString("ITEM_ID", itemId);
        CostDetailFragment fragment = new CostDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is only assigned here, so it stays null if the host is not a BaseActivity; the
        // rest of the fragment assumes it is set.
        if (getActivity() instanceof BaseActivity) {
            mContext = (CostDetailActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (null != bundle) {
            itemId = bundle.getString("ITEM_ID");
            type = bundle.getString("TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events are only handled while the
        // bound views exist.
        EventBus.getDefault().register(this);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Must run before initView, because edit mode passes subscriber to the detail request
        // there; the other order would hand the request a null subscriber.
        initHttpRequest();
        initView();
        return view;
    }

    private void initView() {
        // Company id cached by the app; it is sent as coOrgId on add and edit and as an argument
        // on delete.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        organizationSettingBtnDelete.setText(SAKIUtils.getLocalLanguage("H2R806"));
        // Add mode has nothing to load, so the baseline is empty and the delete button is hidden.
        if ("add".equals(type)) {
            costName = "";
            costCode = "";
            organizationSettingBtnDelete.setVisibility(View.GONE);
        } else if ("edit".equals(type)) {
            costName = "";
            costCode = "";
            organizationSettingBtnDelete.setVisibility(View.VISIBLE);
            OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getCostDetail(new ServiceProgressSubscriber<>(subscriber, mContext), itemId);
        }
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("WWNKUT"));
        organizationTvNameTitle.setText(SAKIUtils.getLocalLanguage("JSOZZW"));
        organizationTvName.setHint(SAKIUtils.getLocalLanguage("AY47ER"));
        tvCodeTitle.setText(SAKIUtils.getLocalLanguage("V04BRP"));
        etCode.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
    }

    private void initHttpRequest() {
        // Handles the loaded entry: it keeps the entity, records its name and code as the
        // unchanged baseline, then shows them in the two fields.
        subscriber = new PageDataSubscriberOnNext<RankListEntity>() {
            @Override
            public void onNext(RankListEntity data) {
                CostDetailFragment.this.data = data;
                costName = CostDetailFragment.this.data.getName();
                costCode = CostDetailFragment.this.data.getCode();
                organizationTvName.setText(CostDetailFragment.this.data.getName());
                etCode.setText(CostDetailFragment.this.data.getCode());
            }
        };
        // Delete and save end the same way: close the screen and post a "cost" refresh event so
        // listeners can reload the list.
        deleteSubscriber = new PageDataSubscriberOnNext() {

            @Override
            public void onNext(Object o) {
                mContext.finish();
                EventBus.getDefault().post(new OrganizationRankEvent("cost"));
            }
        };
        addSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                mContext.finish();
                EventBus.getDefault().post(new OrganizationRankEvent("cost"));
            }
        };
    }

    /**
     * Shows an error toast only for "cost" events; events for other organization types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearInput(OrganizationErrorEvent event) {
        if ("cost".equals(event.getType())) {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("85N22L"));
        }
    }

    /**
     * Shows a server-supplied message in a one-button dialog, again only for the "cost" type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent event) {
        if ("cost".equals(event.getType())) {
            initDialog(event.getMsg());
        }
    }

    /**
     * Confirming this dialog closes the screen and posts the same refresh event as a successful
     * save, so the list reloads after the message is read.
     */
    private void initDialog(String msg) {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        // Touches outside are ignored, so the only way out is the confirm button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialog_tv_tips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        dialog_tv_tips.setText(msg);
        TextView dialog_delete_group_confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        dialog_delete_group_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialog_delete_group_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.finish();
                EventBus.getDefault().post(new OrganizationRankEvent("cost"));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    /**
     * Each branch first hides the keyboard for both fields, so no soft keyboard is left open under
     * a dialog or a closing screen.
     */
    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title, R.id.organization_setting_btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                imm.hideSoftInputFromWindow(organizationTvName.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                // Closes at once only if both fields still equal the baseline. For example, loaded
                // name "A" and code "01" with the code edited to "02": "01" differs from "02", so
                // the discard dialog opens.
                if (costName.equals(organizationTvName.getText().toString()) && costCode.equals(etCode.getText().toString())) {
                    mContext.finish();
                } else {
                    initDialog();
                }
                break;
            case R.id.toolbar_right_title:
                imm.hideSoftInputFromWindow(organizationTvName.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                // Only the name is required; TextUtils.isEmpty rejects just the empty string, so a
                // name of spaces passes, and an empty code is sent as "".
                if (TextUtils.isEmpty(organizationTvName.getText().toString())) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("TJRRCG"));
                } else {
                    JSONObject object = new JSONObject();
                    // Add sends coOrgId, name and code; edit additionally sends the entry id so
                    // the server knows which record to update.
                    if ("add".equals(type)) {
                        try {
                            object.put("coOrgId", companyId);
                            object.put("name", organizationTvName.getText().toString());
                            object.put("code", etCode.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The JSON is sent as the raw request body with an application/json media
                        // type.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
                        OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).postAddCost(new ServiceProgressSubscriber<>(addSubscriber, mContext), body);
                    } else if ("edit".equals(type)) {
                        try {
                            object.put("coOrgId", companyId);
                            object.put("id", itemId);
                            object.put("code", etCode.getText().toString());
                            object.put("name", organizationTvName.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
                        // Edit reuses addSubscriber, so a successful update ends exactly like a
                        // successful add.
                        OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).putAddCost(new ServiceProgressSubscriber<>(addSubscriber, mContext), body);

                    }

                }

                break;
            case R.id.organization_setting_btn_delete:
                imm.hideSoftInputFromWindow(organizationTvName.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                initDeleteDialog();
                break;
        }
    }

    /**
     * Discard-changes dialog. Confirm closes the screen without saving and posts no refresh event;
     * cancel only dismisses the dialog and keeps the edits.
     */
    private void initDialog() {
        final CustomDialog dialog = new CustomDialog(_mActivity, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialog_tv_tips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        dialog_tv_tips.setText(SAKIUtils.getLocalLanguage("PNENJV"));
        TextView dialog_delete_group_cancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView dialog_delete_group_confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        dialog_delete_group_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialog_delete_group_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialog_delete_group_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.finish();
            }
        });
        dialog_delete_group_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Delete confirmation. Nothing is sent unless the user presses confirm.
     */
    private void initDeleteDialog() {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialog_tv_tips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        dialog_tv_tips.setText(SAKIUtils.getLocalLanguage("N3RSMI"));
        TextView dialog_delete_group_cancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView dialog_delete_group_confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        dialog_delete_group_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialog_delete_group_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));

        dialog_delete_group_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Sends the item id and company id; closing the screen and the refresh event wait
                // for deleteSubscriber's onNext.
                OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).deleteCost(new ServiceProgressSubscriber<>(deleteSubscriber, mContext), itemId, companyId);
            }
        });
        dialog_delete_group_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
