/*
 * Hosts the app's navigation graph and shows a two-tab bottom bar only on the tab destinations. A
 * destination listener keeps the bar's visibility and the tab buttons' selection in step with
 * navigation. A flow from the view model re-applies the same state after a short delay. Tab
 * buttons switch through navigateTo, which saves and restores each tab's back stack.
 */
package com.base.project.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.base.project.R
import com.base.project.common.hide as hideView
import com.base.project.common.onClick
import com.base.project.common.setViewVisibility
import com.base.project.common.show as showView
import com.base.project.databinding.ActivityMainBinding
import com.base.project.presentation.base.BaseActivity
import com.base.project.util.prefManager.PrefManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity<ActivityMainBinding>() {

    override val viewModel by viewModel<MainViewModel>()

    /**
     * Resolved on first use, from the fragment with id nav_host_fragment in the inflated layout.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    /**
     * Only these destinations show the bottom bar; every other destination hides it.
     */
    private val bottomBarDestinations = setOf(
            R.id.commandSettingsTabFragment,
            R.id.setupTabFragment
    )

    override fun init(savedInstanceState: Bundle?) {
        PrefManager.isFirstTime = false
        initView()
        // Only false values pass, and the first of them is skipped; for emissions true, false,
        // true, false, only the second false calls updateBottomBar, 300 ms after it arrives.
        viewModel.visibilityFlow()
            .filter { visible ->
                !visible
            }
            .drop(1)
            .onEach {
                delay(300)
                updateBottomBar()
            }
            .launchIn(lifecycleScope)
    }

    private fun initView() {
        // Also runs at once for the current destination when one exists, so the bar is set before
        // any navigation.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id in bottomBarDestinations) {
                binding.ivBottomViewBackground.showView()
                binding.bottomNavigationView.showView()
            } else {
                binding.ivBottomViewBackground.hideView()
                binding.bottomNavigationView.hideView()
            }

            // Exactly one tab button is selected on a tab destination, and neither elsewhere.
            binding.btnCommand.isSelected = destination.id == R.id.commandSettingsTabFragment
            binding.btnSetup.isSelected = destination.id == R.id.setupTabFragment

        }
        binding.btnVoiceAssistant.onClick {
            performAction { navController.navigate(R.id.voiceAssistantFragment) }
        }
        binding.btnCommand.onClick {
            navigateToCommand()
        }
        binding.btnSetup.onClick {
            navigateToSetup()
        }
    }

    /**
     * Public, unlike navigateTo, so callers outside this class can switch tabs.
     */
    fun navigateToCommand() = navigateTo(R.id.commandSettingsTabFragment)

    fun navigateToSetup() = navigateTo(R.id.setupTabFragment)

    // Switches tabs by popping back to the start destination while saving and restoring tab state
    private fun navigateTo(destinationId: Int) {
        // Example: from setupTabFragment, navigating to commandSettingsTabFragment saves the setup
        // stack, pops to the start destination and restores the command tab's saved stack.
        navController.navigate(
                destinationId,
                null,
                NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setRestoreState(true)
                        .setPopUpTo(navController.graph.findStartDestination().id, false, true)
                        .build()
        )
    }

    /**
     * Puts the bottom bar and the tab buttons back in the state of the current destination, as the
     * destination listener in initView sets them.
     */
    private fun updateBottomBar() {
        val destinationId = navController.currentDestination?.id
        val barVisible = destinationId in bottomBarDestinations
        binding.ivBottomViewBackground.setViewVisibility(barVisible)
        binding.bottomNavigationView.setViewVisibility(barVisible)
        // Asks for a new measure and layout of the bar after its visibility change.
        binding.bottomNavigationView.requestLayout()
        binding.btnCommand.isSelected = destinationId == R.id.commandSettingsTabFragment
        binding.btnSetup.isSelected = destinationId == R.id.setupTabFragment
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding = ActivityMainBinding.inflate(inflater)

    override fun onDestroy() {
        // The view model is released before the activity's own teardown runs.
        viewModel.release()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so attach can be called several times before the single release in
        // onDestroy.
        viewModel.attach(this)
    }
}
