/*
 * Binds a layout whose root is a single FrameLayout, exposed both as the root and as the container
 * field, with no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;

public final class NativeAdItemBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final FrameLayout container;

   /**
    * Both arguments are the same object when built through bind.
    */
   private NativeAdItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
     this.rootView = rootView;
     this.container = container;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.native_ad_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static NativeAdItemBinding bind(@NonNull View rootView) {
     // Casting null would succeed, so without this check a null root would yield a binding whose
     // fields are both null.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // The cast throws ClassCastException if the given root is not a FrameLayout.
     FrameLayout container = (FrameLayout) rootView;

     return new NativeAdItemBinding((FrameLayout) rootView, container);
   }
 }
