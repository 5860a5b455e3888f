/*
 * Turns each Trigger event into a flow, collected strictly in order.
 */
package com.base.project.extensions.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

fun Trigger.triggerFlow(
    flowProvider: (() -> Flow<*>)? = null,
): Flow<*> {
    return events().flatMapConcat {
        // With no provider, each event emits a single Unit.
        flowProvider?.invoke() ?: flowOf(Unit)
    }
}
