package com.base.project.presentation.welcome

import com.base.project.base.BaseViewModel

/** View model of the welcome screen: the screen reads only [adVisibility]. */
class WelcomeViewModel : BaseViewModel()
