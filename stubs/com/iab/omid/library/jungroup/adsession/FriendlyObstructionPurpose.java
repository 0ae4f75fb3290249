// Stand-in for the OM SDK: FriendlyObstructionPurpose.
package com.iab.omid.library.jungroup.adsession;

public enum FriendlyObstructionPurpose { CLOSE_AD }
