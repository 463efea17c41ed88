/*
 * Wraps the claim-related endpoints of ClaimDataService so callers pass a Subscriber and plain
 * arguments instead of building Observables themselves. Each public method calls one service
 * method, maps its Observable through HttpResultFunc, and hands the result to the inherited
 * toSubscribe, which connects it to the caller's subscriber. The service proxy is built once from
 * the inherited retrofit instance in the constructor, and getInstance shares a single cached
 * object. Results reach callers only through the subscriber, and no method returns a value or
 * keeps per-call state.
 */
package com.mellevel.bipolite.http.service;

import android.content.Context;

import com.mellevel.bipolite.entity.claim.ApprovalLog;
import com.mellevel.bipolite.entity.claim.ClaimApplyResult;
import com.mellevel.bipolite.entity.claim.ClaimApproval;
import com.mellevel.bipolite.entity.claim.ClaimApprovalResult;
import com.mellevel.bipolite.entity.claim.ClaimCategory;
import com.mellevel.bipolite.entity.claim.ClaimDetail;
import com.mellevel.bipolite.entity.claim.ClaimRule;
import com.mellevel.bipolite.entity.invoice.InvoiceClipEntity;
import com.mellevel.bipolite.entity.invoice.InvoiceEntity;

import java.util.List;
import java.util.Random;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class ClaimHttpRequest extends HttpRequest {

    /**
     * Shared instance, created on the first getInstance call and reused afterwards, so the Context
     * given on that first call is the one handed to the superclass constructor.
     */
    private static ClaimHttpRequest instants;

    /**
     * Retrofit-generated implementation of ClaimDataService that every request method here goes
     * through, so it must be set before any of them runs, which the constructor ensures.
     */
    private ClaimDataService service;

    /**
     * Protected rather than private, so code in this package or a subclass can build a separate
     * instance that getInstance does not cache.
     */
    protected ClaimHttpRequest(Context context) {
        super(context);
        // retrofit is inherited and must already be set by super(context), since create is called
        // on it immediately afterwards.
        service = retrofit.create(ClaimDataService.class);
    }

    /**
     * Creates the instance only while instants is null, so later calls ignore their context
     * argument and return the first instance.
     */
    public static ClaimHttpRequest getInstance(Context context) {
        if (instants == null) {
            instants = new ClaimHttpRequest(context);
        }
        return instants;
    }

    /**
     * Fetches the claim rule for a company and rule type; like every method below, it returns at
     * once and the outcome arrives later through the subscriber.
     */
    public void getClaimRule(Subscriber<ClaimRule> subscriber, String companyCode, String ruleType) {
        Observable observable = service.getClaimRule(companyCode, ruleType)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    /**
     * The subscriber is raw here, so the type it receives is fixed only by ClaimDataService and
     * HttpResultFunc, not by this signature.
     */
    public void getInvoiceTitle(Subscriber subscriber, String userId, String companyCode) {
        Observable observable = service.getInvoiceTitle(userId, companyCode)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    public void getClaimCategory(Subscriber<List<ClaimCategory>> subscriber, String companyCode) {
        Observable observable = service.getClaimCategory(companyCode)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    public void getApproval(Subscriber<ClaimApproval> subscriber, String claimId, String companyCode) {
        Observable observable = service.getApproval(claimId, companyCode)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }


    public void getInvoiceChooseList(Subscriber<List<InvoiceEntity>> subscriber, String userId, String companyCode) {
        Observable observable = service.getInvoiceChooseList(userId, companyCode)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    /**
     * The request body is forwarded unchanged, so building and encoding it is left entirely to the
     * caller.
     */
    public void saveClaimApply(Subscriber<ClaimApplyResult> subscriber, RequestBody body) {
        Observable observable = service.saveClaimApply(body)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    public void getInvoiceListIds(Subscriber<InvoiceClipEntity> subscriber, RequestBody body) {
        // nextInt(100000000) yields a value from 0 to 99999999, so two calls with the same body
        // almost always send different numbers here, for example 4821 on one call and 73110562 on
        // the next.
        int randomNum = new Random().nextInt(100000000);
        Observable observable = service.getInvoiceListIds(body, randomNum)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    /**
     * Forwards the body and the invoiceIds string as given; unlike getInvoiceListIds, no random
     * number is added.
     */
    public void getInvoiceListFromIds(Subscriber<InvoiceClipEntity> subscriber, RequestBody body, String invoiceIds) {
        Observable observable = service.getInvoiceListFromIds(body, invoiceIds)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    public void getInvoiceCopyListIds(Subscriber<InvoiceClipEntity> subscriber, RequestBody body) {
        Observable observable = service.getInvoiceCopyListIds(body)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    public void getClaimApproveResult(Subscriber<ClaimApprovalResult> subscriber, String claimId) {
        Observable observable = service.getClaimApproveResult(claimId)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    public void getApprovalWorkFlow(Subscriber<ClaimApproval> subscriber, String claimId) {
        Observable observable = service.getApprovalWorkFlow(claimId)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    /**
     * The rollback, complete, revise and revise-submit calls take a raw Subscriber, so the type
     * passed to onNext depends on what HttpResultFunc emits for each endpoint.
     */
    public void putClaimRollback(Subscriber subscriber, String claimId, RequestBody body) {
        Observable observable = service.putClaimRollback(claimId, body)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    public void putClaimComplete(Subscriber subscriber, RequestBody body) {
        Observable observable = service.putClaimComplete(body)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    /**
     * Batch form of putClaimComplete whose subscriber is typed to receive a String.
     */
    public void putClaimCompleteBatch(Subscriber<String> subscriber, RequestBody body) {
        Observable observable = service.putClaimCompleteBatch(body)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    public void putRevise(Subscriber subscriber, String claimId, RequestBody body) {
        Observable observable = service.putRevise(claimId, body)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    /**
     * getApprovaLog delivers the approval log entries for a claim within a company as a list.
     */
    public void getApprovaLog(Subscriber<List<ApprovalLog>> subscriber, String claimId, String companyCode) {
        Observable observable = service.getApprovaLog(claimId,companyCode)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    public void getClaimApplyDetail(Subscriber<ClaimDetail> subscriber, String claimId, String companyCode) {
        Observable observable = service.getClaimApplyDetail(claimId, companyCode)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    public void getClaimInvoiceDetail(Subscriber<InvoiceEntity> subscriber, String invoiceId, String companyCode) {
        Observable observable = service.getClaimInvoiceDetail(invoiceId, companyCode)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    public void putReviseSubmit(Subscriber subscriber, String claimId, RequestBody body) {
        Observable observable = service.putReviseSubmit(claimId,body)
                .map(new HttpResultFunc());
        toSubscribe(observable, subscriber);
    }

    /**
     * Looks up a single category by categoryId alone, with no company code, unlike
     * getClaimCategory.
     */
    public void getClaimCategoryDetail(Subscriber subscriber, String categoryId) {
        Observable observable = service.getClaimCategoryDetail(categoryId)
                .map(new HttpResultFunc());
        toSubscribe(observable,subscriber);
    }

    public void checkByCode(Subscriber subscriber, String code, String companyCode) {
        Observable observable = service.checkByCode(code, companyCode)
                .map(new HttpResultFunc());
        toSubscribe(observable,subscriber);
    }

    /**
     * createPdf and getPrintService both deliver a String, and getPrintService takes no arguments
     * besides the subscriber.
     */
    public void createPdf(Subscriber<String> subscriber, String claimId){
        Observable observable=service.createPdf(claimId)
                .map(new HttpResultFunc());
        toSubscribe(observable,subscriber);
    }

    public void getPrintService(Subscriber<String> subscriber){
        Observable observable=service.getPrintService()
                .map(new HttpResultFunc());
        toSubscribe(observable,subscriber);
    }

}
