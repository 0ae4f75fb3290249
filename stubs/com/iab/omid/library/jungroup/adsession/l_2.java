// Stand-in for the OM SDK: the ad session, whose publisher keeps the name of each event it is sent.
package com.iab.omid.library.jungroup.adsession;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import com.iab.omid.library.jungroup.b.a_2;
import com.iab.omid.library.jungroup.b.c_2;
import com.iab.omid.library.jungroup.b.g_2;
import com.iab.omid.library.jungroup.walking.b_2;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class l_2 extends AdSession {
    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    public final ArrayList<c_2> c = new ArrayList<>();
    public WeakReference<View> d = new WeakReference<>(null);
    public Publisher e;
    public boolean g;

    public l_2(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
        e = new Publisher(context.webView);
        a_2.c.a.add(this);
    }

    @Override
    public void a() {
        // Nothing stops a second call from adding the session again, whereas the OM SDK's start
        // returns at once when already started.
        a_2.c.b.add(this);
        if (a_2.c.b.size() == 1) {
            com.iab.omid.library.jungroup.b.b_2 state = com.iab.omid.library.jungroup.b.b_2.d;
            state.a = true;
            state.b = true;
            state.c = g_2.a().d.a;
            b_2.j = new Handler(Looper.getMainLooper());
            b_2.j.post(b_2.l);
        }
        e.a("sessionStart");
    }

    @Override
    public void a(View view, FriendlyObstructionPurpose purpose) {
        // Adds the view even on a finished session, whereas the OM SDK ignores obstructions added
        // after finish.
        c.add(new c_2(view));
    }

    /** Sets the ad view. */
    public void a(View view) {
        d = new WeakReference<>(view);
    }

    public static final class Publisher {
        public final ArrayList<String> events = new ArrayList<>();
        private WebView webView;

        Publisher(WebView webView) {
            this.webView = webView;
        }

        public void a(String event) {
            events.add(event);
        }

        /** Lets go of the web view. */
        public void b() {
            webView = null;
        }

        public WebView c() {
            return webView;
        }

        /** The ad view changed. */
        public void d() {
            a("adViewChange");
        }
    }
}
