/*
 * Gives typed access to the activity_main layout: inflate builds the view tree and passes its root
 * to bind, which finds the bottom bar, its three text buttons and the background image by id and
 * casts each to its widget type. bind either returns a binding holding all five plus the root or
 * throws NullPointerException, so bind never returns a binding with a null field. Callers use
 * getRoot as the view to show.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.project.R;

public final class ActivityMainBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final LinearLayout bottomNavigationView;

   @NonNull
   public final TextView btnCommand;

   @NonNull
   public final TextView btnSetup;

   @NonNull
   public final TextView btnVoiceAssistant;

   @NonNull
   public final ImageView ivBottomViewBackground;

   /**
    * Public, so a caller could also build the binding from views it found itself; bind is the
    * route that checks each view for null first.
    */
   public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomNavigationView, @NonNull TextView btnCommand, @NonNull TextView btnSetup, @NonNull TextView btnVoiceAssistant, @NonNull ImageView ivBottomViewBackground) {
      this.rootView = rootView;
      this.bottomNavigationView = bottomNavigationView;
      this.btnCommand = btnCommand;
      this.btnSetup = btnSetup;
      this.btnVoiceAssistant = btnVoiceAssistant;
      this.ivBottomViewBackground = ivBottomViewBackground;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Looks up the bar, its three buttons and the bar background in that order; the exception
    * names the first missing view.
    */
   @NonNull
   public static ActivityMainBinding bind(@NonNull View rootView) {
      // id is set before each lookup, so when the chain stops at a null the throw at the end still
      // holds the id that failed; e.g. a missing btnSetup leaves id = R.id.btnSetup.
      int id = R.id.bottomNavigationView;
      @Nullable
      LinearLayout bottomNavigationView = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView != null) {
         id = R.id.btnCommand;
         @Nullable
         TextView btnCommand = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (btnCommand != null) {
            id = R.id.btnSetup;
            @Nullable
            TextView btnSetup = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (btnSetup != null) {
               id = R.id.btnVoiceAssistant;
               @Nullable
               TextView btnVoiceAssistant = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (btnVoiceAssistant != null) {
                  id = R.id.ivBottomViewBackground;
                  @Nullable
                  ImageView ivBottomViewBackground = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (ivBottomViewBackground != null) {
                     // The root is cast to ConstraintLayout, so a layout whose root is another
                     // type gives ClassCastException here rather than the missing-view exception.
                     return new ActivityMainBinding((ConstraintLayout)rootView, bottomNavigationView, btnCommand, btnSetup, btnVoiceAssistant, ivBottomViewBackground);
                  }
               }
            }
         }
      }

      // getResourceName turns the int id into its resource name (package:type/entry) for the
      // message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent means no layout params are generated for the root from its XML layout_
      // attributes; the caller gets a detached tree.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false lets a given parent supply layout params without adding
      // the root; the add happens below only when asked, so parent must be non-null whenever
      // attachToParent is true.
      @NonNull View root = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
