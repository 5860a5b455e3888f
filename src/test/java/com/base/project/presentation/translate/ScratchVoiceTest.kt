package com.base.project.presentation.translate

import android.view.LayoutInflater
import com.base.project.R
import com.base.project.TestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchVoiceTest {
    private fun mark(s: String) { System.err.println("MARK $s"); System.err.flush(); Thread.sleep(200) }
    @Test
    fun bisect() {
        TestSupport.freshStart()
        val a = TestSupport.startMain().get()
        val inf = LayoutInflater.from(a)
        for ((n, id) in listOf("a styled button" to R.layout.voice_scratch_a, "b plain button" to R.layout.voice_scratch_b, "c search" to R.layout.voice_scratch_c, "d text" to R.layout.voice_scratch_d)) {
            mark("before $n"); inf.inflate(id, null); mark("after $n")
        }
    }
}
