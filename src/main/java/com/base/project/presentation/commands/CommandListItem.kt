package com.base.project.presentation.commands

import com.domain.models.Command
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A row of the command-group grids (the Commands tab and the full command list). viewType()
 * picks the row layout in CommandAdapter: 1 for a command group, 2 for a native ad.
 */
sealed class CommandListItem {

    abstract fun viewType(): Int

    /** A command group; item is the Command it shows. */
    data class Item(val item: Command) : CommandListItem() {
        override fun viewType(): Int = 1
    }

    /** A native ad shown as a row of its own. */
    data class Ad(val value: NativeAd) : CommandListItem() {
        override fun viewType(): Int = 2
    }
}
