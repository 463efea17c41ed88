/*
 * Lets an employee revise an existing expense claim form ("update") or resend a refused one
 * ("refused") over a list of invoices. Setup is a chain of callbacks. Once the upload service
 * reports it is ready, the form's approval result is fetched, then the department's approvers,
 * then the category's claim cycle, and finally a WeChat signature and the invoices named in the
 * arguments. Invoice changes come from the list's own delete popup or from EventBus events posted
 * by other screens. Each change recomputes the shown total and re-evaluates whether submit is
 * enabled. Submit sends the invoice ids and the total in cents as JSON, then opens the claim
 * detail screen and finishes the host.
 */
package com.mellevel.bipolite.fragment.claim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimUpdateActivity;
import com.mellevel.bipolite.activity.quick_in.claim.InvoiceChooseActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.AddInvoiceActivity;
import com.mellevel.bipolite.adapter.claim.InvoiceAdapter;
import com.mellevel.bipolite.entity.claim.ClaimApplyDto;
import com.mellevel.bipolite.entity.claim.ClaimApplyResult;
import com.mellevel.bipolite.entity.claim.ClaimApproval;
import com.mellevel.bipolite.entity.claim.ClaimApprovalResult;
import com.mellevel.bipolite.entity.claim.ClaimCategory;
import com.mellevel.bipolite.entity.claim.ClaimEmployee;
import com.mellevel.bipolite.entity.claim.InvoiceIds;
import com.mellevel.bipolite.entity.invoice.InvoiceClipEntity;
import com.mellevel.bipolite.entity.invoice.InvoiceEntity;
import com.mellevel.bipolite.entity.invoice.WechatSignatureEntity;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.InvoiceAddEvent;
import com.mellevel.bipolite.event.MainEvent;
import com.mellevel.bipolite.event.claim.ApplyInvoiceEvent;
import com.mellevel.bipolite.event.claim.ClaimDetailEvent;
import com.mellevel.bipolite.event.claim.ShowDialogEvent;
import com.mellevel.bipolite.event.claim.TipDialogEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.http.service.ClaimHttpRequest;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.InvoiceSeclectPictureUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.utils.WechatInvoiceUtils;
import com.mellevel.bipolite.widget.dialog.LoadingDialog;
import com.mellevel.bipolite.widget.dialogfragment.BottomDialog;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.pop.PopupWindowList;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 重新提交费用报销
 */
public class ClaimUpdateFragment extends BasicFragment implements View.OnClickListener {
    /**
     * Toolbar ids come from a second R class, while the content views below use this module's R.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.claim_tv_title)
    TextView claimTvTitle;
    @BindView(R.id.claim_tv_tip)
    TextView claimTvTip;
    /**
     * Displays `list` through claimDetailInvoiceAdapter.
     */
    @BindView(R.id.recyclerview_claim)
    RecyclerView recycleviewInvoice;
    @BindView(R.id.claim_tv_total)
    TextView claimTvTotal;
    @BindView(R.id.claim_money)
    TextView claimMoney;
    @BindView(R.id.claim_tv_submit)
    TextView claimTvSubmit;
    @BindView(R.id.ll_claim_add)
    LinearLayout llClaimAdd;
    @BindView(R.id.claim_tv_add)
    TextView claimTvAdd;
    /**
     * Set in onCreate and passed as the context to every subscriber, dialog and helper. It stays
     * null unless the host is a BaseActivity.
     */
    private ClaimUpdateActivity mContext;
    Unbinder unbinder;
    private String companyId;
    private String employeeId;
    private String claimCategoryId;
    private InvoiceAdapter claimDetailInvoiceAdapter;
    /**
     * The invoices being claimed. This same instance is handed to the adapter, so each add,
     * replace or remove here must be followed by notifyDataSetChanged before the screen shows it.
     * Submit builds its invoice ids from it.
     */
    private List<InvoiceEntity> list = new ArrayList<>();
    private ServiceProgressSubscriber approavalSubscriber;
    private ServiceProgressSubscriber categorySubscriber;
    private PageDataSubscriberOnNext claimResultSubscriber;
    private IWXAPI iwxapi;
    private ProgressSubscriber getIdsSubscriber;
    private String formId;
    /**
     * Invoice ids from the arguments that seed the first load in request(). It is dereferenced
     * there, so it must be non-null.
     */
    ArrayList<String> invoiceIdList = new ArrayList<>();
    private WechatSignatureEntity signatureData;
    private ClaimApproval claimApproval;
    private String workflowSettingId;
    /**
     * Approvers from the last approval response, minus every entry whose id is "1". initCheck
     * keeps submit disabled while this is empty.
     */
    private List<ClaimApproval.EmployeeVo> approvalEmployeeFilterList = new ArrayList<>();
    /**
     * The unfiltered approver list from the response. submitRefused builds its approvers from this
     * list, not the filtered one.
     */
    private List<ClaimApproval.EmployeeVo> approvalEmployeeList = new ArrayList<>();
    private ClaimApprovalResult claimApprovalResult;
    /**
     * The category's claim cycle. initCheck passes it to DateUtil.validityTime for each invoice
     * date, and the adapter also receives it.
     */
    private String claimCycle;
    private PageDataSubscriberOnNext saveSubscriber;
    private PageDataSubscriberOnNext<WechatSignatureEntity> signatureSubscriber;
    /**
     * Copies of the WeChat signature fields, filled when the signature request returns.
     */
    String signature;
    String nonceStr;
    String timestamp;
    /**
     * Either "update" or "refused"; it drives visibility, item taps, filtering and submission. It
     * is dereferenced in initView, so it must be non-null.
     */
    private String type;
    private OssFilesService ossService;
    private ServiceProgressSubscriber inviceHeaderSubscriber;
    /**
     * Invoice title fetched for the company. initCheck writes its stripped form back here.
     */
    private String claimHeader;
    private PageDataSubscriberOnNext<List<InvoiceEntity>> subscriber;
    /**
     * Type of the last invoice event. "edit" makes addInvoiceList replace an entry and any other
     * value appends. Starting at "add" means the first load appends.
     */
    private String eventType = "add";
    private PageDataSubscriberOnNext<ClaimEmployee> batchApplySubscriber;
    /**
     * Ids carried by the last invoice event, reloaded or used to find the entry to delete.
     */
    private List<String> inviceIds=new ArrayList<>();

