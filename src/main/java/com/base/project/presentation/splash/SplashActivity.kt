/*
 * Shows the splash layout and keeps the ad container in step with the view model's adVisibility
 * flow while the screen is started. After a fixed pause it either shows an app-open ad or, with
 * ads disabled, goes straight to launchNextScreen. The ad callbacks b and c also lead to
 * launchNextScreen, which chooses the welcome or main screen and finishes the splash.
 */
package com.base.project.presentation.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.project.presentation.main.MainActivity
import com.base.project.presentation.welcome.WelcomeActivity
import com.base.project.util.prefManager.PrefManager
import com.google.android.gms.ads.AdValue
import com.vapp.admoblibrary.ads.AOAManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.base.project.databinding.ActivitySplashBinding
import com.solrelix.betacode_framework.ads.AdConfig
import com.base.project.presentation.base.BaseActivity
import com.base.project.R

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    // Gắn viewModel Koin ở cấp Activity
    override val viewModel: SplashViewModel by viewModel()

    private var firstRun = true

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, stops when it drops
            // below that, and resumes when it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.adVisibility.collect { isShow ->
                    setAdVisibility(isShow)
                }
            }
        }

        // Waits 2000 ms on the main thread, then shows the app-open ad or, with ads disabled,
        // navigates directly. The wait is cancelled when this activity is destroyed.
        lifecycleScope.launch {
            delay(2000)
            if (!AdConfig.isAdsDisabled()) {
                showAppOpenAd()
            } else {
                launchNextScreen()
            }
        }
    }

    /* --------------------------------------------------------
     * Điều hướng màn tiếp theo
     * -------------------------------------------------------- */
    fun launchNextScreen() {
        // The welcome screen while isFirstTime holds, otherwise the main screen.
        val intent = Intent(
            this, if (PrefManager.isFirstTime)
                WelcomeActivity::class.java else MainActivity::class.java
        )
        // CLEAR_TOP removes any activities above an existing instance of the target in the task,
        // so the back stack does not pile up.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }

    fun setAdVisibility(isShow: Boolean) {
        updateAdView(binding.flAdView, isShow)
    }

    /* --------------------------------------------------------
     * AppOpen quảng cáo
     * -------------------------------------------------------- */
    fun showAppOpenAd() {
        // The manager gets this activity, the app-open ad unit id from resources, the value 6000L
        // and the callback object below.
        val aoaManager = AOAManager(
            this,
            getString(R.string.admob_app_open_id),
            6000L,
            object : AOAManager.a {
                // Callback a receives an ad value and unit string but does nothing with them.
                override fun a(adValue: AdValue, adUnitAds: String) = Unit
                // Callbacks b and c both continue to launchNextScreen, so whichever one fires
                // moves the user on.
                override fun b() = launchNextScreen()
                override fun c() = launchNextScreen()
            }
        )
        aoaManager.j()
    }
}
