/*
 * Stand-in for the phone's platform calls on the desktop: no ad banner or rewarded video (an ad
 * service), purchases answer unpaid, sign-in refuses, sharing goes to the clipboard and the console.
 */
package com.garrinor.offlineteenpatti.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.garrinor.offlineteenpatti.NativeInterface;
import com.garrinor.offlineteenpatti.util.Cryption;

import java.security.SecureRandom;

public class DesktopPlatform implements NativeInterface {

	@Override
	public void hideAdBanner() {
	}

	@Override
	public void showAdBanner() {
	}

	/**
	 * The code of this machine: its id, made once and kept under the user's home.
	 */
	@Override
	public String getUniqueID() {
		FileHandle idFile = Gdx.files.external(".prefs/Teen-Patti-device-id");
		if (!idFile.exists()) {
			StringBuilder id = new StringBuilder();
			SecureRandom random = new SecureRandom();
			for (int i = 0; i < 16; i++) {
				id.append(Character.forDigit(random.nextInt(16), 16));
			}
			idFile.writeString(id.toString(), false);
		}
		return Cryption.encrypt(idFile.readString().trim());
	}

	@Override
	public boolean ifSDAllowed() {
		return true;
	}

	@Override
	public boolean ifTimeChanged() {
		return true;
	}

	@Override
	public boolean getSignedInGPGS() {
		return false;
	}

	@Override
	public void loginGPGS() {
		System.out.println("Sign-in refused: no games service on this machine");
	}

	@Override
	public void getLeaderBoardGPGS() {
		System.out.println("Leaderboard unavailable: not signed in");
	}

	@Override
	public void showNotification(String title, String text) {
		System.out.println("Notification: " + title + " " + text);
	}

	@Override
	public void showOrLoadRewardedVideo(boolean show) {
		System.out.println("Rewarded video not available");
	}

	@Override
	public void PurchaseItem(String sku) {
		System.out.println("Purchase of " + sku + ": not paid");
	}

	@Override
	public void Share(String text) {
		Gdx.app.getClipboard().setContents(text);
		System.out.println("Shared (on the clipboard): " + text);
	}

	@Override
	public void ShareShot() {
		System.out.println("Screenshot saved: " + Gdx.files.external("Teen Patti Sample/ShareShot.png").file().getAbsolutePath());
	}

	@Override
	public String getClipboardString() {
		String contents = Gdx.app.getClipboard().getContents();
		return contents == null ? "" : contents;
	}
}
