package com.draratix.android.sdk.tracking

/**
 * The player's video events; each does nothing unless overridden.
 */
interface AdTracking {
    fun start(duration: Float) {}
    fun firstQuartile() {}
    fun midpoint() {}
    fun thirdQuartile() {}
    fun complete() {}
    fun pause() {}
    fun resume() {}
    fun skipped() {}
}
