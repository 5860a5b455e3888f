// A plain stand-in for Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx),
// because Play Billing is not served here. Only the members this app calls.
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

/** The answer of [queryPurchasesAsync]: the result and the owned purchases. */
data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>,
)

/** Suspends until the store answers with the owned purchases of [skuType]. */
suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(skuType) { billingResult, purchases ->
        deferred.complete(PurchasesResult(billingResult, purchases.toList()))
    }
    return deferred.await()
}
