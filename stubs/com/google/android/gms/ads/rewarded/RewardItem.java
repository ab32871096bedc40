// Stand-in for Google Mobile Ads' RewardItem: the app only learns that a reward was earned.
package com.google.android.gms.ads.rewarded;

/**
 * Has no amount or type, unlike the real interface.
 */
public interface RewardItem {
}
