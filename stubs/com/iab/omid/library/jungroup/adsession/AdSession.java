// Stand-in for the OM SDK: an ad session.
package com.iab.omid.library.jungroup.adsession;

import android.view.View;

public abstract class AdSession {
    /** Starts the session. */
    public abstract void a();

    /** Adds a friendly obstruction. */
    public abstract void a(View view, FriendlyObstructionPurpose purpose);
}
