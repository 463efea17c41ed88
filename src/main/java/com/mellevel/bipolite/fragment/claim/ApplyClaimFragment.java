/*
 * Drives the screen where an employee builds and submits one expense claim from invoices. Setup
 * runs as an asynchronous chain: once the image upload service reports it is ready, the employee's
 * claim group is fetched. Only when that group exists are the department, invoice header, expense
 * categories, approval chain and OCR status loaded. Invoices enter invoiceList as ids carried by
 * EventBus events or fragment arguments, and a server call resolves those ids; after each change
 * the total is recomputed and saveEnable re-gates the submit button. Submitting re-checks the
 * claim group, then posts a JSON ClaimApplyDto and either opens the created form or flags repeated
 * invoices.
 */
package com.mellevel.bipolite.fragment.claim;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.mellevel.bipolite.activity.quick_in.claim.ApplyClaimActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimRuleActivity;
import com.mellevel.bipolite.activity.quick_in.claim.InvoiceChooseActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.AddInvoiceActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.PublicityPageActivity;
import com.mellevel.bipolite.adapter.AutoLineFeedLayoutManager;
import com.mellevel.bipolite.adapter.claim.ApprovarAdapter;
import com.mellevel.bipolite.adapter.claim.ClaimCopyAdapter;
import com.mellevel.bipolite.adapter.claim.InvoiceAdapter;
import com.mellevel.bipolite.eagleeyes.EagleEyes;
import com.mellevel.bipolite.entity.claim.ClaimApplyDto;
import com.mellevel.bipolite.entity.claim.ClaimApplyResult;
import com.mellevel.bipolite.entity.claim.ClaimApproval;
import com.mellevel.bipolite.entity.claim.ClaimCategory;
import com.mellevel.bipolite.entity.claim.ClaimEmployee;
import com.mellevel.bipolite.entity.claim.InvoiceIds;
import com.mellevel.bipolite.entity.invoice.InvoiceClipEntity;
import com.mellevel.bipolite.entity.invoice.InvoiceEntity;
import com.mellevel.bipolite.entity.invoice.WechatSignatureEntity;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.InvoiceAddEvent;
import com.mellevel.bipolite.event.NotifyLeaveEvent;
import com.mellevel.bipolite.event.claim.ApplyInvoiceEvent;
import com.mellevel.bipolite.event.claim.OcrEvent;
import com.mellevel.bipolite.event.claim.ShowDialogEvent;
import com.mellevel.bipolite.event.claim.TipDialogEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.helper.oss.OssPdfFilesService;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.http.service.ClaimHttpRequest;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.InvoiceSeclectPdfUtils;
import com.mellevel.bipolite.utils.InvoiceSeclectPictureUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.utils.WechatInvoiceUtils;
import com.mellevel.bipolite.widget.dialog.LoadingDialog;
import com.mellevel.bipolite.widget.dialogfragment.BottomDialog;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.guide.util.LogUtil;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.pop.PopupWindowList;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.EmployeeCrumbEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyClaimFragment extends BasicFragment implements View.OnClickListener {

    /**
     * Toolbar IDs come from the com.mellevel.bipolite.online R class, not from this package's R.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.claim_tv_empty)
    TextView claimTvEmpty;
    @BindView(R.id.claim_tv_title)
    TextView claimTvTitle;
    @BindView(R.id.department_name)
    TextView departmentName;
    @BindView(R.id.company_header)
    TextView companyHeader;
    @BindView(R.id.invoice_title)
    TextView invoiceTitle;
    @BindView(R.id.claim_tv_apartment)
    TextView claimTvApartment;
    @BindView(R.id.claim_tv_type)
    TextView claimTvType;
    @BindView(R.id.ll_claim_add)
    LinearLayout llClaimAdd;
    @BindView(R.id.claim_tv_add)
    TextView claimTvAdd;
    @BindView(R.id.claim_tv_total)
    TextView claimTvTotal;
    @BindView(R.id.claim_money)
    TextView claimMoney;
    @BindView(R.id.claim_tv_submit)
    TextView claimTvSubmit;
    @BindView(R.id.approval_level)
    TextView approvalLevel;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.approval_tv_title)
    TextView approvalTvTitle;
    @BindView(R.id.recycleview_approval)
    RecyclerView recycleviewApproval;
    @BindView(R.id.recycleview_copy)
    RecyclerView recycleviewCopy;
    @BindView(R.id.approval_tv_copy)
    TextView approvalTvCopy;
    @BindView(R.id.no_claim_group)
    ImageView noClaimGroup;
    @BindView(R.id.approval_tv_tip)
    TextView approvalTvTip;
    @BindView(R.id.approval_tv_fold)
    TextView approvalTvFold;
    @BindView(R.id.tv_approve_log)
    TextView tvApproveLog;
    @BindView(R.id.ll_approval)
    LinearLayout llApproval;
    @BindView(R.id.claim_type)
    TextView claimType;
    @BindView(R.id.rl_no_claim_group)
    RelativeLayout rlNoClaimGroup;

    private final int FILE_REQUEST_CODE = 100;
    @BindView(R.id.recyclerview_claim)
    RecyclerView recyclerviewClaim;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_copy_recycle)
    LinearLayout llCopyRecycle;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Bottom sheet of invoice sources. initAddDialog creates it and initShow dismisses it;
     * initShow assumes it already exists.
     */
    BottomDialog dialog;

    private InvoiceAdapter invoiceAdapter;
    /**
     * Backing list of invoiceAdapter. It is changed in place and the adapter is then notified.
     */
    private List<InvoiceEntity> invoiceList = new ArrayList<InvoiceEntity>();
    /**
     * categoryList holds the names shown in the picker, and categorys holds the entity at the same
     * index. getClaimCategory rebuilds both together, so they stay aligned.
     */
    private List<String> categoryList = new ArrayList<String>();
    private List<ClaimCategory> categorys = new ArrayList<>();
    /**
     * Copy recipients shown by claimCopyAdapter and sent as ccEmployeeIds on save.
     */
    private List<ClaimApproval.CcVo> ccVolList = new ArrayList<ClaimApproval.CcVo>();
    /**
     * Full approval chain from the server, used to build approverDtos on save. The filter list
     * below is what approvarAdapter shows, and saveEnable requires it to be non-empty.
     */
    private List<ClaimApproval.EmployeeVo> approvalEmployeeList = new ArrayList<ClaimApproval.EmployeeVo>();
    private List<ClaimApproval.EmployeeVo> approvalEmployeeFilterList = new ArrayList<ClaimApproval.EmployeeVo>();
    private ApprovarAdapter approvarAdapter;
    private ClaimCopyAdapter claimCopyAdapter;
    /**
     * Selected department. It is set only by the single-entry case of initDepartmentData or by the
     * department picker, and submit needs it.
     */
    private String departmentId;
    /**
     * Company invoice header from getInvoiceTitle. saveEnable compares each invoice's buyer
     * against it; an empty header skips that comparison.
     */
    private String claimHeader = "";
    private String employeeId;
    private String companyId;
    /**
     * Chosen expense category. It comes either from the fragment arguments or from the category
     * picker.
     */
    private String claimCategoryId;
    /**
     * Ids carried by the latest ApplyInvoiceEvent or InvoiceAddEvent; each such event replaces the
     * list.
     */
    private List<String> inviceIds = new ArrayList<String>();
    /**
     * Invoice ids from the fragment arguments. They are loaded once, after the invoice header
     * arrives.
     */
    private ArrayList<String> invoiceIdList = new ArrayList<String>();
    /**
     * Department labels and org ids from the cached crumb list. The two lists are kept
     * index-aligned for the department picker.
     */
    private List<String> names = new ArrayList<String>();
    private List<String> ids = new ArrayList<String>();
    /**
     * Workflow id from the latest approval response, sent unchanged on save.
     */
    private String workflowSettingId;
    /**
     * Claim cycle of the chosen category. It is passed to the adapter and, for each invoice, to
     * DateUtil.validityTime in saveEnable.
     */
    private String claimCycle;
    private WechatSignatureEntity signatureData;
    private ApplyClaimActivity mContext;
    public LoadingDialog loadingDialog = null;
    /**
     * Claim group loaded by getClaimEmployee, null until that response. Its id serves as the claim
     * group id for categories, rules, the submit check and the save request.
     */
    private ClaimEmployee claimEmployee;
    /**
     * True once the employee is known to belong to a claim group. While true, leaving the screen
     * asks for confirmation first.
     */
    private boolean isTip;
    /**
     * Type of the last invoice event. When it is "edit", addInvoiceList replaces a row; for any
     * other value it appends.
     */
    private String eventType;
    private IWXAPI iwxapi;
    /**
     * Sum of the invoices' claim amounts, recomputed by calculateAllMoney. It stays null until at
     * least one invoice has been listed.
     */
    private BigDecimal amount;
    /**
     * OCR service status string. The values "UNOPENED_SERVICES" and "QUOTA_ZERO" redirect the
     * photo, gallery and PDF options.
     */
    private String status;

    /**
     * Shared by isBatchAddDialog and isBatchSave. Each call replaces it before issuing its own
     * claim-group check.
     */
    private PageDataSubscriberOnNext<ClaimEmployee> batchApplySubscriber;
    /**
     * Built by getWechatSignature and used only when the WeChat option of the add dialog is
     * tapped.
     */
    private PageDataSubscriberOnNext<WechatSignatureEntity> signatureSubscriber;

    private PageDataSubscriberOnNext ocrStatusSubscriber;

    private ServiceProgressSubscriber approavalSubscriber;
    private ProgressSubscriber getIdsSubscriber;
    private PageDataSubscriberOnNext saveSubscriber;
    private ServiceProgressSubscriber categorySubscriber;
    private ServiceProgressSubscriber claimEmployeeSubscriber;
    private ServiceProgressSubscriber inviceHeaderSubscriber;

    /**
     * Upload services for images and PDFs. The image service's init callback is what starts all
     * data loading.
     */
    private OssFilesService ossService;
    private OssPdfFilesService ossPdfService;

    /**
     * onCreate reads these arguments back. When both a category id and invoice ids are given, the
     * screen preloads those invoices once the invoice header is known.
     */
    public static ApplyClaimFragment newInstance(String claimCategoryId, ArrayList<String> invoiceIds) {
        Bundle args = new Bundle();
        args.putString("claimCategoryId", claimCategoryId);
        args.putStringArrayList("invoiceIdList", invoiceIds);
        ApplyClaimFragment fragment = new ApplyClaimFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set only when the host is a BaseActivity, and it is then cast to
        // ApplyClaimActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (ApplyClaimActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            claimCategoryId = bundle.getString("claimCategoryId");
            invoiceIdList = bundle.getStringArrayList("invoiceIdList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_claim, container, false);
        // Views must be bound before initToolbar touches them. The EventBus registration here is
        // paired with the unregister in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The API client is created and registered before any signature response can hand control
        // to WeChat.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        initToolbar();
        // initUpload runs last because its init callback starts request(), which needs the ids and
        // adapters prepared by initToolbar and initView.
        initUpload();
        return view;
    }

    private void initUpload() {
        ossService = new OssFilesService(mContext);
        // Progress values are only logged.
        ossService.setProgressCallback(new OssFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                Log.d("aaa", "上传进度：" + progress);
                if (mContext != null) {

                }
            }

            @Override
            public void onSuccessInitCallback() {
                // Data loading starts only after the image upload service reports a successful
                // init.
                request();
            }
        });
        ossPdfService = new OssPdfFilesService(mContext);
        ossPdfService.setProgressCallback(new OssPdfFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {
                Log.d("aaa", "上传进度：" + progress);
                if (mContext != null) {

                }
            }

            @Override
            public void onSuccessInitCallback() {

            }
        });
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        // Every label is looked up by key through SAKIUtils.getLocalLanguage. The right title
        // stays hidden until a claim group is found.
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("O07H0V"));
        toolbarRightTitle.setVisibility(View.GONE);
        // The level caption has a {number} placeholder, shown as 0 until setApproval knows the
        // approver count.
        String approvalLeveln = SAKIUtils.getLocalLanguage("7B73TF").replace("{number}", "0");
        approvalLevel.setText(" : "+approvalLeveln);
        claimTvEmpty.setText(SAKIUtils.getLocalLanguage("2W9K8N"));
        claimTvTitle.setText(SAKIUtils.getLocalLanguage("QLC4H1"));
        invoiceTitle.setText(SAKIUtils.getLocalLanguage("MYXOTL"));
        claimTvApartment.setText(SAKIUtils.getLocalLanguage("BGSXJN"));
        claimTvType.setText(SAKIUtils.getLocalLanguage("HSTMOD"));
        claimTvAdd.setText(SAKIUtils.getLocalLanguage("61KO9I"));
        claimTvTotal.setText(SAKIUtils.getLocalLanguage("AFHC6I"));
        claimTvSubmit.setText(SAKIUtils.getLocalLanguage("W9HC89"));
        approvalTvTitle.setText(SAKIUtils.getLocalLanguage("BNIPXC"));
        tvOpen.setText(SAKIUtils.getLocalLanguage("OPGJ7L"));
        tvApproveLog.setText(SAKIUtils.getLocalLanguage("GJPQJV"));
        approvalTvCopy.setText(SAKIUtils.getLocalLanguage("0WOKLU"));
        approvalTvTip.setText(SAKIUtils.getLocalLanguage("ZGCX0T"));
        approvalTvFold.setText(SAKIUtils.getLocalLanguage("59D6ZN"));
        initView();
    }

    private void initView() {
        // Employee and company ids are read from the ACache store; saveEnable keeps submit
        // disabled if either is empty.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        companyId = ACache.get(MyApp.getApp().getApplicationContext()).getAsString("company_id");
        invoiceTitle.setText(SAKIUtils.getLocalLanguage("MYXOTL")+":");
        // Adding invoices stays disabled until a category is chosen or loaded.
        llClaimAdd.setEnabled(false);
        invoiceAdapter = new InvoiceAdapter(getActivity(), invoiceList);
        recyclerviewClaim.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewClaim.setAdapter(invoiceAdapter);
        // A long press on an invoice opens a one-entry popup, and that entry leads to the delete
        // confirmation for the pressed position.
        recyclerviewClaim.addOnItemTouchListener(new OnItemChildLongClickListener() {
            @Override
            public void onSimpleItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                PopupWindowList mPopupWindowList = new PopupWindowList(mContext);
                List<String> mStringList = new ArrayList<>();
                mStringList.clear();
                mStringList.add(SAKIUtils.getLocalLanguage("H2R806"));
                mPopupWindowList.setAnchorView(view);
                mPopupWindowList.setItemData(mStringList);
                mPopupWindowList.setModal(true); //是否模态显示，影响背景是否可点击
                mPopupWindowList.show();
                mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int mPosition, long id) {
                        // position is the long-pressed invoice; mPosition is the popup row and is
                        // ignored.
                        tipDelte(position,mPopupWindowList);
                    }
                });
            }
        });
        // Tapping an invoice opens AddInvoiceActivity in edit mode with that invoice's id, amount
        // and the current category.
        recyclerviewClaim.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InvoiceEntity entity = (InvoiceEntity) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), AddInvoiceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("entry", "claim");
                bundle.putString("type", "edit");
                bundle.putString("categoryId", claimCategoryId);
                bundle.putString("invoiceId", entity.getInvoiceId());
                bundle.putString("invoiceAmount", entity.getInvoiceAmount());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleviewApproval.setLayoutManager(linearLayoutManager);
        // The approver view shows the filtered list and the copy view shows ccVolList. setApproval
        // refills both in place.
        approvarAdapter = new ApprovarAdapter(getActivity(), approvalEmployeeFilterList);
        recycleviewApproval.setNestedScrollingEnabled(false);
        recycleviewApproval.setAdapter(approvarAdapter);
        claimCopyAdapter = new ClaimCopyAdapter(ccVolList);
        recycleviewCopy.setNestedScrollingEnabled(false);
        recycleviewCopy.setLayoutManager(new AutoLineFeedLayoutManager(getActivity(), false));
        recycleviewCopy.setAdapter(claimCopyAdapter);
        // On first creation departmentId is not yet set, so the first hint applies. setApproval
        // repeats the same choice when a chain has no displayable approvers.
        if (TextUtils.isEmpty(departmentId)) {
            tvOpen.setText(SAKIUtils.getLocalLanguage("5AYM7Y"));
        } else {
            tvOpen.setText(SAKIUtils.getLocalLanguage("MBLN29"));
        }
        tvOpen.setTextColor(Color.parseColor("#E25C4D"));
        llApproval.setVisibility(View.GONE);
    }


    /**
     * Used when the category comes from the arguments. It shows the category name, locks the
     * category field, enables adding invoices and re-runs the submit check with the category's
     * claim cycle.
     */
    private void getCategoryDetail(String claimCategoryId) {
        categorySubscriber = new ServiceProgressSubscriber(new PageDataSubscriberOnNext<ClaimCategory>() {
            @Override
            public void onNext(ClaimCategory entity) {
                claimType.setText(entity.getName());
                claimType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                llClaimAdd.setBackgroundResource(R.drawable.bg_btn_blue);
                // Disabling claimType keeps a preset category from being changed.
                claimType.setEnabled(false);
                llClaimAdd.setEnabled(true);
                if (invoiceAdapter != null) {
                    claimCycle = entity.getClaimCycle();
                    invoiceAdapter.setClaimCycle(claimCycle);
                    invoiceAdapter.notifyDataSetChanged();
                    saveEnable();
                }
            }
        }, mContext);
        // The categorySubscriber field is shared with getClaimCategory; it holds whichever request
        // was started last.
        ClaimHttpRequest.getInstance(MyApp.getApp()).getClaimCategoryDetail(categorySubscriber, claimCategoryId);
    }

    /**
     * Fields copied from the last signature response.
     */
    String signature, nonceStr, timestamp;

    /**
     * Called from the image upload service's init callback.
     */
    private void request() {
        getClaimEmployee();
        getWechatSignature();
    }

    /**
     * Only prepares the subscriber. The signature request itself is sent when the WeChat option of
     * the add dialog is tapped, and the response passes the signature to
     * WechatInvoiceUtils.jumpWechat.
     */
    private void getWechatSignature() {
        signatureSubscriber = new PageDataSubscriberOnNext<WechatSignatureEntity>() {
            @Override
            public void onNext(WechatSignatureEntity o) {
                signatureData = o;
                //调取微信发票
                if (signatureData != null) {
                    signature = signatureData.getSign();
                    nonceStr = signatureData.getNoncestr();
                    timestamp = signatureData.getTimestamp();
                    new WechatInvoiceUtils().jumpWechat(iwxapi, signatureData);
                }
            }
        };
    }

    /**
     * Loads the employee's claim group. A non-null result reveals the form and starts the
     * department, invoice-header, category and OCR-status loads. A null result shows the no-group
     * view and lets back exit without confirmation.
     */
    private void getClaimEmployee() {
        claimEmployeeSubscriber = new ServiceProgressSubscriber(new PageDataSubscriberOnNext<ClaimEmployee>() {
            @Override
            public void onNext(ClaimEmployee entity) {
                claimEmployee = entity;
                if (entity != null) {
                    toolbarRightTitle.setVisibility(View.VISIBLE);
                    rlNoClaimGroup.setVisibility(View.GONE);
                    flContent.setVisibility(View.VISIBLE);
                    // initDepartmentData may auto-select a single department and request its
                    // approval chain.
                    initDepartmentData();
                    //获取发票抬头
                    getInvoiceTitle();
                    //获取费用分类组
                    getClaimCategory();
                    //获取ocr状态
                    getOcrStatus();
                    isTip = true;
                } else {
                    isTip = false;
                    toolbarRightTitle.setVisibility(View.GONE);
                    rlNoClaimGroup.setVisibility(View.VISIBLE);
                    flContent.setVisibility(View.GONE);
                }
            }
        }, mContext);
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(claimEmployeeSubscriber, employeeId);
    }

    /**
     * Fetches the company invoice header. When the fragment was launched with preset invoices and
     * a category, it then loads them with eventType "add" so they are appended.
     */
    private void getInvoiceTitle() {
        inviceHeaderSubscriber = new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String claimHeader) {
                // The header is stored before the preset invoices load, so saveEnable can compare
                // buyers against it.
                if (claimHeader != null) {
                    companyHeader.setText(claimHeader);
                    ApplyClaimFragment.this.claimHeader = claimHeader;
                    invoiceAdapter.setCompanyHeader(claimHeader);
                }
                if (invoiceIdList != null && claimCategoryId != null) {
                    eventType = "add";
                    getInvoiceListIds(invoiceIdList);
                    getCategoryDetail(claimCategoryId);
                }
            }
        }, mContext);
        // Reads the same cache key as the companyId field.
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        ClaimHttpRequest.getInstance(MyApp.getApp()).getInvoiceTitle(inviceHeaderSubscriber, companyId, employeeId);
    }

    /**
     * Rebuilds the category picker's parallel lists; a null result keeps the previous lists.
     */
    private void getClaimCategory() {
        categorySubscriber = new ServiceProgressSubscriber(new PageDataSubscriberOnNext<List<ClaimCategory>>() {
            @Override
            public void onNext(List<ClaimCategory> entities) {
                if (entities != null) {
                    categorys.clear();
                    categoryList.clear();
                    categorys.addAll(entities);
                    for (ClaimCategory c : entities) {
                        categoryList.add(c.getName());
                    }
                }
            }
        }, mContext);
        // claimEmployee is non-null here because this method runs only from the non-null branch of
        // getClaimEmployee's callback.
        ClaimHttpRequest.getInstance(MyApp.getApp()).getClaimCategory(categorySubscriber, claimEmployee.getId());

    }

    /**
     * Opens a wheel picker of category names with the current one preselected. Nothing opens while
     * the list is empty.
     */
    private void initCategoryTypeDialog() {
        if (categoryList != null && categoryList.size() != 0) {
            int s = 0;
            // The loop keeps the last matching index. If nothing matches, for example while the
            // field still shows its placeholder, index 0 is preselected.
            for (int i = 0; i < categoryList.size(); i++) {
                if (categoryList.get(i).equals(claimType.getText().toString())) {
                    s = i;
                }
            }
            OptionPicker picker = new OptionPicker(mContext, categoryList);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0.0F);
            picker.setShadowColor(ContextCompat.getColor(MyApp.getApp().getApplicationContext(), R.color.line_color), 40);
            picker.setCycleDisable(true);
            picker.setTextSize(14);
            picker.setTextColor(0xFF000000);
            picker.setHeight(-1);
            picker.setSelectedIndex(s);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @TargetApi(Build.VERSION_CODES.KITKAT)
                @Override
                public void onOptionPicked(final int index, String item) {
                    claimType.setText(item);
                    claimType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                    llClaimAdd.setBackgroundResource(R.drawable.bg_btn_blue);
                    llClaimAdd.setEnabled(true);
                    // index is valid in categorys because categoryList was built from it in the
                    // same order.
                    claimCategoryId = categorys.get(index).getId();
                    // A new category brings a new claim cycle, so both the adapter and the submit
                    // check switch to it.
                    claimCycle = categorys.get(index).getClaimCycle();
                    invoiceAdapter.setClaimCycle(claimCycle);
                    saveEnable();
                }
            });
            picker.show();
        }
    }

    /**
     * Department choices come from the JSON crumb list cached under "employee_crumb". With exactly
     * one entry, that department is selected automatically and its approval chain requested. With
     * several entries the user picks one through initDepartmentDialog. An empty or missing cache
     * leaves the lists as they were, which are empty on first load, and that blocks the department
     * tap.
     */
    private void initDepartmentData() {
        String str = ACache.get(MyApp.getApp()).getAsString("employee_crumb");
        Gson gson = new Gson();
        List<EmployeeCrumbEntity> crumbEntities = gson.fromJson(str, new TypeToken<List<EmployeeCrumbEntity>>() {
        }.getType());
        if (crumbEntities != null && crumbEntities.size() > 0) {
            ids.clear();
            names.clear();
            for (int i = 0; i < crumbEntities.size(); i++) {
                ids.add(crumbEntities.get(i).getOrgId());
                names.add(crumbEntities.get(i).getCrumb());
            }
            if (1 == crumbEntities.size()) {
                departmentName.setText(crumbEntities.get(0).getCrumb());
                departmentName.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                departmentId = crumbEntities.get(0).getOrgId();
                getApproval(departmentId);
            }
        }
    }

    /**
     * Uses the same preselection rule as the category picker: the last name equal to the current
     * text, else index 0.
     */
    private void initDepartmentDialog() {
        if (names != null && names.size() != 0) {
            int s = 0;
            for (int i = 0; i < names.size(); i++) {
                if (names.get(i).equals(departmentName.getText().toString())) {
                    s = i;
                }
            }
            OptionPicker picker = new OptionPicker(mContext, names);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0.0F);
            picker.setShadowColor(ContextCompat.getColor(MyApp.getApp().getApplicationContext(), R.color.line_color), 40);
            picker.setCycleDisable(true);
            picker.setTextSize(14);
            picker.setTextColor(0xFF000000);
            picker.setHeight(-1);
            picker.setSelectedIndex(s);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @TargetApi(Build.VERSION_CODES.KITKAT)
                @Override
                public void onOptionPicked(final int index, String item) {
                    // If the previous department had approvers, the panel is collapsed and the
                    // expand label shown again before the new chain loads.
                    if (tvOpen.getText().equals(SAKIUtils.getLocalLanguage("OPGJ7L"))) {
                        llApproval.setVisibility(View.GONE);
                        tvOpen.setVisibility(View.VISIBLE);
                    }
                    departmentName.setText(names.get(index));
                    departmentId = ids.get(index);
                    departmentName.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                    // saveEnable runs now, before the approval response arrives, and runs again
                    // from setApproval once it does.
                    getApproval(ids.get(index));
                    saveEnable();
                }
            });
            picker.show();
        }
    }

    /**
     * Requests the approval chain for the given organization and employee; the result goes to
     * setApproval.
     */
    private void getApproval(String organizationId) {
        approavalSubscriber = new ServiceProgressSubscriber<>(new PageDataSubscriberOnNext<ClaimApproval>() {
            @Override
            public void onNext(ClaimApproval approval) {
                setApproval(approval);
            }
        }, mContext);

        ClaimHttpRequest.getInstance(MyApp.getApp()).getApproval(approavalSubscriber, organizationId, employeeId);
    }

    /**
     * A null chain leaves every list and label unchanged.
     */
    private void setApproval(ClaimApproval entity) {
        if (entity != null) {
            workflowSettingId = entity.getWorkflowSettingId();
            LogUtil.d(entity.toString());
            ccVolList.clear();
            ccVolList.addAll(entity.getCcVoList());
            if (approvarAdapter != null) {
                approvarAdapter.notifyDataSetChanged();
            }
            approvalEmployeeFilterList.clear();
            approvalEmployeeList.clear();
            approvalEmployeeList.addAll(entity.getEmployeeVoList());
            for (int i = 0; i < approvalEmployeeList.size(); i++) {
                // Entries whose id is the string "1" stay in approvalEmployeeList, so they still
                // take part in building approverDtos. They are left out of the displayed list and
                // out of the level count.
                if (!approvalEmployeeList.get(i).getId().equals("1")) {
                    approvalEmployeeFilterList.add(approvalEmployeeList.get(i));
                }
            }
            if (claimCopyAdapter != null) {
                claimCopyAdapter.notifyDataSetChanged();
            }
            if (ccVolList.size() > 0) {
                llCopyRecycle.setVisibility(View.VISIBLE);
            } else {
                llCopyRecycle.setVisibility(View.GONE);
            }
            if (approvalEmployeeFilterList.size() > 0) {
                // The level shown is the filtered count minus one; for example, three displayed
                // entries give {number} = 2.
                String approvalLeveln=SAKIUtils.getLocalLanguage("7B73TF").replace("{number}",""+(approvalEmployeeFilterList.size()-1));
                approvalLevel.setText(" : "+approvalLeveln);
                tvOpen.setTextColor(Color.parseColor("#2E7DE0"));
                // onViewClicked compares tvOpen's text with this label to decide whether the panel
                // may expand.
                tvOpen.setText(SAKIUtils.getLocalLanguage("OPGJ7L"));
                llApproval.setVisibility(View.GONE);
            } else {
                String approvalLeveln=SAKIUtils.getLocalLanguage("7B73TF").replace("{number}","0");
                approvalLevel.setText(" : "+approvalLeveln);
                // With no displayable approvers, the hint depends on whether a department has been
                // chosen.
                if (TextUtils.isEmpty(departmentId)) {
                    tvOpen.setText(SAKIUtils.getLocalLanguage("5AYM7Y"));
                } else {
                    tvOpen.setText(SAKIUtils.getLocalLanguage("MBLN29"));
                }
                tvOpen.setTextColor(Color.parseColor("#E25C4D"));
                llApproval.setVisibility(View.GONE);
            }
            // An empty filtered list keeps submit disabled.
            saveEnable();
        }
    }

    /**
     * Handles taps on views of the fragment layout; bottom-sheet options go to onClick instead.
     */
    @OnClick({R.id.claim_type, R.id.department_name, R.id.tv_open, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.ll_close, R.id.claim_tv_submit, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.ll_claim_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // When a claim group exists, the user must confirm before leaving.
                if (isTip) {
                    tipFinish();
                } else {
                    this.getActivity().finish();
                }
                break;
            case R.id.department_name:
                if (names.size() > 0) {
                    initDepartmentDialog();
                }
                break;
            case R.id.claim_type:
                // The category picker opens only while no invoice is listed, so the category stays
                // fixed once invoices exist.
                if (invoiceList.size() == 0) {
                    initCategoryTypeDialog();
                }
                break;
            case R.id.tv_open:
                // Expanding is allowed only when tvOpen shows the expand label, which setApproval
                // sets when approvers exist.
                if (tvOpen.getText().equals(SAKIUtils.getLocalLanguage("OPGJ7L"))) {
                    llApproval.setVisibility(View.VISIBLE);
                    tvOpen.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_close:
                llApproval.setVisibility(View.GONE);
                tvOpen.setVisibility(View.VISIBLE);
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                Intent intent = new Intent(getActivity(), ClaimRuleActivity.class);
                Bundle bundle = new Bundle();
                // The right title becomes visible only after a non-null claim group has loaded, so
                // claimEmployee is set when this runs.
                bundle.putString("claimGroupId", claimEmployee.getId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_claim_add:
                // 给报销单添加发票
                isBatchAddDialog();
                break;
            case R.id.claim_tv_submit:
                // 保存报销申请单
                isBatchSave();
                break;
            default:
        }
    }

    /**
     * Stores the OCR status for initAddDialog and onClick. Until it arrives, status is null and
     * the photo, gallery and PDF options go straight to their pickers.
     */
    private void getOcrStatus() {
        ocrStatusSubscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String o) {
                status = o;
            }
        };
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getOcrStatus(new ServiceProgressSubscriber<>(ocrStatusSubscriber,
                mContext), companyId, employeeId, "OCR");
    }

    /**
     * Opens the add dialog only if the claim group still exists on the server.
     */
    private void isBatchAddDialog() {
        batchApplySubscriber = new PageDataSubscriberOnNext<ClaimEmployee>() {
            @Override
            public void onNext(ClaimEmployee entity) {
                if (entity != null) {
                    initAddDialog();
                } else {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("2W9K8N"));
                }
            }
        };

        ServiceProgressSubscriber<ClaimEmployee> subscriber = new ServiceProgressSubscriber<>(batchApplySubscriber, mContext);
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(subscriber, employeeId);
    }

    /**
     * Saves only if the claim group still exists on the server; otherwise shows the same toast.
     */
    private void isBatchSave() {
        batchApplySubscriber = new PageDataSubscriberOnNext<ClaimEmployee>() {
            @Override
            public void onNext(ClaimEmployee entity) {
                if (entity != null) {
                    saveClaimApply();
                } else {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("2W9K8N"));
                }
            }
        };
        ServiceProgressSubscriber<ClaimEmployee> subscriber = new ServiceProgressSubscriber<>(batchApplySubscriber, mContext);
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(subscriber, employeeId);
    }


    /**
     * Confirmation before leaving: confirm finishes the host activity, and cancel only closes the
     * dialog.
     */
    private void tipFinish() {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView mDialogTvTips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        TextView mDialogCancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView mDialogDelete = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);

        mDialogDelete.setText(SAKIUtils.getLocalLanguage("D691JW"));
        mDialogCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        mDialogTvTips.setText(SAKIUtils.getLocalLanguage("ATZNHL"));

        mDialogDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getActivity().finish();
            }
        });

        mDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirms deleting the invoice at position. Confirming removes it, hides the popup and
     * refreshes the submit state and the total.
     */
    private void tipDelte(final int position,final PopupWindowList popupWindow) {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView mDialogTvTips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        TextView mDialogCancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView mDialogDelete = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);

        mDialogDelete.setText(SAKIUtils.getLocalLanguage("D691JW"));
        mDialogCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        mDialogTvTips.setText(SAKIUtils.getLocalLanguage("474Z4E"));

        mDialogDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // position was captured when the popup opened, so it indexes the list as it was at
                // that moment.
                invoiceList.remove(position);
                invoiceAdapter.notifyDataSetChanged();
                popupWindow.hide();
                saveEnable();
                calculateAllMoney();
            }
        });

       mDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Back navigation follows the same rule as the toolbar back icon.
     */
    @Override
    public void onbackForward() {
        if (isTip) {
            tipFinish();
        } else {
            this.getActivity().finish();
        }
    }

    /**
     * Builds the claim request from the current selections and posts it as JSON. On success the
     * created form opens and this screen finishes. Otherwise the invoice ids in the response are
     * flagged as repeated, which keeps submit disabled while those invoices remain.
     */
    private void saveClaimApply() {
        final ClaimApplyDto dto = new ClaimApplyDto();
        dto.setEmployeeId(employeeId);
        dto.setCoOrgId(companyId);
        dto.setOrgId(departmentId);
        dto.setClaimGroupId(claimEmployee.getId());
        dto.setCategoryId(claimCategoryId);
        dto.setWorkflowSettingId(workflowSettingId);
        try {
            // Amounts are sent as whole hundredths: 12.34 becomes 1234.00 and then 1234, and
            // 12.345 becomes 1234 because toBigInteger drops the fraction. If amount is null, the
            // exception is reported through EagleEyes and the total is left unset.
            dto.setClaimAllAmount("" + amount.multiply(new BigDecimal("100.00")).toBigInteger());
        } catch (Exception e) {
            EagleEyes.emitDownloadException(e);
        }
        ArrayList<String> invoice = new ArrayList<>();
        // Invoice ids are sent in display order.
        for (InvoiceEntity entity : invoiceList
                ) {
            invoice.add(entity.getInvoiceId());
        }
        dto.setInvoiceIds(invoice);
        List<String> ccEmployeeIds = new ArrayList<>();
        for (ClaimApproval.CcVo vo : ccVolList
                ) {
            ccEmployeeIds.add(vo.getEmployeeId());
        }
        dto.setCcEmployeeIds(ccEmployeeIds);
        List<ClaimApplyDto.ApproverDto> approverDtos = new ArrayList<>();
        for (ClaimApproval.EmployeeVo vo : approvalEmployeeList
                ) {
            // Approvers come from the full, unfiltered chain, minus entries whose action type is
            // "APPLICANT".
            if(!vo.getActionType().equals("APPLICANT")) {
                approverDtos.add(new ClaimApplyDto.ApproverDto(vo.getUserCode(), vo.getId()));
            }
        }
        dto.setApproverDtos(approverDtos);
        Log.d("===save===",dto.toString());
        Gson gson = new Gson();
        String json=gson.toJson(dto);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        saveSubscriber = new PageDataSubscriberOnNext<ClaimApplyResult>() {
            @Override
            public void onNext(ClaimApplyResult entity) {
                if (entity != null) {
                    // A non-empty form id means the claim was created.
                    if (!StringUtils.isEmpty(entity.getClaimApproveFormId())) {
                        Intent intent = new Intent(getActivity(), ClaimApplyDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", entity.getClaimApproveFormId());
                        bundle.putString("type", "form");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        // Without a form id, every listed invoice whose id appears in the response
                        // is marked as repeated, and saveEnable treats that mark as blocking.
                        for (String s : entity.getInvoiceIds()
                                ) {
                            for (InvoiceEntity e : invoiceList
                                    ) {
                                if (s.equals(e.getInvoiceId())) {
                                    e.setRepetition(true);
                                }
                            }
                        }
                        invoiceAdapter.notifyDataSetChanged();
                        saveEnable();
                    }
                }
            }
        };
        ClaimHttpRequest.getInstance(MyApp.getApp()).saveClaimApply(new ProgressSubscriber<ClaimApplyResult>(saveSubscriber,
                mContext), body);
    }

    /**
     * Submit is enabled only when employee, company, department, claim group and category are all
     * set, at least one invoice is listed and the displayed approval chain is non-empty. Even
     * then, every invoice must pass the checks below. claimEmployee must already be loaded when
     * this runs.
     */
    private void saveEnable() {
        if (StringUtils.isEmpty(employeeId) || StringUtils.isEmpty(companyId) || StringUtils.isEmpty(departmentId) ||
                StringUtils.isEmpty(claimEmployee.getId()) || StringUtils.isEmpty(claimCategoryId) ||
                invoiceList.size() == 0 || approvalEmployeeFilterList.size() == 0) {
            claimTvSubmit.setEnabled(false);
            claimTvSubmit.setBackgroundResource(R.drawable.bg_btn_rectangle_submit_grey);
        } else {
            // isTime becomes true as soon as any invoice fails a check, but the loop still visits
            // every invoice.
            boolean isTime = false;
            if (invoiceList.size() > 0) {
                for (InvoiceEntity e : invoiceList
                        ) {
                    // An invoice blocks submit if DateUtil.validityTime returns true for its time
                    // and the claim cycle, if its category name, expense name or description is
                    // empty, or if an earlier save flagged it as repeated.
                    if (DateUtil.validityTime(e.getInvoiceTime(), claimCycle, getActivity())
                            || StringUtils.isEmpty(e.getClaimCategoryName())
                            || StringUtils.isEmpty(e.getExpenseName()) || e.isRepetition() || StringUtils.isEmpty(e.getClaimDescr())) {
                        isTime = true;
                    }
                    // Header and buyer are normalised the same way before they are compared.
                    // Spaces and both ASCII and full-width parentheses are removed, so "Foo (Bar)"
                    // and "Foo（Bar）" both become "FooBar".
                    String claimHeader = "";
                    if (!TextUtils.isEmpty(this.claimHeader)) {
                        claimHeader = this.claimHeader;
                        if (claimHeader.contains(" "))
                            claimHeader = claimHeader.replace(" ", "");
                        if (claimHeader.contains("("))
                            claimHeader = claimHeader.replace("(", "");
                        if (claimHeader.contains(")"))
                            claimHeader = claimHeader.replace(")", "");
                        if (claimHeader.contains("（"))
                            claimHeader = claimHeader.replace("（", "");
                        if (claimHeader.contains("）"))
                            claimHeader = claimHeader.replace("）", "");

                    }
                    String buyer = "";
                    if (!TextUtils.isEmpty(e.getBuyer())) {
                        buyer = e.getBuyer();
                        if (buyer.contains(" "))
                            buyer = buyer.replace(" ", "");
                        if (buyer.contains("("))
                            buyer = buyer.replace("(", "");
                        if (buyer.contains(")"))
                            buyer = buyer.replace(")", "");
                        if (buyer.contains("（"))
                            buyer = buyer.replace("（", "");
                        if (buyer.contains("）"))
                            buyer = buyer.replace("）", "");
                    }
                    // The buyer check runs only when a header is known and the invoice has a
                    // buyer; a mismatch blocks submit.
                    if (!TextUtils.isEmpty(claimHeader))
                        if (e.getBuyer() != null && !claimHeader.equals(buyer)) {
                            isTime = true;
                        }
                }
            }
            if (isTime) {
                claimTvSubmit.setEnabled(false);
                claimTvSubmit.setBackgroundResource(R.drawable.bg_btn_rectangle_submit_grey);
            } else {
                claimTvSubmit.setEnabled(true);
                claimTvSubmit.setBackgroundResource(R.drawable.bg_btn_rectangle_login);
            }
        }
    }

    /**
     * Builds the bottom sheet of invoice sources, with this fragment's onClick handling every
     * option. The sheet is created only while the activity reference is non-null.
     */
    private void initAddDialog() {
        View addView = View.inflate(mContext, R.layout.dialog_invoice, null);
        final ViewHolderDialog item = new ViewHolderDialog(addView);
        WeakReference<ApplyClaimActivity> mContextWeak = new WeakReference<ApplyClaimActivity>(mContext);
        ApplyClaimActivity mMContext = mContextWeak.get();
        if (mMContext != null) {
            dialog = new BottomDialog(mMContext, addView, false, true);
            item.llInvoiceAdd.setVisibility(View.VISIBLE);
            dialog.show();
            item.dialogTvHandle.setOnClickListener(this);
            item.dialogLlPhoto.setOnClickListener(this);
            item.dialogLlGallery.setOnClickListener(this);
            item.dialogLlPdf.setOnClickListener(this);
            item.dialogTvWechat.setOnClickListener(this);
            item.dialogTvAlipay.setOnClickListener(this);
            item.dialogTvClose.setOnClickListener(this);
            item.llInvoiceAdd.setOnClickListener(this);

            item.dialogTvHandle.setText(SAKIUtils.getLocalLanguage("WKJWB7"));
            item.dialogTvClose.setText(SAKIUtils.getLocalLanguage("2PWXO9"));
            item.dialogTvWechat.setText(SAKIUtils.getLocalLanguage("C46RLK"));
            item.dialogTvGallery.setText(SAKIUtils.getLocalLanguage("CKCPDV"));
            item.dialogTvGalleryStatus.setText(SAKIUtils.getLocalLanguage("KXZMX8"));
            item.dialogTvPhoto.setText(SAKIUtils.getLocalLanguage("9M7V0R"));
            item.dialogTvPhotoStatus.setText(SAKIUtils.getLocalLanguage("KXZMX8"));
            item.dialogTvPdf.setText(SAKIUtils.getLocalLanguage("HL4PMS"));
            item.dialogTvPdfStatus.setText(SAKIUtils.getLocalLanguage("KXZMX8"));
            item.dialogTvInvoiceAdd.setText(SAKIUtils.getLocalLanguage("IBRLP5"));

            // When OCR is not opened, status labels appear next to the photo, gallery and PDF
            // entries, and onClick routes those options to the publicity page.
            if ("UNOPENED_SERVICES".equals(status)) {
                item.dialogTvGalleryStatus.setVisibility(View.VISIBLE);
                item.dialogTvPhotoStatus.setVisibility(View.VISIBLE);
                item.dialogTvPdfStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every option first dismisses the bottom sheet through initShow.
        switch (view.getId()) {
            case R.id.ll_invoice_add:
                initShow();
                // Choosing existing invoices needs a category; the ids already listed are passed
                // along with it.
                if (claimCategoryId != null) {
                    ArrayList<String> invoiceIds = new ArrayList<String>();
                    for (InvoiceEntity entity : invoiceList
                            ) {
                        invoiceIds.add(entity.getInvoiceId());
                    }
                    Intent intent = new Intent();
                    intent.setClass(mContext, InvoiceChooseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("claimCategoryId", claimCategoryId);
                    bundle.putStringArrayList("invoiceIdList", invoiceIds);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.dialog_tv_wechat:
                // Sends the signature request with the subscriber prepared in getWechatSignature;
                // its response opens WeChat.
                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getWechatSignature(new ProgressSubscriber<>(signatureSubscriber, mContext));
                initShow();
                break;
            case R.id.dialog_ll_gallery:
                initShow();
                // Unopened OCR leads to the publicity page, an exhausted quota to a tip dialog,
                // and any other status, null included, to the gallery picker.
                if ("UNOPENED_SERVICES".equals(status)) {
                    initPublicityPage();
                } else if ("QUOTA_ZERO".equals(status)) {
                    initDialogTip();
                } else {
                    new InvoiceSeclectPictureUtils(mContext, ossService).initChooseType("claim", "GALLERY");
                }
                break;

            case R.id.dialog_ll_pdf:
                initShow();
                if ("UNOPENED_SERVICES".equals(status)) {
                    initPublicityPage();
                } else if ("QUOTA_ZERO".equals(status)) {
                    initDialogTip();
                } else {
                    openFileSelector();
                }
                break;

            case R.id.dialog_ll_photo:
                initShow();
                if ("UNOPENED_SERVICES".equals(status)) {
                    initPublicityPage();
                } else if ("QUOTA_ZERO".equals(status)) {
                    initDialogTip();
                } else {
                    new InvoiceSeclectPictureUtils(mContext, ossService).initChooseType("claim", "CAREMA");
                }

                break;
            case R.id.dialog_tv_handle:
                initShow();
                Intent handleIntent = new Intent();
                Bundle handleBundle = new Bundle();
                handleBundle.putString("entry", "claim");
                handleBundle.putString("type", "add");
                handleBundle.putString("categoryId", claimCategoryId);
                // Manual entry passes action "MANUAL" and the current category, which may still be
                // null.
                handleBundle.putString("action", "MANUAL");
                handleIntent.putExtras(handleBundle);
                handleIntent.setClass(mContext, AddInvoiceActivity.class);
                startActivity(handleIntent);
                break;
            case R.id.dialog_tv_alipay:
                initShow();
                break;
            case R.id.dialog_tv_close:
                initShow();
                break;
            default:
                break;
        }
    }

    private void openFileSelector() {
        // Single-file picker; onActivityResult matches its request code 10401.
        FilePickerManager.INSTANCE
                .from(this)
                .enableSingleChoice()
                .forResult(10401);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        // Only the picker's successful result is handled. A path ending in "pdf" of at most 8 *
        // 1024 * 1024 = 8,388,608 bytes is uploaded. A larger PDF shows a size tip, and any other
        // file, a null path or an empty selection shows the format tip.
        if (requestCode == 10401 && resultCode == Activity.RESULT_OK) {
            List<String> uploadFileList = FilePickerManager.INSTANCE.obtainData();
            if (uploadFileList.size() > 0) {
                String filePath = uploadFileList.get(0);
                if (filePath != null) {
                    if (filePath.endsWith("pdf")) {
                        if (new File(filePath).length() > 8 * 1024 * 1024) {
                            initTipDialog(SAKIUtils.getLocalLanguage("J7QDEZ"));
                        } else {
                            new InvoiceSeclectPdfUtils(mContext, ossPdfService).uploadPhoto("claim", uploadFileList.get(0));
                        }
                    } else {
                        initTipDialog(SAKIUtils.getLocalLanguage("9XEWGN"));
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
     * Without network only a toast appears; otherwise the OCR publicity page opens.
     */
    private void initPublicityPage() {
        if (!MyApp.getApp().getNetworkStatus()) {
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"));
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("type", "OCR");
            intent.putExtras(bundle);
            intent.setClass(mContext, PublicityPageActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Single-button notice: the cancel button and divider are hidden, and confirm only closes the
     * dialog.
     */
    private void initDialogTip() {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView mDialogTvTips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        TextView mDialogCancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView mDialogDelete = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        View view = dialog.findViewById(R.id.dialog_line);

        mDialogCancel.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        mDialogDelete.setText(SAKIUtils.getLocalLanguage("D691JW"));
        mDialogCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        mDialogTvTips.setText(SAKIUtils.getLocalLanguage("CAQN2W"));
        mDialogDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Shows the loading dialog on request. dismissLoading closes it, and it is called from tip
     * dialogs and from invoice and OCR events.
     */
    @Subscribe
    public void showDialog(ShowDialogEvent event) {
        showLoading();
    }

    protected void showLoading() {
        // A new dialog is created only when none is showing, so repeated events do not stack
        // spinners.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog.Builder(getContext())
                    .setCancelOutside(true)
                    .setCancelable(true)
                    .create();
            loadingDialog.show();
        }
    }

    /**
     * 关闭等待框
     */
    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Nulled so the next showLoading builds a fresh dialog.
            loadingDialog = null;
        }
    }

    @Subscribe
    public void showTipDialog(TipDialogEvent event) {
        if (!TextUtils.isEmpty(event.getMsg())) {
            // The message is a comma-separated list of codes, and at most 30 are shown. With 35
            // codes, the first 30 are joined with commas and "..." is appended; any list of 30 or
            // more gets that suffix.
            String s[] = event.getMsg().split(",");
            int a = s.length >= 30 ? 30 : s.length;
            List list = new ArrayList();
            for (int i = 0; i < a; i++
                    ) {
                list.add(s[i]);
            }
            String code = TextUtils.join(",", list);
            if (list.size() >= 30) {
                code += "...";
            }
            // The codes replace {code} in the localized text, on a line of their own.
            initTipDialog(SAKIUtils.getLocalLanguage("FQWQDH").replace("{code}", "\n" + code + "\n"));
        }

    }

    /**
     * Shows msg in a one-button dialog and closes any loading dialog, so upload and file errors
     * also end the spinner.
     */
    private void initTipDialog(String msg) {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView mDialogTvTips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        TextView mDialogCancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        mDialogCancel.setVisibility(View.GONE);
        TextView mDialogDelete = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        View view = dialog.findViewById(R.id.dialog_line);
        view.setVisibility(View.GONE);

        mDialogDelete.setText(SAKIUtils.getLocalLanguage("D691JW"));
        mDialogCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        mDialogTvTips.setText(msg);

        mDialogDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        mDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dismissLoading();
    }

    /**
     * Dismisses the invoice-source sheet; it relies on initAddDialog having created dialog.
     */
    private void initShow() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Subscribe
    public void refresh(ApplyInvoiceEvent event) {
        eventType = event.getType();
        // Ids picked in the chooser are fetched and appended, since eventType is not "edit".
        if (event.getType().equals("INVOUCES_CHOOSE")) {
            inviceIds.clear();
            // The previous list is cleared, and the field then refers to the event's list.
            inviceIds = event.getInvoiceEntities();
            getInvoiceListIds(inviceIds);

        }
    }

    @Subscribe
    public void getData(InvoiceAddEvent event) {
        eventType = event.getType();
        // "add", "edit" and "wechat" events load the given ids and close the spinner. "delete"
        // removes the invoice locally without a server call.
        if (event.getType().equals("add") || event.getType().equals("edit") || event.getType().equals("wechat")) {
            inviceIds.clear();
            inviceIds = event.getList();
            getInvoiceListIds(inviceIds);
            dismissLoading();
        } else if (event.getType().equals("delete")) {
            inviceIds.clear();
            inviceIds = event.getList();
            int a = 0;
            for (int i = 0; i < invoiceList.size(); i++) {
                // The row to remove is the last one whose id equals the first id carried by the
                // event.
                if (inviceIds.size() > 0 && inviceIds.get(0).equals(invoiceList.get(i).getInvoiceId())) {
                    a = i;
                }
            }
            invoiceList.remove(a);
            calculateAllMoney();
            if (invoiceAdapter != null) {
                invoiceAdapter.notifyDataSetChanged();
            }
            saveEnable();
        }
    }

    /**
     * Resolves invoice ids to full invoices by posting them as JSON. The result goes to
     * addInvoiceList, which reads eventType when the response arrives.
     */
    private void getInvoiceListIds(List<String> inviceIds) {
        getIdsSubscriber = new ProgressSubscriber<>(new PageDataSubscriberOnNext<InvoiceClipEntity>() {
            @Override
            public void onNext(InvoiceClipEntity entity) {
                if (entity != null) {
                    addInvoiceList(entity.getInvoiceList());
                }
            }
        }, mContext);
        InvoiceIds ids = new InvoiceIds();
        ids.setInvoiceIds(inviceIds);
        Gson gson = new Gson();
        String json=gson.toJson(ids);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ClaimHttpRequest.getInstance(MyApp.getApp()).getInvoiceListIds(getIdsSubscriber, body);
    }

    /**
     * In edit mode, the row whose id matches the first returned invoice is replaced. In every
     * other mode, all returned invoices are appended. Afterwards the total, the list and the
     * submit state are refreshed.
     */
    private void addInvoiceList(List<InvoiceEntity> invoiceEntit) {
        if (eventType.equals("edit")) {
            int a = 0;
            for (int i = 0; i < invoiceList.size(); i++) {
                if (invoiceEntit.size() > 0 && invoiceEntit.get(0).getInvoiceId().equals(invoiceList.get(i).getInvoiceId())) {
                    a = i;
                }
            }
            if (invoiceEntit.size() > 0) {
                invoiceList.set(a, invoiceEntit.get(0));
            }
        } else {
            invoiceList.addAll(invoiceEntit);
        }

        calculateAllMoney();
        if (invoiceAdapter != null) {
            invoiceAdapter.notifyDataSetChanged();
        }

        saveEnable();
    }

    /**
     * Sums each invoice's claim amount, skipping null ones, and shows the sum with the first
     * invoice's currency. For example, "12.5" and "3" give 15.5, shown as "CNY 15.50" when the
     * first currency is CNY. An empty list shows "CNY 0.00", and a null first currency leaves the
     * text as it was.
     */
    private void calculateAllMoney() {
        if (invoiceList.size() > 0) {
            amount = new BigDecimal("0");
            for (InvoiceEntity e : invoiceList
                    ) {
                if (e.getClaimAmount() != null) {
                    amount = amount.add(new BigDecimal(e.getClaimAmount()));
                }
            }
            if (invoiceList.get(0).getClaimCurrency() != null) {
                claimMoney.setText(invoiceList.get(0).getClaimCurrency() + " " + amount.setScale(2));
            }
        } else {
            claimMoney.setText("CNY 0.00");
        }
    }

    private void removeItem(View view, int position) {
    }

    /**
     * Delivered on the main thread because it builds a dialog; only "DIMISSION" messages are
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent event) {
        if ("DIMISSION".equals(event.getType())) {
            initDialog(event.getMsg());
        }
    }

    @Subscribe
    public void dismissDialog(NotifyLeaveEvent event) {
        // An "OCR_Failed" notice ends the loading dialog.
        if ("OCR_Failed".equals(event.getType())) {
            dismissLoading();
        }
    }

    @Subscribe
    public void ocrData(OcrEvent event) {
        Log.e("eee",event.getType());
        // An "invoice" OCR result ends the loading dialog.
        if("invoice".equals(event.getType())){
            dismissLoading();
        }
    }

    /**
     * One-button notice built on the guide-tips layout.
     */
    private void initDialog(String msg) {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView mDialogTvTips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        TextView mDialogDelete = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        mDialogDelete.setText(SAKIUtils.getLocalLanguage("D691JW"));
        mDialogTvTips.setText(msg);
        mDialogDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Holder for three invoice filter labels, bound by ButterKnife in its constructor.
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
     * Holder for the invoice-source bottom sheet built in initAddDialog. The constructor binds
     * every field and fails if an ID is missing from the inflated view.
     */
    static class ViewHolderDialog {
        @BindView(R.id.dialog_tv_handle)
        TextView dialogTvHandle;
        @BindView(R.id.dialog_tv_photo)
        TextView dialogTvPhoto;
        @BindView(R.id.dialog_ll_photo)
        LinearLayout dialogLlPhoto;
        @BindView(R.id.dialog_tv_gallery)
        TextView dialogTvGallery;
        @BindView(R.id.dialog_ll_gallery)
        LinearLayout dialogLlGallery;
        @BindView(R.id.dialog_tv_pdf)
        TextView dialogTvPdf;
        @BindView(R.id.dialog_ll_pdf)
        LinearLayout dialogLlPdf;
        @BindView(R.id.dialog_tv_wechat)
        TextView dialogTvWechat;
        @BindView(R.id.dialog_tv_alipay)
        TextView dialogTvAlipay;
        @BindView(R.id.dialog_tv_invoice_add)
        TextView dialogTvInvoiceAdd;
        @BindView(R.id.ll_invoice_add)
        LinearLayout llInvoiceAdd;
        @BindView(R.id.dialog_tv_gallery_status)
        TextView dialogTvGalleryStatus;
        @BindView(R.id.dialog_tv_photo_status)
        TextView dialogTvPhotoStatus;
        @BindView(R.id.dialog_tv_pdf_status)
        TextView dialogTvPdfStatus;

        @BindView(R.id.dialog_tv_close)
        TextView dialogTvClose;

        ViewHolderDialog(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Releases the view bindings and stops EventBus delivery, undoing onCreateView. mContext is
     * cleared as well, so callbacks that arrive later see null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mContext != null) {
            mContext = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
