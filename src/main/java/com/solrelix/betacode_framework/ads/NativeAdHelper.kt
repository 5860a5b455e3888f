package com.solrelix.betacode_framework.ads

import android.view.View
import android.widget.TextView
import com.base.project.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Fills a native-ad row (layout/item_native_ad.xml) with a loaded NativeAd and registers its
 * views, so the ad view tracks them. Assets the ad lacks are hidden.
 */
object NativeAdHelper {
    fun bind(ad: NativeAd, adView: NativeAdView) {
        val headline: TextView = adView.findViewById(R.id.ad_headline)!!
        val body: TextView = adView.findViewById(R.id.ad_body)!!
        val callToAction: TextView = adView.findViewById(R.id.ad_call_to_action)!!

        headline.text = ad.headline
        adView.setHeadlineView(headline)

        body.text = ad.body
        body.visibility = if (ad.body == null) View.GONE else View.VISIBLE
        adView.setBodyView(body)

        callToAction.text = ad.callToAction
        callToAction.visibility = if (ad.callToAction == null) View.INVISIBLE else View.VISIBLE
        adView.setCallToActionView(callToAction)

        adView.setNativeAd(ad)
    }
}
