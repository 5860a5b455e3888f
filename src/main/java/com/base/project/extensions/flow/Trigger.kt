package com.base.project.extensions.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A value-less event source: [fire] sends one event to everyone collecting [events].
 * Nothing is replayed, so an event fired while nobody collects is lost; the extra buffer lets
 * [fire] succeed without suspending while collectors are busy.
 */
class Trigger {
    private val events = MutableSharedFlow<Unit>(extraBufferCapacity = 64)

    fun fire() {
        events.tryEmit(Unit)
    }

    fun events(): Flow<Unit> = events.asSharedFlow()
}
