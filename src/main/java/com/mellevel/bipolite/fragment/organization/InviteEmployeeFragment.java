/*
 * Shows a screen for inviting employees to an organization through four channels: WeChat, SMS,
 * email and QR code. A tap on a channel row requests an invitation message for the organization id
 * given to newInstance, tagging the request with the channel name. The subscriber for that channel
 * then acts on the returned InviteMessageEntity: it shares a web page to WeChat, opens the SMS
 * composer, opens an email chooser, or starts QrCodeActivity with the message URL. The subscribers
 * are created in onCreateView right after binding, so they exist before any row can be tapped. The
 * WeChat row first checks that WeChat is installed, and if it is not, it shows a one-button notice
 * dialog instead.
 */
package com.mellevel.bipolite.fragment.organization;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.mellevel.bipolite.activity.organization.InviteEmployeeActivity;
import com.mellevel.bipolite.activity.organization.QrCodeActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.PackageUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.organization.InviteMessageEntity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class InviteEmployeeFragment extends BasicFragment {

    @BindView(R.id.organization_tv_title)
    TextView organizationTvTitle;
    @BindView(R.id.organization_tv_subtitle)
    TextView organizationTvSubtitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.invite_rl_wechat)
    RelativeLayout inviteRlWechat;
    @BindView(R.id.invite_rl_msg)
    RelativeLayout inviteRlMsg;
    @BindView(R.id.invite_rl_email)
    RelativeLayout inviteRlEmail;
    @BindView(R.id.invite_rl_code)
    RelativeLayout inviteRlCode;
    @BindView(R.id.invite_tv_wechat)
    TextView inviteTvWechat;
    @BindView(R.id.invite_tv_msg)
    TextView inviteTvMsg;
    @BindView(R.id.invite_tv_email)
    TextView inviteTvEmail;
    @BindView(R.id.invite_tv_code)
    TextView inviteTvCode;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;

    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String ORG_ID = "org_id";
    /**
     * Assigned only in onCreate when the host is a BaseActivity. Otherwise it stays null, which
     * initUnInstallDialog checks before building its dialog.
     */
    private InviteEmployeeActivity mContext;
    private String orgId;
    private PageDataSubscriberOnNext<InviteMessageEntity> emailSubscriber;
    private PageDataSubscriberOnNext<InviteMessageEntity> msgSubscriber;
    private PageDataSubscriberOnNext<InviteMessageEntity> wechatSubscriber;
    private PageDataSubscriberOnNext<InviteMessageEntity> qrCodeSubscriber;

    /**
     * Holds the message from whichever channel answered last; each subscriber overwrites it before
     * reading from it.
     */
    private InviteMessageEntity data;

    private IWXAPI iwxapi;

    /**
     * Passing orgId through fragment arguments lets onCreate read it back, including when the
     * system recreates the fragment.
     */
    public static InviteEmployeeFragment newInstance(String orgId) {
        Bundle args = new Bundle();
        args.putString(ORG_ID, orgId);

        InviteEmployeeFragment fragment = new InviteEmployeeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments leaves orgId null, and that null is then sent as
        // the organization id in every invitation request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orgId = bundle.getString(ORG_ID);
        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (InviteEmployeeActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invite_employee, container, false);
        // Binding has to happen before initView, which writes to the bound views. The returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initHttpRequest();
        return rootView;
    }

    private void initView() {
        // The API object built here is the one wechatShare uses to send requests.
        iwxapi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true);

        // Turns the shared toolbar into a plain back bar: a back icon and no right-hand title.
        // Every label comes from SAKIUtils.getLocalLanguage by key.
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        organizationTvTitle.setText(SAKIUtils.getLocalLanguage("06XIDD"));
        organizationTvSubtitle.setText(SAKIUtils.getLocalLanguage("80H06M"));
        inviteTvWechat.setText(SAKIUtils.getLocalLanguage("4Y9IHS"));
        inviteTvMsg.setText(SAKIUtils.getLocalLanguage("SQVIS4"));
        inviteTvEmail.setText(SAKIUtils.getLocalLanguage("JLULS8"));
        inviteTvCode.setText(SAKIUtils.getLocalLanguage("5RS2A6"));
    }

    private void initHttpRequest() {
        wechatSubscriber = new PageDataSubscriberOnNext<InviteMessageEntity>() {
            @Override
            public void onNext(InviteMessageEntity inviteMessageEntity) {
                data = inviteMessageEntity;
                // The cached language is appended to the invitation URL as a query parameter. For
                // example, a URL ending in "?id=7" with cached language "en" becomes
                // "?id=7&lang=en". Because "&" is added rather than "?", the URL is expected to
                // carry a query string already.
                String language = ACache.get(MyApp.getApp()).getAsString("current_language");
                String url = data.getUrl() + "&lang=" + language;
                // Flag 0 selects the chat-session scene in wechatShare.
                wechatShare(0, url, data.getTitle(), data.getContent());
            }
        };
        msgSubscriber = new PageDataSubscriberOnNext<InviteMessageEntity>() {
            @Override
            public void onNext(InviteMessageEntity inviteMessageEntity) {
                data = inviteMessageEntity;
                // SMS sends only the message content; the title is not used on this path.
                sendSms(_mActivity, data.getContent());
            }
        };
        emailSubscriber = new PageDataSubscriberOnNext<InviteMessageEntity>() {
            @Override
            public void onNext(InviteMessageEntity inviteMessageEntity) {
                data = inviteMessageEntity;
                sendMail(_mActivity, data.getTitle(), data.getContent());
            }
        };
        qrCodeSubscriber = new PageDataSubscriberOnNext<InviteMessageEntity>() {
            @Override
            public void onNext(InviteMessageEntity inviteMessageEntity) {
                data = inviteMessageEntity;
                Intent intent = new Intent();
                intent.setClass(mContext, QrCodeActivity.class);
                Bundle bundle = new Bundle();
                // The QR screen receives only the invitation URL, under the extra key "url".
                bundle.putString("url", data.getUrl());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        };
    }

    /**
     * The "smsto:" URI has no number, so the messaging app opens with the recipient left for the
     * user to choose. If no app handles ACTION_SENDTO, startActivity throws
     * ActivityNotFoundException.
     */
    public static void sendSms(Context context, String message) {
        Uri uri = Uri.parse("smsto:");
        //传递uri参数
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
        sendIntent.putExtra("sms_body", message);//sms_body是短信的body，在短信页面打开即显示
        context.startActivity(sendIntent);
    }

    public static void sendMail(Context context, String subject,
                                String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The "message/rfc822" type narrows the chooser to apps that handle email messages.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // Wrapping the intent in createChooser shows the app picker on every call instead of
        // reusing a saved default.
        context.startActivity(Intent.createChooser(intent, "Choose Email Client"));
    }

    /**
     * Builds a WeChat web-page share. Flag 0 sends it to a chat session and any other value to the
     * timeline scene.
     */
    private void wechatShare(int flag, String url, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail is decoded again from the app icon resource on every share.
        msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_online));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that identifies this
        // request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        iwxapi.sendReq(req);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, clearing the bound view fields
        // so the destroyed view hierarchy is not retained.
        unbinder.unbind();
    }

    @OnClick({R.id.invite_rl_wechat, R.id.invite_rl_msg, R.id.invite_rl_email, R.id.invite_rl_code})
    public void onViewClicked(View view) {
        // Each channel sends orgId together with its own upper-case channel name and wraps that
        // channel's subscriber, so the response reaches the matching onNext.
        switch (view.getId()) {
            case R.id.invite_rl_wechat:
                // Only the WeChat path checks for the app first; a missing WeChat leads to the
                // notice dialog, and no request is made.
                if (PackageUtils.isWeChatAppInstalled(mContext)) {
                    OrganizationDataHttpRequest.getInstance(MyApp.getApp())
                            .getInvitationMessage(new ServiceProgressSubscriber<>(wechatSubscriber, _mActivity),
                                    orgId, "WECHAT");
                } else {
                    initUnInstallDialog();
                }
                break;
            case R.id.invite_rl_msg:
                OrganizationDataHttpRequest.getInstance(MyApp.getApp())
                        .getInvitationMessage(new ServiceProgressSubscriber<>(msgSubscriber, _mActivity),
                                orgId, "SMS");
                break;
            case R.id.invite_rl_email:
                OrganizationDataHttpRequest.getInstance(MyApp.getApp())
                        .getInvitationMessage(new ServiceProgressSubscriber<>(emailSubscriber, _mActivity),
                                orgId, "EMAIL");
                break;
            case R.id.invite_rl_code:
                OrganizationDataHttpRequest.getInstance(MyApp.getApp())
                        .getInvitationMessage(new ServiceProgressSubscriber<>(qrCodeSubscriber, _mActivity),
                                orgId, "QRCODE");
                break;
            default:
                break;
        }
    }

    /**
     * Shows a notice that only the confirm button can close. Touching outside does not close it,
     * the cancel button and divider are hidden, and confirm dismisses the dialog. Nothing is shown
     * when mContext is null.
     */
    private void initUnInstallDialog() {
        if (mContext != null) {
            final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_xcx);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            TextView tvTips = (TextView) dialog.findViewById(R.id.dialog_setting_tv_tips);
            TextView tvConfirm = (TextView) dialog.findViewById(R.id.dialog_setting_tv_confirm);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.dialog_setting_tv_cancel);
            tvTips.setText(SAKIUtils.getLocalLanguage("TN0Y58"));
            tvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
            tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
            tvCancel.setVisibility(View.GONE);
            dialog.findViewById(R.id.dialog_line).setVisibility(View.GONE);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * The toolbar back icon finishes the whole host activity rather than popping this fragment.
     */
    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        mContext.finish();
    }
}
