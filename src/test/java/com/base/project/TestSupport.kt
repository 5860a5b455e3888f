package com.base.project

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.StandInPlayStore
import com.base.project.presentation.main.MainActivity
import com.base.project.util.prefManager.PrefManager
import com.solrelix.betacode_framework.billing.BillingRepository
import com.solrelix.betacode_framework.billing.utils.BillingPref
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServers
import java.time.Duration

/** What the tests share: a fresh free user, the main screen, the clock, and buying premium. */
object TestSupport {

    /** Runs the main looper, moving the clock by [millis]. */
    fun idle(millis: Long = 0L) {
        val looper = shadowOf(Looper.getMainLooper())
        if (millis > 0) looper.idleFor(Duration.ofMillis(millis))
        looper.idle()
    }

    /** Runs the looper until [done] holds, giving background threads (IO, HTTP) time to answer. */
    fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            Thread.sleep(10)
            idle(50)
        }
        check(done()) { "condition not reached" }
    }

    /** A free user, a store that answers unpaid, and the stand-in servers up. */
    fun freshStart() {
        // BillingRepository.instance outlives a test (one process runs them all) and would
        // publish an earlier test's purchase again.
        BillingRepository::class.java.getDeclaredField("acknowledgedPurchases").apply { isAccessible = true }
            .let { (it.get(BillingRepository.instance) as MutableList<*>).clear() }
        StandInPlayStore.reset()
        // Kotpref keeps its first preferences object for the whole JVM: start from a first run.
        PrefManager.clear()
        BillingPref.setPremium(false)
        StandInServers.start()
    }

    /** The main screen as a returning user sees it. */
    fun startMain(): ActivityController<MainActivity> {
        PrefManager.isFirstTime = false
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller
    }

    fun navController(activity: MainActivity): NavController = navHost(activity).navController

    fun currentFragment(activity: MainActivity): Fragment? =
        navHost(activity).childFragmentManager.primaryNavigationFragment

    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The user buys the first product through the real billing flow; only tests make the store answer paid. */
    fun becomePremium(activity: Activity) {
        StandInPlayStore.setAnswersPaid(true)
        idleUntil { BillingRepository.instance.productsFlow.value.any { it.productDetails != null } }
        val details = BillingRepository.instance.productsFlow.value.firstNotNullOf { it.productDetails }
        BillingRepository.instance.launchPurchaseFlow(activity, details)
        idleUntil { BillingPref.isPremium() }
    }
}
