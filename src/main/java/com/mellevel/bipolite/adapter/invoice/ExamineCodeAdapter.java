/*
 * Lists invoices from a check run, showing each invoice number and its check result. The number
 * falls back to a localized placeholder, and the result code string picks a localized status text
 * with a matching color.
 */
package com.mellevel.bipolite.adapter.invoice;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.invoice.InvoiceCodeEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 发票查验adapter
 */

public class ExamineCodeAdapter extends BaseQuickAdapter<InvoiceCodeEntity, RecyclerViewHolder> {

    /**
     * The data list may be null, per the annotation; the layout is the check row.
     */
    public ExamineCodeAdapter(@Nullable List<InvoiceCodeEntity> data) {
        super(R.layout.item_recyclerview_examine, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, InvoiceCodeEntity item) {
        // A null entry is skipped, leaving its row as laid out.
        if (null != item) {
            // The number shows only when it is neither null nor empty; otherwise the placeholder
            // label appears.
            helper.setText(R.id.examine_tv_code, item.getInvoiceNumber() != null && !TextUtils.isEmpty(item.getInvoiceNumber()) ? item.getInvoiceNumber() : SAKIUtils.getLocalLanguage("S2XKQD"));
            TextView status = helper.getView(R.id.examine_tv_status);
            // The status text is cleared first so a recycled row does not keep the previous item's
            // result.
            status.setText("");
            // Result codes are compared as strings. A null code, or one outside 10000 to 10006,
            // leaves the status text empty in this bind.
            if (null != item.getCheckResultCode()) {
                // 10000 uses the agree color, 10001 and 10002 share one label in red, and 10003 to
                // 10006 each have their own label in the little-title color.
                if ("10000".equals(item.getCheckResultCode())) {
                    status.setText(SAKIUtils.getLocalLanguage("PE9OJI"));
                    status.setTextColor(ContextCompat.getColor(mContext, R.color.color_approval_agree));
                } else if ("10001".equals(item.getCheckResultCode()) || "10002".equals(item.getCheckResultCode())) {
                    status.setText(SAKIUtils.getLocalLanguage("7P2Q01"));
                    status.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title_red));
                } else if ("10003".equals(item.getCheckResultCode())) {
                    status.setText(SAKIUtils.getLocalLanguage("0XF56T"));
                    status.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                } else if ("10004".equals(item.getCheckResultCode())) {
                    status.setText(SAKIUtils.getLocalLanguage("INRLJQ"));
                    status.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                } else if ("10005".equals(item.getCheckResultCode())) {
                    status.setText(SAKIUtils.getLocalLanguage("27TBEH"));
                    status.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                } else if ("10006".equals(item.getCheckResultCode())) {
                    status.setText(SAKIUtils.getLocalLanguage("H4ERHQ"));
                    status.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                }
            }

        }
    }

}
