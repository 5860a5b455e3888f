package com.base.project.presentation.commandDetail;

import androidx.recyclerview.widget.DiffUtil;

import com.domain.models.CommandItem;

import unnamed.CommandListItem;
import unnamed.Intrinsics;

public abstract class CommandDetailDiffs {

    public static final CommandDetailDiffCallback diffCallback = new CommandDetailDiffCallback();

    public static final CommandDetailDiffCallback getDiffCallback() {
        return diffCallback;
    }

    /**
     * Callbacks are held as one shared static instance, so they must keep no per-list state.
     */
    public static class CommandDetailDiffCallback extends DiffUtil.ItemCallback<CommandListItem> {

        /**
         * Items compare their whole CommandItem and headers compare their payloads. A mixed
         * Item/Header pair falls back to areEqual on the wrappers themselves.
         */
        @Override
        public boolean a(CommandListItem oldItem, CommandListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof CommandListItem.Item && newItem instanceof CommandListItem.Item) {
                return Intrinsics.areEqual(((CommandListItem.Item) oldItem).getItem(), ((CommandListItem.Item) newItem).getItem());
            } else if (oldItem instanceof CommandListItem.Header && newItem instanceof CommandListItem.Header) {
                return Intrinsics.areEqual(((CommandListItem.Header) oldItem).getItem(), ((CommandListItem.Header) newItem).getItem());
            } else {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }

        @Override
        public boolean b(CommandListItem oldItem, CommandListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof CommandListItem.Item && newItem instanceof CommandListItem.Item) {
                // The cast assumes every Item wraps a CommandItem; any other payload throws
                // ClassCastException.
                CommandItem oldCommandItem = (CommandItem) ((CommandListItem.Item) oldItem).getItem();
                CommandItem newCommandItem = (CommandItem) ((CommandListItem.Item) newItem).getItem();
                return Intrinsics.areEqual(oldCommandItem.getCommand(), newCommandItem.getCommand());
            } else if (oldItem instanceof CommandListItem.Header && newItem instanceof CommandListItem.Header) {
                return Intrinsics.areEqual(((CommandListItem.Header) oldItem).getItem(), ((CommandListItem.Header) newItem).getItem());
            } else {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }

        @Override
        public Object c(CommandListItem oldItem, CommandListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof CommandListItem.Item && newItem instanceof CommandListItem.Item) {
                CommandItem oldCommandItem = (CommandItem) ((CommandListItem.Item) oldItem).getItem();
                CommandItem newCommandItem = (CommandItem) ((CommandListItem.Item) newItem).getItem();
                return oldCommandItem.isFavorite() != newCommandItem.isFavorite();
            } else {
                return super.c(oldItem, newItem);
            }
        }
    }
}
