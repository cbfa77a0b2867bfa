package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for play-services-ads' interstitial, with no network: loadAd makes the ad loaded at
 * once and tells the listener, show() uses it up. Each call is logged under the tag "Ads".
 */
public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        Log.i("Ads", "InterstitialAd unit " + adUnitId);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "InterstitialAd loadAd");
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("Ads", "InterstitialAd shown");
        loaded = false;
    }
}
