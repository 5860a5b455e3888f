package com.solrelix.betacode_framework.ads

/**
 * The app's configuration hand-in for the ads framework: AdsManager, AppOpenAdManager and
 * AppOpenAdUtils read it on every call, so the values may change at run time (e.g. premium).
 */
interface AdsManagerDelegate {
    // Ad unit ids; a null value makes every load throw "AdsManagerDelegate AdsConstants not define".
    val adsConstants: AdsConstants?

    // False turns banner, interstitial and native loads off (e.g. for a premium user).
    val adsEnabled: Boolean

    // Whether the app-open ad may be loaded and shown now.
    fun isAllowShowAd(): Boolean
}
