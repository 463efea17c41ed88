/*
 * Rx subscriber that forwards a request's results to one of two screen callbacks while driving a
 * loading indicator on the calling screen. The context is held weakly. When it is a BaseActivity,
 * onStart shows loading, and onNext, onCompleted, onError and onCancelProgress dismiss it. onNext
 * first checks the app-wide UPDATING flag and turns a failing ErrorResult into an ApiException.
 * onError chooses a toast by network state, callback kind and exception type before hiding the
 * indicator.
 */
package com.mellevel.bipolite.widget.subscriber;

import android.content.Context;
import android.util.Log;

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.http.exception.ApiException;
import com.mellevel.bipolite.http.service.ErrorResult;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.bipolite.widget.progress.ProgressCancelListener;
import com.mellevel.data.executor.NetworkConnectionException;
import com.socks.library.KLog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    /**
     * Each constructor sets just one of these two fields and leaves the other null.
     */
    private PageDataSubscriberOnNext  mPageDataSubscriberOnNext;
    private PageDataSubscriberImp pageDataSubscriberImp;
    private final String TAG = "====bipo====";
    /**
     * Weak, so a pending request does not keep the screen from being garbage-collected; each use
     * re-reads get() and checks it.
     */
    private WeakReference<Context> weakReference;

    public ProgressSubscriber(PageDataSubscriberImp pageDataSubscriberImp, Context context) {
        this.pageDataSubscriberImp = pageDataSubscriberImp;
        this.weakReference = new WeakReference<Context>(context);
    }

    public ProgressSubscriber(PageDataSubscriberOnNext pageDataSubscriber,Context context){
        this.mPageDataSubscriberOnNext = pageDataSubscriber;
        this.weakReference = new WeakReference<Context>(context);
    }


    @Override
    public void onStart() {
        if (weakReference.get() == null || !(weakReference.get() instanceof BaseActivity)){
            return;
        }
        ((BaseActivity)weakReference.get()).showLoading();
    }

    @Override
    public void onCompleted() {
        if (!(weakReference.get() instanceof BaseActivity) || weakReference.get() == null){
            return;
        }
        ((BaseActivity)weakReference.get()).dismissLoading();
    }


    @Override
    public void onError(Throwable e) {
        // A callback that also handles errors hears about every failure first, before any offline
        // or type-based handling.
        if (mPageDataSubscriberOnNext instanceof PageDataSubscriberOnNextOrError){
            ((PageDataSubscriberOnNextOrError)mPageDataSubscriberOnNext).onError(e);
        }

        // Offline: the fixed localized network text is shown whatever the exception is, then
        // loading is hidden and the Imp callback is notified.
        if (!MyApp.getApp().getNetworkStatus()){
            ToastUtil.showToast(MyApp.getApp(),SAKIUtils.getLocalLanguage("8N2WTK"));
            if (weakReference.get() != null  && weakReference.get() instanceof BaseActivity){
                ((BaseActivity)weakReference.get()).dismissLoading();
            }

            if (pageDataSubscriberImp != null){
                pageDataSubscriberImp.onError(e);
            }
            return;
        }

        // An Imp callback takes over error display: it is notified and the raw exception message
        // is toasted, so the type-based toasts below run only for the other constructor.
        if (pageDataSubscriberImp != null){
            pageDataSubscriberImp.onError(e);
            if (weakReference.get() != null && weakReference.get() instanceof BaseActivity){
                ((BaseActivity)weakReference.get()).dismissLoading();
            }

            showToast(e);
            return;
        }

        // SocketTimeoutException and ConnectException are IOException subclasses, so they are
        // tested before IOException; all four network branches show the same localized text.
        if (e instanceof SocketTimeoutException) {
            ToastUtil.showToast(MyApp.getApp().getApplicationContext(), SAKIUtils.getLocalLanguage("8N2WTK"));
        } else if (e instanceof ConnectException) {
            ToastUtil.showToast(MyApp.getApp().getApplicationContext(), SAKIUtils.getLocalLanguage("8N2WTK"));
        } else if (e instanceof NetworkConnectionException) {
            ToastUtil.showToast(MyApp.getApp().getApplicationContext(), SAKIUtils.getLocalLanguage("8N2WTK"));
        } else if (e instanceof IOException) {
            ToastUtil.showToast(MyApp.getApp().getApplicationContext(), SAKIUtils.getLocalLanguage("8N2WTK"));
        } else if (e instanceof ApiException) {
            // An ApiException's message is toasted as it is, unless it is empty or equals this one
            // text, which is logged but never toasted.
            if(!TextUtils.isEmpty(e.getMessage()) && !e.getMessage().equals("员工在该公司下未添加到考勤组")){
                ToastUtil.showToast(MyApp.getApp().getApplicationContext(), e.getMessage());
            }
            Log.e(TAG, String.valueOf(e.getMessage()));
            KLog.e("HTTP:",e.getMessage());
        } else {
            Log.e(TAG, e.getMessage(), e.getCause());
        }
        if (weakReference.get() != null && weakReference.get() instanceof BaseActivity){
            ((BaseActivity)weakReference.get()).dismissLoading();
        }
    }

    private void showToast(Throwable e){
        // No toast is shown when the exception carries no message.
        if (StringUtils.isEmpty(e.getMessage())){
            return;
        }
        ToastUtil.showToast(MyApp.getApp(),e.getMessage());
    }

    @Override
    public void onNext(T t) {
        // While the app-wide UPDATING flag reads "updating", items are dropped with no callbacks
        // and without dismissing the loading indicator.
        if(MyApp.getApp().UPDATING.equals("updating")){
            return;
        }

        if (t instanceof ErrorResult){
            ErrorResult  errorResult = (ErrorResult)t;
            // Only results whose data is "system_code" are checked. An error code of "0" passes
            // through. Any other code, say "1001", notifies the Imp callback with a bare Throwable
            // and throws an ApiException built from the code and message, so neither callback gets
            // the item.
            if (errorResult.getData().equals("system_code")){
                if(!errorResult.getErrorCode().equals("0")){
                    if (pageDataSubscriberImp != null){
                        pageDataSubscriberImp.onError(new Throwable());
                    }
                    throw new ApiException(errorResult.getErrorCode(), errorResult.getErrorMsg());
                }
            }
        }

        // Loading is hidden on the first delivered item, not only on completion.
        if (weakReference.get() != null && weakReference.get() instanceof BaseActivity){
            ((BaseActivity)weakReference.get()).dismissLoading();
        }
        if (mPageDataSubscriberOnNext != null){
            mPageDataSubscriberOnNext.onNext(t);
        }

        if (pageDataSubscriberImp != null){
            pageDataSubscriberImp.onNext(t);
        }

    }


    @Override
    public void onCancelProgress() {
        // Unsubscribing first means no further items or errors reach the callbacks; the check
        // avoids a second unsubscribe.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }

        if (weakReference.get() != null && weakReference.get() instanceof BaseActivity){
            ((BaseActivity)weakReference.get()).dismissLoading();
        }
    }
}
