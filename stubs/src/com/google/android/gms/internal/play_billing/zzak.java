// A plain stand-in for a piece of Play Billing's shaded protobuf-lite, because Play Billing is not
// served here: only what the library fragments zzaj.java and zzal.java (src/main/java) use.
package com.google.android.gms.internal.play_billing;

/** The abstract message (protobuf-lite AbstractMessageLite); zzaj is its builder. */
public abstract class zzak<MessageType extends zzak<MessageType, BuilderType>, BuilderType extends zzaj<MessageType, BuilderType>> implements zzdf {
}
