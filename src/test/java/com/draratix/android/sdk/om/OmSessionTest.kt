/*
 * Robolectric tests of JsOmSession and VastOmSession that run against the stubbed OM SDK, whose
 * session records event names and exposes its ad view and obstructions. Helpers build each session
 * and start it at once, and the tests then read the stub's fields along with the shared registry
 * and observer state. Before each test OM is activated and both registry lists are emptied,
 * because the registry is one static instance that would otherwise carry sessions over from
 * earlier tests.
 */
package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.model.vast.VastVerification
import com.iab.omid.library.jungroup.Omid
import com.iab.omid.library.jungroup.adsession.AdSessionContextType
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.l_2
import com.iab.omid.library.jungroup.b.a_2
import com.iab.omid.library.jungroup.walking.b_2
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OmSessionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val partner = Partner("DraraTix", "1.0")
    /**
     * A static instance in which a gets each constructed session and b each started one.
     */
    private val registry = a_2.c

    @Before
    fun activate() {
        Omid.activate(context)
        registry.a.clear()
        registry.b.clear()
    }

    private fun jsSession(forVideo: Boolean, customData: String = "ref") =
        JsOmSession(partner, """{"forVideo":$forVideo,"customData":"$customData"}""").apply { startSession(WebView(context)) }

    /**
     * Duration is fixed at 30000 ms, and verifications come last as varargs, so callers pass the
     * earlier arguments by name.
     */
    private fun vastSession(omJs: String = "omid.js", skipOffset: Long = 5000, vararg verifications: VastVerification) =
        VastOmSession(partner, omJs, VastAd(arrayListOf(*verifications), VastAd.Timing(skipOffset, 30000)), "ref", ThreadAssert())
            .apply { startSession(View(context)) }

    private fun verification(vendorKey: String?, url: String, parameters: String?) =
        VastVerification(vendorKey, listOf(VastVerification.Url(url)), parameters)

    /**
     * The cast throws on a null session, so tests that expect none read session directly.
     */
    private fun adSession(omSession: OmSession) = omSession.session as l_2

    @Test
    fun webViewSessionStartsWithTheMediaEventOwnerOfItsDataUnlessCustomDataIsTooLong() {
        for ((forVideo, owner) in listOf(true to Owner.JAVASCRIPT, false to Owner.NONE)) {
            val session = adSession(jsSession(forVideo))
            assertEquals(owner, session.configuration.mediaEventsOwner)
            assertEquals(AdSessionContextType.HTML, session.context.type)
            assertSame(session.context.webView, session.d.get())
            // Starting records the ad view change before sessionStart, and the ad view is the
            // session's own web view.
            assertEquals(listOf("adViewChange", "sessionStart"), session.e.events)
        }
        // Custom data of 257 characters is enough to leave the session null after start.
        assertNull(jsSession(true, "x".repeat(257)).session)
    }

    @Test
    fun vastSessionSkipsBadVerificationsAndSignalsLoadedAndImpression() {
        // Four verifications go in and two come out: the vendorless one with parameters and the
        // one with an unparseable URL are dropped.
        val session = adSession(vastSession(
            verifications = arrayOf(
                verification("vendor", "https://a.test/v.js", "p=1"),
                verification(null, "https://b.test/v.js", null),
                verification(null, "https://c.test/v.js", "p=1"),
                verification(null, "not a url", null)
            )
        ))
        assertEquals(AdSessionContextType.NATIVE, session.context.type)
        assertEquals(
            listOf("vendor https://a.test/v.js p=1", "null https://b.test/v.js null"),
            session.context.verifications.map { "${it.vendorKey} ${it.url} ${it.parameters}" }
        )
        // loaded carries the 5000 ms skip offset as 5.0 seconds and marks the ad skippable, and
        // impression follows it.
        assertEquals(listOf("adViewChange", "sessionStart", "loaded skippable=true skipOffset=5.0", "impression"), session.e.events)
        // With a skip offset of -1, the ad is sent as unskippable with no offset.
        assertEquals("loaded skippable=false skipOffset=null", adSession(vastSession(skipOffset = -1)).e.events[2])
    }

    @Test
    fun trackingPassesThePlayersEventsToTheSessionsMediaEvents() {
        val omSession = vastSession()
        omSession.getTrackingEvents(0.5f).apply {
            start(30f); firstQuartile(); midpoint(); thirdQuartile(); pause(); resume(); skipped(); complete()
        }
        // drop(4) skips adViewChange, sessionStart, loaded and impression, leaving the tracker's
        // events in call order, with volume 0.5 on start.
        assertEquals(
            listOf("start 30.0 0.5", "firstQuartile", "midpoint", "thirdQuartile", "pause", "resume", "skipped", "complete"),
            adSession(omSession).e.events.drop(4)
        )
    }

    @Test
    fun sessionsWithoutMediaEventsTrackNothing() {
        val withoutOmJs = vastSession(omJs = "")
        assertNull(withoutOmJs.session)
        // Without a session, tracking falls back to NoOpOmTracking.
        assertTrue(withoutOmJs.getTrackingEvents(1f) is NoOpOmTracking)
        // A web view session also gets NoOpOmTracking, even with forVideo true, where its media
        // events owner is JAVASCRIPT.
        assertTrue(jsSession(true).getTrackingEvents(1f) is NoOpOmTracking)
    }

    @Test
    fun registeringAnAdViewDropsItFromTheSessionThatHeldIt() {
        val first = adSession(jsSession(false))
        val second = jsSession(false)
        val adView = first.d.get()!!
        // registerAdView on another session clears the first session's weak ad view reference and
        // takes the view over.
        second.registerAdView(adView)
        assertNull(first.d.get())
        assertSame(adView, adSession(second).d.get())
    }

    @Test
    fun obstructionsAreAddedRemovedAndClearedButNotOnAFinishedSession() {
        val omSession = jsSession(false)
        val session = adSession(omSession)
        val (closeButton, label) = View(context) to View(context)
        val purpose = FriendlyObstructionPurpose.CLOSE_AD
        omSession.addObstruction(closeButton, purpose)
        omSession.addObstruction(label, purpose)
        // registerObstruction removes only the view it is given, so label stays.
        omSession.registerObstruction(closeButton)
        assertEquals(listOf(label), session.c.map { it.a.get() })
        omSession.clearObstructions()
        assertTrue(session.c.isEmpty())
        omSession.finishSession()
        // Once the session is finished, adding an obstruction leaves the list empty.
        omSession.addObstruction(label, purpose)
        assertTrue(session.c.isEmpty())
    }

    @Test
    fun finishingTheLastActiveSessionStopsTheSharedObservers() {
        val first = jsSession(false)
        val second = jsSession(false)
        val session = adSession(first)
        first.finishSession()
        // Finishing sets the stub's g flag and drops the wrapper's session reference.
        assertTrue(session.g && first.session == null)
        // The finish also reaches the web view's OM script as a finishSession call.
        assertEquals("omidBridge.finishSession()", shadowOf(session.context.webView).lastEvaluatedJavascript)
        // The finished session leaves the list of all sessions, so only the second remains.
        assertEquals(listOf(second.session), registry.a)
        // With the second still started, the walker's timer handler and the observers-started flag
        // stay set.
        assertTrue(b_2.j != null && com.iab.omid.library.jungroup.b.b_2.d.a)
        second.finishSession()
        // Finishing the last started session empties both registry lists, clears the handler and
        // resets the flag.
        assertTrue(registry.a.isEmpty() && registry.b.isEmpty())
        assertTrue(b_2.j == null && !com.iab.omid.library.jungroup.b.b_2.d.a)
    }
}
