// Stand-in for the OM SDK: the video events of a session.
package com.iab.omid.library.jungroup.adsession.media;

import com.iab.omid.library.jungroup.adsession.AdSession;
import com.iab.omid.library.jungroup.adsession.l_2;

public final class MediaEvents {
    private final l_2 session;

    private MediaEvents(l_2 session) {
        this.session = session;
    }

    public static MediaEvents createMediaEvents(AdSession session) {
        return new MediaEvents((l_2) session);
    }

    /**
     * No range checks here, whereas the OM SDK rejects a non-positive duration or a volume outside
     * 0 to 1.
     */
    public void start(float duration, float volume) {
        session.e.a("start " + duration + " " + volume);
    }

    public void firstQuartile() {
        session.e.a("firstQuartile");
    }

    public void midpoint() {
        session.e.a("midpoint");
    }

    public void thirdQuartile() {
        session.e.a("thirdQuartile");
    }

    public void complete() {
        session.e.a("complete");
    }

    public void pause() {
        session.e.a("pause");
    }

    public void resume() {
        session.e.a("resume");
    }

    public void skipped() {
        session.e.a("skipped");
    }
}
