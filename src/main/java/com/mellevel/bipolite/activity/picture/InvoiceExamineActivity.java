/*
 * Shows a swipeable set of invoice images with the server's verification results for the starting
 * image, and lets the user save an image or ask for a new authenticity check on it. onCreate binds
 * views and calls initView, which reads the image URL list and start index from the intent, sets
 * up the pager and the result list, then has initHttpRequest fetch results for that image's URL
 * without its query string. A long press on a page opens a bottom sheet; its check option first
 * asks the server for the service status, which leads to a promotional page, a quota notice, or a
 * confirm dialog that runs showLoadingFraudDetection and then initPostValition. The fields url,
 * imageView, codeList and loadingDialog carry state between these callbacks, so the long press
 * must set url and imageView before the sheet's actions run.
 */
package com.mellevel.bipolite.activity.picture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.PublicityPageActivity;
import com.mellevel.bipolite.adapter.invoice.ExamineCodeAdapter;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.entity.invoice.InvoiceCheckRequestBody;
import com.mellevel.bipolite.entity.invoice.InvoiceCodeEntity;
import com.mellevel.bipolite.entity.invoice.InvoiceResultEntity;
import com.mellevel.bipolite.event.claim.CheckResultEvent;
import com.mellevel.bipolite.helper.ViewPagerFixed;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.ImageUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialog.LoadingWithTextDialog;
import com.mellevel.bipolite.widget.dialogfragment.BottomDialog;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Expects the intent extras to hold a serializable list of URL strings under "list", and
 * optionally an int "position" and a string "type"; initView cannot finish without "list".
 */
public class InvoiceExamineActivity extends BaseActivity {

    /**
     * Doubles as an expand toggle: onViewClicked compares its current text with the localized
     * collapsed label to decide whether to show or hide the result list.
     */
    @BindView(R.id.examine_tv_expand)
    TextView examineTvExpand;

