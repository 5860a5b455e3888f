/*
 * Plain value holder for a recent translation entry: a numeric id, the text, a creation Date and a
 * language code, with value equality over all four fields. It has no serializer. The constructor
 * rejects null references, and equals, hashCode and toString each visit the fields in the same
 * order.
 */
package com.data.entities;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class TranslateRecentEntity {
    public final long id;
    public final String text;
    /**
     * The Date reference passed to the constructor is stored as is. Date is mutable, so changing
     * that object later alters equals and hashCode for this entry.
     */
    public final Date createdAt;
    public final String langCode;

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final long getId() {
        return this.id;
    }

    public final String getLangCode() {
        return this.langCode;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * text, createdAt and langCode each go through checkNotNullParameter with their names. id is a primitive long
     * and is stored as given.
     */
    public TranslateRecentEntity(long id, String text, Date createdAt, String langCode) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(langCode, "langCode");
        this.id = id;
        this.text = text;
        this.createdAt = createdAt;
        this.langCode = langCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TranslateRecentEntity)) {
            return false;
        }
        TranslateRecentEntity entity = (TranslateRecentEntity) other;
        // The primitive id is compared first with ==, before any reference field.
        if (this.id != entity.id) {
            return false;
        } else if (!Intrinsics.areEqual(this.text, entity.text)) {
            return false;
        } else if (!Intrinsics.areEqual(this.createdAt, entity.createdAt)) {
            return false;
        } else if (!Intrinsics.areEqual(this.langCode, entity.langCode)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the id's high and low 32 bits with XOR, so an id of 5 contributes 5
        // before the multiply by 31.
        return ((Long.hashCode(this.id) * 31 + this.text.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.langCode.hashCode();
    }

    @Override
    public String toString() {
        return "TranslateRecentEntity(id=" + this.id + ", text=" + this.text + ", createdAt=" + this.createdAt + ", langCode=" + this.langCode + ")";
    }
}
