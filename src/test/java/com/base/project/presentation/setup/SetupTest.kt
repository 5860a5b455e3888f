/*
 * Exercises the Setup tab and its detail screen from the main activity. The tab is a two-span grid
 * whose first child holds a nested horizontal recycler of one group of setups and whose second
 * child is a header. The remaining children are the other setups. openDetail gathers tappable rows
 * from both lists, taps one by title and waits until the detail shows that title. The detail tests
 * split on premium: a free user is sent to the subscription activity, while a premium user gets
 * the full steps and a command detail. One test also checks that returning from the detail leaves
 * one observer and a shared view pool.
 */
package com.base.project.presentation.setup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.project.R
import com.base.project.TestSupport.becomePremium
import com.base.project.TestSupport.currentFragment
import com.base.project.TestSupport.freshStart
import com.base.project.TestSupport.idle
import com.base.project.TestSupport.idleUntil
import com.base.project.TestSupport.navController
import com.base.project.TestSupport.startMain
import com.base.project.presentation.commandDetail.CommandDetailFragment
import com.base.project.presentation.commandDetail.CommandDetailFragmentArgs
import com.base.project.presentation.main.MainActivity
import com.base.project.presentation.setting.SettingFragment
import com.base.project.presentation.setupDetail.SetupDetailFragment
import com.base.project.presentation.subscription.SubscriptionActivity
import com.base.project.util.view.showMoreTextView.ShowMoreTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 7-8: the Setup tab, the setup detail and its premium gate. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SetupTest {

    @Before
    fun setUp() {
        freshStart()
    }

    /**
     * A null entry marks a child with no title view, such as the header row.
     */
    private fun titles(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }

    /** The main screen switched to the Setup tab, with its list laid out. */
    private fun setupTab(main: MainActivity): RecyclerView {
        main.findViewById<View>(R.id.btnSetup).performClick()
        // More than two children means at least one setup row has been laid out beyond the nested
        // row and the header.
        idleUntil { currentFragment(main) is SetupFragment && (main.findViewById<RecyclerView>(R.id.rvSetup)?.childCount ?: 0) > 2 }
        return main.findViewById(R.id.rvSetup)
    }

    /** Taps the setup titled [title] in the tab and waits for its detail. */
    private fun openDetail(main: MainActivity, title: String): View {
        val rv = setupTab(main)
        val echo = rv.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerView)
        // Nested rows come first, then the grid's children from index 2 on, which skips the nested
        // row and the header.
        val rows = (0 until echo.childCount).map { echo.getChildAt(it) } + (2 until rv.childCount).map { rv.getChildAt(it) }
        rows.first { it.findViewById<TextView>(R.id.title).text == title }.performClick()
        // Waits on the title text, since the detail fragment can exist before its view is bound.
        idleUntil { (currentFragment(main) as? SetupDetailFragment)?.view?.findViewById<TextView>(R.id.title)?.text == title }
        return currentFragment(main)!!.requireView()
    }

    /**
     * Consumes the next started intent, so two calls in a row read two different starts.
     */
    private fun started(main: MainActivity) = shadowOf(main).nextStartedActivity?.component?.className

    @Test
    fun setupTabListsEchoSetupsHeaderAndOtherSetupsTwoPerRow() {
        val main = startMain().get()
        val rv = setupTab(main)
        val echo = rv.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(RecyclerView.HORIZONTAL, (echo.layoutManager as LinearLayoutManager).orientation)
        assertEquals(listOf("Echo Show 5", "Echo Show 8", "Echo Show 10", "Echo Show 15"), titles(echo))
        // Each tile's background is a plain colour, compared in list order against the four parsed
        // colours below.
        val colors = (0 until 4).map { (echo.getChildAt(it).findViewById<ImageView>(R.id.image).background as ColorDrawable).color }
        assertEquals(listOf("#00C046", "#8037FA", "#FC8100", "#01C7FB").map(Color::parseColor), colors)
        assertTrue((0 until 4).all { echo.getChildAt(it).findViewById<ImageView>(R.id.icon).drawable != null })
        assertEquals("Other setups", rv.getChildAt(1).findViewById<TextView>(R.id.text).text.toString())
        assertEquals(listOf("Fire TV", "Echo Dot", "Echo Studio"), titles(rv).drop(2))
        // Two per row: the first two share a row, the third starts the next one.
        val (a, b, c) = (2..4).map { rv.getChildAt(it) }
        assertTrue(a.top == b.top && a.left < b.left && c.top > a.top && c.left == a.left)
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        // No setups: the (empty) echo row and the header stay.
        assertEquals(listOf(1, 2), SetupViewModel(GlobalContext.get().get()).mapItems(emptyList()).map { it.viewType })

        // "More" → Settings.
        main.findViewById<View>(R.id.btnMore).performClick()
        idle()
        // Here the popup is read through the application's latest popup window and the menu
        // library's list id.
        val menu = shadowOf(main.application).latestPopupWindow.contentView.findViewById<ListView>(com.skydoves.powermenu.R.id.power_menu_listView)
        menu.performItemClick(menu.getChildAt(0), 0, 0)
        idleUntil { currentFragment(main) is SettingFragment }
    }

    @Test
    fun backFromTheDetailBindsTheListToTheNewViewOnly() {
        val main = startMain().get()
        openDetail(main, "Fire TV")
        // Pops the detail so the Setup fragment creates its view again.
        navController(main).popBackStack()
        idleUntil { currentFragment(main) is SetupFragment && (main.findViewById<RecyclerView>(R.id.rvSetup)?.childCount ?: 0) > 2 }
        val rv = main.findViewById<RecyclerView>(R.id.rvSetup)
        // The nested echo list shares the pool of the list it sits in, not of the destroyed one.
        assertSame(rv.recycledViewPool, rv.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerView).recycledViewPool)
        // The destroyed view's observer of the setups went with it.
        val items = ViewModelProvider(currentFragment(main)!!)[SetupViewModel::class.java].items
        // LiveData keeps its observers in the private mObservers map; reflection reads the map's
        // size because LiveData itself only exposes whether observers exist.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(items)
        assertEquals(1, (observers as SafeIterableMap<*, *>).size())
    }

    @Test
    fun freeUserSeesDetailAndIsSentToSubscriptionByStartAndShowMore() {
        val main = startMain().get()
        val view = openDetail(main, "Fire TV")
        // Waits for the background image, which is set after the view is shown.
        idleUntil { view.findViewById<ImageView>(R.id.background).drawable != null }
        val steps = view.findViewById<ShowMoreTextView>(R.id.steps)
        // fullText holds the complete steps; with 30 words, for example, the shown text is words 1
        // to 20, then the ellipsis and Show more.
        val words = steps.fullText.split(" ")
        assertEquals(words.take(20).joinToString(" ") + " \u2026 Show more", steps.text.toString())

        view.findViewById<View>(R.id.btnStart).performClick()
        idle()
        assertEquals(SubscriptionActivity::class.java.name, started(main))
        // The gate starts the subscription without leaving the detail.
        assertTrue(currentFragment(main) is SetupDetailFragment)

        (steps.text as Spanned).getSpans(0, steps.text.length, ClickableSpan::class.java).single().onClick(steps)
        idle()
        assertEquals(SubscriptionActivity::class.java.name, started(main))
        // For a free user the steps stay collapsed after the link is tapped.
        assertTrue(steps.text.endsWith("Show more"))
    }

    @Test
    fun premiumUserGetsFullStepsAndStartOpensTheCommandGroupOfTheSetupType() {
        val main = startMain().get()
        becomePremium(main)
        val view = openDetail(main, "Echo Show 8")
        val steps = view.findViewById<ShowMoreTextView>(R.id.steps)
        // For premium the steps expand once bound, so the shown text becomes the full text.
        idleUntil { steps.text.toString() == steps.fullText }
        // More than 20 words, so a free user would have seen these steps cut short.
        assertTrue(steps.fullText.split(" ").size > 20)

        view.findViewById<View>(R.id.btnStart).performClick()
        idleUntil { currentFragment(main) is CommandDetailFragment }
        // Reads the navigation arguments the command detail was opened with.
        val command = CommandDetailFragmentArgs.fromBundle(currentFragment(main)!!.requireArguments()).command
        // The opened command group is the one named for the tapped setup's type.
        assertEquals("echo_show_8", command.name)
        assertTrue(command.commands.isNotEmpty())
    }
}
