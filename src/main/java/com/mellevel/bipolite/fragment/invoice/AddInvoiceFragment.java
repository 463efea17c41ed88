/*
 * Backs a screen that adds, edits, shows or removes one invoice and its attachments, optionally
 * tied to an expense claim. After the views are bound, the image OSS upload service is set up, and
 * its ready callback starts a chain of HTTP calls. The claim employee comes first, then the
 * currency and category lists and, in edit mode, the invoice detail, which fills the form and asks
 * for an exchange rate. Form state lives in fields shared by the pickers, the text watchers,
 * initCalculateMoney and initSubmitCheck, and that check is rerun after each change to enable the
 * submit title. Submitting serialises an InvoiceRequestBody to JSON and posts it as an add or a
 * put, and outcomes are announced to other screens as EventBus InvoiceAddEvent messages.
 */
package com.mellevel.bipolite.fragment.invoice;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.mellevel.bipolite.activity.quick_in.invoice.AddInvoiceActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.InvoiceClipActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.adapter.AccessoryIndentyAdapter;
import com.mellevel.bipolite.adapter.invoice.OcrDetailAdapter;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.entity.OssEntity;
import com.mellevel.bipolite.entity.claim.ClaimEmployee;
import com.mellevel.bipolite.entity.invoice.AttachmentEntity;
import com.mellevel.bipolite.entity.invoice.ClaimCategoryEntity;
import com.mellevel.bipolite.entity.invoice.CurrencyEntity;
import com.mellevel.bipolite.entity.invoice.InvoiceDetailEntity;
import com.mellevel.bipolite.entity.invoice.InvoiceEntity;
import com.mellevel.bipolite.entity.invoice.InvoiceRequestBody;
import com.mellevel.bipolite.entity.invoice.OCRData;
import com.mellevel.bipolite.entity.invoice.RateEntity;
import com.mellevel.bipolite.event.InvoiceAddEvent;
import com.mellevel.bipolite.event.NotifyLeaveEvent;
import com.mellevel.bipolite.event.claim.CheckResultEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.helper.oss.OssPdfFilesService;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.FileUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.SelectPictureAndPdfUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialog.LoadingDialog;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.edittext.ScrollEditText;
import com.mellevel.bipolite.widget.guide.util.LogUtil;
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.ConvertUtils;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.DatePicker;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.bipolite.widget.progress.ProgressCancelListener;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import me.rosuh.filepicker.config.FilePickerManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosted by AddInvoiceActivity. The ProgressCancelListener hook is empty, so cancelling a progress
 * subscriber does nothing here.
 */
