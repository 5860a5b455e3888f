/*
 * Binds the settings layout: an ad container, back and remove-ads text buttons, a purchase layout
 * and a list, all under a LinearLayout root. inflate builds the tree, optionally attaches it to a
 * parent, then passes the root to bind. bind resolves every child once and builds the binding
 * through the constructor. If any child is absent, bind throws instead of building a partial
 * binding.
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

public final class FragmentSettingBinding implements ViewBinding {
   /**
    * This field is the root itself; getRoot returns the same object.
    */
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final FrameLayout adViewContainer;

   @NonNull
   public final TextView btnBack;

   @NonNull
   public final TextView btnRemoveAds;

   @NonNull
   public final LinearLayout purchaseLayout;

   @NonNull
   public final RecyclerView recyclerView;

   /**
    * The constructor is public, so an instance can also be built from views obtained elsewhere;
    * only bind checks that each view exists under one root.
    */
   public FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull TextView btnBack, @NonNull TextView btnRemoveAds, @NonNull LinearLayout purchaseLayout, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.adViewContainer = adViewContainer;
      this.btnBack = btnBack;
      this.btnRemoveAds = btnRemoveAds;
      this.purchaseLayout = purchaseLayout;
      this.recyclerView = recyclerView;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Looks up the ad container, back button, remove-ads button, purchase layout and list in that
    * order; the exception names the first missing view.
    */
   @NonNull
   public static FragmentSettingBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress, so the throw below can name the view that failed.
      int id = R.id.adViewContainer;
      @Nullable
      FrameLayout adViewContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer != null) {
         id = R.id.btnBack;
         @Nullable
         TextView btnBack = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (btnBack != null) {
            id = R.id.btnRemoveAds;
            @Nullable
            TextView btnRemoveAds = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveAds != null) {
               id = R.id.purchaseLayout;
               @Nullable
               LinearLayout purchaseLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
               if (purchaseLayout != null) {
                  id = R.id.recyclerView;
                  @Nullable
                  RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                  if (recyclerView != null) {
                     // The root must be a LinearLayout, or this cast throws ClassCastException.
                     return new FragmentSettingBinding((LinearLayout)rootView, adViewContainer, btnBack, btnRemoveAds, purchaseLayout, recyclerView);
                  }
               }
            }
         }
      }

      // For example, if the ad container and back button exist but btnRemoveAds does not,
      // purchaseLayout and recyclerView are never searched and the message names btnRemoveAds.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
      // Builds a standalone tree with no parent; the caller attaches getRoot() itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent, when given, supplies LayoutParams for the root's layout attributes; attaching
      // is decided separately below.
      @NonNull View root = inflater.inflate(R.layout.fragment_setting, parent, false);
      // A true flag with a null parent makes addView throw NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
