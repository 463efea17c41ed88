/*
 * Applies the language saved in ACache under current_language to the given context's resources. It
 * compares the saved code with the language of the context's current locale and returns early when
 * they match. Otherwise it builds a Locale from the saved code, or keeps the current locale when
 * the saved value is empty. It then sets that locale on the configuration, makes it the JVM
 * default, and writes the configuration back through updateConfiguration.
 */
package com.mellevel.bipolite.flutter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.data.cache.ACache;
import com.socks.library.KLog;

import java.util.Locale;

public class ChangeLanguageUtils {

    public static void changeAppLanguage(Context context) {
        WebView webView = new WebView(context);
        webView.destroy();
//读取用户保存的语言
        String language = ACache.get(MyApp.getApp()).getAsString("current_language");
        Locale sysLocale = null;

        // On API 24 and above the first entry of the locale list is read; older versions use the
        // single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            sysLocale = context.getResources().getConfiguration().locale;
        }
        // A saved code such as en that matches the current locale's language ends the call without
        // touching resources.
        if (sysLocale.getLanguage().equals(language)) {
            KLog.d("======TEST===LOCALE=====不需要设置语言");
            return;
        }
        // 未保存语言时沿用系统语言
        Locale appLocale = sysLocale;
        if (!StringUtils.isEmpty(language)) {
            appLocale = new Locale(language);
        }
        final Resources resources = context.getResources();//获得res资源对象
        final DisplayMetrics dm = resources.getDisplayMetrics();//获得设备的分辨率等参数
        final Configuration config = resources.getConfiguration();//获得设置对象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(appLocale);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final LocaleList localeList = new LocaleList(appLocale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);

            context.getApplicationContext().createConfigurationContext(config);
        } else {
            config.locale = appLocale;
        }
        // Locale.setDefault also changes formatting for code that relies on the default locale,
        // not only for this context's resources.
        Locale.setDefault(appLocale);
        // Writes the changed configuration back into these Resources, so strings loaded from them
        // afterwards follow appLocale.
        resources.updateConfiguration(config, dm);
        KLog.d("======TEST===LOCALE=====设置语言成功");
    }
}
