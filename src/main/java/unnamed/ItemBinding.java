/*
 * View binding for the item layout. It holds the root ConstraintLayout and three child views: an
 * image, an icon and a title. inflate builds the layout and then calls bind, which looks up the
 * children by id and throws if any of them is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.project.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ShapeableImageView image;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final TextView title;

   public ItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView image, @NonNull ImageView icon, @NonNull TextView title) {
      this.rootView = rootView;
      this.image = image;
      this.icon = icon;
      this.title = title;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemBinding bind(@NonNull View rootView) {
      // Children are looked up in the order image, icon, title, and id always holds the id of the
      // last lookup. So the exception names the first missing view; for example, with no icon the
      // message names the icon id.
      int id = R.id.image;
      @Nullable
      ShapeableImageView image = (ShapeableImageView)ViewBindings.findChildViewById(rootView, id);
      if (image != null) {
         id = R.id.icon;
         @Nullable
         ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (icon != null) {
            id = R.id.title;
            @Nullable
            TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
               // The root is cast to ConstraintLayout, so a root of any other type throws
               // ClassCastException.
               return new ItemBinding((ConstraintLayout)rootView, image, icon, title);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToParent false so the returned view is the layout root to bind; when
      // requested, it is added to parent by hand, which needs a non-null parent.
      @NonNull View root = inflater.inflate(R.layout.item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
