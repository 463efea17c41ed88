/*
 * Binds to-do entries into schedule list rows. For each item, BaseQuickAdapter calls convert.
 * Convert first formats the apply time relative to today. It then fills the type label, name and
 * avatar from either the OA or the EJA sub-entity, chosen by the item's type, and last sets the
 * time and a fixed status label. Labels come from SAKIUtils.getLocalLanguage keys, and avatars
 * load through Glide with a circular transform.
 */
package com.mellevel.bipolite.adapter;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.DayUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.data.entity.attendence.TodoListEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.List;

public class ScheduleTodoAdapter extends BaseQuickAdapter<TodoListEntity, RecyclerViewHolder> {
    public ScheduleTodoAdapter(List<TodoListEntity> data) {
        super(R.layout.item_recyclerview_schedule, data);
    }
    @Override
    protected void convert(RecyclerViewHolder holder, TodoListEntity entity) {
        // Stays empty when the entry has no apply time or a day check throws, so the time view is
        // then set to an empty string.
        String applyTime="";
        if (entity.getApplyTime()!=null){
            // The apply time is a millisecond timestamp held as a string. The splits below need
            // the formatted result to have a date and a time separated by a space, with the date
            // split by '-' into year, month and day.
            String applyTimeStr=TimeUtils.milliseconds2String(Long.parseLong(entity.getApplyTime()));
            String[] timeStr=applyTimeStr.split(" ");
            String dateOld=timeStr[0];
            String[] dateOldArr=dateOld.split("-");
            String yearOld=dateOldArr[0];
            String monthOld=dateOldArr[1];
            String dayOld=dateOldArr[2];
            String timeOld=timeStr[1];
            try {
                // Today shows only hours and minutes, e.g. a time part of 14:30:00 gives 14:30.
                // Yesterday puts that same hh:mm into the {number} placeholder of a localized
                // template. Any other day shows year/month/day joined by slashes.
                if (DayUtils.IsToday(applyTimeStr)){
                    applyTime=timeOld.substring(0,5);
                }else if (DayUtils.IsYesterday(applyTimeStr)){
                    applyTime=SAKIUtils.getLocalLanguage("PUBCDF").replace("{number}",timeOld.substring(0,5));
                }else{
                    applyTime=yearOld+"/"+monthOld+"/"+dayOld;
                }
            } catch (ParseException e) {
                // A ParseException from the day checks is only printed, leaving applyTime empty.
                e.printStackTrace();
            }
        }
        // OA entries read everything from getOa(); an OA subtype outside the four matched ones
        // sets no type text in this call.
        if ("OA".equals(entity.getType())){
            if("OVERTIME".equals(entity.getOa().getType())){
                holder.setText(R.id.schedule_tv_type, SAKIUtils.getLocalLanguage("9I8WQ2"));
            }else if("AMEND_ATTENDANCE".equals(entity.getOa().getType())){
                holder.setText(R.id.schedule_tv_type,SAKIUtils.getLocalLanguage("420YRP"));
            }else if("LEAVE".equals(entity.getOa().getType())){
                holder.setText(R.id.schedule_tv_type,SAKIUtils.getLocalLanguage("VIRYBT"));
            }else if("OUTGOING".equals(entity.getOa().getType())){
                holder.setText(R.id.schedule_tv_type,SAKIUtils.getLocalLanguage("WLAHU1"));
            }
            // A null display name clears the name view.
            if (entity.getOa().getDisplayName()!=null){
                holder.setText(R.id.schedule_tv_name,entity.getOa().getDisplayName());
            }else{
                holder.setText(R.id.schedule_tv_name,"");
            }

            // 加载用户头像
            Glide.with(mContext)
                    .load(entity.getOa().getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.com_user_avatar_place)
                    .error(R.drawable.com_user_avatar_place)
                    .into((CircleImageView) holder.getView(R.id.schedule_iv_avatar));
        }else if("EJA".equals(entity.getType())){
            // For EJA entries the type label is set only when the target type is also EJA, while
            // the name always comes from the invitee name.
            if("EJA".equals(entity.getEja().getTarget_type())){
                holder.setText(R.id.schedule_tv_type,SAKIUtils.getLocalLanguage("WDEMQY"));
            }
            holder.setText(R.id.schedule_tv_name,entity.getEja().getInvitee_name());
            // 加载用户头像
            Glide.with(mContext)
                    .load(entity.getEja().getInvitee_avatar_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.com_user_avatar_place)
                    .error(R.drawable.com_user_avatar_place)
                    .into((CircleImageView) holder.getView(R.id.schedule_iv_avatar));
        }
        // Time and status are set for every entry. Types other than OA and EJA get only these two
        // fields.
        holder.setText(R.id.schedule_tv_time,applyTime)
                .setText(R.id.schedule_tv_status,SAKIUtils.getLocalLanguage("PCN5FL"));
    }
}
