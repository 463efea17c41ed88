/*
 * Binds one claim record row: the amount with its currency, the claim category, the created time
 * and the approval status. Each field is written only when its value is non-empty, and the status
 * maps six known codes to a localized label and a color.
 */
package com.mellevel.bipolite.adapter.invoice;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.invoice.ClaimEmployeeItemEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 报销记录adapter
 */

public class ClaimRecordItemAdapter extends BaseQuickAdapter<ClaimEmployeeItemEntity, RecyclerViewHolder> {

    public ClaimRecordItemAdapter(List<ClaimEmployeeItemEntity> mData) {
        super(R.layout.item_reyclerview_claim_employee, mData);
    }

    /**
     * mContext here is the base adapter's context, since this class takes none in its constructor.
     */
    @Override
    protected void convert(RecyclerViewHolder helper, ClaimEmployeeItemEntity item) {

        // android.text.TextUtils.isEmpty treats null and "" alike, so a missing amount leaves this
        // view untouched in this bind; the same holds for the fields below.
        if (!TextUtils.isEmpty(item.getClaimAllAmount())) {
            // The text is label, colon, currency, space, amount; for example, USD and 250 give the
            // label followed by ":USD 250".
            helper.setText(R.id.item_tv_money, SAKIUtils.getLocalLanguage("YQUUGK") + ":" + item.getCurrency() + " " + item.getClaimAllAmount());
        }
        if (!TextUtils.isEmpty(item.getClaimCategoryName())) {
            helper.setText(R.id.item_tv_type, SAKIUtils.getLocalLanguage("HSTMOD") + ":" + item.getClaimCategoryName());
        }
        if (!TextUtils.isEmpty(item.getCreatedTime())) {
            helper.setText(R.id.item_tv_time, DateUtil.get2Date(item.getCreatedTime()));
        }
        if (!TextUtils.isEmpty(item.getStatus())) {
            //状态为进行中
            if ("PENDING".equals(item.getStatus())) {
                helper.setText(R.id.item_tv_status, SAKIUtils.getLocalLanguage("PCN5FL")).setTextColor(R.id.item_tv_status, ContextCompat.getColor(mContext, R.color.color_login_blue));
            }
            //状态为已通过
            else if ("AGREED".equals(item.getStatus())) {
                helper.setText(R.id.item_tv_status, SAKIUtils.getLocalLanguage("4MGQ05")).setTextColor(R.id.item_tv_status, ContextCompat.getColor(mContext, R.color.color_approval_agree));
            }
            //状态为驳回
            else if ("REFUSED".equals(item.getStatus())) {
                helper.setText(R.id.item_tv_status, SAKIUtils.getLocalLanguage("A5SUR1")).setTextColor(R.id.item_tv_status, ContextCompat.getColor(mContext, R.color.color_little_title_red));
            }
            //状态为重提
            else if ("REVISEPENDING".equals(item.getStatus())) {
                helper.setText(R.id.item_tv_status, SAKIUtils.getLocalLanguage("N0BOQB")).setTextColor(R.id.item_tv_status, ContextCompat.getColor(mContext, R.color.color_guide_orange));
            }
            //状态为撤回
            else if ("ROLLBACK".equals(item.getStatus())) {

                helper.setText(R.id.item_tv_status, SAKIUtils.getLocalLanguage("P1OFKE")).setTextColor(R.id.item_tv_status, ContextCompat.getColor(mContext, R.color.color_little_title_red));
            }
            //状态为操作审批
            else if ("OPERATEPENDING".equals(item.getStatus())) {
                helper.setText(R.id.item_tv_status, SAKIUtils.getLocalLanguage("JMN1I5")).setTextColor(R.id.item_tv_status, ContextCompat.getColor(mContext, R.color.color_guide_orange));
            }
        }

    }
}
