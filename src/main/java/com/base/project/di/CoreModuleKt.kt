package com.base.project.di

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import unnamed.AppContextHolder
import unnamed.CoreComponent
import unnamed.CoreManager
import unnamed.DefaultCoreComponent

val coreModule = module {
    // Bound to CoreComponent so requests for the interface get this singleton.
    singleOf(::DefaultCoreComponent) { bind<CoreComponent>() }
	singleOf(::CoreManager)
	singleOf(::AppContextHolder)
}
