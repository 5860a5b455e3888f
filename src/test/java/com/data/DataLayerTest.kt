package com.data

import com.base.project.App
import com.base.project.TestSupport.freshStart
import com.data.remote.AppApi
import com.data.utils.readAsset
import com.domain.models.CommandItem
import com.domain.models.Country
import com.domain.models.TranslateRecent
import com.domain.repository.CommandItemRepository
import com.domain.repository.CommandRepository
import com.domain.repository.CountryRepository
import com.domain.repository.TranslateRecentRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.util.Date

/** Job 15: the data layer's own rules, through the repositories App binds in Koin (Room, DataStore, Retrofit). */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @Before
    fun setUp() = freshStart()

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @Test
    fun appApiDecodesTheGroupOfAStoreIdAndFailsCleanlyForAnUnknownOne() = runBlocking {
        val group = koin<AppApi>().getApps("com.base.project")
        assertEquals("group-voice", group.id)
        assertEquals("Voice tools", group.name)
        assertEquals(listOf("app-1", "app-2"), group.apps.map { it.id })
        assertEquals("com.example.remote", group.apps[0].storeAppId)
        assertEquals(4.5, group.apps[0].rating, 0.0)
        assertEquals(listOf<String>(), group.apps[1].screenshots)
        try {
            koin<AppApi>().getApps("com.unknown.app")
            fail("an unknown store id must fail")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }

    @Test
    fun deleteByIdsRemovesOnlyTheGivenRecents() = runBlocking {
        val recents = koin<TranslateRecentRepository>()
        listOf("one", "two", "three").forEach { recents.save(TranslateRecent(text = it, createdAt = Date(), langCode = "en_US")) }
        val saved = recents.getAll().first()
        // Id 0 means "not stored yet": the database gives each recent its own id.
        assertEquals(3, saved.map { it.id }.filter { it > 0 }.distinct().size)
        recents.deleteByIds(emptyList())
        assertEquals(3, recents.getAll().first().size)
        recents.deleteByIds(listOf(saved[1].id, 9999L))
        assertEquals(listOf("one", "three"), recents.getAll().first().map { it.text })
    }

    @Test
    fun toggleFavoriteStoresANewCommandAsFavoriteThenFlipsItsOneRow() = runBlocking {
        val items = koin<CommandItemRepository>()
        items.toggleFavorite(CommandItem("Alexa, play music", isFavorite = false))
        assertEquals(listOf(CommandItem("Alexa, play music", true)), items.getAll().first())
        items.toggleFavorite(CommandItem("Alexa, play music", isFavorite = true))
        assertEquals(listOf(CommandItem("Alexa, play music", false)), items.getAll().first())
    }

    @Test
    fun assetsAreReadByNameAndAMissingOneGivesNull() = runBlocking {
        assertNull(App.instance.readAsset("missing.json"))
        val commands = koin<CommandRepository>()
        val all = commands.getAll().first()
        assertEquals(all[1], commands.get(all[1].name).first())
        assertNull(commands.get("no such group").first())
    }

    @Test
    fun countriesAreSortedByNameAndRecentsListTheLastPickedFirstOnce() = runBlocking {
        val countries = koin<CountryRepository>()
        val all = countries.getAll().first()
        assertEquals(all.map { it.countryName }.sorted(), all.map { it.countryName })
        val (a, b) = all.take(2)
        countries.setSelectedCountry(b)
        assertEquals(b, countries.getSelectedCountry().first())
        // addRecentCountry keeps following the store until its caller moves on (the picker cancels it).
        for (country in listOf(a, b, a)) {
            val adding = launch { countries.addRecentCountry(country) }
            withTimeout(5_000) { while (countries.getRecentCountries().first().firstOrNull() != country) yield() }
            adding.cancel()
        }
        assertEquals(listOf(a, b), countries.getRecentCountries().first())
    }
}
