/*
 * Game entry point: it stores the platform interface statically, then on create loads preferences,
 * the sprite batch and all assets before showing the splash screen. Progress is saved to file and
 * online on every pause, and the batch and assets are freed on dispose.
 */
package com.garrinor.offlineteenpatti;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.garrinor.offlineteenpatti.screens.SplashScreen;
import com.garrinor.offlineteenpatti.util.Assets;
import com.garrinor.offlineteenpatti.util.SavedThings;

public class TeenPattiGame extends Game {
	/**
	 * Static, so any screen reaches the platform without passing a reference. It is set in the
	 * constructor, before create runs.
	 */
	public static NativeInterface nativeinterface;
	public SpriteBatch gameBatch;
	private Assets assets;

	public TeenPattiGame(NativeInterface nativeInterface) {
		nativeinterface = nativeInterface;
	}

	@Override
	public void create() {
		// Preferences first: the screens and dialogs read them from their first frame.
		SavedThings.initprefs();
		gameBatch = new SpriteBatch();
		assets = new Assets();
		assets.load();
		// Blocks until every queued asset is loaded, so the splash screen starts with all of them
		// ready.
		assets.manager.finishLoading();
		// Catching back stops Android from closing the activity, so the game handles the key
		// itself.
		Gdx.input.setCatchBackKey(true);
		setScreen(new SplashScreen(this, assets));
	}

	@Override
	public void pause() {
		super.pause();
		SavedThings.SaveInFile();
		SavedThings.SaveOnline();
	}

	@Override
	public void dispose() {
		super.dispose();
		gameBatch.dispose();
		assets.dispose();
	}
}
