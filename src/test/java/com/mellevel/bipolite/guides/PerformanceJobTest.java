/*
 * Opens the personal performance screen against canned server answers and checks which cycle is
 * picked by default, how full the cycle bar is, how each item's achievement is shown, what an
 * item's rule dialog holds and how a picked shop is remembered. A separate test opens the
 * leaderboard on its own and checks its tabs and rank requests. The helpers work in a fixed order:
 * midnight gives day-aligned times, cycle and item turn them into JSON, and open feeds that JSON
 * to Lane.start before starting the screen. Request checks go through Taps, which waits for the
 * request before reading it.
 */
package com.mellevel.bipolite.guides;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.kotlin.view.PerformanceRankActivity;
import com.mellevel.bipolite.kotlin.view.PersonalPerformanceActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My performance, opened with the extras its callers pass (none): the default cycle, the
 * days left in it, each item's achievement rate and the rule behind an item; and the leaderboard
 * its rank link opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class PerformanceJobTest {

    /**
     * One day in milliseconds; the 24L literal makes the whole product a long, so daysFromToday *
     * DAY in midnight is long arithmetic too.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Today's local 00:00:00.000 moved by whole days, so midnight(-10) is ten days before the
     * start of today and midnight(20) is twenty days after it.
     */
    private static long midnight(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() + daysFromToday * DAY;
    }

    /**
     * One cycle entry with start and end as millisecond strings; its name is "N-" plus the id,
     * which is the text the screen's period label shows.
     */
    private static String cycle(String id, long start, long end) {
        return "{\"commissionCycleDetailId\":\"" + id + "\",\"name\":\"N-" + id + "\",\"cycleStart\":\"" + start + "\",\"cycleEnd\":\"" + end + "\"}";
    }

    /**
     * The answers always hold one year "Y-1" with the given cycles and two shops, so1 and so2;
     * more is pasted in after the shop list, so it must be empty or begin with a comma.
     */
    private static Activity open(String cycles, String more) {
        Lane.start("{\"dukang-commission/employee/commissionCycleDetail/list/new\":[{\"year\":\"Y-1\",\"commissionCycleId\":\"cy1\",\"cycleDetailList\":[" + cycles + "]}],"
                + "\"dukang-commission/employee/commissionOrganization/list/new\":[{\"commissionOrgName\":\"SHOP-1\",\"commissionOrgId\":\"so1\",\"lastUpdateTime\":\"1700000000000\"},"
                + "{\"commissionOrgName\":\"SHOP-2\",\"commissionOrgId\":\"so2\",\"lastUpdateTime\":\"1700000000000\"}]"
                + more + "}");
        // The intent carries no extras, so every choice the screen makes comes from the answers
        // and from what it cached earlier.
        Activity activity = Screens.open(new Intent(MyApp.getApp(), PersonalPerformanceActivity.class));
        // Gives the screen time to load the cycles and then request the shops and items before the
        // test reads any requests.
        Screens.idle(1500);
        return activity;
    }

    /**
     * One achievement_rate item with Integer unit in cycle cd1, which runs from ten days ago to
     * twenty days ahead; rank is pasted in raw, so "null" gives a JSON null and "\"2\"" a string.
     */
    private static String item(String name, String type, String achievement, String target, String rank) {
        long start = midnight(-10);
        long end = midnight(20);
        return "{\"indicatorName\":\"" + name + "\",\"type\":\"" + type + "\",\"indicatorType\":\"achievement_rate\",\"commissionItemDataUnit\":\"Integer\","
                + "\"achievement\":\"" + achievement + "\",\"target\":\"" + target + "\",\"commissionResult\":\"12.5\",\"commissionResultId\":\"r-" + name + "\","
                + "\"cycleDetailStartTime\":\"" + start + "\",\"cycleDetailEndTime\":\"" + end + "\",\"cycleDetailName\":\"N-cd1\",\"cycleDetailId\":\"cd1\",\"indicatorId\":\"i1\",\"rank\":" + rank + ",\"nodeResultList\":[]}";
    }

    @Test
    public void theCurrentCycleItsDaysLeftAndEachItemsRule() {
        String detail = "{\"indicatorName\":\"KPI-2\",\"indicatorType\":\"achievement_rate\",\"commissionItemDataUnit\":\"Integer\",\"achievement\":\"45\",\"target\":\"60\","
                + "\"commissionResult\":\"12.5\",\"commissionResultId\":\"r-KPI-2\",\"nodeResultList\":[{\"ruleType\":\"SUBSECTION\",\"weight\":\"0.35\",\"achievement\":\"45\",\"result\":\"3\"}]}";
        // Cycle cd0 runs from -40 to -10 days and cd1 from -10 to +20, so only cd1 holds today;
        // KPI-1 is a single item ranked 2 and KPI-2 an org item with no rank.
        Activity screen = open(cycle("cd0", midnight(-40), midnight(-10)) + "," + cycle("cd1", midnight(-10), midnight(20)),
                ",\"dukang-commission/employee/commissionAchievement/list\":[" + item("KPI-1", "single", "90", "60", "\"2\"") + "," + item("KPI-2", "org", "45", "60", "null") + "],"
                        + "\"dukang-coc/commission/showStatus\":\"true\","
                        + "\"dukang-commission/employee/commissionAchievement\":" + detail);

        // the cycle that holds today is the default one, and its shops and items are asked for
        assertTrue(Taps.once("GET dukang-commission/employee/commissionOrganization/list/new").contains("cycleDetailId=cd1"));
        // No shop has been cached yet, so the items are asked for with the first shop in the list,
        // so1.
        assertTrue(Taps.once("GET dukang-commission/employee/commissionAchievement/list").contains("commissionOrgId=so1"));
        Taps.await("GET dukang-coc/commission/showStatus");
        assertEquals("N-cd1", ((TextView) screen.findViewById(R.id.performanceTvTime)).getText().toString());
        assertEquals("SHOP-1", ((TextView) screen.findViewById(R.id.toolbarCommissionRight)).getText().toString());
        // a 30-day cycle with 20 days left
        ProgressBar bar = screen.findViewById(R.id.performancePb);
        // The maximum is the cycle's length in days: (midnight(20) - midnight(-10)) / DAY = 30.
        assertEquals(30, bar.getMax());
        // The progress is the 10 days since the cycle began, which is 30 minus the 20 days left.
        assertEquals(10, bar.getProgress());

        String shown = Screens.describe(screen);
        // the personal item (with its rank) and the organization item, each with achievement / target, truncated
        assertTrue(shown, shown.contains("KPI-1"));
        // The rank "2" shows as "#2" after a label that stays in its coded form.
        assertTrue(shown, shown.contains("YUVKEY: #2"));
        // 90 achieved out of a target of 60 gives 150%.
        assertTrue(shown, shown.contains("150%"));
        assertTrue(shown, shown.contains("KPI-2"));
        // 45 out of 60 gives 75%.
        assertTrue(shown, shown.contains("75%"));

        RecyclerView list = screen.findViewById(R.id.personalRecyclerView);
        // The row at adapter position 1 is KPI-2's row, as the request below for r-KPI-2 shows.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        Screens.click(row.findViewById(R.id.performance_ll_commission));
        // Tapping the row requests that item's detail by its commissionResultId, and the answer is
        // the detail JSON above.
        assertTrue(Taps.once("GET dukang-commission/employee/commissionAchievement?").contains("commissionResultId=r-KPI-2"));
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(rule.isShowing());
        assertEquals("75%", ((TextView) rule.findViewById(R.id.rule_tv_achievement_rate)).getText().toString());
        // The node weight of 0.35 shows as 35% after a coded label.
        assertEquals("1X5M3D:35%", ((TextView) rule.findViewById(R.id.rule_tv_weight)).getText().toString());
        // The SUBSECTION rule type shows as coded text after a coded label; the test compares it
        // only as a literal string.
        assertEquals("3LYCTT:TWG7E9", ((TextView) rule.findViewById(R.id.rule_tv_style)).getText().toString());
        assertEquals(View.VISIBLE, rule.findViewById(R.id.rule_ll_commission).getVisibility());
        // Closes the dialog so it does not cover the rank view tapped next.
        rule.dismiss();

        // a personal item's rank opens the leaderboard
        RecyclerView personal = screen.findViewById(R.id.performanceOrganizationRecyclerView);
        // The first row here is KPI-1, the only item with a rank.
        Screens.click(personal.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_performance_tv_rank));
        // Only the started intent is checked; the leaderboard itself is tested below.
        assertEquals(PerformanceRankActivity.class.getName(), shadowOf(MyApp.getApp()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAmountWithMoreThanTwoDecimalsShowsRoundedToCents() {
        Activity screen = open(cycle("cd1", midnight(-10), midnight(20)),
                ",\"dukang-commission/employee/commissionAchievement/list\":[" + item("SALES", "org", "1234.567", "2000", "null").replace("\"Integer\"", "\"Decimal\"") + "]");
        Taps.await("GET dukang-coc/commission/showStatus");
        String shown = Screens.describe(screen);
        // 1234.567 is rounded to two decimals and grouped by thousands: "1,234.57".
        assertTrue(shown, shown.contains("SALES") && shown.contains("1,234.57"));
    }

    @Test
    public void anAmountNotYetAchievedShowsADashInTheListAndInItsRule() {
        // An amount item whose achievement is an empty string and which has no target field; the
        // same JSON answers both the list request and the detail request.
        String none = "{\"indicatorName\":\"KPI-3\",\"type\":\"single\",\"indicatorType\":\"amount\",\"commissionItemDataUnit\":\"Decimal\",\"achievement\":\"\","
                + "\"commissionResult\":\"0\",\"commissionResultId\":\"r-KPI-3\",\"cycleDetailStartTime\":\"" + midnight(-10) + "\",\"cycleDetailEndTime\":\"" + midnight(20) + "\",\"cycleDetailName\":\"N-cd1\",\"cycleDetailId\":\"cd1\",\"indicatorId\":\"i3\",\"rank\":null,\"nodeResultList\":[]}";
        Activity screen = open(cycle("cd1", midnight(-10), midnight(20)),
                ",\"dukang-commission/employee/commissionAchievement/list\":[" + none + "],"
                        + "\"dukang-coc/commission/showStatus\":\"true\","
                        + "\"dukang-commission/employee/commissionAchievement\":" + none);
        Taps.await("GET dukang-coc/commission/showStatus");
        View row = ((RecyclerView) screen.findViewById(R.id.performanceOrganizationRecyclerView)).findViewHolderForAdapterPosition(0).itemView;
        // An empty achievement shows as a dash instead of a number in the row.
        assertEquals("-", ((TextView) row.findViewById(R.id.item_performance_tv_reach)).getText().toString());

        Screens.click(row.findViewById(R.id.performance_ll_commission));
        // Only waits for the detail request; its parameters are not checked here.
        Taps.once("GET dukang-commission/employee/commissionAchievement?");
        Dialog rule = ShadowDialog.getLatestDialog();
        assertEquals("KPI-3", ((TextView) rule.findViewById(R.id.rule_tv_name)).getText().toString());
        assertEquals("-", ((TextView) rule.findViewById(R.id.rule_tv_achievement)).getText().toString());
    }

    @Test
    public void theLeaderboardHasATabPerKpiAndAsksForTenRanksOfTheChosenOne() {
        // This test answers the shop list without the "/new" suffix, answers two KPIs for cycle
        // cd1, and answers the rank POST with two rows, the second marked self with myRanking 4.
        Lane.start("{\"dukang-commission/employee/commissionOrganization/list\":[{\"commissionOrgName\":\"SHOP-1\",\"commissionOrgId\":\"so1\",\"lastUpdateTime\":\"1700000000000\"},"
                + "{\"commissionOrgName\":\"SHOP-2\",\"commissionOrgId\":\"so2\",\"lastUpdateTime\":\"1700000000000\"}],"
                + "\"dukang-commission/employee/rank/kpiList\":[{\"cycleDetailId\":\"cd1\",\"cycleDetailName\":\"N-cd1\",\"indicatorId\":\"i1\",\"indicatorName\":\"KPI-1\",\"lastUpdateTime\":\"1700000000000\"},"
                + "{\"cycleDetailId\":\"cd1\",\"cycleDetailName\":\"N-cd1\",\"indicatorId\":\"i2\",\"indicatorName\":\"KPI-2\",\"lastUpdateTime\":\"1700000000000\"}],"
                + "\"POST dukang-commission/employee/rank\":{\"total\":\"2\",\"myRanking\":\"4\",\"rankList\":["
                + "{\"displayName\":\"P-1\",\"position\":\"J-1\",\"sort\":\"1\"},{\"displayName\":\"P-4\",\"position\":\"J-4\",\"sort\":\"4\",\"self\":true}]}}");
        // Put under the same key that the performance screen writes when a shop is picked, so the
        // leaderboard starts on SHOP-2 and not on the first shop.
        ACache.get(MyApp.getApp()).put("personal_performance_shop", "SHOP-2");
        // Sets an English label template with a {rank} place; the rank screen fills it in, giving
        // "YZUBQS 4" below.
        SAKIUtils.saveLang("en", "{\"YZUBQS\":\"YZUBQS {rank}\"}", "1");
        Activity rank = Screens.open(new Intent(MyApp.getApp(), PerformanceRankActivity.class));
        Screens.idle(1500);
        // the shop chosen last time, and one tab per KPI of it
        assertTrue(Taps.once("GET dukang-commission/employee/rank/kpiList").contains("commissionOrgId=so2"));
        Taps.await("POST dukang-commission/employee/rank");
        assertEquals("SHOP-2", ((TextView) rank.findViewById(R.id.toolbarCommissionRight)).getText().toString());
        TabLayout tabs = rank.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("KPI-2", tabs.getTabAt(1).getText().toString());
        // The first tab, i1, is asked for first, with ten rows starting at offset 0 for shop so2
        // and cycle cd1.
        assertTrue(Taps.once("POST dukang-commission/employee/rank").contains("\"commissionOrgId\":\"so2\",\"cycleDetailId\":\"cd1\",\"employeeId\":\"e1\",\"indicatorId\":\"i1\",\"limit\":10,\"offset\":0"));

        // the rows the server answers, and the user's own rank
        String shown = Screens.describe(rank);
        assertTrue(shown, shown.contains("P-1") && shown.contains("J-1") && shown.contains("P-4") && shown.contains("J-4"));
        // The myRanking value 4 is filled into the label template.
        assertTrue(shown, shown.contains("YZUBQS 4"));

        // A TabLayout's first child is its tab strip, and that strip's second child is the tab for
        // KPI-2.
        Screens.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        // The second rank POST asks for i2 from offset 0 with the same limit of ten.
        assertTrue(Taps.await("POST dukang-commission/employee/rank", 2).contains("\"indicatorId\":\"i2\",\"limit\":10,\"offset\":0"));
    }

    @Test
    public void withNoCycleHoldingTodayTheNearestStartIsTheDefaultAndAnotherShopIsRemembered() {
        // No cycle holds today; their starts are 40, 25 and 30 days away, so cd1, which starts 25
        // days ago, is the nearest and becomes the default.
        Activity screen = open(cycle("cd0", midnight(-40), midnight(-30)) + "," + cycle("cd1", midnight(-25), midnight(-5)) + "," + cycle("cd2", midnight(30), midnight(60)), "");
        assertTrue(Taps.once("GET dukang-commission/employee/commissionOrganization/list/new").contains("cycleDetailId=cd1"));
        assertEquals("N-cd1", ((TextView) screen.findViewById(R.id.performanceTvTime)).getText().toString());
        // a past cycle fills the bar
        ProgressBar bar = screen.findViewById(R.id.performancePb);
        // cd1 ended five days ago, so the bar is full.
        assertEquals(100, bar.getProgress());

        // another shop is asked for and remembered for the next visit
        Taps.await("GET dukang-commission/employee/commissionAchievement/list");
        Lane.click(screen.findViewById(R.id.toolbarCommissionRight));
        // Picks the second shop in the picker, SHOP-2, and confirms it.
        Taps.pick(1);
        assertEquals("SHOP-2", ACache.get(MyApp.getApp()).getAsString("personal_performance_shop"));
        // The reload keeps cycle cd1 and sends the new shop so2.
        assertTrue(Taps.await("GET dukang-commission/employee/commissionAchievement/list", 2).contains("cycleDetailId=cd1&commissionOrgId=so2"));
    }
}
