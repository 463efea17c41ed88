/*
 * Shows a placeholder screen whose tip text and picture are chosen by the "type" string passed in
 * the launching intent. The toolbar's left icon finishes the activity, and the right toolbar title
 * is hidden.
 */
package com.mellevel.bipolite.kotlin.view

import android.os.Bundle
import android.view.View

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.utils.SAKIUtils

import kotlinx.android.synthetic.main.activity_clock_empty.*

class ClockEmptyActivity : BaseActivity() {

    // Set once from the intent extras in onCreate; stays null when there are no extras or no
    // "type" key.
    var type: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_clock_empty)

        intent.extras?.run {
            type = getString("type")
        }

        toolbar_iv_cancel.setImageResource(R.drawable.back_return)

        toolbar_iv_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        toolbar_title.text = SAKIUtils.getLocalLanguage("PED5P5")
        toolbar_right_title.visibility = View.GONE

        // Any other value, including null, leaves the layout's default tip text and picture in
        // place.
        if ("CLOSE_SWITCH" == type) {
            empty_tv_tip.text = SAKIUtils.getLocalLanguage("WS562S")
            empty_iv_pic.setImageResource(R.drawable.pic_relax)
        } else if ("NO_ATTENDANCE" == type) {
            empty_tv_tip.text = SAKIUtils.getLocalLanguage("K2NG55")
            empty_iv_pic.setImageResource(R.drawable.pic_no_attendance)
        }
    }
}
