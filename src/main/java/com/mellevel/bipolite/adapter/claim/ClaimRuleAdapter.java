/*
 * Shows each ClaimCategoryRule as a card with its name, a claim cycle line, the rule description
 * and a nested list of expense limits. convert builds the cycle line from the rule's claimCycle.
 * It then gives the rule's expense list to a new ClaimRuleItemAdapter in the row's inner
 * RecyclerView, along with the currency passed to the constructor. That one currency string is
 * shared, unchanged, by every nested list this adapter creates.
 */
package com.mellevel.bipolite.adapter.claim;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.claim.ClaimRule;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClaimRuleAdapter extends BaseQuickAdapter<ClaimRule.ClaimCategoryRule, RecyclerViewHolder> {
    private Context context;
    private List<ClaimRule.ClaimCategoryRule> list = new ArrayList<>();
    private String curreny;

    /**
     * datas becomes the base adapter's backing list and is also kept in list. curreny is passed on
     * to each nested ClaimRuleItemAdapter.
     */
    public ClaimRuleAdapter(Context context, List<ClaimRule.ClaimCategoryRule> datas,String curreny) {
        super(R.layout.item_recyclerview_claim_rule, datas);
        this.list = datas;
        this.context = context;
        this.curreny = curreny;

    }


    @Override
    protected void convert(RecyclerViewHolder helper, ClaimRule.ClaimCategoryRule items) {
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        TextView ruleTitle = helper.getView(R.id.rule_title);
        TextView description = helper.getView(R.id.rule_content);
        TextView expenseType = helper.getView(R.id.expense_type);
        RecyclerView recyclerView = helper.getView(R.id.recycleview_expense_type);

        name.setText(items.getName());
        // A null cycle shows the S2XKQD text after the VG4RVM label. A cycle equal to the 6S7FOY
        // text is shown as it is. Any other value replaces {number} in the U8AN49 template; for
        // example, a template "A{number}B" with cycle "3" gives "A3B".
        if(items.getClaimCycle()==null){
            time.setText(SAKIUtils.getLocalLanguage("VG4RVM")+":"+SAKIUtils.getLocalLanguage("S2XKQD"));
        }else{
            if(items.getClaimCycle().equals(SAKIUtils.getLocalLanguage("6S7FOY"))){
                time.setText(SAKIUtils.getLocalLanguage("VG4RVM")+":"+items.getClaimCycle());
            }else{
                String string1=SAKIUtils.getLocalLanguage("U8AN49");
                String string2=string1.replace("{number}", items.getClaimCycle());
                time.setText(SAKIUtils.getLocalLanguage("VG4RVM")+":"+string2);
            }
        }


        ruleTitle.setText(SAKIUtils.getLocalLanguage("PKTPYC")+":");
        // A null description falls back to the same S2XKQD text that is used for a missing cycle.
        if(items.getRuleDescr()==null){
            description.setText(SAKIUtils.getLocalLanguage("S2XKQD"));
        }else {
            description.setText(items.getRuleDescr());
        }
        expenseType.setText(SAKIUtils.getLocalLanguage("32P6Z5"));
        // A new nested adapter and LinearLayoutManager are built on every bind. Nested scrolling
        // is turned off so the inner list does not scroll separately inside the outer one.
        if(items.getClaimExpenseList()!=null){
            ClaimRuleItemAdapter claimRuleItemAdapter = new ClaimRuleItemAdapter(context, items.getClaimExpenseList(),curreny);

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setAdapter(claimRuleItemAdapter);

        }
    }

}
