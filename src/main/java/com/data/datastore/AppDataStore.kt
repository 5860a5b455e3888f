package com.data.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Small persistent key-value store of the app. Values are JSON strings written by the
 * repositories; null means nothing is stored yet.
 */
interface AppDataStore {
    /** The selected country as JSON. */
    val selectedCountry: Flow<String?>

    suspend fun saveSelectedCountry(country: String)

    /** The recently picked countries as a JSON list, oldest first. */
    val recentCountries: Flow<String?>

    suspend fun saveRecentCountries(countries: String)
}
