/*
 * Binds a layout whose root is itself a RatioImageView, so no child lookups are needed and bind
 * only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.blue.butterfly.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MoreAppsItemNoTitleBinding implements ViewBinding {
   @NonNull
   private final RatioImageView rootView;

   @NonNull
   public final RatioImageView image;

   private MoreAppsItemNoTitleBinding(@NonNull RatioImageView rootView,
       @NonNull RatioImageView image) {
     this.rootView = rootView;
     this.image = image;
   }

   @Override
   @NonNull
   public RatioImageView getRoot() {
     return rootView;
   }

   @NonNull
   public static MoreAppsItemNoTitleBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.more_apps_item_no_title, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static MoreAppsItemNoTitleBinding bind(@NonNull View rootView) {
     // Casting null succeeds, so without this check a null root would pass the casts unnoticed and
     // the binding would hold null fields.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // image and the root are the same object, and both fields refer to it.
     RatioImageView image = (RatioImageView) rootView;

     return new MoreAppsItemNoTitleBinding((RatioImageView) rootView, image);
   }
 }
