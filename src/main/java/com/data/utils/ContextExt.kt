package com.data.utils

import android.content.Context
import java.io.IOException

/**
 * The whole text of an asset file (UTF-8), or null when the asset is missing or cannot be read.
 */
fun Context.readAsset(fileName: String): String? = try {
    assets.open(fileName).bufferedReader().use { it.readText() }
} catch (e: IOException) {
    null
}
