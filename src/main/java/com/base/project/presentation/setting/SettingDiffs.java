/*
 * Gives DiffUtil one shared callback for the settings list. Headers match by title and setting
 * rows by their model type, both compared with ==. Contents use the items' own equals, which for a
 * header compares titles and for a row compares its SettingModel. No payload is defined, so
 * changed rows are rebound in full.
 */
package com.base.project.presentation.setting;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public abstract class SettingDiffs {

    public static final SettingDiffCallback diffCallback = new SettingDiffCallback();

    public static final SettingDiffCallback getDiffCallback() {
        return diffCallback;
    }

    public static class SettingDiffCallback extends DiffUtil.ItemCallback<SettingsListItem> {

        @Override
        public boolean areContentsTheSame(SettingsListItem oldItem, SettingsListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // A header against a setting row is false, because each equals in SettingsListItem
            // rejects the other subclass.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(SettingsListItem oldItem, SettingsListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof SettingsListItem.HeaderItem && newItem instanceof SettingsListItem.HeaderItem) {
                return ((SettingsListItem.HeaderItem) oldItem).getTitle() == ((SettingsListItem.HeaderItem) newItem).getTitle();
            } else if (oldItem instanceof SettingsListItem.SettingItem && newItem instanceof SettingsListItem.SettingItem) {
                // Two rows with the same type are the same row, so each type should appear at most
                // once for moves to be detected correctly.
                return ((SettingsListItem.SettingItem) oldItem).getItem().getType() == ((SettingsListItem.SettingItem) newItem).getItem().getType();
            } else {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }
    }
}
