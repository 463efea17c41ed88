/*
 * Renders each ClaimExpense of a category rule as one line, "- name(label: limit)", using the
 * currency that ClaimRuleAdapter passes in.
 */
package com.mellevel.bipolite.adapter.claim;

import android.content.Context;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.claim.ClaimRule;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClaimRuleItemAdapter extends BaseQuickAdapter<ClaimRule.ClaimExpense, RecyclerViewHolder> {
    private Context context;
    private List<ClaimRule.ClaimExpense> list = new ArrayList<>();
    private String curreny;

    public ClaimRuleItemAdapter(Context context, List<ClaimRule.ClaimExpense> datas, String curreny) {
        super(R.layout.item_recyclerview_claim_rule_item, datas);
        this.list = datas;
        this.context = context;
        this.curreny = curreny;

    }


    @Override
    protected void convert(RecyclerViewHolder helper, ClaimRule.ClaimExpense items) {
        TextView name = helper.getView(R.id.name);
        // An empty upper limit, or one that is exactly "0", shows the 3117A6 text instead of an
        // amount. Otherwise the currency and limit follow; for example, currency USD, name Taxi
        // and limit 500 give "- Taxi(" + the N758J0 text + ": USD 500)". Only the exact string "0"
        // matches here, so "0.00" is printed as an amount.
        if(StringUtils.isEmpty(items.getUpperLimit())||(items.getUpperLimit().equals("0"))){
            name.setText("- "+items.getName()+"("+SAKIUtils.getLocalLanguage("N758J0")+": "+SAKIUtils.getLocalLanguage("3117A6")+")");
        }else {
            name.setText("- "+items.getName()+"("+SAKIUtils.getLocalLanguage("N758J0")+": " + curreny+ " "+items.getUpperLimit() + ")");
        }
    }
}
