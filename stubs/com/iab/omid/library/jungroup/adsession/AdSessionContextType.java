// Stand-in for the OM SDK: AdSessionContextType.
package com.iab.omid.library.jungroup.adsession;

public enum AdSessionContextType { HTML, NATIVE }
