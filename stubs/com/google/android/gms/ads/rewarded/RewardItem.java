// Stand-in for Google Mobile Ads' RewardItem: the project only needs to know a reward was earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
