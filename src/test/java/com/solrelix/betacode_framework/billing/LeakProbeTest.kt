package com.solrelix.betacode_framework.billing

import com.base.project.TestSupport
import com.solrelix.betacode_framework.billing.utils.BillingPref
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class LeakProbeTest {
    @Before fun s() = TestSupport.freshStart()
    @Test fun a() { val c = TestSupport.startMain(); TestSupport.becomePremium(c.get()); assertTrue(BillingPref.isPremium()) }
    @Test fun b() { TestSupport.startMain(); TestSupport.idle(100); assertFalse("leaked premium", BillingPref.isPremium()) }
}
