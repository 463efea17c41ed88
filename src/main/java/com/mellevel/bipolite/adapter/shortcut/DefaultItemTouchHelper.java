package com.mellevel.bipolite.adapter.shortcut;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * The item-touch helper of the shortcut grid, driven by its DefaultItemCallback.
 */
public class DefaultItemTouchHelper extends ItemTouchHelper {

    public DefaultItemTouchHelper(DefaultItemCallback callback) {
        super(callback);
    }
}
