/*
 * Starts the app's main screen and the web view used for the sign-document flow.
 * navigateSignDocumentWithConfirm shows a dialog that touches outside it cannot close. Its confirm
 * button runs the optional callback, then calls navigateSignDocument, then closes the dialog, and
 * its cancel button only closes it. navigateMain picks MainActivity or MainBottomBarActivity based
 * on MyApp.flagA. navigateMainIfNotFront calls navigateMain only when neither of those is the top
 * activity reported by AppUtils.
 */
package com.mellevel.bipolite.kotlin.helper

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.quick_in.WebViewActivity
import com.mellevel.bipolite.activity.setting.MainActivity
import com.mellevel.bipolite.kotlin.MainBottomBarActivity
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.AppUtils
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog

@Suppress("unused")
object RouteHelper {
    @JvmStatic
    @JvmOverloads
    fun navigateSignDocumentWithConfirm(context: Context, url: String?, onConfirm: Runnable? = null) {
        val dialog = CustomDialog(context, R.style.customDialog, R.layout.dialog_delete_leave_group)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        (dialog.findViewById<View>(R.id.dialog_tv_tips) as TextView).text = SAKIUtils.getLocalLanguage("PQ9BO4")
        val cancelView: TextView = dialog.findViewById(R.id.dialog_delete_group_cancel)
        val confirmView: TextView = dialog.findViewById(R.id.dialog_delete_group_confirm)
        cancelView.text = SAKIUtils.getLocalLanguage("ZCYE20")
        confirmView.text = SAKIUtils.getLocalLanguage("D691JW")

        confirmView.setOnClickListener {
            // The callback runs before navigation starts. A null callback simply skips this step.
            onConfirm?.run()
            navigateSignDocument(context, url)
            dialog.dismiss()
        }

        cancelView.setOnClickListener { dialog.dismiss() }
    }

    @JvmStatic
    fun navigateSignDocument(context: Context, url: String?) {
        val intent = Intent(context, WebViewActivity::class.java)
        // The url is passed on as given, even when it is null. The tag and isConfirmLeave extras
        // are fixed for this flow.
        intent.putExtra("url", url)
        intent.putExtra("tag", "SIGN_DOCUMENT")
        intent.putExtra("isConfirmLeave", true)
        context.startActivity(intent)
    }

    @JvmStatic
    fun navigateMain(context: Context) {
        val intent = Intent()

        if (MyApp.flagA) {
            intent.setClass(context, MainActivity::class.java)
        } else {
            intent.setClass(context, MainBottomBarActivity::class.java)
        }

        // CLEAR_TOP removes any activities above an existing instance of the target. NEW_TASK
        // allows the start from a context that is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    @JvmStatic
    fun navigateMainIfNotFront(context: Context) {
        val topActivityClassName = AppUtils.getTopActivityClassName(context)

        if (MainActivity::class.qualifiedName != topActivityClassName
            && MainBottomBarActivity::class.qualifiedName != topActivityClassName)
        {
            navigateMain(context)
        }
    }

}
