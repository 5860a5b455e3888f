/*
 * Enumerates six setting types, from RATING to PRIVACY_POLICY, caching their values once in a
 * Kotlin EnumEntries list returned by getEntries.
 */
package com.domain.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SettingModelType {
    RATING,
    SHARE_APP,
    FAQ,
    CONTACT_US,
    TERM_OF_USE,
    PRIVACY_POLICY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
