/*
 * Binds each invoice entity into a row of the invoice clip list. Date, expense name, consumer
 * count, attachment count, currency and amount follow the same fallbacks as the choose list, so
 * empty values give a placeholder or a default, often in red. The type and status line is built as
 * HTML font markup and rendered with Html.fromHtml, so the type and the status can carry separate
 * colors.
 */
package com.mellevel.bipolite.adapter.invoice;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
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
 * 发票adapter
 */

public class InvoiceClipAdapter extends BaseQuickAdapter<InvoiceEntity, RecyclerViewHolder> {

    public InvoiceClipAdapter(@Nullable List<InvoiceEntity> data) {
        super(R.layout.item_recyclerview_invoice_clip, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, InvoiceEntity item) {
        String start = "";
        if (!TextUtils.isEmpty(item.getInvoiceTime())) {
            // A present invoice time is formatted by DateUtil in the title color; an empty one
            // shows the localized placeholder in red.
            start = DateUtil.getDate(item.getInvoiceTime());
            helper.setTextColor(R.id.item_tv_date, ContextCompat.getColor(mContext, R.color.color_little_title));
        } else {
            start = SAKIUtils.getLocalLanguage("7BMTG9");
            helper.setTextColor(R.id.item_tv_date, ContextCompat.getColor(mContext, R.color.color_little_title_red));
        }

        String codeA = "";
        String codeB = "";
        // The two known types map to localized labels; any other non-null type is shown as is, and
        // null leaves codeA empty.
        if ("PAPER_BASED".equals(item.getType())) {
            codeA = SAKIUtils.getLocalLanguage("NPPO68");
        } else if ("ELECTRONIC".equals(item.getType())) {
            codeA = SAKIUtils.getLocalLanguage("ZWZ2OB");
        } else {
            if (item.getType() != null) {
                codeA = item.getType();
            }
        }
        String codeALL = "";
        // codeALL is built only for USED or UNUSED; any other or empty status leaves it empty, so
        // the line shows nothing, type included.
        if (!TextUtils.isEmpty(item.getStatus())) {
            if ("USED".equals(item.getStatus())) {
                codeB = SAKIUtils.getLocalLanguage("0FF8M3");
                // For USED both parts use #A2A09A; for UNUSED the status word switches to #71BA21.
                // For example, PAPER_BASED with UNUSED gives the paper label and a dot in the
                // first color, a space, then the unused label in the second.
                codeALL = "<font color='#A2A09A' size='14'>" + codeA + "·</font>"
                        + " <font color='#A2A09A' size='14'>"
                        + codeB + "</font>";

            } else if ("UNUSED".equals(item.getStatus())) {
                codeB = SAKIUtils.getLocalLanguage("V61T8L");
                codeALL = "<font color='#A2A09A' size='14'>" + codeA + "·</font>"
                        + " <font color='#71BA21' size='14'>"
                        + codeB + "</font>";
            }
        }

        // The same emptiness test picks both the text and its color: the expense name in
        // color_login_blue, or the placeholder in red.
        String claimCode = !TextUtils.isEmpty(item.getExpenseName()) ? item.getExpenseName() : SAKIUtils.getLocalLanguage("32P6Z5");
        if (!TextUtils.isEmpty(item.getExpenseName())) {
            helper.setText(R.id.item_invoice_claim_expense_type, claimCode).setTextColor(R.id.item_invoice_claim_expense_type, ContextCompat.getColor(mContext, R.color.color_login_blue));
        } else {
            helper.setText(R.id.item_invoice_claim_expense_type, claimCode).setTextColor(R.id.item_invoice_claim_expense_type, ContextCompat.getColor(mContext, R.color.color_little_title_red));
        }

        String invoicePerson = "";
        if (!TextUtils.isEmpty(item.getConsumers())) {
            invoicePerson = item.getConsumers();
        } else {
            // An empty consumer count shows 1, and an empty attachment size shows 0 in red.
            invoicePerson = "1";
        }
        String invoiceAccessoryNum = "";
        if (!TextUtils.isEmpty(item.getAttachmentSize())) {
            invoiceAccessoryNum = item.getAttachmentSize();
            helper.setTextColor(R.id.item_invoice_accessory_num, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        } else {
            invoiceAccessoryNum = "0";
            helper.setTextColor(R.id.item_invoice_accessory_num, ContextCompat.getColor(mContext, R.color.color_little_title_red));
        }
        String moneyType = "";
        if (!TextUtils.isEmpty(item.getCurrency())) {
            moneyType = item.getCurrency();
        } else {
            // A missing currency leaves the currency view empty while the amount still shows.
            moneyType = "";
        }

        String countMoney = "";
        if (!TextUtils.isEmpty(item.getInvoiceAmount())) {
            countMoney = item.getInvoiceAmount();
            helper.setTextColor(R.id.item_invoice_money, ContextCompat.getColor(mContext, R.color.color_little_title));
        } else {
            countMoney = SAKIUtils.getLocalLanguage("SPRLPZ");
            helper.setTextColor(R.id.item_invoice_money, ContextCompat.getColor(mContext, R.color.color_little_title_red));
        }

        // The attachment count is shown after " | ", so 3 attachments read " | 3".
        helper.setText(R.id.item_tv_date, start).setText(R.id.item_invoice_person_num, invoicePerson)
                .setText(R.id.item_invoice_accessory_num, " | " + invoiceAccessoryNum)
                .setText(R.id.item_invoice_money_type, moneyType)
                .setText(R.id.item_invoice_money, countMoney)
                .setText(R.id.item_invoice_type_status, Html.fromHtml(codeALL));

        TextView person = helper.getView(R.id.item_invoice_person_num);
        TextView accessory = helper.getView(R.id.item_invoice_accessory_num);
        // The employee and attachment icons go on the right side of their texts; the zero
        // arguments mean no drawable on the other sides.
        person.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_employee, 0);
        accessory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_att, 0);

    }
}
