// Stand-in for the ad service's interstitial, which can't be had here. No ad server answers, so a
// load finishes at once and reports onLoadAd; showing it reports onPresentAdScreen.
package com.noqoush.adfalcon.android.sdk;

public class ADFInterstitial implements ADFAd {
    private final ADFListener listener;
    private boolean shown;

    public ADFInterstitial(ADFListener listener) {
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        listener.onLoadAd(this);
    }

    public void showInterstitialAd() {
        shown = true;
        listener.onPresentAdScreen(this);
    }

    public boolean isShown() {
        return shown;
    }
}
