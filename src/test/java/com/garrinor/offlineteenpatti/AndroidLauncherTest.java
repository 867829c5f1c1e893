/*
 * Builds the Android launcher activity under Robolectric and checks the platform calls the game
 * makes on it, one area per test: the layout of game view and banner, ad and purchase credits to
 * the balance that getmoney(5) reads, the share chooser and storage permission, the clipboard, the
 * device code, the time setting, the rating link and sign-in. start() builds and resumes a fresh
 * activity, runs the work queued on the main looper and opens the preferences. Work the activity
 * posts later runs only when a test idles the looper again.
 */
package com.garrinor.offlineteenpatti;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.billingclient.api.BillingClient;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.garrinor.offlineteenpatti.util.Cryption;
import com.garrinor.offlineteenpatti.util.SavedThings;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

/** The activity a phone starts, under Robolectric, with the platform calls the game makes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.NoGpu.class)
public class AndroidLauncherTest {
    /** Stands in for the phone's GPU: Robolectric has no EGL, so the GL check passes and nothing renders. */
    @Implements(AndroidGraphics.class)
    public static class NoGpu {
        @Implementation
        protected boolean checkGL20() {
            return true;
        }
    }

    private AndroidLauncher app;

    /**
     * The natives flag is set before the activity is built so that it already holds when the
     * backend starts.
     */
    @Before
    public void start() {
        GdxNativesLoader.disableNativesLoading = true; // the phone's natives: not here
        app = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        shadowOf(getMainLooper()).idle(); // billing connects, the ads load
        SavedThings.initprefs(); // what the game's create() does first, on the GL thread
    }

    /**
     * The content view holds one RelativeLayout: child 0 is the game's view and child 1 is the ad
     * banner, as the first test asserts.
     */
    private RelativeLayout layout() {
        return (RelativeLayout) ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Consumes the next started activity, which must be a chooser, and returns the intent it
     * wraps, so calls must follow the order in which the app started its intents.
     */
    private Intent shared() {
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void assertCongratulated(long balance) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Congratulations", shadowOf(dialog).getTitle().toString());
        // The message must end with the plain number, e.g. "Balance is ₹ 605000" for 605000, with
        // no digit grouping, because the long is appended as it is.
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("Balance is ₹ " + balance));
    }

    @Test
    public void startsResumedWithTheGameViewAndTheBanner() {
        assertTrue(app.isResumed());
        assertSame(app, Gdx.app);
        assertSame(app, TeenPattiGame.nativeinterface);
        assertSame(((AndroidGraphics) app.getGraphics()).getView(), layout().getChildAt(0));
        assertTrue(layout().getChildAt(1) instanceof AdView);
        assertEquals(28, app.getApplicationInfo().targetSdkVersion); // read from the app's manifest
        assertEquals("Teen Patti", app.getTitle().toString());
        assertEquals(R.mipmap.ic_launcher, app.getApplicationInfo().icon);
        assertNotNull(app.getDrawable(R.mipmap.ic_launcher));
        assertEquals(AndroidLauncher.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage("com.garrinor.offlineteenpatti").getComponent().getClassName());
    }

    @Test
    public void bannerHidesAndShows() {
        View banner = layout().getChildAt(1);
        app.showAdBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        app.hideAdBanner();
        // INVISIBLE rather than GONE, so the hidden banner keeps its space in the layout.
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void watchingTheAdCredits5000ToSeat5() {
        long before = SavedThings.getmoney(5);
        app.showOrLoadRewardedVideo(true);
        // The balance is read only after the main looper is idled, so any work the call posted
        // there has run.
        shadowOf(getMainLooper()).idle();
        assertEquals(before + 5000, SavedThings.getmoney(5));
        assertCongratulated(before + 5000);
    }

    @Test
    public void unpaidPurchaseCreditsNothingAndPaidOneCreditsOnce() {
        long before = SavedThings.getmoney(5);
        // With the billing test switch off, the purchase is not paid: no chips are added and no
        // dialog appears.
        app.PurchaseItem("6_lakh_chips");
        shadowOf(getMainLooper()).idle();
        assertEquals(before, SavedThings.getmoney(5));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A static switch on BillingClient; it is reset in finally so no later test sees purchases
        // as paid.
        BillingClient.testPurchasesPaid = true;
        try {
            app.PurchaseItem("6_lakh_chips");
            shadowOf(getMainLooper()).idle();
        } finally {
            BillingClient.testPurchasesPaid = false;
        }
        // Exactly 600000 more, so the earlier unpaid purchase is not also credited when the paid
        // one goes through.
        assertEquals(before + 600000, SavedThings.getmoney(5));
        assertCongratulated(before + 600000);
    }

    @Test
    public void sharesTheTextAndTheScreenshot() throws Exception {
        app.Share("Use my code XYZ");
        Intent text = shared();
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("Use my code XYZ", text.getStringExtra(Intent.EXTRA_TEXT));

        // Without the permission, ifSDAllowed answers false and requests WRITE_EXTERNAL_STORAGE;
        // after the grant it answers true.
        assertFalse(app.ifSDAllowed()); // asks for the storage permission
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(app).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(app.ifSDAllowed());

        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Gdx.files.external("/Teen Patti Sample/ShareShot.png").writeBytes(png, false); // where the game writes it
        app.ShareShot();
        Intent shot = shared();
        assertEquals("image/png", shot.getType());
        // The screenshot travels as an EXTRA_STREAM Uri rather than a file path, and its bytes
        // must equal those written above.
        Uri stream = shot.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(png, in.readAllBytes()); // what the app it is shared with reads
        }
    }

    @Test
    public void answersClipboardCodeTimeRateAndSignIn() {
        // An empty clipboard yields the empty string, not null.
        assertEquals("", app.getClipboardString());
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("code", "ABC123"));
        assertEquals("ABC123", app.getClipboardString());

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // getUniqueID is the encrypted ANDROID_ID: decrypting it gives the id back, and because
        // the id is 16 lower-case hex digits, it passes CompareKey.
        assertEquals("0123456789abcdef", Cryption.decrypt(app.getUniqueID()));
        assertTrue(Cryption.CompareKey(app.getUniqueID()));

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // ifTimeChanged is true while automatic time is on and false when it is off.
        assertTrue(app.ifTimeChanged());
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        assertFalse(app.ifTimeChanged());

        app.showNotification("", ""); // the Rate button
        assertEquals(Uri.parse("market://details?id=com.garrinor.offlineteenpatti"),
                shadowOf(app).getNextStartedActivity().getData());

        // The High Score button: not signed in, so it asks to sign in, and is refused.
        assertFalse(app.getSignedInGPGS());
        app.loginGPGS();
        shadowOf(getMainLooper()).idle();
        assertFalse(app.getSignedInGPGS());
        // The refusal is reported in a toast, and the signed-in state stays false.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("sign-in is not available"));
    }
}
