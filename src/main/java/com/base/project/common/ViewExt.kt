@file:JvmName("Views")

package com.base.project.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Clicks closer together than this on one view are dropped. */
private const val CLICK_INTERVAL_MS = 500L

/** Length of the fade and slide animations. */
private const val ANIMATION_DURATION_MS = 250L

/**
 * Sets a click listener that ignores a click coming within [CLICK_INTERVAL_MS] of the previous
 * accepted click on this view, so a double tap runs [action] once.
 */
infix fun View.onClick(action: (View) -> Unit) {
    var lastClickAt: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClickAt
        if (last == null || now - last >= CLICK_INTERVAL_MS) {
            lastClickAt = now
            action(view)
        }
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Hides the view but keeps its space (INVISIBLE). */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** VISIBLE when [isVisible], otherwise GONE. */
fun View.setViewVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** Makes the view visible and fades it from transparent to opaque. */
fun View.fadeIn() {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(ANIMATION_DURATION_MS).setListener(null).start()
}

/** Fades the view out and then removes it from the layout (GONE). */
fun View.fadeOut() {
    animate().cancel()
    animate().alpha(0f).setDuration(ANIMATION_DURATION_MS).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}

/** Slides the view up from below its own bottom edge into place, then runs [onEnd]. */
fun View.slideIn(onEnd: () -> Unit) {
    animate().cancel()
    translationY = height.toFloat()
    visibility = View.VISIBLE
    animate().translationY(0f).setDuration(ANIMATION_DURATION_MS).withEndAction { onEnd() }.start()
}

/** Slides the view down by its own height, puts it back in place, then runs [onEnd]. */
fun View.slideOut(onEnd: () -> Unit) {
    animate().cancel()
    animate().translationY(height.toFloat()).setDuration(ANIMATION_DURATION_MS).withEndAction {
        translationY = 0f
        onEnd()
    }.start()
}

/** Closes the soft keyboard opened for this view's window. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Navigates by [directions] only when the current destination has that action, so a second tap
 * during a transition (when the destination has already changed) does nothing instead of throwing.
 */
fun Fragment.navigateTo(directions: NavDirections) {
    val navController = findNavController()
    val action = navController.currentDestination?.getAction(directions.actionId)
        ?: navController.graph.getAction(directions.actionId)
    if (action != null) {
        navController.navigate(directions)
    }
}

/** Goes back one destination in the navigation graph. */
fun Fragment.navigateBack() {
    findNavController().navigateUp()
}

/** Runs [block], logging and swallowing any exception it throws. */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Log.e("runSafely", "Ignored exception", e)
    }
}

object ContextUtils {
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? =
        ContextCompat.getDrawable(context, id)
}
