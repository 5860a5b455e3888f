/*
 * Shows commands from the view model in a four-column grid and shows or hides an ad container from
 * a second flow. setupView builds the grid first, then starts two collectors on the view lifecycle
 * that run only while the view is at least STARTED. Tapping an item passes navigation to the
 * command detail screen through loadAd.
 */
package com.base.project.presentation.commandList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.base.project.presentation.commands.CommandAdapter
import com.base.project.presentation.commands.CommandListItem
import com.bumptech.glide.Glide
import com.domain.models.Command
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import com.base.project.databinding.FragmentCommandListBinding
import com.base.project.common.navigateBack
import com.base.project.common.navigateTo
import com.base.project.common.onClick as setSingleClickListener

class CommandListFragment : BaseViewBindingFragment<FragmentCommandListBinding>(){

    val viewModel: CommandListViewModel by viewModel()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCommandListBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {

        // The adapter and grid layout are attached before the collectors start, so the first
        // emitted list goes into an adapter that is already on the RecyclerView.
        initView()
        // List
        val commands = viewModel.commands
        // While the view is below STARTED, collection is cancelled, and it starts again on the
        // next start, so the current value is re-collected each time.
        val state = Lifecycle.State.STARTED
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(state) {
                commands.collect { setupViewData(it) }
            }
        }
        // Ad visible
        val adVisible = viewModel.adVisibility
        val adOwner = viewLifecycleOwner
        adOwner.lifecycleScope.launch {
            adOwner.repeatOnLifecycle(state) {
                adVisible.collect { setAdVisible(it) }
            }
        }
    }

    /**
     * Setup with Data
     */
    private fun setupViewData(list: List<CommandListItem>){
        // Each emission replaces the adapter's whole list.
        commandAdapter.submitList(list)
    }

    private fun setAdVisible(visible: Boolean){
        showAd(binding.adViewContainer, visible)
    }

    /**
     * Item click event
     */
    private fun handleItemClick(item: Command) {
        loadAd {
            // The navigate call sits inside the block given to loadAd, so it runs only if loadAd
            // invokes that block.
            navigateTo(CommandListFragmentDirections.actionGlobalCommandDetailFragment(item))
        }
    }

    /**
     * View initialization
     */
    private fun initView() = with(binding) {
        btnBack.setSingleClickListener { navigateBack() }

        with(recyclerView) {
            setHasFixedSize(true)
            // Each row has four spans, and the span sizes below are counted out of these four.
            val manager = GridLayoutManager(context, 4)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // view type 2 takes the whole row of 4 spans
                    return when (commandAdapter.getItemViewType(position)) {
                        // A type 1 item takes one span, so four such items fit in a row.
                        1 -> 1
                        2 -> 4
                        else -> -1
                    }
                }
            }
            layoutManager = manager
            adapter = commandAdapter
        }
    }

    /**
     * The adapter is created lazily because requireContext only works once the fragment is
     * attached. It is first used in initView when it is assigned to the RecyclerView.
     */
    private val commandAdapter: CommandAdapter by lazy {
        CommandAdapter(requireContext(), Glide.with(this@CommandListFragment), this::handleItemClick)
    }
}
