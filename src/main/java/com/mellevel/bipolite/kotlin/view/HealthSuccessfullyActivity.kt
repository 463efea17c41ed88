/*
 * Confirmation screen that shows a title and subtitle looked up by key and closes itself when the
 * next button is tapped; it sets no result and posts no event.
 */
package com.mellevel.bipolite.kotlin.view

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.utils.SAKIUtils

class HealthSuccessfullyActivity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_successfully)
        findViewById<TextView>(R.id.tv_title).text = SAKIUtils.getLocalLanguage("FBH76L")
        findViewById<TextView>(R.id.tv_subtitle).text = SAKIUtils.getLocalLanguage("XYYZR9")
        findViewById<TextView>(R.id.register_tv_next).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
}
