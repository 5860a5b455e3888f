/*
 * Wraps a layout whose root is a single TextView, exposing that one view both as the root and as
 * text. Only the three-argument inflate exists, so callers always pass a parent and an attach
 * flag.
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
 * View binding of the setup list's section header, layout "header". The root is the text itself.
 */
public final class HeaderBinding implements ViewBinding {
   @NonNull
   private final TextView rootView;

   @NonNull
   public final TextView text;

   private HeaderBinding(@NonNull TextView rootView, @NonNull TextView text) {
      this.rootView = rootView;
      this.text = text;
   }

   @NonNull
   @Override
   public TextView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      @NonNull View root = inflater.inflate(R.layout.header, parent, false);
      // A true flag needs a non-null parent, or addView throws NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static HeaderBinding bind(@NonNull View rootView) {
      // The explicit check turns a null root into a NullPointerException with message rootView
      // before any cast.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // No child lookup is needed; a root of another view type fails this cast with
      // ClassCastException.
      TextView text = (TextView)rootView;
      return new HeaderBinding((TextView)rootView, text);
   }
}
