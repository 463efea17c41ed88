/*
 * Binds approval records to rows of a list. For each ApprovalEntity, convert turns the apply time
 * into a short stamp, then branches on the record kind, OA or EJA, to fill the name, status, date
 * and duration text views and tint the status. OA records branch again on their form type
 * (OVERTIME, AMEND_ATTENDANCE, LEAVE, OUTGOING, DIMISSION, CLAIM). Each of these builds its date
 * and duration lines from templates fetched through SAKIUtils.getLocalLanguage, filling
 * placeholders such as {number} with String.replace. The LEAVE branch turns leave codes into
 * labels through leaveMap, which initLeave fills just before each lookup.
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
import com.mellevel.data.entity.home.ApprovalEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

/**
 * Description：审批适配器
 */

public class ApprovalListAdapter extends BaseQuickAdapter<ApprovalEntity, RecyclerViewHolder> {

    /**
     * Maps leave-type codes to localized labels. It stays empty until the first LEAVE row is
     * bound, and after that all rows share it.
     */
    private HashMap<String, String> leaveMap = new HashMap<>();

    /**
     * The layout id goes to BaseQuickAdapter, which inflates that layout for each row and calls
     * convert to bind the matching list entry.
     */
    public ApprovalListAdapter(List<ApprovalEntity> data) {
        super(R.layout.item_recyclerview_approval_list, data);
    }

