// Stand-in for the OM SDK: activation.
package com.iab.omid.library.jungroup;

import android.content.Context;
import android.provider.Settings;
import com.iab.omid.library.jungroup.b.g_2;

public final class Omid {
    public static void activate(Context context) {
        g_2.a().d = new g_2.Observer(context);
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, g_2.a().d);
        com.iab.omid.library.jungroup.a_2.a.a = true;
    }
}
