// Stand-in for the OM SDK: a friendly obstruction.
package com.iab.omid.library.jungroup.b;

import android.view.View;
import java.lang.ref.WeakReference;

public final class c_2 {
    public final WeakReference<View> a;

    public c_2(View view) {
        a = new WeakReference<>(view);
    }
}
