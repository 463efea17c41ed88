/*
 * Declares the Retrofit endpoints for expense claims as rx Observables of BaseResponse: the
 * invoice, currency, exchange-rate, claim-employee, WeChat and OCR calls above the divider
 * comment, and the claim category, approval workflow, revision, log, rollback, PDF and printing
 * calls below it. Paths are relative with no leading slash, so Retrofit resolves them under the
 * base URL's path, and all but getWorkioStatus start with dukang-claim. Query and path names come
 * from the annotations, not the parameter names: createPdf binds id to {formId} and getApproval
 * binds companyId to {organizationId}. Some get-named methods, such as getInvoiceListIds, are
 * POSTs that carry a body.
 */
package com.mellevel.bipolite.http.service;

import com.mellevel.bipolite.entity.claim.ApprovalLog;
import com.mellevel.bipolite.entity.claim.ClaimApplyResult;
import com.mellevel.bipolite.entity.claim.ClaimApproval;
import com.mellevel.bipolite.entity.claim.ClaimApprovalResult;
import com.mellevel.bipolite.entity.claim.ClaimCategory;
import com.mellevel.bipolite.entity.claim.ClaimDetail;
import com.mellevel.bipolite.entity.claim.ClaimRule;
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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/***
 * 报销相关的接口
 */

public interface ClaimDataService {

    /*获取员工报销种类列表*/
    @GET("dukang-claim/claimCategory/list")
    Observable<BaseResponse<List<ClaimCategoryEntity>>> getClaimCategoryList(@Query("employeeId") String employeeId);

    /*获取费用大类的费用列表*/
    @GET("dukang-claim/expense/list")
    Observable<BaseResponse<List<ClaimCategoryEntity>>> getClaimExpenseList(@Query("claimCategoryId") String claimCategoryId);

    /*获取员工的货币种类列表*/
    @GET("dukang-claim/currency/list")
    Observable<BaseResponse<CurrencyEntity>> getClaimCurrencyList(@Query("employeeId") String employeeId);

    /*删除一个指定 Id 的票据附件*/
    @DELETE("dukang-claim/invoice")
    Observable<BaseResponse> deleteInvoice(@Query("invoiceId") String invoiceId);

    /*添加一个票据*/
    @POST("dukang-claim/invoice")
    Observable<BaseResponse<String>> postInvoice(@Body RequestBody body);

    /*根据Id获取票据详情*/
    @GET("dukang-claim/invoice")
    Observable<BaseResponse<InvoiceEntity>> getInvoiceDetail(@Query("invoiceId") String invoiceId);

    /*根据Id获取票据详情*/
    @GET("dukang-claim/invoice/copy")
    Observable<BaseResponse<InvoiceEntity>> getInvoiceDetailCopy(@Query("invoiceId") String invoiceId,@Query("formId") String formId);

    /*编辑一个指定 Id 的票据附件*/
    @PUT("dukang-claim/invoice")
    Observable<BaseResponse> putInvoice(@Body RequestBody body);

    /*获取员工的报销单据列表，根据type = edit，还是type = choose*/
    @GET("dukang-claim/invoice/list")
    Observable<BaseResponse<InvoiceClipEntity>> getInvoiceList(@Query("employeeId") String employeeId, @Query("type") String type
            , @Query("offset") int offset, @Query("limit") int limit);

    /*编辑报销中选择票据列表*/
    @POST("dukang-claim/invoice/list/ids")
    Observable<BaseResponse<InvoiceClipEntity>> getInvoiceListIds(@Body RequestBody body, @Query("random") Integer random);

    /*报销编辑中*/
    @POST("dukang-claim/invoiceList/ids")
    Observable<BaseResponse<InvoiceClipEntity>> getInvoiceListFromIds(@Body RequestBody body, @Query("formId") String formId);

    /*获取汇率信息*/
    @GET("dukang-claim/exchangeRate")
    Observable<BaseResponse<RateEntity>> getExchangeRate(@Query("fromCurrency") String fromCurrency, @Query("employeeId") String employeeId);

    /*获取指定 formId 保存时的汇率信息*/
    @GET("dukang-claim/exchangeRate/copy")
    Observable<BaseResponse<RateEntity>> getExchangeRateCopy(@Query("fromCurrency") String fromCurrency, @Query("employeeId") String employeeId,@Query("formId")String formId);

