/*
 * Binds a list with two row kinds, department headers and person rows, chosen by each item's type.
 * The constructor maps each type to a layout, and convert switches on the row's view type to fill
 * in the matching views. Person rows expose a child click on the whole row and show a chosen or
 * unchosen icon.
 */
package com.mellevel.bipolite.adapter.permission;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubManagerPermissionAdapter extends BaseMultiItemQuickAdapter<MultiItemModelPermission, BaseViewHolder> {
    public SubManagerPermissionAdapter( List<MultiItemModelPermission> data) {
        super(data);
        // Each type must be registered before binding, or the base adapter has no layout for that
        // type.
        addItemType(MultiItemModelPermission.ORGANIZATION_APARTMENT, R.layout.item_choose_permission_head);
        addItemType(MultiItemModelPermission.ORGANIZATION_PERSON, R.layout.item_recyclerview_choose_permission);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemModelPermission item) {
        // The view type equals the item's own type, so the switch picks the branch that matches
        // the registered layout.
        switch (helper.getItemViewType()) {
            case MultiItemModelPermission.ORGANIZATION_APARTMENT://部门
                // A null entry leaves the row as the layout or an earlier bind set it.
                if(item.getEntity() != null){
                    helper.setText(R.id.text_adapter_title_name, item.getEntity().getItemName());
                }
                break;
            case MultiItemModelPermission.ORGANIZATION_PERSON: //人员
                if(item.getEntity() != null){
                    // The click is registered on the row container, so taps reach the base
                    // adapter's child-click listener.
                    helper.setText(R.id.item_department_tv_name, item.getEntity().getItemName()).addOnClickListener(R.id.item_ll);
                    if(item.getEntity().isChoose()){
                        ((ImageView) helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_choose);
                    }else {
                        ((ImageView) helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_unchoose);
                    }
                }

                break;
            // Unregistered types are not bound here.
            default:
                break;
        }
    }
}
