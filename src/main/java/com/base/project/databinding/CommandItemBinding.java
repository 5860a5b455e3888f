/*
 * Binds one row layout: inflate builds a LinearLayout root against the given parent and bind finds
 * its command TextView and favourite ImageView. The constructor is private, so every binding comes
 * from bind, which either returns both children with the root or throws NullPointerException
 * naming the absent one. Only the three-argument inflate exists, so a caller always states a
 * parent and whether to attach.
 */
package com.base.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.project.R;

/**
 * View binding of a command row of the command detail list, layout "command_item".
 */
public final class CommandItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView commandText;

   @NonNull
   public final ImageView btnFavorite;

   private CommandItemBinding(@NonNull LinearLayout rootView, @NonNull TextView commandText, @NonNull ImageView btnFavorite) {
      this.rootView = rootView;
      this.commandText = commandText;
      this.btnFavorite = btnFavorite;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates without attaching, then adds to the parent only when asked.
    */
   @NonNull
   public static CommandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false gives the row layout params fitting that parent's
      // type while leaving the adding to the caller; when attachToParent is true, parent must be
      // non-null or addView below throws.
      @NonNull View root = inflater.inflate(R.layout.command_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks up commandText and btnFavorite in that order; the exception names the first missing view.
    */
   @NonNull
   public static CommandItemBinding bind(@NonNull View rootView) {
      int id = R.id.commandText;
      @Nullable
      TextView commandText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (commandText != null) {
         id = R.id.btnFavorite;
         @Nullable
         ImageView btnFavorite = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (btnFavorite != null) {
            // A root that is not a LinearLayout fails here with ClassCastException.
            return new CommandItemBinding((LinearLayout)rootView, commandText, btnFavorite);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
