package com.solrelix.betacode_framework.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A private constructor with one shared instance means all ad state is held app-wide.
 */
class AdsManager private  constructor() {
    companion object {
        val instance: AdsManager = AdsManager()
    }

    // Native ads published once the loader has finished loading
    private val _nativeAds = MutableStateFlow<List<NativeAd>>(emptyList())

    // Read-only view of the published native ads
    val nativeAds: StateFlow<List<NativeAd>> = _nativeAds.asStateFlow()

    // Scope used to schedule native ad load retries
    private val nativeAdScope = CoroutineScope(Dispatchers.Main)

    // Current interstitial ad instance
    private var interstitialAd: InterstitialAd? = null

    // Native ads collected while the loader is still loading
    private val pendingNativeAds = mutableListOf<NativeAd>()

    /**
     * This must be set before showBannerAd, initNativeAdLoader or an enabled loadInterstitialAd,
     * because getAdsConstants throws without it.
     */
    var adsDelegate: AdsManagerDelegate? = null

    // Flag to check if an interstitial ad has loaded
    private var adLoaded: Boolean = false

    // Tracks how many times we attempted to load a native ad
    private var loadCount = 0

    // Timestamp (in milliseconds) of the last time an ad was shown
    private var lastShownTime: Long = 0L

    /**
     * This stays null until initNativeAdLoader runs. Native loads do nothing until then.
     */
    private var adLoader: AdLoader? = null

    /**
     * This is true from show() until the first full-screen callback fires.
     */
    private var adShowing: Boolean = false

    /**
     * It is doubled before each retry and never reset here.
     */
    private var retryDelay = 1000L


    /**
     * Provides the AdsConstants configuration from the delegate.
     * Throws an exception if the delegate or its constants are not defined.
     */
    private fun getAdsConstants(): AdsConstants {
        // Throws IllegalArgumentException when there is no delegate.
        return adsDelegate?.adsConstants ?: throw IllegalArgumentException("AdsManagerDelegate AdsConstants not define")
    }

    /**
     * Determines if ads are enabled, as reported by the delegate.
     * Ads are enabled when no delegate is set.
     */
    private fun isAdsEnabled(): Boolean {
        // A missing delegate counts as ads enabled.
        return adsDelegate?.adsEnabled ?: true
    }

    /**
     * Builds a default AdRequest.
     */
    fun buildAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Initializes the Mobile Ads SDK.
     */
    fun initialize(context: Context) {
        MobileAds.initialize(context)
    }

    /**
     * Displays a banner ad in the provided FrameLayout.
     * Ensures the prior view is removed and sets the ad size for the container.
     */
    fun showBannerAd(adContainerView: FrameLayout, activity: Activity) {
        val adView = AdView(activity)
        // This throws before the container is touched, so an existing ad stays in place.
        adView.adUnitId = getAdsConstants().bannerAdUnitId

        // Clear previous ad if any
        adContainerView.removeAllViews()

        // Add new ad view to the container
        adContainerView.addView(adView)

        // The size is set before loadAd runs in loadBannerAd, as AdView needs a size before
        // loading.
        val adSize = AdSizeHelper.getAdSize(adContainerView, activity)
        adView.setAdSize(adSize)

        loadBannerAd(adView = adView, container = adContainerView)
    }

    /**
     * Loads multiple native ads.
     * Prevents ad loading if ads are disabled globally.
     */
    private fun loadNativeAds() {
        if (!this.isAdsEnabled()) {
            return
        }
        adLoader?.let {
            // loadCount counts only real loadAds calls, not calls skipped for a null loader.
            loadCount++

            // Request 5 native ads
            it.loadAds(buildAdRequest(), 5)
            AdLogger.log("Call loadAds loadCount=$loadCount")
        }
    }

    /**
     * Handles loading a banner ad and its lifecycle events.
     * Hides the ad container until the ad is fully loaded.
     */
    private fun loadBannerAd(adView: AdView, container: View?) {
        // Hide container and ad view until the ad is loaded
        container?.visibility = View.GONE
        // The views are hidden even when ads are disabled, so a disabled banner stays gone.
        adView.visibility = View.GONE

        if (!this.isAdsEnabled()) {
            return
        }

        // Set a listener to manage ad visibility based on its state
        adView.adListener = BannerAdListener(
            container = container,
            adView = adView
        )

        // Load the banner ad with an AdRequest
        adView.loadAd(buildAdRequest())
    }

