/*
 * Binds a layout whose root is itself a RecyclerView with no required children: inflate builds the
 * tree and bind only checks the view for null and casts it. rootView and recyclerView end up
 * holding the same object.
 */
package com.base.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.project.R;

/**
 * View binding of the echo row of the setup list, layout "echo_items". The root is the
 * horizontal list itself.
 */
public final class EchoItemsBinding implements ViewBinding {
   @NonNull
   private final RecyclerView rootView;

   @NonNull
   public final RecyclerView recyclerView;

   private EchoItemsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @NonNull
   @Override
   public RecyclerView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static EchoItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      @NonNull View root = inflater.inflate(R.layout.echo_items, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static EchoItemsBinding bind(@NonNull View rootView) {
      // The only check bind makes; no children are looked up, so no missing-id exception can come
      // from this bind.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // Both fields get this same instance; a root of another type throws ClassCastException.
      RecyclerView recyclerView = (RecyclerView)rootView;
      return new EchoItemsBinding((RecyclerView)rootView, recyclerView);
   }
}
