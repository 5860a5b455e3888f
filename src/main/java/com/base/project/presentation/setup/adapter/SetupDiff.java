/*
 * Supplies one shared DiffUtil callback for lists of Setup. Two entries count as the same item
 * when their titles match, and as having the same content only when the whole Setup is equal.
 */
package com.base.project.presentation.setup.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.domain.models.Setup;

import kotlin.jvm.internal.Intrinsics;

public abstract class SetupDiff {
  /**
   * The Object overrides cast to Setup, so an element of any other type throws ClassCastException.
   */
  public static final DiffUtil.ItemCallback<Setup> DIFF_CALLBACK = (DiffUtil.ItemCallback)(new DiffUtil.ItemCallback() {
    public boolean isSameContent(Setup oldItem, Setup newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean isSameItem(Setup oldItem, Setup newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Identity is the title alone, so renaming a setup is treated as a removal plus an insertion
      // rather than as a change.
      return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
      return this.isSameContent((Setup)oldItem, (Setup)newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return this.isSameItem((Setup)oldItem, (Setup)newItem);
    }
  });

  public static DiffUtil.ItemCallback getDiffCallback() {
    return DIFF_CALLBACK;
  }
}
