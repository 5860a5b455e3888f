/*
 * Holds direct references to the commands layout's two text buttons, list and ad container,
 * resolved once so callers need no repeated lookups. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind finds each child under that root and hands them to
 * the private constructor, which stores them in final fields.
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
 * View binding of the commands tab, layout "fragment_commands".
 */
public final class FragmentCommandsBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView btnMore;

   @NonNull
   public final TextView btnExpandCommands;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final FrameLayout adViewContainer;

   /**
    * Only bind calls this, and only after every lookup returned a view, so no field is null once
    * the object exists.
    */
   private FragmentCommandsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore, @NonNull TextView btnExpandCommands, @NonNull RecyclerView recyclerView, @NonNull FrameLayout adViewContainer) {
      this.rootView = rootView;
      this.btnMore = btnMore;
      this.btnExpandCommands = btnExpandCommands;
      this.recyclerView = recyclerView;
      this.adViewContainer = adViewContainer;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentCommandsBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent nothing is attached, and root layout attributes that need parent
      // LayoutParams are not applied; the caller adds getRoot() to a container itself.
      @NonNull View root = inflater.inflate(R.layout.fragment_commands, null, false);
      return bind(root);
   }

   /**
    * Looks up btnMore, btnExpandCommands, recyclerView and adViewContainer in that order; the exception names the first missing view.
    */
   @NonNull
   public static FragmentCommandsBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so when a branch fails it still holds the ID that was
      // not found.
      int id = R.id.btnMore;
      @Nullable
      TextView btnMore = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (btnMore != null) {
         id = R.id.btnExpandCommands;
         @Nullable
         TextView btnExpandCommands = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (btnExpandCommands != null) {
            id = R.id.recyclerView;
            @Nullable
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
               id = R.id.adViewContainer;
               @Nullable
               FrameLayout adViewContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
               if (adViewContainer != null) {
                  // The cast requires the layout's root to be a LinearLayout; any other root type
                  // throws ClassCastException here.
                  return new FragmentCommandsBinding((LinearLayout)rootView, btnMore, btnExpandCommands, recyclerView, adViewContainer);
               }
            }
         }
      }

      // Reached when a lookup returns null. For example, if btnMore is found but btnExpandCommands
      // is not, the later lookups never run and id still equals R.id.btnExpandCommands, so the
      // message ends with that ID's full resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
