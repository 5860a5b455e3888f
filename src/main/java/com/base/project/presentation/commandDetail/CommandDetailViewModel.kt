/*
 * Backs a command detail screen: it lists a command's items with favorite flags and native ads,
 * speaks text, and toggles favorites. The list merges the command's fixed items with the
 * repository's favorites, copies them, and empties the ads while the adVisibility value is true.
 * Toggles go through a buffered shared flow that init collects on the IO dispatcher for as long as
 * viewModelScope lives.
 */
package com.base.project.presentation.commandDetail

import androidx.lifecycle.viewModelScope
import com.base.project.base.BaseViewModel
import com.base.project.util.textToSpeech.TextToSpeechManager
import com.solrelix.betacode_framework.ads.AdsManager
import com.domain.models.Command
import com.domain.models.CommandItem
import com.domain.repository.CommandItemRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

class CommandDetailViewModel(
    command: Command,
    commandItemRepository: CommandItemRepository,
    private val textToSpeechManager: TextToSpeechManager
) : BaseViewModel() {

    /**
     * The buffer of 64 lets tryEmit succeed without suspending until 64 toggles are waiting
     * unprocessed.
     */
    private val commandItemFlow = MutableSharedFlow<CommandItem>(extraBufferCapacity = 64)

    private val nativeAds =
        AdsManager.instance.nativeAds.combine(adVisibility) { nativeAds, adsHidden ->
            if (adsHidden) emptyList() else nativeAds
        }

    private val commandItems =
        flowOf(command.commands)
            .combine(commandItemRepository.getAll().map { favorites -> favorites.filter { it.isFavorite } }) { items, data ->
                if (command.name != "favorite") {
                    items.map { item ->
                        item.isFavorite = data.map { t -> t.command }.contains(item.command)
                        item
                    }
                } else data
            }

    /**
     * Copies each item so every emission holds new objects, not the instances changed above.
     */
    val items = commandItems.map { it.map { item -> item.copy() } }
        .combine(nativeAds) { commands, ads -> commands.insertNativeAds(ads, interval = 3, maxAds = 3) }

    init {
        // Toggles the favorite state of each item passed to trySendCommandItem
        commandItemFlow
            .flatMapLatest { item ->
                commandItemRepository.toggleFavorite(item)
                // The toggle runs in the transform itself, and the Unit only ends the inner flow.
                flowOf(Unit)
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    fun speak(text: String, onNoSupport: () -> Unit) {
        textToSpeechManager.speak(text, onNoSupport)
    }

    fun status(): Int? = textToSpeechManager.status()

    /** Stops speaking and releases the speech engine. */
    fun stopSpeaking() = textToSpeechManager.shutdown()

    /**
     * Returns false and drops the toggle when the buffer is full.
     */
    fun trySendCommandItem(commandItem: CommandItem): Boolean =
        commandItemFlow.tryEmit(commandItem)
}
