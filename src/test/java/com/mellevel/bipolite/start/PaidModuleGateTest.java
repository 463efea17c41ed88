/*
 * Serves a home grid with three codes, Claim, Commission and Performance, plus status answers for
 * the first two, opens MainActivity and taps rows 0, 1 and 2 in that order. Each tap is checked
 * through the next started activity. The expired tap must start nothing and show a dialog, which
 * is closed before the next tap.
 */
package com.mellevel.bipolite.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import backend.StandInServer;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.UniAppActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.PublicityPageActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The paid-module gate on the home grid: the company's service status for the module decides:
 * not opened -> the promotion page, expired -> a notice and nothing opens, else the module.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidModuleGateTest {

    /**
     * Status request path up to the type value. The suffix case must match the request the app
     * sends, as the final GET check for Commission shows.
     */
    private static final String STATUS = "dukang-coc/workio_service/status?coOrgId=100001&type=";

    /**
     * The shortcut array becomes the three codes in this order, which fixes row 0 as Claim. Two
     * status entries are appended before the final brace; Performance gets none.
     */
    private static String seed(String claim, String commission) {
        return HomeScreenTest.SEED
                .replaceFirst("\"muscat/appfeatures/shortcutkeys\": \\[[^\\]]*\\]",
                        "\"muscat/appfeatures/shortcutkeys\": [{\"code\": \"Claim\"}, {\"code\": \"Commission\"}, {\"code\": \"Performance\"}]")
                .replaceFirst("}$", ", \"" + STATUS + "CLAIM\": \"" + claim + "\", \"" + STATUS + "Commission\": \"" + commission + "\"}");
    }

    /**
     * Takes one start from the queue per call, so a tap that started nothing gives null.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void unopenedShowsThePromotionExpiredOnlyANoticeOpenedTheModule() {
        StandInServer.serve(seed("UNOPENED_SERVICES", "EXPIRED_SERVICES"));
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("login_token", "a1");
        cache.put("company_id", "100001");
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.idle(2000);
        RecyclerView grid = home.findViewById(R.id.quick_entrance_recyclerview);

        Lane.tapRow(grid, 0);
        Screens.idle(500);
        Intent promo = started();
        assertEquals(PublicityPageActivity.class.getName(), promo.getComponent().getClassName());
        // The promotion page receives the module type under "type".
        assertEquals("CLAIM", promo.getStringExtra("type"));

        Lane.tapRow(grid, 1);
        Screens.idle(500);
        // With an expired status, no activity may start.
        assertNull(started());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(Screens.texts(notice.getWindow().getDecorView()).contains(SAKIUtils.getLocalLanguage("HNME36")));
        // Closes the notice so it does not cover the next tap.
        Screens.click(notice.findViewById(R.id.dialog_setting_tv_confirm));

        // Re-served with Commission opened before the third tap; the grid is not reopened.
        StandInServer.serve(seed("UNOPENED_SERVICES", "OPENED_SERVICES"));
        Lane.tapRow(grid, 2);
        Screens.idle(500);
        Intent module = started();
        assertEquals(UniAppActivity.class.getName(), module.getComponent().getClassName());
        assertEquals("Performance", module.getStringExtra("modeName"));
        // Shows the Commission status was requested over GET.
        assertTrue(StandInServer.requests().toString().contains("GET " + STATUS + "Commission"));
    }
}
