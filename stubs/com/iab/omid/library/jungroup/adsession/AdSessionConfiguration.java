// Stand-in for the OM SDK: a session's configuration.
package com.iab.omid.library.jungroup.adsession;

public final class AdSessionConfiguration {
    public Owner mediaEventsOwner;

    /**
     * Drops three arguments that the OM SDK's configuration keeps.
     */
    public static AdSessionConfiguration a(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner) {
        AdSessionConfiguration configuration = new AdSessionConfiguration();
        configuration.mediaEventsOwner = mediaEventsOwner;
        return configuration;
    }
}
