// Stand-in for the OM SDK: the VAST properties sent with loaded.
package com.iab.omid.library.jungroup.adsession.media;

public final class VastProperties {
    public final boolean skippable;
    public final Float skipOffset;

    public VastProperties(boolean skippable, Float skipOffset) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
    }

    @Override
    public String toString() {
        return "skippable=" + skippable + " skipOffset=" + skipOffset;
    }
}
