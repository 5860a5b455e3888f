/*
 * Opens the subscription activity directly and drives its product list and Continue button against
 * StandInPlayStore. The second test sets that class to answer purchases as paid before the
 * activity opens. Selection is read from the view model's product list rather than from row views,
 * and premium is read from BillingPref. Each finished flow is checked by whether the activity is
 * finishing.
 */
package com.base.project.presentation.subscription

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.StandInPlayStore
import com.base.project.R
import com.base.project.TestSupport.freshStart
import com.base.project.TestSupport.idle
import com.base.project.TestSupport.idleUntil
import com.solrelix.betacode_framework.billing.utils.BillingPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 12: the subscription screen on the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone screen, tall enough for every row
class SubscriptionActivityTest {

    @Before
    fun setUp() = freshStart()

    /**
     * setup() takes the activity through create, start and resume, so its views exist when it
     * returns.
     */
    private fun open(): SubscriptionActivity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()

    private fun rows(activity: SubscriptionActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rvProducts)
        // Waits for all three product rows, which appear after the activity is shown.
        idleUntil { list.childCount == 3 }
        return (0 until list.childCount).map(list::getChildAt)
    }

    /**
     * Throws NullPointerException if the products have not been loaded yet.
     */
    private fun selected(activity: SubscriptionActivity) = activity.viewModel.iapProducts.value!!.map { it.isSelected }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun productsSelectionUnpaidPurchaseAndClose() {
        val activity = open()
        val close = activity.findViewById<View>(R.id.imgClose)
        assertEquals(View.INVISIBLE, close.visibility)
        assertEquals(
            listOf("Unlimited AI messages", "Access to the latest LLM models"),
            activity.findViewById<android.view.ViewGroup>(R.id.llInfos).let { l -> (0 until l.childCount).map { l.getChildAt(it).text(R.id.tvInfo) } },
        )
        // The one-time product's price comes from its one-time offer, the subscriptions' from their offer.
        assertEquals(
            listOf("Yearly $19.99 year", "Monthly $2.99 month", "Lifetime $29.99 lifetime"),
            rows(activity).map { "${it.text(R.id.tvTitle)} ${it.text(R.id.tvPrice)} ${it.text(R.id.tvPeriod)}" },
        )
        // The first product starts selected; tapping another moves the selection so exactly one
        // entry is true.
        assertEquals(listOf(true, false, false), selected(activity))
        rows(activity)[1].performClick()
        idle()
        assertEquals(listOf(false, true, false), selected(activity))

        activity.findViewById<View>(R.id.btnContinue).performClick()
        Thread.sleep(200)
        idle(1000)
        // An unpaid purchase shows no dialog and leaves premium off.
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(BillingPref.isPremium())

        // The close button is checked only after further idling, since it stays invisible at
        // first.
        idle(5000)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        // Close finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun paidPurchaseOfSelectedProductMakesPremiumAndShowsDialog() {
        // Set before open(), so the purchase answers are paid from the start.
        StandInPlayStore.setAnswersPaid(true)
        val activity = open()
        rows(activity)[2].performClick()
        idle()
        activity.findViewById<View>(R.id.btnContinue).performClick()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertTrue(BillingPref.isPremium())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Your purchase is complete. Ads are off and every feature is unlocked.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The dialog's positive button finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }
}
