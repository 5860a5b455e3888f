/*
 * Binds a LinearLayout-rooted layout holding a title, a back button, a RecyclerView and an ad
 * FrameLayout. The constructor is private, so inflate and bind are the only ways to get a binding;
 * inflate offers no parent, so the root is created detached. bind checks the four children one by
 * one and throws NullPointerException for the first absent one, otherwise it returns all four with
 * the root.
 */
package com.base.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.project.R;

/**
 * View binding of the command detail screen, layout "command_detail".
 */
public final class CommandDetailBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView tvTitle;

   @NonNull
   public final TextView btnBack;

   @NonNull
   public final RecyclerView rvRecycler;

   @NonNull
   public final FrameLayout adViewContainer;

   private CommandDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView btnBack, @NonNull RecyclerView rvRecycler, @NonNull FrameLayout adViewContainer) {
      this.rootView = rootView;
      this.tvTitle = tvTitle;
      this.btnBack = btnBack;
      this.rvRecycler = rvRecycler;
      this.adViewContainer = adViewContainer;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static CommandDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent the root's layout_ attributes are not turned into layout params, and
      // adding the root to a container is left to the caller.
      @NonNull View root = inflater.inflate(R.layout.command_detail, null, false);
      return bind(root);
   }

   /**
    * Looks up tvTitle, btnBack, rvRecycler and adViewContainer in that order; the exception names the first missing view.
    */
   @NonNull
   public static CommandDetailBinding bind(@NonNull View rootView) {
      int id = R.id.tvTitle;
      @Nullable
      TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvTitle != null) {
         id = R.id.btnBack;
         @Nullable
         TextView btnBack = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (btnBack != null) {
            id = R.id.rvRecycler;
            @Nullable
            RecyclerView rvRecycler = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (rvRecycler != null) {
               id = R.id.adViewContainer;
               @Nullable
               FrameLayout adViewContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
               if (adViewContainer != null) {
                  // The root is cast to LinearLayout; a layout with another root type throws
                  // ClassCastException here.
                  return new CommandDetailBinding((LinearLayout)rootView, tvTitle, btnBack, rvRecycler, adViewContainer);
               }
            }
         }
      }

      // Only reached when a lookup failed; id still holds the id of that lookup, so the message
      // names it.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
