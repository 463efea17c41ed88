package com.mellevel.bipolite.activity.base;

import android.content.Context;
import android.os.Handler;

import com.mellevel.bipolite.widget.dialog.LoadingDialog;

/**
 * A delegate to show a loading dialog.
 */
public class LoadingDelegate {

    public LoadingDialog mLoadingDialog = null;

    /**
     * -1 means the dialog has not been shown since the last showDialog(); hideDialog() then
     * dismisses at once instead of waiting.
     */
    private long mStartTime = -1;

    /**
     * Times in milliseconds: the dialog stays up at least 20 ms once shown, and only appears after
     * 500 ms, so a hide within 500 ms means it never shows.
     */
    private static final int MIN_SHOW_TIME = 20;
    private static final int MIN_DELAY = 500;

    private boolean mPostedHide = false;
    private boolean mPostedShow = false;
    private boolean mDismissed = false;

    private Context mContext;

    public void onCreate(Context context) {
        mContext = context;
    }

    /**
     * The callbacks are removed after dismissLoading(), so a delayed hide it just posted is
     * dropped too, along with any pending show.
     */
    public void onStop() {
        dismissLoading();
        mHandler.removeCallbacks(mDelayedHide);
        mHandler.removeCallbacks(mDelayedShow);
    }

    public void onDestroy() {
        dismissLoading();
        mContext = null;
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(mContext)
                    .setCancelOutside(false)
                    .setCancelable(false)
                    .create();
        }
        showDialog();
    }

    public void dismissLoading() {
        hideDialog();
    }

    /**
     * Built without a Looper argument, so it posts to the thread that creates the delegate, which
     * must have a Looper.
     */
    private Handler mHandler = new Handler();

    private final Runnable mDelayedHide = new Runnable() {
        @Override
        public void run() {
            mPostedHide = false;
            mStartTime = -1;
            if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                // Cleared so the next showLoading() builds a new dialog.
                mLoadingDialog = null;
            }
        }
    };

    private final Runnable mDelayedShow = new Runnable() {
        @Override
        public void run() {
            mPostedShow = false;
            // A hideDialog() that ran after the post but before this keeps the dialog from
            // appearing.
            if (!mDismissed) {
                mStartTime = System.currentTimeMillis();
                mLoadingDialog.show();
            }
        }
    };

    /**
     * Show the progress view after waiting for a minimum delay. If
     * during that time, hideDialog() is called, the view is never made visible.
     */
    public void showDialog() {
        mStartTime = -1;
        mDismissed = false;
        mHandler.removeCallbacks(mDelayedHide);
        mPostedHide = false;
        // Repeated calls while a show is pending do not queue a second one.
        if (!mPostedShow) {
            mHandler.postDelayed(mDelayedShow, MIN_DELAY);
            mPostedShow = true;
        }
    }

    /**
     * Hide the progress view if it is visible. The progress view will not be
     * hidden until it has been shown for at least a minimum show time. If the
     * progress view was not yet visible, cancels showDialog().
     */
    public void hideDialog() {
        mDismissed = true;
        mHandler.removeCallbacks(mDelayedShow);
        mPostedShow = false;
        // Example: shown 5 ms ago gives diff 5, so the hide is posted 15 ms later.
        long diff = System.currentTimeMillis() - mStartTime;
        if (diff >= MIN_SHOW_TIME || mStartTime == -1) {
            // The progress spinner has been shown long enough
            // OR was not shown yet. If it wasn't shown yet,
            // it will just never be shown.
            if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        } else {
            // The progress spinner is shown, but not long enough,
            // so put a delayed message in to hide it when its been
            // shown long enough.
            if (!mPostedHide) {
                mHandler.postDelayed(mDelayedHide, MIN_SHOW_TIME - diff);
                mPostedHide = true;
            }
        }
    }
}
