/*
 * Colors each bar by its y value rather than its position, choosing among the first three set
 * colors.
 */
package com.mellevel.bipolite.kotlin.bar

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/**
 * @desciption:自定义柱子颜色显示,根据分数显示不同的颜色
 */
class MyBarDataSet constructor(yVals: List<BarEntry>, label: String): BarDataSet(yVals,label) {

    /**
     * 根据分数显示不同的颜色
     */
    override fun getColor(index: Int): Int {
        //根据当前柱子的y值选择颜色
        return if (getEntryForIndex(index).y<3){
            // Needs three colors set; y 2.5 picks color 0, y 4 picks color 1, and y 6 or more
            // picks color 2.
            mColors.get(0)
        }else if (getEntryForIndex(index).y<6){
            mColors.get(1)
        }else{
            mColors.get(2)
        }
    }

    override fun getEntryIndex(e: BarEntry?): Int {
        TODO("not implemented")
    }

}
