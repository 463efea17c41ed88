/*
 * Shows a bottom sheet with two localized rows. One row sends a request to remove the current
 * employee's device mapping and signs the user out when that request delivers a result; the other
 * row only dismisses the sheet. onCreate keeps a weak reference to the host Activity and builds
 * the result subscriber before onCreateDialog inflates the rows, so the quit click has a
 * subscriber to pass to HomeDataHttpRequest. Signing out blanks twelve cached session entries,
 * cancels the shared CountTimer, clears the EagleEyes user and starts LoginFlutterActivity in a
 * new task. A static field holds the latest instance from newInstance.
 */
package com.mellevel.bipolite.widget.picker.photo_picker;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.eagleeyes.EagleEyes;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.CountTimer;
import com.mellevel.bipolite.utils.OOMUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.SizeUtils;
import com.mellevel.bipolite.widget.badge.BadgerUtil;
import com.mellevel.bipolite.widget.clock.NotificationUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;

import java.lang.ref.WeakReference;

public class BottomDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Holds the most recently created instance. dialogDismiss acts on the dialog that was clicked.
     */
    private static BottomDialog fragment;
    /**
     * Set in onCreate and set to null in onDestroy. onCreateDialog and the quit click check it
     * before use.
     */
    private WeakReference<Activity> weakReference;
    /**
     * Built in initHttpRequest during onCreate and handed to the delete request through a
     * ServiceProgressSubscriber.
     */
    private PageDataSubscriberOnNext deleteSubscriber;
    /**
     * Each call replaces the static fragment with a new instance that carries an empty argument
     * Bundle.
     */
    public static BottomDialog newInstance() {
        Bundle args = new Bundle();
        fragment = new BottomDialog();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment lifecycle runs onCreate before onCreateDialog, so the reference and the
        // subscriber both exist by the time the rows are inflated.
        weakReference = new WeakReference<>(getActivity());
        initHttpRequest();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stays null if the weak reference was never set or if any step below throws. In that case
        // the exception goes to EagleEyes.emitDownloadException and null is returned.
        Dialog dialog = null;
        try {
            if (null != weakReference) {
                View view = View.inflate(weakReference.get(), R.layout.dialog_settting, null);
                TextView tv_quit = view.findViewById(R.id.dialog_setting_tv_quit);
                tv_quit.setOnClickListener(this);
                tv_quit.setText(SAKIUtils.getLocalLanguage("NNSXEK"));
                TextView tv_cancel = view.findViewById(R.id.dialog_setting_tv_cancel);
                tv_cancel.setOnClickListener(this);
                tv_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
                dialog = new Dialog(weakReference.get(), R.style.PXDialog);
                dialog.setContentView(view);
                // 设置宽度为屏宽, 靠近屏幕底部。
                dialog.setCanceledOnTouchOutside(true);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM); //显示在屏幕底部
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = weakReference.get().getWindowManager().getDefaultDisplay().getWidth(); //设置宽度
                // The height is a fixed 96 dp, converted to pixels by SizeUtils.
                lp.height = SizeUtils.dp2px(weakReference.get(), 96);
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            EagleEyes.emitDownloadException(e);
        }
        return dialog;
    }

    /**
     * Clears the static field only while it still points at this instance, so a newer instance
     * made by newInstance is kept.
     */
    private void dialogDismiss() {
        dismiss();
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_setting_tv_quit:
                // Sends the request only while the Activity can still be reached, using the
                // employee id from the cache. This path does not dismiss the dialog.
                if (null != weakReference && null != weakReference.get()) {
                    String employee_id = ACache.get(MyApp.getApp()).getAsString("employee_id");
                    HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).deleteUserDeviceMaps(new ServiceProgressSubscriber<>(deleteSubscriber, weakReference.get()), employee_id);
                }
                break;
            case R.id.dialog_setting_tv_cancel:
                dialogDismiss();
                break;
            default:
                break;
        }
    }

    private void cancleBrdge(){
        try {
            NotificationUtil.clearAllNotifyMsg(MyApp.getApp());
            ACache.get(MyApp.getApp()).put("badge_count", "0");
            String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
            if (TextUtils.isEmpty(manufacturer)) {
                return;
            }
            if (manufacturer.contains("huawei") || manufacturer.contains("samsung")) {
                BadgerUtil.addBadger(MyApp.getApp(), 0);
            }
        } catch (Exception e) {
        }
    }

    private void initHttpRequest() {
        // When the request delivers a result, each session key is overwritten with an empty string
        // rather than removed. The timer and the EagleEyes user are then cleared before the login
        // screen opens.
        deleteSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object object) {

                ACache.get(MyApp.getApp()).put("login_token", "");
                ACache.get(MyApp.getApp()).put("user_account_id", "");
                ACache.get(MyApp.getApp()).put("company_id", "");
                ACache.get(MyApp.getApp()).put("company_name", "");
                ACache.get(MyApp.getApp()).put("is_super_admin", "");
                ACache.get(MyApp.getApp()).put("guide_complete", "");
                ACache.get(MyApp.getApp()).put("employee_crumb", "");
                ACache.get(MyApp.getApp()).put("employee_id", "");
                ACache.get(MyApp.getApp()).put("flow_id", "");
                ACache.get(MyApp.getApp()).put("refresh_token", "");
                ACache.get(MyApp.getApp()).put("token_expires", "");
                ACache.get(MyApp.getApp()).put("user_name", "");

                CountTimer.instance().cancle();

                EagleEyes.clearUser();

                Intent intent = new Intent();
                intent.setClass(MyApp.getApp(), LoginFlutterActivity.class);
                // NEW_TASK together with CLEAR_TASK makes the login screen the root of a fresh
                // task with no earlier screen left beneath it, opened at the "login" route.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("initial_route", "login");
                startActivity(intent);
            }
        };
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the weak reference and the static instance. OOMUtils.fixFocusedViewLeak runs only
        // on API level 19 or higher.
        if (null != weakReference) {
            weakReference = null;
        }
        if (null != fragment) {
            fragment = null;
        }
        if(Build.VERSION.SDK_INT >= 19){
            OOMUtils.fixFocusedViewLeak(MyApp.getApp());
        }
    }
}
