/*
 * Binds each approval record copied to the current user into one row of a recycler list, following
 * the BaseQuickAdapter pattern where convert runs once per bound row with a reused view holder.
 * convert turns the apply time into a date relative to today, then colours and fills the status.
 * It then branches on the record type to build the date line and the duration line from localized
 * templates, which it fetches by key through SAKIUtils.getLocalLanguage. For leave records it
 * fills leaveMap through initLeave first, so within one bind the map is read only after that call.
 */
package com.mellevel.bipolite.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.DayUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.data.entity.home.CopyMineEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

/**
 * All rows share one item layout, so every record type writes into the same name, status, time,
 * date and duration views and differs only in the text and visibility it sets on them.
 */
public class CopyMineAdapter extends BaseQuickAdapter<CopyMineEntity, RecyclerViewHolder> {

    /**
     * Maps server leave-type codes to localized display names. It stays empty until the first
     * LEAVE row is bound, and initLeave only ever puts the same thirteen keys, so it never holds
     * more than thirteen entries.
     */
    private HashMap<String, String> leaveMap = new HashMap<>();

    public CopyMineAdapter(List<CopyMineEntity> data) {
        super(R.layout.item_recyclerview_approval_list, data);
    }

    /**
     * Because holders are reused across rows, every branch below sets the visibility of the
     * duration view itself instead of relying on the layout default.
     */
    @Override
    protected void convert(RecyclerViewHolder helper, CopyMineEntity item) {
        // Collects the type-specific duration text and stays empty when a record lacks the fields
        // a branch needs, so the duration line then ends with just its label.
        String time = "";
        String showTime = "";
        // getApplyTime must hold epoch milliseconds as a decimal string; Long.parseLong throws
        // NumberFormatException on null, empty or non-numeric text, and this method does not catch
        // it.
        String toTime = TimeUtils.milliseconds2String(Long.parseLong(item.getApplyTime()));
        // The formatted string is read as a date and a time separated by one space, with the date
        // in year-month-day order joined by hyphens; every index read below assumes that shape.
        String[] split = toTime.split(" ");
        String[] split1 = split[0].split("-");
        String year = split1[0];
        String month = split1[1];
        String day = split1[2];
        String time1 = split[1];
        // The {number} slot of this template receives the clock time when the record is from
        // yesterday.
        String value = SAKIUtils.getLocalLanguage("PUBCDF");
        try {
            // Today shows only hours and minutes, so a time part of 09:30:12 becomes 09:30.
            // Yesterday puts that same five-character prefix into the template, and any older day
            // shows year/month/day with slashes instead of hyphens.
            if (DayUtils.IsToday(toTime)) {
                showTime = time1.substring(0, 5);
            } else if (DayUtils.IsYesterday(toTime)) {
                showTime = value.replace("{number}", time1.substring(0, 5));
            } else {
                showTime = year + "/" + month + "/" + day;

            }
        } catch (ParseException e) {
            // On a parse failure showTime stays empty, so the time view gets blank text and the
            // rest of the row is still filled.
            e.printStackTrace();
        }
        // 增加审批状态，审批状态颜色不同
        if (!StringUtils.isEmpty(item.getStatus())) {
            // Matching uses contains on the Chinese status text, and the first match wins. The
            // texts checked are approved, rejected, any pending form, withdrawn and cancelled. A
            // status that matches none of them gets no colour call in this block.
            if (item.getStatus().contains("已通过")) {
                helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_agree));
            } else if (item.getStatus().contains("已拒绝")) {
                helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_refused));
            } else if (item.getStatus().contains("待")) {
                helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_unapproval));
            } else if (item.getStatus().contains("已撤回")) {
                helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            } else if (item.getStatus().contains("已取消")) {
                helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            }
        }
        // Name, status and time are set for every type; the CLAIM branch later overwrites the name
        // with its own text.
        helper.setText(R.id.approval_tv_name, item.getTitle())
                .setText(R.id.approval_tv_status, item.getStatus())
                .setText(R.id.approval_tv_time, showTime);

        // 判断申请的类型
        if ("OVERTIME".equals(item.getType())) {
            // Start and end stay empty when their source dates are missing, so the date line may
            // show only the separator, as in "label:  - ".
            String starttime = "";
            String endTime = "";
            if (!TextUtils.isEmpty(item.getOvertimeBeginDate())) {
                starttime = DateUtil.getTime(item.getOvertimeBeginDate());
            }
            if (!TextUtils.isEmpty(item.getOvertimeEndDate())) {
                endTime = DateUtil.getTime(item.getOvertimeEndDate());
            }

            if (!TextUtils.isEmpty(item.getOvertimeDuration())) {
                // The overtime duration fills the {number} slot of the localized template;
                // appending an empty string only turns the value into a String.
                time = SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", item.getOvertimeDuration() + "");
            }
            TextView view = helper.getView(R.id.approval_tv_duration);
            view.setVisibility(View.VISIBLE);
            helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("ES3W7E") + ": "
                    + starttime + " - " + endTime);
            // The equals check already rejects empty values. Only the SCHEDULING group type puts
            // the overtime shift name in front of the duration.
            if (!TextUtils.isEmpty(item.getAttendanceGroupType()) &&
                    "SCHEDULING".equals(item.getAttendanceGroupType())) {
                //如果所属班制为排班制，且排班值不为空
                helper.setText(R.id.approval_tv_duration,
                        SAKIUtils.getLocalLanguage("ZPI018")
                                + ": " + item.getOvertimeShiftName() + " " + time);
            } else {
                // Groups other than SCHEDULING show the duration alone after the label.
                helper.setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("ZPI018")
                        + ": " + time);
            }
        } else if ("AMEND_ATTENDANCE".equals(item.getType())) {
            String date = "";
            if (!TextUtils.isEmpty(item.getAmendAttendanceDate())) {
                date = DateUtil.getTime(item.getAmendAttendanceDate());
            }
            String type = "";
            if (!TextUtils.isEmpty(item.getAmendType())) {
                // An amend type other than CLOCK_IN or CLOCK_OUT leaves type empty, so the
                // duration line shows the label with nothing after it.
                if (item.getAmendType().equals("CLOCK_IN")) {
                    type = SAKIUtils.getLocalLanguage("WQ7V00");//上班
                } else if (item.getAmendType().equals("CLOCK_OUT")) {
                    type = SAKIUtils.getLocalLanguage("7FWBNR");//下班
                }
            }
            helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("74IP9L") + ": " + date);
            TextView view = helper.getView(R.id.approval_tv_duration);
            view.setVisibility(View.VISIBLE);
            // For scheduled groups the amended shift name comes before the clock-in or clock-out
            // word.
            if (!TextUtils.isEmpty(item.getAttendanceGroupType()) &&
                    "SCHEDULING".equals(item.getAttendanceGroupType())) {
                //如果所属班制为排班制，且排班值不为空
                helper.setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("WGDYH4") + ": " +
                        item.getAmendShiftName() + " " + type);
            } else {
                helper.setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("WGDYH4")
                        + ": " + type);
            }
        } else if ("LEAVE".equals(item.getType())) {
            //初始化假期类型
            initLeave();
            String leaveType = item.getLeaveType();//请假类型
            // From here leaveType holds the localized name. The raw code is read from item again
            // wherever it is still needed, as in the COMPENSATED_LEAVE check below.
            leaveType = leaveMap.get(leaveType);
            String starttime = "";//开始时间
            String starthalftime = "";//开始半天时间
            String endTime = "";//结束时间
            String endhalftime = "";//结束半天时间
            //获取开始天数名称
            if (!TextUtils.isEmpty(item.getLeaveBeginDate()))
                starttime = DateUtil.getLeaveTime(item.getLeaveBeginDate());
            //获取开始时间半段
            if (!TextUtils.isEmpty(item.getLeaveBeginDateHalfDay())) {
                // Only the exact codes FIRSTHALF and SECONDHALF produce a marker; any other value
                // leaves the marker empty.
                if (item.getLeaveBeginDateHalfDay().equals("FIRSTHALF"))//上半天
                    starthalftime = SAKIUtils.getLocalLanguage("ILKP41");
                else if (item.getLeaveBeginDateHalfDay().equals("SECONDHALF"))//下半天
                    starthalftime = SAKIUtils.getLocalLanguage("T6WGLX");
            }
            if (!TextUtils.isEmpty(item.getLeaveEndDate()))
                endTime = DateUtil.getLeaveTime(item.getLeaveEndDate());
            if (!TextUtils.isEmpty(item.getLeaveEndDateHalfDay())) {
                if (item.getLeaveEndDateHalfDay().equals("FIRSTHALF"))//上半天
                    endhalftime = SAKIUtils.getLocalLanguage("ILKP41");
                else if (item.getLeaveEndDateHalfDay().equals("SECONDHALF"))//下半天
                    endhalftime = SAKIUtils.getLocalLanguage("T6WGLX");
            }
            TextView view = helper.getView(R.id.approval_tv_duration);
            view.setVisibility(View.VISIBLE);
            // Scheduled groups never show the half-day markers. For BYHOUR, the start and end are
            // reformatted with hours and minutes, replacing the day-only values computed above.
            if (!TextUtils.isEmpty(item.getAttendanceGroupType())
                    && "SCHEDULING".equals(item.getAttendanceGroupType())) {
                //如果所属班制为排班制，且排班值不为空
                if ("BYHOUR".equals(item.getLeaveUnit())) {
                    if (!TextUtils.isEmpty(item.getLeaveBeginDate())) {
                        starttime = DateUtil.getDateAndHourMin(item.getLeaveBeginDate());
                    }
                    if (!TextUtils.isEmpty(item.getLeaveEndDate())) {
                        endTime = DateUtil.getDateAndHourMin(item.getLeaveEndDate());
                    }
                    if (!TextUtils.isEmpty(item.getLeaveDurationHour())) {
                        time = SAKIUtils.getLocalLanguage("9N7RNY")
                                .replace("{number}", item.getLeaveDurationHour());
                    }
                } else if ("BYSHIFT".equals(item.getLeaveUnit())) {
                    // BYSHIFT fills the template only when both the shift count and the hour count
                    // are present; if either is missing, time stays empty.
                    if (!TextUtils.isEmpty(item.getLeaveDurationShift()) &&
                            !TextUtils.isEmpty(item.getLeaveDurationHour())) {
                        time = SAKIUtils.getLocalLanguage("HRTOZA")
                                .replace("{shiftNum}", item.getLeaveDurationShift())
                                .replace("{hourNum}", item.getLeaveDurationHour());
                    }
                } else if ("BYDAY".equals(item.getLeaveUnit())) {
                    // A leave unit other than BYHOUR, BYSHIFT or BYDAY leaves time empty, and only
                    // the leave name is shown.
                    if (!TextUtils.isEmpty(item.getLeaveDuration())) {
                        time = SAKIUtils.getLocalLanguage("FV8KVV")
                                .replace("{number}", item.getLeaveDuration());
                    }
                }
                helper.setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("CM8A7Z") + ": " +
                        leaveType + " " + time);
                helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("ES3W7E")
                        + ": " + starttime + " - " + endTime);
            } else {
                // Here getLeaveDuration carries the total without a unit choice, and the half-day
                // markers are kept.
                String leaveDuration = item.getLeaveDuration();//总天数
                if (!TextUtils.isEmpty(leaveDuration)) {
                    if ("COMPENSATED_LEAVE".equals(item.getLeaveType())) {
                        // A compensated-leave duration is a pipe-separated pair: 1.5|12 splits
                        // into 1.5 for {number} and 12 for {hours}, and any other number of parts
                        // leaves time empty. The backslashes are needed because split takes a
                        // regex, in which a bare | would match the empty string.
                        String[] split2 = leaveDuration.split("\\|");
                        if (split2.length == 2) {
                            time = SAKIUtils.getLocalLanguage("KMYFWR").replace("{number}", split2[0])
                                    .replace("{hours}", split2[1]);
                        }
                    } else {
                        time = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", leaveDuration);
                    }
                }
                // Each date is followed by its half-day marker, giving start, marker, dash, end,
                // marker; an empty marker still leaves its separating space.
                helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("ES3W7E") + ": "
                        + starttime + " " + starthalftime + " - " + endTime + " " + endhalftime)
                        .setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("CM8A7Z") + ": " +
                                leaveType + " " + time);

            }

        } else if ("OUTGOING".equals(item.getType())) {
            String starttime = "";
            String starthalftime = "";
            String endTime = "";
            String endhalftime = "";
            // Outgoing records mirror the leave layout: day-level dates with half-day markers,
            // formatted by the same helpers.
            if (!TextUtils.isEmpty(item.getOutgoingBeginDate())) {
                starttime = DateUtil.getLeaveTime(item.getOutgoingBeginDate());
            }
            if (!TextUtils.isEmpty(item.getOutgoingBeginDateHalfDay())) {
                if (item.getOutgoingBeginDateHalfDay().equals("FIRSTHALF"))//上半天
                    starthalftime = SAKIUtils.getLocalLanguage("ILKP41");
                else if (item.getOutgoingBeginDateHalfDay().equals("SECONDHALF"))//下半天
                    starthalftime = SAKIUtils.getLocalLanguage("T6WGLX");
            }
            if (!TextUtils.isEmpty(item.getOutgoingEndDate())) {
                endTime = DateUtil.getLeaveTime(item.getOutgoingEndDate());
            }
            if (!TextUtils.isEmpty(item.getOutgoingEndDateHalfDay())) {
                if (item.getOutgoingEndDateHalfDay().equals("FIRSTHALF"))//上半天
                    endhalftime = SAKIUtils.getLocalLanguage("ILKP41");
                else if (item.getOutgoingEndDateHalfDay().equals("SECONDHALF"))//下半天
                    endhalftime = SAKIUtils.getLocalLanguage("T6WGLX");
            }
            TextView view = helper.getView(R.id.approval_tv_duration);
            view.setVisibility(View.VISIBLE);
            // Scheduled groups show shift and hour counts and omit the half-day markers; other
            // groups show a day count and keep them.
            if (!TextUtils.isEmpty(item.getAttendanceGroupType()) &&
                    "SCHEDULING".equals(item.getAttendanceGroupType())) {
                //如果所属班制为排班制，且排班值不为空
                if (!TextUtils.isEmpty(item.getOutgoingDurationShift()) &&
                        !TextUtils.isEmpty(item.getOutgoingDurationHour())) {
                    time = SAKIUtils.getLocalLanguage("HRTOZA")
                            .replace("{shiftNum}", item.getOutgoingDurationShift())
                            .replace("{hourNum}", item.getOutgoingDurationHour());
                }
                helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("ES3W7E") + ": "
                        + starttime + " - " + endTime)
                        .setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("3RPBR1")
                                + ": " + time);
            } else {
                if (!TextUtils.isEmpty(item.getOutgoingDuration())) {
                    time = SAKIUtils.getLocalLanguage("FV8KVV")
                            .replace("{number}", item.getOutgoingDuration());
                }
                helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("ES3W7E") + ": "
                        + starttime + " " + starthalftime + " - " + endTime + " " + endhalftime)
                        .setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("3RPBR1")
                                + ": " + time);
            }
        } else if ("DIMISSION".equals(item.getType())) {
            // Only the last work date is shown. The duration view is set to GONE, which also
            // removes its space from the row.
            String date = "";
            if (!TextUtils.isEmpty(item.getLastWorkDate())) {
                date = DateUtil.getDate(item.getLastWorkDate());
            }
            TextView view = helper.getView(R.id.approval_tv_duration);
            view.setVisibility(View.GONE);
            helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("M0I7O6") + ": " + date);

        } else if ("CLAIM".equals(item.getType())) {
            // For claims, the name view shows the display name placed into a template instead of
            // the record title; without a display name, time stays empty and the name view is
            // cleared.
            if (!StringUtils.isEmpty(item.getDisplayName())) {
                time = SAKIUtils.getLocalLanguage("1ZC0A1").replace("{name}", item.getDisplayName());
            }
            // This runs after the shared status block, so for claims these calls decide the final
            // colour. A status containing 待操作 ends orange here even though the earlier bare 待
            // check had set the pending colour, while 待审批 is matched first and keeps that colour.
            if (!StringUtils.isEmpty(item.getStatus())) {
                if (item.getStatus().contains("已通过")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_agree));
                } else if (item.getStatus().contains("已拒绝")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_refused));
                } else if (item.getStatus().contains("待审批")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_unapproval));
                } else if (item.getStatus().contains("已撤回")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                } else if (item.getStatus().contains("已取消")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                } else if (item.getStatus().contains("待操作")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_guide_orange));
                }
            }
            TextView view = helper.getView(R.id.approval_tv_duration);
            view.setVisibility(View.VISIBLE);
            // Claim type, currency and amount are shown exactly as returned, with no empty checks,
            // and the currency and amount are joined by one space.
            helper.setText(R.id.approval_tv_name, time)
                    .setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("HSTMOD") + ": " + item.getClaimType())
                    .setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("YQUUGK")
                            + ": " + item.getCurrency() + " " + item.getClaimAllAmount());
        }

    }

    /**
     * Writes the whole code-to-name table on every call, fetching each localized text again, so
     * repeated LEAVE binds overwrite the same keys instead of adding new ones.
     */
    private void initLeave() {
        /*-------------------------------------假期类型--------------------------------------*/
        leaveMap.put("WELFARE_ANNUAL_LEAVE", SAKIUtils.getLocalLanguage("GYPYQ6"));  //福利年假
        // ANNUAL_LEAVE and STATUTORY_ANNUAL_LEAVE use the same localized key, so both codes show
        // the same name.
        leaveMap.put("ANNUAL_LEAVE", SAKIUtils.getLocalLanguage("SXASKW"));   //年休假
        leaveMap.put("STATUTORY_ANNUAL_LEAVE", SAKIUtils.getLocalLanguage("SXASKW"));  //法定年休假

        leaveMap.put("STATUTORY_SI_CK_LEAVE", SAKIUtils.getLocalLanguage("YMXF5K"));   //法定带薪病假
        leaveMap.put("WELFARE_SICK_LEAVE", SAKIUtils.getLocalLanguage("OYDKIB"));    //福利带薪病假
        leaveMap.put("OVERSTEP_SICK_LEAVE", SAKIUtils.getLocalLanguage("86YABE"));   //超额病假

        // COMPENSATED_LEAVE also chooses the pipe-separated duration format in convert, so this
        // key must stay the same as the code checked there.
        leaveMap.put("COMPENSATED_LEAVE", SAKIUtils.getLocalLanguage("RRP0SG"));    //调休假
        leaveMap.put("COMPASSIONATE_LEAVE", SAKIUtils.getLocalLanguage("NIG6Q7"));  //事假

        leaveMap.put("MARITAL_LEAVE", SAKIUtils.getLocalLanguage("UOTBPX"));  //婚假
        leaveMap.put("MATERNITY_LEAVE", SAKIUtils.getLocalLanguage("O811DS"));     //产假
        leaveMap.put("PATERNITY_LEAVE", SAKIUtils.getLocalLanguage("IGELA7"));  //陪产假
        leaveMap.put("FUNERAL_LEAVE", SAKIUtils.getLocalLanguage("RK0KA3"));            //丧假
        leaveMap.put("SPECIAL_LEAVE", SAKIUtils.getLocalLanguage("KFUX2Z"));            //特批假
    }

}
