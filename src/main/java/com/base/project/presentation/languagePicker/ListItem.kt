package com.base.project.presentation.languagePicker

import com.domain.models.Country

sealed class ListItem {
    data class Header(val title: Int) : ListItem()
    data class Item(val item: Country) : ListItem()

    // View type used by the adapter: 1 for headers, 2 for items
    val viewType: Int
        get() = when (this) {
            is Header -> 1
            is Item -> 2
        }

    /**
     * This returns a new wrapper. For an Item, the Country is also replaced by item.copy().
     */
    fun copy(): ListItem {
        return when (this) {
            is Item -> Item(item.copy())
            is Header -> Header(title)
        }
    }
}
