/*
 * Shows the settings screen: a RecyclerView of settings fed by the view model's items LiveData, a
 * back button, a remove-ads button and a purchase/ad area. setupView first wires the views, then
 * observes items into SettingAdapter and collects adVisibility while the view is at least STARTED.
 * Taps on setting rows come back from the adapter as SettingModel values. They are routed by their
 * type to ActivityActions helpers that open links, share the app or rate it.
 */
package com.base.project.presentation.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import com.base.project.databinding.FragmentSettingBinding
import com.domain.models.SettingModel
import com.domain.models.SettingModelType
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.base.project.util.ActivityActions
import unnamed.BaseViewBindingFragment
import com.base.project.R.string as StringIds
import com.base.project.common.navigateBack as navigateUp
import com.base.project.common.onClick as setOnNonDoubleClickListener

class SettingFragment : BaseViewBindingFragment<FragmentSettingBinding>() {

    private val viewModel: SettingViewModel by viewModel()

    /**
     * Lazy because requireContext() throws before the fragment is attached. The first access
     * happens in initView during setupView, and the same adapter instance is then kept for the
     * life of this fragment object.
     */
    private val settingAdapter: SettingAdapter by lazy {
        SettingAdapter(requireContext()) { model ->
            handleSettingItemClick(model)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingBinding {
        return FragmentSettingBinding.inflate(inflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Runs first so the adapter is already attached to the RecyclerView before the observer
        // can deliver a list.
        initView()

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed. The
        // lazily created adapter outlives the view and receives the next list.
        viewModel.items.observe(viewLifecycleOwner) {
            settingAdapter.submitList(it)
        }

        // Observe purchase status to update UI
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again when it
            // returns, so visibility is re-applied from a fresh collect each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.adVisibility.collect { isPurchased ->
                    updatePurchaseVisibility(isPurchased)
                }
            }
        }
    }

    /**
     * A true value hides purchaseLayout and false shows it; the same flag is passed to showAd
     * along with the ad container.
     */
    private fun updatePurchaseVisibility(isPurchased: Boolean) {
        binding.purchaseLayout.visibility = if (isPurchased) View.GONE else View.VISIBLE
        showAd(binding.adViewContainer, isPurchased)
    }

    private fun handleSettingItemClick(model: SettingModel) {
        when (model.type) {
            SettingModelType.PRIVACY_POLICY -> {
                // activity is null once the fragment is detached, and then the tap does nothing.
                // The lambda passed to openPrivacyPolicy shows a short toast with the
                // linkToastMessage string.
                activity?.let { activity ->
                    ActivityActions.openPrivacyPolicy(activity = activity) {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(StringIds.linkToastMessage),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
            SettingModelType.TERM_OF_USE -> {
                activity?.let { activity ->
                    ActivityActions.openTermsOfUse(activity = activity) {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(StringIds.linkToastMessage),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
            // Share and rate need only the host activity and are skipped when there is none.
            SettingModelType.SHARE_APP -> activity?.let { ActivityActions.shareApp(it) }
            SettingModelType.RATING -> activity?.let { ActivityActions.rateApp(it) }
            SettingModelType.FAQ -> TODO()
            SettingModelType.CONTACT_US -> TODO()
        }
    }

    private fun initView() {
        with(binding) {
            btnBack.setOnNonDoubleClickListener {
                navigateUp()
            }

            btnRemoveAds.setOnNonDoubleClickListener {
                openSubscription()
            }
            recyclerView.apply {
                // Tells RecyclerView that adapter content changes do not change the view's own
                // size, so it can skip relayout of its parent on updates.
                setHasFixedSize(true)
                adapter = settingAdapter
                // Draws a vertical-list divider after each row, header rows included.
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL,
                    ),
                )
            }
        }
    }

}
