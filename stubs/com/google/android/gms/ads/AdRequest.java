package com.google.android.gms.ads;

/**
 * Stand-in for play-services-ads, which is not served here: an ad request with nothing in it.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
