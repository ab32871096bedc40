// Stand-in for AppLovin MAX's MaxReward: the app only learns that a reward was granted.
package com.applovin.mediation;

public interface MaxReward {
}
