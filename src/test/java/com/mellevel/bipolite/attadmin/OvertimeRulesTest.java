/*
 * Drives a group's overtime, holiday, deduction and compensation screens under Robolectric against
 * served JSON answers, and checks what they show and the requests they send. Each test hands
 * Admin.serve a map from request path to answer, opens a screen, acts on it with Admin's click,
 * pick and tap helpers, then reads one request back with Admin.request. The assignment check shows
 * that this text is the method, the path and the JSON body. The overtime test runs three steps on
 * one rule list, reaching the add and edit screens from that list in turn.
 */
package com.mellevel.bipolite.attadmin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setting.AttendanceVocationRuleActivity;
import com.mellevel.bipolite.activity.attendance.setting.AttendenceDeductSettingActivity;
import com.mellevel.bipolite.activity.attendance.setting.AttendenceSettingActivity;
import com.mellevel.bipolite.activity.attendance.setting.WorkOvertimeActivity;
import com.mellevel.bipolite.activity.attendance.setup.overtime.OvertimeCompensationActivity;
import com.mellevel.bipolite.activity.attendance.setup.overtime.OvertimeRuleActivity;
import com.mellevel.bipolite.utils.SAKIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A group's settings: overtime rules (a new rule whose half-hour steps are sent as
 * seconds, an edited rule sent back unchanged, a rule assigned to the group), the holiday
 * calendar page, the deduction switches and the overtime compensation preview (the last two
 * opened as their code says: nothing in the app starts them).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class OvertimeRulesTest {

    @Test
    public void overtimeRulesAreWrittenInSecondsAndAssignedToTheGroup() {
        // The served data holds the rule list, the group's current assignment (record s9 pointing
        // at o1) and o1's values. These values are in seconds: 5400 is 1.5 hours and 1800 is half
        // an hour, and a max_duration of 0 must come back as 0.
        Admin.serve("{\"dukang-attendance/api/overtime_settings/setup\":[{\"overtime_setting_id\":\"o1\",\"name\":\"Standard\"},"
                + "{\"overtime_setting_id\":\"o2\",\"name\":\"Night\"}],"
                + "\"dukang-attendance/api/attendancegroups/g1/overtime_setting\":{\"id\":\"s9\",\"overtime_setting_id\":\"o1\"},"
                + "\"dukang-attendance/api/overtime_settings/o1\":{\"overtime_setting_id\":\"o1\",\"name\":\"Standard\",\"time_count_to\":5400,"
                + "\"time_count_off\":1800,\"min_duration\":3600,\"max_duration\":0}}");
        // the hour label is a coded template with a {number} place; the code stays a code
        SAKIUtils.saveLang("en", "{\"9N7RNY\":\"{number} 9N7RNY\"}", "1");
        // The group id goes in as the groupId extra, and every group request below carries g1 from
        // it.
        Activity rules = Admin.open(WorkOvertimeActivity.class, "groupId", "g1");
        RecyclerView list = rules.findViewById(R.id.overtime_recyclerview);

        // a new rule: the wheels offer 0 to 24 hours in half hours
        Admin.click(list.findViewById(R.id.attendence_tv_add));
        // The add button sits inside the list, so the rule screen is taken from the activity that
        // button started rather than opened directly.
        Activity rule = Admin.next(OvertimeRuleActivity.class);
        ((EditText) rule.findViewById(R.id.overtime_rule_et_name)).setText("Weekend");
        Admin.click(rule, R.id.overtime_rule_ll_before);
        // The 49 items are every half hour from 0 to 24 inclusive: 24 × 2 + 1.
        assertEquals(49, Admin.wheels().get(0).getViewAdapter().getItemsCount());
        // Index 3 is 1.5 hours, sent as 3 × 1800 = 5400 seconds. The same rule turns index 1 into
        // 1800, index 2 into 3600 and index 8 into 14400 for the after, minimum and maximum
        // fields.
        Admin.pick(3);
        Admin.click(rule, R.id.overtime_rule_ll_after);
        Admin.pick(1);
        Admin.click(rule, R.id.overtime_rule_ll_min);
        Admin.pick(2);
        Admin.click(rule, R.id.overtime_rule_ll_max);
        Admin.pick(8);
        // The label fills the template's {number} place with the hours, so 1.5 stands before the
        // code.
        assertEquals("1.5 9N7RNY", ((TextView) rule.findViewById(R.id.overtime_rule_tv_before_clock_in_time)).getText().toString());
        Admin.click(rule, R.id.toolbar_right_title);
        // The body also carries co_org_id c1, which appears in none of the served answers.
        String added = Admin.request("POST dukang-attendance/api/overtime_settings");
        assertTrue(added, added.contains("\"name\":\"Weekend\"") && added.contains("\"time_count_to\":5400") && added.contains("\"time_count_off\":1800")
                && added.contains("\"min_duration\":3600") && added.contains("\"max_duration\":14400") && added.contains("\"co_org_id\":\"c1\""));

        // an existing rule comes back as it was loaded
        Admin.tapChild(list, "Standard", R.id.overtime_rule_tv_edit);
        // Editing opens the same rule screen, now filled from the served o1 record.
        rule = Admin.next(OvertimeRuleActivity.class);
        // 5400 loaded seconds show as 1.5 hours, so loading and saving use the same scale.
        assertEquals("1.5 9N7RNY", ((TextView) rule.findViewById(R.id.overtime_rule_tv_before_clock_in_time)).getText().toString());
        Admin.click(rule, R.id.toolbar_right_title);
        // With no field touched, the PUT must echo every loaded value, including the zero maximum,
        // and it names the rule as overtime_id.
        String updated = Admin.request("PUT dukang-attendance/api/overtime_settings/o1");
        assertTrue(updated, updated.contains("\"time_count_to\":5400") && updated.contains("\"time_count_off\":1800")
                && updated.contains("\"min_duration\":3600") && updated.contains("\"max_duration\":0") && updated.contains("\"overtime_id\":\"o1\""));

        // tapping a rule assigns it to the group
        Admin.tap(list, "Night");
        // The assignment keeps the group's existing record id s9 and swaps in the tapped rule's id
        // o2.
        assertEquals("PUT dukang-attendance/api/attendancegroups/overtime_setting {\"attendance_group_id\":\"g1\",\"id\":\"s9\",\"overtime_setting_id\":\"o2\"}",
                Admin.request("PUT dukang-attendance/api/attendancegroups/overtime_setting"));
        // A sent assignment closes the rule list.
        assertTrue(rules.isFinishing());
    }

    @Test
    public void holidayCalendarIsThePageOfTheGroupsHolidayPlan() {
        // The group's setup has HOLIDAYSETUP on and the privilege list grants HOLIDAY; h1 is the
        // plan id the calendar page must receive.
        Admin.serve("{\"dukang-attendance/api/attendancegroup/g1/setups\":{\"name\":\"Warehouse\",\"type\":\"FIXED\",\"holiday_plan_id\":\"h1\","
                + "\"setup\":{\"HOLIDAYSETUP\":true}},\"dukang-iam/api/privilege/attendance/data\":[{\"type\":\"HOLIDAY\"}]}");
        Activity hub = Admin.open(AttendenceSettingActivity.class, "groupId", "g1");
        Admin.click(hub, R.id.attendence_setting_ll_vacation);
        Activity holidays = Admin.next(AttendanceVocationRuleActivity.class);
        BridgeWebView page = holidays.findViewById(R.id.webview);
        // The page address carries the group, the plan and the token t1, which is not in the
        // served data.
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.contains("attendanceGroupId=g1") && url.contains("holidayPlanId=h1") && url.contains("token=t1"));
        // the page asks for the token, then closes itself
        List<String> answers = new ArrayList<>();
        // The token message is answered through the callback, and the collected answer must
        // contain t1.
        page.dispatchPageMessage("token", null, answers::add);
        assertTrue(answers.toString(), answers.get(0).contains("t1"));
        // The close message takes no data or callback, hence the nulls, and it finishes the
        // screen.
        page.dispatchPageMessage("close", null, null);
        assertTrue(holidays.isFinishing());
    }

    @Test
    public void deductionSwitchesAreSavedForTheGroup() {
        // Only absence is on in the served setting, and its id d7 must come back in the save.
        Admin.serve("{\"dukang-attendance/api/attendancegroups/g1/deductionSetting\":{\"id\":\"d7\",\"absence\":true,\"lateOrEarly\":false,\"noClock\":false}}");
        Activity deduct = Admin.open(AttendenceDeductSettingActivity.class, "groupId", "g1");
        // tb_miss_time reflects the absence flag.
        assertTrue(((CompoundButton) deduct.findViewById(R.id.tb_miss_time)).isChecked());
        // This click flips lateOrEarly from false to true, the one change the save should hold.
        Admin.click(deduct.findViewById(R.id.tb_leave_early));
        Admin.click(deduct, R.id.toolbar_right_title);
        String saved = Admin.request("PUT dukang-attendance/api/attendancegroups/deductionSetting");
        assertTrue(saved, saved.contains("\"absence\":true") && saved.contains("\"lateOrEarly\":true") && saved.contains("\"noClock\":false")
                && saved.contains("\"id\":\"d7\"") && saved.contains("\"attendanceGroupId\":\"g1\""));
        // Saving closes the deduction screen.
        assertTrue(deduct.isFinishing());
    }

    @Test
    public void compensationPreviewShowsTheDayTypesCompensation() {
        // The preview is looked up under employee e1, while the screen itself is opened with no
        // extras.
        Admin.serve("{\"dukang-attendance/api/overtime_compensation/preview/e1\":{\"workdayCompensation\":\"NOTHING\","
                + "\"restdayCompensation\":\"ONEHOURREST\",\"holidayCompensation\":\"ONEHOUROVERTIMETWOHOURREST\"}}");
        Activity preview = Admin.open(OvertimeCompensationActivity.class);
        String texts = Admin.texts(preview);
        // Each compensation shows as a coded label and a coded value joined by a full-width colon,
        // three pairs for the three served fields.
        assertTrue(texts, texts.contains("QHNGDU：S2XKQD") && texts.contains("N7PE5P：H0ALV0") && texts.contains("WDG2V8：8Q8EA0"));
    }
}
