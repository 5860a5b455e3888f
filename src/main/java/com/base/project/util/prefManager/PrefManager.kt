/*
 * Keeps two persisted boolean flags: first launch defaults to true and reviewed defaults to false.
 */
package com.base.project.util.prefManager

import com.chibatching.kotpref.KotprefModel

object PrefManager : KotprefModel() {
    var isFirstTime by booleanPref(default = true)
    var hadReviewed by booleanPref(default = false)
}
