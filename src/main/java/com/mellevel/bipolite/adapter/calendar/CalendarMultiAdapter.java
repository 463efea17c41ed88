/*
 * Binds a day's calendar records into a RecyclerView through BaseMultiItemQuickAdapter: each item
 * is a CalendarAdapterEntity whose item type picks both the row layout registered in the
 * constructor and the setter that convert calls. Leave and outgoing rows share one layout and
 * build a period line by day, by hour or by shift, overtime rows show a start to end span, clock
 * rows show time, status colour and a re-clock link, and clock outgoing rows show a time and an
 * address. All labels come from SAKIUtils.getLocalLanguage by key, and leave type labels are
 * cached once in leaveMap. The next-day check for clock-out rows reads currentDate, so
 * setCurrentDate has to be called before those rows bind.
 */
package com.mellevel.bipolite.adapter.calendar;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.calendar.CalendarAdapterEntity;
import com.mellevel.bipolite.entity.calendar.CalendarDayEntity;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;

public class CalendarMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Maps a leave type code to its localized label; it is filled once in initLeave, so the labels
     * follow the language active when the adapter is built.
     */
    private HashMap<String, String> leaveMap = new HashMap<>();

    /**
     * Value returned by TimeUtils.getCurrentEveTime that makes setClock treat a clock-out time as
     * falling on the day after currentDate.
     */
    private final int MORROW_DAY = 1;
    private final int SEVERAL_DAY = 2;
    /**
     * Day the list is showing, set through setCurrentDate; it stays null until then and is read
     * only by the next-day check in setClock.
     */
    private String currentDate;
    /**
     * Context passed to the constructor, used for the ContextCompat colour lookups in setClock.
     */
    private Context mContext;

    /**
     * Registers one layout per item type; TYPE_LEAVE and TYPE_OUTGOING share the leave layout, so
     * setOutGoing writes to the same view ids as setLeave.
     */
    public CalendarMultiAdapter(List data, Context context) {
        super(data);
        mContext = context;
        addItemType(CalendarAdapterEntity.TYPE_LEAVE, R.layout.item_recycleview_calendar_leave);       //请假
        addItemType(CalendarAdapterEntity.TYPE_OUTGOING, R.layout.item_recycleview_calendar_leave);       //外出
        addItemType(CalendarAdapterEntity.TYPE_CLOCK, R.layout.item_recycleview_calendar_clock);       //打卡
        addItemType(CalendarAdapterEntity.TYPE_CLOCKGOOUT, R.layout.item_recycleview_calendar_clock_go_out);       //打卡中的外出
        addItemType(CalendarAdapterEntity.TYPE_OVERTIME, R.layout.item_recycleview_calendar_overtime);    //加班
        initLeave();
    }

    /**
     * 拿到请假类型
     */
    private void initLeave() {
        // ANNUAL_LEAVE and STATUTORY_ANNUAL_LEAVE map to the same key and so show one label; a
        // type not put here gets null from get in setLeave.
        leaveMap.put("WELFARE_ANNUAL_LEAVE", SAKIUtils.getLocalLanguage("GYPYQ6"));
        leaveMap.put("ANNUAL_LEAVE", SAKIUtils.getLocalLanguage("SXASKW"));
        leaveMap.put("STATUTORY_ANNUAL_LEAVE", SAKIUtils.getLocalLanguage("SXASKW"));
        leaveMap.put("STATUTORY_SI_CK_LEAVE", SAKIUtils.getLocalLanguage("YMXF5K"));
        leaveMap.put("WELFARE_SICK_LEAVE", SAKIUtils.getLocalLanguage("OYDKIB"));
        leaveMap.put("OVERSTEP_SICK_LEAVE", SAKIUtils.getLocalLanguage("86YABE"));
        leaveMap.put("COMPENSATED_LEAVE", SAKIUtils.getLocalLanguage("RRP0SG"));
        leaveMap.put("COMPASSIONATE_LEAVE", SAKIUtils.getLocalLanguage("NIG6Q7"));
        leaveMap.put("MARITAL_LEAVE", SAKIUtils.getLocalLanguage("UOTBPX"));
        leaveMap.put("MATERNITY_LEAVE", SAKIUtils.getLocalLanguage("O811DS"));
        leaveMap.put("PATERNITY_LEAVE", SAKIUtils.getLocalLanguage("IGELA7"));
        leaveMap.put("FUNERAL_LEAVE", SAKIUtils.getLocalLanguage("RK0KA3"));
        leaveMap.put("SPECIAL_LEAVE", SAKIUtils.getLocalLanguage("KFUX2Z"));
    }


    /**
     * Casts every item to CalendarAdapterEntity, so the list may hold only that type. Each setter
     * runs in its own try with an empty catch, so an exception such as a NumberFormatException
     * from Long.parseLong in setClock ends that row's binding without reaching RecyclerView; an
     * item type with no case is not bound at all.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        CalendarAdapterEntity adpaterEntity = (CalendarAdapterEntity) item;
        switch (adpaterEntity.getItemType()) {
            case CalendarAdapterEntity.TYPE_LEAVE://请假
                try {
                    setLeave(helper, adpaterEntity.getLeave());
                } catch (Exception e) {
                }
                break;
            case CalendarAdapterEntity.TYPE_CLOCK://打卡
                try {
                    setClock(helper, adpaterEntity.getClock());
                } catch (Exception e) {
                }
                break;
            case CalendarAdapterEntity.TYPE_CLOCKGOOUT://打卡中的外出
                try {
                    setClockGoOut(helper, adpaterEntity.getClockGoOut());
                } catch (Exception e) {
                }
                break;
            case CalendarAdapterEntity.TYPE_OVERTIME://加班
                try {
                    setOverTime(helper, adpaterEntity.getOverTime());
                } catch (Exception e) {
                }
                break;
            case CalendarAdapterEntity.TYPE_OUTGOING://外出
                try {
                    setOutGoing(helper, adpaterEntity.getOutGoing());
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * 处理请假条目
     */
    private void setLeave(BaseViewHolder helper, CalendarDayEntity.Leave leave) {
        // ORs UNDERLINE_TEXT_FLAG into the existing paint flags, so flags already set on the link
        // stay in place.
        TextView examine = helper.getView(R.id.leave_examine);
        examine.getPaint().setFlags(examine.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        examine.getPaint().setAntiAlias(true);
        examine.setText(SAKIUtils.getLocalLanguage("W3072C"));
        String name = leaveMap.get(leave.getType());
        //请假的名称
        //特殊假使用自定义名称
        String type = leave.getType();
        // SPECIAL_LEAVE shows the record's own name instead of the label from leaveMap, so each
        // special leave can carry its own title.
        if ("SPECIAL_LEAVE".equals(type)) {
            name = leave.getSpecialLeaveName();
        }
        helper.setText(R.id.leave_name, name);
        //请假时长
        helper.setText(R.id.leave_num, String.valueOf(leave.getDuration()));
        //请假信息
        StringBuilder infoBuilder = new StringBuilder();
        String leaveUnit = leave.getLeaveUnit();
        // An empty unit counts as by day. Example: startDateType "am" and endDateType "pm" give
        // "<start date> <first half-day label> - <end date> <second half-day label>"; when the
        // attendance group type is SCHEDULING the half-day labels are left out and only the two
        // dates remain.
        if (StringUtils.isEmpty(leaveUnit)
                || "BYDAY".equals(leaveUnit)) {//按天
            //单位
            helper.setText(R.id.leave_unit, SAKIUtils.getLocalLanguage("Y6ZI7I"));
            //如果是工作组，不需要展示时段，其他都需要
            boolean isWG = "SCHEDULING".equals(leave.getAttendanceGroupType());
            //开始
            resolveLeaveByDayItem(infoBuilder, leave.getStartDate(), leave.getStartDateType(), isWG);
            //分隔
            infoBuilder.append(" - ");
            //结束
            resolveLeaveByDayItem(infoBuilder, leave.getEndDate(), leave.getEndDateType(), isWG);
        } else if ("BYHOUR".equals(leaveUnit)) {//按小时
            //单位
            helper.setText(R.id.leave_unit, SAKIUtils.getLocalLanguage("YN5PCQ"));
            //开始
            String startTime = TimeUtils.timeHMSMillise(leave.getStartDate(), TimeUtils.DEFAULT__3_SDF);
            // By hour, both ends are formatted with DEFAULT__3_SDF and joined with " - ".
            String endTime = TimeUtils.timeHMSMillise(leave.getEndDate(), TimeUtils.DEFAULT__3_SDF);
            infoBuilder.append(startTime).append(" - ").append(endTime);
        } else if ("BYSHIFT".equals(leaveUnit)) {//按班次
            //单位
            helper.setText(R.id.leave_unit, SAKIUtils.getLocalLanguage("YN5PCQ"));
            List<CalendarDayEntity.ClockShift> clockShiftVoList = leave.getClockShiftVoList();
            // Writes a heading line, then one line per shift as "date shiftName toWork - offWork".
            // Every line ends with "\n", so a non-empty list always leaves one trailing newline
            // for setLength to drop; a null or empty list leaves the info text empty.
            if (clockShiftVoList != null && !clockShiftVoList.isEmpty()) {
                infoBuilder.append(SAKIUtils.getLocalLanguage("SVKC63")).append("\n");
                for (CalendarDayEntity.ClockShift clockShift : clockShiftVoList) {
                    String schedulingDate = TimeUtils.timeHMSMillise(clockShift.getSchedulingDate(), TimeUtils.YEAR_MONTH_DAY_SLAS_SDF);
                    String shiftDisplayName = clockShift.getShiftDisplayName();
                    String toWorkTime = DateUtil.getTime(clockShift.getToWorkTime());
                    String offWorkTime = DateUtil.getTime(clockShift.getOffWorkTime());
                    infoBuilder.append(schedulingDate).append(" ").append(shiftDisplayName).append(" ").append(toWorkTime).append(" - ")
                            .append(offWorkTime).append("\n");
                }
                //裁剪最后一个换行
                infoBuilder.setLength(infoBuilder.length() - 1);
            }
        }
        // The review link is visible only while the leave is PENDING; the child click registration
        // lets the adapter's item child click callback receive taps on R.id.leave_examine.
        helper.setText(R.id.leave_info, infoBuilder);
        helper.setVisible(R.id.leave_examine, "PENDING".equals(leave.getLeaveStatus()));
        helper.addOnClickListener(R.id.leave_examine);
    }

    /**
     * @param infoBuilder  构造器
     * @param itemTime     时间
     * @param itemType     时间类型
     * @param isWorkGroup  是否是是工作组
     */
    private void resolveLeaveByDayItem(StringBuilder infoBuilder, String itemTime, String itemType, boolean isWorkGroup) {
        // Appends the date as year/month/day, then a half-day label only when itemType is
        // non-empty and isWorkGroup is false; "am" selects the first label and any other non-empty
        // value selects the second.
        infoBuilder.append(TimeUtils.timeHMSMillise(itemTime, TimeUtils.YEAR_MONTH_DAY_SLAS_SDF));
        if (!isWorkGroup && !StringUtils.isEmpty(itemType)) {//判断半天
            String itemName = "am".equals(itemType) ? SAKIUtils.getLocalLanguage("ILKP41") : SAKIUtils.getLocalLanguage("T6WGLX");
            infoBuilder.append(" ").append(itemName);
        }
    }

    /**
     * @param infoBuilder 构造器
     * @param itemTime    时间
     * @param itemType    时间类型
     */
    private void resolveOutgoingByDayItem(StringBuilder infoBuilder, String itemTime, String itemType) {
        // Works like resolveLeaveByDayItem without the work group check, with "FIRSTHALF"
        // selecting the first half-day label and any other non-empty value the second.
        infoBuilder.append(TimeUtils.timeHMSMillise(itemTime, TimeUtils.YEAR_MONTH_DAY_SLAS_SDF));
        if (!StringUtils.isEmpty(itemType)) {//判断半天
            String itemName = "FIRSTHALF".equals(itemType) ? SAKIUtils.getLocalLanguage("ILKP41") : SAKIUtils.getLocalLanguage("T6WGLX");
            infoBuilder.append(" ").append(itemName);
        }
    }

    /**
     * Mirrors setLeave on the shared leave layout, but the name is always the fixed outgoing
     * label, the half-day flags come from the begin and end half-day fields, and the shift heading
     * uses its own key.
     */
    private void setOutGoing(BaseViewHolder helper, CalendarDayEntity.OutGoing outgoing) {
        TextView examine = helper.getView(R.id.leave_examine);
        examine.getPaint().setFlags(examine.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        examine.getPaint().setAntiAlias(true);
        examine.setText(SAKIUtils.getLocalLanguage("W3072C"));
        helper.setText(R.id.leave_name, SAKIUtils.getLocalLanguage("J7WJIT"));
        //外出时长
        helper.setText(R.id.leave_num, String.valueOf(outgoing.getDuration()));
        //外出信息
        StringBuilder infoBuilder = new StringBuilder();
        String leaveUnit = outgoing.getOutgoingUnit();
        if (StringUtils.isEmpty(leaveUnit)
                || "BYDAY".equals(leaveUnit)) {//按天
            //单位
            helper.setText(R.id.leave_unit, SAKIUtils.getLocalLanguage("Y6ZI7I"));
            //开始
            resolveOutgoingByDayItem(infoBuilder, outgoing.getBeginDate(), outgoing.getBeginDateHalfDay());
            //分隔
            infoBuilder.append(" - ");
            //结束
            resolveOutgoingByDayItem(infoBuilder, outgoing.getEndDate(), outgoing.getEndDateHalfDay());
        } else if ("BYHOUR".equals(leaveUnit)) {//按小时
            //单位
            helper.setText(R.id.leave_unit, SAKIUtils.getLocalLanguage("YN5PCQ"));
            //开始
            String startTime = TimeUtils.timeHMSMillise(outgoing.getBeginDate(), TimeUtils.DEFAULT__3_SDF);
            String endTime = TimeUtils.timeHMSMillise(outgoing.getEndDate(), TimeUtils.DEFAULT__3_SDF);
            infoBuilder.append(startTime).append(" - ").append(endTime);
        } else if ("BYSHIFT".equals(leaveUnit)) {//按班次
            //单位
            helper.setText(R.id.leave_unit, SAKIUtils.getLocalLanguage("YN5PCQ"));
            List<CalendarDayEntity.ClockShift> clockShiftVoList = outgoing.getClockShiftVoList();
            if (clockShiftVoList != null && !clockShiftVoList.isEmpty()) {
                infoBuilder.append(SAKIUtils.getLocalLanguage("3WXVM6")).append("\n");
                for (CalendarDayEntity.ClockShift clockShift : clockShiftVoList) {
                    String schedulingDate = TimeUtils.timeHMSMillise(clockShift.getSchedulingDate(), TimeUtils.YEAR_MONTH_DAY_SLAS_SDF);
                    String shiftDisplayName = clockShift.getShiftDisplayName();
                    String toWorkTime = DateUtil.getTime(clockShift.getToWorkTime());
                    String offWorkTime = DateUtil.getTime(clockShift.getOffWorkTime());
                    infoBuilder.append(schedulingDate).append(" ").append(shiftDisplayName).append(" ").append(toWorkTime).append(" - ")
                            .append(offWorkTime).append("\n");
                }
                //裁剪最后一个换行
                infoBuilder.setLength(infoBuilder.length() - 1);
            }
        }
        helper.setText(R.id.leave_info, infoBuilder);
        // The review link shows only for a PENDING outgoing record, and icon_dot gets the green
        // dot background.
        helper.setVisible(R.id.leave_examine, "PENDING".equals(outgoing.getStatus()));
        helper.addOnClickListener(R.id.leave_examine);
        helper.setBackgroundRes(R.id.icon_dot, R.drawable.calendar_dot_green);
    }


    /**
     * Only stores the value and notifies nothing, so rows already bound keep their next-day text
     * until they are bound again.
     */
    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * 处理打卡条目
     */
    private void setClock(BaseViewHolder helper, CalendarDayEntity.Clock clock) {
        // Underlines the reissue link and gives it the default reissue text; the noclock branch
        // below may replace that text.
        TextView examine = helper.getView(R.id.clock_reissue_card);
        examine.getPaint().setFlags(examine.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        examine.getPaint().setAntiAlias(true);
        examine.setText(SAKIUtils.getLocalLanguage("3QXEZX"));
        //时间
        if (!StringUtils.isEmpty(clock.getClockDate())) {//正常
            // clockDate is parsed as a long, so a non-numeric value throws here and convert
            // swallows it. For clockOut, getCurrentEveTime compares the value with currentDate,
            // and a result of MORROW_DAY (1) puts the time into the next-day template by replacing
            // {time}; any other result keeps the plain time.
            String time = TimeUtils.houseMillise2String(Long.parseLong(clock.getClockDate()));
            if ("clockOut".equals(clock.getType())) {//判断是否次日下班
                boolean isNextDay = TimeUtils.getCurrentEveTime(currentDate, Long.parseLong(clock.getClockDate())) == MORROW_DAY;
                if (isNextDay) {
                    time = SAKIUtils.getLocalLanguage("XWW7MH").replace("{time}", time);
                }
            }
            helper.setText(R.id.clock_time, time);
        } else if ("OUTGOING".equals(clock.getOutgoing())) {//补卡外出
            // With no clock date and outgoing equal to OUTGOING, the fixed outgoing label stands
            // in for the time.
            helper.setText(R.id.clock_time, SAKIUtils.getLocalLanguage("J7WJIT"));
        }
        // Set visible every time because the noclock case hides it, and a recycled row would
        // otherwise stay hidden; noclock hides it again further down.
        helper.setVisible(R.id.clock_time, true);
        String click;
        // The shift name prefixes the clock label as "<shift name>  <clock-in or clock-out
        // label>", and the prefix is empty when there is no shift.
        if (clock.getClockShiftVo() != null) {
            click = clock.getClockShiftVo().getShiftDisplayName();
        } else {
            click = "";
        }
        if ("clockIn".equals(clock.getType())) {
            helper.setText(R.id.clock_name, click + "  " + SAKIUtils.getLocalLanguage("T2X7CN"));
            // An abnormal clock-in and an abnormal clock-out get different status texts, both in
            // orange.
            if ("abnormal".equals(clock.getClockStatus())) {
                helper.setText(R.id.clock_status, SAKIUtils.getLocalLanguage("C48ZGC"));
                helper.setTextColor(R.id.clock_status, ContextCompat.getColor(mContext, R.color.color_guide_orange));
            }
        } else if ("clockOut".equals(clock.getType())) {
            helper.setText(R.id.clock_name, click + "  " + SAKIUtils.getLocalLanguage("H4ZI9J"));
            if ("abnormal".equals(clock.getClockStatus())) {
                helper.setText(R.id.clock_status, SAKIUtils.getLocalLanguage("3KLGMR"));
                helper.setTextColor(R.id.clock_status, ContextCompat.getColor(mContext, R.color.color_guide_orange));
            }
        }
        View iconView = helper.getView(R.id.clock_icon);
        // Sets icon colour, status text and reissue link visibility by status. Abnormal keeps the
        // text set above and hides the link, and normal shows the green text and hides the link.
        // Noclock hides the time, shows the link, and labels it with the pending text when
        // reClockStatus is "PENDING", with the default otherwise. A status outside these three
        // cases changes none of these views.
        switch (clock.getClockStatus()) {
            case "abnormal":
                iconView.setBackgroundResource(R.drawable.calendar_dot_orange);
                helper.setVisible(R.id.clock_reissue_card, false);
                break;
            case "noclock":
                iconView.setBackgroundResource(R.drawable.calendar_dot_red);
                helper.setText(R.id.clock_status, SAKIUtils.getLocalLanguage("YK1N77"));
                helper.setTextColor(R.id.clock_status, ContextCompat.getColor(mContext, R.color.color_guide_red));
                helper.setVisible(R.id.clock_time, false);
                // 是否展示 补打卡
                helper.setVisible(R.id.clock_reissue_card, true);
                if (!StringUtils.isEmpty(clock.getReClockStatus())) {
                    String status = clock.getReClockStatus();
                    helper.setText(R.id.clock_reissue_card, (status.equals("PENDING") ? SAKIUtils.getLocalLanguage("K7FZZX") : SAKIUtils.getLocalLanguage("3QXEZX")));
                } else {
                    helper.setText(R.id.clock_reissue_card, SAKIUtils.getLocalLanguage("3QXEZX"));
                }
                break;
            case "normal":
                iconView.setBackgroundResource(R.drawable.calendar_dot_green);
                helper.setText(R.id.clock_status, SAKIUtils.getLocalLanguage("9IY7ZD"));
                helper.setTextColor(R.id.clock_status, ContextCompat.getColor(mContext, R.color.color_guide_green));
                helper.setVisible(R.id.clock_reissue_card, false);
                break;
        }

        //展示管理员修改的 打卡时间
        if ("MANAGER".equals(clock.getAmendOperatorType())) {
            helper.setVisible(R.id.clock_amend_state, true);
            String text = SAKIUtils.getLocalLanguage("XGY6HY").replace("{amendOperator}", StringUtils.null2Length0(clock.getAmendOperator()));
            helper.setText(R.id.clock_amend_state, text);
        } else {//隐藏
            helper.setVisible(R.id.clock_amend_state, false);
        }

        helper.addOnClickListener(R.id.clock_reissue_card);
    }

    private void setClockGoOut(BaseViewHolder helper, CalendarDayEntity.ClockGoOut clockGoOut) {
        // An empty date leaves time as "", so the template still renders with {time} replaced by
        // nothing; the address also passes through null2Length0.
        String time = "";
        if (!StringUtils.isEmpty(clockGoOut.getDate())) {//正常
            time = TimeUtils.houseMillise2String(Long.parseLong(clockGoOut.getDate()));
        }
        helper.setText(R.id.clock_go_out_name, SAKIUtils.getLocalLanguage("VKG9T9").replace("{time}", time));
        helper.setText(R.id.clock_go_out_address, StringUtils.null2Length0(clockGoOut.getAddress()));
    }

    /**
     * 处理加班条目
     */
    private void setOverTime(BaseViewHolder helper, CalendarDayEntity.OverTime overTime) {
        // Overtime uses its own layout and link id, overtime_examine; getNum goes straight to
        // leave_num, and the unit label uses the same key as the by-hour leave rows.
        TextView examine = helper.getView(R.id.overtime_examine);
        examine.getPaint().setFlags(examine.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        examine.getPaint().setAntiAlias(true);
        examine.setText(SAKIUtils.getLocalLanguage("W3072C"));
        helper.setText(R.id.leave_name, SAKIUtils.getLocalLanguage("ADUZ6J"));
        helper.setText(R.id.leave_num, overTime.getNum());
        helper.setText(R.id.leave_unit, SAKIUtils.getLocalLanguage("YN5PCQ"));
        //开始
        StringBuilder infoBuilder = new StringBuilder();
        String startTime = TimeUtils.timeHMSMillise(overTime.getOverTimeStart(), TimeUtils.DEFAULT__3_SDF);
        String endTime = TimeUtils.timeHMSMillise(overTime.getOverTimeEnd(), TimeUtils.DEFAULT__3_SDF);
        infoBuilder.append(startTime).append(" - ").append(endTime);
        helper.setText(R.id.leave_info, infoBuilder);
        // The review link is visible only while the overtime record is PENDING.
        helper.setVisible(R.id.overtime_examine, "PENDING".equals(overTime.getOverTimeStatus()));
        helper.addOnClickListener(R.id.overtime_examine);
    }

}