    /*编辑时候选择类型接口*/
    @POST("dukang-claim/claimApproveFrom/snapshot")
    Observable<BaseResponse<InvoiceClipEntity>> getInvoiceCopyListIds(@Body RequestBody body);

    /*获取员工报销抬头*/
    @GET("dukang-claim/employee/invoiceTitle")
    Observable<BaseResponse> getInvoiceTitle(@Query("coOrgId") String coOrgId, @Query("employeeId") String employeeId);


    /**
     * The wire names come from the annotations, but Java callers must pass limit before offset
     * here, the reverse of getInvoiceList. Both are primitive ints, so they are always sent, even
     * as 0, while Retrofit omits employeeId or scope when null. For example employeeId e1, scope
     * s, limit 10 and offset 0 give the query employeeId=e1&scope=s&limit=10&offset=0.
     */
    @GET("dukang-claim/claim/employee")
    Observable<BaseResponse<List<ClaimEmployeeEntity>>> getClaimEmployee(@Query("employeeId") String employeeId
            , @Query("scope") String scope, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Uses the same paging pair as getClaimEmployee, again limit before offset, but has no scope
     * value; because the ints cannot be null, passing 0 sends limit=0 rather than leaving it out.
     */
    @GET("dukang-claim/claim/employee/pending")
    Observable<BaseResponse<List<ClaimEmployeeEntity>>> getClaimEmployeePending(@Query("employeeId") String employeeId, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Sends only employeeId and no paging values; the reply is a list of ClaimAmountEntity, not of
     * claim employees, from the path one level below pending.
     */
    @GET("dukang-claim/claim/employee/pending/amount")
    Observable<BaseResponse<List<ClaimAmountEntity>>> getClaimEmployeePendingAmount(@Query("employeeId") String employeeId);

    /*保存报销*/
    @POST("dukang-claim/claim/apply")
    Observable<BaseResponse<ClaimApplyResult>> saveClaimApply(@Body RequestBody body);


    /*微信签名接口*/
    @GET("dukang-claim/wechat/signature")
    Observable<BaseResponse<WechatSignatureEntity>> getWechatSignature();

    /*导入微信发票*/
    @POST("dukang-claim/wechat/invoice/import")
    Observable<BaseResponse<WechatInvoiceEntity>> postWechatInvoice(@Body RequestBody body);

    /*获取票本图片OCR识别状态接口*/
    @GET("dukang-claim/ocr/invoice/distinct")
    Observable<BaseResponse<WechatInvoiceEntity>> getOcrDistinct(@Query("md5_value") String md5Value, @Query("employeeId") String employeeId, @Query("coOrgId") String coOrgId);

    /*获取OCR服务的状态*/
    @GET("dukang-claim/ocr_service/status")
    Observable<BaseResponse<String>> getOcrStatus(@Query("coOrgId") String coOrgId, @Query("employeeId") String employeeId, @Query("type") String type);

    /*获取Workio服务的状态*/
    @GET("dukang-coc/workio_service/status")
    Observable<BaseResponse<String>> getWorkioStatus(@Query("coOrgId") String coOrgId, @Query("type") String type);

    /*上传本地图片进行OCR识别*/
    @POST("dukang-claim/ocr/invoice/import")
    Observable<BaseResponse<WechatInvoiceEntity>> postOcrInvoice(@Body RequestBody body);

    /*根据票据二维码check url获取报销信息*/
    @POST("dukang-claim/wechat/getUserTitleUrl")
    Observable<BaseResponse<String>> postWechatUserTitleUrl(@Body RequestBody body);

    /*微信check，check商户与抬头关系*/
    @POST("dukang-claim/invoice_check_result")
    Observable<BaseResponse> postCheckResult(@Body RequestBody body);

    /*本地check，check商户与抬头关系*/
    @POST("dukang-claim/ocr/invoice/check")
    Observable<BaseResponse> postCheck(@Body RequestBody body);

    /*获取票本图片发票识别结果接口*/
    @GET("dukang-claim/attachment_result/list")
    Observable<BaseResponse<InvoiceResultEntity>> getInvoiceResult(@Query("attachmentUrl") String attachmentUrl);

    //===========================================================================================//
    /*获取报销种类列表*/
    @GET("dukang-claim/claimCategory/byClaimGroupId")
    Observable<BaseResponse<List<ClaimCategory>>> getClaimCategory(@Query("claimGroupId") String claimGroupId);

    /*获取费用大类信息*/
    @GET("dukang-claim/claimCategory/{id}")
    Observable<BaseResponse<ClaimCategory>> getClaimCategoryDetail(@Path("id") String id);

    /*获取某一条具体报销的信息：pdf 打印功能*/
    @GET("dukang-claim/claim/createPdf/{formId}")
    Observable<BaseResponse<String>> createPdf(@Path("formId") String id);

    /*获取当前报销流程走向*/
    @GET("dukang-claim/claim/{organizationId}/workflow/approval")
    Observable<BaseResponse<ClaimApproval>> getApproval(@Path("organizationId") String companyId, @Query("employeeId") String employeeId);

    /*指定 approveFormId 重新获取当前审批流程的详细信息*/
    @GET("dukang-claim/claim/{claimApproveFormId}/workflow")
    Observable<BaseResponse<ClaimApproval>> getApprovalWorkFlow(@Path("claimApproveFormId") String claimApproveFormId);

    /*获取报销审批的返回值信息*/
    @GET("dukang-claim/claimApprove/result/{formId}")
    Observable<BaseResponse<ClaimApprovalResult>> getClaimApproveResult(@Path("formId") String formId);

    /*报销修改，不返回实体*/
    @PUT("dukang-claim/claimApply/revise/{claimApproveFormId}")
    Observable<BaseResponse> putRevise(@Path("claimApproveFormId") String claimApproveFormId, @Body RequestBody body);

    /*报销修改再次提交*/
    @PUT("dukang-claim/claimApply/submit/{claimApproveFormId}")
    Observable<BaseResponse> putReviseSubmit(@Path("claimApproveFormId") String claimApproveFormId, @Body RequestBody body);

    /*审批结果:通过或者是驳回请求*/
    @PUT("dukang-claim/task/complete")
    Observable<BaseResponse> putClaimComplete(@Body RequestBody body);

    /*批量审批结果:通过或者是驳回请求*/
    @PUT("dukang-claim/task/complete/batch")
    Observable<BaseResponse<String>> putClaimCompleteBatch(@Body RequestBody body);

    /**
     * claimCode fills the {claimCode} path segment, and Retrofit rejects a null path value with an
     * IllegalArgumentException when the request is built, while a null coOrgId is just left out of
     * the query. The reply is a list of ApprovalLog entries.
     */
    @GET("dukang-claim/claimApprove/logs/{claimCode}")
    Observable<BaseResponse<List<ApprovalLog>>> getApprovaLog(@Path("claimCode") String claimCode, @Query("coOrgId") String coOrgId);

    /*撤销报销/流程撤回*/
    @PUT("dukang-claim/claim/{claimApproveFormId}/rollback")
    Observable<BaseResponse> putClaimRollback(@Path("claimApproveFormId") String claimApproveFormId, @Body RequestBody body);

    /*获取报销单据的详情*/
    @GET("dukang-claim/claimApply/{claimApproveFormId}")
    Observable<BaseResponse<ClaimDetail>> getClaimApplyDetail(@Path("claimApproveFormId") String claimApproveFormId, @Query("invoiceId") String invoiceId);

    /*获取审批中报销界面发票附件的详细信息*/
    @GET("dukang-claim/claimApply/invoice")
    Observable<BaseResponse<InvoiceEntity>> getClaimInvoiceDetail(@Query("claimApproveFormId") String claimApproveFormId, @Query("invoiceId") String invoiceId);

    /*根据用户id，获取用户所拥有的报销规则*/
    @GET("dukang-claim/claim/rules")
    Observable<BaseResponse<ClaimRule>> getClaimRule(@Query("claimGroupId") String claimGroupId, @Query("employeeId") String employeeId);

    /*根据报销类别 id和用户获得报销单据列表*/
    @GET("dukang-claim/claimApprove/invoice")
    Observable<BaseResponse<List<InvoiceEntity>>> getInvoiceChooseList(@Query("employeeId") String employeeId, @Query("claimCategoryId") String claimCategoryId);

    /*获取 PDF 打印的 apk 返回，应当是只返回一个 URL 地址。*/
    @GET("dukang-claim/print/apk")
    Observable<BaseResponse<String>> getPrintService();

    /*按 code 校验报销单*/
    @GET("dukang-claim/claimApproveFrom/checkByCode")
    Observable<BaseResponse<Boolean>> checkByCode(@Query("code") String code, @Query("coOrgId") String coOrgId);

}
