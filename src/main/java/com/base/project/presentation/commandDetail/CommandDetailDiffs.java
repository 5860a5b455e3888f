/*
 * Gives RecyclerView's DiffUtil one shared callback for a list that mixes command entries with
 * native ads. DiffUtil first asks areItemsTheSame, then areContentsTheSame for matched rows, then
 * getChangePayload for matched rows whose contents differ. Entries match by their command string
 * and ads by ad equality. The payload reports only whether the favorite flag flipped.
 */
package com.base.project.presentation.commandDetail;

import androidx.recyclerview.widget.DiffUtil;

import com.domain.models.CommandItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class CommandDetailDiffs {

    /**
     * A single stateless instance is shared by every caller of getDiffCallback.
     */
    public static final CommandDetailDiffCallback diffCallback = new CommandDetailDiffCallback();

    public static final CommandDetailDiffCallback getDiffCallback() {
        return diffCallback;
    }

    public static class CommandDetailDiffCallback extends DiffUtil.ItemCallback<CommandListItem> {

        /**
         * Items compare their whole CommandItem and ads compare their native ads. A mixed
         * Item/NativeAd pair falls back to areEqual on the wrappers themselves.
         */
        @Override
        public boolean areContentsTheSame(CommandListItem oldItem, CommandListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof CommandListItem.Item && newItem instanceof CommandListItem.Item) {
                return Intrinsics.areEqual(((CommandListItem.Item) oldItem).getItem(), ((CommandListItem.Item) newItem).getItem());
            } else if (oldItem instanceof CommandListItem.NativeAd && newItem instanceof CommandListItem.NativeAd) {
                return Intrinsics.areEqual(((CommandListItem.NativeAd) oldItem).getAd(), ((CommandListItem.NativeAd) newItem).getAd());
            } else {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }

        @Override
        public boolean areItemsTheSame(CommandListItem oldItem, CommandListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity rests only on the command text, so an entry whose favorite flag or other
            // fields change is still treated as the same row and updated in place rather than
            // removed and re-added.
            if (oldItem instanceof CommandListItem.Item && newItem instanceof CommandListItem.Item) {
                CommandItem oldCommandItem = ((CommandListItem.Item) oldItem).getItem();
                CommandItem newCommandItem = ((CommandListItem.Item) newItem).getItem();
                return Intrinsics.areEqual(oldCommandItem.getCommand(), newCommandItem.getCommand());
            } else if (oldItem instanceof CommandListItem.NativeAd && newItem instanceof CommandListItem.NativeAd) {
                return Intrinsics.areEqual(((CommandListItem.NativeAd) oldItem).getAd(), ((CommandListItem.NativeAd) newItem).getAd());
            } else {
                // A mixed pair, an entry against an ad, falls back to the wrappers' own equality.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }

        @Override
        public Object getChangePayload(CommandListItem oldItem, CommandListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // The payload is a Boolean. Favorite false to true gives TRUE. Two entries that are
            // both favorites but differ in another field give FALSE, which is still a non-null
            // payload.
            if (oldItem instanceof CommandListItem.Item && newItem instanceof CommandListItem.Item) {
                CommandItem oldCommandItem = ((CommandListItem.Item) oldItem).getItem();
                CommandItem newCommandItem = ((CommandListItem.Item) newItem).getItem();
                return oldCommandItem.isFavorite() != newCommandItem.isFavorite();
            } else {
                // For ads and mixed pairs the base callback returns null, so the row is rebound in
                // full.
                return super.getChangePayload(oldItem, newItem);
            }
        }
    }
}
