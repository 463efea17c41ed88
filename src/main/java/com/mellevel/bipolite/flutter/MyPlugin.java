/*
 * Connects a Flutter engine to the host app: a method channel dispatches Dart calls by name to
 * handlers that read or write the ACache store, start native activities, request permissions and
 * drive the AMap location client. An event channel streams location results through
 * LocationHandler. Attaching to the engine creates both channels and the handler. Attaching to an
 * activity supplies the Activity that the UI handlers use and gives it to LocationHandler as its
 * context. Session values cached by the "home" route are read back later by getNewestToken and
 * getConfig, and the "protocol_flag" key written by agree gates the one-key login setup and the
 * forced-upgrade dialog.
 */
package com.mellevel.bipolite.flutter;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.mellevel.bipolite.activity.addressbook.AddressBookDetailActivity;
import com.mellevel.bipolite.activity.login.RegisterProtocolActivity;
import com.mellevel.bipolite.activity.quick_in.AmendActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.eagleeyes.EagleEyes;
import com.mellevel.bipolite.fragment.info.PolicyActivity;
import com.mellevel.bipolite.http.service.HttpRequest;
import com.mellevel.bipolite.kotlin.UpdateDialogActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.receiver.SakiRequestReceiver;
import com.mellevel.bipolite.utils.AppUtils;
import com.mellevel.bipolite.utils.HnUtils;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.utils.WifiUtils;
import com.mellevel.bipolite.utils.oneKeyLogin.OneKeyLoginUtils;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.utils.StringUtils;
import com.yanzhenjie.permission.AndPermission;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.PluginRegistry;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Bridges the Dart side to native screens, cached session data and location. Method calls arrive
 * on the "plugins.bipolite.mellevel.io/method" channel and location updates go out on the event
 * channel. Handlers that open screens, show toasts or start dialogs dereference activity, so they
 * need an attached activity.
 */
public class MyPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin, ActivityAware {

    /**
     * Set when the engine attaches and cleared when it detaches; only getConfig reads it, to look
     * up the app's version info.
     */
    private Context applicationContext;
    /**
     * Replaced by onAttachedToActivity and set to null on both kinds of activity detach, so it
     * only holds a value between an attach and the next detach.
     */
    private Activity activity;
    private MethodChannel methodChannel;
    private EventChannel locationEventChannel;
    /**
     * Shared by two producers: the event channel uses it as stream handler and the AMap client
     * uses it as location listener. It also owns the single locationClient that successive
     * startLocation calls reuse.
     */
    private LocationHandler locationHandler;

