package com.base.project.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.base.project.R

/**
 * The link and share actions of the settings and subscription screens. Each starts its Android
 * intent with the app's own link strings; where a link cannot be opened (no activity handles
 * it) the caller's onError runs.
 */
object ActivityActions {

    fun openPrivacyPolicy(activity: Activity, onError: () -> Unit) {
        openLink(activity, activity.getString(R.string.privacy_policy_url), onError)
    }

    fun openTermsOfUse(activity: Activity, onError: () -> Unit) {
        openLink(activity, activity.getString(R.string.terms_of_use_url), onError)
    }

    /** Shares the app's store link as text (ACTION_SEND). */
    fun shareApp(activity: Activity) {
        val message = activity.getString(
            R.string.share_app_message,
            activity.getString(R.string.app_name),
            storeLink(activity),
        )
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, message)
        try {
            activity.startActivity(send)
        } catch (e: ActivityNotFoundException) {
            // Nothing can share text: there is nothing else to offer.
        }
    }

    /** Opens the app's page in the Play Store app, or in the browser when the store app is missing. */
    fun rateApp(activity: Activity) {
        val market = Uri.parse(activity.getString(R.string.market_link, activity.packageName))
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, market))
        } catch (e: ActivityNotFoundException) {
            openLink(activity, storeLink(activity)) {}
        }
    }

    private fun storeLink(activity: Activity): String =
        activity.getString(R.string.store_link, activity.packageName)

    private fun openLink(activity: Activity, url: String, onError: () -> Unit) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            onError()
        }
    }
}
