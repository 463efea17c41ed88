/*
 * Robolectric tests of the OnBoarding workbench tile. The first seeds the tile through Msg.tiles,
 * caches a company name and follows the tile's intent to OnboardingActivity, checking the page
 * URL. It then sends an onboard bridge message, checks the GuideEmployeeInfoActivity extras, and
 * checks that the completion screen returns home with the task cleared. The second caches one
 * particular company id, for which the tile starts nothing and a toast is shown.
 */
package com.mellevel.bipolite.messages;

import android.app.Activity;
import android.content.Intent;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeInfoActivity;
import com.mellevel.bipolite.activity.quick_in.OnboardingActivity;
import com.mellevel.bipolite.activity.quick_in.OnboardingCompleteActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Onboarding management from the OnBoarding tile: the candidates' page (played through
 * the JS bridge) sends one candidate to be onboarded with their commission organizations; once
 * done, the completion screen returns to home. One company may not use it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class OnboardingJobTest {

    @Test
    public void onboardACandidateFromThePage() {
        Lane.start("{" + Msg.tiles("OnBoarding") + "}");
        // The cached company name is put into the page URL as companyName.
        ACache.get(MyApp.getApp()).put("company_name", "Co-1");
        Intent tile = Msg.tapTile("OnBoarding");
        assertEquals(OnboardingActivity.class.getName(), tile.getComponent().getClassName());
        Activity list = Screens.open(tile);
        String url = Msg.loaded(list, R.id.work_flow_setting_webview);
        // The list page gets company c1, employee e1 and token t1, and further on the company
        // name, mobile and area code.
        assertTrue(url, url.startsWith("https://portal.example/onboarding/employee-list?companyId=c1&employeeId=e1&token=t1"));
        assertTrue(url, url.contains("&companyName=Co-1&mobile=13800000000&mobileAreaCode=86"));

        // The candidate carries one commission organization; the commissionList extra shows
        // commissionOrgnizationId mapped to id and name kept.
        Msg.page(list, R.id.work_flow_setting_webview, "onboard", "{\"data\":{\"name\":\"C-1\",\"departmentName\":\"D-1\",\"departmentId\":\"d1\","
                + "\"candidateId\":\"cand1\",\"commissionOrgnizationVoList\":[{\"commissionOrgnizationId\":\"k1\",\"name\":\"K-1\"}]}}");
        Intent info = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(GuideEmployeeInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("onboarding C-1 d1 cand1", info.getStringExtra("type") + " " + info.getStringExtra("inviteeUser")
                + " " + info.getStringExtra("departmentId") + " " + info.getStringExtra("ejaId"));
        assertEquals("[{\"id\":\"k1\",\"name\":\"K-1\"}]", info.getStringExtra("commissionList"));

        Activity done = Screens.open(new Intent(MyApp.getApp(), OnboardingCompleteActivity.class));
        Lane.click(done.findViewById(R.id.onboard_tv_return));
        Intent home = shadowOf(MyApp.getApp()).getNextStartedActivity();
        // Home is MainActivity or MainBottomBarActivity depending on MyApp.flagA, so the check
        // holds for either setting.
        assertEquals((MyApp.flagA ? MainActivity.class : MainBottomBarActivity.class).getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK is set on the home intent, and the completion screen finishes
        // itself.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(done.isFinishing());
    }

    @Test
    public void oneCompanyMayNotOnboard() {
        Lane.start("{" + Msg.tiles("OnBoarding") + "}");
        // With this company id cached, tapTile returns null because the tap starts no activity,
        // and a toast is shown instead.
        ACache.get(MyApp.getApp()).put("company_id", "661570086678560768");
        assertNull(Msg.tapTile("OnBoarding"));
        assertEquals("HKCV0R", ShadowToast.getTextOfLatestToast());
    }
}