    /**
     * Packs the four values into the arguments Bundle that onCreate reads back. Only "update" and
     * "refused" are acted on as type.
     */
    public static ClaimUpdateFragment newInstance(String formId, ArrayList<String> invoiceIdList, String claimCategoryId, String type) {
        ClaimUpdateFragment fragment = new ClaimUpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("formId", formId);
        bundle.putString("claimCategoryId", claimCategoryId);
        bundle.putString("type", type);
        bundle.putStringArrayList("invoiceIdList", invoiceIdList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the arguments before the view exists, because onCreateView and initView already use
     * type, formId and the id list.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the host to be a ClaimUpdateActivity whenever it is a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (ClaimUpdateActivity) getActivity();
        }
        Bundle args = getArguments();
        if (args != null) {
            formId = args.getString("formId");
            claimCategoryId = args.getString("claimCategoryId");
            invoiceIdList = args.getStringArrayList("invoiceIdList");
            type = args.getString("type");
        }
    }

    /**
     * Binding must come before initToolbar touches the views. The EventBus registration made here
     * is undone in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_claim_update, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The API object is registered under the app id so that WechatInvoiceUtils.jumpWechat can
        // use it from the sheet.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Order matters. initToolbar reads employeeId and companyId from the cache and builds the
        // adapter; getInvoiceTitle sends those ids and later writes into the adapter. initUpload
        // starts the loading chain.
        initToolbar();
        getInvoiceTitle();
        initUpload();
        return view;
    }

    private void getInvoiceTitle() {
        // A non-null title is stored for the buyer comparison in initCheck and handed to the
        // adapter. A null result leaves the previous title in place.
        inviceHeaderSubscriber = new ServiceProgressSubscriber(new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String result) {
                if (result != null) {
                    claimHeader = result;
                    claimDetailInvoiceAdapter.setCompanyHeader(claimHeader);
                }
            }
        }, mContext);
        ClaimHttpRequest.getInstance(MyApp.getApp()).getInvoiceTitle(inviceHeaderSubscriber, companyId, employeeId);
    }

    private void initUpload() {
        ossService = new OssFilesService(mContext);
        // Upload progress is only logged. The ready callback starts the detail loading chain, so
        // no form or invoice data is requested until the upload service has initialised.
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
                getInviiceDetail();
            }
        });
    }


    private void initToolbar() {
        // Both ids come from the ACache store. If either is empty, initCheck keeps submit
        // disabled.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        companyId = ACache.get(MyApp.getApp().getApplicationContext()).getAsString("company_id");
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("O07H0V"));
        toolbarRightTitle.setVisibility(View.GONE);
        claimTvTitle.setText(SAKIUtils.getLocalLanguage("ZTVGF1"));
        claimTvTip.setText(SAKIUtils.getLocalLanguage("B1TB7Z"));
        claimTvAdd.setText(SAKIUtils.getLocalLanguage("61KO9I"));
        claimTvTotal.setText(SAKIUtils.getLocalLanguage("AFHC6I"));
        claimTvSubmit.setText(SAKIUtils.getLocalLanguage("W9HC89"));
        initView();
    }


    private void initView() {
        llClaimAdd.setBackgroundResource(R.drawable.bg_btn_blue);
        // The add button is hidden for "update" and shown for any other type, so invoices can only
        // be added to a refused claim.
        if (type.equals("update")) {
            llClaimAdd.setVisibility(View.GONE);
        } else {
            llClaimAdd.setVisibility(View.VISIBLE);
        }
        claimDetailInvoiceAdapter = new InvoiceAdapter(getActivity(), list);
        recycleviewInvoice.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleviewInvoice.setAdapter(claimDetailInvoiceAdapter);
        // A long press on an item child opens a one-entry popup. Choosing its entry opens the
        // delete confirmation for the pressed position, which is captured when the popup opens.
        recycleviewInvoice.addOnItemTouchListener(new OnItemChildLongClickListener() {
            @Override
            public void onSimpleItemChildLongClick(BaseQuickAdapter adapter, View view, int mPosition) {
                final PopupWindowList mPopupWindowList = new PopupWindowList(mContext);
                final List<String> popupItems = new ArrayList<>();
                popupItems.clear();
                popupItems.add(SAKIUtils.getLocalLanguage("H2R806"));
                mPopupWindowList.setAnchorView(view);
                mPopupWindowList.setItemData(popupItems);
                mPopupWindowList.setModal(true);
                mPopupWindowList.show();
                mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int potions, long id) {
                        tipDelte(mPosition, mPopupWindowList);
                    }
                });
            }
        });
        // Tapping an item child opens AddInvoiceActivity in edit mode for that invoice. "refused"
        // also passes the expense id, and any other type ignores the tap.
        recycleviewInvoice.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (type.equals("update")) {
                    InvoiceEntity invoiceEntitiy = (InvoiceEntity) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), AddInvoiceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("entry", "claim");
                    bundle.putString("type", "edit");
                    bundle.putString("claimType", "update");
                    bundle.putString("categoryId", claimCategoryId);
                    bundle.putString("invoiceId", invoiceEntitiy.getInvoiceId());
                    bundle.putString("invoiceAmount", invoiceEntitiy.getInvoiceAmount());
                    bundle.putString("formId", formId);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);

                } else if (type.equals("refused")) {
                    InvoiceEntity invoiceEntitiy = (InvoiceEntity) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), AddInvoiceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("entry", "claim");
                    bundle.putString("type", "edit");
                    bundle.putString("claimType", "refused");
                    bundle.putString("categoryId", claimCategoryId);
                    bundle.putString("invoiceId", invoiceEntitiy.getInvoiceId());
                    bundle.putString("invoiceAmount", invoiceEntitiy.getInvoiceAmount());
                    bundle.putString("expenseId", invoiceEntitiy.getExpenseId());
                    bundle.putString("formId", formId);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Running total of claimAmount over list. It stays null until a recompute runs, and both
     * submits multiply it by 100.
     */
    private BigDecimal amount;

