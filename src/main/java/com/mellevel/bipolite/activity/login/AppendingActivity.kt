/*
 * Shows a waiting screen for the company named in the launching intent, fills its labels from
 * SAKIUtils language keys, and sends every way back (toolbar arrow, back text, hardware back key)
 * through back(), which picks the next screen from the entry extra.
 */
package com.mellevel.bipolite.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.activity.setting.SwitchActivity
import com.mellevel.bipolite.utils.SAKIUtils

class AppendingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Both fields are read from the intent extras in onCreate and stay null when the intent has no
     * extras or lacks the key.
     */
    var companyName : String? = null

    var entry: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_code_input)
        intent.extras?.let {
            companyName = it.getString("companyName")
            entry = it.getString("entry")
        }
        val backView: ImageView = findViewById(R.id.toolbar_iv_back)
        backView.setOnClickListener(this)

        val appendingBackView: TextView = findViewById(R.id.appending_tv_back)
        appendingBackView.setOnClickListener(this)

        val companyView : TextView = findViewById(R.id.appending_tv_company)
        // A missing company name shows as blank text rather than the word null.
        companyView.text = companyName ?: ""

        val waitView: TextView = findViewById(R.id.appending_tv_wait)
        waitView.text = SAKIUtils.getLocalLanguage("274AOZ")

        val tipView: TextView = findViewById(R.id.appending_tv_tip)
        tipView.text = SAKIUtils.getLocalLanguage("OORXP2")

        // This is the same view as appendingBackView, so it carries both the click listener and
        // the localized label.
        val backTextView: TextView = findViewById(R.id.appending_tv_back)
        backTextView.text = SAKIUtils.getLocalLanguage("AGCKU7")

    }

    override fun onClick(v: View?) {
        v?.let {

            when (it.id) {
                com.mellevel.bipolite.online.R.id.toolbar_iv_back -> back()
                com.mellevel.bipolite.online.R.id.appending_tv_back -> back()

            }

        } ?: throw NullPointerException()

    }

    private fun back() {

        // With the literal first, a null entry is safe to compare and falls through to the company
        // chooser; only the exact string SWITCH returns to SwitchActivity.
        if ("SWITCH" == entry) {
            intentToSwitch()
        } else {
            intentToChooseCompany()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Navigation starts before super handles the key, so the default back handling still
            // runs afterwards.
            back()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun intentToSwitch() {
        val intent = Intent()
        intent.setClass(this, SwitchActivity::class.java)
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are finished instead of a new copy being stacked on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    private fun intentToChooseCompany() {
        val intent = Intent()
        intent.setClass(this, ChooseCompanyActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }
}
