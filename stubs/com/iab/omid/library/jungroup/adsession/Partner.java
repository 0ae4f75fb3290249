// Stand-in for the OM SDK: the integration partner.
package com.iab.omid.library.jungroup.adsession;

public final class Partner {
    public final String name, version;

    public Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
