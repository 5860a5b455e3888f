/*
 * Loads and shows app-open ads through the Google Mobile Ads SDK. The activity callbacks keep
 * currentActivity set to the last started or resumed activity. onStart shows an ad on ON_START
 * only when a fresh ad is held and the delegate allows ads. loadAd does nothing while a fresh ad
 * is held or ads are disallowed; otherwise it counts the attempt and requests a portrait ad, and a
 * successful load resets the count. After a dismissal the next ad is loaded; after a failed show,
 * one is loaded only below five attempts. application and adsManagerDelegate must be set before
 * loading.
 */
package com.solrelix.betacode_framework.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import androidx.lifecycle.LifecycleObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Keeps one app-open ad for up to four hours. It prevents overlapping shows, counts load requests
 * and reports dismissal or a failed show through an optional callback.
 */
public final class AppOpenAdUtils implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion(null);
    public static final AppOpenAdUtils instance = new AppOpenAdUtils();
    public final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    public Activity currentActivity;

    public AppOpenAd appOpenAd;

    public Application application;

    public long loadTimeMillis;

    /**
     * True from the SDK's shown report until dismissal; while true, showAd shows nothing and only
     * tries a load.
     */
    public boolean isShowingAd;

    /**
     * Increased per request sent and reset to 0 on success; failed loads keep their count and
     * start no retry.
     */
    public int loadAttempts;

    public AdsManagerDelegate adsManagerDelegate;

    public final boolean isAppAllowShowAd() {
        AdsManagerDelegate delegate = this.adsManagerDelegate;
        // With no delegate set, ads are allowed.
        return delegate != null ? delegate.isAllowShowAd() : true;
    }

    public final void loadAd() {
        if (!this.hasFreshAd()) {
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    AppOpenAdUtils.this.appOpenAd = ad;
                    AppOpenAdUtils.this.loadTimeMillis = (new Date()).getTime();
                    AppOpenAdUtils.this.loadAttempts = 0;
                    AdLogger.log("AdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // A failed load is only logged; the next request comes from a later showAd or
                    // dismissal.
                    AdLogger.log("onAppOpenAdFailedToLoad: " + loadAdError.getMessage());

                }
            };
            // When ads are disallowed, the callback built above is never used and the attempt
            // count is not raised.
            if (!this.isAppAllowShowAd()) {
                return;
            }

            ++this.loadAttempts;
            Application app = this.application;
            if (app == null) {
                // Throws if application was never set, before any request is made.
                Intrinsics.throwUninitializedPropertyAccessException("application");
            }

            // Throws IllegalArgumentException when the delegate or its constants are missing.
            String adUnitId = this.getAdsConstants().getAppOpenId();
            AdRequest request = this.buildAdRequest();
            AppOpenAd.load(app, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }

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

    public final boolean canShowAppOpenAd() {
        return this.appOpenAd != null && this.hasFreshAd();
    }

    // A loaded ad is considered usable for four hours.
    public final boolean isAdFresh() {
        long age = (new Date()).getTime() - this.loadTimeMillis;
        // 14,400,000 ms is 4 hours: a 3 h 59 min old ad is fresh, a 4 h old one is not.
        return age < 14400000L;
    }

    public final boolean hasFreshAd() {
        return this.appOpenAd != null && this.isAdFresh();
    }

    public final void showAd(Function0<Unit> callback) {
        if (!this.isShowingAd && this.hasFreshAd()) {
            AdLogger.log("Will show ad.");

            FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Ad and flag are cleared before the callback, so a showAd from the callback
                    // starts a load instead of reusing the dismissed ad.
                    AppOpenAdUtils.this.appOpenAd = null;
                    AppOpenAdUtils.this.isShowingAd = false;
                    Function0<Unit> dismissCallback = callback;
                    if (dismissCallback != null) {
                        dismissCallback.invoke();
                    }

                    AppOpenAdUtils.this.loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AdLogger.log(adError.getMessage());
                    // The ad that failed to show is dropped, so loadAd requests a new one.
                    AppOpenAdUtils.this.appOpenAd = null;
                    Function0<Unit> failCallback;
                    // Retry loading a few times; the caller is notified either way, as no ad is on
                    // screen.
                    if (AppOpenAdUtils.this.loadAttempts < 5) {
                        // Right after a successful load the count is 0, so the first failed show
                        // reloads. After five requests without a success, no request is made here.
                        AppOpenAdUtils.this.loadAd();
                    }
                    failCallback = callback;
                    if (failCallback != null) {
                        failCallback.invoke();

                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Only here does the overlap guard turn on.
                    AppOpenAdUtils.this.isShowingAd = true;
                }
            };
            // Without an activity nothing is shown and the callback is never called; the ad stays
            // held.
            if (this.currentActivity != null) {
                AppOpenAd ad = this.appOpenAd;
                if (ad != null) {
                    ad.setFullScreenContentCallback(fullScreenCallback);
                }

                AppOpenAd adToShow = this.appOpenAd;
                if (adToShow != null) {
                    Activity activity = this.currentActivity;
                    Intrinsics.checkNotNull(activity);
                    adToShow.show(activity);
                }
            }
        } else {
            // Covers both an ad already on screen and no fresh ad; the callback is not called in
            // this branch.
            AdLogger.log("Can not show ad.");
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
        this.currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Both checks are evaluated here for logging and again below.
        AdLogger.log("canShowAppOpenAd: " + this.canShowAppOpenAd());
        AdLogger.log("appAllowShowAd: " + this.isAppAllowShowAd());
        if (this.canShowAppOpenAd() && this.isAppAllowShowAd()) {
            // No callback is passed, so dismissal and failure notify no caller.
            this.showAd(null);
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
