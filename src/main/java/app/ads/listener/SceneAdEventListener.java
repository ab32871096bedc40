/*
 * Wraps a delegate AdEventListener for one ad scene. Every event goes to the delegate first, and
 * only afterwards may the wrapper take itself off the scene with removeListener. Companion.attach
 * builds the wrapper and registers it through addListener. A load error detaches the wrapper in
 * every kind of scene. A failure to show detaches it only from non-fullscreen scenes.
 */
package app.ads.listener;

import ad.provider.AdProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// Forwards events to a delegate and detaches itself from the scene once the ad's lifecycle ends:
// fullscreen scenes on close, other scenes on show.
public final class SceneAdEventListener implements AdEventListener {
    public static final Companion Companion = new Companion(null);
    private final AdEventListener delegate;
    private final AdProvider scene;

    public static final class Companion {
        private Companion() {}

        /**
         * Creates the wrapper and adds it to adScene; the wrapper removes itself later, so the
         * caller keeps no reference to it.
         */
        public final void attach(AdProvider adScene, AdEventListener delegate) {
            Intrinsics.checkNotNullParameter(adScene, "adScene");
            Intrinsics.checkNotNullParameter(delegate, "delegate");
            adScene.addListener(new SceneAdEventListener(adScene, delegate));
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public SceneAdEventListener(AdProvider adScene, AdEventListener delegate) {
        Intrinsics.checkNotNullParameter(adScene, "adScene");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.scene = adScene;
        this.delegate = delegate;
    }

    @Override
    public void onAdLoadStarted(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        this.delegate.onAdLoadStarted(oid);
    }

    @Override
    public void onAdLoaded(String oid) {
        // Stays attached, so the show, reward and close events of the loaded ad still reach the
        // delegate.
        Intrinsics.checkNotNullParameter(oid, "oid");
        this.delegate.onAdLoaded(oid);
    }

    @Override
    public void onAdLoadError(String oid, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.delegate.onAdLoadError(oid, errorMsg);
        // Removal comes after forwarding, so the delegate sees the error before the wrapper stops
        // receiving events; fullscreen or not makes no difference for load failures.
        this.scene.removeListener(this);
    }

    @Override
    public void onAdShowed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        this.delegate.onAdShowed(oid);
        // In a non-fullscreen scene the wrapper detaches on show, so any later reward or close
        // event is not forwarded to the delegate.
        if (!this.scene.isFullscreen()) {
            this.scene.removeListener(this);
        }
    }

    @Override
    public void onAdFailedToShow(String oid, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.delegate.onAdFailedToShow(oid, errorMsg);
        // A fullscreen scene keeps the wrapper after a show failure; it detaches only when
        // onAdClosed arrives.
        if (!this.scene.isFullscreen()) {
            this.scene.removeListener(this);
        }
    }

    @Override
    public void onRewardEarned(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        this.delegate.onRewardEarned(oid);
    }

    @Override
    public void onAdClosed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        this.delegate.onAdClosed(oid);
        if (this.scene.isFullscreen()) {
            this.scene.removeListener(this);
        }
    }
}
