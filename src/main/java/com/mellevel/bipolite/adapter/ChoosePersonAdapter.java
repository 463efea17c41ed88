/*
 * Binds employee rows for picking people: display name, legal name as the second line, a check
 * icon chosen by isCheck, and a circular avatar loaded with Glide. A null entry leaves the
 * recycled row as it was.
 */
package com.mellevel.bipolite.adapter;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.data.entity.organization.EmployeeEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChoosePersonAdapter extends BaseQuickAdapter<EmployeeEntity, RecyclerViewHolder> {


    public ChoosePersonAdapter(List<EmployeeEntity> data) {
        super(R.layout.item_recyclerview_choose_charge, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, EmployeeEntity item) {
        if (null != item) {
            // When TextUtils.isEmpty reports the value empty, "" is set instead, so the row's
            // previous text is cleared.
            helper.setText(R.id.person_tv_name, TextUtils.isEmpty(item.getDisplayName()) ? "" : item.getDisplayName());
            helper.setText(R.id.person_tv_position, TextUtils.isEmpty(item.getLegalName()) ? "" : item.getLegalName());


            // Both branches set the icon, so recycled rows always show this item's check state.
            if (item.isCheck()) {
                ((ImageView) helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_choose);
            } else {
                ((ImageView) helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_unchoose);
            }

            // Avatar is cached on disk in all forms, first shown as a half-size thumbnail, cropped
            // to a circle, with the placeholder drawable used while loading and on error.
            Glide.with(mContext)
                    .load(item.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.com_user_avatar_place)
                    .error(R.drawable.com_user_avatar_place)
                    .into((CircleImageView) helper.getView(R.id.person_iv_avatar));
        }
    }


}
