/*
 * Drives the two frames in Robolectric. The bottom-bar test serves HomeScreenTest.SEED and signs
 * in through ACache before opening MainBottomBarActivity. It then taps each tab in turn and checks
 * the pager position, the fragment for that position and the GET requests the pages made. The
 * intro test opens GuideActivity, checks the cache values it records, swipes to the last page and
 * follows its button to the login activity.
 */
package com.mellevel.bipolite.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import backend.StandInServer;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.setting.GuideActivity;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The two frames nothing starts while MyApp.flagA stays true: the bottom-bar home (five tabs) and
 * the intro slides (three pages, the last one leads to the login).
 */
@RunWith(RobolectricTestRunner.class)
public class FramesTest {

    @Test
    public void eachBottomBarTabShowsItsPage() {
        // Served before the activity opens, so its first requests already find answers.
        StandInServer.serve(HomeScreenTest.SEED);
        // The token, company and employee id make the frame start as a signed-in user; the company
        // id matches the first company in the seed.
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("login_token", "a1");
        cache.put("company_id", "100001");
        cache.put("employee_id", "300001");
        FragmentActivity frame = (FragmentActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainBottomBarActivity.class));
        // Lets the startup loading run before any view is read.
        Screens.idle(1500);
        ViewPager pager = frame.findViewById(R.id.mViewPager);
        ViewGroup bar = frame.findViewById(R.id.mBottomBarLayout);
        assertEquals(5, bar.getChildCount());

        List<String> shown = new ArrayList<>();
        // Tab i must move the pager to item i; for example, the third child of the bar selects
        // page 2.
        for (int i = 0; i < 5; i++) {
            Screens.click(bar.getChildAt(i));
            Screens.idle(700);
            assertEquals(i, pager.getCurrentItem());
            // The adapter's item for the same position must be attached and have a view, so a tab
            // that moves the pager without showing its page fails here.
            Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(page.isAdded() && page.getView() != null);
            shown.add(page.getClass().getSimpleName());
        }
        // The names follow the tab order, so reordering the tabs needs this string changed.
        assertEquals("[HomeFragment, TodoListFragment, WorkBentchFragment, PersonalCalendarFragment, MineFragment]", shown.toString());
        // The request log is the failure message, so a missing GET shows what was asked for
        // instead.
        String requests = StandInServer.requests().toString();
        assertTrue(requests, requests.contains("GET dukang-employee/employee/foldtodolist")
                && requests.contains("GET muscat/appfeatures/allprivileges") && requests.contains("GET muscat/organizations/employee/header"));
    }

    @Test
    public void theIntroSlidesEndAtTheLogin() {
        Activity guide = Screens.open(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // Opening the guide alone must leave the version code and the launched flag in the cache.
        assertNotNull(cache.getAsString("app_version_code"));
        assertEquals(Boolean.TRUE, cache.getAsObject("keyword_app_launched"));
        ViewPager pages = guide.findViewById(R.id.guide_viewPager);
        assertEquals(3, pages.getAdapter().getCount());
        // Two left swipes from page 0 reach the last of the three pages, index 2.
        Screens.swipeLeft(pages);
        Screens.swipeLeft(pages);
        assertEquals(2, pages.getCurrentItem());
        // The last page is found by its "id" argument, not by its place in the fragment manager's
        // list.
        for (Fragment page : ((FragmentActivity) guide).getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("id") == 2) {
                Screens.click(page.getView().findViewById(R.id.goToSee));
            }
        }
        Activity login = Screens.next(1000);
        assertEquals(LoginFlutterActivity.class, login.getClass());
        assertEquals("login", login.getIntent().getStringExtra("initial_route"));
    }

}