    /**
     * Sums claimAmount as BigDecimal, skipping nulls, and shows the sum with the first invoice's
     * currency and two decimals. For example, "12.5" and "3" in CNY show "CNY 15.50". If the first
     * invoice has no currency the label keeps its old text. An empty list shows "CNY 0.00".
     */
    private void calculateAllMoney() {
        if (list.size() > 0) {
            amount = new BigDecimal("0");
            for (InvoiceEntity entity : list) {
                if (entity.getClaimAmount() != null) {
                    amount = amount.add(new BigDecimal(entity.getClaimAmount()));
                }
            }
            if (list.get(0).getClaimCurrency() != null) {
                claimMoney.setText(list.get(0).getClaimCurrency() + " " + amount.setScale(2));
            }
        }else{
            claimMoney.setText("CNY"+" "+"0.00");
        }

    }

    /**
     * Asks before removing the invoice at mPosition, with a tip text that depends on type. Confirm
     * removes the entry, refreshes the adapter, hides the popup and re-runs the submit check and
     * the total; cancel only closes the dialog.
     */
    private void tipDelte(int mPosition, PopupWindowList mPopupWindowList) {

        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tvTips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        if (type.equals("update")) {
            tvTips.setText(SAKIUtils.getLocalLanguage("P0BM6Q"));
        } else {
            tvTips.setText(SAKIUtils.getLocalLanguage("474Z4E"));
        }
        TextView tvCancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the local list changes and no request is sent. The removal takes effect at
                // submit, when the ids are rebuilt from list.
                list.remove(mPosition);
                claimDetailInvoiceAdapter.notifyDataSetChanged();
                mPopupWindowList.hide();
                saveEnable();
                calculateAllMoney();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * First link of the loading chain. It fetches the form's approval result by formId, keeps it
     * for submission, and asks for approvers with the result's department and category. A null
     * result stops the chain.
     */
    private void getInviiceDetail() {
        claimResultSubscriber = new PageDataSubscriberOnNext<ClaimApprovalResult>() {
            @Override
            public void onNext(ClaimApprovalResult result) {
                Log.d("发票信息", String.valueOf(result));
                if (result != null) {
                    claimApprovalResult = result;
                    getApproval(claimApprovalResult.getDepartmentId(), result.getCategoryId());
                }
            }
        };
        ClaimHttpRequest.getInstance(MyApp.getApp()).getClaimApproveResult(new ProgressSubscriber<>(claimResultSubscriber, mContext), formId);
    }

    /**
     * Stores the category's claim cycle when the adapter exists, then calls request() in either
     * case. This means invoices load only after the cycle used by the date check is known.
     */
    private void getCategoryDetail(String categoryId) {
        categorySubscriber = new ServiceProgressSubscriber(new PageDataSubscriberOnNext<ClaimCategory>() {
            @Override
            public void onNext(ClaimCategory detailResult) {
                if (claimDetailInvoiceAdapter != null) {
                    claimCycle = detailResult.getClaimCycle();
                    claimDetailInvoiceAdapter.setClaimCycle(claimCycle);
                    claimDetailInvoiceAdapter.notifyDataSetChanged();
                }
                request();
            }
        }, mContext);
        ClaimHttpRequest.getInstance(MyApp.getApp()).getClaimCategoryDetail(categorySubscriber, categoryId);
    }

    /**
     * Loads the workflow for the department and this employee. It keeps workflowSettingId, the
     * full list and the filtered list, then moves on to the category step with the category id
     * from the approval result.
     */
    private void getApproval(String departmentId, String categoryId) {

        approavalSubscriber = new ServiceProgressSubscriber(new PageDataSubscriberOnNext<ClaimApproval>() {
            @Override
            public void onNext(ClaimApproval claimApproval) {
                ClaimUpdateFragment.this.claimApproval = claimApproval;
                workflowSettingId = claimApproval.getWorkflowSettingId();
                approvalEmployeeList.clear();
                approvalEmployeeList = claimApproval.getEmployeeVoList();
                approvalEmployeeFilterList.clear();
                for (int i = 0; i < approvalEmployeeList.size(); i++) {
                    // Entries whose id is "1" fall into the empty branch and are skipped; all
                    // others are copied in their original order.
                    if (approvalEmployeeList.get(i).getId() != null && approvalEmployeeList.get(i).getId().equals("1")) {
                    } else {
                        approvalEmployeeFilterList.add(claimApproval.getEmployeeVoList().get(i));
                    }
                }
                getCategoryDetail(categoryId);
            }
        }, mContext);
        ClaimHttpRequest.getInstance(MyApp.getApp()).getApproval(approavalSubscriber, departmentId, employeeId);
    }

    /**
     * 是否可操作
     */
    private void saveEnable() {
        // Only sets a starting value. "update" with an empty list passes true, everything else
        // passes false, and initCheck can still turn false into true.
        boolean isCheck = false;
        if (type.equals("update")) {
            if (list.size() == 0) {
                isCheck = true;
            } else {
                isCheck = false;
            }
            initCheck(isCheck);
        } else {
            initCheck(isCheck);
        }
    }

    /**
     * isCheck true means a grey, disabled submit. It becomes true when any of employeeId,
     * companyId or claimCategoryId is empty, when there are no invoices, or when there are no
     * filtered approvers. It also becomes true when any invoice fails the date check against
     * claimCycle, lacks a category name, expense name or description, is flagged as repeated, or
     * has a buyer that differs from the title. A true value from the caller is never reset.
     */
    private void initCheck(boolean isCheck) {
        if (StringUtils.isEmpty(employeeId) || StringUtils.isEmpty(companyId) || StringUtils.isEmpty(claimCategoryId)
                || list.size() == 0 || approvalEmployeeFilterList.size() == 0) {
            isCheck = true;
        } else {
            if (list.size() > 0) {
                for (InvoiceEntity entity : list) {
                    if (DateUtil.validityTime(entity.getInvoiceTime(), claimCycle, getActivity()) ||
                            StringUtils.isEmpty(entity.getClaimCategoryName()) || StringUtils.isEmpty(entity.getExpenseName()) ||
                            entity.isRepetition() || StringUtils.isEmpty(entity.getClaimDescr())) {
                        isCheck = true;
                    }
                    // Buyer and title are compared after removing spaces and both ASCII and
                    // full-width parentheses. For example, "ABC (Shanghai) Ltd" and
                    // "ABC（Shanghai）Ltd" both become "ABCShanghaiLtd".
                    String buyName = "";
                    // The stripped title is stored back in claimHeader, so later passes find
                    // nothing left to strip.
                    if (!TextUtils.isEmpty(claimHeader)) {
                        if (claimHeader.contains(" ")) {
                            claimHeader = claimHeader.replace(" ", "");
                        }
                        if (claimHeader.contains("(")) {
                            claimHeader = claimHeader.replace("(", "");
                        }
                        if (claimHeader.contains(")")) {
                            claimHeader = claimHeader.replace(")", "");
                        }
                        if (claimHeader.contains("（")) {
                            claimHeader = claimHeader.replace("（", "");
                        }
                        if (claimHeader.contains("）")) {
                            claimHeader = claimHeader.replace("）", "");
                        }
                    }
                    if (!TextUtils.isEmpty(entity.getBuyer())) {
                        buyName = entity.getBuyer();
                        if (buyName.contains(" ")) {
                            buyName = buyName.replace(" ", "");
                        }
                        if (buyName.contains("(")) {
                            buyName = buyName.replace("(", "");
                        }
                        if (buyName.contains(")")) {
                            buyName = buyName.replace(")", "");
                        }
                        if (buyName.contains("（")) {
                            buyName = buyName.replace("（", "");
                        }
                        if (buyName.contains("）")) {
                            buyName = buyName.replace("）", "");
                        }
                    }
                    // A null buyer or an empty title skips the comparison. An empty buyer string
                    // stays "" and therefore mismatches any non-empty title.
                    if (!TextUtils.isEmpty(claimHeader) && entity.getBuyer() != null && !claimHeader.equals(buyName)) {
                        isCheck = true;
                    }
                }

            }
        }
        if (isCheck) {
            claimTvSubmit.setEnabled(false);
            claimTvSubmit.setBackgroundResource(R.drawable.bg_btn_rectangle_submit_grey);
        } else {
            claimTvSubmit.setEnabled(true);
            claimTvSubmit.setBackgroundResource(R.drawable.bg_btn_rectangle_login);
        }
    }

    /**
     * Fetches the signature that the WeChat option needs. Until it arrives, signatureData is null
     * and that option does nothing.
     */
    private void getWechatSignature() {
        signatureSubscriber = new PageDataSubscriberOnNext<WechatSignatureEntity>() {
            @Override
            public void onNext(WechatSignatureEntity entity) {
                signatureData = entity;
                signature = signatureData.getSign();
                nonceStr = signatureData.getNoncestr();
                timestamp = signatureData.getTimestamp();
            }
        };
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getWechatSignature(new ProgressSubscriber<>(signatureSubscriber, mContext));
    }

    /**
     * 获取要修正的数据
     */
    private void request() {
        // The signature request and the invoice load run independently. No invoices are fetched
        // when the argument id list is empty.
        getWechatSignature();
        if (invoiceIdList.size() > 0) {
            getInvoiceListFromIds(invoiceIdList);
        }
    }


    /**
     * add invoice data
     */
    private void addInvoiceList(List<InvoiceEntity> data) {
        // Merges a fetched batch into list. "edit" replaces the entry whose id matches the first
        // fetched invoice, with the last match winning. Any other event type appends the whole
        // batch. It then refreshes the adapter, total and submit state and closes a loading dialog
        // opened by ShowDialogEvent.
        int index = 0;
        if (eventType.equals("edit")) {
            for (int i = 0; i < list.size(); i++) {
                if (data.size() > 0 && data.get(0).getInvoiceId().equals(list.get(i).getInvoiceId())) {
                    index = i;
                }
            }
            if (data.size() > 0) {
                list.set(index, data.get(0));
            }
        } else {
            list.addAll(data);
        }
        if (list.size() > 0) {
            amount = new BigDecimal("0");
            for (InvoiceEntity entity : list) {
                if (entity.getClaimAmount() != null) {
                    amount = amount.add(new BigDecimal(entity.getClaimAmount()));
                }
            }
            if (list.get(0).getClaimCurrency() != null) {
                claimMoney.setText(list.get(0).getClaimCurrency() + " " + amount.setScale(2));
            }

        }
        if (claimDetailInvoiceAdapter != null) {
            claimDetailInvoiceAdapter.notifyDataSetChanged();
        }
        calculateAllMoney();
        saveEnable();
        dismissLoading();
    }

    /**
     * Toolbar back asks for confirmation before finishing. Submit dispatches on type, and the add
     * button first checks the employee.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.claim_tv_submit, R.id.ll_claim_add})
    void click(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                tipFinish();
                break;
            case R.id.claim_tv_submit:
                // Only "update" and "refused" submit; any other type ignores the tap.
                if (type.equals("update")) {
                    //修正报销申请
                    isBatchUpdate();
                } else if (type.equals("refused")) {
                    //被拒绝报销申请
                    isBatchRefused();
                }
                break;
            case R.id.ll_claim_add:
                isBatchAddDialog();
                break;
            default:
                break;
        }
    }


    /**
     * 修正报销申请
     */
    private void isBatchUpdate() {
        submitUpdate();
    }

    /**
     * Calls getClaimEmployee for employeeId. Only a non-null result opens the invoice-source
     * sheet; otherwise a localized toast is shown.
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
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(new ServiceProgressSubscriber<>(batchApplySubscriber, mContext), employeeId);

    }

    /**
     * Runs the same getClaimEmployee check, and submitRefused runs only when it returns a non-null
     * entity.
     */
    private void isBatchRefused() {
        batchApplySubscriber = new PageDataSubscriberOnNext<ClaimEmployee>() {
            @Override
            public void onNext(ClaimEmployee entity) {
                if (entity != null) {
                    submitRefused();
                } else {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("2W9K8N"));
                }
            }
        };
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(new ServiceProgressSubscriber<>(batchApplySubscriber, mContext), employeeId);
    }

