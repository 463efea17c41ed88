/*
 * Declares, as a Retrofit interface, the HTTP calls behind sign-in and account setup: SMS
 * verification codes and their checks, password login and one-click login, token refresh, password
 * and phone-number changes, language preferences, company registration and an exception report
 * upload. Retrofit builds the implementation from the annotations and resolves each relative path
 * against the base URL of the Retrofit instance that creates it. Each call returns an RxJava 1
 * Observable. Payloads come wrapped in BaseResponse, whose type argument names the data type;
 * calls typed with a raw BaseResponse have no typed payload.
 */
package com.mellevel.bipolite.http.service;

import com.mellevel.bipolite.eagleeyes.model.Log;
import com.mellevel.bipolite.entity.CodeCheckEntity;
import com.mellevel.bipolite.entity.LanguageEntity;
import com.mellevel.bipolite.entity.LoginNewEntity;
import com.mellevel.bipolite.entity.MobileCheckEntity;
import com.mellevel.bipolite.entity.UserLanguageEntity;
import com.mellevel.data.common.BaseResponse;
import com.mellevel.data.entity.login.LoginEntity;
import com.mellevel.data.entity.login.RegisterCompanyEntity;
import com.mellevel.data.entity.login.RegisterEntity;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface LoginDataService {
    /**
     * Query parameters are appended in parameter order, and Retrofit leaves out any whose value is
     * null, so a null areaCode drops that key from the request.
     */
    @GET("dukang-sms/sms/vcode")
    Observable<BaseResponse> getSmsCode(@Query("phoneNumber") String phoneNumber, @Query("areaCode") String areaCode, @Query("scene") String scene);

    /**
     * Sends the same four values as getSmsVCodeCheck but declares them in a different order, so
     * each caller must follow the order of the signature it calls.
     */
    @GET("dukang-sms/sms/vcode_check")
    Observable<BaseResponse> getSmsCodeCheck(@Query("areaCode") String areaCode, @Query("phoneNumber") String phoneNumber, @Query("clientId") String clientId, @Query("vcode") String vcode);

    /**
     * Returns a CodeCheckEntity, the same payload type that getOneKeyLogin yields.
     */
    @GET("dukang-user/users/vcode_check_success/token")
    Observable<BaseResponse<CodeCheckEntity>> getVCodeToken(@Query("clientId") String clientId, @Query("scene") String scene);

    @GET("dukang-iam-identity/users/opened_account")
    Observable<BaseResponse<MobileCheckEntity>> getUserMobileCheck(@Query("mobileAreaCode") String mobileAreaCode, @Query("mobile") String mobile, @Query("coOrgId") String coOrgId);

    /**
     * The RequestBody is sent unchanged, so its media type and encoding are set by whoever builds
     * it.
     */
    @PUT("dukang-user/login_set_password")
    Observable<BaseResponse> putSetPassword(@Body RequestBody body);

    /**
     * Retrofit URL-encodes the path value and throws IllegalArgumentException if userAccountId is
     * null.
     */
    @PUT("dukang-iam-identity/users/{userAccountId}/password")
    Observable<BaseResponse> putChangePassword(@Path("userAccountId") String userAccountId,@Body RequestBody body);

    @GET("dukang-employee/employee/checkEndLandTime/{companyId}")
    Observable<BaseResponse> getCheckEndLandTime(@Path("companyId") String companyId);

    @POST("dukang-user/login")
    Observable<BaseResponse<LoginEntity>> postLogin(@Body RequestBody body);

    @GET("dukang-user/one_click_login")
    Observable<BaseResponse<CodeCheckEntity>> getOneKeyLogin(@Query("oneClickLoginAccessToken") String oneClickLoginAccessToken, @Query("clientId") String clientId);

    @POST("dukang-user/login_new")
    Observable<BaseResponse<LoginNewEntity>> postLoginNew(@Body RequestBody body);

    @GET("dukang-user/get_user_id")
    Observable<BaseResponse<String>> getUserId(@Query("accessToken") String accessToken);

    /**
     * Answers with a LoginEntity, the same payload type that postLogin returns.
     */
    @POST("dukang-iam-identity/id_token/refresh")
    Observable<BaseResponse<LoginEntity>> postRefreshToken(@Body RequestBody body);

    @PUT("dukang-iam-identity/users/{userAccountId}/language")
    Observable<BaseResponse> putLanguage(@Path("userAccountId") String userAccountId, @Body RequestBody body);

    @GET("dukang-iam-identity/users/{userAccountId}/language")
    Observable<BaseResponse<UserLanguageEntity>> getLanguage(@Path("userAccountId") String userAccountId);

    @GET("grappa/languages/enable")
    Observable<BaseResponse<List<LanguageEntity>>> getEnableLanguage();

    /**
     * Hits the same endpoint as getSmsCode with the same three query keys; only the parameter
     * order, and so the key order in the URL, differs.
     */
    @GET("dukang-sms/sms/vcode")
    Observable<BaseResponse> getSmsVCode(@Query("phoneNumber") String phoneNumber, @Query("scene") String scene, @Query("areaCode") String areaCode);

    @GET("dukang-sms/sms/vcode_check")
    Observable<BaseResponse> getSmsVCodeCheck(@Query("areaCode") String areaCode,@Query("phoneNumber") String phoneNumber,@Query("vcode") String vcode,@Query("clientId") String clientId);

    /**
     * The Log object is serialized by the converter of the Retrofit instance, and the result is
     * the raw ResponseBody rather than a BaseResponse, so the caller must read or close it to
     * release the connection.
     */
    @POST("dukang-workforce/api/exception/email")
    Observable<ResponseBody> sendExceptionToEmail(@Body Log entity);

    //注册
    @POST("muscat/companies/registration/first")
    Observable<BaseResponse<RegisterEntity>> postRegisterFirst(@Body RequestBody body);

    //注册
    @POST("muscat/companies/registration/second")
    Observable<BaseResponse<RegisterEntity>> postRegisterSecond(@Body RequestBody body);

    @GET("muscat/my_companies_new")
    Observable<BaseResponse<List<RegisterCompanyEntity>>> getCompanyList();

    /**
     * Takes no parameters, and the payload is a bare String.
     */
    @GET("muscat/get_flow_id")
    Observable<BaseResponse<String>> getFlowId();

    @POST("muscat/companies/registration")
    Observable<BaseResponse<RegisterEntity>> postRegister(@Body RequestBody body);

    @PUT("dukang-user/phoneNumber/change")
    Observable<BaseResponse> putChangeMobile(@Body RequestBody body);

    /**
     * Sent as POST, although the method name starts with put.
     */
    @POST("dukang-iam-identity/users/check_password")
    Observable<BaseResponse> putCheckPassword(@Body RequestBody body);

    /**
     * Also sent as POST, like putCheckPassword.
     */
    @POST("dukang-iam-identity/users/password/reset_by_mobile")
    Observable<BaseResponse> putResetPassword(@Body RequestBody body);

    @POST("dukang-coc/company_register_request")
    Observable<BaseResponse> postRegisterCompany(@Body RequestBody body);
}
