/*
 * Checks the launch flow and the main shell under Robolectric, each test starting from
 * freshStart's free, first-run user. splashUntilItsTimer builds a SplashActivity by hand and stops
 * the clock 1 ms before its 2 s timer. Tests can then check that nothing has started yet and step
 * past the timer. started reads the next activity intent Robolectric recorded for an activity. bar
 * reduces the two bottom-bar views to a set, so a single value means they agree. The main-screen
 * tests check the destination, tab selection and bar visibility after each click or back.
 */
package com.base.project.presentation

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.base.project.R
import com.base.project.TestSupport.becomePremium
import com.base.project.TestSupport.currentFragment
import com.base.project.TestSupport.freshStart
import com.base.project.TestSupport.idle
import com.base.project.TestSupport.navController
import com.base.project.TestSupport.startMain
import com.base.project.presentation.main.MainActivity
import com.base.project.presentation.splash.SplashActivity
import com.base.project.presentation.welcome.WelcomeActivity
import com.base.project.util.prefManager.PrefManager
import com.domain.repository.CommandRepository
import com.domain.repository.SetupRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 1-3: splash, welcome and the main shell with its bottom bar. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {

    @Before
    fun setUp() {
        // freshStart clears shared singletons and preferences, since one process runs every test.
        freshStart()
    }

    /** A new splash, with the clock run up to 1 ms before its 2 s timer. */
    private fun splashUntilItsTimer(): SplashActivity {
        // The timer time is read right after create and before the rest of the lifecycle, counting
        // the 2 s from that point.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        val timerAt = SystemClock.uptimeMillis() + 2000
        controller.start().postCreate(null).resume().visible()
        // For example, uptime 100 at create gives timerAt 2100, and idle moves the clock to 2099,
        // one ms short of the timer.
        idle(timerAt - 1 - SystemClock.uptimeMillis())
        return controller.get()
    }

    /** The activity [from] started, by class name. */
    private fun started(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    /** The visibilities of the bottom bar and its background: one value when they agree. */
    private fun bar(main: MainActivity) =
        setOf(main.binding.bottomNavigationView.visibility, main.binding.ivBottomViewBackground.visibility)

    private val shown = setOf(View.VISIBLE)
    private val hidden = setOf(View.GONE)

    @Test
    fun launchShowsWelcomeOnFirstRunAndMainOnLaterRuns() {
        val first = splashUntilItsTimer()
        assertNull("the splash stays 2 s", started(first))
        // 100 ms more carries the clock past the timer.
        idle(100)
        assertEquals(WelcomeActivity::class.java.name, started(first))
        assertTrue(first.isFinishing)

        // Opening the main screen clears the first-run flag, so the next launch skips the welcome.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertFalse(PrefManager.isFirstTime)
        // A second splash on the same preferences, which now hold the cleared flag.
        val later = splashUntilItsTimer()
        idle(100)
        assertEquals(MainActivity::class.java.name, started(later))
        assertTrue(later.isFinishing)
    }

    @Test
    fun splashGoesStraightOnWithoutTheAppOpenAdWhenAdsAreDisabled() {
        // With ads, the 2 s task only asks for the app-open ad: the next screen waits for it.
        val free = splashUntilItsTimer()
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertNull(started(free))
        // Running the remaining queued work lets the free path go on to Welcome.
        idle()
        assertEquals(WelcomeActivity::class.java.name, started(free))

        // The free splash serves as the activity for the purchase flow.
        becomePremium(free)
        val premium = splashUntilItsTimer()
        // With premium, that single timer task starts the next screen itself; it is still Welcome
        // because this test never opened the main screen.
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals(WelcomeActivity::class.java.name, started(premium))
    }

    @Test
    fun welcomeStartNowOpensMainAndAdContainerFollowsAdVisibility() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val container = welcome.binding.adViewContainer
        suspend fun adVisibility() = welcome.viewModel.adVisibility.first()
        // The container's visibility must match whatever the view model's first adVisibility value
        // is for a free user.
        assertEquals(runBlocking { adVisibility() }, container.visibility == View.VISIBLE)

        becomePremium(welcome)
        // Lets the premium state reach the view before the checks.
        idle()
        assertTrue(runBlocking { adVisibility() })
        assertEquals(View.VISIBLE, container.visibility)

        welcome.binding.btnStartNow.performClick()
        assertEquals(MainActivity::class.java.name, started(welcome))
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun tabsKeepTheirStateAndVoiceAssistantHidesTheBar() {
        val main = startMain().get()
        val nav = navController(main)
        // The Commands tab is the start destination, with its bar shown and its button selected.
        assertEquals(R.id.commandSettingsTabFragment, nav.currentDestination?.id)
        assertEquals(shown, bar(main))
        assertTrue(main.binding.btnCommand.isSelected)
        // Kept so the identity check after returning to the tab can prove the fragment was reused.
        val commands = currentFragment(main)

        main.binding.btnSetup.performClick()
        idle()
        assertEquals(R.id.setupTabFragment, nav.currentDestination?.id)
        assertTrue(main.binding.btnSetup.isSelected && !main.binding.btnCommand.isSelected)
        assertEquals(shown, bar(main))

        main.binding.btnCommand.performClick()
        idle()
        assertEquals(R.id.commandSettingsTabFragment, nav.currentDestination?.id)
        assertSame("the Commands tab comes back as it was", commands, currentFragment(main))
        assertEquals(shown, bar(main))

        main.binding.btnVoiceAssistant.performClick()
        idle()
        assertEquals(R.id.voiceAssistantFragment, nav.currentDestination?.id)
        assertEquals(hidden, bar(main))
        assertFalse(main.binding.btnCommand.isSelected || main.binding.btnSetup.isSelected)

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.commandSettingsTabFragment, nav.currentDestination?.id)
        assertEquals(shown, bar(main))
    }

    @Test
    fun barHidesOnEveryDestinationThatIsNotATab() {
        val main = startMain().get()
        val nav = navController(main)
        val koin = GlobalContext.get()
        // The first command and the first setup from the repositories are passed as arguments, so
        // any destination that reads "command" or "setup" can be created.
        val args = Bundle().apply {
            putSerializable("command", runBlocking { koin.get<CommandRepository>().getAll().first().first() })
            putSerializable("setup", runBlocking { koin.get<SetupRepository>().getAll().first().first() })
        }
        val tabs = setOf(R.id.commandSettingsTabFragment, R.id.setupTabFragment)
        // Every top-level destination of the graph except the two tabs; adding or removing a
        // destination changes the expected 6.
        val others = nav.graph.map { it.id }.filter { it !in tabs }
        assertEquals(6, others.size)
        for (id in others) {
            nav.navigate(id, args)
            idle()
            assertEquals(id, nav.currentDestination?.id)
            // The message is the destination's resource name, so a failure names the screen.
            assertEquals(main.resources.getResourceEntryName(id), hidden, bar(main))
            // Popping returns to the tab, where the bar must show again.
            nav.popBackStack()
            idle()
            assertEquals(shown, bar(main))
        }
    }
}
