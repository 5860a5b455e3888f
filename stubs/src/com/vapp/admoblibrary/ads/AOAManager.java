// A plain stand-in for AOAManager of the vapp AdmobLibrary (com.vapp.admoblibrary), because that
// library is not served here. It loads and shows one app-open ad through the Google Mobile Ads
// stand-in (com.google.android.gms.ads.appopen.AppOpenAd).
package com.vapp.admoblibrary.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad and shows it over the activity. The listener hears of the ad's paid event,
 * then exactly once either b() (the ad was closed) or c() (no ad within the timeout, a failed load
 * or a failed show).
 */
public final class AOAManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adUnitId;
    private final long timeoutMillis;
    private final a listener;
    private boolean done;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            finish(false);
        }
    };

    public AOAManager(Activity activity, String adUnitId, long timeoutMillis, a listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    /** Loads the app-open ad and shows it as soon as it is loaded (loadAndShowAoA). */
    public void j() {
        handler.postDelayed(timeout, timeoutMillis);
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                if (done) {
                    // The timeout has already sent the listener on.
                    return;
                }
                handler.removeCallbacks(timeout);
                ad.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        listener.a(adValue, adUnitId);
                    }
                });
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        finish(true);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        finish(false);
                    }
                });
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                handler.removeCallbacks(timeout);
                finish(false);
            }
        });
    }

    private void finish(boolean closed) {
        if (done) {
            return;
        }
        done = true;
        if (closed) {
            listener.b();
        } else {
            listener.c();
        }
    }

    /** AppOpenAdsListener. */
    public interface a {
        // onAdPaid
        void a(AdValue adValue, String adUnitAds);

        // onAdsClose
        void b();

        // onAdsFailed
        void c();
    }
}
