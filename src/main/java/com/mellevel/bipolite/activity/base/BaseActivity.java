/*
 * Base for the app's screens. On creation it sets up a loading delegate, registers with the
 * default EventBus, applies the language cached under "current_language" and styles the status
 * bar; onDestroy undoes these steps. A LanguageEvent whose language differs from the one read at
 * creation sets "recreate_flag" and recreates the screen. Any result intent reaching
 * onActivityResult is treated as a shared file and may forward to ExternalTransferActivity. Back
 * presses go to a registered FragmentBackListener when one is set.
 */
package com.mellevel.bipolite.activity.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.external.ExternalTransferActivity;
import com.mellevel.bipolite.event.LanguageEvent;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.receiver.AlarmTimereceiver;
import com.mellevel.bipolite.utils.FileUtil;
import com.mellevel.bipolite.utils.OOMUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.status.StatusBarUtil;
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.LogUtils;
import com.mellevel.bipolite.widget.subscriber.HttpSubscriberUtil;
import com.mellevel.data.cache.ACache;
import com.socks.library.KLog;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends AppCompatActivity {
    /**
     * When this is non-null it takes over the back key in onKeyDown. It stays in place until it is
     * replaced or set to null.
     */
    private FragmentBackListener backListener;
    /**
     * This is the cached language as read in onCreate. changeLanguage compares incoming events
     * against it, and nothing in this class updates it afterwards.
     */
    private String language;

    private boolean isInterception = false;


    /**
     * The delegate is created in onCreate, notified in onStop and onDestroy, and set to null on
     * destroy. showLoading and dismissLoading check for null, so they do nothing once it is
     * cleared.
     */
    private LoadingDelegate mLoadingDelegate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (mLoadingDelegate == null) {
            mLoadingDelegate = new LoadingDelegate();
            mLoadingDelegate.onCreate(this);
        }

        // This registration pairs with the unregister in onDestroy. It is what delivers
        // LanguageEvent to changeLanguage.
        EventBus.getDefault().register(this);
        language = ACache.get(MyApp.getApp()).getAsString("current_language");
        changeAppLanguage();
        StatusBarUtil.setWindowStatusBarColor(this, R.color.white);
        // Dark status bar icons keep them readable on the white bar set just above. This call
        // replaces any other system UI flags on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );

        // Lets content extend into a display cutout on the short edges.
        setLayoutInDisplayCutoutMode(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }

    /**
     * Writes the mode into the window attributes. Below API 28 the call does nothing.
     */
    public void setLayoutInDisplayCutoutMode(int layoutInDisplayCutoutMode) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-applies the cached language when an existing instance is reused for a new intent.
        changeAppLanguage();
    }

    /**
     * Compares the current configuration's primary language with the cached one. If they differ,
     * it installs the cached locale as the JVM default and in the resources configuration. For
     * example, device "en" with cached "zh" switches to new Locale("zh"). If the cache is empty,
     * the current locale is kept but still re-applied.
     */
    public void changeAppLanguage() {

        // A WebView is created and destroyed before the locale is written, so that creation
        // happens first. Any exception here is swallowed and the locale is still applied.
        try {
            WebView webView = new WebView(this);
            webView.destroy();
        } catch (Exception ex) {

        }
        String cachedLanguage = ACache.get(MyApp.getApp()).getAsString("current_language");
        //匹配系统语言
        Resources resources = getResources();//获得res资源对象
        Configuration configuration = resources.getConfiguration();//获得设置对象
        DisplayMetrics dm = resources.getDisplayMetrics();

        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the configuration holds a locale list, and its first entry is the
            // primary locale compared below.
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }

        if (!locale.getLanguage().equals(cachedLanguage)) {
            //当前语言与缓存语言不一致时，切换到缓存语言
            if (!StringUtils.isEmpty(cachedLanguage)) {
                locale = new Locale(cachedLanguage);
            }

            Locale.setDefault(locale); // 设置默认locale
            // 设置当前Config 的Locale
            configuration.locale = locale;

            // API 17 and up use setLocale and then update the configuration. Older versions update
            // it through the base context's resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { //API版本 >= 17
                configuration.setLocale(locale);
                //更新配置
                resources.updateConfiguration(configuration, dm);
            } else {
                //更新配置
                configuration.locale = locale;
                getBaseContext().getResources().updateConfiguration(configuration, dm);
                KLog.d("======TEST===LOCALE=====设置语言成功");
            }
        } else {
            KLog.d("======TEST===LOCALE=====不需要设置语言");
        }
    }

    /**
     * 重新应用缓存的语言
     */
    public void setWebViewLanguage() {
        changeAppLanguage();
    }

    /**
     * Schedules a one-shot RTC_WAKEUP broadcast with action "time" to AlarmTimereceiver, five
     * seconds from now. The same intent and request code 0 give the same PendingIntent, so calling
     * again replaces the pending alarm instead of adding another. Exceptions are only logged.
     */
    public void setClock() {
        Log.i("yumf", "===========开启闹钟服务============");

        try {
            Intent intent = new Intent(BaseActivity.this, AlarmTimereceiver.class);// 自定义的一个类，这里执行接收到闹钟后的逻辑

            intent.setAction("time");

            PendingIntent sender = PendingIntent.getBroadcast(
                    BaseActivity.this, 0, intent, 0);

            final int second = 5;

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(Calendar.SECOND, second);

            AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    sender);
        } catch (Exception e) {
            Log.d("推送", e.getMessage());
        }
    }

    // 获取分享的文件路径
    private void shareIntent(Intent intent) {
        String action = intent.getAction();
        String path = null;
        Uri uri = null;
        if (TextUtils.equals(action, Intent.ACTION_SEND)) {
            // Below API 16 the intent data is used instead of clip data.
            if (Build.VERSION.SDK_INT < 16) {
                uri = getIntent().getData();
            } else {
                if (getIntent().getClipData() != null && getIntent().getClipData().getItemCount() > 0) {
                    uri = getIntent().getClipData().getItemAt(0).getUri();
                }
            }
        } else if (Intent.ACTION_VIEW.equals(action)) {
            uri = intent.getData();
            path = uri.getPath();
            path = Uri.decode(uri.getEncodedPath());
            LogUtils.debug("获取参数====" + path);
        }

        if (uri != null) {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            } else {
                // Above API 19 FileUtil.getPath resolves the URI. At 19 and below the older
                // getRealPathFromURI lookup is used.
                if (Build.VERSION.SDK_INT > 19) {
                    path = FileUtil.getPath(this, uri);
                } else {
                    path = FileUtil.getRealPathFromURI(this, uri);
                }
            }
        }

        Intent intent1 = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        intent1.putExtras(bundle);
        intent1.setClass(this, ExternalTransferActivity.class);
        // With no path the prepared intent is dropped and this screen stays open.
        if (!StringUtils.isEmpty(path)) {
            startActivity(intent1);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every non-null result intent goes through shareIntent, whatever its request or result
        // code.
        if (data != null) {
            shareIntent(data);
        }
    }

    /**
     * EventBus calls this method. The cached language is re-applied first. Only if the event's
     * language differs from the one read at creation is "recreate_flag" set to "true" and the
     * activity recreated, so that its views reload in the new language.
     */
    @Subscribe
    public void changeLanguage(LanguageEvent event) {
        changeAppLanguage();
        if (!event.getLanguage().equals(language)) {
            ACache.get(MyApp.getApp()).put("recreate_flag", "true");
            recreate();
            KLog.d("====TEST===recreate......");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The delegate is told of every stop so it can handle its loading UI.
        mLoadingDelegate.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLoadingDelegate.onDestroy();
        mLoadingDelegate = null;
        unSubscribes();
        EventBus.getDefault().unregister(this);
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            OOMUtils.fixFocusedViewLeak(MyApp.getApp());
            OOMUtils.fixLeak(MyApp.getApp());
        }
    }

    /**
     * Requests are cancelled by this instance's class name.
     */
    private void unSubscribes() {
        String className = getClass().getName();
        HttpSubscriberUtil.getInstance().unSubscribes(className);
    }

    public FragmentBackListener getBackListener() {
        return backListener;
    }

    public void setBackListener(FragmentBackListener backListener) {
        this.backListener = backListener;
    }

    public boolean isInterception() {
        return isInterception;
    }

    public void setInterception(boolean interception) {
        isInterception = interception;
    }

    /**
     * 返回键交给已注册的监听处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false after the listener runs skips the default handling, so the back key does
        // not finish the activity while a listener is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backListener != null) {
                backListener.onbackForward();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This does nothing once onDestroy has cleared the delegate.
     */
    public void showLoading() {
        if (mLoadingDelegate != null) {
            mLoadingDelegate.showLoading();
        }
    }

    public void dismissLoading() {
        if (mLoadingDelegate != null) {
            mLoadingDelegate.dismissLoading();
        }
    }
}
