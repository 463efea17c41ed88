/*
 * Renders a list of an employee's reimbursement claims. Each row shows the total amount with its
 * currency, the claim category, the creation time and an approval status in its own colour. All
 * labels are localized through SAKIUtils. The mContext used for colours is the field inherited
 * from BaseQuickAdapter, since this class declares none.
 */
package com.mellevel.bipolite.adapter.invoice;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.invoice.ClaimEmployeeItemEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ReimbursementAdapter extends BaseQuickAdapter<ClaimEmployeeItemEntity, RecyclerViewHolder> {

    /**
     * The list may be null, per the annotation, and is handed to the base class unchanged.
     */
    public ReimbursementAdapter(@Nullable List<ClaimEmployeeItemEntity> data) {
        super(R.layout.item_reyclerview_claim_employee, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, ClaimEmployeeItemEntity item) {
        // Each field is cleared first and then set only when non-empty, so an empty one shows
        // no text.
        helper.setText(R.id.item_tv_money, "");
        if (!TextUtils.isEmpty(item.getClaimAllAmount())) {
            // For example, currency CNY and amount 120.50 give the localized label, a colon, then
            // "CNY 120.50".
            helper.setText(R.id.item_tv_money, SAKIUtils.getLocalLanguage("YQUUGK") + ":" + item.getCurrency() + " " + item.getClaimAllAmount());
        }
        helper.setText(R.id.item_tv_type, "");
        if (!TextUtils.isEmpty(item.getClaimCategoryName())) {
            helper.setText(R.id.item_tv_type, SAKIUtils.getLocalLanguage("HSTMOD") + ":" + item.getClaimCategoryName());
        }
        helper.setText(R.id.item_tv_time, "");
        if (!TextUtils.isEmpty(item.getCreatedTime())) {
            // The time is shown only in the form DateUtil.get2Date returns, never raw.
            helper.setText(R.id.item_tv_time, DateUtil.get2Date(item.getCreatedTime()));
        }
        // Each known status code maps to a localized label and a colour, and PENDING and
        // OPERATEPENDING share blue. An unknown or empty code leaves the status view blank.
        helper.setText(R.id.item_tv_status, "");
        if (!TextUtils.isEmpty(item.getStatus())) {
            if ("PENDING".equals(item.getStatus())) {
                // setText returns the holder, so the colour is set in the same chain; each colour
                // is a resource resolved through ContextCompat.
                helper.setText(R.id.item_tv_status, SAKIUtils.getLocalLanguage("PCN5FL")).setTextColor(R.id.item_tv_status, ContextCompat.getColor(mContext, R.color.color_login_blue));
            } else if ("AGREED".equals(item.getStatus())) {
                helper.setText(R.id.item_tv_status, SAKIUtils.getLocalLanguage("4MGQ05")).setTextColor(R.id.item_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_agree));
            } else if ("REFUSED".equals(item.getStatus())) {
                helper.setText(R.id.item_tv_status, SAKIUtils.getLocalLanguage("A5SUR1")).setTextColor(R.id.item_tv_status, ContextCompat.getColor(mContext, R.color.color_little_title_red));
            } else if ("REVISEPENDING".equals(item.getStatus())) {
                helper.setText(R.id.item_tv_status, SAKIUtils.getLocalLanguage("N0BOQB")).setTextColor(R.id.item_tv_status, ContextCompat.getColor(mContext, R.color.color_guide_orange));
            } else if ("ROLLBACK".equals(item.getStatus())) {
                helper.setText(R.id.item_tv_status, SAKIUtils.getLocalLanguage("P1OFKE")).setTextColor(R.id.item_tv_status, ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            } else if ("OPERATEPENDING".equals(item.getStatus())) {
                helper.setText(R.id.item_tv_status, SAKIUtils.getLocalLanguage("JMN1I5")).setTextColor(R.id.item_tv_status, ContextCompat.getColor(mContext, R.color.color_login_blue));
            }
        }
    }
}
