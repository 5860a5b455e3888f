/*
 * Turns the setup_item layout into typed icon and title fields. Only the three-argument inflate
 * exists, so each caller states whether the root is attached to a parent. It inflates the layout
 * and hands the root to bind, which finds both children by id or throws with the missing id's
 * name.
 */
package com.base.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.project.R;

/**
 * View binding of one OTHER setup in the setup grid, layout "setup_item".
 */
public final class SetupItemBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final TextView title;

   private SetupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView title) {
      this.rootView = rootView;
      this.icon = icon;
      this.title = title;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static SetupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing the parent with false lets the root take layout params from that container; adding
      // it depends on attachToParent, which needs a non-null parent when true.
      @NonNull View root = inflater.inflate(R.layout.setup_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks up icon and title in that order; the exception names the first missing view.
    */
   @NonNull
   public static SetupItemBinding bind(@NonNull View rootView) {
      // The failing id stays in id, so the throw below names the view that was not found.
      int id = R.id.icon;
      @Nullable
      ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (icon != null) {
         id = R.id.title;
         @Nullable
         TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (title != null) {
            // A root that is not a ConstraintLayout fails this cast.
            return new SetupItemBinding((ConstraintLayout)rootView, icon, title);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
