package com.base.project.base

import androidx.lifecycle.ViewModel
import com.solrelix.betacode_framework.billing.utils.BillingPref
import kotlinx.coroutines.flow.Flow

/**
 * Base of the app's view models. Every screen reads one ad flag from here: true when ads are
 * hidden because the user is premium.
 */
open class BaseViewModel : ViewModel() {

    /** True while ads are hidden because the user is premium. */
    val adVisibility: Flow<Boolean> = BillingPref.premium
}
