/*
 * Starts a Play in-app review and reports the outcome to an optional ReviewListener, logging each
 * outcome through AdLogger. showInAppReview asks a fresh ReviewManager for review info, and only
 * when that request completes does handleReviewRequest launch the review flow with the same
 * manager and activity. The listener therefore hears nothing until both tasks have finished.
 */
package com.base.project.util.inAppReview

import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.solrelix.betacode_framework.ads.AdLogger

fun FragmentActivity.showInAppReview(listener: ReviewListener?) {
    val manager = ReviewManagerFactory.create(this)
    val request = manager.requestReviewFlow()
    // The receiver activity is passed on, so the review flow launches in the same activity that
    // requested it.
    request.addOnCompleteListener { task -> handleReviewRequest(manager, this, listener, task) }
}

private fun handleReviewRequest(
    manager: ReviewManager,
    activity: FragmentActivity,
    listener: ReviewListener?,
    request: Task<ReviewInfo>
) {
    if (request.isSuccessful) {
        // The result is read only inside the isSuccessful branch, because reading the result of a
        // failed Task throws.
        val reviewInfo = request.result
        // A failure in the launched flow reaches onFailure. A failed info request reaches
        // onDismissed instead.
        val flow: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)
        // The Void result of the flow is ignored. Success is logged first, then onAccepted is
        // called.
        val successCallback = object : (Any?) -> Unit {
            override fun invoke(p1: Any?) {
                AdLogger.log("In-app review successfully")
                listener?.onAccepted()
            }
        }
        flow.addOnSuccessListener { result ->
            successCallback.invoke(result)
        }.addOnFailureListener { exception ->
            onReviewFailed(listener, exception)
        }
    } else {
        AdLogger.log("In-app review request failed, reason=" + request.exception)
        listener?.onDismissed()
    }
}

/**
 * Logs the exception before handing it to the listener, which may be null.
 */
private fun onReviewFailed(listener: ReviewListener?, exception: Exception) {
    AdLogger.log("In-app review request failed, reason=" + exception)
    listener?.onFailure(exception)
}
