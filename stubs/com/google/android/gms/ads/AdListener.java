// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when a full-screen ad has been closed. */
    public void onAdClosed() {
    }
}
