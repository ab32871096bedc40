/*
 * Binds one item layout, a FrameLayout with a name text and a preview image, through inflate and
 * bind. bind throws, naming whichever of the two views is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;

public final class MoreAppsItemBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final TextView nameText;

   @NonNull
   public final ImageView previewImage;

   private MoreAppsItemBinding(@NonNull FrameLayout rootView, @NonNull TextView nameText,
       @NonNull ImageView previewImage) {
     this.rootView = rootView;
     this.nameText = nameText;
     this.previewImage = previewImage;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attach stays false so the inflater returns the item root for bind; the parent only supplies
     // layout parameters.
     View root = inflater.inflate(R.layout.more_apps_item, parent, false);
     if (attachToParent) {
       // parent must be non-null when attachToParent is true.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static MoreAppsItemBinding bind(@NonNull View rootView) {
     // Breaks out with id set to the first view that is missing.
     int id;
     // nameTV is checked before previewIV, so if both are missing the message names nameTV.
     missingId: {
       id = R.id.nameTV;
       TextView nameText = (TextView) rootView.findViewById(id);
       if (nameText == null) {
         break missingId;
       }

       id = R.id.previewIV;
       ImageView previewImage = (ImageView) rootView.findViewById(id);
       if (previewImage == null) {
         break missingId;
       }

       // The root cast throws ClassCastException if the root is not a FrameLayout.
       return new MoreAppsItemBinding((FrameLayout) rootView, nameText, previewImage);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
