/*
 * Shows the performance record screen by inflating its layout on creation; it holds no state and
 * loads no data itself.
 */
package com.mellevel.bipolite.kotlin.view

import android.os.Bundle
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity

class PerformanceRecordActivity:BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_performance_record)
    }
}
