/*
 * Adapts the player's AdTracking callbacks to OM media events, making one same-named MediaEvents
 * call for each. Only start adds data: the volume fixed when this tracker was built.
 */
package com.draratix.android.sdk.om

import com.draratix.android.sdk.tracking.AdTracking
import com.iab.omid.library.jungroup.adsession.media.MediaEvents

/**
 * Passes the player's events on to the session's media events.
 */
class VideoTracking(
    private val mediaEvents: MediaEvents,
    private val volume: Float
) : AdTracking {
    /**
     * With volume 0.5, start(30f) is recorded as start 30.0 0.5.
     */
    override fun start(duration: Float) = mediaEvents.start(duration, volume)
    override fun firstQuartile() = mediaEvents.firstQuartile()
    override fun midpoint() = mediaEvents.midpoint()
    override fun thirdQuartile() = mediaEvents.thirdQuartile()
    override fun complete() = mediaEvents.complete()
    override fun pause() = mediaEvents.pause()
    override fun resume() = mediaEvents.resume()
    override fun skipped() = mediaEvents.skipped()
}
