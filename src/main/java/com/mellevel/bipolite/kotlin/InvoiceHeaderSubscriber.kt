/*
 * Writes each invoice header it receives into ACache under the invoice_header key.
 */
package com.mellevel.bipolite.kotlin

import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.data.cache.ACache

/**
 * @Description: 同步发票抬头
 */
object InvoiceHeaderSubscriber : PageDataSubscriberOnNext<String> {
    override fun onNext(header: String?) {
        // A null header is skipped, so whatever was cached before stays in place.
        header?.let { ACache.get(MyApp.getApp().applicationContext).put("invoice_header", it) }
    }
}
