package com.mellevel.bipolite.widget.pickerview.listener;

/** A wheel turned: the index now under the centre line of each wheel. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
