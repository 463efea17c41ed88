/*
 * Accepts user device data from the page subscription and discards it, since onNext has an empty
 * body.
 */
package com.mellevel.bipolite.kotlin

import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.data.entity.home.UserDeviceEntity

/**
 * Ignores the user device data.
 */
 object UserDeviceSubscriber : PageDataSubscriberOnNext<UserDeviceEntity> {
    override fun onNext(device: UserDeviceEntity) {
    }
}
