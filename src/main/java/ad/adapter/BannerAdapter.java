package ad.adapter;

import android.app.Activity;
import android.view.View;

import ad.config.AdUnit;
import app.ads.listener.AdUnitListener;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;

public final class BannerAdapter extends AdAdapterBase {
    public BannerAdapter(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override
    public void load(Activity activity) {
        // The view is created fresh per load with the oid value as the ad unit id.
        MaxAdView maxAdView = new MaxAdView(getAdUnit().getValue(), MaxAdFormat.BANNER, activity);
        maxAdView.setListener(new BannerListener(maxAdView, this));
        maxAdView.loadAd();
        // The view stays hidden until the host shows it, and auto refresh is
        // stopped so it loads only once.
        maxAdView.setVisibility(View.GONE);
        maxAdView.stopAutoRefresh();
    }
}
