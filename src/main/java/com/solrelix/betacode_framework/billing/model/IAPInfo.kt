package com.solrelix.betacode_framework.billing.model

import android.graphics.drawable.Drawable

/** One info row of the subscription screen: an icon and its text. */
data class IAPInfo(
    val icon: Drawable,
    val title: CharSequence,
)
