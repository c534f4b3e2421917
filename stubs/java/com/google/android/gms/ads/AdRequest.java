package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' request (an ad service, not rebuilt here). */
public class AdRequest {

    /**
     * Takes no options here; the library's Builder also has methods such as addTestDevice.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
