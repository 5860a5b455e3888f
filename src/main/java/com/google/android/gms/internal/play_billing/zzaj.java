/*
 * Abstract base typed by a message type and its own builder type, requiring clone, zze and zzf
 * overrides.
 */
package com.google.android.gms.internal.play_billing;

public abstract class zzaj<MessageType extends zzak<MessageType, BuilderType>, BuilderType extends zzaj<MessageType, BuilderType>> implements zzde {
    @Override
    public abstract zzaj clone();

    @Override
    public abstract zzdf zze();

    @Override
    public abstract zzdf zzf();
}
