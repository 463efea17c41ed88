/*
 * Binds the catalogue of all functions as a mixed list: entries flagged isTitle become plain title
 * rows, and all others become tiles that reuse FunctionBlockAdapter.Holder. A tile's mark shows
 * REMOVE when the entity is selected and ADD otherwise. A tap hands the entity to the
 * OnItemAddListener, then rebinds the whole list, so every mark reflects the current isSelect.
 * Nothing changes when no listener is set.
 */
package com.mellevel.bipolite.adapter.shortcut;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.work_bench.WorkBenchDataEntity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Every function, grouped under title rows: a tile's mark adds it to the shortcuts, or removes it
 * when it is already chosen.
 */
public class FunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives a tile's add or remove request. This adapter ignores the returned boolean and
     * redraws either way.
     */
    public interface OnItemAddListener {
        boolean add(WorkBenchDataEntity entity);

        boolean remove(WorkBenchDataEntity entity);
    }

    /**
     * View types chosen from each entity's isTitle flag in getItemViewType. onCreateViewHolder
     * inflates a different layout for each.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_ITEM = 2;

    private final Context context;
    private List<WorkBenchDataEntity> data;
    private OnItemAddListener onItemAddListener;

    public FunctionAdapter(Context context, List<WorkBenchDataEntity> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the list reference only and does not notify. The caller must call a notify method
     * afterwards for the change to show.
     */
    public void setData(List<WorkBenchDataEntity> data) {
        this.data = data;
    }

    public void setOnItemAddListener(OnItemAddListener onItemAddListener) {
        this.onItemAddListener = onItemAddListener;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).isTitle ? TYPE_TITLE : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_TITLE) {
            // Title rows need no fields of their own, so an anonymous ViewHolder is enough.
            // onBindViewHolder finds their text view by id.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_shortcut_title, parent, false)) {
            };
        }
        // Function tiles share the holder and layout of the shortcut grid, so both lists show a
        // tile the same way.
        return new FunctionBlockAdapter.Holder(inflater.inflate(R.layout.item_shortcut_function, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final WorkBenchDataEntity entity = data.get(position);
        // Any holder that is not a tile holder is a title row, so only its text is set.
        if (!(holder instanceof FunctionBlockAdapter.Holder)) {
            ((TextView) holder.itemView.findViewById(R.id.shortcut_title)).setText(entity.getName());
            return;
        }
        FunctionBlockAdapter.Holder item = (FunctionBlockAdapter.Holder) holder;
        item.name.setText(entity.getName());
        // The mark shows the opposite of the current state: REMOVE for a selected function, ADD
        // for one not yet chosen.
        item.action.setText(entity.isSelect ? FunctionBlockAdapter.REMOVE : FunctionBlockAdapter.ADD);
        Glide.with(context).load(entity.getImageUrl()).dontAnimate().into(item.icon);
        // The click handler captures this bind's entity. A recycled holder gets a new listener on
        // its next bind, so a tap always acts on the entity that is shown.
        item.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemAddListener == null) {
                    return;
                }
                // The choice is taken from isSelect at tap time, not at bind time. If the flag
                // changed in the meantime, the current state still decides.
                if (entity.isSelect) {
                    onItemAddListener.remove(entity);
                } else {
                    onItemAddListener.add(entity);
                }
                // Rebinds every row rather than just this tile, because the listener may change
                // more than this entity.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind calls happen before data is set.
        return data == null ? 0 : data.size();
    }
}
