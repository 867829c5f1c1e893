/*
 * Plays a three-second splash in which a logo and a credit label are tweened together, held for a
 * second, then tweened again alongside the background, after which a completion callback picks the
 * next screen. show() builds the sprites from the already loaded LoTa atlas, creates the label,
 * wires the timeline and starts Resources.load. render() advances the TweenManager by each frame's
 * delta before drawing, so the timeline only progresses while this screen is rendered. If no
 * language has been saved the game moves to ChooseLanguageScreen, otherwise to MainMenuScreen.
 */
package com.garrinor.offlineteenpatti.screens;

import static com.garrinor.offlineteenpatti.util.Constants.GUI_VIEWPORT_HEIGHT;
import static com.garrinor.offlineteenpatti.util.Constants.GUI_VIEWPORT_WIDTH;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Elastic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.garrinor.offlineteenpatti.TeenPattiGame;
import com.garrinor.offlineteenpatti.util.Assets;
import com.garrinor.offlineteenpatti.util.LabelAccessor;
import com.garrinor.offlineteenpatti.util.Resources;
import com.garrinor.offlineteenpatti.util.SavedThings;
import com.garrinor.offlineteenpatti.util.SpriteAccessor;

public class SplashScreen implements Screen {
	private TeenPattiGame teenPattiGame;
	private Assets gameAssets;
	private Sprite spriteLogo;
	private Sprite spriteBackground;
	private TweenManager tweenManager;
	private SpriteBatch gameBatch;
	private static Label bottomLabel;

	public SplashScreen(TeenPattiGame teenPattiGame, Assets asset) {
		this.teenPattiGame = teenPattiGame;
		this.gameAssets = asset;
	}

	@Override
	public void show() {

		// manager.get returns only assets that have finished loading, so LoTaAtlas must be fully
		// loaded before this screen is shown.
		spriteBackground = gameAssets.manager.get(Assets.LoTaAtlas).createSprite("background");
		spriteBackground.setSize(GUI_VIEWPORT_WIDTH, GUI_VIEWPORT_HEIGHT);
		spriteBackground.setPosition(0f, 0f);
		// The background starts fully transparent, and only the timeline changes it afterwards.
		spriteBackground.setColor(1.0f, 1.0f, 1.0f, 0.0f);

		spriteLogo = gameAssets.manager.get(Assets.LoTaAtlas).createSprite("logo");
		spriteLogo.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		// The logo is a square six sixteenths of the viewport width on a side, for example 300 by
		// 300 for a width of 800. The next line centres it in the viewport.
		spriteLogo.setSize((GUI_VIEWPORT_WIDTH/16)*6,(GUI_VIEWPORT_WIDTH/16)*6);
		spriteLogo.setPosition(GUI_VIEWPORT_WIDTH / 2 - spriteLogo.getWidth() / 2, GUI_VIEWPORT_HEIGHT / 2 - spriteLogo.getHeight() / 2);

		// It starts at zero scale, and setOriginCenter makes later scaling happen about its middle
		// rather than its lower-left corner.
		spriteLogo.setScale(0.0f);
		spriteLogo.setOriginCenter();

		// initBottomLabel must run before setupTween, because the timeline tweens bottomLabel and would
		// otherwise get a null target.
		initBottomLabel();
		setupTween();

		// Prepare the Spritebatch
		gameBatch = new SpriteBatch();
		// Resources.load receives the same Assets instance whose manager supplied the atlas and
		// font above.
		Resources.load(gameAssets);

	}

	/*
	 * Create the splash animation timeline and switch screens when it completes
	 */
	private void setupTween() {
		// The accessors must be registered before Tween.to is used on Sprite or Label targets.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		Tween.registerAccessor(Label.class, new LabelAccessor());
		tweenManager = new TweenManager();
		TweenCallback cb = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				// This runs once, from inside tweenManager.update in render, when the whole
				// timeline completes.
				if(SavedThings.getLanguage().isEmpty()) {
					teenPattiGame.setScreen(new ChooseLanguageScreen(teenPattiGame));
				} else {
					teenPattiGame.setScreen(new MainMenuScreen(teenPattiGame));
				}
			}
		};
		// The sequence lasts 3 seconds: 1 s for the first parallel group, a 1 s pause, then 1 s
		// for the last group. The last group's length comes from its two 1 s tweens, not from the
		// 0.8 s background tween.
		Timeline.createSequence()
				.beginParallel()
				.push(Tween.to(spriteLogo, 3, 1f).target(1f, 1f).ease(Elastic.OUT))
				.push(Tween.to(bottomLabel, 3, 1f).target(1f, 1f).ease(Elastic.OUT))
				.end()
				.pushPause(1f)
				.beginParallel()
				.push(Tween.to(bottomLabel, 5, 1f).target(0.01f, 0.01f).ease(Cubic.OUT))
				.push(Tween.to(spriteLogo, 5, 1f).target(0.0f, 0.0f).ease(Cubic.OUT))
				.push(Tween.to(spriteBackground, 5, 0.8f).target(1f, 1f).ease(Cubic.OUT))
				.end()
				.setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE)
				.start(tweenManager);

	}

	@Override

	public void render(float delta) {
		// Updating first means the drawn frame shows this frame's tween values. The completion
		// callback can switch screens during this call, and the rest of render still draws once
		// afterwards.
		tweenManager.update(delta);

		Gdx.gl.glClearColor(1,1,1,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		gameBatch.begin();
		spriteBackground.draw(gameBatch);
		spriteLogo.draw(gameBatch);
		bottomLabel.draw(gameBatch, 1);
		gameBatch.end();

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// killAll stops the timeline so that its completion callback cannot fire after disposal.
		// gameBatch is created in show, so this method relies on show having run.
		tweenManager.killAll();
		gameBatch.dispose();
	}

	private void initBottomLabel()
	{
		Label.LabelStyle botlabelstyle = new Label.LabelStyle();
		botlabelstyle.font = gameAssets.manager.get(Assets.NormalFont);
		botlabelstyle.fontColor = Color.RED;
		bottomLabel = new Label("Made with \u2665 in India, \u00a9 Acme Games", botlabelstyle);
		bottomLabel.setAlignment(Align.center);

		// The position is computed before setFontScale, so the width used for centring is the
		// label's full-scale preferred width. The label sits a quarter of its own height above the
		// bottom.
		bottomLabel.setPosition(GUI_VIEWPORT_WIDTH / 2.0f - (bottomLabel.getWidth() / 2.0f), bottomLabel.getHeight()/4.0f);
		// The text starts at 1% size, and the timeline's first stage tweens the label from this
		// starting state.
		bottomLabel.setFontScale(0.01f);
	}
}
