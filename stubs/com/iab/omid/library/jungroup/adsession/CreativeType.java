// Stand-in for the OM SDK: CreativeType.
package com.iab.omid.library.jungroup.adsession;

public enum CreativeType { DEFINED_BY_JAVASCRIPT, VIDEO }
