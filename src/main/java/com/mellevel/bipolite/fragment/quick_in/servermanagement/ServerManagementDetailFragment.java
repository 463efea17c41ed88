/*
 * Shows a company's electronic-signature service details and lets the user switch the service on
 * or off. Creating the view binds the views, registers on EventBus, reads the company id from
 * ACache and requests the details. The response is stored in data and drawn by initData. Switch
 * clicks then send the new state along with data's id, and the banner opens a share screen when
 * the network is up. A DimissionMsgEvent of type "eletric" opens a message dialog whose confirm
 * button turns the switch off on screen. onDestroyView undoes the binding and the EventBus
 * registration made in onCreateView.
 */
package com.mellevel.bipolite.fragment.quick_in.servermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.servermanagement.ServerManagementDetailActivity;
import com.mellevel.bipolite.activity.quick_in.servermanagement.ServerManagementShareActivity;
import com.mellevel.bipolite.entity.ElectronicSignatureEntity;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServerManagementDetailFragment extends BasicFragment  {
    /**
     * Toolbar ids come from the online R class and the rest from com.mellevel.bipolite.R. All of
     * these fields are filled by ButterKnife.bind in onCreateView and nulled by unbinder.unbind.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.clock_setting_tv_title)
    TextView clockSettingTvTitle;
    @BindView(R.id.is_need_clock_text)
    TextView isNeedClockText;
    @BindView(R.id.setting_lock)
    ToggleButton settingLock;
    @BindView(R.id.detail_tv_date)
    TextView detailTvDate;
    @BindView(R.id.detail_tv_surplus)
    TextView detailTvSurplus;
    @BindView(R.id.detail_tv_sign)
    TextView detailTvSign;
    @BindView(R.id.detail_iv_banner)
    FrameLayout detailIvBanner;
    /**
     * Holds what ButterKnife.bind returned; onDestroyView unbinds it once for each view created.
     */
    Unbinder unbinder;
    @BindView(R.id.server_management_iv_help)
    ImageView serverManagementIvHelp;

    /**
     * The host activity, used for dialogs, progress subscribers, starting the share screen and
     * finish; it is set only in onCreate.
     */
    private ServerManagementDetailActivity mContext;
    /**
     * Both subscribers are rebuilt each time initHttpRequest runs.
     */
    private PageDataSubscriberOnNext<ElectronicSignatureEntity> subscriber;
    private String companyId;
    private PageDataSubscriberOnNext switchSubscriber;

    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static ServerManagementDetailFragment newInstance() {
        Bundle args = new Bundle();
        ServerManagementDetailFragment fragment = new ServerManagementDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is kept only when it is a BaseActivity, and it is then cast to
        // ServerManagementDetailActivity; otherwise mContext stays null.
        if (getActivity() instanceof BaseActivity) {
            mContext = (ServerManagementDetailActivity) getActivity();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_server_management_detail, container, false);
        // Views must be bound before initToolbar and initData write to them. The EventBus
        // registration here is paired with unregister in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Must run before initHttpRequest, because it loads the companyId that the request sends.
        initToolbar();
        initHttpRequest();
        return view;
    }

    private void initToolbar() {
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        clockSettingTvTitle.setText(SAKIUtils.getLocalLanguage("I6WGG0"));
        isNeedClockText.setText(SAKIUtils.getLocalLanguage("6HOJ95"));
    }

    private void initHttpRequest() {
        // The switch request's reply is ignored, so the toggle keeps whatever state the user gave
        // it.
        switchSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object object) {

            }
        };
        // Each response replaces data and redraws every detail field.
        subscriber = new PageDataSubscriberOnNext<ElectronicSignatureEntity>() {

            @Override
            public void onNext(ElectronicSignatureEntity entity) {
                data = entity;
                initData();
            }
        };
        // The detail request runs once per onCreateView, with the host activity passed to
        // ProgressSubscriber.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getElectronicSignature(new ProgressSubscriber(subscriber, mContext), companyId);
    }
/**
 * Null until the first response arrives; updateSwitchStatus checks it, so switch clicks before
 * then send nothing.
 */
