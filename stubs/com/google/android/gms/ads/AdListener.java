// Stand-in for the ads SDK's AdListener (no ad service here).
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
