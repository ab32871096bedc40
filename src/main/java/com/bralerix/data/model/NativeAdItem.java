package com.bralerix.data.model;

import ad.model.BannerAd;

/**
 * A loaded native ad placed between theme cards.
 */
public final class NativeAdItem implements ListItem {
    /**
     * Stored as passed; the constructor does not check for null.
     */
    private final BannerAd ad;

    public NativeAdItem(BannerAd ad) {
        this.ad = ad;
    }

    public BannerAd getAd() {
        return ad;
    }
}
