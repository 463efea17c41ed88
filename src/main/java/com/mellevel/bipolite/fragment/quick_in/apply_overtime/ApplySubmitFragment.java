/*
 * Shows one submitted overtime application. It reads the form id from the fragment arguments,
 * loads the form from the attendance service and fills the detail rows and attachment thumbnails
 * from it, and loads a workflow web page in a bridge web view beside them. onCreateView binds the
 * views and then runs initView, initUpload, initAdapter and initWebview in that order. The form
 * request is started from the OSS service's init callback, so initData runs only after that
 * service is ready to turn attachment paths into private URLs. The bottom button opens
 * ReasonActivity to roll back a pending form or cancel an agreed one. A TypeReasonEvent reloads
 * both the form and the page.
 */
package com.mellevel.bipolite.fragment.quick_in.apply_overtime;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.OvertimeSubmitActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.picture.PictureViewPageActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.adapter.AccessoryDetailAdapter;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.OvertimeFormEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 加班申请 表单详情页
 */
public class ApplySubmitFragment extends BaseChildFragment {
	@BindView(com.mellevel.bipolite.online.R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.apply_submit_tv_start)
	TextView applySubmitTvStart;                    //开始时间
	@BindView(R.id.apply_submit_tv_end)
	TextView applySubmitTvEnd;                      //结束时间
	@BindView(R.id.apply_overtime_tv_reason)
    TextView applyOvertimeTvReason;                 //理由
	@BindView(R.id.apply_submit_tv_duration)
	TextView applySubmitTvDuration;                 //时间
    @BindView(R.id.apply_submit_tv_title)
    TextView applySubmitTvTitle;
    @BindView(R.id.apply_submit_tv_subtitle)
    TextView applySubmitTvSubtitle;
    @BindView(R.id.apply_submit_tv_submit)
    TextView applySubmitTvSubmit;
    @BindView(R.id.apply_submit_tv_apartment)
    TextView applySubmitTvApartment;                //申请部门
    @BindView(R.id.apply_submit_ll_apartment)
    LinearLayout applySubmitLlApartment;
    @BindView(R.id.apply_submit_ll_accessory)
    LinearLayout applySubmitLlAccessory;            //附件
    @BindView(R.id.apply_submit_ll_reason)
    LinearLayout applySubmitLlReason;               //原因
    @BindView(R.id.apply_submit_recyclerview)
    RecyclerView applySubmitRecyclerview;
    @BindView(R.id.apply_submit_ll_start)
    LinearLayout applySubmitLlStart;
    @BindView(R.id.apply_submit_ll_end)
    LinearLayout applySubmitLlEnd;
    @BindView(R.id.apply_submit_ll_duration)
    LinearLayout applySubmitLlDuration;
    @BindView(R.id.apply_submit_ll_data)
    LinearLayout applySubmitLlData;                 //日期
    @BindView(R.id.apply_submit_tv_data)
    TextView applySubmitTvData;
    @BindView(R.id.apply_submit_tv_data_title)
    TextView applySubmitTvDataTitle;
    @BindView(R.id.apply_submit_ll_shift)
    LinearLayout applySubmitLlShift;                //班次
    @BindView(R.id.apply_submit_tv_shift)
    TextView applySubmitTvShift;
    @BindView(R.id.apply_submit_tv_shift_title)
    TextView applySubmitTvShiftTitle;
    @BindView(R.id.apply_submit_ll_attend_group)
    LinearLayout applySubmitLlAttendGroup;          //考勤组
    @BindView(R.id.apply_submit_tv_attend_group)
    TextView applySubmitTvAttendGroup;
    @BindView(R.id.apply_submit_tv_attend_group_title)
    TextView applySubmitTvAttendGroupTitle;
	@BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
	ImageView toolbarIvCancel;
	@BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
	TextView toolbarRightTitle;
	@BindView(R.id.apply_submit_iv_accessory)
	ImageView amendIvAccessory;
	@BindView(R.id.line)
	View line;
	@BindView(R.id.recycle_view_accessory)
	RecyclerView recycleViewAccessory;
    /**
     * Argument key under which newInstance stores the form id and onCreate reads it back.
     */
    public static final String FORM_ID = "form_id";    //表单id
    private AccessoryDetailAdapter mAdapter;
    Unbinder unbinder;
    @BindView(R.id.apply_submit_webview)
    BridgeWebView bridgeWebView;
    /**
     * Rebuilt on every initHttpRequest call, so each refresh gets its own callback that overwrites
     * data.
     */
    private PageDataSubscriberOnNext<OvertimeFormEntity> formSubscriber;
    private String formId;                              //表单id
    private String employeeId;                             //员工id
    /**
     * Null until the first form response arrives. onViewClicked checks it before acting on a click
     * that comes earlier.
     */
    private OvertimeFormEntity data;                    //请求下来的数据
    public OvertimeSubmitActivity mContext;
    private OssFilesService ossService;          //OSS文件服务
    /**
     * Shared by the attachment list, the viewer intent and the return transition. initData
     * replaces this reference with a new list, so those readers must read the field each time, not
     * keep a copy.
     */
    private ArrayList<String> pictureList = new ArrayList<>(); //附件图片转的http list
    /**
     * Both ids are filled only in initData. initIntent forwards them, and a click can reach
     * initIntent only once data is set.
     */
    private String instanceId;      //流程实例id
    private String settingId;       //表单流程id
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;



