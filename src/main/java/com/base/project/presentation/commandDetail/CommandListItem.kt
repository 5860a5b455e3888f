package com.base.project.presentation.commandDetail

import com.base.project.presentation.commands.CommandMerger
import com.domain.models.CommandItem
import com.google.android.gms.ads.nativead.NativeAd as GoogleNativeAd

/**
 * A row of the command detail list. viewType() picks the row layout in CommandListAdapter:
 * 1 for a command, 2 for a native ad.
 */
sealed class CommandListItem {

    abstract fun viewType(): Int

    /** A command of the group, with its favourite flag. */
    data class Item(val item: CommandItem) : CommandListItem() {
        override fun viewType(): Int = 1
    }

    /** A native ad shown as a row of its own. */
    data class NativeAd(val ad: GoogleNativeAd) : CommandListItem() {
        override fun viewType(): Int = 2
    }
}

/**
 * The command rows with an ad row after every interval commands, each ad used once, at most
 * maxAds of them; with no ads only the command rows.
 */
fun List<CommandItem>.insertNativeAds(
    ads: List<GoogleNativeAd>,
    interval: Int = 3,
    maxAds: Int = 3,
): List<CommandListItem> = CommandMerger.interleave(
    items = this,
    ads = ads,
    interval = interval,
    maxAds = maxAds,
    itemRow = { CommandListItem.Item(it) },
    adRow = { CommandListItem.NativeAd(it) },
)
