/*
 * Hosts the libGDX game view under a banner ad and serves the game's platform requests: ads,
 * purchases, sharing, clipboard, device settings and Play Games sign-in. The ad, billing and
 * sign-in objects are created once in onCreate and reused by every later call. Calls that touch
 * views, dialogs or other activities are posted with runOnUiThread, while simple reads run on the
 * caller's thread. The signedIn flag is written by sign-in callbacks and read by the game.
 * ShareShot hands out a content URI that the nested ShotProvider resolves to the screenshot file
 * and opens read-only.
 */
package com.garrinor.offlineteenpatti;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.garrinor.offlineteenpatti.ads.BannerAdHandler;
import com.garrinor.offlineteenpatti.ads.RewardedVideoAdHandler;
import com.garrinor.offlineteenpatti.billing.BillingHandler;
import com.garrinor.offlineteenpatti.util.Cryption;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The activity Android starts: the game's view under a banner, plus the platform calls the game
 * makes through {@link NativeInterface}. The game calls these from its GL thread, so whatever
 * touches views, dialogs or other activities is handed to the UI thread.
 */
public class AndroidLauncher extends AndroidApplication implements NativeInterface {
    /** Where GameScreenInputHandlers writes the screenshot, under libGDX's external root. */
    static final String SHARE_SHOT = "Teen Patti Sample/ShareShot.png";
    /**
     * ShareShot builds its content URI from this authority, and the system routes that URI to
     * whichever provider is registered under it.
     */
    static final String SHOT_AUTHORITY = "com.garrinor.offlineteenpatti.shots";
    /**
     * Request codes that tag the storage permission request and the leaderboard activity launch.
     */
    private static final int RC_STORAGE = 1, RC_LEADERBOARD = 2;

    private BannerAdHandler bannerAdHandler;
    private RewardedVideoAdHandler rewardedVideoAdHandler;
    private BillingHandler billingHandler;
    private GamesSignInClient signInClient;
    /**
     * Volatile because sign-in task listeners write it on the main thread while the game reads it
     * through getSignedInGPGS from its own thread.
     */
    private volatile boolean signedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // With these off, libGDX does not register the accelerometer or compass sensors.
        config.useAccelerometer = false;
        config.useCompass = false;
        // Immersive mode hides the status and navigation bars while the game runs.
        config.useImmersiveMode = true;

        RelativeLayout layout = new RelativeLayout(this);
        // The game view is added first, so the banner added next is drawn above it, since later
        // RelativeLayout children draw on top.
        layout.addView(initializeForView(new TeenPattiGame(this), config));
        bannerAdHandler = new BannerAdHandler(this);
        layout.addView(bannerAdHandler.getAdView());
        setContentView(layout);
        bannerAdHandler.startAdvertising();

        rewardedVideoAdHandler = new RewardedVideoAdHandler(this, this);
        billingHandler = new BillingHandler(this, this);
        billingHandler.setupBillingClient();

