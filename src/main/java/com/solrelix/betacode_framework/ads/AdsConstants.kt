package com.solrelix.betacode_framework.ads

/**
 * Ad unit ids of each format, handed to the framework through AdsManagerDelegate.adsConstants.
 */
data class AdsConstants(
    val bannerAdUnitId: String,
    val interstitialAdUnitId: String,
    val nativeAdUnitId: String,
    val appOpenId: String,
)
