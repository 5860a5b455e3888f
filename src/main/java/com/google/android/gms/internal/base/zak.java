package com.google.android.gms.internal.base;

import unnamed.BoundedCache;

public final class zak extends BoundedCache {
   /**
    * Passes a fixed capacity of 10 to the base cache.
    */
   public zak() {
      super(10);
   }
}
