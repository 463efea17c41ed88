package com.mellevel.bipolite.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.StandInServer;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.setting.ChooseLanguageActivity;
import com.mellevel.bipolite.activity.setting.SettingActivity;
import com.mellevel.bipolite.activity.setting.WelcomeActivity;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Settings: choose the language (and the language a first start takes from the device), log out,
 * clear the cache (the session and language stay).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static final String SEED = "{\"grappa/languages/enable\": [{\"code\": \"zh\", \"name\": \"Lang-zh\"}, {\"code\": \"en\", \"name\": \"Lang-en\"}]}";

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The running application's cache, which holds the session and the chosen language; the tests
     * set and read it directly.
     */
    private final ACache cache = ACache.get(app);

    /**
     * Runs before each test, so every test starts signed in; user_account_id is the id under which
     * the chosen language is stored on the server.
     */
    @Before
    public void signIn() {
        StandInServer.serve(SEED);
        cache.put("login_token", "a1");
        cache.put("company_id", "100001");
        cache.put("employee_id", "300001");
        cache.put("user_account_id", "200001");
    }

    /**
     * Opens the settings screen and runs the looper for another second, so the seeded language
     * list has arrived before any row is read.
     */
    private Activity settings() {
        Activity screen = Screens.open(new Intent(app, SettingActivity.class));
        Screens.idle(1000);
        return screen;
    }

    @Test
    public void aChosenLanguageIsKeptAndSentToTheServer() {
        // The cached code is upper case and the seed's is lower case, yet the row still shows the
        // seed's name for zh.
        cache.put("current_language", "ZH");
        Activity screen = settings();
        assertEquals("Lang-zh", ((TextView) screen.findViewById(R.id.language)).getText().toString());

        Screens.click(screen.findViewById(R.id.setting_rl_language));
        // Waits up to a second for the activity the tap started; it receives the currently shown
        // name as its language extra.
        Activity choose = Screens.next(1000);
        assertEquals(ChooseLanguageActivity.class, choose.getClass());
        assertEquals("Lang-zh", choose.getIntent().getStringExtra("language"));
        Screens.idle(1000);
        RecyclerView list = choose.findViewById(R.id.language_recyclerview);
        // Position 1 is the seed's second entry, so this taps en.
        Screens.click(list.findViewHolderForAdapterPosition(1).itemView);
        Screens.idle(1000);

        // The choice is cached as the seed's code, sent as a JSON body under the user account id,
        // and the chooser finishes.
        assertEquals("en", cache.getAsString("current_language"));
        assertEquals("{\"language\":\"en\"}", StandInServer.stored("dukang-iam-identity/users/200001/language"));
        assertTrue(choose.isFinishing());
    }

    @Test
    public void languageFallback() {
        // a cached code the server doesn't offer: the row keeps its default name
        cache.put("current_language", "fr");
        // fr is not among the seed's codes, so the row falls back to its own default name.
        assertEquals("简体中文", ((TextView) settings().findViewById(R.id.language)).getText().toString());

        // a first start takes the device's language when it is Chinese, else English
        cache.put("current_language", "");
        RuntimeEnvironment.setQualifiers("de");
        Screens.open(new Intent(app, WelcomeActivity.class));
        assertEquals("en", cache.getAsString("current_language"));
        cache.put("current_language", "");
        RuntimeEnvironment.setQualifiers("zh");
        Screens.open(new Intent(app, WelcomeActivity.class));
        assertEquals("zh", cache.getAsString("current_language"));
        // a cached choice wins over the device, in the screen's resources too
        cache.put("current_language", "en");
        Activity welcome = Screens.open(new Intent(app, WelcomeActivity.class));
        assertEquals("en", cache.getAsString("current_language"));
        // The cached en wins over the zh device locale, so the system's cancel string resolves to
        // English.
        assertEquals("Cancel", welcome.getString(android.R.string.cancel));
        // a device in Traditional Chinese
        cache.put("current_language", "");
        RuntimeEnvironment.setQualifiers("zh-rTW");
        Screens.open(new Intent(app, WelcomeActivity.class));
        // A Traditional Chinese locale maps to its own code, zht, not to zh.
        assertEquals("zht", cache.getAsString("current_language"));
    }

    @Test
    public void logOutForgetsTheSessionAndOpensTheLogin() {
        Activity screen = settings();
        Screens.click(screen.findViewById(R.id.setting_tv_quit));
        Screens.idle(300);
        // The quit tap opens a dialog; the checked text is the localised string for the given key.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(sheet.getWindow().getDecorView()).contains(SAKIUtils.getLocalLanguage("NNSXEK")));
        Screens.click(sheet.findViewById(R.id.dialog_setting_tv_quit));
        Screens.idle(1000);

        // Logging out deletes the device map under the employee id and blanks the session keys as
        // empty strings rather than removing them.
        assertTrue(StandInServer.requests().toString().contains("DELETE muscat/userdevicemaps/300001"));
        assertEquals("", cache.getAsString("login_token"));
        assertEquals("", cache.getAsString("company_id"));
        Activity login = Screens.next(1000);
        assertEquals(LoginFlutterActivity.class, login.getClass());
        assertEquals("login", login.getIntent().getStringExtra("initial_route"));
        // The login screen opens on its login route with FLAG_ACTIVITY_CLEAR_TASK, so no earlier
        // screen stays under it.
        assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void clearingTheCacheEmptiesItAfterConfirmingAndKeepsTheSession() throws IOException {
        cache.put("current_language", "en");
        // 4096 bytes in the cache folder make sure the shown cache size starts above 0M.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "image.tmp"))) {
            out.write(new byte[4096]);
        }
        Activity screen = settings();
        TextView size = screen.findViewById(R.id.setting_cache_count);
        assertFalse("0M".equals(size.getText().toString()));

        Screens.click(screen.findViewById(R.id.setting_rl_cache));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).contains(SAKIUtils.getLocalLanguage("5ESFGK")));
        // Confirms by tapping the dialog view whose text is the localised string for that key.
        Screens.clickText(ask.getWindow().getDecorView(), SAKIUtils.getLocalLanguage("RAN7WN"));

        assertEquals("0M", size.getText().toString());
        assertFalse(new File(app.getCacheDir(), "image.tmp").exists());
        // The session and the cached language survive clearing, even though the cache folder is
        // emptied.
        assertEquals("a1", cache.getAsString("login_token"));
        assertEquals("en", cache.getAsString("current_language"));
    }
}
