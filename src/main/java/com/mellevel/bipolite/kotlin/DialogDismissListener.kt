/*
 * Click listener that dismisses the given CustomDialog whenever a view it is attached to is
 * clicked.
 */
package com.mellevel.bipolite.kotlin

import android.view.View
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog

internal class DialogDismissListener(private val dialog: CustomDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
