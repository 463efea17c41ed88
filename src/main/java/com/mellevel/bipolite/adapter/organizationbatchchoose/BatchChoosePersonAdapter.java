/*
 * Binds EmployeeEntity rows in a multi-person picker, showing the display name, the legal name in
 * the position slot, a circular avatar loaded by Glide, and a check icon. The check icon is driven
 * by a selection map keyed by employee id. The map is supplied from outside and read on every
 * bind, so callers update it and then refresh the rows to show new selection state.
 */
package com.mellevel.bipolite.adapter.organizationbatchchoose;

import android.text.TextUtils;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.mellevel.data.entity.organization.EmployeeEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class BatchChoosePersonAdapter extends BaseQuickAdapter<EmployeeEntity, RecyclerViewHolder> {

    /**
     * Maps an employee id to its selected flag. The map starts empty, so until setIsSelectMap is
     * called no bind changes the check icon.
     */
    private HashMap<String, Boolean> isSelectMap = new HashMap<>();

    public BatchChoosePersonAdapter(List<EmployeeEntity> data) {
        super(R.layout.item_recyclerview_choose_multi_person, data);

    }

    /**
     * The caller's map is kept by reference, not copied, so later edits by the caller are seen on
     * the next bind.
     */
    public void setIsSelectMap(HashMap<String, Boolean> isSelectMap) {
        this.isSelectMap = isSelectMap;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, EmployeeEntity item) {
        if (item != null) {
            // Blank names clear the text view, so a recycled row keeps nothing from before.
            if (!TextUtils.isEmpty(item.getDisplayName())) {
                helper.setText(R.id.person_tv_name, item.getDisplayName());
            } else {
                helper.setText(R.id.person_tv_name, "");
            }

            if (!TextUtils.isEmpty(item.getLegalName())) {
                helper.setText(R.id.person_tv_position, item.getLegalName());
            } else {
                helper.setText(R.id.person_tv_position, "");
            }

            // DiskCacheStrategy.ALL caches both the source and the transformed image. A half-size
            // thumbnail is shown first, and the same placeholder covers loading and a failed load.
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

            // The null check comes first so that the Boolean is never unboxed from null. If the id
            // has no entry, the check icon is not touched and keeps whatever it showed before.
            if (isSelectMap.get(item.getId()) != null) {
                if (isSelectMap.get(item.getId())) {
                    ((ImageView) helper.getView(R.id.person_iv_check)).setImageResource(R.drawable.department_choose);
                } else {
                    ((ImageView) helper.getView(R.id.person_iv_check)).setImageResource(R.drawable.department_unchoose);
                }
            }
        }

    }


}
