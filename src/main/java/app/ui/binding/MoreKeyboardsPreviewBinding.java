/*
 * Holds typed references to the more-keyboards preview layout: a ScrollView containing one
 * LinearLayout, five parallel per-app groups and an "all" card with its own apply text. Each
 * per-app group has the same six views: a card, a loading bar, a mask view, an unlock image, an
 * unlock layout and an apply text. inflate builds the layout and passes its root to bind. bind
 * looks up every child by ID in field declaration order and builds the binding only once all are
 * found, reporting the first missing ID by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.butterfly.R;

public final class MoreKeyboardsPreviewBinding implements ViewBinding {
   /**
    * The root ScrollView; the public scrollView field holds this same object.
    */
   @NonNull
   private final ScrollView rootView;

   /**
    * adContainer is the first lookup in bind, so a layout missing every child reports this ID.
    */
   @NonNull
   public final FrameLayout adContainer;

   /**
    * allCardView and applyAllText form a group of only two views, unlike the five per-app groups,
    * which also have loading, mask and unlock views.
    */
   @NonNull
   public final CardView allCardView;

   @NonNull
   public final TextView applyAllText;

   @NonNull
   public final TextView applyFacebookText;

   @NonNull
   public final TextView applyInstagramText;

   @NonNull
   public final TextView applyTelegramText;

   @NonNull
   public final TextView applyTikTokText;

   @NonNull
   public final TextView applyWhatsAppText;

   /**
    * Each per-app card is followed here by its loading bar, mask view and unlock image. Its apply
    * text and unlock layout are declared with the other groups' apply texts and unlock layouts.
    */
   @NonNull
   public final CardView facebookCardView;

   /**
    * Declared as ProgressBar, and bind casts to ProgressBar, so the layout must use a ProgressBar
    * or a subclass under each of these IDs.
    */
   @NonNull
   public final ProgressBar facebookLoadingBar;

   /**
    * Mask views are kept as plain View, so bind does no cast for them and any view class in the
    * layout is accepted.
    */
   @NonNull
   public final View facebookMaskView;

   /**
    * Unlock images are cast to ImageView; a different view class under these IDs makes bind throw
    * ClassCastException.
    */
   @NonNull
   public final ImageView facebookUnlockImage;

   @NonNull
   public final CardView instagramCardView;

   @NonNull
   public final ProgressBar instagramLoadingBar;

   @NonNull
   public final View instagramMaskView;

   @NonNull
   public final ImageView instagramUnlockImage;

   /**
    * Bound from the ID R.id.rootView, which names a LinearLayout. That LinearLayout is not the
    * ScrollView stored in the private rootView field, despite the shared name.
    */
   @NonNull
   public final LinearLayout rootLayout;

   /**
    * Not looked up: bind sets it to the root itself, so this field and getRoot return the same
    * ScrollView.
    */
   @NonNull
   public final ScrollView scrollView;

   @NonNull
   public final CardView telegramCardView;

   @NonNull
   public final ProgressBar telegramLoadingBar;

   @NonNull
   public final View telegramMaskView;

   @NonNull
   public final ImageView telegramUnlockImage;

   @NonNull
   public final CardView tikTokCardView;

   @NonNull
   public final ProgressBar tikTokLoadingBar;

   @NonNull
   public final View tikTokMaskView;

   @NonNull
   public final ImageView tikTokUnlockImage;

   @NonNull
   public final LinearLayout unlockFacebookLayout;

   @NonNull
   public final LinearLayout unlockInstagramLayout;

   @NonNull
   public final LinearLayout unlockTelegramLayout;

   @NonNull
   public final LinearLayout unlockTikTokLayout;

   @NonNull
   public final LinearLayout unlockWhatsAppLayout;

   /**
    * The wa group is declared and looked up last, so its IDs are reached only once every other
    * view has been found.
    */
   @NonNull
   public final CardView whatsAppCardView;

   @NonNull
   public final ProgressBar whatsAppLoadingBar;

   @NonNull
   public final View whatsAppMaskView;

   @NonNull
   public final ImageView whatsAppUnlockImage;

   /**
    * Thirty-six parameters, many sharing a type. bind's argument list must follow this exact
    * order, because swapping two same-typed views, such as two ProgressBars, compiles but binds
    * them to the wrong fields.
    */
   private MoreKeyboardsPreviewBinding(@NonNull ScrollView rootView,
       @NonNull FrameLayout adContainer, @NonNull CardView allCardView,
       @NonNull TextView applyAllText, @NonNull TextView applyFacebookText,
       @NonNull TextView applyInstagramText, @NonNull TextView applyTelegramText,
       @NonNull TextView applyTikTokText, @NonNull TextView applyWhatsAppText,
       @NonNull CardView facebookCardView, @NonNull ProgressBar facebookLoadingBar,
       @NonNull View facebookMaskView, @NonNull ImageView facebookUnlockImage,
       @NonNull CardView instagramCardView, @NonNull ProgressBar instagramLoadingBar,
       @NonNull View instagramMaskView, @NonNull ImageView instagramUnlockImage,
       @NonNull LinearLayout rootLayout, @NonNull ScrollView scrollView,
       @NonNull CardView telegramCardView, @NonNull ProgressBar telegramLoadingBar,
       @NonNull View telegramMaskView, @NonNull ImageView telegramUnlockImage,
       @NonNull CardView tikTokCardView, @NonNull ProgressBar tikTokLoadingBar,
       @NonNull View tikTokMaskView, @NonNull ImageView tikTokUnlockImage,
       @NonNull LinearLayout unlockFacebookLayout, @NonNull LinearLayout unlockInstagramLayout,
       @NonNull LinearLayout unlockTelegramLayout, @NonNull LinearLayout unlockTikTokLayout,
       @NonNull LinearLayout unlockWhatsAppLayout, @NonNull CardView whatsAppCardView,
       @NonNull ProgressBar whatsAppLoadingBar, @NonNull View whatsAppMaskView,
       @NonNull ImageView whatsAppUnlockImage) {
     this.rootView = rootView;
     this.adContainer = adContainer;
     this.allCardView = allCardView;
     this.applyAllText = applyAllText;
     this.applyFacebookText = applyFacebookText;
     this.applyInstagramText = applyInstagramText;
     this.applyTelegramText = applyTelegramText;
     this.applyTikTokText = applyTikTokText;
     this.applyWhatsAppText = applyWhatsAppText;
     this.facebookCardView = facebookCardView;
     this.facebookLoadingBar = facebookLoadingBar;
     this.facebookMaskView = facebookMaskView;
     this.facebookUnlockImage = facebookUnlockImage;
     this.instagramCardView = instagramCardView;
     this.instagramLoadingBar = instagramLoadingBar;
     this.instagramMaskView = instagramMaskView;
     this.instagramUnlockImage = instagramUnlockImage;
     this.rootLayout = rootLayout;
     this.scrollView = scrollView;
     this.telegramCardView = telegramCardView;
     this.telegramLoadingBar = telegramLoadingBar;
     this.telegramMaskView = telegramMaskView;
     this.telegramUnlockImage = telegramUnlockImage;
     this.tikTokCardView = tikTokCardView;
     this.tikTokLoadingBar = tikTokLoadingBar;
     this.tikTokMaskView = tikTokMaskView;
     this.tikTokUnlockImage = tikTokUnlockImage;
     this.unlockFacebookLayout = unlockFacebookLayout;
     this.unlockInstagramLayout = unlockInstagramLayout;
     this.unlockTelegramLayout = unlockTelegramLayout;
     this.unlockTikTokLayout = unlockTikTokLayout;
     this.unlockWhatsAppLayout = unlockWhatsAppLayout;
     this.whatsAppCardView = whatsAppCardView;
     this.whatsAppLoadingBar = whatsAppLoadingBar;
     this.whatsAppMaskView = whatsAppMaskView;
     this.whatsAppUnlockImage = whatsAppUnlockImage;
   }

   /**
    * Returns the same ScrollView as the public scrollView field.
    */
   @Override
   @NonNull
   public ScrollView getRoot() {
     return rootView;
   }

   @NonNull
   public static MoreKeyboardsPreviewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attach is false so inflate returns the layout root, the ScrollView that bind requires; the
     // parent only lends layout parameters.
     View root = inflater.inflate(R.layout.more_keyboards_preview_fragment, parent, false);
     if (attachToParent) {
       // When attachToParent is true, parent must be non-null, or this line throws
       // NullPointerException.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static MoreKeyboardsPreviewBinding bind(@NonNull View rootView) {
     // Breaks out with id set to the first view that is missing.
     int id;
     // Reaching the return at the bottom of this block requires all thirty-four ID lookups to
     // succeed, and any break skips it.
     missingId: {
       id = R.id.adContainer;
       // findViewById searches the whole tree under the root. A found view of another class fails
       // the cast with ClassCastException, which bypasses the missing-ID message.
       FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
       if (adContainer == null) {
         break missingId;
       }

       id = R.id.allCardView;
       CardView allCardView = (CardView) rootView.findViewById(id);
       if (allCardView == null) {
         break missingId;
       }

       id = R.id.applyAllTV;
       TextView applyAllText = (TextView) rootView.findViewById(id);
       if (applyAllText == null) {
         break missingId;
       }

       id = R.id.applyFbTV;
       TextView applyFacebookText = (TextView) rootView.findViewById(id);
       if (applyFacebookText == null) {
         break missingId;
       }

       id = R.id.applyInsTV;
       TextView applyInstagramText = (TextView) rootView.findViewById(id);
       if (applyInstagramText == null) {
         break missingId;
       }

       id = R.id.applyTGTV;
       TextView applyTelegramText = (TextView) rootView.findViewById(id);
       if (applyTelegramText == null) {
         break missingId;
       }

       id = R.id.applyTTTV;
       TextView applyTikTokText = (TextView) rootView.findViewById(id);
       if (applyTikTokText == null) {
         break missingId;
       }

       id = R.id.applyWATV;
       TextView applyWhatsAppText = (TextView) rootView.findViewById(id);
       if (applyWhatsAppText == null) {
         break missingId;
       }

       id = R.id.fbCardView;
       CardView facebookCardView = (CardView) rootView.findViewById(id);
       if (facebookCardView == null) {
         break missingId;
       }

       id = R.id.fbLoadingIV;
       ProgressBar facebookLoadingBar = (ProgressBar) rootView.findViewById(id);
       if (facebookLoadingBar == null) {
         break missingId;
       }

       id = R.id.fbMaskView;
       View facebookMaskView = rootView.findViewById(id);
       if (facebookMaskView == null) {
         break missingId;
       }

       id = R.id.fbUnlockIV;
       ImageView facebookUnlockImage = (ImageView) rootView.findViewById(id);
       if (facebookUnlockImage == null) {
         break missingId;
       }

       id = R.id.insCardView;
       CardView instagramCardView = (CardView) rootView.findViewById(id);
       if (instagramCardView == null) {
         break missingId;
       }

       id = R.id.insLoadingIV;
       ProgressBar instagramLoadingBar = (ProgressBar) rootView.findViewById(id);
       if (instagramLoadingBar == null) {
         break missingId;
       }

       id = R.id.insMaskView;
       View instagramMaskView = rootView.findViewById(id);
       if (instagramMaskView == null) {
         break missingId;
       }

       id = R.id.insUnlockIV;
       ImageView instagramUnlockImage = (ImageView) rootView.findViewById(id);
       if (instagramUnlockImage == null) {
         break missingId;
       }

       id = R.id.rootView;
       // findViewById also matches the view it is called on, so if the ScrollView itself carried
       // this ID, the LinearLayout cast would throw ClassCastException.
       LinearLayout rootLayout = (LinearLayout) rootView.findViewById(id);
       if (rootLayout == null) {
         break missingId;
       }

       // The root is cast here in the middle of the sequence without changing id. A
       // ClassCastException here does not go through the missing-ID path, and the next lookup
       // resets id before any break.
       ScrollView scrollView = (ScrollView) rootView;

       id = R.id.tgCardView;
       CardView telegramCardView = (CardView) rootView.findViewById(id);
       if (telegramCardView == null) {
         break missingId;
       }

       id = R.id.tgLoadingIV;
       ProgressBar telegramLoadingBar = (ProgressBar) rootView.findViewById(id);
       if (telegramLoadingBar == null) {
         break missingId;
       }

       id = R.id.tgMaskView;
       View telegramMaskView = rootView.findViewById(id);
       if (telegramMaskView == null) {
         break missingId;
       }

       id = R.id.tgUnlockIV;
       ImageView telegramUnlockImage = (ImageView) rootView.findViewById(id);
       if (telegramUnlockImage == null) {
         break missingId;
       }

       id = R.id.ttCardView;
       CardView tikTokCardView = (CardView) rootView.findViewById(id);
       if (tikTokCardView == null) {
         break missingId;
       }

       id = R.id.ttLoadingIV;
       ProgressBar tikTokLoadingBar = (ProgressBar) rootView.findViewById(id);
       if (tikTokLoadingBar == null) {
         break missingId;
       }

       id = R.id.ttMaskView;
       View tikTokMaskView = rootView.findViewById(id);
       if (tikTokMaskView == null) {
         break missingId;
       }

       id = R.id.ttUnlockIV;
       ImageView tikTokUnlockImage = (ImageView) rootView.findViewById(id);
       if (tikTokUnlockImage == null) {
         break missingId;
       }

       // The five unlock layouts are checked together, after the tt group. So if both the wa card
       // and an unlock layout are missing, the unlock layout's ID is the one reported.
       id = R.id.unlockFbLayout;
       LinearLayout unlockFacebookLayout = (LinearLayout) rootView.findViewById(id);
       if (unlockFacebookLayout == null) {
         break missingId;
       }

       id = R.id.unlockInsLayout;
       LinearLayout unlockInstagramLayout = (LinearLayout) rootView.findViewById(id);
       if (unlockInstagramLayout == null) {
         break missingId;
       }

       id = R.id.unlockTGLayout;
       LinearLayout unlockTelegramLayout = (LinearLayout) rootView.findViewById(id);
       if (unlockTelegramLayout == null) {
         break missingId;
       }

       id = R.id.unlockTTLayout;
       LinearLayout unlockTikTokLayout = (LinearLayout) rootView.findViewById(id);
       if (unlockTikTokLayout == null) {
         break missingId;
       }

       id = R.id.unlockWALayout;
       LinearLayout unlockWhatsAppLayout = (LinearLayout) rootView.findViewById(id);
       if (unlockWhatsAppLayout == null) {
         break missingId;
       }

       id = R.id.waCardView;
       CardView whatsAppCardView = (CardView) rootView.findViewById(id);
       if (whatsAppCardView == null) {
         break missingId;
       }

       id = R.id.waLoadingIV;
       ProgressBar whatsAppLoadingBar = (ProgressBar) rootView.findViewById(id);
       if (whatsAppLoadingBar == null) {
         break missingId;
       }

       id = R.id.waMaskView;
       View whatsAppMaskView = rootView.findViewById(id);
       if (whatsAppMaskView == null) {
         break missingId;
       }

       id = R.id.waUnlockIV;
       ImageView whatsAppUnlockImage = (ImageView) rootView.findViewById(id);
       if (whatsAppUnlockImage == null) {
         break missingId;
       }

       // rootView is cast again here, but the same object was already cast for scrollView, so this
       // cast cannot fail at this point.
       return new MoreKeyboardsPreviewBinding((ScrollView) rootView, adContainer, allCardView,
           applyAllText, applyFacebookText, applyInstagramText, applyTelegramText, applyTikTokText,
           applyWhatsAppText, facebookCardView, facebookLoadingBar, facebookMaskView,
           facebookUnlockImage, instagramCardView, instagramLoadingBar, instagramMaskView,
           instagramUnlockImage, rootLayout, scrollView, telegramCardView, telegramLoadingBar,
           telegramMaskView, telegramUnlockImage, tikTokCardView, tikTokLoadingBar, tikTokMaskView,
           tikTokUnlockImage, unlockFacebookLayout, unlockInstagramLayout, unlockTelegramLayout,
           unlockTikTokLayout, unlockWhatsAppLayout, whatsAppCardView, whatsAppLoadingBar,
           whatsAppMaskView, whatsAppUnlockImage);
     }
     // getResourceName gives the name of the ID last assigned, which is the missing one, e.g. the
     // name of R.id.waUnlockIV when only that view is absent.
     String missingId = rootView.getResources().getResourceName(id);
     // Thrown instead of returning null, so a caller never holds a binding with an unset field.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
