/*
 * Application subclass that sets app-wide pull-to-refresh header and footer factories in a static
 * block, installs multidex, and keeps a static reference to itself that every static helper
 * reaches through getApp. onCreate runs the SDK setup chain in init only once a cached
 * "protocol_flag" equals "true"; otherwise init has to be called later, after which the database,
 * foreground listener, image loading, downloads, album, map, crash reporting, analytics, WeChat,
 * push and EagleEyes are set up in that order. The shared ACache store carries values between
 * these pieces: device_id from push registration, employee_id and company_name added to crash
 * reports, login_token for the login check, and badge_count reset on each foreground or background
 * switch.
 */
package com.mellevel.bipolite.myapp;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.amap.api.maps.MapsInitializer;
import com.arialyy.aria.core.Aria;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.db.DaoMaster;
import com.mellevel.bipolite.db.DaoSession;
import com.mellevel.bipolite.eagleeyes.EagleEyes;
import com.mellevel.bipolite.helper.PermissionsChecker;
import com.mellevel.bipolite.receiver.MyMessageIntentService;
import com.mellevel.bipolite.utils.ClickCheckUtil;
import com.mellevel.bipolite.utils.CountTimer;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.album.MediaLoader;
import com.mellevel.bipolite.widget.badge.BadgerUtil;
import com.mellevel.bipolite.widget.smartrefresh.BIPOClassicsFooter;
import com.mellevel.bipolite.widget.smartrefresh.BIPOClassicsHeader;
import com.mellevel.data.cache.ACache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.greenrobot.greendao.database.Database;

public class MyApp extends Application {

    public static final String TAG = "MyApp";

    public PermissionsChecker mPermissionsChecker;
    public static boolean flagA = true;
    private static MyApp app;
    public static String BE_ABOUT_TO_UPDATE_TIME;
    public static String UPDATING = "";
    public static String UPDATE_STATUS = "";
    public static CallBackFunction getmFunction;


