package com.brarotec.kilometertaxi.core;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Loads one rewarded ad ahead and shows it on demand. The listener runs once the user has earned
 * the reward, or at once when no ad is ready, so the screen behind the ad is never blocked.
 */
public class RewardedAdManager {
    public interface OnShowRewardedAdCompleteListener {
        void onRewardedAdComplete();
    }

    private final Activity activity;
    private final String adUnitId;
    private RewardedAd rewardedAd;

    public RewardedAdManager(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }
        });
    }

    public void showAd(OnShowRewardedAdCompleteListener listener) {
        RewardedAd ad = rewardedAd;
        if (ad == null) {
            listener.onRewardedAdComplete();
            return;
        }
        // An ad shows once: the next one is loaded right away.
        rewardedAd = null;
        ad.show(activity, reward -> listener.onRewardedAdComplete());
        loadAd();
    }
}
