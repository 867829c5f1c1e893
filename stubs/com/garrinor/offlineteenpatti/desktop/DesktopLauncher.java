/*
 * Stand-in for the phone: the game's start on a desktop, through libGDX's LWJGL3 backend, since the
 * phone's GPU can't be had here. DesktopPlatform stands in for the platform calls that
 * AndroidLauncher makes on a phone.
 */
package com.garrinor.offlineteenpatti.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.garrinor.offlineteenpatti.TeenPattiGame;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Teen Patti");
		config.setWindowedMode(1280, 720);
		new Lwjgl3Application(new TeenPattiGame(new DesktopPlatform()), config);
	}
}
