/*
 * Shows a subscription screen that lists feature rows and purchasable products from its view
 * model, and starts a purchase when the continue button is pressed. The activity tells App whether
 * it is on screen: onStart sets the flag to showing and onDestroy clears it. init sets up the
 * views first and only then observes the view model's LiveData, so every emission lands in views
 * that are already configured. When purchaseSku emits true a confirmation dialog appears, and its
 * button closes the screen.
 */
package com.base.project.presentation.subscription

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.project.App
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.base.project.databinding.ActivitySubscriptionBinding
import com.base.project.presentation.base.BaseActivity
import com.solrelix.betacode_framework.billing.model.IAPInfo
import com.base.project.R.layout as LayoutIds
import com.solrelix.betacode_framework.billing.model.ProductInfo
import com.base.project.R.string as StringIds
import com.base.project.R.id as ViewIds
import com.base.project.util.ActivityActions.openPrivacyPolicy
import com.base.project.util.ActivityActions.openTermsOfUse as openTermOfUse
import com.base.project.common.onClick as setClickSafe
import com.base.project.common.show as visible

class SubscriptionActivity: BaseActivity<ActivitySubscriptionBinding>() {

    override val viewModel: SubscriptionViewModel by viewModel()

    /**
     * Created lazily on first use in initView. The click callback ignores the item and passes the
     * tapped position to the view model as the selection.
     */
    private val productAdapter by lazy { IAPProductAdapter(this) { _, position -> viewModel.isSelected(position) } }

    override fun inflateBinding(inflater: LayoutInflater) = ActivitySubscriptionBinding.inflate(inflater)

    override fun onDestroy() {
        (application as App).setSubscriptionShowing(false)
        super.onDestroy()
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        listenerViewModel()
    }

    /**
     * Each info item gets its own inflated row, which is appended after any rows already in
     * llInfos.
     */
    private fun handleIAPInfoList(value: List<IAPInfo>) {
        value.forEach {
            val view =
                LayoutInflater.from(this).inflate(LayoutIds.item_iap_info, binding.llInfos, false)
            view.findViewById<ImageView>(ViewIds.imgInfo).setImageDrawable(it.icon)
            view.findViewById<TextView>(ViewIds.tvInfo).text = it.title

            binding.llInfos.addView(view)
        }
    }

    private fun handleIAPProductList(value: List<ProductInfo>) {
        productAdapter.submitList(value)
    }

    override fun onStart() {
        super.onStart()
        (application as App).setSubscriptionShowing(true)
    }

    private fun initView() = requireBinding {
        // show close button after 5 seconds
        Handler(Looper.getMainLooper()).postDelayed({
            imgClose.visible()
        }, 5000)

        //set click
        imgClose.setClickSafe { onBackPressed() }
        // Both the close icon and this text dismiss the screen through onBackPressed, the same
        // path as the system back key.
        tvContinueDes.setClickSafe { onBackPressed() }
        btnContinue.setClickSafe { viewModel.tryRequestPurchase(this@SubscriptionActivity) }
        // If the link cannot be opened, the fallback lambda shows a short toast instead.
        tvPrivacy.setClickSafe { openPrivacyPolicy(this@SubscriptionActivity) { Toast.makeText(this@SubscriptionActivity,
            resources.getString(StringIds.openLinkFailed), Toast.LENGTH_SHORT).show() } }
        tvTermOfUse.setClickSafe { openTermOfUse(this@SubscriptionActivity) { Toast.makeText(this@SubscriptionActivity,
            resources.getString(StringIds.openLinkFailed), Toast.LENGTH_SHORT).show() } }

        //products
        rvProducts.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = productAdapter
            isNestedScrollingEnabled = false
        }
    }

    private fun listenerViewModel() {
        //observe data
        viewModel.purchases.observe(this, ::handleIAPInfoList)
        viewModel.iapProducts.observe(this, ::handleIAPProductList)
        // Only a true value shows the dialog, and false emissions are ignored. The positive button
        // finishes the activity, which leads to onDestroy clearing the App flag.
        viewModel.purchaseSku.observe(this) {
            if (it) {
                MaterialAlertDialogBuilder(this@SubscriptionActivity)
                    .setTitle(resources.getString(StringIds.purchaseDialogTitle))
                    .setMessage(resources.getString(StringIds.purchaseDialogMessage))
                    .setPositiveButton(resources.getString(StringIds.purchaseDialogButton)){_, _ ->
                        finish()
                    }.show()
            }
        }
    }
}
