/*
 * Drives a screen that adds, edits or deletes one rank. The mode ("add" or "edit") and the rank id
 * come from newInstance's arguments. onCreateView binds the views, registers with the EventBus and
 * builds the response subscribers before initView fills the labels; in edit mode it also requests
 * the rank's detail, whose name and code become the baseline the back button compares against.
 * Saving sends a JSON body built from the two inputs and the cached company id. A successful save
 * or delete finishes the host activity and posts an OrganizationRankEvent of type "rank"; server
 * messages arrive through EventBus events filtered on that same type.
 */
package com.mellevel.bipolite.fragment.organization_setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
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
import com.mellevel.bipolite.activity.organization_setting.RankDetailActivity;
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
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankDetailFragment extends BasicFragment {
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
    /**
     * Host activity, assigned in onCreate only when the host is a BaseActivity; used for toasts,
     * dialogs, the input method service and finish().
     */
    private RankDetailActivity mContext;
    private String itemId;
    /**
     * Mode from the arguments. Only "add" and "edit" have behaviour; any other value sends no
     * request, and saving then does nothing.
     */
    private String type;
    private String companyId;
    Unbinder unbinder;
    private InputMethodManager imm;
    private PageDataSubscriberOnNext<RankListEntity> subscriber;
    private RankListEntity data;
    /**
     * Baseline for change detection: empty strings in add mode, and the server values once the
     * edit-mode detail arrives. Until then both are null, so back always asks before discarding.
     */
    private String rankName;
    private String rankCode;
    /**
     * The delete and add subscribers react the same way: they finish the host and post a "rank"
     * OrganizationRankEvent.
     */
    private PageDataSubscriberOnNext deleteSubscriber;
    private PageDataSubscriberOnNext addSubscriber;

    /**
     * Stores the mode and id under "TYPE" and "ITEM_ID", the keys onCreate reads back.
     */
    public static RankDetailFragment newInstance(String type, String itemId) {
        final Bundle args = new Bundle();
        args.putString("TYPE", type);
        args.putString("ITEM_ID", itemId);
        RankDetailFragment fragment = new RankDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (RankDetailActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            itemId = bundle.getString("ITEM_ID");
            type = bundle.getString("TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so the @Subscribe methods receive events only
        // while the view exists.
        EventBus.getDefault().register(this);
        // Must run before initView, whose edit branch passes subscriber to the detail request; in
        // the other order that subscriber would still be null.
        initHttpRequest();
        initView();
        return view;
    }

    private void initView() {
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Company id from the local cache, sent as coOrgId when saving and alongside itemId when
        // deleting.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        organizationSettingBtnDelete.setText(SAKIUtils.getLocalLanguage("H2R806"));
        if ("add".equals(type)) {
            rankName = "";
            rankCode = "";
            organizationSettingBtnDelete.setVisibility(View.GONE);
        } else if ("edit".equals(type)) {
            //获取职级详情
            organizationSettingBtnDelete.setVisibility(View.VISIBLE);
            // ServiceProgressSubscriber wraps subscriber, so the loaded RankListEntity reaches its
            // onNext below.
            OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().
                    getApplicationContext())
                    .getRankDetail(new ServiceProgressSubscriber(subscriber, mContext), itemId);
        }
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("336ACE"));
        organizationTvNameTitle.setText(SAKIUtils.getLocalLanguage("LN5KWR"));
        organizationTvName.setHint(SAKIUtils.getLocalLanguage("4TGGNL"));
        tvCodeTitle.setText(SAKIUtils.getLocalLanguage("EITURA"));
        etCode.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<RankListEntity>() {

            @Override
            public void onNext(RankListEntity data) {
                // Sets both the baseline and the field text from the same entity, so untouched
                // fields still match and back closes without a prompt.
                RankDetailFragment.this.data = data;
                rankName = RankDetailFragment.this.data.getName();
                rankCode = RankDetailFragment.this.data.getCode();
                organizationTvName.setText(data.getName());
                etCode.setText(data.getCode());
            }
        };
        deleteSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                mContext.finish();
                EventBus.getDefault().post(new OrganizationRankEvent("rank"));
            }
        };
        // Handles both the add (postAddRank) and the edit (putAddRank) responses.
        addSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                mContext.finish();
                EventBus.getDefault().post(new OrganizationRankEvent("rank"));
            }
        };
    }

    /**
     * @param organizationErrorEvent 接收清空验证错误指令
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearInput(OrganizationErrorEvent organizationErrorEvent) {
        // Only errors tagged "rank" are handled; this shows a toast and leaves the inputs
        // unchanged.
        if ("rank".equals(organizationErrorEvent.getType())) {
            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("85N22L"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent msgEvent) {
        if ("rank".equals(msgEvent.getType())) {
            // Messages tagged "rank" open a one-button dialog that also closes the screen.
            initDialog(msgEvent.getMsg());
        }
    }

    /**
     * Not cancellable by an outside touch. Confirm dismisses, finishes the host and posts the same
     * "rank" event as a successful save, so the message ends the screen either way.
     */
    private void initDialog(String msg) {
        final CustomDialog dialog;
        dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tipTv = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        tipTv.setText(msg);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.finish();
                EventBus.getDefault().post(new OrganizationRankEvent("rank"));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbind() nulls the views, so no handler runs against cleared fields.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title, R.id.organization_setting_btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                // Hides the keyboard for both inputs, since either may have focus.
                imm.hideSoftInputFromWindow(organizationTvName.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                // Example: edit mode loads name "Lead" and code "L1". If the code is changed to
                // "L2", the comparison fails and the discard dialog opens; if nothing changed, the
                // screen finishes at once.
                if (organizationTvName.getText().toString().equals(rankName) &&
                        etCode.getText().toString().equals(rankCode)) {
                    mContext.finish();
                } else {
                    initDialog();
                }
                break;
            case R.id.toolbar_right_title:
                imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(organizationTvName.getWindowToken(), 0);
                // An empty name blocks saving with a toast; the code may be empty.
                if (TextUtils.isEmpty(organizationTvName.getText().toString())) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("6D9GP4"));
                } else {
                    final JSONObject jsonObject = new JSONObject();
                    // The add body carries coOrgId, name and code; the edit body also carries id
                    // so the server updates the existing rank.
                    if ("add".equals(type)) {
                        try {
                            jsonObject.put("coOrgId", companyId);
                            jsonObject.put("name", organizationTvName.getText().toString());
                            jsonObject.put("code", etCode.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Sent as an application/json body.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                                jsonObject.toString());
                        OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().
                                getApplicationContext())
                                .postAddRank(new ServiceProgressSubscriber(addSubscriber, mContext)
                                        , body);
                    } else if ("edit".equals(type)) {
                        try {
                            jsonObject.put("coOrgId", companyId);
                            jsonObject.put("id", itemId);
                            jsonObject.put("code", etCode.getText().toString());
                            jsonObject.put("name", organizationTvName.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                                jsonObject.toString());
                        OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().
                                getApplicationContext())
                                .putAddRank(new ServiceProgressSubscriber(addSubscriber, mContext)
                                        , body);
                    }
                }
                break;
            // Deletion is requested only after the confirm dialog in initDeleteDialog.
            case R.id.organization_setting_btn_delete:
                imm.hideSoftInputFromWindow(organizationTvName.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                initDeleteDialog();
                break;
        }
    }

    /**
     * Asks whether to discard unsaved edits. Confirm finishes without saving; cancel only
     * dismisses, keeping the edits on screen.
     */
    private void initDialog() {
        final CustomDialog dialog;
        dialog = new CustomDialog(_mActivity, R.style.customDialog,
                R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tipTv = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        tipTv.setText(SAKIUtils.getLocalLanguage("PNENJV"));
        TextView cancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Confirm sends deleteRank with itemId and companyId, and the result goes to deleteSubscriber;
     * cancel leaves everything unchanged.
     */
    private void initDeleteDialog() {
        final CustomDialog dialog;
        dialog = new CustomDialog(mContext, R.style.customDialog,
                R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tipTv = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        tipTv.setText(SAKIUtils.getLocalLanguage("6OQIUJ"));
        TextView cancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                OrganizationSettingDataHttpRequest.getInstance(MyApp.getApp().
                        getApplicationContext())
                        .deleteRank(new ServiceProgressSubscriber(deleteSubscriber, mContext)
                                , itemId, companyId);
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
