/*
 * Turns x axis values into labels from the given list.
 */
package com.mellevel.bipolite.kotlin.bar

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class XAxisValueFormatter constructor(private val mutableList: List<String>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String? {
         var index=value.toInt();
        // An index past the end falls back to label 0: 5.7 truncates to 5, which becomes 0 when
        // there are three labels.
        index=if(index>=mutableList.size) 0 else index;
        return mutableList[index]
    }
}
