/*
 * Sets the ad layer up from an Application: logging is turned on only when the app is debuggable,
 * both ad SDKs are initialised, the AdMob and AppLovin MAX sources are registered with AdManager,
 * and the placements are then parsed from the bundled JSON. Native layouts are chosen per
 * placement name, "native" getting the layout with media and "native_banner" the small one, while
 * the MAX source receives an empty options map. Each options class inflates its generated view
 * binding and wraps the views in a Binding that hands them out by role, null for any view its
 * layout lacks.
 */
package app.plugin.core.ads;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ad.config.AdConfig;
import ads.mediation.max.MaxAdapter;
import ads.mediation.max.NativeOptionsHolder;
import app.ads.AdManager;
import app.ads.admob.AdMobNativeOptions;
import app.ads.admob.AdMobSource;
import app.ads.nativead.NativeAdBinding;
import app.ads.nativead.AdMobNativeAdOptions;
import app.ui.binding.NativeAdWithMediaBinding;
import app.ui.binding.NativeAdWithoutMediaBinding;

/**
 * Sets up the ad layer when the app starts: logging, the two ad networks, and the placements of
 * assets/ad_config.json ("splash", "general_rewarded", "native", "native_banner").
 */
public final class AdInitializer {
    /**
     * The one instance; the private constructor keeps any other from being made.
     */
    public static final AdInitializer INSTANCE = new AdInitializer();

    private AdInitializer() {
    }

    public final void init(Application application) {
        // Set when the manifest marks the app debuggable, so a release build normally passes
        // false.
        boolean debug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AdManager.instance.configureLogging(debug, "Ads");
        MobileAds.initialize(application);
        AppLovinSdk.getInstance(application).initializeSdk();
        // Keyed by placement name as used in ad_config.json; the two keys are the native
        // placements, each mapped to the layout it is drawn with.
        Map<String, AdMobNativeAdOptions> nativeOptions = new HashMap<>();
        nativeOptions.put("native", new MediaNativeOptions());
        nativeOptions.put("native_banner", new SmallNativeOptions());
        AdManager.instance.setSources(Arrays.asList(
                new AdMobSource(new AdMobNativeOptions(nativeOptions)),
                new MaxAdapter(new NativeOptionsHolder(Collections.emptyMap()))));
        // The reader is closed by try-with-resources, which also closes the asset stream, and the
        // file is decoded as UTF-8 whatever the platform default.
        try (Reader reader = new InputStreamReader(application.getAssets().open("ad_config.json"), StandardCharsets.UTF_8)) {
            AdManager.instance.setConfigs(new Gson().fromJson(reader, AdConfig.class));
        } catch (IOException e) {
            // Without a config no placement exists, and every ad call answers that it has none.
        }
    }

    /** The native_ad_with_media layout: headline, body, icon, call to action and media. */
    private static final class MediaNativeOptions extends BaseNativeOptions {
        @Override
        public NativeAdBinding createBinding(ViewGroup root) {
            // attachToParent is false: root only supplies layout parameters, and the returned root
            // view is left for the caller of createBinding to add.
            final NativeAdWithMediaBinding binding = NativeAdWithMediaBinding.inflate(LayoutInflater.from(root.getContext()), root, false);
            // Argument order follows the Binding constructor: root, ad view, media, headline,
            // body, call to action, icon.
            return new Binding(binding.getRoot(), binding.adView, binding.mediaView, binding.title, binding.description, binding.button, binding.icon);
        }
    }

    /** The native_ad_without_media layout, for the dialogs' small native banners. */
    private static final class SmallNativeOptions extends BaseNativeOptions {
        @Override
        public NativeAdBinding createBinding(ViewGroup root) {
            final NativeAdWithoutMediaBinding binding = NativeAdWithoutMediaBinding.inflate(LayoutInflater.from(root.getContext()), root, false);
            // This layout has no media view, so null goes in and getMediaView returns null; its
            // text views are named body and cta.
            return new Binding(binding.getRoot(), binding.adView, null, binding.title, binding.body, binding.cta, binding.icon);
        }
    }

    /**
     * Each setting is answered by NativeAdOptionsDefaults with this object passed in, so both
     * layouts share the same options and subclasses add only createBinding.
     */
    private abstract static class BaseNativeOptions implements AdMobNativeAdOptions {
        @Override
        public int getMediaAspectRatio() {
            return NativeAdOptionsDefaults.getMediaAspectRatio(this);
        }

        @Override
        public ImageView.ScaleType getScaleType() {
            return NativeAdOptionsDefaults.getScaleType(this);
        }

        @Override
        public boolean shouldRequestMultipleImages() {
            return NativeAdOptionsDefaults.shouldRequestMultipleImages(this);
        }

        @Override
        public int getAdChoicesPlacement() {
            return NativeAdOptionsDefaults.getAdChoicesPlacement(this);
        }

        @Override
        public boolean shouldStartMuted() {
            return NativeAdOptionsDefaults.shouldStartMuted(this);
        }

        @Override
        public boolean shouldReturnUrlsForImageAssets() {
            return NativeAdOptionsDefaults.shouldReturnUrlsForImageAssets(this);
        }
    }

    /** The views of one inflated native layout; the layouts have no price, store, rating or advertiser. */
    private static final class Binding implements NativeAdBinding {
        private final View root;
        private final NativeAdView adView;
        private final MediaView mediaView;
        private final TextView headline;
        private final TextView body;
        private final TextView callToAction;
        private final ImageView icon;

        /**
         * mediaView is null for the small layout; the other views all come from the inflated
         * binding.
         */
        Binding(View root, NativeAdView adView, MediaView mediaView, TextView headline, TextView body, TextView callToAction, ImageView icon) {
            this.root = root;
            this.adView = adView;
            this.mediaView = mediaView;
            this.headline = headline;
            this.body = body;
            this.callToAction = callToAction;
            this.icon = icon;
        }

        @Override
        public NativeAdView getAdView() {
            return adView;
        }

        @Override
        public MediaView getMediaView() {
            return mediaView;
        }

        @Override
        public TextView getAdvertiserView() {
            return null;
        }

        @Override
        public TextView getHeadlineView() {
            return headline;
        }

        @Override
        public TextView getBodyView() {
            return body;
        }

        @Override
        public TextView getCallToActionView() {
            return callToAction;
        }

        @Override
        public ImageView getIconView() {
            return icon;
        }

        @Override
        public TextView getPriceView() {
            return null;
        }

        @Override
        public TextView getStoreView() {
            return null;
        }

        @Override
        public RatingBar getStarRatingView() {
            return null;
        }

        @Override
        public View getRootView() {
            return root;
        }
    }
}