public class AddInvoiceFragment extends BasicFragment implements ProgressCancelListener {
    /**
     * Argument keys written by newInstance and read back in onCreate. The source argument uses the
     * literal key "source" rather than a constant.
     */
    public static final String ENTRY = "entry";
    public static final String TYPE = "type";
    public static final String ACTION = "action";
    public static final String INVOICE_ID = "invoice_id";
    public static final String CATEGORY_ID = "category_id";
    public static final String EXPENSE_ID = "expense_id";
    public static final String INVOICE_AMOUNT = "invoice_amount";
    public static final String CLAIM_TYPE = "claim_type";
    public static final String FORM_ID = "form_id";
    public static final String PATH = "path";
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.invoice_tv_title)
    TextView invoiceTvTitle;
    @BindView(R.id.invoice_tv_remove)
    TextView invoiceTvRemove;
    @BindView(R.id.invoice_tv_subtitle)
    TextView invoiceTvSubtitle;
    @BindView(R.id.invoice_tv_type_title)
    TextView invoiceTvTypeTitle;
    @BindView(R.id.invoice_tv_type_dot)
    TextView invoiceTvTypeDot;
    @BindView(R.id.invoice_tv_type)
    DefinedTextView invoiceTvType;
    @BindView(R.id.invoice_tv_money_title)
    TextView invoiceTvMoneyTitle;
    @BindView(R.id.invoice_tv_money_dot)
    TextView invoiceTvMoneyDot;
    @BindView(R.id.invoice_et_money)
    EditText invoiceEtMoney;
    @BindView(R.id.invoice_tv_currency_title)
    TextView invoiceTvCurrencyTitle;
    @BindView(R.id.invoice_tv_currency_dot)
    TextView invoiceTvCurrencyDot;
    @BindView(R.id.invoice_tv_currency)
    DefinedTextView invoiceTvCurrency;
    @BindView(R.id.invoice_tv_exchange_title)
    TextView invoiceTvExchangeTitle;
    @BindView(R.id.invoice_tv_exchange_dot)
    TextView invoiceTvExchangeDot;
    @BindView(R.id.invoice_et_exchange)
    EditText invoiceEtExchange;
    @BindView(R.id.invoice_tv_exchange)
    TextView invoiceTvExchange;
    @BindView(R.id.invoice_ll_exchange)
    LinearLayout invoiceLlExchange;
    @BindView(R.id.invoice_tv_date_title)
    TextView invoiceTvDateTitle;
    @BindView(R.id.invoice_tv_date_dot)
    TextView invoiceTvDateDot;
    @BindView(R.id.invoice_tv_date)
    DefinedTextView invoiceTvDate;
    @BindView(R.id.invoice_tv_accessory_title)
    TextView invoiceTvAccessoryTitle;
    @BindView(R.id.invoice_tv_accessory_dot)
    TextView invoiceTvAccessoryDot;
    @BindView(R.id.apply_overtime_iv_accessory)
    ImageView applyOvertimeIvAccessory;
    @BindView(R.id.invoice_ll_accessory)
    LinearLayout invoiceLlAccessory;
    @BindView(R.id.invoice_tv_claim_title)
    TextView invoiceTvClaimTitle;
    @BindView(R.id.claim_detail_tv_dot_category)
    TextView claimDetailTvDotCategory;
    @BindView(R.id.invoice_tv_claim_type)
    DefinedTextView invoiceTvClaimType;
    @BindView(R.id.claim_detail_tv_dot_expense)
    TextView claimDetailTvDotExpense;
    @BindView(R.id.invoice_tv_expense_type)
    DefinedTextView invoiceTvExpenseType;
    @BindView(R.id.claim_describe_tv_dot_expense)
    TextView claimDescribeTvDotExpense;
    @BindView(R.id.invoice_ll_claim_money)
    LinearLayout invoiceLlClaimMoney;
    @BindView(R.id.detail_tv_person_title)
    TextView detailTvPersonTitle;
    @BindView(R.id.invoice_tv_person_num)
    DefinedTextView invoiceTvPersonNum;
    @BindView(R.id.detail_tv_deal_title)
    TextView detailTvDealTitle;
    @BindView(R.id.invoice_tv_deal_num)
    DefinedTextView invoiceTvDealNum;
    @BindView(R.id.detail_tv_des_title)
    TextView detailTvDesTitle;
    @BindView(R.id.invoice_et_des)
    ScrollEditText invoiceEtDes;
    @BindView(R.id.nested_scroll_view)
    ScrollView nestedScrollView;
    @BindView(com.mellevel.bipolite.online.R.id.recyclerview)
    MyRecyclerview recycleViewAccessory;
    @BindView(R.id.detail_tv_category_title)
    TextView detailTvCategoryTitle;
    @BindView(R.id.detail_tv_expense_title)
    TextView detailTvExpenseTitle;
    @BindView(R.id.detail_tv_money_title)
    TextView detailTvMoneyTitle;
    @BindView(R.id.invoice_tv_claim_money)
    TextView invoiceTvClaimMoney;
    @BindView(R.id.invoice_tv_claim_money_des)
    TextView invoiceTvClaimMoneyDes;
    @BindView(R.id.invoice_detail_tv_show)
    TextView invoiceDetailTvShow;
    @BindView(R.id.invoice_detail_tv_hide)
    TextView invoiceDetailTvHide;
    @BindView(R.id.invoice_detail_ll_content)
    LinearLayout invoiceDetailLlContent;
    @BindView(R.id.invoice_detail_recyclerview)
    MyRecyclerview invoiceDetailRecyclerview;
    @BindView(R.id.invoice_detail_ll)
    LinearLayout invoiceDetailLl;
    @BindView(R.id.invoice_tv_up)
    TextView invoiceTvUp;
    @BindView(R.id.detail_deal_iv_help)
    ImageView invoiceDealIvHelp;
    @BindView(R.id.invoice_detail_tv_hide_top)
    TextView invoiceDetailTvHideTop;
    /**
     * Set in onCreateView and released in onDestroyView. After unbinding, ButterKnife leaves the
     * bound view fields null, which late callbacks such as initSubmitCheck guard against.
     */
    Unbinder unbinder;
    /**
     * Claim amount passed in the arguments. initData shows it unchanged in the claim money label
     * when it is non-empty.
     */
    private String invoiceAmoutMoney;
    /**
     * Hosting activity, used as the Context for requests and dialogs and to finish the screen. It
     * is assigned only when the activity is a BaseActivity, and is then cast to
     * AddInvoiceActivity.
     */
    private AddInvoiceActivity mContext;
    /**
     * Launch entry, compared with "clip", "claim" and "update". "clip" hides the claim fields and
     * relaxes the submit check to the invoice fields alone.
     */
    private String entry;
    /**
     * Either "add" or "edit". It decides whether the detail is fetched, whether the invoice id
     * goes into the body, and which of addInvoice or putInvoice is called.
     */
    private String type;
    private String invoiceId;
    private InvoiceEntity invoiceData;
    private String invoiceCurrency;
    private String invoiceType;
    private String invoiceDate;
    /**
     * Sent as sources in the request body. initData replaces it with the loaded invoice's source
     * when that is MANUAL, OCR or WECHAT.
     */
    private String action;
    /**
     * Both ids must be set for initCalculateMoney to compute a claim amount and for the non-clip
     * submit check to pass.
     */
    private String categoryId, expenseId;
    private String categoryName, expenseName;
    /**
     * Currency codes from currencySubscriber, backing the currency picker.
     */
    private List<String> currencyList = new ArrayList<>();
    /**
     * cateList holds the category entities and claims holds their names in the same order. The
     * pickers map a chosen name back to an id by searching these lists.
     */
    private List<ClaimCategoryEntity> cateList = new ArrayList<>();
    private List<ClaimCategoryEntity> expenseList = new ArrayList<>();
    private List<String> claims = new ArrayList<>();
    private List<String> expenses = new ArrayList<>();
    /**
     * Reused buffer for InvoiceAddEvent payloads. It is cleared before each post, so it carries
     * exactly one invoice id.
     */
    private List<String> list = new ArrayList<>();
    /**
     * The two invoice type labels added in initToolbar. initTypeDialog maps them back to
     * PAPER_BASED and ELECTRONIC by comparing text.
     */
    private List<String> types = new ArrayList<>();
    /**
     * The strings "1" to "50", shared by the person count picker and the deal number picker.
     */
    private List<String> personNum = new ArrayList<>();
    private String employeeId;
    private PageDataSubscriberOnNext<InvoiceEntity> detailSubscriber;
    private PageDataSubscriberOnNext<CurrencyEntity> currencySubscriber;
    private PageDataSubscriberOnNext<List<ClaimCategoryEntity>> cateSubscriber;
    ClaimEmployee claimEmployeeData;
    private PageDataSubscriberOnNext<ClaimEmployee> claimEmployeeSubscriber;
    private PageDataSubscriberOnNext<List<ClaimCategoryEntity>> expenseSubscriber;
    private PageDataSubscriberOnNext putSubscriber;
    /**
     * Attachments already held as remote URLs. initPictureList rebuilds this list, and
     * submitUpload puts it back in front of the newly uploaded files.
     */
    private List<AttachmentEntity> urlList = new ArrayList<>();
    /**
     * The attachment adapter's backing list, mixing local paths and remote URLs. Its size caps new
     * picks at 10 in onViewClicked and addAccessory.
     */
    private ArrayList<AttachmentEntity> pictureList = new ArrayList<>();
    private OssFilesService ossService;
    private ArrayList<String> uploadList = new ArrayList<>();
    private ArrayList<String> ossList = new ArrayList<>();
    private AccessoryIndentyAdapter mAdapter;
    private CurrencyEntity currencyData;
    private PageDataSubscriberOnNext deleteSubscriber;
    private PageDataSubscriberOnNext<String> addSubscriber;
    /**
     * Server status of the loaded invoice. When it is USED, deleting an attachment is blocked
     * unless claimType is "update".
     */
    private String status;
    private PageDataSubscriberOnNext<RateEntity> rateSubscriber;
    /**
     * Last exchange rate response. It stays null until a rate request answers, and the exchange
     * toggle checks for that.
     */
    private RateEntity rateEntity;
    /**
     * Per-person cap taken from the chosen expense or the loaded invoice. initCalculateMoney
     * multiplies it by the deal number.
     */
    private String upperLimit;
    private InputMethodManager inputMethodManager;
    /**
     * Currency prefix for the claim money labels. It is taken from the employee and then replaced
     * by the invoice's claim currency when that is present.
     */
    private String claimCurrency;
    /**
     * File name of the last clicked non-image attachment, shared by getLocalFile,
     * initIntentPreview and initIntent.
     */
    private String mFileName;
    private OcrDetailAdapter detailAdapter;
    /**
     * OCR field templates keyed by code, loaded in initToolbar. initData changes these entries in
     * place and puts the same objects into detailList.
     */
    Map<String, InvoiceDetailEntity> dataMap = new LinkedHashMap<>();
    /**
     * Rows shown by detailAdapter. A from/to pair holding several values is split into numbered
     * rows by initData and joined again by initSubmit.
     */
    private List<InvoiceDetailEntity> detailList = new ArrayList<>();
    /**
     * Decides whether initData opens the recognised detail content expanded or collapsed.
     */
    private boolean isShow = false;
    private OssPdfFilesService ossPdfService;
    /**
     * BANK or CUSTOM, sent with claim submissions. Picking a currency, adding, or missing data
     * resets it to BANK.
     */
    private String exchangeType, claimType;
    /**
     * rate is the last fetched exchange rate, written back into the exchange box when the user
     * toggles to the BANK label.
     */
    private String formId, rate, path, source;
    /**
     * The two option labels for the detail row picker. The label for key I45P8T is stored as "1"
     * and the other as "0".
     */
    List<String> crimeRecords = new ArrayList<>();
    private String crimeRecord;

    /**
     * Puts every launch value into the arguments bundle so it survives fragment re-creation. Any
     * value may be null, and onCreate keeps only the non-empty ones.
     */
    public static AddInvoiceFragment newInstance(String entry, String type, String action, String invoiceId, String categoryId, String expenseId, String invoiceAmount, String claimType, String formId, String path, String source) {
        Bundle args = new Bundle();
        args.putString(ENTRY, entry);
        args.putString(TYPE, type);
        args.putString(ACTION, action);
        args.putString(INVOICE_ID, invoiceId);
        args.putString(CATEGORY_ID, categoryId);
        args.putString(EXPENSE_ID, expenseId);
        args.putString(INVOICE_AMOUNT, invoiceAmount);
        args.putString(CLAIM_TYPE, claimType);
        args.putString(FORM_ID, formId);
        args.putString(PATH, path);
        args.putString("source", source);
        AddInvoiceFragment fragment = new AddInvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public AddInvoiceFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast assumes that a BaseActivity host is an AddInvoiceActivity. For any other host
        // mContext stays null.
        if (getActivity() instanceof BaseActivity) {
            mContext = (AddInvoiceActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            entry = bundle.getString(ENTRY);
            type = bundle.getString(TYPE);
            action = bundle.getString(ACTION);
            // Each optional value is copied only when it is non-empty, so a missing or empty
            // argument leaves the field null.
            if (!TextUtils.isEmpty(bundle.getString(INVOICE_ID))) {
                invoiceId = bundle.getString(INVOICE_ID);
            }
            if (!TextUtils.isEmpty(bundle.getString(CATEGORY_ID))) {
                categoryId = bundle.getString(CATEGORY_ID);
            }
            if (!TextUtils.isEmpty(bundle.getString(INVOICE_AMOUNT))) {
                invoiceAmoutMoney = bundle.getString(INVOICE_AMOUNT);
            }
            if (!TextUtils.isEmpty(bundle.getString(EXPENSE_ID))) {
                expenseId = bundle.getString(EXPENSE_ID);
            }
            if (!TextUtils.isEmpty(bundle.getString(CLAIM_TYPE))) {
                claimType = bundle.getString(CLAIM_TYPE);
            }
            if (!TextUtils.isEmpty(bundle.getString(FORM_ID))) {
                formId = bundle.getString(FORM_ID);
            }
            if (!TextUtils.isEmpty(bundle.getString(PATH))) {
                path = bundle.getString(PATH);
            }
            if (!TextUtils.isEmpty(bundle.getString("source"))) {
                source = bundle.getString("source");
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_invoice, container, false);
        // Binding must come first, because initToolbar, initAdapter and the watchers all touch the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        // Subscribes to LargePictureEvent, NotifyLeaveEvent and CheckResultEvent. onDestroyView
        // unregisters to match.
        EventBus.getDefault().register(this);
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Order matters here. initAdapter creates mAdapter and detailAdapter before initUpload,
        // whose ready callback starts requests whose results notify those adapters.
        initToolbar();
        initAdapter();
        initUpload();
        return view;
    }

    /**
     * Handles a file path given at launch. Endings in the listed image spellings join pictureList
     * and go through the image upload. Anything else, for example "scan.Png" or a PDF path, goes
     * to initUploadPdf. It is called from the claim employee callback, so both OSS services
     * already exist.
     */
    private void initPath() {
        if (!StringUtils.isEmpty(path)) {
            if (path.endsWith("jpeg") || path.endsWith("png") || path.endsWith("PNG") || path.endsWith("jpg") || path.endsWith("JPG") || path.endsWith("JPEG")) {
                AttachmentEntity entity = new AttachmentEntity();
                entity.setAttachment(path);
                pictureList.add(entity);
                initPictureList();
                initSubmitCheck();
            } else {
                initUploadPdf(path);
            }
        }
    }

    private void initToolbar() {
        // Loads the OCR templates that initData later matches against the invoice's extra fields.
        dataMap = new OCRData(mContext).getData();

        // In clip entry the claim money row, the exchange row and the required-field dots are
        // hidden, matching the shorter rule in initSubmitCheck.
        if ("clip".equals(entry)) {
            invoiceLlClaimMoney.setVisibility(View.GONE);
            invoiceLlExchange.setVisibility(View.GONE);
            claimDetailTvDotCategory.setVisibility(View.GONE);
            claimDetailTvDotExpense.setVisibility(View.GONE);
            claimDescribeTvDotExpense.setVisibility(View.GONE);
        } else {
            invoiceLlClaimMoney.setVisibility(View.VISIBLE);
            invoiceLlExchange.setVisibility(View.VISIBLE);
            claimDetailTvDotCategory.setVisibility(View.VISIBLE);
            claimDetailTvDotExpense.setVisibility(View.VISIBLE);
            claimDescribeTvDotExpense.setVisibility(View.VISIBLE);
        }
        // A new invoice cannot be removed and starts with the BANK exchange type. Edit mode keeps
        // the remove button until initData decides from the status.
        if ("add".equals(type)) {
            invoiceTvTitle.setText(SAKIUtils.getLocalLanguage("61KO9I"));
            invoiceTvRemove.setVisibility(View.GONE);
            exchangeType = "BANK";
        } else if ("edit".equals(type)) {
            invoiceTvTitle.setText(SAKIUtils.getLocalLanguage("CHQD9P"));
        }
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        invoiceTvRemove.setText(SAKIUtils.getLocalLanguage("H2R806"));
        invoiceTvSubtitle.setText(SAKIUtils.getLocalLanguage("YABETG"));
        invoiceTvTypeTitle.setText(SAKIUtils.getLocalLanguage("O3071T"));
        invoiceTvMoneyTitle.setText(SAKIUtils.getLocalLanguage("SPRLPZ"));
        invoiceTvCurrencyTitle.setText(SAKIUtils.getLocalLanguage("8T57PR"));
        invoiceTvExchangeTitle.setText(SAKIUtils.getLocalLanguage("7EVYWE"));
        invoiceTvDateTitle.setText(SAKIUtils.getLocalLanguage("7BMTG9"));
        invoiceTvAccessoryTitle.setText(SAKIUtils.getLocalLanguage("W4DFIO"));
        invoiceTvClaimTitle.setText(SAKIUtils.getLocalLanguage("CHTRS0"));
        detailTvCategoryTitle.setText(SAKIUtils.getLocalLanguage("K3NCM7"));
        detailTvExpenseTitle.setText(SAKIUtils.getLocalLanguage("32P6Z5"));
        detailTvMoneyTitle.setText(SAKIUtils.getLocalLanguage("YQUUGK"));
        detailTvPersonTitle.setText(SAKIUtils.getLocalLanguage("0LKWHM"));
        detailTvDealTitle.setText(SAKIUtils.getLocalLanguage("PRFD7Y"));
        detailTvDesTitle.setText(SAKIUtils.getLocalLanguage("4A2ZJR"));
        invoiceTvExchange.setText(SAKIUtils.getLocalLanguage("K5EDWU"));
        invoiceDetailTvShow.setText(SAKIUtils.getLocalLanguage("73BMAN"));
        invoiceDetailTvHideTop.setText(SAKIUtils.getLocalLanguage("HZ4JAC"));
        invoiceDetailTvHide.setText(SAKIUtils.getLocalLanguage("HZ4JAC"));
        // Every picker field starts with the same placeholder text. The pickers find their current
        // index by comparing against their option lists, so the placeholder falls back to index 0.
        invoiceTvType.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        invoiceTvCurrency.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        invoiceTvDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        invoiceTvClaimType.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        invoiceTvExpenseType.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        invoiceEtMoney.setHint(SAKIUtils.getLocalLanguage("LV1120"));
        invoiceEtDes.setHint(SAKIUtils.getLocalLanguage("LV1120"));
        // Employee id from the local cache, sent with almost every request below and in the submit
        // body.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");

        // The order here is only for display. initTypeDialog maps the picked label to a code by
        // comparing text, not by position.
        types.add(SAKIUtils.getLocalLanguage("NPPO68"));
        types.add(SAKIUtils.getLocalLanguage("ZWZ2OB"));
        crimeRecords.add(SAKIUtils.getLocalLanguage("I45P8T"));
        crimeRecords.add(SAKIUtils.getLocalLanguage("CBYJ2X"));
        // Re-checks the submit state on every description edit, because the non-clip rule requires
        // a non-empty description.
        invoiceEtDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initSubmitCheck();
            }
        });
        // Fills personNum with "1" to "50".
        for (int i = 1; i <= 50; i++) {
            personNum.add(i + "");
        }
        // The money pattern allows up to 20 integer digits and 2 decimals, and the rate pattern up
        // to 10 and 4. Both accept an empty integer part or a trailing dot, so ".5" and "12."
        // pass.
        Pattern mPatternMoney = Pattern.compile("^[0-9]{0,20}+(\\.[0-9]{0,2})?$");
        Pattern mPatternRate = Pattern.compile("^[0-9]{0,10}+(\\.[0-9]{0,4})?$");
        invoiceEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changing the text here re-enters this watcher. A lone "." becomes "0.". A
                // rejected "12.345" loses its last character to become "12.34", which then matches
                // and runs the checks.
                Editable text = invoiceEtMoney.getText();
                String newStr = s.toString();
                if (TextUtils.isEmpty(newStr)) {
                    // 内容为空时不处理
                } else if (newStr.equals(".")) {
                    text.insert(0, "0");
                } else if (mPatternMoney != null && !mPatternMoney.matcher(newStr).matches()) {
                    if (text.length() > 0) {
                        text.delete(text.length() - 1, text.length());
                    }
                } else {
                    // Only accepted text reaches the check and the claim amount recalculation.
                    initSubmitCheck();
                    initCalculateMoney(rateEntity);
                }
            }
        });
        invoiceEtExchange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Editable text = invoiceEtExchange.getText();
                String newStr = s.toString();
                if (TextUtils.isEmpty(newStr)) {
                    // 内容为空时不处理
                } else if (s.length() > 1 && s.charAt(0) == '0' && s.charAt(1) != '.') {
                    text.delete(0, 1);
                } else if (newStr.equals(".")) {
                    text.insert(0, "0");
                } else if (mPatternRate != null && !mPatternRate.matcher(newStr).matches()) {
                    if (text.length() > 0) {
                        text.delete(text.length() - 1, text.length());
                    }
                } else {
                    initSubmitCheck();
                    initCalculateMoney(rateEntity);
                }
            }
        });
        // On losing focus the amount is padded to two decimals, for example "7" to "7.00" and
        // "12.5" to "12.50". The watcher keeps at most two decimals, so setScale(2) only pads.
        // setText runs the watcher again.
        invoiceEtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (invoiceEtMoney != null) {
                        if (!TextUtils.isEmpty(invoiceEtMoney.getText().toString())) {
                            BigDecimal b2 = new BigDecimal(invoiceEtMoney.getText().toString());
                            invoiceEtMoney.setText(b2.setScale(2) + "");
                        }
                    }

                }
                initSubmitCheck();
            }
        });
        // The rate is padded to four decimals the same way, for example "6.5" to "6.5000".
        invoiceEtExchange.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (invoiceEtExchange != null) {
                        if (!TextUtils.isEmpty(invoiceEtExchange.getText().toString())) {
                            BigDecimal b2 = new BigDecimal(invoiceEtExchange.getText().toString());
                            invoiceEtExchange.setText(b2.setScale(4) + "");
                        }
                    }
                }
                initSubmitCheck();
            }
        });
        // IME Done clears focus, which runs the padding focus listener, and hides the keyboard.
        // Returning false leaves the default editor action handling in place.
        invoiceEtMoney.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("focus", actionId + "");
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    /*隐藏软键盘*/
                    invoiceEtMoney.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(invoiceEtMoney.getWindowToken(), 0);
                }
                return false;
            }
        });
        invoiceEtExchange.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("focus", actionId + "");
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    /*隐藏软键盘*/
                    invoiceEtExchange.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(invoiceEtExchange.getWindowToken(), 0);
                }
                return false;
            }
        });
        // With no network the submit title is disabled outright. Otherwise the normal field check
        // decides.
        if (!MyApp.getApp().getNetworkStatus()) {
            toolbarRightTitle.setEnabled(false);
            toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        } else {
            toolbarRightTitle.setEnabled(true);
            toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
            initSubmitCheck();
        }
    }

    /**
     * Formats with a DecimalFormat pattern of scale zeros under the default locale, rounding
     * half-even. For example 3.14159 at scale 2 gives "3.14", 1.25 at scale 1 gives "1.2", and
     * scale 0 gives a whole number. A negative scale throws.
     */
    public static String roundByScale(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The   scale   must   be   a   positive   integer   or   zero");
        }
        if (scale == 0) {
            return new DecimalFormat("0").format(v);
        }
        String formatStr = "0.";
        for (int i = 0; i < scale; i++) {
            formatStr = formatStr + "0";
        }
        return new DecimalFormat(formatStr).format(v);
    }

    /**
     * Two OSS services are created, one for images and one for PDFs. Only the image service's
     * ready callback starts initHttpRequest, so no data loads until that service is initialised.
     * The progress callbacks only log.
     */
    private void initUpload() {
        ossService = new OssFilesService(mContext);
        ossService.setProgressCallback(new OssFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(double currentProgress) {
                Log.d("aaa", "上传进度：" + currentProgress + "");
                if (mContext == null) {
                    return;
                }
            }

            @Override
            public void onSuccessInitCallback() {
                initHttpRequest();
            }
        });
        ossPdfService = new OssPdfFilesService(mContext);
        ossPdfService.setProgressCallback(new OssPdfFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(double currentProgress) {
                Log.d("aaa", "上传进度：" + currentProgress + "");
                if (mContext == null) {
                    return;
                }
            }

            @Override
            public void onSuccessInitCallback() {

            }
        });
    }

    /**
     * All subscribers are assigned before the single request at the end. That request's callback
     * fires the currency, category and detail requests, which use these subscribers.
     */
    private void initHttpRequest() {
        deleteSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                // A server delete is announced as "invoice_delete" with the current id before the
                // screen closes.
                list.clear();
                list.add(invoiceId);
                EventBus.getDefault().post(new InvoiceAddEvent("invoice_delete", list));
                mContext.finish();

            }
        };
        claimEmployeeSubscriber = new PageDataSubscriberOnNext<ClaimEmployee>() {
            @Override
            public void onNext(ClaimEmployee claimEmployee) {
                // A null employee leaves claimCurrency unset, but the rest of the chain still
                // runs.
                claimEmployeeData = claimEmployee;
                if (claimEmployeeData != null) {
                    claimCurrency = claimEmployeeData.getCurrency();
                }
                // Uploading the launch file here means both OSS services already exist.
                initPath();
                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getClaimCurrencyList(new ServiceProgressSubscriber(currencySubscriber, mContext), employeeId);
                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getClaimCategoryList(new ServiceProgressSubscriber(cateSubscriber, mContext), employeeId);
                // Edit mode loads the invoice. Update or refused claims use the copy endpoint with
                // the form id, and without a form id no detail is loaded.
                if ("edit".equals(type)) {
                    if ("update".equals(claimType) || "refused".equals(claimType)) {
                        if (TextUtils.isEmpty(formId)) {
                            return;
                        }
                        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getInvoiceDetailCopy(new ServiceProgressSubscriber(detailSubscriber, mContext), invoiceId, formId);
                    } else {
                        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getInvoiceDetail(new ServiceProgressSubscriber(detailSubscriber, mContext), invoiceId);
                    }
                } else {
                    exchangeType = "BANK";
                }
            }
        };

        currencySubscriber = new PageDataSubscriberOnNext<CurrencyEntity>() {
            @Override
            public void onNext(CurrencyEntity currencyEntity) {
                // The picker list is refreshed on every response. Only add mode takes the default
                // currency, and only claim entry follows it with a rate request routed like the
                // detail request.
                currencyData = currencyEntity;
                if (currencyData == null) {
                    return;
                }
                currencyList.clear();
                currencyList.addAll(currencyData.getCurrencyList());
                if ("add".equals(type)) {
                    if (currencyData.getDefaultCurrency() != null) {
                        invoiceCurrency = currencyData.getDefaultCurrency();
                        invoiceTvCurrency.setText(currencyData.getDefaultCurrency());
                        invoiceTvCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                        initSubmitCheck();
                        if ("claim".equals(entry) && !TextUtils.isEmpty(invoiceCurrency)) {
                            if ("update".equals(claimType) || "refused".equals(claimType)) {
                                if (TextUtils.isEmpty(formId)) {
                                    return;
                                }
                                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getExchangeRateCopy(new ServiceProgressSubscriber(rateSubscriber, mContext), invoiceCurrency, employeeId, formId);
                            } else {
                                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getExchangeRate(new ServiceProgressSubscriber(rateSubscriber, mContext), invoiceCurrency, employeeId);
                            }
                        }
                    }
                }
            }
        };
        cateSubscriber = new PageDataSubscriberOnNext<List<ClaimCategoryEntity>>() {
            @Override
            public void onNext(List<ClaimCategoryEntity> claimCategoryEntities) {
                // Both lists are rebuilt from scratch, and a null response leaves them empty. In
                // claim entry with a preset category, its name is looked up by id, shown, and the
                // picker is locked.
                cateList.clear();
                claims.clear();
                if (claimCategoryEntities != null) {
                    cateList.addAll(claimCategoryEntities);
                }
                for (int i = 0; i < cateList.size(); i++) {
                    claims.add(cateList.get(i).getName());
                }
                if ("claim".equals(entry) && !TextUtils.isEmpty(categoryId)) {
                    for (int i = 0; i < cateList.size(); i++) {
                        if (cateList.get(i).getId().equals(categoryId)) {
                            categoryName = cateList.get(i).getName();
                        }
                    }
                    invoiceTvClaimType.setText(categoryName);
                    invoiceTvClaimType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                    invoiceTvClaimType.setEnabled(false);
                }
                // Any known category triggers loading its expense types, whether it came from
                // arguments or from initData.
                if (!TextUtils.isEmpty(categoryId)) {
                    ClaimDataHttpRequest.getInstance(MyApp.getApp()).getClaimExpenseList(new ServiceProgressSubscriber(expenseSubscriber, mContext), categoryId);
                }
            }
        };
        expenseSubscriber = new PageDataSubscriberOnNext<List<ClaimCategoryEntity>>() {
            @Override
            public void onNext(List<ClaimCategoryEntity> claimCategoryEntities) {
                // Same rebuild as for categories. A preset expense is shown and locked only when
                // entry is "update".
                expenseList.clear();
                expenses.clear();
                if (claimCategoryEntities != null) {
                    expenseList.addAll(claimCategoryEntities);
                }
                for (int i = 0; i < expenseList.size(); i++) {
                    expenses.add(expenseList.get(i).getName());
                }
                if ("update".equals(entry) && !TextUtils.isEmpty(expenseId)) {
                    for (int i = 0; i < expenseList.size(); i++) {
                        if (expenseList.get(i).getId().equals(expenseId)) {
                            expenseName = expenseList.get(i).getName();
                        }
                    }
                    invoiceTvExpenseType.setText(expenseName);
                    invoiceTvExpenseType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                    invoiceTvExpenseType.setEnabled(false);
                }
            }
        };
        addSubscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String s) {
                // The new invoice id returned by the server is announced as "add". An external
                // source then opens InvoiceClipActivity, again with source "external", before
                // closing.
                invoiceId = s;
                list.clear();
                list.add(invoiceId);
                EventBus.getDefault().post(new InvoiceAddEvent("add", list));
                if (!StringUtils.isEmpty(source) && source.equals("external")) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, InvoiceClipActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "external");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    mContext.finish();
                } else {
                    mContext.finish();
                }
            }
        };
        // A successful put is announced as "edit" with the existing id.
        putSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                list.clear();
                list.add(invoiceId);
                EventBus.getDefault().post(new InvoiceAddEvent("edit", list));
                mContext.finish();
            }
        };
        rateSubscriber = new PageDataSubscriberOnNext<RateEntity>() {
            @Override
            public void onNext(RateEntity rateEntity) {
                // Stores the response, then initView refreshes the rate and hints. In add mode the
                // rate fills the box only while the BANK label is showing, so a custom rate the
                // user typed is kept. Other modes switch back to BANK and take the fetched rate.
                AddInvoiceFragment.this.rateEntity = rateEntity;
                initView(AddInvoiceFragment.this.rateEntity);
                if ("add".equals(type)) {
                    if (SAKIUtils.getLocalLanguage("K5EDWU").equals(invoiceTvExchange.getText().toString())) {
                        invoiceEtExchange.setText(rate);
                        invoiceEtExchange.setEnabled(false);
                    }
                } else {
                    invoiceTvExchange.setText(SAKIUtils.getLocalLanguage("K5EDWU"));
                    invoiceEtExchange.setText(rateEntity.getExchangeRate());
                    invoiceEtExchange.setEnabled(false);
                }
                initCalculateMoney(AddInvoiceFragment.this.rateEntity);
            }
        };
        detailSubscriber = new PageDataSubscriberOnNext<InvoiceEntity>() {
            @Override
            public void onNext(InvoiceEntity invoiceEntity) {
                // A null detail leaves the form as it is.
                invoiceData = invoiceEntity;
                if (invoiceData == null) {
                    return;
                }
                initData();
            }
        };
        // Starts the request chain that the subscribers above continue.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployee(new ServiceProgressSubscriber(claimEmployeeSubscriber, mContext), employeeId);
    }

    /**
     * Shows the custom-rate toggle only when the response's switch allows it. The floating-rate
     * hint is hidden for CUSTOM, a null rate or "0", otherwise the rate replaces {num} in the
     * localized text.
     */
    private void initView(RateEntity rateEntity) {
        rate = rateEntity.getExchangeRate();
        if (rateEntity.getCustomExchangeRateSwitch()) {
            invoiceTvExchange.setVisibility(View.VISIBLE);
        } else {
            invoiceTvExchange.setVisibility(View.GONE);
        }
        if ("CUSTOM".equals(exchangeType)) {
            invoiceTvUp.setVisibility(View.GONE);
        } else {
            if (rateEntity.getFloatingExchangeRate() != null) {
                if ("0".equals(rateEntity.getFloatingExchangeRate())) {
                    invoiceTvUp.setVisibility(View.GONE);
                } else {
                    invoiceTvUp.setText((SAKIUtils.getLocalLanguage("35OLKV").replace("{num}", rateEntity.getFloatingExchangeRate())));
                    invoiceTvUp.setVisibility(View.VISIBLE);
                }

            } else {
                invoiceTvUp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the whole form from invoiceData and decides which parts stay editable. It also starts
     * the expense and exchange rate requests, whose answers arrive later and update fields again.
     * Several early returns on a missing form id skip the rest of the method, including the final
     * locking and checks.
     */
    private void initData() {
        detailList.clear();
        if (invoiceData.getClaimCurrency() != null) {
            claimCurrency = invoiceData.getClaimCurrency();
        }
        // Manual invoices hide the recognised detail block. OCR and WECHAT invoices show it and
        // rebuild detailList from the extra map.
        if ("MANUAL".equals(invoiceData.getSource())) {
            invoiceDetailLl.setVisibility(View.GONE);
            action = invoiceData.getSource();
        } else if ("OCR".equals(invoiceData.getSource()) || "WECHAT".equals(invoiceData.getSource())) {
            action = invoiceData.getSource();
            invoiceDetailLl.setVisibility(View.VISIBLE);
            invoiceDetailTvShow.setVisibility(View.VISIBLE);
            if (isShow) {
                invoiceDetailLlContent.setVisibility(View.VISIBLE);
            } else {
                invoiceDetailLlContent.setVisibility(View.GONE);
            }
            Map<String, String> map = new LinkedHashMap<>();
            if (invoiceData.getExtraMap() != null) {
                map = invoiceData.getExtraMap();
            }

            Log.e("eee", new Gson().toJson(map));

            //根据OCRData数据生成新的类
            for (Map.Entry<String, String> entry : map.entrySet()) {
                for (Map.Entry<String, InvoiceDetailEntity> info : dataMap.entrySet()) {
                    if (entry.getKey().equals(info.getKey())) {
                        InvoiceDetailEntity temp = info.getValue();
                        if ("number".equals(entry.getKey()) && "10506".equals(invoiceData.getOcrType())) {
                            temp.setTitle(temp.getmTitle());
                        } else if (("10104".equals(invoiceData.getOcrType()) || "10105".equals(invoiceData.getOcrType())) && "buyer".equals(entry.getKey())) {
                            temp.setTitle(temp.getmTitle());
                        }
                        if (!TextUtils.isEmpty(invoiceData.getStatus()) && "USED".equals(invoiceData.getStatus())) {
                            temp.setUsed(true);
                        } else {
                            temp.setUsed(false);
                        }
                        temp.setValue(entry.getValue());
                        detailList.add(temp);
                    }
                }

            }

            // The from and to rows are pulled out of detailList. Stepping i back after each
            // removal keeps the next row from being skipped.
            InvoiceDetailEntity fromInvoice = null;
            InvoiceDetailEntity toInvoice = null;
            for (int i = 0; i < detailList.size(); i++) {
                if ("from".equals(detailList.get(i).getCode())) {
                    fromInvoice = detailList.get(i);
                    detailList.remove(i);
                    --i;
                } else if ("to".equals(detailList.get(i).getCode())) {
                    toInvoice = detailList.get(i);
                    detailList.remove(i);
                    --i;
                }
            }
            if (fromInvoice != null && toInvoice != null) {
                // Values joined by "||" are split into index-matched pairs. For example "A||B" and
                // "C||D" give from1=A, to1=C, from2=B, to2=D. A single value keeps the title
                // without a number. initSubmit joins the rows back by code.
                String[] fromCode = fromInvoice.getValue().split("\\|\\|");
                String[] toCode = toInvoice.getValue().split("\\|\\|");
                int index = 1;
                for (int i = 0; i < fromCode.length; i++) {
                    InvoiceDetailEntity from, to;
                    if (fromCode.length > 1) {
                        from = new InvoiceDetailEntity(fromInvoice.getCode(), fromInvoice.getTitle() + index, "", fromCode[i], fromInvoice.isSeclect(), fromInvoice.isUsed());
                        to = new InvoiceDetailEntity(toInvoice.getCode(), toInvoice.getTitle() + index, "", toCode[i], toInvoice.isSeclect(), toInvoice.isUsed());
                    } else {
                        from = new InvoiceDetailEntity(fromInvoice.getCode(), fromInvoice.getTitle(), "", fromCode[i], fromInvoice.isSeclect(), fromInvoice.isUsed());
                        to = new InvoiceDetailEntity(toInvoice.getCode(), toInvoice.getTitle(), "", toCode[i], toInvoice.isSeclect(), toInvoice.isUsed());
                    }

                    detailList.add(from);
                    detailList.add(to);
                    index++;
                }


            }
            // Hides the section when no extra field matched a template.
            if (detailList.size() == 0) {
                invoiceDetailLl.setVisibility(View.GONE);
            }
            detailAdapter.notifyDataSetChanged();


        }
        Log.e("eee", new Gson().toJson(detailList));

        if (!TextUtils.isEmpty(invoiceData.getStatus())) {
            status = invoiceData.getStatus();
        }
        if ("USED".equals(invoiceData.getStatus())) {
            invoiceTvRemove.setVisibility(View.GONE);
        } else if ("UNUSED".equals(invoiceData.getStatus())) {
            invoiceTvRemove.setVisibility(View.VISIBLE);
        }
        // A missing exchange type falls back to BANK. CUSTOM hides the floating-rate hint.
        if (invoiceData.getExchangeType() != null) {
            exchangeType = invoiceData.getExchangeType();
            if ("CUSTOM".equals(invoiceData.getExchangeType())) {
                invoiceTvUp.setVisibility(View.GONE);
            }
        } else {
            exchangeType = "BANK";
        }

        invoiceTvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        if (invoiceData.getType() != null) {
            invoiceType = invoiceData.getType();
        }
        if ("PAPER_BASED".equals(invoiceData.getType())) {
            invoiceTvType.setText(SAKIUtils.getLocalLanguage("NPPO68"));
        } else if ("ELECTRONIC".equals(invoiceData.getType())) {
            invoiceTvType.setText(SAKIUtils.getLocalLanguage("ZWZ2OB"));
        }
        // Setting the amount runs the money watcher, which also recalculates with whatever
        // rateEntity is held at that moment.
        invoiceEtMoney.setText(invoiceData.getInvoiceAmount());
        invoiceTvCurrency.setText(invoiceData.getCurrency());
        invoiceTvCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        invoiceCurrency = invoiceData.getCurrency();
        // A missing invoice time leaves the label blank rather than showing the placeholder.
        if (!TextUtils.isEmpty(invoiceData.getInvoiceTime())) {
            invoiceDate = DateUtil.getDate(invoiceData.getInvoiceTime());
            invoiceTvDate.setText(invoiceDate);
        } else {
            invoiceTvDate.setText("");
        }
        invoiceTvDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        // Server attachments replace the list. Each non-PDF http URL has any query after the last
        // "?" removed and is passed through getPrivateUrl, so a URL ending in a.jpg?x becomes the
        // private URL for the part ending in a.jpg.
        pictureList.clear();

        if (invoiceData.getAttachmentList() != null) {
            pictureList.addAll(invoiceData.getAttachmentList());
            for (int i = 0; i < pictureList.size(); i++) {
                if (!pictureList.get(i).getAttachment().contains("pdf")) {
                    if (pictureList.get(i).getAttachment().startsWith("http")) {
                        if (pictureList.get(i).getAttachment().contains("?")) {
                            String oldPath = pictureList.get(i).getAttachment().substring(0, pictureList.get(i).getAttachment().lastIndexOf("?"));
                            String attachment = ossService.getPrivateUrl(oldPath);
                            pictureList.get(i).setAttachment(attachment);
                        } else {
                            String attachment = ossService.getPrivateUrl(pictureList.get(i).getAttachment());
                            pictureList.get(i).setAttachment(attachment);
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(invoiceData.getClaimCategoryId())) {
            categoryId = invoiceData.getClaimCategoryId();
        }
        if (!TextUtils.isEmpty(invoiceData.getClaimCategoryName())) {
            categoryName = invoiceData.getClaimCategoryName();
            invoiceTvClaimType.setText(invoiceData.getClaimCategoryName());
            invoiceTvClaimType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        }
        // Loads expense types for the invoice's category so the expense picker has options.
        if (!TextUtils.isEmpty(categoryId)) {
            ClaimDataHttpRequest.getInstance(MyApp.getApp()).getClaimExpenseList(new ServiceProgressSubscriber(expenseSubscriber, mContext), categoryId);
        }
        if (!TextUtils.isEmpty(invoiceData.getExpenseId())) {
            expenseId = invoiceData.getExpenseId();
        }
        if (!TextUtils.isEmpty(invoiceData.getExpenseName())) {
            expenseName = invoiceData.getExpenseName();
            invoiceTvExpenseType.setText(invoiceData.getExpenseName());
            invoiceTvExpenseType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        }


        invoiceTvPersonNum.setText(invoiceData.getConsumers());
        invoiceTvDealNum.setText(invoiceData.getTransactionNumber());
        // The hint for key LV1120 is kept for an empty description only when the invoice is not
        // USED. initSubmitCheck treats that exact text as empty.
        if ("USED".equals(invoiceData.getStatus())) {
            if (!TextUtils.isEmpty(invoiceData.getClaimDescr())) {
                invoiceEtDes.setText(invoiceData.getClaimDescr());
            } else {
                invoiceEtDes.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(invoiceData.getClaimDescr())) {
                invoiceEtDes.setText(invoiceData.getClaimDescr());
            } else {
                invoiceEtDes.setHint(SAKIUtils.getLocalLanguage("LV1120"));
            }
        }
        if (!TextUtils.isEmpty(invoiceAmoutMoney)) {
            invoiceTvClaimMoney.setText(invoiceAmoutMoney);
        }
        // These rate callbacks only store the rate and refresh the hints. They leave the exchange
        // box alone, which the status branches below fill.
        if (!TextUtils.isEmpty(invoiceCurrency)) {
            if ("update".equals(claimType) || "refused".equals(claimType)) {
                if (TextUtils.isEmpty(formId)) {
                    return;
                }
                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getExchangeRateCopy(new ServiceProgressSubscriber(new PageDataSubscriberOnNext<RateEntity>() {
                    @Override
                    public void onNext(RateEntity rateEntity) {
                        AddInvoiceFragment.this.rateEntity = rateEntity;
                        initView(AddInvoiceFragment.this.rateEntity);
                        rate = rateEntity.getExchangeRate();
                    }
                }, mContext), invoiceCurrency, employeeId, formId);
            } else {
                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getExchangeRate(new ServiceProgressSubscriber(new PageDataSubscriberOnNext<RateEntity>() {
                    @Override
                    public void onNext(RateEntity rateEntity) {
                        AddInvoiceFragment.this.rateEntity = rateEntity;
                        initView(AddInvoiceFragment.this.rateEntity);
                        rate = rateEntity.getExchangeRate();
                    }
                }, mContext), invoiceCurrency, employeeId);
            }

        }

        // Used invoices show the stored exchange. In BANK mode that stored value also becomes the
        // rate that the toggle restores.
        if ("USED".equals(invoiceData.getStatus())) {
            if ("CUSTOM".equals(invoiceData.getExchangeType())) {
                invoiceTvExchange.setText(SAKIUtils.getLocalLanguage("XW2Q2W"));
                invoiceEtExchange.setEnabled(true);
            } else if ("BANK".equals(invoiceData.getExchangeType())) {
                invoiceTvExchange.setText(SAKIUtils.getLocalLanguage("K5EDWU"));
                invoiceEtExchange.setEnabled(false);
                if (!TextUtils.isEmpty(invoiceData.getExchange())) {
                    rate = invoiceData.getExchange();
                }
            }
            if (!TextUtils.isEmpty(invoiceData.getExchange())) {
                invoiceEtExchange.setText(invoiceData.getExchange());
            }

        } else if ("UNUSED".equals(invoiceData.getStatus())) {
            // Unused invoices keep a custom rate editable. Otherwise they switch to BANK and fill
            // the box with a freshly fetched rate.
            if (!TextUtils.isEmpty(invoiceData.getExchangeType()) && "CUSTOM".equals(invoiceData.getExchangeType())) {
                invoiceTvExchange.setText(SAKIUtils.getLocalLanguage("XW2Q2W"));
                invoiceEtExchange.setEnabled(true);
                if (!TextUtils.isEmpty(invoiceData.getExchange())) {
                    invoiceEtExchange.setText(invoiceData.getExchange());
                }
            } else {
                invoiceTvExchange.setText(SAKIUtils.getLocalLanguage("K5EDWU"));
                invoiceEtExchange.setEnabled(false);
                if ("update".equals(claimType) || "refused".equals(claimType)) {
                    if (TextUtils.isEmpty(formId)) {
                        return;
                    }
                    ClaimDataHttpRequest.getInstance(MyApp.getApp()).getExchangeRateCopy(new ServiceProgressSubscriber(new PageDataSubscriberOnNext<RateEntity>() {
                        @Override
                        public void onNext(RateEntity rateEntity) {
                            AddInvoiceFragment.this.rateEntity = rateEntity;
                            initView(AddInvoiceFragment.this.rateEntity);
                            rate = rateEntity.getExchangeRate();
                            invoiceEtExchange.setText(rate);
                        }
                    }, mContext), invoiceCurrency, employeeId, formId);
                } else {
                    ClaimDataHttpRequest.getInstance(MyApp.getApp()).getExchangeRate(new ServiceProgressSubscriber(new PageDataSubscriberOnNext<RateEntity>() {
                        @Override
                        public void onNext(RateEntity rateEntity) {
                            AddInvoiceFragment.this.rateEntity = rateEntity;
                            initView(AddInvoiceFragment.this.rateEntity);
                            rate = rateEntity.getExchangeRate();
                            invoiceEtExchange.setText(rate);
                        }
                    }, mContext), invoiceCurrency, employeeId);
                }
            }
        }
        if (invoiceData.getUpperLimit() != null) {
            upperLimit = invoiceData.getUpperLimit();
        }
        // If no name came with the invoice, the name is looked up in cateList, which may still be
        // empty if the category response has not arrived yet.
        if (!TextUtils.isEmpty(categoryId)) {
            if (TextUtils.isEmpty(categoryName)) {
                for (int i = 0; i < cateList.size(); i++) {
                    if (categoryId.equals(cateList.get(i).getId())) {
                        categoryName = cateList.get(i).getName();
                    }
                }
            }
            invoiceTvClaimType.setText(categoryName);
            invoiceTvClaimType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            // Only clip entry lets a preset category be changed here.
            if ("clip".equals(entry)) {
                invoiceTvClaimType.setEnabled(true);
            } else {
                invoiceTvClaimType.setEnabled(false);
            }
        } else {
            invoiceTvClaimType.setEnabled(true);
        }
        if (!TextUtils.isEmpty(expenseId) && "update".equals(claimType)) {
            invoiceTvExpenseType.setEnabled(false);
        } else if (!TextUtils.isEmpty(expenseId) && "refused".equals(claimType)) {
            invoiceTvExpenseType.setEnabled(true);
        }
        // Recalculates and re-checks with the values loaded so far. Later rate responses
        // recalculate again through the watchers.
        initCalculateMoney(rateEntity);
        initSubmitCheck();
        // Update claims keep the category and expense fixed, greyed and without arrows. Used
        // invoices here also have every detail row's used flag cleared.
        if ("update".equals(claimType)) {
            if ("USED".equals(invoiceData.getStatus())) {
                invoiceTvClaimType.setEnabled(false);
                invoiceTvExpenseType.setEnabled(false);
                for (int i = 0; i < detailList.size(); i++) {
                    detailList.get(i).setUsed(false);
                }
                mAdapter.notifyDataSetChanged();
            }
            invoiceTvClaimType.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            invoiceTvClaimType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            invoiceTvExpenseType.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            invoiceTvExpenseType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if ("USED".equals(invoiceData.getStatus())) {
            // A used invoice outside an update claim becomes read-only: submit hidden, inputs
            // disabled, arrows and required dots removed, and the title changed.
            toolbarRightTitle.setVisibility(View.GONE);
            invoiceTvType.setEnabled(false);
            invoiceEtMoney.setEnabled(false);
            invoiceTvCurrency.setEnabled(false);
            invoiceEtExchange.setEnabled(false);
            invoiceTvDate.setEnabled(false);
            invoiceLlAccessory.setEnabled(false);
            invoiceTvClaimType.setEnabled(false);
            invoiceTvExpenseType.setEnabled(false);
            invoiceTvPersonNum.setEnabled(false);
            invoiceEtDes.setEnabled(false);
            invoiceTvTitle.setText(SAKIUtils.getLocalLanguage("BENVIA"));
            mAdapter.setVisible("true");
            mAdapter.notifyDataSetChanged();
            invoiceTvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            invoiceTvCurrency.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            invoiceTvDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            invoiceTvClaimType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            invoiceTvExpenseType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            invoiceTvPersonNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            applyOvertimeIvAccessory.setVisibility(View.INVISIBLE);
            invoiceTvTypeDot.setVisibility(View.INVISIBLE);
            invoiceTvMoneyDot.setVisibility(View.INVISIBLE);
            invoiceTvCurrencyDot.setVisibility(View.INVISIBLE);
            invoiceTvExchangeDot.setVisibility(View.INVISIBLE);
            invoiceTvDateDot.setVisibility(View.INVISIBLE);
            invoiceTvAccessoryDot.setVisibility(View.INVISIBLE);
        }
        // Claim entry always offers removal, whatever the status. initConfirmDialog then removes
        // the invoice from the claim without calling the server.
        if ("claim".equals(entry)) {
            invoiceTvRemove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the claim amount, which is the invoice amount times the rate rounded half-up to 2
     * decimals, capped by upperLimit times the deal number. It does nothing unless the amount,
     * currency and rate are all present. Without a category and expense it shows 0.00.
     */
    private void initCalculateMoney(RateEntity rateEntity) {
        String invoiceMoney = invoiceEtMoney.getText().toString();
        String invoiceRate = invoiceEtExchange.getText().toString();
        String dealNum = invoiceTvDealNum.getText().toString();
        BigDecimal bigmon = null;
        BigDecimal bigRate = null;
        BigDecimal bigNum = null;
        BigDecimal bigClaim = null;
        if (!TextUtils.isEmpty(invoiceMoney)) {
            if (!TextUtils.isEmpty(invoiceCurrency) && !TextUtils.isEmpty(invoiceRate)) {
                bigmon = new BigDecimal(invoiceMoney);
                bigRate = new BigDecimal(invoiceRate);
                bigNum = new BigDecimal(dealNum);
                // For example 100.00 × 6.5432 = 654.32.
                bigClaim = bigmon.multiply(bigRate).setScale(2, BigDecimal.ROUND_HALF_UP);

                if (!TextUtils.isEmpty(categoryId) && !TextUtils.isEmpty(expenseId)) {
                    if (!TextUtils.isEmpty(upperLimit)) {
                        BigDecimal bigExpense = new BigDecimal(upperLimit);
                        // With upperLimit 300 and a deal number of 2 the cap is 600. The claim
                        // 654.32 is at least 600, so 600 is shown, and the description line also
                        // shows the cap.
                        BigDecimal expense = bigExpense.multiply(bigNum);
                        invoiceTvClaimMoneyDes.setText(" (" + SAKIUtils.getLocalLanguage("R9DQHU") + claimCurrency + " " + expense + ")");
                        if (bigClaim.compareTo(expense) >= 0) {
                            invoiceTvClaimMoney.setText(claimCurrency + " " + expense);
                        } else {
                            invoiceTvClaimMoney.setText(claimCurrency + " " + bigClaim);
                        }
                    } else {
                        // With no upper limit the full product is shown, and the description uses
                        // the localized text for key 75K4VC in place of a number.
                        invoiceTvClaimMoneyDes.setText(" (" + SAKIUtils.getLocalLanguage("R9DQHU") + claimCurrency + " " + SAKIUtils.getLocalLanguage("75K4VC") + ")");
                        invoiceTvClaimMoney.setText(claimCurrency + " " + bigClaim);
                    }
                } else {
                    invoiceTvClaimMoneyDes.setText(" (" + SAKIUtils.getLocalLanguage("R9DQHU") + claimCurrency + " 0.00)");
                    invoiceTvClaimMoney.setText(claimCurrency + " 0.00");
                }
            }
        }

    }

    /**
     * Creates both adapters over the shared detailList and pictureList, so any later change to
     * those lists only needs a notify call.
     */
    private void initAdapter() {
        invoiceDetailRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        detailAdapter = new OcrDetailAdapter(mContext, detailList);
        detailAdapter.setListener(new OcrDetailAdapter.setData() {
            @Override
            public void setValue(int position, String data) {
                // Typed values are stored only for rows not marked as selected.
                if (!detailList.get(position).isSeclect()) {
                    detailList.get(position).setValue(data);
                }
            }
        });
        invoiceDetailRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on a detail row's content opens the two-option picker, preset from the
                // row's current "1"/"0" value.
                if (view.getId() == R.id.detail_ll_content) {
                    String data = "1".equals(((InvoiceDetailEntity) adapter.getItem(position)).getValue()) ? SAKIUtils.getLocalLanguage("I45P8T") : SAKIUtils.getLocalLanguage("CBYJ2X");
                    initCrimeRecordDialog(data, position);
                }
            }
        });
        invoiceDetailRecyclerview.setAdapter(detailAdapter);
        recycleViewAccessory.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AccessoryIndentyAdapter(pictureList, mContext);
        recycleViewAccessory.setNestedScrollingEnabled(false);
        recycleViewAccessory.setAdapter(mAdapter);
        recycleViewAccessory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Images open in InvoiceExamineActivity as a one-item list at position 0. Other
                // files, such as PDFs, are previewed from Downloads when they are already there
                // and downloaded otherwise.
                AttachmentEntity entity = (AttachmentEntity) adapter.getItem(position);
                ArrayList<String> picList = new ArrayList<>();
                picList.clear();
                String attachment = entity.getAttachment();
                if (attachment.contains("jpg") || attachment.contains("png") || attachment.contains("jpeg")) {
                    picList.add(attachment);
                }
                if (entity.getAttachment().contains("jpg") || entity.getAttachment().contains("png") || entity.getAttachment().contains("jpeg")) {
                    Intent intent = new Intent(_mActivity, InvoiceExamineActivity.class);
                    intent.putExtra("position", 0);
                    intent.putExtra("list", picList);
                    intent.putExtra("type", "invoice");
                    startActivity(intent);
                } else {
                    // The file name is the last path segment without the query, so
                    // ".../dir/a.pdf?x=1" gives "a.pdf".
                    if (entity.getAttachment().contains("?")) {
                        String oldPath = entity.getAttachment().substring(0, entity.getAttachment().lastIndexOf("?"));
                        mFileName = oldPath.substring(oldPath.lastIndexOf("/") + 1);
                    } else {
                        mFileName = entity.getAttachment().substring(entity.getAttachment().lastIndexOf("/") + 1);
                    }

                    if (FileUtils.isFileExists(getLocalFile())) {
                        initIntentPreview();
                    } else {
                        String url = ossService.getPrivateUrl(entity.getAttachment());
                        initIntent(url);
                    }
                }
            }
        });
        recycleViewAccessory.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removal is always allowed in an update claim. Otherwise it is refused for USED
                // invoices. The submit check runs again because at least one attachment is
                // required.
                if (view.getId() == R.id.delete) {
                    if ("update".equals(claimType)) {
                        pictureList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        initSubmitCheck();
                    } else {
                        if (!"USED".equals(status)) {
                            pictureList.remove(position);
                            mAdapter.notifyDataSetChanged();
                            initSubmitCheck();
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the picker preset to the label that matches data. The picked label is stored on the
     * clicked detail row as "1" for the I45P8T label and "0" for the other.
     */
    private void initCrimeRecordDialog(String data, int position) {
        if (crimeRecords == null) return;
        if (crimeRecords.size() == 0) return;
        int index = 0;
        for (int x = 0; x < crimeRecords.size(); x++) {
            if (crimeRecords.get(x).equals(data)) {
                index = x;
            }
        }
        OptionPicker picker = new OptionPicker(getActivity(), crimeRecords);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(getActivity(), R.color.line_color), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setSelectedIndex(index);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if (SAKIUtils.getLocalLanguage("I45P8T").equals(crimeRecords.get(index))) {
                    crimeRecord = "1";
                } else {
                    crimeRecord = "0";
                }
                detailList.get(position).setValue(crimeRecord);
                Log.e("eee", new Gson().toJson(detailList));
                detailAdapter.notifyDataSetChanged();
            }
        });
        picker.show();
    }

    /**
     * Opens the preview for a file already in the Downloads directory, identified only by
     * mFileName.
     */
    private void initIntentPreview() {
        Intent intent = new Intent();
        intent.setClass(mContext, NoticeAttachmentPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fileName", mFileName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Hands the signed URL and target file name to the download screen.
     */
    private void initIntent(String url) {
        Intent intent = new Intent();
        intent.setClass(mContext, NoticeAccessoryDownloadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("entry", "invoice");
        bundle.putString("fileName", mFileName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 获取下载目录中的本地文件
     *
     * @return localFile
     */
    private File getLocalFile() {
        // Builds the expected Downloads path from the clicked attachment's file name, so mFileName
        // must be set first.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
    }

    /**
     * Keeps the attachment list in step with the position shown in the large-picture viewer.
     */
    @Subscribe
    public void getLargePicPosition(LargePictureEvent event) {
        if (recycleViewAccessory != null) {
            recycleViewAccessory.scrollToPosition(event.position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the binding and EventBus registration made in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single click dispatcher for the toolbar, pickers, attachment area, detail show/hide controls
     * and exchange toggle.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.invoice_tv_remove, R.id.invoice_tv_type, R.id.invoice_tv_currency, R.id.invoice_tv_date, R.id.invoice_tv_claim_type, R.id.invoice_tv_expense_type, R.id.invoice_tv_person_num, R.id.invoice_ll_accessory, R.id.invoice_tv_exchange, R.id.invoice_tv_deal_num, R.id.detail_deal_iv_help, R.id.invoice_detail_tv_hide, R.id.invoice_detail_tv_show, R.id.invoice_detail_tv_hide_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                back();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                initSubmit();
                break;
            case R.id.invoice_ll_accessory:
                // The attachment area refuses a new pick once 10 are attached. addAccessory also
                // lowers the picker's own maximum by the current count.
                if (pictureList.size() >= 10) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("LUGQEX"));
                    return;
                }
                addAccessory();
                break;
            case R.id.invoice_tv_claim_type:
                initClaimDialog();
                break;
            case R.id.invoice_tv_expense_type:
                initExpenseDialog();
                break;
            case R.id.invoice_tv_currency:
                initCurrencyDialog();
                break;
            case R.id.invoice_tv_type:
                initTypeDialog();
                break;
            case R.id.invoice_tv_date:
                initDatePicker();
                break;
            case R.id.invoice_tv_person_num:
                initPersonNumDialog();
                break;
            case R.id.invoice_tv_remove:
                initConfirmDialog();
                break;
            case R.id.invoice_tv_deal_num:
                initDealNumDialog();
                break;
            case R.id.detail_deal_iv_help:
                initTipDialog();
                break;
            case R.id.invoice_detail_tv_hide:
                invoiceDetailLlContent.setVisibility(View.GONE);
                invoiceDetailTvShow.setVisibility(View.VISIBLE);
                break;
            case R.id.invoice_detail_tv_show:
                invoiceDetailLlContent.setVisibility(View.VISIBLE);
                invoiceDetailTvShow.setVisibility(View.GONE);
                break;
            case R.id.invoice_detail_tv_hide_top:
                invoiceDetailLlContent.setVisibility(View.GONE);
                invoiceDetailTvShow.setVisibility(View.VISIBLE);
                break;
            case R.id.invoice_tv_exchange:
                // Toggles between the BANK and CUSTOM labels. Going to CUSTOM clears the box for
                // manual entry. Going back to BANK restores the fetched rate and its floating
                // hint. Both paths recalculate and re-check.
                if (SAKIUtils.getLocalLanguage("K5EDWU").equals(invoiceTvExchange.getText().toString())) {
                    invoiceTvExchange.setText(SAKIUtils.getLocalLanguage("XW2Q2W"));
                    invoiceEtExchange.setEnabled(true);
                    invoiceEtExchange.setText("");
                    invoiceTvUp.setVisibility(View.GONE);
                    exchangeType = "CUSTOM";
                } else if (SAKIUtils.getLocalLanguage("XW2Q2W").equals(invoiceTvExchange.getText().toString())) {
                    exchangeType = "BANK";
                    invoiceTvExchange.setText(SAKIUtils.getLocalLanguage("K5EDWU"));
                    invoiceEtExchange.setEnabled(false);
                    invoiceEtExchange.setText(rate);
                    if (rateEntity != null && rateEntity.getFloatingExchangeRate() != null) {
                        if ("0".equals(rateEntity.getFloatingExchangeRate())) {
                            invoiceTvUp.setVisibility(View.GONE);
                        } else {
                            invoiceTvUp.setText((SAKIUtils.getLocalLanguage("35OLKV").replace("{num}", rateEntity.getFloatingExchangeRate())));
                            invoiceTvUp.setVisibility(View.VISIBLE);
                        }

                    } else {
                        invoiceTvUp.setVisibility(View.GONE);
                    }
                }
                initCalculateMoney(rateEntity);
                initSubmitCheck();
                break;
            default:
                break;
        }

    }

    /**
     * One-button notice with the fixed text for key WYGQIA. The cancel button and divider are
     * hidden.
     */
    private void initTipDialog() {
        CustomDialog customDialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        TextView content = customDialog.findViewById(R.id.dialog_tv_tips);
        content.setText(SAKIUtils.getLocalLanguage("WYGQIA"));
        TextView dialogGroupCancel = customDialog.findViewById(R.id.dialog_delete_group_cancel);
        dialogGroupCancel.setVisibility(View.GONE);
        View view = customDialog.findViewById(R.id.dialog_line);
        view.setVisibility(View.GONE);
        TextView dialogGroupConfirm = customDialog.findViewById(R.id.dialog_delete_group_confirm);
        dialogGroupConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialogGroupCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialogGroupConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        dialogGroupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

    }

    /**
     * An external source restarts the main screen chosen by MyApp.flagA in a new task. Otherwise
     * the screen simply closes.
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
     * Asks for confirmation before removing the invoice. The dialog is dismissed after either
     * choice.
     */
    public void initConfirmDialog() {
        CustomDialog customDialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        TextView content = customDialog.findViewById(R.id.dialog_tv_tips);
        content.setText(SAKIUtils.getLocalLanguage("SYMZ4N"));
        TextView dialogGroupCancel = customDialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView dialogGroupConfirm = customDialog.findViewById(R.id.dialog_delete_group_confirm);

        dialogGroupConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In claim entry the removal is only announced as "delete" for the claim screen to
                // handle. Otherwise the server delete runs, and deleteSubscriber announces it and
                // closes.
                if ("claim".equals(entry)) {
                    list.clear();
                    list.add(invoiceId);
                    EventBus.getDefault().post(new InvoiceAddEvent("delete", list));
                    mContext.finish();
                } else {
                    ClaimDataHttpRequest.getInstance(MyApp.getApp()).deleteInvoice(new ProgressSubscriber(deleteSubscriber, mContext), invoiceId);
                }
                customDialog.dismiss();
            }
        });
        dialogGroupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

    }

    /**
     * Clears the loading dialog when a failed OCR is announced elsewhere.
     */
    @Subscribe
    public void dismissDialog(final NotifyLeaveEvent event) {
        if ("OCR_Failed".equals(event.getType())) {
            dismissLoading();
        }
    }

    /**
     * Applies an invoice check result to the attachment whose URL, without its query, equals the
     * event URL. Only codes 10000, 10001, 10002 and MULTI are stored, and others are ignored. The
     * edit and non-edit paths match the same way.
     */
    @Subscribe
    public void refresh(CheckResultEvent event) {
        if ("edit".equals(type)) {
            if ("invoice".equals(event.getType())) {
                for (int i = 0; i < pictureList.size(); i++) {
                    String attachment = "";
                    if (pictureList.get(i).getAttachment().contains("?")) {
                        attachment = pictureList.get(i).getAttachment().substring(0, pictureList.get(i).getAttachment().lastIndexOf("?"));
                    } else {
                        attachment = pictureList.get(i).getAttachment();
                    }

                    if (event.getUrl().equals(attachment)) {
                        if ("10000".equals(event.getCode())) {
                            pictureList.get(i).setCheckResult(event.getCode());
                        } else if ("10001".equals(event.getCode()) || "10002".equals(event.getCode())) {
                            pictureList.get(i).setCheckResult(event.getCode());
                        } else if ("MULTI".equals(event.getCode())) {
                            pictureList.get(i).setCheckResult(event.getCode());
                        }
                    }

                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if ("invoice".equals(event.getType())) {
                for (int i = 0; i < pictureList.size(); i++) {
                    String attachment = "";
                    if (pictureList.get(i).getAttachment().contains("?")) {
                        attachment = pictureList.get(i).getAttachment().substring(0, pictureList.get(i).getAttachment().lastIndexOf("?"));
                    } else {
                        attachment = pictureList.get(i).getAttachment();
                    }

                    if (event.getUrl().equals(attachment)) {
                        if ("10000".equals(event.getCode())) {
                            pictureList.get(i).setCheckResult(event.getCode());
                        } else if ("10001".equals(event.getCode()) || "10002".equals(event.getCode())) {
                            pictureList.get(i).setCheckResult(event.getCode());
                        } else if ("MULTI".equals(event.getCode())) {
                            pictureList.get(i).setCheckResult(event.getCode());
                        }
                    }

                }
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Builds the request from the form and sends it as add or edit. It also changes shared state:
     * detail rows that share a code are merged back, and attachment URLs lose their query strings.
     */
    private void initSubmit() {
        String invoiceAmount = invoiceEtMoney.getText().toString().trim();
        InvoiceRequestBody body = new InvoiceRequestBody();
        // The picked date in year/month/day form is turned into the form year-month-day 00:00:00
        // and then into epoch milliseconds.
        String invoiceTime = String.valueOf(TimeUtils.string2Milliseconds(invoiceDate.replace("/", "-") + " 00:00:00"));
        body.setType(invoiceType);
        // The amount is sent in hundredths. With at most two decimals, multiplying by 100 leaves
        // no fraction, so 12.34 becomes 1234.
        BigDecimal bigInvoiceAmount = new BigDecimal(invoiceAmount);
        BigDecimal bigInvoiceAmount100 = new BigDecimal(100);
        invoiceAmount = String.valueOf(bigInvoiceAmount.multiply(bigInvoiceAmount100).setScale(0));

        body.setInvoiceAmount(invoiceAmount);
        body.setCurrency(invoiceCurrency);
        body.setInvoiceTime(invoiceTime);
        if (!TextUtils.isEmpty(categoryId)) {
            body.setClaimCategoryId(categoryId);
        }
        if (!TextUtils.isEmpty(expenseId)) {
            body.setExpenseId(expenseId);
        }
        body.setConsumers(invoiceTvPersonNum.getText().toString());
        body.setTransactionNumber(invoiceTvDealNum.getText().toString());
        if (!StringUtils.isEmpty(invoiceEtDes.getText().toString())) {
            body.setClaimDescr(invoiceEtDes.getText().toString());
        }
        body.setEmployeeId(employeeId);
        body.setSources(action);
        // Only claim entry sends the exchange. Its type is read from the current label text rather
        // than from the field.
        if ("claim".equals(entry)) {
            body.setExchange(invoiceEtExchange.getText().toString());
            if (SAKIUtils.getLocalLanguage("K5EDWU").equals(invoiceTvExchange.getText().toString())) {
                exchangeType = "BANK";
            } else if (SAKIUtils.getLocalLanguage("XW2Q2W").equals(invoiceTvExchange.getText().toString())) {
                exchangeType = "CUSTOM";
            }
            body.setExchangeType(exchangeType);
        }

        // Joins rows that share a code with "||", the reverse of the split in initData. For
        // example from1=A and from2=B become one from row with "A||B". Removing a row and stepping
        // j back keeps the scan aligned.
        Map<String, String> extraMap = new LinkedHashMap<>();
        for (int i = 0; i < detailList.size(); i++) {
            InvoiceDetailEntity now = detailList.get(i);
            for (int j = i + 1; j < detailList.size(); j++) {
                InvoiceDetailEntity next = detailList.get(j);
                if (now.getCode().equals(next.getCode())) {
                    now.setValue(now.getValue() + "||" + next.getValue());
                    detailList.remove(j);
                    --j;
                }
            }
        }
        if (detailList != null && detailList.size() > 0) {
            for (int i = 0; i < detailList.size(); i++) {
                extraMap.put(detailList.get(i).getCode(), detailList.get(i).getValue());
            }
            body.setExtraMap(extraMap);
        }

        // Server URLs are stored without query strings, so a URL ending in a.jpg?x is saved as the
        // part ending in a.jpg.
        for (int i = 0; i < pictureList.size(); i++) {
            if (pictureList.get(i).getAttachment().startsWith("http")) {
                if (pictureList.get(i).getAttachment().contains("?")) {
                    String oldPath = pictureList.get(i).getAttachment().substring(0, pictureList.get(i).getAttachment().lastIndexOf("?"));
                    pictureList.get(i).setAttachment(oldPath);
                }
            }
        }

        Gson gson = new Gson();
        List<String> list = new ArrayList<>();
        list.clear();

        for (int i = 0; i < pictureList.size(); i++) {
            list.add(pictureList.get(i).getAttachment());
        }
        // Attachments travel as a JSON array string inside the body.
        body.setAttachment(gson.toJson(list));
        if ("edit".equals(type)) {
            body.setInvoiceId(invoiceId);
        }

        String json = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        if ("add".equals(type)) {
            ClaimDataHttpRequest.getInstance(MyApp.getApp()).addInvoice(new ProgressSubscriber(addSubscriber, mContext), requestBody);
        } else if ("edit".equals(type)) {
            ClaimDataHttpRequest.getInstance(MyApp.getApp()).putInvoice(new ProgressSubscriber(putSubscriber, mContext), requestBody);
        }

    }

    /**
     * Uploads local files through the image OSS service, then rebuilds pictureList as the remote
     * urlList followed by the uploads that succeeded. Failed files are dropped and counted in a
     * toast. The loading dialog is shown first, so each early return must dismiss it.
     */
    private void submitUpload(List<String> files) {
        showLoading();

        if (files == null || files.size() == 0) {
            dismissLoading();
            return;
        }
        if (mContext == null) {
            dismissLoading();
            return;
        }
        Log.e("list", new Gson().toJson(files));
        // The success callback is registered right after the upload starts, and it replaces any
        // callback set by an earlier upload.
        ossService.ossUpload(files);
        ossService.setSuccessCallback(new OssFilesService.SuccessCallback() {
            @Override
            public void onSuccess(List<OssEntity> ossEntities) {
                dismissLoading();
                int errors = 0;
                List<String> successUrls = new ArrayList<>();
                if (ossEntities != null) {
                    for (OssEntity entity : ossEntities) {
                        if (!entity.isSuccessed()) {
                            errors++;
                        } else {
                            successUrls.add(entity.getUrl());
                        }
                    }
                }
                if (errors != 0) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("KNYA18").replace("{number}", String.valueOf(errors)));
                }

                pictureList.clear();
                pictureList.addAll(urlList);
                Log.e("result", new Gson().toJson(successUrls));
                for (int i = 0; i < successUrls.size(); i++) {
                    AttachmentEntity entity = new AttachmentEntity();
                    entity.setAttachment(successUrls.get(i));
                    pictureList.add(entity);
                }

                Log.e("list", new Gson().toJson(pictureList));

                // Non-PDF https URLs are re-signed the same way as in initData so the adapter can
                // load them.
                for (int i = 0; i < pictureList.size(); i++) {
                    if (!pictureList.get(i).getAttachment().contains("pdf")) {
                        if (pictureList.get(i).getAttachment().startsWith("https")) {
                            if (pictureList.get(i).getAttachment().contains("?")) {
                                String oldPath = pictureList.get(i).getAttachment().substring(0, pictureList.get(i).getAttachment().lastIndexOf("?"));
                                String attachment = ossService.getPrivateUrl(oldPath);
                                pictureList.get(i).setAttachment(attachment);
                            } else {
                                String attachment = ossService.getPrivateUrl(pictureList.get(i).getAttachment());
                                pictureList.get(i).setAttachment(attachment);
                            }

                        }
                    }
                }

                if (!pictureList.isEmpty()) {
                    Log.e("list", pictureList.get(0).getAttachment());
                }
                // The adapter refresh is posted through runOnUiThread and skipped once the
                // activity reference is gone.
                if (mContext != null) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }

            }
        });
    }

    /**
     * Opens the picture/PDF chooser limited to the remaining slots. Camera and gallery results go
     * to the image upload, and PDF choice goes to the file picker.
     */
    private void addAccessory() {

        SelectPictureAndPdfUtils picUtils = new SelectPictureAndPdfUtils(mContext, false);
        // For example, with 7 attachments only 3 more can be chosen.
        picUtils.setMaxCount(10 - pictureList.size());
        picUtils.setListener(new SelectPictureAndPdfUtils.SelectPicktureListener() {
            @Override
            public void capture(String picturePath) {
                LogUtil.d("拍照返回==" + picturePath);
                AttachmentEntity entity = new AttachmentEntity();
                entity.setAttachment(picturePath);
                pictureList.add(entity);
                initPictureList();
                initSubmitCheck();
            }

            @Override
            public void gallery(List<String> strings) {
                for (int i = 0; i < strings.size(); i++) {
                    AttachmentEntity entity = new AttachmentEntity();
                    entity.setAttachment(strings.get(i));
                    pictureList.add(entity);
                }
                initPictureList();
                initSubmitCheck();
            }

            @Override
            public void onChoosePdf() {
                //选择pdf
                openFileSelector();
            }
        });


    }

    /**
     * Splits pictureList into remote URLs, with queries removed, kept in urlList, and local paths
     * in addList. Only the local paths are uploaded, and submitUpload puts the two groups back
     * together.
     */
    private void initPictureList() {
        List<String> addList = new ArrayList<>();
        addList.clear();
        urlList.clear();
        Log.e("list", new Gson().toJson(pictureList));
        for (int i = 0; i < pictureList.size(); i++) {
            if (pictureList.get(i).getAttachment().startsWith("http")) {
                if (pictureList.get(i).getAttachment().contains("?")) {
                    String oldPath = pictureList.get(i).getAttachment().substring(0, pictureList.get(i).getAttachment().lastIndexOf("?"));
                    pictureList.get(i).setAttachment(oldPath);
                }
            }
        }
        for (int i = 0; i < pictureList.size(); i++) {
            if (pictureList.get(i).getAttachment().startsWith("http")) {
                if (pictureList.get(i).getAttachment().contains("?")) {
                    String oldPath = pictureList.get(i).getAttachment().substring(0, pictureList.get(i).getAttachment().lastIndexOf("?"));
                    pictureList.get(i).setAttachment(oldPath);
                    urlList.add(pictureList.get(i));
                } else {
                    urlList.add(pictureList.get(i));
                }
            } else {
                addList.add(pictureList.get(i).getAttachment());
            }
        }
        submitUpload(addList);
    }

    /**
     * The request code 10401 must match the one checked in onActivityResult.
     */
    private void openFileSelector() {
        FilePickerManager.INSTANCE
                .from(this)
                .enableSingleChoice()
                .forResult(10401);

    }

    /**
     * Accepts only a single path ending in "pdf" from the file picker. An empty result or another
     * file type shows a notice instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10401 && resultCode == Activity.RESULT_OK) {
            List<String> list = FilePickerManager.INSTANCE.obtainData();
            if (list.size() > 0) {
                String pathStr = list.get(0);
                if (pathStr != null && pathStr.endsWith("pdf")) {
                    initUploadPdf(pathStr);
                } else {
                    initTipDialog(SAKIUtils.getLocalLanguage("9XEWGN"));
                }
            } else {
                initTipDialog(SAKIUtils.getLocalLanguage("9XEWGN"));
            }
        }
    }

    /**
     * Uploads one PDF and appends its URL only when every entry succeeded. Failures show the error
     * count or, through the failure callback, just close the loading dialog.
     */
    public void initUploadPdf(String path) {
        showLoading();
        if (path == null || mContext == null) {
            dismissLoading();
            return;
        }
        List<String> list = new ArrayList<>();
        list.clear();
        list.add(path);
        ossPdfService.ossUpload(list);
        ossPdfService.setSuccessCallback(new OssPdfFilesService.SuccessCallback() {
            @Override
            public void onSuccess(List<OssEntity> ossEntities) {
                int errors = 0;
                if (ossEntities != null) {
                    for (OssEntity entity : ossEntities) {
                        if (!entity.isSuccessed()) {
                            errors++;
                        }
                    }
                }
                if (errors != 0) {
                    dismissLoading();
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("KNYA18").replace("{number}", String.valueOf(errors)));
                } else {
                    dismissLoading();
                    // With no errors, the first entry is the single uploaded file.
                    String url = ossEntities.get(0).getUrl();
                    AttachmentEntity entity = new AttachmentEntity();
                    entity.setAttachment(url);
                    pictureList.add(entity);
                    if (mContext != null) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initSubmitCheck();
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        });
        ossPdfService.setFailureCallback(new OssPdfFilesService.FailureCallback() {
            @Override
            public void onFailure() {
                dismissLoading();
            }
        });

    }

    /**
     * Same one-button notice as the no-argument version, but with caller-supplied text.
     */
    private void initTipDialog(String content) {
        CustomDialog customDialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        TextView tvContent = customDialog.findViewById(R.id.dialog_tv_tips);
        tvContent.setText(content);
        TextView dialogGroupCancel = customDialog.findViewById(R.id.dialog_delete_group_cancel);
        dialogGroupCancel.setVisibility(View.GONE);
        TextView dialogGroupConfirm = customDialog.findViewById(R.id.dialog_delete_group_confirm);
        View view = customDialog.findViewById(R.id.dialog_line);
        view.setVisibility(View.GONE);
        dialogGroupConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialogGroupCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialogGroupConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();

            }
        });
        dialogGroupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });


    }

    /**
     * Enables the submit title only when all required fields are set, and greys it out otherwise.
     * Clip entry needs type, date, amount, currency and at least one attachment.
     */
    private void initSubmitCheck() {
        if ("clip".equals(entry)) {
            if (invoiceEtMoney != null) {
                if (!TextUtils.isEmpty(invoiceType)
                        && !TextUtils.isEmpty(invoiceDate)
                        && !TextUtils.isEmpty(invoiceEtMoney.getText().toString())
                        && !TextUtils.isEmpty(invoiceCurrency)
                        && pictureList != null && pictureList.size() > 0) {
                    if (toolbarRightTitle == null) return;
                    toolbarRightTitle.setEnabled(true);
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
                } else {
                    if (toolbarRightTitle == null) return;
                    toolbarRightTitle.setEnabled(false);
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                }
            } else {
                if (toolbarRightTitle == null) return;
                toolbarRightTitle.setEnabled(false);
                toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            }

        } else {
            // Other entries also need the rate, category, expense and a description that is not
            // empty and not equal to the placeholder hint text.
            if (invoiceEtMoney != null && invoiceEtExchange != null) {
                if (!TextUtils.isEmpty(invoiceType)
                        && !TextUtils.isEmpty(invoiceDate)
                        && !TextUtils.isEmpty(invoiceEtMoney.getText().toString())
                        && !TextUtils.isEmpty(invoiceEtExchange.getText().toString())
                        && !TextUtils.isEmpty(invoiceCurrency)
                        && pictureList != null && pictureList.size() > 0
                        && !TextUtils.isEmpty(categoryId)
                        && !TextUtils.isEmpty(expenseId)
                        && !TextUtils.isEmpty(invoiceEtDes.getText().toString())
                        && !invoiceEtDes.getText().toString().equals(SAKIUtils.getLocalLanguage("LV1120"))) {
                    if (toolbarRightTitle == null) return;
                    toolbarRightTitle.setEnabled(true);
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
                } else {
                    if (toolbarRightTitle == null) return;
                    toolbarRightTitle.setEnabled(false);
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                }
            } else {
                if (toolbarRightTitle == null) return;
                toolbarRightTitle.setEnabled(false);
                toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            }
        }

    }

    /**
     * Opens the category picker at the current name's index, or at 0 when the text is not in the
     * list.
     */
    private void initClaimDialog() {
        if (claims == null) return;
        if (claims.size() == 0) return;
        int index = 0;
        for (int x = 0; x < claims.size(); x++) {
            if (claims.get(x).equals(invoiceTvClaimType.getText().toString())) {
                index = x;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, claims);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setSelectedIndex(index);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @TargetApi(19)
            @Override
            public void onOptionPicked(int index, String item) {
                // Changing the category clears the expense and its cap, because expenses belong to
                // a category. Re-picking the same one keeps them.
                if (!claims.get(index).equals(invoiceTvClaimType.getText().toString())) {
                    invoiceTvExpenseType.setText("");
                    expenseId = "";
                    upperLimit = "";
                }

                invoiceTvClaimType.setText(claims.get(index));
                invoiceTvClaimType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                // The id is found by name, so if two categories share a name the last one wins.
                // The expense list is then reloaded for it.
                for (int i = 0; i < cateList.size(); i++) {
                    if (claims.get(index).equals(cateList.get(i).getName())) {
                        categoryId = cateList.get(i).getId();
                    }
                }
                ClaimDataHttpRequest.getInstance(MyApp.getApp()).getClaimExpenseList(new ServiceProgressSubscriber(expenseSubscriber, mContext), categoryId);
                initSubmitCheck();
                initCalculateMoney(rateEntity);
            }
        });
        picker.show();
    }

    /**
     * Picking an expense sets both its id and upperLimit, which caps the claim amount in
     * initCalculateMoney.
     */
    private void initExpenseDialog() {
        if (expenses == null) return;
        if (expenses.size() == 0) return;
        int index = 0;
        for (int x = 0; x < expenses.size(); x++) {
            if (expenses.get(x).equals(invoiceTvExpenseType.getText().toString())) {
                index = x;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, expenses);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setSelectedIndex(index);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @TargetApi(19)
            @Override
            public void onOptionPicked(int index, String item) {
                invoiceTvExpenseType.setText(expenses.get(index));
                invoiceTvExpenseType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                for (int i = 0; i < expenseList.size(); i++) {
                    if (expenses.get(index).equals(expenseList.get(i).getName())) {
                        expenseId = expenseList.get(i).getId();
                        upperLimit = expenseList.get(i).getUpperLimit();
                    }
                }
                initSubmitCheck();
                initCalculateMoney(rateEntity);
            }
        });
        picker.show();
    }

    /**
     * Picking a currency resets the exchange type to BANK and requests that currency's rate.
     * rateSubscriber then fills the rate and recalculates.
     */
    private void initCurrencyDialog() {
        if (currencyList == null) return;
        if (currencyList.size() == 0) return;
        int index = 0;
        for (int x = 0; x < currencyList.size(); x++) {
            if (currencyList.get(x).equals(invoiceTvCurrency.getText().toString())) {
                index = x;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, currencyList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setSelectedIndex(index);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @TargetApi(19)
            @Override
            public void onOptionPicked(int index, String item) {
                invoiceTvCurrency.setText(currencyList.get(index));
                invoiceTvCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                invoiceCurrency = currencyList.get(index);
                Log.e("eee", entry + invoiceCurrency);
                exchangeType = "BANK";
                if (!TextUtils.isEmpty(invoiceCurrency)) {
                    if ("update".equals(claimType) || "refused".equals(claimType)) {
                        // Without a form id the method returns before initSubmitCheck, so the
                        // submit state is refreshed only by later edits.
                        if (TextUtils.isEmpty(formId)) {
                            return;
                        }
                        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getExchangeRateCopy(new ServiceProgressSubscriber(rateSubscriber, mContext), invoiceCurrency, employeeId, formId);
                    } else {
                        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getExchangeRate(new ServiceProgressSubscriber(rateSubscriber, mContext), invoiceCurrency, employeeId);
                    }
                }

                initSubmitCheck();
            }
        });
        picker.show();
    }

    /**
     * Maps the picked label back to the PAPER_BASED or ELECTRONIC code stored in invoiceType.
     */
    private void initTypeDialog() {
        if (types == null) return;
        if (types.size() == 0) return;
        int index = 0;
        for (int x = 0; x < types.size(); x++) {
            if (types.get(x).equals(invoiceTvType.getText().toString())) {
                index = x;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, types);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setSelectedIndex(index);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @TargetApi(19)
            @Override
            public void onOptionPicked(int index, String item) {
                invoiceTvType.setText(types.get(index));
                invoiceTvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                if (types.get(index).equals(SAKIUtils.getLocalLanguage("NPPO68"))) {
                    invoiceType = "PAPER_BASED";
                } else if (types.get(index).equals(SAKIUtils.getLocalLanguage("ZWZ2OB"))) {
                    invoiceType = "ELECTRONIC";
                }
                initSubmitCheck();
            }
        });
        picker.show();
    }

    /**
     * Date picker limited to 1950 to 2100 and opened on today. A later date is cut back field by
     * field and the user gets a toast.
     */
    private void initDatePicker() {
        final DatePicker picker = new DatePicker(mContext);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mContext, 10));
        picker.setRangeEnd(2100, 1, 1);
        picker.setRangeStart(1950, 1, 1);
        final Calendar calendar = Calendar.getInstance();
        picker.setResetWhileWheel(false);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // In the current year, a later month becomes the current month while the picked
                // day is kept. Only when both the year and month are current is the day cut back.
                if (Integer.parseInt(year) > calendar.get(Calendar.YEAR)) {
                    year = String.valueOf(calendar.get(Calendar.YEAR));
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("ZXIDFU"));
                } else if (Integer.parseInt(year) == calendar.get(Calendar.YEAR)) {
                    if (Integer.parseInt(month) > calendar.get(Calendar.MONTH) + 1) {
                        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                        ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("ZXIDFU"));
                    } else if (Integer.parseInt(month) == calendar.get(Calendar.MONTH) + 1) {
                        if (Integer.parseInt(day) > calendar.get(Calendar.DAY_OF_MONTH)) {
                            day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("ZXIDFU"));
                        }
                    }

                }
                invoiceTvDate.setText(year + "/" + month + "/" + day);
                invoiceTvDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                invoiceDate = year + "/" + month + "/" + day;
                initSubmitCheck();
            }
        });
        // The title shows the date as year-month-day while the wheels turn, before anything is
        // confirmed.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());

            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());

            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * Person count picker over 1 to 50. It does not recalculate, because the cap uses the deal
     * number.
     */
    private void initPersonNumDialog() {
        if (personNum == null) return;
        if (personNum.size() == 0) return;
        int index = 0;
        for (int x = 0; x < personNum.size(); x++) {
            if (personNum.get(x).equals(invoiceTvPersonNum.getText().toString())) {
                index = x;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, personNum);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setSelectedIndex(index);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @TargetApi(19)
            @Override
            public void onOptionPicked(int index, String item) {
                invoiceTvPersonNum.setText(personNum.get(index));
                invoiceTvPersonNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            }
        });
        picker.show();
    }

    /**
     * Deal number picker over the same 1 to 50 list. The value multiplies upperLimit, so the
     * amount is recalculated.
     */
    private void initDealNumDialog() {
        if (personNum == null) return;
        if (personNum.size() == 0) return;
        int index = 0;
        for (int x = 0; x < personNum.size(); x++) {
            if (personNum.get(x).equals(invoiceTvDealNum.getText().toString())) {
                index = x;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, personNum);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setSelectedIndex(index);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @TargetApi(19)
            @Override
            public void onOptionPicked(int index, String item) {
                invoiceTvDealNum.setText(personNum.get(index));
                invoiceTvDealNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                initCalculateMoney(rateEntity);
            }
        });
        picker.show();
    }


    /**
     * Creates and shows a dialog only when none exists, so repeated calls show one dialog.
     */
    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(getContext()).setCancelOutside(false).setCancelable(false).create();
            loadingDialog.show();
        }
    }

    /**
     * Nulls the reference after dismissing, so the next showLoading creates a fresh dialog.
     */
    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onCancelProgress() {

    }

    /**
     * Shared by showLoading, dismissLoading and the upload callbacks.
     */
    public LoadingDialog loadingDialog = null;

    /**
     * The hosting back action takes the same route as the toolbar back button.
     */
    @Override
    public void onbackForward() {
        super.onbackForward();
        back();
    }
}
