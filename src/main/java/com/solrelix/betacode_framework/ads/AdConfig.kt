package com.solrelix.betacode_framework.ads

import com.solrelix.betacode_framework.billing.utils.BillingPref

/**
 * Ads are disabled for a premium user.
 */
object AdConfig {
    @JvmStatic
    fun isAdsDisabled(): Boolean = BillingPref.isPremium()
}
