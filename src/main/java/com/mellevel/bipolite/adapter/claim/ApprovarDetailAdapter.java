/*
 * Binds each node of an approval chain to a timeline row that also shows the node's approval
 * result, time and colored connectors. convert sets the shared parts (leaved tag, margins, avatar,
 * name) and gives position 0 its own layout, with its approval time in the note and no status or
 * time row. For later rows whose action type is OPERATION, APPROVER or APPLICANT, it calls
 * setStatus. setStatus colors the top line from the previous node's approval state, and the status
 * text, circle and bottom line from this node's state. Because it reads the previous node through
 * list, list must hold the rows in display order.
 */
package com.mellevel.bipolite.adapter.claim;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.claim.ClaimApproval;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.SizeUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.data.cache.ACache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ApprovarDetailAdapter extends BaseQuickAdapter<ClaimApproval.EmployeeVo, RecyclerViewHolder> {
    /**
     * Same reference the constructor passes to the superclass; setStatus reads it at position
     * minus one, and convert compares the position with its size to find the last row.
     */
    private List<ClaimApproval.EmployeeVo> list = new ArrayList<>();
    private int currentNodeIndex = 0;
    private Context context;
    private String employeeId;
    public ApprovarDetailAdapter(Context context, List<ClaimApproval.EmployeeVo> data) {
        super(R.layout.item_recyclerview_approval_detail, data);
        list = data;
        this.context = context;
        // Cached employee id, compared in convert with each item's employee id to decide whether
        // to show the self label.
        employeeId = ACache.get(context).getAsString("employee_id");
    }



    @Override
    protected void convert(RecyclerViewHolder helper, final ClaimApproval.EmployeeVo item) {

        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView tvType = (TextView) helper.getView(R.id.tv_operate);
        LinearLayout linearLayout = (LinearLayout) helper.getView(com.lzy.imagepicker.R.id.ll_content);
        TextView tvDescribe = (TextView) helper.getView(R.id.tv_operate_content);
        TextView approvalStatus = (TextView) helper.getView(R.id.approval_status);
        TextView approval_time = (TextView) helper.getView(R.id.approval_time);
        LinearLayout ll_approval_time = (LinearLayout) helper.getView(R.id.ll_approval_time);
        // These labels are reset on every bind. When a later row's time is empty, setStatus leaves
        // this label in the time view.
        approvalStatus.setText(SAKIUtils.getLocalLanguage("U3QNMF"));
        approval_time.setText(SAKIUtils.getLocalLanguage("52X9GH"));
        View top = helper.getView(R.id.line_top);
        View center = helper.getView(R.id.line_center);
        View bottom = helper.getView(R.id.line_end);
        // tag is the same view as approvalStatus. Making tag visible for later rows undoes the
        // GONE that position 0 sets on a recycled view.
        TextView tag=helper.getView(R.id.approval_status);
        TextView name=helper.getView(R.id.dismiss_tag);
        name.setText(SAKIUtils.getLocalLanguage("XM3VLJ"));
        if(item.isLeaved()){
            helper.getView(R.id.dismiss_tag).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.dismiss_tag).setVisibility(View.GONE);
        }
        // The content block matches the parent width here, where the simpler list wraps it;
        // margins are converted from dp so spacing holds across densities.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = SizeUtils.dp2px(context,20);
        layoutParams.leftMargin =SizeUtils.dp2px(context,15);
        helper.getView(com.lzy.imagepicker.R.id.ll_content).setLayoutParams(layoutParams);

        // Position 0 hides the status and time rows; its note shows the label and the formatted
        // approval time only when a time is present, and is hidden otherwise.
        if(helper.getAdapterPosition()==0){
            helper.getView(R.id.line_top).setVisibility(View.INVISIBLE);
            tvType.setText(SAKIUtils.getLocalLanguage("S7BF3T"));
            if(!StringUtils.isEmpty(item.getApprovalTime())) {
                tvDescribe.setVisibility(View.VISIBLE);
                tvDescribe.setText(SAKIUtils.getLocalLanguage("7P5D4G")+"："+ DateUtil.get2Date(item.getApprovalTime()));
            }else {
                tvDescribe.setVisibility(View.GONE);
            }
            approvalStatus.setVisibility(View.GONE);
            ll_approval_time.setVisibility(View.GONE);
        }else {
            helper.getView(R.id.line_top).setVisibility(View.VISIBLE);
        }
        if(helper.getAdapterPosition()==list.size()-1){
            helper.getView(R.id.line_end).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.line_end).setVisibility(View.VISIBLE);
        }
        Glide.with(context)
                .load(item.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.com_user_avatar_place)
                .error(R.drawable.com_user_avatar_place)
                .into((CircleImageView) helper.getView(R.id.avatar));
        // Matching here uses getEmployeeId, not getId. A null display name leaves the view's
        // previous text in place.
        if(employeeId.equals(item.getEmployeeId())){
            tvName.setText(SAKIUtils.getLocalLanguage("69GXM4"));
        }else {
            if(item.getDisplayName()!=null){
                tvName.setText(item.getDisplayName());
            }
        }

        // Position 0 is excluded so its own layout is not overwritten. Any action type other than
        // the three checked below leaves the status views as they were.
        if(item.getActionType()!=null && helper.getAdapterPosition()!=0) {
             // OPERATION rows show both the note and the status. The note is the prefix and a
             // colon, followed by the description when it is not null.
             if (item.getActionType().equals("OPERATION")) {
                tvDescribe.setVisibility(View.VISIBLE);
                tag.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.VISIBLE);
                setStatus(item,tvType,approval_time,ll_approval_time,top,center,bottom,helper);
                if(item.getActionDescr()==null) {
                    tvDescribe.setText(SAKIUtils.getLocalLanguage("OX9D2M")+":");
                }else {
                    tvDescribe.setText(SAKIUtils.getLocalLanguage("OX9D2M")+":"+item.getActionDescr());
                }
            }else if (item.getActionType().equals("APPROVER") || item.getActionType().equals("APPLICANT")) {
                tag.setVisibility(View.VISIBLE);
                 tvDescribe.setVisibility(View.GONE);
                 setStatus(item,tvType,approval_time,ll_approval_time,top,center,bottom,helper);

            }
        }

    }


    // The top line takes its color from the previous node's approval, the rest from this node's.
    private void setStatus(ClaimApproval.EmployeeVo item, TextView tvType, TextView approval_time,LinearLayout ll_approval_time,View top,View center,View bottom,RecyclerViewHolder helper) {

        // Only rows after the first have a previous node, so only they recolor the top connector.
        if(helper.getAdapterPosition()>0){
            // index first holds the previous row's position, then is reused for that row's state
            // code.
            int index=helper.getAdapterPosition()-1;
            ClaimApproval.EmployeeVo employeeVo = list.get(index);
            // Maps the previous node's state to a code from 0 to 5; any other state gives -1.
            switch(employeeVo.getApproval()){
                case "PENDING":{
                    index = 0;
                    break;
                }case "OPERATEPENDING":{
                    index = 1;
                    break;
                }
                case "AGREED":{
                    index = 2;
                    break;
                }
                case "REFUSED":{
                    index = 3;
                    break;
                }
                case "ROLLBACK":{
                    index = 4;
                    break;
                }
                case "REVISEPENDING":{
                    index = 5;
                    break;
                }
                default:{
                    index = -1;
                    break;
                }
            }
            // Example: if the row above is AGREED, index becomes 2 and the top line takes the same
            // color as an AGREED node's bottom line. REFUSED and ROLLBACK give that same color,
            // PENDING and OPERATEPENDING give the gray of a pending bottom line, and REVISEPENDING
            // gives its own color. A -1 matches no case, so the top line keeps its current color.
            switch(index){
                case 0:
                case 1:{
                    top.setBackgroundColor(Color.parseColor("#ECECEC"));
                    break;
                }
                case 5:{
                    top.setBackgroundColor(Color.parseColor("#FFF5A623"));
                    break;
                }
                case 2:{
                    top.setBackgroundColor(Color.parseColor("#7ED321"));
                    break;
                }
                case 3:{
                    top.setBackgroundColor(Color.parseColor("#7ED321"));
                    break;
                }
                case 4:{
                    top.setBackgroundColor(Color.parseColor("#7ED321"));
                    break;
                }
            }
        }
        // This node's own state sets the status text and its color, the circle drawable and the
        // bottom line; a state not listed here leaves those views as they were.
        switch(item.getApproval()){
            // PENDING and OPERATEPENDING differ only in their label: both hide the time row and
            // use the gray circle and line.
            case "PENDING":{
                tvType.setText(SAKIUtils.getLocalLanguage("PCN5FL"));
                tvType.setTextColor(Color.parseColor("#ACACAC"));
                ll_approval_time.setVisibility(View.GONE);
                center.setBackgroundResource(R.drawable.bg_line_gray_circle);
                bottom.setBackgroundColor(Color.parseColor("#ECECEC"));
                break;
            }
            case "OPERATEPENDING":{
                tvType.setText(SAKIUtils.getLocalLanguage("JMN1I5"));
                tvType.setTextColor(Color.parseColor("#ACACAC"));
                ll_approval_time.setVisibility(View.GONE);
                center.setBackgroundResource(R.drawable.bg_line_gray_circle);
                bottom.setBackgroundColor(Color.parseColor("#ECECEC"));
                break;
            }
            // Every state from here on shows the time row but writes the time only when it is
            // non-empty. An empty time keeps the label convert put in that view.
            case "ROLLBACK":{
                tvType.setText(SAKIUtils.getLocalLanguage("P1OFKE"));
                tvType.setTextColor(Color.parseColor("#E25C4D"));
                ll_approval_time.setVisibility(View.VISIBLE);
                if(!StringUtils.isEmpty(item.getApprovalTime())) {
                    approval_time.setText(DateUtil.get2Date(item.getApprovalTime()));
                }
                center.setBackgroundResource(R.drawable.bg_line_red_circle);
                bottom.setBackgroundColor(Color.parseColor("#E25C4D"));
                break;
            }
            case "AGREED":{
                tvType.setText(SAKIUtils.getLocalLanguage("4MGQ05"));
                tvType.setTextColor(Color.parseColor("#7ED321"));
                ll_approval_time.setVisibility(View.VISIBLE);
                if(!StringUtils.isEmpty(item.getApprovalTime())) {
                    approval_time.setText(DateUtil.get2Date(item.getApprovalTime()));
                }
                center.setBackgroundResource(R.drawable.bg_line_green_circle);
                bottom.setBackgroundColor(Color.parseColor("#7ED321"));
                break;
            }
            case "REFUSED":{
                tvType.setText(SAKIUtils.getLocalLanguage("A5SUR1"));
                tvType.setTextColor(Color.parseColor("#E25C4D"));
                ll_approval_time.setVisibility(View.VISIBLE);
                if(!StringUtils.isEmpty(item.getApprovalTime())) {
                    approval_time.setText(DateUtil.get2Date(item.getApprovalTime()));
                }
                // REFUSED uses the same colors and circle as ROLLBACK; only the label differs.
                center.setBackgroundResource(R.drawable.bg_line_red_circle);
                bottom.setBackgroundColor(Color.parseColor("#E25C4D"));
                break;
            }
            case "REVISEPENDING":{
                tvType.setText(SAKIUtils.getLocalLanguage("1NUQPV"));
                tvType.setTextColor(Color.parseColor("#FFF5A623"));
                ll_approval_time.setVisibility(View.VISIBLE);
                if(!StringUtils.isEmpty(item.getApprovalTime())) {
                    approval_time.setText(DateUtil.get2Date(item.getApprovalTime()));
                }
                center.setBackgroundResource(R.drawable.bg_line_orange_circle);
                bottom.setBackgroundColor(Color.parseColor("#FFF5A623"));
                break;
            }
        }
    }
}
