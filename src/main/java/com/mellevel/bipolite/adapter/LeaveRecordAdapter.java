/*
 * Binds leave-request records to list rows, each with a title made of the leave-type label and
 * duration, a date range, and a colored status. The date range is first built from the begin and
 * end millisecond timestamps plus half-day labels, then rebuilt for scheduling-type groups. The
 * duration wording depends on the group type, the leave unit and, for other groups, the leave
 * type. Type labels come from leaveMap, which initLeave refills on each bind.
 */
package com.mellevel.bipolite.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.data.entity.attendence.LeaveRecordItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

public class LeaveRecordAdapter extends BaseQuickAdapter<LeaveRecordItemEntity,RecyclerViewHolder> {

    /**
     * Maps leave-type codes from a record to display labels; ANNUAL_LEAVE and
     * STATUTORY_ANNUAL_LEAVE share one label.
     */
    private HashMap<String,String> leaveMap = new HashMap<>();

    public LeaveRecordAdapter(List<LeaveRecordItemEntity> data) {
        super(R.layout.item_reyclerview_leave_record, data);

    }

    @Override
    protected void convert(RecyclerViewHolder helper, LeaveRecordItemEntity item) {
        String beginTimeStr = "";
        // Begin time is a millisecond count held as a string, and Long.parseLong throws on
        // non-numeric text. The formatted time is cut at its first space and its dashes become
        // slashes, so 'a-b c' gives 'a/b'.
        if (!TextUtils.isEmpty(item.getBeginTime())){
                String[] split = TimeUtils.milliseconds2String(Long.parseLong(item.getBeginTime())).split(" ");
                if (split.length > 0){
                    beginTimeStr = split[0].replace("-","/");
                }
        }

        // End time follows the same rule, and an empty field leaves an empty string.
        String endTimeStr = "";
        if (!TextUtils.isEmpty(item.getEndTime())){
            String[] split = TimeUtils.milliseconds2String(Long.parseLong(item.getEndTime())).split(" ");
            if (split.length > 0){
                endTimeStr = split[0].replace("-","/");
            }
        }

        // Each date is followed by the FIRSTHALF or SECONDHALF label when its half-day field
        // matches, otherwise by nothing; scheduling groups overwrite this text below.
        helper.setText(R.id.item_tv_time,beginTimeStr+" "+
                ("FIRSTHALF".equals(item.getBeginDateHalfDay())? SAKIUtils.getLocalLanguage("ILKP41"):
                        "SECONDHALF".equals(item.getBeginDateHalfDay()) ? SAKIUtils.getLocalLanguage("T6WGLX"):"")+
                " - "+endTimeStr+" "+
                ("FIRSTHALF".equals(item.getEndDateHalfDay()) ? SAKIUtils.getLocalLanguage("ILKP41") :
                        "SECONDHALF".equals(item.getEndDateHalfDay()) ? SAKIUtils.getLocalLanguage("T6WGLX") : ""));

        // Must run before the lookup so the map is filled; put replaces existing keys, so repeated
        // binds keep the map at a fixed size. A type absent from the map gives null.
        initLeave();
        String leaveTypeStr = leaveMap.get(item.getLeaveType());
        String allTimeNum = "";
        // Scheduling groups size the leave by unit: BYHOUR switches both dates to the DateUtil
        // date-and-time form and shows hours, BYSHIFT needs both shift and hour counts or shows no
        // duration, BYDAY shows days, and any other unit shows no duration.
        if ("SCHEDULING".equals(item.getAttendanceGroupType())){
            if ("BYHOUR".equals(item.getLeaveUnit())){
                if (!TextUtils.isEmpty(item.getBeginTime()))
                    beginTimeStr = DateUtil.getDateAndHourMin(item.getBeginTime());
                if (!TextUtils.isEmpty(item.getEndTime()))
                    endTimeStr = DateUtil.getDateAndHourMin(item.getEndTime());
                if (!TextUtils.isEmpty(item.getDurationHour()))
                    allTimeNum = SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}",item.getDurationHour());
            }else if ("BYSHIFT".equals(item.getLeaveUnit())){
                if (!TextUtils.isEmpty(item.getDurationShift()) && !TextUtils.isEmpty(item.getDurationHour())){
                    allTimeNum = SAKIUtils.getLocalLanguage("HRTOZA")
                            .replace("{shiftNum}",item.getDurationShift())
                            .replace("{hourNum}",item.getDurationHour());
                }
            }else if ("BYDAY".equals(item.getLeaveUnit())){
                allTimeNum = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}",item.getDays());
            }
            helper.setText(R.id.item_tv_title,leaveTypeStr+" "+allTimeNum);
            // Replaces the half-day date line built earlier, so these rows show the slashed dates
            // alone, or date and time for BYHOUR.
            helper.setText(R.id.item_tv_time,beginTimeStr+" - "+endTimeStr);
        }else {
            // Other groups default to the days wording, which COMPENSATED_LEAVE and SPECIAL_LEAVE
            // then adjust.
            allTimeNum = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}",item.getDays());
            if ("COMPENSATED_LEAVE".equals(item.getLeaveType())){
                String pDay = item.getDays();
                // Compensated days come as 'days|hours', and the pipe is escaped because split
                // takes a regex: '1|4' yields day '1' and hours '4'. Any other number of parts
                // keeps the days wording built from the raw string.
                String[] split = pDay.split("\\|");
                if (split.length == 2){
                    String day = split[0];
                    String hourNum = split[1];
                    allTimeNum = SAKIUtils.getLocalLanguage("KMYFWR")
                            .replace("{number}",day)
                            .replace("{hours}",hourNum);
                }
            }else if ("SPECIAL_LEAVE".equals(item.getLeaveType())){
                // Special leave shows the record's own name instead of the generic map label.
                leaveTypeStr = item.getSpecialLeaveName();
            }
            helper.setText(R.id.item_tv_title,leaveTypeStr+" "+allTimeNum);

        }

        // Each known status sets its own label and color, and PENDING puts the approver name in a
        // colored font tag inside the localized text. Any other value sets neither.
        if (item.getStatus().equals("AGREED")){
            helper.setText(R.id.item_tv_status,SAKIUtils.getLocalLanguage("4MGQ05"));
            helper.setTextColor(R.id.item_tv_status,ContextCompat.getColor(mContext,R.color.color_approval_agree));
        }else if (item.getStatus().equals("REFUSED")){
            helper.setText(R.id.item_tv_status,SAKIUtils.getLocalLanguage("A5SUR1"));
            helper.setTextColor(R.id.item_tv_status,ContextCompat.getColor(mContext,R.color.color_little_title_red));
        }else if (item.getStatus().equals("CANCELED")){
            helper.setText(R.id.item_tv_status,SAKIUtils.getLocalLanguage("CK0BQL"));
            helper.setTextColor(R.id.item_tv_status,ContextCompat.getColor(mContext,R.color.color_little_title_red));
        }else if (item.getStatus().equals("ROLLBACK")){
            helper.setText(R.id.item_tv_status,SAKIUtils.getLocalLanguage("P1OFKE"));
            helper.setTextColor(R.id.item_tv_status,ContextCompat.getColor(mContext,R.color.color_little_title_red));
        }else if (item.getStatus().equals("PENDING")){
            helper.setText(R.id.item_tv_status,Html.fromHtml(SAKIUtils.getLocalLanguage("7LPUOW")
                    .replace("{name}","<font color='#2E7DE0' size='14'>"+item.getPendingApprover()+"</font>")));
            helper.setTextColor(R.id.item_tv_status,ContextCompat.getColor(mContext,R.color.color_login_blue));
        }

    }

    /**
     * Fills leaveMap with localized labels, doing one language lookup per entry on every call.
     */
    private void initLeave(){

        leaveMap.put("WELFARE_ANNUAL_LEAVE",SAKIUtils.getLocalLanguage("GYPYQ6"));
        leaveMap.put("ANNUAL_LEAVE",SAKIUtils.getLocalLanguage("SXASKW"));
        leaveMap.put("STATUTORY_ANNUAL_LEAVE",SAKIUtils.getLocalLanguage("SXASKW"));
        leaveMap.put("STATUTORY_SI_CK_LEAVE",SAKIUtils.getLocalLanguage("YMXF5K"));
        leaveMap.put("WELFARE_SICK_LEAVE",SAKIUtils.getLocalLanguage("OYDKIB"));
        leaveMap.put("OVERSTEP_SICK_LEAVE",SAKIUtils.getLocalLanguage("86YABE"));
        leaveMap.put("COMPENSATED_LEAVE",SAKIUtils.getLocalLanguage("RRP0SG"));
        leaveMap.put("COMPASSIONATE_LEAVE",SAKIUtils.getLocalLanguage("NIG6Q7"));
        leaveMap.put("MARITAL_LEAVE",SAKIUtils.getLocalLanguage("UOTBPX"));
        leaveMap.put("MATERNITY_LEAVE",SAKIUtils.getLocalLanguage("O811DS"));
        leaveMap.put("PATERNITY_LEAVE",SAKIUtils.getLocalLanguage("IGELA7"));
        leaveMap.put("FUNERAL_LEAVE",SAKIUtils.getLocalLanguage("RK0KA3"));
        leaveMap.put("SPECIAL_LEAVE",SAKIUtils.getLocalLanguage("KFUX2Z"));//特殊假期

    }
}
