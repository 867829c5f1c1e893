/*
 * Shows a chip-earning panel with a friend's-code field and buttons to paste, submit, share, watch
 * a rewarded video, buy or close. initEarnDialog builds every actor, replaces the static stage and
 * takes over input. Callers then call draw() each frame while showEarnChips is true, and draw()
 * also renders the buying, sharing and awarded-chips dialogs whenever their own flags are set. A
 * submitted code goes through onCodeApplyPressed, which runs several checks and credits chips on
 * success. Close() hands input back to the processor saved at init, and its other steps depend on
 * the from value recorded there.
 */
package com.garrinor.offlineteenpatti.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldListener;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.garrinor.offlineteenpatti.TeenPattiGame;
import com.garrinor.offlineteenpatti.gameworld.GameWorld;
import com.garrinor.offlineteenpatti.screens.GameScreen;
import com.garrinor.offlineteenpatti.screens.MainMenuScreen;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Cryption;
import com.garrinor.offlineteenpatti.util.Resources;
import com.garrinor.offlineteenpatti.util.SavedThings;

public class EarnChipsDialog {

	/**
	 * Public so callers can reach it. The sharing and awarded-chips dialogs are given this stage
	 * when they open.
	 */
	public static Stage stage;

	/**
	 * The box fills 8/10 of each viewport dimension from an origin at 1/10, leaving an equal 1/10
	 * margin on every side.
	 */
	public static float width = Constants.GUI_VIEWPORT_WIDTH / 10f * 8;
	public static float height = Constants.GUI_VIEWPORT_HEIGHT / 10f * 8;

	public static float x = Constants.GUI_VIEWPORT_WIDTH / 10f;
	public static float y = Constants.GUI_VIEWPORT_HEIGHT / 10f;

	public static boolean showEarnChips = false;

	private static TeenPattiGame game;

	private static Label EarnChipsStrip;

	private static TextField code;

	private static TextButton PasteButton;
	private static TextButton SubmitCodeButton;

	private static TextButton EarnbyShare;
	private static TextButton EarnbyBuy;
	private static TextButton EarnbyRewardedVideo;

	private static TextButton EarnDialogClose;

	/**
	 * This is the processor that Close() restores. It is replaced on every init.
	 */
	private static InputProcessor inputHandlers;

	/**
	 * from:<p> 1: main Menu <p> 2: game Over <p> 3: playing game
	 **/
	public static int from = 1;

	/**
	 * Fetched again on each init. It is used by Close() when from is 2 or 3.
	 */
	private static GameWorld World;

	/**
	 * All actors and the stage are rebuilt on every call, so changes made through setTitle or to
	 * the code field do not survive a reopen.
	 */
	public static void initEarnDialog(TeenPattiGame game, InputProcessor inputHandlers, int from) {

		EarnChipsDialog.game = game;
		World = GameWorld.getGameWorldInstance();
		EarnChipsDialog.from = from;

		EarnChipsDialog.inputHandlers = inputHandlers;

		Image back = new Image(Resources.TextureSkin.getDrawable("dialogback"));
		back.setPosition(x, y);
		back.setWidth(width);
		back.setHeight(height);

		LabelStyle stylefor = new Label.LabelStyle();
		stylefor.background = Resources.TextureSkin.getDrawable("whitebutton");
		stylefor.font = Resources.FontSmall;

		LabelStyle styleforBack = new Label.LabelStyle();
		styleforBack.background = Resources.TextureSkin.getDrawable("flatclipdown1");
		styleforBack.font = Resources.FontNormal;

		// The placeholder stays until setTitle is called, which must happen after initEarnDialog
		// because this label is recreated there.
		EarnChipsStrip = new Label("Title Not Set", styleforBack);
		EarnChipsStrip.setAlignment(Align.center);
		EarnChipsStrip.setPosition(x + width / 4f, y + height / 10f * 9f);
		EarnChipsStrip.setHeight(height / 10f);
		EarnChipsStrip.setWidth(width / 4f * 2f);

		Label Note = new Label(Constants.EarnChipNote, stylefor);
		Note.setAlignment(Align.center);

		// The label starts out at its text's preferred width, so subtracting half of it centres
		// the note horizontally.
		Note.setPosition(x + (width / 2f - Note.getWidth() / 2f), y + height / 10f * 5f);

		showEarnChips = true;

		TextFieldStyle tstyle = new TextFieldStyle();

		tstyle.background = Resources.TextureSkin.getDrawable("dialogedit");
		tstyle.font = Resources.FontNormal;
		tstyle.fontColor = Color.WHITE;
		tstyle.messageFontColor = Color.TAN;
		tstyle.cursor = Resources.TextureSkin.newDrawable("cursor", Color.GREEN);
		// A minimum width of 1 keeps the tinted caret a thin line.
		tstyle.cursor.setMinWidth(1);
		tstyle.selection = Resources.TextureSkin.newDrawable("cursor", 0.5f, 0.5f, 0.5f, 0.5f);

		// Submission results are shown through the message text, which appears only while the
		// field is empty. That is why every outcome below also clears the text.
		code = new TextField("", tstyle);
		code.setMessageText(Constants.EnterFriendsCode);

		code.setBlinkTime(0.5f);
		code.setAlignment(Align.center);
		code.setPosition(x + width / 16f, y + height / 10f * 7.2f);
		code.setHeight(height / 8f);
		code.setWidth(width / 16f * 9);
		code.setTextFieldListener(new TextFieldListener() {

			@Override
			public void keyTyped(TextField textField, char c) {}
		});

		buttons();

		// An earlier opening's stage and its batch are released before a new one takes its place.
		if (stage != null)
			stage.dispose();
		// The back key closes the dialog exactly as the Close button does.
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
		stage.addActor(EarnChipsStrip);
		stage.addActor(code);
		stage.addActor(PasteButton);
		stage.addActor(SubmitCodeButton);
		stage.addActor(Note);
		stage.addActor(EarnbyShare);
		stage.addActor(EarnbyBuy);
		stage.addActor(EarnbyRewardedVideo);
		stage.addActor(EarnDialogClose);

		Gdx.input.setInputProcessor(stage);
		// Catching the back key makes it arrive at keyUp rather than getting the platform's
		// default handling.
		Gdx.input.setCatchBackKey(true);
	}

