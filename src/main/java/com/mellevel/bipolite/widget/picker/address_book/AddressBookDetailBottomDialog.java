/*
 * A bottom dialog offers actions on one contact value: a call or an email action chosen by flag,
 * copy to the clipboard, and cancel. newInstance stores flag and content in the arguments.
 * onCreate reads them back and wraps the host activity in a weak reference. onCreateDialog then
 * builds the view from that reference, and the platform always runs onCreate first. Clicks go to
 * onClick, which dismisses through dialogDismiss so that the static instance field is cleared
 * along with the dialog.
 */
package com.mellevel.bipolite.widget.picker.address_book;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.dialog.AlertMessageDialog;
import com.yanzhenjie.permission.AndPermission;

import java.lang.ref.WeakReference;

public class AddressBookDetailBottomDialog extends DialogFragment implements View.OnClickListener {

    private String content;
    private String flag;

    /**
     * Holds the latest instance built by newInstance.
     */
    private static AddressBookDetailBottomDialog fragment;

    private WeakReference<Activity> weakReference;

    /**
     * Each call replaces the static fragment field, so it always points to the most recently built
     * instance.
     */
    public static AddressBookDetailBottomDialog newInstance(String flag, String content) {
        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("flag",flag);
        bundle.putString("content",content);

        fragment = new AddressBookDetailBottomDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation, intents, toasts and permission prompts all reach the activity through this
        // reference.
        weakReference = new WeakReference<>(getActivity());
        // Read from this fragment's own arguments, which survive recreation.
        flag = getArguments().getString("flag");
        content = getArguments().getString("content");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = null;
        // If weakReference is still null here, no view is built and null is returned as the
        // dialog.
        if (weakReference != null) {
            View view = View.inflate(weakReference.get(), R.layout.address_book_detail_dialog, null);
            view.findViewById(R.id.dialog_one).setOnClickListener(this);
            view.findViewById(R.id.dialog_two).setOnClickListener(this);
            view.findViewById(R.id.dialog_setting_tv_cancel).setOnClickListener(this);

            TextView view1 = (TextView) view.findViewById(R.id.dialog_one);

            // Only the first button's label depends on flag, and any flag other than "call" or
            // "email" keeps the layout's own text.
            if (flag.equals("call")) {
                view1.setText(SAKIUtils.getLocalLanguage("L1PHBU"));
            } else if (flag.equals("email")) {
                view1.setText(SAKIUtils.getLocalLanguage("MA3YNA"));
            }

            dialog = new Dialog(weakReference.get(), R.style.PXDialog);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Setting the width to the display width, with bottom gravity, makes the dialog span
            // the screen along its lower edge.
            lp.width = weakReference.get().getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(lp);
        }
        return dialog;
    }

    private void dialogDismiss() {
        dismiss();
        // The static field is cleared only while it still points to this instance, so a newer
        // instance from newInstance keeps its reference.
        if (fragment == this) {
            // Cleared so the static reference does not outlive this dialog.
            fragment = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.dialog_one) {
            if (flag.equals("call")) {
                if (weakReference != null) {
                    // The dialog is dismissed and the confirmation shown only when CALL_PHONE is
                    // granted. On denial the dialog stays open, and the app settings screen opens
                    // only when AndPermission reports the permission as always denied.
                    AndPermission.with(this)
                            .runtime()
                            .permission(Manifest.permission.CALL_PHONE)
                            .onGranted(data -> {
                                dialogDismiss();
                                callphone();
                            })
                            .onDenied(permissions -> {
                                if (AndPermission.hasAlwaysDeniedPermission(weakReference.get(), permissions)) {
                                    AndPermission.permissionSetting(weakReference.get()).execute();
                                }
                            })
                            .start();
                }
            } else if (flag.equals("email")) {
                // The dialog closes before the chooser opens. Content is the only recipient in the
                // EXTRA_EMAIL array, and the "message/rfc822" type limits the chooser to apps that
                // handle mail.
                dialogDismiss();
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{content});
                if (weakReference != null) {
                    weakReference.get().startActivity(Intent.createChooser(email, SAKIUtils.getLocalLanguage("CRUQIQ")));
                }
            }
        } else if (id == R.id.dialog_setting_tv_cancel) {
            dialogDismiss();
        } else if (id == R.id.dialog_two) {
            dialogDismiss();
            // The raw content string is copied as it is, then a long toast confirms the copy.
            ClipboardManager cmb = (ClipboardManager) weakReference.get().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content);
            Toast.makeText(weakReference.get(), SAKIUtils.getLocalLanguage("BU86J9"), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * A confirmation dialog shows the content before any call is placed. Its positive button dials
     * the number, and its negative button has an empty listener.
     */
    private void callphone() {
        if (weakReference != null) {
            new AlertMessageDialog(weakReference.get())
                    .builder()
                    .setMsg(content)
                    .setPositiveButton(SAKIUtils.getLocalLanguage("L1PHBU"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // The content is joined to the scheme unchanged, so "5551234" becomes
                            // "tel:5551234".
                            Uri data = Uri.parse("tel:" + content);
                            intent.setData(data);
                            // ACTION_CALL needs CALL_PHONE, so the permission is checked again at
                            // tap time, and without it the tap does nothing.
                            if (ActivityCompat.checkSelfPermission(weakReference.get(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            weakReference.get().startActivity(intent);
                        }
                    })
                    .setNegativeButton(SAKIUtils.getLocalLanguage("ZCYE20"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
        }
    }

}
