/*
 * Renders an organization directory that mixes two row kinds, departments and people, each mapped
 * to its own layout in the constructor. The view type reported by the holder picks which branch of
 * convert fills the row. Department rows show only a name. Person rows join the legal name and
 * position names into one dot-separated line, show up to two localized role badges (an admin-level
 * one and a head-level one), and load a circular avatar through Glide. A row whose department or
 * person entity is null gets no new values, so it keeps what its recycled views last showed.
 */
package com.mellevel.bipolite.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.model.MultiItemModel;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Function: 组织列表适配器
 */

public class OrganizationListAdapter extends BaseMultiItemQuickAdapter<MultiItemModel, BaseViewHolder> {

    public OrganizationListAdapter(List<MultiItemModel> data) {
        super(data);
        // addItemType ties each MultiItemModel type constant to a layout; the holder's view type
        // later selects the matching case in convert.
        addItemType(MultiItemModel.ORGANIZATION_APARTMENT, R.layout.item_recyclerview_organization_apartment);
        addItemType(MultiItemModel.ORGANIZATION_PERSON, R.layout.item_recyclerview_organization_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemModel item) {
        // Because the view type comes from the item type registered above, each case touches only
        // views that exist in its own layout.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case MultiItemModel.ORGANIZATION_APARTMENT:
                if (item.getDepartmentEntity() != null) {
                    helper.setText(R.id.apartment_tv_name, item.getDepartmentEntity().getName());
                }
                break;
            case MultiItemModel.ORGANIZATION_PERSON:
                if (item.getEntity() != null) {
                    helper.setText(R.id.person_tv_name, item.getEntity().getDisplayName());
                    // Collects position names in list order; a null or empty position list leaves
                    // it empty.
                    List<String> positons = new ArrayList<>();
                    positons.clear();
                    if (item.getEntity().getPostionList() != null && item.getEntity().getPostionList().size() > 0) {
                        for (int i = 0; i < item.getEntity().getPostionList().size(); i++) {
                            positons.add(item.getEntity().getPostionList().get(i).getName());
                        }
                    }
                    // Four cases, with empty meaning null or zero length: legal name and positions
                    // give "N·P1·P2", only a legal name gives "N", only positions give "P1·P2".
                    // Neither gives empty text, which also clears a recycled row's old value.
                    if (!TextUtils.isEmpty(item.getEntity().getLegalName()) && positons.size() > 0) {
                        helper.setText(R.id.person_tv_position, item.getEntity().getLegalName() + "·" + TextUtils.join("·", positons));
                    } else if (!TextUtils.isEmpty(item.getEntity().getLegalName()) && positons.size() == 0) {
                        helper.setText(R.id.person_tv_position, item.getEntity().getLegalName());
                    } else if (TextUtils.isEmpty(item.getEntity().getLegalName()) && positons.size() > 0) {
                        helper.setText(R.id.person_tv_position, TextUtils.join("·", positons));
                    } else {
                        helper.setText(R.id.person_tv_position, "");
                    }
                    // Admin takes precedence over sub-admin, so a person flagged as both shows
                    // only the A0BLS6 label; with neither flag the badge is GONE and frees its
                    // space.
                    if (item.getEntity().isIs_admin()) {
                        ((TextView) helper.getView(R.id.person_tv_Administrator)).setText(SAKIUtils.getLocalLanguage("A0BLS6"));
                        ((TextView) helper.getView(R.id.person_tv_Administrator)).setVisibility(View.VISIBLE);
                    } else if (item.getEntity().isIs_subAdmin()) {
                        ((TextView) helper.getView(R.id.person_tv_Administrator)).setText(SAKIUtils.getLocalLanguage("CO4VDT"));
                        ((TextView) helper.getView(R.id.person_tv_Administrator)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) helper.getView(R.id.person_tv_Administrator)).setVisibility(View.GONE);
                    }
                    // Same precedence for the second badge: the is_header flag wins over
                    // is_departmentheader, and with neither flag the badge is GONE.
                    if (item.getEntity().isIs_header()) {
                        ((TextView) helper.getView(R.id.person_tv_manager)).setText(SAKIUtils.getLocalLanguage("5IN60Z"));
                        ((TextView) helper.getView(R.id.person_tv_manager)).setVisibility(View.VISIBLE);
                    } else if (item.getEntity().isIs_departmentheader()) {
                        ((TextView) helper.getView(R.id.person_tv_manager)).setText(SAKIUtils.getLocalLanguage("2JMUJ7"));
                        ((TextView) helper.getView(R.id.person_tv_manager)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) helper.getView(R.id.person_tv_manager)).setVisibility(View.GONE);
                    }
                    // Glide caches both source and transformed images on disk and first loads a
                    // thumbnail at half the target size. It crops and rounds the image through
                    // GlideCircleTransform and shows the same placeholder drawable while loading
                    // and on error.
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
                }
                break;
        }
    }

}
