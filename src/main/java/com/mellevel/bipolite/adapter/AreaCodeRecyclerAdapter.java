/*
 * Shows area-code entries in a RecyclerView where entries whose isHead() is true render as section
 * titles and the rest render as tappable rows. That head flag sets the view type, the
 * pinned-header answer and each row's divider. The list is held by reference and swapped through
 * setData, which redraws everything. The type string given to the constructor decides whether rows
 * show a "+code" value, and taps are reported back to the listener by adapter position.
 */
package com.mellevel.bipolite.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.adapter.addressbook.PinnedHeaderAdapter;
import com.mellevel.bipolite.entity.AreaCodeEntity;
import com.mellevel.bipolite.utils.StringUtils;

import java.util.List;

public class AreaCodeRecyclerAdapter extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {


    /**
     * View type returned for entries whose isHead() is true; these rows use the head layout, bind
     * only a title, and are the positions reported as pinned.
     */
    private static final int VIEW_TYPE_ITEM_TIME = 0;
    private static final int VIEW_TYPE_ITEM_CONTENT = 1;

    /**
     * Read by every bind and type lookup; when null, getItemCount reports zero.
     */
    private List<AreaCodeEntity.SysMobileAreaCodeVo> mDataList;
    private LinearRecyclerOnClickListener mListener;
    /**
     * Compared with "areaCode" on each content bind to decide whether the code view is shown.
     */
    private String type;


    /**
     * Receives the adapter position of a tapped content row; title rows get no click listener.
     */
    public interface LinearRecyclerOnClickListener {
        void clickItem(int position);
    }


    /**
     * Replaces the list reference and redraws every row without computing a diff.
     */
    public void setData(List<AreaCodeEntity.SysMobileAreaCodeVo> dataList) {

        this.mDataList = dataList;

        AreaCodeRecyclerAdapter.this.notifyDataSetChanged();
    }

    public AreaCodeRecyclerAdapter(List<AreaCodeEntity.SysMobileAreaCodeVo> dataList, LinearRecyclerOnClickListener listener, String type) {

        this.mDataList = dataList;

        this.mListener = listener;

        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chooses the layout from the value getItemViewType returned for this position, so title
        // and content holders never mix.
        if (viewType == VIEW_TYPE_ITEM_TIME) {
            return new TitleHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_area_code_linear_head, parent, false));
        } else {
            return new ContentHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_area_code_linear_content, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Recomputes the view type so the cast below matches the holder that onCreateViewHolder
        // built for this type.
        if (getItemViewType(position) == VIEW_TYPE_ITEM_TIME) {
            ((TitleHolder) holder).mTextTitle.setText(mDataList.get(position).getName());
        } else {
            ContentHolder contentHolder = (ContentHolder) holder;
            AreaCodeEntity.SysMobileAreaCodeVo resultsBean = mDataList.get(position);
            // When the name is empty, setText is skipped for the name view.
            if (!StringUtils.isEmpty(resultsBean.getName()))
                contentHolder.mName.setText(resultsBean.getName());

            // For any other type the code view is set to GONE, so it takes no space in the row.
            if (type.equals("areaCode")) {
                contentHolder.mCode.setVisibility(View.VISIBLE);
                // The text shown is "+" followed by getMobileCountryCode, or nothing when it is
                // empty.
                if (!StringUtils.isEmpty(resultsBean.getMobileCountryCode()))
                    contentHolder.mCode.setText("+" + resultsBean.getMobileCountryCode());
                else
                    contentHolder.mCode.setText("");
            } else {
                contentHolder.mCode.setVisibility(View.GONE);
            }

            // Hide the divider when the next item starts a new section
            if ((position + 1) < mDataList.size()) {
                // For the list [head A, row 1, row 2, head B, row 3], row 1 keeps its divider, row
                // 2 hides it because index 3 is a head, and row 3, being last, falls to the branch
                // below.
                if (!mDataList.get(position + 1).isHead()) {
                    contentHolder.mLine.setVisibility(View.VISIBLE);
                } else {
                    contentHolder.mLine.setVisibility(View.GONE);
                }
            } else {
                // The last entry has no successor, so its divider stays visible.
                contentHolder.mLine.setVisibility(View.VISIBLE);
            }

            // A new listener is attached on each bind and captures the position passed to that
            // bind.
            contentHolder.mRlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.clickItem(position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no other lookup runs against it.
        return mDataList == null ? 0 : mDataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position).isHead()) {
            return VIEW_TYPE_ITEM_TIME;
        } else {
            return VIEW_TYPE_ITEM_CONTENT;
        }
    }

    /**
     * Holder for title rows; keeps only the title text view.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {

        TextView mTextTitle;

        TitleHolder(View view) {
            super(view);
            mTextTitle = view.findViewById(R.id.text_adapter_title_name);
        }
    }


    /**
     * Holder for content rows; keeps the divider, name, code and the clickable container.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {

        View mLine;
        TextView mName;
        TextView mCode;

        RelativeLayout mRlLayout;

        ContentHolder(View view) {
            super(view);
            mLine = view.findViewById(R.id.addres_book_line);
            mName = view.findViewById(R.id.area_code_title);
            mCode = view.findViewById(R.id.area_code_value);
            mRlLayout = view.findViewById(R.id.rl_layout);

        }
    }

    /**
     * Title rows (isHead() true) answer true for the PinnedHeaderAdapter base; content rows answer
     * false.
     */
    @Override
    public boolean isPinnedPosition(int position) {
        return getItemViewType(position) == VIEW_TYPE_ITEM_TIME ? true : false;
    }
}
