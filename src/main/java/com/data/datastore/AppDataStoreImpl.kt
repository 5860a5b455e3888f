package com.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * [AppDataStore] on androidx DataStore preferences. It takes the application Context from Koin,
 * so the module can create it without arguments. DataStore allows one instance per file, so the
 * app keeps a single AppDataStoreImpl (a Koin single).
 */
class AppDataStoreImpl : AppDataStore, KoinComponent {

    private val dataStore: DataStore<Preferences> by lazy {
        val context = get<Context>().applicationContext
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(FILE_NAME) }
    }

    override val selectedCountry: Flow<String?>
        get() = dataStore.data.map { it[SELECTED_COUNTRY] }

    override suspend fun saveSelectedCountry(country: String) {
        dataStore.edit { it[SELECTED_COUNTRY] = country }
    }

    override val recentCountries: Flow<String?>
        get() = dataStore.data.map { it[RECENT_COUNTRIES] }

    override suspend fun saveRecentCountries(countries: String) {
        dataStore.edit { it[RECENT_COUNTRIES] = countries }
    }

    private companion object {
        const val FILE_NAME = "app_data_store"
        val SELECTED_COUNTRY = stringPreferencesKey("selected_country")
        val RECENT_COUNTRIES = stringPreferencesKey("recent_countries")
    }
}
