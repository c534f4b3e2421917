package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' interstitial (an ad service, not rebuilt here): no ad ever
 * loads, so isLoaded is false and show does nothing, as the real one does before an ad loads.
 */
public class InterstitialAd {

    /**
     * The context is dropped here; the library's interstitial uses it to load ads.
     */
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /** No ad ever shows, so the listener is never told of one closing. */
    public void setAdListener(AdListener adListener) {
    }
}