	/**
	 * The child dialogs are drawn after this stage, so they appear on top. Each one is drawn on
	 * its own flag, so several can show in the same frame.
	 */
	public static void draw() {

		stage.act();
		stage.draw();

		if (BuyingDialog.showBuyingDialog) BuyingDialog.draw();

		if (SharingDialog.showSharingInstruction) SharingDialog.draw();

		if (AwardedChipsDialog.showChipsAwarded) AwardedChipsDialog.draw();
	}

	public static void setTitle(String title) {
		// The strip is recreated on each init, so a title applies only to the current opening.
		EarnChipsStrip.setText(title);
	}

	/**
	 * The first style serves Paste and Submit. It is then replaced by a new one for the Close
	 * button, so those earlier buttons keep their own.
	 */
	private static void buttons() {

		TextButtonStyle style = new TextButton.TextButtonStyle();
		style.up = Resources.TextureSkin.getDrawable("button2");
		style.down = Resources.TextureSkin.getDrawable("edi");
		style.font = Resources.FontSmall;

		TextButtonStyle stylefor = new TextButton.TextButtonStyle();
		stylefor.up = Resources.TextureSkin.getDrawable("button");
		stylefor.down = Resources.TextureSkin.getDrawable("edi");
		stylefor.font = Resources.FontSmall;

		PasteButton = new TextButton(Constants.Paste, style);
		PasteButton.setPosition(x + width / 16f * 10.5f, y + height / 10f * 7.2f);
		PasteButton.setHeight(height / 8f);
		PasteButton.setWidth(width / 8f);
		PasteButton.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Focus goes to the field first, so a plain paste leaves the cursor in the field
				// for editing.
				stage.setKeyboardFocus(code);
				String clipboardText = TeenPattiGame.nativeinterface.getClipboardString();

				// Clipboard text that contains the sharing text is treated as a shared message.
				// The trimmed text loses everything up to the end of the sharing text and is
				// submitted at once; "Hi ABC123" with a sharing text of "ABC" gives "123". Any
				// other text is only pasted for the user to submit.
				if (clipboardText.trim().contains(Constants.SharingText.trim())) {
					clipboardText = clipboardText.trim();
					// Both strings were trimmed before the contains test, so indexOf cannot return
					// -1 here.
					clipboardText = clipboardText.substring(clipboardText.indexOf(Constants.SharingText.trim()) + Constants.SharingText.trim().length());
					code.setText(clipboardText);
					// Focus is dropped before the automatic submit, just as the Submit button
					// does.
					stage.setKeyboardFocus(null);
					onCodeApplyPressed();
				} else {
					code.setText(clipboardText);
				}
			}
		});

		// Submit sits at 13/16 of the width, right of Paste at 10.5/16. Both are 1/8 wide, so
		// 10.5/16 + 2/16 = 12.5/16 leaves a gap of half a column.
		SubmitCodeButton = new TextButton(Constants.GoCode, style);
		SubmitCodeButton.setPosition(x + width / 16f * 13f, y + height / 10f * 7.2f);
		SubmitCodeButton.setHeight(height / 8f);
		SubmitCodeButton.setWidth(width / 8f);
		SubmitCodeButton.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				
				stage.setKeyboardFocus(null);

				onCodeApplyPressed();
			}
		});
		
		EarnbyShare = new TextButton(Constants.ShareandEarn,stylefor);
		// The three earn buttons are 4/16 wide at 1/16, 6/16 and 11/16 in layout order. That
		// leaves one-column gaps after the first and third and a two-column gap between the video
		// and buy buttons.
		EarnbyShare.setPosition(x + width / 16f, y + height / 10f * 1.5f);
		EarnbyShare.setHeight(height / 10f * 3f);
		EarnbyShare.setWidth(width / 16f * 4);
		EarnbyShare.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				stage.setKeyboardFocus(null);
				// The sharing dialog is handed this stage, which EarnChipsDialog.draw() keeps
				// rendering underneath it.
				SharingDialog.initSharingDialog(stage);
			}
		});
		
		EarnbyRewardedVideo = new TextButton(Constants.WatchAdandgetFreeChips,stylefor);
		EarnbyRewardedVideo.setPosition(x + width / 16f * 6f, y + height / 10f * 1.5f);
		EarnbyRewardedVideo.setHeight(height / 10f * 3f);
		EarnbyRewardedVideo.setWidth(width / 16f * 4);
		EarnbyRewardedVideo.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				stage.setKeyboardFocus(null);
				TeenPattiGame.nativeinterface.showOrLoadRewardedVideo(true);
				
			}
		});
		
		EarnbyBuy = new TextButton(Constants.BuyChip,stylefor);
		EarnbyBuy.setPosition(x + width / 16f * 11f, y + height / 10f * 1.5f);
		EarnbyBuy.setHeight(height / 10f * 3f);
		EarnbyBuy.setWidth(width / 16f * 4);
		EarnbyBuy.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				stage.setKeyboardFocus(null);
				BuyingDialog.initBuyChipsDialog();
			}
		});
		
		style = new TextButton.TextButtonStyle();
		style.up = Resources.TextureSkin.getDrawable("flatclipup1");
		style.down = Resources.TextureSkin.getDrawable("flatclipup1");
		style.font = Resources.FontNormal;
		
		EarnDialogClose = new TextButton(Constants.Close, style);
		// Starting at 3/8 with a width of 1/4 centres the button (3/8 + 1/4 + 3/8 = 1). It sits on
		// the box's bottom edge.
		EarnDialogClose.setPosition(x + width / 8f * 3f, y);
		EarnDialogClose.setHeight(height / 10f);
		EarnDialogClose.setWidth(width / 4f);
		EarnDialogClose.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Close();
			}
		});
	}
	
	/**
	 * The checks run in this order: empty input, the player's own UID, the 50-code limit, an
	 * earlier use of the code, then Cryption.CompareKey. The first check that fails clears the
	 * field and shows its message. A code that passes all of them is stored and 200000 chips are
	 * credited.
	 */
	private static void onCodeApplyPressed()
	{
		 if (code.getText() == null || code.getText().trim().equals("")) {
			code.setText("");
			code.setMessageText("Enter Something here !");
		} else if (!code.getText().trim().equals(SavedThings.getUID().trim())) {

			if (SavedThings.getCodeCount() < 50) {

				boolean isfound = false;

				// Stored codes live in slots 1 to the code count. The scan stops early at a slot
				// that reads "Empty" and does not stop on a match.
				for (int i = 1; i <= SavedThings.getCodeCount(); i++) {
					String loaded = SavedThings.getPreviousCodes(i).trim();

					if (loaded.equals("Empty")) break;

					if (loaded.equals(code.getText().trim())) {
						isfound = true;
					}
				}

				if (!isfound) {
					if (Cryption.CompareKey(code.getText().trim())) {

						// The count is raised before storing, so the new code lands in slot count
						// + 1. For example, with 3 codes it goes into slot 4 and the count becomes
						// 4.
						SavedThings.setCodeCount(SavedThings.getCodeCount() + 1);
						SavedThings.StoreEnteredCode(SavedThings.getCodeCount(), code.getText().trim());

						code.setText("");
						code.setMessageText("Success !");

						// The new balance is the saved money for slot 5 plus 200000, so 1000000
						// saved gives 1200000. Setting in-round money to the same value resets the
						// won or lost amount shown by PlayerInfoDialog to zero.
						GameScreen.getGameScreenInstance().players[4].setPlayerMoney(SavedThings.getmoney(5) + 200000L);
						GameScreen.getGameScreenInstance().players[4].setInRoundMoney(GameScreen.getGameScreenInstance().players[4].getPlayerMoney());

						AwardedChipsDialog.initAwardedChipsDialog(200000L, 2, stage);

					} else {
						code.setText("");
						code.setMessageText("Sorry! Wrong Code");
					}

				} else {
					code.setText("");
					code.setMessageText("Code Already Used !");
				}
			} else {
				code.setText("");
				code.setMessageText("Sorry! Only 50 Codes Allowed");
			}
		} else {
			code.setText("");
			code.setMessageText("Sorry! it's your Code");
		}
	}

	/**
	 * The stage is not disposed here; it stays until the next init replaces it. from == 2 also
	 * opens a new main menu, and a from value outside 1 to 3 only clears the flag.
	 */
	public static void Close() {

		showEarnChips = false;

		if (from == 1) Gdx.input.setInputProcessor(inputHandlers);
		else if (from == 2) {
			// The world is resumed only when it reports being out of cash.
			if (World.isOutOfCash()) World.UnPause();
			game.setScreen(new MainMenuScreen(game));
			Gdx.input.setInputProcessor(inputHandlers);
		} else if (from == 3) {
			if (World.isOutOfCash()) World.UnPause();
			Gdx.input.setInputProcessor(inputHandlers);
		}
	}
}
