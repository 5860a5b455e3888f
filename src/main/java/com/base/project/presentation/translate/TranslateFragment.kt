/*
 * Drives a voice-translation screen. A mic tap asks for the microphone permission, and once it is
 * granted the view model starts listening. Recognizer states come back through LiveData to drive
 * the wave view and the live text. Each translated result may first show an in-app review prompt
 * and is then spoken aloud. Recent translations are listed in a RecyclerView whose adapter reports
 * clicks and selection toggles to the view model. The allSelected flag, set only by
 * refreshSelection, switches the toolbar and keeps the scroll listener from moving the record
 * panel.
 */
package com.base.project.presentation.translate

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.base.project.util.inAppReview.showInAppReview
import com.base.project.util.permissions.PermissionResult as PermissionState
import com.base.project.util.permissions.registerPermission
import com.base.project.util.prefManager.PrefManager
import com.base.project.util.recognizerManager.RecognizerError
import com.domain.models.Country
import com.domain.models.TranslateRecent
import com.domain.models.TranslateResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import com.base.project.databinding.FragmentTranslateBinding
import com.base.project.R
import com.base.project.util.inAppReview.ReviewListener
import com.base.project.common.runSafely
import com.base.project.common.fadeIn
import com.base.project.common.fadeOut
import com.base.project.common.hide
import com.base.project.common.invisible
import com.base.project.util.permissions.launchPermissionRequest
import com.base.project.common.navigateBack
import com.base.project.common.navigateTo
import com.base.project.util.permissions.openAppSettings
import com.base.project.common.onClick as setOnSafeClickListener
import com.base.project.common.show
import com.base.project.common.slideIn
import com.base.project.common.slideOut

class TranslateFragment : BaseViewBindingFragment<FragmentTranslateBinding>() {

    private val viewModel by viewModel<TranslateViewModel> ()
    /**
     * Lazy because requireContext() only works once the fragment is attached. The two method
     * references carry item clicks and selection toggles from the adapter into the view model.
     */
    private val resultRecentAdapter: TranslateResultRecentAdapter by lazy { TranslateResultRecentAdapter(requireContext(), ::handleTranslateItemClick, ::handleTranslateItemSelection) }
    /**
     * Holds the value last returned by the adapter's toggleSelectionMode. When true, the selection
     * card fades out, the language button is hidden, the toggle shows the done text and the record
     * panel slides away.
     */
    private var allSelected: Boolean = false
    /**
     * Permission outcomes from this requester are routed to handleMicrophonePermissionResult, both
     * from the mic button and from the retry dialog.
     */
    private val microphonePermissionRequester = registerPermission(::handleMicrophonePermissionResult)
    /**
     * Mirrors the latest value collected from adVisibility; the mic button reads it to choose
     * between the subscription screen and recording.
     */
    private var adVisible = false

    private fun handleTranslateItemSelection(translateRecent: TranslateRecent): Boolean {
        // Returns the view model's boolean unchanged to the adapter that asked.
        return viewModel.toggleRecentItem(translateRecent)
    }

    private fun handleTranslateItemClick(translateRecent: TranslateRecent) {
        viewModel.clickRecent(translateRecent)
    }

    private fun handleTranslateRecentItems(translateRecentItems: List<TranslateRecent>) {
        resultRecentAdapter.submitList(translateRecentItems)
        val allSelectCount = translateRecentItems.count { it.isSelected }
        // An empty list counts as all selected (0 == 0), so the select-all button shows
        // "Unselect all" when there are no items. With 3 items and 2 selected it shows "Select all".
        val isAllItemSelected = allSelectCount == translateRecentItems.size
        binding.btnSelectAll.text = getString(if(isAllItemSelected) R.string.voice_unselect_all else R.string.voice_select_all)
        // Enabled only while at least one item is selected, so an empty list leaves delete
        // disabled.
        binding.btnDelete.isEnabled = translateRecentItems.any { it.isSelected }
    }

