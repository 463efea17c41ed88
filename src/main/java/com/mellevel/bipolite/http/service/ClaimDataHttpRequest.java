/*
 * Holds one shared wrapper around the ClaimDataService Retrofit interface for the expense-claim
 * invoice, currency, exchange-rate, claim-employee, WeChat invoice and OCR endpoints. Every public
 * method takes the same path: it gets the endpoint's Observable from the service, maps each
 * BaseResponse through HttpResultFunc and passes that stream, with the caller's Subscriber, to
 * toSubscribe from HttpRequest. The methods share only the service field, keep no state between
 * calls and return nothing, so any ordering between calls, such as editing an invoice after adding
 * it, is left to the callers.
 */
package com.mellevel.bipolite.http.service;

import android.content.Context;

import com.mellevel.bipolite.entity.invoice.ClaimAmountEntity;
import com.mellevel.bipolite.entity.invoice.ClaimCategoryEntity;
import com.mellevel.bipolite.entity.invoice.ClaimEmployeeEntity;
import com.mellevel.bipolite.entity.invoice.CurrencyEntity;
import com.mellevel.bipolite.entity.invoice.InvoiceClipEntity;
import com.mellevel.bipolite.entity.invoice.InvoiceEntity;
import com.mellevel.bipolite.entity.invoice.InvoiceResultEntity;
import com.mellevel.bipolite.entity.invoice.RateEntity;
import com.mellevel.bipolite.entity.invoice.WechatInvoiceEntity;
import com.mellevel.bipolite.entity.invoice.WechatSignatureEntity;
import com.mellevel.data.common.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class ClaimDataHttpRequest extends HttpRequest {
    private ClaimDataService service;
    /**
     * Set on first use and never reset, so the Context from the first getInstance call is the one
     * passed to HttpRequest; later contexts are ignored.
     */
    private static ClaimDataHttpRequest instants;

    private ClaimDataHttpRequest(Context context) {
        super(context);
        // Relies on the retrofit field being in place once super(context) returns; the generated
        // proxy is what every method below calls.
        service = retrofit.create(ClaimDataService.class);
    }

    public static ClaimDataHttpRequest getInstance(Context context) {
        if (instants == null) {
            instants = new ClaimDataHttpRequest(context);
        }
        return instants;
    }

    /**
     * Sends employeeId as the only query value of a GET; Retrofit drops a null id from the URL
     * rather than sending it as text.
     */
    public void getClaimCategoryList(Subscriber<List<ClaimCategoryEntity>> subscriber, String employeeId) {
        Observable<BaseResponse<List<ClaimCategoryEntity>>> observable = service.getClaimCategoryList(employeeId);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    public void getClaimExpenseList(Subscriber<List<ClaimCategoryEntity>> subscriber, String claimCategoryId) {
        Observable<BaseResponse<List<ClaimCategoryEntity>>> observable = service.getClaimExpenseList(claimCategoryId);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    public void getClaimCurrencyList(Subscriber<CurrencyEntity> subscriber, String employeeId) {
        Observable<BaseResponse<CurrencyEntity>> observable = service.getClaimCurrencyList(employeeId);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Both the Subscriber and the BaseResponse are raw, so the reply payload has no declared type
     * and reaches onNext untyped.
     */
    public void deleteInvoice(Subscriber subscriber, String invoiceId) {
        Observable<BaseResponse> observable = service.deleteInvoice(invoiceId);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    public void getInvoiceDetail(Subscriber<InvoiceEntity> subscriber, String invoiceId) {
        Observable<BaseResponse<InvoiceEntity>> observable = service.getInvoiceDetail(invoiceId);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Differs from getInvoiceDetail only by the extra formId query value and the invoice/copy
     * path; both give the subscriber an InvoiceEntity.
     */
    public void getInvoiceDetailCopy(Subscriber<InvoiceEntity> subscriber, String invoiceId, String formId) {
        Observable<BaseResponse<InvoiceEntity>> observable = service.getInvoiceDetailCopy(invoiceId, formId);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Posts the caller's prebuilt body unchanged; the subscriber receives the String payload from
     * the reply.
     */
    public void addInvoice(Subscriber<String> subscriber, RequestBody params) {
        Observable<BaseResponse<String>> observable = service.postInvoice(params);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * The PUT uses the same dukang-claim/invoice path as add and delete, so the HTTP method alone
     * picks the operation; the reply is untyped, as in deleteInvoice.
     */
    public void putInvoice(Subscriber subscriber, RequestBody params) {
        Observable<BaseResponse> observable = service.putInvoice(params);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Parameters go out as named query values, so their Java order matters only to callers: here
     * offset comes before limit, the reverse of getClaimEmployee. For example offset 20 and limit
     * 10 are sent as offset=20 and limit=10.
     */
    public void getInvoiceList(Subscriber<InvoiceClipEntity> subscriber, String employeeId, String type, int offset, int limit) {
        Observable<BaseResponse<InvoiceClipEntity>> observable = service.getInvoiceList(employeeId, type, offset, limit);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    public void getExchangeRate(Subscriber<RateEntity> subscriber, String fromCurrency, String employeeId) {
        Observable<BaseResponse<RateEntity>> observable = service.getExchangeRate(fromCurrency, employeeId);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    public void getExchangeRateCopy(Subscriber<RateEntity> subscriber, String fromCurrency, String employeeId, String formId) {
        Observable<BaseResponse<RateEntity>> observable = service.getExchangeRateCopy(fromCurrency, employeeId, formId);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Takes limit before offset and passes them through in that order; swapping the two arguments
     * swaps the two query values.
     */
    public void getClaimEmployee(Subscriber<List<ClaimEmployeeEntity>> subscriber, String employeeId, String scope, int limit, int offset) {
        Observable<BaseResponse<List<ClaimEmployeeEntity>>> observable = service.getClaimEmployee(employeeId, scope, limit, offset);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    public void getClaimEmployeePending(Subscriber<List<ClaimEmployeeEntity>> subscriber, String employeeId, int limit, int offset) {
        Observable<BaseResponse<List<ClaimEmployeeEntity>>> observable = service.getClaimEmployeePending(employeeId, limit, offset);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Takes only employeeId; no paging values are sent, unlike the two employee list calls above.
     */
    public void getClaimEmployeePendingAmount(Subscriber<List<ClaimAmountEntity>> subscriber, String employeeId) {
        Observable<BaseResponse<List<ClaimAmountEntity>>> observable = service.getClaimEmployeePendingAmount(employeeId);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*微信签名接口*/
    public void getWechatSignature(Subscriber<WechatSignatureEntity> subscriber) {
        Observable<BaseResponse<WechatSignatureEntity>> observable = service.getWechatSignature();
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*导入微信发票*/
    public void postWechatInvoice(Subscriber<WechatInvoiceEntity> subscriber, RequestBody body) {
        Observable<BaseResponse<WechatInvoiceEntity>> observable = service.postWechatInvoice(body);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*获取票本图片OCR识别状态接口*/
    public void getOcrDistinct(Subscriber<WechatInvoiceEntity> subscriber, String md5Value, String employeeId, String coOrgId) {
        Observable<BaseResponse<WechatInvoiceEntity>> observable = service.getOcrDistinct(md5Value, employeeId, coOrgId);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*获取OCR服务的状态*/
    public void getOcrStatus(Subscriber<String> subscriber, String coOrgId, String employeeId, String type) {
        Observable<BaseResponse<String>> observable = service.getOcrStatus(coOrgId, employeeId, type);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*获取Workio服务的状态*/
    public void getWorkioStatus(Subscriber<String> subscriber, String coOrgId, String type) {
        Observable<BaseResponse<String>> observable = service.getWorkioStatus(coOrgId, type);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*上传本地图片进行OCR识别*/
    public void postOcrInvoice(Subscriber<WechatInvoiceEntity> subscriber, RequestBody body) {
        Observable<BaseResponse<WechatInvoiceEntity>> observable = service.postOcrInvoice(body);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*根据票据二维码check url获取报销信息*/
    public void postWechatUserTitleUrl(Subscriber<String> subscriber, RequestBody body) {
        Observable<BaseResponse<String>> observable = service.postWechatUserTitleUrl(body);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*微信check，check商户与抬头关系*/
    public void postCheckResult(Subscriber subscriber, RequestBody body) {
        // postCheckResult and postCheck both post a body and return an untyped reply, but they go
        // to different paths, invoice_check_result and ocr/invoice/check.
        Observable<BaseResponse> observable = service.postCheckResult(body);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*本地check，check商户与抬头关系*/
    public void postCheck(Subscriber subscriber, RequestBody body) {
        Observable<BaseResponse> observable = service.postCheck(body);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

    /*获取票本图片发票识别结果接口*/
    public void getInvoiceResult(Subscriber<InvoiceResultEntity> subscriber, String attachmentUrl) {
        // attachmentUrl is sent as a query value, so Retrofit URL-encodes it before appending it.
        Observable<BaseResponse<InvoiceResultEntity>> observable = service.getInvoiceResult(attachmentUrl);
        toSubscribe(observable.map(new HttpResultFunc<>()), subscriber);
    }

}
