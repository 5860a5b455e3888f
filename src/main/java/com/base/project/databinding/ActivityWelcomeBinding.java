/*
 * Binds the activity_welcome layout: inflate builds the tree and bind looks up an ad FrameLayout
 * and the start TextView under the ConstraintLayout root. Either lookup coming back null ends in
 * NullPointerException carrying that view's resource name; otherwise both are stored in final
 * fields next to the root.
 */
package com.base.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.project.R;

public final class ActivityWelcomeBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout adViewContainer;

   @NonNull
   public final TextView btnStartNow;

   public ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull TextView btnStartNow) {
      this.rootView = rootView;
      this.adViewContainer = adViewContainer;
      this.btnStartNow = btnStartNow;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Looks up the ad container and the start button in that order; the exception names the first
    * missing view.
    */
   @NonNull
   public static ActivityWelcomeBinding bind(@NonNull View rootView) {
      // id moves on to btnStartNow only after adViewContainer was found; e.g. a missing
      // adViewContainer makes the message name adViewContainer even if btnStartNow is absent as
      // well.
      int id = R.id.adViewContainer;
      @Nullable
      FrameLayout adViewContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer != null) {
         id = R.id.btnStartNow;
         @Nullable
         TextView btnStartNow = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (btnStartNow != null) {
            return new ActivityWelcomeBinding((ConstraintLayout)rootView, adViewContainer, btnStartNow);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot true would return the parent instead of the layout root;
      // keeping it false and calling addView below lets bind receive the root whether or not a
      // parent is given.
      @NonNull View root = inflater.inflate(R.layout.activity_welcome, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
