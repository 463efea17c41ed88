/*
 * Drives one PDF invoice from a local path to the server in up to three steps: uploadPhoto hashes
 * the file and asks the server whether it is known, only a negative answer leads to
 * initUploadFile, and only a fully successful upload leads to initRequestOcr. The steps pass data
 * through the instance fields md5UrlCode and fileUrl rather than through parameters, so each step
 * reads what the previous one stored. The company and employee ids are read from the cache once,
 * at construction, and go into both server calls. The entry string travels unchanged through all
 * steps and decides which events are posted.
 */
package com.mellevel.bipolite.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mellevel.bipolite.entity.OssEntity;
import com.mellevel.bipolite.entity.invoice.OcrRequestBody;
import com.mellevel.bipolite.entity.invoice.WechatInvoiceEntity;
import com.mellevel.bipolite.event.InvoiceAddEvent;
import com.mellevel.bipolite.event.claim.OcrEvent;
import com.mellevel.bipolite.event.claim.ShowDialogEvent;
import com.mellevel.bipolite.event.claim.TipDialogEvent;
import com.mellevel.bipolite.helper.oss.OssPdfFilesService;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;

import org.greenrobot.eventbus.EventBus;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The PDF counterpart of {@link InvoiceSeclectPictureUtils}: a chosen PDF invoice is checked by its
 * MD5 against the files the server knows; an unknown one is uploaded to OSS and its URL sent for
 * OCR. The outcome reaches the screen through the same events (InvoiceAddEvent for a claim,
 * OcrEvent, TipDialogEvent, ShowDialogEvent before an upload).
 */
public class InvoiceSeclectPdfUtils {

    private final Activity mContext;
    private final OssPdfFilesService ossService;
    private final String companyId;
    private final String employeeId;
    /**
     * Set by uploadPhoto and read again by initRequestOcr as md5_value; a second uploadPhoto on
     * the same instance before the first finishes replaces it.
     */
    private String md5UrlCode;
    /**
     * Only the first upload result's URL is kept here, and initRequestOcr sends it.
     */
    private String fileUrl;

    public InvoiceSeclectPdfUtils(Activity activity, OssPdfFilesService ossService) {
        this.mContext = activity;
        this.ossService = ossService;
        // Read once here, so this instance keeps sending whatever the cache held when it was
        // built.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
    }

    public static String getPath(Context context, Uri uri) {
        return FileUtil.getPath(context, uri);
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        return FileUtil.getRealPathFromURI(context, uri);
    }

    public void uploadPhoto(final String entry, final String path) {
        try {
            md5UrlCode = Md5Util.getMD5(path);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getOcrDistinct(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<WechatInvoiceEntity>() {
            @Override
            public void onNext(WechatInvoiceEntity entity) {
                // A true check result ends the flow without uploading: a claim entry gets the
                // returned ids (if any), every other entry gets an OcrEvent, and a non-empty
                // message is shown as a tip.
                if (entity.isCheckResult()) {
                    if ("claim".equals(entry)) {
                        if (entity.getIds() != null && entity.getIds().size() > 0) {
                            EventBus.getDefault().post(new InvoiceAddEvent("add", entity.getIds()));
                        }
                    } else {
                        EventBus.getDefault().post(new OcrEvent(entry));
                    }
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        EventBus.getDefault().post(new TipDialogEvent(entity.getMsg()));
                    }
                } else {
                    EventBus.getDefault().post(new ShowDialogEvent());
                    initUploadFile(entry, path);
                }
            }
        }, mContext), md5UrlCode, employeeId, companyId);
    }

    private void initRequestOcr(final String entry) {
        OcrRequestBody ocrRequestBody = new OcrRequestBody();
        ocrRequestBody.setCoOrgId(companyId);
        ocrRequestBody.setEmployeeId(employeeId);
        List<String> list = new ArrayList<>();
        list.add(fileUrl);
        // The image_url field carries the list serialized as JSON text, so the single URL is sent
        // as a one-element JSON array string rather than a bare URL.
        ocrRequestBody.setImage_url(new Gson().toJson(list));
        ocrRequestBody.setMd5_value(md5UrlCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(ocrRequestBody));
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).postOcrInvoice(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<WechatInvoiceEntity>() {
            @Override
            public void onNext(WechatInvoiceEntity entity) {
                // Unlike the check in uploadPhoto, OcrEvent is posted here for every entry, claim
                // included, after any ids are added.
                if ("claim".equals(entry) && entity != null && entity.getIds() != null && entity.getIds().size() > 0) {
                    EventBus.getDefault().post(new InvoiceAddEvent("add", entity.getIds()));
                }
                EventBus.getDefault().post(new OcrEvent(entry));
                if (entity != null && !TextUtils.isEmpty(entity.getMsg())) {
                    EventBus.getDefault().post(new TipDialogEvent(entity.getMsg()));
                }
            }
        }, mContext), body);
    }

    private void initUploadFile(final String entry, String filePath) {
        if (filePath == null || mContext == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(filePath);
        // The callback is set on the service passed to the constructor and is replaced on each
        // call.
        ossService.setSuccessCallback(new OssPdfFilesService.SuccessCallback() {
            @Override
            public void onSuccess(List<OssEntity> results) {
                int failed = 0;
                if (results != null) {
                    for (OssEntity ossEntity : results) {
                        if (!ossEntity.isSuccessed()) {
                            failed++;
                        }
                    }
                }
                // Any failed result stops the flow with a toast built from text code KNYA18 with
                // {number} replaced by the count, so one failure shows "1"; no OCR request is
                // sent.
                if (failed != 0) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("KNYA18").replace("{number}", String.valueOf(failed)));
                } else if (results != null && !results.isEmpty()) {
                    // A null URL also ends the flow without a message.
                    fileUrl = results.get(0).getUrl();
                    if (fileUrl != null) {
                        initRequestOcr(entry);
                    }
                }
            }
        });
        // started once the callback is set: the upload answers on the store's thread, maybe before the next line
        ossService.ossUpload(list);
    }
}
