package com.solrelix.betacode_framework.ads

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize

/**
 * Adaptive banner size for a container: the container's width (or the screen's width while the
 * container is not laid out yet), in dp.
 */
object AdSizeHelper {
    fun getAdSize(container: FrameLayout, activity: Activity): AdSize {
        val displayMetrics = activity.resources.displayMetrics
        var adWidthPixels = container.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / displayMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }
}
