/*
 * Holds typed references to the more-apps layout: a NestedScrollView with an ad container and two
 * RecyclerView lists, each with a TextView. inflate builds the layout and passes its root to bind.
 * bind finds the five child views by ID in order and throws on the first one absent, so a returned
 * binding has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;

public final class MoreAppsBinding implements ViewBinding {
   /**
    * Root of the bound tree, taken from the view passed to bind rather than found by ID.
    */
   @NonNull
   private final NestedScrollView rootView;

   @NonNull
   public final FrameLayout adContainer;

   @NonNull
   public final RecyclerView customizedMoreRecyclerView;

   @NonNull
   public final TextView customizedMoreText;

   @NonNull
   public final RecyclerView featuredThemesRecyclerView;

   @NonNull
   public final TextView featuredThemesText;

   /**
    * Argument order in bind must match these parameters. The two RecyclerView parameters, and the
    * two TextView parameters, would accept each other's values without a compile error.
    */
   private MoreAppsBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adContainer,
       @NonNull RecyclerView customizedMoreRecyclerView, @NonNull TextView customizedMoreText,
       @NonNull RecyclerView featuredThemesRecyclerView, @NonNull TextView featuredThemesText) {
     this.rootView = rootView;
     this.adContainer = adContainer;
     this.customizedMoreRecyclerView = customizedMoreRecyclerView;
     this.customizedMoreText = customizedMoreText;
     this.featuredThemesRecyclerView = featuredThemesRecyclerView;
     this.featuredThemesText = featuredThemesText;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
     return rootView;
   }

   @NonNull
   public static MoreAppsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attach is false so the returned view is the layout root that bind expects; the parent only
     // supplies layout parameters.
     View root = inflater.inflate(R.layout.more_apps_fragment, parent, false);
     if (attachToParent) {
       // Needs a non-null parent when attachToParent is true.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static MoreAppsBinding bind(@NonNull View rootView) {
     // Breaks out with id set to the first view that is missing.
     int id;
     // Only the path where all five lookups succeed reaches the return in this block.
     missingId: {
       id = R.id.adContainer;
       FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
       if (adContainer == null) {
         break missingId;
       }

       id = R.id.customizedMoreRV;
       RecyclerView customizedMoreRecyclerView = (RecyclerView) rootView.findViewById(id);
       if (customizedMoreRecyclerView == null) {
         break missingId;
       }

       id = R.id.customizedMoreTV;
       TextView customizedMoreText = (TextView) rootView.findViewById(id);
       if (customizedMoreText == null) {
         break missingId;
       }

       id = R.id.featuredThemesRV;
       RecyclerView featuredThemesRecyclerView = (RecyclerView) rootView.findViewById(id);
       if (featuredThemesRecyclerView == null) {
         break missingId;
       }

       id = R.id.featuredThemesTV;
       TextView featuredThemesText = (TextView) rootView.findViewById(id);
       if (featuredThemesText == null) {
         break missingId;
       }

       // The cast fails with ClassCastException if the layout root is not a NestedScrollView.
       return new MoreAppsBinding((NestedScrollView) rootView, adContainer,
           customizedMoreRecyclerView, customizedMoreText, featuredThemesRecyclerView,
           featuredThemesText);
     }
     // The ID left in id is turned into its resource name for the exception message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
