package com.base.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.project.R;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class ItemNativeAdBinding implements ViewBinding {
   @NonNull
   public final NativeAdView rootView;

   public ItemNativeAdBinding(@NonNull NativeAdView rootView) {
      this.rootView = rootView;
   }

   @NonNull
   @Override
   public NativeAdView getRoot() {
      return this.rootView;
   }

   /**
    * A root that is not a NativeAdView fails the cast. The children are found by
    * NativeAdHelper.bind when an ad is bound.
    */
   @NonNull
   public static ItemNativeAdBinding bind(@NonNull View rootView) {
      return new ItemNativeAdBinding((NativeAdView)rootView);
   }

   @NonNull
   public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching, then adds to the parent only when asked.
      @NonNull View root = inflater.inflate(R.layout.item_native_ad, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
