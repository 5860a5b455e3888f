/*
 * Binds the setup detail screen: an ad container, a background image, a back text button, a start
 * button, a ShowMoreTextView and a title, under a ConstraintLayout root. inflate builds the tree
 * without a parent and passes the root to bind. bind resolves each child once and stores them
 * through the private constructor, failing on the first view it cannot find.
 */
package com.base.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.project.R;
import com.base.project.util.view.showMoreTextView.ShowMoreTextView;

/**
 * View binding of the setup detail screen, layout "fragment_setup_detail".
 */
public final class FragmentSetupDetailBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout adViewContainer;

   @NonNull
   public final ImageView background;

   @NonNull
   public final TextView btnBack;

   @NonNull
   public final Button btnStart;

   @NonNull
   public final ShowMoreTextView steps;

   @NonNull
   public final TextView title;

   /**
    * Only bind calls this, after all six lookups succeeded, so every field is non-null.
    */
   private FragmentSetupDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull ImageView background, @NonNull TextView btnBack, @NonNull Button btnStart, @NonNull ShowMoreTextView steps, @NonNull TextView title) {
      this.rootView = rootView;
      this.adViewContainer = adViewContainer;
      this.background = background;
      this.btnBack = btnBack;
      this.btnStart = btnStart;
      this.steps = steps;
      this.title = title;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentSetupDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so nothing is attached and root layout attributes that need parent
      // LayoutParams are not applied. The caller adds getRoot() to a container.
      @NonNull View root = inflater.inflate(R.layout.fragment_setup_detail, null, false);
      return bind(root);
   }

   /**
    * Looks up adViewContainer, background, btnBack, btnStart, steps and title in that order; the
    * exception names the first missing view.
    */
   @NonNull
   public static FragmentSetupDetailBinding bind(@NonNull View rootView) {
      // id is updated before every lookup so it always names the view being searched for when a
      // branch fails.
      int id = R.id.adViewContainer;
      @Nullable
      FrameLayout adViewContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer != null) {
         id = R.id.background;
         @Nullable
         ImageView background = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (background != null) {
            id = R.id.btnBack;
            @Nullable
            TextView btnBack = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (btnBack != null) {
               id = R.id.btnStart;
               @Nullable
               Button btnStart = (Button)ViewBindings.findChildViewById(rootView, id);
               if (btnStart != null) {
                  id = R.id.steps;
                  // The cast needs the layout to declare ShowMoreTextView (or a subclass) for
                  // steps; a plain TextView with this ID throws ClassCastException.
                  @Nullable
                  ShowMoreTextView steps = (ShowMoreTextView)ViewBindings.findChildViewById(rootView, id);
                  if (steps != null) {
                     id = R.id.title;
                     @Nullable
                     TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (title != null) {
                        // The root must be a ConstraintLayout for this cast to succeed.
                        return new FragmentSetupDetailBinding((ConstraintLayout)rootView, adViewContainer, background, btnBack, btnStart, steps, title);
                     }
                  }
               }
            }
         }
      }

      // For example, if the first four views exist but steps does not, title is never searched and
      // the message names steps; when several are missing, only the earliest in the lookup order
      // is reported.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
