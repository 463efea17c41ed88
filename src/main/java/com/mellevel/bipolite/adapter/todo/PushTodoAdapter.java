/*
 * Fills each row of a list of pending approval items. The row shows time, applicant name and
 * avatar, a type label with an icon, a "from-to" line and a duration line. convert resets two
 * views, then branches on the item's type: "EJA" entries read their EjaApprovalVo, and every other
 * type reads its OaEntity. Inside the OaEntity path, attendance, leave, outgoing and resignation
 * entries are chosen by the item's type, while claim and custom entries are chosen by the
 * OaEntity's own type. getType turns leave codes into labels and getTime formats the apply
 * timestamp, both using localized strings fetched by key through SAKIUtils.getLocalLanguage.
 */
package com.mellevel.bipolite.adapter.todo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.todo.PushTodoEntity;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.DayUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.data.entity.home.OaEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.List;

/**
 * 类描述：待办
 */
public class PushTodoAdapter extends BaseQuickAdapter<PushTodoEntity, BaseViewHolder> {

    /**
     * Binds the given list to the row layout item_recyclerview_todo, and that list becomes the
     * adapter's data. convert is then called once per visible position with the matching entity.
     */
    public PushTodoAdapter(List<PushTodoEntity> data) {
        super(R.layout.item_recyclerview_todo, data);
    }

