/*
 * Creates and starts a native OM SDK session for a VAST video ad, then signals the load and the
 * impression through ad events. startSession turns the ad's verification entries into script
 * resources via createSessionContext, creates the session, registers the view, and creates ad and
 * media events before calling a() on the session. It then calls loaded and the impression call, in
 * that order. Each stage logs its failures and later stages run on whatever exists, so a failed
 * context leaves session, adEvents and mediaEvents null and every ?.-guarded step is skipped.
 * getTrackingEvents exposes the media events, or a no-op tracker when none were created.
 */
package com.draratix.android.sdk.om

import android.text.TextUtils
import android.view.View
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.model.vast.VastVerification
import com.draratix.android.sdk.tracking.AdTracking
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.AdEvents
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.AdSessionContextType
import com.iab.omid.library.jungroup.adsession.CreativeType
import com.iab.omid.library.jungroup.adsession.ImpressionType
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.VerificationScriptResource
import com.iab.omid.library.jungroup.adsession.l_2
import com.iab.omid.library.jungroup.adsession.media.MediaEvents
import com.iab.omid.library.jungroup.adsession.media.VastProperties
import java.net.URL

class VastOmSession(
    private val omPartner: Partner,
    private val omJSContent: String,
    private val vastAd: VastAd,
    private val customReferenceData: String,
    private val assert: ThreadAssert
) : OmSession {

    override var session: AdSession? = null
        private set

    /**
     * Both are set only in startSession, and only after a session exists; they stay null when
     * creation fails.
     */
    private var adEvents: AdEvents? = null
    private var mediaEvents: MediaEvents? = null

    fun createSessionContext(verificationList: ArrayList<VastVerification>) : AdSessionContext? {
        // An empty script yields null, which startSession logs, and no session is created.
        if (omJSContent.isEmpty()) {
            return null
        }
        val verifications = ArrayList<VerificationScriptResource>()
        // Each URL of each verification becomes its own resource. A failure on one URL is logged
        // and skipped without stopping the rest; for example, a verification with two URLs, one
        // malformed, yields one resource.
        for (vastVerification in verificationList) {
            for (verificationUrl in vastVerification.urls) {
                try {
                    // When parameters are present, both vendorKey and parameters must be
                    // non-empty. Without parameters, the resource carries only the URL.
                    val verificationScriptResource = if (vastVerification.parameters != null) {
                        val vendorKey = vastVerification.vendorKey
                        val url = URL(verificationUrl.url)
                        val parameters = vastVerification.parameters
                        if (TextUtils.isEmpty(vendorKey)) {
                            throw IllegalArgumentException("VendorKey is null or empty")
                        }
                        if (TextUtils.isEmpty(parameters)) {
                            throw IllegalArgumentException("VerificationParameters is null or empty")
                        }
                        VerificationScriptResource(vendorKey, url, parameters)
                    } else {
                        VerificationScriptResource(null, URL(verificationUrl.url), null)
                    }
                    verifications.add(verificationScriptResource)
                } catch (exception: Exception) {
                    DraraTixLog.e("Error converting vast AdVerification to OM VerificationScriptResource - ${exception.localizedMessage}")
                }
            }
        }

        com.iab.omid.library.jungroup.d.d_2.a("Partner is null", omPartner)
        com.iab.omid.library.jungroup.d.d_2.a("OM SDK JS script content is null", omJSContent)
        // This runs after the loop, so all verification work is discarded. startSession catches
        // the exception and leaves session null; 256 characters is the longest value accepted.
        if (customReferenceData.length > 256) {
            throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
        }
        return AdSessionContext(
            omPartner,
            null,
            omJSContent,
            verifications,
            customReferenceData,
            AdSessionContextType.NATIVE
        )
    }

    override fun startSession(adView: View) {
        // Both owners are always native here
        val nativeOwner = Owner.NATIVE

        try {
            val adSessionContext = createSessionContext(vastAd.verifications)
            if (adSessionContext != null) {
                val adSessionConfiguration = AdSessionConfiguration.a(
                    CreativeType.VIDEO,
                    ImpressionType.BEGIN_TO_RENDER,
                    nativeOwner,
                    nativeOwner
                )

                // This IllegalStateException is not taken by the catch below, so startSession
                // exits before registerAdView and the event steps.
                if (!com.iab.omid.library.jungroup.a_2.a.a) {
                    throw IllegalStateException("Method called before OM SDK activation")
                }
                session = l_2(adSessionConfiguration, adSessionContext)

            } else {
                DraraTixLog.e("OM AdSessionContext is null.")
            }
        } catch (exception: IllegalArgumentException) {
            DraraTixLog.e("Error creating or configuring open measurement ad session: ${exception.localizedMessage}")
        }
        // Called even when no session was created.
        registerAdView(adView)

        session?.let {
            try {
                // If createAdEvents throws, media events are never attempted; if createMediaEvents
                // throws, adEvents stays set. Either exception is only logged.
                adEvents = AdEvents.createAdEvents(it)
                mediaEvents = MediaEvents.createMediaEvents(it)
            } catch (exception: IllegalArgumentException) {
                DraraTixLog.e("Error creating ad or video events with error msg - ${exception.localizedMessage}")
            } catch (exception: IllegalStateException) {
                DraraTixLog.e("Error creating ad or video events with error msg - ${exception.localizedMessage}")
            }
        }

        session?.a()

        try {
            adEvents?.let {
                val timing = vastAd.timing
                // The ad counts as skippable only when skipOffset is positive and below duration.
                // Integer division by 1000 drops the remainder, so 5500 gives 5.0f. An offset of
                // 0, or one at or past duration, gives a non-skippable VastProperties with a null
                // offset.
                val vastProperties = if (timing.skipOffset > 0L && timing.skipOffset < timing.duration) {
                    VastProperties(true, (timing.skipOffset / 1000).toFloat())
                } else {
                    VastProperties(false, null)
                }
                it.loaded(vastProperties)
            }

        } catch (exception: Exception) {
            DraraTixLog.e("Error signaling ad load event with error msg - ${exception.localizedMessage}")
        }

        // Signal impression
        try {
            // Runs after loaded, and does nothing when adEvents could not be created.
            adEvents?.a()
        } catch (exception: IllegalArgumentException) {
            DraraTixLog.e("Error signaling impression with error msg - ${exception.localizedMessage}")
        } catch (exception: IllegalStateException) {
            DraraTixLog.e("Error signaling impression with error msg - ${exception.localizedMessage}")
        }
    }

    override fun getTrackingEvents(volume: Float): AdTracking {
        // Builds a new VideoTracking with the given volume on each call. Before startSession, or
        // when media event creation failed, it returns a NoOpOmTracking instead.
        return mediaEvents?.let { VideoTracking(it, volume) } ?: NoOpOmTracking()
    }

    /**
     * Only the session reference is dropped; adEvents and mediaEvents keep their values.
     */
    override fun clearSession() {
        session = null
    }
}
