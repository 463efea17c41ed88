/*
 * Robolectric tests that drive the home screen's right-side drawer and check where each item
 * leads, reading the shadow application's queue of started activities, the latest dialog and the
 * latest toast. Before each test, signIn serves a seed whose shortcut list is cut down to two
 * codes and puts a session into ACache, so the home screen opens signed in. home() opens
 * MainActivity and waits, tapInDrawer opens the drawer only when it is closed, and opened() turns
 * the next started intent into a short name. Each opened() call takes one intent off the queue, so
 * the order of taps must match the order of the expected screens.
 */
package com.mellevel.bipolite.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import backend.StandInServer;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.setting.AboutActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.fragment.info.PolicyActivity;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home drawer's items; the about page's policy page, which gets no login token through the JS
 * bridge; WeChat share and mini programs on a device without WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * The application context, shared by the cache writes and the clipboard lookup.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // The regex matches the shortcutkeys key, a '[', any run of characters other than ']' and
        // then a ']'. Only the first such flat array is swapped for two entries, and these two
        // entries later fill the quick entrance grid tapped in the share test.
        StandInServer.serve(HomeScreenTest.SEED.replaceFirst("\"muscat/appfeatures/shortcutkeys\": \\[[^\\]]*\\]",
                "\"muscat/appfeatures/shortcutkeys\": [{\"code\": \"EmploymentCostCalculator\"}, {\"code\": \"HealthAssistant\"}]"));
        // Token, company id and language are written before any screen opens, so the home screen
        // reads them on its first start.
        ACache.get(app).put("login_token", "a1");
        ACache.get(app).put("company_id", "100001");
        ACache.get(app).put("current_language", "en");
    }

    private Activity home() {
        Activity home = Screens.open(new Intent(app, MainActivity.class));
        // Gives the home screen's requests to StandInServer two seconds to answer before any
        // drawer view is used.
        Screens.idle(2000);
        return home;
    }

    /** Opens the drawer with the menu control unless it is open (most items close it), then taps the item. */
    private void tapInDrawer(Activity home, int id) {
        // Lets a drawer close started by the previous item's tap finish, so isDrawerOpen reports
        // the settled state.
        Screens.idle(700);
        // The drawer sits on the right edge, so its open state is read with Gravity.RIGHT.
        if (!((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.RIGHT)) {
            Screens.click(home.findViewById(R.id.main_menu_rl));
            Screens.idle(700);
        }
        Screens.click(home.findViewById(id));
    }

    private String opened(Activity home, int id) {
        tapInDrawer(home, id);
        // Takes the oldest started intent that has not been read yet; it is null when the tap
        // started nothing.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // For example, com.mellevel.bipolite.flutter.MyFlutterActivity with initial_route
        // "chooseCompany" becomes ".flutter.MyFlutterActivity chooseCompany".
        return intent == null ? null : intent.getComponent().getClassName().replace("com.mellevel.bipolite", "")
                + (intent.hasExtra("initial_route") ? " " + intent.getStringExtra("initial_route") : "");
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        Activity home = home();
        // The avatar item is checked by its extras rather than its class: employee id and name
        // come from the served seed data.
        tapInDrawer(home, R.id.main_right_avatar);
        Intent personal = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("300001", personal.getStringExtra("employeeId"));
        assertEquals("Alex Chen", personal.getStringExtra("employeeName"));
        assertEquals("personal", personal.getStringExtra("personal"));
        List<String> screens = new ArrayList<>();
        // Four items in a fixed order, each popping exactly one intent, so the list below lines up
        // with this array.
        for (int id : new int[]{R.id.main_right_setting, R.id.main_right_switch_company, R.id.main_right_about, R.id.main_right_help}) {
            screens.add(opened(home, id));
        }
        assertEquals("[.activity.setting.SettingActivity, .flutter.MyFlutterActivity chooseCompany, "
                + ".activity.setting.AboutActivity, .activity.quick_in.UserManualActivity]", screens.toString());

        // the web address: shown and put on the clipboard
        assertNull(opened(home, R.id.main_right_web));
        // The web item starts no activity; it shows a dialog and copies the address to the
        // clipboard.
        Dialog web = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(web.getWindow().getDecorView()).contains("https://app.example"));
        assertEquals("https://app.example", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        // The work card item starts nothing and only shows a fixed toast text.
        assertNull(opened(home, R.id.main_right_work_card));
        assertEquals("开发中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePolicyPageOpensAndGetsNoLoginTokenThroughTheBridge() {
        // Opens the about screen directly, without the home screen or a drawer.
        Activity about = Screens.open(new Intent(app, AboutActivity.class));
        Screens.click(about.findViewById(R.id.about_tv_policy));
        // Waits up to a second for the activity started by the policy tap.
        Activity policy = Screens.next(1000);
        assertEquals(PolicyActivity.class, policy.getClass());
        BridgeWebView page = policy.findViewById(R.id.bridgeWebview);
        assertEquals("https://cdn.example/user/privacy/policy_en.html", shadowOf(page).getLastLoadedUrl());

        // A one-element array lets the lambda hand its reply back to the test.
        String[] answer = new String[1];
        // Dispatches a "token" message as the page would and captures the native reply in the
        // callback.
        page.dispatchPageMessage("token", "", data -> answer[0] = data);
        // the static policy page has no use for the session token
        assertEquals("", answer[0]);
    }

    @Test
    public void withoutWeChatShareAndMiniProgramsAskToInstallIt() {
        Activity home = home();
        // With no WeChat on the device, the share item starts nothing and shows a dialog with the
        // text for key TN0Y58.
        assertNull(opened(home, R.id.main_right_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(share.getWindow().getDecorView()).contains(SAKIUtils.getLocalLanguage("TN0Y58")));
        // Taps confirm on the share dialog before going on to the grid.
        Screens.click(share.findViewById(R.id.dialog_setting_tv_confirm));

        RecyclerView grid = home.findViewById(R.id.quick_entrance_recyclerview);
        // Taps row 1 of the quick entrance grid, which was built from the two shortcut codes
        // served in signIn.
        Lane.tapRow(grid, 1);
        Dialog mini = ShadowDialog.getLatestDialog();
        // The identity check makes sure this is a new dialog and not the share dialog left over
        // from before.
        assertTrue(mini != share && mini.isShowing());
        assertTrue(Screens.texts(mini.getWindow().getDecorView()).contains(SAKIUtils.getLocalLanguage("TN0Y58")));
        // Neither the share nor the mini program path started any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
