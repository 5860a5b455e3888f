/*
 * Binds the voice screen's views: navigation and language controls, three selection buttons inside
 * a card, a result list, a voice area with speech text, a pulse view and a mic control, and an ad
 * container. inflate builds the tree, optionally attaches it to a parent and passes the root to
 * bind. bind resolves all fourteen children in a fixed order inside one labeled block and returns
 * the binding, or throws naming the first absent view. The constructor only stores what bind
 * found, so every field is set once and never changes.
 */
package com.base.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.project.R;
import com.base.project.util.view.multipulseanimation.MultiPulseLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the voice assistant screen, layout "fragment_translate".
 */
public final class FragmentTranslateBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final MaterialButton btnBack;

   @NonNull
   public final LinearLayout btnLanguage;

   @NonNull
   public final ImageView flagImage;

   @NonNull
   public final TextView countryName;

   @NonNull
   public final MaterialButton btnToggleSelection;

   @NonNull
   public final MaterialButton btnSelectAll;

   @NonNull
   public final MaterialButton btnDelete;

   @NonNull
   public final MaterialCardView selectionCard;

   @NonNull
   public final RecyclerView resultRecycler;

   @NonNull
   public final LinearLayout voiceRecordContainer;

   @NonNull
   public final TextView speechText;

   /**
    * MultiPulseLayout is a custom view class; bind assigns the found view to this type, so the
    * layout must declare that class or a subclass for waveView.
    */
   @NonNull
   public final MultiPulseLayout waveView;

   /**
    * Typed as TextView, so a Button or other TextView subclass with this ID still binds, while a
    * non-TextView fails.
    */
   @NonNull
   public final TextView micButton;

   @NonNull
   public final FrameLayout adViewContainer;

   /**
    * Takes the root plus fourteen children in lookup order. Adding a view means a new field, a
    * parameter here and a lookup step in bind before the return.
    */
   private FragmentTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack, @NonNull LinearLayout btnLanguage, @NonNull ImageView flagImage, @NonNull TextView countryName, @NonNull MaterialButton btnToggleSelection, @NonNull MaterialButton btnSelectAll, @NonNull MaterialButton btnDelete, @NonNull MaterialCardView selectionCard, @NonNull RecyclerView resultRecycler, @NonNull LinearLayout voiceRecordContainer, @NonNull TextView speechText, @NonNull MultiPulseLayout waveView, @NonNull TextView micButton, @NonNull FrameLayout adViewContainer) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.btnLanguage = btnLanguage;
      this.flagImage = flagImage;
      this.countryName = countryName;
      this.btnToggleSelection = btnToggleSelection;
      this.btnSelectAll = btnSelectAll;
      this.btnDelete = btnDelete;
      this.selectionCard = selectionCard;
      this.resultRecycler = resultRecycler;
      this.voiceRecordContainer = voiceRecordContainer;
      this.speechText = speechText;
      this.waveView = waveView;
      this.micButton = micButton;
      this.adViewContainer = adViewContainer;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
      // Builds a standalone tree; the caller attaches getRoot() to a container itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // A given parent supplies LayoutParams for the root's layout attributes, but the tree is not
      // attached yet.
      @NonNull View root = inflater.inflate(R.layout.fragment_translate, parent, false);
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks the views up in layout order; the exception names the first one missing.
    */
   @NonNull
   public static FragmentTranslateBinding bind(@NonNull View rootView) {
      int id;
      // A null lookup breaks out of this labeled block and skips the return below, leaving id on
      // the view that failed.
      missingId: {
         // Each step assigns id before its lookup; a step without this assignment would report the
         // previous view's name on failure.
         id = R.id.btnBack;
         // The lookup's generic return takes its type from the variable, so a view of another
         // class with this ID throws ClassCastException at the assignment.
         MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
         if (btnBack == null) {
            break missingId;
         }

         id = R.id.btnLanguage;
         LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
         if (btnLanguage == null) {
            break missingId;
         }

         id = R.id.flagImage;
         ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
         if (flagImage == null) {
            break missingId;
         }

         id = R.id.countryName;
         TextView countryName = ViewBindings.findChildViewById(rootView, id);
         if (countryName == null) {
            break missingId;
         }

         id = R.id.btnToggleSelection;
         MaterialButton btnToggleSelection = ViewBindings.findChildViewById(rootView, id);
         if (btnToggleSelection == null) {
            break missingId;
         }

         id = R.id.btnSelectAll;
         MaterialButton btnSelectAll = ViewBindings.findChildViewById(rootView, id);
         if (btnSelectAll == null) {
            break missingId;
         }

         id = R.id.btnDelete;
         MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
         if (btnDelete == null) {
            break missingId;
         }

         id = R.id.selectionCard;
         MaterialCardView selectionCard = ViewBindings.findChildViewById(rootView, id);
         if (selectionCard == null) {
            break missingId;
         }

         id = R.id.resultRecycler;
         RecyclerView resultRecycler = ViewBindings.findChildViewById(rootView, id);
         if (resultRecycler == null) {
            break missingId;
         }

         id = R.id.voiceRecordContainer;
         LinearLayout voiceRecordContainer = ViewBindings.findChildViewById(rootView, id);
         if (voiceRecordContainer == null) {
            break missingId;
         }

         id = R.id.speechText;
         TextView speechText = ViewBindings.findChildViewById(rootView, id);
         if (speechText == null) {
            break missingId;
         }

         id = R.id.waveView;
         MultiPulseLayout waveView = ViewBindings.findChildViewById(rootView, id);
         if (waveView == null) {
            break missingId;
         }

         id = R.id.micButton;
         TextView micButton = ViewBindings.findChildViewById(rootView, id);
         if (micButton == null) {
            break missingId;
         }

         // Searched last, so its absence is reported only when all thirteen earlier views exist.
         id = R.id.adViewContainer;
         FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
         if (adViewContainer == null) {
            break missingId;
         }

         // The cast requires a ConstraintLayout root; any other root type throws
         // ClassCastException.
         return new FragmentTranslateBinding((ConstraintLayout) rootView, btnBack, btnLanguage, flagImage, countryName, btnToggleSelection, btnSelectAll, btnDelete, selectionCard, resultRecycler, voiceRecordContainer, speechText, waveView, micButton, adViewContainer);
      }
      // For example, if btnBack through resultRecycler are found but voiceRecordContainer is not,
      // the four later lookups never run and the message names voiceRecordContainer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
