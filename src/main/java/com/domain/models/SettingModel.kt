package com.domain.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of the settings screen: its icon, its title and the action type the click handler
 * switches on.
 */
data class SettingModel(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val type: SettingModelType,
)
