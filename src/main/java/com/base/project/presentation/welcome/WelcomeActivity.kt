/*
 * Welcome screen that shows or hides an ad container from a view model flow. Its start button
 * opens the main screen and closes this one.
 */
package com.base.project.presentation.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.project.presentation.main.MainActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.base.project.databinding.ActivityWelcomeBinding
import com.base.project.presentation.base.BaseActivity
import com.base.project.common.onClick as setOnSafeClick
import com.base.project.common.setViewVisibility

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {
    override val viewModel: WelcomeViewModel by viewModel()

    override fun inflateBinding(inflater: LayoutInflater) = ActivityWelcomeBinding.inflate(inflater)
    override fun init(bundle: Bundle?) {
        val adVisibility = viewModel.adVisibility
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts on the
            // next start, so the container is not updated while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                adVisibility.collect {
                    applyAdVisibility(it)
                }
            }
        }
        binding.btnStartNow.setOnSafeClick {
            Intent(this, MainActivity::class.java).apply {
                // If MainActivity is already in the task, the activities above it are cleared
                // instead of stacking a new copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also {
                startActivity(it)
                // Removes the welcome screen, so Back from the main screen does not return here.
                finish()
            }
        }
    }

    private fun applyAdVisibility(adVisibility: Boolean) {
        binding.adViewContainer.setViewVisibility(adVisibility)
    }

}
