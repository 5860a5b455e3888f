/*
 * Feeds the subscription screen from the billing repository: products are filtered to IapProducts,
 * sorted, and combined with a selected index so at most one item has isSelected set. Purchase
 * requests and acknowledgements are each paired with the latest product list, so the launched
 * purchase and purchaseSku both refer to whichever product is selected at that moment.
 */
package com.base.project.presentation.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.base.project.base.BaseViewModel
import com.base.project.extensions.withLatestFrom
import com.solrelix.betacode_framework.billing.BillingRepository
import com.solrelix.betacode_framework.billing.model.ProductInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import unnamed.IapProducts

class SubscriptionViewModel : BaseViewModel() {

  private val billingRepository = BillingRepository.instance

  val purchases = flowOf(billingRepository.dataSourceItems).asLiveData()

  /**
   * Position in the sorted product list; it starts at 0 so the first product is selected before
   * any tap, and an index past the end leaves nothing selected.
   */
  private val selectedIndex = MutableStateFlow(0)

  /**
   * The extra buffer lets tryEmit queue up to 64 requests without suspending.
   */
  private val purchaseRequests =
    MutableSharedFlow<SubscriptionActivity>(extraBufferCapacity = 64)

  val iapProducts: LiveData<List<ProductInfo>>
  val purchaseSku: LiveData<Boolean>

  init {
    val iapProductsInfo = billingRepository.productsFlow
      .map { it.filter { p -> p in IapProducts.products } }
      .map { it.sortedWith(ProductComparator()) }

    val iapProducts = selectedIndex
      .combine(iapProductsInfo) { idx, list ->
        list.mapIndexed { i, item -> item.copy(isSelected = idx == i) }
      }

    // Each purchase request launches the billing flow for the currently selected product
    purchaseRequests
      .withLatestFrom(iapProducts) { acti, list -> acti to list }
      .onEach { (acti, list) ->
        list.firstOrNull { it.isSelected }?.productDetails?.let {
          billingRepository.launchPurchaseFlow(acti, it)
        }
      }.launchIn(viewModelScope)

    this.iapProducts = iapProducts.asLiveData()
    purchaseSku = billingRepository.acknowledgedFlow
      .withLatestFrom(iapProducts) { purchases, products ->
        val selectedSku = products.firstOrNull { it.isSelected }?.sku
        // Only the first sku of each acknowledged purchase is checked against the selected
        // product's sku.
        purchases.map { it.skus.first() }.contains(selectedSku)
      }.asLiveData()
  }

  fun tryRequestPurchase(activity: SubscriptionActivity) = purchaseRequests.tryEmit(activity)
  /**
   * Sets the selection rather than querying it; tryEmit on a StateFlow never fails.
   */
  fun isSelected(position: Int) = selectedIndex.tryEmit(position)

  internal class ProductComparator : Comparator<ProductInfo> {
    override fun compare(p0: ProductInfo, p1: ProductInfo) = compareValues(p0.order, p1.order)
  }
}
