package com.mellevel.bipolite.adapter.todo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.DayUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.data.entity.home.ApprovalEntity;
import com.mellevel.data.entity.home.OaEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.List;

/**
 * Extends BaseQuickAdapter, so the library inflates item_recyclerview_todo for each row and calls
 * convert to bind it. One instance serves one list type, because the type is fixed per adapter.
 */
public class TodoItemAdapter extends BaseQuickAdapter<ApprovalEntity, BaseViewHolder> {
    private String mType;


    /**
     * The list goes to the base adapter, which binds rows from it. mType is assigned only here, so
     * showing another type needs a new adapter.
     */
    public TodoItemAdapter(List<ApprovalEntity> data, String type) {
        super(R.layout.item_recyclerview_todo, data);
        mType = type;
    }

    /**
     * Builds the whole row from item and mType. Every view one branch changes must be set again by
     * the others, because rows are recycled across positions.
     */
    @Override
    protected void convert(BaseViewHolder holder, ApprovalEntity item) {
        holder.getView(R.id.item_todo_extra).setVisibility(View.GONE);
        holder.getView(R.id.item_todo_user).setVisibility(View.VISIBLE);
        // A null item gets only the two resets above.
        if (item != null) {
            if (!TextUtils.isEmpty(item.getApplyTime())) {
                // applyTime must be a decimal count of milliseconds, because Long.parseLong
                // rejects anything else. The resulting string is expected to hold a date part and
                // a time part separated by one space.
                String timeString = TimeUtils.milliseconds2String(Long.parseLong(item.getApplyTime()));//毫秒转时间
                // subStr[1] exists only if the formatted string contains a space.
                String[] subStr = timeString.split(" ");
                String dateStr = subStr[0];
                String timeStr = subStr[1];
                // The date part is split on hyphens into three fields. They are reused as-is for
                // the dates older than yesterday.
                String[] splitStr = dateStr.split("-");
                String year = splitStr[0];
                String month = splitStr[1];
                String day = splitStr[2];
                // Localized template for yesterday's entries. Its {number} placeholder takes the
                // clock time.
                String template = SAKIUtils.getLocalLanguage("PUBCDF");
                String intTFullDateTime = "";
                try {
                    // Today shows only the clock time, yesterday shows the template, and anything
                    // older shows the date. The DayUtils checks take the full formatted string and
                    // may throw ParseException.
                    if (DayUtils.IsToday(timeString)) {
                        // The first five characters of the time part are hours and minutes, e.g.
                        // 14:07:33 becomes 14:07.
                        intTFullDateTime = timeStr.substring(0, 5);
                    } else if (DayUtils.IsYesterday(timeString)) {
                        intTFullDateTime = template.replace("{number}", timeStr.substring(0, 5));
                    } else {
                        // The three hyphen-separated fields are joined with slashes in the same
                        // order.
                        intTFullDateTime = year + "/" + month + "/" + day;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                holder.setText(R.id.item_todo_time, intTFullDateTime);
            } else {
                // An empty apply time clears the view explicitly, so a recycled row does not keep
                // an older time.
                holder.setText(R.id.item_todo_time, "");
            }
            if ("TODO".equals(mType)) {
                OaEntity oaEntity = item.getOa();
                holder.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                holder.setText(R.id.item_todo_type, StringUtils.null2Length0(oaEntity.getCustomCategory()))
                        .setText(R.id.item_todo_from_to, StringUtils.null2Length0(oaEntity.getCustomTitle()))
                        .setText(R.id.item_todo_duration, StringUtils.null2Length0(oaEntity.getCustomContent()));
                // The extra line is shown only for non-empty content; otherwise it stays hidden
                // from the reset at the top.
                if (StringUtils.isNotEmpty(oaEntity.getCustomExtra())) {
                    TextView tv = holder.getView(R.id.item_todo_extra);
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(oaEntity.getCustomExtra());
                }
                CircleImageView civ = holder.getView(R.id.item_todo_civ);
                civ.setImageResource(R.drawable.ic_sign_document);
                // Hides the user block, which other types show again through the reset at the top
                // of convert.
                holder.getView(R.id.item_todo_user).setVisibility(View.GONE);
            } else if ("EJA".equals(mType)) {
                // With no eja data the row shows only the time.
                if (item.getEja() != null) {
                    // EJA rows use no duration line, so it is hidden for this row.
                    holder.getView(R.id.item_todo_duration).setVisibility(View.GONE);
                    CircleImageView circleImageView = holder.getView(R.id.item_todo_civ);
                    circleImageView.setImageResource(R.drawable.ic_onboarding);
                    holder.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("WDEMQY"));
                    // The mobile line is written only when a number exists. An area code adds a
                    // plus sign and a space, e.g. area code 44 and mobile 7000000000 give the
                    // label, a colon, then +44 7000000000.
                    if (!TextUtils.isEmpty(item.getEja().getInvitee_mobile())) {
                        if (item.getEja().getMobileAreaCode() != null && !StringUtils.isEmpty(item.getEja().getMobileAreaCode()))
                            holder.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("KRNVM6") + ": " + "+" + item.getEja().getMobileAreaCode() + " " + item.getEja().getInvitee_mobile());
                        else
                            holder.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("KRNVM6") + ": " + item.getEja().getInvitee_mobile());

                    }
                    // The name is always set, to empty text when missing, so a recycled row does
                    // not show another invitee's name.
                    holder.setText(R.id.item_todo_name, !TextUtils.isEmpty(item.getEja().getInvitee_name()) ? item.getEja().getInvitee_name() : "");
                    if (!TextUtils.isEmpty(item.getEja().getInvitee_avatar_url())) {
                        // Avatar loading caches on disk, crops to the circle view's centre, skips
                        // animation and shows a half-size thumbnail first. The placeholder
                        // drawable covers both loading and a failed load.
                        Glide.with(mContext).load(item.getEja().getInvitee_avatar_url())
                                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                                .dontAnimate().thumbnail(0.5f).placeholder(R.drawable.com_user_avatar_place)
                                .error(R.drawable.com_user_avatar_place)
                                .into((CircleImageView) holder.getView(R.id.item_todo_avatar));
                    } else {
                        // With no avatar URL the placeholder is loaded through Glide as well. This
                        // replaces any image a recycled row still holds and goes through the same
                        // loader as the URL case.
                        Glide.with(mContext).load(R.drawable.com_user_avatar_place).into((CircleImageView) holder.getView(R.id.item_todo_avatar));
                    }
                }
            } else {
                // All remaining types read oa. With a null oa only the time is bound.
                if (item.getOa() != null) {
                    // Name and avatar are bound the same way as in the EJA branch, but from the
                    // applicant's oa fields.
                    holder.setText(R.id.item_todo_name, TextUtils.isEmpty(item.getOa().getDisplayName()) ? "" : item.getOa().getDisplayName());
                    if (!TextUtils.isEmpty(item.getOa().getAvatar())) {
                        Glide.with(mContext).load(item.getOa().getAvatar())
                                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                                .dontAnimate().thumbnail(0.5f).placeholder(R.drawable.com_user_avatar_place)
                                .error(R.drawable.com_user_avatar_place)
                                .into((CircleImageView) holder.getView(R.id.item_todo_avatar));
                    } else {
                        Glide.with(mContext).load(R.drawable.com_user_avatar_place).into((CircleImageView) holder.getView(R.id.item_todo_avatar));
                    }
                    // Overtime shows the begin and end times, the localized overtime type, an
                    // overtime icon, and the duration in a template.
                    if ("OVERTIME".equals(mType)) {
                        holder.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                        String startTime = "";
                        String endTime = "";
                        String totalTime = "";
                        // Missing dates stay empty, so the range can read with an empty side
                        // around the dash.
                        if (!TextUtils.isEmpty(item.getOa().getOvertimeBeginDate())) {
                            startTime = DateUtil.getTime(item.getOa().getOvertimeBeginDate());
                        }
                        if (!TextUtils.isEmpty(item.getOa().getOvertimeEndDate())) {
                            endTime = DateUtil.getTime(item.getOa().getOvertimeEndDate());
                        }
                        if (!TextUtils.isEmpty(item.getOa().getOvertimeDuration())) {
                            // The duration fills the template's {number} placeholder, e.g. a
                            // duration of 3 puts 3 there.
                            totalTime = SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", "" + item.getOa().getOvertimeDuration());
                        }
                        holder.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + startTime + " - " + endTime);
                        holder.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("9I8WQ2"));
                        CircleImageView circleImageView = holder.getView(R.id.item_todo_civ);
                        circleImageView.setImageResource(R.drawable.ic_ot);
                        // SCHEDULING attendance groups put the overtime shift name before the
                        // total. Other groups show the total alone.
                        if (!TextUtils.isEmpty(item.getOa().getAttendanceGroupType()) && "SCHEDULING".equals(item.getOa().getAttendanceGroupType())) {
                            holder.setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("ZPI018") + ": " + item.getOa().getOvertimeShiftName() + " " + totalTime);
                        } else {
                            holder.setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("ZPI018") + ": " + totalTime);
                        }
                    } else if ("AMEND_ATTENDANCE".equals(mType)) {
                        // Attendance amendment rows show the amended date and which clock event is
                        // corrected. CLOCK_IN and CLOCK_OUT each map to their own label, and any
                        // other code leaves the type empty.
                        holder.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                        String day = "";
                        String type = "";
                        if (!TextUtils.isEmpty(item.getOa().getAmendAttendanceDate())) {
                            day = DateUtil.getTime(item.getOa().getAmendAttendanceDate());
                        }
                        if (!TextUtils.isEmpty(item.getOa().getAmendType())) {
                            if (item.getOa().getAmendType().equals("CLOCK_IN")) {
                                type = SAKIUtils.getLocalLanguage("WQ7V00");
                            } else if (item.getOa().getAmendType().equals("CLOCK_OUT")) {
                                type = SAKIUtils.getLocalLanguage("7FWBNR");
                            }
                        }

                        holder.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("KTZFGI") + ": " + day);
                        // As with overtime, SCHEDULING groups put the shift name before the
                        // clock-event label.
                        if (!TextUtils.isEmpty(item.getOa().getAttendanceGroupType()) && "SCHEDULING".equals(item.getOa().getAttendanceGroupType())) {
                            holder.setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("WGDYH4") + ": " + item.getOa().getAmendShiftName() + " " + type);
                        } else {
                            holder.setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("WGDYH4") + ": " + type);
                        }

                        holder.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("MKMIN7"));
                        CircleImageView circleImageView = holder.getView(R.id.item_todo_civ);
                        circleImageView.setImageResource(R.drawable.ic_repair);
                    } else if ("LEAVE".equals(mType)) {
                        // Leave rows build the date range, half-day labels, leave-type label and
                        // duration. SCHEDULING groups may then replace the dates and duration
                        // according to the leave unit.
                        holder.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                        String start = "";
                        String startType = "";
                        String end = "";
                        String endType = "";

                        String leaveType = "";
                        String totalTime = "";
                        if (!TextUtils.isEmpty(item.getOa().getLeaveBeginDate())) {
                            start = DateUtil.getLeaveTime(item.getOa().getLeaveBeginDate());
                        }
                        // FIRSTHALF and SECONDHALF map to the two half-day labels, and other
                        // values leave them empty. The end date is handled the same way below.
                        if (!TextUtils.isEmpty(item.getOa().getLeaveBeginDateHalfDay())) {
                            if (item.getOa().getLeaveBeginDateHalfDay().equals("FIRSTHALF")) {
                                startType = SAKIUtils.getLocalLanguage("ILKP41");
                            } else if (item.getOa().getLeaveBeginDateHalfDay().equals("SECONDHALF")) {
                                startType = SAKIUtils.getLocalLanguage("T6WGLX");
                            }
                        }
                        if (!TextUtils.isEmpty(item.getOa().getLeaveEndDate())) {
                            end = DateUtil.getLeaveTime(item.getOa().getLeaveEndDate());
                        }
                        if (!TextUtils.isEmpty(item.getOa().getLeaveEndDateHalfDay())) {
                            if (item.getOa().getLeaveEndDateHalfDay().equals("FIRSTHALF")) {
                                endType = SAKIUtils.getLocalLanguage("ILKP41");
                            } else if (item.getOa().getLeaveEndDateHalfDay().equals("SECONDHALF")) {
                                endType = SAKIUtils.getLocalLanguage("T6WGLX");
                            }
                        }

                        // Special leave shows its own name. Every other type goes through getType,
                        // which needs a non-null leave type, so a missing one gives an empty label.
                        if ("SPECIAL_LEAVE".equals(item.getOa().getLeaveType())) {
                            if (!TextUtils.isEmpty(item.getOa().getSpecialLeaveName())) {
                                leaveType = item.getOa().getSpecialLeaveName();
                            }
                        } else {
                            leaveType = TextUtils.isEmpty(item.getOa().getLeaveType()) ? "" : getType(item.getOa().getLeaveType());
                        }

                        // Compensated leave stores its duration as two values joined by a pipe.
                        // For example, 2|8 puts 2 into {number} and 8 into {hours}. The value must
                        // contain a pipe so that split[1] exists.
                        if ("COMPENSATED_LEAVE".equals(item.getOa().getLeaveType())) {
                            if (item.getOa().getLeaveDuration() != null && !TextUtils.isEmpty(item.getOa().getLeaveDuration())) {
                                String[] split = item.getOa().getLeaveDuration().split("\\|");
                                totalTime = SAKIUtils.getLocalLanguage("KMYFWR").replace("{number}", split[0]).replace("{hours}", split[1]);
                            }
                        } else {
                            if (!TextUtils.isEmpty(item.getOa().getLeaveDuration())) {
                                // Other leave types put the whole duration string into the day
                                // template's {number} placeholder.
                                totalTime = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", item.getOa().getLeaveDuration());
                            }
                        }
                        CircleImageView circleImageView = holder.getView(R.id.item_todo_civ);
                        circleImageView.setImageResource(R.drawable.ic_leave);
                        holder.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("VIRYBT"));

                        // SCHEDULING groups choose the format by leave unit. The half-day labels
                        // are not shown in this branch.
                        if (!TextUtils.isEmpty(item.getOa().getAttendanceGroupType()) && "SCHEDULING".equals(item.getOa().getAttendanceGroupType())) {
                            // BYHOUR replaces both dates with date-and-hour-minute text and the
                            // duration with the hour template. A missing field keeps the value
                            // computed above.
                            if ("BYHOUR".equals(item.getOa().getLeaveUnit())) {
                                if (!TextUtils.isEmpty(item.getOa().getLeaveBeginDate())) {
                                    start = DateUtil.getDateAndHourMin(item.getOa().getLeaveBeginDate());
                                }
                                if (!TextUtils.isEmpty(item.getOa().getLeaveEndDate())) {
                                    end = DateUtil.getDateAndHourMin(item.getOa().getLeaveEndDate());
                                }
                                if (!TextUtils.isEmpty(item.getOa().getLeaveDurationHour())) {
                                    totalTime = SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", item.getOa().getLeaveDurationHour());
                                }
                            } else if ("BYSHIFT".equals(item.getOa().getLeaveUnit())) {
                                // BYSHIFT needs both the shift count and the hour count. Otherwise
                                // the duration computed above is kept.
                                if (!TextUtils.isEmpty(item.getOa().getLeaveDurationShift()) && !TextUtils.isEmpty(item.getOa().getLeaveDurationHour())) {
                                    totalTime = SAKIUtils.getLocalLanguage("HRTOZA").replace("{shiftNum}", item.getOa().getLeaveDurationShift()).replace("{hourNum}", item.getOa().getLeaveDurationHour());
                                }
                            } else if ("BYDAY".equals(item.getOa().getLeaveUnit())) {
                                // BYDAY, and any unit not listed here, ends with a day-based
                                // duration, because the value computed above already used the day
                                // template.
                                if (!TextUtils.isEmpty(item.getOa().getLeaveDuration())) {
                                    totalTime = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", item.getOa().getLeaveDuration());
                                }
                            }
                            holder.setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("CM8A7Z") + ": " + leaveType + " " + totalTime);
                            holder.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + start + " - " + end);
                        } else {
                            // Groups other than SCHEDULING use the same duration rules as above
                            // and show a half-day label after each date.
                            if ("COMPENSATED_LEAVE".equals(item.getOa().getLeaveType())) {
                                if (item.getOa().getLeaveDuration() != null && !TextUtils.isEmpty(item.getOa().getLeaveDuration())) {
                                    String[] split = item.getOa().getLeaveDuration().split("\\|");
                                    totalTime = SAKIUtils.getLocalLanguage("KMYFWR").replace("{number}", split[0]).replace("{hours}", split[1]);
                                }
                            } else {
                                if (!TextUtils.isEmpty(item.getOa().getLeaveDuration())) {
                                    totalTime = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", item.getOa().getLeaveDuration());
                                }
                            }
                            // The range reads start, start half-day, dash, end, end half-day. An
                            // empty half-day label leaves only its separating space.
                            holder.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + start + " " + startType + " - " + end + " " + endType)
                                    .setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("CM8A7Z") + ": " + leaveType + " " + totalTime);
                        }

                    } else if ("OUTGOING".equals(mType)) {
                        // Outgoing rows follow the leave pattern: date range with half-day labels
                        // and a day-based duration. SCHEDULING groups switch to the shift and hour
                        // template.
                        holder.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                        String start = "";
                        String startType = "";
                        String end = "";
                        String endType = "";
                        String totalTime = "";
                        if (!TextUtils.isEmpty(item.getOa().getOutgoingBeginDate())) {
                            start = DateUtil.getLeaveTime(item.getOa().getOutgoingBeginDate());
                        }
                        if (!TextUtils.isEmpty(item.getOa().getOutgoingBeginDateHalfDay())) {
                            if (item.getOa().getOutgoingBeginDateHalfDay().equals("FIRSTHALF")) {
                                startType = SAKIUtils.getLocalLanguage("ILKP41");
                            } else if (item.getOa().getOutgoingBeginDateHalfDay().equals("SECONDHALF")) {
                                startType = SAKIUtils.getLocalLanguage("T6WGLX");
                            }
                        }
                        if (!TextUtils.isEmpty(item.getOa().getOutgoingEndDate())) {
                            end = DateUtil.getLeaveTime(item.getOa().getOutgoingEndDate());
                        }
                        if (!TextUtils.isEmpty(item.getOa().getOutgoingEndDateHalfDay())) {
                            if (item.getOa().getOutgoingEndDateHalfDay().equals("FIRSTHALF")) {
                                endType = SAKIUtils.getLocalLanguage("ILKP41");
                            } else if (item.getOa().getOutgoingEndDateHalfDay().equals("SECONDHALF")) {
                                endType = SAKIUtils.getLocalLanguage("T6WGLX");
                            }
                        }
                        // Day-based duration is the default. The SCHEDULING branch below keeps it
                        // unless both the shift and hour counts are present.
                        if (!TextUtils.isEmpty(item.getOa().getOutgoingDuration())) {
                            totalTime = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", item.getOa().getOutgoingDuration());
                        }
                        holder.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("WLAHU1"));
                        CircleImageView circleImageView = holder.getView(R.id.item_todo_civ);
                        circleImageView.setImageResource(R.drawable.ic_outdoor);
                        // For SCHEDULING groups the dates are shown without half-day labels.
                        if (!TextUtils.isEmpty(item.getOa().getAttendanceGroupType()) && "SCHEDULING".equals(item.getOa().getAttendanceGroupType())) {
                            if (!TextUtils.isEmpty(item.getOa().getOutgoingDurationShift()) && !TextUtils.isEmpty(item.getOa().getOutgoingDurationHour())) {
                                totalTime = SAKIUtils.getLocalLanguage("HRTOZA").replace("{shiftNum}", item.getOa().getOutgoingDurationShift()).replace("{hourNum}", item.getOa().getOutgoingDurationHour());
                            }
                            holder.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + start + " - " + end)
                                    .setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("3RPBR1") + ": " + totalTime);
                        } else {
                            // Sets the same day-based duration as the default above before binding
                            // the half-day range.
                            if (!TextUtils.isEmpty(item.getOa().getOutgoingDuration())) {
                                totalTime = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", item.getOa().getOutgoingDuration());
                            }
                            holder.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + start + " " + startType + " - " + end + " " + endType)
                                    .setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("3RPBR1") + ": " + totalTime);
                        }
                    } else if ("DIMISSION".equals(mType)) {
                        // Resignation rows hide the duration line and show only the last working
                        // date under its label.
                        holder.getView(R.id.item_todo_duration).setVisibility(View.GONE);
                        String day = "";
                        if (!TextUtils.isEmpty(item.getOa().getLastWorkDate())) {
                            day = DateUtil.getLeaveTime(item.getOa().getLastWorkDate());
                        }
                        holder.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("M0I7O6") + ": " + day);
                        holder.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("T1DDLD"));
                        CircleImageView circleImageView = holder.getView(R.id.item_todo_civ);
                        circleImageView.setImageResource(R.drawable.ic_resignation);
                    } else if ("CLAIM_APPROVER".equals(mType)) {
                        // Claim rows show the claim type, the amount with its currency, and a type
                        // label made from a shared key plus a second key. The three claim branches
                        // differ only in that second key.
                        holder.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                        String claim = "";
                        String claimAmount = "";
                        if (!StringUtils.isEmpty(item.getOa().getClaimType())) {
                            claim = item.getOa().getClaimType();
                        }
                        // The amount appears only when both currency and amount are present, e.g.
                        // USD and 120.50 give USD 120.50. Otherwise only the label and colon show.
                        if (!StringUtils.isEmpty(item.getOa().getCurrency()) && !StringUtils.isEmpty(item.getOa().getClaimAllAmount())) {
                            claimAmount = item.getOa().getCurrency() + " " + item.getOa().getClaimAllAmount();
                        }

                        holder.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("HSTMOD") + ": " + claim)
                                .setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("YQUUGK") + ": " + claimAmount);
                        // Two localized strings are joined by a space to form the row's type
                        // label.
                        holder.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("QLC4H1") + " " + SAKIUtils.getLocalLanguage("PCN5FL"));
                        CircleImageView circleImageView = holder.getView(R.id.item_todo_civ);
                        circleImageView.setImageResource(R.drawable.claim_icon);
                    } else if ("CLAIM_OPERATION".equals(mType)) {
                        // Same binding as the approver branch, with a different second key in the
                        // type label.
                        holder.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                        String claim = "";
                        String claimAmount = "";
                        if (!StringUtils.isEmpty(item.getOa().getClaimType())) {
                            claim = item.getOa().getClaimType();
                        }
                        if (!StringUtils.isEmpty(item.getOa().getCurrency()) && !StringUtils.isEmpty(item.getOa().getClaimAllAmount())) {
                            claimAmount = item.getOa().getCurrency() + " " + item.getOa().getClaimAllAmount();
                        }

                        holder.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("HSTMOD") + ": " + claim)
                                .setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("YQUUGK") + ": " + claimAmount);
                        holder.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("QLC4H1") + " " + SAKIUtils.getLocalLanguage("JMN1I5"));
                        CircleImageView circleImageView = holder.getView(R.id.item_todo_civ);
                        circleImageView.setImageResource(R.drawable.claim_icon);
                    } else if ("CLAIM_UPDATE".equals(mType)) {
                        // Same binding as the other claim branches, with its own second key in the
                        // type label.
                        holder.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                        String claim = "";
                        String claimAmount = "";
                        if (!StringUtils.isEmpty(item.getOa().getClaimType())) {
                            claim = item.getOa().getClaimType();
                        }
                        if (!StringUtils.isEmpty(item.getOa().getCurrency()) && !StringUtils.isEmpty(item.getOa().getClaimAllAmount())) {
                            claimAmount = item.getOa().getCurrency() + " " + item.getOa().getClaimAllAmount();
                        }
                        holder.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("HSTMOD") + ": " + claim)
                                .setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("YQUUGK") + ": " + claimAmount);
                        holder.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("QLC4H1") + " " + SAKIUtils.getLocalLanguage("N0BOQB"));
                        CircleImageView circleImageView = holder.getView(R.id.item_todo_civ);
                        circleImageView.setImageResource(R.drawable.claim_icon);
                    }
                }
            }
        }
    }

    /**
     * Maps a leave-type code to its localized label by exact, case-sensitive match. An unknown
     * code returns empty text. type must be non-null because equals is called on it, and convert
     * passes only non-empty codes.
     */
    public String getType(String type) {
        String leaveType = "";
        if (type.equals("WELFARE_ANNUAL_LEAVE")) {
            leaveType = SAKIUtils.getLocalLanguage("GYPYQ6");
        } else if (type.equals("ANNUAL_LEAVE")) {
            leaveType = SAKIUtils.getLocalLanguage("SXASKW");
        } else if (type.equals("STATUTORY_SI_CK_LEAVE")) {
            leaveType = SAKIUtils.getLocalLanguage("YMXF5K");
        } else if (type.equals("WELFARE_SICK_LEAVE")) {
            leaveType = SAKIUtils.getLocalLanguage("OYDKIB");
        } else if (type.equals("OVERSTEP_SICK_LEAVE")) {
            leaveType = SAKIUtils.getLocalLanguage("86YABE");
        } else if (type.equals("COMPENSATED_LEAVE")) {
            leaveType = SAKIUtils.getLocalLanguage("RRP0SG");
        } else if (type.equals("COMPASSIONATE_LEAVE")) {
            leaveType = SAKIUtils.getLocalLanguage("NIG6Q7");
        } else if (type.equals("MARITAL_LEAVE")) {
            leaveType = SAKIUtils.getLocalLanguage("UOTBPX");
        } else if (type.equals("MATERNITY_LEAVE")) {
            leaveType = SAKIUtils.getLocalLanguage("O811DS");
        } else if (type.equals("PATERNITY_LEAVE")) {
            leaveType = SAKIUtils.getLocalLanguage("IGELA7");
        } else if (type.equals("FUNERAL_LEAVE")) {
            leaveType = SAKIUtils.getLocalLanguage("RK0KA3");
        } else if (type.equals("SPECIAL_LEAVE")) {
            leaveType = SAKIUtils.getLocalLanguage("KFUX2Z");
        }
        // Empty unless one of the listed codes matched.
        return leaveType;
    }

}
