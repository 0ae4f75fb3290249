/*
 * Takes a web view session and then a VAST video session through start, obstructions, playback and
 * finish. It prints the stub session's state after each step instead of asserting, so the output
 * shows what each call changed.
 */
package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.model.vast.VastVerification
import com.iab.omid.library.jungroup.Omid
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.l_2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Plays the calling SDK's part: `mvn -B -q test -Dtest=OmSessionExample`. */
@RunWith(RobolectricTestRunner::class)
class OmSessionExample {
    /**
     * d is the weak ad view reference, c the obstruction list and e the publisher of recorded
     * event names; the registry's a list holds every constructed session.
     */
    private fun show(step: String, session: l_2) = println("$step: ad view ${session.d.get()}, obstructions ${session.c.size}, " +
        "events ${session.e?.events}, registry sessions ${com.iab.omid.library.jungroup.b.a_2.c.a.size}")

    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        // Activation must come before any start, because l_2's first start reads the context of
        // the volume observer that activation sets.
        Omid.activate(context)
        val partner = Partner("DraraTix", "1.0")

        val jsSession = JsOmSession(partner, """{"forVideo":true,"customData":"campaign-42"}""")
        jsSession.startSession(WebView(context))
        val webViewAd = jsSession.session as l_2
        show("web view session started", webViewAd)
        val closeButton = View(context)
        jsSession.addObstruction(closeButton, FriendlyObstructionPurpose.CLOSE_AD)
        show("obstruction added", webViewAd)
        // registerObstruction takes the button back out, so the next line prints zero
        // obstructions.
        jsSession.registerObstruction(closeButton)
        show("obstruction removed", webViewAd)
        jsSession.finishSession()
        show("web view session finished", webViewAd)

        // Each verification has a parseable URL and either a vendor or no parameters, the two
        // shapes OmSessionTest sees kept, so both should print.
        val vastAd = VastAd(arrayListOf(
            VastVerification("vendor", listOf(VastVerification.Url("https://a.test/v.js")), "id=1"),
            VastVerification(null, listOf(VastVerification.Url("https://b.test/v.js")), null)
        ), VastAd.Timing(5000, 30000))
        val vastSession = VastOmSession(partner, "omid.js", vastAd, "campaign-42", ThreadAssert())
        vastSession.startSession(View(context))
        val videoAd = vastSession.session as l_2
        println("verifications: " + videoAd.context.verifications.map { "${it.vendorKey} ${it.url} ${it.parameters}" })
        show("VAST session started", videoAd)
        // The tracker forwards to MediaEvents, appending start and quartile events after loaded
        // and impression.
        vastSession.getTrackingEvents(1f).apply { start(30f); firstQuartile(); midpoint(); thirdQuartile(); complete() }
        show("video played", videoAd)
        vastSession.finishSession()
        show("VAST session finished", videoAd)
    }
}
