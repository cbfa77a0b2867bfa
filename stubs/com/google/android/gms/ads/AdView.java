package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for play-services-ads' banner: a plain grey strip that fetches nothing and logs each
 * call under the tag "Ads".
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "AdView loadAd");
    }

    public void pause() {
        Log.i("Ads", "AdView pause");
    }

    public void resume() {
        Log.i("Ads", "AdView resume");
    }

    public void destroy() {
        Log.i("Ads", "AdView destroy");
    }
}
