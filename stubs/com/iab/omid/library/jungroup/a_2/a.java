// Stand-in for the OM SDK: whether it is activated.
package com.iab.omid.library.jungroup.a_2;

public final class a {
    public static boolean a;
}
