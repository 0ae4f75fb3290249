// Stand-in for the OM SDK: the tree walker, which notes the ad views of the started sessions while its timer runs.
package com.iab.omid.library.jungroup.walking;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.iab.omid.library.jungroup.adsession.l_2;
import java.util.ArrayList;

public final class b_2 {
    public static final b_2 h = new b_2();
    public static final Handler i = new Handler(Looper.getMainLooper());
    public static Handler j;
    public static final Runnable l = new Runnable() {
        @Override
        public void run() {
            h.a.clear();
            for (l_2 session : com.iab.omid.library.jungroup.b.a_2.c.b) {
                h.a.add(session.d.get());
            }
            if (j != null) {
                j.postDelayed(this, 200);
            }
        }
    };
    public final ArrayList<View> a = new ArrayList<>();
}
