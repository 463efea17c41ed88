/*
 * Moves the three day-kind overtime compensations between a rule object and a list. ruleToList
 * reads the workday, rest day and holiday pairs from an OvertimeRuleEntity into a three-entry
 * list, and callers can edit the entries through the setters. fillListToRule then copies them by
 * position into an OverRuleBody. emptyList gives the same three-slot shape with every value set to
 * "NOTHING".
 */
package com.mellevel.data.entity.attendence;

import java.util.ArrayList;
import java.util.List;

public class OvertimeRuleCompensationEntity {
    private String compensationWay;
    private String compensation;

    /**
     * Both fields default to the marker "NOTHING", so an entry built this way, as in emptyList,
     * never holds null.
     */
    public OvertimeRuleCompensationEntity(){
        this.compensationWay = "NOTHING";
        this.compensation = "NOTHING";
    }
    /**
     * The way comes first and the compensation second; swapping the arguments at a call site
     * stores each value in the other's field.
     */
    public OvertimeRuleCompensationEntity(String compensationWay,String compensation){
        this.compensation = compensation;
        this.compensationWay = compensationWay;
    }
    /**
     * Builds three separate default instances rather than one shared one, so editing one slot
     * leaves the others unchanged.
     */
    public static List<OvertimeRuleCompensationEntity> emptyList(){
        List<OvertimeRuleCompensationEntity> lists = new ArrayList<>();
        lists.add(new OvertimeRuleCompensationEntity());
        lists.add(new OvertimeRuleCompensationEntity());
        lists.add(new OvertimeRuleCompensationEntity());
        return lists;
    }
    // list order: 0 = workday, 1 = restday, 2 = holiday
    public static List<OvertimeRuleCompensationEntity> ruleToList(OvertimeRuleEntity rule){
        // The rule must be non-null, and null compensation values on it are copied into the
        // entries as they are.
        List<OvertimeRuleCompensationEntity> lists = new ArrayList<>();
        lists.add(new OvertimeRuleCompensationEntity(
                rule.getWorkdayCompensationWay(),
                rule.getWorkdayCompensation()));
        lists.add(new OvertimeRuleCompensationEntity(
                rule.getRestdayCompensationWay(),
                rule.getRestdayCompensation()));
        lists.add(new OvertimeRuleCompensationEntity(
                rule.getHolidayCompensationWay(),
                rule.getHolidayCompensation()));
        return lists;
    }
    /**
     * Reads indexes 0 to 2 directly, so the list needs at least three entries or get throws
     * IndexOutOfBoundsException; any entries past index 2 are ignored.
     */
    public static void fillListToRule(OverRuleBody rule ,List<OvertimeRuleCompensationEntity> lists){
        rule.setWorkdayCompensationWay(lists.get(0).compensationWay);
        rule.setWorkdayCompensation(lists.get(0).compensation);
        rule.setRestdayCompensationWay(lists.get(1).compensationWay);
        rule.setRestdayCompensation(lists.get(1).compensation);
        rule.setHolidayCompensationWay(lists.get(2).compensationWay);
        rule.setHolidayCompensation(lists.get(2).compensation);
    }

    public String getCompensationWay() {
        return compensationWay;
    }

    public void setCompensationWay(String compensationWay) {
        this.compensationWay = compensationWay;
    }

    public String getCompensation() {
        return compensation;
    }

    public void setCompensation(String compensation) {
        this.compensation = compensation;
    }
}
