/*
 * Supplies one shared DiffUtil callback for SetupListItem rows. Item identity depends on the row
 * kind: EchoItems by their list, Header by title, and Item by its setup's title. Content equality
 * uses each kind's own equals.
 */
package com.base.project.presentation.setup.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.base.project.presentation.setup.SetupListItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class SetupItemDiff {
  public static final DiffUtil.ItemCallback<SetupListItem> DIFF_CALLBACK = (DiffUtil.ItemCallback)(new DiffUtil.ItemCallback() {
    public boolean isSameContent(SetupListItem oldItem, SetupListItem  newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Relies on each kind's value equals, so rows of different kinds never have the same
      // content.
      return Intrinsics.areEqual(oldItem, newItem);
    }

    // Same-type rows are matched by their list, title resource or setup title.
    public boolean isSameItem(SetupListItem oldItem, SetupListItem  newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // When the kinds differ, the check falls through to full equality, which is always false
      // because each equals first checks its own type. For example, Header(5) against Header(5)
      // matches, while Header(5) against any Item does not. EchoItems are matched by their whole
      // list, so any change to that list makes it a new row rather than a changed one.
      return oldItem instanceof SetupListItem.EchoItems && newItem instanceof SetupListItem.EchoItems
          ? Intrinsics.areEqual(((SetupListItem.EchoItems)oldItem).getItems(), ((SetupListItem.EchoItems)newItem).getItems())
          : (oldItem instanceof SetupListItem.Header && newItem instanceof SetupListItem.Header
          ? ((SetupListItem.Header)oldItem).getTitle() == ((SetupListItem.Header)newItem).getTitle()
          : (oldItem instanceof SetupListItem.Item && newItem instanceof SetupListItem.Item
          ? Intrinsics.areEqual(((SetupListItem.Item)oldItem).getItem().getTitle(), ((SetupListItem.Item)newItem).getItem().getTitle())
          : Intrinsics.areEqual(oldItem, newItem)));
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
      return this.isSameContent((SetupListItem)oldItem, (SetupListItem)newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return this.isSameItem((SetupListItem)oldItem, (SetupListItem)newItem);
    }
  });

  public static DiffUtil.ItemCallback getDiffCallback() {
    return DIFF_CALLBACK;
  }
}
