/*
 * Holds typed references to the views of the install-dialog promotion layout, so callers can reach
 * them without repeated lookups. inflate builds the layout from its resource and passes the root
 * to bind. bind looks up ten child views by ID in a fixed order and builds the instance only when
 * all of them are present. The root must be a CoordinatorLayout, and every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;

public final class InstallDialogPromotionBinding implements ViewBinding {
   /**
    * The root is not looked up by ID: it is the view handed to bind, cast to CoordinatorLayout.
    */
   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final FrameLayout adLayout;

   @NonNull
   public final RecyclerView appsRecyclerView;

   @NonNull
   public final LinearLayout bottomLayout;

   @NonNull
   public final ImageView closeImage;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final ImageView ctaImage;

   @NonNull
   public final TextView descriptionText;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final TextView nameText;

   @NonNull
   public final ImageView promotionImage;

   /**
    * Private, so the only way to get an instance is through bind, after every view has been
    * checked non-null.
    */
   private InstallDialogPromotionBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout adLayout,
           @NonNull RecyclerView appsRecyclerView, @NonNull LinearLayout bottomLayout,
           @NonNull ImageView closeImage, @NonNull LinearLayout contentLayout,
           @NonNull ImageView ctaImage, @NonNull TextView descriptionText,
           @NonNull ImageView iconImage, @NonNull TextView nameText,
           @NonNull ImageView promotionImage) {
     this.rootView = rootView;
     this.adLayout = adLayout;
     this.appsRecyclerView = appsRecyclerView;
     this.bottomLayout = bottomLayout;
     this.closeImage = closeImage;
     this.contentLayout = contentLayout;
     this.ctaImage = ctaImage;
     this.descriptionText = descriptionText;
     this.iconImage = iconImage;
     this.nameText = nameText;
     this.promotionImage = promotionImage;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static InstallDialogPromotionBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing the parent with attach false lets the inflater use the parent's layout parameters
     // and still return the layout's own root. Attaching here would return the parent instead, and
     // bind would search the wrong view.
     View root = inflater.inflate(R.layout.install_dialog_promotion_fragment, parent, false);
     if (attachToParent) {
       // A parent is required whenever attachToParent is true; a null parent makes this call throw
       // NullPointerException.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static InstallDialogPromotionBinding bind(@NonNull View rootView) {
     // Breaks out with id set to the first view that is missing.
     int id;
     // Any break skips the return at the end of this block and falls through to the exception
     // below, so a partly bound instance is never built.
     missingId: {
       id = R.id.adLayout;
       // If a view exists under this ID but has another type, the cast throws ClassCastException
       // rather than the missing-view exception.
       FrameLayout adLayout = (FrameLayout) rootView.findViewById(id);
       if (adLayout == null) {
         break missingId;
       }

       id = R.id.appsRV;
       RecyclerView appsRecyclerView = (RecyclerView) rootView.findViewById(id);
       if (appsRecyclerView == null) {
         break missingId;
       }

       id = R.id.bottomLayout;
       LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
       if (bottomLayout == null) {
         break missingId;
       }

       id = R.id.closeIV;
       ImageView closeImage = (ImageView) rootView.findViewById(id);
       if (closeImage == null) {
         break missingId;
       }

       id = R.id.contentLayout;
       LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
       if (contentLayout == null) {
         break missingId;
       }

       id = R.id.ctaIV;
       ImageView ctaImage = (ImageView) rootView.findViewById(id);
       if (ctaImage == null) {
         break missingId;
       }

       id = R.id.descTV;
       TextView descriptionText = (TextView) rootView.findViewById(id);
       if (descriptionText == null) {
         break missingId;
       }

       id = R.id.iconIV;
       ImageView iconImage = (ImageView) rootView.findViewById(id);
       if (iconImage == null) {
         break missingId;
       }

       id = R.id.nameTV;
       TextView nameText = (TextView) rootView.findViewById(id);
       if (nameText == null) {
         break missingId;
       }

       id = R.id.promotionIV;
       ImageView promotionImage = (ImageView) rootView.findViewById(id);
       if (promotionImage == null) {
         break missingId;
       }

       return new InstallDialogPromotionBinding((CoordinatorLayout) rootView, adLayout,
           appsRecyclerView, bottomLayout, closeImage, contentLayout, ctaImage, descriptionText,
           iconImage, nameText, promotionImage);
     }
     // getResourceName converts the numeric ID into its resource name so the message is readable.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
