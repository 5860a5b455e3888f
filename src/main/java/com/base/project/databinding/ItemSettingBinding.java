/*
 * Binds the item_setting layout, a LinearLayout with an icon and a title, to typed fields; inflate
 * inflates the layout and passes the root to bind, which finds both children by id or throws with
 * the name of the missing one.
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

public final class ItemSettingBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final ImageView ivIcon;

   @NonNull
   public final TextView tvTitle;

   public ItemSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.ivIcon = ivIcon;
      this.tvTitle = tvTitle;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Looks up the icon and the title in that order; the exception names the first missing view.
    */
   @NonNull
   public static ItemSettingBinding bind(@NonNull View rootView) {
      // Keeping the current id in one variable lets the single throw below report whichever lookup
      // failed.
      int id = R.id.ivIcon;
      @Nullable
      ImageView ivIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivIcon != null) {
         id = R.id.tvTitle;
         @Nullable
         TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (tvTitle != null) {
            // Requires the layout's root to be a LinearLayout, or the cast throws
            // ClassCastException.
            return new ItemSettingBinding((LinearLayout)rootView, ivIcon, tvTitle);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here; the root is added to it separately, and only
      // when attachToParent is true, which then needs a non-null parent.
      @NonNull View root = inflater.inflate(R.layout.item_setting, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
