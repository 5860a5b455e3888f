package com.base.project.extensions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** The operator the voice assistant, language picker and setup detail combine their inputs with. */
class FlowExtTest {

    @Test
    fun withLatestFromCompletesWithUpstreamThoughTheOtherFlowNeverEnds() = runBlocking {
        val latest = MutableStateFlow(10)
        val sums = withTimeout(5_000) { flowOf(1, 2).withLatestFrom(latest) { a, b -> a + b }.toList() }
        assertEquals(listOf(11, 12), sums)
    }
}
