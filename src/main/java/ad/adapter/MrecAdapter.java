/*
 * Builds a hidden MREC-format MAX ad view for the unit and starts one load, with the result routed
 * through MrecListener to this adapter.
 */
package ad.adapter;

import android.app.Activity;
import android.view.View;

import ad.config.AdUnit;
import app.ads.listener.AdUnitListener;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;

public final class MrecAdapter extends AdAdapterBase {
    public MrecAdapter(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override
    public void load(Activity activity) {
        MaxAdView maxAdView = new MaxAdView(getAdUnit().getValue(), MaxAdFormat.MREC, activity);
        // The listener is attached before loadAd so the load's outcome reaches this adapter.
        maxAdView.setListener(new MrecListener(maxAdView, this));
        maxAdView.loadAd();
        // Auto refresh is stopped so one request yields one result.
        maxAdView.setVisibility(View.GONE);
        maxAdView.stopAutoRefresh();
    }
}