    /**
     * The RecyclerView reuses rows, so any view that a branch does not set keeps whatever an
     * earlier binding put there. For that reason each form type sets the visibility of the
     * duration view itself.
     */
    @Override
    protected void convert(RecyclerViewHolder helper, ApprovalEntity item) {
        String my_string = "";
        String status = "";
        // The apply time must be a millisecond value in text form, or Long.parseLong throws
        // NumberFormatException. The formatted string is then split by position, so the code
        // relies on a date part and a time part separated by a space, with the date written as
        // year-month-day joined by dashes.
        String s = TimeUtils.milliseconds2String(Long.parseLong(item.getApplyTime()));
        String[] split = s.split(" ");
        String[] split1 = split[0].split("-");
        String year = split1[0];
        String month = split1[1];
        String day = split1[2];
        String mytime = split[1];
        // Template for stamps from yesterday; its {number} placeholder receives the clock time.
        String standard = SAKIUtils.getLocalLanguage("PUBCDF");
        String data = "";
        try {
            if (DayUtils.IsToday(s)) {//当天
                // Keeps hours and minutes only, for example "09:30:00" becomes "09:30".
                data = mytime.substring(0, 5);
            } else if (DayUtils.IsYesterday(s)) {//昨天
                // Yesterday's stamp is the template with the same five-character time put in.
                data = standard.replace("{number}", mytime.substring(0, 5));
            } else {
                // Older records show only the date, rebuilt from the dash-separated parts with
                // slashes between them.
                data = year + "/" + month + "/" + day;
            }
        } catch (ParseException e) {
            // If DayUtils throws ParseException, data stays empty and the time view is set to
            // empty text at the end of convert.
            e.printStackTrace();
        }
        // Only the "OA" and "EJA" kinds fill the other views; a record of any other type gets only
        // its time stamp.
        if ("OA".equals(item.getType())) {
            // The tint is chosen by substring match on the status text, and the first match wins.
            // A status that matches no branch leaves the text color as it was.
            if (!StringUtils.isEmpty(item.getOa().getStatus())) {
                if (item.getOa().getStatus().contains("已通过")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_agree));
                } else if (item.getOa().getStatus().contains("已拒绝")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_refused));
                } else if (item.getOa().getStatus().contains("待")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_unapproval));
                } else if (item.getOa().getStatus().contains("已撤回")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                } else if (item.getOa().getStatus().contains("已取消")) {
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                }
            }
            // Name and status are set here for every OA subtype; the branches below fill only the
            // date and duration lines.
            helper.setText(R.id.approval_tv_name, item.getOa().getTitle()).setText(R.id.approval_tv_status, item.getOa().getStatus());
            // Start and end are each formatted by DateUtil.getTime or left empty when missing, so
            // the " - " separator always appears in the date line.
            if ("OVERTIME".equals(item.getOa().getType())) {
                //加班
                helper.getView(R.id.approval_tv_duration).setVisibility(View.VISIBLE);
                String stime = "";
                String etime = "";
                if (!TextUtils.isEmpty(item.getOa().getOvertimeBeginDate())) {
                    stime = DateUtil.getTime(item.getOa().getOvertimeBeginDate());
                }
                if (!TextUtils.isEmpty(item.getOa().getOvertimeEndDate())) {
                    etime = DateUtil.getTime(item.getOa().getOvertimeEndDate());
                }
                String overtimeDuration = "";
                if (!TextUtils.isEmpty(item.getOa().getOvertimeDuration())) {
                    // The overtime duration fills the {number} placeholder of the hours template.
                    overtimeDuration = SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", "" + item.getOa().getOvertimeDuration());
                }
                helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + stime + " - " + etime);
                // For SCHEDULING attendance groups, the duration line names the amended shift
                // before the hours.
                if (!TextUtils.isEmpty(item.getOa().getAttendanceGroupType()) && "SCHEDULING".equals(item.getOa().getAttendanceGroupType())) {
                    helper.setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("ZPI018") + ": " + item.getOa().getAmendShiftName() + " " + overtimeDuration);
                } else {
                    helper.setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("ZPI018") + ": " + overtimeDuration);
                }
            } else if ("AMEND_ATTENDANCE".equals(item.getOa().getType())) {
                helper.getView(R.id.approval_tv_duration).setVisibility(View.VISIBLE);
                String date = "";
                if (!TextUtils.isEmpty(item.getOa().getAmendAttendanceDate())) {
                    date = DateUtil.getTime(item.getOa().getAmendAttendanceDate());
                }
                // Only CLOCK_IN and CLOCK_OUT produce a label. Any other amend type leaves
                // my_string empty, so the duration line ends right after its label.
                if (!TextUtils.isEmpty(item.getOa().getAmendType())) {
                    if (item.getOa().getAmendType().equals("CLOCK_IN")) {
                        my_string = SAKIUtils.getLocalLanguage("WQ7V00");
                    } else if (item.getOa().getAmendType().equals("CLOCK_OUT")) {
                        my_string = SAKIUtils.getLocalLanguage("7FWBNR");
                    }
                }
                helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("74IP9L") + ": " + date);
                if (!TextUtils.isEmpty(item.getOa().getAttendanceGroupType()) && "SCHEDULING".equals(item.getOa().getAttendanceGroupType())) {
                    helper.setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("WGDYH4") + ": "
                            + item.getOa().getAmendShiftName() + " " + my_string);
                } else {
                    helper.setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("WGDYH4") + ": " + my_string);
                }
            } else if ("LEAVE".equals(item.getOa().getType())) {
                // Runs before the lookup so the map is filled. Because put replaces existing
                // entries, calling it again keeps the same thirteen keys.
                initLeave();
                // Gives null for a code that initLeave does not put into the map.
                String leave_type = leaveMap.get(item.getOa().getLeaveType());
                helper.getView(R.id.approval_tv_duration).setVisibility(View.VISIBLE);
                String stime = "";
                String stime_hf = "";
                if (!TextUtils.isEmpty(item.getOa().getLeaveBeginDate())) {
                    // getLeaveTime formats the begin date; the half-day label is added to it only
                    // in the non-scheduling layout further down.
                    stime = DateUtil.getLeaveTime(item.getOa().getLeaveBeginDate());
                }
                // FIRSTHALF and SECONDHALF each map to their own label; any other value leaves the
                // label empty.
                if (!TextUtils.isEmpty(item.getOa().getLeaveBeginDateHalfDay())) {
                    if (item.getOa().getLeaveBeginDateHalfDay().equals("FIRSTHALF")) {
                        stime_hf = SAKIUtils.getLocalLanguage("ILKP41");
                    } else if (item.getOa().getLeaveBeginDateHalfDay().equals("SECONDHALF")) {
                        stime_hf = SAKIUtils.getLocalLanguage("T6WGLX");
                    }
                }
                String etime = "";
                String etime_hf = "";
                if (!TextUtils.isEmpty(item.getOa().getLeaveEndDate())) {
                    etime = DateUtil.getLeaveTime(item.getOa().getLeaveEndDate());
                }
                if (!TextUtils.isEmpty(item.getOa().getLeaveEndDateHalfDay())) {
                    if (item.getOa().getLeaveEndDateHalfDay().equals("FIRSTHALF")) {
                        etime_hf = SAKIUtils.getLocalLanguage("ILKP41");
                    } else if (item.getOa().getLeaveEndDateHalfDay().equals("SECONDHALF")) {
                        etime_hf = SAKIUtils.getLocalLanguage("T6WGLX");
                    }
                }
                // Scheduling groups ignore the half-day labels. The leave unit decides how start,
                // end and duration are shown.
                if (!TextUtils.isEmpty(item.getOa().getAttendanceGroupType()) && "SCHEDULING".equals(item.getOa().getAttendanceGroupType())) {
                    if ("BYHOUR".equals(item.getOa().getLeaveUnit())) {
                        if (!TextUtils.isEmpty(item.getOa().getLeaveBeginDate())) {
                            // BYHOUR replaces the getLeaveTime values computed above with date
                            // plus hour and minute.
                            stime = DateUtil.getDateAndHourMin(item.getOa().getLeaveBeginDate());
                        }
                        if (!TextUtils.isEmpty(item.getOa().getLeaveEndDate())) {
                            etime = DateUtil.getDateAndHourMin(item.getOa().getLeaveEndDate());
                        }
                        if (!TextUtils.isEmpty(item.getOa().getLeaveDurationHour())) {
                            my_string = SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", item.getOa().getLeaveDurationHour());
                        }
                    } else if ("BYSHIFT".equals(item.getOa().getLeaveUnit())) {
                        // Both the shift count and the hours are needed; if either is missing, the
                        // duration text after the leave type stays empty.
                        if (!TextUtils.isEmpty(item.getOa().getLeaveDurationShift()) && !TextUtils.isEmpty(item.getOa().getLeaveDurationHour())) {
                            // Example: shift "2" and hour "16" fill {shiftNum} and {hourNum} in
                            // that order.
                            my_string = SAKIUtils.getLocalLanguage("HRTOZA").replace("{shiftNum}", item.getOa().getLeaveDurationShift()).replace("{hourNum}", item.getOa().getLeaveDurationHour());
                        }
                    } else if ("BYDAY".equals(item.getOa().getLeaveUnit())) {
                        if (!TextUtils.isEmpty(item.getOa().getLeaveDuration())) {
                            my_string = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", item.getOa().getLeaveDuration());
                        }
                    }
                    helper.setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("CM8A7Z") + ": " + leave_type + " " + my_string);
                    helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + stime + " - " + etime);
                } else {
                    // Outside scheduling groups the duration is shown in days, except for
                    // compensated leave.
                    String leaveDuration = item.getOa().getLeaveDuration();
                    if (!TextUtils.isEmpty(leaveDuration)) {
                        if ("COMPENSATED_LEAVE".equals(item.getOa().getLeaveType())) {
                            // Compensated leave stores two numbers joined by a pipe, and the pipe
                            // is escaped because split takes a regular expression. For example
                            // "1|8" gives {number}=1 and {hours}=8; any other number of parts
                            // leaves the duration empty.
                            String[] split2 = leaveDuration.split("\\|");
                            if (split2.length == 2) {
                                my_string = SAKIUtils.getLocalLanguage("KMYFWR").replace("{number}", split2[0]).replace("{hours}", split2[1]);
                            }
                        } else {
                            my_string = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", leaveDuration);
                        }
                    }
                    // Each date is followed by its half-day label. The spaces stay in place even
                    // when a label is empty.
                    helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + stime + " " + stime_hf + " - " + etime + " " + etime_hf)
                            .setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("CM8A7Z") + ": " + leave_type + " " + my_string);
                }

            } else if ("OUTGOING".equals(item.getOa().getType())) {
                //外出
                helper.getView(R.id.approval_tv_duration).setVisibility(View.VISIBLE);
                String stime = "";
                String stime_hf = "";
                // Outgoing records format their dates and half-day labels the same way leave
                // records do.
                if (!TextUtils.isEmpty(item.getOa().getOutgoingBeginDate())) {
                    stime = DateUtil.getLeaveTime(item.getOa().getOutgoingBeginDate());
                }
                if (!TextUtils.isEmpty(item.getOa().getOutgoingBeginDateHalfDay())) {
                    if (item.getOa().getOutgoingBeginDateHalfDay().equals("FIRSTHALF")) {
                        stime_hf = SAKIUtils.getLocalLanguage("ILKP41");
                    } else if (item.getOa().getOutgoingBeginDateHalfDay().equals("SECONDHALF")) {
                        stime_hf = SAKIUtils.getLocalLanguage("T6WGLX");
                    }
                }
                String etime = "";
                String etime_hf = "";
                if (!TextUtils.isEmpty(item.getOa().getOutgoingEndDate())) {
                    etime = DateUtil.getLeaveTime(item.getOa().getOutgoingEndDate());
                }
                if (!TextUtils.isEmpty(item.getOa().getOutgoingEndDateHalfDay())) {
                    if (item.getOa().getOutgoingEndDateHalfDay().equals("FIRSTHALF")) {
                        etime_hf = SAKIUtils.getLocalLanguage("ILKP41");
                    } else if (item.getOa().getOutgoingEndDateHalfDay().equals("SECONDHALF")) {
                        etime_hf = SAKIUtils.getLocalLanguage("T6WGLX");
                    }
                }
                if (!TextUtils.isEmpty(item.getOa().getAttendanceGroupType()) && "SCHEDULING".equals(item.getOa().getAttendanceGroupType())) {
                    // my_string is cleared first, so the duration shows no text unless both the
                    // shift count and the hours are present.
                    my_string = "";
                    if (!TextUtils.isEmpty(item.getOa().getOutgoingDurationShift()) && !TextUtils.isEmpty(item.getOa().getOutgoingDurationHour())) {
                        my_string = SAKIUtils.getLocalLanguage("HRTOZA").replace("{shiftNum}", item.getOa().getOutgoingDurationShift()).replace("{hourNum}", item.getOa().getOutgoingDurationHour());
                    }
                    helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + stime + " - " + etime)
                            .setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("3RPBR1") + ": " + my_string);
                } else {
                    // Outside scheduling groups the outgoing duration uses the days template.
                    my_string = "";
                    if (!TextUtils.isEmpty(item.getOa().getOutgoingDuration())) {
                        my_string = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", item.getOa().getOutgoingDuration());
                    }
                    helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + stime + " " + stime_hf + " - " + etime + " " + etime_hf)
                            .setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("3RPBR1") + ": " + my_string);
                }
            } else if ("DIMISSION".equals(item.getOa().getType())) {
                //离职
                String lastdate = "";
                if (!TextUtils.isEmpty(item.getOa().getLastWorkDate())) {
                    // DateUtil.getDate formats the last work date, which is the only detail shown
                    // for this type.
                    lastdate = DateUtil.getDate(item.getOa().getLastWorkDate());
                }
                TextView tv_duration = helper.getView(R.id.approval_tv_duration);
                // The duration view is hidden here because a recycled row may have shown it for
                // another type.
                tv_duration.setVisibility(View.GONE);
                helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("M0I7O6") + ": " + lastdate);
            } else if ("CLAIM".equals(item.getOa().getType())) {
                // Claims already went through the shared tint block above. This block runs after
                // it, so any match here replaces the earlier color. It also matches two further
                // words, the last using an orange color.
                if (!StringUtils.isEmpty(item.getOa().getStatus())) {
                    if (item.getOa().getStatus().contains("已通过")) {
                        helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_agree));
                    } else if (item.getOa().getStatus().contains("已拒绝")) {
                        helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_refused));
                    } else if (item.getOa().getStatus().contains("操作")) {
                        helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_unapproval));
                    } else if (item.getOa().getStatus().contains("已撤回")) {
                        helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                    } else if (item.getOa().getStatus().contains("已取消")) {
                        helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                    } else if (item.getOa().getStatus().contains("修改")) {
                        helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_guide_orange));
                    }
                }
                helper.getView(R.id.approval_tv_duration).setVisibility(View.VISIBLE);
                // For claims the date line carries the claim type and the duration line carries
                // the currency and total amount.
                helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("HSTMOD") + ": " + item.getOa().getClaimType())
                        .setText(R.id.approval_tv_duration, SAKIUtils.getLocalLanguage("YQUUGK") + ": " + item.getOa().getCurrency() + " " + item.getOa().getClaimAllAmount());
            }
        } else if ("EJA".equals(item.getType())) {
            TextView tv_duration = helper.getView(R.id.approval_tv_duration);
            // EJA rows have no duration line.
            tv_duration.setVisibility(View.GONE);
            // EJA status arrives as a code, AGREED, REFUSED or UNAPPROVED, and is turned into
            // localized text here. Any other or empty code leaves status empty, which clears the
            // status view.
            if (!StringUtils.isEmpty(item.getEja().getStatus())) {
                if ("AGREED".equals(item.getEja().getStatus())) {
                    status = SAKIUtils.getLocalLanguage("4MGQ05");
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_agree));
                } else if ("REFUSED".equals(item.getEja().getStatus())) {
                    status = SAKIUtils.getLocalLanguage("A5SUR1");
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_refused));
                } else if ("UNAPPROVED".equals(item.getEja().getStatus())) {
                    status = SAKIUtils.getLocalLanguage("N20FOA");
                    helper.setTextColor(R.id.approval_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_unapproval));
                }
            }
            helper.setText(R.id.approval_tv_name, item.getEja().getTitle()).setText(R.id.approval_tv_status, status);
            // With no invitee mobile, the date view is not set for this row.
            if (!TextUtils.isEmpty(item.getEja().getInvitee_mobile())) {
                if (item.getEja().getMobileAreaCode() != null
                        && !StringUtils.isEmpty(item.getEja().getMobileAreaCode())) {
                    // When an area code exists it is shown with a leading "+" and a space before
                    // the number.
                    helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("KRNVM6") + ": +" + item.getEja().getMobileAreaCode() + " " + item.getEja().getInvitee_mobile());
                } else {
                    helper.setText(R.id.approval_tv_date, SAKIUtils.getLocalLanguage("KRNVM6") + ": " + item.getEja().getInvitee_mobile());
                }
            }
        }
        // Runs for every record, including unknown types, after all type branches.
        helper.setText(R.id.approval_tv_time, data);
    }

    /**
     * Maps each leave code to a localized label. ANNUAL_LEAVE and STATUTORY_ANNUAL_LEAVE share one
     * label key, so they display the same text.
     */
    private void initLeave() {
        leaveMap.put("WELFARE_ANNUAL_LEAVE", SAKIUtils.getLocalLanguage("GYPYQ6")); // 福利年假
        leaveMap.put("ANNUAL_LEAVE", SAKIUtils.getLocalLanguage("SXASKW")); // 年假
        leaveMap.put("STATUTORY_ANNUAL_LEAVE", SAKIUtils.getLocalLanguage("SXASKW")); // 法定年假
        leaveMap.put("STATUTORY_SI_CK_LEAVE", SAKIUtils.getLocalLanguage("YMXF5K")); // 法定病假
        leaveMap.put("WELFARE_SICK_LEAVE", SAKIUtils.getLocalLanguage("OYDKIB")); // 福利病假
        leaveMap.put("OVERSTEP_SICK_LEAVE", SAKIUtils.getLocalLanguage("86YABE"));
        leaveMap.put("COMPENSATED_LEAVE", SAKIUtils.getLocalLanguage("RRP0SG")); // 调休假
        leaveMap.put("COMPASSIONATE_LEAVE", SAKIUtils.getLocalLanguage("NIG6Q7"));
        leaveMap.put("MARITAL_LEAVE", SAKIUtils.getLocalLanguage("UOTBPX")); // 婚假
        leaveMap.put("MATERNITY_LEAVE", SAKIUtils.getLocalLanguage("O811DS")); // 产假
        leaveMap.put("PATERNITY_LEAVE", SAKIUtils.getLocalLanguage("IGELA7")); // 陪产假
        leaveMap.put("FUNERAL_LEAVE", SAKIUtils.getLocalLanguage("RK0KA3")); // 丧假
        leaveMap.put("SPECIAL_LEAVE", SAKIUtils.getLocalLanguage("KFUX2Z")); // 特殊假
    }
}
