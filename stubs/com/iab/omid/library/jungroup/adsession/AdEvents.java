// Stand-in for the OM SDK: the ad events of a session.
package com.iab.omid.library.jungroup.adsession;

import com.iab.omid.library.jungroup.adsession.media.VastProperties;

public final class AdEvents {
    private final l_2 session;

    private AdEvents(l_2 session) {
        this.session = session;
    }

    public static AdEvents createAdEvents(AdSession session) {
        // Null accepted; OM SDK throws.
        return new AdEvents((l_2) session);
    }

    public void loaded(VastProperties properties) {
        session.e.a("loaded " + properties);
    }

    /** The impression. */
    public void a() {
        session.e.a("impression");
    }
}
