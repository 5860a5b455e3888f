/*
 * Holds the language picker's close button, search field and country list, resolved once from the
 * inflated tree. inflate builds the tree, optionally attaches it to a parent and hands the root to
 * bind. bind finds each child and passes them to the private constructor; a missing child stops it
 * with an exception instead of a partial binding.
 */
package com.base.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.project.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the language picker bottom sheet, layout "fragment_language_picker".
 */
public final class FragmentLanguagePickerBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final MaterialButton btnClose;

   @NonNull
   public final SearchView searchView;

   @NonNull
   public final RecyclerView rvCountries;

   private FragmentLanguagePickerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnClose, @NonNull SearchView searchView, @NonNull RecyclerView rvCountries) {
      this.rootView = rootView;
      this.btnClose = btnClose;
      this.searchView = searchView;
      this.rvCountries = rvCountries;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentLanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentLanguagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the parent supply LayoutParams for the root's layout
      // attributes without attaching it, so attaching is left to the step below.
      @NonNull View root = inflater.inflate(R.layout.fragment_language_picker, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks the views up in layout order; the exception names the first one missing.
    */
   @NonNull
   public static FragmentLanguagePickerBinding bind(@NonNull View rootView) {
      int id;
      // A failed lookup breaks out of this labeled block and skips the return, while id still
      // holds the ID that failed.
      missingId: {
         id = R.id.btnClose;
         // The generic lookup takes its type from this variable, so a view with this ID of another
         // class throws ClassCastException here instead of yielding null.
         MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
         if (btnClose == null) {
            break missingId;
         }

         id = R.id.searchView;
         SearchView searchView = ViewBindings.findChildViewById(rootView, id);
         if (searchView == null) {
            break missingId;
         }

         id = R.id.rvCountries;
         RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
         if (rvCountries == null) {
            break missingId;
         }

         return new FragmentLanguagePickerBinding((LinearLayout) rootView, btnClose, searchView, rvCountries);
      }
      // The label and this variable share a name but live in separate Java namespaces. The string
      // is the full resource name of the first absent view, for example searchView's when btnClose
      // exists but searchView does not.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
