package com.base.project.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.base.project.base.BaseViewModel
import com.base.project.common.hide
import com.base.project.common.show
import com.solrelix.betacode_framework.ads.AdsManager

/**
 * Base of the app's activities: the content view comes from [inflateBinding], and [init] runs
 * once it is set.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /** The binding set in onCreate, before [init] runs. */
    lateinit var binding: VB
        private set

    /** The screen's view model, for screens that have one. */
    open val viewModel: BaseViewModel? = null

    abstract fun inflateBinding(layoutInflater: LayoutInflater): VB

    /** Runs at the end of onCreate, after the content view is set. */
    open fun init(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        init(savedInstanceState)
    }

    /**
     * When [isHidden] (ads are off because the user is premium), the ad view is cleared and
     * hidden; otherwise a banner is requested into it.
     */
    fun updateAdView(adView: FrameLayout, isHidden: Boolean) {
        if (isHidden) {
            adView.removeAllViews()
            adView.hide()
        } else {
            adView.show()
            AdsManager.instance.showBannerAd(adView, this)
        }
    }

    /**
     * Runs [action] behind an interstitial ad: the action runs once the ad is closed, or at once
     * when no ad is shown.
     */
    fun performAction(action: () -> Unit) {
        AdsManager.instance.showInterstitialAd(this, action)
    }

    /** Runs [block] on the binding. */
    fun requireBinding(block: VB.() -> Unit) {
        binding.block()
    }
}
