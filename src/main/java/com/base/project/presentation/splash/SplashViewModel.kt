package com.base.project.presentation.splash

import com.base.project.base.BaseViewModel

/** View model of the splash screen: the screen reads only [adVisibility]. */
class SplashViewModel : BaseViewModel()
