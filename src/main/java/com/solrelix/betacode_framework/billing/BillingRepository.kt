/*
 * Wraps the Play Billing client in one shared repository that connects to the store, loads product
 * details for the products listed in dataSource, and processes purchases. After
 * startDataSourceConnection builds the client and starts the connection, onBillingSetupFinished
 * fires the product-details query, the owned-purchases query and the history query together.
 * Purchased items are split by whether their SKU belongs to an enabled configured product: those
 * are consumed and the rest are acknowledged. The acknowledged list drives the stored premium flag
 * and acknowledgedFlow, product details reach productsFlow, and RetryPolicies supplies backoff
 * reconnects and a reconnect-before-task wrapper for store calls.
 */
package com.solrelix.betacode_framework.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import com.solrelix.betacode_framework.billing.model.IAPProductType
import com.solrelix.betacode_framework.billing.utils.BillingPref
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.solrelix.betacode_framework.ads.AdLogger
import com.solrelix.betacode_framework.billing.BillingDataSource
import com.solrelix.betacode_framework.billing.model.ProductInfo
import com.solrelix.betacode_framework.billing.utils.pairMatching

/**
 * The class is its own listener for purchase updates, connection state and purchase history, so
 * every client callback arrives at the overrides further down.
 */
class BillingRepository : PurchasesUpdatedListener,
    BillingClientStateListener, PurchaseHistoryResponseListener
{
    private val tag = "BillingRepository"

    // Read on every access by the computed properties below, so it must be set before the
    // connection finishes. While it is null all product lists are empty, and every purchase is
    // treated as non-consumable.
    var dataSource: BillingDataSource? = null
    // Assigned only by initBillingClient. Any method that touches it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var mBillingClient: BillingClient
    val dataSourceItems get() = dataSource?.items ?: emptyList()
    // Enabled products with a non-null sku. handlePurchases uses this list to choose between
    // consuming and acknowledging a purchase.
    private val availableSkuIds get() = dataSource?.products?.filter { it.isEnabled }?.map { it.sku }?.filterNotNull() ?: emptyList()

    // Accumulates matched products from both detail callbacks and from any later setup, so it can
    // hold repeats. publishDistinctProducts removes them before publishing.
    private val products = ArrayList<ProductInfo>()

    private val purchaseHistoryState = MutableStateFlow<List<PurchaseHistoryRecord>>(emptyList())

    // Merges records from the separate INAPP and SUBS history callbacks so that neither response
    // overwrites the other.
    private val purchaseHistory = HashSet<PurchaseHistoryRecord>()

    // Grows for the repository's lifetime, and nothing here removes entries. Its emptiness decides
    // the premium flag.
    private val acknowledgedPurchases = ArrayList<Purchase>()

    // Uses a buffer without replay, so tryEmit does not suspend. Collectors that subscribe later
    // miss earlier values.
    private val consumedSkus = MutableSharedFlow<String>(extraBufferCapacity = 64)

    private val acknowledgedPurchasesChannel = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = 64)

    private val productsState = MutableStateFlow<List<ProductInfo>>(emptyList())
    val productsFlow = productsState.asStateFlow()

    private val subscriptionProducts get() = dataSource?.products?.filter { it.type == IAPProductType.Subscription } ?: emptyList()
    private val inAppProducts get() = dataSource?.products?.filter { it.type == IAPProductType.InApp } ?: emptyList()

    // Maps each sku to its position in dataSource.products. For a repeated sku, associate keeps
    // the last index. Example: products [A, B] gives {A=0, B=1}.
    private val skuOrderMap
        get() =
            dataSource?.products?.map { it.sku }?.withIndex()?.associate { (index, sku) -> sku to index } ?: emptyMap()

    private fun queryPurchaseHistoryAsync()
    {
        AdLogger.log("queryPurchaseHistoryAsync()")
        // Two separate history requests, one per product type. Both report to
        // onPurchaseHistoryResponse on this object.
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, this@BillingRepository)
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, this@BillingRepository)
    }

    // Runs on a Main-scope coroutine and uses the suspending queryPurchasesAsync extension, so the
    // INAPP query finishes before the SUBS query starts.
    fun queryPurchasesAsync() = CoroutineScope(Dispatchers.Main).launch {
        AdLogger.log("queryPurchasesAsync()")
        // Handle in app purchases.
        val inAppResults = mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)
        // A set, so the same purchase from both queries is counted once.
        val allPurchases : HashSet<Purchase> = hashSetOf()
        allPurchases.addAll(inAppResults.purchasesList)
        AdLogger.log("queryPurchasesAsync(): INAPP result: ${inAppResults.purchasesList.size}")

        // Handle subscriptions.
        if (isSubscriptionSupported()) {
            val subscriptionResults = mBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
            allPurchases.addAll(subscriptionResults.purchasesList)
            AdLogger.log("queryPurchasesAsync(): SUBS results: ${subscriptionResults.purchasesList.size}")
        }
        AdLogger.log("queryPurchasesAsync(): PURCHASE results: $allPurchases")
        // With no owned purchases, the current acknowledged list is published anyway. If it is
        // empty, this clears the premium flag.
        if (allPurchases.isNotEmpty()) handlePurchases(allPurchases) else publishAcknowledgedNonConsumablePurchase()
    }

    // Only PURCHASED entries continue; pending and unspecified ones are dropped after logging.
    // Each survivor is routed by its first SKU only. Example: with enabled skus [coins], a
    // purchase of coins is consumed and a purchase of premium is acknowledged.
    private fun handlePurchases(allPurchases: Set<Purchase>)
    {
        AdLogger.log("handlePurchases()")
        val consumablePurchases = ArrayList<Purchase>()
        val nonConsumablePurchases = ArrayList<Purchase>()
        // Sort purchases into consumablePurchases and nonConsumablePurchases.
        allPurchases.filterTo(HashSet(allPurchases.size)) {
            when (it.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> true
                Purchase.PurchaseState.PENDING -> {
                    AdLogger.log("handlePurchases(): Receive a pending purchase of SKU: ${it}.sku")
                    false
                }
                Purchase.PurchaseState.UNSPECIFIED_STATE -> false
                else -> false
            }
        }.forEach { purchase ->
            if (availableSkuIds.contains(purchase.skus.first())) consumablePurchases.add(purchase)
            else nonConsumablePurchases.add(purchase)
        }
        AdLogger.log("handlePurchases(): Consumables content:$consumablePurchases")
        AdLogger.log("handlePurchases(): non-consumables content:$nonConsumablePurchases")
        if (consumablePurchases.isNotEmpty()) consumeConsumablePurchases(consumablePurchases)
        // Ack non-consumables.
        if (nonConsumablePurchases.isNotEmpty()) acknowledgeNonConsumablePurchases(nonConsumablePurchases)
    }

    // Returns true only for an OK response. A disconnect triggers connectToBillingService and
    // still returns false.
    private fun isSubscriptionSupported(): Boolean
    {
        var succeeded = false
        val result = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        when (result.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectToBillingService()
            }

            BillingClient.BillingResponseCode.OK -> {
                succeeded = true
            }

            else -> {
                AdLogger.log("isSubscriptionSupported(): Error:${result.debugMessage}")
            }
        }
        return succeeded
    }

    // Sends two independent detail queries, one for subscriptions and one for in-app products.
    // Their callbacks can arrive in either order, and each one republishes, so productsFlow may
    // first carry only one type and then both.
    private fun querySkuDetails() = CoroutineScope(Dispatchers.Main).launch {
        val subsParamsBuilder = QueryProductDetailsParams.newBuilder()

        val subsProductList = subscriptionProducts.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.sku)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }

        mBillingClient.queryProductDetailsAsync(
            subsParamsBuilder.setProductList(subsProductList).build()
        ) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            {
                // Process the result.
                Log.d(tag, "querySkuDetails: $productDetailsList")
                // The predicate pairs a configured product with returned details whose productId
                // equals its sku.
                val result = pairMatching(subscriptionProducts, productDetailsList) {
                    it.first.sku == it.second.productId
                }
                // Stores the details on the configured ProductInfo object itself, then collects
                // that object.
                products.addAll(result.map { pair ->
                    pair.first.productDetails = pair.second
                    pair.first
                })
                publishDistinctProducts()
            }
            else
            {
                // On failure, no products of this type are added, and the other query's results
                // are still published.
                Log.d(tag, "querySkuDetails: failed")
            }
        }

        val inAppParamsBuilder = QueryProductDetailsParams.newBuilder()

        val inAppProductList = inAppProducts.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.sku)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }

        mBillingClient.queryProductDetailsAsync(
            inAppParamsBuilder.setProductList(inAppProductList).build()
        ) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            {
                // Process the result.
                Log.d(tag, "querySkuDetails: $productDetailsList")
                val result = pairMatching(inAppProducts, productDetailsList) {
                    it.first.sku == it.second.productId
                }
                // Same merge as the subscription callback. Either callback may be the last one to
                // publish.
                products.addAll(result.map { pair ->
                    pair.first.productDetails = pair.second
                    pair.first
                })
                publishDistinctProducts()
            }
            else
            {
                Log.d(tag, "querySkuDetails: failed")
            }
        }
    }

    // Orders products by their position in the configuration, then keeps the first item for each
    // sku. Example: products [B, A, B] with order {A=0, B=1} becomes [A, B, B] after the stable
    // sort, and [A, B] after dedupe. Items whose sku is absent from the map sort first with a null
    // key.
    private fun publishDistinctProducts()
    {
        val sortedByOrder = products.sortedBy { skuOrderMap[it.sku] }

        // Remove duplicates and publish
        val result = HashSet<String?>()
        val finalList = mutableListOf<ProductInfo>()
        sortedByOrder.forEach { item ->
            if (result.add(item.sku)) finalList.add(item)
        }
        productsState.value = finalList
    }

    // A read-only view of the acknowledged-purchases stream. With zero replay, only active
    // collectors see an emission.
    val acknowledgedFlow get() = acknowledgedPurchasesChannel.asSharedFlow()

    /*
    * This will publish all acknowledged purchases that were handled.
    * If the list is empty then premium features of the app,
    * will not be activated*/
    private fun publishAcknowledgedNonConsumablePurchase()
    {
        AdLogger.log("publishAcknowledgedNonConsumablePurchase(): acknowledgedNonConsumablePurchase size = ${acknowledgedPurchases.size}")
        // The stored flag becomes true as soon as one acknowledged purchase is held, and false
        // when none are.
        BillingPref.setPremium(isPremium = acknowledgedPurchases.isNotEmpty())
        acknowledgedPurchasesChannel.tryEmit(acknowledgedPurchases)
    }

    // Scans every pricing phase of every subscription offer and keeps the offer token of the phase
    // with the highest priceAmountMicros. A strict comparison means ties keep the earlier offer.
    // If no phase is above zero or there are no offers, the initial token is returned unchanged.
    fun getBiggestOfferToken(productDetails: ProductDetails): String{
        var biggestPrice = 0L
        var biggestOfferToken = ""
        productDetails.subscriptionOfferDetails?.let {
            for(details in it){
                for(phase in details.pricingPhases.pricingPhaseList){
                    if(phase.priceAmountMicros > biggestPrice){
                        biggestPrice = phase.priceAmountMicros
                        biggestOfferToken = details.offerToken
                    }
                }
            }
        }

        return biggestOfferToken
    }

    //for consumables
    fun consumeConsumablePurchases(purchases: List<Purchase>) {
        AdLogger.log("handleConsumablePurchasesAsync()")
        purchases.forEach {
            AdLogger.log("handleConsumablePurchasesAsync() foreach it is $it")
            consumePurchase(it)
        }
    }

    // Consumption goes through runWithTaskRetry, so it runs on an IO coroutine after a reconnect
    // attempt if one is needed.
    private fun consumePurchase(purchase: Purchase) {
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()

        RetryPolicies.instance.runWithTaskRetry(mBillingClient, this) {
            mBillingClient.consumeAsync(consumeParams) { billingResult, outToken ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    AdLogger.log("onConsumeResponse(): OK")
                    // Reports only the first SKU of the purchase.
                    consumedSkus.tryEmit(purchase.skus.first())
                } else {
                    AdLogger.log("onConsumeResponse(): ${billingResult.debugMessage}")
                }
            }
        }
    }

    fun acknowledgeNonConsumablePurchases(purchases: List<Purchase>) {
        AdLogger.log("acknowledgeNonConsumablePurchaseAsync()")
        purchases.forEach {
            AdLogger.log("acknowledgeNonConsumablePurchaseAsync() foreach it is $it")
            // An already acknowledged purchase is recorded and published at once, one emission per
            // purchase. An unacknowledged one publishes only after the store confirms it.
            if (!it.isAcknowledged) acknowledgePurchase(it) else {
                AdLogger.log("acknowledgeNonConsumablePurchaseAsync(): isAcknowledged $it")
                acknowledgedPurchases.add(it)
                publishAcknowledgedNonConsumablePurchase()
            }
        }
    }

    // A failed acknowledgement is only logged. The purchase is not added, so it does not count
    // toward premium until a later query handles it again.
    private fun acknowledgePurchase(purchase: Purchase) {
        //if item is purchased and not acknowledged
        val result = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        //Acknowledge purchase and grant entitlement to the user.
        RetryPolicies.instance.runWithTaskRetry(mBillingClient, this) {
            mBillingClient.acknowledgePurchase(result) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    //if purchase is acknowledged
                    AdLogger.log("onAcknowledgePurchaseResponse(): OK")
                    acknowledgedPurchases.add(purchase)
                    publishAcknowledgedNonConsumablePurchase()
                } else {
                    AdLogger.log("onAcknowledgePurchaseResponse(): ${billingResult.debugMessage}")
                }
            }
        }
    }

    private fun buildBillingFlowParams(details: ProductDetails, offerToken: String): BillingFlowParams =
        BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .setOfferToken(offerToken)
                    .build()
            )
        ).build()

    // Always uses the offer with the highest phase price. For a product without subscription
    // offers, getBiggestOfferToken returns its initial token.
    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails){
        launchBillingFlow(activity, buildBillingFlowParams(productDetails, getBiggestOfferToken(productDetails)))
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams)
    {
        // Only logs. The launch still goes through runWithTaskRetry, which tries a reconnect
        // first.
        if (!mBillingClient.isReady) Log.e(tag, "launchBillingFlow: BillingClient is not ready")
        RetryPolicies.instance.runWithTaskRetry(mBillingClient, this) {
            AdLogger.log("launchBillingFlow()")
            mBillingClient.launchBillingFlow(activity, params)
        }
    }

    // establish connection to billing client
    private fun connectToBillingService(): Boolean
    {
        AdLogger.log("connectToGooglePlayBillingService()")
        // Returns whether a connection attempt was started. The callers here ignore the result.
        if (!mBillingClient.isReady)
        {
            mBillingClient.startConnection(this)
            return true
        }
        return false
    }

    fun queryPurchaseHistoryWithRetry()
    {
        RetryPolicies.instance.runWithTaskRetry(mBillingClient, this) {
            queryPurchaseHistoryAsync()
        }
    }

    // A single shared instance with a private constructor. The backoff counter lives in the
    // companion, so every connection retry shares it.
    class RetryPolicies private constructor() {
        companion object {
            val instance = RetryPolicies()

            private val retryCounter = AtomicInteger(1)
        }

        fun runWithConnectionRetry(block: () -> Unit)
        {
            AdLogger.log("connectionRetryPolicy")
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                // The counter starts at 1, so attempts 1 to 4 wait 1000, 2000, 4000 and 8000 ms.
                // From the fifth call on, nothing runs until resetRetryCounter is called.
                val incrementedRetryCount = retryCounter.getAndIncrement()
                if (incrementedRetryCount < 5) {
                    // exponential backoff: 500 ms times 2^retry count
                    val waitTime = (2f.pow(incrementedRetryCount) * 500).toLong()
                    delay(waitTime)
                    block()
                }
            }
        }

        /**
         * Called after a successful setup, so a later disconnect gets the full backoff sequence
         * again.
         */
        fun resetRetryCounter() = retryCounter.set(1)

        fun runWithTaskRetry(
            billingClient: BillingClient,
            listener: BillingRepository,
            task: () -> Unit
        ) {
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                // The task runs once after the 500 ms wait, whether or not the connection is ready
                // by then. A started connection also triggers onBillingSetupFinished, which reruns
                // all queries.
                if (!billingClient.isReady) {
                    AdLogger.log("taskExecutionRetryPolicy billing not ready")
                    //init billing connection to come out from retry-ability
                    billingClient.startConnection(listener)
                    delay(500L)
                }
                task()
            }
        }
    }

    // this is called by PurchaseHistoryResponseListener when queryPurchaseHistoryAsync is called through the billingClient.
    override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryRecordList: MutableList<PurchaseHistoryRecord>?)
    {
        // A failed response leaves the stored history untouched.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        {
            AdLogger.log("onPurchaseHistoryResponse(): OK - result:${purchaseHistoryRecordList}")
            purchaseHistoryRecordList?.let {
                purchaseHistory.addAll(it)
                // Publishes a fresh list copied from the set. Its order follows HashSet iteration,
                // not record time.
                purchaseHistoryState.value = purchaseHistory.toList()
            }
        }
        else AdLogger.log("onPurchaseHistoryResponse(): ${billingResult.debugMessage}")
    }

    // called by PurchasesUpdatedListener after a purchase has been made through the billingClient
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
    {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                AdLogger.log("onPurchasesUpdated(): OK")
                // will handle all purchases
                purchases?.let { handlePurchases(it.toSet())}
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                AdLogger.log("onPurchasesUpdated(): ITEM_ALREADY_OWNED")
                // The store reports that the user already owns the item, so owned purchases are
                // queried again to be consumed or acknowledged.
                queryPurchasesAsync()
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                // will setup a new connection
                AdLogger.log("onPurchasesUpdated(): SERVICE_DISCONNECTED")
                connectToBillingService()
            }

            else -> {
                AdLogger.log("onPurchasesUpdated(): ${billingResult.debugMessage}")
            }
        }
    }

    // Query the billing client for purchase history and Query for availabe items the user can purchase.
    override fun onBillingSetupFinished(billingResult: BillingResult)
    {
        // Only a successful setup resets the backoff counter and starts the queries. Failures are
        // only logged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            AdLogger.log("onBillingSetupFinished(): Successfully")
            // reset connection retry counter.
            RetryPolicies.instance.resetRetryCounter()
            // These three calls start asynchronous work that runs concurrently; none waits for
            // another.
            querySkuDetails()
            queryPurchasesAsync() // now we handle all purchases
            queryPurchaseHistoryWithRetry() // we update the purchase history as well.
        } else {
            AdLogger.log("onBillingSetupFinished(): ${billingResult.debugMessage}")
        }
    }

    override fun onBillingServiceDisconnected()
    {
        AdLogger.log("onBillingServiceDisconnected()")
        // Reconnects after the backoff delay. After four retries without a successful setup,
        // further disconnects schedule nothing.
        RetryPolicies.instance.runWithConnectionRetry { connectToBillingService() }
    }

    fun initBillingClient(context: Context)
    {
        AdLogger.log("initBillingClient()")
        // The client is rebuilt on each call, and it uses this repository as its purchase
        // listener.
        mBillingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    fun startDataSourceConnection(context: Context)
    {
        AdLogger.log("startDataSourceConnection()")
        // The client must exist before connectToBillingService reads it, so the order of these two
        // calls matters.
        initBillingClient(context) // init billing client
        connectToBillingService() // connect to play store
    }

    companion object {
        /**
         * The shared instance used by callers. The class constructor is still public.
         */
        val instance: BillingRepository = BillingRepository()

        /**
         * Reads the premium flag last written by publishAcknowledgedNonConsumablePurchase.
         */
        fun isBillingPrefEnabled(): Boolean {
            return BillingPref.isPremium()
        }
    }
}
