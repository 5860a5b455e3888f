/*
 * Turns the translate screen's UI events into flows and exposes the results as LiveData. Public
 * methods push events into shared flows or triggers, and the init block combines them with the
 * selected country and the stored recents. Speech recognition feeds its best match back through
 * submitText, so spoken and typed text take the same save path. Selection toggles change the
 * stored recent items in place and then publish copies. Saving new recents runs on viewModelScope,
 * while speech, translation, listing and deletion run only while their LiveData is observed.
 */
package com.base.project.presentation.translate

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.base.project.base.BaseViewModel
import com.base.project.extensions.flow.triggerFlow
import com.base.project.extensions.withLatestFrom
import com.base.project.util.recognizerManager.RecognizerError
import com.domain.models.Country
import com.domain.models.TranslateRecent
import com.domain.models.TranslateResult
import java.util.Date
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import com.base.project.AlexaConstant
import com.core.CoroutineDispatchers
import com.domain.repository.CountryRepository
import com.base.project.util.recognizerManager.RecognizerListener
import com.base.project.util.recognizerManager.SpeechRecognizerManager
import com.base.project.util.textToSpeech.TextToSpeechManager
import com.domain.repository.TranslateRecentRepository
import com.domain.repository.TranslateResultRepository
import com.base.project.extensions.flow.Trigger

/**
 * The context is used only to build the speech recognizer, which release destroys together with
 * the text-to-speech manager.
 */
