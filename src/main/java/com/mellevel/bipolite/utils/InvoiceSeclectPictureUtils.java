/*
 * Lets the user pick one invoice picture from the gallery or take one with the camera, compresses
 * it with Luban, and hands it to an OCR service. The compressed file is MD5-hashed by uploadPhoto
 * and checked with getOcrDistinct. When the check result is true, the response is turned straight
 * into EventBus events. Otherwise the file goes to OSS through initUploadPhoto, whose callback
 * stores the first URL and calls initRequestOcr to post URL, hash and ids. md5UrlCode and imageUrl
 * are written by one step and read by the next, so one instance follows one photo at a time.
 */
package com.mellevel.bipolite.utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.mellevel.bipolite.eagleeyes.EagleEyes;
import com.mellevel.bipolite.entity.MultipleInfoEntity;
import com.mellevel.bipolite.entity.OssEntity;
import com.mellevel.bipolite.entity.invoice.OcrRequestBody;
import com.mellevel.bipolite.entity.invoice.WechatInvoiceEntity;
import com.mellevel.bipolite.event.InvoiceAddEvent;
import com.mellevel.bipolite.event.claim.OcrEvent;
import com.mellevel.bipolite.event.claim.ShowDialogEvent;
import com.mellevel.bipolite.event.claim.TipDialogEvent;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.google.gson.Gson;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 选择图片提交到ocr工具类
 */

public class InvoiceSeclectPictureUtils {
    /**
     * Activity used for the album screens, Luban, toasts and the progress subscribers.
     */
    private Activity mContext;
    /**
     * Null until a picture has been compressed or taken. The gallery branch passes it to Luban as
     * the target directory.
     */
    private String path;
    /**
     * MD5 of the compressed file. It is set in uploadPhoto and read again by initRequestOcr after
     * the OSS upload.
     */
    private String md5UrlCode;
    /**
     * URL of the first OSS result. initRequestOcr reads it as the single image sent for
     * recognition.
     */
    private String imageUrl;
    /**
     * Read only in initRequestOcr. While it or its nested data is null, no identify results are
     * sent.
     */
    MultipleInfoEntity multipleData;
    private OssFilesService ossService;
    private String baseCode;
    private String companyId;
    private String employeeId;

    /**
     * Employee and company ids are read from ACache once here, so this instance does not see later
     * changes to the cache.
     */
    public InvoiceSeclectPictureUtils(Activity activity, OssFilesService ossService) {
        mContext = activity;
        this.ossService=ossService;
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
    }

