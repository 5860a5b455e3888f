/*
 * Shows commands in a three-column grid and routes taps to other screens. Command items from the
 * view model's LiveData go straight into the adapter through submitList, while a separate
 * ad-visibility flow is collected only while the view is at least STARTED and shows or hides the
 * ad container. Tapping a command passes navigation to the detail screen as a block to loadAd. The
 * overflow button opens a one-entry menu for settings, and the expand button goes to the full
 * command list. setupView calls initView before observing, so the adapter is attached before the
 * first list can be submitted.
 */
package com.base.project.presentation.commands

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.domain.models.Command
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import com.base.project.databinding.FragmentCommandsBinding
import com.base.project.R.string as StringIds
import com.base.project.common.navigateTo
import com.base.project.common.onClick

class CommandsFragment : BaseViewBindingFragment<FragmentCommandsBinding>() {

    val viewModel: CommandsViewModel by viewModel()
    /**
     * Lazy because requireContext and Glide.with(this) need an attached fragment; it is first read
     * in initView, when the view is already being set up.
     */
    private val adapter: CommandAdapter by lazy {
        CommandAdapter(
            requireContext(),
            Glide.with(this),
            ::handleItemClick
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommandsBinding {
        // Inflated without the container, so the root view gets no layout params from a parent.
        return FragmentCommandsBinding.inflate(inflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        initView()
        viewModel.commandItems.observe(viewLifecycleOwner, ::handleCommandItems)

        val adVisibilityFlow = viewModel.adVisibility

        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // The collection is cancelled when the view drops below STARTED and restarted on
            // return, so ad updates never reach a stopped view; tying it to viewLifecycleOwner
            // ends it when the view is destroyed.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adVisibilityFlow.collect { isVisible ->
                    handleAdVisibility(isVisible)
                }
            }
        }
    }

    private fun handleItemClick(command: Command) {
        // Navigation runs inside the block given to loadAd rather than directly, so when it
        // happens depends on loadAd.
        loadAd {
            navigateTo(
                CommandsFragmentDirections.actionGlobalCommandDetailFragment(command)
            )
        }
    }

    private fun handleCommandItems(data: List<CommandListItem>) {
        adapter.submitList(data)
    }

    private fun handleAdVisibility(isVisible: Boolean) = showAd(binding.adViewContainer, isVisible)

    private fun initView() {
        binding.recyclerView.apply {
            // Tells the RecyclerView that item changes do not alter its own size, so it skips
            // re-measuring itself on updates.
            setHasFixedSize(true)
            adapter = this@CommandsFragment.adapter
            // Three columns laid out vertically and not reversed.
            layoutManager = object : GridLayoutManager(
                context,
                3,
                LinearLayoutManager.VERTICAL,
                false
            ) {}
        }

        binding.btnMore.onClick {
            showPowerMenu()
        }

        binding.btnExpandCommands.onClick {
            navigateTo(CommandsFragmentDirections.actionCommandsFragmentToCommandListFragment())
        }
    }

    private fun showPowerMenu() {
        PowerMenu.Builder(requireContext())
            .addItem(PowerMenuItem(getString(StringIds.settings)))
            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
            .setMenuRadius(10f)
            .setMenuShadow(10f)
            .setTextColor(Color.BLACK)
            .setTextGravity(Gravity.CENTER)
            .setMenuColor(Color.WHITE)
            .setLifecycleOwner(this)
            .setAutoDismiss(true)
            .setOnMenuItemClickListener { position: Int, _: PowerMenuItem ->
                // The first (and only) menu entry opens the settings screen
                if (position == 0) {
                    // Index 0 matches the single item added above; any other position does
                    // nothing.
                    navigateTo(CommandsFragmentDirections.actionGlobalSettingFragment())
                }
            }
            .build().showAsDropDown(binding.btnMore)
    }

}
