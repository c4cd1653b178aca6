package io.bidmachine

import io.bidmachine.utils.AdError

/**
 * Receives the lifecycle events of one ad process.
 */
interface AdProcessCallback {
    fun processLoadSuccess()

    fun processLoadFail(error: AdError)

    fun processFillAd()

    fun processShown()

    fun processShowFail(error: AdError)

    fun processClosed()

    fun processExpired()

    fun processFinished()

    fun processDestroy()

    fun onVisibilityTrackerViewabilityEvent(type: io.bidmachine.util.viewabilitytracker.model.a_2, error: AdError?)
}
