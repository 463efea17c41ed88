/*
 * Binds department rows for several pickers, chosen by the fixed type string passed to the
 * constructor. Every row first gets its check icon and, for departments with children, an enabled
 * blue expand button and separator line. The type then adjusts that state: "parent_department" can
 * hide the check icon, "work_flow" greys and disables expand on checked rows, and other types keep
 * it. Taps on the expand button reach the adapter's child-click listener.
 */
package com.mellevel.bipolite.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CommonChooseDepartmentAdapter extends BaseQuickAdapter<OrgnizationHeadEntity, RecyclerViewHolder> {
    /**
     * type is set once in the constructor. departmentId must be set before any bind when type is
     * "parent_department", since it is compared with equals there.
     */
    private String departmentId, type;
    /**
     * Used only in "parent_department" mode, where true hides the check icon on every row.
     */
    private boolean isNeedVisiable;

    public CommonChooseDepartmentAdapter(List<OrgnizationHeadEntity> list, String type) {
        super(R.layout.item_recyclerview_department, list);
        this.type = type;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setNeedVisiable(boolean isNeedVisiable) {
        this.isNeedVisiable = isNeedVisiable;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, OrgnizationHeadEntity item) {
        if (item.isCheck()) {
            ((ImageView) helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_choose);
        } else {
            ((ImageView) helper.getView(R.id.item_department_iv_status)).setImageResource(R.drawable.department_unchoose);
        }
        // Rows with children get the expand button and line; rows without them hide both, which
        // separates groups from leaf entries.
        if (item.isHasChildren()) {
            ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setVisibility(View.VISIBLE);
            ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setEnabled(true);
            helper.getView(R.id.line).setVisibility(View.VISIBLE);//区分分组和员工
            ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.department_down_blue, 0, 0, 0);
            ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setTextColor(ContextCompat.getColor(mContext, R.color.color_approval_unapproval));
        } else {
            helper.getView(R.id.line).setVisibility(View.GONE);//区分分组和员工
            ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setVisibility(View.GONE);
        }
        if ("edit_organization".equals(type) || "guide_employee".equals(type) || "onboarding".equals(type)) {
            // these types keep the state set above
        } else if ("parent_department".equals(type)) {
            // The check icon stays visible only for rows that are not the given department while
            // isNeedVisiable is false. This keeps the department from being picked as its own
            // parent.
            if (departmentId.equals(item.getId())) {
                ((ImageView) helper.getView(R.id.item_department_iv_status)).setVisibility(View.GONE);
            } else if (isNeedVisiable) {
                ((ImageView) helper.getView(R.id.item_department_iv_status)).setVisibility(View.GONE);
            } else {
                ((ImageView) helper.getView(R.id.item_department_iv_status)).setVisibility(View.VISIBLE);
            }
        } else if ("work_flow".equals(type)) {
            // A checked row gets a disabled, grey expand button, so its children cannot be opened;
            // unchecked rows return to the enabled blue style, which matters for recycled views.
            if (item.isCheck()) {
                ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setEnabled(false);
                ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.department_down_grey, 0, 0, 0);
                ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            } else {
                ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setEnabled(true);
                ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.department_down_blue, 0, 0, 0);
                ((DefinedTextView) helper.getView(R.id.item_department_tv_down)).setTextColor(ContextCompat.getColor(mContext, R.color.color_approval_unapproval));
            }
        }
        // Label and listener are applied to every row, even where the expand button was hidden
        // above.
        helper.setText(R.id.item_department_tv_down, SAKIUtils.getLocalLanguage("O70GH8"))
                .setText(R.id.item_department_tv_name, item.getName())
                .addOnClickListener(R.id.item_department_tv_down);
    }
}
