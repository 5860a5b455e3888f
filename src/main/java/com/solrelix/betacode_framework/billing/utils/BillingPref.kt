package com.solrelix.betacode_framework.billing.utils

import android.content.Context
import android.content.SharedPreferences
import com.base.project.App
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The premium state (an acknowledged purchase), kept in the App's SharedPreferences so it holds
 * from the start of the next run, before billing has answered. [premium] carries it to the
 * screens; every ad is off while it is true.
 */
object BillingPref {
    private const val PREFS_NAME = "billing_pref"
    private const val KEY_PREMIUM = "is_premium"

    private val prefs: SharedPreferences
        get() = App.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val premiumState: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(prefs.getBoolean(KEY_PREMIUM, false))
    }

    val premium: StateFlow<Boolean>
        get() = premiumState.asStateFlow()

    fun setPremium(isPremium: Boolean) {
        prefs.edit().putBoolean(KEY_PREMIUM, isPremium).apply()
        premiumState.value = isPremium
    }

    fun isPremium(): Boolean = premiumState.value
}
