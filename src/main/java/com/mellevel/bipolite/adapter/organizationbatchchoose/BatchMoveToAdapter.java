/*
 * Binds department rows for a move-to picker. Each row shows its name, a check icon taken from a
 * selection map keyed by department id, and a "down" link that appears only for departments with
 * children. Taps on the link are registered as child clicks so the host can handle them.
 */
package com.mellevel.bipolite.adapter.organizationbatchchoose;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedHashMap;
import java.util.List;

public class BatchMoveToAdapter extends BaseQuickAdapter<OrgnizationHeadEntity, RecyclerViewHolder> {

    /**
     * Maps a department id to its entry. An id counts as selected only when it is present and its
     * entry's isCheck is true.
     */
    private LinkedHashMap<String, OrgnizationHeadEntity> isSelectMap = new LinkedHashMap<String, OrgnizationHeadEntity>();

    public BatchMoveToAdapter(List<OrgnizationHeadEntity> data) {
        super(R.layout.item_recyclerview_department, data);
    }

    public void setIsSelectMap(LinkedHashMap<String, OrgnizationHeadEntity> isSelectMap) {
        this.isSelectMap = isSelectMap;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, OrgnizationHeadEntity item) {
        // An absent id and an entry with isCheck false both show the unchosen icon, so every bind
        // sets the icon.
        if (isSelectMap.get(item.getId()) != null && isSelectMap.get(item.getId()).isCheck()) {
            ((ImageView) helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_choose);
        } else {
            ((ImageView) helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_unchoose);
        }

        ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setText(SAKIUtils.getLocalLanguage("O70GH8"));
        // Visibility, enabled state, icon and colour are all set on the visible branch because
        // rows are recycled. On the hidden branch, the link and the divider line are simply gone.
        if (item.isHasChildren()) {
            ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setVisibility(View.VISIBLE);
            ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setEnabled(true);
            helper.getView(R.id.line).setVisibility(View.VISIBLE);

            ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.department_down_blue, 0, 0, 0);
            ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setTextColor(ContextCompat.getColor(mContext, R.color.color_approval_unapproval));
        } else {
            helper.getView(R.id.line).setVisibility(View.GONE);
            ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setVisibility(View.GONE);
        }

        // The click listener is added even when the link is gone, but a gone view receives no
        // taps.
        helper.setText(R.id.item_department_tv_name, item.getName())
                .addOnClickListener(R.id.item_department_tv_down);
    }
}
