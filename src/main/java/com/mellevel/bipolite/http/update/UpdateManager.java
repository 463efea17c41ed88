/*
 * Shows a version-update prompt: a centered, cancelable DialogPlus built from a custom layout,
 * with fixed tip and confirm texts. The confirm button only dismisses the dialog.
 */
package com.mellevel.bipolite.http.update;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 版本更新
 */
public class UpdateManager {
    private Context mContext;
    private DialogPlus dialogPlus;
    private String downApkUrl;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * 显示版本更新提示框
     */
    public void checkUpdate() {
        // The layout is inflated without a parent, so its root layout params are not applied. Size
        // comes from the wrap-content settings passed to DialogPlus.
        View contentHolder = LayoutInflater.from(mContext).inflate(R.layout.dialog_out_of_distance, null, false);
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(contentHolder))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70,0,70,0)
                .create();
        TextView tvTip = (TextView) contentHolder.findViewById(R.id.dialog_tv_tip);
        TextView tvConfirm = (TextView) contentHolder.findViewById(R.id.dialog_tv_confirm);
        tvTip.setText("有新版本更新啦");
        tvConfirm.setText("立即更新");
        // The listener reads the dialogPlus field when clicked, so the dialog must already be
        // assigned above, which it is before show.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
    }
}
