package com.base.project.presentation.translate

import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.base.project.TestSupport
import com.google.android.material.button.MaterialButton
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchVoiceTest {
    private fun mark(s: String) { System.err.println("MARK $s"); System.err.flush(); Thread.sleep(200) }
    @Test
    fun bisect() {
        TestSupport.freshStart()
        val a = TestSupport.startMain().get()
        mark("styled MaterialButton")
        MaterialButton(a, Robolectric.buildAttributeSet().setStyleAttribute("@style/Widget.MaterialComponents.Button.TextButton").addAttribute(android.R.attr.text, "Hi").build())
        mark("styled MaterialButton2")
        MaterialButton(a, Robolectric.buildAttributeSet().setStyleAttribute("@style/Widget.MaterialComponents.Button.TextButton").build())
        mark("SearchView")
        SearchView(a, Robolectric.buildAttributeSet().addAttribute(android.R.attr.iconifiedByDefault, "false").build())
        mark("SearchView2")
        SearchView(a)
        mark("Recycler")
        RecyclerView(a, Robolectric.buildAttributeSet().addAttribute(androidx.recyclerview.R.attr.layoutManager, "androidx.recyclerview.widget.LinearLayoutManager").build())
        mark("done")
    }
}
