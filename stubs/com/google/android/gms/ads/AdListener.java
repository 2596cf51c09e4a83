// Stand-in for the ads SDK's AdListener (no ad service here): d() is its "ad loaded" callback.
package com.google.android.gms.ads;

public class AdListener {
    public void d() {
    }
}
