/*
 * Builds one Mobile Ads banner view at construction and loads ads into it on request. The
 * constructor prepares an invisible, top-centred, transparent AdView. getAdView hands out that
 * same view, and startAdvertising requests an ad into it. Each load failure calls startAdvertising
 * again, so retries continue while a network connection is reported and stop once none is.
 */
package com.garrinor.offlineteenpatti.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdHandler {
        private static final String AD_UNIT_ID_BANNER = "ca-app-pub-0000000000000000/1111111111";
        private AdView adView;
        private final Context context;

        public BannerAdHandler(Context context) {
            this.context = context;
            this.adView = createAdView();
        }

        private AdView createAdView() {
            // Assigns the field as well as returning it, so the listener and startAdvertising use
            // the same view the constructor stores.
            adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AD_UNIT_ID_BANNER);
            // Starts hidden, and nothing in this class changes its visibility later.
            adView.setVisibility(View.INVISIBLE);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Retries through the same network check, so an offline device ends the retry
                    // chain instead of issuing new requests.
                    startAdvertising();  // Retry loading ad if failed
                    super.onAdFailedToLoad(adError);
                }
            });

            // These rules only take effect when the view's parent is a RelativeLayout: the banner
            // is pinned to the top edge, centred horizontally and sized to its content.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            adView.setLayoutParams(params);
            adView.setBackgroundColor(Color.TRANSPARENT);

            return adView;
        }

        public void startAdvertising() {
            AdRequest adRequest = new AdRequest.Builder().build();
            // With no connected network the request is skipped, and nothing retries it unless
            // startAdvertising is called again.
            if (isNetworkAvailable()) {
                adView.loadAd(adRequest);
            }
        }

        public AdView getAdView() {
            return adView;
        }

        private boolean isNetworkAvailable() {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, which counts as offline
            // here.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
    }
