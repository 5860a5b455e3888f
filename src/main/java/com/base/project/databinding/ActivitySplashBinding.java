/*
 * Binds the activity_splash layout: inflate builds the tree and bind finds the one required child,
 * the FrameLayout flAdView, then wraps it with the ConstraintLayout root. A missing child ends in
 * NullPointerException naming its id, so a returned binding carries both views.
 */
package com.base.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.project.R;

public final class ActivitySplashBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout flAdView;

   public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAdView) {
      this.rootView = rootView;
      this.flAdView = flAdView;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Looks up the ad container; a missing view is named in the exception.
    */
   @NonNull
   public static ActivitySplashBinding bind(@NonNull View rootView) {
      int id = R.id.flAdView;
      @Nullable
      FrameLayout flAdView = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (flAdView != null) {
         // A root of any type other than ConstraintLayout fails with ClassCastException on this
         // cast.
         return new ActivitySplashBinding((ConstraintLayout)rootView, flAdView);
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Not attached here even with a parent, so the parent only supplies layout params; addView
      // below does the attaching, which needs a non-null parent.
      @NonNull View root = inflater.inflate(R.layout.activity_splash, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
