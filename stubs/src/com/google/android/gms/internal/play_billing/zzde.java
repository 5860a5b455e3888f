// A plain stand-in for a piece of Play Billing's shaded protobuf-lite, because Play Billing is not
// served here: only what the library fragments zzaj.java and zzal.java (src/main/java) use.
package com.google.android.gms.internal.play_billing;

/** A message builder (protobuf-lite MessageLite.Builder). */
public interface zzde extends Cloneable {
    /** A copy of this builder. */
    zzde clone();

    /** Builds the message (build). */
    zzdf zze();

    /** Builds the message without checking required fields (buildPartial). */
    zzdf zzf();
}
