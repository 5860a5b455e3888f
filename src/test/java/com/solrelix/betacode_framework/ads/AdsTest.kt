package com.solrelix.betacode_framework.ads

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.project.R
import com.base.project.TestSupport.becomePremium
import com.base.project.TestSupport.currentFragment
import com.base.project.TestSupport.freshStart
import com.base.project.TestSupport.idle
import com.base.project.TestSupport.navController
import com.base.project.TestSupport.startMain
import com.base.project.presentation.main.MainActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** Job 14: the ads framework as App starts it, on the Google Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Before
    fun setUp() = freshStart()

    private fun logged(message: String) = ShadowLog.getLogsForTag("AdLogger").count { it.msg == message }

    private fun screen(main: MainActivity): View = currentFragment(main)!!.requireView()

    private fun banner(main: MainActivity): FrameLayout = screen(main).findViewById(R.id.adViewContainer)

    /** Taps the first command group of the Commands tab, then lets the ad step run. */
    private fun tapFirstGroup(main: MainActivity) {
        val list = screen(main).findViewById<RecyclerView>(R.id.recyclerView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    private fun backToTabAfterDebounce(main: MainActivity) {
        navController(main).popBackStack()
        idle(600)
    }

    /**
     * The process goes to the background and comes back. Robolectric runs no manifest provider, so
     * ProcessLifecycleOwner never reports it: the test plays its ON_START to the observer App added.
     */
    private fun leaveAndReturn(controller: ActivityController<MainActivity>) {
        controller.pause().stop()
        controller.restart().resume()
        AppOpenAdUtils.instance.onStart()
        idle()
    }

    /** The interstitial cooldown runs on the wall clock: [at] is when the last ad was shown. */
    private fun lastInterstitialShownAt(at: Long) =
        AdsManager::class.java.getDeclaredField("lastShownTime").run { isAccessible = true; setLong(AdsManager.instance, at) }

    private fun nativeRows(main: MainActivity): Int {
        main.findViewById<View>(R.id.btnExpandCommands).performClick()
        idle()
        assertEquals(R.id.commandListFragment, navController(main).currentDestination!!.id)
        val list = screen(main).findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.adapter!!.itemCount).count {
            list.findViewHolderForAdapterPosition(it)?.itemView is NativeAdView
        }
    }

    @Test
    fun bannerFillsTheScreensAdContainer() {
        val main = startMain().get()
        val container = banner(main)
        assertEquals(View.VISIBLE, container.visibility)
        val adView = container.getChildAt(0) as AdView
        assertEquals(main.getString(R.string.admob_banner_id), adView.adUnitId)
        assertEquals(View.VISIBLE, adView.visibility)
    }

    @Test
    fun interstitialRunsBeforeNavigationThenWaitsOutItsCooldown() {
        val main = startMain().get()
        lastInterstitialShownAt(0L)
        tapFirstGroup(main)
        assertEquals(1, logged("Ad showed fullscreen content."))
        assertEquals(1, logged("Ad was dismissed."))
        assertEquals(R.id.commandDetailFragment, navController(main).currentDestination!!.id)
        // The next ad was loaded at dismissal, but within 60 s the detail opens without it.
        backToTabAfterDebounce(main)
        tapFirstGroup(main)
        assertEquals(1, logged("Ad showed fullscreen content."))
        assertEquals(R.id.commandDetailFragment, navController(main).currentDestination!!.id)
        backToTabAfterDebounce(main)
        lastInterstitialShownAt(System.currentTimeMillis() - 60_000)
        tapFirstGroup(main)
        assertEquals(2, logged("Ad showed fullscreen content."))
        assertEquals(R.id.commandDetailFragment, navController(main).currentDestination!!.id)
        // Without an activity (a detached fragment) the action runs at once, with no ad.
        var ran = false
        lastInterstitialShownAt(0L)
        AdsManager.instance.showInterstitialAd(null) { ran = true }
        assertTrue(ran)
    }

    @Test
    fun appOpenAdShowsOnReturnAndIsReloadedAfterDismissal() {
        val controller = startMain()
        val first = AppOpenAdUtils.instance.appOpenAd
        assertTrue(AppOpenAdUtils.instance.canShowAppOpenAd())
        leaveAndReturn(controller)
        assertEquals(1, logged("Will show ad."))
        assertFalse(AppOpenAdUtils.instance.isShowingAd)
        assertNotSame(first, AppOpenAdUtils.instance.appOpenAd)
        assertTrue(AppOpenAdUtils.instance.hasFreshAd())
    }

    @Test
    fun appOpenAdThatFailsToShowIsReplacedAndTheCallerIsTold() {
        val main = startMain().get()
        val spent = AppOpenAdUtils.instance.appOpenAd!!
        // The ad was shown once elsewhere, so the SDK refuses to show it again.
        spent.setFullScreenContentCallback(null)
        spent.show(main)
        idle()
        var told = false
        AppOpenAdUtils.instance.showAd { told = true }
        idle()
        assertTrue(told)
        assertNotSame(spent, AppOpenAdUtils.instance.appOpenAd)
        assertTrue(AppOpenAdUtils.instance.hasFreshAd())
    }

    @Test
    fun everyNativeAdOfABatchIsPublished() {
        val main = startMain().get()
        val before = AdsManager.instance.nativeAds.value
        AdsManager.instance.initNativeAdLoader(main)
        idle()
        assertEquals(before.size + 5, AdsManager.instance.nativeAds.value.size)
    }

    @Test
    fun premiumTurnsEveryAdOff() {
        val controller = startMain()
        val main = controller.get()
        becomePremium(main)
        lastInterstitialShownAt(0L)
        // Banner: cleared and hidden.
        assertEquals(View.GONE, banner(main).visibility)
        assertEquals(0, banner(main).childCount)
        // Interstitial: the detail opens with no ad.
        tapFirstGroup(main)
        assertEquals(0, logged("Ad showed fullscreen content."))
        assertEquals(R.id.commandDetailFragment, navController(main).currentDestination!!.id)
        backToTabAfterDebounce(main)
        // Native ads: none in the list.
        assertEquals(0, nativeRows(main))
        // App-open ad: not shown on return.
        leaveAndReturn(controller)
        assertEquals(0, logged("Will show ad."))
    }
}
