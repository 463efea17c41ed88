/*
 * Binds the recognized fields of an invoice detail as title and value rows. The title is always
 * shown as given, while the value is mapped only for the company_seal code, where the two flag
 * values become localized labels.
 */
package com.mellevel.bipolite.adapter.claim;

import android.content.Context;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.invoice.InvoiceDetailEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 报销详情adapter
 */

public class OcrClaimDetailAdapter extends BaseQuickAdapter<InvoiceDetailEntity, RecyclerViewHolder> {

    private Context mContext;

    public OcrClaimDetailAdapter(Context mContext, List<InvoiceDetailEntity> mData) {
        super(R.layout.item_claim_detail_ocr, mData);
        this.mContext = mContext;
    }

    /**
     * Every other code shows its value text unchanged, so a new field needs no change here unless
     * its values need labels.
     */
    @Override
    protected void convert(RecyclerViewHolder helper, final InvoiceDetailEntity item) {
        //前面固定不变的
        helper.setText(R.id.detail_tv_title, item.getTitle());
        //变动不固定的个数
        if ("company_seal".equals(item.getCode())) {
            // For company_seal, only "1" and "0" are mapped to text. Any other value is shown
            // as it is.
            if ("1".equals(item.getValue())) {
                helper.setText(R.id.detail_tv_value, SAKIUtils.getLocalLanguage("I45P8T"));
            } else if ("0".equals(item.getValue())) {
                helper.setText(R.id.detail_tv_value, SAKIUtils.getLocalLanguage("CBYJ2X"));
            } else {
                helper.setText(R.id.detail_tv_value, item.getValue());
            }
        } else {
            helper.setText(R.id.detail_tv_value, item.getValue());
        }

    }
}
