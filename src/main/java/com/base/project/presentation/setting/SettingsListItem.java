package com.base.project.presentation.setting;

import com.domain.models.SettingModel;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Models the two kinds of rows in the settings list, a header holding a title resource id and a
 * setting row wrapping a SettingModel. equals and hashCode are value-based, so SettingDiffs can
 * compare rows with areEqual. getViewType maps each kind to the number an adapter can switch on.
 */
public abstract class SettingsListItem {

    /**
     * The Companion has no members and only provides a static holder instance.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Header row whose title is an int compared by value in equals and in SettingDiffs.
     */
    public static final class HeaderItem extends SettingsListItem {
        public final int title;

        public HeaderItem(int title) {
            super(null);
            this.title = title;
        }

        public final int getTitle() {
            return this.title;
        }

        /**
         * Two headers are equal exactly when their title ids match, and anything that is not a
         * HeaderItem is unequal.
         */
        public boolean equals(Object other) {
            boolean equal = true;
            if (this == other) {
                return true;
            }
            if (!(other instanceof HeaderItem)) {
                return false;
            }
            if (this.title != ((HeaderItem) other).title) {
                equal = false;
            }
            return equal;
        }

        /**
         * The title id itself is the hash, so equal headers always hash alike.
         */
        public int hashCode() {
            return this.title;
        }

        public String toString() {
            return "Header(title=" + this.title + ")";
        }
    }

    public static final class SettingItem extends SettingsListItem {
        public final SettingModel item;

        public SettingItem(SettingModel item) {
            super(null);
            // A null model is rejected here, which is why hashCode below can call item.hashCode
            // without a check.
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
        }

        public final SettingModel getItem() {
            return this.item;
        }


        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SettingItem)) return false;
            SettingItem settingItem = (SettingItem) other;
            // Equality is delegated to SettingModel's equals, so two rows are equal only if their
            // models are.
            if (!Intrinsics.areEqual(item, settingItem.item))
                return false;
            return true;
        }

        public int hashCode() {
            SettingModel settingModel = this.item;
            return settingModel.hashCode();
        }

        public String toString() {
            return "Item(item=" + this.item + ")";
        }
    }

    /**
     * The private constructor, reached through the marker overload that both subclasses call with
     * null, keeps direct construction of the base type inside this file.
     */
    private SettingsListItem() {
    }

    public SettingsListItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Worked values: a HeaderItem gives 1 and a SettingItem gives 2. Any other subclass reaches
     * the throw below.
     */
    public final int getViewType() {
        int viewType;
        if (this instanceof HeaderItem) {
            viewType = 1;
        } else if (this instanceof SettingItem) {
            viewType = 2;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return viewType;
    }
}