    /**
     * Built by "mandatePhoneInit" only when protocol_flag is "true", and always by agree;
     * "loginByPhoneProvider" uses whichever instance was built last.
     */
    private OneKeyLoginUtils utils;
    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        // Registrar-based registration runs the same private setup as the binding path, so both
        // create identical channels; no activity is attached along this path.
        MyPlugin p = new MyPlugin();
        p.onAttachedToEngine(registrar.context(), registrar.messenger());
    }

    private void onAttachedToEngine(Context applicationContext, BinaryMessenger messenger) {
        this.applicationContext = applicationContext;
        // The channel name must match the one the Dart side opens, or calls never reach
        // onMethodCall.
        this.methodChannel = new MethodChannel(messenger, "plugins.bipolite.mellevel.io/method");
        this.methodChannel.setMethodCallHandler(this);

        // The handler must exist before the event channel is created so it can be registered as
        // that channel's stream handler.
        this.locationHandler = new LocationHandler();
        this.locationEventChannel = new EventChannel(messenger, "plugins.bipolite.mellevel.io/location_event");
        this.locationEventChannel.setStreamHandler(this.locationHandler);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        onAttachedToEngine(binding.getApplicationContext(), binding.getBinaryMessenger());
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        this.applicationContext = null;
        // Removing the handler first stops further Dart calls from reaching this instance before
        // its fields are cleared.
        this.methodChannel.setMethodCallHandler(null);
        this.methodChannel = null;

        // The client is stopped, then destroyed, then dropped, so no location callbacks arrive
        // after detach. A later engine attach builds a fresh handler and client.
        if (this.locationHandler != null && this.locationHandler.locationClient != null) {
            this.locationHandler.locationClient.stopLocation();
            this.locationHandler.locationClient.onDestroy();
            this.locationHandler.locationClient = null;
        }
        this.locationHandler = null;
        this.locationEventChannel.setStreamHandler(null);
        this.locationEventChannel = null;
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // LocationHandler receives the activity as its context; this is not cleared when the
        // activity detaches.
        this.activity = binding.getActivity();
        if (this.locationHandler != null) {
            this.locationHandler.context = this.activity;
        }
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // During a configuration change the activity is absent until
        // onReattachedToActivityForConfigChanges supplies the new one via onAttachedToActivity.
        this.activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        this.activity = null;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        // Dispatches on the exact method name; any name not listed falls to notImplemented, which
        // Dart receives as a missing-plugin error.
        switch (call.method) {
            case "showToast":
                showToast(call, result);
                break;
            case "openSettings":
                openSettings(call, result);
                break;
            case "getWifiInfo":
                getWifiInfo(call, result);
                break;
            case "requestPermission":
                requestPermission(call, result);
                break;
            case "push":
                push(call, result);
                break;
            case "pop":
                pop(call, result);
                break;
            case "getNewestToken":
                getNewestToken(call, result);
                break;
            case "getDeviceInfo":
                getDeviceInfo(call, result);
                break;
            case "getConfig":
                getConfig(call, result);
                break;
            case "startLocation":
                startLocation(call, result);
                break;
            case "stopLocation":
                stopLocation(call, result);
                break;
            case "reportError":
                reportError(call, result);
                break;
            case "showLoading":
                showLoading(call, result);
                break;
            case "getLang":
                getLang(call, result);
                break;
            case "changeLang":
                changeLang(call, result);
                break;
            case "mandatePhoneInit":
                /**初始化SDK*/
                String flag = ACache.get(MyApp.getApp()).getAsString("protocol_flag");
                // The helper is built only after agree has stored "true"; otherwise utils keeps
                // its earlier value. Either way the call reports success.
                if (!StringUtils.isEmpty(flag) && flag.equals("true")){
                    utils = new OneKeyLoginUtils(activity);
                }
                result.success(true);
                break;
            case "loginByPhoneProvider":
                // The reply is deferred: result.success runs inside the listener, so the Dart
                // future stays pending until the login SDK reports its result map.
                utils.setClicked(true);
                utils.configLoginTokenPort();
                utils.setListener(new OneKeyLoginUtils.OnLoginListener() {
                    @Override
                    public void onResult(LinkedHashMap resultMap) {
                        result.success(resultMap);
                    }
                });
                break;
            case "forcedToUpgrade":
                forcedToUpgrade(call,result);
                break;
            case "agreeAgreement":
                agree(call,result);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    /**
     * Stores protocol_flag first so later mandatePhoneInit and forcedToUpgrade calls see it. It
     * then builds the login helper, initialises the app and broadcasts the cached language to
     * SakiRequestReceiver.
     */
    private void agree(MethodCall call,Result result) {
        ACache.get(MyApp.getApp()).put("protocol_flag","true");
        utils = new OneKeyLoginUtils(activity);
        MyApp.init();
        String language = ACache.get(MyApp.getApp()).getAsString("current_language");
        // The explicit class makes the broadcast reach only SakiRequestReceiver; the language
        // extra is whatever current_language holds, which may be absent.
        Intent intent = new Intent(MyApp.getApp(), SakiRequestReceiver.class);
        intent.putExtra("language",language);
        MyApp.getApp().sendBroadcast(intent);
        result.success(true);
    }

    private void forcedToUpgrade(MethodCall call,Result result) {
        ActivityManager am = (ActivityManager) MyApp.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at the top activity of the most recent running task to decide whether the update
        // dialog may open.
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String activityName = cn.getClassName(); //获取当前运行的Activity名字
        // The dialog is skipped while the welcome screen or an update dialog is already on top, so
        // a second dialog does not stack on the first. It also needs the protocol to be accepted.
        if (!activityName.equals("com.mellevel.bipolite.activity.setting.WelcomeActivity") &&
                !activityName.equals("com.mellevel.bipolite.kotlin.UpdateDialogActivity")){
            String flag = ACache.get(MyApp.getApp()).getAsString("protocol_flag");
            if (!StringUtils.isEmpty(flag) && flag.equals("true")){
                Intent intent = new Intent();
                intent.setClass(MyApp.getApp(),UpdateDialogActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("tag","update");
                activity.startActivity(intent);
            }
        }
        // Success is reported whether or not the dialog was started.
        result.success(true);
    }

    private void changeLang(MethodCall call,Result result){
        String lang = call.argument("lang");
        // Overwrites the cached language that getConfig and agree read; getConfig falls back to
        // the system language only when this value is empty.
        ACache.get(MyApp.getApp()).put("current_language", lang);

        result.success(true);
    }

    private void getLang(MethodCall call, Result result) {
        String lang = call.argument("lang");

        Map saki = SAKIUtils.getLang(lang);

        // An empty map from SAKIUtils.getLang is reported as an error with code "error" and no
        // message.
        if (saki.isEmpty()) {
            result.error("error", null, null);
            return;
        }

        result.success(saki);
    }


    private void showLoading(MethodCall call, Result result) {
        Boolean show = call.argument("show");

        // The cast requires the host activity to be MyFlutterActivity. A "show" of true shows the
        // loader; false, null or a missing key dismisses it.
        MyFlutterActivity activity = (MyFlutterActivity) this.activity;
        if (Boolean.TRUE.equals(show)) {
            activity.showLoading();
        } else {
            activity.dismissLoading();
        }

        result.success(true);
    }

    private void reportError(MethodCall call, Result result) {
        // The whole argument map is forwarded unchanged as the error report body.
        Map<String, Object> body = call.arguments();
        EagleEyes.emitError(body);
        result.success(true);
    }

    private void stopLocation(MethodCall call, Result result) {
        // Only stops updates; the client is kept so the next startLocation reuses it. The call
        // succeeds even if location never started.
        if (this.locationHandler != null) {
            if (this.locationHandler.locationClient != null) {
                this.locationHandler.locationClient.stopLocation();
            }
        }
        result.success(true);
    }

    private void startLocation(MethodCall call, Result result) {
        // 传入的参数
        boolean once = Boolean.TRUE.equals(call.argument("once"));
        // 地址信息
        boolean needAddress = Boolean.TRUE.equals(call.argument("needAddress"));

        final AMapLocationClientOption option = new AMapLocationClientOption();
        // A new option is built on every call with high-accuracy mode, so once and needAddress
        // always reflect the current request.
        option.setNeedAddress(needAddress).setOnceLocation(once).setOnceLocationLatest(true).setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        final AMapLocationClient locationClient;
        // The first call creates the client with the activity and registers the handler as its
        // listener, so results flow to the event channel. Later calls reuse that client.
        if (this.locationHandler.locationClient != null) {
            locationClient = this.locationHandler.locationClient;
        } else {
            locationClient = new AMapLocationClient(this.activity);
            locationClient.setLocationListener(this.locationHandler);
            this.locationHandler.locationClient = locationClient;
        }
        // Applying the option before each start makes a reused client pick up the new settings.
        locationClient.setLocationOption(option);
        locationClient.startLocation();

        result.success(true);
    }

    private void openSettings(MethodCall call, Result result) {
        String page = call.argument("page");
        // "wifi" opens wireless settings and "location" opens this app's details page. Any other
        // page does nothing but still reports success.
        if ("wifi".equals(page)) {
            // 打开wifi设置
            NetworkUtils.openWirelessSettings(this.activity);
        } else if ("location".equals(page)) {
            // 打开应用安全设置
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI selects this app's own details screen.
            intent.setData(Uri.parse("package:" + HnUtils.getPackageName()));
            this.activity.startActivity(intent);
        }

        result.success(true);
    }

    private void requestPermission(MethodCall call, Result result) {
        String permission = call.argument("permission");
        String[] permissionList = null;
        // Only "wifi" and "location" map to Android permissions; any other name leaves the list
        // null and is answered with notImplemented.
        if ("wifi".equals(permission)) {
            permissionList = new String[]{Manifest.permission.ACCESS_WIFI_STATE};
        } else if ("location".equals(permission)) {
            permissionList = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        }

        if (permissionList == null || permissionList.length == 0) {
            result.notImplemented();
            return;
        }

        // The reply waits for the user's decision: granted answers true, denied answers an error
        // with no code or message.
        AndPermission.with(this.activity)
                .runtime()
                .permission(permissionList)
                .onGranted(permissions -> {
                    // 成功
                    result.success(true);
                })
                .onDenied(permissions -> {
                    // 失败
                    result.error(null, null, null);
                })
                .start();

    }

    private void getWifiInfo(MethodCall call, Result result) {
        final WifiUtils mWifiUtils = new WifiUtils(this.activity);
        String ssid = mWifiUtils.getWIFISSID(this.activity);
        String macAddress = mWifiUtils.getWifiMacAddressB();

        // A LinkedHashMap keeps the keys in insertion order, ssid then macAddress.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("ssid", ssid);
        data.put("macAddress", macAddress);

        result.success(data);
    }

    private void showToast(MethodCall call, Result result) {
        String msg = call.argument("msg");
        ToastUtil.showToast(this.activity, msg);
        result.success(true);
    }

    private void push(MethodCall call, Result result) {
        String route = call.argument("route");

        boolean success = true;
        try {
            // The route is read as a URI and its path compared exactly. For example "home?phone=1"
            // has path "home" and matches, while "/home" keeps its slash, matches nothing and gets
            // notImplemented.
            Uri uri = Uri.parse(route);
            String path = uri.getPath();
            if ("amend".equals(path)) {
                pushAmend(uri);
            } else if ("employee".equals(path)) {
                pushEmployee(uri);
            }else if ("home".equals(path)){
                pushHome(uri);
            }else if ("agreement".equals(path)){
                pushAgreement(uri);
            }else if ("policy".equals(path)){
                pushPolicy(uri);
            }else {
                success = false;}
        } catch (Exception e) {
            // a failed navigation is reported as an error
            result.error("error", e.getMessage(), null);
            // Returning here keeps the result from being answered a second time below.
            return;
        }

        if (success) {
            result.success(true);
        } else {
            result.notImplemented();
        }

    }

    private void pushAmend(Uri uri) {
        // Each query parameter is copied to an extra; missing parameters become null extras, and
        // "time" is stored under the key "time".
        String shiftId = uri.getQueryParameter("shiftId");
        String amendType = uri.getQueryParameter("amendType");
        String date = uri.getQueryParameter("date");
        String amendTime = uri.getQueryParameter("time");

        Intent intent = new Intent(this.activity, AmendActivity.class);
        intent.putExtra("shiftId", shiftId);
        intent.putExtra("amendType", amendType);
        intent.putExtra("date", date);
        intent.putExtra("time", amendTime);

        this.activity.startActivity(intent);
    }

    /**
     * Caches the login session from the query string (phone as user_name, coOrgId as company_id,
     * name as company_name) before opening MainActivity. For example "home?coOrgId=42" leaves
     * company_id "42" for getConfig.
     */
    private void pushHome(Uri uri){
        String userName = uri.getQueryParameter("phone");
        String areaCode = uri.getQueryParameter("areaCode");
        String token = uri.getQueryParameter("accessToken");
        String refreshToken = uri.getQueryParameter("refreshToken");
        String company_id = uri.getQueryParameter("coOrgId");
        String company_name = uri.getQueryParameter("name");
        String userAccountId = uri.getQueryParameter("userAccountId");
        ACache.get(MyApp.getApp()).put("user_name", userName);
        ACache.get(MyApp.getApp()).put("areaCode", areaCode);
        ACache.get(MyApp.getApp()).put("login_token", token);
        ACache.get(MyApp.getApp()).put("refresh_token", refreshToken);
        ACache.get(MyApp.getApp()).put("company_id", company_id);
        ACache.get(MyApp.getApp()).put("company_name",company_name);
        ACache.get(MyApp.getApp()).put("user_account_id",userAccountId);

        // Reads the stored company id back and logs it at error level under tag "eee".
        Log.e("eee","companyId="+ACache.get(MyApp.getApp()).getAsString("company_id"));


        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
    }

    private void pushAgreement(Uri uri){
        // The URI is unused; the route only opens the registration protocol screen.
        Intent intent = new Intent(this.activity, RegisterProtocolActivity.class);
        this.activity.startActivity(intent);
    }

    private void pushPolicy(Uri uri){
        // The URI is unused; the route only opens the policy screen.
        Intent intent = new Intent(this.activity, PolicyActivity.class);
        this.activity.startActivity(intent);
    }

    private void pushEmployee(Uri uri) {
        // The query names are renamed for the target screen: employeeId becomes employee_id and
        // companyId becomes company_id.
        String employeeId = uri.getQueryParameter("employeeId");
        String companyId = uri.getQueryParameter("companyId");

        Intent intent = new Intent(this.activity, AddressBookDetailActivity.class);
        intent.putExtra("employee_id", employeeId);
        intent.putExtra("company_id", companyId);

        this.activity.startActivity(intent);
    }

    private void pop(MethodCall call, Result result) {
        // Finishing the host activity closes the Flutter screen it contains.
        this.activity.finish();
        result.success(true);
    }

    private void getNewestToken(MethodCall call, Result result) {
        // Returns the tokens last cached by the "home" route; a key never written comes back as
        // null.
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String refreshToken = ACache.get(MyApp.getApp()).getAsString("refresh_token");

        Map<String, String> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("refreshToken", refreshToken);

        result.success(data);
    }

    private void getConfig(MethodCall call, Result result) {
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String requestId = ACache.get(MyApp.getApp()).getAsString("flow_id");
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        // The cached language wins over the system locale; getSystemLang runs only when it is
        // empty.
        String sta = ACache.get(MyApp.getApp()).getAsString("current_language");
        // 如果为空，取系统语种
        if (StringUtils.isEmpty(sta)){
            sta = getSystemLang();
        }

        String systemVersion = "";
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo(this.applicationContext);
        if (appInfo != null) {
            // For example version name "2.3.0" becomes "ANDROID2.3.0" with no separator; it stays
            // empty when app info is unavailable.
            systemVersion = "ANDROID" + appInfo.getVersionName();
        }
        // baseUrl uses the JVM property bipolite.baseUrl when set and HttpRequest.BASE_URL
        // otherwise.
        Map<String, String> data = new LinkedHashMap<>();
        // The same setting as the app's own requests (HttpRequest), so both sides use one server.
        data.put("baseUrl", System.getProperty("bipolite.baseUrl", HttpRequest.BASE_URL));
        data.put("httpProxy", getHttpProxy());
        data.put("token", token);
        data.put("flowId", requestId);
        data.put("companyId", companyId);
        data.put("employeeId", employeeId);
        data.put("systemVersion", systemVersion);
        data.put("sta", sta);

        result.success(data);
    }

    private void getDeviceInfo(MethodCall call, Result result) {
        Map<String, String> map = new LinkedHashMap<>();
        // deviceType holds the model name, while deviceModel holds the OS release, for example
        // "Android 10".
        map.put("deviceType", android.os.Build.MODEL);
        map.put("deviceModel", "Android " + android.os.Build.VERSION.RELEASE);

        result.success(map);
    }

    private String getSystemLang() {
        Locale locale;
        // From Android N the first entry of the locale list is used; older versions read the
        // single locale field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            locale = MyApp.getApp().getResources().getConfiguration().getLocales().get(0);
        }else{
            locale = MyApp.getApp().getResources().getConfiguration().locale;
        }

        // Only three results exist: "en" in any case gives "en", "zht" gives "zht", and every
        // other language, for example "fr", gives "zh".
        String language = locale.getLanguage();
        if (!language.equalsIgnoreCase("en")){
            if (language.equalsIgnoreCase("zht")){
                language = "zht";
            }else{
                language = "zh";
            }
        }else{
            language = "en";
        }
        return language;
    }


    /**
     * Joins the JVM proxy properties as "host:port", for example host "h" and port "8080" give
     * "h:8080". If either property is empty, or reading them throws, an empty string is returned.
     */
    private String getHttpProxy() {
        String prox = "";
        try {
            //获取系统属性
            String host = System.getProperty("http.proxyHost");
            String port = System.getProperty("http.proxyPort");
            if (!StringUtils.isEmpty(host) && !StringUtils.isEmpty(port)) {
                prox = host + ":" + port;
            }
        }catch (Exception e){

        }
        return prox;
    }
}
