/*
 * Adds pinned-header support to a RecyclerView adapter. By default, pinned holders are created and
 * bound exactly like normal rows, and subclasses decide which positions count as pinned.
 */
package com.mellevel.bipolite.adapter.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    public void onBindPinnedViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position);
    }

    /**
     * Subclasses return true for each adapter position whose row should be pinned.
     */
    public abstract boolean isPinnedPosition(int position);

}
