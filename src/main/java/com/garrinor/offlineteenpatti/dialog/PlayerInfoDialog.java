/*
 * Shows a read-only summary of one player's money, level, chips won or lost and hands won, in a
 * box with a close button. initPlayerInfoDialog saves the caller's input processor, builds the
 * actors from the player's current values, replaces the static stage and takes over input. Callers
 * draw it each frame while showPlayerInfo is true. Close(), reached from the button or the back
 * key, clears the flag and hands input back to the saved processor. The values are read once at
 * init, so the box does not change while it is open.
 */
package com.garrinor.offlineteenpatti.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.garrinor.offlineteenpatti.object.Player;
import com.garrinor.offlineteenpatti.object.Round;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;

public class PlayerInfoDialog {

	public static Stage stage;

	/**
	 * On a 16 by 9 grid the box is 7 columns wide with its left edge at column 4.5, so it is
	 * centred (4.5 + 7 + 4.5 = 16). It spans 5.5 rows upward from row 2.
	 */
	public static float width = Constants.GUI_VIEWPORT_WIDTH / 16f * 7;
	public static float height = Constants.GUI_VIEWPORT_HEIGHT / 9f * 5.5f;

	public static float x = Constants.GUI_VIEWPORT_WIDTH / 16f * 4.5f;
	public static float y = Constants.GUI_VIEWPORT_HEIGHT / 9f * 2;

	private static InputProcessor inputProcessor;

	public static boolean showPlayerInfo = false;

	public static void initPlayerInfoDialog(Player player, InputProcessor inputProcessor) {

		PlayerInfoDialog.inputProcessor = inputProcessor;

		Image back = new Image(Resources.TextureSkin.getDrawable("dialogback"));
		back.setPosition(x, y);
		back.setWidth(width);
		back.setHeight(height);

		LabelStyle styleforBack = new Label.LabelStyle();
		styleforBack.background = Resources.TextureSkin.getDrawable("flatclipdown1");
		styleforBack.font = Resources.FontNormal;

		Label playerName = new Label(player.getPlayerName(), styleforBack);
		playerName.setAlignment(Align.center);

		// Layout uses units of height / 5.5 and width / 7. The name strip fills the top unit, from
		// 4.5 to 5.5, and is 5 of 7 columns wide with one column on each side.
		playerName.setPosition(x + width / 7f, y + height / 5.5f * 4.5f);
		playerName.setHeight(height / 5.5f);
		playerName.setWidth(width / 7f * 5);

		LabelStyle styleforInfo = new Label.LabelStyle();
		styleforInfo.background = Resources.TextureSkin.getDrawable("dialogedit");
		styleforInfo.font = Resources.FontNormal;

		// The sign of money minus in-round money selects Lost when negative and Won otherwise, so
		// a zero difference shows Won. The amount is the absolute difference: 800 now against 1000
		// in-round shows Lost 200. The last line shows hands won over Round.totalHandsPlayed.
		Label PlayerInfo = new Label("\u20b9" + " " + Constants.getUSFormatedAmountString(player.getPlayerMoney()) + "\n"
				+ Constants.Level + ": " + player.getPlayerLevel() + "\n" + Constants.Chips + " "
				+ ((player.getPlayerMoney() - player.getInRoundMoney()) < 0 ? Constants.Lost : Constants.Won) + ": "
				+ "\u20b9" + " " + Constants.getAmountString(Math.abs(player.getPlayerMoney() - player.getInRoundMoney())) + "\n"
				+ Constants.HandsWon + ": " + player.getHandsPlayerWon() + "/" + Round.totalHandsPlayed,
				styleforInfo);

		PlayerInfo.setAlignment(Align.left);

		// The info panel spans units 1.2 to 4.2 and is 6.5 columns wide, offset 0.25, so it is
		// centred.
		PlayerInfo.setPosition(x + width / 7f * 0.25f, y + height / 5.5f * 1.2f);
		PlayerInfo.setHeight(height / 5.5f * 3f);
		PlayerInfo.setWidth(width / 7f * 6.5f);
		
		TextButtonStyle style = new TextButtonStyle();
		style.up = Resources.TextureSkin.getDrawable("flatclipup1");
		style.down = Resources.TextureSkin.getDrawable("edi");
		style.font = Resources.FontNormal;

		TextButton closeButton = new TextButton("Close",style);
		// Offset 2.5 plus width 2 leaves 2.5 columns on the right as well, centring the button on
		// the box's bottom edge.
		closeButton.setPosition(x + width/7f*2.5f, y);
		closeButton.setHeight(height / 5.5f * 0.9f);
		closeButton.setWidth(width / 7f * 2);
		closeButton.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Close();
			}
		});
		
		// An earlier opening's stage and its batch are released before a new one takes its place.
		if (stage != null)
			stage.dispose();
		stage = new Stage() {
			@Override
			public boolean keyUp(int keyCode) {

				if (keyCode == Keys.BACK) {
					Close();
				}
				return super.keyUp(keyCode);
			}
		};
		stage.addActor(back);
		stage.addActor(playerName);
		stage.addActor(PlayerInfo);
		stage.addActor(closeButton);

		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
		showPlayerInfo = true;
	}

	/**
	 * The stage is kept after closing; it is released only when the next init replaces it.
	 */
	public static void Close() {
		showPlayerInfo = false;
		Gdx.input.setInputProcessor(inputProcessor);
	}

	/**
	 * Must not be called before the first initPlayerInfoDialog, since stage is null until then.
	 */
	public static void draw() {

		stage.act();
		stage.draw();
	}

}
