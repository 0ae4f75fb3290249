// Stand-in for the OM SDK: ImpressionType.
package com.iab.omid.library.jungroup.adsession;

public enum ImpressionType { DEFINED_BY_JAVASCRIPT, BEGIN_TO_RENDER }
