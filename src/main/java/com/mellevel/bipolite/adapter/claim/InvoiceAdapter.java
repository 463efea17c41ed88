/*
 * Binds each InvoiceEntity into an item_recyclerview_invoice row and marks the row red when it
 * fails one of three checks. The checks are: the invoice is marked as a repetition,
 * DateUtil.validityTime flags its time against the claim cycle, or its buyer differs from the
 * company header. The owner supplies the header and the claim cycle through the two setters, and
 * convert reads both as shared state for every row. Missing date, amount or attachment values are
 * replaced by fallback texts or defaults and drawn in color_little_title_red. A static main works
 * out a cycle start date and prints how far it is, in milliseconds, from a fixed timestamp.
 */
package com.mellevel.bipolite.adapter.claim;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.invoice.InvoiceEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;
import java.util.List;

public class InvoiceAdapter extends BaseQuickAdapter<InvoiceEntity, RecyclerViewHolder> {

    private Context context;
    /**
     * The header compared against each invoice's buyer. convert strips spaces and both ASCII and
     * full-width parentheses from this field in place, so after the first bind it holds the
     * stripped form.
     */
    private String claimHeader;
    /**
     * Passed unchanged to DateUtil.validityTime for every row. It is null until setClaimCycle is
     * called.
     */
    private String claimCycle;


    public InvoiceAdapter(Context context, @Nullable List<InvoiceEntity> datas) {
        super(R.layout.item_recyclerview_invoice, datas);
        this.context = context;
    }

    /**
     * convert reads the header only when a row is bound, so a new value affects only rows bound
     * after this call.
     */
    public void setCompanyHeader(String companyHeader) {
        this.claimHeader = companyHeader;
    }

    public void setClaimCycle(String claimCycle) {
        this.claimCycle = claimCycle;
    }


