package com.data

import com.base.project.TestSupport.freshStart
import com.data.remote.AppApi
import com.domain.repository.CommandRepository
import com.domain.repository.TranslateResultRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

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
        // A group name that no command group has gives null.
        assertNull(koin<CommandRepository>().get("no such group").first())
    }

    @Test
    fun translationKeepsHyphensOfTheTranslatedText() = runBlocking {
        assertEquals("turn on the wi-fi",
            koin<TranslateResultRepository>().launchTranslate("de_DE", "en", "schalte das wlan ein").first()?.text)
    }
}
