/*
 * Relays lifecycle events to the holder, calling onDestroyView only on ON_DESTROY and only when
 * hasOtherEvents is false.
 */
package com.base.project.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ViewBindingHolderImpl_LifecycleAdapter implements GeneratedAdapter {
    public final ViewBindingHolderImpl holder;

    public ViewBindingHolderImpl_LifecycleAdapter(ViewBindingHolderImpl holder) {
        this.holder = holder;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasOtherEvents, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!hasOtherEvents) {
            // When a logger is supplied, the call runs only if the logger approves "onDestroyView"
            // with call type 1.
            if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || logger.approveCall("onDestroyView", 1))) {
                this.holder.onDestroyView();
            }
        }
    }
}
