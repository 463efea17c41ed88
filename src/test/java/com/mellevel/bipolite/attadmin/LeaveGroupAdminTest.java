/*
 * Robolectric tests for the leave group admin screens. Each seeds server replies through
 * Admin.serve, opens a screen with its groupId extra, drives its pickers and pick lists, then
 * checks the PUT or POST the screen sent. Wheel pickers are read by item count and chosen by
 * index. Most comments below trace an index to the value that the request carries. Child screens
 * such as the work-age tiers, the apply limits and the overstep tiers keep their edits in the
 * parent rule. The parent's save then sends them in one request.
 */
package com.mellevel.bipolite.attadmin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.choose.ChooseSinglePersonActivity;
import com.mellevel.bipolite.activity.leave.AddLeaveGroupActivity;
import com.mellevel.bipolite.activity.leave.ApplyTimeLimitActivity;
import com.mellevel.bipolite.activity.leave.LeaveAnnualRuleActivity;
import com.mellevel.bipolite.activity.leave.LeaveBasicInfoActivity;
import com.mellevel.bipolite.activity.leave.LeaveGroupActivity;
import com.mellevel.bipolite.activity.leave.LeaveOverStepEntryActivity;
import com.mellevel.bipolite.activity.leave.LeavePersonSettingActivity;
import com.mellevel.bipolite.activity.leave.LeavePreviewActivity;
import com.mellevel.bipolite.activity.leave.LeaveSettingActivity;
import com.mellevel.bipolite.activity.leave.LeaveSickRuleActivity;
import com.mellevel.bipolite.activity.leave.LeaveWorkAgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new leave group from the VacationSetting entry opens its settings; from a leave
 * group's settings (the screen the leave-group list opens with groupId):
 * basic info with the day-to-hours conversion, members with the batch picker or the chart, the
 * preview page;
 * the annual rule with a fixed day count (none stored), work-age tiers (a year belongs to one
 * tier only) and apply time limits (a leave-days value belongs to one limit only), saved together; the sick rule with an overstep
 * tier of years since joining and its pay share, and a fixed day count with none stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LeaveGroupAdminTest {

    @Test
    public void aNewLeaveGroupOpensTheSettingsOfTheIdTheServerGave() {
        // The POST reply "l9" is the new group's id. The settings reply for l9 gives the name that
        // the hub then shows.
        Admin.serve("{\"leave/leave_groups\":[],\"POST leave/leave_groups\":\"l9\","
                + "\"leave/leave_groups/l9/settings\":{\"leaveGroupName\":\"Office\",\"settingItems\":{\"BASIC\":true}}}");
        Activity list = Admin.open(LeaveGroupActivity.class);
        Admin.click(((RecyclerView) list.findViewById(R.id.attendence_recyclerview)).findViewById(R.id.attendence_tv_add));
        Activity form = Admin.next(AddLeaveGroupActivity.class);
        ((EditText) form.findViewById(R.id.attendence_tv_name)).setText("Office");
        Admin.click(form, R.id.toolbar_right_title);
        assertTrue(Admin.request("POST leave/leave_groups").contains("\"name\":\"Office\""));
        Activity hub = Admin.next(LeaveSettingActivity.class);
        // The hub is opened with the id from the POST reply, not one typed by the user.
        assertEquals("l9", hub.getIntent().getStringExtra("groupId"));
        assertTrue(Admin.texts(hub), Admin.texts(hub).contains("Office"));
    }

    @Test
    public void basicInfoMembersAndPreviewOfAGroup() {
        // Carl (e5) is already a member. The organisation lists Bob (e2) without a leave group and
        // Dan (e3) in group l2.
        Admin.serve("{\"leave/leave_groups/l1/settings\":{\"leaveGroupName\":\"Staff\",\"settingItems\":{\"BASIC\":true}},"
                + "\"leave/leave_groups/l1/employees\":[{\"id\":\"e5\",\"displayName\":\"Carl\"}],"
                + "\"leave/leave_groups/l1\":{\"name\":\"Staff\",\"dayConversionHours\":\"8\"},\"leave/employee_has_leave_group/c1\":[],"
                + "\"muscat/organizations/c1/members\":{\"id\":\"c1\",\"employees\":[{\"id\":\"e2\",\"displayName\":\"Bob\"},"
                + "{\"id\":\"e3\",\"displayName\":\"Dan\",\"leaveGroupId\":\"l2\"}]}}");
        Activity hub = Admin.open(LeaveSettingActivity.class, "groupId", "l1");

        Admin.click(hub, R.id.leave_setting_ll_basic);
        Activity basic = Admin.next(LeaveBasicInfoActivity.class);
        ((EditText) basic.findViewById(R.id.attendence_tv_name)).setText("Office");
        // a day is 1 to 24 hours in half hours: 47 choices, the 14th is 7.5
        Admin.click(basic, R.id.basic_info_tv_unit);
        // From 1 to 24 hours in half-hour steps: (24 − 1) / 0.5 + 1 = 47 items.
        assertEquals(47, Admin.wheels().get(0).getViewAdapter().getItemsCount());
        // Index 13 is 1 + 13 × 0.5 = 7.5 hours. It is sent as the string "7.5".
        Admin.pick(13);
        Admin.click(basic, R.id.toolbar_right_title);
        String saved = Admin.request("PUT leave/leave_groups/l1");
        assertTrue(saved, saved.contains("\"name\":\"Office\"") && saved.contains("\"dayConversionHours\":\"7.5\""));

        Admin.click(hub, R.id.leave_setting_ll_person);
        Activity members = Admin.next(ChooseSinglePersonActivity.class);
        RecyclerView people = members.findViewById(R.id.department_recyclerview);
        Admin.tap(people, "Bob");
        // Dan is in another leave group
        Admin.tap(people, "Dan");
        Admin.click(members, R.id.department_tv_confirm);
        // The tapped Dan is left out because he belongs to l2. The existing member e5 comes first,
        // then the newly picked e2.
        assertEquals("POST leave/leave_groups/l1/employees {\"employeeIds\":[\"e5\",\"e2\"]}", Admin.request("POST leave/leave_groups/l1/employees"));

        Admin.click(hub, R.id.leave_setting_tv_preview);
        Activity preview = Admin.next(LeavePreviewActivity.class);
        // The preview loads a web page whose URL must carry the group id and a token.
        String url = shadowOf((BridgeWebView) preview.findViewById(R.id.work_flow_setting_webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("leaveGroupId=l1") && url.contains("token=t1"));
    }

    @Test
    public void anEmployeeTickedOnTheChartJoinsTheGroupsMembers() {
        // On the chart, Carl is already a member of l1 and Bob is not.
        Admin.serve("{\"leave/leave_groups/l1/employees\":[{\"id\":\"e5\",\"displayName\":\"Carl\"}],"
                + "\"muscat/organizations/c1/chart\":{\"name\":\"Acme\",\"employees\":[{\"id\":\"e2\",\"displayName\":\"Bob\"},"
                + "{\"id\":\"e5\",\"displayName\":\"Carl\"}]}}");
        Activity members = Admin.open(LeavePersonSettingActivity.class, "groupId", "l1");
        Admin.tap((RecyclerView) members.findViewById(R.id.department_recyclerview), "Bob");
        // Picked names are joined with the ideographic comma, existing members first.
        assertEquals("Carl、Bob", ((TextView) members.findViewById(R.id.department_tv_choose_name)).getText().toString());
        Admin.click(members, R.id.department_tv_confirm);
        assertEquals("POST leave/leave_groups/l1/employees {\"employeeIds\":[\"e5\",\"e2\"]}", Admin.request("POST leave/leave_groups/l1/employees"));
    }

    @Test
    public void annualRuleTakesAWorkAgeTierAndAnApplyLimit() {
        // The annual rule has one welfare tier (1 year → 5 days) and no fixed count. The approve
        // rule is enabled with no limits yet.
        Admin.serve("{\"leave/leave_groups/l1/annual_leaves\":{\"capping\":\"-1\",\"country\":\"CN\",\"statutoryAnnualLeaveVoList\":[],"
                + "\"welfareAnnualLeaveVoList\":[{\"ruleType\":\"FIRST_WORK_DATE\",\"ruleValue\":\"1\",\"entitlement\":\"5\"}],"
                + "\"carryForwardExpiry\":\"3\",\"salCarryForwardDays\":\"0\",\"walCarryForwardDays\":\"0\"},"
                + "\"leave/leave_approve_rule\":{\"enable\":true,\"ruleDetailList\":[]}}");
        Activity annual = Admin.open(LeaveAnnualRuleActivity.class, "groupId", "l1");

        // Tapping the first work-age row opens the tier list.
        Admin.tap((RecyclerView) annual.findViewById(R.id.work_age_recyclerview), 0);
        Activity tiers = Admin.next(LeaveWorkAgeActivity.class);
        RecyclerView rows = tiers.findViewById(R.id.recyclerview);
        Admin.click(rows.findViewById(R.id.attendence_tv_add));
        // rows: title, the 1-year tier, the new tier, the add row
        Admin.tapChild(rows, 2, R.id.item_choose_year);
        // 0 to 50 years, less the year another tier has
        assertEquals(50, Admin.wheels().get(0).getViewAdapter().getItemsCount());
        // The year list is 0, 2, 3, …, 50, because the existing tier holds year 1. Index 2 is
        // therefore 3 years.
        Admin.pick(2);
        Admin.tapChild(rows, 2, R.id.item_choose_day);
        // Days run 0 to 30, so index 10 is 10 days.
        assertEquals(31, Admin.wheels().get(0).getViewAdapter().getItemsCount());
        Admin.pick(10);
        // Leaving the tier screen hands the new tier (3 years → 10 days) back to the annual rule
        // unsaved.
        Admin.click(tiers, R.id.toolbar_iv_cancel);

        Admin.click(annual, R.id.leave_apply);
        Activity limits = Admin.next(ApplyTimeLimitActivity.class);
        RecyclerView limitRows = limits.findViewById(R.id.recyclerview);
        Admin.click(limitRows.findViewById(R.id.attendence_tv_add));
        // Two adds give limit rows 1 and 2 below the title row.
        Admin.click(limitRows.findViewById(R.id.attendence_tv_add));
        Admin.tapChild(limitRows, 1, R.id.item_choose_year);
        // Leave days run in half days from 0.5, so index 5 is 0.5 + 5 × 0.5 = 3 days.
        Admin.pick(5);
        Admin.tapChild(limitRows, 1, R.id.item_choose_day);
        // Index 0 of the approve wheel becomes approveDaysLimit 1.
        Admin.pick(0);
        // the second limit is offered every half day up to 365 days but the 3 days of the first
        Admin.tapChild(limitRows, 2, R.id.item_choose_year);
        // There are 730 half-day values from 0.5 to 365, less the 3 days taken by row 1, which
        // leaves 729.
        assertEquals(729, Admin.wheels().get(0).getViewAdapter().getItemsCount());
        ShadowDialog.getLatestDialog().dismiss();
        Admin.tapChild(limitRows, 2, R.id.item_iv_delete);
        // The delete needs the confirm dialog, and it leaves only the 3-day limit to save.
        Admin.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_group_confirm));
        Admin.click(limits, R.id.toolbar_iv_cancel);
        assertTrue(limits.isFinishing());

        // a fixed day count, with none stored
        Admin.click(annual, R.id.leave_tv_person_num);
        // Index 7 is a fixed count of 7 days, with no ruleValue.
        Admin.pick(7);
        Admin.click(annual, R.id.toolbar_right_title);
        // The single PUT carries the fixed count, the stored 1-year tier and the new 3-year tier.
        String rule = Admin.request("PUT leave/leave_groups/l1/annual_leaves");
        assertTrue(rule, rule.contains("{\"ruleType\":\"FIXED\",\"entitlement\":\"7\"}")
                && rule.contains("{\"ruleType\":\"FIRST_WORK_DATE\",\"ruleValue\":\"1\",\"entitlement\":\"5\"}")
                && rule.contains("{\"ruleType\":\"FIRST_WORK_DATE\",\"ruleValue\":\"3\",\"entitlement\":\"10\"}"));
        // the apply limits follow once the rule is saved
        String limit = Admin.request("PUT leave/leave_approve_rule/l1");
        assertTrue(limit, limit.contains("\"leaveDaysLimit\":\"3\"") && limit.contains("\"approveDaysLimit\":\"1\""));
    }

    @Test
    public void sickRuleTakesAnOverstepTierOfJoinYearsAndPayShare() {
        Admin.serve("{\"leave/leave_groups/l1/sick_leaves\":{\"sickLeaveName\":\"CN\",\"priority\":\"HIGH\",\"statutorySickLeaveList\":[],"
                + "\"fullPaySickLeaveList\":[{\"ruleType\":\"FIXED\",\"ruleValue\":\"0\",\"entitlement\":\"5\"}],"
                + "\"overstepSickLeaveList\":[{\"ruleType\":\"JOIN_DATE\",\"ruleValue\":\"1\",\"entitlement\":\"80\"}]},"
                + "\"leave/leave_approve_rule\":{\"enable\":false,\"ruleDetailList\":[]}}");
        Activity sick = Admin.open(LeaveSickRuleActivity.class, "groupId", "l1");

        // Tapping the first join-date row opens the overstep tiers, where a 1-year tier at 80 %
        // already exists.
        Admin.tap((RecyclerView) sick.findViewById(R.id.welfare_sick_join_date_recyclerview), 0);
        Activity tiers = Admin.next(LeaveOverStepEntryActivity.class);
        RecyclerView rows = tiers.findViewById(R.id.recyclerview);
        Admin.click(rows.findViewById(R.id.attendence_tv_add));
        Admin.tapChild(rows, 2, R.id.item_choose_year);
        // 0 to 50 years since joining, less the year the other tier has
        assertEquals(50, Admin.wheels().get(0).getViewAdapter().getItemsCount());
        // As with work age, the years skip 1, so index 2 is 3 years since joining.
        Admin.pick(2);
        // the pay share over the statutory days: 0 to 100 % in steps of 5
        Admin.tapChild(rows, 2, R.id.item_choose_day);
        // 0 to 100 % in steps of 5 gives 21 items. Index 18 is 18 × 5 = 90 %.
        assertEquals(21, Admin.wheels().get(0).getViewAdapter().getItemsCount());
        Admin.pick(18);
        Admin.click(tiers, R.id.toolbar_iv_cancel);

        Admin.click(sick, R.id.toolbar_right_title);
        String rule = Admin.request("PUT leave/leave_groups/l1/sick_leaves");
        // Both tiers are saved, and the stored priority is sent back unchanged.
        assertTrue(rule, rule.contains("{\"ruleType\":\"JOIN_DATE\",\"ruleValue\":\"1\",\"entitlement\":\"80\"}")
                && rule.contains("{\"ruleType\":\"JOIN_DATE\",\"ruleValue\":\"3\",\"entitlement\":\"90\"}")
                && rule.contains("\"priority\":\"HIGH\""));
    }

    @Test
    public void sickRuleKeepsAFixedDayCountPickedWithoutAStoredOne() {
        // The full-pay list is empty, so no fixed count is stored.
        Admin.serve("{\"leave/leave_groups/l1/sick_leaves\":{\"sickLeaveName\":\"CN\",\"priority\":\"HIGH\",\"statutorySickLeaveList\":[],"
                + "\"fullPaySickLeaveList\":[],\"overstepSickLeaveList\":[]},\"leave/leave_approve_rule\":{\"enable\":false,\"ruleDetailList\":[]}}");
        Activity sick = Admin.open(LeaveSickRuleActivity.class, "groupId", "l1");
        Admin.click(sick, R.id.leave_tv_person_fixed_num);
        Admin.pick(7);
        Admin.click(sick, R.id.toolbar_right_title);
        String rule = Admin.request("PUT leave/leave_groups/l1/sick_leaves");
        // The fixed count of 7 picked here becomes the only full-pay entry, with no ruleValue.
        assertTrue(rule, rule.contains("\"fullPaySickLeaveList\":[{\"ruleType\":\"FIXED\",\"entitlement\":\"7\"}]"));
    }
}
