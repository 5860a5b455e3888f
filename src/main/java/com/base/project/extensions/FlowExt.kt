package com.base.project.extensions

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

// Stands for a null value of the other flow in the channel, so it differs from "nothing yet".
private object NullValue

/**
 * Operator that emits an element for each element of the upstream [Flow] that
 * has a corresponding "latest" element from the provided [other] flow,
 * combining both using [transform].
 *
 * @param other the flow to derive latest values from
 * @param transform transformation function receiving upstream value and the latest
 * value of the other flow (null only when the other flow emitted null)
 */
public fun <T, U, R> Flow<T>.withLatestFrom(
    other: Flow<U>,
    transform: suspend (T, U) -> R
): Flow<R> = flow {
    coroutineScope {
        // CONFLATED keeps only the newest value from other, so send never suspends and older
        // values are overwritten.
        val otherValues = Channel<Any?>(Channel.CONFLATED)

        // UNDISPATCHED runs the collection of other right away, up to its first suspension, so
        // values other already has can reach the channel before the first upstream element.
        val otherJob = launch(start = CoroutineStart.UNDISPATCHED) {
            // null values are boxed so they can be told apart from "nothing received yet"
            other.collect { otherValues.send(it ?: NullValue) }
        }
        var latestOther: Any? = null

        this@withLatestFrom.collect { value ->
            val received = otherValues.tryReceive()
            // With nothing new in the channel, the previous latest value stays in use.
            if (received.isSuccess) {
                latestOther = received.getOrNull()
            }

            // Upstream elements that arrive before other's first value are dropped, not buffered.
            if (latestOther == null) {
                // Ignore values if there is no latest value from other flow
                return@collect
            }

            val otherValue: U = if (latestOther === NullValue) {
                // translate internal NullValue back to null
                @Suppress("UNCHECKED_CAST")
                null as U
            } else {
                @Suppress("UNCHECKED_CAST")
                latestOther as U
            }
            emit(transform(value, otherValue))
        }
        // Once upstream completes, other is no longer needed; it may never complete by itself.
        otherJob.cancel()
    }
}

/**
 * Pairs each element of the upstream [Flow] with the latest element of [other].
 */
public fun <T, U> Flow<T>.withLatestFrom(other: Flow<U>): Flow<Pair<T, U?>> =
    withLatestFrom(other) { value, latest -> value to latest }
