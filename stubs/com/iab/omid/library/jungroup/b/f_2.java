// Stand-in for the OM SDK: calls into the OM script of a web view.
package com.iab.omid.library.jungroup.b;

import android.webkit.WebView;

public final class f_2 {
    public static void a(WebView webView, String name) {
        if (webView != null) {
            webView.evaluateJavascript("omidBridge." + name + "()", null);
        }
    }
}
