// Stand-in for the OM SDK: the device volume observer.
package com.iab.omid.library.jungroup.b;

import android.content.Context;
import android.database.ContentObserver;

public final class g_2 {
    private static final g_2 instance = new g_2();
    public Observer d;

    public static g_2 a() {
        return instance;
    }

    /**
     * Ignores changes, whereas the OM SDK's observer updates the volume on each one.
     */
    public static final class Observer extends ContentObserver {
        public final Context a;

        public Observer(Context context) {
            super(null);
            a = context;
        }
    }
}
