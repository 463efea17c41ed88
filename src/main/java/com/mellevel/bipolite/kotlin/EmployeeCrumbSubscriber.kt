/*
 * Caches each list of employee crumbs it receives as JSON in ACache.
 */
package com.mellevel.bipolite.kotlin

import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.data.cache.ACache
import com.mellevel.data.entity.attendence.EmployeeCrumbEntity
import com.google.gson.Gson

object EmployeeCrumbSubscriber : PageDataSubscriberOnNext<List<EmployeeCrumbEntity>> {
    override fun onNext(crumbs: List<EmployeeCrumbEntity>) {
        //缓存导航拆线
        var listCache = ArrayList<EmployeeCrumbEntity>()
        listCache.addAll(crumbs)
        // Gson turns the copied list into a JSON array string, so an empty list is stored as an
        // empty array.
        var jsonCrumb = Gson().toJson(listCache)
        // Every call writes under the same employee_crumb key.
        ACache.get(MyApp.getApp().applicationContext).put("employee_crumb", jsonCrumb)
    }
}
