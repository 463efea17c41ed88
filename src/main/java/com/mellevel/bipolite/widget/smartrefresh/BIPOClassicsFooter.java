package com.mellevel.bipolite.widget.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * The app's load-more footer, set as the default of every refresh layout in MyApp.
 */
public class BIPOClassicsFooter extends ClassicsFooter {

    public BIPOClassicsFooter(Context context) {
        super(context);
    }

    public BIPOClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
