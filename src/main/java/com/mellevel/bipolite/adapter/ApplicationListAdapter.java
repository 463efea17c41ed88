/*
 * Binds each approval application record to one list row, showing a relative or absolute
 * submission time, a colored status, a title, and a date line plus a detail line whose wording
 * depends on the record type. convert runs every record through a shared header block and then
 * through at most one branch chosen by getType: OVERTIME, AMEND_ATTENDANCE, LEAVE, OUTGOING,
 * DIMISSION or CLAIM. Visible labels come from SAKIUtils.getLocalLanguage keys, and several
 * templates have placeholders such as {number} filled with record values. The leave-type label map
 * is a field that initLeave refills before each LEAVE lookup.
 */
package com.mellevel.bipolite.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.DayUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.data.entity.home.ApplicationListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

public class ApplicationListAdapter extends BaseQuickAdapter<ApplicationListEntity, RecyclerViewHolder> {

    /**
     * Maps leave type codes to localized names. It stays empty until the first LEAVE row is bound,
     * and initLeave rewrites the same thirteen keys each time, so the labels follow the language
     * in effect at that bind.
     */
    private HashMap<String, String> leaveMap = new HashMap<String, String>();

    public ApplicationListAdapter(List<ApplicationListEntity> datas) {
        // Every row inflates the same approval list item layout, and the given list is handed to
        // BaseQuickAdapter as its data.
        super(R.layout.item_recyclerview_approval_list, datas);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, ApplicationListEntity item) {
        // The apply time is a millisecond timestamp held as a string. Long.parseLong throws
        // NumberFormatException on non-numeric text, and only the ParseException from the day
        // checks below is caught.
        if (!TextUtils.isEmpty(item.getApplyTime())){
            String localLanguage = SAKIUtils.getLocalLanguage("PUBCDF");
            String dateAndTimeStr = TimeUtils.milliseconds2String(Long.parseLong(item.getApplyTime()));
            // The formatted string must be a date part and a time part separated by one space,
            // with the date split into three dash-separated fields. For example, "YYYY-MM-DD
            // hh:mm:ss" yields split1 = {YYYY, MM, DD} and timeStr = "hh:mm:ss". Any other shape
            // throws ArrayIndexOutOfBoundsException here.
            String[] split = dateAndTimeStr.split(" ");
            String[] split1 = split[0].split("-");
            String s1 = split1[0];
            String s2 = split1[1];
            String s3 = split1[2];
            String timeStr = split[1];
            try {
                // A time from today shows only the first five characters of the time ("hh:mm").
                // For yesterday, that "hh:mm" goes into the {number} slot of the localized
                // template fetched above. Anything older shows the date as "YYYY/MM/DD".
                String s = DayUtils.IsToday(dateAndTimeStr) ? timeStr.substring(0, 5) : DayUtils.IsYesterday(dateAndTimeStr) ? localLanguage.replace("{number}", timeStr.substring(0, 5)) : s1 + "/" + s2 + "/" + s3;
                helper.setText(R.id.approval_tv_time, s);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The substring checks run in order, and the first match sets the color. A status that
        // matches none of them keeps the text color from the row's earlier binding. CLAIM rows are
        // recolored again further down with their own list of markers.
        if (!StringUtils.isEmpty(item.getStatus())) {
            if (item.getStatus().contains("已通过")) {
                helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext,R.color.color_approval_agree));
            } else if (item.getStatus().contains("已拒绝")) {
                helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext,R.color.color_approval_refused));
            } else if (item.getStatus().contains("待")) {
                helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext,R.color.color_approval_unapproval));
            } else if (item.getStatus().contains("已撤回")) {
                helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext,R.color.color_tv_edit_info));
            }else if (item.getStatus().contains("已取消")){
                helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext,R.color.color_tv_edit_info));
            }
        }
        // Title and status text are set for every type, so only the date and duration views vary
        // per branch.
        helper.setText(R.id.approval_tv_name, item.getTitle())
                .setText(R.id.approval_tv_status, item.getStatus());
        String date = "";
        String duration = "";


        // Only the branch matching the type string runs. A type outside these six touches neither
        // the date view nor the duration view.
        if ("OVERTIME".equals(item.getType())) {
            String s = "";
            String s1 = "";
            if (!TextUtils.isEmpty(item.getOvertimeBeginDate())) {
                s = DateUtil.getTime(item.getOvertimeBeginDate());
            }
            if (!TextUtils.isEmpty(item.getOvertimeEndDate())) {
                s1 = DateUtil.getTime(item.getOvertimeEndDate());
            }
            if (!TextUtils.isEmpty(item.getOvertimeDuration())) {
                // The overtime duration fills the {number} slot of the hour template. When the
                // duration is empty, duration stays "" and the line shows only its label.
                duration = SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", "" + item.getOvertimeDuration());
            }
            TextView approval_tv_duration = helper.getView(R.id.approval_tv_duration);
            // Rows are recycled and the DIMISSION branch hides this view, so every other branch
            // makes it visible again before using it.
            approval_tv_duration.setVisibility(View.VISIBLE);
            // A missing begin or end date leaves that side blank, so the row can read "label:  -
            // end".
            date = SAKIUtils.getLocalLanguage("ES3W7E") + ": " + s + " - " + s1;

            helper.setText(R.id.approval_tv_date, date);

            //排班制
            if (!TextUtils.isEmpty(item.getAttendanceGroupType()) && "SCHEDULING".equals(item.getAttendanceGroupType())) {
                // For scheduling groups, the overtime shift name is placed before the duration.
                helper.setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("ZPI018") + ": " + item.getOvertimeShiftName() + " " + duration);
            } else {
                helper.setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("ZPI018") + ": " + duration);
            }


        } else if ("AMEND_ATTENDANCE".equals(item.getType())) {
            String amendAttendanceDate = "";
            if (!TextUtils.isEmpty(item.getAmendAttendanceDate())) {
                amendAttendanceDate = DateUtil.getTime(item.getAmendAttendanceDate());
            }
            if (!TextUtils.isEmpty(item.getAmendType())) {
                // Only CLOCK_IN and CLOCK_OUT have labels. Any other amend type leaves the detail
                // line with just its label and, for scheduling groups, the shift name.
                if (item.getAmendType().equals("CLOCK_IN")){
                    duration = SAKIUtils.getLocalLanguage("WQ7V00");
                }else  if (item.getAmendType().equals("CLOCK_OUT")){
                    duration = SAKIUtils.getLocalLanguage("7FWBNR");
                }
            }
            TextView approval_tv_duration = helper.getView(R.id.approval_tv_duration);
            approval_tv_duration.setVisibility(View.VISIBLE);

            date = SAKIUtils.getLocalLanguage("74IP9L") + ": " + amendAttendanceDate;
            helper.setText(R.id.approval_tv_date, date);
            if (!TextUtils.isEmpty(item.getAttendanceGroupType()) && "SCHEDULING".equals(item.getAttendanceGroupType())) {
                helper.setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("WGDYH4") + ": " + item.getAmendShiftName() + " " + duration);
            } else {
                helper.setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("WGDYH4") + ": " + duration);
            }



        } else if ("LEAVE".equals(item.getType())) {
            // The map is refilled on every LEAVE bind before the lookup. A leave type absent from
            // the map makes s1 null.
            initLeave();
            String s1 = leaveMap.get(item.getLeaveType());
            String s = "";
            String s2 = "";
            String s3 = "";
            String s4 = "";
            if (!TextUtils.isEmpty(item.getLeaveBeginDate())) {
                s = DateUtil.getLeaveTime(item.getLeaveBeginDate());
            }
            // FIRSTHALF and SECONDHALF become half-day labels for the start date. These labels
            // appear only in the non-scheduling date line built below.
            if (!TextUtils.isEmpty(item.getLeaveBeginDateHalfDay())) {
                if (item.getLeaveBeginDateHalfDay().equals("FIRSTHALF")) {
                    s2 = SAKIUtils.getLocalLanguage("ILKP41");
                } else if (item.getLeaveBeginDateHalfDay().equals("SECONDHALF")) {
                    s2 = SAKIUtils.getLocalLanguage("T6WGLX");
                }
            }
            if (!TextUtils.isEmpty(item.getLeaveEndDate())) {
                s4 = DateUtil.getLeaveTime(item.getLeaveEndDate());
            }
            if (!TextUtils.isEmpty(item.getLeaveEndDateHalfDay())) {
                if (item.getLeaveEndDateHalfDay().equals("FIRSTHALF")) {
                    s3 = SAKIUtils.getLocalLanguage("ILKP41");
                } else if (item.getLeaveEndDateHalfDay().equals("SECONDHALF")) {
                    s3 = SAKIUtils.getLocalLanguage("T6WGLX");
                }
            }
            TextView approval_tv_duration = helper.getView(R.id.approval_tv_duration);
            approval_tv_duration.setVisibility(View.VISIBLE);

            // Scheduling groups format the row by leave unit, and the half-day labels s2 and s3
            // are not used on this path.
            if ("SCHEDULING".equals(item.getAttendanceGroupType())) {
                // BYHOUR replaces the day-only dates computed above with date plus hour and
                // minute, and shows the hour count.
                if ("BYHOUR".equals(item.getLeaveUnit())) {
                    if (!TextUtils.isEmpty(item.getLeaveBeginDate())) {
                        s = DateUtil.getDateAndHourMin(item.getLeaveBeginDate());
                    }
                    if (!TextUtils.isEmpty(item.getLeaveEndDate())) {
                        s4 = DateUtil.getDateAndHourMin(item.getLeaveEndDate());
                    }
                    if (!TextUtils.isEmpty(item.getLeaveDurationHour())) {
                        duration = SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", item.getLeaveDurationHour());
                    }
                } else if ("BYSHIFT".equals(item.getLeaveUnit())) {
                    // BYSHIFT needs both the shift count and the hour count; if either is empty,
                    // duration stays "". Each value fills its own placeholder in a single
                    // template.
                    if (!TextUtils.isEmpty(item.getLeaveDurationShift()) && !TextUtils.isEmpty(item.getLeaveDurationHour())) {
                        duration = SAKIUtils.getLocalLanguage("HRTOZA").replace("{shiftNum}", item.getLeaveDurationShift()).replace("{hourNum}", item.getLeaveDurationHour());
                    }
                } else if ("BYDAY".equals(item.getLeaveUnit())) {
                    if (!TextUtils.isEmpty(item.getLeaveDuration())) {
                        duration = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", item.getLeaveDuration());
                    }
                }
                helper.setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("CM8A7Z") + ": " + s1 + " " + duration);
                date = SAKIUtils.getLocalLanguage("ES3W7E") + ": " + s + " - " + s4;
                helper.setText(R.id.approval_tv_date, date);
            } else {
                // Fixed-schedule groups show day-based durations, except compensated leave, which
                // carries days and hours in one field.
                if (!TextUtils.isEmpty(item.getLeaveDuration())) {
                    if ("COMPENSATED_LEAVE".equals(item.getLeaveType())) {
                        String leaveDuration = item.getLeaveDuration();
                        // This field holds "days|hours", and the pipe is escaped because split
                        // takes a regular expression. For example, "1|4" gives day "1" and hour
                        // "4". Any other number of parts leaves duration empty.
                        String[] split = leaveDuration.split("\\|");
                        if (split.length == 2) {
                            String day = split[0];
                            String hour = split[1];
                            duration = SAKIUtils.getLocalLanguage("KMYFWR").replace("{number}", day).replace("{hours}", hour);
                        }
                    } else {
                        duration = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", item.getLeaveDuration());
                    }
                }
                // Each date is followed by its half-day label, as in "label: begin startHalf - end
                // endHalf". Empty half-day labels leave extra spaces.
                date = SAKIUtils.getLocalLanguage("ES3W7E") + ": " + s + " " + s2 + " - " + s4 + " " + s3;
                helper.setText(R.id.approval_tv_date, date)
                        .setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("CM8A7Z") + ": " + s1 + " " + duration);
            }


        } else if ("OUTGOING".equals(item.getType())) {
            String s = "";
            String s1 = "";
            String s2 = "";
            String s3 = "";

            TextView approval_tv_duration = helper.getView(R.id.approval_tv_duration);
            approval_tv_duration.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(item.getOutgoingBeginDate())) {
                s = DateUtil.getLeaveTime(item.getOutgoingBeginDate());

            }
            if (!TextUtils.isEmpty(item.getOutgoingEndDate())) {
                s1 = DateUtil.getLeaveTime(item.getOutgoingEndDate());
            }
            if (!TextUtils.isEmpty(item.getOutgoingBeginDateHalfDay())) {
                if (item.getOutgoingBeginDateHalfDay().equals("FIRSTHALF")) {
                    s2 = SAKIUtils.getLocalLanguage("ILKP41");
                } else if (item.getOutgoingBeginDateHalfDay().equals("SECONDHALF")) {
                    s2 = SAKIUtils.getLocalLanguage("T6WGLX");
                }
            }
            if (!TextUtils.isEmpty(item.getOutgoingEndDateHalfDay())) {
                if (item.getOutgoingEndDateHalfDay().equals("FIRSTHALF")) {
                    s3 = SAKIUtils.getLocalLanguage("ILKP41");
                } else if (item.getOutgoingEndDateHalfDay().equals("SECONDHALF")) {
                    s3 = SAKIUtils.getLocalLanguage("T6WGLX");
                }
            }
            // Outgoing rows follow the leave layout. Scheduling groups show shift and hour counts
            // and a date line without half-day labels.
            if (!TextUtils.isEmpty(item.getAttendanceGroupType()) && "SCHEDULING".equals(item.getAttendanceGroupType())) {
                //排班制
                if (!TextUtils.isEmpty(item.getOutgoingDurationShift()) && !TextUtils.isEmpty(item.getOutgoingDurationHour())) {
                    duration = SAKIUtils.getLocalLanguage("HRTOZA").replace("{shiftNum}", item.getOutgoingDurationShift()).replace("{hourNum}", item.getOutgoingDurationHour());
                }
                helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + s + " - " + s1)
                        .setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("3RPBR1") + ": " + duration);
            } else {
                // Fixed-schedule groups show the day count, with a half-day label after each date.
                if (!TextUtils.isEmpty(item.getOutgoingDuration())) {
                    duration = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", item.getOutgoingDuration());
                }
                helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + s + " " + s2 + " - " + s1 + " " + s3)
                        .setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("3RPBR1") + ": " + duration);
            }




        } else if ("DIMISSION".equals(item.getType())) {
            String s1 = "";
            if (!TextUtils.isEmpty(item.getLastWorkDate())) {
                s1 = DateUtil.getDate(item.getLastWorkDate());
            }
            TextView approval_tv_duration = helper.getView(R.id.approval_tv_duration);
            // Resignation rows have no duration line, so this view is removed from the layout
            // rather than left blank.
            approval_tv_duration.setVisibility(View.GONE);
            date = SAKIUtils.getLocalLanguage("M0I7O6") + ": " + s1;
            helper.setText(R.id.approval_tv_date, date);
        } else if ("CLAIM".equals(item.getType())) {
            // This marker list swaps the shared pending marker for a different substring and adds
            // one more marker mapped to the orange guide color. Because it runs after the shared
            // block, any match here overrides the color set there.
            if (!StringUtils.isEmpty(item.getStatus())) {
                if (item.getStatus().contains("已通过")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext,R.color.color_approval_agree));
                } else if (item.getStatus().contains("已拒绝")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext,R.color.color_approval_refused));
                } else if (item.getStatus().contains("操作")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext,R.color.color_approval_unapproval));
                }else if (item.getStatus().contains("已撤回")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext,R.color.color_tv_edit_info));
                }else if (item.getStatus().contains("已取消")){
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext,R.color.color_tv_edit_info));
                }else if (item.getStatus().contains("修改")){
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext,R.color.color_guide_orange));
                }
            }

            TextView approval_tv_duration = helper.getView(R.id.approval_tv_duration);
            approval_tv_duration.setVisibility(View.VISIBLE);
            // The date view shows the claim type, and the duration view shows the currency and the
            // total amount separated by a space.
            helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("HSTMOD") + ": " + item.getClaimType())
                    .setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("YQUUGK") + ": " + item.getCurrency() + " " + item.getClaimAllAmount());
        }
    }

    /**
     * Puts thirteen leave codes with their localized names, and ANNUAL_LEAVE and
     * STATUTORY_ANNUAL_LEAVE share one label key. Each put overwrites the existing entry, so
     * repeated calls keep the map at thirteen entries.
     */
    private void initLeave() {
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
}
