package com.base.project

import android.app.Application
import com.base.project.di.appModule
import com.base.project.di.coreModule
import com.base.project.di.viewModelModule
import com.chibatching.kotpref.Kotpref
import com.data.module.repositoryModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The application: keeps the shared instance, initialises Kotpref and starts Koin with every
 * module of the app.
 */
class App : Application() {

    companion object {
        lateinit var instance: App
    }

    /** True while the subscription screen is on screen (set by SubscriptionActivity). */
    private var subscriptionShowing = false

    fun setSubscriptionShowing(showing: Boolean) {
        subscriptionShowing = showing
    }

    fun isSubscriptionShowing(): Boolean = subscriptionShowing

    override fun onCreate() {
        super.onCreate()
        instance = this
        Kotpref.init(this)
        // A process that already started Koin (e.g. a new Application per test) starts it afresh.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(coreModule, viewModelModule, repositoryModule, appModule)
        }
        // ---- Ads and billing start here (lead integrates: AdsManager delegate with the ad unit
        // ids from string resources, AdsManager.initialize(this), billing data source =
        // IapProducts, BillingRepository start). ----
    }
}
