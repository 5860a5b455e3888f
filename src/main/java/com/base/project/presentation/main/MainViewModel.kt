package com.base.project.presentation.main

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.base.project.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Watches whether the soft keyboard is open in the attached activity, so the main screen can put
 * its bottom bar back in place once the keyboard closes.
 */
class MainViewModel : BaseViewModel() {

    private val keyboardVisible = MutableStateFlow(false)

    /** Removes the layout listener of the attached activity; null while nothing is attached. */
    private var detach: (() -> Unit)? = null

    /** Whether the keyboard is open: the current state first, then each change. */
    fun visibilityFlow(): Flow<Boolean> = keyboardVisible.asStateFlow()

    /** Starts watching [activity]'s content view; a previously attached activity is released. */
    fun attach(activity: Activity) {
        release()
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            keyboardVisible.value = isKeyboardOpen(content)
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(listener)
        detach = { content.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        keyboardVisible.value = isKeyboardOpen(content)
    }

    /** Stops watching the attached activity. */
    fun release() {
        detach?.invoke()
        detach = null
    }

    override fun onCleared() {
        release()
        super.onCleared()
    }

    private fun isKeyboardOpen(view: View): Boolean =
        ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
}
