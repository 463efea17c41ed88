/*
 * Shows a flat list of employee organization entries in which entries flagged as head become
 * section title rows and all others become employee rows. getItemViewType reads the head flag,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. isPinnedPosition
 * reuses that same flag, so title rows are the ones the pinned-header base treats as pinned. The
 * list comes from the constructor or setData and is read by every method, and clicks on employee
 * rows go to the listener with the row index.
 */
package com.mellevel.bipolite.adapter.addressbook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public  class LinearRecyclerAdapter extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero and no row is bound.
     */
    private List<EmployeeOrganizationEntity> mDataList;
    private Context mContext;
    private LinearRecyclerOnClickListener mListener;

    /**
     * Type 0 is used for head entries and type 1 for everything else, and isPinnedPosition depends
     * on this mapping.
     */
    private static final int VIEW_TYPE_ITEM_TIME = 0;
    private static final int VIEW_TYPE_ITEM_CONTENT = 1;


    public LinearRecyclerAdapter(List<EmployeeOrganizationEntity> dataList, Context context, LinearRecyclerOnClickListener listener) {
        mDataList = dataList;
        mContext = context;
        mListener = listener;

    }


    /**
     * Swaps in the new list and rebinds every row, and passing null empties the view.
     */
    public void setData(List<EmployeeOrganizationEntity> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }


    /**
     * viewType comes from getItemViewType, so head entries get the title layout and all others get
     * the content layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_ITEM_TIME) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adderess_book_linear_head, parent, false);
            holder = new TitleHolder(convertView);
        } else {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_book_linear_content, parent, false);
            holder = new ContentHolder(convertView);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The view type is checked again so the holder is cast to the class onCreateViewHolder
        // made for it.
        if (getItemViewType(position) == VIEW_TYPE_ITEM_TIME) {
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.mTextTitle.setText(mDataList.get(position).getDisplayName());

        } else {
            ContentHolder mHolder = (ContentHolder) holder;
            // Badge labels are set from localized strings on every bind, and their visibility is
            // decided further down from the entity's flags.
            mHolder.mAdmin.setText(SAKIUtils.getLocalLanguage("A0BLS6"));
            mHolder.mSubAdmin.setText(SAKIUtils.getLocalLanguage("CO4VDT"));
            mHolder.mDepartmentheader.setText(SAKIUtils.getLocalLanguage("2JMUJ7"));
            mHolder.mHead.setText(SAKIUtils.getLocalLanguage("5IN60Z"));

            final EmployeeOrganizationEntity mEntity = mDataList.get(position);
            // An empty name still sets an empty string, so a recycled row never keeps the previous
            // entry's name.
            if (!StringUtils.isEmpty(mEntity.getDisplayName())) {
                mHolder.mName.setText(mEntity.getDisplayName());
            } else {
                mHolder.mName.setText("");
            }

            // The second name appears only when both names are present and differ. For example,
            // display "Al" with legal "Alan" shows "Alan" and the dot, while equal names hide
            // both.
            if (!StringUtils.isEmpty(mEntity.getDisplayName())
                    && !StringUtils.isEmpty(mEntity.getLegalName())
                    && !mEntity.getLegalName().equals(mEntity.getDisplayName())) { // 怎么显示两个名字

                mHolder.mNickName.setText(mEntity.getLegalName());
                mHolder.mNickName.setVisibility(View.VISIBLE);
                mHolder.mDot.setVisibility(View.VISIBLE);


            } else {
                mHolder.mNickName.setVisibility(View.GONE);
                mHolder.mDot.setVisibility(View.GONE);
            }

            // Runs after the block above and can hide the dot it just showed. Only a non-null
            // empty position list counts here, so a null list leaves the dot as set above.
            if (StringUtils.isEmpty(mEntity.getLegalName())
                    || (mEntity.getPostionList() != null && mEntity.getPostionList().size() == 0)) {
                mHolder.mDot.setVisibility(View.GONE);  // 名字和职位 同时为空 或者 名字无 职位无情况下不显示中间的点点
            }

            // Position names are joined with a middle dot, so ["Manager", "Sales"] shows as
            // "Manager·Sales".
            if (mEntity.getPostionList() != null && mEntity.getPostionList().size() > 0) {
                List<String> positions = new ArrayList<>();
                positions.clear();
                for (int n = 0; n < mEntity.getPostionList().size(); n++) {
                    positions.add(mEntity.getPostionList().get(n).getName());
                }
                mHolder.mTVPosition.setVisibility(View.VISIBLE);
                mHolder.mTVPosition.setText(TextUtils.join("·", positions));

            } else {
                mHolder.mTVPosition.setVisibility(View.GONE);
            }

            // Each badge follows its own flag, so several can show at once.
            mHolder.mAdmin.setVisibility(mEntity.isIs_admin() ? View.VISIBLE : View.GONE);
            mHolder.mHead.setVisibility(mEntity.isIs_header() ? View.VISIBLE : View.GONE);
            mHolder.mSubAdmin.setVisibility(mEntity.isIs_subAdmin() ? View.VISIBLE : View.GONE);
            mHolder.mDepartmentheader.setVisibility(mEntity.isIs_departmentheader() ? View.VISIBLE : View.GONE);

            // The divider is hidden when the next entry is a section head, so no line sits
            // directly above a title. The last row always shows it.
            if ((position + 1) < mDataList.size()) {
                if (mDataList.get(position + 1).isHead()) {
                    mHolder.mLine.setVisibility(View.GONE);
                } else {
                    mHolder.mLine.setVisibility(View.VISIBLE);
                }
            } else {
                mHolder.mLine.setVisibility(View.VISIBLE);
            }

            // Loads the avatar as a cropped circle with a half-size thumbnail first. The same
            // placeholder drawable covers both loading and failure.
            Glide.with(mContext)
                    .load(mEntity.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.com_user_avatar_place)
                    .error(R.drawable.com_user_avatar_place)
                    .into(mHolder.mIcon);

            // A new click handler is made on each bind and captures the position at bind time. The
            // listener given to the constructor must be non-null for clicks to work.
            mHolder.mRlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.clickItem(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Callers must pass a valid index into mDataList.
        if (mDataList.get(position).isHead()) {
            return VIEW_TYPE_ITEM_TIME;
        }
        return VIEW_TYPE_ITEM_CONTENT;
    }


    @Override
    public boolean isPinnedPosition(int position) {
        return getItemViewType(position) == VIEW_TYPE_ITEM_TIME;
    }


    /**
     * Looks up the content row's views once when the row is inflated, so binding does no further
     * view searches.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {
        View mLine;
        TextView mNickName;
        TextView mDepartmentheader;
        TextView mHead;
        TextView mSubAdmin;
        TextView mAdmin;
        TextView mName;
        ImageView mIcon;
        TextView mTVPosition;
        View mDot;
        RelativeLayout mRlLayout;

        ContentHolder(View itemView) {
            super(itemView);
            mLine = itemView.findViewById(R.id.addres_book_line);
            mNickName = (TextView) itemView.findViewById(R.id.nick_name);
            mDepartmentheader = (TextView) itemView.findViewById(R.id.departmentheader);
            mHead = (TextView) itemView.findViewById(R.id.head);
            mSubAdmin = (TextView) itemView.findViewById(R.id.sub_admin);
            mAdmin = (TextView) itemView.findViewById(R.id.admin);
            mName = (TextView) itemView.findViewById(R.id.name);
            mIcon = (ImageView) itemView.findViewById(R.id.icon);
            mTVPosition = (TextView) itemView.findViewById(R.id.tv_position);
            mDot = itemView.findViewById(R.id.dot);
            mRlLayout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);

        }
    }

    /**
     * Holds the section title text of a head row.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView mTextTitle;

        TitleHolder(View itemView) {
            super(itemView);
            mTextTitle = (TextView) itemView.findViewById(R.id.text_adapter_title_name);
        }
    }

    /**
     * Receives the index into the adapter's current list of the employee row that was tapped.
     */
    public interface LinearRecyclerOnClickListener {
        void clickItem(int position);
    }

}
