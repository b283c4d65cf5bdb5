// Stands in for the mobile ads SDK's RewardedAdLoadCallback (play-services-ads, not served here).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }
}
