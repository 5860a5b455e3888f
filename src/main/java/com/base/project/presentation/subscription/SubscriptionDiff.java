/*
 * Supplies one shared DiffUtil callback for lists of ProductInfo. Two entries count as the same
 * product when their ids are equal, and as having the same content only when the whole ProductInfo
 * is equal.
 */
package com.base.project.presentation.subscription;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import com.solrelix.betacode_framework.billing.model.ProductInfo;

public abstract class SubscriptionDiff {
  public static final DiffUtil.ItemCallback<ProductInfo> DIFF_CALLBACK = (DiffUtil.ItemCallback)(new DiffUtil.ItemCallback() {
    public boolean isSameContent(ProductInfo oldItem, ProductInfo newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean isSameItem(ProductInfo oldItem, ProductInfo newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Identity rests on the id alone, so a product whose price or other fields change, while
      // keeping its id, is reported as changed rather than replaced.
      return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
      // The cast means an element of any other type throws ClassCastException.
      return this.isSameContent((ProductInfo)oldItem, (ProductInfo)newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return this.isSameItem((ProductInfo)oldItem, (ProductInfo)newItem);
    }
  });

  public static DiffUtil.ItemCallback getDiffCallback() {
    return DIFF_CALLBACK;
  }
}
