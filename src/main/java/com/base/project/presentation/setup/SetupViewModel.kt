/*
 * Turns the repository's stream of setups into the rows of the setup screen, exposed as LiveData;
 * each emission from getAll is rebuilt into a new row list by mapItems.
 */
package com.base.project.presentation.setup

import androidx.lifecycle.asLiveData
import com.base.project.base.BaseViewModel
import com.base.project.presentation.setup.SetupListItem.EchoItems
import com.base.project.presentation.setup.SetupListItem.Header
import com.base.project.presentation.setup.SetupListItem.Item
import com.domain.models.Setup
import com.domain.models.SetupType
import kotlinx.coroutines.flow.map
import com.domain.repository.SetupRepository
import com.base.project.R.string as StringIds

class SetupViewModel(
    setupRepository: SetupRepository
) : BaseViewModel() {

    val items = setupRepository.getAll().map(::mapItems).asLiveData()

    /**
     * Rows come out in a fixed order: one EchoItems group holding every ECHO_SHOW setup, then the
     * header, then one Item per OTHER setup. For example, [echo A, other B, echo C] gives
     * [EchoItems([A, C]), Header, Item(B)]. The group and header are added even when the list is
     * empty.
     */
    fun mapItems(list: List<Setup>): List<SetupListItem> {
        return mutableListOf<SetupListItem>().apply {
            add(EchoItems(list.filter { it.setupType == SetupType.ECHO_SHOW }))
            add(Header(StringIds.otherSetupsHeader))
            addAll(list.filter { it.setupType == SetupType.OTHER }.map(::Item))
        }
    }
}
