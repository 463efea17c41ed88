/*
 * Adds nothing of its own to AppCompatTextView: each of its three constructors passes its
 * arguments straight to the matching parent constructor, so it behaves like that view.
 */
package com.mellevel.bipolite.widget.selfdefinedtextview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's label and clickable-text view.
 */
public class DefinedTextView extends AppCompatTextView {

    public DefinedTextView(Context context) {
        super(context);
    }

    public DefinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefinedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
