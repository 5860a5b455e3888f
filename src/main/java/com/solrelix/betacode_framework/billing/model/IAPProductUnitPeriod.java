package com.solrelix.betacode_framework.billing.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Enumerates the period units DAY, WEEK, MONTH and YEAR in that ordinal order; getEntries returns
 * a list built once at class load.
 */
public enum IAPProductUnitPeriod {

    DAY,
    WEEK,
    MONTH,
    YEAR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
