/*
 * Requests a translation from the remote API and emits one result mapped to a domain model. A
 * failed request, or a body that cannot be read or parsed, yields null rather than an exception.
 * Every step runs on the IO dispatcher.
 */
package com.data.repository

import com.data.entities.TranslateResultEntity
import com.data.mapper.TranslateResultMapper
import com.data.remote.TranslateApi
import com.core.CoroutineDispatchers as DispatcherProvider
import com.domain.models.TranslateResult
import com.domain.repository.TranslateResultRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class TranslateResultRepositoryImpl(
    private val api: TranslateApi,
    private val translateResultMapper: TranslateResultMapper,
    private val dispatchers: DispatcherProvider
) : TranslateResultRepository {

    override fun launchTranslate(fromLanguage: String, toLanguage: String, textQuery: String): Flow<TranslateResult?> {
        // Only the two languages and the query text vary per call; the other arguments are fixed.
        return flow { emit(api.getTranslateResult("gtx", fromLanguage, toLanguage, "t", "UTF-8", "UTF-8", textQuery)) }
            .catch { emit(null) }
            .map { response ->
                runCatching {
                    response?.string()?.let {
                        parseTranslation(it)
                    }
                }.getOrNull()
            }
            .map { translation ->
                translation?.let {
                    TranslateResultEntity(it)
                }
            }
            .map {
                it?.let { translateResultMapper.toDomain(it) }
            }
            .flowOn(dispatchers.io)
    }

    // Takes the first comma-separated field outside quotes and returns the text between its outer quotes.
    private fun parseTranslation(raw: String): String {
        // Matches a comma only when an even number of quotes follows it, so commas inside quoted
        // text do not split the string.
        val regex = Regex("\\,(?=([^\"]*\"[^\"]*\")*[^\"]*$)")
        // For [[["Hola","Hello",null]]] the first field is [[["Hola" and the result is Hola; a
        // first field with fewer than two quotes throws, which runCatching in the caller turns
        // into null.
        return regex.split(raw)[0]
            .substring(regex.split(raw)[0].indexOf('"') + 1, regex.split(raw)[0].lastIndexOf('"'))
    }
}
