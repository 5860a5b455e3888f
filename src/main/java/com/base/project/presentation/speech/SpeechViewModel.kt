package com.base.project.presentation.speech

import com.base.project.base.BaseViewModel

/** View model of the speech screen; it adds nothing to [BaseViewModel]. */
class SpeechViewModel : BaseViewModel()
