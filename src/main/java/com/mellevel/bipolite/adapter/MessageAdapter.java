/*
 * Binds notification rows: a creation time formatted according to whether it falls today, the
 * title, an unread dot, and a localized action label shown only for some items. The creation time
 * arrives as a string of epoch milliseconds and is parsed again on every bind.
 */
package com.mellevel.bipolite.adapter;

import android.view.View;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.DayUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.home.NotificationListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * @Function: 消息适配器
 */

public class MessageAdapter extends BaseQuickAdapter<NotificationListEntity, RecyclerViewHolder> {

    public static final Set<String> EVENT_TYPES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("RELEASE", "SUPPORT")));

    public MessageAdapter(List<NotificationListEntity> data) {
        super(R.layout.item_recyclerview_message, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, NotificationListEntity item) {
        Calendar time = Calendar.getInstance();
        // Long.parseLong throws NumberFormatException if the value is null or is not a plain
        // decimal number.
        time.setTimeInMillis(Long.parseLong(item.getCreatedDateTime()));
        SimpleDateFormat format = null;
        // Today's items show only hours and minutes, such as 09:05; older ones show year/month/day
        // with slashes.
        if (DayUtils.IsToday(time)) {
            format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        } else {
            format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        }
        boolean shouldHideClick = !(!EVENT_TYPES.contains(item.getEventType()) && !item.isFinishedTodo());
        helper.setText(R.id.item_message_tv_click, SAKIUtils.getLocalLanguage("8GW22N"))
                .setText(R.id.item_message_tv_title, item.getTitle())
                .setText(R.id.item_message_tv_time, format.format(time.getTime()));
        // INVISIBLE rather than GONE keeps the label's layout space reserved on rows where it is
        // hidden.
        helper.getView(R.id.item_message_tv_click).setVisibility(shouldHideClick ? View.INVISIBLE : View.VISIBLE);
        if (item.getUnread()) {
//            未读
            helper.getView(R.id.item_message_dot).setVisibility(View.VISIBLE);
        } else {
//            已读
            helper.getView(R.id.item_message_dot).setVisibility(View.INVISIBLE);
        }
    }

}
