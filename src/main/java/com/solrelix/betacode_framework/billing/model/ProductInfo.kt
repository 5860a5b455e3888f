package com.solrelix.betacode_framework.billing.model

import com.android.billingclient.api.ProductDetails

/**
 * One product the app sells. [sku] is its store product id; [productDetails] is set by
 * BillingRepository once the store has answered. [isEnabled] marks a consumable product:
 * BillingRepository consumes its purchases instead of acknowledging them, so they grant no
 * premium.
 */
data class ProductInfo(
    val type: IAPProductType,
    val title: String,
    val sku: String,
    val isSelected: Boolean = false,
    val id: String = sku,
    var productDetails: ProductDetails?,
    val priceTag: PriceTag?,
    val isEnabled: Boolean = false,
) {
    /**
     * The constructor as IapProducts (Java) calls it, Kotlin's defaults form spelled out: a set
     * bit i of [mask] makes parameter i take its default instead of the value passed. [marker] is
     * unused, as in the compiler's own form.
     */
    constructor(
        type: IAPProductType,
        title: String,
        sku: String,
        isSelected: Boolean,
        id: String?,
        productDetails: ProductDetails?,
        priceTag: PriceTag?,
        isEnabled: Boolean,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        type = type,
        title = title,
        sku = sku,
        isSelected = if (mask and (1 shl 3) != 0) false else isSelected,
        id = if (mask and (1 shl 4) != 0) sku else id!!,
        productDetails = productDetails,
        priceTag = priceTag,
        isEnabled = if (mask and (1 shl 7) != 0) false else isEnabled,
    )

    /**
     * Display order; the products share one order, so the list keeps the order the data source
     * gives them in.
     */
    val order: Int
        get() = 0

    /** The first pricing phase of the first subscription offer (the price shown on a normal row). */
    private val firstPhase: ProductDetails.PricingPhase?
        get() = productDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()

    /**
     * The renewal period of a subscription, from the last (recurring) pricing phase of its first
     * offer; null for a one-time product or before the details are known.
     */
    val period: IAPProductUnitPeriod?
        get() = productDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
            ?.lastOrNull()?.billingPeriod?.let { periodUnit(it) }

    /**
     * The free-trial days: the length of the first offer's first phase when that phase is free,
     * else 0.
     */
    val trialDays: Int
        get() = firstPhase?.takeIf { it.priceAmountMicros == 0L }?.billingPeriod?.let { periodDays(it) } ?: 0

    /** 2 for a product with a free trial (trial row), 1 otherwise (normal row). */
    fun viewType(): Int = if (trialDays > 0) 2 else 1

    private companion object {
        /** The unit of an ISO 8601 period such as P1M or P1Y. */
        fun periodUnit(period: String): IAPProductUnitPeriod? = when (period.lastOrNull()) {
            'D' -> IAPProductUnitPeriod.DAY
            'W' -> IAPProductUnitPeriod.WEEK
            'M' -> IAPProductUnitPeriod.MONTH
            'Y' -> IAPProductUnitPeriod.YEAR
            else -> null
        }

        /** The days of a one-unit ISO 8601 period such as P3D or P1W (a month counts 30, a year 365). */
        fun periodDays(period: String): Int {
            val count = period.drop(1).dropLast(1).toIntOrNull() ?: return 0
            return count * when (period.lastOrNull()) {
                'D' -> 1
                'W' -> 7
                'M' -> 30
                'Y' -> 365
                else -> 0
            }
        }
    }
}
