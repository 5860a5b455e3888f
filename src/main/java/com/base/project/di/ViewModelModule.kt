/*
 * Registers with Koin how to build each screen's ViewModel. Each viewModel block is a factory that
 * runs when a screen asks for that ViewModel. Each get() fetches one constructor argument from
 * definitions this module does not declare itself.
 */
package com.base.project.di

import com.base.project.presentation.commandDetail.CommandDetailViewModel
import com.base.project.presentation.commandList.CommandListViewModel
import com.base.project.presentation.commands.CommandsViewModel
import com.base.project.presentation.languagePicker.LanguagePickerViewModel
import com.base.project.presentation.setting.SettingViewModel
import com.base.project.presentation.setup.SetupViewModel
import com.base.project.presentation.setupDetail.SetupDetailViewModel
import com.base.project.presentation.subscription.SubscriptionViewModel
import com.base.project.presentation.translate.TranslateViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import com.base.project.presentation.speech.SpeechViewModel
import com.base.project.presentation.help.HelpViewModel
import com.base.project.presentation.about.AboutViewModel
import com.base.project.presentation.main.MainViewModel
import com.base.project.presentation.splash.SplashViewModel
import com.base.project.presentation.welcome.WelcomeViewModel

/**
 * Koin must also load the modules that define the get() dependencies, or resolution fails when the
 * ViewModel is first requested.
 */
val viewModelModule = module {

    viewModel { HelpViewModel() }

    viewModel { AboutViewModel(get()) }

    viewModel { SpeechViewModel() }

    viewModel { SubscriptionViewModel() }

    viewModel { SettingViewModel() }

    viewModel { LanguagePickerViewModel(get()) }

    // Each get() is resolved by the type of its matching constructor parameter, so the six calls
    // may return six different objects.
    viewModel { TranslateViewModel(get(), get(), get(), get(), get(), get()) }

    viewModel { SetupViewModel(get()) }

    viewModel { CommandsViewModel(get()) }

    viewModel { CommandListViewModel(get()) }

    viewModel { CommandDetailViewModel(get(), get(), get()) }

    viewModel { SetupDetailViewModel(get(), get()) }

    viewModel { SplashViewModel() }

    viewModel { WelcomeViewModel() }

    // Blocks with no get() build their ViewModel without looking anything up in the container.
    viewModel { MainViewModel() }
}
