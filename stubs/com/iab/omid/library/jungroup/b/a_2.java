// Stand-in for the OM SDK: the registry of sessions.
package com.iab.omid.library.jungroup.b;

import com.iab.omid.library.jungroup.adsession.l_2;
import java.util.ArrayList;

public final class a_2 {
    public static final a_2 c = new a_2();
    /** All sessions made, and the started ones. */
    public final ArrayList<l_2> a = new ArrayList<>(), b = new ArrayList<>();
}
