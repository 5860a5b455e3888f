/*
 * Checks the settings screen, reached the way a user reaches it: through the More button's popup
 * menu on the main activity. Rows are read from the recycler's laid-out children and tapped by
 * their title text. What each link does is read from the activity's queue of started intents,
 * which yields them in start order. One test makes intents need a matching activity and registers
 * only a browser, so rating falls back to the web and an unresolvable link shows a toast. Another
 * test turns on premium and expects the purchase layout to go.
 */
package com.base.project.presentation.setting

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.project.R
import com.base.project.TestSupport.becomePremium
import com.base.project.TestSupport.currentFragment
import com.base.project.TestSupport.freshStart
import com.base.project.TestSupport.idle
import com.base.project.TestSupport.idleUntil
import com.base.project.TestSupport.startMain
import com.base.project.presentation.main.MainActivity
import com.base.project.presentation.subscription.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Job 11: the settings screen, its links and the remove-ads entry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone screen, tall enough for every row
class SettingFragmentTest {

    @Before
    fun setUp() = freshStart()

    /** Commands tab → "More" → Settings, as the user opens it; returns the screen's main activity and view. */
    private fun openSettings(): Pair<MainActivity, View> {
        val main = startMain().get()
        main.findViewById<View>(R.id.btnMore).performClick()
        idle()
        // The popup is a separate window, so it is taken as the last view the shadow window
        // manager holds, not from the activity's hierarchy.
        val popup = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.last()
        val menu = all(popup).filterIsInstance<ListView>().first()
        // The first menu item opens the settings screen.
        menu.performItemClick(menu.getChildAt(0), 0, 0)
        idleUntil { currentFragment(main) is SettingFragment }
        // Returns the fragment's own view, so later lookups stay within the settings screen.
        return main to currentFragment(main)!!.requireView()
    }

    /**
     * Depth-first list of a view and all its descendants, with the view itself first.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Only children currently laid out are returned, so a row scrolled off screen would be
     * missing.
     */
    private fun rows(screen: View): List<View> =
        screen.findViewById<RecyclerView>(R.id.recyclerView).let { rv -> (0 until rv.childCount).map(rv::getChildAt) }

    /**
     * Throws NoSuchElementException if no laid-out row has this title.
     */
    private fun tap(screen: View, title: String) =
        rows(screen).first { it.findViewById<TextView>(R.id.tvTitle).text == title }.performClick()

    @Test
    fun listLinksAndRemoveAds() {
        val (main, screen) = openSettings()
        assertEquals(
            listOf("General", "Rate app", "Share app", "About", "Terms of use", "Privacy policy"),
            rows(screen).map { it.findViewById<TextView>(R.id.tvTitle).text.toString() },
        )
        // Each nextStartedActivity read consumes one intent, so the assertions below must follow
        // the taps in the same order.
        val started = shadowOf(main)
        tap(screen, "Rate app")
        assertEquals("market://details?id=com.base.project", started.nextStartedActivity.dataString)
        tap(screen, "Share app")
        started.nextStartedActivity.let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("Try Voice Commands: https://play.google.com/store/apps/details?id=com.base.project", it.getStringExtra(Intent.EXTRA_TEXT))
        }
        tap(screen, "Terms of use")
        assertEquals("https://www.example.com/voice-commands/terms-of-use", started.nextStartedActivity.dataString)
        tap(screen, "Privacy policy")
        assertEquals("https://www.example.com/voice-commands/privacy-policy", started.nextStartedActivity.dataString)

        screen.findViewById<View>(R.id.btnRemoveAds).performClick()
        assertEquals(SubscriptionActivity::class.java.name, started.nextStartedActivity.component?.className)
    }

    @Test
    fun withoutStoreAppRatingFallsBackToBrowserAndUnopenableLinksToast() {
        val (main, screen) = openSettings()
        // With activity checking on, starting an intent that no registered activity resolves fails
        // instead of being recorded.
        shadowOf(main.application).checkActivities(true)
        // A browser, but no store app.
        shadowOf(main.packageManager).addActivityIfNotPresent(ComponentName("browser", "Browser"))
        // The filter matches only https links on that one host, so the rating fallback resolves
        // and other https links do not.
        shadowOf(main.packageManager).addIntentFilterForActivity(
            ComponentName("browser", "Browser"),
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataAuthority("play.google.com", null) },
        )
        tap(screen, "Rate app")
        assertEquals("https://play.google.com/store/apps/details?id=com.base.project", shadowOf(main).nextStartedActivity.dataString)
        assertNull(ShadowToast.getTextOfLatestToast())

        tap(screen, "Privacy policy")
        // Null because the failed start records nothing; the screen shows a toast instead.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun premiumHidesPurchaseLayout() {
        val (main, screen) = openSettings()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.purchaseLayout).visibility)
        // The screen that is already open reacts to premium without being reopened.
        becomePremium(main)
        idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.purchaseLayout).visibility)
    }
}
