/*
 * Renders announcement rows with a title, URL-decoded content, author name, creation time, a fixed
 * localized action label and a localized type tag. An unread dot and the tag show only for unread
 * and "Important" items. Taps on the action label reach the host through the adapter's child-click
 * listener.
 */
package com.mellevel.bipolite.adapter.notice;

import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.EncodeUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.data.entity.home.AnnouncementListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<AnnouncementListEntity, RecyclerViewHolder> {

    public NoticeListAdapter( List<AnnouncementListEntity> data) {
        super(R.layout.item_recyclerview_notice, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, AnnouncementListEntity item) {
        String time = "";
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            // createTime holds epoch milliseconds as a string; Long.parseLong throws on anything
            // non-numeric.
            String fullTime = TimeUtils.milliseconds2String(Long.parseLong(item.getCreateTime()));
            // The formatted time is assumed to be a date and a time joined by one space, with the
            // date split by dashes and the time by colons.
            String date = fullTime.split(" ")[0];
            String s = date.split("-")[0] +"/"+  date.split("-")[1]+"/"+date.split("-")[2];

            String hour =  fullTime.split(" ")[1];
            // Seconds are dropped, so a formatted value A-B-C D:E:F is shown as A/B/C D:E.
            String s1 = hour.split(":")[0] +":"+  hour.split(":")[1];
            time = s  + " " + s1;
        }

        String content = "";
        if (!TextUtils.isEmpty(item.getContent())) {
            content = EncodeUtils.urlDecode(item.getContent());
        }

        ((TextView)helper.getView(R.id.item_notice_tv_click)).setText(SAKIUtils.getLocalLanguage("8GW22N"));
        ((TextView)helper.getView(R.id.item_notice_tv_type)).setText(SAKIUtils.getLocalLanguage("I0YFGI"));
        // A missing title or display name shows as empty text rather than any leftover text from a
        // recycled row.
        helper.setText(R.id.item_notice_tv_title, TextUtils.isEmpty(item.getTitle())?"":item.getTitle())
                .setText(R.id.item_notice_tv_content, content)
                .setText(R.id.item_notice_tv_time, time)
                .setText(R.id.item_notice_tv_display_name, TextUtils.isEmpty(item.getDisplayName())?"":item.getDisplayName())
                .addOnClickListener(R.id.item_notice_tv_click);

        if (item.isRead()){ //是否已读
            // INVISIBLE keeps the dot's space, so read and unread rows line up.
            helper.getView(R.id.item_notice_dot).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.item_notice_dot).setVisibility(View.VISIBLE);
        }

        // The match is exact and case-sensitive; any other tag hides the type label and frees its
        // space.
        if (!TextUtils.isEmpty(item.getTag()) && "Important".equals(item.getTag())){    //是否重要
            helper.getView(R.id.item_notice_tv_type).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.item_notice_tv_type).setVisibility(View.GONE);
        }
    }
}
