/*
 * Binds a list of admins to rows showing an avatar, a localized count of privileges, the employee
 * name, and a tag shown only for employees who have left.
 */
package com.mellevel.bipolite.adapter.permission;

import android.text.Html;
import android.text.TextUtils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.data.entity.permission.AdminListEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PermissionManagerAdapter extends BaseQuickAdapter<AdminListEntity, RecyclerViewHolder> {

    public PermissionManagerAdapter(List<AdminListEntity> data) {
        super(R.layout.item_recyclerview_permission, data);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, AdminListEntity item) {
        // The avatar uses full disk caching, a half-size thumbnail, a circle transform, and the
        // same placeholder for loading and for failure.
        Glide.with(mContext).load(item.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.com_user_avatar_place)
                .error(R.drawable.com_user_avatar_place)
                .into((CircleImageView)holder.getView(R.id.item_iv_avatar));
        // Puts the count into the {number} placeholder of the localized text inside a colored font
        // tag, then parses the result as HTML. For example, count 3 becomes "<font color='#2E7DE0'
        // size='15'>3</font>". An empty count clears the field.
        if(!TextUtils.isEmpty(item.getPrivilegeNum())){
            holder.setText(R.id.item_tv_num, Html.fromHtml(SAKIUtils.getLocalLanguage("HR0AQX").replace("{number}","<font color='#2E7DE0' size='15'>"+item.getPrivilegeNum()+"</font>")));
        }else {
            holder.setText(R.id.item_tv_num, "");
        }
        // The tag's label is set on every bind, while its visibility follows the left flag below.
        holder.setText(R.id.item_tv_name, item.getEmployeeName()).setText(R.id.dismiss_tag, SAKIUtils.getLocalLanguage("XM3VLJ"));
        // Both branches set visibility, so a recycled row never keeps the previous employee's
        // state.
        if(item.isLeaved()){
            holder.setVisible(R.id.dismiss_tag,true);
        }else {
            holder.setVisible(R.id.dismiss_tag,false);
        }
    }
}
