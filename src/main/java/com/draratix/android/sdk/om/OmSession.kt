/*
 * A measurement session contract in which implementers supply the session and how to start and
 * clear it. Each other member forwards to a same-named function, passing this object as the first
 * argument.
 */
package com.draratix.android.sdk.om

import android.view.View
import com.draratix.android.sdk.tracking.AdTracking
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose

/**
 * An open measurement ad session; the default members are the functions of OmSessionDefaults.
 */
interface OmSession {
    /**
     * The tests find it null after finishSession and when a start fails.
     */
    val session: AdSession?

    fun startSession(adView: View)

    fun clearSession()

    fun registerAdView(adView: View) = registerAdView(this, adView)

    fun clearObstructions() = clearObstructions(this)

    fun finishSession() = finishSession(this)

    fun registerObstruction(view: View) = registerObstruction(this, view)

    fun addObstruction(view: View, purpose: FriendlyObstructionPurpose) = addObstruction(this, view, purpose)

    fun getTrackingEvents(volume: Float): AdTracking = getTrackingEvents(this, volume)
}
