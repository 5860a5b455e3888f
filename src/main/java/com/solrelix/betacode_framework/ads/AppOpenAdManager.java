/*
 * Keeps one app-open ad from the Google Mobile Ads SDK and shows it when the observed lifecycle
 * reaches ON_START. The activity callbacks record which activity to show the ad on, and onStart
 * calls showAd when the delegate allows ads. loadAd requests a portrait ad unless a fresh one is
 * held, records the load time, and loads again on failure. showAd shows a fresh ad, or loads one
 * if none is ready. After dismissal it drops the ad and loads the next. application and
 * adsManagerDelegate must be set before any load.
 */
package com.solrelix.betacode_framework.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import androidx.lifecycle.LifecycleObserver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion(null);
    /**
     * Single shared instance; the private constructor stops others from being created.
     */
    public static final AppOpenAdManager instance = new AppOpenAdManager();

    public final String logTag = "AppOpenAdManager";

    /**
     * Set on start and resume; cleared when any activity is destroyed, even one that is not
     * current.
     */
    public Activity currentActivity;

    public AppOpenAd appOpenAd;

    public Application application;

    /**
     * Wall-clock milliseconds of the last successful load, checked by isAdFresh.
     */
    public long loadTimeMillis;

    public AdsManagerDelegate adsManagerDelegate;

    private AppOpenAdManager() {
    }

    public final boolean isAppAllowShowAd() {
        AdsManagerDelegate delegate = this.adsManagerDelegate;
        // With no delegate set, ads are allowed.
        return delegate != null ? delegate.isAllowShowAd() : true;
    }

    public final void loadAd() {
        // While a fresh ad is held, no request is made; the call only logs.
        if (this.hasFreshAd()) {
            Log.e(this.logTag, "AdNoLoaded");
        } else {
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    AppOpenAdManager.this.appOpenAd = ad;
                    AppOpenAdManager.this.loadTimeMillis = (new Date()).getTime();
                    Log.e(logTag, "AdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Each failure starts a new load right away, so requests repeat until one
                    // succeeds.
                    AppOpenAdManager.this.loadAd();
                    Log.e(logTag, "onAppOpenAdFailedToLoad: " + loadAdError.getMessage());
                }
            };
            AdRequest request = this.buildAdRequest();

            Application app = this.application;
            // Throws NullPointerException if application was never set.
            Intrinsics.checkNotNull(app);
            // Throws IllegalArgumentException when the delegate or its constants are missing.
            String adUnitId = this.getAdsConstants().getAppOpenId();
            AppOpenAd.load(app, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }

    }

    public final boolean canShowAd() {
        return this.appOpenAd != null && this.hasFreshAd();
    }

    public final AdRequest buildAdRequest() {
        AdRequest request = (new AdRequest.Builder()).build();
        return request;
    }

    public final AdsConstants getAdsConstants() {
        AdsManagerDelegate delegate = this.adsManagerDelegate;
        if (delegate != null) {
            AdsConstants constants = delegate.getAdsConstants();
            if (constants != null) {
                return constants;
            }
        }
        throw new IllegalArgumentException("AdsManagerDelegate AdsConstants not define");
    }

    // A loaded ad is considered usable for four hours.
    public final boolean isAdFresh() {
        // 14,400,000 ms is 4 hours: an ad loaded 3 h 59 min ago is fresh, one loaded 4 h ago is
        // not. Before any load, loadTimeMillis is 0, but appOpenAd is then null, so hasFreshAd is
        // still false.
        long age = (new Date()).getTime() - this.loadTimeMillis;
        return age < 14400000L;
    }

    public final boolean hasFreshAd() {
        return this.appOpenAd != null && this.isAdFresh();
    }

    public final void showAd() {
        if (this.canShowAd()) {
            Log.d(logTag, "Will show ad.");
            FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the ad first makes hasFreshAd false, so loadAd sends a new request.
                    AppOpenAdManager.this.appOpenAd = null;
                    AppOpenAdManager.this.loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e(logTag, adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            };
            // With no activity, nothing is shown and no reload starts; the ad stays held for a
            // later call.
            if (this.currentActivity != null) {
                AppOpenAd ad = this.appOpenAd;
                Intrinsics.checkNotNull(ad);
                ad.setFullScreenContentCallback(fullScreenCallback);
                AppOpenAd adToShow = this.appOpenAd;
                Intrinsics.checkNotNull(adToShow);
                Activity activity = this.currentActivity;
                Intrinsics.checkNotNull(activity);
                adToShow.show(activity);
            }
        } else {
            // A missing or stale ad leads to a load, so a later foregrounding can show it.
            Log.d(logTag, "Can not show ad.");
            this.loadAd();
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any activity's destruction clears the reference, even if another activity is current.
        this.currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        if (this.isAppAllowShowAd()) {
            this.showAd();
        }

    }

    public interface AdStateListener {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
