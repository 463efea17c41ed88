/*
 * Binds department rows of an organization tree with a name, a selection icon and a localized
 * action text registered for child clicks. The action is enabled with a blue arrow and the
 * approval color only when the department is unchecked and has at least one child. A checked
 * department, or one with no children, shows the action disabled with a grey arrow and the
 * edit-info color. Every branch sets the icon, enabled state, drawable and color, so recycled rows
 * are fully restyled.
 */
package com.mellevel.bipolite.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.mellevel.data.entity.organization.OrganizationTreeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @Function:组织树适配器
 */

public class OrganizationTreeAdapter extends BaseQuickAdapter<OrganizationTreeEntity, RecyclerViewHolder> {

    public OrganizationTreeAdapter(List<OrganizationTreeEntity> data) {
        super(R.layout.item_recyclerview_department, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, OrganizationTreeEntity item) {
        // A checked row disables the action even when it has children, so the check state is
        // tested before the children.
        if (item.isCheck()) {
            ((ImageView) helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_choose);
            ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setEnabled(false);
            ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.department_down_grey, 0, 0, 0);
            ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        } else {
            // A null children list is treated the same as an empty one.
            if (item.getChildren() != null && item.getChildren().size() > 0) {
                ((ImageView) helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_unchoose);
                ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setEnabled(true);
                ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.department_down_blue, 0, 0, 0);
                ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setTextColor(ContextCompat.getColor(mContext, R.color.color_approval_unapproval));
            } else {
                ((ImageView) helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_unchoose);
                ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setEnabled(false);
                ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.department_down_grey, 0, 0, 0);
                ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            }
        }
        // The action text is the same for every row; only its enabled state, drawable and color
        // vary in the block above.
        helper.setText(R.id.item_department_tv_name, item.getName())
                .setText(R.id.item_department_tv_down, SAKIUtils.getLocalLanguage("O70GH8"))
                .addOnClickListener(R.id.item_department_tv_down);
    }

}
