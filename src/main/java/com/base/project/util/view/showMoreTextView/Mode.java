package com.base.project.util.view.showMoreTextView;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Mode {
    COLLAPSE, // Mode thu gọn (viết tắt là COLLAPSE)
    EXPAND;

    /**
     * entries is built from values() once, when the class is initialized.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
