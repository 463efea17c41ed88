/*
 * Shows a centred, fixed-size dialog with a single confirm control, and touching outside it does
 * not cancel it. Confirming dismisses the dialog and signs the user out: it cancels the shared
 * CountTimer, blanks the same twelve cached session keys that BottomDialog clears, clears the
 * EagleEyes user and starts LoginFlutterActivity as the root of a new task. A static field holds
 * the latest instance from newInstance and is cleared only by the instance it points to.
 */
package com.mellevel.bipolite.widget.picker.photo_picker;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.eagleeyes.EagleEyes;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.CountTimer;
import com.mellevel.bipolite.utils.SizeUtils;
import com.mellevel.data.cache.ACache;

public class DeleteEmployeeDialog extends DialogFragment implements View.OnClickListener {
    private static DeleteEmployeeDialog fragment;
    private Context mActivity;
    public static DeleteEmployeeDialog newInstance() {
        Bundle args = new Bundle();
        fragment = new DeleteEmployeeDialog();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the Activity, and uses it both for the dialog
        // and for the login intent.
        mActivity = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static field only when it still refers to this instance, so a newer instance
        // from newInstance is left in place.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // mActivity is set in onCreate, which the fragment lifecycle runs before onCreateDialog,
        // so it is available for the inflation.
        View view = View.inflate(mActivity, R.layout.dialog_delete_employee, null);
        view.findViewById(R.id.dialog_setting_tv_confirm).setOnClickListener(this);
        Dialog dialog = new Dialog(mActivity, R.style.customDialog);
        dialog.setContentView(view);
        // 居中显示。
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Fixed size of 260 by 120 dp, converted to pixels with SizeUtils.
        lp.width = SizeUtils.dp2px(mActivity, 260);
        lp.height = SizeUtils.dp2px(mActivity, 120);
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    private void dialogDismiss() {
        dismiss();
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_setting_tv_confirm:
                // The try covers the whole sign-out. If any step throws, the remaining steps are
                // skipped and the exception goes to EagleEyes.emitDownloadException.
                try {
                    dialogDismiss();

                    // The timer is cancelled before the cache is blanked, which is the reverse of
                    // the order BottomDialog uses.
                    CountTimer.instance().cancle();

                    // Session keys are overwritten with empty strings, not removed.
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

                    EagleEyes.clearUser();

                    Intent intent = new Intent();
                    // The intent is built from the host Activity. NEW_TASK with CLEAR_TASK makes
                    // the login screen the new root of its task, and the extra opens it at the
                    // "login" route.
                    intent.setClass(mActivity, LoginFlutterActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("initial_route", "login");
                    startActivity(intent);
                } catch (Exception e) {
                    EagleEyes.emitDownloadException(e);
                }
                break;
            default:
                break;
        }
    }
}
