/*
 * Two setup constants, with their values cached once in a Kotlin EnumEntries list for getEntries.
 */
package com.domain.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SetupType {
    ECHO_SHOW,
    OTHER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
