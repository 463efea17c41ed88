/*
 * Shows a screen with a localized update tip and a back icon that closes it; initView runs after
 * setContentView because it looks up views in that layout.
 */
package com.mellevel.bipolite.kotlin.view

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.utils.SAKIUtils

class SystemUpdateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_update)

        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.toolbar_iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.update_tv_tips).text = SAKIUtils.getLocalLanguage("XZL0KD")
    }
}
