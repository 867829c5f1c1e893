/*
 * Loads a Mobile Ads rewarded video, shows it on demand and pays the player 5000 when the reward
 * is earned. Loading starts in the constructor if the device is online. The single rewardedAd
 * field holds the ready ad; it is cleared once the ad is shown or fails to load. While online, a
 * new load follows a dismissal, a reward or a load failure. showRewardedAd reads that field, so a
 * call before any ad has loaded only shows a loading toast. The credit goes to the live game
 * screen's fifth player when possible, otherwise straight to saved preferences, and a confirmation
 * dialog is posted to the handler's thread.
 */
package com.garrinor.offlineteenpatti.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.garrinor.offlineteenpatti.screens.GameScreen;
import com.garrinor.offlineteenpatti.screens.MainMenuScreen;
import com.garrinor.offlineteenpatti.util.SavedThings;

public class RewardedVideoAdHandler {
        private static final String AD_UNIT_ID_Rewarded_Video = "ca-app-pub-0000000000000000/2222222222";
        private static final String TAG = "RewardedVideos";

        private final Activity activity;
        private final Context context;
        /**
         * Created with the no-argument Handler constructor, so it posts to the looper of the
         * thread that built this object.
         */
        private final Handler mHandler;
        private RewardedAd rewardedAd;

        public RewardedVideoAdHandler(Activity activity, Context context) {
            this.activity = activity;
            this.context = context;
            mHandler = new Handler();

            if (isNetworkAvailable()) {
                loadRewardedVideoAd();
            }
        }

        /**
         * Credits 5000 to player slot 5 (array index 4) and shows the new balance in a dialog.
         */
        private void SaveAddedMoney() {
            SharedPreferences prefs = context.getSharedPreferences("Teen-Patti-2741", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;

            // Any exception here, such as when no game screen instance or player array is
            // available, sends the credit to preferences instead.
            try {
                GameScreen.getGameScreenInstance().players[4].setPlayerMoney(SavedThings.getmoney(5) + 5000);
            } catch (Exception e) {
                editor = prefs.edit();
                // "player_money_" + 5 forms the key "player_money_5". With no stored value the
                // base is 100000, so the first reward stores 105000.
                editor.putLong("player_money_" + 5, prefs.getLong("player_money_" + 5, 100000) + 5000);
                editor.apply();
            }

            if (MainMenuScreen.playerMoneyLabel != null) {
                MainMenuScreen.setMenuAmountStripText();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Congratulations");
            // The balance shown is read back from preferences, with the same key and default as
            // the fallback write.
            builder.setMessage("₹ 5000 Added to your Account\nNow your Balance is ₹ " + prefs.getLong("player_money_" + 5, 100000));
            builder.setNeutralButton("OK", null);
            Log.d(TAG, "Showing alert dialog: ₹ 5000 Added to your Account\nYour Balance is ₹ " + prefs.getLong("player_money_" + 5, 100000));

            // Posting defers the dialog to the handler's looper instead of showing it inside the
            // reward callback.
            mHandler.post(() -> builder.create().show());
        }

        public void loadRewardedVideoAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(context, AD_UNIT_ID_Rewarded_Video, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Dropping the reference makes showRewardedAd report loading until a later
                    // load succeeds.
                    rewardedAd = null;
                    if (isNetworkAvailable())
                        loadRewardedVideoAd();
                }

                @Override
                public void onAdLoaded(@NonNull final RewardedAd ad) {
                    rewardedAd = ad;
                    Log.d(TAG, "Ad was loaded.");
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(TAG, "Ad was shown.");
                            // Cleared as soon as the ad appears, so a second showRewardedAd call
                            // cannot replay it.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // The reference is kept here, so a later showRewardedAd call tries the
                            // same ad again.
                            Log.d(TAG, "Ad failed to show.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(TAG, "Ad was dismissed.");
                            rewardedAd = null;
                            if (isNetworkAvailable())
                                loadRewardedVideoAd();
                        }
                    });
                }
            });
        }

        public void showRewardedAd() {
            if (rewardedAd != null) {
                // This lambda runs only when the reward is earned. It pays out first and then
                // starts loading the next ad if online.
                rewardedAd.show(activity, rewardItem -> {
                    Log.d(TAG, "The user earned the reward.");
                    Toast.makeText(context, "Reward earned!", Toast.LENGTH_SHORT).show();
                    SaveAddedMoney();
                    if (isNetworkAvailable())
                        loadRewardedVideoAd();
                });
            } else {
                Toast.makeText(context, "Video is Loading Try again later...", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "The rewarded ad wasn't ready yet.");
            }
        }

        private boolean isNetworkAvailable() {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
    }
