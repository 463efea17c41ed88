/*
 * Wraps the login, registration, password, verification-code, mobile-number and language endpoints
 * of LoginDataService. Every request method except sendExceptionToEmail maps the envelope through
 * HttpResultFunc, so the subscriber gets the data or an ApiException. Calls whose data the caller
 * does not read take a raw Subscriber and map to Object. Each Observable goes to the inherited
 * toSubscribe, which runs it on the io scheduler, delivers on the main thread and registers the
 * subscription so it can be cancelled. A single instance lives in a static field, and its service
 * proxy is built once from the base constructor's Retrofit.
 */
package com.mellevel.bipolite.http.service;

import android.content.Context;

import com.mellevel.bipolite.eagleeyes.model.Log;
import com.mellevel.bipolite.entity.CodeCheckEntity;
import com.mellevel.bipolite.entity.LanguageEntity;
import com.mellevel.bipolite.entity.MobileCheckEntity;
import com.mellevel.bipolite.entity.UserLanguageEntity;
import com.mellevel.data.entity.login.LoginEntity;
import com.mellevel.data.entity.login.RegisterCompanyEntity;
import com.mellevel.data.entity.login.RegisterEntity;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * Login, registration, password, verification code and language calls (LoginDataService), each
 * mapped through HttpResultFunc and handed with the caller's subscriber to toSubscribe.
 */
public class LoginDataHttpRequest extends HttpRequest {

    /** The client id the code checks are sent with (as the code check of the login screen does). */
    private static final String CLIENT_ID = "YOUR_APP_ID";

    /**
     * Created by the first getInstance call and then returned for any later Context.
     */
    private static LoginDataHttpRequest instants;

    private LoginDataService service;

    private LoginDataHttpRequest(Context context) {
        super(context);
        // Built once per instance, after super(context) has set up retrofit.
        service = retrofit.create(LoginDataService.class);
    }

    public static LoginDataHttpRequest getInstance(Context context) {
        if (instants == null) {
            instants = new LoginDataHttpRequest(context);
        }
        return instants;
    }

    /**
     * Passes phone, area code, scene in that order; getSmsVCode takes scene before area code, so
     * each caller must follow its own method's signature.
     */
    public void getSmsCode(Subscriber subscriber, String phoneNumber, String areaCode, String scene) {
        toSubscribe(service.getSmsCode(phoneNumber, areaCode, scene).map(new HttpResultFunc<Object>()), subscriber);
    }

    /**
     * The caller supplies the client id here, unlike getSmsVCodeCheck, which always sends
     * CLIENT_ID.
     */
    public void getSmsCodeCheck(Subscriber subscriber, String areaCode, String phoneNumber, String clientId, String vcode) {
        toSubscribe(service.getSmsCodeCheck(areaCode, phoneNumber, clientId, vcode).map(new HttpResultFunc<Object>()), subscriber);
    }

    public void getSmsVCode(Subscriber subscriber, String phoneNumber, String scene, String areaCode) {
        toSubscribe(service.getSmsVCode(phoneNumber, scene, areaCode).map(new HttpResultFunc<Object>()), subscriber);
    }

    public void getSmsVCodeCheck(Subscriber subscriber, String areaCode, String phoneNumber, String vcode) {
        // CLIENT_ID goes as the last argument, so callers give only the area code, the phone and
        // the code.
        toSubscribe(service.getSmsVCodeCheck(areaCode, phoneNumber, vcode, CLIENT_ID).map(new HttpResultFunc<Object>()), subscriber);
    }

    /**
     * Maps the data to CodeCheckEntity, so the subscriber receives the token object directly.
     */
    public void getVCodeToken(Subscriber<CodeCheckEntity> subscriber, String clientId, String scene) {
        toSubscribe(service.getVCodeToken(clientId, scene).map(new HttpResultFunc<CodeCheckEntity>()), subscriber);
    }

    public void getUserMobileCheck(Subscriber<MobileCheckEntity> subscriber, String mobileAreaCode, String mobile, String coOrgId) {
        toSubscribe(service.getUserMobileCheck(mobileAreaCode, mobile, coOrgId).map(new HttpResultFunc<MobileCheckEntity>()), subscriber);
    }

