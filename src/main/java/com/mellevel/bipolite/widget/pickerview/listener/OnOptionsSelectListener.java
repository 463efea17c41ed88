package com.mellevel.bipolite.widget.pickerview.listener;

import android.view.View;

/** Confirm was pressed: the selected index of each wheel (unused wheels report 0). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
