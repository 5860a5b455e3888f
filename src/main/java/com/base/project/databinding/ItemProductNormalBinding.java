/*
 * Binds a product option card: an icon, a discount text, period, price and title texts, and a
 * background view, under a FrameLayout root. inflate builds the card, optionally attaches it to a
 * parent and passes the root to bind. bind resolves the six children once and builds the binding
 * through the constructor, or throws naming the first absent view.
 */
package com.base.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.project.R;

public final class ItemProductNormalBinding implements ViewBinding {
   /**
    * The root itself, also returned by getRoot.
    */
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final ImageView ivIcon;

   @NonNull
   public final TextView tvDiscountPercent;

   @NonNull
   public final TextView tvPeriod;

   @NonNull
   public final TextView tvPrice;

   @NonNull
   public final TextView tvTitle;

   /**
    * Typed as plain View, so any view class with this ID is accepted.
    */
   @NonNull
   public final View vBackground;

   /**
    * The constructor is public, so an instance can be built from views obtained elsewhere; only
    * bind checks that all views exist under one root.
    */
   public ItemProductNormalBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvDiscountPercent, @NonNull TextView tvPeriod, @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull View vBackground) {
      this.rootView = rootView;
      this.ivIcon = ivIcon;
      this.tvDiscountPercent = tvDiscountPercent;
      this.tvPeriod = tvPeriod;
      this.tvPrice = tvPrice;
      this.tvTitle = tvTitle;
      this.vBackground = vBackground;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   /**
    * Looks up the tag icon, tag text, period, price, title and background in that order; the
    * exception names the first missing view.
    */
   @NonNull
   public static ItemProductNormalBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so the throw reports the view that was being searched
      // for.
      int id = R.id.ivIcon;
      @Nullable
      ImageView ivIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivIcon != null) {
         id = R.id.tvDiscountPercent;
         @Nullable
         TextView tvDiscountPercent = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (tvDiscountPercent != null) {
            id = R.id.tvPeriod;
            @Nullable
            TextView tvPeriod = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod != null) {
               id = R.id.tvPrice;
               @Nullable
               TextView tvPrice = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (tvPrice != null) {
                  id = R.id.tvTitle;
                  @Nullable
                  TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (tvTitle != null) {
                     id = R.id.vBackground;
                     // No cast is needed here because the field is a plain View.
                     @Nullable
                     View vBackground = ViewBindings.findChildViewById(rootView, id);
                     if (vBackground != null) {
                        // The root must be a FrameLayout, or this cast throws ClassCastException.
                        return new ItemProductNormalBinding((FrameLayout)rootView, ivIcon, tvDiscountPercent, tvPeriod, tvPrice, tvTitle, vBackground);
                     }
                  }
               }
            }
         }
      }

      // For example, if the first three views exist but tvPrice does not, tvTitle and vBackground
      // are never searched and the message names tvPrice.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static ItemProductNormalBinding inflate(@NonNull LayoutInflater inflater) {
      // Builds a standalone card; the caller attaches getRoot() itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemProductNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent, when given, supplies LayoutParams for the root's layout attributes without
      // attaching it.
      @NonNull View root = inflater.inflate(R.layout.item_product_normal, parent, false);
      // A true flag requires a non-null parent, or addView throws NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
