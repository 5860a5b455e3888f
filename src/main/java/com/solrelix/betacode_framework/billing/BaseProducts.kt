package com.solrelix.betacode_framework.billing

import android.content.res.Resources
import com.solrelix.betacode_framework.billing.model.IAPInfo
import com.solrelix.betacode_framework.billing.model.ProductInfo

/**
 * A product catalogue as a [BillingDataSource]: the subclass gives its badges (pairs of a
 * drawable id and a string id), all its products and the resources the badges are read from.
 */
abstract class BaseProducts : BillingDataSource {
    abstract val badges: List<Pair<Int, Int>>
    abstract val allProducts: List<ProductInfo>
    abstract val resources: Resources

    /** One info row per badge, in badge order. */
    override val items: List<IAPInfo>
        get() = badges.map { (icon, text) -> IAPInfo(resources.getDrawable(icon, null), resources.getText(text)) }

    override val products: List<ProductInfo>
        get() = allProducts
}