    /**
     * Loads an interstitial ad into memory.
     * Does nothing if ads are disabled.
     */
    fun loadInterstitialAd(context: Context) {
        if (!this.isAdsEnabled()) {
            return
        }

        // Load a fresh interstitial ad
        InterstitialAd.load(context, getAdsConstants().interstitialAdUnitId, buildAdRequest(), object : InterstitialAdLoadCallback() {
            // Called when the interstitial ad is successfully loaded
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                AdLogger.log("InterstitialAds was loaded.")
                // The qualifier is needed because the parameter shadows the field.
                this@AdsManager.interstitialAd = interstitialAd
                adLoaded = true
            }

            // Called when the interstitial ad fails to load
            override fun onAdFailedToLoad(adError: LoadAdError) {
                AdLogger.log(adError.message)
                // Any previously held ad is dropped when a load fails.
                interstitialAd = null
                adLoaded = false
            }
        })
    }

    /**
     * Initializes and builds the AdLoader to handle native ad requests.
     * Adds a listener to react to ad load failures and retries if needed.
     */
    fun initNativeAdLoader(context: Context) {
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        adLoader = AdLoader.Builder(context, getAdsConstants().nativeAdUnitId)
            .forNativeAd { nativeAd: NativeAd ->
                // Handle a successful ad load
                handleNativeAd(nativeAd)
            }
            .withAdListener(object : AdListener() {
                // Triggered if ad fails to load
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    AdLogger.log("onAdFailedToLoad errorCode=${loadAdError.code}, loadCount=$loadCount")

                    // Allow up to 3 retries using exponential backoff
                    if (loadCount <= 3) {
                        // loadCount is 1 after the first call, so failures at counts 1, 2 and 3
                        // retry after 2000, 4000 and 8000 ms. A failure at count 4 stops.
                        retryDelay *= 2
                        // The retry runs on the main thread.
                        nativeAdScope.launch {
                            delay(retryDelay)
                            loadNativeAds()
                        }
                        AdLogger.log("Schedule loadAds after $retryDelay ms")
                    }
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
            .build()

        // This first call sets loadCount to 1.
        loadNativeAds()
    }

    /**
     * Handles newly loaded native ads:
     * - Queues the ad.
     * - Once the loader is no longer loading, publishes a copy of the queued ads, this one included.
     */
    private fun handleNativeAd(nativeAd: NativeAd) {
        AdLogger.log("forNativeAd nativeAd=$nativeAd, adLoader.isLoading()=${adLoader?.isLoading}")
        // isLoading stays true while the request still has ads to deliver. The !! throws if
        // adLoader is null.
        pendingNativeAds.add(nativeAd)
        if (!adLoader!!.isLoading) {
            _nativeAds.value = pendingNativeAds.toList()
        }
    }

    /**
     * Shows an interstitial ad if it's available and ads are enabled.
     * Enforces a cooldown to prevent showing the ad too frequently.
     * Executes the callback after the ad is dismissed or if it fails to show.
     */
    fun showInterstitialAd(activity: Activity?, onAdsClosed: () -> Unit) {

        // Don't show ad if already showing
        if (adShowing) {
            // This returns without invoking onAdsClosed.
            return
        }

        // Skip if ad is null, disabled, or activity is missing
        if ((interstitialAd == null) || !this.isAdsEnabled() || activity == null) {
            AdLogger.log("The interstitial ad wasn't ready yet.")
            // The callback runs at once so the caller can continue without an ad.
            onAdsClosed.invoke()
            return
        }

        // If last ad shown was less than 60 seconds ago, skip showing a new one
        if (System.currentTimeMillis() - lastShownTime < 60_000L) {
            // lastShownTime starts at 0, so the first show is never blocked. An ad shown at 10_000
            // blocks any other until 70_000.
            onAdsClosed.invoke()
            return
        }

        // Set callback to handle lifecycle events of the interstitial ad
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            // Called when the ad is dismissed from screen
            override fun onAdDismissedFullScreenContent() {
                AdLogger.log("Ad was dismissed.")
                interstitialAd = null
                adShowing = false
                // activity is non-null here because of the earlier check. This preloads the next
                // ad.
                loadInterstitialAd(activity)
                onAdsClosed.invoke() // Callback after ad dismissal
            }

            // Called if the ad fails to display
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AdLogger.log("Ad failed to show.")
                // No reload is started after a show failure.
                interstitialAd = null
                adShowing = false
                onAdsClosed.invoke() // Callback after failure
            }

            // Called when ad is successfully shown
            override fun onAdShowedFullScreenContent() {
                AdLogger.log("Ad showed fullscreen content.")
                lastShownTime = System.currentTimeMillis() // Update timestamp
                // interstitialAd stays set while on screen, so the cooldown started above blocks a
                // second show.
                adShowing = false
            }
        }

        // Show the interstitial ad
        adShowing = true
        // adShowing is set first, so a repeat call before any callback returns early.
        interstitialAd?.show(activity)
    }
}
