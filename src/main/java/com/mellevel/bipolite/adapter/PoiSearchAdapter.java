/*
 * Lists location search results with the POI name and address, showing a choose marker only on
 * entries whose check flag is set.
 */
package com.mellevel.bipolite.adapter;

import android.view.View;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.data.entity.attendence.LocationInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @Function: 地址搜索适配器
 */

public class PoiSearchAdapter extends BaseQuickAdapter<LocationInfo, RecyclerViewHolder> {

    public PoiSearchAdapter(List<LocationInfo> data) {
        super(R.layout.item_recyclerview_location_address, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, LocationInfo item) {
        helper.setText(R.id.item_tv_location_company_name, item.getPoiName());
        helper.setText(R.id.item_tv_location_address, item.getAddress());
        // INVISIBLE keeps the marker's space, so checked and unchecked rows keep the same layout.
        // Both branches run so a recycled row does not carry over the marker.
        if (item.isCheck()) {
            ((ImageView) helper.getView(R.id.item_location_iv_choose)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) helper.getView(R.id.item_location_iv_choose)).setVisibility(View.INVISIBLE);
        }
    }

}
