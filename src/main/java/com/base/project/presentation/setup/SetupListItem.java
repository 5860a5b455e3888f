/*
 * Models the rows of the setup list as a closed set of three kinds: a Header holding an int title,
 * an Item wrapping one Setup, and EchoItems carrying a list of Setups. getViewType turns each kind
 * into a distinct number. Each kind compares by value through equals and hashCode, so rows rebuilt
 * from equal data count as equal.
 */
package com.base.project.presentation.setup;

import com.domain.models.Setup;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SetupListItem {
  /**
   * A shared Companion instance with no members of its own.
   */
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  /**
   * The private constructor means only the nested classes can extend this type, so the checks in
   * getViewType cover every subclass.
   */
  private SetupListItem() {
  }

  /**
   * Lets the nested subclasses reach the private constructor; the marker argument is ignored.
   */
  public /* synthetic */ SetupListItem(DefaultConstructorMarker $constructor_marker) {
    this();
  }

  /**
   * EchoItems maps to 1, Header to 2 and Item to 3; for example, new Header(5).getViewType()
   * returns 2. The exception branch cannot be reached by the three nested kinds.
   */
  public final int getViewType() {
    int viewType;
    if (this instanceof SetupListItem.Header) {
      viewType = 2;
    } else if (this instanceof SetupListItem.Item) {
      viewType = 3;
    } else {
      if (!(this instanceof SetupListItem.EchoItems)) {
        throw new NoWhenBranchMatchedException();
      }

      viewType = 1;
    }

    return viewType;
  }

  public static final class Header extends SetupListItem {
    public final int title;

    public final int getTitle() {
      return this.title;
    }

    public Header(int title) {
      super((DefaultConstructorMarker)null);
      this.title = title;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof SetupListItem.Header)) {
        return false;
      } else {
        SetupListItem.Header that = (SetupListItem.Header)other;
        return this.title == that.title;
      }
    }

    public int hashCode() {
      // The hash is the title value itself, which is consistent with equals comparing only the
      // title.
      return this.title;
    }

    public String toString() {
      return "Header(title=" + this.title + ")";
    }
  }

  public static final class Item extends SetupListItem {
    public final Setup item;

    public final Setup getItem() {
      return this.item;
    }

    public Item(Setup item) {
      super((DefaultConstructorMarker)null);
      // Throws before the field is assigned, so an Item never holds a null Setup.
      Intrinsics.checkNotNullParameter(item, "item");
      this.item = item;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof SetupListItem.Item)) {
        return false;
      } else {
        SetupListItem.Item that = (SetupListItem.Item)other;
        return Intrinsics.areEqual(this.item, that.item);
      }
    }

    public int hashCode() {
      return this.item.hashCode();
    }

    public String toString() {
      return "Item(item=" + this.item + ")";
    }
  }

  public static final class EchoItems extends SetupListItem {
    public final List<Setup> items;

    public final List<Setup> getItems() {
      return this.items;
    }

    public EchoItems(List<Setup> items) {
      super((DefaultConstructorMarker)null);
      // The list reference is stored as given, so later changes to that list also change equals
      // and hashCode results.
      Intrinsics.checkNotNullParameter(items, "items");
      this.items = items;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof SetupListItem.EchoItems)) {
        return false;
      } else {
        SetupListItem.EchoItems that = (SetupListItem.EchoItems)other;
        // List equality compares the elements pairwise in order, so the same setups in a different
        // order are unequal.
        return Intrinsics.areEqual(this.items, that.items);
      }
    }

    public int hashCode() {
      return this.items.hashCode();
    }

    public String toString() {
      return "EchoItems(items=" + this.items + ")";
    }
  }
}
