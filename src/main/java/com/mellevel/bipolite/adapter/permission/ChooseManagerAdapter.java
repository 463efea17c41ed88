/*
 * Binds the rows of a list of employees to choose from as a manager: display name, legal name,
 * joined positions, admin badges, a divider and a round avatar. The type string passed at
 * construction decides which rows get a greyed name and whether the admin badges may show. The
 * same list given to the base adapter is also kept here, so each row can look at the entry after
 * it when deciding whether to draw its divider.
 */
package com.mellevel.bipolite.adapter.permission;

import android.support.v4.content.ContextCompat;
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

/**
 * 选择管理员的adapter
 */
public class ChooseManagerAdapter extends BaseQuickAdapter<EmployeeOrganizationEntity, RecyclerViewHolder> {
    /**
     * The same list reference handed to the base adapter, read by index to look one row ahead for
     * a head entry.
     */
    private List<EmployeeOrganizationEntity> entityList;
    /**
     * Compared against "new", "transfer", "approval", "copy", "onboarding" and
     * "attendance_leader"; any other value leaves the name colour untouched and lets the admin
     * badges follow the entry flags.
     */
    private String type;
    public ChooseManagerAdapter(List<EmployeeOrganizationEntity> entityList, String type) {
        super(R.layout.item_choose_manager_content, entityList);
        this.entityList = entityList;
        this.type = type;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, EmployeeOrganizationEntity item) {
        TextView name = helper.getView(R.id.name);
        TextView nickName = helper.getView(R.id.nick_name);
        View dot = helper.getView(R.id.dot);
        View lineView = helper.getView(R.id.addres_book_line);
        ImageView icon = helper.getView(R.id.icon);
        TextView position = helper.getView(R.id.tv_position);
        TextView admin = helper.getView(R.id.admin);
        TextView subAdmin = helper.getView(R.id.sub_admin);
        // Both badge labels are set from localized text on every bind, whether or not the badges
        // end up visible.
        admin.setText(SAKIUtils.getLocalLanguage("A0BLS6"));
        subAdmin.setText(SAKIUtils.getLocalLanguage("CO4VDT"));

        //显示名
        if (!StringUtils.isEmpty(item.getDisplayName())) {
            name.setText(item.getDisplayName());
        } else {
            // Clears the field so a recycled row does not keep the previous entry's name.
            name.setText("");
        }
        //新增最高管理员或管理员需要置灰处理
        if("new".equals(type)){
            // For "new", admins and sub-admins are greyed; for "transfer", only admins are, so a
            // sub-admin stays in the normal colour there.
            if((item.isIs_admin() || item.isIs_subAdmin())){
                name.setTextColor(ContextCompat.getColor(mContext,R.color.color_guide_grey));
            }else {
                name.setTextColor(ContextCompat.getColor(mContext,R.color.color_little_title));
            }
        }else if("transfer".equals(type)) {
            if(item.isIs_admin()){
                name.setTextColor(ContextCompat.getColor(mContext,R.color.color_guide_grey));
            }else {
                name.setTextColor(ContextCompat.getColor(mContext,R.color.color_little_title));
            }
        }
        //法定名与显示名不一致时才显示
        if (StringUtils.isEmpty(item.getDisplayName()) || StringUtils.isEmpty(item
                .getLegalName()) || (item.getLegalName().equals(item
                .getDisplayName()))) {
            // The legal name and its dot are hidden when either name is empty or both are equal,
            // e.g. display "Wang" and legal "Wang" hides them, while legal "Wang Wei" shows it.
            nickName.setVisibility(View.GONE);
            dot.setVisibility(View.GONE);
        } else {
            nickName.setText(item.getLegalName());
            nickName.setVisibility(View.VISIBLE);
            dot.setVisibility(View.VISIBLE);
        }

        //圆点：显示名与法定名之间
        if (StringUtils.isEmpty(item.getLegalName()) || (item.getPostionList() != null && item.getPostionList().size() == 0)) {
            // Also hides the dot when the legal name is empty or the position list is present but
            // empty; a null position list does not hide it here.
            dot.setVisibility(View.GONE);
        }

        //设置多个职位
        if (item.getPostionList() != null && item.getPostionList().size() > 0) {
            // Collects each position name and joins them with a middle dot, e.g. positions "Sales"
            // and "Lead" become "Sales·Lead".
            List<String> postionList = new ArrayList<>();
            postionList.clear();
            for (int i = 0; i < item.getPostionList().size(); i++) {
                postionList.add(item.getPostionList().get(i).getName());
            }
            position.setVisibility(View.VISIBLE);
            //职位之间用中点分隔
            position.setText(TextUtils.join("·", postionList));
        } else {
            position.setVisibility(View.GONE);
        }
        if("approval".equals(type) || "copy".equals(type) || "onboarding".equals(type) || "attendance_leader".equals(type)){
            // These four types never show admin badges; every other type shows each badge only
            // when its flag is set.
            admin.setVisibility(View.GONE);
            subAdmin.setVisibility(View.GONE);
        }else{
            admin.setVisibility(item.isIs_admin() ? View.VISIBLE : View.GONE);
            subAdmin.setVisibility(item.isIs_subAdmin() ? View.VISIBLE : View.GONE);
        }

        //下一条为标题时不显示分割线
        if (helper.getAdapterPosition() + 1 < entityList.size()) {
            // The divider hides only when the next entry is a head; e.g. a row at position 3 whose
            // entry 4 is a head loses its divider, and the last row always keeps one.
            lineView.setVisibility(entityList.get(helper.getAdapterPosition() + 1).isHead() ? View.GONE : View.VISIBLE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

        // Loads the avatar with all disk caching, a half-size thumbnail first and a circle
        // transform; the same placeholder covers both loading and a failed load.
        Glide.with(mContext).load(item.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.com_user_avatar_place)
                .error(R.drawable.com_user_avatar_place)
                .into(icon);
    }
}