    /**
     * Set only by initDatabase; stays null if init has not run or opening the database threw, so
     * getDaoSession can return null.
     */
    private static DaoSession daoSession;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.albumColorPrimaryBlack);//设置全局主题颜色
                return new BIPOClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Footer icons are drawn at size 20.
                return new BIPOClassicsFooter(context).setDrawableSize(20f);
            }
        });
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so classes from the secondary dex
        // files can be loaded by the rest of startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because the lifecycle callbacks, the ACache lookup below and every static
        // init helper reach the application through getApp.
        app = this;
        registerActivityLifecycleCallbacks(new ClickCheckUtil().getLifecycleCallbacks());
        // A missing value or any string other than "true" skips all SDK setup at launch; init then
        // has to be triggered from elsewhere.
        String protocol = ACache.get(getApp()).getAsString("protocol_flag");
        if (!StringUtils.isEmpty(protocol) && protocol.equals("true")) {
            init();
        }

    }

    public static MyApp getApp() {
        return app;
    }

    public static void init() {
        // ProcessPhoenix starts a short-lived process only to relaunch the app, so none of the
        // SDKs are set up inside it.
        if (ProcessPhoenix.isPhoenixProcess(getApp())) {
            return;
        }
        // Each helper below reads the application through getApp, so init can only run after
        // onCreate has assigned app.
        initDatabase();
        initProcessIsForeground();
        initGlide();
        initAria();
        initAlbum();
        initAMap();
        initBugly();
        initUmeng();
        initWxShare();
        initCloudChannel();
        initEagleEyes();
    }

    private static void initProcessIsForeground() {

        // On every switch between foreground and background the CountTimer is started or
        // cancelled, and in both directions the launcher badge is reset to zero.
        ForegroundCallbacks.get(getApp()).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                Log.i("yumf", "====foreground");
                CountTimer.instance().startTimer();
                cancleBrdge();
            }

            @Override
            public void onBecameBackground() {
                Log.i("yumf", "====background");
                CountTimer.instance().cancle();
                cancleBrdge();
            }
        });
    }

    /**
     * 初始化数据库
     */
    public static void initDatabase() {
        // Any failure here is swallowed, leaving daoSession null instead of stopping startup.
        try {
            //配置数据库
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(getApp(), "workio-db");
            Database database = devOpenHelper.getWritableDb();
            daoSession = new DaoMaster(database).newSession();
        } catch (Exception e) {

        }
    }
    /**
     * Instance accessor over the static session; it returns null until initDatabase has succeeded.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Writes "0" to the cached badge count first, then clears the launcher badge; the badge call
     * is skipped when the device reports an empty manufacturer name.
     */
    private static void cancleBrdge() {
        ACache.get(getApp()).put("badge_count", "0");
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        if (TextUtils.isEmpty(manufacturer)) {
            return;
        }
        BadgerUtil.addBadger(app, 0);
    }


    @Override
    public void onTerminate() {
        Log.d(TAG, "onTerminate");
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        Log.d(TAG, "onLowMemory");
        super.onLowMemory();
    }


    @Override
    public void onTrimMemory(int level) {
        Log.d(TAG, "onTrimMemory");
        super.onTrimMemory(level);

    }

    /**
     * 开启多线程下载
     */
    private static void initAria() {
        Aria.init(getApp());
    }

    /**
     * 相册初始化
     */
    public static void initAlbum() {
        AlbumConfig albumConfig = AlbumConfig.newBuilder(getApp())
                .setAlbumLoader(new MediaLoader())
                .build();
        Album.initialize(albumConfig);
    }

    /**
     * 图片加载框架初始化
     */
    private static void initGlide() {
        // Replaces Glide's network fetcher for GlideUrl so remote images are downloaded through a
        // new OkHttpClient with default settings.
        Glide glide = Glide.get(getApp());
        //使用OkHttp加载网络图片
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient()));
    }

    /**
     * 高德地图初始化
     */
    public static void initAMap() {
        //开启地图
        MapsInitializer.loadWorldGridMap(true);
    }


    /**
     * 初始化阿里云推送通道
     */
    public static void initCloudChannel() {
        // 创建notificationChannel

        getApp().createNotificationChannel();


        // The notification channel is created just before this, so pushes on Android 8 and above
        // have channel "1" to post into. PushServiceFactory.init has to come before
        // getCloudPushService, and register reports its result later through the callback.
        PushServiceFactory.init(getApp());
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(getApp(), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "init cloudchannel success");
                // The device id is cached only when getDeviceId returns non-null, overwriting any
                // value stored by the fallback below.
                String deviceId = pushService.getDeviceId();
                if (pushService.getDeviceId() != null) {
                    ACache.get(getApp()).put("device_id", deviceId);
                }
                Log.e("deviceId", deviceId);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });

        // Fallback for the first launch: when no id is cached yet, it stores whatever getDeviceId
        // returns right after register was called, without waiting for the callback.
        if (StringUtils.isEmpty(ACache.get(getApp()).getAsString("device_id"))) {
            String deviceId = pushService.getDeviceId();
            ACache.get(getApp()).put("device_id", deviceId);
            Log.e("deviceId", deviceId);
        }

        // Push messages and notifications from the SDK are then delivered to
        // MyMessageIntentService.
        pushService.setPushIntentService(MyMessageIntentService.class);

        //初始化小米通道
        MiPushRegister.register(getApp(), "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY");
        //初始化华为通道
        HuaWeiRegister.register(getApp());
        //消除当前所有的通知栏消息
        MiPushClient.clearNotification(app);
    }


    /**
     * Creates channel id "1" with high importance, lights, vibration and badges. Below Android 8
     * (O) nothing is created because channels do not exist there, and any exception is swallowed.
     * Android keeps an existing channel's importance, light and vibration settings, so changes
     * here do not reach installs that already have channel "1".
     */
    public void createNotificationChannel() {
        // 创建NotificationChannel

        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // 通知渠道的id
            String id = "1";
            // 用户可以看到的通知渠道的名字.
            CharSequence name = "notification channel";
            // 用户可以看到的通知渠道的描述
            String description = "notification description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                Log.e("push", "success");
                NotificationChannel mChannel = new NotificationChannel(id, name, importance);
                // 配置通知渠道的属性
                mChannel.setDescription(description);
                // 设置通知出现时的闪灯（如果 android 设备支持的话）
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.BLUE);
                // 设置通知出现时的震动（如果 android 设备支持的话）
                mChannel.enableVibration(true);
                mChannel.setShowBadge(true);
                // Alternates off and on times in milliseconds, starting with a pause: wait 100,
                // vibrate 200, wait 300, vibrate 400, wait 500, and so on.
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                // 最后在notificationmanager中创建该通知渠道
                notificationManager.createNotificationChannel(mChannel);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 初始化微信分享
     */
    public static void initWxShare() {
        // Uses the same app id string as WXEntryActivity, which has to match for WeChat to route
        // share and card results back to this app.
        final String WECHAT_SHARE_APPID = "YOUR_WECHAT_APP_ID";
        final IWXAPI api = WXAPIFactory.createWXAPI(getApp(), WECHAT_SHARE_APPID, true);
        api.registerApp(WECHAT_SHARE_APPID);
    }

    public static void initEagleEyes() {
        EagleEyes.init(getApp());
    }


    public static void initBugly() {
        // The callbacks below run inside Bugly's crash handling and add data to each crash report.
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(getApp());
        userStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {

                // Crash发生时附带上报员工和公司信息
                Map<String, String> map = new LinkedHashMap<>();
                // Values come from the cache as they are at crash time, so either may be null if
                // the user never logged in; LinkedHashMap keeps the two keys in insertion order.
                String employeeId = ACache.get(getApp()).getAsString("employee_id");
                String companyName = ACache.get(getApp()).getAsString("company_name");

                map.put("employeeId", employeeId);
                map.put("companyName", companyName);

                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {

                try {
                    // Same fixed bytes on every report; getBytes with a named charset declares
                    // UnsupportedEncodingException, so on failure null is returned and no extra
                    // data is attached.
                    return "Extra data.".getBytes("UTF-8");

                } catch (Exception e) {
                    return null;
                }

            }
        });
        // The false argument turns off Bugly's debug mode.
        CrashReport.initCrashReport(getApp(), "YOUR_BUGLY_APP_ID", false, userStrategy);
    }

    /**
     * 初始化友盟统计
     */
    public static void initUmeng() {
        // No push secret is passed, and page views are then collected automatically instead of
        // through manual page calls.
        UMConfigure.init(getApp(), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Logged in means only that a non-empty login_token is cached; the token itself is not checked
     * here.
     */
    public boolean isUserLogin() {
        String token = ACache.get(getApp()).getAsString("login_token");
        return !StringUtils.isEmpty(token);
    }

    /**
     * Created on first call and reused on later calls.
     */
    public PermissionsChecker getPermissionsChecker() {
        if (mPermissionsChecker == null) {
            mPermissionsChecker = new PermissionsChecker(this);
        }
        return mPermissionsChecker;
    }

    /**
     * Availability is decided by NetworkUtils.isAvailable; this method adds no logic of its own.
     */
    public boolean getNetworkStatus() {
        return NetworkUtils.isAvailable(getApp());
    }
}
