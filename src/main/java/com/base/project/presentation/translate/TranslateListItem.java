/*
 * Models the rows of the translate list. The Header and Footer are single shared instances, and
 * each SelectionItem wraps one TranslateRecent. The wrapped item must not be null, and
 * SelectionItem rows compare by that item's equals.
 */
package com.base.project.presentation.translate;

import com.domain.models.TranslateRecent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TranslateListItem {
  /**
   * The private constructor means only the three nested classes can extend this type.
   */
  private TranslateListItem() {
  }

  public /* synthetic */ TranslateListItem(DefaultConstructorMarker $constructor_marker) {
    this();
  }

  public static final class Footer extends TranslateListItem {
    /**
     * Has no equals of its own, so every Footer reference is the one INSTANCE and compares by
     * identity; Header follows the same pattern.
     */
    public static final Footer INSTANCE;

    private Footer() {
    }

    static {
      Footer footer = new Footer();
      INSTANCE = footer;
    }
  }

  public static final class Header extends TranslateListItem {
    public static final Header INSTANCE;

    private Header() {
    }

    static {
      Header header = new Header();
      INSTANCE = header;
    }
  }

  public static final class SelectionItem extends TranslateListItem {
    public final TranslateRecent item;

    public final TranslateRecent getItem() {
      return this.item;
    }

    public SelectionItem(TranslateRecent item) {
      super((DefaultConstructorMarker)null);
      // Throws before the field is assigned, so a SelectionItem never holds null.
      Intrinsics.checkNotNullParameter(item, "item");
      this.item = item;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof TranslateListItem.SelectionItem)) {
        return false;
      } else {
        TranslateListItem.SelectionItem that = (TranslateListItem.SelectionItem)other;
        // Two SelectionItem rows are equal exactly when their TranslateRecent values are equal.
        return Intrinsics.areEqual(this.item, that.item);
      }
    }

    public int hashCode() {
      return this.item.hashCode();
    }

    public String toString() {
      return "SelectionItem(item=" + this.item + ")";
    }
  }
}