    @Override
    protected void convert(RecyclerViewHolder helper, InvoiceEntity items) {
        // A missing invoice time is replaced by the 7BMTG9 text in red. A present one is formatted
        // by DateUtil.getDate and drawn in color_little_title.
        String invoiceTime = "";
        if (!TextUtils.isEmpty(items.getInvoiceTime())) {
            invoiceTime = DateUtil.getDate(items.getInvoiceTime());
            helper.setTextColor(R.id.item_tv_date, ContextCompat.getColor(mContext, R.color.color_little_title));

        } else {
            invoiceTime = SAKIUtils.getLocalLanguage("7BMTG9");
            helper.setTextColor(R.id.item_tv_date, ContextCompat.getColor(mContext, R.color.color_little_title_red));
        }
        // A missing expense name shows the 32P6Z5 text in red, the same fallback used by the
        // detail adapter.
        if (!TextUtils.isEmpty(items.getExpenseName())) {
            helper.setText(R.id.item_invoice_claim_expense_type, items.getExpenseName())
                    .setTextColor(R.id.item_invoice_claim_expense_type, ContextCompat.getColor(mContext, R.color.color_login_blue));
        } else {
            helper.setText(R.id.item_invoice_claim_expense_type, SAKIUtils.getLocalLanguage("32P6Z5"))
                    .setTextColor(R.id.item_invoice_claim_expense_type, ContextCompat.getColor(mContext, R.color.color_little_title_red));
        }

        ((TextView) helper.getView(R.id.item_tv_position)).setText("- " + (helper.getAdapterPosition() + 1) + " -");
        TextView invoice_num = (TextView) helper.getView(R.id.item_invoice_num);
        TextView error_tips = (TextView) helper.getView(R.id.tv_error);
        LinearLayout ll_error = (LinearLayout)helper.getView(R.id.ll_error);
        //发票抬头和发票买方是否相同的标志

        boolean buyer_is_same = false;
        // The header and the buyer are normalized the same way before they are compared: spaces
        // and both kinds of parentheses are removed, e.g. "Abc (Def) Co" becomes "AbcDefCo". Each
        // contains check only skips a replace that would change nothing.
        if (!TextUtils.isEmpty(claimHeader)) {
            if (claimHeader.contains(" ")) {
                claimHeader = claimHeader.replace(" ", "");
            }
            if (claimHeader.contains("(")) {
                claimHeader = claimHeader.replace("(", "");
            }
            if (claimHeader.contains(")")) {
                claimHeader = claimHeader.replace(")", "");
            }
            if (claimHeader.contains("（")) {
                claimHeader = claimHeader.replace("（", "");
            }
            if (claimHeader.contains("）")) {
                claimHeader = claimHeader.replace("）", "");
            }

        }
        // buyet ends up as the normalized buyer, or as an empty string when the buyer is null or
        // empty.
        String buyet = "";
        if (!TextUtils.isEmpty(items.getBuyer())) {
            buyet = items.getBuyer();
            if (buyet.contains(" ")) {
                buyet = buyet.replace(" ", "");
            }
            if (buyet.contains("(")) {
                buyet = buyet.replace("(", "");
            }
            if (buyet.contains(")")) {
                buyet = buyet.replace(")", "");
            }
            if (buyet.contains("（")) {
                buyet = buyet.replace("（", "");
            }
            if (buyet.contains("）")) {
                buyet = buyet.replace("）", "");
            }
        } else {
            buyet = "";
        }
        // The error box shows only the first failing check, in this order: repetition, then
        // validityTime, then the buyer. The third clause passes only for a non-empty header with a
        // non-null buyer, so the final else branch is reached only when both are set.
        if (items.isRepetition() || DateUtil.validityTime(items.getInvoiceTime(), claimCycle, context)
                || (!StringUtils.isEmpty(claimHeader) && items.getBuyer() != null)) {
            error_tips.setVisibility(View.VISIBLE);
            ll_error.setBackgroundResource(R.drawable.bg_error_red);
            if (items.isRepetition()) {
                error_tips.setText("* " + SAKIUtils.getLocalLanguage("W3K5AN"));
            } else if (DateUtil.validityTime(items.getInvoiceTime(), claimCycle, context)) {
                error_tips.setText("* " + SAKIUtils.getLocalLanguage("1XMHRF"));
                error_tips.setVisibility(View.VISIBLE);
                ll_error.setBackgroundResource(R.drawable.bg_error_red);

            } else {
                // The normalized forms are compared, so "Abc(Def)Co" and "Abc Def Co" both become
                // "AbcDefCo" and count as the same. A match hides the error and clears the red
                // background.
                if (claimHeader.equals(buyet)) {
                    buyer_is_same = true;
                }
                if (!buyer_is_same) {
                    if(items.getBuyer()==null){
                        String buyer1 = SAKIUtils.getLocalLanguage("9LUZWR");
                        String buyer=buyer1.replace("{name}", "");
                        error_tips.setText("* " +buyer);
                    }else {
                        // The raw buyer, not the stripped one, replaces {name} in the 9LUZWR
                        // template.
                        String buyer1 = SAKIUtils.getLocalLanguage("9LUZWR");
                        String buyer=buyer1.replace("{name}", items.getBuyer());
                        error_tips.setText("* " + buyer);
                    }
                    error_tips.setVisibility(View.VISIBLE);
                    ll_error.setBackgroundResource(R.drawable.bg_error_red);
                }else {
                    error_tips.setVisibility(View.GONE);
                    ll_error.setBackgroundResource(0);
                }

            }

        }else {
            // Rows that pass every check reset the visibility and background explicitly, because a
            // recycled view may still show the error of the row it held before.
            error_tips.setVisibility(View.GONE);
            ll_error.setBackgroundResource(0);
        }

        // The IH6YFQ text is set first but always replaced or hidden. With an empty claim
        // description the tip shows the QOP9ZQ text; otherwise it is hidden.
        TextView updateTip = (TextView) helper.getView(R.id.invoice_update_tip);
        updateTip.setText(SAKIUtils.getLocalLanguage("IH6YFQ"));
        if (StringUtils.isEmpty(items.getClaimDescr())) {
            String testInfo=SAKIUtils.getLocalLanguage("QOP9ZQ");
            updateTip.setVisibility(View.VISIBLE);
            updateTip.setText(testInfo);
        } else {
            updateTip.setVisibility(View.GONE);
        }
        invoice_num.setVisibility(View.VISIBLE);
        // An empty claim amount is printed as 0.00 after the claim currency, the same way as in
        // the detail adapter.
        if (StringUtils.isEmpty(items.getClaimAmount())) {
            invoice_num.setText(SAKIUtils.getLocalLanguage("55UYW8") + "：" + items.getClaimCurrency() + "  0.00");
        } else {
            invoice_num.setText(SAKIUtils.getLocalLanguage("55UYW8") + "：" + items.getClaimCurrency() + "  " + items.getClaimAmount());
        }

        String invoice_payTotal = "";
        // A missing invoice amount shows the SPRLPZ text in red in place of a number.
        if (!TextUtils.isEmpty(items.getInvoiceAmount())) {
            invoice_payTotal = items.getInvoiceAmount();
            helper.setTextColor(R.id.item_invoice_money, ContextCompat.getColor(mContext, R.color.color_little_title));
        } else {
            invoice_payTotal = SAKIUtils.getLocalLanguage("SPRLPZ");
            helper.setTextColor(R.id.item_invoice_money, ContextCompat.getColor(mContext, R.color.color_little_title_red));
        }

        // Defaults: one consumer when none is given, and zero attachments when none are given,
        // with the attachment count then drawn in red.
        String consumers_num = "1";
        if (!TextUtils.isEmpty(items.getConsumers())) {
            consumers_num = items.getConsumers();

        }
        String accessory_num = "0";
        if (!TextUtils.isEmpty(items.getAttachmentSize())) {
            accessory_num = items.getAttachmentSize();
            helper.setTextColor(R.id.item_invoice_accessory_num, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        } else {
            helper.setTextColor(R.id.item_invoice_accessory_num, ContextCompat.getColor(mContext, R.color.color_little_title_red));
        }
        String invoice_money_type = "";
        if (!TextUtils.isEmpty(items.getCurrency())) {
            invoice_money_type = items.getCurrency();
        }
        String invoiceKind = "";
        // PAPER_BASED and ELECTRONIC map to localized labels. Any other non-null type is shown as
        // is, and a null type leaves the label blank.
        if ("PAPER_BASED".equals(items.getType())) {
            invoiceKind = SAKIUtils.getLocalLanguage("NPPO68");
        } else if ("ELECTRONIC".equals(items.getType())) {
            invoiceKind = SAKIUtils.getLocalLanguage("ZWZ2OB");
        } else {
            if (items.getType() != null) {
                invoiceKind = items.getType();
            }
        }
        // All texts are set in one chain after their values and colours have been worked out
        // above. The attachment count is padded with " | ", so "2" becomes " | 2".
        helper.setText(R.id.item_tv_date, invoiceTime)
                .setText(R.id.item_invoice_person_num, consumers_num)
                .setText(R.id.item_invoice_accessory_num, " | " + accessory_num)
                .setText(R.id.item_invoice_money_type, invoice_money_type)
                .setText(R.id.item_invoice_money, invoice_payTotal)
                .setText(R.id.item_invoice_type_status, invoiceKind);


        TextView item_invoice_person_num = (TextView) helper.getView(R.id.item_invoice_person_num);
        TextView item_invoice_accessory_num = (TextView) helper.getView(R.id.item_invoice_accessory_num);
        // The compound drawables are set on every bind, so recycled rows always show the employee
        // and attachment icons.
        item_invoice_person_num.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_employee, 0);
        item_invoice_accessory_num.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_att, 0);
        TextView type_status = ((TextView) helper.getView(R.id.item_invoice_type_status));
        type_status.setVisibility(View.VISIBLE);
        // Clicks and long clicks on item_todo_ll reach the owner as child events through
        // BaseQuickAdapter's child listeners.
        helper.addOnClickListener(R.id.item_todo_ll);
        helper.addOnLongClickListener(R.id.item_todo_ll);

    }

    /**
     * Runs the cycle arithmetic on its own. It finds the date claimCyc months before today at
     * midnight and prints how many milliseconds lie between that date and date1.
     */
    public static void main(String[] args) {
        String date1 = "1555667877000";
        Calendar caldenderActive = Calendar.getInstance();
        int year = caldenderActive.get(Calendar.YEAR);
        int day = caldenderActive.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH is zero-based, so adding 1 makes month run from 1 to 12.
        int month = caldenderActive.get(Calendar.MONTH) + 1;

        String claimCyc = "10";

        Integer cycle = Integer.parseInt(claimCyc);
        int month_temp = month - cycle;

        // When the subtraction crosses into the previous year, the year drops by one and the month
        // wraps around. In month 3 with cycle 10, 3 - 10 = -7 < 1, so month_temp = 12 - |10 - 3| =
        // 5 of the year before. With month 10 and cycle 10 the result is month 12 of the year
        // before.
        if (month - cycle < 1) {
            year--;
            month_temp = 12 - Math.abs((cycle - month));
        }

        long timestamp_temp = 0;


        // The day of the month is kept as it is and nothing is zero-padded, so month 5 and day 9
        // give "yyyy-5-9 00:00:00".
        String date2 = year + "-" + Math.abs(month_temp) + "-" + day + " " + "00:00:00";
        timestamp_temp = TimeUtils.string2Milliseconds(date2);
        System.out.println(timestamp_temp - Long.parseLong(date1));

    }
}
