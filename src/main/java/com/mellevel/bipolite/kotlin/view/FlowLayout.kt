/*
 * Lays out its children left to right in rows, starting a new row when the next child would push
 * the running row width past the width the parent allows. onMeasure measures every child, groups
 * them into allLines and stores each row's tallest child height in lineHeights. It then sums those
 * rows into its own measured size. onLayout places the children from those two lists, so it relies
 * on the latest measure pass.
 */
package com.mellevel.bipolite.kotlin.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

class FlowLayout : ViewGroup {
    //mHorizontalSpacing:(单位dp)每个流式布局的View的横向间隙
    val mHorizontalSpacing = dp2px(16)

    //mVerticalSpacing:(单位dp)每个流式布局的View的纵向间隙
    val mVerticalSpacing = dp2px(8)

    //记录所有的行，一行一行的存储，用于layout
    private var allLines:MutableList<MutableList<View>> ?= null

    //记录所有行的高度
    private var lineHeights:MutableList<Int> ?= null

    constructor(context : Context?): super(context) {
        initMeasureParams();
    }

    constructor(context: Context?, attributeSet: AttributeSet) : super(context,attributeSet){
        initMeasureParams();
    }

    constructor(context: Context?, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initMeasureParams();
    }

    /**
     * onMeasure方法,测量整个流式布局的宽高，也指导child View如何摆放。
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //初始化参数
        initMeasureParams()
        //1.获取子View的数量
        val childCount: Int = childCount
        //2.获得控件的内边距
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom
        var currentLineWidth = 0 //当前已经使用了的行宽,用于确定是否需要换行
        var currentLineHeight = 0 //当前行的高度,用于确定下一行的高度，以及布局总高度

        //流式布局的总高度
        var totalHeight = 0
        //流式布局的总宽度
        var totalWidth = 0
        //每一行的View集合
        var lineViews: ArrayList<View> = ArrayList<View>()
        //获得控件的宽高的父布局给我们设置的上限,width代表最大宽度
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        //3. 宽度被测模式
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        //4. 高度测量模式
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        //5.对每一个child View进行测量,并确定位置
        for (i in 0 until childCount){
            val child = getChildAt(i)
            //先获取child View的参数
            val layoutParams = child.layoutParams
            //子View测量宽
            val childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(
                widthMeasureSpec,
                paddingLeft + paddingRight,
                layoutParams.width
            )
            //子View测量高
            val childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(
                heightMeasureSpec,
                paddingTop + paddingBottom,
                layoutParams.height
            )
            //测量
            child.measure(childWidthMeasureSpec,childHeightMeasureSpec)
            //获取子View测量后的宽和高
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            //开始换行的逻辑:
            //计算当前View在添加到已有行的时候，所占有的布局宽度
            val currentTotalWidth = currentLineWidth + childWidth + mHorizontalSpacing
            //如果当前View在添加到已有行时候，所占有的宽度会超过子View父容器的宽度，即要新起一行去存储
            if (currentTotalWidth > width && lineViews.isNotEmpty()){
                //1.将已存入的当前行View的集合添加到总行集合中
                allLines!!.add(lineViews)
                //2.更新每行的高度lineHeights
                lineHeights!!.add(currentLineHeight)
                //3.更新新的行的布局总高度
                totalHeight += currentLineHeight + mVerticalSpacing
                //4.更新新的行的布局总宽度
                totalWidth = Math.max(
                    totalWidth, //当前行布局总宽的最大值
                    currentLineWidth + mHorizontalSpacing //获取正在添加时布局最宽的行的宽度
                )
                //新变量赋值
                lineViews = ArrayList<View>()
                currentLineHeight = 0
                currentLineWidth = 0
            }
            //无论是否换行，都需要把新添加的View存入当前行的存储集合中
            lineViews.add(child)
            //记录当前行的宽度，此宽度会发生变化
            currentLineWidth = currentLineWidth + childWidth + mHorizontalSpacing
            //比较当前行不同的子View高度值最大的一个值赋值给当前行的高度，此高度会发生变化
            currentLineHeight = Math.max(currentLineHeight, childHeight)
            //如果已经是最后一个子View了 需要添加当前行数据
            if (i == childCount - 1){
                //当前子View是最后一个，但并没有超过父View最大宽度，因此没进入上述方法。
                allLines!!.add(lineViews)
                lineHeights!!.add(currentLineHeight)
                //由于是最后一个，因此要再将行高+mVerticalSpacing
                totalHeight += currentLineHeight + mVerticalSpacing
                //获取所有行最宽的那一个行宽
                totalWidth = Math.max(totalWidth,currentLineWidth + mHorizontalSpacing)
            }
        }
        //EXACTLY模式下使用父布局给定的宽高，否则使用计算出的宽高
        setMeasuredDimension(
            if (widthMode == MeasureSpec.EXACTLY) width else totalWidth + paddingLeft + paddingRight,
            if (heightMode == MeasureSpec.EXACTLY) height else totalHeight + paddingTop + paddingBottom
        )
    }

    /**
     * Children go left to right from the padding corner, each at its measured size and top aligned
     * with its row. Each new row starts lower by the stored row height plus the vertical spacing.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //行数
        val lineSize = allLines!!.size
        var lineLeft = paddingLeft
        var lineTop = paddingTop
        //循环此布局的所有行数
        for (i in 0 until lineSize) {
            //当前i行所有的View的集合
            val lineViews: MutableList<View> = allLines!!.get(i)
            //当前行的高度
            val lineHeight = lineHeights!!.get(i)
            //View集合的数量
            val viewSize = lineViews.size
            for (j in 0 until viewSize) {
                val view = lineViews.get(j)
                //子view的左上右下坐标
                val left = lineLeft
                val top = lineTop
                val right = left + view.measuredWidth
                val bottom = top + view.measuredHeight
                view.layout(left, top, right, bottom)
                lineLeft = right + mHorizontalSpacing
            }
            lineLeft = paddingLeft
            lineTop += lineHeight + mVerticalSpacing
        }
    }

    /**
     * 重置参数
     */
    private fun initMeasureParams() {
        allLines = ArrayList<MutableList<View>>()
        lineHeights = ArrayList<Int>()
    }

    /**
     * dp2px
     * @param dp
     * @return
     */
    private fun dp2px(dp: Int): Int {
        // Uses the system display metrics rather than this view's context, and toInt truncates, so
        // 16dp at density 1.5 gives 24px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()
    }
}
