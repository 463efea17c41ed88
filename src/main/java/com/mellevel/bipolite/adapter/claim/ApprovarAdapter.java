/*
 * Binds each member of an approval chain to one row of a vertical timeline, with an avatar, a
 * name, a role label and connector lines. The constructor reads the cached employee id once, and
 * convert compares it with each item's id to show the self label instead of the display name. Row
 * position sets the timeline shape: the first row hides its top line and gets the green circle,
 * later rows get the gray one, and the last row hides its bottom line.
 */
package com.mellevel.bipolite.adapter.claim;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.claim.ClaimApproval;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.SizeUtils;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.data.cache.ACache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ApprovarAdapter extends BaseQuickAdapter<ClaimApproval.EmployeeVo, RecyclerViewHolder> {
    /**
     * Holds the list reference passed to the constructor; convert compares the row position with
     * its size to find the last row.
     */
    private List<ClaimApproval.EmployeeVo> list = new ArrayList<>();
    private Context context;
    private String employeeId;
    public ApprovarAdapter(Context context, List<ClaimApproval.EmployeeVo> data) {
        super(R.layout.item_recyclerview_approval, data);
        // Read once here, so a change to the cached id after construction does not reach this
        // adapter.
        employeeId = ACache.get(context).getAsString("employee_id");
        list = data;
        this.context = context;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, final ClaimApproval.EmployeeVo item) {

        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView tvType = (TextView) helper.getView(R.id.tv_operate);
        LinearLayout linearLayout = (LinearLayout) helper.getView(com.lzy.imagepicker.R.id.ll_content);
        TextView tvDescribe = (TextView) helper.getView(R.id.tv_operate_content);
        View center = helper.getView(R.id.line_center);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are converted from dp to pixels so the 20 dp top and 15 dp left spacing stays
        // the same on every screen density; fresh params are built on each bind.
        layoutParams.topMargin = SizeUtils.dp2px(context,20);
        layoutParams.leftMargin =SizeUtils.dp2px(context,15);
        helper.getView(com.lzy.imagepicker.R.id.ll_content).setLayoutParams(layoutParams);

        TextView name=helper.getView(R.id.dismiss_tag);
        name.setText(SAKIUtils.getLocalLanguage("XM3VLJ"));
        // Both branches set visibility because row views are recycled; setting only VISIBLE would
        // leave the tag showing on a later row that is not marked as leaved.
        if(item.isLeaved()){
            helper.getView(R.id.dismiss_tag).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.dismiss_tag).setVisibility(View.GONE);
        }
        // Position 0 always gets the self label and the green circle, whatever the item's id or
        // name.
        if(helper.getAdapterPosition()==0){
            helper.getView(R.id.line_top).setVisibility(View.INVISIBLE);
            tvName.setText(SAKIUtils.getLocalLanguage("69GXM4"));
            center.setBackgroundResource(R.drawable.bg_line_green_circle);
        }else {
            if(employeeId.equals(item.getId())){
                tvName.setText(SAKIUtils.getLocalLanguage("69GXM4"));
            }else {
                if(item.getDisplayName()!=null){
                    tvName.setText(item.getDisplayName());
                }
            }

            helper.getView(R.id.line_top).setVisibility(View.VISIBLE);
            center.setBackgroundResource(R.drawable.bg_line_gray_circle);
        }
        // With three rows, position 2 hides line_end; a single-row list hides both its top and its
        // bottom line.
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
        // APPROVER and APPLICANT rows show only a role label and hide the note. Any other non-null
        // type shows a third label plus the note, which is the prefix and a colon, followed by the
        // description when one exists. A null action type leaves both texts as the recycled view
        // had them.
        if(item.getActionType()!=null) {
            if (item.getActionType().equals("APPROVER")) {
                tvType.setText(SAKIUtils.getLocalLanguage("YZ47DN"));
                tvDescribe.setVisibility(View.GONE);
            } else if (item.getActionType().equals("APPLICANT")) {
                tvType.setText(SAKIUtils.getLocalLanguage("S7BF3T"));
                tvDescribe.setVisibility(View.GONE);
            } else {
                tvType.setText(SAKIUtils.getLocalLanguage("L604FW"));
                tvDescribe.setVisibility(View.VISIBLE);
                if(item.getActionDescr()==null) {
                    tvDescribe.setText(SAKIUtils.getLocalLanguage("OX9D2M")+":");
                }else {
                    tvDescribe.setText(SAKIUtils.getLocalLanguage("OX9D2M")+":"+item.getActionDescr());
                }
            }
        }

    }
}
