/*
 * Shared helpers that act on an OmSession's underlying session, cast to l_2, to register the view,
 * edit or empty its c list, and tear the session down. registerAdView, clearObstructions,
 * registerObstruction and finishSession do nothing when the session is null or its g flag is set.
 * Because finishSession sets g, those helpers skip a finished session from then on. When
 * finishSession empties the registry's b list, it also removes the pending handler callback,
 * clears the walker list, and unregisters the content observer.
 */
@file:JvmName("OmSessionDefaults")

package com.draratix.android.sdk.om

import android.view.View
import com.draratix.android.sdk.tracking.AdTracking
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.l_2
import java.util.Collections

fun registerAdView(omSession: OmSession, adView: View) {
    val session = omSession.session
    if (session != null) {
        // The cast throws ClassCastException for any AdSession that is not an l_2.
        val adSession = session as l_2
        if (!adSession.g) {
            com.iab.omid.library.jungroup.d.d_2.a("AdView is null", adView)
            // The check compares instances with !==, so a repeat call with the same view skips
            // every step, including the sweep of other sessions below.
            if (adSession.d.get() !== adView) {
                adSession.a(adView)
                adSession.e.d()
                // The same view may only be registered on one session
                val adSessions: Collection<l_2>? =
                    Collections.unmodifiableCollection(com.iab.omid.library.jungroup.b.a_2.c.a)
                if (adSessions != null && !adSessions.isEmpty()) {
                    // Example: sessions S1 and S2 are both in the registry and S1 holds view V.
                    // Registering V on S2 clears S1's d, so only S2 keeps V.
                    for (otherSession in adSessions) {
                        if (otherSession !== adSession && otherSession.d.get() === adView) {
                            otherSession.d.clear()
                        }
                    }
                }
            }
        }
    }
}

fun clearObstructions(omSession: OmSession) {
    val session = omSession.session
    if (session != null) {
        val adSession = session as l_2
        if (!adSession.g) {
            // Empties c in one step, and does nothing for a null or finished session.
            adSession.c.clear()
        }
    }
}

/**
 *  Finishes the session, then clears it.
 */
fun finishSession(omSession: OmSession) {
    val session = omSession.session
    if (session != null) {
        val adSession = session as l_2
        if (!adSession.g) {
            adSession.d.clear()
            if (!adSession.g) {
                adSession.c.clear()
            }
            // Setting g here makes the guarded helpers skip this session from now on, even if a
            // later line in this block throws.
            adSession.g = true
            com.iab.omid.library.jungroup.b.f_2.a(adSession.e.c(), "finishSession")
            val registry = com.iab.omid.library.jungroup.b.a_2.c
            // This value is captured before the removals, so the teardown below runs only when
            // this call takes b from non-empty to empty. If b was already empty, the teardown is
            // skipped.
            val hadActiveSessions = registry.b.size > 0
            registry.a.remove(adSession)
            registry.b.remove(adSession)
            // Once the last active session is gone, stop the shared OM SDK observers
            if (hadActiveSessions && registry.b.size <= 0) {
                val treeWalker = com.iab.omid.library.jungroup.walking.b_2.h
                val handler = com.iab.omid.library.jungroup.walking.b_2.j
                if (handler != null) {
                    handler.removeCallbacks(com.iab.omid.library.jungroup.walking.b_2.l)
                    com.iab.omid.library.jungroup.walking.b_2.j = null
                }
                treeWalker.a.clear()
                com.iab.omid.library.jungroup.walking.b_2.i.post(com.iab.omid.library.jungroup.walking.a_2(treeWalker))
                val state = com.iab.omid.library.jungroup.b.b_2.d
                state.a = false
                state.b = false
                state.c = null
                val observer = com.iab.omid.library.jungroup.b.g_2.a().d
                observer.a.contentResolver.unregisterContentObserver(observer)
            }
            adSession.e.b()
            // After this, e is null; the g check at the top keeps a second finishSession call from
            // reaching e.
            adSession.e = null
        }
    }
    // Runs in every case, including a null or already finished session.
    omSession.clearSession()
}

/**
 * This function removes rather than adds. It drops the first entry of c whose a.get() is this
 * exact view instance, leaves c unchanged when nothing matches, and only logs an
 * IllegalArgumentException.
 */
fun registerObstruction(omSession: OmSession, friendlyObstruction: View) {
    try {
        val session = omSession.session
        if (session != null) {
            val adSession = session as l_2
            if (!adSession.g) {
                var obstruction: com.iab.omid.library.jungroup.b.c_2? = null
                for (candidate in adSession.c) {
                    if (candidate.a.get() === friendlyObstruction) {
                        obstruction = candidate
                        break
                    }
                }
                if (obstruction != null) {
                    adSession.c.remove(obstruction)
                }
            }
        }
    } catch (exception: IllegalArgumentException) {
        DraraTixLog.e("Error removing registered obstruction with error msg - ${exception.localizedMessage}")
    }
}

/**
 * Does not check g. With a null session nothing is called, and an IllegalArgumentException from
 * a() is logged rather than rethrown.
 */
fun addObstruction(omSession: OmSession, friendlyObstruction: View, purpose: FriendlyObstructionPurpose) {
    try {
        omSession.session?.a(friendlyObstruction, purpose)
    } catch (exception: IllegalArgumentException) {
        DraraTixLog.e("Error registering obstruction with error msg - ${exception.localizedMessage}")
    }
}

/**
 * Ignores both arguments and returns a new NoOpOmTracking on every call.
 */
fun getTrackingEvents(omSession: OmSession, volume: Float): AdTracking = NoOpOmTracking()
