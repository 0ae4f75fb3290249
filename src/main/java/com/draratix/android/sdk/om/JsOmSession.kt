/*
 * Starts an OM SDK ad session for HTML content shown in a WebView, configured from a JSON string
 * passed in at construction. startSession parses that JSON, builds the session context and
 * configuration, and stores the new session in the session property, which only this class can
 * set. It then registers the view and calls a() on the session. clearSession only drops the
 * reference.
 */
package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.JsonUtil
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.AdSessionContextType
import com.iab.omid.library.jungroup.adsession.CreativeType
import com.iab.omid.library.jungroup.adsession.ImpressionType
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.l_2
import org.json.JSONObject

class JsOmSession(
    private val omPartner: Partner,
    private val sessionData: String
) : OmSession {

    override var session: AdSession? = null
        private set

    override fun startSession(adView: View) {
        // sessionData is a serialized JSON string
        val sessionJson = JSONObject(sessionData)

        // A malformed string or a missing forVideo key throws JSONException here, outside the try,
        // so the exception reaches the caller. When forVideo is true, video events go to
        // Owner.JAVASCRIPT; otherwise they go to Owner.NONE.
        val forVideo: Boolean = sessionJson.getBoolean("forVideo")
        val customData: String? = JsonUtil.getStringOrNull("customData", sessionJson)
        val videoEventOwner : Owner = if (forVideo) Owner.JAVASCRIPT else Owner.NONE

        // adView must be a WebView; any other View fails this cast with ClassCastException.
        val webView = adView as WebView

        try {
            com.iab.omid.library.jungroup.d.d_2.a("Partner is null", omPartner)
            com.iab.omid.library.jungroup.d.d_2.a("WebView is null", webView)
            // Exactly 256 characters is accepted. At 257, the exception is logged below and
            // session stays null.
            if (customData != null && customData.length > 256) {
                throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
            }
            val adSessionContext = AdSessionContext(
                omPartner,
                webView,
                null,
                null,
                customData,
                AdSessionContextType.HTML
            )

            val adSessionConfiguration = AdSessionConfiguration.a(
                CreativeType.DEFINED_BY_JAVASCRIPT,
                ImpressionType.DEFINED_BY_JAVASCRIPT,
                Owner.JAVASCRIPT,
                videoEventOwner
            )

            // The catch below handles only IllegalArgumentException, so this IllegalStateException
            // propagates out of startSession.
            if (!com.iab.omid.library.jungroup.a_2.a.a) {
                throw IllegalStateException("Method called before OM SDK activation")
            }
            session = l_2(adSessionConfiguration, adSessionContext)
        } catch (exception: IllegalArgumentException) {
            DraraTixLog.e("Error creating or configuring open measurement ad session: ${exception.localizedMessage}")
        }
        // Runs even when session creation failed, in which case the session?.a() call below does
        // nothing.
        registerAdView(adView)
        session?.a()
    }
    
    override fun clearSession() {
        session = null
    }
}