    /**
     * Confirmation before leaving: confirm finishes the host activity and cancel only closes the
     * dialog. It is shared by the toolbar back icon and onbackForward.
     */
    private void tipFinish() {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tvTips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        tvTips.setText(SAKIUtils.getLocalLanguage("ATZNHL"));
        TextView tvCancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    // 提交被拒绝报销申请
    private void submitRefused() {
        // Builds a new claim application from the approval result, the current invoices, the cc
        // list and the approvers, and posts it as JSON through saveClaimApply. It needs
        // claimApprovalResult, claimApproval and amount, all of which are set by the loading
        // chain.
        final ClaimApplyDto dto = new ClaimApplyDto();
        dto.setEmployeeId(employeeId);
        dto.setCoOrgId(companyId);
        dto.setOrgId(claimApprovalResult.getDepartmentId());
        dto.setClaimGroupId(claimApprovalResult.getClaimGroupId());
        dto.setClaimCode(claimApprovalResult.getClaimCode());
        dto.setCategoryId(claimCategoryId);
        dto.setWorkflowSettingId(workflowSettingId);
        //将金额乘以100
        dto.setClaimAllAmount("" + amount.multiply(new BigDecimal("100.00")).toBigInteger());
        List<String> invoiceIds = new ArrayList<>();
        for (InvoiceEntity entity : list) {
            invoiceIds.add(entity.getInvoiceId());
        }
        dto.setInvoiceIds(invoiceIds);
        List<String> ccEmployeeIds = new ArrayList<>();
        // Every cc entry from the approval response is sent by employee id.
        for (ClaimApproval.CcVo vo : claimApproval.getCcVoList()) {
            ccEmployeeIds.add(vo.getEmployeeId());
        }
        dto.setCcEmployeeIds(ccEmployeeIds);
        List<ClaimApplyDto.ApproverDto> approverList = new ArrayList<>();
        // The applicant's own entry is left out. Entries with id "1" are still sent, because this
        // loop reads the unfiltered list.
        for (ClaimApproval.EmployeeVo vo : approvalEmployeeList) {
            if (!vo.getActionType().equals("APPLICANT")) {
                approverList.add(new ClaimApplyDto.ApproverDto(vo.getUserCode(), vo.getId()));
            }
        }
        dto.setApproverDtos(approverList);
        Log.d("===save===", dto.toString());
        Gson gson = new Gson();
        String json = gson.toJson(dto);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        saveSubscriber = new PageDataSubscriberOnNext<ClaimApplyResult>() {
            @Override
            public void onNext(ClaimApplyResult result) {
                // A returned form id means success: it opens that form's detail, finishes the host
                // and posts MainEvent. Without an id, the returned invoice ids are flagged as
                // repeated, and initCheck keeps submit disabled until they are removed.
                if (result != null) {
                    if (!StringUtils.isEmpty(result.getClaimApproveFormId())) {
                        Intent intent = new Intent(getActivity(), ClaimApplyDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("formId", result.getClaimApproveFormId());
                        bundle.putString("type", "form");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        getActivity().finish();
                        EventBus.getDefault().post(new MainEvent());
                    } else {
                        for (String id : result.getInvoiceIds()) {
                            for (InvoiceEntity entity : list) {
                                if (id.equals(entity.getInvoiceId())) {
                                    entity.setRepetition(true);
                                }
                            }
                        }
                        claimDetailInvoiceAdapter.notifyDataSetChanged();
                        saveEnable();
                    }
                }
            }
        };
        ClaimHttpRequest.getInstance(MyApp.getApp()).saveClaimApply(new ProgressSubscriber<>(saveSubscriber, mContext), body);
    }

    /**
     * Sends the revision for formId through putReviseSubmit. Unlike submitRefused, it carries no
     * org, workflow, cc or approver data. Success opens the same form's detail, finishes the host
     * and posts MainEvent and ClaimDetailEvent.
     */
    private void submitUpdate() {
        subscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object detailResult) {
                Intent intent = new Intent(getActivity(), ClaimApplyDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("formId", formId);
                bundle.putString("type", "update");
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().finish();
                EventBus.getDefault().post(new MainEvent());
                EventBus.getDefault().post(new ClaimDetailEvent());
            }
        };
        ClaimApplyDto dto = new ClaimApplyDto();
        dto.setEmployeeId(employeeId);
        dto.setCoOrgId(companyId);
        dto.setClaimGroupId(claimApprovalResult.getClaimGroupId());
        dto.setCategoryId(claimCategoryId);
        dto.setClaimCode(claimApprovalResult.getClaimCode());
        //将金额乘以100
        dto.setClaimAllAmount("" + amount.multiply(new BigDecimal("100.00")).toBigInteger());
        List<String> invoiceIds = new ArrayList<>();
        for (InvoiceEntity entity : list) {
            invoiceIds.add(entity.getInvoiceId());
        }
        dto.setInvoiceIds(invoiceIds);
        Gson gson = new Gson();
        String json = gson.toJson(dto);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ClaimHttpRequest.getInstance(MyApp.getApp()).putReviseSubmit(new ProgressSubscriber<>(subscriber, mContext), formId, body);
    }

    /**
     * The bottom sheet last created by initAddDialog. initShow dismisses it, so initShow relies on
     * a sheet having been opened first.
     */
    BottomDialog dialog;

    /**
     * Inflates the invoice-source sheet, binds it through ViewHolderDialog, sets the localized
     * labels and routes every option to this fragment's onClick.
     */
    private void initAddDialog() {
        View view = View.inflate(mContext, R.layout.dialog_invoice, null);
        ViewHolderDialog holder = new ViewHolderDialog(view);
        WeakReference mTx = new WeakReference(mContext);
        // The sheet is built only while the weak reference still yields the host.
        if (mTx.get() != null) {
            dialog = new BottomDialog((Activity) mTx.get(), view, false, false);
            holder.llInvoiceAdd.setVisibility(View.VISIBLE);
            dialog.show();
            holder.dialogTvHandle.setOnClickListener(this);
            holder.dialogTvPhoto.setOnClickListener(this);
            holder.dialogTvGallery.setOnClickListener(this);
            holder.dialogTvWechat.setOnClickListener(this);
            holder.dialogTvAlipay.setOnClickListener(this);
            holder.dialogTvClose.setOnClickListener(this);
            holder.llInvoiceAdd.setOnClickListener(this);
            holder.dialogTvHandle.setText(SAKIUtils.getLocalLanguage("WKJWB7"));
            holder.dialogTvClose.setText(SAKIUtils.getLocalLanguage("2PWXO9"));
            holder.dialogTvWechat.setText(SAKIUtils.getLocalLanguage("C46RLK"));
            holder.dialogTvGallery.setText(SAKIUtils.getLocalLanguage("CKCPDV"));
            holder.dialogTvGalleryStatus.setText(SAKIUtils.getLocalLanguage("KXZMX8"));
            holder.dialogTvPhoto.setText(SAKIUtils.getLocalLanguage("9M7V0R"));
            holder.dialogTvPhotoStatus.setText(SAKIUtils.getLocalLanguage("KXZMX8"));
            holder.dialogTvInvoiceAdd.setText(SAKIUtils.getLocalLanguage("IBRLP5"));
        }

    }

    /**
     * Each option closes the sheet through initShow. The exception is WeChat, which returns
     * without closing while no signature has loaded. Alipay and close only close the sheet.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_tv_handle:
                //手动录入
                initShow();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("entry", "claim");
                bundle.putString("type", "add");
                bundle.putString("categoryId", claimCategoryId);
                bundle.putString("action", "MANUAL");
                intent.putExtras(bundle);
                intent.setClass(mContext, AddInvoiceActivity.class);
                startActivity(intent);
                break;
            case R.id.dialog_tv_photo:
                //拍照
                new InvoiceSeclectPictureUtils(mContext, ossService).initChooseType("claim", "CAREMA");
                initShow();
                break;
            case R.id.dialog_tv_gallery:
                // 从相册选择
                new InvoiceSeclectPictureUtils(mContext, ossService).initChooseType("claim", "GALLERY");
                initShow();
                break;
            case R.id.dialog_tv_wechat:
                //微信卡包
                if (signatureData == null) {
                    return;
                }
                WechatInvoiceUtils utils = new WechatInvoiceUtils();
                utils.jumpWechat(iwxapi, signatureData);
                initShow();
                break;
            case R.id.dialog_tv_alipay:
                //支付宝

                initShow();
                break;
            case R.id.dialog_tv_close:

                initShow();
                break;
            case R.id.ll_invoice_add:
                //从已上传发票添加
                initShow();
                // The ids already in list are passed so the chooser knows the current invoices.
                // The chooser opens only when a category id exists.
                if (claimCategoryId != null) {
                    List<String> data = new ArrayList<>();
                    for (InvoiceEntity entity : list) {
                        data.add(entity.getInvoiceId());
                    }
                    Intent uploadIntent = new Intent();
                    uploadIntent.setClass(mContext, InvoiceChooseActivity.class);
                    Bundle uploadBundle = new Bundle();
                    uploadBundle.putString("claimCategoryId", claimCategoryId);
                    uploadBundle.putStringArrayList("invoiceIdList", (ArrayList<String>) data);
                    uploadIntent.putExtras(uploadBundle);
                    startActivity(uploadIntent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading dialog. addInvoiceList or initTipDialog close it later. With no thread
     * mode set, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void showDialog(ShowDialogEvent event) {
        showLoading();
    }

    public LoadingDialog loadingDialog = null;

    /**
     * Builds a new dialog only when none is showing, so repeated events do not stack dialogs. Back
     * and outside touches can cancel it.
     */
    protected void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog.Builder(getContext())
                    .setCancelOutside(true)
                    .setCancelable(true)
                    .create();

            loadingDialog.show();
        }
    }

    /**
     * Clears the reference after dismissing, so the next showLoading creates a fresh dialog.
     */
    protected void dismissLoading() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Puts the event message into the localized text at its "{code}" placeholder. An empty message
     * shows nothing and leaves any loading dialog open.
     */
    @Subscribe
    public void showTipDialog(TipDialogEvent event) {
        if (!TextUtils.isEmpty(event.getMsg())) {
            initTipDialog(SAKIUtils.getLocalLanguage("FQWQDH").replace("{code}", event.getMsg()));
        }

    }

    /**
     * A two-button dialog in which both buttons only close it. Showing it also closes the loading
     * dialog.
     */
    private void initTipDialog(String msg) {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tvTips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        tvTips.setText(msg);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        tvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dismissLoading();
    }

    /**
     * 根据id获取发票数据
     */
    private void getInvoiceListFromIds(List<String> ids) {
        // Posts the ids as JSON along with formId and hands the result to addInvoiceList. For
        // "refused", only invoices whose status is "UNUSED" are kept; other types pass the list
        // unchanged. A null result leaves list untouched.
        getIdsSubscriber = new ProgressSubscriber(new PageDataSubscriberOnNext<InvoiceClipEntity>() {
            @Override
            public void onNext(InvoiceClipEntity entity) {
                if (entity != null) {
                    if (type.equals("refused")) {
                        List<InvoiceEntity> data = new ArrayList<>();
                        if (entity.getInvoiceList() != null && entity.getInvoiceList().size() > 0) {
                            for (InvoiceEntity invoiceEntity : entity.getInvoiceList()) {
                                if ("UNUSED".equals(invoiceEntity.getStatus())) {
                                    data.add(invoiceEntity);
                                }
                            }

                        }
                        addInvoiceList(data);
                    } else {
                        addInvoiceList(entity.getInvoiceList());
                    }

                }
            }
        }, mContext);
        InvoiceIds invoiceIds = new InvoiceIds();
        invoiceIds.setInvoiceIds(ids);
        Gson gson = new Gson();
        String json = gson.toJson(invoiceIds);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ClaimHttpRequest.getInstance(MyApp.getApp()).getInvoiceListFromIds(getIdsSubscriber, body, formId);
    }

    /**
     * Only the chooser's "INVOUCES_CHOOSE" type loads anything. eventType is still recorded for
     * every type, and because it is not "edit" the result is appended.
     */
    @Subscribe
    public void refresh(ApplyInvoiceEvent event) {
        eventType = event.getType();
        if (event.getType().equals("INVOUCES_CHOOSE")) {
            inviceIds.clear();
            inviceIds = event.getInvoiceEntities();
            getInvoiceListFromIds(inviceIds);
        }
    }

    /**
     * "add" and "edit" reload those ids, which addInvoiceList then appends or replaces. "delete"
     * removes the entry matching the first id locally, with no request.
     */
    @Subscribe
    public void getData(InvoiceAddEvent event) {
        eventType = event.getType();
        if (event.getType().equals("add") || event.getType().equals("edit")) {
            inviceIds.clear();
            inviceIds = event.getList();
            getInvoiceListFromIds(inviceIds);
        } else if (event.getType().equals("delete")) {
            inviceIds.clear();
            inviceIds = event.getList();
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                if (inviceIds.size() > 0 && inviceIds.get(0).equals(list.get(i).getInvoiceId())) {
                    index = i;
                }
            }
            list.remove(index);
            calculateAllMoney();
            if (claimDetailInvoiceAdapter != null) {
                claimDetailInvoiceAdapter.notifyDataSetChanged();
            }
            saveEnable();

        }
    }


    /**
     * Back navigation goes through the same confirmation as the toolbar icon.
     */
    @Override
    public void onbackForward() {
        tipFinish();
    }

    /**
     * Closes the sheet only if it is still showing.
     */
    private void initShow() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Unbinding and unregistering here pair with onCreateView, so a recreated view binds and
     * registers again without duplicate subscriptions.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, unlike the other subscribers here. Only "DIMISSION" events
     * show their message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent event) {
        if ("DIMISSION".equals(event.getType())) {
            initDialog(event.getMsg());
        }

    }

    /**
     * A single-button dialog that shows the message until it is confirmed.
     */
    private void initDialog(String msg) {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tvTips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        tvTips.setText(msg);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        tvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Holds the sheet's views, which the generated binding fills during construction.
     * initAddDialog creates a fresh holder for each sheet.
     */
    static class ViewHolderDialog {
        @BindView(R.id.dialog_tv_handle)
        TextView dialogTvHandle;
        @BindView(R.id.dialog_tv_photo)
        TextView dialogTvPhoto;
        @BindView(R.id.dialog_tv_gallery)
        TextView dialogTvGallery;
        @BindView(R.id.dialog_tv_wechat)
        TextView dialogTvWechat;
        @BindView(R.id.dialog_tv_alipay)
        TextView dialogTvAlipay;
        @BindView(R.id.dialog_tv_close)
        TextView dialogTvClose;
        @BindView(R.id.ll_invoice_add)
        LinearLayout llInvoiceAdd;
        @BindView(R.id.dialog_tv_invoice_add)
        TextView dialogTvInvoiceAdd;
        @BindView(R.id.dialog_tv_gallery_status)
        TextView dialogTvGalleryStatus;
        @BindView(R.id.dialog_tv_photo_status)
        TextView dialogTvPhotoStatus;

        ViewHolderDialog(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
