/*
 * Wraps a section header layout whose root is one TextView, which serves both as the root and as
 * tvTitle. The one-argument inflate builds it without a parent. The three-argument one may attach
 * it, and both hand the root to bind.
 */
package com.base.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.project.R;

/**
 * View binding of a list section header, layout "item_header" (language picker and settings).
 * The root is the title text itself.
 */
public final class ItemHeaderBinding implements ViewBinding {
   @NonNull
   private final TextView rootView;

   @NonNull
   public final TextView tvTitle;

   private ItemHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.tvTitle = tvTitle;
   }

   @NonNull
   @Override
   public TextView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so nothing is attached and the caller adds getRoot() itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      @NonNull View root = inflater.inflate(R.layout.item_header, parent, false);
      // With the flag true, parent must be non-null, or addView throws NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemHeaderBinding bind(@NonNull View rootView) {
      // A null root is rejected with a NullPointerException whose message is rootView.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // The single view is passed twice, so getRoot() and tvTitle are the same object; a
      // non-TextView root fails this cast.
      TextView tvTitle = (TextView) rootView;
      return new ItemHeaderBinding(tvTitle, tvTitle);
   }
}
