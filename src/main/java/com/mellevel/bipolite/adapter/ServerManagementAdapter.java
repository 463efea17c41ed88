/*
 * Binds server entries into a settings list. Each row shows the server name and a localized on/off
 * status coloured green or red by the switch flag. Only the electronic-signature server type gets
 * a leading icon.
 */
package com.mellevel.bipolite.adapter;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.ServerManagementEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ServerManagementAdapter extends BaseQuickAdapter<ServerManagementEntity, RecyclerViewHolder> {
    public ServerManagementAdapter(List<ServerManagementEntity> data) {
        super(R.layout.item_recyclerview_server_management, data);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, ServerManagementEntity entity) {
        // A null entity sets nothing, so the row keeps the views it already had.
        if(entity != null){
            holder.setText(R.id.item_tv_name,entity.getServerName());
            // Text and colour are set together in both branches, so a reused row never keeps the
            // other state's colour.
            if (entity.isServerSwitch()) {
                holder.setText(R.id.item_tv_status, SAKIUtils.getLocalLanguage("UL6BW7")).setTextColor(R.id.item_tv_status,mContext.getResources().getColor(R.color.color_setting_green));
            }else{
                holder.setText(R.id.item_tv_status, SAKIUtils.getLocalLanguage("KXZMX8")).setTextColor(R.id.item_tv_status,mContext.getResources().getColor(R.color.color_little_title_red));
            }
            // The else branch clears the drawable because RecyclerView reuses rows. Without it, a
            // row reused from an electronic-signature entry would keep its icon.
            if("ElectronicSignature".equals(entity.getServerType())){
                final DefinedTextView mTvServerName = (DefinedTextView) holder.getView(R.id.item_tv_name);
                mTvServerName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_electronicsignature, 0, 0, 0);
            }else{
                ((DefinedTextView) holder.getView(R.id.item_tv_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

    }
}
