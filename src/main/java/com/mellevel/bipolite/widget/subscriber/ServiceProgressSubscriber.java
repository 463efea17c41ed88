/*
 * Rx subscriber with the same result checks and error classification as ProgressSubscriber but no
 * loading indicator; the passed context is not stored. onNext drops items while the app is
 * updating and turns a failing ErrorResult into an ApiException. onError notifies an error-aware
 * callback first. It then either shows the offline text or picks a toast by exception type, and
 * reports the failure to the PageDataSubscriberImp callback through showError.
 */
package com.mellevel.bipolite.widget.subscriber;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mellevel.bipolite.http.exception.ApiException;
import com.mellevel.bipolite.http.service.ErrorResult;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.progress.ProgressCancelListener;
import com.mellevel.data.executor.NetworkConnectionException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ServiceProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    /**
     * The second constructor sets this field; the first sets pageDataSubscriberImp instead.
     */
    private PageDataSubscriberOnNext  mPageDataSubscriberOnNext;
    private PageDataSubscriberImp pageDataSubscriberImp;
    private final String TAG = "=====bipo====";

    public ServiceProgressSubscriber(PageDataSubscriberImp pageDataSubscriberImp, Context context) {
        this.pageDataSubscriberImp = pageDataSubscriberImp;
    }

    public ServiceProgressSubscriber(PageDataSubscriberOnNext pageDataSubscriber,Context context){
        this.mPageDataSubscriberOnNext = pageDataSubscriber;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCompleted() {


    }

    @Override
    public void onError(Throwable e) {
        if (mPageDataSubscriberOnNext instanceof PageDataSubscriberOnNextOrError){
            ((PageDataSubscriberOnNextOrError)mPageDataSubscriberOnNext).onError(e);
        }

        // Offline: the fixed localized text is always shown, and an Imp callback is then notified
        // and may get a second toast through showToast.
        if (!MyApp.getApp().getNetworkStatus()){
            ToastUtil.showToast(MyApp.getApp(),SAKIUtils.getLocalLanguage("8N2WTK"));

            if (pageDataSubscriberImp != null){
                pageDataSubscriberImp.onError(e);
                showToast(e);
            }
            return;
        }

        // Every branch still reports to the Imp callback through showError. The catch logs any
        // exception raised by toasts or callbacks, together with the original message, instead of
        // letting it escape onError.
        try {
            if (e instanceof SocketTimeoutException) {
                ToastUtil.showToast(MyApp.getApp().getApplicationContext(), SAKIUtils.getLocalLanguage("8N2WTK"));
                showError(e);
            } else if (e instanceof ConnectException) {
                ToastUtil.showToast(MyApp.getApp().getApplicationContext(), SAKIUtils.getLocalLanguage("8N2WTK"));
                showError(e);
            } else if (e instanceof NetworkConnectionException) {
                ToastUtil.showToast(MyApp.getApp().getApplicationContext(), SAKIUtils.getLocalLanguage("8N2WTK"));
                showError(e);
            } else if (e instanceof IOException) {
                ToastUtil.showToast(MyApp.getApp().getApplicationContext(), SAKIUtils.getLocalLanguage("8N2WTK"));
                showError(e);
            } else if (e instanceof ApiException) {
                // Same rule as the screen version: a non-empty message is toasted unless it equals
                // this one text.
                if(!TextUtils.isEmpty(e.getMessage()) && !e.getMessage().equals("员工在该公司下未添加到考勤组")){
                    ToastUtil.showToast(MyApp.getApp().getApplicationContext(), e.getMessage());
                }
                showError(e);
            } else {
                showError(e);
                Log.e(TAG, e.getMessage(), e.getCause());
            }
        }catch (Exception er){
            Log.e(TAG, e.getMessage(), er);
        }
    }

    private void showError(Throwable throwable){
        // No-op for instances built with the PageDataSubscriberOnNext constructor.
        if (pageDataSubscriberImp != null){
            pageDataSubscriberImp.onError(throwable);
        }
    }

    // Shows the message only when it matches the DO9541 text or the refresh-token message
    private void showToast(Throwable e){
        String errorMessageOne = SAKIUtils.getLocalLanguage("DO9541");
        if (e.getMessage() != null && (e.getMessage().equals(errorMessageOne) || e.getMessage().equals("refreshToken过期"))){
            ToastUtil.showToast(MyApp.getApp(),e.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        // Same update check as ProgressSubscriber: items are dropped while UPDATING reads
        // "updating".
        if(MyApp.getApp().UPDATING.equals("updating")){
           return;
        }

        if (t instanceof ErrorResult){
            ErrorResult errorResult = (ErrorResult)t;
            // A code other than "0" on a "system_code" result notifies the Imp callback and then
            // throws, so neither callback receives the item.
            if (errorResult.getData().equals("system_code")){
                if(!errorResult.getErrorCode().equals("0")){
                    if (pageDataSubscriberImp != null){
                        pageDataSubscriberImp.onError(new Throwable());
                    }
                    throw new ApiException(errorResult.getErrorCode(), errorResult.getErrorMsg());
                }
            }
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
        // Only unsubscribes, because this subscriber has no indicator to hide.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }

    }
}
