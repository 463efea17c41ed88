/*
 * Shows a swipeable full-screen gallery of picture URLs passed in the launching Intent, and offers
 * a long-press menu to save the pressed picture to the gallery or, when the type extra is
 * "invoice", to check it as an invoice. onCreate reads the list, start page and type, and a page
 * listener keeps the url and mFileName fields matched to the selected page. The identify path
 * first asks the server for the OCR service status, then either opens a promotion page, shows a
 * quota tip, or makes sure the picture exists under the external download folder, downloading it
 * through Aria if needed. After the user confirms, the file is encoded and posted to the
 * validation service, and the returned code picks the result message. For codes 10000, 10001 and
 * 10002, confirming that message reports the attachment URL through postCheckResult, and success
 * closes the screen.
 */
package com.mellevel.bipolite.activity.picture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.PublicityPageActivity;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.entity.MultipleInfoEntity;
import com.mellevel.bipolite.entity.invoice.CheckResultRequestBody;
import com.mellevel.bipolite.entity.invoice.PiaoRequestBody;
import com.mellevel.bipolite.helper.ViewPagerFixed;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.http.service.InvoiceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.EncryptUtils;
import com.mellevel.bipolite.utils.FileUtils;
import com.mellevel.bipolite.utils.ImageUtils;
import com.mellevel.bipolite.utils.Md5Util;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.BottomDialog;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Launch with a Serializable ArrayList<String> under "list", which is required because getExtras()
 * is used without a check, plus an optional int "position" and String "type".
 */
