/*
 * Shows the items of the command passed in the navigation arguments by collecting the view model's
 * item list and ad visibility flows into the recycler adapter and the ad container. Tapping an
 * item speaks its command and shows a toast from the speak callback, but an in-app review prompt
 * may come first, with CommandDetailActionCallback running the same action afterwards. Checkbox
 * taps go to the view model. Speech is stopped when the fragment is destroyed.
 */
package com.base.project.presentation.commandDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.base.project.util.inAppReview.showInAppReview
import com.base.project.util.prefManager.PrefManager
import com.domain.models.CommandItem
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewBindingFragment
import com.base.project.presentation.commandDetail.CommandDetailFragmentArgs as CommandDetailArgs
import com.base.project.databinding.CommandDetailBinding
import com.base.project.R
import com.base.project.common.navigateBack
import com.base.project.common.onClick as setOnClick

internal class CommandDetailFragment : BaseViewBindingFragment<CommandDetailBinding>() {

    private val args: CommandDetailArgs by navArgs()
    /**
     * The command from the navigation arguments is passed as the view model's construction
     * parameter, so the arguments must be available the first time the view model is accessed.
     */
    val viewModel: CommandDetailViewModel by viewModel {
        parametersOf(args.command)
    }

    /**
     * Lazy so that requireContext() is only called on first use in initView, once the fragment is
     * attached.
     */
    private val adapter: CommandListAdapter by lazy {
        CommandListAdapter(
            context = requireContext(),
            itemClick = ::handleCommandItemClick,
            favoriteButtonClick = ::handleCommandCheckboxClick,
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
    ): CommandDetailBinding {
        return CommandDetailBinding.inflate(inflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The recycler gets its adapter and divider before the flows below start delivering lists.
        initView()
        binding.tvTitle.text = args.command.displayName

        // Collect each flow while the view lifecycle is at least STARTED
        val commandItems = viewModel.items
        val minActiveState = Lifecycle.State.STARTED
        val itemsOwner = viewLifecycleOwner
        // Each flow gets its own coroutine because collect suspends until its flow ends, so a
        // single launch would never reach the second flow.
        itemsOwner.lifecycleScope.launch {
            itemsOwner.repeatOnLifecycle(minActiveState) {
                commandItems.collect {
                    updateCommandItems(it)
                }
            }
        }
        val adVisibility = viewModel.adVisibility
        val adOwner = viewLifecycleOwner
        adOwner.lifecycleScope.launch {
            adOwner.repeatOnLifecycle(minActiveState) {
                adVisibility.collect {
                    updateAdVisibility(it)
                }
            }
        }
    }

    override fun onDestroy() {
        viewModel.stopSpeaking()
        super.onDestroy()
    }

    //region Helpers
    private fun updateCommandItems(items: List<CommandListItem>) {
        adapter.submitList(items)
    }

    private fun updateAdVisibility(isVisible: Boolean) {
        showAd(binding.adViewContainer, isVisible)
    }

    private fun initView() {
        binding.btnBack.setOnClick {
            navigateBack()
        }
        with(binding.rvRecycler) {
            // The qualified reference is needed because inside with(binding.rvRecycler) a plain
            // adapter would mean the RecyclerView's own property.
            adapter = this@CommandDetailFragment.adapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    /**
     * The Boolean from trySendCommandItem is returned to the adapter through onCheckboxClick.
     */
    private fun handleCommandCheckboxClick(item: CommandItem): Boolean {
        return viewModel.trySendCommandItem(item)
    }

    private fun handleCommandItemClick(item: CommandItem) {
        // Wrapped in a lambda so the same work can run right away or after the review flow ends.
        val action = {
            viewModel.speak(item.command) {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.command_speak_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // When the flag is true the command is spoken at once. Otherwise the review flow runs the
        // action on accept, dismiss or failure. If the fragment has no activity, nothing runs.
        if (PrefManager.hadReviewed) action.invoke()
        else {
            activity?.showInAppReview(
                listener = CommandDetailActionCallback(action)
            )
        }

    }
    //endregion
}
