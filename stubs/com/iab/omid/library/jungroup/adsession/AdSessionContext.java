// Stand-in for the OM SDK: a session's context.
package com.iab.omid.library.jungroup.adsession;

import android.webkit.WebView;
import java.util.List;

public final class AdSessionContext {
    public final WebView webView;
    public final List<VerificationScriptResource> verifications;
    public final String customReferenceData;
    public final AdSessionContextType type;

    /**
     * Ignores partner and omidJs, which the OM SDK's context keeps.
     */
    public AdSessionContext(Partner partner, WebView webView, String omidJs, List<VerificationScriptResource> verifications, String customReferenceData, AdSessionContextType type) {
        this.webView = webView;
        this.verifications = verifications;
        this.customReferenceData = customReferenceData;
        this.type = type;
    }
}
