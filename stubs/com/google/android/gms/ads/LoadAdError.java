// Stand-in for Google Mobile Ads' LoadAdError: an AdError of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
