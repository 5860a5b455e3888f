/*
 * Shows one setup's title, background image and steps, and reacts to the view model's command and
 * ad-visibility flows. setupView starts four coroutines that collect view model flows while the
 * view is at least STARTED. Setup data fills the title and background, commands lead to
 * navigation, and ad visibility updates the adShown flag and the ad container. A combined
 * setup-and-ad flow redraws the steps, expanded when the ad flag is true and collapsed otherwise,
 * while adShown decides whether the start button and the show-more tap call openSubscription.
 */
package com.base.project.presentation.setupDetail

import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.base.project.R
import com.base.project.databinding.FragmentSetupDetailBinding
import unnamed.BaseViewBindingFragment
import com.base.project.util.view.showMoreTextView.Mode
import com.bumptech.glide.Glide
import com.domain.models.Command
import com.domain.models.Setup
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.base.project.common.navigateBack
import com.base.project.common.navigateTo
import com.base.project.common.onClick as setSafeOnClickListener

class SetupDetailFragment : BaseViewBindingFragment<FragmentSetupDetailBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSetupDetailBinding.inflate(inflater)

    private val args: SetupDetailFragmentArgs by navArgs()

    /**
     * The setup is handed to the view model at creation, so it reads only that setup.
     */
    private val viewModel: SetupDetailViewModel by viewModel { parametersOf(args.setup) }

    /**
     * Holds the latest adVisibility value and stays false until the first emission, so before then
     * both the start button and the show-more tap go to openSubscription.
     */
    private var adShown: Boolean = false

    override fun setupView(savedInstanceState: Bundle?) {
        initView()

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it when the view returns, so the flows are not collected while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.setupFlow.collect(::showSetup)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(::handleCommand)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.adVisibility.collect(::setAdVisibility)
            }
        }

        // Re-render the steps whenever the setup or the ad state changes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits only after both flows have emitted at least once, then again on
                // each later change of either flow.
                viewModel.setupFlow.combine(viewModel.adVisibility) { result, adVisibility ->
                    result to adVisibility
                }.collect {
                    updateSteps(it)
                }
            }
        }
    }

    private fun initView() {
        binding.btnBack.setSafeOnClickListener {
            navigateBack()
        }

        binding.btnStart.setSafeOnClickListener {
            // With no ad shown the button calls openSubscription; otherwise it asks the view model
            // for a refresh.
            if (!adShown) {
                openSubscription()
            } else {
                viewModel.requestRefresh()
            }
        }

        binding.steps.apply {
            movementMethod = ScrollingMovementMethod()
            showingWords = 20
            // Colors
            showMoreTextColor = ContextCompat.getColor(context, R.color.show_more_text)
            showMoreText = resources.getString(R.string.show_more)
            // Listener
            onShowMoreTap = {
                if (!adShown) openSubscription()
                adShown // Ad controls expansion
            }
        }
    }

    private fun setAdVisibility(value: Boolean) {
        adShown = value
        showAd(binding.adViewContainer, adShown)
    }

    private fun updateSteps(data: Pair<Setup, Boolean>) {
        // This local adShown shadows the field and is the value paired by combine, not the field
        // set in setAdVisibility.
        val (result, adShown) = data
        binding.steps.setTextForMode(
            result.steps,
            if (adShown) Mode.EXPAND else Mode.COLLAPSE
        )
    }

    private fun showSetup(result: Setup) {
        binding.title.text = result.title
        Glide.with(this)
            .load(Uri.parse("file:///android_asset/${result.background}"))
            .into(binding.background)
    }

    private fun handleCommand(result: Command?) {
        // Navigation sits inside the block given to loadAd; a null command still calls loadAd, but
        // the let then skips navigation.
        loadAd {
            result?.let { command ->
                navigateTo(SetupDetailFragmentDirections.actionGlobalCommandDetailFragment(command))
            }
        }
    }

}