    @BindView(R.id.examine_ll_bottom)
    LinearLayout examineLlBottom;
    @BindView(R.id.examine_tv_result)
    TextView examineTvResult;
    @BindView(R.id.examine_ll_result)
    LinearLayout examineLlResult;
    @BindView(R.id.examine_ll_detail)
    LinearLayout examineLlDetail;
    @BindView(R.id.viewpager)
    ViewPagerFixed mViewPager;
    @BindView(R.id.invoice_tv_number)
    TextView invoiceTvNumber;
    @BindView(R.id.invoice_tv_result)
    TextView invoiceTvResult;
    @BindView(com.mellevel.bipolite.online.R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Image URLs taken from the intent; it is also the pager's data, so its size is the page
     * count.
     */
    private ArrayList<String> list = new ArrayList<>();
    private MyPageAdapter adapter;
    /**
     * Index into list of the image shown first; stays 0 when the intent has no "position" extra.
     */
    private int position = 0;

    /**
     * Set by the adapter each time it builds a page and again on each long press, so it is the
     * view that the bottom sheet's save action captures.
     */
    private PhotoView imageView;
    private PageDataSubscriberOnNext<InvoiceResultEntity> subscriber;
    private ExamineCodeAdapter mAdapter;
    /**
     * Last response to the initial results request, kept so later code can read the counts and
     * rows.
     */
    private InvoiceResultEntity resultData;
    /**
     * Non-null only while the loading dialog is up; dismissLoadingFraudDetection sets it back to
     * null so the next check builds a new one.
     */
    public LoadingWithTextDialog loadingDialog = null;
    String token = "";
    String appKey = "YOUR_APP_KEY";
    String appSecret = "YOUR_APP_SECRET";
    String employeeId;
    String companyId;
    String type;
    /**
     * Full URL of the selected image, query string included; initView sets it from list[position],
     * each long press resets it, and the check's success callback reads it.
     */
    String url;
    /**
     * Rows for the multi-invoice dialog, rebuilt by initPostValition before initMultiCodeDialog
     * reads them.
     */
    private List<InvoiceCodeEntity> codeList = new ArrayList<>();
    /**
     * The same instance is handed to mAdapter, so it has to be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<InvoiceCodeEntity> resultList = new ArrayList<>();
    String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_examine);
        ButterKnife.bind(this);
        initView();
        // Each page selection is posted on EventBus as a LargePictureEvent so other subscribers
        // can follow the pager; results are not fetched again here.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new LargePictureEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initView() {
        examineTvExpand.setText(SAKIUtils.getLocalLanguage("8QIIFI"));
        invoiceTvNumber.setText(SAKIUtils.getLocalLanguage("Y3YYW5"));
        invoiceTvResult.setText(SAKIUtils.getLocalLanguage("36AB0S"));

        // Storage permission is requested at start with empty callbacks; the save action later
        // checks hasPermissions itself and shows a toast when it is missing.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {

                })
                .onDenied(permissions -> {

                })
                .start();
        // Company and employee ids come from the cache and are sent with the status and check
        // requests.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        if (getIntent().hasExtra("position")) {
            position = getIntent().getExtras().getInt("position");
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getExtras().getString("type");
        }
        list.clear();
        // The cast assumes the extra is an ArrayList of strings.
        list.addAll((ArrayList<String>) getIntent().getExtras().getSerializable("list"));
        // position has to be within the list's bounds or get throws.
        url = list.get(position);
        examineLlDetail.setEnabled(false);
        adapter = new MyPageAdapter(this);
        mViewPager.setAdapter(adapter);
        // Called after setAdapter so the pager opens on the chosen image rather than the first.
        mViewPager.setCurrentItem(position);
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        mAdapter = new ExamineCodeAdapter(resultList);
        recyclerview.setAdapter(mAdapter);

        // Runs last because it reads url, which is set above.
        initHttpRequest();

    }

    private void initHttpRequest() {

        // On each response the summary is rebuilt from localized templates whose placeholders get
        // coloured counts; for example a successNum of 3 replaces "{successNum}" with a green font
        // tag around 3, and Html.fromHtml renders the tags.
        subscriber = new PageDataSubscriberOnNext<InvoiceResultEntity>() {
            @Override
            public void onNext(InvoiceResultEntity invoiceResultEntityThreePage) {
                resultData = invoiceResultEntityThreePage;

                Log.e("result", new Gson().toJson(resultData));
                // Cleared first so rows from an earlier response do not remain.
                resultList.clear();
                if (resultData != null) {
                    String str1 = SAKIUtils.getLocalLanguage("MJRX9J");
                    str1 = str1.replace("{successNum}", "<font color='#71BA21' size='14'>" + resultData.getSuccessNum() + "</font>");
                    String str2 = SAKIUtils.getLocalLanguage("HJS7C9");
                    str2 = str2.replace("{failNum}", "<font color='#E25C4D'>" + resultData.getFailedNum() + "</font>");
                    String str3 = SAKIUtils.getLocalLanguage("F675N6");
                    str3 = str3.replace("{unsupportNum}", "<font color='#4C4C4C'>" + resultData.getUnsupportNum() + "</font>");
                    examineTvResult.setText(Html.fromHtml(str1 + "  " + str2 + "  " + str3));

                    if (resultData.getResultList() != null) {
                        resultList.addAll(resultData.getResultList());
                    }
                    // Zero rows hide both areas, one row is shown directly with no expander, and
                    // two or more show the expander with the list collapsed.
                    if (resultList.size() == 0) {
                        examineLlDetail.setVisibility(View.GONE);
                        examineLlResult.setVisibility(View.GONE);

                    } else if (resultList.size() == 1) {
                        examineLlDetail.setVisibility(View.GONE);
                        examineLlResult.setVisibility(View.VISIBLE);

                    } else {
                        examineLlDetail.setVisibility(View.VISIBLE);
                        examineLlResult.setVisibility(View.GONE);
                        // Resets the toggle text to the collapsed label so it matches the hidden
                        // list.
                        examineTvExpand.setText(SAKIUtils.getLocalLanguage("8QIIFI"));

                    }

                    mAdapter.notifyDataSetChanged();

                }
            }
        };
        // Drops everything from the last "?" on, so "a/b.jpg?x=1" becomes "a/b.jpg"; the URL must
        // contain a "?" or substring receives -1 and throws.
        String baseUrl = url.substring(0, url.lastIndexOf("?"));

        Log.e("eee", position + "---" + new Gson().toJson(list) + "---" + baseUrl);

        // The ProgressSubscriber wraps the callback with this activity as its context.
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getInvoiceResult(new ProgressSubscriber<>(subscriber, this), baseUrl);

    }

    /**
     * The back key finishes the activity; false is returned for every key, so the event is never
     * reported as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
     * Switches between the expanded and collapsed states and sets the label and the result list's
     * visibility together.
     */
    @OnClick({R.id.examine_tv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.examine_tv_expand:
                if (examineTvExpand.getText().toString().equals(SAKIUtils.getLocalLanguage("8QIIFI"))) {
                    examineTvExpand.setText(SAKIUtils.getLocalLanguage("JA1BQL"));
                    examineLlResult.setVisibility(View.VISIBLE);
                } else {
                    examineTvExpand.setText(SAKIUtils.getLocalLanguage("8QIIFI"));
                    examineLlResult.setVisibility(View.GONE);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies imageView into target at call time, so saving draws the page that was long-pressed
     * even if the field changes later. The verify option appears only when type is "invoice".
     */
    private void initBottomDialog(final String url) {
        final PhotoView target = imageView;
        View view = View.inflate(InvoiceExamineActivity.this, R.layout.dialog_notice_preview, null);
        BottomDialog dialog = new BottomDialog(InvoiceExamineActivity.this, view, true, true);
        dialog.show();
        TextView cancelTv = dialog.findViewById(R.id.dialog_notice_tv_cancel);
        TextView saveTv = dialog.findViewById(R.id.dialog_notice_tv_save);
        TextView indentyTv = dialog.findViewById(R.id.dialog_notice_tv_indenty);

        cancelTv.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        saveTv.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        indentyTv.setText(SAKIUtils.getLocalLanguage("IWAQ1B"));
        if ("invoice".equals(type)) {
            indentyTv.setVisibility(View.VISIBLE);
        } else {
            indentyTv.setVisibility(View.GONE);
        }

        cancelTv.setOnClickListener(v -> dialog.dismiss());
        saveTv.setOnClickListener(v -> {
            dialog.dismiss();
            // Saves the view's current rendering, including zoom and the white fill, not the
            // original file.
            if (AndPermission.hasPermissions(InvoiceExamineActivity.this, Permission.Group.STORAGE)) {
                Bitmap bitmap = loadBitmapFromView(target);
                ImageUtils.saveImageToGallery(InvoiceExamineActivity.this, bitmap);
                ToastUtil.showToast(InvoiceExamineActivity.this, SAKIUtils.getLocalLanguage("807GQQ"));
            } else {
                ToastUtil.showToast(InvoiceExamineActivity.this, SAKIUtils.getLocalLanguage("OPCOS7"));
            }

        });

        indentyTv.setOnClickListener(v -> {
            dialog.dismiss();
            // Same query-string stripping as initHttpRequest, with the same need for a "?".
            String mUrl = url.substring(0, url.lastIndexOf("?"));
            // Asks for the status of the verification service: "UNOPENED_SERVICES" opens the
            // promotional page, "QUOTA_ZERO" shows the quota notice, and any other value goes on
            // to the confirm dialog.
            ClaimDataHttpRequest.getInstance(MyApp.getApp()).getOcrStatus(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<String>() {
                @Override
                public void onNext(String s) {
                    status = s;
                    if ("UNOPENED_SERVICES".equals(status)) {
                        initPublicityPage();
                    } else if ("QUOTA_ZERO".equals(status)) {
                        initDialogTip();
                    } else {
                        initDialog(mUrl);
                    }

                }
            }, InvoiceExamineActivity.this), companyId, employeeId, "INVOICE_VERIFY");

        });


    }

    /**
     * Stops with a toast when offline; otherwise starts PublicityPageActivity with type
     * "INVOICE_VERIFY".
     */
    private void initPublicityPage() {
        if (!MyApp.getApp().getNetworkStatus()) {
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("type", "INVOICE_VERIFY");
        intent.putExtras(bundle);
        intent.setClass(this, PublicityPageActivity.class);
        startActivity(intent);

    }

    /**
     * Reuses a two-button layout as a one-button notice by hiding the cancel button and divider;
     * views are null-checked because the layout is shared.
     */
    private void initDialogTip() {
        CustomDialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        // Shown only while the activity is not finishing, since the status reply arrives
        // asynchronously.
        if (!isFinishing()) {
            dialog.show();
        }
        TextView textView = dialog.findViewById(R.id.dialog_tv_tips);
        textView.setText(SAKIUtils.getLocalLanguage("CAQN2W"));
        TextView cancelTv = dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView confirmTv = dialog.findViewById(R.id.dialog_delete_group_confirm);

        View mView = dialog.findViewById(R.id.dialog_line);
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
        if (cancelTv != null) {
            cancelTv.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
            cancelTv.setVisibility(View.GONE);
        }
        if (confirmTv != null) {
            confirmTv.setText(SAKIUtils.getLocalLanguage("D691JW"));
            confirmTv.setOnClickListener(v -> {
                dialog.dismiss();

            });
        }
    }

    /**
     * Lists codeList, which must already be filled; a new adapter is built for each dialog.
     */
    private void initMultiCodeDialog() {
        CustomDialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_examine_tip);
        dialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            dialog.show();
        }

        RecyclerView recyclerView = dialog.findViewById(com.mellevel.bipolite.online.R.id.recyclerview);
        TextView textView = dialog.findViewById(R.id.examine_tv_confirm);
        TextView codeTvNumber = dialog.findViewById(R.id.dialog_tv_number);
        TextView codeTvResult = dialog.findViewById(R.id.dialog_tv_result);
        if (codeTvNumber != null) {
            codeTvNumber.setText(SAKIUtils.getLocalLanguage("Y3YYW5"));
        }
        if (codeTvResult != null) {
            codeTvResult.setText(SAKIUtils.getLocalLanguage("36AB0S"));
        }
        if (textView != null) {
            textView.setText(SAKIUtils.getLocalLanguage("D691JW"));
            textView.setOnClickListener(v -> {
                dialog.dismiss();

            });
        }
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new ExamineCodeAdapter(codeList));

    }

    /**
     * Maps a check result code to a message: "10000" gets a green suffix, "10001" and "10002" a
     * red one, and "10003" to "10006" plain texts; any other code leaves the layout's own text.
     * The parameter shadows the type field.
     */
    private void initCodeTipDialog(String type) {
        CustomDialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_tip_indenfy_result);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView textView = dialog.findViewById(R.id.dialog_tv_tips);
        if ("10000".equals(type)) {
            textView.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("ADY3XO")+"<font color='#71BA21'>"+SAKIUtils.getLocalLanguage("PE9OJI")+"</font>"));
        } else if ("10001".equals(type) || "10002".equals(type)) {
            textView.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("ADY3XO")+"<font color='#E25C4D'>"+SAKIUtils.getLocalLanguage("7P2Q01")+"</font>"));
        } else if ("10003".equals(type)) {
            textView.setText(SAKIUtils.getLocalLanguage("ZL3EDJ"));

        } else if ("10004".equals(type)) {
            textView.setText(SAKIUtils.getLocalLanguage("MH11GU"));

        } else if ("10005".equals(type)) {
            textView.setText(SAKIUtils.getLocalLanguage("QJK5MC"));

        } else if ("10006".equals(type)) {
            textView.setText(SAKIUtils.getLocalLanguage("TCOV9H"));
        }
        TextView confirmTv = dialog.findViewById(R.id.dialog_delete_group_confirm);
        confirmTv.setText(SAKIUtils.getLocalLanguage("D691JW"));
        confirmTv.setOnClickListener(v -> {
            dialog.dismiss();

        });
    }

    /**
     * Final confirmation before the check; the url it receives has already had its query string
     * removed.
     */
    private void initDialog(String url) {
        CustomDialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_tip_confirm_indenfy_result);
        dialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            dialog.show();
        }
        TextView confirmTv = dialog.findViewById(R.id.dialog_delete_group_confirm);
        TextView cancelTv = dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView titleTv = dialog.findViewById(R.id.dialog_tv_title);
        TextView textView = dialog.findViewById(R.id.dialog_tv_tips);

        if (titleTv != null) {
            titleTv.setText(SAKIUtils.getLocalLanguage("2ZR55X"));
        }
        if (textView != null) {
            textView.setText(SAKIUtils.getLocalLanguage("XIN16T"));
        }

        if (confirmTv != null) {
            confirmTv.setText(SAKIUtils.getLocalLanguage("D691JW"));
            confirmTv.setOnClickListener(v -> {
                dialog.dismiss();
                // Dismisses first so the confirm dialog and loading dialog do not stack.
                showLoadingFraudDetection(url);


            });
        }
        if (cancelTv != null) {
            cancelTv.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
            cancelTv.setOnClickListener(v -> dialog.dismiss());
        }
    }


    /**
     * Posts the company id, employee id and image URL as JSON to start a check; on success it
     * closes the loading dialog and fetches results again to show the verdict, and on error it
     * only closes the loading dialog.
     */
    private void initPostValition(String url) {
        InvoiceCheckRequestBody requestBody = new InvoiceCheckRequestBody();
        requestBody.setCoOrgId(companyId);
        requestBody.setEmployeeId(employeeId);
        requestBody.setImage_url(url);
        // Gson serializes the request body's fields into the JSON sent as the body.
        String json = new Gson().toJson(requestBody);
        RequestBody requestBodys = RequestBody.create(MediaType.parse("application/json"), json);
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).postCheck(new ServiceProgressSubscriber<>(new PageDataSubscriberImp() {
            @Override
            public void onNext(Object o) {
                dismissLoadingFraudDetection();
                // the activity's current image url, not the stripped path passed in
                String mUrl = InvoiceExamineActivity.this.url.substring(0, InvoiceExamineActivity.this.url.lastIndexOf("?"));
                Log.e("eee", position + "---" + new Gson().toJson(list) + "---" + mUrl);
                // Cleared before the request so the multi dialog shows only this response's rows.
                codeList.clear();
                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getInvoiceResult(new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<InvoiceResultEntity>() {
                    @Override
                    public void onNext(InvoiceResultEntity resultEntity) {


                        // Exactly one row shows its code in the tip dialog and posts it; any other
                        // size, an empty list included, goes to the multi dialog and posts
                        // "MULTI".
                        if (resultEntity.getResultList() != null) {
                            if (resultEntity.getResultList().size() == 1) {
                                initCodeTipDialog(resultEntity.getResultList().get(0).getCheckResultCode());
                                // Lets other screens mark this image, keyed by its stripped URL,
                                // with the check result.
                                EventBus.getDefault().post(new CheckResultEvent("invoice", mUrl, resultEntity.getResultList().get(0).getCheckResultCode()));

                            } else {
                                for (int i = 0; i < resultEntity.getResultList().size(); i++) {
                                    // Copies only the result code and invoice number, the two
                                    // fields the code adapter is given here.
                                    InvoiceCodeEntity codeEntity = new InvoiceCodeEntity();
                                    codeEntity.setCheckResultCode(resultEntity.getResultList().get(i).getCheckResultCode());
                                    codeEntity.setInvoiceNumber(resultEntity.getResultList().get(i).getInvoiceNumber());
                                    codeList.add(codeEntity);

                                }
                                initMultiCodeDialog();
                                EventBus.getDefault().post(new CheckResultEvent("invoice", mUrl, "MULTI"));
                            }

                        }
                    }

                }, InvoiceExamineActivity.this), mUrl);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingFraudDetection();
            }
        }, this), requestBodys);
    }

    /**
     * Draws the view into a bitmap the size of its current bounds on a white background; a view
     * not yet measured has zero size, which createBitmap rejects.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        // Keeps the view in its current place; draw works in the view's own coordinates.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return bmp;
    }

    /**
     * One PhotoView per URL in list, and the view itself serves as the page key, which is why
     * isViewFromObject compares identity.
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

            return view == object;

        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Every page build overwrites imageView, so without a long press it refers to the most
            // recently built page, not necessarily the visible one.
            imageView = new PhotoView(container.getContext());
            // Glide loads the URL into the view with animation disabled; the overrides only pass
            // through to the base target.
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
            container.addView(imageView);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Updates the shared url and imageView before opening the sheet, because both
                    // its save and check actions read them.
                    url = list.get(position);
                    imageView = (PhotoView) v;
                    initBottomDialog(list.get(position));
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A single tap on any page closes the screen.
                    InvoiceExamineActivity.this.finish();
                }
            });

            return imageView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes the same view that instantiateItem added, which works because that view is
            // also the returned key.
            container.removeView((View) object);

        }

    }


    /**
     * Builds and shows the loading dialog only if none exists, then always starts the check, so a
     * repeated call does not stack dialogs.
     */
    public void showLoadingFraudDetection(String url) {
        if (loadingDialog == null) {
            //点击空白处无法消除弹框
            loadingDialog = new LoadingWithTextDialog.Builder(InvoiceExamineActivity.this)
                    .setCancelOutside(false)
                    .setCancelable(false)
                    .create();
            loadingDialog.show();
            initPostValition(url);
        } else {
            initPostValition(url);
        }
    }

    /**
     * Clearing the field lets showLoadingFraudDetection create a new dialog for the next check.
     */
    public void dismissLoadingFraudDetection() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
