/*
 * Renders out-of-office clock records as a vertical timeline. Each row shows its title with the
 * clock time cut to hour and minute, plus the address with a location icon on its left. Connector
 * lines above and below the row are shown or hidden from the row's position in the adapter's data,
 * so the first and last rows end the track.
 */
package com.mellevel.bipolite.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.mellevel.data.entity.home.ClockOutsideEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ClockOutsideAdapter extends BaseQuickAdapter<ClockOutsideEntity, RecyclerViewHolder> {

    public ClockOutsideAdapter(List<ClockOutsideEntity> list) {
        super(R.layout.item_recyclerview_clock_outside, list);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, ClockOutsideEntity item) {
        // indexOf uses equals and returns the first match, so an item equal to an earlier one
        // takes that earlier position. A single item hides both lines; the first row hides only
        // its top line and the last only its bottom line.
        int index = mData.indexOf(item);
        if ((mData.size() - 1) == 0) {
            ((TextView) helper.getView(R.id.clock_outside_top_line)).setVisibility(View.INVISIBLE);
            ((TextView) helper.getView(R.id.clock_outside_down_line)).setVisibility(View.INVISIBLE);
        } else if (index == 0) {
            ((TextView) helper.getView(R.id.clock_outside_top_line)).setVisibility(View.INVISIBLE);
            ((TextView) helper.getView(R.id.clock_outside_down_line)).setVisibility(View.VISIBLE);
        } else if (index == (mData.size() - 1)) {
            ((TextView) helper.getView(R.id.clock_outside_top_line)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.clock_outside_down_line)).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) helper.getView(R.id.clock_outside_top_line)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.clock_outside_down_line)).setVisibility(View.VISIBLE);
        }
        String time = "";
        // clock_time holds a millisecond timestamp; the code takes the token after the first
        // space, then its first two colon-separated fields. This needs a date-space-time layout
        // with at least hour and minute. When the value is empty, only the title and a trailing
        // space are shown.
        if (!TextUtils.isEmpty(item.getClock_time())) {
            // keep only the hour and minute of the time part
            String[] timeStrArr = (TimeUtils.milliseconds2String(Long.parseLong(item.getClock_time()))).split(" ");
            String timeTemp = timeStrArr[1];
            String[] fina = timeTemp.split(":");
            time = fina[0] + ":" + fina[1];
        }
        helper.setText(R.id.clock_outside_tv_time, item.getTitle() + " " + time)
                .setText(R.id.clock_outside_tv_address, item.getAddress());
        ((DefinedTextView) helper.getView(R.id.clock_outside_tv_address)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_address, 0, 0, 0);
    }

}
