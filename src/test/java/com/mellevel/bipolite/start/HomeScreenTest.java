/*
 * Signs in through ACache, serves SEED and opens MainActivity, then reads the texts of the whole
 * window and of the to-do list. SEED is shared: other tests in this package build their seeds from
 * it by exact text replacement. Its wording must therefore stay in step with them.
 */
package com.mellevel.bipolite.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.StandInServer;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.helper.QuickEntranceMap;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home screen a signed-in start opens, filled from the server: company, message and notice
 * dots, quick entrances, to-do list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * JSON object mapping each request path to its answer body. HomeToDoTest replaces the exact
     * fragments for the approval type, the leaveType and "sum": 2. HomeGridRoutesTest and
     * PaidModuleGateTest rewrite the shortcut array and the final brace, and PushNotificationTest
     * cuts off the last character. SEED must end with its closing brace and keep these fragments
     * as written.
     */
    static final String SEED = "{"
            + "\"muscat/notifications/count_new\": [{\"companyId\": \"100001\", \"companyName\": \"Example Trading Co.\", \"unReadNum\": \"2\", \"companyChecked\": true, \"activeEmployee\": true, \"isSuperAdmin\": true},"
            + " {\"companyId\": \"100002\", \"companyName\": \"Other Co.\", \"unReadNum\": \"0\", \"companyChecked\": true}],"
            + "\"muscat/employees/brief_profile\": {\"employee_id\": \"300001\", \"displayName\": \"Alex Chen\", \"mobile\": \"13800000000\", \"areaCode\": \"+86\"},"
            + "\"dukang-announcement/employee/announcement/count\": \"3\","
            + "\"muscat/appfeatures/shortcutkeys\": [{\"code\": \"Clock\", \"icon\": \"invalid/clock.png\"}, {\"code\": \"Leave\", \"icon\": \"invalid/leave.png\"}],"
            + "\"dukang-employee/employee/foldtodolist\": [{\"type\": \"LEAVE\", \"sum\": 2, \"time\": \"1700000000000\","
            + "   \"myApprovalVo\": {\"type\": \"LEAVE\", \"applyTime\": \"1700000000000\", \"oa\": {\"leaveType\": \"ANNUAL_LEAVE\", \"displayName\": \"Bo Li\", \"formId\": \"f1\"}}}],"
            + "\"dukang-announcement/todolist/employees/status/pending\": [{\"id\": \"t1\", \"type\": \"WEBPAGE\", \"category\": \"Handbook\", \"title\": \"Sign the 2024 handbook\", \"createTime\": \"1700000000000\"}],"
            + "\"dukang-iam-identity/users/200001/language\": {\"language\": \"en\"}"
            + "}";

    @Test
    public void homeShowsTheSeededCompanyCountsShortcutsAndToDos() {
        StandInServer.serve(SEED);
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("login_token", "a1");
        cache.put("company_id", "100001");
        // Must match the user id in SEED's language request path, 200001.
        cache.put("user_account_id", "200001");
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.idle(2000);

        // Texts of the whole decor view, not only the header area.
        List<String> header = Screens.texts(home.getWindow().getDecorView());
        assertTrue(header.contains("Example Trading Co."));
        // The announcement count "3" from SEED is expected in parentheses after the localized
        // label.
        assertTrue(header.contains(SAKIUtils.getLocalLanguage("PBSOV5") + "(3)"));
        // The labels are looked up in QuickEntranceMap for the two served codes, so this check
        // follows that map.
        assertTrue(header.containsAll(Arrays.asList(QuickEntranceMap.getMap().get("Clock"), QuickEntranceMap.getMap().get("Leave"))));
        // SEED gives company 100001 two unread messages and three announcements; both dots must be
        // shown.
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_message_dot).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_notice_dot).getVisibility());

        RecyclerView list = home.findViewById(R.id.schedule_recyclerview);
        // Scrolling 600 pixels brings the pending to-do row into layout so its text can be read.
        list.scrollBy(0, 600);
        Screens.idle(300);
        assertTrue(Screens.texts(list).contains("Sign the 2024 handbook"));
    }
}
