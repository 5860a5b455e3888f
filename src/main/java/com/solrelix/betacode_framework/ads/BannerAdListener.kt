/*
 * Shows or hides a banner ad and its optional container from the ad's load result, logging each
 * result.
 */
package com.solrelix.betacode_framework.ads

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener (
    private val container: View?,
    private val adView: AdView,
) : AdListener() {
    /**
     * Both views stay gone after a failure, so an empty container takes up no layout space.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        AdLogger.log(adError.message)
        container?.visibility = View.GONE
        adView.visibility = View.GONE
    }

    /**
     * The container and ad view become visible together, and only after an ad has loaded.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        AdLogger.log("Banner Ad loaded")
        container?.visibility = View.VISIBLE
        adView.visibility = View.VISIBLE
    }
}
