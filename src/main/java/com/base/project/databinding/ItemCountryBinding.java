/*
 * Binds one country row of the language picker: a flag image, a name and a language text, and a
 * check image, under a LinearLayout root. Both inflate overloads build the row from its layout
 * resource; the three-argument one may attach it to a parent. Both pass the root to bind, which
 * resolves each child once and builds the binding through the private constructor, or throws
 * naming the first absent view.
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
 * View binding of one country row of the language picker, layout "item_country".
 */
public final class ItemCountryBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView ivFlag;

   @NonNull
   public final TextView tvCountryName;

   @NonNull
   public final TextView tvCountryLang;

   @NonNull
   public final ImageView ivCheck;

   private ItemCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag, @NonNull TextView tvCountryName, @NonNull TextView tvCountryLang, @NonNull ImageView ivCheck) {
      this.rootView = rootView;
      this.ivFlag = ivFlag;
      this.tvCountryName = tvCountryName;
      this.tvCountryLang = tvCountryLang;
      this.ivCheck = ivCheck;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
      // Builds a standalone row with no parent; root layout attributes that need parent
      // LayoutParams are not applied.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent, when given, supplies LayoutParams for the row's root without attaching it.
      @NonNull View root = inflater.inflate(R.layout.item_country, parent, false);
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks the views up in layout order; the exception names the first one missing.
    */
   @NonNull
   public static ItemCountryBinding bind(@NonNull View rootView) {
      int id;
      // Any failed lookup breaks out of this labeled block, skipping the return, with id left on
      // the failing view.
      missingId: {
         id = R.id.ivFlag;
         // The generic lookup takes its type from the variable, so a view of another class with
         // this ID throws ClassCastException here.
         ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
         if (ivFlag == null) {
            break missingId;
         }

         id = R.id.tvCountryName;
         TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
         if (tvCountryName == null) {
            break missingId;
         }

         id = R.id.tvCountryLang;
         TextView tvCountryLang = ViewBindings.findChildViewById(rootView, id);
         if (tvCountryLang == null) {
            break missingId;
         }

         id = R.id.ivCheck;
         ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
         if (ivCheck == null) {
            break missingId;
         }

         // The root must be a LinearLayout, or this cast throws ClassCastException.
         return new ItemCountryBinding((LinearLayout) rootView, ivFlag, tvCountryName, tvCountryLang, ivCheck);
      }
      // For example, if ivFlag and tvCountryName exist but tvCountryLang does not, ivCheck is
      // never searched and the message names tvCountryLang.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
