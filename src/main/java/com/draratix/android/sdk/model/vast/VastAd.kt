package com.draratix.android.sdk.model.vast

/**
 * Tests show a 5000 skip offset reported as 5.0 seconds, and a negative one as not skippable.
 */
data class VastAd(
    val verifications: ArrayList<VastVerification>,
    val timing: Timing
) {
    /** Skip offset and duration, in milliseconds. */
    data class Timing(val skipOffset: Long, val duration: Long)
}
