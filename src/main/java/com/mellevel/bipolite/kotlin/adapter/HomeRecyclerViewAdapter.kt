/*
 * Binds a home dashboard entity with integer target and current values into a row showing name,
 * target, achievement, rank and a progress bar. The bar's full width stands for the larger of the
 * current value and the target times the largest entry of a fixed threshold array. A flag marks
 * the target, white lines mark each threshold, and a percentage label sits at the end of the fill.
 * Views added to the bar carry a tag, so a recycled row can drop them without touching the
 * container's other children.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.HomeDataEntity
import com.mellevel.bipolite.utils.BigDecimalUtil
import com.mellevel.bipolite.utils.ScreenUtils
import com.mellevel.bipolite.widget.badgeview.DisplayUtil
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import java.math.BigDecimal

class HomeRecyclerViewAdapter(entityList: List<HomeDataEntity>) : BaseQuickAdapter<HomeDataEntity, RecyclerViewHolder>(R.layout.item_recyclerview_home, entityList) {

    /**
     * Marks the fill and threshold views created in convert, so the next bind removes only those.
     */
    private val barChildTag = "homeBarChild"

    override fun convert(helper: RecyclerViewHolder, item: HomeDataEntity) {
        helper!!.getView<TextView>(R.id.item_tv_name).text = if (TextUtils.isEmpty(item!!.name)) {
            ""
        } else {
            item!!.name
        }

        // The labels are fixed strings; target, current and rank print as plain numbers.
        helper!!.getView<TextView>(R.id.item_tv_target).text = "目标:"+item!!.target.toString()
        helper!!.getView<TextView>(R.id.item_tv_current).text = "达成:"+item!!.current.toString()
        helper!!.getView<TextView>(R.id.item_tv_rank).text = item!!.rank.toString()

        var currentTv = helper!!.getView<ImageView>(R.id.currentTv)
        var totalProgress = helper!!.getView<RelativeLayout>(R.id.totalProgress)
        var totalTv = helper!!.getView<TextView>(R.id.totalTv);

        val currentTvWidth = DisplayUtil.dp2px(mContext, 20.0f)
        val currentWidth = DisplayUtil.dp2px(mContext, 40.0f)
        val totalWidth: Int = DisplayUtil.dp2px(mContext, 50.0f)
        val progressHeight = DisplayUtil.dp2px(mContext, 21.0f)
        val currentHeight = DisplayUtil.dp2px(mContext, 27.0f)
        val marginTop = DisplayUtil.dp2px(mContext, 1.0f)
        // This bar keeps only one 20dp inset plus the 40dp one. At 3 px per dp on a 1080 px
        // screen: 1080 - (60 + 120) = 900.
        val progress = ScreenUtils.getScreenWidth(mContext) - (currentTvWidth + currentWidth);


        // Thresholds as multiples of the target. They position the white lines, and their maximum
        // sets the scale.
        val progressArrays = arrayOf(0.8,1.0,1.2)  //  1.20 / 1 / 0.80   相对于对象的目标值
        // With this fixed array the loop always ends at 1.2, so the else branch below is the one
        // taken.
        var multipleRate = 0.0
        for (f in progressArrays) {
            if (f > multipleRate) {
                multipleRate = f; //选中数组中的最大值 作为为基准
            }
        }

        // excellent takes the larger of current and 1.2 × target truncated to Int. With target
        // 100, current 90 gives 120, while current 130 gives 130.
        var excellent: Int
        //排除大与1的卓越值
        if (multipleRate <= 1) {
            if (item.current < item.target) {
                excellent = item.target
            } else {
                excellent = item.current
            }
        } else {
            if (item.current < BigDecimal(multipleRate.toString()).multiply(BigDecimal(item.target)).toInt()) {
                excellent = BigDecimal(multipleRate.toString()).multiply(BigDecimal(item.target)).toInt()
            } else {
                excellent = item.current
            }
        }
        // current and target become fractions of the full scale: 90/120 = 0.75 and 100/120 ≈
        // 0.833. progressBig is the plain ratio 0.9, and its below-1 test picks red or green for
        // the flag, fill and label.
        var currentBig = BigDecimalUtil.div(item.current.toDouble(), excellent.toDouble());
        var targetBig = BigDecimalUtil.div(item.target.toDouble(), excellent.toDouble());
        var progressBig = BigDecimalUtil.div(item.current.toDouble(), item.target.toDouble());

        //一进制为基准的达成值
        var currentProgress:Int
        // Fill width capped at the bar: 0.75 * 900 = 675 px.
        if(currentBig.toDouble() >= 1){
            currentProgress = progress;
        }else{
            currentProgress = BigDecimal(progress.toString()).multiply(currentBig).toInt()
        }

        val currentParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The flag sits at the target fraction plus the 20dp inset, about 0.833 * 900 + 60 ≈ 809
        // px.
        currentParams.leftMargin = targetBig!!.multiply(BigDecimal(progress.toString())).toInt() + currentTvWidth
        currentTv.setLayoutParams(currentParams)
        //目标值
        if (progressBig!!.toDouble() < 1) {
            currentTv.setImageResource(R.drawable.ic_flag_w)
        }else{
            currentTv.setImageResource(R.drawable.ic_flag_g)
        }

        //进度条
        val progressParams = LinearLayout.LayoutParams(progress, currentHeight)
        progressParams.leftMargin = currentTvWidth
        progressParams.rightMargin = currentWidth
        progressParams.topMargin = marginTop
        totalProgress.setLayoutParams(progressParams)

        // Walks the children from last to first, so each removal leaves the indices still to visit
        // unchanged. Only tagged views are removed, so children declared in the row layout stay.
        for (i in totalProgress.childCount - 1 downTo 0) {
            if (totalProgress.getChildAt(i).tag == barChildTag) totalProgress.removeViewAt(i)
        }
        var progressView = View(mContext)
        progressView.tag = barChildTag
        if (progressBig!!.toDouble() < 1) {
            progressView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_commission_red));
        } else {
            progressView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_commission_green));
        }
        val progressViewParams = RelativeLayout.LayoutParams(currentProgress, progressHeight)//根据当前进行显示
        progressViewParams.addRule(RelativeLayout.CENTER_VERTICAL)
        progressView.setLayoutParams(progressViewParams)
        totalProgress.addView(progressView)

        //阈值线
        for (f in progressArrays) {
            val progressMarginView = View(mContext);
            progressMarginView.tag = barChildTag
            progressMarginView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))

            // Each threshold line is 1dp wide and as tall as the bar. Its margin is measured from
            // the container's left edge with no inset: at target fraction 0.833 and 900 px, the
            // lines land near 600, 750 and 900 px.
            val progressMarginViewParams = RelativeLayout.LayoutParams(DisplayUtil.dp2px(mContext, 1.0f), currentHeight)
            progressMarginViewParams.addRule(RelativeLayout.ALIGN_BASELINE);
            //根据阈值进行显示
            progressMarginViewParams.leftMargin = targetBig!!.multiply(BigDecimal(f.toString())).multiply(BigDecimal(progress.toString())).toInt();
            progressMarginView.setLayoutParams(progressMarginViewParams)
            totalProgress.addView(progressMarginView)
        }
        //目标值
        val totalParams = LinearLayout.LayoutParams(totalWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Centres the 50dp label on the fill end: 675 + 60 - 75 = 660 px.
        totalParams.leftMargin = currentProgress + currentTvWidth - totalWidth / 2
        totalTv.setLayoutParams(totalParams)
        // toInt truncates the scaled ratio, so 0.9 shows "90%" and 0.899 would show "89%".
        totalTv.text = progressBig!!.multiply(BigDecimal("100")).toInt().toString() +"%";
        if (progressBig!!.toDouble() < 1) {
            totalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_commission_red))
            totalTv.setCompoundDrawablesWithIntrinsicBounds(null,mContext.getResources().getDrawable(R.drawable.ic_tri_r), null, null);
        } else {
            totalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_commission_green))
            totalTv.setCompoundDrawablesWithIntrinsicBounds(null,mContext.getResources().getDrawable(R.drawable.ic_tri_g), null, null);
        }
    }
}
