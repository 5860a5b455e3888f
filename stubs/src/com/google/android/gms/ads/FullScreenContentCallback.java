// A plain stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), because the
// SDK is not served here. No network: every request is filled with a plain placeholder ad.
package com.google.android.gms.ads;

/** Events of an interstitial or app-open ad on screen. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
