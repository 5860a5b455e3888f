/*
 * Binds the fragment_command_list layout: inflate builds it with no parent and bind finds the back
 * TextView, the RecyclerView and the ad FrameLayout under the LinearLayout root. The private
 * constructor leaves inflate and bind as the only ways to get a binding. A missing child makes
 * bind throw NullPointerException with that child's resource name; otherwise it returns all three
 * with the root.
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
 * View binding of the full command list, layout "fragment_command_list".
 */
public final class FragmentCommandListBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView btnBack;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final FrameLayout adViewContainer;

   private FragmentCommandListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull RecyclerView recyclerView, @NonNull FrameLayout adViewContainer) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.recyclerView = recyclerView;
      this.adViewContainer = adViewContainer;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentCommandListBinding inflate(@NonNull LayoutInflater inflater) {
      // Detached and parentless: the root's layout_ attributes are not turned into layout params,
      // and adding the root to a container is left to the caller.
      @NonNull View root = inflater.inflate(R.layout.fragment_command_list, null, false);
      return bind(root);
   }

   /**
    * Looks up btnBack, recyclerView and adViewContainer in that order; the exception names the first missing view.
    */
   @NonNull
   public static FragmentCommandListBinding bind(@NonNull View rootView) {
      // id follows the lookups, so the final message names btnBack, recyclerView or
      // adViewContainer, whichever came back null first.
      int id = R.id.btnBack;
      @Nullable
      TextView btnBack = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (btnBack != null) {
         id = R.id.recyclerView;
         @Nullable
         RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
         if (recyclerView != null) {
            id = R.id.adViewContainer;
            @Nullable
            FrameLayout adViewContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer != null) {
               // The root is cast to LinearLayout; any other root type throws ClassCastException
               // here.
               return new FragmentCommandListBinding((LinearLayout)rootView, btnBack, recyclerView, adViewContainer);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
