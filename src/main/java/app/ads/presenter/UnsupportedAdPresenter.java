/*
 * AdShower for an ad unit whose format the given source cannot present. Its show never displays
 * anything; instead it reports a load error to the listener. The error is posted to the main
 * looper, so it arrives on the main thread after show has returned, and no load start is reported
 * before it.
 */
package app.ads.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ad.config.AdFormat;
import ad.config.AdUnit;
import app.ads.listener.AdUnitListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UnsupportedAdPresenter implements AdShower {
    public static final Companion Companion = new Companion(null);
    /**
     * One Handler bound to the main looper, shared by every instance and created when the class
     * loads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AdUnit adUnit;
    private final AdUnitListener adUnitListener;
    private final String oid;
    private final String source;

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public UnsupportedAdPresenter(String source, String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(adUnitListener, "adUnitListener");
        this.source = source;
        this.oid = oid;
        this.adUnit = adUnit;
        this.adUnitListener = adUnitListener;
    }

    @Override
    public AdUnit getAdUnit() {
        return this.adUnit;
    }

    @Override
    public void show(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Report the failure asynchronously on the main thread.
        mainHandler.post(() -> notifyUnsupportedFormat(this));
    }

    private static void notifyUnsupportedFormat(UnsupportedAdPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        // For a source S and a unit whose format is F with name N, the message reads "Unsupported
        // format by S: F (N)". The raw format value and its name come from the same unit.
        presenter.adUnitListener.onAdLoadError(presenter.getOid(), presenter.getAdUnit(), "Unsupported format by " + presenter.source + ": " + presenter.getAdUnit().getFormat() + " (" + AdFormat.formats.nameOf(presenter.getAdUnit().getFormat()) + ")");
    }

    public String getOid() {
        return this.oid;
    }
}
