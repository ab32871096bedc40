// Stand-in for AppLovin MAX's MaxAd: the app only passes it along.
package com.applovin.mediation;

public interface MaxAd {
}
