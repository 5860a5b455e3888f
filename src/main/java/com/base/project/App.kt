package com.base.project

import android.app.Application
import com.base.project.di.appModule
import com.base.project.di.coreModule
import com.base.project.di.viewModelModule
import androidx.lifecycle.ProcessLifecycleOwner
import com.chibatching.kotpref.Kotpref
import com.solrelix.betacode_framework.ads.AppOpenAdUtils
import com.solrelix.betacode_framework.billing.BillingRepository
import unnamed.IapProducts
import com.solrelix.betacode_framework.ads.AdConfig
import com.solrelix.betacode_framework.ads.AdsConstants
import com.solrelix.betacode_framework.ads.AdsManager
import com.solrelix.betacode_framework.ads.AdsManagerDelegate
import com.data.module.repositoryModule
import com.solrelix.betacode_framework.billing.utils.BillingPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
        // Ads and billing
        AdsManager.instance.adsDelegate = object : AdsManagerDelegate {
            override val adsConstants = AdsConstants(
                bannerAdUnitId = getString(R.string.admob_banner_id),
                interstitialAdUnitId = getString(R.string.admob_interstitial_id),
                nativeAdUnitId = getString(R.string.admob_native_id),
                appOpenId = getString(R.string.admob_app_open_id),
            )

            // Read on every call, so buying premium turns the ads off at once.
            override val adsEnabled: Boolean
                get() = !AdConfig.isAdsDisabled()

            // No app-open ad over the subscription screen or for a premium user.
            override fun isAllowShowAd(): Boolean = adsEnabled && !subscriptionShowing
        }
        AdsManager.instance.initialize(this)
        // The app-open ad on returning to the app; the splash shows its own on a cold start.
        AppOpenAdUtils.instance.application = this
        AppOpenAdUtils.instance.adsManagerDelegate = AdsManager.instance.adsDelegate
        registerActivityLifecycleCallbacks(AppOpenAdUtils.instance)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenAdUtils.instance)
        // The ads load once they are on: at once for a free user, or when a premium state stored
        // by an earlier run turns out to have lapsed.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            BillingPref.premium.first { !it }
            AdsManager.instance.initNativeAdLoader(this@App)
            AdsManager.instance.loadInterstitialAd(this@App)
            AppOpenAdUtils.instance.loadAd()
        }
        BillingRepository.instance.dataSource = IapProducts.INSTANCE
        BillingRepository.instance.startDataSourceConnection(this)
    }
}
