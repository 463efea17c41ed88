/*
 * Builds a LinearLayout whose children come from the my_progress_view layout, inflated during
 * construction so that every constructor overload gets the same content.
 */
package com.mellevel.bipolite.kotlin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.mellevel.bipolite.R

class MyProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    var current = 0

    init {
        initView(context)
    }

    fun initView(context: Context) {
        // Passing this as the root with attachToRoot true adds the inflated children directly
        // under this view.
        LayoutInflater.from(context).inflate(R.layout.my_progress_view, this, true)
    }

    fun initTypedArray(context: Context, attrs: AttributeSet) {

    }
}
