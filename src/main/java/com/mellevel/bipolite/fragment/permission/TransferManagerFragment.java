/*
 * Lets the current super admin pick another employee and hand the super-admin role to them,
 * optionally followed by submitting a resignation request. onCreate copies the launch arguments
 * into fields. onCreateView binds views, registers with EventBus, loads the current user's profile
 * in initView and builds the two response handlers in initHttpRequest. Tapping the name opens
 * ChooseManagerActivity, and a ChooseManagerEvent tagged "transfer" is handled by getData, which
 * stores toEmployeeId and enables the confirm action only when it differs from the user's own id.
 * Confirming posts the transfer, and its success handler either returns to the main screen or, for
 * other types, posts the stored resignation data.
 */
package com.mellevel.bipolite.fragment.permission;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.permission.ChooseManagerActivity;
import com.mellevel.bipolite.activity.permission.TransferManagerActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionSubmitActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.entity.ApproverListBean;
import com.mellevel.bipolite.entity.CcListBean;
import com.mellevel.bipolite.entity.DimissionRequstBody;
import com.mellevel.bipolite.event.ChooseManagerEvent;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.TransferManagerEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.home.BriefProfileEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferManagerFragment extends BasicFragment {
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.R.id.transfer_manager_tv_name)
    TextView transferManagerTvName;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.mellevel.bipolite.R.id.tv_sub_title)
    TextView tvSubTitle;
    /**
     * Holds the ButterKnife bindings made in onCreateView so onDestroyView can release them.
     */
    Unbinder unbinder;
    /**
     * Launch mode from the arguments: "permission" ends a successful transfer by returning to the
     * main screen, while any other value, null included, goes on to submit the resignation
     * request.
     */
    private String type;
    /**
     * Host activity, used as the Context for dialogs, intents and subscribers; it stays null if
     * the host is not a BaseActivity.
     */
    private TransferManagerActivity mContext;

    /**
     * Read from ACache in initView and passed to the profile request.
     */
    private String companyId;
    /**
     * Success handler of the transfer request, built in initHttpRequest.
     */
    private PageDataSubscriberOnNext subscriber;
    /**
     * Current user's employee id, filled by the profile response in initView; it is sent as the
     * transferring employee, compared with toEmployeeId and reused as the resigning employee.
     */
    private String employeeId;
    /**
     * Employee picked as the new super admin, set only by getData.
     */
    private String toEmployeeId;
    private String departmentId;
    private String lastWorkDate;
    /**
     * approvalList and ccList hold JSON arrays that are decoded into ApproverListBean and
     * CcListBean lists only when the resignation request is built.
     */
    private String approvalList;
    private String ccList;
    private String attachment; //附件ID
    private String reason; //离职原因

    /**
     * 离职申请提交成功后跳转结果页
     */
    private PageDataSubscriberOnNext<String> postSubscriber;

    /**
     * Packs the seven values under string keys that onCreate reads back under the same names; a
     * key renamed on only one side leaves that field null.
     */
    public static TransferManagerFragment newInstance(String type, String departmentId,
                                                      String lastWorkDate, String
                                                              reason, String attachment,
                                                      String approvalList, String
                                                              ccList) {

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("departmentId", departmentId);
        bundle.putString("lastWorkDate", lastWorkDate);
        bundle.putString("reason", reason);
        bundle.putString("attachment", attachment);
        bundle.putString("approvalList", approvalList);
        bundle.putString("ccList", ccList);

        TransferManagerFragment fragment = new TransferManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every launch field stays null, so type is not "permission" and a
        // successful transfer takes the resignation branch.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type =
                    bundle.getString("type");
            departmentId =
                    bundle.getString("departmentId");
            reason =
                    bundle.getString("reason");
            attachment =
                    bundle.getString("attachment");
            lastWorkDate =
                    bundle.getString("lastWorkDate");
            approvalList =
                    bundle.getString("approvalList");
            ccList =
                    bundle.getString("ccList");
        }

        if (getActivity() instanceof BaseActivity) {
            mContext = (TransferManagerActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_transfer_manager, container, false);
        unbinder =
                ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView, so getData and showMsg,
        // which touch bound views, only receive events while the view exists.
        EventBus.getDefault().register(this);
        initView();
        // The subscribers are only used from click handlers, so building them after initView is
        // still in time.
        initHttpRequest();
        return view;
    }

    /**
     * 初始化HTTP请求
     */
    private void initHttpRequest() {
        // Receives the form id returned by postDimission and opens DimissionSubmitActivity with it
        // under the key "formId".
        postSubscriber =
                new PageDataSubscriberOnNext<String>() {
                    @Override
                    public void onNext(String formId) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, DimissionSubmitActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", formId);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                };

        /**
         * 转让管理员接口调用
         */
        subscriber =
                new PageDataSubscriberOnNext() {
                    @Override
                    public void onNext(Object o) {

                        // The cache flag is written before TransferManagerEvent is posted, so
                        // subscribers handling that event already find "is_super_admin" set to
                        // "false".
                        ACache.get(MyApp.getApp()).put("is_super_admin", "false");
                        EventBus.getDefault().post(new TransferManagerEvent());
                        if ("permission".equals(type)) {
                            Intent intent = new Intent();

                            // flagA chooses which main screen to return to;
                            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above that screen if
                            // it is already in the back stack.
                            if (MyApp.getApp().flagA) {
                                intent.setClass(mContext, MainActivity.class);
                            } else {
                                intent.setClass(mContext, MainBottomBarActivity.class);
                            }
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);
                            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("MX5677"));
                        } else {
                            //提交离职申请
                            DimissionRequstBody dimissionRequstBody = new DimissionRequstBody();
                            dimissionRequstBody.setOrgId(departmentId);
                            dimissionRequstBody.setEmployeeId(employeeId);
                            // Long.parseLong throws NumberFormatException for a null or
                            // non-numeric lastWorkDate, which ends this handler before any request
                            // is sent.
                            dimissionRequstBody.setLastWorkDate(Long.parseLong(lastWorkDate));
                            dimissionRequstBody.setReason(reason);
                            dimissionRequstBody.setAttachment(attachment);

                            Gson gson = new Gson();

                            // The TypeToken keeps the generic element type so Gson builds a List
                            // of ApproverListBean rather than a list of maps; a null JSON string
                            // yields a null list.
                            List<ApproverListBean> approverListDatas = gson.fromJson(approvalList, new
                                    TypeToken<List<ApproverListBean>>() {
                                    }.getType());
                            List<CcListBean> ccListDatas = gson.fromJson(ccList, new
                                    TypeToken<List<CcListBean>>() {
                                    }.getType());

                            dimissionRequstBody.setApproverList(approverListDatas);
                            dimissionRequstBody.setCcList(ccListDatas);
                            // The approver and cc lists are nested inside this single JSON body.
                            String json =
                                    gson.toJson(dimissionRequstBody);
                            RequestBody body =
                                    RequestBody.create(MediaType.parse("application/json"),
                                            json);

                            // On success, postSubscriber opens the result page with the returned
                            // form id.
                            AmendDataHttpRequest.getInstance(MyApp.getApp()).postDimission(new
                                    ProgressSubscriber<String>(postSubscriber, mContext), body);
                        }
                    }
                };
    }

    private void initView() {
        // Texts are looked up by key through SAKIUtils.getLocalLanguage; D691JW also labels the
        // confirm buttons of both dialogs.
        tvTitle.setText(SAKIUtils.getLocalLanguage("JB5ECU"));
        tvSubTitle.setText(SAKIUtils.getLocalLanguage("29XSXP"));
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("D691JW"));

        //获取个人信息
        companyId =
                ACache.get(MyApp.getApp()).getAsString("company_id");
        // The profile response fills employeeId and shows the current user's name, which stays
        // until a manager is chosen.
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getBriefProfile(new
                ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<BriefProfileEntity>() {
            @Override
            public void onNext(BriefProfileEntity
                                       o) {

                employeeId =
                        o.getEmployee_id();
                transferManagerTvName.setText(o.getDisplayName());
            }
        }, mContext), companyId);

        // Same enable rule as getData: the action is disabled and greyed while no target is chosen
        // or the target is the user. On a first view toEmployeeId is still null, so the first
        // branch applies, and employeeId may still be unset because the profile request above
        // answers later.
        if (TextUtils.isEmpty(toEmployeeId)) {
            toolbarRightTitle.setEnabled(false);
            toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.color_tv_edit_info));
        } else if (toEmployeeId.equals(employeeId)) {
            toolbarRightTitle.setEnabled(false);
            toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.color_tv_edit_info));
        } else {
            toolbarRightTitle.setEnabled(true);
            toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color
                    .color_login_blue));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, and unregistering stops getData and showMsg from
        // reaching them afterwards.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it shows a dialog; events of any type other than "transfer"
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent event) {
        if ("transfer".equals(event.getType())) {
            initDialog(event.getMsg());
        }
    }


    /**
     * 提示信息弹窗
     *
     * @param msg 提示内容
     */
    private void initDialog(String msg) {
        // One-button notice. Confirm only dismisses it, and touches outside cannot close it.
        final CustomDialog dialog =
                new CustomDialog(mContext, com.mellevel.bipolite.R.style.customDialog, com.mellevel.bipolite.R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView dialogMsg =
                (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        TextView confirm =
                (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);
        dialogMsg.setText(msg);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Accepts only events tagged "transfer", the tag onViewClicked sends to ChooseManagerActivity.
     * For example, with employeeId "E1", an event id of "E1" keeps the action disabled, "E2"
     * enables it, and an empty id disables it.
     */
    @Subscribe
    public void getData(ChooseManagerEvent event) {
        if ("transfer".equals(event.getType())) {
            toEmployeeId = event.getId();
            transferManagerTvName.setText(event.getName());
            if (TextUtils.isEmpty(toEmployeeId)) {
                toolbarRightTitle.setEnabled(false);
                toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.color_tv_edit_info));
            } else if (toEmployeeId.equals(employeeId)) {
                toolbarRightTitle.setEnabled(false);
                toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.color_tv_edit_info));
            } else {
                toolbarRightTitle.setEnabled(true);
                toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color
                        .color_login_blue));
            }
        }
    }

    /**
     * One handler for the three bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title, com.mellevel.bipolite.R.id.transfer_manager_tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case R.id.toolbar_right_title:
                // Only opens the confirmation; the transfer request is sent from that dialog's
                // confirm button.
                initDialog();
                break;
            case com.mellevel.bipolite.R.id.transfer_manager_tv_name:
                Intent intent =
                        new Intent();
                intent.setClass(mContext, ChooseManagerActivity.class);
                Bundle bundle =
                        new Bundle();
                bundle.putString("type", "transfer");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * 转让管理员弹窗
     */
    private void initDialog() {
        // Two-button confirmation. Cancel only dismisses, while confirm dismisses and posts the
        // transfer.
        final CustomDialog dialog =
                new CustomDialog(mContext, com.mellevel.bipolite.R.style.customDialog, com.mellevel.bipolite.R.layout.dialog_delete_company);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView dialogMsg =
                (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        TextView cancel =
                (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_cancel);
        TextView confirm =
                (TextView) dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);
        dialogMsg.setText(SAKIUtils.getLocalLanguage("FRZW1A"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Builds an object with "employeeId" and "toEmployeeId"; org.json removes a key
                // whose value is null, so an unset id is left out rather than sent as null.
                JSONObject object = new JSONObject();
                try {
                    object.put("employeeId", employeeId);
                    object.put("toEmployeeId", toEmployeeId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body =
                        RequestBody.create(MediaType.parse("application/json"), object
                                .toString());
                // On success, subscriber clears the super-admin flag and then navigates or submits
                // the resignation according to type.
                HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).transferSuperAdmin(new
                        ServiceProgressSubscriber<>(subscriber, mContext), body);

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
