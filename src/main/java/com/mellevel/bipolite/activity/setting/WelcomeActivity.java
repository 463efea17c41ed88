/*
 * Splash and entry screen. On creation it binds its views, sets a white status bar with dark
 * icons, shows a company line built from two localized strings, settles the app language, then
 * inspects the launching intent. If the intent carries a file that resolves to a path outside the
 * app's own data directory, it forwards the path and MIME type to ExternalTransferActivity and
 * finishes. Otherwise a background thread waits two seconds, then routes to the offline tip, login
 * or main screen based on network state and cached login values. onNewIntent repeats the intent
 * check for a newly delivered intent.
 */
package com.mellevel.bipolite.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.external.ExternalTransferActivity;
import com.mellevel.bipolite.eagleeyes.EagleEyes;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.kotlin.helper.PushNavigationHelper;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.receiver.SakiRequestReceiver;
import com.mellevel.bipolite.utils.FileUtil;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.OOMUtils;
import com.mellevel.bipolite.utils.PackageUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.status.StatusBarUtil;
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.LogUtils;
import com.mellevel.data.cache.ACache;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class WelcomeActivity extends BaseActivity {
    private static final String E_MAIL_PATH = "com.android.email";
    /**
     * Marker searched for in a resolved path; a path containing it is resolved again through
     * FileUtil.getVivoGmailName.
     */
    private static final String FORMAT_RAW = "RAW";
    private static final String FORMAT_THUMBNAIL = "THUMBNAIL";

    /**
     * Assigned by WelcomeActivity_ViewBinding when ButterKnife.bind runs, which is why these
     * fields are package-visible rather than private.
     */
    @BindView(R.id.login_iv_logo)
    ImageView loginIvLogo;
    @BindView(R.id.welcome_tv_company)
    TextView welcomeTvCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Must follow setContentView: the binding looks the views up in the decor view, which
        // holds them only once the layout is set.
        ButterKnife.bind(this);

        StatusBarUtil.setWindowStatusBarColor(this, R.color.white);
        // The light-status-bar flag draws dark icons so they stay visible on the white bar;
        // setSystemUiVisibility replaces any visibility flags set before.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // 启动页设置公司名称
        welcomeTvCompany.setText(SAKIUtils.getLocalLanguage("AOCWP8") + SAKIUtils.getLocalLanguage("IAKL3E"));
        //获取应用语言
        setLanguage();
        // Runs after setLanguage. Every path through it ends either by forwarding a shared file or
        // by starting the delayed routing thread.
        shareIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets shareIntent, which reads getIntent, see the newly
        // delivered file rather than the intent that first started the screen.
        setIntent(intent);

        shareIntent();
    }

    /**
     * 接收第三方分享
     */
    private void shareIntent() {
        // Works in two steps: pick a URI according to the intent action, then turn it into a
        // file-system path. A usable path outside the app's data directory is forwarded; anything
        // else falls back to jump.
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri filePathUri = null;
        String path = null;
        if (TextUtils.equals(action, Intent.ACTION_SEND)) {
            //选择单个文件
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //版本大于等于16时从ClipData获取
                if (getIntent().getClipData() != null && getIntent().getClipData().getItemCount() > 0) {
                    filePathUri = getIntent().getClipData().getItemAt(0).getUri();
                }
            } else {
                filePathUri = getIntent().getData();
            }
        } else if (Intent.ACTION_VIEW.equals(action)) {
            filePathUri = intent.getData();
            // Only a first value: the URI is non-null here, so it is resolved again below and that
            // result replaces this one.
            path = Uri.decode(filePathUri.getEncodedPath());
            LogUtils.debug("获取参数====" + path);
        } else {
            // Any other action, such as a normal launch, uses the intent data. When none was given
            // it is null, which leaves path null and leads to jump.
            filePathUri = intent.getData();
        }
        if (filePathUri != null) {
            //判断地址是否合法
            if ("file".equalsIgnoreCase(filePathUri.getScheme())) {
                path = filePathUri.getPath();
            } else if (Build.VERSION.SDK_INT > 19) {
                path = FileUtil.getPath(this, filePathUri);
            } else {
                path = FileUtil.getRealPathFromURI(this, filePathUri);
            }

            //判断谷歌，163类型且path没获取到的文件
            if (null != filePathUri.getAuthority() && (FileUtil.isGoogleFile(filePathUri) || FileUtil.is163File(filePathUri))) {
                // Overrides any path found above whenever the URI has an authority and FileUtil
                // classifies it as one of these two kinds. Failing that, a path containing
                // FORMAT_RAW is resolved again by getVivoGmailName.
                path = FileUtil.getGmailName(this, filePathUri);
            } else if (path != null && path.contains(FORMAT_RAW)) {
                //path为RAW的情况
                path = FileUtil.getVivoGmailName(this, filePathUri);
            }
        }

        // A path inside the app's own data directory is dropped, so that share is treated like a
        // plain launch and goes to jump instead of being forwarded.
        if (!StringUtils.isEmpty(path) && isInAppDataDir(path)) {
            path = null;
        }

        if (StringUtils.isEmpty(path)) {
            jump();
        } else {
            Intent shareIntent = new Intent(this, ExternalTransferActivity.class);
            shareIntent.putExtra("path", path);
            // The MIME type of the incoming intent is forwarded with the path; it is null if the
            // sender set none.
            shareIntent.putExtra("type", intent.getType());
            // CLEAR_TOP with NEW_TASK, followed by finish, keeps the splash screen from staying
            // beneath the transfer screen.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(shareIntent);
            finish();
        }
    }


    /**
     * Returns at once; routing happens on MyThread after its two-second pause, so the UI thread is
     * not blocked while the splash shows.
     */
    private void jump() {
        new WelcomeActivity.MyThread().start();//启动新线程
    }

    /**
     * Both paths are canonicalized, which resolves ".." segments and symbolic links before
     * comparing. With data directory /data/data/app, the path /data/data/app/../app/files/x counts
     * as inside, while /data/data/app2/x does not, because the prefix check appends the separator.
     * An IOException counts as inside, so a path that cannot be resolved is dropped.
     */
    private boolean isInAppDataDir(String path) {
        try {
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }


    //在2s中后进行页面跳转
    public class MyThread extends Thread {//创建子线程
        @Override
        public void run() {
            super.run();
            try {
                // An interruption is only logged; routing then goes on at once.
                Thread.sleep(2000);//使程序休眠2秒
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A screen that finished meanwhile (a file shared to it) has routed already.
            if (isFinishing()) {
                return;
            }

            //缓存中app版本
            String cacheVersionName = ACache.get(WelcomeActivity.this).getAsString("app_version_code");
            //当前app版本
            String versionName = PackageUtils.getPackageVersion(WelcomeActivity.this);
            String keyword_launched = ACache.get(WelcomeActivity.this).getAsString("keyword_app_launched");

            //登录token
            String loginToken = ACache.get(WelcomeActivity.this).getAsString("login_token");
            //登录信息
            String companyId = ACache.get(WelcomeActivity.this).getAsString("company_id");
            String companyName = ACache.get(WelcomeActivity.this).getAsString("company_name");
            String isSupperAdmin = ACache.get(WelcomeActivity.this).getAsString("is_super_admin");
            String employeeId = ACache.get(WelcomeActivity.this).getAsString("employee_id");
            String userName = ACache.get(WelcomeActivity.this).getAsString("display_name");

            // Only the exact string "true" counts. The cached ids and name are passed to EagleEyes
            // as read, even when a key is absent and the value is null.
            String flag = ACache.get(MyApp.getApp()).getAsString("protocol_flag");
            if (!StringUtils.isEmpty(flag) && flag.equals("true")) {
                // 设置参数  公司Id  用户Id  用户名称
                EagleEyes.setCompanyId(companyId);
                EagleEyes.setEmployeeId(employeeId);
                EagleEyes.setUserName(userName);
            }

            // Order of checks: a missing network wins even for a logged-in user and opens
            // FullTipActivity with type "unconnect". Otherwise an empty token or an empty company
            // id sends the user to LoginFlutterActivity, and goMainActivity runs only when both
            // are present.
            if (!NetworkUtils.isAvailable(WelcomeActivity.this)) {//显示断网页面
                Intent connectFailed = new Intent(WelcomeActivity.this, FullTipActivity.class);
                connectFailed.putExtra("type", "unconnect");
                startActivity(connectFailed);
                finish();
            } else {
                if (TextUtils.isEmpty(loginToken)) {//token过期
                    LoginFlutterActivity.start(WelcomeActivity.this);
                    finish();
                } else {
                    if (TextUtils.isEmpty(companyId)) {
                        LoginFlutterActivity.start(WelcomeActivity.this);
                        finish();
                    } else {
                        goMainActivity();
                    }
                }
            }
        }
    }

    /**
     * The MyApp flagA field picks MainActivity when true and MainBottomBarActivity otherwise.
     * passPushExtra receives both the new intent and this screen's intent, so push data that
     * launched the splash can reach the main screen; on a fresh start MainActivity hands its
     * intent to PushNavigationHelper.
     */
    private void goMainActivity() {
        // 根据参数跳转相应的界面
        Intent intent = new Intent();
        if (MyApp.getApp().flagA) {
            intent.setClass(this, MainActivity.class);
        } else {
            intent.setClass(this, MainBottomBarActivity.class);
        }
        PushNavigationHelper.passPushExtra(intent, getIntent());
        startActivity(intent);
        finish();
    }

    /**
     * 保存当前的语言为多国语言
     */
    private void setLanguage() {
        //获取应用语言
        String language = ACache.get(MyApp.getApp()).getAsString("current_language");

        if (StringUtils.isEmpty(language)) {
            Locale mLocale;

            // API 24 and later expose a locale list, whose first entry is the preferred locale;
            // older versions expose a single locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mLocale = getResources().getConfiguration().getLocales().get(0);
            } else {
                mLocale = getResources().getConfiguration().locale;
            }

            String locales = mLocale.getLanguage();
            // Traditional Chinese (the Hant script, or Taiwan, Hong Kong or Macau) reports "zh" too.
            if (locales.equals("zh") && ("Hant".equals(mLocale.getScript()) || "TW".equals(mLocale.getCountry())
                    || "HK".equals(mLocale.getCountry()) || "MO".equals(mLocale.getCountry()))) {
                locales = "zht";
            }

            // Examples: zh-CN maps to "zh", zh-Hant-TW or zh-HK to "zht", and fr-FR or any other
            // language to "en".
            if (locales.equals("zh") || locales.equals("ZH")) {//默认语言环境为中文
                language = "zh";
            } else if (locales.equals("zht") || locales.equals("ZHT")) {
                language = "zht";
            } else {
                language = "en";
            }

            //如果缓存中没有语言信息，则获取手机默认语言
            ACache.get(MyApp.getApp()).put("current_language", language);
        }

        // 已同意协议时通知当前语言
        String isAgreepProtocol = ACache.get(MyApp.getApp()).getAsString("protocol_flag");
        // The language is sent only when protocol_flag is exactly "true", as an explicit broadcast
        // to SakiRequestReceiver. This happens on every creation, including when the language came
        // from the cache.
        if (!StringUtils.isEmpty(isAgreepProtocol) && isAgreepProtocol.equals("true")) {
            //存储当前语言
            Intent registIntent = new Intent(MyApp.getApp(), SakiRequestReceiver.class);
            registIntent.putExtra("language", language);
            MyApp.getApp().sendBroadcast(registIntent);
        }
    }

    //适配刘海屏
    @Override
    public void setLayoutInDisplayCutoutMode(int layoutInDisplayCutoutMode) {
        // The cutout mode field exists from API 28; on older versions the call does nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
            getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * OOM页面解决方案
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 修复输入法内存泄漏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            OOMUtils.fixFocusedViewLeak(MyApp.getApp());
        }
    }
}
