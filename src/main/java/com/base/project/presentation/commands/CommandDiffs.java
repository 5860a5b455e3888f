/*
 * Gives DiffUtil one shared callback for the command list, where rows are either commands or ads.
 * Commands match by name and compare contents by whole-Command equality. Ads match and compare by
 * their value, so a matched ad never shows as changed. No payload is defined, so each changed row
 * is rebound in full.
 */
package com.base.project.presentation.commands;

import androidx.recyclerview.widget.DiffUtil;

import com.domain.models.Command;

import kotlin.jvm.internal.Intrinsics;

public abstract class CommandDiffs {

    /**
     * Stateless, so one instance serves every list that asks for it.
     */
    public static final CommandDiffCallback diffCallback = new CommandDiffCallback();

    public static final CommandDiffCallback getDiffCallback() {
        return diffCallback;
    }

    public static class CommandDiffCallback extends DiffUtil.ItemCallback<CommandListItem> {

        /**
         * Items compare their whole Command and ads compare their native ads. A mixed pair
         * compares the wrappers directly with areEqual.
         */
        @Override
        public boolean areContentsTheSame(CommandListItem oldItem, CommandListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof CommandListItem.Item && newItem instanceof CommandListItem.Item) {
                return Intrinsics.areEqual(((CommandListItem.Item) oldItem).getItem(), ((CommandListItem.Item) newItem).getItem());
            } else if (oldItem instanceof CommandListItem.Ad && newItem instanceof CommandListItem.Ad) {
                return Intrinsics.areEqual(((CommandListItem.Ad) oldItem).getValue(), ((CommandListItem.Ad) newItem).getValue());
            } else {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }

        @Override
        public boolean areItemsTheSame(CommandListItem oldItem, CommandListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two commands with the same name but different other fields count as one row that
            // changed, so DiffUtil animates an update instead of a move or insert.
            if (oldItem instanceof CommandListItem.Item && newItem instanceof CommandListItem.Item) {
                Command oldCommand = ((CommandListItem.Item) oldItem).getItem();
                Command newCommand = ((CommandListItem.Item) newItem).getItem();
                return Intrinsics.areEqual(oldCommand.getName(), newCommand.getName());
            } else if (oldItem instanceof CommandListItem.Ad && newItem instanceof CommandListItem.Ad) {
                return Intrinsics.areEqual(((CommandListItem.Ad) oldItem).getValue(), ((CommandListItem.Ad) newItem).getValue());
            } else {
                // A command against an ad is decided by the wrappers' equals.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }
    }
}
