/*
 * An LruCache capped at ten entries that evicts the least recently used one.
 */
package com.google.android.gms.internal.base;

import androidx.collection.LruCache;

public final class zak extends LruCache {
   public zak() {
      super(10);
   }
}
