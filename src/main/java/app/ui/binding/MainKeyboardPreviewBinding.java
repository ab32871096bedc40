/*
 * Holds typed references to the views of the main keyboard preview layout, which is rooted at a
 * ScrollView. inflate builds the layout and forwards its root to bind. bind looks up eleven child
 * views by ID in field order and casts each one to its expected type, including
 * KeyboardPreviewView, RippleTextView and KeyboardView. The private constructor receives them only
 * when every lookup succeeds, and a single missing ID aborts binding with an exception naming that
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

public final class MainKeyboardPreviewBinding implements ViewBinding {
   /**
    * Returned by getRoot with its ScrollView type; it is the view passed to bind, not a looked-up
    * child.
    */
   @NonNull
   private final ScrollView rootView;

   @NonNull
   public final KeyboardPreviewView KeyboardContainer;

   @NonNull
   public final FrameLayout adContainer;

   @NonNull
   public final RippleTextView applyView;

   @NonNull
   public final ImageView handImage;

   @NonNull
   public final TextView keyPopupText;

   @NonNull
   public final ImageView keyboardBackgroundImage;

   @NonNull
   public final KeyboardView keyboardView;

   @NonNull
   public final ImageView moreOptionImage;

   @NonNull
   public final RelativeLayout splashInstallView;

   @NonNull
   public final ImageView stickerImage;

   @NonNull
   public final FrameLayout stripeView;

   /**
    * Parameter order must line up with the argument order in bind. Several parameters share a
    * type, so swapping two of them would compile and silently bind the wrong views.
    */
   private MainKeyboardPreviewBinding(@NonNull ScrollView rootView,
       @NonNull KeyboardPreviewView KeyboardContainer, @NonNull FrameLayout adContainer,
       @NonNull RippleTextView applyView, @NonNull ImageView handImage,
       @NonNull TextView keyPopupText, @NonNull ImageView keyboardBackgroundImage,
       @NonNull KeyboardView keyboardView, @NonNull ImageView moreOptionImage,
       @NonNull RelativeLayout splashInstallView, @NonNull ImageView stickerImage,
       @NonNull FrameLayout stripeView) {
     this.rootView = rootView;
     this.KeyboardContainer = KeyboardContainer;
     this.adContainer = adContainer;
     this.applyView = applyView;
     this.handImage = handImage;
     this.keyPopupText = keyPopupText;
     this.keyboardBackgroundImage = keyboardBackgroundImage;
     this.keyboardView = keyboardView;
     this.moreOptionImage = moreOptionImage;
     this.splashInstallView = splashInstallView;
     this.stickerImage = stickerImage;
     this.stripeView = stripeView;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
     return rootView;
   }

   @NonNull
   public static MainKeyboardPreviewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent is given only for layout parameters. attach stays false so the inflater returns
     // the layout root that bind needs, rather than the parent.
     View root = inflater.inflate(R.layout.main_keyboard_preview_fragment, parent, false);
     if (attachToParent) {
       // parent must be non-null here, or addView throws NullPointerException.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static MainKeyboardPreviewBinding bind(@NonNull View rootView) {
     // Breaks out with id set to the first view that is missing.
     int id;
     // A break leaves this block without reaching its return, and control continues at the
     // resource-name lookup after it.
     missingId: {
       id = R.id.KeyboardContainer;
       // findViewById searches the root and all its descendants. A view of the wrong class here
       // fails with ClassCastException rather than the missing-view error.
       KeyboardPreviewView KeyboardContainer = (KeyboardPreviewView) rootView.findViewById(id);
       if (KeyboardContainer == null) {
         break missingId;
       }

       id = R.id.adContainer;
       FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
       if (adContainer == null) {
         break missingId;
       }

       id = R.id.applyV;
       RippleTextView applyView = (RippleTextView) rootView.findViewById(id);
       if (applyView == null) {
         break missingId;
       }

       id = R.id.handIV;
       ImageView handImage = (ImageView) rootView.findViewById(id);
       if (handImage == null) {
         break missingId;
       }

       id = R.id.keyPopupTV;
       TextView keyPopupText = (TextView) rootView.findViewById(id);
       if (keyPopupText == null) {
         break missingId;
       }

       id = R.id.keyboardBackgroundIV;
       ImageView keyboardBackgroundImage = (ImageView) rootView.findViewById(id);
       if (keyboardBackgroundImage == null) {
         break missingId;
       }

       id = R.id.keyboardView;
       KeyboardView keyboardView = (KeyboardView) rootView.findViewById(id);
       if (keyboardView == null) {
         break missingId;
       }

       id = R.id.moreOptionIV;
       ImageView moreOptionImage = (ImageView) rootView.findViewById(id);
       if (moreOptionImage == null) {
         break missingId;
       }

       id = R.id.splash_install_view;
       RelativeLayout splashInstallView = (RelativeLayout) rootView.findViewById(id);
       if (splashInstallView == null) {
         break missingId;
       }

       id = R.id.stickerIV;
       ImageView stickerImage = (ImageView) rootView.findViewById(id);
       if (stickerImage == null) {
         break missingId;
       }

       id = R.id.stripeView;
       FrameLayout stripeView = (FrameLayout) rootView.findViewById(id);
       if (stripeView == null) {
         break missingId;
       }

       // The root cast throws ClassCastException if the layout's root is not a ScrollView.
       return new MainKeyboardPreviewBinding((ScrollView) rootView, KeyboardContainer, adContainer,
           applyView, handImage, keyPopupText, keyboardBackgroundImage, keyboardView, moreOptionImage,
           splashInstallView, stickerImage, stripeView);
     }
     // The failing ID becomes a resource name for the message, e.g. the entry name of
     // R.id.stripeView when that is the first view missing.
     String missingId = rootView.getResources().getResourceName(id);
     // Thrown instead of returning null, so callers never hold a binding with an unset view.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
