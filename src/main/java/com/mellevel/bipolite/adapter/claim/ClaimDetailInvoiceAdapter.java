/*
 * Binds each InvoiceEntity into an item_recyclerview_invoice row of a claim's invoice list.
 * BaseQuickAdapter calls convert for every row it binds. Each row shows the date, expense name,
 * claim amount, invoice amount with currency, type label, consumer and attachment counts, and an
 * optional change note. Apart from the constructor arguments, no state is kept between rows, so a
 * row depends only on its entity and its adapter position. Clicks and long clicks on item_todo_ll
 * are registered as child events, so the owner receives them through the adapter's child click
 * listeners.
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
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ClaimDetailInvoiceAdapter extends BaseQuickAdapter<InvoiceEntity, RecyclerViewHolder> {

    private Context context;

    /**
     * The list becomes the base adapter's backing data for the row layout. The colours set in
     * convert are resolved through the base class's mContext.
     */
    public ClaimDetailInvoiceAdapter(Context context, List<InvoiceEntity> datas) {
        super(R.layout.item_recyclerview_invoice, datas);
        this.context = context;
    }
    @Override
    protected void convert(RecyclerViewHolder helper, InvoiceEntity items) {
        // The status icon is hidden on every row, whatever the entity's status is.
        ImageView iv_invoice_status = (ImageView) helper.getView(R.id.invoice_iv_status);
        iv_invoice_status.setVisibility(View.GONE);
        // The position label is 1-based, so adapter position 0 shows "- 1 -".
        helper.addOnClickListener(R.id.item_todo_ll);
        ((TextView) helper.getView(R.id.item_tv_position)).setText("- "+(helper.getAdapterPosition() + 1) +" -");

        // An empty or null invoice time is not passed to DateUtil.getDate and leaves the date text
        // blank.
        String invoiceTime = "";
        if (!TextUtils.isEmpty(items.getInvoiceTime())) {
            invoiceTime = DateUtil.getDate(items.getInvoiceTime());
        }
        if (!TextUtils.isEmpty(items.getStatus())) {
            if ("USED".equals(items.getStatus())) {
                SAKIUtils.getLocalLanguage("0FF8M3");
            } else if ("UNUSED".equals(items.getStatus())) {
                SAKIUtils.getLocalLanguage("V61T8L");
            }
        }
        // A named expense is drawn in color_login_blue. Without one, the row shows the text for
        // key 32P6Z5 in color_little_title_red instead.
        if (!TextUtils.isEmpty(items.getExpenseName())) {
            helper.setText(R.id.item_invoice_claim_expense_type, items.getExpenseName())
                    .setTextColor(R.id.item_invoice_claim_expense_type, ContextCompat.getColor(mContext, R.color.color_login_blue));
        } else {
            helper.setText(R.id.item_invoice_claim_expense_type, SAKIUtils.getLocalLanguage("32P6Z5"))
                    .setTextColor(R.id.item_invoice_claim_expense_type, ContextCompat.getColor(mContext, R.color.color_little_title_red));
        }
        helper.addOnLongClickListener(R.id.item_todo_ll)
                .addOnClickListener(R.id.item_todo_ll);
        TextView invoice_num = (TextView) helper.getView(R.id.item_invoice_num);
        invoice_num.setVisibility(View.VISIBLE);
        // An empty claim amount is printed as 0.00, and the claim currency comes first either way.
        // For example, currency USD and amount 12.5 give the 55UYW8 text, then "：USD  12.5".
        if(StringUtils.isEmpty(items.getClaimAmount())){
            invoice_num.setText(SAKIUtils.getLocalLanguage("55UYW8") + "："+items.getClaimCurrency()+"  0.00" );
        }else {
            invoice_num.setText(SAKIUtils.getLocalLanguage("55UYW8") + "："+items.getClaimCurrency()+"  "+ items.getClaimAmount());
        }
        String invoiceKind = "";

        // The type codes PAPER_BASED and ELECTRONIC map to localized labels. Any other non-null
        // type code is shown as is, and a null type leaves the label empty.
        if ("PAPER_BASED".equals(items.getType())) {
            invoiceKind = SAKIUtils.getLocalLanguage("NPPO68");
        } else if ("ELECTRONIC".equals(items.getType())) {
            invoiceKind = SAKIUtils.getLocalLanguage("ZWZ2OB");
        } else {
            if (items.getType() != null) {
                invoiceKind = items.getType();
            }
        }
        // Consumers and attachment size are shown as the entity gives them. The attachment text
        // gets a leading "|", and the invoice amount follows its currency after one space, e.g.
        // "USD 30".
        helper.setText(R.id.item_tv_date, invoiceTime)
                .setText(R.id.item_invoice_person_num, items.getConsumers())
                .setText(R.id.item_invoice_accessory_num, "|" + items.getAttachmentSize())
                .setText(R.id.item_invoice_money, items.getCurrency() + " " + items.getInvoiceAmount())
                .setText(R.id.item_invoice_type_status, invoiceKind);
        TextView item_invoice_person_num = helper.getView(R.id.item_invoice_person_num);
        TextView item_invoice_accessory_num = helper.getView(R.id.item_invoice_accessory_num);
        // The right-hand compound drawables are set on every bind, so recycled rows always show
        // the employee and attachment icons.
        item_invoice_person_num.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_employee, 0);
        item_invoice_accessory_num.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_att, 0);
        helper.getView(R.id.item_invoice_type_status).setVisibility(View.VISIBLE);
        // The tip first gets the IH6YFQ text. It is hidden when the entity has no change note, and
        // otherwise shows the change note instead.
        TextView updateTip = (TextView) helper.getView(R.id.invoice_update_tip);
        updateTip.setText(SAKIUtils.getLocalLanguage("IH6YFQ"));
        if (StringUtils.isEmpty(items.getInvoiceChange())) {
            updateTip.setVisibility(View.GONE);
        } else {
            updateTip.setVisibility(View.VISIBLE);
            updateTip.setText(items.getInvoiceChange());
        }
    }
}
