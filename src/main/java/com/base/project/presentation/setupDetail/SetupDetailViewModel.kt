/*
 * Turns refresh requests into repository results for the one setup this view model was built with.
 * Each refresh emission is paired with that setup, its type is passed to the command repository,
 * and the results are shared as uiState, which starts collecting as soon as the view model exists.
 */
package com.base.project.presentation.setupDetail

import androidx.lifecycle.viewModelScope
import com.base.project.base.BaseViewModel
import com.base.project.extensions.withLatestFrom
import com.domain.models.Setup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import com.domain.repository.CommandRepository

class SetupDetailViewModel(
    setup: Setup,
    commandRepository: CommandRepository,
) : BaseViewModel() {

    val setupFlow: Flow<Setup> = flowOf(setup)
    /**
     * With no replay, a refresh only counts once uiState is collecting. The 64-slot extra buffer
     * lets tryEmit queue requests without suspending.
     */
    private val refreshFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 64)

    val uiState =
        refreshFlow
            .withLatestFrom(setupFlow) { _, setup -> setup }
            .flatMapLatest { commandRepository.get(it.type) }
            .shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     *  Trigger data refresh
     *  Return is success or not
     */
    fun requestRefresh(): Boolean {
        // Returns false only when all 64 buffer slots are full and the request is dropped.
        return refreshFlow.tryEmit(Unit)
    }
}
