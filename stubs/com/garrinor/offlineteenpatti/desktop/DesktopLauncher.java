/*
 * Stand-in for the phone: the game's start on a desktop, through libGDX's LWJGL3 backend, since the
 * phone's GPU can't be had here. DesktopPlatform stands in for the platform calls that
 * AndroidLauncher makes on a phone. Escape stands in for the phone's BACK key.
 */
package com.garrinor.offlineteenpatti.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.garrinor.offlineteenpatti.TeenPattiGame;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Teen Patti");
		config.setWindowedMode(1280, 720);
		new Lwjgl3Application(new TeenPattiGame(new DesktopPlatform()) {
			@Override
			public void render() {
				// Escape stands in for the phone's BACK key
				if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE) && Gdx.input.getInputProcessor() != null) {
					Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK);
					Gdx.input.getInputProcessor().keyUp(Input.Keys.BACK);
				}
				super.render();
			}
		}, config);
	}
}
