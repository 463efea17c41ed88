/*
 * Binds each ClaimApproval.CcVo to a row with a circular avatar, a name and a tag marking leaved
 * members, resetting every view on each bind so recycled rows show no stale data.
 */
package com.mellevel.bipolite.adapter.claim;

import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.claim.ClaimApproval;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClaimCopyAdapter extends BaseQuickAdapter<ClaimApproval.CcVo, RecyclerViewHolder> {
    public ClaimCopyAdapter(List<ClaimApproval.CcVo> data) {
        super(R.layout.item_recyclerview_claim_copy, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, ClaimApproval.CcVo item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView name=helper.getView(R.id.dismiss_tag);
        name.setText(SAKIUtils.getLocalLanguage("XM3VLJ"));
        // Visibility is set in both branches because rows are recycled.
        if(item.isLeaved()){
            helper.getView(R.id.dismiss_tag).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.dismiss_tag).setVisibility(View.GONE);
        }
        // Uses the superclass mContext because this adapter keeps no context of its own. The
        // placeholder shows while the avatar loads and also when loading fails.
        Glide.with(mContext)
                .load(item.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.com_user_avatar_place)
                .error(R.drawable.com_user_avatar_place)
                .into((CircleImageView) helper.getView(R.id.avatar));
        // A null name clears the text from the row's earlier bind.
        if(item.getName()!=null){
            tvName.setText(item.getName());
        }else {
            tvName.setText("");
        }
    }
}
