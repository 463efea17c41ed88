/*
 * Builds a lookup from quick-entrance codes to display titles, fetching each title through
 * SAKIUtils.getLocalLanguage by its text key.
 */
package com.mellevel.bipolite.helper;

import com.mellevel.bipolite.utils.SAKIUtils;

import java.util.HashMap;

public class QuickEntranceMap {

    // 快捷入口编码 -> 本地化标题
    public static HashMap getMap() {
        // This is a raw HashMap, so callers get untyped values and must cast them to whatever
        // getLocalLanguage returns. A new map is built on every call, so each call repeats every
        // lookup and callers may change their copy freely.
        HashMap map = new HashMap();
        // Each code appears once, so no put replaces an earlier entry. A code missing from this
        // list makes get return null.
        map.put("OrganizationalStructure", SAKIUtils.getLocalLanguage("6L37GP"));
        map.put("WorkFlowSetting", SAKIUtils.getLocalLanguage("LQBK5P"));
        map.put("AttendanceSetting", SAKIUtils.getLocalLanguage("8GJH4Y"));
        map.put("CompanySetting", SAKIUtils.getLocalLanguage("JY7LZU"));
        map.put("AmendAttendance", SAKIUtils.getLocalLanguage("9C7VCO"));
        map.put("MyVacation", SAKIUtils.getLocalLanguage("A4ZUI7"));
        map.put("Clock", SAKIUtils.getLocalLanguage("O5UVQB"));
        map.put("OutCheckIn", SAKIUtils.getLocalLanguage("7T5F72"));
        map.put("Leave", SAKIUtils.getLocalLanguage("PG7U9W"));
        map.put("MyApproval", SAKIUtils.getLocalLanguage("IFLJVL"));
        map.put("MyApplication", SAKIUtils.getLocalLanguage("U8MZDS"));
        map.put("CopyForMe", SAKIUtils.getLocalLanguage("FRXK47"));
        map.put("MailList", SAKIUtils.getLocalLanguage("3I649X"));
        map.put("VacationSetting", SAKIUtils.getLocalLanguage("NSKQ3F"));
        map.put("AuthorityManagement", SAKIUtils.getLocalLanguage("7C8P4R"));
        map.put("MyScheduling", SAKIUtils.getLocalLanguage("FV93WI"));
        map.put("SchedulingOfficer", SAKIUtils.getLocalLanguage("UWQQI1"));
        map.put("Scheduling", SAKIUtils.getLocalLanguage("UWQQI1"));
        map.put("HealthReport", SAKIUtils.getLocalLanguage("V7M0U8"));
        map.put("Ranking", SAKIUtils.getLocalLanguage("Z150NB"));
        map.put("Performance", SAKIUtils.getLocalLanguage("TEJIKU"));
        map.put("Commission", SAKIUtils.getLocalLanguage("BEMWW4"));
        map.put("Claim", SAKIUtils.getLocalLanguage("1U6GGY"));
        map.put("InvoiceClip", SAKIUtils.getLocalLanguage("HYNVK0"));
        map.put("MyReimbursement", SAKIUtils.getLocalLanguage("XJ30KD"));
        map.put("HealthAssistant", SAKIUtils.getLocalLanguage("0PVFMR"));
        map.put("EmployeeTurnover", SAKIUtils.getLocalLanguage("21K9KL"));
        // Keys match case-sensitively, so callers must pass codes exactly as written, including
        // the all-caps OUTGOING.
        map.put("OUTGOING", SAKIUtils.getLocalLanguage("J7WJIT"));
        map.put("OrganizationalInformationSetting", SAKIUtils.getLocalLanguage("7Z691A"));
        map.put("EmploymentCostCalculator", SAKIUtils.getLocalLanguage("F1WBTW"));
        map.put("ServerManagement", SAKIUtils.getLocalLanguage("SLHON1"));
        map.put("Dimission", SAKIUtils.getLocalLanguage("Z5IFC1"));
        map.put("OnBoarding", SAKIUtils.getLocalLanguage("7N97PH"));
        map.put("Payslip", SAKIUtils.getLocalLanguage("7N97PH"));
        map.put("Benefit", SAKIUtils.getLocalLanguage("VJBZ9B"));
        map.put("Overtime", SAKIUtils.getLocalLanguage("ADUZ6J"));
        map.put("TeamScheduling", SAKIUtils.getLocalLanguage("AHXD50"));
        map.put("Support", SAKIUtils.getLocalLanguage("YRG8O5"));
        map.put("BIPOCare", SAKIUtils.getLocalLanguage("W208U1"));


        // The map holds 39 entries. Adding a quick entrance means adding one put above with its
        // code and text key.
        return map;

    }


}
