// Stands in for the mobile ads SDK's RewardItem (play-services-ads, not served here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
