/*
 * Drives the Commands tab, the full command list and the command detail through the real
 * MainActivity, using the groups from the CommandRepository in Koin as the expected data. Helpers
 * find the shown fragment's RecyclerView and read texts or view types from it. at waits with
 * idleUntil for the destination's fragment to have a view before anything touches it, since
 * navigation and loading finish later. Row taps go through view holders, so a row is waited on
 * until it is bound. The tests cover ordering, ad rows, speech through Robolectric's
 * text-to-speech shadow, and favourites kept across a new MainActivity.
 */
package com.base.project.presentation.commands

import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import com.base.project.R
import com.base.project.TestSupport.currentFragment
import com.base.project.TestSupport.freshStart
import com.base.project.TestSupport.idle
import com.base.project.TestSupport.idleUntil
import com.base.project.TestSupport.navController
import com.base.project.TestSupport.startMain
import com.base.project.presentation.commandDetail.CommandListAdapter
import com.base.project.presentation.commandDetail.CommandListItem as DetailItem
import com.base.project.presentation.main.MainActivity
import com.base.project.util.prefManager.PrefManager
import com.domain.models.Command
import com.solrelix.betacode_framework.ads.AdsManager
import com.domain.repository.CommandRepository
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Jobs 4-6: the Commands tab, the full command list and the command detail, with their rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CommandsTest {

    /**
     * Replaced in the favourites test by a new MainActivity after finish.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        freshStart()
        main = startMain().get()
    }

    /**
     * Only the first emission of the repository flow is taken.
     */
    private fun groups(): List<Command> =
        runBlocking { GlobalContext.get().get<CommandRepository>().getAll().first() }

    private fun list(): RecyclerView {
        val view = currentFragment(main)!!.requireView()
        // The shown fragments use one of the two ids; the fallback is tried when the first lookup
        // gives null.
        return view.findViewById(R.id.recyclerView) ?: view.findViewById(R.id.rvRecycler)
    }

    /** The texts of view [id] in the shown rows, in order. */
    private fun texts(id: Int): List<String> {
        val rv = list()
        // Reads attached children only, so rows off screen are missing; the configured screen size
        // decides how many rows are attached.
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    /**
     * Covers every adapter item, not only the rows laid out.
     */
    private fun viewTypes(): List<Int> = list().adapter!!.let { a -> (0 until a.itemCount).map(a::getItemViewType) }

    private fun tapRow(position: Int) {
        // Waits until the row has a bound view holder; idleUntil fails after its tries run out.
        idleUntil { list().findViewHolderForAdapterPosition(position) != null }
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun tap(id: Int) = main.findViewById<View>(id).performClick()

    /**
     * The nav controller updates before the fragment transaction runs, so this also waits until
     * the shown fragment is the destination's class and has its view.
     */
    private fun at(destination: Int) = idleUntil {
        val shown = navController(main).currentDestination
        shown?.id == destination && currentFragment(main)?.let { it.javaClass.name == (shown as FragmentNavigator.Destination).className && it.view != null } == true
    }

    /** Opens the group at [position] of the full list. */
    private fun openFromFullList(position: Int) {
        tap(R.id.btnExpandCommands)
        at(R.id.commandListFragment)
        tapRow(position)
        at(R.id.commandDetailFragment)
    }

    @Test
    fun tabShowsTheLastNineGroupsOpensTheirDetailAndSettings() {
        val all = groups()
        // The tab shows nine rows, expected to be the last nine groups in repository order.
        idleUntil { texts(R.id.title).size == 9 }
        assertEquals(all.takeLast(9).map { it.displayName }, texts(R.id.title))
        // The group images come from the assets through Glide.
        idleUntil { (list().getChildAt(0).findViewById<ImageView>(R.id.image)).drawable != null }

        tapRow(0)
        at(R.id.commandDetailFragment)
        // Row 0 of the tab is group all.size - 9, the first of the last nine, passed as "command".
        assertEquals(all[all.size - 9].name, (navController(main).currentBackStackEntry!!.arguments!!
            .getSerializable("command") as Command).name)

        main.onBackPressedDispatcher.onBackPressed()
        at(R.id.commandSettingsTabFragment)
        tap(R.id.btnMore)
        idle()
        // The more button opens a popup menu; its first item leads to settings.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<ListView>(R.id.power_menu_listView)
        menu.performItemClick(menu.getChildAt(0), 0, 0)
        at(R.id.settingFragment)
    }

    @Test
    fun fullListShowsEveryGroupInFourColumnsWithAnAdRowAfterEachEight() {
        val all = groups()
        tap(R.id.btnExpandCommands)
        at(R.id.commandListFragment)
        // Waits until the ad item has joined the group items.
        idleUntil { viewTypes().size > all.size }
        val types = viewTypes()
        // Exactly one ad row, at index 8, right after the first eight groups.
        assertEquals(all.size + 1, types.size)
        assertEquals(listOf(8), types.indices.filter { types[it] == 2 })
        assertTrue(texts(R.id.title).containsAll(all.take(8).map { it.displayName }))
        // At most 3 ad rows, however many groups and ads there are.
        val ads = List(5) { NativeAd("ad$it", "", "") }
        val commands = List(40) { Command("g$it", "G$it", "", emptyList()) }
        // With an interval of 8 and a cap of 3, ads land at 8, 17 and 26 (eight groups and an ad
        // each time); the fourth and fifth ads are left out.
        val merged = CommandMerger.merge(commands, ads, adInterval = 8, maxAds = 3)
        assertEquals(listOf(8, 17, 26), merged.indices.filter { merged[it] is CommandListItem.Ad })

        // Index 9 is the first group after the ad row.
        tapRow(9)
        at(R.id.commandDetailFragment)
        main.onBackPressedDispatcher.onBackPressed()
        at(R.id.commandListFragment)
    }

    @Test
    fun detailListsTheQuotedCommandsAndSpeaksOneAfterTheReviewFlow() {
        // hadReviewed is false, so the review flow runs before speaking.
        PrefManager.hadReviewed = false
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        val group = groups().last()
        // Row 8 of the tab is the last of its nine rows, the last group.
        tapRow(8)
        at(R.id.commandDetailFragment)
        assertEquals(group.displayName, main.findViewById<TextView>(R.id.tvTitle).text.toString())
        idleUntil { viewTypes().count { it == 1 } == group.commands.size && 2 in viewTypes() }
        // Native ad rows after every 3 commands.
        val ads = minOf(AdsManager.instance.nativeAds.value.size, 2)
        assertTrue(ads > 0)
        assertEquals(listOf(3, 7).take(ads), viewTypes().indices.filter { viewTypes()[it] == 2 })
        // Each command is shown quoted with the "Alexa, " prefix.
        assertEquals("\"Alexa, ${group.commands[0].command}\"", texts(R.id.commandText)[0])

        tapRow(0)
        idleUntil { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The shadow does not call onInit itself, so the test reports a ready engine.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
        assertEquals(group.commands[0].command, shadowOf(tts).lastSpokenText)
    }

    @Test
    fun speechWithoutTheLanguageShowsTheNotSupportedToast() {
        // Review already done, and no language availability is added here, so the engine reports
        // the language missing.
        PrefManager.hadReviewed = true
        tapRow(0)
        at(R.id.commandDetailFragment)
        idleUntil { viewTypes().isNotEmpty() }
        tapRow(0)
        idleUntil { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
        assertEquals(main.getString(R.string.command_speak_message), ShadowToast.getTextOfLatestToast())
        // Nothing is spoken when the language is not supported.
        assertEquals(null, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test
    fun favouritesAreStoredToggleAndFillTheFavoriteGroupAfterARestart() {
        val group = groups().last()
        tapRow(8)
        at(R.id.commandDetailFragment)
        idleUntil { viewTypes().size > 3 }
        val favourite = { pos: Int -> list().findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.btnFavorite) }
        // Counts favourite items in the adapter's list, so rows that are not laid out count too.
        val favourites = { (list().adapter as CommandListAdapter).currentList.count { (it as? DetailItem.Item)?.item?.isFavorite == true } }
        // Rows 0, 1 and 2 become favourites (stored in Room), then row 2 is toggled back.
        listOf(0, 1, 2).forEachIndexed { n, pos ->
            favourite(pos).performClick()
            // Each tap must raise the count by exactly one before the next row is tapped.
            idleUntil { favourites() == n + 1 }
        }
        idle(600)
        favourite(2).performClick()
        idleUntil { favourites() == 2 }
        assertEquals(listOf(true, true, false), (list().adapter as CommandListAdapter).currentList.take(3)
            .map { (it as DetailItem.Item).item.isFavorite })

        // A new MainActivity reads the favourites back from storage.
        main.finish()
        main = startMain().get()
        // Position 0 of the full list is expected to be the favourite group.
        openFromFullList(0)
        idleUntil { texts(R.id.commandText).size == 2 }
        // Only the two favourites remain, in the order of the original group.
        assertEquals(group.commands.take(2).map { "\"Alexa, ${it.command}\"" }, texts(R.id.commandText))
    }
}