    @BindView(R.id.apply_overtime_ll_compensation)
    LinearLayout applyOvertimeLlCompensation;
    @BindView(R.id.apply_overtime_tv_compensation_title)
    TextView applyOvertimeTvCompensationTitle;
    @BindView(R.id.apply_overtime_tv_compensation)
    TextView applyOvertimeTvCompensation;

    @BindView(R.id.reson_line)
    View resonLine;


    /**
     * Putting the id in the arguments Bundle lets the framework restore it when the fragment is
     * recreated, which a constructor argument would not survive.
     */
    public static ApplySubmitFragment newInstance(String form_id) {
        Bundle args = new Bundle();
        args.putString(FORM_ID, form_id);
        ApplySubmitFragment fragment = new ApplySubmitFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
        	// The cast assumes any BaseActivity host is an OvertimeSubmitActivity; another
        	// BaseActivity subclass would throw ClassCastException here. For a host outside
        	// BaseActivity, mContext stays null. Colors, finish, the exit transition and
        	// startActivity all go through mContext, so they need it set.
        	mContext=(OvertimeSubmitActivity) getActivity();
        }
        Bundle args = getArguments();
        if (args != null) {
            formId = args.getString(FORM_ID);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_submit, container, false);
        // Binding must come before the init methods below, because every one of them touches bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);
        initView();
        // initUpload must run before any form data arrives, because its success callback is what
        // triggers the first initHttpRequest.
        initUpload();
        initAdapter();
        initWebview();
        return view;
    }

    /**
     * 初始化view
     */
    private void initView() {
    	toolbarIvCancel.setImageResource(R.drawable.back_cancel);
        toolbarRightTitle.setVisibility(View.GONE);
        ACache mCache=ACache.get(MyApp.getApp());
        // The employee id comes from the disk cache, not the arguments. It goes into both the page
        // URL and the ReasonActivity extras.
        employeeId=mCache.getAsString("employee_id");;
        applySubmitTvTitle.setText(SAKIUtils.getLocalLanguage("T87MKE"));
        applySubmitTvSubtitle.setText(SAKIUtils.getLocalLanguage("RSYT1R"));
        // The same language key is set again in initData for a PENDING form, so it is the default
        // label until the status is known.
        applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("RU52FX"));

        applySubmitTvAttendGroupTitle.setText(SAKIUtils.getLocalLanguage("DLIDM1"));
        applySubmitTvShiftTitle.setText(SAKIUtils.getLocalLanguage("13L040"));
        applySubmitTvDataTitle.setText(SAKIUtils.getLocalLanguage("391VZG"));

        applyOvertimeTvCompensationTitle.setText(SAKIUtils.getLocalLanguage("2DH7F8"));

    }


    private void initWebview() {
        ACache mCache=ACache.get(MyApp.getApp());
        String token=mCache.getAsString("login_token");
        // The token and language come from the same cache as the employee id and are sent as query
        // parameters of the page URL below.
        String lang=mCache.getAsString("current_language");

        WebSettings webSettings = bridgeWebView.getSettings(); // 获取webSetting对象
        webSettings.setJavaScriptEnabled(true); // 设置是否支持js
        // 确保可以使用js的window.open来启动一个窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setBlockNetworkImage(false); // 不阻止加载网络图片

        webSettings.setDomStorageEnabled(true); // 支持本地存储
        webSettings.setDefaultTextEncodingName("UTF-8"); // 默认的编码

        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true); // 允许加载本地文件，内部文件

        // File access is on for content the page loads itself, but scripts on file URLs may not
        // read other files or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false); // 禁止file域中的js访问其他file资源
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // MIXED_CONTENT_ALWAYS_ALLOW 允许混合模式
        // MIXED_CONTENT_NEVER_ALLOW 不允许混合模式
        // MIXED_CONTENT_COMPATIBILITY_MODE 兼容模式 部分允许
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The https page may not load http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The default handler receives bridge messages from the page that name no registered
        // handler.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        // Parameters are URL encoded; a null value still appears as the text "null".
        bridgeWebView.loadUrl("https://app.example/workflow/template?token=" + Uri.encode(token) + "&type=OVERTIME"+"&employeeId="+Uri.encode(employeeId)+"&formId="+Uri.encode(formId)+"&lang=" +Uri.encode(lang));
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        // Lets the page call the Java side through the bridge under the name "token". It is
        // registered after loadUrl, so a call made during the first instants of loading depends on
        // this line having already run.
        bridgeWebView.registerHandler("token", new TokenBridgeHandler());

    }

    /**
     * 请求表单
     */
    private void initHttpRequest() {
        // onNext keeps the entity in data before initData runs, because initData and the click
        // handler both read that field.
        formSubscriber = new PageDataSubscriberOnNext<OvertimeFormEntity>() {
            @Override
            public void onNext(OvertimeFormEntity overtimeFormEntity) {
                data = overtimeFormEntity;
                initData();
            }
        };
        // The ProgressSubscriber wraps the page callback and is tied to the host activity, and
        // formId is the id read in onCreate.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getOvertimeForm(new ProgressSubscriber<OvertimeFormEntity>(formSubscriber, _mActivity), formId);
    }


    /**
     * 	初始化OSS上传工具
     */
    private void initUpload(){
    	ossService = new OssFilesService(_mActivity);
    	ossService.setProgressCallback(new OssFilesService.ProgressCallback() {
    		@Override
    		public void onProgressCallback(double progress) {
    			// Progress is only logged. No view changes with upload progress on this screen.
    			Log.d("aaa", "上传进度："+progress);
    			if (_mActivity == null) {
    				return;
    			}
    		}

    		@Override
    		public void onSuccessInitCallback() {
    			//开启请求
    			initHttpRequest();
    		}
    	});
    }





    private void initAdapter() {
    	//附件适配器
    	final LinearLayoutManager manager=new LinearLayoutManager(_mActivity);
		 recycleViewAccessory.setLayoutManager(manager);
		 // The adapter starts with the empty pictureList. initData later hands it the converted
		 // list through setNewData.
		 mAdapter = new AccessoryDetailAdapter(pictureList);
		 recycleViewAccessory.setNestedScrollingEnabled(false);
		 recycleViewAccessory.setAdapter(mAdapter);
		 recycleViewAccessory.addOnItemTouchListener(new OnItemClickListener() {

			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The thumbnail view is looked up at click time by position and used as the shared
				// element of the scene transition.
				ImageView imageView=(ImageView) adapter.getViewByPosition(recycleViewAccessory,position, R.id.icon);
				Intent intent = new Intent(_mActivity,PictureViewPageActivity.class);
				intent.putExtra("position", position);
				// Sends the current field value, which is the private URL list after initData has
				// run, together with the tapped index, so the viewer opens at that picture.
				intent.putExtra("list", pictureList);
				/** 开启上浮动画效果（共享相同的view） options5为元素设置一个唯一的名称，这样ActivityOptions就能找到对应的view*/
				ViewCompat.setTransitionName(imageView, "options5");
				ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(_mActivity, imageView, "options5");
				startActivity(intent, options.toBundle());
			}

		});
        // Needed only on API 22 and above. It remaps the return transition to whichever thumbnail
        // matches the picture the viewer was showing when it closed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
        	/** Activity返回调用 */
        	mContext.setExitSharedElementCallback(new SharedElementCallback(){

				@Override
				public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
					// The host's bundle carries the index the viewer returned. With no bundle, the
					// framework's default mapping is kept.
					if(mContext.getBundle() != null){
						final int position = mContext.getBundle().getInt("position", 0);
						// Both collections are cleared so the only shared element is the icon at
						// the returned index, keyed by that picture's URL.
						sharedElements.clear();
						names.clear();
					    ImageView icon = (ImageView) manager.findViewByPosition(position).findViewById(R.id.icon);
					    sharedElements.put(pictureList.get(position), icon);
					    //用完置空
						mContext.setBundle(null);
					}
				}
        	});
        }
    }


    @Subscribe
    public void getLargePicPosition(LargePictureEvent event) {
        if (recycleViewAccessory != null) {
        	recycleViewAccessory.scrollToPosition(event.position);
        }
    }

    /**
     * 初始化详情
     */
    private void initData() {
    	//申请人部门
        applySubmitTvApartment.setText(data.getOrgName());
        applySubmitTvApartment.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        //开始时间
        if (!TextUtils.isEmpty(data.getStartTime())) {
            // The start time is a millisecond count held as a string; anything other than digits
            // throws NumberFormatException. The last three characters of the formatted text are
            // dropped and each '-' becomes '/'.
            String start_time = TimeUtils.milliseconds2String(Long.parseLong(data.getStartTime()));
            start_time = start_time.substring(0, start_time.length() - 3);
            applySubmitTvStart.setText(start_time.replace("-","/"));
            applySubmitTvStart.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
        }else{
            applySubmitTvStart.setText("");
        }
        //结束时间
        if (!TextUtils.isEmpty(data.getEndTime())) {
            // Same conversion as the start time: parse the millisecond string, drop the last three
            // characters and swap '-' for '/'.
            String end_time = TimeUtils.milliseconds2String(Long.parseLong(data.getEndTime()));
            end_time = end_time.substring(0, end_time.length() - 3);
            applySubmitTvEnd.setText(end_time.replace("-","/"));
            applySubmitTvEnd.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
        }else{
            applySubmitTvEnd.setText("");
        }
        //是否含有班制，日期
        if ("SCHEDULING".equals(data.getAttendanceGroupType())) {
            applySubmitLlData.setVisibility(View.VISIBLE);
            applySubmitLlShift.setVisibility(View.VISIBLE);
            applySubmitLlAttendGroup.setVisibility(View.VISIBLE);

            //日期
            applySubmitTvData.setText(TimeUtils.milliseconds2String(Long.parseLong(data.getOvertimeDate()), TimeUtils.YEAR_MONTH_DAY_SLAS_SDF));
            applySubmitTvData.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));

            //时间+班次
            if(!TextUtils.isEmpty(data.getToWorkTime()) && !TextUtils.isEmpty(data.getOffWorkTime())){
            	// The clock part is added only when both work times are present. Each is parsed as
            	// an int and formatted by DateUtil.getTime, giving "name:start-end"; otherwise
            	// only the shift name is shown.
            	applySubmitTvShift.setText(data.getShiftShortName()+":"+ DateUtil.getTime(Integer.parseInt(data.getToWorkTime()))+"-"+DateUtil.getTime(Integer.parseInt(data.getOffWorkTime())));
            }else{
	            //班制
	            applySubmitTvShift.setText(data.getShiftShortName());
            }
            applySubmitTvShift.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));

            //考勤组
            applySubmitTvAttendGroup.setText(data.getAttendanceGroupName());
            applySubmitTvAttendGroup.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        } else {
            applySubmitLlData.setVisibility(View.GONE);
            applySubmitLlShift.setVisibility(View.GONE);
            applySubmitLlAttendGroup.setVisibility(View.GONE);
        }

        //时间
        double hour;
        // Only the exact text "0" skips parsing. Any other value must be whole seconds, and an
        // empty string would throw.
        if("0".equals(data.getDuration())){
            hour=0.00;
        }else{
            double duration=Long.parseLong(data.getDuration());
            // Dividing a double by 3600 gives hours. For example, "5400" gives 1.5, shown as
            // "1.5", and "1000" gives 0.2777777777777778, printed in full because the value is
            // concatenated without rounding.
            hour=duration/ 3600;
        }
        // The localized text holds a "{number}" placeholder that is replaced with the hour value.
        applySubmitTvDuration.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", hour+""));
        applySubmitTvDuration.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
        //加班原因
        if(TextUtils.isEmpty(data.getReason())){
            // With no reason, both the row and its divider are hidden, so no empty row and no
            // stray line remain.
            applySubmitLlReason.setVisibility(View.GONE);
            resonLine.setVisibility(View.GONE);
        }else{
            applySubmitLlReason.setVisibility(View.VISIBLE);
            resonLine.setVisibility(View.VISIBLE);
            applyOvertimeTvReason.setText(data.getReason());
            applyOvertimeTvReason.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
        }

        //流程实例id和表单流程id
        instanceId=data.getWorkflowInstanceId();
        settingId=data.getFormWorkflowId();
        // The label chosen here must match the branch in onViewClicked: PENDING leads to
        // "rollback" and AGREED to "cancel".
        if("PENDING".equals(data.getStatus())){//待审批，撤回
            applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("RU52FX"));
        }else if("AGREED".equals(data.getStatus())){//已同意,取消
            applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("Q9D7AQ"));
        }else{//其他状态隐藏按钮
            // The button is hidden for every other status, including null.
            applySubmitTvSubmit.setVisibility(View.GONE);
        }



        //附件
        if(data!=null && !TextUtils.isEmpty(data.getAttachment())){
		    applySubmitLlAccessory.setVisibility(View.VISIBLE);
		    line.setVisibility(View.VISIBLE);
		    amendIvAccessory.setVisibility(View.GONE);

		    // The attachment field is a JSON array of strings. It is parsed into an ArrayList and
		    // then converted by the OSS service to private URLs.
		    Gson gson=new Gson();
		    Type t= new TypeToken<ArrayList<String>>(){}.getType();
		    pictureList=gson.fromJson(data.getAttachment(), t);
		    //组合成私密的
		    pictureList = (ArrayList<String>) ossService.getPrivateUrls(pictureList);
		    mAdapter.setNewData(pictureList);
	        mAdapter.notifyDataSetChanged();
	    }else{
		    applySubmitLlAccessory.setVisibility(View.GONE);
		    line.setVisibility(View.GONE);
	    }

        // 加班补偿
        applyOvertimeLlCompensation.setVisibility(View.GONE);
        applyOvertimeTvCompensation.setText("");
        String overtimeCompensationWay=data.getOvertimeCompensationWay();
        if(!TextUtils.isEmpty(overtimeCompensationWay))
        {
            // Maps each known compensation way to a language key. For example, "PAY" shows the
            // text for key RIGC62, and a value other than REST or PAY leaves the row hidden.
            HashMap<String,String> overtimeMap=new HashMap<>();
            overtimeMap.put("REST", "RZLANL");
            overtimeMap.put("PAY","RIGC62");
            if(overtimeMap.containsKey(overtimeCompensationWay))
            {
                String  s=SAKIUtils.getLocalLanguage(overtimeMap.get(overtimeCompensationWay));
                applyOvertimeTvCompensation.setText(s);
                applyOvertimeLlCompensation.setVisibility(View.VISIBLE);
            }

        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Unregistering first stops refresh and scroll events from reaching views that are
            // about to be released.
            EventBus.getDefault().unregister(this);
            if (mLLayout != null) {
                // The web view is detached from its parent before it is destroyed, and its clients
                // are cleared so no callback reaches this fragment afterwards.
                mLLayout.removeView(bridgeWebView);
            }
            if (bridgeWebView != null) {
                bridgeWebView.setWebChromeClient(null);
                bridgeWebView.setWebViewClient(null);
                bridgeWebView.getSettings().setJavaScriptEnabled(false);
                bridgeWebView.clearCache(true);
                bridgeWebView.removeAllViews();
                bridgeWebView.destroy();
            }
            // Unbinding comes last because it clears the bound fields that the steps above still
            // use. Any exception skips the remaining steps and is swallowed.
            unbinder.unbind();
        } catch (Exception ignored) {
        }
    }

    /**
     * 刷新界面
     */
    @Subscribe
    public void refresh(TypeReasonEvent msg){
        // Reloads both sources: a fresh form request, which ends in initData, and the workflow
        // page.
        initHttpRequest();
        if (bridgeWebView != null) {
            bridgeWebView.reload();
        }

    }


    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.apply_submit_tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //取消
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // The back icon closes the host activity rather than popping this fragment.
                mContext.finish();
                break;
            //撤回，取消
            case R.id.apply_submit_tv_submit:
                //待审批，撤回
                if(data!=null && data.getStatus()!=null)
                {
                    if ("PENDING".equals(data.getStatus())) {
                        // Only PENDING and AGREED lead to ReasonActivity; every other status
                        // ignores the click.
                        initIntent("rollback");
                    } else if ("AGREED".equals(data.getStatus())) {//已同意,取消
                        initIntent("cancel");
                    }
                }

                break;
        }
    }

    /**
     * 跳到理由
     */
    private void initIntent(String status) {
        // The type is fixed to "overtime" and the status is the action chosen by the caller. The
        // remaining extras are the ids ReasonActivity needs to act on this form's workflow
        // instance.
        Intent intent = new Intent();
        intent.setClass(mContext, ReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "overtime");
        bundle.putString("status", status);
        bundle.putString("employeeId", employeeId);
        bundle.putString("formId", formId);
        bundle.putString("instanceId", instanceId);
        bundle.putString("workFlowId", settingId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }



}
