/*
 * Shows a fixed bar chart of four values inside a fragment. After the layout is inflated,
 * onViewCreated styles the chart, loads four hard-coded integers into listData, and then has
 * showBarChart turn them into bar entries and draw them. Both initBarChart and showBarChart find
 * the chart through view!!, so they can only run once onCreateView has returned the inflated
 * layout. initData must run before showBarChart, because the two share listData.
 */
package com.mellevel.bipolite.kotlin

import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mellevel.bipolite.R
import com.mellevel.bipolite.fragment.base.BasicFragment
import com.mellevel.bipolite.kotlin.bar.MyBarDataSet
import com.mellevel.bipolite.kotlin.bar.XAxisValueFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

class PersonalPerformanceFragment : BasicFragment() {
    /**
     * Written only by initData and read by showBarChart. It is kept as a field, so it survives
     * when the view is destroyed and rebuilt.
     */
    private val listData = mutableListOf<Int>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_personal_performance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // view!! inside initBarChart only works once the view exists, so this cannot run
        // from onCreateView.
        initBarChart()
        // Must come before showBarChart, because the chart is built from whatever listData holds
        // at that moment.
        initData()
        showBarChart(listData,"柱状图", Color.BLUE)
    }
    private fun initData(){
        // Clearing first keeps the list at exactly four values when onViewCreated runs again for a
        // rebuilt view; otherwise it would grow to eight.
        listData.clear()
        listData.add(4)
        listData.add(2)
        listData.add(3)
        listData.add(6)

    }
    /**
     * 初始化BarChart图表
     * */
    private fun initBarChart() {

        val barChart: BarChart = view!!.findViewById(R.id.barChart)
        //** 背景颜色 */
        barChart.setBackgroundColor(Color.WHITE)
        //** 不显示图表网格 */
        barChart.setDrawGridBackground(false)
        // Together with the drag and scale calls below, this stops the user from panning or
        // zooming, so the four bars stay in view.
        barChart.setDragEnabled(false)
        barChart.setDrawBarShadow(false)
        barChart.setDrawBorders(false)
        //** 设置动画效果 */
        barChart.animateY(1000)

        barChart.setEnabled(false)
        barChart.setDragXEnabled(false)
        barChart.setDragYEnabled(false)
        barChart.setScaleXEnabled(false)
        barChart.setScaleYEnabled(false)


        val description = Description()
        description.setEnabled(false)
        barChart.setDescription(description)
        barChart.setDrawValueAboveBar(false)
        //** X坐标轴样式 */
        val xAxis: XAxis = barChart.getXAxis()
        xAxis.setDrawAxisLine(true)
        //** 不绘制网格线 */
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(true)
        xAxis.enableGridDashedLine(10f, 10f,0f)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        //** 文字的大小 */
        xAxis.setTextSize(10f)

        //** 设置x轴上的标签个数 */
        xAxis.setLabelCount(4, false)
        //** 设置坐标轴的间隔，防止坐标轴过于拥挤 */
        xAxis.setGranularity(1f)

        xAxis.setAvoidFirstLastClipping(false)

        //** 字体角度 */
        xAxis.setLabelRotationAngle(-60f)
        xAxis.setAxisLineColor(Color.WHITE)
        xAxis.setAxisLineWidth(0.5f)

        // There are four labels to match the four entries, which showBarChart places at x
        // positions 0 to 3.
        val list= mutableListOf<String>( "第一季度","第二季度","第三季度","第四季度")
        xAxis.setValueFormatter( XAxisValueFormatter(list))

        //** 右侧Y轴 */
        val axisRight: YAxis = barChart.getAxisRight()
        // Both Y axes are turned off. The left axis is still styled below, so turning it on again
        // is enough to show labels, axis line and limit line.
        axisRight.isEnabled = false
        //** 左侧Y轴 */
        val axisLeft: YAxis = barChart.getAxisLeft()
        axisLeft.isEnabled = false
        axisLeft.setDrawLabels(true)
        axisLeft.setLabelCount(12, false)
        axisLeft.setTextSize(12f)
        axisLeft.setTextColor(Color.BLUE)
        axisLeft.setMinWidth(0f)
        // Keeps the axis minimum at zero, so every bar is drawn from the baseline.
        axisLeft.setStartAtZero(true)
        axisLeft.setGranularity(1f)

        axisLeft.setAxisLineColor(Color.BLUE)
        axisLeft.setAxisLineWidth(0.5f)
        //** 是否绘制网格线 */
        axisLeft.setDrawGridLines(false)
        axisLeft.setDrawAxisLine(true)
        axisLeft.enableGridDashedLine(10f,10f,0f)
        //** 网格线颜色 */

        axisLeft.setGridColor(Color.parseColor("#7189a9"))

        // Places the limit line at y = 95 on the left axis.
        val limitLine =  LimitLine( 95f, "高限制线")
        limitLine.setLineWidth( 4f)
        limitLine.setTextSize( 10f)
        limitLine.setTextColor(Color.RED)
        limitLine.setLineColor(Color.BLUE)
        axisLeft.addLimitLine(limitLine)

        //** 图例 */
        val legend: Legend =barChart.getLegend()
        // The legend is disabled; the form, size and alignment set below only matter if it is
        // turned back on.
        legend.setEnabled(false)
        legend.setForm(Legend.LegendForm.LINE)
        legend.setTextSize(12f)
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        // 设置是否绘制图表内
        legend.setDrawInside( false)
    }

    /**
     * 柱状图始化设置 一个BarDataSet 代表一列柱状图
     *
     * @param barDataSet 柱状图
     * @param color      柱子上数值文字的颜色
     */
    private fun initBarDataSet(barDataSet: BarDataSet, color: Int) {

        val colorList: MutableList<Int> = java.util.ArrayList<Int>()
        //** 设置柱状颜色 */
        colorList.add(ContextCompat.getColor(activity!!.applicationContext, R.color.color_login_blue))
        colorList.add(ContextCompat.getColor(activity!!.applicationContext,R.color.colorAccent))
        colorList.add(ContextCompat.getColor(activity!!.applicationContext,R.color.text_color_self))
        // The data set cycles through its colors by index modulo the list size. With three colors
        // and four bars, bar 3 uses 3 % 3 = 0, the first color.
        barDataSet.colors=colorList
        barDataSet.formLineWidth=1f
        barDataSet.formSize=15f
        // With values hidden, the text size and color set next have no visible effect until value
        // drawing is enabled.
        barDataSet.setDrawValues(false)
        barDataSet.setValueTextSize( 10f)

        //** 设置柱子上字体颜色 */
        barDataSet.setValueTextColor(color)

    }


    /**
     * @param dateValueList Y轴的数据集合
     * @param name          柱状图名称
     * @param color         柱子上数值文字的颜色
     */
    private fun showBarChart(dateValueList: List<Int>, name: String, color: Int) {
        val barChart: BarChart = view!!.findViewById(R.id.barChart)
        //** 将数据封装为 BarChart数据源 */
        val yValues: MutableList<BarEntry> = java.util.ArrayList<BarEntry>()
        // Each value becomes an entry at x = its index. For [4, 2, 3, 6] that gives (0,4), (1,2),
        // (2,3) and (3,6).
        for (i in 0 until dateValueList.size) {
            yValues.add(BarEntry(i.toFloat(), dateValueList[i].toFloat()))
        }
        //** 封装成Barchart可以使用的数据实体 */
        val bardataSet = MyBarDataSet(yValues, name)
        initBarDataSet(bardataSet, color)
        val barData = BarData(bardataSet)
        // Entries are one x unit apart, so a width of 0.3 fills 30% of each slot and leaves gaps
        // between the bars.
        barData.setBarWidth(0.3f)
        barChart.setData(barData)
        // 切换高亮状态
        if (barChart.getData() != null) {
            // This flips the highlight flag of the data just set. Because a new BarData is built
            // on every call, the outcome depends only on the library's default.
            barChart.getData().setHighlightEnabled(!barChart.getData().isHighlightEnabled())
        }
        // Requests a redraw so the chart shows the newly set data.
        barChart.invalidate()
    }
    companion object {
        /**
         * Attaches an empty Bundle as arguments; nothing in this class reads them.
         */
        fun newInstance(): PersonalPerformanceFragment {
            val fragment =
                    PersonalPerformanceFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }
}
