// Stand-in for the OM SDK: argument checks.
package com.iab.omid.library.jungroup.d;

public final class d_2 {
    public static void a(String message, Object value) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
