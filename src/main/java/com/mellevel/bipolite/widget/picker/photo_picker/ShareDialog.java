/*
 * Builds a bottom share sheet as a DialogFragment with four actions: copy a link to the clipboard,
 * share a web page to a WeChat chat, share it to WeChat Moments, and cancel. onCreate keeps the
 * host activity behind a weak reference. onCreateDialog then uses that reference to create the
 * WeChat API handle, read the cached language code that both links embed, fetch the clipboard
 * service, and wire the buttons. Every button first dismisses the sheet and then acts. If WeChat
 * is not installed, a one-button notice dialog appears instead of a share. newInstance records the
 * instance in a static field, which onDestroy and dialogDismiss clear only while it still points
 * to that instance.
 */
package com.mellevel.bipolite.widget.picker.photo_picker;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.utils.PackageUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.data.cache.ACache;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class ShareDialog extends DialogFragment {
    /**
     * Set by newInstance and cleared when that instance is closed or destroyed; the buttons close
     * the sheet through this.
     */
    private static ShareDialog fragment = null;
    /**
     * The activity is held weakly so the fragment does not keep it alive; it is assigned in
     * onCreate, which runs before onCreateDialog.
     */
    private WeakReference<Activity> weakReference;

    private IWXAPI iwxapi;
    private String lang;

    private ClipboardManager cm;

    /**
     * The arguments Bundle is empty, and each call overwrites the static field with the newest
     * fragment.
     */
    public static ShareDialog newInstance() {
        Bundle args = new Bundle();
        fragment = new ShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captures the activity the fragment is attached to at creation time; every later context
        // lookup goes through this reference.
        weakReference = new WeakReference<>(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the field only if a newer newInstance call has not already replaced it.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = null;
        // When the reference was never set, no dialog is built and null is returned.
        if (weakReference != null) {
            iwxapi = WXAPIFactory.createWXAPI(weakReference.get(), "YOUR_WECHAT_APP_ID", true);
            // The cached language code under "current_language" is inserted as the lang parameter
            // of both the copied link and the shared WeChat link.
            lang = ACache.get(weakReference.get()).getAsString("current_language");
            cm = (ClipboardManager) weakReference.get().getSystemService(Context.CLIPBOARD_SERVICE);
            View view = View.inflate(weakReference.get(), R.layout.dialog_bottom_share, null);
            dialog = new Dialog(weakReference.get(),R.style.BottomDialog);
            //复制地址
            RelativeLayout copy = view.findViewById(R.id.share_rl_copy);
            //微信分享
            RelativeLayout wx = view.findViewById(R.id.share_rl_wx);
            //朋友圈
            RelativeLayout pyq = view.findViewById(R.id.share_rl_pyq);
            //取消
            TextView cancel = view.findViewById(R.id.share_tv_cancel);

            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each handler dismisses the sheet before acting; the clipboard manager,
                    // language and API handle are fragment fields, so they stay usable after the
                    // dismiss.
                    dialogDismiss();
                    //数据命名，添加数据
                    ClipData clipData = ClipData.newPlainText("url", "https://app.example/server-management/ele-sign-flyer-page?lang=" + lang + "&isShare=true&isFromNative=false");

                    // The new clip replaces whatever was on the clipboard; a localized toast then
                    // confirms the copy.
                    cm.setPrimaryClip(clipData);

                    ToastUtil.showToast(weakReference.get(), SAKIUtils.getLocalLanguage("BSLHRR"));
                }
            });

            wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogDismiss();
                    // Sharing goes ahead only when WeChat is reported as installed; otherwise the
                    // notice dialog is shown and nothing is sent.
                    if (PackageUtils.isWeChatAppInstalled(weakReference.get())) {
                        //分享微信
                        wechatShare("WX");
                    } else {
                        //未安装弹出弹窗提示
                        initUnInstallDialog();
                    }
                }
            });

            pyq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogDismiss();
                    // Same check as the chat button; only the type string passed to wechatShare
                    // differs, and that string picks the Moments scene.
                    if (PackageUtils.isWeChatAppInstalled(weakReference.get())) {
                        //分享朋友圈
                        wechatShare("PYQ");
                    } else {
                        //未安装弹出弹窗提示
                        initUnInstallDialog();
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogDismiss();
                }
            });

            dialog.setContentView(view);
            // Tapping outside closes the sheet, and the window is pinned to the bottom at the full
            // screen width while its height comes from the layout.
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
        }
        return dialog;
    }

    /**
     * 创建未安装微信提示弹框
     */
    private void initUnInstallDialog() {
        // If the activity has already been collected, no notice is shown at all.
        if (weakReference.get() != null) {
            final CustomDialog dialog = new CustomDialog(weakReference.get(), R.style.customDialog, R.layout.dialog_xcx);
            //不能通过点击外部区域消失
            dialog.setCanceledOnTouchOutside(false);
            //显示窗口
            dialog.show();
            TextView notSaveView = (TextView) dialog.findViewById(R.id.dialog_setting_tv_tips);
            // All three texts are localized through SAKIUtils lookups and are filled in after the
            // dialog is shown.
            notSaveView.setText(SAKIUtils.getLocalLanguage("TN0Y58"));
            TextView rightView = (TextView) dialog.findViewById(R.id.dialog_setting_tv_confirm);
            TextView leftView = (TextView) dialog.findViewById(R.id.dialog_setting_tv_cancel);
            rightView.setText(SAKIUtils.getLocalLanguage("D691JW"));
            leftView.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Hiding the left button leaves a single confirm button.
            leftView.setVisibility(View.GONE);
        }
    }

    /**
     * 微信分享
     */
    private void wechatShare(String type) {
        WXWebpageObject webBoject = new WXWebpageObject();
        webBoject.webpageUrl = "https://app.example/server-management?lang=" + lang + "&isShare=true&isFromNative=false";
        //用WXWebPageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webBoject);
        msg.title = SAKIUtils.getLocalLanguage("WU3BJB");
        msg.description = SAKIUtils.getLocalLanguage("7UNNKS");

        // The app icon is decoded into a bitmap and attached as the link preview thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_online);

        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用与唯一标示一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());

        req.message = msg;
        // "WX" selects a chat and "PYQ" selects Moments; any other string leaves the scene at the
        // default value of a new Req.
        if ("WX".equals(type)) {
            //分享到微信好友会话
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if ("PYQ".equals(type)) {
            //分享到微信朋友圈会话
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // The request is handed to the WeChat API; its return value is not checked here.
        iwxapi.sendReq(req);

    }

    /**
     * 销毁弹框
     */
    private void dialogDismiss() {
        // Closes this instance and clears the field when it refers to it.
        dismiss();
        // Same guard as onDestroy: the field is cleared only while it still refers to this
        // fragment.
        if (fragment == this) {
            fragment = null;
        }
    }

}