    public void putSetPassword(Subscriber subscriber, RequestBody body) {
        toSubscribe(service.putSetPassword(body).map(new HttpResultFunc<Object>()), subscriber);
    }

    public void putChangePassword(Subscriber subscriber, String userAccountId, RequestBody body) {
        toSubscribe(service.putChangePassword(userAccountId, body).map(new HttpResultFunc<Object>()), subscriber);
    }

    public void getCheckEndLandTime(Subscriber subscriber, String companyId) {
        toSubscribe(service.getCheckEndLandTime(companyId).map(new HttpResultFunc<Object>()), subscriber);
    }

    /**
     * The LoginEntity arrives only when errcode is "0"; any other code reaches onError as an
     * ApiException.
     */
    public void postLogin(Subscriber<LoginEntity> subscriber, RequestBody body) {
        toSubscribe(service.postLogin(body).map(new HttpResultFunc<LoginEntity>()), subscriber);
    }

    public void putLanguage(Subscriber subscriber, String userAccountId, RequestBody body) {
        toSubscribe(service.putLanguage(userAccountId, body).map(new HttpResultFunc<Object>()), subscriber);
    }

    public void getLanguage(Subscriber<UserLanguageEntity> subscriber, String userAccountId) {
        toSubscribe(service.getLanguage(userAccountId).map(new HttpResultFunc<UserLanguageEntity>()), subscriber);
    }

    public void getEnableLanguage(Subscriber<List<LanguageEntity>> subscriber) {
        toSubscribe(service.getEnableLanguage().map(new HttpResultFunc<List<LanguageEntity>>()), subscriber);
    }

    /** The answer is not an envelope, so it reaches the subscriber as it came. */
    public void sendExceptionToEmail(Subscriber<ResponseBody> subscriber, Log log) {
        // With no HttpResultFunc, no errcode is checked, so onError sees only a failed call.
        toSubscribe(service.sendExceptionToEmail(log), subscriber);
    }

    public void postRegisterFirst(Subscriber<RegisterEntity> subscriber, RequestBody body) {
        toSubscribe(service.postRegisterFirst(body).map(new HttpResultFunc<RegisterEntity>()), subscriber);
    }

    public void postRegisterSecond(Subscriber<RegisterEntity> subscriber, RequestBody body) {
        toSubscribe(service.postRegisterSecond(body).map(new HttpResultFunc<RegisterEntity>()), subscriber);
    }

    public void getCompanyList(Subscriber<List<RegisterCompanyEntity>> subscriber) {
        toSubscribe(service.getCompanyList().map(new HttpResultFunc<List<RegisterCompanyEntity>>()), subscriber);
    }

    public void getFlowId(Subscriber<String> subscriber) {
        // The envelope's data is cast to String without a check, so a non-string payload fails
        // only where the subscriber uses it.
        toSubscribe(service.getFlowId().map(new HttpResultFunc<String>()), subscriber);
    }

    public void putChangeMobile(Subscriber subscriber, RequestBody body) {
        toSubscribe(service.putChangeMobile(body).map(new HttpResultFunc<Object>()), subscriber);
    }

    public void getCheckPassword(Subscriber subscriber, RequestBody body) {
        // Forwards to the service's putCheckPassword declaration, so the HTTP method is whatever
        // that declaration carries, not the one this name suggests.
        toSubscribe(service.putCheckPassword(body).map(new HttpResultFunc<Object>()), subscriber);
    }

    public void putResetPassword(Subscriber subscriber, RequestBody body) {
        toSubscribe(service.putResetPassword(body).map(new HttpResultFunc<Object>()), subscriber);
    }

    public void postRegisterCompany(Subscriber subscriber, RequestBody body) {
        // Raw Subscriber: the data is passed on as Object, and callers read only success or
        // failure.
        toSubscribe(service.postRegisterCompany(body).map(new HttpResultFunc<Object>()), subscriber);
    }
}
