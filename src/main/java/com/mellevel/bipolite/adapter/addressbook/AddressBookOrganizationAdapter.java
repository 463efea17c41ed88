/*
 * Binds employee entries to contact rows. Each row has a name, an optional second name, a joined
 * list of positions, role badges, a circular avatar and a divider line. The adapter keeps its own
 * reference to the list given to the constructor, so that convert can look at the next entry and
 * hide the divider in front of an entry marked as a head.
 */
package com.mellevel.bipolite.adapter.addressbook;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressBookOrganizationAdapter extends BaseQuickAdapter<EmployeeOrganizationEntity, RecyclerViewHolder> {
    /**
     * The same list object that is passed to the base class, read to look ahead by one position.
     */
    private List<EmployeeOrganizationEntity> entityList;

    public AddressBookOrganizationAdapter(List<EmployeeOrganizationEntity> data) {
        super(R.layout.item_address_book_linear_content, data);
        this.entityList = data;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, EmployeeOrganizationEntity item) {
        helper.setText(R.id.name, item.getDisplayName());
        TextView name = helper.getView(R.id.name);
        TextView nickname = helper.getView(R.id.nick_name);
        View dot = helper.getView(R.id.dot);
        View addres_book_line = helper.getView(R.id.addres_book_line);
        ImageView icon = helper.getView(R.id.icon);
        TextView tvPosition = helper.getView(R.id.tv_position);
        TextView admin = helper.getView(R.id.admin);
        TextView subadmin = helper.getView(R.id.sub_admin);
        TextView departmentheader = helper.getView(R.id.departmentheader);
        TextView headerTv = helper.getView(R.id.head);
        // Badge texts are set on every bind, and visibility is decided by the entity's flags
        // further down.
        admin.setText(SAKIUtils.getLocalLanguage("A0BLS6"));
        subadmin.setText(SAKIUtils.getLocalLanguage("CO4VDT"));
        departmentheader.setText(SAKIUtils.getLocalLanguage("2JMUJ7"));
        headerTv.setText(SAKIUtils.getLocalLanguage("5IN60Z"));
        // A null or empty display name leaves the name blank.
        if (!StringUtils.isEmpty(item.getDisplayName())) {
            name.setText(item.getDisplayName());
        } else {
            name.setText("");
        }
        // The second name appears only when both names are present and differ. For example, equal
        // names, or a missing display name, hide both the second name and the dot.
        if (!StringUtils.isEmpty(item.getDisplayName()) && !StringUtils.isEmpty(item.getLegalName()) &&
                !item.getLegalName().equals(item.getDisplayName())) {
            nickname.setText(item.getLegalName());
            nickname.setVisibility(View.VISIBLE);
            dot.setVisibility(View.VISIBLE);
        } else {
            nickname.setVisibility(View.GONE);
            dot.setVisibility(View.GONE);
        }
        // This second pass can only hide the dot. It also hides the dot when a position list
        // exists but is empty, while a null list keeps what the first pass chose.
        if (StringUtils.isEmpty(item.getLegalName())) {
            dot.setVisibility(View.GONE);
        } else {
            if (item.getPostionList() != null && item.getPostionList().size() == 0) {
                dot.setVisibility(View.GONE);
            }
        }
        if (item.getPostionList() != null) {
            if (item.getPostionList().size() > 0) {
                List<String> position = new ArrayList<>();
                position.clear();
                // Position names are joined with "·", so the names A and B show as A·B.
                for (int i = 0; i < item.getPostionList().size(); i++) {
                    position.add(item.getPostionList().get(i).getName());
                }
                tvPosition.setText(TextUtils.join("·", position));
                tvPosition.setVisibility(View.VISIBLE);
            } else {
                tvPosition.setVisibility(View.GONE);
            }
        } else {
            tvPosition.setVisibility(View.GONE);
        }
        admin.setVisibility(item.isIs_admin() ? View.VISIBLE : View.GONE);
        headerTv.setVisibility(item.isIs_header() ? View.VISIBLE : View.GONE);
        subadmin.setVisibility(item.isIs_subAdmin() ? View.VISIBLE : View.GONE);
        departmentheader.setVisibility(item.isIs_departmentheader() ? View.VISIBLE : View.GONE);
        // Example: at position 2 in a list of four entries, entry 3 is checked, and the line is
        // hidden if that entry is a head. The last row always shows its line.
        if (helper.getAdapterPosition() + 1 < entityList.size()) {
            addres_book_line.setVisibility(entityList.get(helper.getAdapterPosition() + 1).isHead() ? View.GONE : View.VISIBLE);
        } else {
            addres_book_line.setVisibility(View.VISIBLE);
        }
        // The avatar is cropped to a circle. The placeholder image shows while loading and stays
        // when loading fails, including when the avatar is null.
        Glide.with(mContext).load(item.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate().thumbnail(0.5f).transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.com_user_avatar_place)
                .error(R.drawable.com_user_avatar_place)
                .into(icon);
    }
}
