/*
 * An AppCompatEditText with no added behaviour. Its three constructors pass straight to the
 * superclass, so the field can be created from XML layouts or from code.
 */
package com.mellevel.bipolite.widget.edittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The forms' text field.
 */
public class SuperEditTexit extends AppCompatEditText {

    public SuperEditTexit(Context context) {
        super(context);
    }

    public SuperEditTexit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperEditTexit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
