/*
 * Runs the dimission application form: native rows for department, last working date, dimission
 * type and detail reason, plus a list of attached pictures, sit beside a bridged WebView page that
 * holds the approver and copy-recipient choices. Pickers, the reason screen and the person chooser
 * write into shared fields, and each change reruns the submit-button check. On submit, the page is
 * asked for its selected lists and a request body is assembled. Pictures, when present, are
 * uploaded first; the body is then either posted to the server, whose returned form ID opens the
 * next screen, or, for a super-admin account, handed to a transfer screen as extras. EventBus
 * delivers results from other screens while the view is bound.
 */
package com.mellevel.bipolite.fragment.quick_in.dimission;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setup.overtime.OvertimeReasonActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.organization.OrganizationActivity;
import com.mellevel.bipolite.activity.permission.TransferManagerActivity;
import com.mellevel.bipolite.activity.picture.PictureViewPageActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionApplicationActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionSubmitActivity;
import com.mellevel.bipolite.adapter.AccessoryAdapter;
import com.mellevel.bipolite.entity.ApproverListBean;
import com.mellevel.bipolite.entity.CcListBean;
import com.mellevel.bipolite.entity.CodeDataEntity;
import com.mellevel.bipolite.entity.DimissionRequstBody;
import com.mellevel.bipolite.entity.JsDataEntity;
import com.mellevel.bipolite.entity.JsResponseApprovalEntity;
import com.mellevel.bipolite.entity.JsResponseCcEntity;
import com.mellevel.bipolite.entity.JsResponseEntity;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.entity.OssEntity;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.EmployeeEvent;
import com.mellevel.bipolite.event.ReasonEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.ButtonUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.SelectPictureUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.guide.util.LogUtil;
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.ConvertUtils;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.DatePicker;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.progress.ProgressCancelListener;
import com.mellevel.bipolite.widget.progress.ProgressDialogHandler;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.JsEntity;
import com.mellevel.data.entity.attendence.EmployeeCrumbEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 离职申请
 */
public class DimissionApplicationFragment extends BasicFragment implements ProgressCancelListener {

    /**
     * Views below are injected by ButterKnife in onCreateView and released by unbinder.unbind() in
     * onDestroyView, so they are usable only between those two calls; the toolbar views resolve
     * through a different R class than the form views.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dimission_webview)
    BridgeWebView bridgeWebView;
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.dimission_tv_title)
    TextView dimissionTvTitle;
    @BindView(R.id.dimission_tv_apartment)
    TextView dimissionTvApartment;
    @BindView(R.id.dimission_tv_apartment_title)
    TextView dimissionTvApartmentTitle;
    @BindView(R.id.dimission_ll_apartment)
    LinearLayout dimissionLlApartment;
    @BindView(R.id.dimission_tv_start)
    TextView dimissionTvStart;
    @BindView(R.id.dimission_tv_start_title)
    TextView dimissionTvStartTitle;
    @BindView(R.id.dimission_ll_start)
    LinearLayout dimissionLlStart;
    @BindView(R.id.dimission_tv_red_dot_start)
    TextView dimissionTvRedDotStart;
    @BindView(R.id.dimission_tv_end)
    TextView dimissionTvEnd;
    @BindView(R.id.dimission_tv_end_title)
    TextView dimissionTvEndTitle;
    @BindView(R.id.dimission_ll_end)
    LinearLayout dimissionLlEnd;
    @BindView(R.id.dimission_tv_red_dot_end)
    TextView dimissionTvRedDotEnd;
    @BindView(R.id.dimission_tv_reason)
    TextView dimissionTvReason;
    @BindView(R.id.dimission_tv_reason_title)
    TextView dimissionTvReasonTitle;
    @BindView(R.id.dimission_ll_reason)
    LinearLayout dimissionLlReason;
    @BindView(R.id.dimission_tv_red_dot_reason)
    TextView dimissionTvRedDotReason;
    @BindView(R.id.dimission_iv_accessory)
    ImageView dimissionIvAccessory;
    @BindView(R.id.dimission_ll_accessory)
    LinearLayout dimissionLlAccessory;
    @BindView(R.id.recycle_view_accessory)
    RecyclerView recycleViewAccessory;
    @BindView(R.id.tv_accessory)
    TextView tvAccessory;
    @BindView(R.id.leave_ll)
    NestedScrollView leaveLl;
    @BindView(R.id.dimission_tv_submit)
    TextView dimissionTvSubmit;
    @BindView(R.id.dimission_tv_red_dot_apartment)
    TextView dimissionTvRedDotApartment;


    /**
     * Displays pictureList itself, so adding or removing paths in pictureList and then calling
     * notifyDataSetChanged is how the attachment list on screen changes.
     */
    private AccessoryAdapter mAdapter;

