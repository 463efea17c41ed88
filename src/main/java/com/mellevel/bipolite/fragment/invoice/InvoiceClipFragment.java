/*
 * Shows the user's invoices as a paged list filtered as unused, all or used, and offers delete,
 * edit, batch claim by category and several ways to add invoices. onCreateView binds views,
 * registers on EventBus and builds the adapter and the upload services. initHttpRequest runs only
 * once the image upload service reports its init, and the claim employee it fetches decides
 * whether the first page loads or the no-group state shows. mCurrentCounter and TOTAL_COUNTER
 * carry the paging state, and every reload zeroes the counter so the response replaces rows
 * instead of appending. EventBus events from other screens trigger reloads, in-place edits,
 * removals and dialogs.
 */
package com.mellevel.bipolite.fragment.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.claim.InvoiceChooseActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.AddInvoiceActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.InvoiceClipActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.PublicityPageActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.adapter.claim.ClaimCategoryAdapter;
import com.mellevel.bipolite.adapter.invoice.InvoiceClipAdapter;
import com.mellevel.bipolite.entity.claim.ClaimCategory;
import com.mellevel.bipolite.entity.claim.ClaimEmployee;
import com.mellevel.bipolite.entity.claim.InvoiceIds;
import com.mellevel.bipolite.entity.invoice.InvoiceClipEntity;
import com.mellevel.bipolite.entity.invoice.InvoiceEntity;
import com.mellevel.bipolite.entity.invoice.WechatSignatureEntity;
import com.mellevel.bipolite.event.InvoiceAddEvent;
import com.mellevel.bipolite.event.NotifyLeaveEvent;
import com.mellevel.bipolite.event.claim.OcrEvent;
import com.mellevel.bipolite.event.claim.ShowDialogEvent;
import com.mellevel.bipolite.event.claim.TipDialogEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.WrapContentLinearLayoutManager;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.helper.oss.OssPdfFilesService;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.http.service.ClaimHttpRequest;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.InvoiceSeclectPdfUtils;
import com.mellevel.bipolite.utils.InvoiceSeclectPictureUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.utils.WechatInvoiceUtils;
import com.mellevel.bipolite.widget.dialog.LoadingDialog;
import com.mellevel.bipolite.widget.dialogfragment.BottomDialog;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.pop.PopupWindowList;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.home.OssCredentialEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceClipFragment extends BasicFragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Page size sent with every invoice-list request; offsets then advance by the rows actually
     * held, not by this value.
     */
    private static final int LIMIT = 10;
    /**
     * Request code checked by the first branch of onActivityResult; openFileSelector asks with
     * 10401, which the second branch handles.
     */
    private final int FILE_REQUEST_CODE = 100;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.invoice_tv_title)
    TextView invoiceTvTitle;
    @BindView(R.id.no_claim_group)
    ImageView noClaimGroup;
    @BindView(R.id.invoice_fl)
    FrameLayout invoiceFl;
    @BindView(R.id.rl_no_claim_group)
    RelativeLayout rlNoClaimGroup;
    @BindView(R.id.invoice_no_tips)
    TextView invoiceNoTips;
    @BindView(R.id.notice_tv_type)
    TextView noticeTvType;
    @BindView(R.id.invoice_rl_type)
    RelativeLayout invoiceRlType;
    @BindView(com.mellevel.bipolite.online.R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.invoice_rl_add)
    RelativeLayout invoiceRlAdd;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Host activity set in onCreate; every dialog, request and intent below uses it as its
     * context.
     */
    private InvoiceClipActivity mContext;
    /**
     * Current filter sent to the server, one of "UNUSED", "ALL" or "USED"; every full reload
     * resets it to "UNUSED".
     */
    private String type;
    private WechatSignatureEntity signatureData;
    private IWXAPI iwxapi;
    /**
     * File to import, taken from the arguments; the first successful employee lookup consumes it
     * and then nulls it, so it is imported only once.
     */
    private String path;
    /**
     * Origin of the screen; the value "external" makes back() restart the main screen instead of
     * only finishing.
     */
    private String source;
    /**
     * Last claim employee returned by the server, where null means the user has no claim group;
     * getClaimCategory reads its id.
     */
    private ClaimEmployee employeeData;
    private InvoiceClipEntity data;
    /**
     * Bottom dialog shown last (type, add or category); initShow dismisses whichever one this
     * holds.
     */
    BottomDialog dialog;
    InvoiceClipAdapter mAdapter;
    /**
     * Total row count the server reported for the current filter.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Rows the adapter currently holds, which is also the offset of the next page request; zero
     * means the next response replaces the list.
     */
    private int mCurrentCounter = 0;
    /**
     * Latest single-button tip dialog, kept so initAddInvoice can dismiss it before an import.
     */
    private CustomDialog tipDialog;
    private PageDataSubscriberOnNext<InvoiceClipEntity> subscriber;
    private PageDataSubscriberOnNext<ClaimEmployee> batchApplySubscriber;
    private PageDataSubscriberOnNext<WechatSignatureEntity> signatureSubscriber;
    private String employeeId;
    private String companyId;
    String signature;
    /**
     * OCR service status from getOcrStatus; "UNOPENED_SERVICES" and "QUOTA_ZERO" block the camera,
     * gallery and PDF imports.
     */
    private String status;
    private PageDataSubscriberOnNext deleteSubscriber;
    private PageDataSubscriberOnNext<ClaimEmployee> claimEmployeeSubscriber;
    private OssPdfFilesService ossPdfService;
    private OssFilesService ossService;
    OssCredentialEntity entity;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint = "oss-cn-shanghai.aliyuncs.com";
    private String bucketName = "static-lite";
    String nonceStr;
    String timestamp;
    private PageDataSubscriberOnNext<String> ocrStatusSubscriber;
    /**
     * Starts as the list the adapter is built with; subscriber then reassigns it to the rows of
     * each page response.
     */
    private List<InvoiceEntity> mList = new ArrayList<>();
    private PageDataSubscriberOnNext<ClaimEmployee> accessorySubscriber;
    /**
     * Non-null only while a loading dialog exists; showLoading and dismissLoading keep at most one
     * at a time.
     */
    public LoadingDialog loadingDialog = null;
    private ServiceProgressSubscriber categorySubscriber;
    private ClaimCategoryAdapter claimCategoryAdapter;
    /**
     * Shared with claimCategoryAdapter, so getClaimCategory refills this list in place rather than
     * replacing it.
     */
    private List<ClaimCategory> categorys = new ArrayList<>();
    private ProgressSubscriber getIdsSubscriber;
    /**
     * Packs the import path and the source into arguments, which onCreate reads back; source is
     * kept only when it is non-empty.
     */
    public static InvoiceClipFragment newInstance(String path, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("source", source);
        InvoiceClipFragment fragment = new InvoiceClipFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public InvoiceClipFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set only when the host is a BaseActivity, and the cast then requires an
        // InvoiceClipActivity; all later dialogs and requests use it.
        if (getActivity() instanceof BaseActivity) {
            mContext = (InvoiceClipActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            path = bundle.getString("path");
            if (!TextUtils.isEmpty(bundle.getString("source"))) {
                source = bundle.getString("source");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_clip, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This registration pairs with the unregister in onDestroyView, so the @Subscribe methods
        // receive events only between the two calls.
        EventBus.getDefault().register(this);
        // The WeChat API handle is created here and is later passed to
        // WechatInvoiceUtils.jumpWechat when a signature arrives.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Order matters. initToolbar sets type, employeeId and companyId before initUpload can
        // start requests that send them, and initAdapter builds mAdapter before any page response
        // needs it.
        initToolbar();
        initAdapter();
        initUpload();
        refreshListener();
        return view;
    }

    private void initUpload() {
        ossPdfService = new OssPdfFilesService(mContext);
        // The PDF service's callbacks only log progress, and its init callback does nothing.
        ossPdfService.setProgressCallback(new OssPdfFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                Log.d("aaa", "上传进度：" + progress);
                if (mContext == null) {
                    return;
                }
            }

            @Override
            public void onSuccessInitCallback() {
            }
        });
        ossService = new OssFilesService(mContext);
        // Only this service's init callback starts initHttpRequest, so the list and the employee
        // data load after image upload is ready.
        ossService.setProgressCallback(new OssFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                Log.d("aaa", "上传进度：" + progress);
                if (mContext == null) {
                    return;
                }
            }

            @Override
            public void onSuccessInitCallback() {
                initHttpRequest();
            }
        });
    }

    /**
     * Builds the list, delete and signature subscribers and then asks for the claim employee. It
     * runs on upload init and again on each pull-to-refresh, replacing the subscribers every time.
     */
    private void initHttpRequest() {
        claimEmployeeSubscriber = new PageDataSubscriberOnNext<ClaimEmployee>() {
            @Override
            public void onNext(ClaimEmployee claimEmployee) {
                employeeData = claimEmployee;
                // With an employee, the filter resets to unused and the first page is requested at
                // offset 0. With null, there is no claim group: the list is hidden, the
                // empty-group view shows and batch apply is disabled.
                if (employeeData != null) {
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
                    toolbarRightTitle.setEnabled(true);
                    invoiceFl.setVisibility(View.VISIBLE);
                    rlNoClaimGroup.setVisibility(View.GONE);
                    // Zeroing the counter before the request makes subscriber replace the adapter
                    // data instead of appending to it.
                    mCurrentCounter = 0;
                    mList.clear();
                    type = "UNUSED";
                    noticeTvType.setText(SAKIUtils.getLocalLanguage("V61T8L"));
                    ClaimDataHttpRequest.getInstance(MyApp.getApp()).getInvoiceList(new ServiceProgressSubscriber(subscriber, mContext), employeeId, type, 0, LIMIT);//获取发票列表
                    getOcrStatus();//获取OCR单据状态
                    // A pending import path is handled once and then cleared, so later employee
                    // lookups from refreshes do not upload it again.
                    if (!StringUtils.isEmpty(path)) {
                        initAddInvoice(path);//导入发票
                        path = null;
                    }
                } else {
                    invoiceFl.setVisibility(View.GONE);
                    rlNoClaimGroup.setVisibility(View.VISIBLE);
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                    toolbarRightTitle.setEnabled(false);
                }

            }
        };

        // Handles every invoice-list page. With the counter at 0 the rows replace the adapter
        // data, otherwise they are appended, and the counter then becomes the adapter size.
        // Example: a total of 23 with LIMIT 10 gives counters 10, 20 and 23, and at 23
        // onLoadMoreRequested ends loading.
        subscriber = new PageDataSubscriberOnNext<InvoiceClipEntity>() {
            @Override
            public void onNext(InvoiceClipEntity invoiceClipEntity) {
                data = invoiceClipEntity;
                // A null response leaves the list and the counters untouched and skips
                // loadMoreComplete.
                if (data == null) {
                    return;
                }
                mList = data.getInvoiceList();
                if (mCurrentCounter == 0) {
                    mAdapter.setNewData(mList);
                } else {
                    mAdapter.addData(mList);
                }
                TOTAL_COUNTER = data.getTotal();
                // Taken from the adapter size so that it equals the server offset for the next
                // page.
                mCurrentCounter = mAdapter.getData().size();
                mAdapter.loadMoreComplete();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                if ("UNUSED".equals(type) && mList.size() == 0) {
                    invoiceRlType.setVisibility(View.VISIBLE);
                } else {
                    invoiceRlType.setVisibility(View.VISIBLE);
                }
            }
        };

        // After a server delete, reloads the first page of the current filter rather than removing
        // the row locally.
        deleteSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                mCurrentCounter = 0;
                mList.clear();
                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getInvoiceList(new ProgressSubscriber(subscriber, mContext), employeeId, type, 0, LIMIT);//获取发票列表
            }
        };
        // Keeps the sign, nonce and timestamp from the server, then hands the whole entity and the
        // WeChat handle to WechatInvoiceUtils to jump into WeChat.
        signatureSubscriber = new PageDataSubscriberOnNext<WechatSignatureEntity>() {

            @Override
            public void onNext(WechatSignatureEntity wechatSignatureEntity) {
                signatureData = wechatSignatureEntity;
                if (signatureData == null) {
                    return;
                }
                signature = signatureData.getSign();
                nonceStr = signatureData.getNoncestr();
                timestamp = signatureData.getTimestamp();
                if (signatureData != null) {
                    WechatInvoiceUtils wechatInvoiceUtils = new WechatInvoiceUtils();
                    wechatInvoiceUtils.jumpWechat(iwxapi, signatureData);
                }
            }
        };


        // This lookup drives the rest: its onNext above loads the list, the OCR status and any
        // pending import.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(new ServiceProgressSubscriber(claimEmployeeSubscriber, mContext), employeeId);
    }

    /**
     * Connects the adapter's load-more to this fragment's onLoadMoreRequested, a tap to editing
     * and a long press to deletion.
     */
    private void initAdapter() {
        mAdapter = new InvoiceClipAdapter(mList);
        mAdapter.openLoadAnimation();
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(InvoiceClipFragment.this, mRecyclerview);
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens AddInvoiceActivity in edit mode for the tapped invoice, passing its source
                // as the action together with its id.
                InvoiceEntity item = (InvoiceEntity) adapter.getItem(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("entry", "clip");
                bundle.putString("type", "edit");
                bundle.putString("action", item.getSource());
                bundle.putString("invoiceId", item.getInvoiceId());
                intent.putExtras(bundle);
                intent.setClass(mContext, AddInvoiceActivity.class);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                InvoiceEntity item = (InvoiceEntity) adapter.getItem(position);
                // Only invoices with status UNUSED offer the delete popup; the long press is
                // consumed (returns true) either way.
                if (item.getStatus() != null && "UNUSED".equals(item.getStatus())) {
                    LinearLayout linearLayout = view.findViewById(R.id.item_todo_ll);
                    PopupWindowList mPopupWindowList = new PopupWindowList(mContext);
                    List<String> list = new ArrayList<>();
                    list.clear();
                    list.add(SAKIUtils.getLocalLanguage("H2R806"));
                    mPopupWindowList.setAnchorView(linearLayout);
                    mPopupWindowList.setItemData(list);
                    mPopupWindowList.setModal(true);
                    mPopupWindowList.show();
                    mPopupWindowList.setPopupWindowWidth(140);
                    mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (mPopupWindowList.isShowing()) {
                                mPopupWindowList.hide();
                            }
                            // Picking the popup's only entry asks for confirmation before anything
                            // is deleted.
                            initConfirmDialog(item.getInvoiceId());
                        }
                    });
                }
                return true;
            }
        });
        // The empty view shows whenever the adapter holds no rows.
        mAdapter.setEmptyView(getEmptyView());
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Two-button confirmation. Confirm sends the delete for id, after which deleteSubscriber
     * reloads the list; cancel only closes the dialog.
     */
    public void initConfirmDialog(String id) {
        CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialog_tv_tips = dialog.findViewById(R.id.dialog_tv_tips);
        dialog_tv_tips.setText(SAKIUtils.getLocalLanguage("SYMZ4N"));
        TextView tv_cancel = dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView tv_confirm = dialog.findViewById(R.id.dialog_delete_group_confirm);
        tv_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        tv_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDelete(id);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses deleteSubscriber, which initHttpRequest must already have built.
     */
    private void initDelete(String invoiceId) {
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).deleteInvoice(new ProgressSubscriber(deleteSubscriber, mContext), invoiceId);
    }


    private View getEmptyView() {
        // Inflated against the RecyclerView's parent to get layout params, without attaching it
        // (false).
        View noDataView = LayoutInflater.from(mContext).inflate(R.layout.clip_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        TextView vacation_tv_empty = noDataView.findViewById(R.id.vacation_tv_empty);
        vacation_tv_empty.setText(SAKIUtils.getLocalLanguage("9ML6UM"));
        return noDataView;
    }

    /**
     * Requests storage permissions with empty handlers, so a denial changes nothing here. It reads
     * the employee and company ids from the cache for all later requests and starts the filter at
     * unused.
     */
    private void initToolbar() {
        AndPermission.with(InvoiceClipFragment.this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> {
                })
                .onDenied(permissions -> {
                })
                .start();
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("F0WPI8"));
        invoiceTvTitle.setText(SAKIUtils.getLocalLanguage("HYNVK0"));
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        type = "UNUSED";
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
    }

    /**
     * Routes InvoiceAddEvent by its type. "add" reloads everything, "edit" fetches the changed
     * invoices and patches them in place, and "invoice_delete" removes a row locally; any other
     * type is ignored.
     */
    @Subscribe
    public void refreshList(InvoiceAddEvent event) {
        List<String> invoiceIds = event.getList();
        String key = event.getType();
        switch (key) {
            case "add"://刷新
                initRefreshData();
                break;
            case "edit"://修改
                getInvoiceListIds(invoiceIds);
                break;
            case "invoice_delete"://删除
                silenceDeleteRefresh(invoiceIds);
                break;
        }
    }

    /**
     * 获取指定发票ID的 List
     */
    private void getInvoiceListIds(List<String> invoiceIds) {
        // Wraps the ids in an InvoiceIds object and sends it as a Gson JSON body; the returned
        // invoices go to silenceEditRefresh.
        getIdsSubscriber = new ProgressSubscriber(new PageDataSubscriberOnNext<InvoiceClipEntity>() {
            @Override
            public void onNext(InvoiceClipEntity invoiceClipEntity) {
                if (invoiceClipEntity != null) {
                    List<InvoiceEntity> dataList = invoiceClipEntity.getInvoiceList();
                    silenceEditRefresh(dataList);
                }

            }
        }, mContext);
        InvoiceIds ids = new InvoiceIds();
        ids.setInvoiceIds(invoiceIds);
        String jsonString = new Gson().toJson(ids);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
        ClaimHttpRequest.getInstance(MyApp.getApp()).getInvoiceListIds(getIdsSubscriber, requestBody);
    }

    //编辑刷新局部列表
    private void silenceEditRefresh(List<InvoiceEntity> dataList) {
        // Only the first returned invoice is used, and the loop keeps the last row whose id
        // matches. Example: rows a, b, c with b returned give index 1, and that row is replaced.
        // With no match the list is left alone, and the counters stay as they are because the row
        // count does not change.
        if (dataList.size() > 0) {
            List<InvoiceEntity> data = mAdapter.getData();
            int index = -1;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getInvoiceId().equals(dataList.get(0).getInvoiceId())) {
                    index = i;
                }
            }
            if (index < 0) {
                return;
            }
            data.set(index, dataList.get(0));
            if (mAdapter != null) {
                mAdapter.setNewData(data);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    //删除刷新局部列表
    private void silenceDeleteRefresh(List<String> invoiceIds) {
        // Only the first id is looked up, and only its last matching row is removed; with no match
        // the method returns early.
        if (invoiceIds.size() > 0) {
            List<InvoiceEntity> data = mAdapter.getData();
            int index = -1;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getInvoiceId().equals(invoiceIds.get(0))) {
                    index = i;
                }
            }
            if (index < 0) {
                return;
            }
            data.remove(index);
            if (mAdapter != null) {
                mAdapter.setNewData(data);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Resets paging and the filter to unused and updates the label while the view still exists,
     * then repeats the employee lookup, whose onNext requests the first page.
     */
    private void initRefreshData() {
        mCurrentCounter = 0;
        mList.clear();
        type = "UNUSED";
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        if (noticeTvType != null)
            noticeTvType.setText(SAKIUtils.getLocalLanguage("V61T8L"));
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(new ServiceProgressSubscriber(claimEmployeeSubscriber, mContext), employeeId);
    }

    /**
     * Shows the shared loading dialog when another screen announces work; showLoading ignores
     * repeated calls.
     */
    @Subscribe
    public void showDialog(ShowDialogEvent event) {
        showLoading();
    }

    /**
     * Only an "OCR_Failed" event closes the loading dialog; other NotifyLeaveEvent types are
     * ignored here.
     */
    @Subscribe
    public void dismissDialog(NotifyLeaveEvent event) {
        if ("OCR_Failed".equals(event.getType())) {
            dismissLoading();
        }
    }


    /**
     * Delivered on the main thread. Only "invoice" events close the loading dialog, but every OCR
     * event reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ocrData(OcrEvent event) {
        Log.e("eee", event.getType());
        if ("invoice".equals(event.getType())) {
            dismissLoading();
        }
        initRefreshData();
    }


    /**
     * Splits the comma-separated message, keeps at most 30 entries and appends "..." when 30 were
     * kept. Example: 35 codes show the first 30 plus "...", exactly 30 also get "...", and 5 show
     * all five. The joined list replaces {code} in the localized text, wrapped in line breaks.
     */
    @Subscribe
    public void showTipDialog(TipDialogEvent event) {
        if (TextUtils.isEmpty(event.getMsg())) {
            return;
        } else {
            String[] strings = event.getMsg().split(",");
            List<String> dataList = new ArrayList<>();
            int count = strings.length >= 30 ? 30 : strings.length;
            for (int i = 0; i < count; i++) {
                dataList.add(strings[i]);
            }
            String data = TextUtils.join(",", dataList);
            if (dataList.size() >= 30) {
                data = data + "...";
            }
            String tips = SAKIUtils.getLocalLanguage("FQWQDH");
            initTipDialog(tips.replace("{code}", "\n" + data + "\n"));
        }
    }

    /**
     * Undoes onCreateView: releases the bound views and stops event delivery.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single-button version of the shared dialog layout, with the cancel button and the divider
     * hidden. It is stored in tipDialog so initAddInvoice can close it; a new call replaces the
     * reference without closing the earlier dialog.
     */
    private void initTipDialog(String tips) {
        tipDialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();
        TextView dialog_tv_tips = tipDialog.findViewById(R.id.dialog_tv_tips);
        dialog_tv_tips.setText(tips);
        TextView tv_cancel = tipDialog.findViewById(R.id.dialog_delete_group_cancel);
        tv_cancel.setVisibility(View.GONE);
        View view_open_split = tipDialog.findViewById(R.id.dialog_line);
        view_open_split.setVisibility(View.GONE);
        TextView tv_confirm = tipDialog.findViewById(R.id.dialog_delete_group_confirm);
        tv_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        tv_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
    }

    /**
     * With source "external", the main screen is started as a new task, its class chosen by
     * MyApp.flagA, before the host finishes; otherwise the host just finishes.
     */
    private void back() {
        if (!StringUtils.isEmpty(source) && source.equals("external")) {
            Intent intent = new Intent();
            if (MyApp.flagA) {
                intent.setClass(mContext, MainActivity.class);
            } else {
                intent.setClass(mContext, MainBottomBarActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            mContext.finish();
        } else {
            mContext.finish();
        }
    }

    /**
     * Back closes the screen, the type row opens the filter dialog, and the right title and the
     * add row each re-check the claim employee before their dialog opens.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.invoice_rl_type, R.id.invoice_rl_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                back();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                isBatchApply();
                break;
            case R.id.invoice_rl_type:
                initTypeDialog();
                break;
            case R.id.invoice_rl_add:
                isAddInvoice();
                break;
        }
    }

    /**
     * Stores the raw status string. Until it arrives status is null, which matches none of the
     * blocking checks, so imports are allowed in the meantime.
     */
    private void getOcrStatus() {
        ocrStatusSubscriber = new PageDataSubscriberImp<String>() {
            @Override
            public void onNext(String s) {
                status = s;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getOcrStatus(new ServiceProgressSubscriber(ocrStatusSubscriber, mContext), companyId, employeeId, "OCR");
    }

    /**
     * Re-fetches the employee so the add dialog opens only for a user still in a claim group;
     * otherwise it shows a toast and switches to the empty-group state.
     */
    private void isAddInvoice() {
        batchApplySubscriber = new PageDataSubscriberOnNext<ClaimEmployee>() {
            @Override
            public void onNext(ClaimEmployee claimEmployee) {
                if (claimEmployee != null) {
                    initAddDialog();
                } else {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("2W9K8N"));
                    invoiceFl.setVisibility(View.GONE);
                    rlNoClaimGroup.setVisibility(View.VISIBLE);
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                    toolbarRightTitle.setEnabled(false);
                }

            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(new ServiceProgressSubscriber(batchApplySubscriber, mContext), employeeId);
    }

    /**
     * Makes the same check as isAddInvoice but also stores employeeData, which getClaimCategory
     * needs for the employee id inside initMultiClaimDialog.
     */
    private void isBatchApply() {
        batchApplySubscriber = new PageDataSubscriberOnNext<ClaimEmployee>() {
            @Override
            public void onNext(ClaimEmployee claimEmployee) {
                employeeData = claimEmployee;
                if (employeeData != null) {
                    initMultiClaimDialog();
                } else {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("2W9K8N"));
                    invoiceFl.setVisibility(View.GONE);
                    rlNoClaimGroup.setVisibility(View.VISIBLE);
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                    toolbarRightTitle.setEnabled(false);
                }

            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(new ServiceProgressSubscriber(batchApplySubscriber, mContext), employeeId);
    }

    //选择获取发票列表类型
    private void initTypeDialog() {
        // Highlights whichever option's localized label equals noticeTvType's current text, so the
        // label doubles as the shown filter state; if none matches, nothing is highlighted. Clicks
        // go to onClick by view id.
        View view = View.inflate(mContext, R.layout.dialog_invoice_type, null);
        ViewHolderType holder = new ViewHolderType(view);
        holder.dialogInvoiceAll.setText(SAKIUtils.getLocalLanguage("FAGZBO"));
        holder.dialogInvoiceUnused.setText(SAKIUtils.getLocalLanguage("V61T8L"));
        holder.dialogInvoiceUsed.setText(SAKIUtils.getLocalLanguage("0FF8M3"));
        // The weak reference is read right away, so it only guards against a null mContext at this
        // moment.
        WeakReference<Context> contextWeakReference = new WeakReference<>(mContext);
        if (contextWeakReference.get() != null) {
            dialog = new BottomDialog((Activity) contextWeakReference.get(), view, false, true);
            dialog.show();
            if (noticeTvType.getText().toString().equals(SAKIUtils.getLocalLanguage("FAGZBO"))) {
                holder.dialogInvoiceAll.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
                holder.dialogInvoiceUnused.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                holder.dialogInvoiceUsed.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            } else if (noticeTvType.getText().toString().equals(SAKIUtils.getLocalLanguage("V61T8L"))) {
                holder.dialogInvoiceAll.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                holder.dialogInvoiceUnused.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
                holder.dialogInvoiceUsed.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            } else if (noticeTvType.getText().toString().equals(SAKIUtils.getLocalLanguage("0FF8M3"))) {
                holder.dialogInvoiceAll.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                holder.dialogInvoiceUnused.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                holder.dialogInvoiceUsed.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
            }
            holder.dialogInvoiceAll.setOnClickListener(this);
            holder.dialogInvoiceUnused.setOnClickListener(this);
            holder.dialogInvoiceUsed.setOnClickListener(this);
        }
    }

    //选择 Claim Category 发票列表类型
    private void initMultiClaimDialog() {
        // Builds the category picker; the categories load asynchronously into the shared categorys
        // list after the dialog is shown.
        View view = View.inflate(mContext, R.layout.dialog_batch_invoice, null);
        ViewHolderCategory holder = new ViewHolderCategory(view);
        holder.dialogTvClose.setText(SAKIUtils.getLocalLanguage("2PWXO9"));

        WeakReference<Context> contextWeakReference = new WeakReference<>(mContext);
        if (contextWeakReference.get() != null) {
            dialog = new BottomDialog((Activity) contextWeakReference.get(), view, false, true);
            dialog.show();
            claimCategoryAdapter = new ClaimCategoryAdapter(getActivity(), categorys);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            holder.recyclerViewCategory.setLayoutManager(linearLayoutManager);
            holder.recyclerViewCategory.setAdapter(claimCategoryAdapter);
            getClaimCategory();
            holder.dialogTvClose.setOnClickListener(this);
            // ids is created empty here and passed on as the invoice id list; the later cast to
            // ArrayList holds because of how it is created.
            List<String> ids = new ArrayList<>();
            holder.recyclerViewCategory.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each category tap re-checks the employee and opens InvoiceChooseActivity for
                    // that category only when there is one; the bottom dialog closes either way.
                    ClaimCategory item = (ClaimCategory) adapter.getItem(position);
                    PageDataSubscriberOnNext claimEmployeeSubscriber = new PageDataSubscriberOnNext<ClaimEmployee>() {
                        @Override
                        public void onNext(ClaimEmployee claimEmployee) {
                            employeeData = claimEmployee;
                            if (employeeData != null) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, InvoiceChooseActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("claimCategoryId", item.getId());
                                bundle.putStringArrayList("invoiceIdList", (ArrayList<String>) ids);
                                bundle.putString("type", "invoiceClip");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("2W9K8N"));
                                invoiceFl.setVisibility(View.GONE);
                                rlNoClaimGroup.setVisibility(View.VISIBLE);
                                toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                                toolbarRightTitle.setEnabled(false);
                            }
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    };
                    HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(new ServiceProgressSubscriber(claimEmployeeSubscriber, mContext), employeeId);
                }
            });
        }
    }

    /**
     * Needs employeeData to be set, which isBatchApply ensures before this dialog opens. A
     * response replaces the contents of categorys and refreshes the adapter, while a null list
     * keeps the old categories.
     */
    private void getClaimCategory() {
        categorySubscriber = new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<List<ClaimCategory>>() {
            @Override
            public void onNext(List<ClaimCategory> claimCategories) {
                if (claimCategories != null) {
                    categorys.clear();
                    categorys.addAll(claimCategories);
                    if (claimCategoryAdapter != null) {
                        claimCategoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, mContext);
        ClaimHttpRequest.getInstance(MyApp.getApp()).getClaimCategory(categorySubscriber, employeeData.getId());
    }

    //发票上传方式选择
    private void initAddDialog() {
        // Offers manual, camera, gallery, PDF, WeChat and Alipay imports, and every option routes
        // through onClick. The status labels become visible only when the OCR status is
        // "UNOPENED_SERVICES".
        View view = View.inflate(mContext, R.layout.dialog_invoice, null);
        ViewHolderDialog holder = new ViewHolderDialog(view);
        WeakReference<Context> contextWeakReference = new WeakReference<>(mContext);
        if (contextWeakReference.get() != null) {
            dialog = new BottomDialog((Activity) contextWeakReference.get(), view, false, true);
            dialog.show();
            holder.dialogTvHandle.setOnClickListener(this);
            holder.dialogLlPhoto.setOnClickListener(this);
            holder.dialogLlGallery.setOnClickListener(this);
            holder.dialogLlPdf.setOnClickListener(this);
            holder.dialogTvWechat.setOnClickListener(this);
            holder.dialogTvAlipay.setOnClickListener(this);
            holder.dialogTvClose.setOnClickListener(this);
            holder.dialogTvHandle.setText(SAKIUtils.getLocalLanguage("WKJWB7"));
            holder.dialogTvClose.setText(SAKIUtils.getLocalLanguage("2PWXO9"));
            holder.dialogTvWechat.setText(SAKIUtils.getLocalLanguage("C46RLK"));
            holder.dialogTvGallery.setText(SAKIUtils.getLocalLanguage("CKCPDV"));
            holder.dialogTvGalleryStatus.setText(SAKIUtils.getLocalLanguage("KXZMX8"));
            holder.dialogTvPdf.setText(SAKIUtils.getLocalLanguage("HL4PMS"));
            holder.dialogTvPdfStatus.setText(SAKIUtils.getLocalLanguage("KXZMX8"));
            holder.dialogTvPhoto.setText(SAKIUtils.getLocalLanguage("9M7V0R"));
            holder.dialogTvPhotoStatus.setText(SAKIUtils.getLocalLanguage("KXZMX8"));
            if ("UNOPENED_SERVICES".equals(status)) {
                holder.dialogTvGalleryStatus.setVisibility(View.VISIBLE);
                holder.dialogTvPhotoStatus.setVisibility(View.VISIBLE);
                holder.dialogTvPdfStatus.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Holds the three filter options of the type dialog, bound from the inflated view passed in.
     */
    static class ViewHolderType {
        @BindView(R.id.dialog_invoice_all)
        TextView dialogInvoiceAll;
        @BindView(R.id.dialog_invoice_unused)
        TextView dialogInvoiceUnused;
        @BindView(R.id.dialog_invoice_used)
        TextView dialogInvoiceUsed;

        ViewHolderType(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the add dialog's options; the photo, gallery and PDF options are each a clickable row
     * with a label and a status label.
     */
    static class ViewHolderDialog {
        @BindView(R.id.dialog_tv_handle)
        TextView dialogTvHandle;
        @BindView(R.id.dialog_tv_photo)
        TextView dialogTvPhoto;
        @BindView(R.id.dialog_ll_photo)
        LinearLayout dialogLlPhoto;
        @BindView(R.id.dialog_tv_photo_status)
        TextView dialogTvPhotoStatus;
        @BindView(R.id.dialog_tv_gallery)
        TextView dialogTvGallery;
        @BindView(R.id.dialog_ll_gallery)
        LinearLayout dialogLlGallery;
        @BindView(R.id.dialog_tv_gallery_status)
        TextView dialogTvGalleryStatus;
        @BindView(R.id.dialog_tv_pdf)
        TextView dialogTvPdf;
        @BindView(R.id.dialog_ll_pdf)
        LinearLayout dialogLlPdf;
        @BindView(R.id.dialog_tv_pdf_status)
        TextView dialogTvPdfStatus;
        @BindView(R.id.dialog_tv_wechat)
        TextView dialogTvWechat;
        @BindView(R.id.dialog_tv_alipay)
        TextView dialogTvAlipay;
        @BindView(R.id.dialog_tv_close)
        TextView dialogTvClose;

        ViewHolderDialog(View view) {
            ButterKnife.bind(this, view);
        }

    }



    /**
     * Holds the close label and the category list of the batch-claim dialog.
     */
    static class ViewHolderCategory {
        @BindView(R.id.dialog_tv_close)
        TextView dialogTvClose;
        @BindView(R.id.recycle_view_category)
        RecyclerView recyclerViewCategory;

        ViewHolderCategory(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Handles clicks from all three bottom dialogs by view id. A filter choice closes the dialog,
     * resets paging and requests the first page, and "USED" also disables batch apply. An import
     * choice closes the dialog first, then camera, gallery and PDF are redirected by status
     * "UNOPENED_SERVICES" (publicity page) or "QUOTA_ZERO" (tip).
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_invoice_all:
                initShow();
                type = "ALL";
                toolbarRightTitle.setEnabled(true);
                toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
                noticeTvType.setText(SAKIUtils.getLocalLanguage("FAGZBO"));
                mCurrentCounter = 0;
                mList.clear();
                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getInvoiceList(new ProgressSubscriber(subscriber, mContext), employeeId, type, 0, LIMIT);//获取发票列表
                break;
            case R.id.dialog_invoice_unused:
                initShow();
                type = "UNUSED";
                toolbarRightTitle.setEnabled(true);
                toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
                noticeTvType.setText(SAKIUtils.getLocalLanguage("V61T8L"));
                mCurrentCounter = 0;
                mList.clear();
                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getInvoiceList(new ProgressSubscriber(subscriber, mContext), employeeId, type, 0, LIMIT);//获取发票列表
                break;
            case R.id.dialog_invoice_used:
                initShow();
                type = "USED";
                toolbarRightTitle.setEnabled(false);
                toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                noticeTvType.setText(SAKIUtils.getLocalLanguage("0FF8M3"));
                mCurrentCounter = 0;
                mList.clear();
                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getInvoiceList(new ProgressSubscriber(subscriber, mContext), employeeId, type, 0, LIMIT);//获取发票列表
                break;
            // Opens AddInvoiceActivity in add mode with action MANUAL, then closes the dialog.
            case R.id.dialog_tv_handle://手动创建
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("entry", "clip");
                bundle.putString("type", "add");
                bundle.putString("action", "MANUAL");
                intent.putExtras(bundle);
                intent.setClass(mContext, AddInvoiceActivity.class);
                startActivity(intent);
                initShow();
                break;
            case R.id.dialog_ll_gallery://相册选取
                initShow();
                if ("UNOPENED_SERVICES".equals(status)) {
                    initPublicityPage();
                } else if ("QUOTA_ZERO".equals(status)) {
                    initDialogTip();
                } else
                    new InvoiceSeclectPictureUtils(mContext, ossService).initChooseType("invoice", "GALLERY");
                break;
            case R.id.dialog_tv_wechat:
                initShow();
                // The answer to the signature request opens WeChat through signatureSubscriber.
                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getWechatSignature(new ProgressSubscriber(signatureSubscriber, mContext));
                break;
            case R.id.dialog_tv_close:
                initShow();
                break;
            case R.id.dialog_ll_photo:
                initShow();
                if ("UNOPENED_SERVICES".equals(status)) {
                    initPublicityPage();
                } else if ("QUOTA_ZERO".equals(status)) {
                    initDialogTip();
                } else
                    new InvoiceSeclectPictureUtils(mContext, ossService).initChooseType("invoice", "CAREMA");
                break;
            case R.id.dialog_ll_pdf:
                initShow();
                if ("UNOPENED_SERVICES".equals(status)) {
                    initPublicityPage();
                } else if ("QUOTA_ZERO".equals(status)) {
                    initDialogTip();
                } else
                    openFileSelector();
                break;
            case R.id.dialog_tv_alipay:
                // Alipay only closes the dialog.
                initShow();
                break;
        }
    }


    //打开文件选择器
    private void openFileSelector() {
        // Single-choice file picker; its result comes back to onActivityResult under request code
        // 10401.
        FilePickerManager.INSTANCE
                .from(this)
                .enableSingleChoice()
                .forResult(10401);
    }

    /**
     * Two result paths. The first (FILE_REQUEST_CODE) turns a content Uri into a path and uploads
     * it only if the path ends in "pdf". The second reads the picker's first path, rejects names
     * that are not PDF and files over the size cap, and shows loading before uploading; a later
     * OCR event closes that loading dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path;
        if (requestCode == FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // SDK levels above 19 resolve the Uri with getPath, older ones with
            // getRealPathFromURI.
            if (Build.VERSION.SDK_INT > 19) {
                path = InvoiceSeclectPdfUtils.getPath(mContext, uri);
            } else
                path = InvoiceSeclectPdfUtils.getRealPathFromURI(mContext, uri);
            if (path != null && path.endsWith("pdf")) {
                InvoiceSeclectPdfUtils invoiceSeclectPdfUtils = new InvoiceSeclectPdfUtils(mContext, ossPdfService);
                invoiceSeclectPdfUtils.uploadPhoto("invoice", path);
            } else {
                initTipDialog(SAKIUtils.getLocalLanguage("9XEWGN"));
            }
        } else if (requestCode == 10401 && resultCode == Activity.RESULT_OK) {
            List<String> list = FilePickerManager.INSTANCE.obtainData();
            if (list.size() > 0) {
                // The extension check is case-sensitive, so "a.PDF" falls through to the not-PDF
                // tip.
                if (list.get(0) != null && list.get(0).endsWith("pdf")) {
                    // 8388608 is 8 × 1024 × 1024, so a file of exactly 8 MiB is still accepted;
                    // File.length returns 0 for a missing file, which passes this check.
                    File file = new File(list.get(0));
                    // PDF 文件上限 8M
                    if (file.length() > 8388608L) {
                        initTipDialog(SAKIUtils.getLocalLanguage("J7QDEZ"));
                    } else {
                        showLoading();
                        InvoiceSeclectPdfUtils invoiceSeclectPdfUtils = new InvoiceSeclectPdfUtils(mContext, ossPdfService);
                        invoiceSeclectPdfUtils.uploadPhoto("invoice", list.get(0));
                    }
                } else {
                    initTipDialog(SAKIUtils.getLocalLanguage("9XEWGN"));
                }
            } else {
                initTipDialog(SAKIUtils.getLocalLanguage("9XEWGN"));
            }
        }
    }

    /**
     * Imports a file given by path. It closes any tip dialog, re-checks the employee, then uploads
     * through the picture helper when the name ends in one of the six listed image extensions, and
     * otherwise through the PDF helper under the 8 MiB cap. Example: "scan.Jpeg" matches none and
     * takes the PDF path. A null employee does nothing.
     */
    public void initAddInvoice(String path) {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        accessorySubscriber = new PageDataSubscriberOnNext<ClaimEmployee>() {
            @Override
            public void onNext(ClaimEmployee claimEmployee) {
                if (claimEmployee != null) {
                    if (StringUtils.isEmpty(path))
                        return;
                    if (path.endsWith("jpeg") || path.endsWith("png") || path.endsWith("PNG") || path.endsWith("jpg") || path.endsWith("JPG") || path.endsWith("JPEG")) {
                        InvoiceSeclectPictureUtils invoiceSeclectPictureUtils = new InvoiceSeclectPictureUtils(mContext, ossService);
                        invoiceSeclectPictureUtils.uploadPhoto("invoice", path);
                    } else {
                        File file = new File(path);
                        // Same cap as the picker path: anything over 8388608 bytes shows the size
                        // tip instead of uploading.
                        if (file.length() > 8388608L) {
                            initTipDialog(SAKIUtils.getLocalLanguage("J7QDEZ"));
                        } else {
                            showLoading();
                            InvoiceSeclectPdfUtils invoiceSeclectPdfUtils = new InvoiceSeclectPdfUtils(mContext, ossPdfService);
                            invoiceSeclectPdfUtils.uploadPhoto("invoice", path);
                        }
                    }
                }
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(new ServiceProgressSubscriber(accessorySubscriber, mContext), employeeId);
    }

    /**
     * Without a network only a toast shows; otherwise it opens PublicityPageActivity with type
     * OCR.
     */
    private void initPublicityPage() {
        if (!MyApp.getApp().getNetworkStatus()) {
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("type", "OCR");
        intent.putExtras(bundle);
        intent.setClass(mContext, PublicityPageActivity.class);
        startActivity(intent);
    }

    /**
     * Single-button notice shown for status "QUOTA_ZERO"; the dialog is local, so only its confirm
     * button closes it.
     */
    private void initDialogTip() {
        CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialog_tv_tips = dialog.findViewById(R.id.dialog_tv_tips);
        dialog_tv_tips.setText(SAKIUtils.getLocalLanguage("CAQN2W"));
        TextView tv_cancel = dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView tv_confirm = dialog.findViewById(R.id.dialog_delete_group_confirm);
        View view_open_split = dialog.findViewById(R.id.dialog_line);
        view_open_split.setVisibility(View.GONE);
        tv_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        tv_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        tv_cancel.setVisibility(View.GONE);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds an object key from the current milliseconds, so two calls within the same millisecond
     * give the same key.
     */
    private static String getObjectPortraitKey() {
        return String.format("common/images/%s.png", System.currentTimeMillis());
    }

    /**
     * Closes the shared bottom dialog if it is showing. It expects dialog to be assigned already,
     * which holds for the onClick callers since they are clicks inside such a dialog.
     */
    private void initShow() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Runs 200 ms later on the RecyclerView's queue. When the held rows reach the server total,
     * loading ends; otherwise the next page is requested at offset mCurrentCounter. Example: 10 of
     * 23 held asks for offset 10 with limit 10.
     */
    @Override
    public void onLoadMoreRequested() {
        mRecyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCurrentCounter >= TOTAL_COUNTER) {
                    mAdapter.loadMoreEnd();
                } else {
                    ClaimDataHttpRequest.getInstance(MyApp.getApp()).getInvoiceList(new ServiceProgressSubscriber(subscriber, mContext), employeeId, type, getCurrentPosition(), LIMIT);
                }
            }
        }, 200);
    }

    /**
     * Next page offset, equal to the number of rows held.
     */
    public int getCurrentPosition() {
        return mCurrentCounter;
    }

    /**
     * The same back handling applies to this hook, including the restart for an external source.
     */
    @Override
    public void onbackForward() {
        super.onbackForward();
        back();
    }

    /**
     * Pull-to-refresh resets paging and reruns initHttpRequest, which rebuilds the subscribers and
     * fetches the employee again. finishRefresh is called right away, not when the data arrives.
     * The layout's own load-more is turned off because the adapter does the paging.
     */
    private void refreshListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurrentCounter = 0;
                mList.clear();
                initHttpRequest();
                refreshlayout
                        .finishRefresh();
            }

        });
        smartRefreshLayout
                .setEnableLoadMore(false);
    }

    /**
     * Creates and shows a non-cancelable loading dialog only when none exists, so overlapping
     * calls show a single dialog.
     */
    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(getContext())
                    .setCancelOutside(false)
                    .setCancelable(false)
                    .create();
            loadingDialog.show();
        }
    }

    /**
     * Nulling the field after dismiss lets the next showLoading create a fresh dialog; a dialog
     * that exists but is not showing is kept.
     */
    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