        // The Play Games SDK has to be initialised before PlayGames hands out any client, so this
        // comes before getGamesSignInClient.
        PlayGamesSdk.initialize(this);
        signInClient = PlayGames.getGamesSignInClient(this);
        // This is a silent check. signedIn stays false until the task completes and also stays
        // false on a failed task. isSuccessful is tested first because getResult throws on a
        // failed task.
        signInClient.isAuthenticated().addOnCompleteListener(
                task -> signedIn = task.isSuccessful() && task.getResult().isAuthenticated());
    }

    @Override
    public void showAdBanner() {
        runOnUiThread(() -> bannerAdHandler.getAdView().setVisibility(View.VISIBLE));
    }

    @Override
    public void hideAdBanner() {
        // INVISIBLE keeps the banner's space in the layout, unlike GONE, so the game view does not
        // shift when the banner hides.
        runOnUiThread(() -> bannerAdHandler.getAdView().setVisibility(View.INVISIBLE));
    }

    @Override
    public void showOrLoadRewardedVideo(boolean show) {
        // true shows the rewarded ad through the handler, and false asks it to load the next ad.
        runOnUiThread(() -> {
            if (show) rewardedVideoAdHandler.showRewardedAd();
            else rewardedVideoAdHandler.loadRewardedVideoAd();
        });
    }

    @Override
    public void PurchaseItem(String sku) {
        runOnUiThread(() -> billingHandler.launchPurchaseFlow(sku));
    }

    @Override
    public void Share(String text) {
        // Only startActivity is posted to the UI thread. The intent itself is built on the calling
        // thread.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        runOnUiThread(() -> startActivity(Intent.createChooser(send, "Share via")));
    }

    @Override
    public void ShareShot() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        // ShotProvider.openFile ignores the URI path and opens SHARE_SHOT, and the read-grant flag
        // lets the chosen app open the URI without its own permission.
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://" + SHOT_AUTHORITY + "/ShareShot.png"));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        runOnUiThread(() -> startActivity(Intent.createChooser(send, "Share Screenshot via")));
    }

    @Override
    public String getClipboardString() {
        // Runs on the calling thread. It returns "" when there is no clipboard service, no clip,
        // an empty clip, or an item with no text. coerceToText also turns a URI or intent item
        // into text.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        CharSequence text = clip.getItemAt(0).coerceToText(this);
        return text == null ? "" : text.toString();
    }

    @Override
    public String getUniqueID() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID gives "" and skips Cryption entirely.
        return id == null ? "" : Cryption.encrypt(id);
    }

    @Override
    public boolean ifSDAllowed() {
        // Below API 23, storage permission is granted at install, so the method returns true.
        // Otherwise the request is only posted and false comes back at once, so the game has to
        // call again after the user answers.
        if (Build.VERSION.SDK_INT < 23
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            return true;
        runOnUiThread(() -> requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_STORAGE));
        return false;
    }

    /** True when the date and time come from the network, as TimeChangedReceiver reads it. */
    @Override
    public boolean ifTimeChanged() {
        // The default 0 makes a device without this setting read as false.
        return Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    @Override
    public boolean getSignedInGPGS() {
        return signedIn;
    }

    @Override
    public void loginGPGS() {
        // This is the interactive sign-in. On failure, the toast shows the task's exception
        // message, or a fixed text when there is none.
        runOnUiThread(() -> signInClient.signIn().addOnCompleteListener(task -> {
            signedIn = task.isSuccessful() && task.getResult().isAuthenticated();
            if (!signedIn) {
                Exception e = task.getException();
                Toast.makeText(this, e != null ? e.getMessage() : "Sign-in failed", Toast.LENGTH_LONG).show();
            }
        }));
    }

    @Override
    public void getLeaderBoardGPGS() {
        // When signed out, this only starts sign-in and returns. The game must call again after
        // sign-in completes to open the leaderboards.
        if (!signedIn) {
            loginGPGS();
            return;
        }
        runOnUiThread(() -> PlayGames.getLeaderboardsClient(this).getAllLeaderboardsIntent().addOnCompleteListener(task -> {
            // The leaderboard UI is started with RC_LEADERBOARD. On failure, the exception's
            // message is shown as a toast instead.
            if (task.isSuccessful()) startActivityForResult(task.getResult(), RC_LEADERBOARD);
            else Toast.makeText(this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
        }));
    }

    /** The Rate button: this app's page in the store app, or on the store's site without one. */
    @Override
    public void showNotification(String title, String text) {
        runOnUiThread(() -> {
            try {
                // The market scheme opens in the store app. ActivityNotFoundException means no app
                // handles it, so the same details page opens as a web URL instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
    }

    /** Lends the screenshot, read-only, to the app it is shared with. */
    public static class ShotProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports a loaded provider, and there is nothing to set up.
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // libGDX's external files live in the app's external files folder.
            File shot = new File(getContext().getExternalFilesDir(null), SHARE_SHOT);
            // Throws FileNotFoundException when no screenshot has been written yet. The requested
            // mode is ignored and the file is always opened read-only.
            return ParcelFileDescriptor.open(shot, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // One fixed type for every URI, matching the image/png type ShareShot sets.
            return "image/png";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The provider only serves the file, so query, insert, delete and update do nothing
            // and return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
