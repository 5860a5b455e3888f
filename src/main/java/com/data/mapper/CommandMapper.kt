package com.data.mapper

import com.data.entities.CommandEntity
import com.domain.models.Command
import com.domain.models.CommandItem

class CommandMapper {
    /**
     * Each command string of the group becomes a CommandItem that is not a favorite yet; the
     * favorites are marked later from the commandItems table.
     */
    fun toDomain(entity: CommandEntity): Command = Command(
        name = entity.name,
        displayName = entity.displayName,
        image = entity.image,
        commands = entity.commands.map { CommandItem(command = it as String) },
    )
}
