/*
 * Turns the setup layout into typed fields for its ad container, its more button and its list.
 * inflate inflates the layout with no parent and hands the root to bind. bind finds the three
 * children by id; since the constructor is private, bind is the only place a binding is built.
 */
package com.base.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.project.R;

/**
 * View binding of the setup tab, layout "setup".
 */
public final class SetupBinding implements ViewBinding {
   /**
    * Private and reached through getRoot, while the three child fields are public.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout adViewContainer;

   @NonNull
   public final TextView btnMore;

   @NonNull
   public final RecyclerView rvSetup;

   private SetupBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull TextView btnMore, @NonNull RecyclerView rvSetup) {
      this.rootView = rootView;
      this.adViewContainer = adViewContainer;
      this.btnMore = btnMore;
      this.rvSetup = rvSetup;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static SetupBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the root gets no layout params from a container and no overload
      // attaches it; the caller places the root itself, for example with setContentView.
      @NonNull View root = inflater.inflate(R.layout.setup, null, false);
      return bind(root);
   }

   /**
    * Looks up adViewContainer, btnMore and rvSetup in that order; the exception names the first
    * missing view.
    */
   @NonNull
   public static SetupBinding bind(@NonNull View rootView) {
      int id = R.id.adViewContainer;
      @Nullable
      FrameLayout adViewContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer != null) {
         id = R.id.btnMore;
         @Nullable
         TextView btnMore = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (btnMore != null) {
            id = R.id.rvSetup;
            @Nullable
            RecyclerView rvSetup = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (rvSetup != null) {
               // The root must be a ConstraintLayout, or the cast throws ClassCastException before
               // any binding is made.
               return new SetupBinding((ConstraintLayout)rootView, adViewContainer, btnMore, rvSetup);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
