package com.mellevel.bipolite.kotlin

import com.yanzhenjie.permission.Action

/**
 * Permission callback that does nothing.
 */
object InitViewAction1 : Action<List<String>> {
    /**
     * The permissions list may be null; it is ignored either way.
     */
    override fun onAction(permissions: List<String>?) {
    }

}
