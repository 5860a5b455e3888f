/*
 * Gives DiffUtil one shared callback for the language list of headers and language rows. Contents
 * compare whole list items. Headers match by title and languages by language code. The payload
 * tells only whether a row's selection flag changed.
 */
package com.base.project.presentation.languagePicker;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public abstract class LanguagePickerDiffs {

    /**
     * Stateless and shared across all callers.
     */
    public static final LanguagePickerDiffCallback diffCallback = new LanguagePickerDiffCallback();

    public static final LanguagePickerDiffCallback getDiffCallback() {
        return diffCallback;
    }

    public static class LanguagePickerDiffCallback extends DiffUtil.ItemCallback<ListItem> {

        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Whole-item equality, so any field difference in a matched row marks it changed.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof ListItem.Header && newItem instanceof ListItem.Header) {
                // Header titles are compared with ==, not equals.
                return ((ListItem.Header) oldItem).getTitle() == ((ListItem.Header) newItem).getTitle();
            } else if (oldItem instanceof ListItem.Item && newItem instanceof ListItem.Item) {
                // A language keeps its row across updates as long as its code is unchanged, even
                // if its selection changes.
                return Intrinsics.areEqual(((ListItem.Item) oldItem).getItem().getLangCode(), ((ListItem.Item) newItem).getItem().getLangCode());
            } else {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }

        @Override
        public Boolean getChangePayload(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof ListItem.Item && newItem instanceof ListItem.Item) {
                // Selected false to true, or true to false, gives TRUE, while a change elsewhere
                // in the row gives FALSE. Headers and mixed pairs get null, which means a full
                // rebind.
                return ((ListItem.Item) oldItem).getItem().isSelected() != ((ListItem.Item) newItem).getItem().isSelected();
            }
            return null;
        }
    }
}
