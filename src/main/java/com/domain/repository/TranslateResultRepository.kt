package com.domain.repository

import com.domain.models.TranslateResult
import kotlinx.coroutines.flow.Flow

interface TranslateResultRepository {
    /** Translates textQuery from fromLanguage to toLanguage; emits null when it fails. */
    fun launchTranslate(fromLanguage: String, toLanguage: String, textQuery: String): Flow<TranslateResult?>
}
