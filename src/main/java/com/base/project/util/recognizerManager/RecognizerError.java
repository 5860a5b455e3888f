/*
 * Names four kinds of recognizer failure; getEntries returns them as a list built once from
 * values().
 */
package com.base.project.util.recognizerManager;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RecognizerError {
    NO_MATCH,
    TIME_OUT,
    LANGUAGE_ERROR,
    OTHERS;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
