/*
 * Runs the wrapped action however the in-app review flow ends. On acceptance it first stores the
 * reviewed flag.
 */
package com.base.project.presentation.commandDetail

import com.base.project.util.prefManager.PrefManager
import com.base.project.util.inAppReview.ReviewListener

internal class CommandDetailActionCallback(
    private val callback: () -> Unit,
) : ReviewListener {

    override fun onFailure(exception: Exception) {
        callback.invoke()
    }

    override fun onDismissed() {
        callback.invoke()
    }

    override fun onAccepted() {
        PrefManager.hadReviewed = true
        callback.invoke()
    }
}
