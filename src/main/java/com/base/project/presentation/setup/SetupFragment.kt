/*
 * Shows Setup items in a two-column grid and keeps an ad container below it. Items come from the
 * view model's LiveData, and ad visibility comes from a flow that is collected only while the view
 * is started. Tapping an item, or the menu's only entry, calls loadAd with a callback that
 * navigates to the detail screen (with that item) or to settings. A layout listener, added in
 * onStart and removed in onStop, keeps the list's bottom padding equal to the ad container's
 * height.
 */
package com.base.project.presentation.setup

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.project.presentation.setup.adapter.SetupAdapter
import com.bumptech.glide.Glide
import com.domain.models.Setup
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import com.base.project.databinding.SetupBinding
import com.base.project.R.string as StringIds
import com.base.project.common.navigateTo as navigateSafe
import com.base.project.common.onClick as setOnSingleClickListener

class SetupFragment : BaseViewBindingFragment<SetupBinding>() {
    /**
     * Resolved through Koin's lazy viewModel delegate, so the instance is created on first access
     * and is tied to this fragment.
     */
    private val viewModel by viewModel<SetupViewModel>()
    /**
     * Built again in initView for each new view, because it needs requireContext() and binding
     * and holds that view's list pool, which a destroyed view must not leave behind.
     */
    private lateinit var setupAdapter: SetupAdapter

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): SetupBinding {
        return SetupBinding.inflate(layoutInflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Must run before the observer is registered, because the observer and the span lookup
        // both read the lateinit setupAdapter.
        initView()
        viewModel.items.observe(viewLifecycleOwner) { items ->
            setupAdapter.submitList(items)
        }
        // Captured once so that the launch and repeatOnLifecycle below both use the lifecycle of
        // this same view.
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on the next
            // start, so showAd only touches the container while it is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.adVisibility.collect { show ->
                    showAd(binding.adViewContainer, show)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Added once per start and removed in onStop, so listeners never pile up across start and
        // stop cycles.
        binding.adViewContainer.viewTreeObserver.addOnGlobalLayoutListener(adViewGlobalLayoutListener)
    }

    override fun onStop() {
        binding.adViewContainer.viewTreeObserver.removeOnGlobalLayoutListener(adViewGlobalLayoutListener)
        super.onStop()
    }

    private fun initView() {
        // Each item tap goes through loadAd, and the navigation to the detail screen, carrying the
        // tapped Setup, happens in its callback.
        setupAdapter = SetupAdapter(requireContext(), Glide.with(this), binding.rvSetup.recycledViewPool) { setup: Setup ->
            loadAd {
                navigateSafe(
                    SetupFragmentDirections.actionSetupFragmentToSetupDetailFragment(setup)
                )
            }
        }
        binding.rvSetup.apply {
            setHasFixedSize(true)
            // Two spans per row, so a span size of 2 fills the row and 1 takes half. For example,
            // two type 3 items sit side by side.
            val layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // View types 1 and 2 span the full row, type 3 takes a single column
                override fun getSpanSize(position: Int): Int {
                    return when (setupAdapter.getItemViewType(position)) {
                        1,
                        2 -> 2
                        3 -> 1
                        else -> -1
                    }
                }
            }
            this.layoutManager = layoutManager
            adapter = setupAdapter
        }
        binding.btnMore.setOnSingleClickListener {
            showMenu()
        }
    }

    private fun showMenu() {
        // The menu has a single item, so the click handler only acts on position 0.
        val powerMenu = PowerMenu.Builder(requireContext())
            .addItem(PowerMenuItem(requireContext().getString(StringIds.title_setup_name)))
            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
            .setMenuRadius(10f)
            .setMenuShadow(10f)
            .setTextColor(Color.BLACK)
            .setTextGravity(Gravity.CENTER)
            .setMenuColor(Color.WHITE)
            .setLifecycleOwner(this)
            .setAutoDismiss(true)
            .setOnMenuItemClickListener { position, _ ->
                if (position == 0) {
                    loadAd {
                        navigateSafe(
                            SetupFragmentDirections.actionGlobalSettingFragment()
                        )
                    }
                }
            }
            .build()
        // Shown anchored to btnMore, and dismissed automatically after a pick because of
        // setAutoDismiss.
        powerMenu.showAsDropDown(binding.btnMore)
    }

    // Pads the bottom of the list by the height of the ad container
    private val adViewGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // The left, top and right padding are kept. For example, a container 150 px tall gives the
        // list 150 px of bottom padding, so its last rows can scroll clear of the ad.
        val bottom = binding.adViewContainer.height
        binding.rvSetup.setPadding(
            binding.rvSetup.paddingLeft,
            binding.rvSetup.paddingTop,
            binding.rvSetup.paddingRight,
            bottom
        )
    }
}
