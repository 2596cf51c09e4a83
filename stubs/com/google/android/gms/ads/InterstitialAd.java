// Stand-in for the ads SDK's InterstitialAd (no ad network here): loading reports loaded at once, showing logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * With no ad unit id this stub just skips the callback, whereas the SDK's loadAd throws
     * IllegalStateException.
     */
    public void loadAd() {
        if (adUnitId != null && adUnitId.length() > 0 && adListener != null)
            adListener.onAdLoaded();
    }

    public void show() {
        Log.i("InterstitialAd", "interstitial shown: " + adUnitId);
    }
}
