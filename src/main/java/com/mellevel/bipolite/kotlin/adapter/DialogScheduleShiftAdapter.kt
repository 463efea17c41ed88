/*
 * Binds each shift in a shift-choice dialog. REST shifts, and shifts with no addresses, hide the
 * address area. Other shifts get a colored dot, the shift name with its start–end time, and a
 * nested three-column grid of addresses. The first address works as a select-all toggle: each tap
 * updates check flags on the shared address objects, rebuilds the joined text of checked
 * addresses, redraws the nested grid, and then calls the registered setDataListener. setListener
 * must be called before any address is tapped, because the tap handler dereferences the listener
 * with !! and throws if it is null.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.ScheduleCoordinateEntity
import com.mellevel.bipolite.kotlin.bean.schedule.DialogShiftEntity
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.ScheduleTimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DialogScheduleShiftAdapter(entityList: MutableList<DialogShiftEntity>) :
    BaseQuickAdapter<DialogShiftEntity, RecyclerViewHolder>(
        R.layout.item_recyclerview_dialog_shift_address,
        entityList
    ) {

    /**
     * Listener notified after every address tap. It stays null until setListener is called.
     */
    private var listener: setDataListener? = null

    override fun convert(helper: RecyclerViewHolder, item: DialogShiftEntity?) {
        val addressRecyclerView = helper.getView<View>(R.id.addressRecyclerView) as RecyclerView
        val chooseTvAddress = helper.getView<View>(R.id.choose_tv_address) as TextView
        val chooseTvAddressTitle = helper.getView<View>(R.id.choose_tv_address_title) as TextView
        val chooseDot = helper.getView<View>(R.id.choose_dot) as View
        val chooseTvShiftTitle = helper.getView<View>(R.id.choose_tv_shift_title) as TextView
        val chooseLlShift = helper.getView<View>(R.id.choose_ll_shift) as RelativeLayout
        val builder = StringBuilder()
        val shiftTime: String
        val rewriteTime: String
        chooseTvAddressTitle.text = SAKIUtils.getLocalLanguage("B95OND") + ":"
        // item!! makes a null item throw. A REST shift hides all four address views whatever its
        // address list holds.
        if (item!!.shiftType == "REST") {
            chooseLlShift.visibility = View.GONE
            chooseTvAddress.visibility = View.GONE
            chooseTvAddressTitle.visibility = View.GONE
            addressRecyclerView.visibility = View.GONE
        } else {
            // For any shift other than REST, the address area is shown only when addressList has
            // at least one entry.
            if (item.addressList.size > 0) {
                chooseLlShift.visibility = View.VISIBLE
                chooseTvAddress.visibility = View.VISIBLE
                chooseTvAddressTitle.visibility = View.VISIBLE
                addressRecyclerView.visibility = View.VISIBLE
            } else {
                chooseLlShift.visibility = View.GONE
                chooseTvAddress.visibility = View.GONE
                chooseTvAddressTitle.visibility = View.GONE
                addressRecyclerView.visibility = View.GONE
            }
        }
        // When shiftColor is empty, the dot's background is left untouched.
        if (!TextUtils.isEmpty(item.shiftColor)) {//设置颜色
            initSetColor(chooseDot, item.shiftColor!!)
        }
        // Times are stored as text and parsed with toInt, so text that is not a number throws
        // NumberFormatException. A missing or empty time becomes "".
        shiftTime = if (item.toWorkTime != null && !TextUtils.isEmpty(item.toWorkTime!!)) {
            ScheduleTimeUtils.getTime(item.toWorkTime!!.toInt())
        } else ""
        rewriteTime =
            if (item.offWorkTime != null && !TextUtils.isEmpty(item.offWorkTime!!)) ScheduleTimeUtils.getTime(
                item.offWorkTime!!.toInt()
            ) else ""
        // Builds the localized prefix followed by the name in single quotes, e.g. prefix +
        // "'Morning'". item.name must not be null.
        val shiftTitle = builder.append(SAKIUtils.getLocalLanguage("QSZ3ZK")).append('\'')
            .append(item.name!!).append('\'').toString()
        // The time range is added after two spaces only when both times are present, e.g.
        // "prefix'Morning'  <start>-<end>".
        if (!TextUtils.isEmpty(item.toWorkTime) && !TextUtils.isEmpty(item.offWorkTime)) {
            chooseTvShiftTitle.text = "$shiftTitle  $shiftTime-$rewriteTime"
        } else {
            chooseTvShiftTitle.text = shiftTitle
        }
        // Three columns, scrolling vertically.
        val gridLayoutManager = GridLayoutManager(mContext, 3)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL  //切换为垂直滚动
        addressRecyclerView.layoutManager = gridLayoutManager
        addressRecyclerView.setHasFixedSize(false)
        var num = helper.adapterPosition
        // Counts checked addresses, leaving out index 0, which acts as select-all.
        var chooseSize = 0
        //数据适配
        val addressAdapter = ScheduleShiftAddressAdapter(item.addressList)
        addressRecyclerView.adapter = addressAdapter
        // Collects the details of checked addresses whose addressDetail is not empty. Index 0 is
        // included if its detail is not empty.
        var checkAddressList: MutableList<String> = ArrayList()
        checkAddressList.clear()
        for (i in item.addressList) {
            if (i.check && !TextUtils.isEmpty(i.addressDetail)) {
                checkAddressList.add(i.addressDetail!!)
            }
        }
        // If the checked count equals size - 1, every entry, the first included, is marked
        // checked. E.g. with 4 entries and 3 collected, all 4 become checked. An empty list gives
        // -1 against 0, so nothing changes.
        if (checkAddressList.size == item.addressList.size - 1) {
            for (i in item.addressList) {
                i.check = true
            }
        }
        // E.g. [first, A checked, B, C checked] gives 2.
        chooseSize = item.addressList.drop(1).count { it.check }
        if (checkAddressList.size > 0) chooseTvAddress.setText(
            TextUtils.join(
                "\n",
                checkAddressList
            )
        ) else chooseTvAddress.setText("")
        // The handler captures item and the local chooseSize, so the count carries over between
        // taps on the same bound row.
        addressAdapter.onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                var addressList: MutableList<String> = ArrayList()
                var entity = adapter!!.getItem(position) as ScheduleCoordinateEntity
                // Tapping the first entry toggles all entries. When it was unchecked, everything
                // is checked, chooseSize becomes size - 1, and the text lists every non-empty
                // detail.
                if (position == 0) {
                    if (!(entity?.check)!!) {
                        entity?.check = true
                        for (i in item.addressList) {
                            i.check = true
                        }
                        chooseSize = item.addressList.size - 1
                        for (i in item.addressList) {
                            if (!TextUtils.isEmpty(i.addressDetail)) {
                                addressList.add(i.addressDetail!!)
                            }
                        }
                        chooseTvAddress.text = TextUtils.join("\n", addressList)
                    } else {
                        // Unchecking the first entry clears every flag, resets the count and
                        // empties the text.
                        entity?.check = false
                        for (i in item.addressList) {
                            i.check = false
                        }
                        chooseSize = 0
                        chooseTvAddress.text = ""
                    }
                } else {
                    // Any other position toggles only itself and moves the count up or down by
                    // one.
                    if (!(entity?.check)!!) {
                        entity?.check = true
                        chooseSize++
                    } else {
                        entity?.check = false
                        chooseSize--
                    }
                    // The text is rebuilt from checked entries, skipping any entry whose shortName
                    // equals the fixed string here. addressDetail must not be null for the entries
                    // that are kept.
                    for (i in item.addressList) {
                        if (i.check && "\u5168\u90e8" != i.shortName) {
                            addressList.add(i.addressDetail!!)
                        }
                    }
                    // The first entry is checked exactly when all the others are. E.g. with size
                    // 4, a chooseSize of 3 gives true and 2 gives false.
                    item.addressList[0].check = chooseSize == item.addressList.size - 1
                    if (addressList.size > 0) chooseTvAddress.setText(
                        TextUtils.join(
                            "\n",
                            addressList
                        )
                    ) else chooseTvAddress.setText("")
                }
                // Redraws the nested grid so the check marks match the flags, then tells the
                // listener.
                addressAdapter.notifyDataSetChanged()
                listener!!.setData()
            }
        }
    }

    /**
     * 设置颜色
     */
    private fun initSetColor(chooseDot: View, shiftColor: String) {
        // Maps a color name to its circle drawable. "Grey" uses the rest drawable, and any name
        // not listed falls back to the blue one.
        when (shiftColor) {
            "Orange" -> chooseDot.setBackgroundResource(R.drawable.bg_btn_schedule_circle_orange_click)
            "Purple" -> chooseDot.setBackgroundResource(R.drawable.bg_btn_schedule_circle_purple_click)
            "Yellow" -> chooseDot.setBackgroundResource(R.drawable.bg_btn_schedule_circle_yellow_click)
            "Blue" -> chooseDot.setBackgroundResource(R.drawable.bg_btn_schedule_circle_blue_click)
            "Grey" -> chooseDot.setBackgroundResource(R.drawable.bg_btn_schedule_circle_rest_click)
            "Green" -> chooseDot.setBackgroundResource(R.drawable.bg_btn_schedule_circle_green_click)
            "Turquoise" -> chooseDot.setBackgroundResource(R.drawable.bg_btn_schedule_circle_truquoise_click)
            else -> chooseDot.setBackgroundResource(R.drawable.bg_btn_schedule_circle_blue_click)
        }
    }

    fun setListener(listener: setDataListener?) {
        this.listener = listener
    }

    interface setDataListener {
        fun setData()
    }
}
