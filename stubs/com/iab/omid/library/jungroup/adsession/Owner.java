// Stand-in for the OM SDK: Owner.
package com.iab.omid.library.jungroup.adsession;

public enum Owner { JAVASCRIPT, NATIVE, NONE }
