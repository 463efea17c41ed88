/*
 * A click listener that dismisses the dialog it was built with whenever the clicked view fires.
 */
package com.mellevel.bipolite.kotlin.view

import android.view.View
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog

private class PersonalPerformanceTipDismissListener(private val dialog: CustomDialog) : View.OnClickListener
{
    override fun onClick(view: View?) {dialog.dismiss()}
}
