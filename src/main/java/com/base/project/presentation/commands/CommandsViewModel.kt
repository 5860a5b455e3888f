/*
 * Turns the repository's command flow into LiveData of list rows, wrapping each command as a row.
 */
package com.base.project.presentation.commands

import androidx.lifecycle.asLiveData
import com.base.project.base.BaseViewModel
import com.domain.repository.CommandRepository
import kotlinx.coroutines.flow.map

class CommandsViewModel(
    commandRepository: CommandRepository
) : BaseViewModel() {

    val commandItems = commandRepository.getAll()
        .map { it.map { item -> CommandListItem.Item(item) } }
        .map { it.takeLast(9) }
        .asLiveData()
}
