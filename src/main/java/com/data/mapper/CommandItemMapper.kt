/*
 * Converts command items both ways between the domain model and the stored entity, carrying the
 * command text and favorite flag.
 */
package com.data.mapper

import com.data.entities.CommandItemEntity
import com.domain.models.CommandItem

class CommandItemMapper {
    fun toEntity(item: CommandItem): CommandItemEntity =
        CommandItemEntity(item.command, item.isFavorite)

    fun toDomain(entity: CommandItemEntity): CommandItem =
        CommandItem(command = entity.command, isFavorite = entity.isFavorite)
}
