/*
 * Renders approval log entries by splitting each entry's content string on the pipe character and
 * filling up to four views from the parts. The number of parts decides which views are shown.
 */
package com.mellevel.bipolite.adapter.claim;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.claim.ApprovalLog;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ClaimApprovalLogAdapter extends BaseQuickAdapter<ApprovalLog, RecyclerViewHolder> {

    public ClaimApprovalLogAdapter(List<ApprovalLog> datas) {
        super(R.layout.item_recyclerview_claim_approval_log, datas);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, ApprovalLog item) {
        TextView time = (TextView) helper.getView(R.id.time);
        TextView name = (TextView) helper.getView(R.id.name);
        TextView contentTitle = (TextView) helper.getView(R.id.content_title);
        TextView updateContent = (TextView) helper.getView(R.id.update_content);
        LinearLayout operationContent = (LinearLayout) helper.getView(R.id.ll_operation);
        String content = item.getContent();
        // Content is "time|name|title|detail", with trailing parts optional
        String[] split = content.split("\\|");
        if(split.length==1){
            time.setText(split[0]);
            name.setVisibility(View.GONE);
            operationContent.setVisibility(View.GONE);
        }else if(split.length==2){
            time.setText(split[0]);
            name.setText(split[1]);
            name.setVisibility(View.VISIBLE);
            operationContent.setVisibility(View.GONE);
        }else if(split.length==3){
            time.setText(split[0]);
            name.setText(split[1]);
            name.setVisibility(View.VISIBLE);
            operationContent.setVisibility(View.VISIBLE);
            contentTitle.setText(split[2]);
            updateContent.setText("");
        }else if(split.length==4){
            time.setText(split[0]);
            name.setText(split[1]);
            name.setVisibility(View.VISIBLE);
            operationContent.setVisibility(View.VISIBLE);
            contentTitle.setText(split[2]);
            updateContent.setText(split[3]);
        }
    }
}
