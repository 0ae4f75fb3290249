// Stand-in for the OM SDK: the state the shared observers share.
package com.iab.omid.library.jungroup.b;

import android.content.Context;

public final class b_2 {
    public static final b_2 d = new b_2();
    /** Observers started, app in the foreground, and their context. */
    public boolean a, b;
    public Context c;
}
