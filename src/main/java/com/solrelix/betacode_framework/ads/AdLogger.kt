package com.solrelix.betacode_framework.ads

import android.util.Log

/**
 * Debug log of the ads and billing framework, under one tag.
 */
object AdLogger {
    private const val TAG = "AdLogger"

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message ?: "null")
    }
}
