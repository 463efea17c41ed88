/*
 * Shows leave records grouped by year. Each row sets the year heading and fills a nested list with
 * a LeaveRecordAdapter for that group's records. Tapping an inner record starts LeaveCheckActivity
 * with the record's leave form id and the type "application" in the extras bundle.
 */
package com.mellevel.bipolite.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity;
import com.mellevel.bipolite.entity.RecordEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.data.entity.attendence.LeaveRecordItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LeaveAllRecordAdapter extends BaseQuickAdapter<RecordEntity,RecyclerViewHolder> {

    /**
     * Holds the constructor's context, which builds the layout manager and starts the activity. It
     * hides the base adapter's own mContext inside this class.
     */
    private Context mContext;
    public LeaveAllRecordAdapter(Context context,List<RecordEntity> data) {
        super(R.layout.item_recyclerview_record, data);
        mContext = context;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, RecordEntity item) {
        helper.setText(R.id.item_tv_head,item.getYear());
        RecyclerView recyclerView = helper.getView(R.id.item_recyclerview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is off so the outer list handles scroll gestures.
        recyclerView.setNestedScrollingEnabled(false);
        LeaveRecordAdapter adapter = new LeaveRecordAdapter(item.getLeaveRecord());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The inner adapter holds LeaveRecordItemEntity rows, so the tapped item is cast
                // to that type.
                LeaveRecordItemEntity entity = (LeaveRecordItemEntity) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(mContext,LeaveCheckActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("formId",entity.getLeaveFormId());
                bundle.putString("type","application");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
