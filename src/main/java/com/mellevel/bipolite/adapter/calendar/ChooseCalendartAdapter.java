/*
 * Lists selectable calendars in item_calendar_choose rows, showing each entity's name; a checked
 * entry shows the check icon and blue text, an unchecked one hides the icon and uses the title
 * colour.
 */
package com.mellevel.bipolite.adapter.calendar;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.calendar.ChooseCalendarEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChooseCalendartAdapter extends BaseQuickAdapter<ChooseCalendarEntity, RecyclerViewHolder> {
    public ChooseCalendartAdapter(List<ChooseCalendarEntity> data) {
        super(R.layout.item_calendar_choose, data);
    }

    /**
     * Both branches set the icon visibility and the text colour so a recycled row never keeps the
     * previous item's checked look; a null item is skipped and its row is left as it was.
     */
    @Override
    protected void convert(RecyclerViewHolder helper, ChooseCalendarEntity item) {
        if (item != null) {
            helper.setText(R.id.item_calendar_tv_name, item.getName());
            if (item.isCheck()) {
                ((ImageView) helper.getView(R.id.item_calendar_iv_choose))
                        .setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.item_calendar_tv_name, ContextCompat.getColor(
                        mContext, R.color.color_login_blue));
            } else {
                ((ImageView) helper.getView(R.id.item_calendar_iv_choose))
                        .setVisibility(View.GONE);
                helper.setTextColor(R.id.item_calendar_tv_name, ContextCompat.getColor(
                        mContext, R.color.color_little_title));
            }
        }
    }
}
