package com.solrelix.betacode_framework.billing

import com.solrelix.betacode_framework.billing.model.IAPInfo
import com.solrelix.betacode_framework.billing.model.ProductInfo

/**
 * What the app sells, as BillingRepository reads it: the info rows of the subscription screen
 * and the products whose details and purchases it queries.
 */
interface BillingDataSource {
    val items: List<IAPInfo>
    val products: List<ProductInfo>
}
