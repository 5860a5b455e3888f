/*
 * Shows purchasable products as selectable cards in a RecyclerView, using one of two card layouts
 * per item. ListAdapter compares submitted lists with SubscriptionDiff.DIFF_CALLBACK.
 * getItemViewType asks each ProductInfo for its view type, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder passes the item to that holder's bind. Both holders set
 * the background from isSelected and fill in the title, price, period and an optional price tag. A
 * tap calls listener with the product and its position.
 */
package com.base.project.presentation.subscription

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.base.project.R
import com.solrelix.betacode_framework.billing.model.IAPProductUnitPeriod
import com.base.project.databinding.ItemProductNormalBinding
import com.base.project.databinding.ItemProductTrialBinding
import com.solrelix.betacode_framework.billing.model.PriceTag
import com.solrelix.betacode_framework.billing.model.ProductInfo
import com.base.project.common.hide
import com.base.project.common.onClick as setOnSafeClickListener
import com.base.project.common.show

class IAPProductAdapter(
  val context: Context,
  val listener: (ProductInfo, Int) -> Unit
) : ListAdapter<ProductInfo, IAPProductAdapter.BaseProductViewHolder>(SubscriptionDiff.DIFF_CALLBACK) {
  private val inflater = LayoutInflater.from(context)

  /**
   * Maps a period to a localized word. Any other value, including null, gives null, and callers
   * then fall back to the lowercased lifetime string.
   */
  private val IAPProductUnitPeriod?.periodLabel: String?
    get() = when(this) {
      IAPProductUnitPeriod.MONTH -> context.resources.getString(R.string.month)
      IAPProductUnitPeriod.WEEK -> context.resources.getString(R.string.week)
      IAPProductUnitPeriod.DAY -> context.resources.getString(R.string.day)
      IAPProductUnitPeriod.YEAR -> context.resources.getString(R.string.year)
      else -> null
    }

  /**
   * The value must be 1 or 2, because onCreateViewHolder raises an error for any other view type.
   */
  override fun getItemViewType(position: Int): Int = getItem(position).viewType()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProductViewHolder {
    // 1 = normal product, 2 = product with trial
    return when (viewType) {
      1 -> {
        ProductNormalVH(
          binding = ItemProductNormalBinding.inflate(inflater, parent, false)
        )
      }

      2 -> {
        ProductTrialVH(
          binding = ItemProductTrialBinding.inflate(inflater, parent, false)
        )
      }

      else -> error("Unknown view type: $viewType")
    }
  }

  override fun onBindViewHolder(holder: BaseProductViewHolder, position: Int) {
    bindProduct(holder, position)
  }

  private fun bindProduct(holder: BaseProductViewHolder, position: Int) {
    val data = getItem(position)
    holder.bind(data, position)
  }

  inner class ProductNormalVH(
    private val binding: ItemProductNormalBinding
  ) : BaseProductViewHolder(binding.root) {

    override fun bind(product: ProductInfo, position: Int) {
      // The position captured here is the one at bind time, and it reaches listener unchanged when
      // the card is tapped.
      binding.root.setOnSafeClickListener {
        listener(product, position)
      }

      // Selection is shown only by swapping between the selected and plain background drawables.
      binding.vBackground.background = if (product.isSelected) {
        ResourcesCompat.getDrawable(binding.vBackground.resources, R.drawable.bg_item_sub_selected, null)
      } else {
        ResourcesCompat.getDrawable(binding.vBackground.resources, R.drawable.bg_item_sub, null)
      }

      binding.tvTitle.text = product.title
      // One-time products read oneTimePurchaseOfferDetails, where !! throws if it is null. Every
      // other type, including a null productDetails, uses the first pricing phase of the first
      // subscription offer. A null anywhere in that nullable chain leaves the price text null.
      binding.tvPrice.text = when (product.productDetails?.productType) {
        BillingClient.ProductType.INAPP -> product.productDetails?.oneTimePurchaseOfferDetails!!.formattedPrice
        else -> product.productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
      }
      binding.tvPeriod.text = product.period.periodLabel ?: binding.tvPeriod.resources.getString(R.string.life_time).lowercase()

      // With no price tag, bind returns here and does not change the visibility of either tag
      // view.
      val tag = product.priceTag ?: return
      // Exactly one tag view is shown. An icon tag shows the drawable and hides the percent text,
      // and a text tag does the reverse.
      when (tag) {
        is PriceTag.Icon -> {
          binding.tvDiscountPercent.hide()
          binding.ivIcon.show()
          binding.ivIcon.setImageResource(tag.iconRes)
        }

        is PriceTag.Text -> {
          binding.tvDiscountPercent.show()
          binding.tvDiscountPercent.text = binding.tvDiscountPercent.context.resources.getString(tag.textRes)
          binding.ivIcon.hide()
        }
      }
    }
  }

  inner class ProductTrialVH(
    private val binding: ItemProductTrialBinding
  ) : BaseProductViewHolder(binding.root) {

    override fun bind(product: ProductInfo, position: Int) {
      binding.root.setOnSafeClickListener {
        listener(product, position)
      }

      binding.vBackground.background = if (product.isSelected) {
        ResourcesCompat.getDrawable(binding.vBackground.resources, R.drawable.bg_item_trial_selected, null)
      } else {
        ResourcesCompat.getDrawable(binding.vBackground.resources, R.drawable.bg_item_trial, null)
      }

      // The txt_pay string is formatted with trialDays converted to text, so 3 becomes "3".
      binding.tvTitle.text = binding.tvTitle.resources.getString(R.string.txt_pay, product.trialDays.toString())
      // Reads the second subscription offer at index 1, unlike the normal card, which reads the
      // first. A null in the nullable chain leaves the price text null.
      binding.tvPrice.text = product.productDetails?.subscriptionOfferDetails?.get(1)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
      binding.tvPeriod.text = product.period.periodLabel ?: binding.tvPeriod.resources.getString(R.string.life_time).lowercase()

      val tag = product.priceTag ?: return
      when (tag) {
        is PriceTag.Icon -> {
          binding.tvDiscountPercent.hide()
          binding.ivIcon.show()
          binding.ivIcon.setImageResource(tag.iconRes)
        }

        is PriceTag.Text -> {
          binding.tvDiscountPercent.show()
          binding.tvDiscountPercent.text = binding.tvDiscountPercent.context.resources.getString(tag.textRes)
          binding.ivIcon.hide()
        }
      }
    }
  }

  /**
   * A shared parent type lets the adapter bind either layout through the same bind call.
   */
  abstract class BaseProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(product: ProductInfo, position: Int)
  }
}
