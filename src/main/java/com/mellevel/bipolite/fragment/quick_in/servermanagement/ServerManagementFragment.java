/*
 * Hosts a JavaScript-bridge web page inside ServerManagementListActivity and connects it to native
 * choosing, sharing and closing. onCreateView binds the views, registers with EventBus and
 * prepares the WeChat SDK and clipboard. It loads the page, built from values in the login cache,
 * only when the network is up. The page calls named bridge handlers: "choose" stores its callback
 * and opens the department chooser, whose result comes back as a DepartmentEvent and is passed to
 * that stored callback. "share" opens a bottom sheet that copies the link or, after a confirm
 * dialog, sends it to WeChat, and "close" finishes the host. onDestroyView tears down in reverse
 * order, and back presses go through web history before finishing.
 */
package com.mellevel.bipolite.fragment.quick_in.servermanagement;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.choose.CommonChooseDepartmentActivity;
import com.mellevel.bipolite.activity.quick_in.servermanagement.ServerManagementListActivity;
import com.mellevel.bipolite.entity.ChooseDataEntity;
import com.mellevel.bipolite.entity.DataModel;
import com.mellevel.bipolite.entity.OrganizationChooseEntity;
import com.mellevel.bipolite.event.DepartmentEvent;
import com.mellevel.bipolite.fragment.base.BaseBottomBackFragment;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.PackageUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.data.cache.ACache;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerManagementFragment extends BaseBottomBackFragment {
  @BindView(R.id.work_flow_setting_webview)
  BridgeWebView bridgeWebView;

  Unbinder unbinder;
  /**
   * Set in onCreate only when the host is a BaseActivity; every later method uses it as the
   * context.
   */
  private ServerManagementListActivity mContext;
  private IWXAPI iwxapi;
  private ClipboardManager cm;
  private String notice;
  /**
   * Rebuilt on each "choose" call from the page's preselected entries.
   */
  List<OrganizationChooseEntity.ChooseEntity> departmentList;
  // 选择人部门列表
  private ArrayList<String> idList = new ArrayList<>();
  /**
   * Filled in the same index order as idList, so position i in both lists describes the same
   * entry.
   */
  private ArrayList<String> nameList = new ArrayList<>();
  /**
   * Callback from the most recent "choose" call; chooseDepartment replies through it, so a newer
   * choose call replaces the older one.
   */
  private CallBackFunction mFunction;
  @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
  LinearLayout mLLayout;


  /**
   * Passes an empty argument bundle; the fragment reads nothing from it.
   */
  public static ServerManagementFragment newInstance() {
    Bundle args = new Bundle();
    ServerManagementFragment fragment = new ServerManagementFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getActivity() instanceof BaseActivity) {
      mContext = (ServerManagementListActivity) getActivity();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_server_management, container, false);
    // Binding has to come first, because initWebView and onDestroyView use bridgeWebView and
    // mLLayout.
    unbinder = ButterKnife.bind(this, view);
    //注册eventBus
    EventBus.getDefault().register(this);
    // The third argument asks the WeChat SDK to check the app signature.
    iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
    cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

    // When offline only a toast appears: no URL is loaded and no bridge handler is registered for
    // this view.
    if (NetworkUtils.isConnected(mContext)) {
      initWebView();
    } else {
      ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("8N2WTK"));
    }

    return view;
  }

  private void initWebView() {
    // All page parameters come from the login cache; selfNick holds the cached user_name and is
    // sent as the mobile parameter.
    String token = ACache.get(MyApp.getApp()).getAsString("login_token");
    String uuid = ACache.get(MyApp.getApp()).getAsString("company_id");
    String companyName = ACache.get(MyApp.getApp()).getAsString("company_name");
    String selfNick = ACache.get(MyApp.getApp()).getAsString("user_name");
    String displayname = ACache.get(MyApp.getApp()).getAsString("display_name");

    // 启用支持javascript
    WebSettings settings = bridgeWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setBlockNetworkImage(false);
    settings.setDomStorageEnabled(true);

    settings.setDomStorageEnabled(true);
    settings.setDefaultTextEncodingName("UTF-8");
    settings.setAllowContentAccess(true);
    settings.setAllowFileAccess(true);
    // File URLs may not read other files or reach other origins.
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Mixed-content mode exists only from Lollipop on; compatibility mode lets an HTTPS page
      // load some HTTP resources.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    // The DefaultHandler receives bridge messages that name no registered handler.
    bridgeWebView.setDefaultHandler(new DefaultHandler());
    String currentLanguage = ACache.get(MyApp.getApp()).getAsString("current_language");

    // Only the display name and company name are URI-encoded; the other values go in raw, and any
    // missing cache entry turns into the text null through string concatenation.
    String url =
        "https://portal.example/server-management?companyId=" + uuid + "&name=" + Uri.encode(displayname)
            + "&companyName=" + Uri.encode(companyName) + "&mobile=" + selfNick
            + "&mobileAreaCode=" + ACache.get(MyApp.getApp()).getAsString("areaCode")+"&lang="+currentLanguage;
    bridgeWebView.loadUrl(url);
    bridgeWebView.setWebChromeClient(new WebChromeClient());
    //注册handler,名字要与h5端的一致
    bridgeWebView.registerHandler("token", new TokenBridgeHandler());
    bridgeWebView.registerHandler("choose", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction function) {
        // 保存给H5回调时的方法
        mFunction = function;
        OrganizationChooseEntity organizationChooseEntity =
            new Gson().fromJson(data, OrganizationChooseEntity.class);
        departmentList = organizationChooseEntity.getData();
        idList.clear();
        nameList.clear();
        // For example, data {"type":"departments","data":[{"orgId":"a","orgName":"A"}]} leaves
        // idList as [a] and nameList as [A].
        for (int i = 0; i < departmentList.size(); i++) {
          idList.add(departmentList.get(i).getOrgId());
          nameList.add(departmentList.get(i).getOrgName());
        }
        String departmentJson = new Gson().toJson(organizationChooseEntity.getData());
        // Only the type "departments" opens the chooser; any other type still replaces mFunction
        // and the lists but starts nothing, so the page gets no reply.
        if ("departments".equals(organizationChooseEntity.getType())) {
          Intent intent = new Intent(mContext, CommonChooseDepartmentActivity.class);
          Bundle mBundle = new Bundle();
          // The chooser receives the preselected entries as JSON together with the type
          // "work_flow".
          mBundle.putString("type", "work_flow");
          mBundle.putString("departmentList", departmentJson);
          intent.putExtras(mBundle);
          mContext.startActivity(intent);
        }
      }
    });
    bridgeWebView.registerHandler("close", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction function) {
        // Ignores the data and the callback and finishes the host activity.
        back();
      }
    });
    bridgeWebView.registerHandler("share", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction function) {
        Log.e("data", data);
        // 给H5回调时的方法,接入分享方法
        String surl = "";
        String stype = "";
        String stitle = "";
        String sdesc = "";

        // getString throws at the first missing key, so the values read before it are kept and the
        // rest stay empty: for example {"url":"x","type":"t"} gives title "" and desc "". Sharing
        // goes on either way.
        try {
          JSONObject jsonObject = new JSONObject(data);
          surl = jsonObject.getString("url");
          stype = jsonObject.getString("type");
          stitle = jsonObject.getString("title");
          sdesc = jsonObject.getString("desc");
        } catch (JSONException e) {
          e.printStackTrace();
        }
        // The shared link is the portal base followed by the page path, then the type, then
        // isShare=true; for example surl "a/b" with stype "2" ends in a/b?type=2&isShare=true.
        surl = "https://portal.example/" + surl + "?type=" + stype + "&isShare=true";
        initDialog(surl, stitle, sdesc);
      }
    });
  }
  // 未安装微信时
  private void initUnInstallDialog() {

    // With no host context, no dialog is shown.
    if (mContext != null){
      final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_xcx);
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
      TextView txt = dialog.findViewById(R.id.dialog_setting_tv_tips);
      txt.setText(SAKIUtils.getLocalLanguage("TN0Y58"));
      TextView tvConfirm = dialog.findViewById(R.id.dialog_setting_tv_confirm);
      TextView tvCancel = dialog.findViewById(R.id.dialog_setting_tv_cancel);
      tvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
      tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
      tvConfirm.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dialog.dismiss();
        }
      });
      // Only the confirm button stays visible, and it just closes the dialog.
      tvCancel.setVisibility(View.GONE);
    }
  }
  // 接收部门人员选择
  @Subscribe
  public void chooseDepartment(final DepartmentEvent event) {
    ChooseDataEntity chooseDataEntity = new ChooseDataEntity();
    List<DataModel> list = new ArrayList<>();
    List<DataModel> dataModels = new ArrayList<>();
    // A null choose list leaves the list empty, so the page still gets a reply, with empty data.
    if (event.getChooseList() != null) {
      list = new Gson().fromJson(event.getChooseList(), new TypeToken<List<DataModel>>() {
      }.getType());
    }
    // Only the id and name of each chosen entry are copied into the reply.
    for (int i = 0; i < list.size(); i++) {
      DataModel dataModel = new DataModel();
      dataModel.setId(list.get(i).getId());
      dataModel.setName(list.get(i).getName());
      dataModels.add(dataModel);
    }
    chooseDataEntity.setData(dataModels);
    // Sends the result to the page through the callback saved by the most recent "choose" call.
    mFunction.onCallBack(new Gson().toJson(chooseDataEntity));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    try {
      // Any exception here skips the remaining teardown steps without notice.
      //订阅解绑
      EventBus.getDefault().unregister(this);
      // The WebView is taken out of its parent before it is destroyed.
      if (mLLayout != null) {
        //移除Webview
        mLLayout.removeView(bridgeWebView);
      }
      if (bridgeWebView != null) {
        // 不再需要WebView时调用
        bridgeWebView.setWebChromeClient(null);
        bridgeWebView.setWebViewClient(null);
        bridgeWebView.getSettings().setJavaScriptEnabled(false);
        bridgeWebView.clearCache(true);
        bridgeWebView.removeAllViews();
        bridgeWebView.destroy();
      }
      // Unbinding comes last because it sets bridgeWebView and mLLayout to null, and the steps
      // above still need them.
      unbinder.unbind();
    } catch (Exception e) {
    }
  }

  private void initDialog(final String finalSurl, final String finalStitle,
      final String finalSdesc) {

    // Styled bottom sheet with four actions: copy, chat share, timeline share and cancel.
    final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
    View contentView =
        LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_share, null);

    RelativeLayout mRlCopy = contentView.findViewById(R.id.share_rl_copy);
    RelativeLayout mRlWx = contentView.findViewById(R.id.share_rl_wx);
    RelativeLayout mRlPyq = contentView.findViewById(R.id.share_rl_pyq);
    TextView tvCancel = contentView.findViewById(R.id.share_tv_cancel);

    TextView tvCopy = contentView.findViewById(R.id.share_tv_copy);
    TextView tvWx = contentView.findViewById(R.id.share_tv_wx);
    TextView tvPyq = contentView.findViewById(R.id.share_tv_pyq);


    tvCopy.setText(SAKIUtils.getLocalLanguage("EJ61YQ"));
    tvWx.setText(SAKIUtils.getLocalLanguage("E42IFY"));
    tvPyq.setText(SAKIUtils.getLocalLanguage("9907M8"));
    tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));

    mRlCopy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        bottomDialog.dismiss();
        // Puts the full share link on the clipboard as plain text labelled "url".
        ClipData mClipData = ClipData.newPlainText("url", finalSurl);
        cm.setPrimaryClip(mClipData);
        ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("BSLHRR"));
      }
    });


    mRlWx.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        bottomDialog.dismiss();
        // 微信的微信分享
        if (PackageUtils.isWeChatAppInstalled(mContext)) {
          initShareType("WX", finalSurl, finalStitle, finalSdesc);
        } else {
          initUnInstallDialog();
        }

      }
    });

    mRlPyq.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        bottomDialog.dismiss();
        // 微信的朋友圈分享
        if (PackageUtils.isWeChatAppInstalled(mContext)) {
          initShareType("PYQ", finalSurl, finalStitle, finalSdesc);
        } else {
          initUnInstallDialog();
        }
      }
    });

    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        bottomDialog.dismiss();
      }
    });

    bottomDialog.setContentView(contentView);
    // The layout params are read after setContentView and then widened to the full screen width,
    // so the sheet spans the bottom edge.
    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
    contentView.setLayoutParams(layoutParams);
    bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
    bottomDialog.setCanceledOnTouchOutside(true);
    bottomDialog.show();
  }

  private void initShareType(final String type, final String finalSurl, final String finalStitle,
      final String finalSdesc) {

      // Asks for confirmation first; only the confirm button goes on to wechatShare, and cancel
      // just closes the dialog.
      final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_xcx);
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
      TextView txt = dialog.findViewById(R.id.dialog_setting_tv_tips);
      txt.setText(SAKIUtils.getLocalLanguage("7UL0JM"));
      TextView tvConfirm = dialog.findViewById(R.id.dialog_setting_tv_confirm);
      TextView tvCancel = dialog.findViewById(R.id.dialog_setting_tv_cancel);
      tvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
      tvCancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
      tvCancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dialog.dismiss();
        }
      });
      tvConfirm.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dialog.dismiss();
          wechatShare(type, finalSurl, finalStitle, finalSdesc);
        }
      });

  }

  /**
   * 微信分享网页
   */
  private void wechatShare(String shareType,String url, String title, String desc) {
    //        初始化一个WXWebpageObject对象，填写url
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = url;
    //        用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象，填写标题、描述
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = title;
    msg.description = desc;
    // The thumbnail is decoded from the app icon on every share.
    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_online);
    msg.setThumbImage(thumb);
    //        构建一个Req
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The current time in milliseconds, as a string, marks this request apart from earlier ones.
    req.transaction = String.valueOf(System.currentTimeMillis()); //transaction字段用于唯一标识一个请求
    req.message = msg;
    // "WX" sends to a chat session and "PYQ" to the timeline; any other type leaves the scene
    // unset.
    if ("WX".equals(shareType)){
      req.scene = SendMessageToWX.Req.WXSceneSession;
    }else if ("PYQ".equals(shareType)){
      req.scene = SendMessageToWX.Req.WXSceneTimeline;
    }
    //        调用api接口，发送数据到微信
    iwxapi.sendReq(req);
  }
  @Override
  public void onbackForward() {
    // A page with history goes back one step, otherwise the host finishes; with no WebView a back
    // press does nothing.
    if (bridgeWebView != null) {
      if (bridgeWebView.canGoBack() ){
        bridgeWebView.goBack();
      }else {
        back();
      }

    }

  }
  private void back() {
    // Closing this screen means finishing the host activity.
    mContext.finish();
  }
}
