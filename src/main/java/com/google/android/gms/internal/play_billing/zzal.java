/*
 * Adds a one-way mutability switch to AbstractList: every mutating method first calls zza(), which
 * throws UnsupportedOperationException once the flag is off. The flag starts from the constructor
 * argument, zzb() turns it off for good, and zzc() reports it. Subclasses provide get, size and
 * the element storage, plus zzd(int). equals and hashCode follow the List contract, so these lists
 * compare equal to any other list holding the same elements in order.
 */
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

abstract class zzal extends AbstractList implements zzcf {
   /**
    * True while the list may be modified; only zzb writes it after construction, and only to
    * false.
    */
   private boolean zza;

   public zzal(boolean mutable) {
      this.zza = mutable;
   }

   @Override
   public void add(int index, Object element) {
      this.zza();
      super.add(index, element);
   }

   @Override
   public boolean addAll(int index, Collection collection) {
      this.zza();
      return super.addAll(index, collection);
   }

   @Override
   public void clear() {
      this.zza();
      super.clear();
   }

   @Override
   public boolean equals(Object o) {
      // Identity short-cut first, then non-lists are never equal; a list without RandomAccess
      // falls back to AbstractList's iterator comparison instead of repeated get(i) calls.
      if (o == this) {
         return true;
      } else if (!(o instanceof List)) {
         return false;
      } else if (!(o instanceof RandomAccess)) {
         return super.equals(o);
      } else {
         // Indexed path: sizes must match, then each position must be equal, e.g. [1,2] against
         // [1,3] fails at index 1.
         List list = (List) o;
         int size = this.size();
         if (size == list.size()) {
            for (int i = 0; i < size; i++) {
               if (!this.get(i).equals(list.get(i))) {
                  return false;
               }
            }
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      // Same formula as List.hashCode, so equal lists hash alike; for element hashes 2 and 5:
      // 31*1+2=33, then 33*31+5=1028.
      int size = this.size();
      int hash = 1;
      for (int i = 0; i < size; i++) {
         hash = hash * 31 + this.get(i).hashCode();
      }
      return hash;
   }

   @Override
   public Object remove(int index) {
      this.zza();
      return super.remove(index);
   }

   @Override
   public final boolean removeAll(Collection collection) {
      this.zza();
      return super.removeAll(collection);
   }

   @Override
   public final boolean retainAll(Collection collection) {
      this.zza();
      return super.retainAll(collection);
   }

   @Override
   public Object set(int index, Object element) {
      this.zza();
      return super.set(index, element);
   }

   // Rejects modification once the list has been made immutable.
   public final void zza() {
      if (!this.zza) {
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public boolean add(Object e) {
      this.zza();
      return super.add(e);
   }

   @Override
   public boolean addAll(Collection c) {
      this.zza();
      return super.addAll(c);
   }

   @Override
   public final boolean remove(Object o) {
      this.zza();
      // Removes only the first matching element, through indexOf and then the index-based remove,
      // which checks the flag again.
      int index = this.indexOf(o);
      if (index == -1) {
         return false;
      }
      this.remove(index);
      return true;
   }

   @Override
   public final void zzb() {
      // Freezing is one-way; calling it on a list that is already frozen changes nothing.
      if (this.zza) {
         this.zza = false;
      }
   }

   @Override
   public final boolean zzc() {
      return this.zza;
   }

   /**
    * Subclass hook that takes a capacity and returns another zzcf.
    */
   @Override
   public abstract zzcf zzd(int capacity);

}
