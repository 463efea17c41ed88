/*
 * Renders a sectioned list of shifts to choose from for a leave request. Header rows show a group
 * title in regular weight. Item rows show the shift's short name, with its start and end times
 * when both are present, plus a chosen or unchosen marker. Items missing either time hide the
 * marker and use a dimmer text colour. Data is a mixed list of header and item
 * ChooseLeaveShiftSection entries in display order.
 */
package com.mellevel.bipolite.adapter.leave;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.leave.ItemChooseLeaveShiftEntity;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseLeaveShiftAdapter extends BaseSectionQuickAdapter<ChooseLeaveShiftSection, BaseViewHolder> {
    /**
     * The raw list must hold only ChooseLeaveShiftSection entries. The two ids give the item
     * layout and the header layout.
     */
    public ChooseLeaveShiftAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ChooseLeaveShiftSection item) {
        TextView tv_name = helper.getView(R.id.text_adapter_title_name);
        // Forces regular weight, whatever style the header layout sets.
        tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        helper.setText(R.id.text_adapter_title_name, item.header).setTextColor(R.id.text_adapter_title_name, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseLeaveShiftSection item) {
        // convert is only called for item rows, so t holds the shift entity here; header entries
        // go to convertHead.
        ItemChooseLeaveShiftEntity itemShowUserEntity = item.t;
        ImageView iv_status = helper.getView(R.id.item_department_iv_status);
        TextView tv_name = helper.getView(R.id.item_department_tv_name);

        String showName;
        if (!TextUtils.isEmpty(itemShowUserEntity.getTo_work_time()) && !TextUtils.isEmpty(itemShowUserEntity.getOff_work_time())){
            // Both times are numeric strings parsed with Integer.parseInt; a non-numeric value
            // throws NumberFormatException and stops the bind.
            String startTime= DateUtil.getTime(Integer.parseInt(itemShowUserEntity.getTo_work_time()));
            String endTime = DateUtil.getTime(Integer.parseInt(itemShowUserEntity.getOff_work_time()));
            showName = itemShowUserEntity.getShortName() + " " +startTime +" - " + endTime;
            iv_status.setVisibility(View.VISIBLE);
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        }else {
            showName = itemShowUserEntity.getShortName();
            iv_status.setVisibility(View.GONE);
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }

        tv_name.setText(showName);

        // The image is set even when the marker is hidden, so a recycled holder never shows a
        // stale choice state.
        if (itemShowUserEntity.getChoose()) {
            iv_status.setImageResource(R.drawable.department_choose);
        } else {
            iv_status.setImageResource(R.drawable.department_unchoose);
        }
    }
}
