// Stand-in for Google Mobile Ads' AdListener: the banner events the project's code meets.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
