/*
 * Registers data-layer mappers, a data store and repository implementations as Koin singletons,
 * and exposes each repository under its domain interface so callers depend only on that interface.
 */
package com.data.module

import com.data.datastore.AppDataStore
import com.data.datastore.AppDataStoreImpl
import com.data.mapper.CommandItemMapper
import com.data.mapper.CommandMapper
import com.data.mapper.CountryMapper
import com.data.mapper.SetupMapper
import com.data.mapper.TranslateRecentMapper
import com.data.mapper.TranslateResultMapper
import com.data.repository.CommandItemRepositoryImpl
import com.data.repository.CommandRepositoryImpl
import com.data.repository.CountryRepositoryImpl
import com.data.repository.SetupRepositoryImpl
import com.data.repository.TranslateRecentRepositoryImpl
import com.data.repository.TranslateResultRepositoryImpl
import com.domain.repository.CommandItemRepository
import com.domain.repository.CommandRepository
import com.domain.repository.CountryRepository
import com.domain.repository.SetupRepository
import com.domain.repository.TranslateRecentRepository
import com.domain.repository.TranslateResultRepository
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoryModule = module {

    // Each mapper is built on first request, then shared by every definition that asks for it.
    single { CommandMapper() }
    single { CommandItemMapper() }
    single { SetupMapper() }
    // Also bound to AppDataStore, the type CountryRepositoryImpl asks for.
    single { AppDataStoreImpl() } bind AppDataStore::class
    single { CountryMapper() }
    single { TranslateRecentMapper() }
    single { TranslateResultMapper() }

    // singleOf resolves each constructor parameter from this container when the instance is first
    // created, so declaration order does not matter, but an unregistered parameter type makes that
    // lookup fail; bind adds the interface as a second key for the same instance.
    singleOf(::CommandRepositoryImpl) {
        bind<CommandRepository>()
    }

    singleOf(::CommandItemRepositoryImpl) {
        bind<CommandItemRepository>()
    }

    singleOf(::SetupRepositoryImpl) {
        bind<SetupRepository>()
    }

    singleOf(::CountryRepositoryImpl) {
        bind<CountryRepository>()
    }

    singleOf(::TranslateRecentRepositoryImpl) {
        bind<TranslateRecentRepository>()
    }

    // Requesting either TranslateResultRepository or its implementation returns the same shared
    // object.
    singleOf(::TranslateResultRepositoryImpl) {
        bind<TranslateResultRepository>()
    }

}
