package com.core

import android.content.Context

/**
 * Keeps the application Context (never an Activity) for the core layer.
 */
class AppContextHolder(context: Context) {
    val context: Context = context.applicationContext ?: context
}
