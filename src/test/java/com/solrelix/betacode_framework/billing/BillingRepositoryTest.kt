package com.solrelix.betacode_framework.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.StandInPlayStore
import com.base.project.TestSupport.freshStart
import com.base.project.TestSupport.idle
import com.base.project.TestSupport.idleUntil
import com.solrelix.betacode_framework.billing.model.IAPInfo
import com.solrelix.betacode_framework.billing.model.IAPProductType
import com.solrelix.betacode_framework.billing.model.ProductInfo
import com.solrelix.betacode_framework.billing.utils.BillingPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 13: BillingRepository's rules, each on its own repository over the stand-in store. */
@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {

    @Before
    fun setUp() = freshStart()

    private fun product(type: IAPProductType, sku: String, consumable: Boolean = false) =
        ProductInfo(type, sku, sku, productDetails = null, priceTag = null, isEnabled = consumable)

    private fun started(vararg catalog: ProductInfo) = BillingRepository().apply {
        dataSource = object : BillingDataSource {
            override val items = emptyList<IAPInfo>()
            override val products = catalog.toList()
        }
        startDataSourceConnection(RuntimeEnvironment.getApplication())
        idle()
    }

    /** What the store holds, asked through a client of its own. */
    private val store by lazy {
        BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener { _, _ -> }.build().apply {
            startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) = Unit
                override fun onBillingServiceDisconnected() = Unit
            })
        }
    }

    private fun owned(type: String): List<Purchase> {
        var answer: List<Purchase>? = null
        store.queryPurchasesAsync(type) { _, list -> answer = list }
        idleUntil { answer != null }
        return answer!!
    }

    private fun history(type: String): List<PurchaseHistoryRecord> {
        var answer: List<PurchaseHistoryRecord>? = null
        store.queryPurchaseHistoryAsync(type) { _, list -> answer = list }
        idleUntil { answer != null }
        return answer!!
    }

    @Test
    fun productsFollowDataSourceOrderWithoutUnknownOrRepeatedOnes() {
        val repo = started(
            product(IAPProductType.InApp, "premium_lifetime"),
            product(IAPProductType.Subscription, "premium_weekly"), // not sold by the store
            product(IAPProductType.Subscription, "premium_monthly"),
            product(IAPProductType.Subscription, "premium_yearly"),
        )
        // A reconnection queries the details again.
        repo.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build())
        idle()
        assertEquals(listOf("premium_lifetime", "premium_monthly", "premium_yearly"), repo.productsFlow.value.map { it.sku })
    }

    @Test
    fun consumablePurchaseIsConsumedAndOnlyAcknowledgedOnesMakePremium() {
        StandInPlayStore.setAnswersPaid(true)
        val lifetime = product(IAPProductType.InApp, "premium_lifetime", consumable = true)
        val yearly = product(IAPProductType.Subscription, "premium_yearly")
        val repo = started(lifetime, yearly)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val details = { p: ProductInfo -> repo.productsFlow.value.first { it.sku == p.sku }.productDetails!! }

        repo.launchPurchaseFlow(activity, details(lifetime))
        idleUntil { history(BillingClient.SkuType.INAPP).isNotEmpty() && owned(BillingClient.SkuType.INAPP).isEmpty() }
        assertFalse(BillingPref.isPremium())

        repo.launchPurchaseFlow(activity, details(yearly))
        idleUntil { BillingPref.isPremium() }
        assertTrue(owned(BillingClient.SkuType.SUBS).single().isAcknowledged)

        // The next start finds the owned, acknowledged purchase and grants premium again.
        BillingPref.setPremium(false)
        started(yearly)
        idleUntil { BillingPref.isPremium() }
    }
}
