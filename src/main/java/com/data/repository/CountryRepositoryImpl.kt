/*
 * Keeps a selected country and a list of recent countries as JSON strings in AppDataStore, and
 * reads the full country catalogue from the countries.json asset. CountryMapper converts stored
 * CountryEntity values to domain Country values and back, so the entities the setters write are
 * the ones the readers decode. The reader flows do their decoding and mapping on the injected io
 * dispatcher.
 */
package com.data.repository

import android.content.Context
import com.data.entities.CountryEntity
import com.domain.models.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.data.datastore.AppDataStore
import com.core.CoroutineDispatchers as AppDispatchers
import com.data.mapper.CountryMapper
import com.domain.repository.CountryRepository
import com.data.utils.readAsset as readAssetText

class CountryRepositoryImpl(
    private val context: Context,
    private val appDataStore: AppDataStore,
    private val countryMapper: CountryMapper,
    private val dispatchers: AppDispatchers,
) : CountryRepository {

    override fun getSelectedCountry(): Flow<Country> {
        return appDataStore.selectedCountry
            .map { countryStr ->
                // Without a stored selection, fall back to the en_US country
                val entity = countryStr?.let{
                    Json.decodeFromString<CountryEntity>(it)
                } ?: loadCountries().first { it.langCode == "en_US" }

                entity
            }.map { countryEntity ->
                countryMapper.toDomain(countryEntity)
            }.flowOn(dispatchers.io)
    }

    override suspend fun setSelectedCountry(country: Country) {
        val countryEntity = countryMapper.toEntity(country)
        // The JSON written here is the string that getSelectedCountry decodes back into a
        // CountryEntity.
        val countryString = Json.encodeToString(countryEntity)
        appDataStore.saveSelectedCountry(countryString)
    }

    override suspend fun addRecentCountry(country: Country) = withContext(Dispatchers.IO) {
        appDataStore.recentCountries.map { recentsString ->
            recentsString?.let {
                Json.decodeFromString<List<CountryEntity>>(it)
            } ?: emptyList()
        }.first().let { recentsEntityList ->
            val countryEntity = countryMapper.toEntity(country)
            val currentList = recentsEntityList.toMutableList()

            // Removing an equal entry before appending moves a re-added country to the end instead
            // of duplicating it. With [A, B, C], adding A gives [B, C, A], which
            // getRecentCountries returns as [A, C, B]. The list has no size limit.
            if (currentList.contains(countryEntity)) {
                currentList.remove(countryEntity)
            }

            currentList.add(countryEntity)

            val countryEntityStr = Json.encodeToString(currentList)

            appDataStore.saveRecentCountries(countryEntityStr)
        }
    }

    override fun getRecentCountries(): Flow<List<Country>> {
        return appDataStore.recentCountries.map { recentsString ->
            recentsString?.let {
                Json.decodeFromString<List<CountryEntity>>(it)
            } ?: emptyList()
        }.map { countryEntityList ->
            countryEntityList.map { countryEntity ->
                countryMapper.toDomain(countryEntity)
            }
        }.map { countries ->
            // Stored oldest first; show the most recent first
            countries.reversed()
        }.flowOn(dispatchers.io)
    }

    override fun getAll(): Flow<List<Country>> {
        // loadCountries runs when getAll is called, not when the flow is collected, because flowOf
        // takes the finished list. flowOn applies only to the mapping and sorting.
        return flowOf(loadCountries()).map { countryEntities ->
            countryEntities.map { countryMapper.toDomain(it) }
                .sortedWith(CountryNameComparator())
        }.flowOn(dispatchers.io)
    }

    private fun loadCountries(): List<CountryEntity>{
        // A null asset read becomes an empty list through orEmpty.
        return context.readAssetText("countries.json")?.let {
            Json.decodeFromString<List<CountryEntity>>(it)
        }.orEmpty()
    }

    private class CountryNameComparator : Comparator<Country> {
        override fun compare(o1: Country, o2: Country): Int {
            // compareValues uses the names' natural order and ranks null before any name.
            return compareValues(o1.countryName, o2.countryName)
        }
    }
}
