package com.base.project.di

import androidx.room.Room
import com.base.project.util.textToSpeech.TextToSpeechManager
import com.core.CoroutineDispatchers
import com.data.datastore.AppDataStore
import com.data.datastore.AppDataStoreImpl
import com.data.local.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The definitions the other modules' constructors need and no other module declares: the Room
 * database and its DAOs, the dispatcher provider, the data store interface and text to speech.
 */
val appModule = module {
    single {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "app.db").build()
    }
    single { get<AppDatabase>().commandItemDao }
    single { get<AppDatabase>().translateRecentDao }

    single { CoroutineDispatchers() }

    // repositoryModule registers AppDataStoreImpl under its own type only.
    single<AppDataStore> { get<AppDataStoreImpl>() }

    single { TextToSpeechManager(androidContext()) }

    // ---- Retrofit services (TranslateApi, AppApi) go here: lead integrates, with the base URL
    // setting of the voice-assistant screen. ----
}
