package com.domain.repository

import com.domain.models.Country
import kotlinx.coroutines.flow.Flow

interface CountryRepository {
    /** The stored selection, or the en_US country while nothing is stored. */
    fun getSelectedCountry(): Flow<Country>

    suspend fun setSelectedCountry(country: Country)

    /** Moves the country to the newest end of the recent list. */
    suspend fun addRecentCountry(country: Country)

    /** Recently picked countries, newest first. */
    fun getRecentCountries(): Flow<List<Country>>

    /** Every country, sorted by name. */
    fun getAll(): Flow<List<Country>>
}
