/*
 * Koin module registering three app-wide singletons whose constructor arguments singleOf resolves
 * from the container.
 */
package com.base.project.di

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import com.core.AppContextHolder
import com.core.CoreComponent
import com.core.CoreManager
import com.core.DefaultCoreComponent

val coreModule = module {
    // bind also exposes this instance under the CoreComponent type.
    singleOf(::DefaultCoreComponent) { bind<CoreComponent>() }
	singleOf(::CoreManager)
	singleOf(::AppContextHolder)
}
