package unnamed;

import com.google.android.gms.ads.AdListener;
import com.in.aajtak.video.downloader.AajTak_MainActivity;

public class AdLoadListener extends AdListener {
    final AajTak_MainActivity activity;

    public AdLoadListener(AajTak_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Calls the base class first, then shows the activity's interstitial ad.
        AajTak_MainActivity.getInterstitialAd(this.activity).show();
    }
}
