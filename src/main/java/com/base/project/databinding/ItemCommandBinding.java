/*
 * Binds one grid cell of the commands screen: an image and a title under a LinearLayout root.
 * inflate builds the cell from its layout, attaches it only on request and passes the root to
 * bind. bind looks up both children and builds the binding through the private constructor, or
 * throws naming the absent view.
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
 * View binding of a command-group cell of the command grids, layout "item_command".
 */
public final class ItemCommandBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView image;

   @NonNull
   public final TextView title;

   /**
    * Only bind calls this, after both lookups returned views, so neither field is null.
    */
   private ItemCommandBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title) {
      this.rootView = rootView;
      this.image = image;
      this.title = title;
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
   public static ItemCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies LayoutParams for the root's layout attributes even when the cell is
      // not attached here.
      @NonNull View root = inflater.inflate(R.layout.item_command, parent, false);
      // With the flag true, parent must be non-null, or addView throws NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks up image and title in that order; the exception names the first missing view.
    */
   @NonNull
   public static ItemCommandBinding bind(@NonNull View rootView) {
      // id is set before each lookup; if image is missing, the title lookup never runs and the
      // throw reports the image ID.
      int id = R.id.image;
      @Nullable
      ImageView image = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (image != null) {
         id = R.id.title;
         @Nullable
         TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (title != null) {
            // The root must be a LinearLayout for this cast to succeed.
            return new ItemCommandBinding((LinearLayout)rootView, image, title);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
