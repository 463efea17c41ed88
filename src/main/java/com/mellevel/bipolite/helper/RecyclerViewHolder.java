/*
 * Subclasses BaseViewHolder unchanged, passing the item view straight to it.
 */
package com.mellevel.bipolite.helper;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class RecyclerViewHolder extends BaseViewHolder {
    public RecyclerViewHolder(View view) {
        super(view);
    }
}
