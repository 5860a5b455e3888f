package com.base.project.util.inAppReview

/**
 * Hears how the in-app review flow of [showInAppReview] ended; exactly one method is called.
 */
interface ReviewListener {

    /** The review flow was launched and finished. */
    fun onAccepted()

    /** No review flow could be launched (the review info request failed). */
    fun onDismissed()

    /** The launched review flow failed with [exception]. */
    fun onFailure(exception: Exception)
}
