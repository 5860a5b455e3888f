package com.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** One DataStore file per process, as DataStore requires. */
private val Context.appPreferences: DataStore<Preferences> by preferencesDataStore(name = "app_data_store")

/**
 * [AppDataStore] on androidx DataStore preferences. It takes the application Context from Koin,
 * so the module can create it without arguments.
 */
class AppDataStoreImpl : AppDataStore, KoinComponent {

    private val dataStore: DataStore<Preferences> by lazy { get<Context>().applicationContext.appPreferences }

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
        val SELECTED_COUNTRY = stringPreferencesKey("selected_country")
        val RECENT_COUNTRIES = stringPreferencesKey("recent_countries")
    }
}
