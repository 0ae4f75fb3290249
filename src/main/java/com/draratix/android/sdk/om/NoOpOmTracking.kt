package com.draratix.android.sdk.om

import com.draratix.android.sdk.tracking.AdTracking

/**
 * Tracking that keeps all default behaviour, used when no media events are available.
 */
class NoOpOmTracking: AdTracking
