// Stand-in for the Google Mobile Ads SDK, which is not served here. It has no network and no ad
// content: it counts as loaded once loadAd was called, and show() counts as the ad shown and
// closed at once, so the listener's onAdClosed runs.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An ad is shown once; a new one must be loaded for the next show. */
    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
