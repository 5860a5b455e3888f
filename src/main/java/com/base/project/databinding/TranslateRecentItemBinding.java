/*
 * Turns the translate_recent_item layout, a FrameLayout root with a card, a text and a select icon
 * under it, into typed fields. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds the three views by id and builds the binding through the private constructor,
 * or throws with the name of the view it could not find.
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
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of one recent phrase of the voice assistant, layout "translate_recent_item".
 */
public final class TranslateRecentItemBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final MaterialCardView cardMainView;

   @NonNull
   public final TextView tvText;

   @NonNull
   public final ImageView ivSelect;

   private TranslateRecentItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardMainView, @NonNull TextView tvText, @NonNull ImageView ivSelect) {
      this.rootView = rootView;
      this.cardMainView = cardMainView;
      this.tvText = tvText;
      this.ivSelect = ivSelect;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static TranslateRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TranslateRecentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      @NonNull View root = inflater.inflate(R.layout.translate_recent_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks the views up in layout order; the exception names the first one missing.
    */
   @NonNull
   public static TranslateRecentItemBinding bind(@NonNull View rootView) {
      int id;
      // Each failed lookup breaks out of this labelled block and skips the return, so control
      // reaches the throw with id holding the id of the view that was not found.
      missingId: {
         id = R.id.cardMainView;
         // findChildViewById is generic, so the view type comes from the variable and no cast is
         // written; a view of another type with this id fails at this assignment.
         MaterialCardView cardMainView = ViewBindings.findChildViewById(rootView, id);
         if (cardMainView == null) {
            break missingId;
         }

         id = R.id.tvText;
         TextView tvText = ViewBindings.findChildViewById(rootView, id);
         if (tvText == null) {
            break missingId;
         }

         id = R.id.ivSelect;
         ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
         if (ivSelect == null) {
            break missingId;
         }

         // This is the only explicit cast; a root that is not a FrameLayout throws
         // ClassCastException.
         return new TranslateRecentItemBinding((FrameLayout) rootView, cardMainView, tvText, ivSelect);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
