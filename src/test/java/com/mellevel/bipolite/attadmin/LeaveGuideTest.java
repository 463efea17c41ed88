package com.mellevel.bipolite.attadmin;

import android.app.Activity;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.guide.GuideCompanyActivity;
import com.mellevel.bipolite.activity.guide.leave.LeavePaySickPercentageActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveStatutoryAnnualActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveStatutorySickActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveWelfareAnnualActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveWelfareAnnualRuleActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveWelfareSickActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveWelfareSickRuleActivity;
import com.mellevel.bipolite.activity.leave.LeaveOverStepWorkAgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The company setup guide's leave steps, from the guide's leave button once attendance is
 * set (a new leave group is made first): statutory annual leave, no welfare annual leave (the
 * default is kept), statutory sick leave, no welfare sick leave (the default full-pay sick leave
 * is kept), then the paid share of sick pay and its priority; the guide opens again. The welfare
 * annual and sick rule steps keep a fixed day count picked for a group with none stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaveGuideTest {

    @Test
    public void leaveStepsKeepTheDefaultsAndSetThePaidSickShare() {
        Admin.serve("{\"muscat/company/guide/attendance/c1\":{\"attendanceComplete\":true,\"attendanceGroupId\":\"ag1\",\"toWorkTime\":\"32400\",\"offWorkTime\":\"64800\"},"
                + "\"leave/company/guide/leavegroup/c1\":{\"leavegroupComplete\":false},\"POST leave/leave_groups\":\"lg1\","
                + "\"leave/leave_groups/lg1/sick_leaves\":{\"sickLeaveName\":\"CN\",\"priority\":\"HIGH\","
                + "\"overstepSickLeaveList\":[{\"ruleType\":\"FIXED\",\"ruleValue\":\"0\",\"entitlement\":\"60\"},"
                + "{\"ruleType\":\"JOIN_DATE\",\"ruleValue\":\"1\",\"entitlement\":\"70\"},{\"ruleType\":\"JOIN_DATE\",\"ruleValue\":\"3\",\"entitlement\":\"75\"},"
                + "{\"ruleType\":\"JOIN_DATE\",\"ruleValue\":\"5\",\"entitlement\":\"85\"},{\"ruleType\":\"JOIN_DATE\",\"ruleValue\":\"10\",\"entitlement\":\"90\"},"
                + "{\"ruleType\":\"JOIN_DATE\",\"ruleValue\":\"20\",\"entitlement\":\"100\"}]}}");
        Activity guide = Admin.open(GuideCompanyActivity.class, "type", "register", "companyId", "c1", "companyName", "Acme");
        // no leave group yet: the guide creates one and its steps take the id the server gave
        Admin.click(guide, R.id.guide_tv_leave_setting);
        Admin.request("POST leave/leave_groups");

        Activity statutoryAnnual = Admin.next(LeaveStatutoryAnnualActivity.class);
        Admin.click(statutoryAnnual, R.id.guide_tv_yes);
        Activity welfareAnnual = Admin.next(LeaveWelfareAnnualActivity.class);
        Admin.click(welfareAnnual, R.id.guide_tv_not);
        Admin.request("PUT leave/leave_groups/lg1/defalut_annual_leaves");

        Activity statutorySick = Admin.next(LeaveStatutorySickActivity.class);
        Admin.click(statutorySick, R.id.guide_tv_yes);
        Activity welfareSick = Admin.next(LeaveWelfareSickActivity.class);
        Admin.click(welfareSick, R.id.guide_tv_not);
        Admin.request("PUT leave/leave_groups/lg1/defalut_fullpaysick");

        Activity percentage = Admin.next(LeavePaySickPercentageActivity.class);
        TextView share = percentage.findViewById(R.id.leave_tv_sick_person_percentage);
        assertEquals("60%", share.getText().toString());
        // 0 % to 100 % in steps of 5
        Admin.click(share);
        assertEquals(21, Admin.wheels().get(0).getViewAdapter().getItemsCount());
        Admin.pick(16);
        Admin.click(percentage, R.id.leave_tv_choose);
        Admin.pick(1);
        // the tiers lie below the form on the phone: the page scrolls down to the work-age tiers' add
        Admin.click(percentage.findViewById(R.id.welfare_sick_work_age_recyclerview).findViewById(R.id.common_empty_data_tv));
        Admin.next(LeaveOverStepWorkAgeActivity.class).finish();
        Admin.click(percentage, R.id.guide_tv_next);
        String sick = Admin.request("PUT leave/leave_groups/lg1/overstepsick");
        assertTrue(sick, sick.contains("\"priority\":\"LOW\"") && sick.contains("\"entitlement\":\"80\"") && sick.contains("\"sickLeaveName\":\"CN\""));
        Admin.next(GuideCompanyActivity.class);
    }

    @Test
    public void welfareRulesKeepAFixedDayCountPickedWithoutAStoredOne() {
        Admin.serve("{\"leave/leave_groups/lg1/sick_leaves\":{\"sickLeaveName\":\"CN\",\"fullPaySickLeaveList\":[]},"
                + "\"leave/leave_groups/lg1/annual_leaves\":{\"country\":\"CN\",\"welfareAnnualLeaveVoList\":[]}}");
        Activity annual = Admin.open(LeaveWelfareAnnualRuleActivity.class, "companyId", "c1", "leaveGroupId", "lg1");
        Admin.click(annual, R.id.leave_tv_person_num);
        Admin.pick(5);
        Admin.click(annual, R.id.guide_tv_next);
        String annualRule = Admin.request("PUT leave/leave_groups/lg1/annual_leaves");
        assertTrue(annualRule, annualRule.contains("{\"ruleType\":\"FIXED\",\"entitlement\":\"5\"}"));

        Activity rule = Admin.open(LeaveWelfareSickRuleActivity.class, "companyId", "c1", "leaveGroupId", "lg1");
        Admin.click(rule, R.id.leave_tv_person_fixed_num);
        Admin.pick(7);
        Admin.click(rule, R.id.guide_tv_next);
        String sick = Admin.request("PUT leave/leave_groups/lg1/fullpaysick");
        assertTrue(sick, sick.contains("{\"ruleType\":\"FIXED\",\"entitlement\":\"7\"}"));
        Admin.next(LeavePaySickPercentageActivity.class);
    }
}
