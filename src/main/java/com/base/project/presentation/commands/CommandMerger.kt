package com.base.project.presentation.commands

import com.domain.models.Command
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Puts native ads between list rows: one ad after every adInterval rows, each ad used once, at
 * most maxAds of them; with no ads the rows come back alone.
 */
object CommandMerger {

    fun merge(
        commands: List<Command>,
        nativeAds: List<NativeAd>,
        adInterval: Int = 8,
        maxAds: Int = 3,
    ): List<CommandListItem> = interleave(
        items = commands,
        ads = nativeAds,
        interval = adInterval,
        maxAds = maxAds,
        itemRow = { CommandListItem.Item(it) },
        adRow = { CommandListItem.Ad(it) },
    )

    /** The rows of items in order, with adRow(ad) after every interval-th row while ads last. */
    fun <T, R> interleave(
        items: List<T>,
        ads: List<NativeAd>,
        interval: Int,
        maxAds: Int,
        itemRow: (T) -> R,
        adRow: (NativeAd) -> R,
    ): List<R> {
        require(interval > 0) { "interval must be positive: $interval" }
        val adCount = minOf(ads.size, maxAds.coerceAtLeast(0))
        val rows = ArrayList<R>(items.size + adCount)
        var usedAds = 0
        items.forEachIndexed { index, item ->
            rows.add(itemRow(item))
            if ((index + 1) % interval == 0 && usedAds < adCount) {
                rows.add(adRow(ads[usedAds++]))
            }
        }
        return rows
    }
}
