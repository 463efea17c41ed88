/*
 * Binds a mixed list of department rows and member rows for picking people, with each model's item
 * type selecting its layout. Department rows show only the department name. Member rows show the
 * display name, the position names joined by "·", a circular avatar loaded with Glide, and a check
 * icon that follows isCheck. When a row's entity is null, nothing is bound to it.
 */
package com.mellevel.bipolite.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.model.MultiItemModel;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChooseAttendancePersonAdapter extends BaseMultiItemQuickAdapter<MultiItemModel, BaseViewHolder> {
    public ChooseAttendancePersonAdapter(List<MultiItemModel> data) {
        super(data);
        // 1: department row, 2: member row
        addItemType(MultiItemModel.ORGANIZATION_APARTMENT, R.layout.item_recyclerview_organization_apartment);
        addItemType(MultiItemModel.ORGANIZATION_PERSON, R.layout.item_recyclerview_choose_multi_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemModel item) {

        // Dispatches on the view type registered in the constructor; any other type binds nothing.
        switch (helper.getItemViewType()) {
            case MultiItemModel.ORGANIZATION_APARTMENT:

                if (null != item.getDepartmentEntity())
                    helper.setText(R.id.apartment_tv_name, item.getDepartmentEntity().getName());

                break;

            case MultiItemModel.ORGANIZATION_PERSON:

                if (null != item.getEntity()) {

                    // Built fresh on each bind, so position names never carry over between rows.
                    List<String> detailEntityList = new ArrayList<>();

                    detailEntityList.clear();

                    // Positions named "A" and "B" give the text "A·B"; a null or empty list leaves
                    // the list empty and the position text becomes "".
                    if (item.getEntity().getPostionList() != null && item.getEntity().getPostionList().size() > 0) {
                        for (int i = 0; i < item.getEntity().getPostionList().size(); i++) {
                            detailEntityList.add(item.getEntity()
                                    .getPostionList().get(i).getName());
                        }
                    }

                    helper.setText(R.id.person_tv_name, item.getEntity().getDisplayName())
                            .setText(R.id.person_tv_position, TextUtils.join("·", detailEntityList));

                    // Avatar is cached on disk in all forms, shown first as a half-size thumbnail,
                    // cropped to a circle, with the placeholder drawable used while loading and on
                    // error.
                    Glide.with(mContext)
                            .load(item.getEntity().getAvatar())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .dontAnimate()
                            .thumbnail(0.5f)
                            .transform(new GlideCircleTransform(mContext))
                            .placeholder(R.drawable.com_user_avatar_place)
                            .error(R.drawable.com_user_avatar_place)
                            .into((CircleImageView) helper.getView(R.id.person_iv_avatar));

                    // Both branches set an icon, so a recycled row always reflects this item's
                    // isCheck; the icon changes only when the row is rebound.
                    if (item.getEntity().isCheck()) {
                        ((ImageView) helper.getView(R.id.person_iv_check)).setImageResource(R.drawable.department_choose);
                    } else {
                        ((ImageView) helper.getView(R.id.person_iv_check)).setImageResource(R.drawable.department_unchoose);
                    }
                }

                break;
        }
    }

}
