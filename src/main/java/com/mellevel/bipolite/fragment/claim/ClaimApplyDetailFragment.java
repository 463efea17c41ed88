package com.mellevel.bipolite.fragment.claim;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mellevel.bipolite.activity.picture.InvoiceExamineActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeAccessoryDownloadActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeAttachmentPreviewActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimAccessoryDownloadActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimAttachmentPreviewActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimUpdateActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.adapter.AccessoryIndentyClaimAdapter;
import com.mellevel.bipolite.adapter.AutoLineFeedLayoutManager;
import com.mellevel.bipolite.adapter.claim.ApprovarDetailAdapter;
import com.mellevel.bipolite.adapter.claim.ClaimApprovalLogAdapter;
import com.mellevel.bipolite.adapter.claim.ClaimCopyAdapter;
import com.mellevel.bipolite.adapter.claim.ClaimDetailInvoiceAdapter;
import com.mellevel.bipolite.adapter.claim.ClaimUpdateRecordAdapter;
import com.mellevel.bipolite.adapter.claim.OcrClaimDetailAdapter;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.entity.claim.ApprovalLog;
import com.mellevel.bipolite.entity.claim.ClaimApproval;
import com.mellevel.bipolite.entity.claim.ClaimApprovalResult;
import com.mellevel.bipolite.entity.claim.ClaimDetail;
import com.mellevel.bipolite.entity.claim.ClaimEmployee;
import com.mellevel.bipolite.entity.claim.workflowDto;
import com.mellevel.bipolite.entity.invoice.AttachmentEntity;
import com.mellevel.bipolite.entity.invoice.InvoiceDetailEntity;
import com.mellevel.bipolite.entity.invoice.InvoiceEntity;
import com.mellevel.bipolite.entity.invoice.OCRData;
import com.mellevel.bipolite.event.MainEvent;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.event.claim.CheckResultEvent;
import com.mellevel.bipolite.event.claim.ClaimDetailEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.ClaimHttpRequest;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.DeleteUtil;
import com.mellevel.bipolite.utils.FileUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialog.LoadingDialog;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.guide.util.LogUtil;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClaimApplyDetailFragment extends BasicFragment {
    //工具栏
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.approval_tv_tip)
    TextView approvalTvTip;
    @BindView(R.id.approval_tv_fold)
    TextView approvalTvFold;
    @BindView(R.id.ll_copy_recycle)
    LinearLayout llCopyRecycle;
    @BindView(R.id.recycleview_copy)
    RecyclerView recycleviewCopy;
    @BindView(R.id.tv_approve_log)
    TextView tvApproveLog;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.recycleview_approval)
    RecyclerView recycleviewApproval;
    @BindView(R.id.recycleview_invoice)
    RecyclerView recycleviewInvoice;
    @BindView(R.id.approval_level)
    TextView approvalLevel;
    @BindView(R.id.approval_tv_copy)
    TextView approvalTvCopy;
    @BindView(R.id.approval_tv_title)
    TextView approvalTvTitle;
    @BindView(R.id.claim_money_update)
    TextView claimMoneyUpdate;
    @BindView(R.id.invoice_del_num)
    TextView invoiceDelNum;
    @BindView(R.id.tv_claim_money_title)
    TextView tvClaimMoneyTitle;
    @BindView(R.id.tv_claim_money)
    TextView tvClaimMoney;
    @BindView(R.id.ll_claim_money)
    LinearLayout llClaimMoney;
    @BindView(R.id.tv_claim_type_title)
    TextView tvClaimTypeTitle;
    @BindView(R.id.tv_claim_type)
    TextView tvClaimType;
    @BindView(R.id.ll_claim_type)
    LinearLayout llClaimType;
    @BindView(R.id.tv_claim_apartment_title)
    TextView tvClaimApartmentTitle;
    @BindView(R.id.tv_claim_apartment)
    TextView tvClaimApartment;
    @BindView(R.id.ll_claim_apartment)
    LinearLayout llClaimApartment;
    @BindView(R.id.tv_claim_id_title)
    TextView tvClaimIdTitle;
    @BindView(R.id.tv_claim_id)
    TextView tvClaimId;
    @BindView(R.id.ll_claim_id)
    LinearLayout llClaimId;
    @BindView(R.id.reson_line)
    View resonLine;
    @BindView(R.id.ll_apply_header)
    LinearLayout llApplyHeader;
    @BindView(R.id.apply_submit_iv_avatar)
    CircleImageView applySubmitIvAvatar;
    @BindView(R.id.apply_submit_tv_name)
    TextView applySubmitTvName;
    @BindView(R.id.apply_submit_tv_subtitle)
    TextView applySubmitTvSubtitle;
    @BindView(R.id.apply_submit_tv_status_title)
    TextView applySubmitTvStatusTitle;
    @BindView(R.id.apply_submit_tv_status)
    TextView applySubmitTvStatus;
    @BindView(R.id.apply_submit_tv_title)
    TextView applySubmitTvTitle;
    @BindView(R.id.tv_reson)
    TextView tvReson;
    @BindView(R.id.tv_claim_reson)
    TextView tvClaimReson;
    @BindView(R.id.ll_claim_reson)
    LinearLayout llClaimReson;
    @BindView(R.id.ll_approval)
    LinearLayout llApproval;
    @BindView(R.id.apply_submit_tv_recall)
    TextView applySubmitTvRecall;
    @BindView(R.id.apply_submit_tv_agree)
    TextView applySubmitTvAgree;
    @BindView(R.id.apply_submit_tv_refuse)
    TextView applySubmitTvRefuse;
    @BindView(R.id.apply_submit_tv_operation)
    TextView applySubmitTvOperation;
    @BindView(R.id.apply_submit_tv_reject_update)
    TextView applySubmitTvRejectUpdate;
    @BindView(R.id.apply_submit_tv_update)
    TextView applySubmitTvUpdate;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.rl_apply_result_header)
    RelativeLayout rlApplyResultHeader;
    @BindView(R.id.apply_submit_tv_update_apply)
    TextView applySubmitTvUpdateApply;
    ClaimApprovalResult claimApprovalResult;
    private ServiceProgressSubscriber approavalSubscriber;
    private PageDataSubscriberOnNext completeSubscriber;
    PageDataSubscriberOnNext subscriberOnNext;
    private ClaimDetailInvoiceAdapter claimDetailInvoiceAdapter;
    private List<InvoiceEntity> listInvoice = new ArrayList<>();
    private List<ClaimApproval.CcVo> ccVolList = new ArrayList<>();
    private List<ClaimApproval.EmployeeVo> approvalEmployeeList = new ArrayList<>();
    private ClaimCopyAdapter claimCopyAdapter;
    private ApprovarDetailAdapter approvarAdapter;
    private String employeeId;
    private PageDataSubscriberOnNext claimResultSubscriber;
    Unbinder unbinder;
    private String formId;
    private String type;
    private String push;
    private String claimCategoryId;
    private ClaimApplyDetailActivity mContext;
    private String claimCode;
    private String companyId;
    private ClaimApprovalLogAdapter approvalLogAdapter;
    private PageDataSubscriberOnNext<ClaimEmployee> batchApplySubscriber;
    private String invoiceId;
    private InvoiceEntity invoiceData;
    private ClaimUpdateRecordAdapter claimUpdateRecordAdapter;
    private OssFilesService ossService;
    private OcrClaimDetailAdapter ocrClaimDetailAdapter;
    ArrayList<String> picList = new ArrayList<>();
    private Boolean isChanged = false;
    private String mFileName;
    public LoadingDialog loadingDialog = null;
    private ArrayList<AttachmentEntity> pictureList = new ArrayList<>();
    private AccessoryIndentyClaimAdapter mAdapter;
    private ArrayList<String> uploadList = new ArrayList<>();
    private ArrayList<String> ossList = new ArrayList<>();
    private List<InvoiceDetailEntity> ocrDetailList = new ArrayList<>();
    private RecyclerView recycleViewAccessory;

    GridLayoutManager manager;

    int numCount = 4;

    PageDataSubscriberOnNext<InvoiceEntity> detailSubscriber;

    public static ClaimApplyDetailFragment newInstance(String formId, String type, String push) {
        Bundle args = new Bundle();
        args.putString("formId", formId);
        args.putString("type", type);
        if (push != null) {
            args.putString("push", push);
        }
        ClaimApplyDetailFragment fragment = new ClaimApplyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (ClaimApplyDetailActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            formId = bundle.getString("formId");
            type = bundle.getString("type");
            push = bundle.getString("push");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_claim_apply_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        createAdapter();
        initToolbar();
        return view;
    }

    private void initToolbar() {
        //获取网络数据
        initView();
        request();
    }

    private void initView() {
        //多语言文本
        applySubmitTvTitle.setText(SAKIUtils.getLocalLanguage("T87MKE"));
        applySubmitTvSubtitle.setText(SAKIUtils.getLocalLanguage("RSYT1R"));
        applySubmitTvUpdate.setText(SAKIUtils.getLocalLanguage("4BUE6W"));
        applySubmitTvAgree.setText(SAKIUtils.getLocalLanguage("9FBIGV"));
        applySubmitTvRefuse.setText(SAKIUtils.getLocalLanguage("Q5LK8F"));
        applySubmitTvOperation.setText(SAKIUtils.getLocalLanguage("T0H551"));
        applySubmitTvRejectUpdate.setText(SAKIUtils.getLocalLanguage("M6RKDJ"));
        applySubmitTvRecall.setText(SAKIUtils.getLocalLanguage("RU52FX"));
        applySubmitTvUpdateApply.setText(SAKIUtils.getLocalLanguage("QNHN7G"));
        applySubmitTvStatusTitle.setText(SAKIUtils.getLocalLanguage("U3QNMF"));
        tvReson.setText(SAKIUtils.getLocalLanguage("1MAT38"));
        tvClaimIdTitle.setText(SAKIUtils.getLocalLanguage("O88UWO"));
        tvClaimApartmentTitle.setText(SAKIUtils.getLocalLanguage("BGSXJN"));
        tvClaimTypeTitle.setText(SAKIUtils.getLocalLanguage("HSTMOD"));
        tvClaimMoneyTitle.setText(SAKIUtils.getLocalLanguage("AFHC6I"));
        approvalTvTitle.setText(SAKIUtils.getLocalLanguage("BNIPXC"));
        tvOpen.setText(SAKIUtils.getLocalLanguage("OPGJ7L"));
        tvApproveLog.setText(SAKIUtils.getLocalLanguage("GJPQJV"));
        approvalTvCopy.setText(SAKIUtils.getLocalLanguage("0WOKLU"));
        approvalTvTip.setText(SAKIUtils.getLocalLanguage("ZGCX0T"));
        approvalTvFold.setText(SAKIUtils.getLocalLanguage("59D6ZN"));
        tvOpen.setVisibility(View.GONE);
        llClose.setVisibility(View.GONE);
        tvApproveLog.setVisibility(View.VISIBLE);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("1A3YX7"));

        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        if (type.equals("form")) {
            rlApplyResultHeader.setVisibility(View.GONE);
            llApplyHeader.setVisibility(View.VISIBLE);
        } else if (type.equals("update")) {
            rlApplyResultHeader.setVisibility(View.GONE);
            llApplyHeader.setVisibility(View.VISIBLE);
        } else {
            rlApplyResultHeader.setVisibility(View.VISIBLE);
            llApplyHeader.setVisibility(View.GONE);
        }

        completeSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                request();
                EventBus.getDefault().post(new MainEvent());
            }
        };
        initUpload();
    }

    private void createAdapter() {
        claimDetailInvoiceAdapter = new ClaimDetailInvoiceAdapter(getActivity(), listInvoice);
        recycleviewInvoice.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleviewInvoice.setAdapter(claimDetailInvoiceAdapter);
        recycleviewInvoice.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InvoiceEntity item = (InvoiceEntity) adapter.getItem(position);
                invoiceId = item.getInvoiceId();
                showInvoiceItemDetail(item.getInvoiceId());
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleviewApproval.setLayoutManager(manager);
        approvarAdapter = new ApprovarDetailAdapter(getActivity(), approvalEmployeeList);
        recycleviewApproval.setNestedScrollingEnabled(false);
        recycleviewApproval.setAdapter(approvarAdapter);
        claimCopyAdapter = new ClaimCopyAdapter(ccVolList);
        recycleviewCopy.setNestedScrollingEnabled(false);
        AutoLineFeedLayoutManager manager1 = new AutoLineFeedLayoutManager(getActivity(), false);
        recycleviewCopy.setLayoutManager(manager1);
        recycleviewCopy.setAdapter(claimCopyAdapter);
    }

    private void initUpload() {
        //图片上传
        ossService = new OssFilesService(mContext);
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
            }
        });
    }

    private void request() {
        getInviiceDetail();
        getApproval();
    }

    @Subscribe
    public void Flush(ClaimDetailEvent event) {
        initToolbar();
    }

    //获取抬头内容-报销单号
    private void getInviiceDetail() {
        claimResultSubscriber = new PageDataSubscriberOnNext<ClaimApprovalResult>() {
            @Override
            public void onNext(ClaimApprovalResult o) {
                Log.d("发票信息", o.toString());
                if (o != null) {
                    claimApprovalResult = o;
                    claimCode = o.getClaimCode();
                    setData(o);
                }
            }
        };
        ClaimHttpRequest.getInstance(MyApp.getApp()).getClaimApproveResult(new ServiceProgressSubscriber(claimResultSubscriber, mContext), formId);
    }

    private void setData(ClaimApprovalResult o) {
        try {
            claimCategoryId = o.getCategoryId();
            tvClaimId.setText(o.getClaimCode());
            tvClaimApartment.setText(o.getDepartmentName());
            tvClaimType.setText(o.getCategoryName());
            if (!StringUtils.isEmpty(o.getClaimAllAmount())) {
                tvClaimMoney.setText(o.getCurrency() + " " + o.getClaimAllAmount());
            }
            listInvoice.clear();
            listInvoice.addAll(o.getInvoiceVos());
            claimDetailInvoiceAdapter.notifyDataSetChanged();  //发票
            if (StringUtils.isEmpty(o.getInvoiceNumChange())) {
                invoiceDelNum.setVisibility(View.GONE);
            } else {
                invoiceDelNum.setVisibility(View.VISIBLE);
                invoiceDelNum.setText(o.getInvoiceNumChange());
            }
            if (StringUtils.isEmpty(o.getClaimAmountChange())) {
                claimMoneyUpdate.setVisibility(View.GONE);
            } else {
                claimMoneyUpdate.setVisibility(View.VISIBLE);
                claimMoneyUpdate.setText(o.getClaimAmountChange());
            }
            switch (o.getStatus()) {  //修改/撤回/拒绝原因
                case "REVISEPENDING":  //待修改提交
                    llClaimReson.setVisibility(View.VISIBLE);
                    tvReson.setText(SAKIUtils.getLocalLanguage("1MAT38"));
                    if (StringUtils.isEmpty(o.getUpdatedReason())) {
                        tvClaimReson.setText(SAKIUtils.getLocalLanguage("S2XKQD"));
                    } else {
                        tvClaimReson.setText(o.getUpdatedReason());
                    }
                    break;
                case "ROLLBACK":  //驳回原因
                    llClaimReson.setVisibility(View.VISIBLE);
                    tvReson.setText(SAKIUtils.getLocalLanguage("LBM532"));
                    if (StringUtils.isEmpty(o.getCallbackReason())) {
                        tvClaimReson.setText(SAKIUtils.getLocalLanguage("S2XKQD"));
                    } else {
                        tvClaimReson.setText(o.getCallbackReason());
                    }
                    break;
                case "REFUSED":  //拒绝原因
                    llClaimReson.setVisibility(View.VISIBLE);
                    tvReson.setText(SAKIUtils.getLocalLanguage("ACGP6V"));
                    if (StringUtils.isEmpty(o.getRefuseReason())) {
                        tvClaimReson.setText(SAKIUtils.getLocalLanguage("S2XKQD"));
                    } else {
                        tvClaimReson.setText(o.getRefuseReason());
                    }
                    break;
            }
            if (type.equals("update")) {  //点击申请既有
                llClaimReson.setVisibility(View.VISIBLE);
                tvReson.setText(SAKIUtils.getLocalLanguage("1MAT38"));
                if (StringUtils.isEmpty(o.getUpdatedReason())) {
                    tvClaimReson.setText(SAKIUtils.getLocalLanguage("S2XKQD"));
                } else {
                    tvClaimReson.setText(o.getUpdatedReason());
                }
            }
            if (rlApplyResultHeader.getVisibility() == View.VISIBLE) {
                applySubmitTvName.setText(o.getDisplayName() + "·" + SAKIUtils.getLocalLanguage("QLC4H1"));
                Glide.with(getActivity())
                        .load(o.getAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .dontAnimate()
                        .thumbnail(0.5f)
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.com_user_avatar_place)
                        .error(R.drawable.com_user_avatar_place)
                        .into(applySubmitIvAvatar);
                //报销单状态：PENDING 待审批, OPERATEPENDING 待发放, AGREED 已完成, REFUSED 已拒绝,
                //REVISEPENDING 待修改, ROLLBACK 已撤回
                switch (o.getStatus()) {
                    case "PENDING":  //待审批
                        if (employeeId.equals(o.getApproveEmployeeId())) {
                            applySubmitTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("7LPUOW").replace("{name}", "<font color='#2E7DE0' size='14'>" + SAKIUtils.getLocalLanguage("69GXM4") + "</font>")));
                            applySubmitTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                            llSubmit.setVisibility(View.VISIBLE);
                            applySubmitTvRecall.setVisibility(View.GONE);
                            applySubmitTvAgree.setVisibility(View.VISIBLE);
                            applySubmitTvRefuse.setVisibility(View.VISIBLE);
                            applySubmitTvOperation.setVisibility(View.GONE);
                            applySubmitTvUpdate.setVisibility(View.GONE);
                            applySubmitTvRejectUpdate.setVisibility(View.GONE);
                        } else {
                            applySubmitTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("7LPUOW").replace("{name}", "<font color='#2E7DE0' size='14'>" + o.getApproveDisplayName() + "</font>")));
                            applySubmitTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                            llSubmit.setVisibility(View.GONE);
                            applySubmitTvRecall.setVisibility(View.GONE);
                            applySubmitTvAgree.setVisibility(View.GONE);
                            applySubmitTvRefuse.setVisibility(View.GONE);
                            applySubmitTvOperation.setVisibility(View.GONE);
                            applySubmitTvUpdate.setVisibility(View.GONE);
                            applySubmitTvRejectUpdate.setVisibility(View.GONE);
                        }
                        break;
                    case "OPERATEPENDING":  //待发放
                        if (employeeId.equals(o.getApproveEmployeeId())) {
                            applySubmitTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("TS3WKI").replace("{name}", "<font color='#2E7DE0' size='14'>" + SAKIUtils.getLocalLanguage("69GXM4") + "</font>")));
                            applySubmitTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                            llSubmit.setVisibility(View.VISIBLE);
                            applySubmitTvRecall.setVisibility(View.GONE);
                            applySubmitTvAgree.setVisibility(View.GONE);
                            applySubmitTvRefuse.setVisibility(View.GONE);
                            applySubmitTvOperation.setVisibility(View.VISIBLE);
                            applySubmitTvUpdate.setVisibility(View.GONE);
                            applySubmitTvRejectUpdate.setVisibility(View.VISIBLE);
                        } else {
                            applySubmitTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("TS3WKI").replace("{name}", "<font color='#2E7DE0' size='14'>" + o.getApproveDisplayName() + "</font>")));
                            applySubmitTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                            llSubmit.setVisibility(View.GONE);
                            applySubmitTvRecall.setVisibility(View.GONE);
                            applySubmitTvAgree.setVisibility(View.GONE);
                            applySubmitTvRefuse.setVisibility(View.GONE);
                            applySubmitTvOperation.setVisibility(View.GONE);
                            applySubmitTvUpdate.setVisibility(View.GONE);
                            applySubmitTvRejectUpdate.setVisibility(View.GONE);
                        }
                        break;
                    case "AGREED":  //已完成
                        applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("4MGQ05"));
                        applySubmitTvStatus.setTextColor(Color.parseColor("#7ED321"));
                        llSubmit.setVisibility(View.GONE);
                        break;
                    case "REFUSED":  //已拒绝
                        applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("A5SUR1"));
                        applySubmitTvStatus.setTextColor(Color.parseColor("#E25C4D"));
                        if (employeeId.equals(o.getEmployeeId())) {
                            applySubmitTvUpdateApply.setVisibility(View.VISIBLE);
                            llSubmit.setVisibility(View.GONE);
                        } else {
                            llSubmit.setVisibility(View.GONE);
                            applySubmitTvUpdateApply.setVisibility(View.GONE);
                        }
                        break;
                    case "REVISEPENDING":  //待修改
                        if (employeeId.equals(o.getEmployeeId())) {  //我已撤回
                            applySubmitTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("JUWSZC").replace("{name}", "<font color='#2E7DE0' size='14'>" + "我" + "</font>")));
                            applySubmitTvStatus.setTextColor(Color.parseColor("#ECECEC"));
                            llSubmit.setVisibility(View.VISIBLE);
                            applySubmitTvRecall.setVisibility(View.VISIBLE);
                            applySubmitTvAgree.setVisibility(View.GONE);
                            applySubmitTvRefuse.setVisibility(View.GONE);
                            applySubmitTvOperation.setVisibility(View.GONE);
                            applySubmitTvUpdate.setVisibility(View.VISIBLE);
                            applySubmitTvRejectUpdate.setVisibility(View.GONE);
                        } else {
                            applySubmitTvStatus.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("JUWSZC").replace("{name}", "<font color='#2E7DE0' size='14'>" + o.getApproveDisplayName() + "</font>")));
                            applySubmitTvStatus.setTextColor(Color.parseColor("#ECECEC"));
                            llSubmit.setVisibility(View.GONE);
                            applySubmitTvRecall.setVisibility(View.GONE);
                            applySubmitTvAgree.setVisibility(View.GONE);
                            applySubmitTvRefuse.setVisibility(View.GONE);
                            applySubmitTvOperation.setVisibility(View.GONE);
                            applySubmitTvUpdate.setVisibility(View.GONE);
                            applySubmitTvRejectUpdate.setVisibility(View.GONE);
                        }
                        break;
                    case "ROLLBACK":  //已撤回
                        applySubmitTvStatus.setText(SAKIUtils.getLocalLanguage("P1OFKE"));
                        applySubmitTvStatus.setTextColor(Color.parseColor("#ECECEC"));
                        llSubmit.setVisibility(View.GONE);
                        break;
                }
                if (type.equals("my_claim")) {  //报销单详情
                    switch (o.getStatus()) {
                        case "PENDING":  //待审批
                            if (employeeId.equals(o.getEmployeeId())) {
                                llSubmit.setVisibility(View.VISIBLE);
                                applySubmitTvRecall.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "OPERATEPENDING":  //待发放
                            if (employeeId.equals(o.getEmployeeId())) {
                                llSubmit.setVisibility(View.VISIBLE);
                                applySubmitTvRecall.setVisibility(View.VISIBLE);
                            } else {
                                applySubmitTvRecall.setVisibility(View.GONE);
                            }
                            if (employeeId.equals(o.getApproveEmployeeId())) {
                                llSubmit.setVisibility(View.VISIBLE);
                                applySubmitTvOperation.setVisibility(View.VISIBLE);
                                applySubmitTvRejectUpdate.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {

        }
        getApprovalLog(o.getClaimCode());
    }

    //获取审批人
    private void getApproval() {
        PageDataSubscriberOnNext subscriber = new PageDataSubscriberOnNext<ClaimApproval>() {
            @Override
            public void onNext(ClaimApproval o) {
                Log.d("审批流信息", o.toString());
                setApproval(o);
            }
        };
        approavalSubscriber = new ServiceProgressSubscriber(subscriber, mContext);
        ClaimHttpRequest.getInstance(MyApp.getApp()).getApprovalWorkFlow(approavalSubscriber, formId);
    }

    //获取审批人/抄送人
    private void setApproval(ClaimApproval o) {
        if (o != null) {
            LogUtil.d(o.toString());
            ccVolList.clear();
            ccVolList.addAll(o.getCcVoList());
            if (claimCopyAdapter != null) {
                claimCopyAdapter.notifyDataSetChanged();
            }
            if (ccVolList.size() > 0) {
                llCopyRecycle.setVisibility(View.VISIBLE);
            } else {
                llCopyRecycle.setVisibility(View.GONE);
            }
            approvalEmployeeList.clear();
            approvalEmployeeList.addAll(o.getEmployeeVoList());
            if (approvarAdapter != null) {
                approvarAdapter.notifyDataSetChanged();
            }
            if (approvalEmployeeList.size() > 0) {
                approvalLevel.setVisibility(View.GONE);
                tvOpen.setTextColor(Color.parseColor("#2E7DE0"));
            }
        }
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.tv_approve_log,
            R.id.apply_submit_tv_agree, R.id.apply_submit_tv_operation, R.id.apply_submit_tv_refuse, R.id.apply_submit_tv_reject_update,
            R.id.apply_submit_tv_update, R.id.apply_submit_tv_recall, R.id.apply_submit_tv_update_apply})
    void click(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        ArrayList<String> idList = new ArrayList<>();
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:  //返回
                mContext.finish();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:  //打印
                getPrint();
                break;
            case R.id.tv_approve_log:  //审批日志
                showLogDialog();
                break;
            case R.id.apply_submit_tv_agree:  //同意
                complete("AGREED");
                break;
            case R.id.apply_submit_tv_operation:
                complete("UPDATE");
                break;
            case R.id.apply_submit_tv_refuse:  //拒绝
                if (claimApprovalResult == null) {
                    return;
                }
                intent.setClass(mContext, ReasonActivity.class);
                bundle.putString("type", "claim");
                bundle.putString("status", "refuse");
                bundle.putString("employeeId", employeeId);
                bundle.putString("formId", formId);
                bundle.putString("instanceId", claimApprovalResult.getProcessInstanceId());
                bundle.putString("workFlowId", "");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.apply_submit_tv_reject_update:  //驳回既有
                if (claimApprovalResult == null) {
                    return;
                }
                intent.setClass(mContext, ReasonActivity.class);
                bundle.putString("type", "claim");
                bundle.putString("status", "reject_update");
                bundle.putString("employeeId", employeeId);
                bundle.putString("formId", formId);
                bundle.putString("instanceId", claimApprovalResult.getProcessInstanceId());
                bundle.putString("workFlowId", "");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.apply_submit_tv_update:  //修改
                for (InvoiceEntity invoiceEntity : listInvoice) {
                    idList.add(invoiceEntity.getInvoiceId());
                }
                intent.setClass(mContext, ClaimUpdateActivity.class);
                bundle.putString("formId", formId);
                bundle.putString("claimCategoryId", claimCategoryId);
                bundle.putStringArrayList("invoiceIdList", idList);
                bundle.putString("type", "update");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.apply_submit_tv_recall:  //撤回
                if (claimApprovalResult == null) {
                    return;
                }
                intent.setClass(mContext, ReasonActivity.class);
                bundle.putString("type", "claim");
                bundle.putString("status", "rollback");
                bundle.putString("employeeId", employeeId);
                bundle.putString("formId", formId);
                bundle.putString("instanceId", claimApprovalResult.getProcessInstanceId());
                bundle.putString("workFlowId", "");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.apply_submit_tv_update_apply:  //修改申请
                isBatchRefuse(bundle, idList);
                break;
        }
    }

    private File getLocalFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
    }

    //预览pdf
    private void getPrint() {
        showLoading();
        for (int i = 0; i < listInvoice.size(); i++) {
            if (!TextUtils.isEmpty(listInvoice.get(i).getInvoiceChange())) {
                isChanged = true;
                break;
            }
        }
        PageDataSubscriberImp subscriberImp = new PageDataSubscriberImp<String>() {
            @Override
            public void onNext(String result) {
                String url = "";
                dismissLoading();
                if (result.contains("?")) {  //带签名
                    url = result.substring(0, result.lastIndexOf("?"));
                    mFileName = url.substring(url.lastIndexOf("/") + 1);
                } else {
                    url = result;
                    mFileName = result.substring(result.lastIndexOf("/") + 1);
                }
                if (isChanged) {  //修改过，删除本地原文件后重新下载
                    if (!TextUtils.isEmpty(mFileName)) {
                        if (FileUtils.isFileExists(getLocalFile().getPath())) {
                            DeleteUtil.delete(getLocalFile().getPath());
                        }
                    }
                }
                if (FileUtils.isFileExists(getLocalFile().getPath())) {
                    initIntentPreview();
                } else {
                    url = ossService.getPrivateUrl(url);
                    initIntent(url);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber(subscriberImp, mContext);
        ClaimHttpRequest.getInstance(MyApp.getApp()).createPdf(subscriber, formId);
    }

    //加载动画
    protected void showLoading() {
        if (loadingDialog == null) {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(getContext());
            //判断外部是否可点击撤销对话框
            loadingDialog = builder.setCancelOutside(true).setCancelable(true).create();
            loadingDialog.show();
        }
    }

    //取消动画
    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void initIntentPreview() {
        Intent intent = new Intent();
        intent.setClass(mContext, ClaimAttachmentPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fileName", mFileName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initIntent(String url) {
        Intent intent = new Intent();
        intent.setClass(mContext, ClaimAccessoryDownloadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("entry", "invoice");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void isBatchRefuse(Bundle bundle, ArrayList<String> idList) {
        batchApplySubscriber = new PageDataSubscriberOnNext<ClaimEmployee>() {
            @Override
            public void onNext(ClaimEmployee o) {
                if (o != null) {
                    sendRefuseSubmit(bundle, idList);
                } else {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("2W9K8N"));
                }
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(new ServiceProgressSubscriber(batchApplySubscriber, mContext), employeeId);
    }

    private void sendRefuseSubmit(Bundle bundle, ArrayList<String> idList) {
        PageDataSubscriberOnNext subscriber = new PageDataSubscriberOnNext<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                if (o) {
                    ToRefuseClaimUpdateActivity(bundle, idList);
                } else {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("1AFZRG"));
                }
            }
        };
        ClaimHttpRequest.getInstance(MyApp.getApp()).checkByCode(new ProgressSubscriber(subscriber, mContext), claimCode, companyId);
    }

    //报销单修改页
    private void ToRefuseClaimUpdateActivity(Bundle bundle, ArrayList<String> idList) {
        for (InvoiceEntity invoiceEntity : listInvoice) {
            idList.add(invoiceEntity.getInvoiceId());
        }
        Intent intent = new Intent();
        intent.setClass(mContext, ClaimUpdateActivity.class);
        bundle.putString("formId", formId);
        bundle.putString("claimCategoryId", claimCategoryId);
        bundle.putStringArrayList("invoiceIdList", idList);
        bundle.putString("type", "refused");
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        mContext.finish();
    }

    private void complete(String result) {
        workflowDto actionRequest = new workflowDto();
        actionRequest.setResult(result);
        actionRequest.setFormId(formId);
        actionRequest.setFormType("CLAIM");
        actionRequest.setEmployeeId(employeeId);
        actionRequest.setFormWorkflowId("");
        actionRequest.setProcessInstanceId("");
        Log.d("同意", actionRequest.toString());
        Gson gson = new Gson();
        String json = gson.toJson(actionRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ProgressSubscriber subscriber = new ProgressSubscriber(completeSubscriber, mContext);
        ClaimHttpRequest.getInstance(MyApp.getApp()).putClaimComplete(subscriber, body);
    }

    //查看审批日志
    private void showLogDialog() {
        if (mContext != null) {
            CustomDialog dialog = new CustomDialog(getActivity(), R.style.customDialog, R.layout.dialog_approval_log);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            LinearLayout llLayout = (LinearLayout) dialog.findViewById(com.mellevel.bipolite.online.R.id.ll_layout);
            RecyclerView recycleviewLog = (RecyclerView) dialog.findViewById(R.id.recycleview_log);
            approvalLogAdapter = new ClaimApprovalLogAdapter(listApprovalLog);
            recycleviewLog.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycleviewLog.setNestedScrollingEnabled(false);
            recycleviewLog.setAdapter(approvalLogAdapter);
        }
    }

    //接口  发票项目详情
    private void showInvoiceItemDetail(String invoiceItemId) {
        if (mContext != null) {
            CustomDialog dialog = new CustomDialog(getActivity(), R.style.customDialog, R.layout.dialog_invoice_item_detail);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            TextView tvTitle = (TextView) dialog.findViewById(com.mellevel.bipolite.online.R.id.tv_title);
            TextView tvClaimType = (TextView) dialog.findViewById(R.id.claim_type);
            TextView tvExpenseName = (TextView) dialog.findViewById(R.id.expense_name);
            TextView tvUpperLimit = (TextView) dialog.findViewById(R.id.upper_limit);
            TextView tvNumTitle = (TextView) dialog.findViewById(R.id.transaction_num_title);
            tvNumTitle.setText(SAKIUtils.getLocalLanguage("PRFD7Y"));
            TextView tvTransactionNum = (TextView) dialog.findViewById(R.id.transaction_num);
            TextView tvClaimAmount = (TextView) dialog.findViewById(R.id.claim_amount);
            TextView tvConsumers = (TextView) dialog.findViewById(R.id.consumers);
            TextView tvDesc = (TextView) dialog.findViewById(R.id.claim_descr);
            TextView tvInvoiceType = (TextView) dialog.findViewById(R.id.type);
            TextView tvExchange = (TextView) dialog.findViewById(R.id.exchange);
            TextView tvAmount = (TextView) dialog.findViewById(R.id.invoice_amount);
            TextView tvInvoiceTime = (TextView) dialog.findViewById(R.id.invoice_time);
            TextView tvInvoiceAttachment = (TextView) dialog.findViewById(R.id.invoice_and_accessory);
            recycleViewAccessory = (RecyclerView) dialog.findViewById(R.id.recycleview_attachment);
            TextView tvShow = (TextView) dialog.findViewById(R.id.show_invoice_detail);
            LinearLayout llOcrDetail = (LinearLayout) dialog.findViewById(R.id.ll_ocr_detail);
            RelativeLayout rlUpdate = (RelativeLayout) dialog.findViewById(R.id.rl_update_record);
            RecyclerView recycleviewUpdateRecord = (RecyclerView) dialog.findViewById(R.id.recycleview_update_record);
            RecyclerView recycleviewOCR = (RecyclerView) dialog.findViewById(R.id.recycleview_ocr);
            initAdapter();
            tvShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (llOcrDetail.getVisibility() == View.GONE) {
                        llOcrDetail.setVisibility(View.VISIBLE);
                        tvShow.setText(SAKIUtils.getLocalLanguage("N43ZHE"));
                        if (ocrClaimDetailAdapter != null) {
                            ocrClaimDetailAdapter.notifyDataSetChanged();
                        }
                    } else {
                        llOcrDetail.setVisibility(View.GONE);
                        tvShow.setText(SAKIUtils.getLocalLanguage("R0OTI7"));
                    }
                }
            });
            //报销类别
            subscriberOnNext = getClaimDetail(tvClaimType, tvExpenseName, tvUpperLimit, tvClaimAmount, tvConsumers, tvDesc, rlUpdate, recycleviewUpdateRecord, tvTransactionNum);
            ClaimHttpRequest.getInstance(MyApp.getApp()).getClaimApplyDetail(new ServiceProgressSubscriber(subscriberOnNext, mContext), formId, invoiceItemId);
            //发票项目明细
            detailSubscriber = getInvoiceEntityPageDataSubscriberOnNext(tvClaimType, tvInvoiceType, tvExchange, tvAmount, tvInvoiceTime, tvShow, recycleviewOCR);
            ClaimHttpRequest.getInstance(MyApp.getApp()).getClaimInvoiceDetail(new ServiceProgressSubscriber(detailSubscriber, mContext), formId, invoiceItemId);
        }
    }

    @NonNull
    private PageDataSubscriberOnNext getClaimDetail(TextView tvClaimType, TextView tvExpenseName, TextView tvUpperLimit, TextView tvClaimAmount, TextView tvConsumers, TextView tvDesc, RelativeLayout rlUpdate, RecyclerView recycleviewUpdateRecord, TextView tvTransactionNum) {
        return new PageDataSubscriberOnNext<ClaimDetail>() {
            @Override
            public void onNext(ClaimDetail o) {
                if (o.getModifyCaseList() != null && o.getModifyCaseList().size() > 0) {
                    rlUpdate.setVisibility(View.VISIBLE);
                    claimUpdateRecordAdapter = new ClaimUpdateRecordAdapter(o.getModifyCaseList());
                    recycleviewUpdateRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recycleviewUpdateRecord.setAdapter(claimUpdateRecordAdapter);
                } else {
                    rlUpdate.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(o.getClaimCategory())) {
                    tvClaimType.setText(o.getClaimCategory());
                }
                if (!StringUtils.isEmpty(o.getExpenseType())) {
                    tvExpenseName.setText(o.getExpenseType());
                }
                if (!StringUtils.isEmpty(o.getConsumers())) {
                    String result = SAKIUtils.getLocalLanguage("DMDKOY").replace("{number}", o.getConsumers());
                    tvConsumers.setText(result);
                }
                if (!StringUtils.isEmpty(o.getTransactionNumber())) {
                    tvTransactionNum.setText(o.getTransactionNumber());
                }
                if (!StringUtils.isEmpty(o.getInvoiceAmount())) {  //发票金额 /100
                    tvClaimAmount.setText(o.getCurrency() + " " + new BigDecimal(o.getInvoiceAmount()).divide(new BigDecimal("100")).setScale(2).toString());
                }
                if (!StringUtils.isEmpty(o.getUpperLimit())) {
                    BigDecimal upperLimit = new BigDecimal(o.getUpperLimit());
                    BigDecimal transactionNumber = new BigDecimal(o.getTransactionNumber());
                    BigDecimal hundred = new BigDecimal("100");
                    tvUpperLimit.setText(o.getCurrency() + " " + upperLimit.multiply(transactionNumber).divide(hundred).setScale(2).toString());
                } else {
                    tvUpperLimit.setText(SAKIUtils.getLocalLanguage("MIWVHV"));
                }
                if (!StringUtils.isEmpty(o.getClaimDescr())) {
                    tvDesc.setText(o.getClaimDescr());
                }

            }
        };
    }

    @NonNull
    private PageDataSubscriberOnNext<InvoiceEntity> getInvoiceEntityPageDataSubscriberOnNext(TextView tvClaimType, TextView tvInvoiceType, TextView tvExchange, TextView tvAmount, TextView tvInvoiceTime, TextView tvShow, RecyclerView recycleviewOCR) {
        return new PageDataSubscriberOnNext<InvoiceEntity>() {
            @Override
            public void onNext(InvoiceEntity o) {
                invoiceData = o;
                if (invoiceData == null) {
                    return;
                }
                String type = "";
                if ("PAPER_BASED".equals(invoiceData.getType())) {
                    type = SAKIUtils.getLocalLanguage("NPPO68");
                    tvInvoiceType.setText(type);
                } else if ("ELECTRONIC".equals(invoiceData.getType())) {
                    type = SAKIUtils.getLocalLanguage("ZWZ2OB");
                    tvInvoiceType.setText(type);
                } else {
                    if (invoiceData.getType() != null) {
                        tvInvoiceType.setText(invoiceData.getType());
                    }
                }
                tvInvoiceType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                tvExchange.setText(invoiceData.getExchange());
                tvExchange.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                tvAmount.setText(invoiceData.getCurrency() + " " + invoiceData.getInvoiceAmount());
                tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                String time = "";
                if (!TextUtils.isEmpty(invoiceData.getInvoiceTime())) {
                    time = DateUtil.getDate(invoiceData.getInvoiceTime());
                }
                tvInvoiceTime.setText(time);
                tvInvoiceTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                OCRData ocrData = new OCRData(mContext);
                Map<String, InvoiceDetailEntity> ocrMap = ocrData.getData();
                recycleviewOCR.setLayoutManager(new LinearLayoutManager(mContext));
                ocrClaimDetailAdapter = new OcrClaimDetailAdapter(mContext, ocrDetailList);
                recycleviewOCR.setAdapter(ocrClaimDetailAdapter);
                ocrDetailList.clear();
                if ("OCR".equals(invoiceData.getSource()) || "WECHAT".equals(invoiceData.getSource())) {  //发票有效信息
                    Map<String, String> extraMap = new LinkedHashMap<>();
                    if (invoiceData.getExtraMap() != null) {
                        extraMap = invoiceData.getExtraMap();
                    }
                    for (Map.Entry<String, InvoiceDetailEntity> entry : ocrMap.entrySet()) {
                        for (Map.Entry<String, String> stringEntry : extraMap.entrySet()) {
                            if (stringEntry.getKey().equals(entry.getKey())) {
                                InvoiceDetailEntity detailEntity = entry.getValue();
                                detailEntity.setValue(stringEntry.getValue());
                                //姓名显示
                                if ("number".equals(stringEntry.getKey()) && "10506".equals(invoiceData.getOcrType())) {
                                    detailEntity.setTitle(detailEntity.getmTitle());
                                } else if (("10104".equals(invoiceData.getOcrType()) || "10105".equals(invoiceData.getOcrType())) && "buyer".equals(stringEntry.getKey())) {
                                    detailEntity.setTitle(detailEntity.getmTitle());
                                }
                                if (!TextUtils.isEmpty(invoiceData.getStatus()) && "USED".equals(invoiceData.getStatus())) {
                                    detailEntity.setUsed(true);
                                } else {
                                    detailEntity.setUsed(false);
                                }
                                ocrDetailList.add(detailEntity);
                            }
                        }
                    }
                    ocrClaimDetailAdapter.notifyDataSetChanged();
                }
                if (ocrDetailList.size() == 0) {
                    tvShow.setVisibility(View.GONE);
                } else {
                    tvShow.setVisibility(View.VISIBLE);
                }
                pictureList.clear();
                if (invoiceData.getAttachmentList() != null) {
                    pictureList.addAll(invoiceData.getAttachmentList());
                    for (int i = 0; i < pictureList.size(); i++) {
                        if (!pictureList.get(i).getAttachment().contains("pdf") && pictureList.get(i).getAttachment().startsWith("http")) {
                            String header = "";
                            String attach = "";
                            if (pictureList.get(i).getAttachment().contains("?")) {  //带签名
                                header = pictureList.get(i).getAttachment().substring(0, pictureList.get(i).getAttachment().lastIndexOf("?"));
                                attach = ossService.getPrivateUrl(header);
                                pictureList.get(i).setAttachment(attach);
                            } else {
                                attach = ossService.getPrivateUrl(pictureList.get(i).getAttachment());
                                pictureList.get(i).setAttachment(attach);
                            }
                        }
                    }
                    mAdapter.setNewData(pictureList);
                    if (pictureList.size() < 4) {
                        manager.setSpanCount(pictureList.size());
                        recycleViewAccessory.setLayoutManager(manager);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                tvClaimType.setText(invoiceData.getClaimCategoryName());
                tvClaimType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            }
        };
    }

    private void initAdapter() {
        manager = new GridLayoutManager(getActivity(), numCount);
        recycleViewAccessory.setLayoutManager(manager);
        mAdapter = new AccessoryIndentyClaimAdapter(pictureList, mContext);
        recycleViewAccessory.setAdapter(mAdapter);
        recycleViewAccessory.addOnItemTouchListener(new OnItemClickListener() {  //发票附件  预览
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttachmentEntity attachmentEntity = (AttachmentEntity) adapter.getItem(position);
                picList.clear();
                String pictureStr = attachmentEntity.getAttachment();
                if (pictureStr.contains("jpg") || pictureStr.contains("png") || pictureStr.contains("jpeg")) {
                    picList.add(pictureStr);
                }
                if (attachmentEntity.getAttachment().contains("jpg") || attachmentEntity.getAttachment().contains("png") || attachmentEntity.getAttachment().contains("jpeg")) {
                    Intent intent = new Intent(_mActivity, InvoiceExamineActivity.class);
                    intent.putExtra("position", 0);
                    intent.putExtra("list", picList);
                    intent.putExtra("type", "invoice");
                    startActivity(intent);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        mContext.setExitSharedElementCallback(new SharedElementCallback() {
                            @Override
                            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                                if (mContext.getBundle() != null) {
                                    int position = mContext.getBundle().getInt("position", 0);
                                    sharedElements.clear();
                                    names.clear();
                                    View view = manager.findViewByPosition(position);
                                    ImageView sharedSnapshotView = view.findViewById(R.id.icon);
                                    sharedElements.put(picList.get(position), sharedSnapshotView);
                                    mContext.setBundle(null);
                                }
                            }
                        });
                    }
                } else {
                    if (attachmentEntity.getAttachment().contains("?")) {
                        String uri = attachmentEntity.getAttachment().substring(0, attachmentEntity.getAttachment().lastIndexOf("?"));
                        mFileName = uri.substring(uri.lastIndexOf("/") + 1);
                    } else {
                        mFileName = attachmentEntity.getAttachment().substring(attachmentEntity.getAttachment().lastIndexOf("/") + 1);
                    }
                    if (FileUtils.isFileExists(getLocalFile())) {  //本地预览
                        Intent intent = new Intent();
                        intent.setClass(mContext, NoticeAttachmentPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("fileName", mFileName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {  //改为下载
                        String url = ossService.getPrivateUrl(attachmentEntity.getAttachment());
                        Intent intent = new Intent();
                        intent.setClass(mContext, NoticeAccessoryDownloadActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("entry", "invoice");
                        bundle.putString("fileName", mFileName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Subscribe
    public void getLargePicPosition(LargePictureEvent event) {
        if (recycleViewAccessory != null) {
            recycleViewAccessory.scrollToPosition(event.position);
        }
    }

    private List<ApprovalLog> listApprovalLog = new ArrayList();

    //审批日志
    private void getApprovalLog(String claimCode) {
        PageDataSubscriberOnNext subscriber = new PageDataSubscriberOnNext<List<ApprovalLog>>() {
            @Override
            public void onNext(List<ApprovalLog> o) {
                listApprovalLog.clear();
                if (o.size() > 0) {
                    listApprovalLog.addAll(o);
                    if (approvalLogAdapter != null) {
                        approvalLogAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        ClaimHttpRequest.getInstance(MyApp.getApp()).getApprovaLog(new ServiceProgressSubscriber(subscriber, mContext), claimCode, companyId);
    }

    @Subscribe
    public void refresh(TypeReasonEvent event) {
        rlApplyResultHeader.setVisibility(View.VISIBLE);
        llApplyHeader.setVisibility(View.GONE);
        type = "other";
        llClaimReson.setVisibility(View.GONE);
        request();
    }

    //刷新发票明细
    @Subscribe
    public void refresh(CheckResultEvent event) {
        Log.e("eee", event.getType() + "eee");
        if (!TextUtils.isEmpty(invoiceId) && !TextUtils.isEmpty(formId)) {
            ClaimHttpRequest.getInstance(MyApp.getApp()).getClaimApplyDetail(new ProgressSubscriber(subscriberOnNext, mContext), formId, invoiceId);
            ClaimHttpRequest.getInstance(MyApp.getApp()).getClaimInvoiceDetail(new ServiceProgressSubscriber(detailSubscriber, mContext), formId, invoiceId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