class TranslateViewModel(
    context: Context,
    countryRepository: CountryRepository,
    translateRecentRepository: TranslateRecentRepository,
    translateResultRepository: TranslateResultRepository,
    private val textToSpeechManager: TextToSpeechManager,
    private val coroutineDispatchers: CoroutineDispatchers,
) : BaseViewModel() {

    /**
     * The extra buffer lets tryEmit hand over up to 64 pending clicks without suspending; with no
     * collector subscribed and no replay, an emitted value is dropped.
     */
    private val recentClicks = MutableSharedFlow<TranslateRecent>(extraBufferCapacity = 64)
    private val deleteSelectedTrigger = Trigger()
    private val toggleAllTrigger = Trigger()
    private val clearSelectionTrigger = Trigger()
    private val itemToggleClicks = MutableSharedFlow<TranslateRecent>(extraBufferCapacity = 64)
    private val listenTrigger = Trigger()
    private val textInputs = MutableSharedFlow<String>(extraBufferCapacity = 64)
    private val speechRecognizer = SpeechRecognizerManager(context)

    /**
     * Observers of this LiveData will receive the most recently selected [Country].
     */
    val selectedCountry: LiveData<Country>

    /**
     * Observers of this LiveData will receive the state of the speech recognizer.
     */
    val speechState: LiveData<RecognizerState>

    /**
     * Observers of this LiveData will receive the items to display in the list of translate recent.
     */
    val translateRecentItems: LiveData<List<TranslateRecent>>

    /**
     * Observers of this LiveData will receive the translate result after a recent item is clicked.
     */
    val translateResult: LiveData<TranslateResult?>

    /**
     * Emits once the selected recent items have been deleted.
     */
    val selectedRecentIds: LiveData<Unit>

    /**
     * Returns false when the buffer is full. Otherwise the text is saved as a new recent tagged
     * with the selected country's langCode.
     */
    fun submitText(text: String): Boolean = textInputs.tryEmit(text)
    fun clearSelection() = clearSelectionTrigger.fire()
    fun deleteSelected() = deleteSelectedTrigger.fire()

    fun speak(text: String, onNoSupport: () -> Unit) {
        textToSpeechManager.speak(text, onNoSupport)
    }

    fun startListening() = listenTrigger.fire()

    /**
     * Neither manager is recreated afterwards, so call this only once the screen no longer needs
     * speech or text-to-speech.
     */
    fun release() {
        textToSpeechManager.shutdown()
        speechRecognizer.destroy()
    }

    fun toggleRecentItem(translateRecent: TranslateRecent) = itemToggleClicks.tryEmit(translateRecent)

    fun toggleAll() {
        toggleAllTrigger.fire()
    }

    /**
     * Clicks made while the recognizer is listening are filtered out before any translation
     * starts.
     */
    fun clickRecent(item: TranslateRecent) = recentClicks.tryEmit(item)

    init {
        // Get The Country Last Selected
        val selectedCountry = countryRepository.getSelectedCountry()

        //Get The Translate Recents
        val recentLiveItems = translateRecentRepository.getAll()
            .map { list -> list.sortedByDescending { it.createdAt } }

        // Speech
        val speechState = listenTrigger
            .triggerFlow()
            .withLatestFrom(selectedCountry) { _, country ->
                country
            }
            .map { country ->
                country.langCode.split("_").first()
            }
            .filter { !speechRecognizer.isListening() }
            .flatMapLatest { language ->
                callbackFlow<RecognizerState> {
                    // The language passed here is the langCode part before the first underscore,
                    // so "en_US" becomes "en" and "fr" stays "fr". A listen request while already
                    // listening is filtered out, and flatMapLatest cancels any earlier session.
                    speechRecognizer.startListening(language, object : RecognizerListener {
                        override fun onResults(results: List<String>) {
                            // trySend does not suspend, so it can be called from the recognizer
                            // callback.
                            trySend(RecognizerState.RecognizerResult(results))
                            // The best match becomes a new translate recent
                            results.firstOrNull()?.let { submitText(it) }
                        }

                        override fun onError(error: RecognizerError) {
                            trySend(RecognizerState.Error(error))
                        }

                        override fun onPartialResults(partialResults: List<String>) {
                            trySend(RecognizerState.StreamingResult(partialResults))
                        }

                        override fun onStart() {
                            // The start of a session is reported as Idle, not as a separate
                            // listening state.
                            trySend(RecognizerState.Idle.INSTANCE)
                        }
                    })
                    // Keeps the session open until the collector cancels it, because of a newer
                    // listen or an inactive observer, and then stops the recognizer. Because of
                    // flowOn(main), startListening runs on the main dispatcher.
                    awaitClose { speechRecognizer.stopListening() }
                }.flowOn(coroutineDispatchers.main)
            }

        // Tags the three selection events so one handler can tell them apart: Footer means toggle
        // all, SelectionItem means toggle one, and Header means clear all.
        val translateRecentItemsWithSelection = merge(
            toggleAllTrigger
                .triggerFlow()
                .map { TranslateListItem.Footer.INSTANCE },
            itemToggleClicks.map { recent -> TranslateListItem.SelectionItem(recent) },
            clearSelectionTrigger
                .triggerFlow()
                .map { TranslateListItem.Header.INSTANCE }
        ).withLatestFrom(recentLiveItems) { item, items ->
            when (item) {
                is TranslateListItem.SelectionItem -> {
                    items.forEach {
                        // Flips the flag on the stored object itself, inside the list last emitted
                        // by recentLiveItems.
                        if (it.id == item.item.id) it.apply { isSelected = !isSelected }
                    }
                }
                is TranslateListItem.Footer -> {
                    // If all items are selected, all are cleared; otherwise all are selected. For
                    // example, 3 of 3 selected clears all, and 2 of 3 selected selects all. For an
                    // empty list, 0 == 0 holds and nothing changes.
                    val isSelected = items.filter { it.isSelected }.size == items.size
                    items.forEach { it.isSelected = !isSelected }
                }
                is TranslateListItem.Header -> {
                    items.forEach { it.isSelected = false }
                }
            }
            // Returns the same mutated list instance, which the next step copies.
            items
        }

        val translateRecentItems = merge(recentLiveItems, translateRecentItemsWithSelection)
            .map {
                // Copies every item so observers receive new objects instead of the instances
                // mutated above.
                it.map { recent ->
                    recent.copy()
                }
            }

        // Translate Result
        val translateResult =
            recentClicks.filter { !speechRecognizer.isListening() }.flatMapLatest { recent ->
                translateResultRepository.launchTranslate(
                    recent.langCode,
                    AlexaConstant.AlexaDefaultLocale.language,
                    recent.text
                )
            }

        // Delete Selected
        val selectedToDelete = deleteSelectedTrigger
            .triggerFlow()
            .withLatestFrom(
                translateRecentItems
            ) { _, list ->
                list
            }
            .map { items ->
                items.filter { it.isSelected }.map { it.id }
            }

        // Deletion uses the ids of selected items in the latest displayed list. With nothing
        // selected, an empty list is passed. flatMapConcat runs deletions one after another.
        val deleteSelectionFlow = selectedToDelete.flatMapConcat { list ->
            translateRecentRepository.deleteByIds(list)
            flowOf(Unit)
        }

        val consumeDeleteSelection = deleteSelectionFlow
            .onEach {
                // Each completed deletion reaches selectedRecentIds observers only after a 500 ms
                // wait.
                delay(500)
            }

        //add new translate recent
        val translateRecentFlow = textInputs
            .withLatestFrom(selectedCountry) { text, country ->
                text to country
            }
            .map { (text, last) ->
                TranslateRecent(text = text, createdAt = Date(), langCode = last.langCode)
            }
            .flatMapConcat {
                // Saves each recent in input order. The refreshed list then arrives through the
                // getAll flow, which sorts newest createdAt first.
                translateRecentRepository.save(it)
                flowOf(Unit)
            }
            .launchIn(viewModelScope)

        // asLiveData collects each upstream flow only while the LiveData has active observers, so
        // listening, translating and deleting need an observer to run.
        this.speechState = speechState.asLiveData()
        this.translateRecentItems = translateRecentItems.asLiveData()
        this.translateResult = translateResult.asLiveData()
        this.selectedCountry = selectedCountry.asLiveData()
        this.selectedRecentIds = consumeDeleteSelection.asLiveData()
    }

}
