/*
 * Binds each invoice entity into a row of a choose list, showing a chosen or unchosen icon from
 * the item's check flag. A tap on the row container is passed on as a child click, so the screen
 * that owns the adapter decides what selecting means. Each text field falls back to a localized
 * placeholder or a fixed default when the entity value is empty, and most fallbacks also switch
 * that text to the red color. Values are computed first and written to the views by chained
 * setText calls at the end of convert.
 */
package com.mellevel.bipolite.adapter.claim;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.invoice.InvoiceEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 添加到申请单adapter
 */

public class InvoiceChooseAdapter extends BaseQuickAdapter<InvoiceEntity, RecyclerViewHolder> {


    private Context context;

    /**
     * The layout is fixed to the invoice row, and the list passed here is the data the base
     * adapter binds row by row.
     */
    public InvoiceChooseAdapter(Context mContext, List<InvoiceEntity> mData) {
        super(R.layout.item_recyclerview_invoice, mData);
        this.context = mContext;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, final InvoiceEntity item) {
        ImageView select_iv = helper.getView(R.id.invoice_iv_status);
        // The status icon is made visible on every bind, since this list always shows a selection
        // state.
        select_iv.setVisibility(View.VISIBLE);
        //当前选中的对象
        if (item.isCheck()) {
            select_iv.setImageResource(R.drawable.department_choose);
        } else {
            select_iv.setImageResource(R.drawable.department_unchoose);
        }

        // Registers the row container for child clicks; the base adapter sends these, with the row
        // position, to its child-click listener and not to the item click listener.
        helper.addOnClickListener(R.id.item_todo_ll);

        String startDate = "";
        if (!TextUtils.isEmpty(item.getInvoiceTime())) {
            // A present invoice time is formatted by DateUtil and shown in the normal title color;
            // an empty one shows a localized placeholder in red instead.
            startDate = DateUtil.getDate(item.getInvoiceTime());
            helper.setTextColor(R.id.item_tv_date, ContextCompat.getColor(mContext, R.color.color_little_title));
        } else {
            startDate = SAKIUtils.getLocalLanguage("7BMTG9");
            helper.setTextColor(R.id.item_tv_date, ContextCompat.getColor(mContext, R.color.color_little_title_red));
        }
        String itemTypeStatus = "";
        String itemStatus = "";
        if (!TextUtils.isEmpty(item.getStatus())) {
            // Only USED and UNUSED map to a status label; any other or empty status leaves
            // itemStatus empty, so the part after the dot is blank.
            if ("USED".equals(item.getStatus())) {
                itemStatus = SAKIUtils.getLocalLanguage("0FF8M3");
            } else if ("UNUSED".equals(item.getStatus())) {
                itemStatus = SAKIUtils.getLocalLanguage("V61T8L");
            }
        }
        String claimCode = "";
        if (!TextUtils.isEmpty(item.getExpenseName())) {
            claimCode = item.getExpenseName();
            helper.setText(R.id.item_invoice_claim_expense_type, claimCode).setTextColor(R.id.item_invoice_claim_expense_type, ContextCompat.getColor(mContext, R.color.color_login_blue));
        } else {
            claimCode = SAKIUtils.getLocalLanguage("32P6Z5");
            helper.setText(R.id.item_invoice_claim_expense_type, claimCode).setTextColor(R.id.item_invoice_claim_expense_type, ContextCompat.getColor(mContext, R.color.color_little_title_red));
        }

        //发票号屏蔽
        TextView invoiceNumTv = helper.getView(R.id.item_invoice_num);
        invoiceNumTv.setVisibility(View.GONE);

        String countMoney = "";
        if (!TextUtils.isEmpty(item.getInvoiceAmount())) {
            countMoney = item.getInvoiceAmount();
            helper.setTextColor(R.id.item_invoice_money, ContextCompat.getColor(mContext, R.color.color_little_title));
        } else {
            countMoney = SAKIUtils.getLocalLanguage("SPRLPZ");
            helper.setTextColor(R.id.item_invoice_money, ContextCompat.getColor(mContext, R.color.color_little_title_red));
        }

        String invoicePerson = "";
        if (!TextUtils.isEmpty(item.getConsumers())) {
            invoicePerson = item.getConsumers();
        } else {
            // An empty consumer count shows as 1 person rather than as a warning.
            invoicePerson = "1";
        }
        String invoiceAccessoryNum = "";
        if (!TextUtils.isEmpty(item.getAttachmentSize())) {
            invoiceAccessoryNum = item.getAttachmentSize();
            helper.setTextColor(R.id.item_invoice_accessory_num, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        } else {
            // An empty attachment size shows 0 and turns red, marking an invoice with no
            // attachments.
            invoiceAccessoryNum = "0";
            helper.setTextColor(R.id.item_invoice_accessory_num, ContextCompat.getColor(mContext, R.color.color_little_title_red));
        }
        String moneyType = "";
        if (!TextUtils.isEmpty(item.getCurrency())) {
            moneyType = item.getCurrency();
        } else {
            moneyType = "";
        }

        helper.setText(R.id.item_tv_date, startDate).setText(R.id.item_invoice_person_num, invoicePerson
                + "·")
                .setText(R.id.item_invoice_accessory_num, invoiceAccessoryNum)
                .setText(R.id.item_invoice_money_type, moneyType)
                .setText(R.id.item_invoice_money, countMoney)
                .setText(R.id.item_invoice_type_status, item.getType() + "·" + itemStatus);

        TextView person = helper.getView(R.id.item_invoice_person_num);
        TextView accessory = helper.getView(R.id.item_invoice_accessory_num);
        person.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_employee, 0);
        accessory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_att, 0);
        // The type label comes from the two known types, else from the raw type text; a null type
        // leaves it empty. For example, ELECTRONIC with UNUSED becomes the electronic label, a
        // dot, then the unused label.
        if ("PAPER_BASED".equals(item.getType())) {
            itemTypeStatus = SAKIUtils.getLocalLanguage("NPPO68");
        } else if ("ELECTRONIC".equals(item.getType())) {
            itemTypeStatus = SAKIUtils.getLocalLanguage("ZWZ2OB");
        } else if (item.getType() != null) {
            itemTypeStatus = item.getType();
        }

        // This chain runs after the earlier one, so the row ends up with the person count without
        // a dot, the attachment count after " | ", and the mapped type label in front of the
        // status.
        helper.setText(R.id.item_tv_date, startDate).setText(R.id.item_invoice_person_num, invoicePerson)
                .setText(R.id.item_invoice_accessory_num, " | " + invoiceAccessoryNum)
                .setText(R.id.item_invoice_money_type, moneyType)
                .setText(R.id.item_invoice_money, countMoney)
                .setText(R.id.item_invoice_type_status, itemTypeStatus + "·" + itemStatus);

    }
}
