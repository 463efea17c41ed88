/*
 * Binds employee rows for single-person selection, with the type string given at construction
 * choosing which group name fills the administrator field. Each row shows the display name, a
 * position line built from the legal name and position names, a Glide-loaded circular avatar, and
 * a check icon from isCheck. isClick decides whether the check icon is enabled and which color the
 * name uses.
 */
package com.mellevel.bipolite.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChooseSettingAdapter extends BaseQuickAdapter<EmployeeOrganizationEntity, RecyclerViewHolder> {

    /**
     * "attendance" or "schedule" shows the attendance group name and "leave" shows the leave group
     * name; the literal-first equals calls mean a null type just matches none of them.
     */
    private String type;

    public ChooseSettingAdapter(List<EmployeeOrganizationEntity> data, String type) {
        super(R.layout.item_recyclerview_choose_person_single, data);
        this.type = type;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, EmployeeOrganizationEntity item) {
        if (null != item) {

            helper.setText(R.id.person_tv_name, item.getDisplayName());

            // Starts empty so the branches below only test one value for whether a legal name
            // exists.
            String sourceString = "";

            if (!TextUtils.isEmpty(item.getLegalName())) {
                sourceString = item.getLegalName();
            }

            // Position line: legal name followed by all position names, joined with "·"
            if (item.getPostionList() != null && item.getPostionList().size() > 0) {

                List<String> detailEntityList = new ArrayList<>();
                detailEntityList.clear();

                for (int i = 0; i < item.getPostionList().size(); i++) {
                    detailEntityList.add(item.getPostionList().get(i)
                            .getName());
                }

                // With legal name "L" and positions "P1" and "P2" the line reads "L·P1·P2";
                // without a legal name it reads "P1·P2".
                if (!TextUtils.isEmpty(sourceString)) {

                    helper.setText(R.id.person_tv_position, sourceString + "·" + TextUtils.join("·", detailEntityList));

                } else {

                    helper.setText(R.id.person_tv_position, TextUtils.join("·", detailEntityList));

                }
            } else {

                // With no positions the line is the legal name alone, or "" so a recycled row's
                // text is cleared.
                if (!TextUtils.isEmpty(sourceString)) {

                    helper.setText(R.id.person_tv_position, sourceString);
                } else {

                    helper.setText(R.id.person_tv_position, "");
                }
            }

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

            // For any other type the administrator field is not set on this bind.
            if ("attendance".equals(type) || "schedule".equals(type)) {

                helper.setText(R.id.person_tv_Administrator, item.getAttendanceGroupName());

            } else if ("leave".equals(type)) {

                helper.setText(R.id.person_tv_Administrator, item.getLeaveGroupName());

            }
            // Both the icon and its enabled state are set on every bind, since holders are reused
            // across items.
            ImageView checkImage = (ImageView) helper.getView(R.id.item_department_iv_status);

            if (item.isCheck()) {
                checkImage.setImageResource(R.drawable.department_choose);
            } else {
                checkImage.setImageResource(R.drawable.department_unchoose);
            }

            // isClick false disables the check icon and shows the name in color_tv_edit_info; true
            // re-enables it and restores color_little_title, so recycled rows never keep the other
            // state.
            if (!item.isClick()) {

                checkImage.setEnabled(false);

                helper.setTextColor(R.id.person_tv_name, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));

            } else {

                checkImage.setEnabled(true);

                helper.setTextColor(R.id.person_tv_name, ContextCompat.getColor(mContext, R.color.color_little_title));

            }

        }
    }


}
