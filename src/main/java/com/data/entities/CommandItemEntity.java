/*
 * Pairs a command string with a mutable favorite flag. Equality and hashing cover both fields, so
 * toggling the flag through setFavorite changes both the result of equals and the hash code.
 */
package com.data.entities;

import kotlin.jvm.internal.Intrinsics;

public final class CommandItemEntity {

    public final String command;
    public boolean isFavorite;

    public final String getCommand() {
        return this.command;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    /**
     * This changes hashCode, so an instance held in a hash-based collection is no longer found
     * after the flag flips.
     */
    public final void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public CommandItemEntity(String command, boolean isFavorite) {
        Intrinsics.checkNotNullParameter(command, "command");
        this.command = command;
        this.isFavorite = isFavorite;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommandItemEntity)) {
            return false;
        }
        CommandItemEntity entity = (CommandItemEntity) other;
        if (!Intrinsics.areEqual(this.command, entity.command)) {
            return false;
        }
        return this.isFavorite == entity.isFavorite;
    }

    @Override
    public int hashCode() {
        int hash = this.command.hashCode();
        int favorite = this.isFavorite ? 1 : 0;
        // Example: a command whose hash is 97 gives 97*31 + 1 = 3008 when favorite and 3007
        // otherwise.
        return hash * 31 + favorite;
    }

    @Override
    public String toString() {
        return "CommandItemEntity(command=" + this.command + ", isFavorite=" + this.isFavorite + ")";
    }
}
