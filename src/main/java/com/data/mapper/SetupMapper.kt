package com.data.mapper

import com.data.entities.SetupEntity
import com.domain.models.Setup
import com.domain.models.SetupType

class SetupMapper {
    /**
     * The setup type is read from the type name: "echo_show_5", "echo_show_8", ... are ECHO_SHOW,
     * every other type is OTHER.
     */
    fun toDomain(entity: SetupEntity): Setup = Setup(
        type = entity.type,
        setupType = if (entity.type.startsWith(SetupType.ECHO_SHOW.name, ignoreCase = true)) {
            SetupType.ECHO_SHOW
        } else {
            SetupType.OTHER
        },
        title = entity.title,
        icon = entity.icon,
        background = entity.background,
        steps = entity.steps,
    )
}
