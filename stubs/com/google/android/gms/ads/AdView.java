/*
 * Stand-in for AdMob's banner AdView, an ad service: an empty view that loads as the
 * InterstitialAd stand-in does, so no ad is ever served and its listener hears onAdFailedToLoad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final InterstitialAd ad;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ad = new InterstitialAd(context);
    }

    public void loadAd(AdRequest adRequest) {
        ad.loadAd(adRequest);
    }

    public void setAdListener(AdListener adListener) {
        ad.setAdListener(adListener);
    }
}