    /**
     * Parallel lists filled from the cached employee crumb: names.get(i) is the label shown in the
     * department picker and ids.get(i) is the org ID stored when that label is picked.
     */
    List<String> ids = new ArrayList<>();
    List<String> names = new ArrayList<>();
    /**
     * The five dimission-type options, filled in initView; the fifth entry is the one that makes a
     * separate detail reason mandatory.
     */
    List<String> reasons = new ArrayList<>();
    /**
     * Last working day as milliseconds for midnight of the picked date, computed by TimeUtils;
     * stays 0 until a date is picked, and the submit check also requires the start-date label to
     * be filled.
     */
    private long date;
    /**
     * Value sent as the reason: the picked type's text for the first four options, or the text
     * returned from the reason screen for the fifth.
     */
    private String reason;
    /**
     * Org ID of the chosen department; set by the picker or by initDepartmentData when exactly one
     * department exists, and checked again before submitting.
     */
    private String departmentId;

    /**
     * Replaced by the lists parsed from the page on each submit; if the page result is too short
     * to parse, the lists from the previous submit remain.
     */
    private List<JsResponseApprovalEntity> approvalList = new ArrayList<>();
    private List<JsResponseCcEntity> ccList = new ArrayList<>();
    private String employeeId;
    /**
     * Local paths of attached pictures, at most 10; uploadList is the copy handed to the upload
     * service and ossList receives the uploaded URLs.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    private ArrayList<String> uploadList = new ArrayList<>();
    private ArrayList<String> ossList = new ArrayList<>();
    private OssFilesService ossService;
    private ProgressDialogHandler mProgressDialogHandler;
    /**
     * Handles the server's response to the dimission post; built once in initHttpRequest and
     * reused by both the immediate and the after-upload post.
     */
    private PageDataSubscriberOnNext<String> postSubscriber;
    private String formId;
    /**
     * Read from the cache at each submit; the string "true" routes the form to the transfer screen
     * instead of posting it.
     */
    private String isSuperAdmin;
    Unbinder unbinder;
    /**
     * Host activity, used as context for every intent, dialog and picker below; it is only
     * assigned in onCreate.
     */
    private DimissionApplicationActivity mContext;
    /**
     * Callback of the latest "choose" request from the page; choosePerson answers through it after
     * an EmployeeEvent arrives, so only the most recent request gets an answer.
     */
    private CallBackFunction mFunction;

    /**
     * Extra keys used when opening OvertimeReasonActivity for the detail reason.
     */
    public static final String REASON = "reason";
    public static final String TYPE = "type";
    /**
     * Request-shaped copies of the page's lists, rebuilt on each submit and also serialized into
     * extras for the super-admin transfer screen.
     */
    List<CcListBean> ccListBeans = new ArrayList<>();
    List<ApproverListBean> approverListBeans = new ArrayList<>();

