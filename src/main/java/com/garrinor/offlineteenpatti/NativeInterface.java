package com.garrinor.offlineteenpatti;

/**
 * The platform calls the game makes: ads, purchases, sharing, sign-in, clipboard and device
 * settings. AndroidLauncher implements it on the phone.
 */
public interface NativeInterface {
	void hideAdBanner();

	void showAdBanner();

	String getUniqueID();

	boolean ifSDAllowed();

	boolean ifTimeChanged();

	boolean getSignedInGPGS();

	void loginGPGS();

	void getLeaderBoardGPGS();

	void showNotification(String title, String text);

	void showOrLoadRewardedVideo(boolean show);

	void PurchaseItem(String sku);

	void Share(String text);

	void ShareShot();

	String getClipboardString();
}
