package com.base.project.extensions.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

fun triggerFlow(
    trigger: Trigger,
    flowProvider: (() -> Flow<*>)? = null,
): Flow<*> {
    // Each event's flow finishes before the next one starts; with no provider, each event emits
    // one Unit.
    return trigger.events().flatMapConcat {
        flowProvider?.invoke() ?: flowOf(Unit)
    }
}