    /**
     * Returns a fragment with an empty argument bundle; this class reads no arguments from it.
     */
    public static DimissionApplicationFragment newInstance() {
        Bundle args = new Bundle();
        DimissionApplicationFragment fragment = new DimissionApplicationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns mContext only when the host is a BaseActivity, casting it to
        // DimissionApplicationActivity; every later step that uses mContext relies on this
        // assignment.
        if (getActivity() instanceof BaseActivity) {
            mContext = (DimissionApplicationActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dimission_application, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView, so events from the reason
        // screen, person chooser and picture viewer reach this fragment only while its views are
        // bound.
        EventBus.getDefault().register(this);
        // initView must run first because it fills reasons and employeeId, which initWebView puts
        // into the page URL; initDepartmentData ends with the submit check, which reads the bound
        // labels.
        initView();
        initDepartmentData();
        initAdapter();
        initWebView();
        initHttpRequest();
        initUpload();
        return view;
    }

    /**
     * Success handler for every dimission post: the returned string is kept as formId and passed
     * under the "formId" extra to DimissionSubmitActivity.
     */
    private void initHttpRequest() {
        //离职网络请求String类型
        postSubscriber = new PageDataSubscriberOnNext<String>() {
            @Override
            public void onNext(String data) {
                formId = data;
                //把返回的表单ID传递到下一个界面
                Intent intent = new Intent();
                intent.setClass(mContext, DimissionSubmitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("formId", formId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        };
    }

    /**
     * Sets labels, hides the toolbar's right title, reads the employee ID used in both the page
     * URL and the request body, disables submit and fills the type options.
     */
    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        // Labels are looked up by key through SAKIUtils.getLocalLanguage; the checks below compare
        // field text against results of the same lookup, so a key change has to be made in both
        // places.
        dimissionTvTitle.setText(SAKIUtils.getLocalLanguage("T1DDLD"));
        dimissionTvApartmentTitle.setText(SAKIUtils.getLocalLanguage("A7S0JP"));
        dimissionTvStartTitle.setText(SAKIUtils.getLocalLanguage("M0I7O6"));
        dimissionTvEndTitle.setText(SAKIUtils.getLocalLanguage("JUXUIM"));
        tvAccessory.setText(SAKIUtils.getLocalLanguage("F5773H"));
        dimissionTvSubmit.setText(SAKIUtils.getLocalLanguage("W9HC89"));

        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        // Submit starts disabled; initSubmitBtnClick enables it once the required rows are filled.
        dimissionTvSubmit.setEnabled(false);
        // The order of these entries defines picker positions; the fifth one added is the entry
        // that reveals the detail reason row.
        reasons.add(SAKIUtils.getLocalLanguage("GM8ZEK"));
        reasons.add(SAKIUtils.getLocalLanguage("L7G13P"));
        reasons.add(SAKIUtils.getLocalLanguage("2F4I0R"));
        reasons.add(SAKIUtils.getLocalLanguage("TJQT39"));
        reasons.add(SAKIUtils.getLocalLanguage("MGTP9P"));
    }

    @SuppressLint("NewApi")
    private void initWebView() {
        // Token, language and employee ID are read from ACache and appended as query parameters of
        // the page URL, so the page receives them at load time.
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String currentLanguage = ACache.get(MyApp.getApp()).getAsString("current_language");
        WebSettings webSettings = bridgeWebView.getSettings();
        // Script and DOM storage are enabled because the bridge handlers and the
        // evaluateJavascript calls depend on script running in the page; file URLs get no
        // cross-origin access and, from Lollipop on, mixed content is blocked.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许加载图片
        webSettings.setBlockNetworkImage(false);
        //启用DOM Storage功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //设置默认处理器，以便处理返回的数据
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.loadUrl("https://freesia.example/workflow/template" + "?token=" + token + "&type=DIMISSION" + "&employeeId=" + employeeId + "&lang=" + currentLanguage);
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        // SelfWebViewClient extends BridgeWebViewClient, which the JsBridge library uses to pass
        // messages, and adds a push of the department ID whenever a page finishes loading.
        bridgeWebView.setWebViewClient(new SelfWebViewClient(bridgeWebView));
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());
        // The page calls "choose" with JSON whose type is "approval" or "copy"; either opens
        // OrganizationActivity with that type, and any other type only replaces mFunction.
        bridgeWebView.registerHandler("choose", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mFunction = function;
                // Parsed with a fresh Gson; a malformed payload throws inside this bridge callback
                // before any screen is opened.
                JsEntity jsEntity = new Gson().fromJson(data, JsEntity.class);
                if ("approval".equals(jsEntity.getType())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OrganizationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "approval");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("copy".equals(jsEntity.getType())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OrganizationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "copy");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Creates the upload service once per view; its progress callback only logs, and completion is
     * handled by the SuccessCallback set in submitUpload.
     */
    private void initUpload() {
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

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleViewAccessory.setLayoutManager(manager);
        mAdapter = new AccessoryAdapter(pictureList, mContext);
        // Nested scrolling is off so the list moves with the enclosing NestedScrollView instead of
        // scrolling on its own.
        recycleViewAccessory.setNestedScrollingEnabled(false);
        mAdapter.setHasStableIds(true);
        recycleViewAccessory.setAdapter(mAdapter);
        recycleViewAccessory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a picture opens the full-screen viewer at that position with the whole
                // path list; on Lollipop MR1 and later the tapped icon is the shared element,
                // named by its path, so the return mapping below can find it under the same name.
                ImageView mImageView = (ImageView) adapter.getViewByPosition(recycleViewAccessory, position, R.id.icon);
                Intent intent = new Intent(mContext, PictureViewPageActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("list", pictureList);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext, mImageView, pictureList.get(position));
                    startActivity(intent, compat.toBundle());
                } else {
                    startActivity(intent);
                }
            }
        });
        recycleViewAccessory.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete:
                        // Removes by value, not by index, so when the same path was added twice
                        // the first occurrence goes; the adapter is then told the whole list
                        // changed.
                        String item = (String) adapter.getItem(position);
                        pictureList.remove(item);
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        // On return from the picture viewer, if the host's getBundle() holds a position, the
        // shared-element map is reset to the icon at that position under its path name and the
        // bundle is cleared, so later transitions use default matching. For example, with position
        // 2 stored, row 2's icon is mapped to pictureList.get(2).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mContext.setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    if ((mContext.getBundle() != null)) {
                        int mPosition = mContext.getBundle().getInt("position", 0);
                        sharedElements.clear();
                        names.clear();
                        //拿到共享元素ImageView
                        ImageView iv = manager.findViewByPosition(mPosition).findViewById(R.id.icon);
                        sharedElements.put(pictureList.get(mPosition), iv);
                        mContext.setBundle(null);
                    }
                }
            });
        }
    }

    //接受预览界面显示图像的索引并进行处理
    @Subscribe
    public void getLargePicPosition(LargePictureEvent result) {
        // The null check covers delivery after the views were unbound; scrolling to the viewer's
        // last position lets that row be laid out so findViewByPosition in the return mapping can
        // find it.
        if (recycleViewAccessory == null) {
            return;
        }
        if (result != null) {
            recycleViewAccessory.scrollToPosition(result.position);
        }
    }

    //接收离职原因的传值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reason(ReasonEvent result) {
        // Only events tagged "dimission", the type this fragment sends to the reason screen, are
        // applied; the returned text becomes both the label and the reason sent on submit.
        if (result.getType().equals("dimission")) {
            dimissionTvReason.setText(result.getReason());
            dimissionTvReason.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
            reason = result.getReason();
            // Rechecks submit, since for the fifth type a non-empty detail reason is what enables
            // it.
            initSubmitBtnClick();
        }
    }

    /**
     * Answers the page's pending "choose" request with the chosen employee's ID, name and avatar
     * as JsDataEntity text; the approval and copy cases send the same payload, other types send
     * nothing, and any exception is swallowed.
     */
    @Subscribe
    public void choosePerson(EmployeeEvent event) {
        try {
            JsDataEntity jsDataEntity = new JsDataEntity();
            CodeDataEntity codeDataEntity = new CodeDataEntity();
            codeDataEntity.setId(event.getId());
            codeDataEntity.setDisplayName(event.getName());
            codeDataEntity.setAvatar(event.getAvatar());
            jsDataEntity.setData(codeDataEntity);
            if ("approval".equals(event.getType())) {
                mFunction.onCallBack(jsDataEntity.toString());
            } else if ("copy".equals(event.getType())) {
                mFunction.onCallBack(jsDataEntity.toString());
            }
        } catch (Exception e) {
        }
    }


    /**
     * Reads the cached employee crumb JSON, a list of org entries for this employee, into the
     * parallel ids and names lists.
     */
    private void initDepartmentData() {
        String employeeCrumb = ACache.get(MyApp.getApp()).getAsString("employee_crumb");
        Type type = new TypeToken<List<EmployeeCrumbEntity>>() {
        }.getType();
        // Gson returns null for a null string, so a missing cache entry leaves both lists empty
        // and the department picker then does not open.
        List<EmployeeCrumbEntity> list = new Gson().fromJson(employeeCrumb, type);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ids.add(list.get(i).getOrgId());
                names.add(list.get(i).getCrumb());
            }
            // With exactly one department, both label and ID are preselected; with several the
            // user must choose and departmentId stays null until then.
            if (1 == list.size()) {
                dimissionTvApartment.setText(list.get(0).getCrumb());
                dimissionTvApartment.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                departmentId = list.get(0).getOrgId();
            }
        }

        // Runs even when nothing was preselected, so the button styling matches the current rows
        // from the start.
        initSubmitBtnClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent result) {
        // Shows the message only for events typed "DIMISSION", the same type this screen passes in
        // the page URL.
        if ("DIMISSION".equals(result.getType())) {
            initDialog(result.getMsg());
        }
    }

    /**
     * 弹出dialog提示
     *
     * @param tips
     */
    private void initDialog(String tips) {
        // One-button notice dialog; touching outside does not close it, only the confirm button
        // does.
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv_dialog_delete_hint = dialog.findViewById(R.id.dialog_tv_tips);
        tv_dialog_delete_hint.setText(tips);
        TextView tv_dialog_delete_group_confirm = dialog.findViewById(R.id.dialog_delete_group_confirm);
        tv_dialog_delete_group_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        tv_dialog_delete_group_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Teardown order: stop receiving events, detach and destroy the WebView, then unbind views.
     * Exceptions during WebView teardown are ignored so unbind still runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        //移除webview防止内存泄漏
        try {
            // The WebView is detached from its parent before destroy(), and its clients are
            // cleared so no page callback reaches this fragment afterwards.
            if (llLayout != null) {
                llLayout.removeView(bridgeWebView);
            }
            if (bridgeWebView != null) {
                //删除缓存
                bridgeWebView.setWebChromeClient(null);
                bridgeWebView.setWebViewClient(null);
                bridgeWebView.getSettings().setJavaScriptEnabled(false);
                bridgeWebView.clearCache(true);
                bridgeWebView.removeAllViews();
                bridgeWebView.destroy();
            }
        } catch (Exception e) {
        }
        unbinder.unbind();

    }

    /**
     * Single click handler for the toolbar back icon, the four field rows, the attachment row and
     * submit, routed by view ID.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.dimission_ll_apartment,
            R.id.dimission_ll_start, R.id.dimission_ll_end,
            R.id.dimission_ll_reason, R.id.dimission_ll_accessory,
            R.id.dimission_tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                //点击返回，判断页面的输入内容
                String approver = dimissionTvApartment.getText().toString();
                String startTime = dimissionTvStart.getText().toString();
                String type = dimissionTvEnd.getText().toString();
                //部门，开始时间，离职类型
                if ((!TextUtils.isEmpty(approver) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(approver)) || (!TextUtils.isEmpty(startTime) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(startTime)) || (!TextUtils.isEmpty(type) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(type)) || pictureList.size() > 0) {
                    initReturnDialog();
                } else {
                    mContext.finish();
                }
                break;
            case R.id.dimission_ll_start:
                initDatePicker();
                break;
            case R.id.dimission_ll_end:
                initReasonPicker();
                break;
            case R.id.dimission_ll_apartment:
                initDepartmentDialog();
                break;
            case R.id.dimission_ll_accessory:
                // Attachments are capped at 10: at 10 a toast is shown and the selector is not
                // opened.
                if(pictureList.size() >= 10){
                    ToastUtil.showToast(mContext,SAKIUtils.getLocalLanguage("1JA755"));
                    return;
                }
                addAccessory();
                break;
            case R.id.dimission_tv_submit:
                 // submit runs only when ButtonUtils.isFastDoubleClick returns false for this
                 // button's ID.
                 if (!ButtonUtils.isFastDoubleClick(R.id.dimission_tv_submit)){
                     submit();
                 }
                break;
            case R.id.dimission_ll_reason:
                Intent intent = new Intent(mContext, OvertimeReasonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(TYPE, "dimission");
                // Passes the current reason, which may be null or empty, along with the type tag
                // that reason() later filters on.
                bundle.putString(REASON, reason);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //输入返回弹出dialog
    private void initReturnDialog() {
        // Confirmation before discarding input: confirm dismisses and finishes the activity,
        // cancel only dismisses.
        final CustomDialog dialog = new CustomDialog(_mActivity, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv_dialog_delete_hint = dialog.findViewById(R.id.dialog_tv_tips);
        tv_dialog_delete_hint.setText(SAKIUtils.getLocalLanguage("3A94SZ"));
        TextView tv_dialog_delete_group_cancel = dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView tv_dialog_delete_group_confirm = dialog.findViewById(R.id.dialog_delete_group_confirm);
        tv_dialog_delete_group_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        tv_dialog_delete_group_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        tv_dialog_delete_group_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mContext.finish();
            }
        });
        tv_dialog_delete_group_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Enables and styles submit from what the labels show: department, start date and type must
     * each be non-empty and differ from the FJFLNX lookup; when type is the fifth option, the
     * detail text must also be non-empty and differ from the LV1120 lookup. For example,
     * department and date set with the second type enables it, while the fifth type with an empty
     * detail keeps it grey.
     */
    private void initSubmitBtnClick() {
        String approver = dimissionTvApartment.getText().toString();
        String startTime = dimissionTvStart.getText().toString();
        String type = dimissionTvEnd.getText().toString();
        String remark = dimissionTvReason.getText().toString();
        if ((TextUtils.isEmpty(approver) || SAKIUtils.getLocalLanguage("FJFLNX").equals(approver)) || (TextUtils.isEmpty(startTime) || SAKIUtils.getLocalLanguage("FJFLNX").equals(startTime)) || (TextUtils.isEmpty(type) || SAKIUtils.getLocalLanguage("FJFLNX").equals(type))) {
            dimissionTvSubmit.setEnabled(false);
            dimissionTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
            dimissionTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        } else {
            if (type.equals(SAKIUtils.getLocalLanguage("MGTP9P"))) {
                if (TextUtils.isEmpty(remark) || SAKIUtils.getLocalLanguage("LV1120").equals(remark)) {
                    dimissionTvSubmit.setEnabled(false);
                    dimissionTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_submit_grey));
                    dimissionTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                } else {
                    dimissionTvSubmit.setEnabled(true);
                    dimissionTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_login));
                    dimissionTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            } else {
                dimissionTvSubmit.setEnabled(true);
                dimissionTvSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_login));
                dimissionTvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }
    }

    /**
     * 增加附件
     */
    private void addAccessory() {
        // Opens the photo selector with the remaining room as its limit, so with 7 pictures
        // attached at most 3 more can be chosen; capture adds one path, gallery adds every
        // returned path, each followed by an adapter refresh.
        final SelectPictureUtils utils = new SelectPictureUtils(mContext, false);
        utils.setMaxCount(10 - pictureList.size());
        utils.setListener(new SelectPictureUtils.SelectPicktureListener() {
            @Override
            public void capture(String path) {
                LogUtil.d("拍照返回==" + path);
                pictureList.add(path);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void gallery(List<String> pathList) {
                pictureList.addAll(pathList);
                LogUtil.d("选择照片返回==" + pathList.toString());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Does nothing when no department is cached. The preselected row is the last name equal to the
     * current label, or 0 when none matches.
     */
    private void initDepartmentDialog() {
        if (names == null || names.size() == 0) {
            return;
        }
        //显示后默认选中的数据项
        int selectedPosition = 0;
        for (int p = 0; p < names.size(); p++) {
            if (names.get(p).equals(dimissionTvApartment.getText().toString())) {
                selectedPosition = p;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, names);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setSelectedIndex(selectedPosition);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void onOptionPicked(int index, String item) {
                //设置点击确定后显示的item值
                dimissionTvApartment.setText(names.get(index));
                dimissionTvApartment.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                // The picked index maps into ids through the parallel lists; the new ID is pushed
                // to the page at once, as onPageFinished does for an ID known before load.
                departmentId = ids.get(index);
                // evaluateJavascript needs API 19, as the TargetApi annotation marks; the ID is
                // placed between single quotes in the call and the page's return value is ignored.
                bridgeWebView.evaluateJavascript("javascript:getDepartmentIdFromNative('" + departmentId + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                //设置按钮的点击事件
                initSubmitBtnClick();
            }
        });
        picker.show();
    }

    /**
     * Same picker setup as the department picker, over the five types; the current label is
     * matched to preselect its row, defaulting to row 0.
     */
    private void initReasonPicker() {
        if (reasons != null && reasons.size() > 0) {
            //显示后默认选中的数据项
            int selectedPosition = 0;
            for (int p = 0; p < reasons.size(); p++) {
                if (reasons.get(p).equals(dimissionTvEnd.getText().toString())) {
                    selectedPosition = p;
                }
            }
            OptionPicker picker = new OptionPicker(mContext, reasons);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0);
            picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
            picker.setCycleDisable(true);
            picker.setTextSize(14);
            picker.setTextColor(Color.BLACK);
            picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            picker.setSelectedIndex(selectedPosition);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                @TargetApi(Build.VERSION_CODES.KITKAT)
                public void onOptionPicked(int index, String item) {
                    //设置点击确定后显示的item值
                    dimissionTvEnd.setText(reasons.get(index));
                    dimissionTvEnd.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                    // Choosing the fifth type shows the detail row and clears reason so one must
                    // be entered; any other type hides the row and takes the type text itself as
                    // the reason. Both branches clear the detail label so an earlier detail cannot
                    // linger.
                    if (SAKIUtils.getLocalLanguage("MGTP9P").equals(dimissionTvEnd.getText().toString())) {
                        //显示具体原因
                        dimissionLlReason.setVisibility(View.VISIBLE);
                        reason = "";
                        dimissionTvReason.setText("");
                    } else {
                        //具体原因不显示，赋值
                        dimissionLlReason.setVisibility(View.GONE);
                        reason = reasons.get(index);
                        dimissionTvReason.setText("");
                    }
                    //设置按钮的点击事件
                    initSubmitBtnClick();
                }
            });
            picker.show();
        }
    }

    /**
     * 点击提交按钮，返回表单id
     */
    @SuppressLint("NewApi")
    private void submit() {
        // Asks the page for its selected approvers and copy recipients; the WebView delivers the
        // function's result as JSON text on the main thread, and "null" arrives when the function
        // returns nothing.
        bridgeWebView.evaluateJavascript("javascript:giveNativeSelectedList()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                try {
                    Gson gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
                    if ("null".equals(value)) {
                        ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("8N2WTK"));
                        return;
                    } else {
                        // The page result arrives JSON-encoded as a quoted string literal, so
                        // decoding it as a JSON string yields the raw object. For example,
                        // "{\"approverList\":[]}" becomes {"approverList":[]}.
                        String jsResponse = gson.fromJson(value, String.class);
                        // A decoded result of length 0 or 1 is not parsed, leaving approvalList
                        // and ccList from any earlier submit in place.
                        if (jsResponse.length() > 1) {
                            JsResponseEntity jsResponseEntity = gson.fromJson(jsResponse, JsResponseEntity.class);
                            approvalList = jsResponseEntity.getApproverList();
                            ccList = jsResponseEntity.getCcList();
                            Log.e("approval", String.valueOf(ccList));
                        }
                        // At least one approver is required; without one, and on any exception
                        // caught below, the same K6N9Q7 toast is shown.
                        if (approvalList != null && approvalList.size() > 0) {
                            // A missing department stops here with its own toast, before any body
                            // is built.
                            if (TextUtils.isEmpty(departmentId)) {
                                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("E2N4SB"));
                                return;
                            }
                            // Body fields come from fragment state: date in milliseconds, reason
                            // from the type or detail text, and an empty attachment that the
                            // upload callback replaces when pictures exist.
                            DimissionRequstBody bodyEntity = new DimissionRequstBody();
                            bodyEntity.setOrgId(departmentId);
                            bodyEntity.setEmployeeId(employeeId);
                            bodyEntity.setLastWorkDate(date);
                            bodyEntity.setReason(reason);
                            bodyEntity.setAttachment("");
                            //审批人
                            approverListBeans.clear();
                            // Copies only each approver's employee ID and sort order, so the order
                            // set in the page travels with the request.
                            for (int i = 0; i < approvalList.size(); i++) {
                                ApproverListBean approverListBean = new ApproverListBean();
                                approverListBean.setEmployee_id(approvalList.get(i).getEmployee_id());
                                approverListBean.setSort_order(approvalList.get(i).getSort_order());
                                approverListBeans.add(approverListBean);
                            }
                            bodyEntity.setApproverList(approverListBeans);

                            //抄送人
                            ccListBeans.clear();
                            // ccList may be null when the page sends none; the loop condition then
                            // yields an empty list.
                            for (int j = 0; ccList != null && j < ccList.size(); j++) {
                                CcListBean ccListBean = new CcListBean();
                                ccListBean.setEmployee_id(ccList.get(j).getEmployee_id());
                                ccListBeans.add(ccListBean);
                            }
                            bodyEntity.setCcList(ccListBeans);
                            // Re-read on every submit and kept in the field, so the after-upload
                            // callback sees the same flag as this immediate path.
                            isSuperAdmin = ACache.get(MyApp.getApp()).getAsString("is_super_admin");
                            // Without pictures the body goes out at once, or to the transfer
                            // screen for a super admin; with pictures the upload runs first and
                            // its callback makes the same choice.
                            if (pictureList.size() == 0) {
                                if ("true".equals(isSuperAdmin)) {
                                    initIntent("");
                                } else {
                                    String jsonString = gson.toJson(bodyEntity);
                                    // Posted as JSON; ProgressSubscriber is built around
                                    // postSubscriber, whose onNext opens the submit screen with
                                    // the returned form ID.
                                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
                                    Log.e("requestBody", jsonString);
                                    AmendDataHttpRequest.getInstance(MyApp.getApp()).postDimission(new ProgressSubscriber(postSubscriber, mContext), requestBody);
                                }
                            } else {
                                submitUpload(gson, bodyEntity);
                            }
                        } else {
                            ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("K6N9Q7"));
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("K6N9Q7"));
                }
            }
        });
    }

    /**
     * Hands the form to TransferManagerActivity as string extras instead of posting it:
     * lastWorkDate is the millisecond value as text, attachment is the JSON URL array or empty,
     * and both person lists are serialized with Gson.
     */
    private void initIntent(String ossData) {
        Intent intent = new Intent();
        intent.setClass(mContext, TransferManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "dimission");
        bundle.putString("departmentId", departmentId);
        bundle.putString("lastWorkDate", String.valueOf(date));
        bundle.putString("reason", reason);
        if (TextUtils.isEmpty(ossData)) {
            bundle.putString("attachment", "");
        } else {
            bundle.putString("attachment", ossData);
        }
        bundle.putString("approvalList", new Gson().toJson(approverListBeans));
        bundle.putString("ccList", new Gson().toJson(ccListBeans));
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    /**
     * Years range from 1950 to 2100 and the picker opens on today; Calendar months count from 0,
     * so the +1 turns them into 1 to 12.
     */
    private void initDatePicker() {
        DatePicker picker = new DatePicker(mContext);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mContext, 10));
        picker.setRangeEnd(2100, 1, 1);
        picker.setRangeStart(1950, 1, 1);
        Calendar calendar = Calendar.getInstance();
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                dimissionTvStart.setText(year + "/" + month + "/" + day);
                dimissionTvStart.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
                // The label uses slashes while the parsed string uses dashes plus midnight, so
                // picked parts Y, M, D become "Y-M-D 00:00:00" and date holds that moment as
                // milliseconds.
                String time = year + "-" + month + "-" + day + " 00:00:00";
                date = TimeUtils.string2Milliseconds(time);
                //设置按钮的点击事件
                initSubmitBtnClick();
            }
        });
        // While wheels turn, the title shows the date as it would be picked, combining the wheel
        // that moved with the other two current selections.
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
     * 上传oss
     */
    private void submitUpload(Gson gson, DimissionRequstBody bodyEntity) {
        //上传oss
        if (pictureList == null || pictureList.size() == 0) {
            return;
        }
        // The upload service is given uploadList, a copy refilled from pictureList on each upload,
        // rather than pictureList itself.
        uploadList.clear();
        uploadList.addAll(pictureList);
        if (mContext == null) {
            return;
        }
        // A fresh progress handler per upload; dismissProgressDialog clears it after success, so
        // each show is paired with one dismiss.
        mProgressDialogHandler = ProgressDialogHandler.getInstance(mContext, this, true);
        //网络提示加载进度条
        showProgressDialog();
        ossService.ossUpload(uploadList);
        ossService.setSuccessCallback(new OssFilesService.SuccessCallback() {

            @Override
            public void onSuccess(List<OssEntity> results) {
                Log.d("返回oss数据", results.toString());
                List<String> ossFilePaths = new ArrayList<>();
                // Failed entries are counted and skipped, so with 4 results of which 1 failed, 3
                // URLs are kept and the toast gets "1" in place of {number}; the form still goes
                // out with the successful ones.
                int failAmount = 0;
                if (results != null) {
                    for (OssEntity entity : results) {
                        if (!entity.isSuccessed()) {
                            failAmount++;
                            continue;
                        }
                        ossFilePaths.add(entity.getUrl());
                    }
                }
                if (failAmount != 0) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("KNYA18").replace("{number}", String.valueOf(failAmount)));
                }
                ossList.clear();
                ossList.addAll(ossFilePaths);
                // The attachment field carries the URL list as a JSON array string, the same text
                // given to the transfer screen for a super admin.
                String ossData = new Gson().toJson(ossList);
                bodyEntity.setAttachment(ossData);
                //网络请求加载进度条
                dismissProgressDialog();
                if ("true".equals(isSuperAdmin)) {
                    initIntent(ossData);
                } else {
                    String bodyJson = gson.toJson(bodyEntity);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), bodyJson);
                    Log.e("requestBody", bodyJson);
                    // This path uses ServiceProgressSubscriber around the same postSubscriber, so
                    // success again opens the submit screen with the form ID.
                    AmendDataHttpRequest.getInstance(MyApp.getApp()).postDimission(new ServiceProgressSubscriber(postSubscriber, mContext), body);
                }
            }
        });
    }

    /**
     * 网络请求提示加载
     */
    public void showProgressDialog() {
        // The handler is null before the first upload and after a dismissal; then nothing is
        // shown.
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * dismiss掉网络请求提示加载
     */
    public void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Cleared so a later dismiss does nothing until submitUpload creates a new handler.
            mProgressDialogHandler = null;
        }
    }

    /**
     * This fragment takes no action when the progress dialog is cancelled.
     */
    @Override
    public void onCancelProgress() {

    }

    /**
     * Bridge-aware client that, after each page load, pushes an already known department ID into
     * the page.
     */
    public class SelfWebViewClient extends BridgeWebViewClient {
        public SelfWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @SuppressLint("NewApi")
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Skips when no department is known yet; the department picker pushes the ID itself
            // when the user chooses later.
            if (bridgeWebView != null && !TextUtils.isEmpty(departmentId)) {
                bridgeWebView.evaluateJavascript("javascript:getDepartmentIdFromNative('" + departmentId + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        }
    }
}
