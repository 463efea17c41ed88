/*
 * Binds calendar entries for leave or outgoing requests to RecyclerView rows, one row per
 * CalendarDetailEntity. The isLeave flag, fixed at construction, decides which entity fields and
 * localized labels convert reads. Each row gets a styled type line and a plain date line. The type
 * line holds the category, a colored period, a unit label and a colored status. The date line's
 * layout depends on the unit: a day range with optional half-day labels, an hour range, or one
 * line per clocked shift. The avatar is loaded through Glide as a circle and reports taps through
 * the adapter's child click listener.
 */
package com.mellevel.bipolite.adapter.calendar;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.data.entity.CalendarDetailEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CalendarDepartmentAdapter extends BaseQuickAdapter<CalendarDetailEntity, RecyclerViewHolder> {

    /**
     * Fixed for the adapter's lifetime. When true, convert reads leaveType and leaveUnit; when
     * false, it reads outgoingUnit and uses a single localized label as the category.
     */
    private boolean isLeave;

    /**
     * The data list is handed to BaseQuickAdapter, which inflates item_calendar_department for
     * each row.
     */
    public CalendarDepartmentAdapter(List<CalendarDetailEntity> data, boolean isLeave) {
        super(R.layout.item_calendar_department, data);
        this.isLeave = isLeave;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, CalendarDetailEntity item) {
        // A null entry sets no views, so a recycled row keeps whatever its previous binding
        // showed.
        if (item == null) {
            return;
        }
        SpannableStringBuilder type = new SpannableStringBuilder();

        if (isLeave) {
            // Special leave shows its own free-form name; every other leave type goes through
            // getType, which yields an empty string for unknown codes.
            if ("SPECIAL_LEAVE".equals(item.getLeaveType())) {
                type.append(item.getSpecialLeaveName());
            } else {
                type.append(getType(item.getLeaveType()));
            }
        } else {
            type.append(SAKIUtils.getLocalLanguage("J7WJIT"));
        }

        // The span start is taken before the space, so the color covers the leading space too. For
        // example, a category of length 4 and period "2" colors indices 4 to 6. With an empty
        // period, nothing is appended or colored.
        int start = type.length();

        if (!StringUtils.isEmpty(item.getPeroid())) {
            type.append(" ").append(item.getPeroid());
            type.setSpan(new ForegroundColorSpan(0xFF2E7DE0), start, type.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Falls back to BYDAY when the unit field for the current mode is empty or null, so
        // day-range formatting is the default.
        String unit = "BYDAY";
        if (isLeave && !StringUtils.isEmpty(item.getLeaveUnit())) {
            unit = item.getLeaveUnit();
        } else if (!isLeave && !StringUtils.isEmpty(item.getOutgoingUnit())) {
            unit = item.getOutgoingUnit();
        }

        // The space is added even for an unrecognized unit, which then gets no label and, further
        // down, an empty date line.
        type.append(" ");
        if ("BYDAY".equals(unit)) {
            type.append(SAKIUtils.getLocalLanguage("Y6ZI7I"));
        } else if ("BYHOUR".equals(unit)) {
            type.append(SAKIUtils.getLocalLanguage("YN5PCQ"));
        } else if ("BYSHIFT".equals(unit)) {
            type.append(SAKIUtils.getLocalLanguage("YN5PCQ"));
        }

        start = type.length();

        // Only PENDING and AGREED get a bracketed, colored status; any other status adds nothing.
        // start marks the end of the unit label, so only the bracketed part is colored.
        if ("PENDING".equals(item.getStatus())) {
            type.append(" (");
            type.append(SAKIUtils.getLocalLanguage("W3072C"));
            type.append(")");
            type.setSpan(new ForegroundColorSpan(0xFFF5A623), start, type.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if ("AGREED".equals(item.getStatus())) {
            type.append(" (");
            type.append(SAKIUtils.getLocalLanguage("4MGQ05"));
            type.append(")");
            type.setSpan(new ForegroundColorSpan(0xFF71BA21), start, type.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        StringBuilder date = new StringBuilder();
        if ("BYDAY".equals(unit)) {
            // Entries from a SCHEDULING attendance group show plain dates without half-day labels.
            boolean isScheduleModel = "SCHEDULING".equals(item.getAttendanceGroupType());
            resolveOutgoingByDayItem(date, item.getBeginDate(), item.getBeginDateHalfDay(), isScheduleModel);
            date.append(" - ");
            resolveOutgoingByDayItem(date, item.getEndDate(), item.getEndDateHalfDay(), isScheduleModel);
        } else if ("BYHOUR".equals(unit)) {
            // Hourly entries format both begin and end with the same pattern, giving a begin - end
            // pair.
            String begin = TimeUtils.timeHMSMillise(item.getBeginDate(), TimeUtils.DEFAULT__3_SDF);
            String end = TimeUtils.timeHMSMillise(item.getEndDate(), TimeUtils.DEFAULT__3_SDF);
            date.append(begin);
            date.append(" - ");
            date.append(end);
        } else if ("BYSHIFT".equals(unit)) {
            List<CalendarDetailEntity.ClockShift> clockShiftVoList = item.getClockShiftVoList();
            // A null or empty shift list leaves the date line empty, with no heading.
            if (clockShiftVoList != null && !clockShiftVoList.isEmpty()) {
                if (isLeave) {
                    date.append(SAKIUtils.getLocalLanguage("SVKC63"));
                } else {
                    date.append(SAKIUtils.getLocalLanguage("3WXVM6"));
                }
                date.append("\n");
                // Each shift adds one line ending in a newline, so a non-empty list guarantees a
                // trailing newline for the cut after the loop to remove.
                for (CalendarDetailEntity.ClockShift shift : clockShiftVoList) {
                    String schedulingDate = TimeUtils.timeHMSMillise(shift.getSchedulingDate(), TimeUtils.YEAR_MONTH_DAY_SLAS_SDF);
                    String shiftDisplayName = shift.getShiftDisplayName();
                    String toWorkTime = DateUtil.getTime(shift.getToWorkTime());
                    String offWorkTime = DateUtil.getTime(shift.getOffWorkTime());
                    date.append(schedulingDate);
                    date.append(" ");
                    date.append(shiftDisplayName);
                    date.append(" ");
                    date.append(toWorkTime);
                    date.append(" - ");
                    date.append(offWorkTime);
                    date.append("\n");
                }
                // drop the trailing line break
                date.setLength(date.length() - 1);
            }
        }

        // Setters chain on the holder. The avatar view is registered for child clicks, so the
        // adapter's item-child listener receives taps on it.
        helper.setText(R.id.item_calendar_tv_display_name, item.getDisplayName())
                .setText(R.id.item_calendar_tv_legal_name, item.getLegalName())
                .setText(R.id.item_calendar_tv_type, type)
                .setText(R.id.item_calendar_tv_date, date)
                .addOnClickListener(R.id.item_calendar_iv_avatar);
        // The same drawable serves as placeholder and error image, and dontAnimate turns off the
        // load animation. The target is cast to CircleImageView, so the layout's avatar view must
        // be of that type.
        Glide.with(mContext).load(item.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .dontAnimate().thumbnail(0.5f).transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.com_user_avatar_place)
                .error(R.drawable.com_user_avatar_place)
                .into((CircleImageView) helper.getView(R.id.item_calendar_iv_avatar));

    }

    /**
     * Appends one date in year/month/day form, then a half-day label unless scheduling mode is on
     * or halfDay is empty. FIRSTHALF picks one label; any other non-empty value picks the second.
     */
    private void resolveOutgoingByDayItem(StringBuilder builder, String date, String halfDay, boolean isScheduleModel) {
        String beginDate = TimeUtils.timeHMSMillise(date, TimeUtils.YEAR_MONTH_DAY_SLAS_SDF);
        builder.append(beginDate);
        if (!isScheduleModel && !StringUtils.isEmpty(halfDay)) {
            String type = "FIRSTHALF".equals(halfDay) ?
                    SAKIUtils.getLocalLanguage("ILKP41") :
                    SAKIUtils.getLocalLanguage("T6WGLX");
            builder.append(" ");
            builder.append(type);
        }
    }

    /**
     * Maps a leave type code to its localized label through chained comparisons. Because each
     * equals is called on the constant, a null code falls through every branch to the empty
     * string, as does any unlisted code.
     */
    public String getType(String type) {
        return "WELFARE_ANNUAL_LEAVE".equals(type) ? SAKIUtils.getLocalLanguage("GYPYQ6") :
                "ANNUAL_LEAVE".equals(type) ? SAKIUtils.getLocalLanguage("SXASKW") :
                        "STATUTORY_SI_CK_LEAVE".equals(type) ? SAKIUtils.getLocalLanguage("YMXF5K") :
                                "WELFARE_SICK_LEAVE".equals(type) ? SAKIUtils.getLocalLanguage("OYDKIB") :
                                        "OVERSTEP_SICK_LEAVE".equals(type) ? SAKIUtils.getLocalLanguage("86YABE") :
                                                "COMPENSATED_LEAVE".equals(type) ? SAKIUtils.getLocalLanguage("RRP0SG") :
                                                        "COMPASSIONATE_LEAVE".equals(type) ? SAKIUtils.getLocalLanguage("NIG6Q7") :
                                                                "MARITAL_LEAVE".equals(type) ? SAKIUtils.getLocalLanguage("UOTBPX") :
                                                                        "MATERNITY_LEAVE".equals(type) ? SAKIUtils.getLocalLanguage("O811DS") :
                                                                                "PATERNITY_LEAVE".equals(type) ? SAKIUtils.getLocalLanguage("IGELA7") :
                                                                                        "FUNERAL_LEAVE".equals(type) ? SAKIUtils.getLocalLanguage("RK0KA3") :
                                                                                                "SPECIAL_LEAVE".equals(type) ? SAKIUtils.getLocalLanguage("KFUX2Z") : "";
    }
}
