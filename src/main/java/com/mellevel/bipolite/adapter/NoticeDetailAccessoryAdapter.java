/*
 * Binds attachment rows of a notice detail, choosing a file-type icon from the extension at the
 * end of each attachment URL and showing the attachment name.
 */
package com.mellevel.bipolite.adapter;

import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.NoticeDetailAttachmentEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Locale;

/**
 * @Function: 通知详情附件适配器
 */

public class NoticeDetailAccessoryAdapter extends BaseQuickAdapter<NoticeDetailAttachmentEntity, RecyclerViewHolder> {

    public NoticeDetailAccessoryAdapter(List<NoticeDetailAttachmentEntity> data) {
        super(R.layout.item_recyclerview_notice_accessory, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, NoticeDetailAttachmentEntity item) {
        ImageView img = helper.getView(R.id.notice_accessory_iv_img);
        // The type is the text after the last dot, so ".../report.PDF" gives "pdf". A URL with no
        // dot yields the whole URL lowercased, which matches no branch. A query after the
        // extension, such as ".pdf?x=1", also matches none.
        String type = item.getUrl().substring(item.getUrl().lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
        // Matching ignores case; an unknown type clears the icon.
        if ("jpg".equals(type) || "png".equals(type) || "jpeg".equals(type)) {
            img.setImageResource(R.drawable.icon_img);
        } else if ("pdf".equals(type)) {
            img.setImageResource(R.drawable.file_pdf);
        } else if ("xls".equals(type) || "xlsx".equals(type)) {
            img.setImageResource(R.drawable.file_xls_xlsx);
        } else if ("docx".equals(type) || "doc".equals(type)) {
            img.setImageResource(R.drawable.file_doc_docx);
        } else if ("ppt".equals(type) || "pptx".equals(type)) {
            img.setImageResource(R.drawable.file_ppt_pptx);
        } else if ("txt".equals(type)) {
            img.setImageResource(R.drawable.file_txt);
        } else if ("mp3".equals(type)) {
            img.setImageResource(R.drawable.file_mp3);
        } else if ("mp4".equals(type)) {
            img.setImageResource(R.drawable.file_mp4);
        } else {
            // Clearing the drawable stops a recycled holder from keeping the previous row's icon.
            img.setImageDrawable(null);
        }
        helper.setText(R.id.notice_accessory_tv_name, item.getName());
    }

}
