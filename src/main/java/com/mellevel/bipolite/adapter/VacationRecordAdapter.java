/*
 * Shows leave records grouped by year in a two-level RecyclerView. GroupRecyclerAdapter asks this
 * class to create and bind one header holder per group and one row holder per record. Headers show
 * the group's year. Each row shows the leave date range with half-day marks, the leave type with
 * its length, and a localized status coloured by outcome, with the pending approver's name
 * highlighted.
 */
package com.mellevel.bipolite.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.RecordEntity;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.groupadapter.GroupRecyclerAdapter;
import com.mellevel.data.entity.attendence.LeaveRecordItemEntity;

import java.util.List;

public class VacationRecordAdapter extends GroupRecyclerAdapter<RecordEntity, VacationRecordAdapter.TeamViewHolder,VacationRecordAdapter.MemberViewHolder> {

    /**
     * Kept because the base class receives only the groups, while both holder types need a context
     * to inflate layouts and resolve colours.
     */
    private Context mContext;

    public VacationRecordAdapter(Context context, List<RecordEntity> groups) {
        super(groups);
        this.mContext = context;
    }

    @Override
    protected TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        return new TeamViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_record_head, parent, false));
    }

    @Override
    protected MemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new MemberViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_reyclerview_leave_record, parent, false));
    }

    @Override
    protected int getChildCount(RecordEntity recordEntity) {
        return 0;
    }

    @Override
    protected void onBindGroupViewHolder(TeamViewHolder holder, int groupPosition) {
        RecordEntity group = getGroup(groupPosition);
        holder.update(group);
    }

    @Override
    protected void onBindChildViewHolder(MemberViewHolder holder, int groupPosition, int childPosition) {
        // The record comes from the group's leave record list at childPosition, so that index must
        // lie within the list.
        RecordEntity recordEntity = getGroup(groupPosition);
        LeaveRecordItemEntity recordItem = recordEntity.getLeaveRecord().get(childPosition);
        holder.update(recordItem);
    }

    /**
     * Header holder that writes the group's year into its title view.
     */
    class TeamViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTitleView;

        TeamViewHolder(View itemView) {
            super(itemView);
            mTitleView = itemView.findViewById(R.id.item_tv_head);
        }

        void update(RecordEntity recordEntity) {
            mTitleView.setText(recordEntity.getYear());
        }
    }

    /**
     * Record row holder that looks up its three text views once in the constructor, so each bind
     * reuses them.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTime;
        private final TextView mTitle;
        private final TextView mMemoStatus;

        MemberViewHolder(View itemView) {
            super(itemView);
            mTime = itemView.findViewById(R.id.item_tv_time);
            mTitle = itemView.findViewById(R.id.item_tv_title);
            mMemoStatus = itemView.findViewById(R.id.item_tv_status);
        }

        void update(LeaveRecordItemEntity recordItem) {

            // Begin and end are millisecond timestamps held as strings. Only the date part before
            // the first space is kept, with dashes turned into slashes.
            String beginTime = TimeUtils.milliseconds2String(Long.parseLong(recordItem.getBeginTime()));
            String[] beginTimeArr = beginTime.split(" ");
            String beginDate = beginTimeArr[0].replace("-", "/");
            String endTime = TimeUtils.milliseconds2String(Long.parseLong(recordItem.getEndTime()));
            String[] endTimeArr = endTime.split(" ");
            String endDate = endTimeArr[0].replace("-", "/");

            String beginHalfDay = "";
            String endHalfDay = "";

            // FIRSTHALF and SECONDHALF map to localized half-day labels. Any other value leaves
            // the label empty, so the range shows the date followed by a blank.
            if (recordItem.getBeginDateHalfDay().equals("FIRSTHALF")) {
                beginHalfDay = SAKIUtils.getLocalLanguage("ILKP41");
            } else if (recordItem.getBeginDateHalfDay().equals("SECONDHALF")) {
                beginHalfDay = SAKIUtils.getLocalLanguage("T6WGLX");
            }

            if (recordItem.getEndDateHalfDay().equals("FIRSTHALF")) {
                endHalfDay = SAKIUtils.getLocalLanguage("ILKP41");
            } else if (recordItem.getEndDateHalfDay().equals("SECONDHALF")) {
                endHalfDay = SAKIUtils.getLocalLanguage("T6WGLX");
            }

            // The range reads: begin date, begin half, a dash, end date, end half. A single-day
            // first-half leave shows the same date on both sides, each followed by the first-half
            // label.
            mTime.setText(beginDate + " " + beginHalfDay + " - " + endDate + " " + endHalfDay);

            // Each matched leave type sets the title to its localized name, a space, then the day
            // count and a day unit. An unmatched type sets no title in this call.
            if (recordItem.getLeaveType().equals("ANNUAL_LEAVE")) {
                String temp = SAKIUtils.getLocalLanguage("SXASKW")+" ";
                mTitle.setText( temp+ recordItem.getDays() + " 天");
            } else if (recordItem.getLeaveType().equals("WELFARE_SICK_LEAVE")) {
                String temp = SAKIUtils.getLocalLanguage("OYDKIB")+" ";
                mTitle.setText( temp+ recordItem.getDays() + " 天");
            } else if (recordItem.getLeaveType().equals("OVERSTEP_SICK_LEAVE")) {
                String temp = SAKIUtils.getLocalLanguage("86YABE")+" ";
                mTitle.setText( temp+ recordItem.getDays() + " 天");
            } else if (recordItem.getLeaveType().equals("COMPENSATED_LEAVE")) {
                String temp = SAKIUtils.getLocalLanguage("RRP0SG")+" ";
                // For compensated leave, the days field holds days and hours separated by a pipe.
                // The pipe is escaped because split takes a regular expression. For example, 2|4
                // gives 2 days with 4 hours in parentheses. The field must contain a pipe, or
                // index 1 is out of bounds.
                String daysAndHours[] = recordItem.getDays().split("\\|");
                String days = daysAndHours[0];
                String hours = daysAndHours[1];
                mTitle.setText( temp+ days + " 天("+hours+")小时");
            } else if (recordItem.getLeaveType().equals("COMPASSIONATE_LEAVE")) {
                String temp = SAKIUtils.getLocalLanguage("NIG6Q7")+" ";
                mTitle.setText( temp+ recordItem.getDays() + " 天");
            } else if (recordItem.getLeaveType().equals("MARITAL_LEAVE")) {
                String temp = SAKIUtils.getLocalLanguage("UOTBPX")+" ";
                mTitle.setText( temp+ recordItem.getDays() + " 天");
            } else if (recordItem.getLeaveType().equals("MATERNITY_LEAVE")) {
                String temp = SAKIUtils.getLocalLanguage("O811DS")+" ";
                mTitle.setText( temp+ recordItem.getDays() + " 天");
            } else if (recordItem.getLeaveType().equals("PATERNITY_LEAVE")) {
                String temp = SAKIUtils.getLocalLanguage("IGELA7")+" ";
                mTitle.setText( temp+ recordItem.getDays() + " 天");
            } else if (recordItem.getLeaveType().equals("FUNERAL_LEAVE")) {
                String temp = SAKIUtils.getLocalLanguage("RK0KA3")+" ";
                mTitle.setText( temp+ recordItem.getDays() + " 天");
            }

            // Agreed uses the agree colour, while refused, canceled and rolled-back use red and
            // pending uses blue. Any other status sets neither text nor colour.
            if (recordItem.getStatus().equals("AGREED")) {
                mMemoStatus.setText(SAKIUtils.getLocalLanguage("4MGQ05"));
                mMemoStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_approval_agree));
            } else if (recordItem.getStatus().equals("REFUSED")) {
                mMemoStatus.setText(SAKIUtils.getLocalLanguage("A5SUR1"));
                mMemoStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
            }else if (recordItem.getStatus().equals("CANCELED")) {
                mMemoStatus.setText(SAKIUtils.getLocalLanguage("CK0BQL"));
                mMemoStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
            }else if (recordItem.getStatus().equals("ROLLBACK")) {
                mMemoStatus.setText(SAKIUtils.getLocalLanguage("P1OFKE"));
                mMemoStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
            } else if (recordItem.getStatus().equals("PENDING")) {
                String temp = SAKIUtils.getLocalLanguage("7LPUOW");
                // The localized pending template must contain {name}. That placeholder is replaced
                // by the approver's name in a blue font tag, which Html.fromHtml turns into a
                // coloured span.
                String template = temp.replace("{name}","<font color='#2E7DE0' size='14'>"+ recordItem.getPendingApprover()+"</font>");
                mMemoStatus.setText(Html.fromHtml(template));
                mMemoStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
            }
        }
    }

}