    /**
     * Called by BaseQuickAdapter for every row it binds, including rows whose views are being
     * reused for another position. Each branch sets the texts, icon and visibility that its row
     * type needs. Only the extra view and the user block are reset up front, so each branch is
     * responsible for the duration view's visibility.
     */
    @Override
    protected void convert(BaseViewHolder helper, PushTodoEntity item) {
        helper.getView(R.id.item_todo_extra).setVisibility(View.GONE);
        helper.getView(R.id.item_todo_user).setVisibility(View.VISIBLE);//默认显示用户
        // A null item gets only the two visibility resets above and no text is set.
        if (item != null) {
            // Onboarding entries have no avatar URL, so the avatar always falls back to the
            // placeholder drawable.
            if ("EJA".equals(item.getType())) {//eja onboarding
                Glide.with(mContext).load(R.drawable.com_user_avatar_place).into((CircleImageView) helper.getView(R.id.item_todo_avatar));
                // With a null EjaApprovalVo, the row keeps only the resets and the placeholder
                // avatar.
                if (item.getEjaApprovalVo() != null) {
                    if (!TextUtils.isEmpty(item.getEjaApprovalVo().getApply_time())) {
                        // An empty apply time clears the time text.
                        helper.setText(R.id.item_todo_time, getTime(item.getEjaApprovalVo().getApply_time()));
                    } else {
                        helper.setText(R.id.item_todo_time, "");
                    }
                    // Onboarding rows have no duration line, so it is hidden. An OaEntity row of a
                    // later binding makes it visible again where needed.
                    helper.getView(R.id.item_todo_duration).setVisibility(View.GONE);
                    ((CircleImageView) helper.getView(R.id.item_todo_civ)).setImageResource(R.drawable.ic_onboarding);
                    helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("WDEMQY"));
                    if (!TextUtils.isEmpty(item.getEjaApprovalVo().getInvitee_mobile())) {
                        // When an area code is present, the line reads "<label>: +<area code>
                        // <mobile>". Without one it reads "<label>: <mobile>", with no plus sign.
                        // If the invitee mobile is empty, the from-to text is not set at all.
                        if (item.getEjaApprovalVo().getMobileAreaCode() != null && !StringUtils.isEmpty(item.getEjaApprovalVo().getMobileAreaCode())) {
                            helper.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("KRNVM6") + ": +" + item.getEjaApprovalVo().getMobileAreaCode() + " "
                                    + item.getEjaApprovalVo().getInvitee_mobile());
                        } else {
                            helper.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("KRNVM6") + ": " + item.getEjaApprovalVo().getInvitee_mobile());
                        }
                    }
                    // An empty or null invitee name is shown as an empty string rather than left
                    // unset.
                    helper.setText(R.id.item_todo_name, !TextUtils.isEmpty(item.getEjaApprovalVo().getInvitee_name()) ? item.getEjaApprovalVo().getInvitee_name() : "");
                }
            } else {//OA审批
                // Every type other than "EJA" takes this path, including types that match none of
                // the branches below. If the OaEntity is null, nothing beyond the resets is set.
                OaEntity mOaVo = item.getOaApprovalVo();
                if (mOaVo != null) {
                    // getTime turns the apply time, a millisecond string, into a clock time, a
                    // "yesterday" form, or a year/month/day date.
                    if (!TextUtils.isEmpty(mOaVo.getApplyTime())) {
                        helper.setText(R.id.item_todo_time, getTime(mOaVo.getApplyTime()));
                    } else {
                        helper.setText(R.id.item_todo_time, "");
                    }
                    helper.setText(R.id.item_todo_name, TextUtils.isEmpty(mOaVo.getDisplayName()) ? "" : mOaVo.getDisplayName());
                    // A non-empty avatar URL is loaded with full disk caching and a half-size
                    // thumbnail first. The placeholder drawable is shown both while loading and
                    // when the load fails.
                    if (!TextUtils.isEmpty(mOaVo.getAvatar())) {
                        Glide.with(mContext).load(mOaVo.getAvatar())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop()
                                .dontAnimate()
                                .thumbnail(0.5f)
                                .placeholder(R.drawable.com_user_avatar_place)
                                .error(R.drawable.com_user_avatar_place)
                                .into((CircleImageView) helper.getView(R.id.item_todo_avatar));
                    } else {
                        Glide.with(mContext).load(R.drawable.com_user_avatar_place).into((CircleImageView) helper.getView(R.id.item_todo_avatar));
                    }
                    // Overtime rows show the begin and end times, plus a duration line filled from
                    // a "{number}" template.
                    if ("OVERTIME".equals(item.getType())) {//OT
                        helper.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                        // A missing begin or end date stays empty, so the from-to line can read
                        // "<label>:  - " with one or both sides blank.
                        String sBeginData = "";
                        if (!TextUtils.isEmpty(mOaVo.getOvertimeBeginDate())) {
                            sBeginData = DateUtil.getTime(mOaVo.getOvertimeBeginDate());
                        }
                        String sEndData = "";
                        if (!TextUtils.isEmpty(mOaVo.getOvertimeEndDate())) {
                            sEndData = DateUtil.getTime(mOaVo.getOvertimeEndDate());
                        }
                        String sOTDuration = "";
                        if (!TextUtils.isEmpty(mOaVo.getOvertimeDuration())) {
                            // The duration value is concatenated with "" to get a String for
                            // replace. For example, a duration of 3 puts "3" in place of
                            // "{number}" in the localized template.
                            sOTDuration = SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", mOaVo.getOvertimeDuration() + "");
                        }
                        helper.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + sBeginData + " - " + sEndData);
                        helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("9I8WQ2"));
                        ((CircleImageView) helper.getView(R.id.item_todo_civ)).setImageResource(R.drawable.ic_ot);
                        // For a "SCHEDULING" attendance group, the overtime shift name goes before
                        // the duration. Any other or empty group type shows the duration alone.
                        if (!TextUtils.isEmpty(mOaVo.getAttendanceGroupType()) && "SCHEDULING".equals(mOaVo.getAttendanceGroupType())) {
                            helper.setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("ZPI018") + ": " + mOaVo.getOvertimeShiftName() + " " + sOTDuration);
                        } else {
                            helper.setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("ZPI018") + ": " + sOTDuration);
                        }
                    } else if ("AMEND_ATTENDANCE".equals(item.getType())) {//REPAIR
                        helper.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                        String sBeginData = "";
                        if (!TextUtils.isEmpty(mOaVo.getAmendAttendanceDate())) {
                            sBeginData = DateUtil.getTime(mOaVo.getAmendAttendanceDate());
                        }
                        // Only "CLOCK_IN" and "CLOCK_OUT" map to a label. Any other amend type
                        // leaves sType empty, so the duration line ends right after "<label>: ".
                        String sType = "";
                        if (!TextUtils.isEmpty(mOaVo.getAmendType())) {
                            if (mOaVo.getAmendType().equals("CLOCK_IN")) {
                                sType = SAKIUtils.getLocalLanguage("WQ7V00");
                            } else if (mOaVo.getAmendType().equals("CLOCK_OUT")) {
                                sType = SAKIUtils.getLocalLanguage("7FWBNR");
                            }
                        }
                        helper.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("KTZFGI") + ": " + sBeginData);
                        helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("MKMIN7"));
                        ((CircleImageView) helper.getView(R.id.item_todo_civ)).setImageResource(R.drawable.ic_repair);
                        // As with overtime, a scheduling group puts the amend shift name before
                        // the punch label.
                        if (!TextUtils.isEmpty(mOaVo.getAttendanceGroupType()) && "SCHEDULING".equals(mOaVo.getAttendanceGroupType())) {
                            helper.setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("WGDYH4") + ": " + mOaVo.getAmendShiftName() + " " + sType);
                        } else {
                            helper.setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("WGDYH4") + ": " + sType);
                        }
                    } else if ("LEAVE".equals(item.getType())) {//LEAVE
                        helper.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                        String sBeginData = "";
                        if (!TextUtils.isEmpty(mOaVo.getLeaveBeginDate())) {
                            // Dates are first formatted with DateUtil.getLeaveTime. A scheduling
                            // group with "BYHOUR" units overwrites them later with
                            // date-and-hour-minute formatting.
                            sBeginData = DateUtil.getLeaveTime(mOaVo.getLeaveBeginDate());
                        }
                        String sStartState = "";
                        // "FIRSTHALF" and "SECONDHALF" each map to a localized marker. Other
                        // values give an empty marker.
                        if (!TextUtils.isEmpty(mOaVo.getLeaveBeginDateHalfDay())) {
                            if (mOaVo.getLeaveBeginDateHalfDay().equals("FIRSTHALF")) {
                                sStartState = SAKIUtils.getLocalLanguage("ILKP41");
                            } else if (mOaVo.getLeaveBeginDateHalfDay().equals("SECONDHALF")) {
                                sStartState = SAKIUtils.getLocalLanguage("T6WGLX");
                            }
                        }
                        String sEndData = "";
                        if (!TextUtils.isEmpty(mOaVo.getLeaveEndDate())) {
                            sEndData = DateUtil.getLeaveTime(mOaVo.getLeaveEndDate());
                        }
                        String sEndState = "";
                        if (!TextUtils.isEmpty(mOaVo.getLeaveEndDateHalfDay())) {
                            if (mOaVo.getLeaveEndDateHalfDay().equals("FIRSTHALF")) {
                                sEndState = SAKIUtils.getLocalLanguage("ILKP41");
                            } else if (mOaVo.getLeaveEndDateHalfDay().equals("SECONDHALF")) {
                                sEndState = SAKIUtils.getLocalLanguage("T6WGLX");
                            }
                        }
                        // The day-based duration is the default. The scheduling branches below may
                        // replace it with an hour-based or shift-based text.
                        String sDuration = "";
                        if (!TextUtils.isEmpty(mOaVo.getLeaveDuration())) {
                            sDuration = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", mOaVo.getLeaveDuration());
                        }
                        String sType = "";
                        //特殊假时使用自定义名称
                        if (("SPECIAL_LEAVE").equals(mOaVo.getLeaveType())) {
                            if (!TextUtils.isEmpty(mOaVo.getSpecialLeaveName())) {
                                sType = mOaVo.getSpecialLeaveName();
                            }
                        } else {
                            // getType needs a non-null leave type, so a missing one gives an
                            // empty label.
                            sType = TextUtils.isEmpty(mOaVo.getLeaveType()) ? "" : getType(mOaVo.getLeaveType());
                        }
                        helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("VIRYBT"));
                        ((CircleImageView) helper.getView(R.id.item_todo_civ)).setImageResource(R.drawable.ic_leave);
                        // For a scheduling group, the leave unit decides the duration format. An
                        // unknown or null unit keeps the day-based duration from above.
                        if (!TextUtils.isEmpty(mOaVo.getAttendanceGroupType()) && "SCHEDULING".equals(mOaVo.getAttendanceGroupType())) {
                            // Hourly leave reuses the same "{number}" template key as overtime,
                            // filled with the hour count. If the hour duration is empty, the
                            // day-based text stays.
                            if ("BYHOUR".equals(mOaVo.getLeaveUnit())) {
                                if (!TextUtils.isEmpty(mOaVo.getLeaveBeginDate())) {
                                    sBeginData = DateUtil.getDateAndHourMin(mOaVo.getLeaveBeginDate());
                                }
                                if (!TextUtils.isEmpty(mOaVo.getLeaveEndDate())) {
                                    sEndData = DateUtil.getDateAndHourMin(mOaVo.getLeaveEndDate());
                                }
                                if (!TextUtils.isEmpty(mOaVo.getLeaveDurationHour())) {
                                    sDuration = SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", mOaVo.getLeaveDurationHour());
                                }
                            } else if ("BYSHIFT".equals(mOaVo.getLeaveUnit())) {
                                // Both counts must be present for the shift template to be used.
                                // For example, shift "2" and hour "16" fill {shiftNum} with 2 and
                                // {hourNum} with 16. If either is missing, the day-based duration
                                // stays.
                                if (!TextUtils.isEmpty(mOaVo.getLeaveDurationShift()) && !TextUtils.isEmpty(mOaVo.getLeaveDurationHour())) {
                                    sDuration = SAKIUtils.getLocalLanguage("HRTOZA")
                                            .replace("{shiftNum}", mOaVo.getLeaveDurationShift()).replace("{hourNum}", mOaVo.getLeaveDurationHour());
                                }
                            } else if ("BYDAY".equals(mOaVo.getLeaveUnit())) {
                                if (!TextUtils.isEmpty(mOaVo.getLeaveDuration())) {
                                    sDuration = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", mOaVo.getLeaveDuration());
                                }
                            }
                            // Scheduling rows leave out the half-day markers and show only the
                            // begin and end dates.
                            helper.setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("CM8A7Z") + ": " + sType
                                            + " " + sDuration)
                                    .setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + sBeginData + " - " + sEndData);

                        } else {
                            // Outside a scheduling group, a half-day marker is appended after each
                            // date. For example, "<begin> <first half> - <end> <second half>",
                            // where a missing marker leaves a trailing space.
                            if (!TextUtils.isEmpty(mOaVo.getLeaveDuration())) {
                                sDuration = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", mOaVo.getLeaveDuration());
                            }
                            helper.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("ES3W7E") + ": "
                                    + sBeginData + " " + sStartState + " - " + sEndData + " " + sEndState)
                                    .setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("CM8A7Z") + ": " + sType + " " + sDuration);
                        }
                    } else {
                        // Declared here because only the outgoing branch uses it. The claim and
                        // custom branches build their own strings.
                        String sDuration = "";
                        // Outgoing rows use the same date and half-day handling as leave, but with
                        // the outgoing fields.
                        if ("OUTGOING".equals(item.getType())) {//OUT
                            helper.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                            String sBeginData = "";
                            if (!TextUtils.isEmpty(mOaVo.getOutgoingBeginDate())) {
                                sBeginData = DateUtil.getLeaveTime(mOaVo.getOutgoingBeginDate());
                            }
                            String sStartState = "";
                            if (!TextUtils.isEmpty(mOaVo.getOutgoingBeginDateHalfDay())) {
                                if (mOaVo.getOutgoingBeginDateHalfDay().equals("FIRSTHALF")) {
                                    sStartState = SAKIUtils.getLocalLanguage("ILKP41");
                                } else if (mOaVo.getOutgoingBeginDateHalfDay().equals("SECONDHALF")) {
                                    sStartState = SAKIUtils.getLocalLanguage("T6WGLX");
                                }
                            }
                            String sEndData = "";
                            if (!TextUtils.isEmpty(mOaVo.getOutgoingEndDate())) {
                                sEndData = DateUtil.getLeaveTime(mOaVo.getOutgoingEndDate());
                            }
                            String sEndState = "";
                            if (!TextUtils.isEmpty(mOaVo.getOutgoingEndDateHalfDay())) {
                                if (mOaVo.getOutgoingEndDateHalfDay().equals("FIRSTHALF")) {
                                    sEndState = SAKIUtils.getLocalLanguage("ILKP41");
                                } else if (mOaVo.getOutgoingEndDateHalfDay().equals("SECONDHALF")) {
                                    sEndState = SAKIUtils.getLocalLanguage("T6WGLX");
                                }
                            }
                            if (!TextUtils.isEmpty(mOaVo.getOutgoingDuration())) {
                                sDuration = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", mOaVo.getOutgoingDuration());
                            }
                            // A scheduling group switches to the shift-and-hour template only when
                            // both outgoing shift and hour counts are present. Otherwise the
                            // day-based duration is kept, and the dates are shown without half-day
                            // markers.
                            if (!TextUtils.isEmpty(mOaVo.getAttendanceGroupType()) && "SCHEDULING".equals(mOaVo.getAttendanceGroupType())) {
                                if (!TextUtils.isEmpty(mOaVo.getOutgoingDurationShift()) && !TextUtils.isEmpty(mOaVo.getOutgoingDurationHour())) {
                                    sDuration = SAKIUtils.getLocalLanguage("HRTOZA")
                                            .replace("{shiftNum}", mOaVo.getOutgoingDurationShift()).replace("{hourNum}", mOaVo.getOutgoingDurationHour());
                                }
                                helper.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + sBeginData + " - " + sEndData)
                                        .setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("3RPBR1") + ": " + sDuration);
                            } else {
                                // Outside a scheduling group, the duration is day-based and
                                // half-day markers follow each date.
                                if (!TextUtils.isEmpty(mOaVo.getOutgoingDuration())) {
                                    sDuration = SAKIUtils.getLocalLanguage("FV8KVV").replace("{number}", mOaVo.getOutgoingDuration());
                                }
                                helper.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("ES3W7E") + ": " + sBeginData + " " + sStartState
                                                + " - " + sEndData + " " + sEndState)
                                        .setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("3RPBR1") + ": " + sDuration);
                            }
                            // The type label and icon are set after the text lines. Both group
                            // cases share them.
                            helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("WLAHU1"));
                            ((CircleImageView) helper.getView(R.id.item_todo_civ)).setImageResource(R.drawable.ic_outdoor);
                        } else if ("DIMISSION".equals(item.getType())) {//离职
                            helper.getView(R.id.item_todo_duration).setVisibility(View.GONE);
                            String sBeginData = "";
                            if (!TextUtils.isEmpty(mOaVo.getLastWorkDate())) {
                                sBeginData = DateUtil.getLeaveTime(mOaVo.getLastWorkDate());
                            }
                            helper.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("M0I7O6") + ": " + sBeginData);
                            helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("T1DDLD"));
                            ((CircleImageView) helper.getView(R.id.item_todo_civ)).setImageResource(R.drawable.ic_resignation);
                        } else if ("CLAIM_APPROVER".equals(mOaVo.getType())) {//报销-待处理
                            helper.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                            String claimTypeStr = "";
                            if (!StringUtils.isEmpty(mOaVo.getClaimType())) {
                                claimTypeStr = mOaVo.getClaimType();
                            }
                            // Currency and amount must both be non-empty, otherwise the money text
                            // stays empty. The amount is parsed as a double and divided by 100.
                            // For example, "12345" shows as 123.45 and "500" as 5.0, after the
                            // currency and a space.
                            String claimMoneyStr = "";
                            if (!StringUtils.isEmpty(mOaVo.getCurrency()) && !StringUtils.isEmpty(mOaVo.getClaimAllAmount())) {
                                claimMoneyStr = mOaVo.getCurrency() + " " + Double.parseDouble(mOaVo.getClaimAllAmount()) / 100;
                            }
                            helper.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("HSTMOD") + ": " + claimTypeStr)
                                    .setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("YQUUGK") + ": " + claimMoneyStr);
                            // The type label joins two localized strings with no separator between
                            // them.
                            helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("QLC4H1") + SAKIUtils.getLocalLanguage("PCN5FL"));
                            ((CircleImageView) helper.getView(R.id.item_todo_civ)).setImageResource(R.drawable.claim_icon);
                        } else if ("CLAIM_OPERATION".equals(mOaVo.getType())) {//报销-待报销
                            helper.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                            String claimTypeStr = "";
                            if (!StringUtils.isEmpty(mOaVo.getClaimType())) {
                                claimTypeStr = mOaVo.getClaimType();
                            }
                            // Same amount rule as the first claim branch: the parsed value divided
                            // by 100, shown after the currency.
                            String claimMoneyStr = "";
                            if (!StringUtils.isEmpty(mOaVo.getCurrency()) && !StringUtils.isEmpty(mOaVo.getClaimAllAmount())) {
                                claimMoneyStr = mOaVo.getCurrency() + " " + Double.parseDouble(mOaVo.getClaimAllAmount()) / 100;
                            }
                            helper.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("HSTMOD") + ": " + claimTypeStr)
                                    .setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("YQUUGK") + ": " + claimMoneyStr);
                            helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("QLC4H1") + SAKIUtils.getLocalLanguage("JMN1I5"));
                            ((CircleImageView) helper.getView(R.id.item_todo_civ)).setImageResource(R.drawable.claim_icon);
                        } else if ("CLAIM_UPDATE".equals(mOaVo.getType())) {//报销-待更新
                            helper.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                            String claimTypeStr = "";
                            if (!StringUtils.isEmpty(mOaVo.getClaimType())) {
                                claimTypeStr = mOaVo.getClaimType();
                            }
                            // Same currency and amount handling as the other claim branches.
                            String claimMoneyStr = "";
                            if (!StringUtils.isEmpty(mOaVo.getCurrency()) && !StringUtils.isEmpty(mOaVo.getClaimAllAmount())) {
                                claimMoneyStr = mOaVo.getCurrency() + " " + Double.parseDouble(mOaVo.getClaimAllAmount()) / 100;
                            }
                            helper.setText(R.id.item_todo_from_to, SAKIUtils.getLocalLanguage("HSTMOD") + ": " + claimTypeStr)
                                    .setText(R.id.item_todo_duration, SAKIUtils.getLocalLanguage("YQUUGK") + ": " + claimMoneyStr);
                            helper.setText(R.id.item_todo_type, SAKIUtils.getLocalLanguage("QLC4H1") + SAKIUtils.getLocalLanguage("N0BOQB"));
                            ((CircleImageView) helper.getView(R.id.item_todo_civ)).setImageResource(R.drawable.claim_icon);
                        } else if ("TODO".equals(mOaVo.getType())) {//新代办
                            helper.getView(R.id.item_todo_duration).setVisibility(View.VISIBLE);
                            helper.setText(R.id.item_todo_type, StringUtils.null2Length0(mOaVo.getCustomCategory()));
                            helper.setText(R.id.item_todo_from_to, StringUtils.null2Length0(mOaVo.getCustomTitle()));
                            helper.setText(R.id.item_todo_duration, StringUtils.null2Length0(mOaVo.getCustomContent()));
                            //附加字段有值时显示
                            if (StringUtils.isNotEmpty(mOaVo.getCustomExtra())) {
                                TextView textView = helper.getView(R.id.item_todo_extra);
                                textView.setVisibility(View.VISIBLE);
                                textView.setText(mOaVo.getCustomExtra());
                            }
                            //显示图标并隐藏用户信息
                            ((CircleImageView) helper.getView(R.id.item_todo_civ)).setImageResource(R.drawable.ic_sign_document);
                            // Custom rows hide the applicant block. The reset at the top of
                            // convert shows it again when this view is reused for another row.
                            helper.getView(R.id.item_todo_user).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a leave type code to its localized label through a chain of exact, case-sensitive
     * matches. Any unmatched code gives an empty string. sType must not be null, since equals is
     * called on it directly, which is why convert checks for an empty code first.
     */
    public String getType(String sType) {
        return sType.equals("WELFARE_ANNUAL_LEAVE") ? SAKIUtils.getLocalLanguage("GYPYQ6") :
                sType.equals("ANNUAL_LEAVE") ? SAKIUtils.getLocalLanguage("SXASKW") :
                        sType.equals("STATUTORY_SI_CK_LEAVE") ? SAKIUtils.getLocalLanguage("YMXF5K") :
                                sType.equals("WELFARE_SICK_LEAVE") ? SAKIUtils.getLocalLanguage("OYDKIB") :
                                        sType.equals("OVERSTEP_SICK_LEAVE") ? SAKIUtils.getLocalLanguage("86YABE") :
                                                sType.equals("COMPENSATED_LEAVE") ? SAKIUtils.getLocalLanguage("RRP0SG") :
                                                        sType.equals("COMPASSIONATE_LEAVE") ? SAKIUtils.getLocalLanguage("NIG6Q7") :
                                                                sType.equals("MARITAL_LEAVE") ? SAKIUtils.getLocalLanguage("UOTBPX") :
                                                                        sType.equals("MATERNITY_LEAVE") ? SAKIUtils.getLocalLanguage("O811DS") :
                                                                                sType.equals("PATERNITY_LEAVE") ? SAKIUtils.getLocalLanguage("IGELA7") :
                                                                                        sType.equals("FUNERAL_LEAVE") ? SAKIUtils.getLocalLanguage("RK0KA3") :
                                                                                                sType.equals("SPECIAL_LEAVE") ? SAKIUtils.getLocalLanguage("KFUX2Z") : "";
    }

    /**
     * mm must be a decimal count of milliseconds, as required by Long.parseLong. The formatted
     * result is expected to hold a date part, a space, and a time part of at least five
     * characters. The date part must split on "-" into year, month and day.
     */
    public String getTime(String mm) {
        String sTime = "";
        // The raw formatted string is kept whole because the DayUtils checks below parse it again
        // to compare against today and yesterday.
        String milliSecond = TimeUtils.milliseconds2String(Long.parseLong(mm));
        // proSt[0] is the date part and proSt[1] the time part. detailTime holds the three date
        // fields in year, month, day order.
        String proSt[] = milliSecond.split(" ");
        String time1 = proSt[0];
        String detailTime[] = time1.split("-");
        String year = detailTime[0];
        String month = detailTime[1];
        String day = detailTime[2];
        String yest = SAKIUtils.getLocalLanguage("PUBCDF");
        String time2 = proSt[1];
        try {
            // For a timestamp from today, the first five characters of the time part are shown,
            // which is hours and minutes when the time is in hour:minute:second form.
            if (DayUtils.IsToday(milliSecond)) {
                sTime = time2.substring(0, 5);
            } else if (DayUtils.IsYesterday(milliSecond)) {
                // For yesterday, the same five-character time is put into a localized template in
                // place of "{number}".
                sTime = yest.replace("{number}", time2.substring(0, 5));
            } else {
                // Older timestamps show only the date, rebuilt with "/" separators from the split
                // fields.
                sTime = year + "/" + month + "/" + day;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sTime;
    }
}
