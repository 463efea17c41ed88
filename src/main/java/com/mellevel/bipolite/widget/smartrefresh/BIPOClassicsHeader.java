package com.mellevel.bipolite.widget.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header, set as the default of every refresh layout in MyApp.
 */
public class BIPOClassicsHeader extends ClassicsHeader {

    public BIPOClassicsHeader(Context context) {
        super(context);
    }

    public BIPOClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
