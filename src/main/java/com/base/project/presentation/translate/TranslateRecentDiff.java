/*
 * Supplies one shared DiffUtil callback for TranslateRecent entries. Identity comes from the id
 * and content from the full equals. For an entry that changed, the callback also reports whether
 * its selection flag flipped, so a bound row can choose to update only that part.
 */
package com.base.project.presentation.translate;

import androidx.recyclerview.widget.DiffUtil;

import com.domain.models.TranslateRecent;

import kotlin.jvm.internal.Intrinsics;

public abstract class TranslateRecentDiff {
  public static final DiffUtil.ItemCallback<TranslateRecent> DIFF_CALLBACK = (DiffUtil.ItemCallback)(new DiffUtil.ItemCallback() {
    public boolean isSameContent(TranslateRecent oldItem, TranslateRecent newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean isSameItem(TranslateRecent oldItem, TranslateRecent newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // The ids are compared with ==.
      return oldItem.getId() == newItem.getId();
    }

    // The change payload tells whether the selection state flipped.
    public Boolean selectionChanged(TranslateRecent oldItem, TranslateRecent newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Returns true when the two isSelected values differ, and false otherwise.
      return oldItem.isSelected() != newItem.isSelected();
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
      return this.isSameContent((TranslateRecent)oldItem, (TranslateRecent)newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return this.isSameItem((TranslateRecent)oldItem, (TranslateRecent)newItem);
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
      // DiffUtil asks for a payload only when the items are the same but their contents differ.
      // The payload is never null here. For example, if selected goes from false to true, the
      // payload is TRUE; if only another field changes, it is FALSE.
      return this.selectionChanged((TranslateRecent)oldItem, (TranslateRecent)newItem);
    }
  });

  public static DiffUtil.ItemCallback getDiffCallback() {
    return DIFF_CALLBACK;
  }
}
