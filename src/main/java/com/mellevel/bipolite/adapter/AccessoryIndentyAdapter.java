/*
 * Binds invoice attachment entities to rows that show a file thumbnail, a check-result mark and a
 * delete button. Each bind picks a static PDF icon or a Glide image from the attachment string and
 * maps the check result to one of three marks. It then shows or hides the delete button from a
 * string flag set through setVisible. Taps on the delete button reach the adapter's child-click
 * listener.
 */
package com.mellevel.bipolite.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.invoice.AttachmentEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AccessoryIndentyAdapter extends BaseQuickAdapter<AttachmentEntity,RecyclerViewHolder> {
    /**
     * Only the exact string "true" hides the delete button; null or any other value leaves it
     * shown. Rows already on screen pick up a change only when they are bound again.
     */
    private String hide;
    private Context context;
    public void setVisible(String visble) {
        this.hide = visble;
    }

    public String getIsVisible() {
        return hide;
    }

    public AccessoryIndentyAdapter(List<AttachmentEntity> data, Context context) {
        super(R.layout.item_accessory_indenty, data);
        this.context=context;
    }

    @Override
    protected void convert(final RecyclerViewHolder helper,  AttachmentEntity item) {
        ImageView iv_icon = helper.getView(R.id.icon);
        ImageView iv_check = helper.getView(R.id.iv_check);
        if(item.getAttachment().contains("pdf")){
            iv_icon.setImageResource(R.drawable.file_pdf);
        }else{
            Glide.with(context).load(item.getAttachment()).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().thumbnail(0.5f).into(iv_icon);
        }
        //10000 :合格的件 10001:查验不合格的件 10002:未能查验件  ”“:没有校验结果
        if(item.getCheckResult()!=null){
            // Rows are recycled, so every branch sets the mark's visibility explicitly rather than
            // relying on the state left by a previous row.
            iv_check.setVisibility(View.VISIBLE);
            // A non-null result matching none of these codes, such as "", hides the mark
            // below.
            if("MULTI".equals(item.getCheckResult())) {
                iv_check.setImageResource(R.drawable.ic_multi);
            }else if("10000".equals(item.getCheckResult())){
                iv_check.setImageResource(R.drawable.ic_checked);
            }else if("10001".equals(item.getCheckResult())||"10002".equals(item.getCheckResult())){
                iv_check.setImageResource(R.drawable.ic_impeach);
            }else{
                iv_check.setVisibility(View.GONE);
            }
        }else{
            iv_check.setVisibility(View.GONE);
        }
        if("true".equals(getIsVisible())){
            ImageView iv_title = helper.getView(R.id.delete);
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift.
            iv_title.setVisibility(View.INVISIBLE);
        }else{
            ImageView iv_title = helper.getView(R.id.delete);
            iv_title.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.delete);

    }
}
