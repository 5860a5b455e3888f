// A plain stand-in for a piece of Play Billing's shaded protobuf-lite, because Play Billing is not
// served here: only what the library fragments zzaj.java and zzal.java (src/main/java) use.
package com.google.android.gms.internal.play_billing;

/** A message (protobuf-lite MessageLite). */
public interface zzdf {
}
