/*
 * Binds the activity_subscription layout, whose root is a FrameLayout: inflate builds the tree and
 * bind fetches seven required children by id, checking each before moving to the next. The result
 * holds the continue and close texts, the info LinearLayout, the product RecyclerView and three
 * more texts; any missing one stops the chain and raises NullPointerException with that id's name.
 * getRoot returns the FrameLayout for the caller to show.
 */
package com.base.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.project.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final TextView btnContinue;

   /**
    * Typed as TextView: bind casts the view with id imgClose to TextView, so giving it another
    * widget type in the layout makes bind throw ClassCastException.
    */
   @NonNull
   public final TextView imgClose;

   @NonNull
   public final LinearLayout llInfos;

   @NonNull
   public final RecyclerView rvProducts;

   @NonNull
   public final TextView tvContinueDes;

   @NonNull
   public final TextView tvPrivacy;

   @NonNull
   public final TextView tvTermOfUse;

   public ActivitySubscriptionBinding(@NonNull FrameLayout rootView, @NonNull TextView btnContinue, @NonNull TextView imgClose, @NonNull LinearLayout llInfos, @NonNull RecyclerView rvProducts, @NonNull TextView tvContinueDes, @NonNull TextView tvPrivacy, @NonNull TextView tvTermOfUse) {
      this.rootView = rootView;
      this.btnContinue = btnContinue;
      this.imgClose = imgClose;
      this.llInfos = llInfos;
      this.rvProducts = rvProducts;
      this.tvContinueDes = tvContinueDes;
      this.tvPrivacy = tvPrivacy;
      this.tvTermOfUse = tvTermOfUse;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   /**
    * Looks up the continue button, close button, info list, product list, continue-free text and
    * the two link texts in that order; the exception names the first missing view.
    */
   @NonNull
   public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
      // Each step sets id before its lookup and the lookups nest, so the seventh, tvTermOfUse, is
      // tried only after the first six were found, and the final throw reports whichever id the
      // chain stopped on.
      int id = R.id.btnContinue;
      @Nullable
      TextView btnContinue = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (btnContinue != null) {
         id = R.id.imgClose;
         @Nullable
         TextView imgClose = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (imgClose != null) {
            id = R.id.llInfos;
            @Nullable
            LinearLayout llInfos = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (llInfos != null) {
               id = R.id.rvProducts;
               @Nullable
               RecyclerView rvProducts = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
               if (rvProducts != null) {
                  id = R.id.tvContinueDes;
                  @Nullable
                  TextView tvContinueDes = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (tvContinueDes != null) {
                     id = R.id.tvPrivacy;
                     @Nullable
                     TextView tvPrivacy = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (tvPrivacy != null) {
                        id = R.id.tvTermOfUse;
                        @Nullable
                        TextView tvTermOfUse = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvTermOfUse != null) {
                           // All seven children were found; the cast of the root to FrameLayout is
                           // the last check and throws ClassCastException for any other root type.
                           return new ActivitySubscriptionBinding((FrameLayout)rootView, btnContinue, imgClose, llInfos, rvProducts, tvContinueDes, tvPrivacy, tvTermOfUse);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only through a failed lookup, since every path that finds all seven views returns
      // above.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false even when a parent is given, because inflating with it true would
      // return the parent instead of the layout root; attaching by addView below lets bind receive
      // the root in both cases.
      @NonNull View root = inflater.inflate(R.layout.activity_subscription, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
