/*
 * Exposes the country picker's list as LiveData and records the user's picks through the
 * repository. Each submitted country goes to two separate collectors started in init: one adds it
 * to the recent countries and one sets it as the selected country. The list shown is the default
 * sections or, while a non-blank query is active, the search results. Every emission is re-marked
 * against the currently selected country.
 */
package com.base.project.presentation.languagePicker

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.base.project.base.BaseViewModel
import com.base.project.extensions.withLatestFrom
import com.domain.models.Country
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import com.domain.repository.CountryRepository
import com.base.project.R.string as StringIds

class LanguagePickerViewModel(countryRepository: CountryRepository) : BaseViewModel() {

    /**
     * The extra buffer lets tryEmit succeed without suspending. With no replay, values sent while
     * nothing collects are dropped.
     */
    private val userSelections = MutableSharedFlow<Country>(extraBufferCapacity = 64)
    private val searchQueries = MutableSharedFlow<String?>(extraBufferCapacity = 64)

    fun submitSearchQuery(query: String?) = searchQueries.tryEmit(query)
    fun submitCountry(country: Country) = userSelections.tryEmit(country)

    init {
        userSelections
            .flatMapLatest { userCountry ->
                countryRepository.addRecentCountry(userCountry)
                flowOf(Unit)
            }
            .launchIn(viewModelScope)

        userSelections
            .flatMapLatest { country ->
                countryRepository.setSelectedCountry(country)
                flowOf(Unit)
            }
            .launchIn(viewModelScope)
    }

    private val selectedCountry = countryRepository.getSelectedCountry()

    private val allCountries = countryRepository.getAll()

    // Recent countries are only taken once, so the list does not reorder while the user picks
    private val defaultItems = combine(
        countryRepository.getRecentCountries()
            .map { it.take(3) } // newest first: the last 3 picked
            .take(1)
            .map { recentCountries ->
                if (recentCountries.isEmpty()) emptyList()
                else listOf(ListItem.Header(StringIds.recentCountriesHeader)) + recentCountries.map { ListItem.Item(it) }
            },
        allCountries.map { it.map { ListItem.Item(it) }.let { listOf(ListItem.Header(StringIds.allCountriesHeader)) + it } }
    ) { recent, all -> recent + all }

    private val searchItems = searchQueries
        .map { query -> if (query.isNullOrBlank()) null else query }
        .withLatestFrom(allCountries) { query, countries ->
            if (query == null) null
            else countries.filter { it.countryLang.lowercase().contains(query.lowercase()) }
        }.map {
            it?.map { ListItem.Item(it) }?.let { listOf(ListItem.Header(StringIds.searchResultsHeader)) + it }
        }


    val languages = combine(
        defaultItems, searchItems.onStart { emit(null) }) { defaultItems, searchItems ->
        searchItems ?: defaultItems
    }.combine(selectedCountry) { items, country ->
        items.map {
            if (it is ListItem.Item) {
                // Only items whose langCode equals the selected country's are marked selected, and
                // the flag is set on the existing item.
                it.item.isSelected = it.item.langCode == country.langCode
            }
            it
        }
    }.map { items ->
        items.map { it.copy() }
    }.asLiveData()

}
