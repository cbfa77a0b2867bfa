package com.google.android.gms.ads;

/**
 * Stand-in for play-services-ads: told when an ad has loaded.
 */
public class AdListener {

    public void onAdLoaded() {
    }
}
