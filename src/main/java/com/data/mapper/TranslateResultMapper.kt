/*
 * Wraps the text of a stored translation entity in the domain result.
 */
package com.data.mapper

import com.data.entities.TranslateResultEntity
import com.domain.models.TranslateResult

class TranslateResultMapper {
    fun toDomain(entity: TranslateResultEntity): TranslateResult = TranslateResult(text = entity.text)
}
