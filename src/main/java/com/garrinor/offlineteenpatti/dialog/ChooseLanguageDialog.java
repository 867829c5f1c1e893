/*
 * Builds and shows a language picker over the current screen, held in static state so only one
 * copy exists at a time. initLanguageDialog builds the background, calls buttons() to make the two
 * buttons with freshly generated fonts, replaces the stage, raises the visibility flag and routes
 * input to the stage. Callers then call draw() each frame while showChooseLanguage is true. Either
 * button goes through setLanguage, which saves the choice, prepares the language strings and opens
 * a new main menu screen; the back key's effect depends on the from argument.
 */
package com.garrinor.offlineteenpatti.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.garrinor.offlineteenpatti.TeenPattiGame;
import com.garrinor.offlineteenpatti.enums.Language;
import com.garrinor.offlineteenpatti.screens.MainMenuScreen;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;
import com.garrinor.offlineteenpatti.util.SavedThings;

public class ChooseLanguageDialog {

	/**
	 * Callers test this flag before calling draw(). It turns true at init and false when a
	 * language is picked or back is pressed.
	 */
	public static boolean showChooseLanguage = false;

	/**
	 * Null until the first initLanguageDialog, so draw() must not run before that call.
	 */
	private static Stage stage;

	/**
	 * Sizes come from a 16 by 9 grid of the GUI viewport. The box is 6 columns wide with its left
	 * edge at column 5, so it is centred (5 + 6 + 5 = 16), and it is 3.7 rows tall.
	 */
	public static float width = Constants.GUI_VIEWPORT_WIDTH / 16f * 6;
	public static float height = Constants.GUI_VIEWPORT_HEIGHT / 9f * 3.7f;

	public static float x = Constants.GUI_VIEWPORT_WIDTH / 16f * 5;
	public static float y = Constants.GUI_VIEWPORT_HEIGHT / 9f * 2.9f;

	private static TeenPattiGame game;

	/**
	 * With from == 1 the back key saves English and opens the main menu. Any other value only
	 * hands input back to MainMenuScreen.mainMenuInputHandlers. The game is kept statically for
	 * setLanguage.
	 */
	public static void initLanguageDialog(final TeenPattiGame game, final int from) {

		ChooseLanguageDialog.game = game;

		Image back = new Image(Resources.TextureSkin.getDrawable("dialogback"));
		back.setPosition(x, y);
		back.setWidth(width);
		back.setHeight(height);

		// The stage and button fonts of an earlier opening are released before new ones are built.
		if (stage != null) {
			stage.dispose();
			// The generated fonts are reached only through the buttons' label styles, so they must
			// be freed here, before buttons() overwrites English and Hindi.
			English.getLabel().getStyle().font.dispose();
			Hindi.getLabel().getStyle().font.dispose();
		}
		buttons();

		stage = new Stage() {
			@Override
			public boolean keyUp(int keyCode) {
				if (keyCode == Keys.BACK) {
					showChooseLanguage = false;
					if (from == 1) {
						SavedThings.setLanguage(Language.English.name());
						Constants.PrepareLanguageString(Language.English);
						game.setScreen(new MainMenuScreen(game));
					} else {
						Gdx.input.setInputProcessor(MainMenuScreen.mainMenuInputHandlers);
					}
				}
				// Calling super still dispatches the key to the stage's actors after the back
				// handling.
				return super.keyUp(keyCode);
			}
		};
		stage.addActor(back);
		stage.addActor(English);
		stage.addActor(Hindi);

		ChooseLanguageDialog.showChooseLanguage = true;
		Gdx.input.setInputProcessor(stage);
	}

	public static void draw() {
		stage.act();
		stage.draw();
	}

	private static TextButton English;
	private static TextButton Hindi;

	// @formatter:off
	private static void buttons() {

		FreeTypeFontParameter Param = new FreeTypeFontParameter();
		// The font size scales with viewport height: height / 160 * 7, so a height of 480 gives
		// 21.
		Param.size = (int) (Constants.GUI_VIEWPORT_HEIGHT / 160F * 7);
		Param.color = Color.WHITE;
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/NotoSans-Bold-1.ttf"));
		BitmapFont FontButton = generator.generateFont(Param);
		// The generator can be disposed once the font exists; the BitmapFont stays usable.
		generator.dispose();

		TextButtonStyle style = new TextButton.TextButtonStyle();
		style.up = Resources.TextureSkin.getDrawable("button5");
		style.down = Resources.TextureSkin.getDrawable("button5");
		style.font = FontButton;

		//@formatter:on
		English = new TextButton(Language.English.name(), style);
		// Both buttons start one sixth of the width in and span four sixths, leaving one sixth on
		// each side. English sits 2 rows up and is 1.2 rows tall.
		English.setPosition(x + width / 6f, y + height / 3.7f * 2);
		English.setHeight(height / 3.7f * 1.2f);
		English.setWidth(width / 6f * 4);
		English.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				setLanguage(Language.English);
			}
		});


		//@formatter:off
		generator = new FreeTypeFontGenerator(Gdx.files.internal("font/NotoSans-Bold-1.ttf"));
		// The second font is generated only for the listed characters, which the second button's
		// label needs.
		Param.characters  =  "\u0900\u0901\u0902\u0903\u0904\u0905\u0906\u0907\u0908\u0909"
	      	  			   + "\u090A\u090B\u090C\u090D\u090E\u090F\u0910\u0911\u0912\u0913"
	      	  			   + "\u0914\u0915\u0916\u0917\u0918\u0919\u091A\u091B\u091C\u091D"
	      	  			   + "\u091E\u091F\u0920\u0921\u0922\u0923\u0924\u0925\u0926\u0927"
	      	  			   + "\u0928\u0929\u092A\u092B\u092C\u092D\u092E\u092F\u0930\u0931"
	      	  			   + "\u0932\u0933\u0934\u0935\u0936\u0937\u0938\u0939\u093A\u093B"
	      	  			   + "\u093C\u093D\u093E\u093F\u0940\u0941\u0942\u0943\u0944\u0945"
	      	  			   + "\u0946\u0947\u0948\u0949\u094A\u094B\u094C\u094D\u094E\u094F"
	      	  			   + "\u0952\u0951\u0953\u0954\u0955\u0956\u0957\u0915\u093C\u0916"
	      	  			   + "\u093C\u0917\u093C\u091C\u093C\u0921\u093C\u0922\u093C\u092B"
	      	  			   + "\u093C\u092F\u093C\u0960\u0961\u0962\u0963\u0964\u0965";

		FontButton = generator.generateFont(Param);
		generator.dispose();

		// The English button built its label from the earlier font at construction, so reassigning
		// the shared style's font here affects only the button made next.
		style.font = FontButton;

		Hindi = new TextButton("\u093f\u0939\u0902\u0926\u0940", style);
		// This button sits 0.5 rows up, so its top at 1.7 rows leaves a 0.3 row gap below the
		// English button at 2 rows.
		Hindi.setPosition(x + width / 6f, y + height / 3.7f * 0.5f);
		Hindi.setHeight(height / 3.7f * 1.2f);
		Hindi.setWidth(width / 6f * 4);
		Hindi.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				setLanguage(Language.Hindi);
			}
		});
	}
	
	/**
	 * Both buttons end here. Clearing the flag before switching screens stops the new screen from
	 * drawing this dialog.
	 */
	private static void setLanguage(Language lang)
	{
		SavedThings.setLanguage(lang.name());
		Constants.PrepareLanguageString(lang);
		showChooseLanguage = false;
		game.setScreen(new MainMenuScreen(game));
	}
}
