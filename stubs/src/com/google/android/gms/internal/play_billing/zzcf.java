// A plain stand-in for a piece of Play Billing's shaded protobuf-lite, because Play Billing is not
// served here: only what the library fragments zzaj.java and zzal.java (src/main/java) use.
package com.google.android.gms.internal.play_billing;

import java.util.List;
import java.util.RandomAccess;

/** A list that can be frozen (protobuf-lite ProtobufList). */
public interface zzcf<E> extends List<E>, RandomAccess {
    /** Makes the list immutable (makeImmutable). */
    void zzb();

    /** Whether the list can still be changed (isModifiable). */
    boolean zzc();

    /** A mutable copy with room for capacity elements (mutableCopyWithCapacity). */
    zzcf<E> zzd(int capacity);
}
