package com.base.project.presentation.help

import com.base.project.base.BaseViewModel

/** View model of the help screen; it adds nothing to [BaseViewModel]. */
class HelpViewModel : BaseViewModel()
