/*
 * Converts recognized phrases between the domain model and the stored entity, carrying id, text,
 * creation date and language code.
 */
package com.data.mapper

import com.data.entities.TranslateRecentEntity
import com.domain.models.TranslateRecent

class TranslateRecentMapper {
    /** isSelected is screen state and is not stored. */
    fun toEntity(recent: TranslateRecent): TranslateRecentEntity =
        TranslateRecentEntity(recent.id, recent.text, recent.createdAt, recent.langCode)

    /**
     * isSelected keeps its default false, so each recent read from storage starts unselected.
     */
    fun toDomain(entity: TranslateRecentEntity): TranslateRecent = TranslateRecent(
        id = entity.id,
        text = entity.text,
        createdAt = entity.createdAt,
        langCode = entity.langCode,
    )
}
