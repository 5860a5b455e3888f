package com.solrelix.betacode_framework.billing.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The tag a product row shows beside its price: an icon, or a short text. */
sealed class PriceTag {
    data class Icon(@DrawableRes val iconRes: Int) : PriceTag()
    data class Text(@StringRes val textRes: Int) : PriceTag()
}
