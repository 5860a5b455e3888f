/*
 * Drives the language picker through the main screen under Robolectric. Each test starts on the
 * voice-assistant screen and opens the picker from its language button. The picker's list is read
 * straight from its adapter's current list, not from laid-out rows. Helpers find the picker anew
 * as a child fragment of the navigation host, so they return null once it is closed. Picks are
 * checked in the list's checked rows and also in the country repository's recent and selected
 * streams, taken from the global Koin context.
 */
package com.base.project.presentation.languagePicker

import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.project.R
import com.base.project.TestSupport.currentFragment
import com.base.project.TestSupport.freshStart
import com.base.project.TestSupport.idle
import com.base.project.TestSupport.idleUntil
import com.base.project.TestSupport.startMain
import com.base.project.presentation.main.MainActivity
import com.base.project.presentation.translate.TranslateFragment
import com.domain.repository.CountryRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 10: the language picker of the voice assistant, with its recents and search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LanguagePickerTest {

    private lateinit var main: MainActivity
    /**
     * Looked up on each access rather than captured once, so every read goes to whatever
     * repository the global Koin context holds at that moment.
     */
    private val countries get() = GlobalContext.get().get<CountryRepository>()

    @Before
    fun setUp() {
        freshStart()
        main = startMain().get()
        main.findViewById<View>(R.id.btnVoiceAssistant).performClick()
        // Setup ends only once the translate fragment has a view, because voice() calls
        // requireView on it.
        idleUntil { (currentFragment(main) as? TranslateFragment)?.view != null }
    }

    private fun voice(id: Int) = (currentFragment(main) as TranslateFragment).requireView().findViewById<View>(id)
    /**
     * Null until the picker is shown and again after it closes; callers that need it use !!.
     */
    private fun picker() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.filterIsInstance<LanguagePickerFragment>().firstOrNull()

    private fun open() {
        voice(R.id.btnLanguage).performClick()
        // Waits for a non-empty list as well as the view, since the adapter's list fills in after
        // the view exists.
        idleUntil { picker()?.view != null && items().isNotEmpty() }
        idle(600)
    }

    private fun close() {
        picker()!!.requireView().findViewById<View>(R.id.btnClose).performClick()
        idleUntil { picker() == null }
    }

    private fun rv() = picker()!!.requireView().findViewById<RecyclerView>(R.id.rvCountries)
    private fun items() = (rv().adapter as CountryAdapter).currentList
    /**
     * Headers become their string, so the whole list compares with plain lists such as [search
     * header, "Canada", "France"].
     */
    private fun names() = items().map { if (it is ListItem.Header) main.getString(it.title) else (it as ListItem.Item).item.countryName }
    private fun checked() = items().filterIsInstance<ListItem.Item>().filter { it.item.isSelected }.map { it.item.countryName }
    private fun recents() = runBlocking { countries.getRecentCountries().first() }.map { it.countryName }

    /** Types [query]; the list (diffed off the main thread) is expected to become [shown]. */
    private fun search(query: String, shown: List<String>) {
        picker()!!.requireView().findViewById<SearchView>(R.id.searchView).setQuery(query, false)
        // A timeout in the wait is swallowed, so the assertion below reports the expected and
        // actual lists rather than a bare timeout.
        runCatching { idleUntil { names() == shown } }
        assertEquals(shown, names())
    }

    private fun pick(name: String) {
        // An index in names() equals the adapter position, because names() maps the adapter's list
        // one to one, headers included.
        val position = names().indexOf(name)
        // Scrolled first because a view holder exists only for a row that has been laid out.
        rv().scrollToPosition(position)
        idleUntil { rv().findViewHolderForAdapterPosition(position) != null }
        rv().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // A pick counts as done once it is the only checked row and the repository's newest
        // recent.
        idleUntil { checked() == listOf(name) && recents().firstOrNull() == name }
        idle(600)
    }

    @Test
    fun pickerListsCountriesByNameSearchesByLanguageAndStoresThePick() {
        open()
        // Drops the leading header, leaving the twelve country rows that must already be in name
        // order.
        val all = names().drop(1)
        assertEquals(listOf(main.getString(R.string.allCountriesHeader)), names().take(1))
        assertEquals(12, all.size)
        assertEquals(all.sorted(), all)
        // Nothing stored yet: the en_US country is the selection.
        assertEquals(listOf("United States"), checked())

        search("fren", listOf(main.getString(R.string.searchResultsHeader), "Canada", "France"))
        pick("France")
        assertEquals("fr_FR", runBlocking { countries.getSelectedCountry().first() }.langCode)
        close()
        assertEquals("France", (voice(R.id.countryName) as TextView).text.toString())

        open()
        // With a recent stored, the recents header and its rows come before the all-countries
        // header.
        assertEquals(listOf(main.getString(R.string.recentCountriesHeader), "France", main.getString(R.string.allCountriesHeader)), names().take(3))
        assertEquals(listOf("France"), checked().distinct())
        // Adding a recent returns once it is stored, though the store's stream never ends.
        runBlocking { withTimeout(5_000) { countries.addRecentCountry(countries.getAll().first().first { it.countryName == "Japan" }) } }
        assertEquals(listOf("Japan", "France"), recents())
    }

    @Test
    fun recentsShowTheLastThreePicksNewestFirstEachOnceAndSearchIgnoresCase() {
        open()
        // Picking Italy a second time moves it to the front rather than adding it again, so five
        // picks leave four stored recents, newest first.
        listOf("Japan", "Italy", "Germany", "Brazil", "Italy").forEach(::pick)
        assertEquals(listOf("Italy", "Brazil", "Germany", "Japan"), recents())
        close()
        open()
        // The list shows only the first three of those four stored recents.
        assertEquals(listOf(main.getString(R.string.recentCountriesHeader), "Italy", "Brazil", "Germany",
            main.getString(R.string.allCountriesHeader)), names().take(5))

        // Kept so the blank query below can be checked to restore exactly this list.
        val recentList = names()
        search("SPAN", listOf(main.getString(R.string.searchResultsHeader), "Mexico", "Spain"))
        // Only the language is searched, not the country name; a blank query gives the lists back.
        search("united", listOf(main.getString(R.string.searchResultsHeader)))
        search(" ", recentList)
    }
}