    private fun handleTranslateResult(translateResult: TranslateResult?) {
        // A null result is treated as a failure and only shows the error toast.
        translateResult?.let { result ->
            val onNext = {
                viewModel.speak(result.text) {
                    Toast.makeText(requireContext(), getString(R.string.voice_speech_unsupported), Toast.LENGTH_SHORT).show()
                }
            }
            // hadReviewed is set only in onAccepted, so after a failure or a dismissal the prompt
            // is offered again on the next result.
            if(PrefManager.hadReviewed){
                onNext()
            }else{
                // With no attached activity the safe call skips everything, including onNext, so
                // that result is not spoken.
                activity?.showInAppReview(object : ReviewListener{
                    override fun onFailure(exception: Exception) {
                        onNext()
                    }

                    override fun onDismissed() {
                        onNext()
                    }

                    override fun onAccepted() {
                        PrefManager.hadReviewed = true
                        onNext()
                    }

                })
            }
        } ?: run{
            val errorMsg = requireContext().resources.getString(R.string.voice_error)
            Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleSelectedCountry(country: Country) {
        val res = requireContext().resources
        // Looks up the flag drawable from the country name, lowercased with spaces turned to
        // underscores; for example "United Kingdom" becomes united_kingdom.
        val flagRes = res.getIdentifier(country.countryName.lowercase().replace(" ", "_"), "drawable", requireContext().packageName)
        binding.flagImage.setImageResource(flagRes)
        binding.countryName.text = country.countryName
    }

    private fun handleSpeechRecognizerState(recognizerState: RecognizerState) {
        when (recognizerState) {
            is RecognizerState.Error -> {
                // Any error value not listed falls to the empty else branch and shows no toast.
                when (recognizerState.error) {
                    RecognizerError.NO_MATCH -> {
                        Toast.makeText(requireContext(), getString(R.string.voice_no_match), Toast.LENGTH_SHORT).show()
                    }
                    RecognizerError.TIME_OUT -> {
                        Toast.makeText(requireContext(), getString(R.string.voice_no_speech), Toast.LENGTH_SHORT).show()
                    }
                    RecognizerError.LANGUAGE_ERROR -> {
                        Toast.makeText(requireContext(), getString(R.string.voice_language_unsupported), Toast.LENGTH_SHORT).show()
                    }
                    RecognizerError.OTHERS -> {
                        Toast.makeText(requireContext(), getString(R.string.voice_error), Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
                // Error and a final result leave the screen in the same way: the toggle is enabled
                // again, the pulses reset and the live text is hidden and cleared.
                binding.btnToggleSelection.isEnabled = true
                binding.waveView.resetPulses()
                binding.speechText.invisible()
                binding.speechText.text = ""
            }
            is RecognizerState.Idle -> {
                // Idle is treated as actively listening. The toggle stays disabled until an Error
                // or a RecognizerResult enables it again.
                binding.btnToggleSelection.isEnabled = false
                binding.waveView.restartPulses()
                binding.speechText.show()
                binding.speechText.text = requireContext().getString(R.string.voice_listening)
            }

            is RecognizerState.RecognizerResult -> {
                runSafely {
                    val recycler = binding.resultRecycler
                    // The scroll is posted to the main looper, so it runs after the current
                    // main-thread task rather than inside this callback.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        recycler.smoothScrollToPosition(0)
                    }
                    binding.btnToggleSelection.isEnabled = true
                    binding.waveView.resetPulses()
                    binding.speechText.invisible()
                    binding.speechText.text = ""
                }
            }

            is RecognizerState.StreamingResult -> {
                val text = recognizerState.partialResults
                // Shows the newest partial hypothesis; for example ["hel", "hello"] displays
                // "hello". An empty list falls back to the listening text.
                binding.speechText.text = if (text.isNotEmpty()) text.last() else requireContext().getString(R.string.voice_listening)
            }
        }
    }

    private fun handleMicrophonePermissionResult(state: PermissionState) {
        when (state) {
            is PermissionState.Granted -> {
                viewModel.startListening()
            }

            is PermissionState.Denied -> {
                // On Denied the dialog offers to ask again and launches the same RECORD_AUDIO
                // request from its positive button.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.voice_mic_access_title))
                    .setMessage(getString(R.string.voice_mic_access_message))
                    .setPositiveButton(getString(R.string.voice_allow)) { dialog, _ ->
                        microphonePermissionRequester.launchPermissionRequest(requireContext(), Manifest.permission.RECORD_AUDIO)
                        dialog.dismiss()
                    }
                    .setNegativeButton(getString(R.string.voice_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
            is PermissionState.ShowRationale ->  {
                // On ShowRationale the dialog sends the user to the app's system settings instead
                // of asking again.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.voice_permission_denied_title))
                    .setMessage(getString(R.string.voice_permission_denied_message))
                    .setPositiveButton(getString(R.string.voice_open_settings)) { _, _ ->
                        openAppSettings(requireContext())
                    }
                    .setNegativeButton(getString(R.string.voice_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    private fun setAdVisible(showAd : Boolean) {
        // The flag is stored before showAd runs, so the mic button sees the same value that the ad
        // container reflects.
        adVisible = showAd
        showAd(binding.adViewContainer, showAd)
    }

    private fun initView() {

        val recycler = binding.resultRecycler
        recycler.setHasFixedSize(true)
        recycler.adapter = resultRecentAdapter
        // A local flag captured by the scroll listener. It stops a second slide from starting
        // while one is still running and is cleared in each animation's end callback.
        var animating = false
        recycler.addOnScrollListener( object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // In selection mode the record panel stays hidden and scrolling never brings it
                // back.
                if (allSelected) return

                when {
                    dy > 0 -> { // scroll down, hide
                        // Positive dy means the content moved up, so the panel slides out only if
                        // it is visible and idle.
                        if (binding.voiceRecordContainer.isVisible && !animating) {
                            animating = true
                            binding.voiceRecordContainer.slideOut {
                                binding.voiceRecordContainer.hide()
                                animating = false
                            }
                        }
                    }

                    dy < 0 -> { // scroll up, show
                        if (!binding.voiceRecordContainer.isVisible && !animating) {
                            animating = true
                            binding.voiceRecordContainer.slideIn {
                                binding.voiceRecordContainer.show()
                                animating = false
                            }
                        }
                    }
                }
            }
        })

        binding.btnBack.setOnSafeClickListener {
            navigateBack()
        }

        binding.btnToggleSelection.setOnSafeClickListener {
            refreshSelection()
        }

        val micButton = binding.micButton
        micButton.setOnSafeClickListener {
            // When adVisible is false the tap opens the subscription screen; the microphone is
            // requested only when it is true.
            if(!adVisible) {
                openSubscription()
            }
            else {
                microphonePermissionRequester.launchPermissionRequest(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                )
            }
        }

        // A one-shot layout listener. Once the mic button has a position, the list's bottom
        // padding becomes the mic top plus 100 pixels; for example, a top of 1500 gives 1600.
        micButton.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val recycler = binding.resultRecycler
                recycler.setPadding(
                    recycler.paddingLeft,
                    recycler.paddingTop,
                    recycler.paddingRight,
                    micButton.top + 100
                )
                // Removing the listener here applies the padding after the first layout pass only.
                micButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        binding.btnSelectAll.setOnSafeClickListener { viewModel.toggleAll() }
        binding.btnDelete.setOnSafeClickListener { viewModel.deleteSelected() }
        binding.btnLanguage.setOnSafeClickListener {
            val action = TranslateFragmentDirections.actionTranslateFragmentToLanguagePickerFragment()
            navigateTo(action)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTranslateBinding {
        // Inflates without the container as parent.
        return FragmentTranslateBinding.inflate(inflater)
    }

    private fun refreshSelection(){
        // Every call flips the adapter's mode, and the returned state drives each view change
        // below.
        allSelected = resultRecentAdapter.toggleSelectionMode()
        // Visibility
        binding.selectionCard.let { if (allSelected) it.fadeOut() else it.fadeIn() }
        binding.btnLanguage.let { if (allSelected) it.hide() else it.show() }
        binding.btnToggleSelection.apply {
            icon = if (allSelected) null else ContextCompat.getDrawable(requireContext(), R.drawable.voice_toggle_selection_icon)
            text = if (allSelected) requireContext().getString(R.string.voice_done) else null
        }
        // Uses the same slide helpers as the scroll listener, but without checking the animating
        // flag.
        binding.voiceRecordContainer.let { container ->
            if (allSelected) container.slideOut { container.hide() }
            else container.slideIn { container.show() }
        }
        // Each toggle ends by clearing the view model's selection, so entering or leaving the mode
        // starts with nothing selected.
        viewModel.clearSelection()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // initView runs first so the adapter, listeners and padding hook are in place before the
        // observers below attach.
        initView()
        viewModel.selectedCountry.observe(viewLifecycleOwner, ::handleSelectedCountry)
        viewModel.speechState.observe(viewLifecycleOwner, ::handleSpeechRecognizerState)
        viewModel.translateRecentItems.observe( viewLifecycleOwner, ::handleTranslateRecentItems)
        viewModel.translateResult.observe(viewLifecycleOwner, ::handleTranslateResult)
        // Each emission of selectedRecentIds runs refreshSelection and so flips selection mode;
        // the emitted value itself is ignored.
        viewModel.selectedRecentIds.observe(viewLifecycleOwner) { refreshSelection() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects adVisibility only while the view is at least STARTED; collection is
            // cancelled on stop and restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.adVisibility.collect { value ->
                    setAdVisible(value)
                }
            }
        }
    }

    override fun onDestroy() {
        // release is tied to the fragment's own destruction rather than its view's, and it runs
        // before the superclass teardown.
        viewModel.release()
        super.onDestroy()
    }
}