ElectronicSignatureEntity data;
    private void initData() {
      // An empty expiry time gives an empty string, so the label shows with nothing appended.
      String time  = !TextUtils.isEmpty(data.getExpiryTime())?DateUtil.getDate(data.getExpiryTime()):"";
        detailTvDate.setText(SAKIUtils.getLocalLanguage("VCHXLK") + time);

        // The template's {number} placeholder is replaced by a count wrapped in a blue font tag,
        // which Html.fromHtml renders. For example, total "50" and used "12" give 50 - 12 = 38 in
        // blue. If either value is empty, 0 is shown; otherwise both must parse as integers.
        String remainNumber = SAKIUtils.getLocalLanguage("087E1Y");
        if(!TextUtils.isEmpty(data.getTotalAvailableNum()) && !TextUtils.isEmpty(data.getUsedNum())){
            remainNumber = remainNumber.replace("{number}","<font color='#2E7DE0'>"+(Integer.parseInt(data.getTotalAvailableNum()) - Integer.parseInt(data.getUsedNum()))+"</font>");
        }else{
            remainNumber = remainNumber.replace("{number}","<font color='#2E7DE0'>0</font>");
        }
        detailTvSurplus.setText(Html.fromHtml(remainNumber));

        // The pending count is inserted as received, without parsing; an empty value becomes 0.
        String signText = SAKIUtils.getLocalLanguage("359CHN");
        if(!TextUtils.isEmpty(data.getPendingSignNum())){
            signText = signText.replace("{number}","<font color='#2E7DE0'>"+data.getPendingSignNum()+"</font>");
        }else{
            signText = signText.replace("{number}","<font color='#2E7DE0'>0</font>");
        }
        detailTvSign.setText(Html.fromHtml(signText));
        // setChecked does not fire the click handler, so showing the stored state sends no switch
        // request.
        settingLock.setChecked(data.isServerSwitch());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind and register calls in onCreateView, once per view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the dialog can be built directly. Only events whose type
     * equals the literal "eletric" are handled; a null type fails the equals check and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent event) {
        if("eletric".equals(event.getType())){
            initDialog(event.getMsg());
        }
    }

    /**
     * Touching outside does not close this dialog; its confirm button dismisses it.
     */
    private void initDialog(String msg) {
        CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView content = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        content.setText(msg);
        TextView yes = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        yes.setText(SAKIUtils.getLocalLanguage("D691JW"));
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the toggle's displayed state changes; setChecked fires no click, so no
                // switch request is sent.
                settingLock.setChecked(false);
            }
        });

    }


    /**
     * A single handler for four ids, chosen by the clicked view's id.
     */
    @OnClick({R.id.detail_iv_banner, R.id.server_management_iv_help, R.id.setting_lock,com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_iv_banner:
                // When offline, a toast is shown and the screen stays as it is.
                if (!MyApp.getApp().getNetworkStatus()) {
                    ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, ServerManagementShareActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.server_management_iv_help:
                initHelpDialog();
                break;
            case R.id.setting_lock:
                // ToggleButton flips its own state before click listeners run, so isChecked
                // already holds the state the user chose.
                updateSwitchStatus(settingLock.isChecked());
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // Finishing the host activity also removes this fragment.
                mContext.finish();
                break;
        }
    }

    private void updateSwitchStatus(boolean isChecked) {
        // Nothing is sent until data has loaded with a non-empty id, yet the toggle still changes
        // on screen.
        if(data != null && !TextUtils.isEmpty(data.getId())){
            HomeDataHttpRequest.getInstance(MyApp.getApp()).getElectronicSignatureSwitchStatus(new ProgressSubscriber(switchSubscriber, mContext),data.getId(),isChecked);
        }
    }

    /**
     * Uses the same dialog layout and confirm label as initDialog, but with fixed help text, and
     * confirm only dismisses it.
     */
    private void initHelpDialog() {
        CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView content = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        content.setText(SAKIUtils.getLocalLanguage("8XE291"));
        TextView yes = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        yes.setText(SAKIUtils.getLocalLanguage("D691JW"));
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
}
