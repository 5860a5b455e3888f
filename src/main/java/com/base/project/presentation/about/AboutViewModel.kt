package com.base.project.presentation.about

import android.content.Context
import com.base.project.base.BaseViewModel

/** View model of the about screen; it keeps the application context it is given. */
class AboutViewModel(private val context: Context) : BaseViewModel()
