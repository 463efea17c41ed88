/*
 * Shows the chosen shortcuts in a grid, where each tile carries a REMOVE mark and the entry whose
 * code equals ShortcutFragment.LAST_ITEM_CODE is drawn as an empty slot. Removal edits the shared
 * list in place, redraws, and then reports the removed entity. move, called while dragging,
 * reorders the list but never moves the slot or swaps a tile into its place. A long press reports
 * to OnItemLongListener whether a real tile was pressed.
 */
package com.mellevel.bipolite.adapter.shortcut;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.entity.work_bench.WorkBenchDataEntity;
import com.mellevel.bipolite.fragment.shortcut.ShortcutFragment;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The grid of chosen shortcuts: each tile has a remove mark; the trailing placeholder tile
 * (code "bottom_border") is an empty slot. A long press turns dragging on.
 */
public class FunctionBlockAdapter extends RecyclerView.Adapter<FunctionBlockAdapter.Holder> {

    /**
     * Told which entity was taken out, after it has already been removed from the list and the
     * grid redrawn.
     */
    public interface OnItemRemoveListener {
        void remove(WorkBenchDataEntity entity);
    }

    /**
     * Receives true for a long press on a real tile, and false for one on the placeholder or on a
     * position that is no longer valid.
     */
    public interface OnItemLongListener {
        void longClock(boolean itemLongClickEnable);
    }

    /**
     * Mark texts: a plus sign and the Unicode minus sign. FunctionAdapter uses the same constants
     * for its tiles.
     */
    static final String ADD = "+";
    static final String REMOVE = "\u2212";

    private final Context context;
    /**
     * The caller's list, edited in place by move and by removal, so the caller sees the new order
     * through getData or its own reference.
     */
    private final List<WorkBenchDataEntity> data;
    private OnItemRemoveListener onItemRemoveListener;
    private OnItemLongListener longListener;

    public FunctionBlockAdapter(Context context, List<WorkBenchDataEntity> data) {
        this.context = context;
        this.data = data;
    }

    public List<WorkBenchDataEntity> getData() {
        return data;
    }

    public void setOnItemRemoveListener(OnItemRemoveListener onItemRemoveListener) {
        this.onItemRemoveListener = onItemRemoveListener;
    }

    public void setLongListener(OnItemLongListener longListener) {
        this.longListener = longListener;
    }

    /**
     * Any position outside the list also counts as a placeholder, including
     * RecyclerView.NO_POSITION (-1). So move, removal and the long-press check all ignore rows
     * that are stale or being animated.
     */
    boolean isPlaceholder(int position) {
        return position < 0 || position >= data.size()
                || ShortcutFragment.LAST_ITEM_CODE.equals(data.get(position).getCode());
    }

    /** Moves a chosen tile; the placeholder stays last. */
    boolean move(int from, int to) {
        // Refusing when either end is the placeholder keeps that tile in its slot.
        if (isPlaceholder(from) || isPlaceholder(to)) {
            return false;
        }
        // Removes, then reinserts at the target index, shifting the tiles between them. Example:
        // [A, B, C, P] with move(0, 2) becomes [B, C, A, P].
        data.add(to, data.remove(from));
        // Reports a move rather than a full change, so the grid animates the drag instead of
        // rebinding every tile.
        notifyItemMoved(from, to);
        return true;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_shortcut_function, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final WorkBenchDataEntity entity = data.get(position);
        // The placeholder gets an empty name, no icon and a hidden mark. Every other field is
        // reset here, so a recycled holder does not keep values from the tile it showed before.
        boolean placeholder = isPlaceholder(position);
        holder.name.setText(placeholder ? "" : entity.getName());
        // INVISIBLE rather than GONE, so the empty slot keeps the same size as a real tile.
        holder.action.setVisibility(placeholder ? View.INVISIBLE : View.VISIBLE);
        holder.action.setText(REMOVE);
        // Background 0 clears the slot colour on a real tile, because a recycled holder may last
        // have shown the placeholder.
        holder.itemView.setBackgroundResource(placeholder ? R.color.shortcut_slot : 0);
        if (placeholder) {
            holder.icon.setImageDrawable(null);
        } else {
            Glide.with(context).load(entity.getImageUrl()).dontAnimate().into(holder.icon);
        }
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position when tapped, not the bind-time position,
                // because earlier moves or removals may have shifted it.
                int at = holder.getAdapterPosition();
                if (isPlaceholder(at)) {
                    return;
                }
                // Removed from the list before the redraw and before the listener call, so the
                // listener already sees the shortened list.
                WorkBenchDataEntity removed = data.remove(at);
                notifyDataSetChanged();
                if (onItemRemoveListener != null) {
                    onItemRemoveListener.remove(removed);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longListener != null) {
                    // Passes true only for a real tile, so the callee can turn dragging on for
                    // tiles and off for the slot.
                    longListener.longClock(!isPlaceholder(holder.getAdapterPosition()));
                }
                // Returns false, leaving the long press unconsumed by this listener.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the placeholder as well, so the grid always draws its slot.
        return data.size();
    }

    /**
     * Keeps the icon, name and mark views found once per inflation. The full-catalogue adapter
     * reuses it for its tiles.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView action;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.shortcut_icon);
            name = view.findViewById(R.id.shortcut_name);
            action = view.findViewById(R.id.shortcut_action);
        }
    }
}