    /**
     * type selects the source ("GALLERY" or "CAREMA", spelled as the callers pass it), and any
     * other value does nothing. entry is carried through to uploadPhoto and decides which events
     * are posted.
     */
    public void initChooseType(String entry, String type) {
        if ("GALLERY".equals(type)) {
            Album.image(mContext)
                    .singleChoice()
                    .widget(
                            Widget.newLightBuilder(mContext)
                                    .statusBarColor(Color.WHITE)
                                    .toolBarColor(Color.WHITE)
                                    .build()
                    )
                    .camera(false)
                    .columnCount(3)
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            // Single choice normally yields one path, but every path in the result
                            // is compressed and uploaded on its own.
                            List<String> photoList = new ArrayList<>();
                            for (AlbumFile albumFile : result) {
                                photoList.add(albumFile.getPath());
                                Log.d("选择图片:", albumFile.getPath());
                            }
                            // ignoreBy(100) leaves files of 100 KB or less uncompressed. On the
                            // first gallery pick path is still null.
                            Luban.with(mContext)
                                    .load(photoList)
                                    .ignoreBy(100)
                                    .setTargetDir(path)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            // An empty path or a ".gif" name in any letter case
                                            // returns false, so Luban skips compressing it.
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // Keeps the folder of the compressed file in path, which
                                            // then becomes the target directory of the next gallery compression.
                                            path = file.getParent();
                                            uploadPhoto(entry, file.getPath());
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // String.valueOf keeps the log call working when the
                                            // exception has no message.
                                            Log.d("图片压缩异常", String.valueOf(e.getMessage()));
                                            ToastUtil.showToast(mContext, "图片压缩出错");
                                        }
                                    }).launch();
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String s) {
                        }
                    })
                    .start();
        } else if ("CAREMA".equals(type)) {
            Album.camera(mContext)
                    .image()
                    .onResult(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {
                            // The folder of the camera file is kept in path, e.g. "/a/b/c.jpg"
                            // gives "/a/b".
                            int lastSlash = result.lastIndexOf("/");
                            path = result.substring(0, lastSlash);
                            Luban.with(mContext)
                                    .load(result)
                                    .ignoreBy(100)
                                    .setTargetDir("")
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            uploadPhoto(entry, file.getPath());
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtil.showToast(mContext, "图片压缩出错");
                                        }
                                    }).launch();

                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String s) {
                        }
                    })
                    .start();
        }
    }


    /**
     * Hashes the file, then asks the server about that hash together with employeeId and
     * companyId. The response either ends the flow with events or starts the OSS upload.
     */
    public void uploadPhoto(final String entry, final String path) {
        try {
            // Md5Util.getMD5 returns an empty string when the file cannot be read. If this call
            // throws, md5UrlCode keeps whatever it held before.
            md5UrlCode=Md5Util.getMD5(path);
        } catch (NoSuchAlgorithmException e) {
            EagleEyes.emitDownloadException(e);
            e.printStackTrace();
        }
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getOcrDistinct(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<WechatInvoiceEntity>() {
            @Override
            public void onNext(WechatInvoiceEntity entity) {
                // A true check result means no upload is done. For "claim", ids are posted only
                // when the list is non-empty; any other entry gets an OcrEvent.
                if (entity.isCheckResult()) {
                    if ("claim".equals(entry)) {
                        if(entity!=null&&entity.getIds()!=null&&entity.getIds().size()>0) {
                            EventBus.getDefault().post(new InvoiceAddEvent("add",entity.getIds()));
                        }
                    } else {
                        EventBus.getDefault().post(new OcrEvent(entry));
                    }
                    // A tip dialog is posted only for a non-empty message.
                    if(!TextUtils.isEmpty(entity.getMsg())) {
                        EventBus.getDefault().post(new TipDialogEvent(entity.getMsg()));
                    }
                }else {
                    // A dialog event is posted first, then the same file is uploaded to OSS, which
                    // leads to initRequestOcr.
                    EventBus.getDefault().post(new ShowDialogEvent());
                    initUploadPhoto(entry,path);
                }
            }

        },mContext),md5UrlCode,employeeId,companyId);
    }
    //提交已上传图片的地址进行OCR识别
    private void initRequestOcr(final String entry) {

        // Builds the JSON body from the cached ids, the hash from uploadPhoto and the URL from the
        // OSS callback.
        final OcrRequestBody ocrRequestBody = new OcrRequestBody();
        ocrRequestBody.setCoOrgId(companyId);
        ocrRequestBody.setEmployeeId(employeeId);
        List<String> list =new ArrayList<String>();
        list.clear();
        list.add(imageUrl);
        // image_url is sent as JSON text of a one-element array, not as a plain string.
        ocrRequestBody.setImage_url(new Gson().toJson(list));
        ocrRequestBody.setMd5_value(md5UrlCode);
        if (multipleData != null && multipleData.getData() != null && multipleData.getData().getIdentify_results() != null) {
            ocrRequestBody.setIdentify_results(multipleData.getData().getIdentify_results());
        }
        String jsonStr= new Gson().toJson(ocrRequestBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonStr);
        Log.e("ocr",new Gson().toJson(body));
    ClaimDataHttpRequest.getInstance(MyApp.getApp()).postOcrInvoice(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<WechatInvoiceEntity>() {
        @Override
        public void onNext(WechatInvoiceEntity entity) {
            // Unlike uploadPhoto, OcrEvent is posted here for every entry, "claim" included. Ids
            // are added only when present.
            if ("claim".equals(entry)) {
                if(entity!=null&&entity.getIds()!=null&&entity.getIds().size()>0){
                    EventBus.getDefault().post(new InvoiceAddEvent("add",entity.getIds()));
                }
            }
            EventBus.getDefault().post(new OcrEvent(entry));
            if(!TextUtils.isEmpty(entity.getMsg())) {
                if(!TextUtils.isEmpty(entity.getMsg())){
                    EventBus.getDefault().post(new TipDialogEvent(entity.getMsg()));
                }
            }

        }
    },mContext),body);
    }
    //上传图片到OSS
    public void initUploadPhoto(final String entry,String photoPath) {

        // With a null path or Activity, nothing is uploaded and no events follow.
        if (photoPath != null && mContext != null) {
            List<String> list=new ArrayList<>();
            list.clear();
            list.add(photoPath);
            // The callback replaces any earlier one on the shared ossService, so the last caller's
            // entry is used.
            ossService.setSuccessCallback(new OssFilesService.SuccessCallback() {
                @Override
                public void onSuccess(List<OssEntity> list) {
                    // Counts results not marked successful; a null list counts as zero failures.
                    int ossFailedNumber = 0;
                    if(list!=null){
                        for (OssEntity ossEntity : list) {
                            if (!ossEntity.isSuccessed()) {
                                ossFailedNumber++;
                            }
                        }
                    }
                    if (ossFailedNumber != 0) {
                        // The localized text has "{number}" replaced by the count, e.g. 2 failed
                        // files gives "2" in its place.
                        ToastUtil.showToast(mContext,SAKIUtils.getLocalLanguage("KNYA18").replace("{number}",String.valueOf(ossFailedNumber)));
                    } else {
                        // Only the first result's URL is used. OCR is requested only when that URL
                        // is non-null.
                        imageUrl = list.get(0).getUrl();
                        if(imageUrl!=null){
                            initRequestOcr(entry);
                        }
                    }
                }
            });
            // started once the callback is set: the upload answers on the store's thread, maybe before the next line
            ossService.ossUpload(list);
        }

    }

}
