/*
 * Lists selected names as rows with a delete control. Each row shows its string, and taps on its
 * delete view are reported as child clicks.
 */
package com.mellevel.bipolite.adapter.organizationbatchchoose;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BatchSelectedDepartmentAdapter extends BaseQuickAdapter<String, RecyclerViewHolder> {


    /**
     * Fixed at construction. "person" removes the leading icon, and any other value, including
     * null, shows the company icon.
     */
    private String type;

    public BatchSelectedDepartmentAdapter(List<String> data, String type) {
        super(R.layout.item_recyclerview_batch_selected_department, data);
        this.type = type;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, String item) {

        helper.setText(R.id.item_department_tv_name, item);
        helper.addOnClickListener(R.id.delete);

        if ("person".equals(type)) {
            ((DefinedTextView) helper.getView(R.id.item_department_tv_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            ((DefinedTextView) helper.getView(R.id.item_department_tv_name)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.company_icon, 0, 0, 0);
        }

    }
}
