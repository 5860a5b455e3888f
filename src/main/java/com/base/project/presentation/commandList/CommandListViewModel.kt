/*
 * Builds one stream of list rows by combining the repository's commands with native ads, where the
 * ad list is emptied whenever adVisibility emits true. A new value from either source re-runs the
 * merge, so the list follows changes to both commands and ads.
 */
package com.base.project.presentation.commandList

import com.base.project.base.BaseViewModel
import com.solrelix.betacode_framework.ads.AdsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import com.base.project.presentation.commands.CommandListItem
import com.base.project.presentation.commands.CommandMerger
import com.domain.repository.CommandRepository

class CommandListViewModel(
    commandRepository: CommandRepository,
) : BaseViewModel() {

    val commands: Flow<List<CommandListItem>>

    init {
        // No ads are shown while ads are disabled
        val nativeAds = combine(
            AdsManager.instance.nativeAds,
            adVisibility,
        ) { ads, disabled ->
            if (disabled) emptyList() else ads
        }

        // Placement rules live in CommandMerger; this call only sets an interval of 8 and a cap of
        // 3 ads.
        commands = combine(
            commandRepository.getAll(),
            nativeAds,
        ) { commands, ads ->
            CommandMerger.merge(
                commands = commands,
                nativeAds = ads,
                adInterval = 8,
                maxAds = 3,
            )
        }
    }
}
