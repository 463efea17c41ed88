/*
 * Shows a bottom-anchored sheet with capture, gallery and cancel buttons, each of which forwards
 * to a TwoSelDialog callback and then dismisses the sheet. The constructor inflates the layout and
 * sizes the window to the full display width and 96 dp of height, so the button views exist as
 * soon as an instance is built. newInstance stores the instance in a static field and registers
 * lifecycle callbacks that clear that field when the owning activity is destroyed. Because the
 * chained methods return the static field, call newInstance first and chain from its result. The
 * buttons do nothing until setClickListener is called.
 */
package com.mellevel.bipolite.widget.picker.photo_picker;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.utils.SizeUtils;

public class PhotoDialog extends Dialog {
    /**
     * Holds the instance from the latest newInstance call until its activity is destroyed;
     * showDialog, setCanceledOnOutside and
     * setClickListener return this field rather than this.
     */
    private static PhotoDialog dialog;
    public Activity context;

    /* 拍照 */
    public TextView mTvCapture;

    /* 相册 */
    public TextView mTvGallery;

    /* 取消 */
    public TextView mTvCancel;

    public static final int ONE_STATE = 1;

    public static final int TWO_STATE = 2;

    private TwoSelDialog mTwoSelDialog;

    private int State = ONE_STATE;

    /**
     * Builds the whole view through init, so the button fields are ready before setClickListener
     * runs; this constructor does not assign the static field, so chaining from a directly
     * constructed instance returns whatever newInstance stored last.
     */
    public PhotoDialog(Activity context) {
        super(context, R.style.PXDialog);
        this.context = context;
        State = TWO_STATE;
        init();
    }

    public static PhotoDialog newInstance(Activity context) {
        // Each call replaces the previous static instance, and the lifecycle hook below clears it
        // again once this activity is destroyed.
        dialog = new PhotoDialog(context);
        clearOnDestroy(context, dialog);
        return dialog;
    }

    /**
     * The callback is registered on the Application, so it hears every activity in the process; it
     * captures both the activity and the instance so it can tell them apart from others.
     */
    private static void clearOnDestroy(final Activity activity, final PhotoDialog instance) {
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override
            public void onActivityDestroyed(Activity a) {
                // Events from other activities are ignored; only the activity this instance was
                // built for counts.
                if (a != activity) return;
                // The field is cleared only if it still holds this instance, so a newer instance
                // created by a later newInstance call is left in place.
                if (dialog == instance) dialog = null;
                // Unregistering once stops the callback, and the activity it captures, from
                // staying attached to the Application after destruction.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
    }

    /**
     * Shows the static instance rather than this one; if the field is null, nothing is shown and
     * null is returned.
     */
    public PhotoDialog showDialog() {
        if (dialog != null) {
            dialog.show();
            return dialog;
        }
        return dialog;
    }

    private void init() {
        // The layout is inflated with no parent, so the root's own layout sizes are not used; the
        // window size is set explicitly further down.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_camera, null);
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        // 将自定义的布局设置进去
        setContentView(view);
        setCanceledOnTouchOutside(true);
        mTvCapture = view.findViewById(R.id.dialog_tv_capture);
        mTvGallery = view.findViewById(R.id.dialog_tv_gallery);
        mTvCancel = view.findViewById(R.id.dialog_tv_cancel);

        WindowManager.LayoutParams lp = win.getAttributes();
        // The width is the full display width in pixels, and the height is a fixed 96 dp converted
        // to pixels by SizeUtils.dp2px.
        lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = SizeUtils.dp2px(context,96);
        // Writing the attributes back is what applies the new width and height to the window.
        win.setAttributes(lp);
    }

    /**
     * The flag is set on this dialog, but the return value is the static field, which is null once
     * the activity is gone.
     */
    public PhotoDialog setCanceledOnOutside(boolean isCanceledOnOutside) {
        if (dialog != null) {
            this.setCanceledOnTouchOutside(isCanceledOnOutside);
            return dialog;
        }
        return null;
    }

    /**
     * Replaces the click handlers on all three buttons; each handler calls its callback (skipped
     * when the callback is null) and then dismisses the sheet.
     */
    public PhotoDialog setClickListener(final TwoSelDialog mTwoSelDialog) {
        this.mTwoSelDialog = mTwoSelDialog;
        this.State = TWO_STATE;
        mTvCapture.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View mView) {
                if (mTwoSelDialog != null) {
                    mTwoSelDialog.captureClick();
                }
                // Dismissing only while the sheet is showing avoids a second dismiss if the
                // callback has already closed it.
                if (PhotoDialog.this.isShowing())
                    PhotoDialog.this.dismiss();
            }
        });

        mTvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTwoSelDialog != null) {
                    mTwoSelDialog.galleryClick();
                }
                if (PhotoDialog.this.isShowing())
                    PhotoDialog.this.dismiss();
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTwoSelDialog != null) {
                    mTwoSelDialog.cancelClick();
                }
                if (PhotoDialog.this.isShowing())
                    PhotoDialog.this.dismiss();
            }
        });

        // Returns the static instance, matching the other chained setters.
        return dialog;
    }

    public interface TwoSelDialog {

        /** 上面按钮 */
        public abstract void captureClick();

        /** 下面按钮 */
        public abstract void galleryClick();

        /** 取消按钮 */
        public abstract void cancelClick();

    }

}
