/*
 * AdCallback that also receives a reward-earned event.
 */
package app.ads.listener;

public interface RewardedAdCallback extends AdCallback {
    void onRewardEarned();
}
