package com.base.project.di

import androidx.room.Room
import com.base.project.util.textToSpeech.TextToSpeechManager
import com.core.CoroutineDispatchers
import com.base.project.R
import com.data.remote.AppApi
import com.data.remote.TranslateApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.data.local.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The definitions the other modules' constructors need and no other module declares: the Room
 * database and its DAOs, the dispatcher provider, text to speech and the Retrofit services.
 */
val appModule = module {
    single {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "app.db").build()
    }
    single { get<AppDatabase>().commandItemDao }
    single { get<AppDatabase>().translateRecentDao }

    single { CoroutineDispatchers() }

    single { TextToSpeechManager(androidContext()) }

    // The base URLs are settings: a system property of that name (the start command and the tests
    // point it at the local stand-in server), else the string resource.
    single<TranslateApi> {
        Retrofit.Builder()
            .baseUrl(baseUrl("translate.base.url", R.string.translate_base_url))
            .build()
            .create(TranslateApi::class.java)
    }
    single<AppApi> {
        Retrofit.Builder()
            .baseUrl(baseUrl("apps.base.url", R.string.apps_base_url))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(AppApi::class.java)
    }
}

private fun Scope.baseUrl(property: String, default: Int): String =
    System.getProperty(property) ?: androidContext().getString(default)
