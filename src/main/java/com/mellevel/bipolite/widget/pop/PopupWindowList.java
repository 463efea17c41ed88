package com.mellevel.bipolite.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A small menu of texts that drops down from an anchor view (e.g. "delete" on a long press).
 * The item listener may be set before or after show().
 */
public class PopupWindowList {

    private final Context context;
    private final ListPopupWindow popup;
    private final List<String> items = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;

    public PopupWindowList(Context context) {
        this.context = context;
        this.popup = new ListPopupWindow(context);
    }

    public void setAnchorView(View anchor) {
        popup.setAnchorView(anchor);
    }

    public void setItemData(List<String> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
    }

    /** Whether the popup takes all touches while it shows. */
    public void setModal(boolean modal) {
        popup.setModal(modal);
    }

    public void setPopupWindowWidth(int width) {
        popup.setWidth(width);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
        popup.setOnItemClickListener(listener);
        if (popup.isShowing() && popup.getListView() != null) {
            popup.getListView().setOnItemClickListener(listener);
        }
    }

    public void show() {
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener(onItemClickListener);
        popup.show();
    }

    public void hide() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }
}
