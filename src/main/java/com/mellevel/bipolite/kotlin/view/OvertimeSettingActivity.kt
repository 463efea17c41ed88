/*
 * Shows a static overtime-settings screen. onCreate inflates the layout, and initView hides the
 * toolbar's right title and turns the cancel icon into a back button that finishes the activity.
 * It also fills the tip, title and country labels with text from SAKIUtils.getLocalLanguage keys.
 */
package com.mellevel.bipolite.kotlin.view

import android.os.Bundle
import android.view.View
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.utils.SAKIUtils
import kotlinx.android.synthetic.main.activity_overtime_setting.*

class OvertimeSettingActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overtime_setting)
        initView()
    }
    private fun initView() {
        // 初始化返回键
        toolbar_iv_cancel.setImageResource(R.drawable.back_return);
        toolbar_right_title.visibility = View.GONE;
        toolbar_iv_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // The tip is made visible here, so its visibility in the layout does not decide whether it
        // shows.
        tv_tip.visibility = View.VISIBLE
        tv_tip.text = SAKIUtils.getLocalLanguage("1B31ZX")
        tv_all_title.text = SAKIUtils.getLocalLanguage("9YUHZ7")
        tvCountry.text = SAKIUtils.getLocalLanguage("A7Z8B7")
    }
}
