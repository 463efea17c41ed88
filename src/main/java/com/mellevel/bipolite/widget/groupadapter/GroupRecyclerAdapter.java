/*
 * Flattens a list of groups into RecyclerView rows, one header per group followed by its children.
 * locate walks the groups to map a flat position to a group index and a child index, and
 * getItemCount, getItemViewType and onBindViewHolder all rely on that same layout. getChildCount
 * must therefore return the same values between calls. Subclasses create and bind the two holder
 * kinds.
 */
package com.mellevel.bipolite.widget.groupadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of groups, each shown as a header row followed by its child rows.
 *
 * @param <G>   a group
 * @param <GVH> holder of a header row
 * @param <CVH> holder of a child row
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    private final List<G> groups;

    public GroupRecyclerAdapter(List<G> groups) {
        // A null list becomes an empty one; otherwise the caller's list object is kept, and it is
        // read on each count and lookup.
        this.groups = groups == null ? new ArrayList<G>() : groups;
    }

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract int getChildCount(G group);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    /** {group, child} of a row; child is -1 for a header row. */
    private int[] locate(int position) {
        int row = 0;
        for (int g = 0; g < groups.size(); g++) {
            if (position == row) {
                return new int[]{g, -1};
            }
            int children = getChildCount(groups.get(g));
            // Example with two groups of 2 and 3 children: rows 0 and 3 are headers. For position
            // 5, group 0 covers rows up to 2, so row becomes 3; 5 is not 3 but is at most 6,
            // giving {1, 1}.
            if (position <= row + children) {
                return new int[]{g, position - row - 1};
            }
            row += children + 1;
        }
        // Any position at or past getItemCount ends here.
        throw new IndexOutOfBoundsException("row " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) {
            count += 1 + getChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, at[0]);
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1]);
        }
    }
}