public class PicturePreviewActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPagerFixed mViewPager;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * URLs backing the pager; filled once in onCreate and indexed by both the adapter and the page
     * listener.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Start page from the Intent; it must be a valid index into list, since onCreate calls
     * list.get(position) directly.
     */
    private int position = 0;
    private MyPageAdapter adapter;
    /**
     * Only the value "invoice" makes the identify option visible in the bottom dialog.
     */
    String type;
    /**
     * URL of the selected page, set in onCreate and on each page change; initRequest strips its
     * query part in place before sending it.
     */
    String url;
    /**
     * Holds the PhotoView most recently built by instantiateItem or long-pressed; the pager may
     * build a page next to the visible one. Save draws whatever this holds.
     */
    private PhotoView imageView;
    /**
     * File name used by getLocalFile; onCreate and onPageSelected take it from the raw URL
     * including any query, while the identify tap recomputes it without the query.
     */
    private String mFileName;
    String employeeId;
    String companyId;
    /**
     * Last service status string returned by getOcrStatus.
     */
    String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_view_page);
        ButterKnife.bind(this);
        // Registers this activity with Aria so that taskComplete, marked with
        // @Download.onTaskComplete, receives finished downloads.
        Aria.download(this).register();
        // Both IDs are read from the cache here and passed to getOcrStatus on the identify path.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");

        // Requests storage access up front; both callbacks are empty, so the save action checks
        // the permission again when tapped.
        AndPermission.with(PicturePreviewActivity.this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {

                })
                .onDenied(permissions -> {

                }).start();


        if (getIntent().hasExtra("position")) {
            position = getIntent().getExtras().getInt("position");
        }

        if (getIntent().hasExtra("type")) {
            type = getIntent().getExtras().getString("type");
        }

        list.clear();
        // The cast assumes the caller put an ArrayList<String> under "list".
        list.addAll((ArrayList<String>) getIntent().getExtras().getSerializable("list"));
        adapter = new MyPageAdapter(this);
        mViewPager.setAdapter(adapter);
        // The page listener is added only further down, so it never hears of this first selection;
        // that is why url and mFileName are set directly below.
        mViewPager.setCurrentItem(position);
        mViewPager.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


        url = list.get(position);
        Log.e("eee", position + "---" + new Gson().toJson(list) + "---" + url);
        // Example: for a URL ending in /img/a.jpg the file name becomes a.jpg; a query string, if
        // present, stays attached at this point.
        mFileName = url.substring(url.lastIndexOf("/") + 1);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posts the new index on the default EventBus for any subscriber of
                // LargePictureEvent.
                EventBus.getDefault().post(new LargePictureEvent(position));
                url = list.get(position);
                mFileName = url.substring(url.lastIndexOf("/") + 1);
                Log.e("eee", position + "---" + new Gson().toJson(list) + "---" + url);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity; false is returned for every key without calling the
        // superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Builds one view per URL on demand and keeps no cache; each page it builds overwrites the
     * activity's imageView field.
     */
    private class MyPageAdapter extends PagerAdapter {
        private Context context;

        public MyPageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are matched by the view itself, since instantiateItem returns the same view it
            // adds.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            imageView = new PhotoView(container.getContext());


            // Glide loads the URL into the PhotoView with no animation; both overrides only call
            // through to the default target.
            Glide.with(context).load(list.get(position)).dontAnimate().into(new GlideDrawableImageViewTarget(imageView) {
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                }

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    super.onResourceReady(resource, animation);
                }
            });

            // The page is added to the container before it is returned, as PagerAdapter expects.
            container.addView(imageView);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Points imageView at the pressed page so Save draws that page rather than the
                    // last one the pager built.
                    imageView = (PhotoView) v;
                    initBottomDialog(list.get(position));
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }


    }


    /**
     * url is the pressed page's URL, used by the identify branch for the download and file name;
     * the save branch draws imageView instead.
     */
    private void initBottomDialog(String url) {
        View dialogLayout = View.inflate(this, R.layout.dialog_notice_preview, null);
        final BottomDialog dialog = new BottomDialog(this, dialogLayout, true, true);
        dialog.show();
        TextView tvCancle = (TextView) dialog.findViewById(R.id.dialog_notice_tv_cancel);
        TextView tvSave = (TextView) dialog.findViewById(R.id.dialog_notice_tv_save);
        TextView tvIndenty = (TextView) dialog.findViewById(R.id.dialog_notice_tv_indenty);
        tvCancle.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        tvSave.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        tvIndenty.setText(SAKIUtils.getLocalLanguage("IWAQ1B"));
        if ("invoice".equals(type)) {
            tvIndenty.setVisibility(View.VISIBLE);
        } else {
            tvIndenty.setVisibility(View.GONE);
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Checked at tap time because the request made in onCreate may have been denied.
                if (AndPermission.hasPermissions(PicturePreviewActivity.this, Permission.Group.STORAGE)) {
                    // Saves what the view currently shows, at its on-screen size, rather than the
                    // source file.
                    Bitmap bitmap = loadBitmapFromView(imageView);
                    ImageUtils.saveImageToGallery(PicturePreviewActivity.this, bitmap);
                    ToastUtil.showToast(PicturePreviewActivity.this, SAKIUtils.getLocalLanguage("807GQQ"));
                } else {
                    ToastUtil.showToast(PicturePreviewActivity.this, SAKIUtils.getLocalLanguage("OPCOS7"));
                }
            }
        });


        tvIndenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Strip the query string, if any, before taking the file name
                String substring = url.contains("?") ? url.substring(0, url.lastIndexOf("?")) : url;

                mFileName = substring.substring(substring.lastIndexOf("/") + 1);
                // The returned status decides the path: UNOPENED_SERVICES opens the promotion
                // page, QUOTA_ZERO shows the tip dialog, and any other value goes on to the check.
                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getOcrStatus(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<String>() {

                    @Override
                    public void onNext(String s) {
                        status = s;
                        if ("UNOPENED_SERVICES".equals(status)) {
                            initPublicityPage();
                        } else if ("QUOTA_ZERO".equals(status)) {
                            initDialogTip();
                        } else {
                            // A copy saved earlier skips the download; otherwise the finished
                            // download is picked up in taskComplete, which opens the same dialog.
                            if (FileUtils.isFileExists(getLocalFile())) {
                                initDialog(getLocalFile().getPath());
                            } else {
                                Aria.download(PicturePreviewActivity.this)
                                        .load(url)
                                        .setFilePath(getLocalFile().getPath())
                                        .ignoreFilePathOccupy()
                                        .resetState()
                                        .create();
                            }
                        }

                    }

                }, PicturePreviewActivity.this), companyId, employeeId, "INVOICE_VERIFY");

            }
        });

    }


    //定义的本地文件
    private File getLocalFile() {
        // Example: mFileName a.jpg gives the external storage root plus /download/a.jpg, so
        // mFileName must be set before this is called.
        String path = Environment.getExternalStorageDirectory() + File.separator + "download";

        return new File(path, mFileName);
    }

    /**
     * The identify tap's download (the picture was not cached yet) goes on to the check once done.
     */
    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        // Only a finished task whose path equals the current local file goes on; other downloads
        // reported to this activity are ignored.
        if (getLocalFile().getPath().equals(task.getFilePath())) {
            initDialog(task.getFilePath());
        }
    }

    /**
     * 开通发票验证服务推广页
     */
    private void initPublicityPage() {
        // Opens the page only when the app reports the network as available, passing type
        // INVOICE_VERIFY in the extras.
        if (MyApp.getApp().getNetworkStatus()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("type", "INVOICE_VERIFY");
            intent.putExtras(bundle);
            intent.setClass(this, PublicityPageActivity.class);
            startActivity(intent);
        } else {
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
        }
    }

    private void initDialogTip() {
        CustomDialog dlgMsg = new CustomDialog(PicturePreviewActivity.this, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dlgMsg.setCanceledOnTouchOutside(false);

        // show is skipped while the activity is finishing, but the views are still looked up and
        // set up afterwards.
        if (!this.isFinishing()) {
            dlgMsg.show();
        }
        TextView tvTips = (TextView) dlgMsg.findViewById(R.id.dialog_tv_tips);
        tvTips.setText(SAKIUtils.getLocalLanguage("CAQN2W"));
        TextView cancel = (TextView) dlgMsg.findViewById(R.id.dialog_delete_group_cancel);
        TextView confirm = (TextView) dlgMsg.findViewById(R.id.dialog_delete_group_confirm);
        if (cancel != null) {
            cancel.setVisibility(View.GONE);
        }
        if (confirm != null) {
            confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlgMsg.dismiss();
                }
            });
        }
    }


    /**
     * Encodes the local file through Md5Util.imgToBase64 and signs the request with a token made
     * from the app key, the timestamp and the app secret joined by "+"; if hashing throws, the
     * token stays empty.
     */
    private void initPostValition(String url) {
        Log.e("url", url);
        String encrypted = Md5Util.imgToBase64(url);
        // Seconds, not milliseconds: 5999 ms gives 5. The same value goes into both the token and
        // the body, so the two agree.
        long timestamp = System.currentTimeMillis() / 1000;
        String md5 = "";
        try {
            md5 = EncryptUtils.md5Encode("YOUR_APP_KEY" + "+" + timestamp + "+" + "YOUR_APP_SECRET");
        } catch (Exception e) {
            e.printStackTrace();
        }

        PiaoRequestBody piaoRequestBody = new PiaoRequestBody();
        piaoRequestBody.setApp_key("YOUR_APP_KEY");
        piaoRequestBody.setTimestamp(timestamp);
        piaoRequestBody.setToken(md5);
        piaoRequestBody.setImage_data(encrypted);

        // The body is the PiaoRequestBody serialized by Gson and sent as application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(piaoRequestBody));

        InvoiceDataHttpRequest.getInstance(MyApp.getApp()).postValidation(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<MultipleInfoEntity>() {
            @Override
            public void onNext(MultipleInfoEntity entity) {
                Log.e("info", new Gson().toJson(entity));
                dismissLoading();
                // Reads the validation code of the first identify result; initTipDialog maps it to
                // a message.
                String code = entity.getData().getIdentify_results().get(0).getValidation().getCode();
                initTipDialog(code);
            }
        }, this), body);
    }

    /**
     * Confirm shows the loading indicator and submits path; cancel only closes the dialog.
     */
    private void initDialog(String path) {
        CustomDialog customDialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_tip_confirm_indenfy_result);
        customDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            customDialog.show();
        }
        TextView confirm = (TextView) customDialog.findViewById(R.id.dialog_delete_group_confirm);
        TextView cancel = (TextView) customDialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView tvTitle = (TextView) customDialog.findViewById(R.id.dialog_tv_title);
        TextView tvTip = (TextView) customDialog.findViewById(R.id.dialog_tv_tips);
        if (tvTitle != null) {
            tvTitle.setText(SAKIUtils.getLocalLanguage("2ZR55X"));
        }

        if (tvTip != null) {
            tvTip.setText(SAKIUtils.getLocalLanguage("XIN16T"));
        }
        if (confirm != null) {
            confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    showLoading();
                    initPostValition(path);
                }
            });
        }

        if (cancel != null) {
            cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });
        }

    }

    /**
     * 识别结果提示
     */
    private void initTipDialog(String code) {
        CustomDialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_tip_indenfy_result);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        TextView tvTips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        // Code 10000, codes 10001 or 10002, and each of 10003 to 10006 pick a localized message;
        // any other code leaves the tips text as the layout has it.
        if ("10000".equals(code)) {
            tvTips.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("ADY3XO") + "<font color=\'#71BA21\'>" + SAKIUtils.getLocalLanguage("PE9OJI") + "</font>"));
        } else if ("10001".equals(code) || "10002".equals(code)) {
            tvTips.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("ADY3XO") + "<font color=\'#E25C4D\'>" + SAKIUtils.getLocalLanguage("7P2Q01") + "</font>"));
        } else if ("10003".equals(code)) {
            tvTips.setText(SAKIUtils.getLocalLanguage("ZL3EDJ"));
        } else if ("10004".equals(code)) {
            tvTips.setText(SAKIUtils.getLocalLanguage("MH11GU"));
        } else if ("10005".equals(code)) {
            tvTips.setText(SAKIUtils.getLocalLanguage("QJK5MC"));
        } else if ("10006".equals(code)) {
            tvTips.setText(SAKIUtils.getLocalLanguage("TCOV9H"));
        }

        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only codes 10000, 10001 and 10002 are reported back; any other code just closes
                // the dialog.
                if ("10000".equals(code)) {
                    //上传验证结果
                    initRequest(code);
                } else if ("10001".equals(code) || "10002".equals(code)) {
                    //上传验证结果
                    initRequest(code);
                }
            }
        });

    }

    private void initRequest(String code) {
        CheckResultRequestBody body = new CheckResultRequestBody();
        // Example: a/b.jpg?x=1 becomes a/b.jpg, and the url field itself keeps the shortened
        // value.
        if (url.contains("?")) {
            url = url.substring(0, url.lastIndexOf("?"));
        }
        body.setAttachment(url);
        String json = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).postCheckResult(new ServiceProgressSubscriber<Object>(new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {

                // A successful report closes the preview.
                finish();
            }
        }, this), requestBody);
    }

    /**
     * Draws the view onto a white ARGB_8888 bitmap of its current width and height; the view must
     * already be laid out, since createBitmap needs both sizes above zero.
     */
    private Bitmap loadBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        // Keeps the view in its current place; draw works in the view's own coordinates.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(c);
        return bmp;
    }
}
