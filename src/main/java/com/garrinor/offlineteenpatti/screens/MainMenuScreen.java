/*
 * Builds and runs the game's main menu screen. The constructor loads the saved language strings,
 * gets the shared input handler and has it create the buttons, places the logo, side chips and
 * money label off-screen, and may open the first-start award dialog. It then starts a timeline
 * that slides everything into place. When that timeline completes, the menu's input processor is
 * installed and the daily bonus is checked. Each frame advances the tweens, draws the menu and
 * then any dialog whose static show flag is set; resume() checks the bonus again.
 */
package com.garrinor.offlineteenpatti.screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.garrinor.offlineteenpatti.TeenPattiGame;
import com.garrinor.offlineteenpatti.dialog.AboutDialog;
import com.garrinor.offlineteenpatti.dialog.AwardedChipsDialog;
import com.garrinor.offlineteenpatti.dialog.BonusDialog;
import com.garrinor.offlineteenpatti.dialog.ChooseLanguageDialog;
import com.garrinor.offlineteenpatti.dialog.EarnChipsDialog;
import com.garrinor.offlineteenpatti.dialog.HelpDialog;
import com.garrinor.offlineteenpatti.dialog.PlayerInfoDialog;
import com.garrinor.offlineteenpatti.dialog.SharingDialog;
import com.garrinor.offlineteenpatti.dialog.WatchandEarnDialog;
import com.garrinor.offlineteenpatti.enums.Language;
import com.garrinor.offlineteenpatti.inputhandlers.MainMenuInputHandlers;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.ImageAccessor;
import com.garrinor.offlineteenpatti.util.Resources;
import com.garrinor.offlineteenpatti.util.SavedThings;

import java.util.Calendar;

public class MainMenuScreen implements Screen
 {
/**
 * Static and replaced by each new screen; it owns every button drawn and tweened here and is
 * passed to the dialogs this screen opens.
 */
public
	static MainMenuInputHandlers mainMenuInputHandlers;
	private OrthographicCamera guiCam;
	private TeenPattiGame teenPattiGame;
	private Sprite gameLogo, chipRight, chipLeft;
	/**
	 * Static so that setMenuAmountStripText can swap in a new label from elsewhere; draw reads
	 * this field every frame, so a replacement shows on the next frame.
	 */
	public static Label playerMoneyLabel;
	/**
	 * Kept static because the static setMenuAmountStripText rebuilds the label with it; only
	 * initPlayerMoneyLabel assigns it, so that method must have run before any rebuild.
	 */
	private static Label.LabelStyle playerMoneyLabelStyle;
	/**
	 * Drives the entry timeline and the button animations; nothing moves until draw calls update
	 * with the frame delta.
	 */
	private TweenManager tweenManager;
	
	/**
	 * Order matters: the language strings are prepared before the buttons are initialised, and the
	 * logo, chips and label must exist before setUpViewsEntryAnimation reads their coordinates;
	 * performFirstStartProcedures may raise the awarded-chips flag that setupInputHandler later
	 * checks.
	 */
	public MainMenuScreen(final TeenPattiGame teenPattiGame)
	{
		this.teenPattiGame = teenPattiGame;
		// Centring the camera on half the viewport size puts world (0,0) at the bottom-left
		// corner, so every layout value from Constants is a plain screen coordinate.
		guiCam = new OrthographicCamera(Constants.GUI_VIEWPORT_WIDTH, Constants.GUI_VIEWPORT_HEIGHT);
		guiCam.position.set(Constants.GUI_VIEWPORT_WIDTH / 2f, Constants.GUI_VIEWPORT_HEIGHT / 2f, 0f);
		
		// Tween engine accessor registration is global, so this applies to every later tween on an
		// Image, not just this screen's.
		Tween.registerAccessor(Image.class, new ImageAccessor());
		tweenManager = new TweenManager();
		
		// Language.valueOf throws IllegalArgumentException if the saved string matches no enum
		// constant.
		Constants.PrepareLanguageString(Language.valueOf(SavedThings.getLanguage()));
		// Both button groups must be initialised here because the entry timeline reads their
		// positions while it is built.
		mainMenuInputHandlers = MainMenuInputHandlers.getMainMenuInputHandlersInstance(teenPattiGame);
		mainMenuInputHandlers.initCommonButtons();
		mainMenuInputHandlers.initMainMenuButtons();
		
		initGameLogo();
		initSideChips();
		
		initPlayerMoneyLabel();
		
		performFirstStartProcedures();
		setUpViewsEntryAnimation();
	}
	/**
	 * Called only from the entry timeline's completion callback, so the menu takes input only
	 * after every element has arrived. The processor is not installed while the player-info,
	 * awarded-chips or bonus dialog is showing. The bonus check runs after that test, so a bonus
	 * dialog it opens does not stop the processor from being set on this call.
	 */
	private void setupInputHandler(){
		if(!PlayerInfoDialog.showPlayerInfo && !AwardedChipsDialog.showChipsAwarded && !BonusDialog.showBonus)
		     Gdx.input.setInputProcessor(mainMenuInputHandlers);
		
		checkAndGiveBonusIfTime();
		mainMenuInputHandlers.animateMenuButtons(tweenManager);
	}
	/**
	 * The first-start award is a 100000 chip dialog; its second argument is 1 or 0 depending on
	 * SavedThings.ShowFirstAward. setfirststart is then called so the saved flag is updated.
	 */
	private void performFirstStartProcedures() {
		if (SavedThings.getfirststart()) {
			if (SavedThings.ShowFirstAward)
				AwardedChipsDialog.initAwardedChipsDialog(100000L, 1, mainMenuInputHandlers);
			else
				AwardedChipsDialog.initAwardedChipsDialog(100000L, 0, mainMenuInputHandlers);
			SavedThings.setfirststart();
		}
	}
	
	/**
	 * Both calendars use the default time zone. One holds the current time and the other the
	 * timestamp last stored by giveBonus. isBonusTime decides whether a new calendar day has come,
	 * and giveBonus still applies its own hour and streak rules.
	 */
	private void checkAndGiveBonusIfTime() {
		Calendar currentDateCalender = Calendar.getInstance();
		currentDateCalender.setTimeInMillis(System.currentTimeMillis());
		
		Calendar savedDateCalender = Calendar.getInstance();
		savedDateCalender.setTimeInMillis(SavedThings.getdate());
		if (isBonusTime(currentDateCalender, savedDateCalender))
			giveBonus(currentDateCalender, savedDateCalender);
	}
	
	/**
	 * Every coordinate in this chain is evaluated while the timeline is built, before any tween
	 * runs, so each button's getX/getY is its laid-out spot. The Tween.set entries jump the
	 * backgrounds and labels off-screen instantly: the play and high-score buttons go below the
	 * bottom edge (y = -height), sound, help and about go above the top edge, and the rest go past
	 * the right edge. The steps then run in sequence: logo (0.5 s), a parallel group lasting 0.6
	 * s, and a second parallel group lasting 0.6 s, about 1.7 s before the callback fires.
	 */
	private void setUpViewsEntryAnimation() {
		Timeline timeline = Timeline.createSequence()
				.push(Tween.set(mainMenuInputHandlers.playLimitedButton.getButtonBackground(), 1).target(mainMenuInputHandlers.playLimitedButton.getX(), 0 - mainMenuInputHandlers.playLimitedButton.getHeight()))
				.push(Tween.set(mainMenuInputHandlers.playLimitedButton.getButtonLabel(), 1).target(mainMenuInputHandlers.playLimitedButton.getX(), 0 - mainMenuInputHandlers.playLimitedButton.getHeight()))
				.push(Tween.set(mainMenuInputHandlers.playUnlimitedButton.getButtonBackground(), 1).target(mainMenuInputHandlers.playUnlimitedButton.getX(), 0 - mainMenuInputHandlers.playUnlimitedButton.getHeight()))
				.push(Tween.set(mainMenuInputHandlers.playUnlimitedButton.getButtonLabel(), 1).target(mainMenuInputHandlers.playUnlimitedButton.getX(), 0 - mainMenuInputHandlers.playUnlimitedButton.getHeight()))
				.push(Tween.set(mainMenuInputHandlers.mainHighScoreButton.getButtonBackground(), 1).target(mainMenuInputHandlers.mainHighScoreButton.getX(), 0 - mainMenuInputHandlers.mainHighScoreButton.getHeight()))
				.push(Tween.set(mainMenuInputHandlers.mainHighScoreButton.getButtonLabel(), 1).target(mainMenuInputHandlers.mainHighScoreButton.getX(), 0 - mainMenuInputHandlers.mainHighScoreButton.getHeight()))
				.push(Tween.set(mainMenuInputHandlers.soundONOFFButton.getButtonBackground(), 1).target(mainMenuInputHandlers.soundONOFFButton.getX(), Constants.GUI_VIEWPORT_HEIGHT + mainMenuInputHandlers.soundONOFFButton.getHeight()))
				.push(Tween.set(mainMenuInputHandlers.soundONOFFButton.getButtonLabel(), 1).target(mainMenuInputHandlers.soundONOFFButton.getX(), Constants.GUI_VIEWPORT_HEIGHT + mainMenuInputHandlers.soundONOFFButton.getHeight()))
				.push(Tween.set(mainMenuInputHandlers.helpButton.getButtonBackground(), 1).target(mainMenuInputHandlers.helpButton.getX(), Constants.GUI_VIEWPORT_HEIGHT + mainMenuInputHandlers.helpButton.getHeight()))
				.push(Tween.set(mainMenuInputHandlers.helpButton.getButtonLabel(), 1).target(mainMenuInputHandlers.helpButton.getX(), Constants.GUI_VIEWPORT_HEIGHT + mainMenuInputHandlers.helpButton.getHeight()))
				.push(Tween.set(mainMenuInputHandlers.aboutButton.getButtonBackground(), 1).target(mainMenuInputHandlers.aboutButton.getX(), Constants.GUI_VIEWPORT_HEIGHT + mainMenuInputHandlers.aboutButton.getHeight()))
				.push(Tween.set(mainMenuInputHandlers.aboutButton.getButtonLabel(), 1).target(mainMenuInputHandlers.aboutButton.getX(), Constants.GUI_VIEWPORT_HEIGHT + mainMenuInputHandlers.aboutButton.getHeight()))
				.push(Tween.set(mainMenuInputHandlers.rateButton.getButtonBackground(), 1).target(Constants.GUI_VIEWPORT_WIDTH + mainMenuInputHandlers.rateButton.getWidth(), mainMenuInputHandlers.rateButton.getY()))
				.push(Tween.set(mainMenuInputHandlers.rateButton.getButtonLabel(), 1).target(Constants.GUI_VIEWPORT_WIDTH + mainMenuInputHandlers.rateButton.getWidth(), mainMenuInputHandlers.rateButton.getY()))
				.push(Tween.set(mainMenuInputHandlers.shareButton.getButtonBackground(), 1).target(Constants.GUI_VIEWPORT_WIDTH + mainMenuInputHandlers.shareButton.getWidth(), mainMenuInputHandlers.shareButton.getY()))
				.push(Tween.set(mainMenuInputHandlers.shareButton.getButtonLabel(), 1).target(Constants.GUI_VIEWPORT_WIDTH + mainMenuInputHandlers.shareButton.getWidth(), mainMenuInputHandlers.shareButton.getY()))
				.push(Tween.set(mainMenuInputHandlers.watchAdButton.getButtonBackground(), 1).target(Constants.GUI_VIEWPORT_WIDTH + mainMenuInputHandlers.watchAdButton.getWidth(), mainMenuInputHandlers.watchAdButton.getY()))
				.push(Tween.set(mainMenuInputHandlers.watchAdButton.getButtonLabel(), 1).target(Constants.GUI_VIEWPORT_WIDTH + mainMenuInputHandlers.watchAdButton.getWidth(), mainMenuInputHandlers.watchAdButton.getY()))
				.push(Tween.set(mainMenuInputHandlers.languageButton.getButtonBackground(), 1).target(Constants.GUI_VIEWPORT_WIDTH + mainMenuInputHandlers.languageButton.getWidth(), mainMenuInputHandlers.languageButton.getY()))
				.push(Tween.set(mainMenuInputHandlers.languageButton.getButtonLabel(), 1).target(Constants.GUI_VIEWPORT_WIDTH + mainMenuInputHandlers.languageButton.getWidth(), mainMenuInputHandlers.languageButton.getY()))
				.push(Tween.set(mainMenuInputHandlers.earnChipsButton.getButtonBackground(), 1).target(Constants.GUI_VIEWPORT_WIDTH + mainMenuInputHandlers.earnChipsButton.getWidth(), mainMenuInputHandlers.earnChipsButton.getY()))
				.push(Tween.set(mainMenuInputHandlers.earnChipsButton.getButtonLabel(), 1).target(Constants.GUI_VIEWPORT_WIDTH + mainMenuInputHandlers.earnChipsButton.getWidth(), mainMenuInputHandlers.earnChipsButton.getY()))
				
				.push(Tween.to(gameLogo, 1, 0.5f).target(Constants.GUI_RATIO_WIDTH * 5, Constants.GUI_VIEWPORT_HEIGHT - Constants.GUI_RATIO_WIDTH * 4.2f).ease(Back.OUT))
				.beginParallel()
				.push(Tween.to(mainMenuInputHandlers.playLimitedButton.getButtonBackground(), 1, 0.2f).target(mainMenuInputHandlers.playLimitedButton.getX(), mainMenuInputHandlers.playLimitedButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.playLimitedButton.getButtonLabel(), 1, 0.2f).target(mainMenuInputHandlers.playLimitedButton.getX(), mainMenuInputHandlers.playLimitedButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.playUnlimitedButton.getButtonBackground(), 1, 0.4f).target(mainMenuInputHandlers.playUnlimitedButton.getX(), mainMenuInputHandlers.playUnlimitedButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.playUnlimitedButton.getButtonLabel(), 1, 0.4f).target(mainMenuInputHandlers.playUnlimitedButton.getX(), mainMenuInputHandlers.playUnlimitedButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.mainHighScoreButton.getButtonBackground(), 1, 0.6f).target(mainMenuInputHandlers.mainHighScoreButton.getX(), mainMenuInputHandlers.mainHighScoreButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.mainHighScoreButton.getButtonLabel(), 1, 0.6f).target(mainMenuInputHandlers.mainHighScoreButton.getX(), mainMenuInputHandlers.mainHighScoreButton.getY()).ease(Back.OUT))
				.end()
				.beginParallel()
				.push(Tween.to(mainMenuInputHandlers.soundONOFFButton.getButtonBackground(), 1, 0.6f).target(mainMenuInputHandlers.soundONOFFButton.getX(), mainMenuInputHandlers.soundONOFFButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.soundONOFFButton.getButtonLabel(), 1, 0.6f).target(mainMenuInputHandlers.soundONOFFButton.getX(), mainMenuInputHandlers.soundONOFFButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.helpButton.getButtonBackground(), 1, 0.6f).target(mainMenuInputHandlers.helpButton.getX(), mainMenuInputHandlers.helpButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.helpButton.getButtonLabel(), 1, 0.6f).target(mainMenuInputHandlers.helpButton.getX(), mainMenuInputHandlers.helpButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.aboutButton.getButtonBackground(), 1, 0.6f).target(mainMenuInputHandlers.aboutButton.getX(), mainMenuInputHandlers.aboutButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.aboutButton.getButtonLabel(), 1, 0.6f).target(mainMenuInputHandlers.aboutButton.getX(), mainMenuInputHandlers.aboutButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.rateButton.getButtonBackground(), 1, 0.6f).target(mainMenuInputHandlers.rateButton.getX(), mainMenuInputHandlers.rateButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.rateButton.getButtonLabel(), 1, 0.6f).target(mainMenuInputHandlers.rateButton.getX(), mainMenuInputHandlers.rateButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.shareButton.getButtonBackground(), 1, 0.6f).target(mainMenuInputHandlers.shareButton.getX(), mainMenuInputHandlers.shareButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.shareButton.getButtonLabel(), 1, 0.6f).target(mainMenuInputHandlers.shareButton.getX(), mainMenuInputHandlers.shareButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.watchAdButton.getButtonBackground(), 1, 0.6f).target(mainMenuInputHandlers.watchAdButton.getX(), mainMenuInputHandlers.watchAdButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.watchAdButton.getButtonLabel(), 1, 0.6f).target(mainMenuInputHandlers.watchAdButton.getX(), mainMenuInputHandlers.watchAdButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.languageButton.getButtonBackground(), 1, 0.6f).target(mainMenuInputHandlers.languageButton.getX(), mainMenuInputHandlers.languageButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.languageButton.getButtonLabel(), 1, 0.6f).target(mainMenuInputHandlers.languageButton.getX(), mainMenuInputHandlers.languageButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.earnChipsButton.getButtonBackground(), 1, 0.6f).target(mainMenuInputHandlers.earnChipsButton.getX(), mainMenuInputHandlers.earnChipsButton.getY()).ease(Back.OUT))
				.push(Tween.to(mainMenuInputHandlers.earnChipsButton.getButtonLabel(), 1, 0.6f).target(mainMenuInputHandlers.earnChipsButton.getX(), mainMenuInputHandlers.earnChipsButton.getY()).ease(Back.OUT))
				.push(Tween.to(chipRight, 1, 0.6f).target(Constants.GUI_VIEWPORT_WIDTH - (Constants.GUI_RATIO_WIDTH + Constants.GUI_RATIO_WIDTH * 0.1f), Constants.GUI_RATIO_HEIGHT * 0.1f).ease(Back.OUT))
				.push(Tween.to(playerMoneyLabel, 1, 0.6f).target(Constants.GUI_RATIO_WIDTH * .85f, Constants.GUI_RATIO_HEIGHT * 0.12f).ease(Back.OUT))
				.push(Tween.to(chipLeft, 1, 0.6f).target(Constants.GUI_RATIO_WIDTH * .2f, Constants.GUI_RATIO_HEIGHT * 0.1f).ease(Back.OUT))
				.end()
				.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						// The engine fires this callback by default on COMPLETE, i.e. once after
						// the last parallel group ends.
						setupInputHandler();
					}
				});
		// Starting only registers the timeline; it advances through tweenManager.update in draw.
		timeline.start(tweenManager);
	}
	
	/**
	 * Both chips are squares GUI_RATIO_WIDTH on a side, placed just outside the screen: the right
	 * one at x = viewport width, the left one at x = -width. The timeline brings the right one to
	 * viewport width - 1.1 ratio widths (a 0.1 gap from the edge) and the left one to 0.2 ratio
	 * widths.
	 */
	private void initSideChips() {
		chipRight = new Sprite(Resources.Chip2);
		chipRight.setSize(Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH);
		chipRight.setPosition(Constants.GUI_VIEWPORT_WIDTH, Constants.GUI_RATIO_HEIGHT * 0.1f);
		chipLeft = new Sprite(Resources.Chip1);
		chipLeft.setSize(Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH);
		chipLeft.setPosition(0 - Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_HEIGHT * 0.1f);
	}
	/**
	 * The logo is 6 by 4 ratio widths and starts with its bottom at the top edge, fully hidden.
	 * Its tween target y = height - 4.2 ratio widths leaves its top 0.2 ratio widths below the
	 * edge.
	 */
	private void initGameLogo() {
		gameLogo = new Sprite(Resources.GameLogo);
		gameLogo.setSize(Constants.GUI_RATIO_WIDTH * 6, Constants.GUI_RATIO_WIDTH * 4);
		gameLogo.setPosition(Constants.GUI_RATIO_WIDTH * 5, Constants.GUI_VIEWPORT_HEIGHT);
	}
	/**
	 * True only when the current calendar date is later than the saved one: a later day in the
	 * same month and year, a later month in the same year, or a later year. For example, saved on
	 * the 31st of one month and now the 1st of the next month in the same year, the month branch
	 * matches. An earlier current date never matches. The hour of day is not considered here.
	 */
	private boolean isBonusTime(Calendar currentDate, Calendar savedDate) {
		boolean isBonusTime = false;
		int currentYear, currentMonth, currentDay;
		int savedYear, savedMonth, savedDay;
		
		currentYear = currentDate.get(Calendar.YEAR);
		currentMonth = currentDate.get(Calendar.MONTH);
		currentDay = currentDate.get(Calendar.DATE);
		savedYear = savedDate.get(Calendar.YEAR);
		savedMonth = savedDate.get(Calendar.MONTH);
		savedDay = savedDate.get(Calendar.DATE);
		
		// When ifTimeChanged() is false, the saved midnight flag must also be set before the date
		// comparison counts. When it is true, the comparison alone decides.
		if (!TeenPattiGame.nativeinterface.ifTimeChanged()) {
			if (SavedThings.getMidNightHappened()) {
				if ((currentDay > savedDay) && (currentMonth == savedMonth) && (currentYear == savedYear))
					isBonusTime = true;
				else if ((currentMonth > savedMonth) && (currentYear == savedYear))
					isBonusTime = true;
				else if ((currentYear > savedYear))
					isBonusTime = true;
			}
		} else {
			if ((currentDay > savedDay) && (currentMonth == savedMonth) && (currentYear == savedYear))
				isBonusTime = true;
			else if ((currentMonth > savedMonth) && (currentYear == savedYear))
				isBonusTime = true;
			else if ((currentYear > savedYear))
				isBonusTime = true;
		}
		return isBonusTime;
	}
	
	/**
	 * Nothing happens before 06:00, because HOUR_OF_DAY must exceed 5. Nothing is saved in that
	 * case, so a later resume or menu visit checks again. A bonus on the calendar day right after
	 * the saved one continues the streak; any other gap restarts it at 1. Both paths store the
	 * current time, add the bonus to money, rebuild the strip label, open the bonus dialog and
	 * clear the midnight flag.
	 */
	private void giveBonus(Calendar currentDate, Calendar savedDate) {
		if (currentDate.get(Calendar.HOUR_OF_DAY) > 5) {
			boolean isBonusTimeValidByDay;
			
			// The streak continues only if now is the calendar day after the saved one, across
			// month and year ends too.
			Calendar nextDay = (Calendar) savedDate.clone();
			// Works on a clone, so savedDate itself stays as read from storage.
			nextDay.add(Calendar.DATE, 1);
			isBonusTimeValidByDay = (currentDate.get(Calendar.YEAR) == nextDay.get(Calendar.YEAR)) && (currentDate.get(Calendar.DAY_OF_YEAR) == nextDay.get(Calendar.DAY_OF_YEAR));
			
			if (isBonusTimeValidByDay) {
				long bonusMoneyToGive;
				// Capping at 7 keeps a long streak on the highest multiplier; a stored 7 stays 7.
				if (SavedThings.getBonusNumber() < 7) {
					SavedThings.setBonusNumber(SavedThings.getBonusNumber() + 1);
				}
				// Multiplier table per streak step: 750, 2250, 2850, 3300, 3750, 4200, 4500 times
				// getlevel(5). For example, a stored 2 becomes 3, and with a level of 4 the bonus
				// is 4 * 2850 = 11400.
				if (SavedThings.getBonusNumber() == 1) {
					bonusMoneyToGive = SavedThings.getlevel(5) * 750;
				}
				else if (SavedThings.getBonusNumber() == 2) {
					bonusMoneyToGive = SavedThings.getlevel(5) * 2250;
				}
				else if (SavedThings.getBonusNumber() == 3) {
					bonusMoneyToGive = SavedThings.getlevel(5) * 2850;
				}
				else if (SavedThings.getBonusNumber() == 4) {
					bonusMoneyToGive = SavedThings.getlevel(5) * 3300;
				}
				else if (SavedThings.getBonusNumber() == 5) {
					bonusMoneyToGive = SavedThings.getlevel(5) * 3750;
				}
				else if (SavedThings.getBonusNumber() == 6) {
					bonusMoneyToGive = SavedThings.getlevel(5) * 4200;
				}
				else if (SavedThings.getBonusNumber() == 7) {
					bonusMoneyToGive = SavedThings.getlevel(5) * 4500;
				}
				else {
					// Reached when the stored number was above 7 and so was not brought into 1..7
					// by the increment; it pays the base rate.
					bonusMoneyToGive = SavedThings.getlevel(5) * 750;
				}
				// Storing now makes the next isBonusTime compare against today, so the same day
				// cannot pay twice.
				SavedThings.setdate(System.currentTimeMillis());
				GameScreen.getGameScreenInstance().players[4].setPlayerMoney( SavedThings.getmoney(5) + bonusMoneyToGive);
				// The strip text is rebuilt from SavedThings.getmoney(5) after setPlayerMoney, so
				// it is called after that update.
				setMenuAmountStripText();
				BonusDialog.initBonusDialog(mainMenuInputHandlers);
				SavedThings.setMidNightHappened(false);
			} else {
				// Broken streak: restarts at step 1 and pays the base 750 multiplier.
				SavedThings.setBonusNumber(1);
				SavedThings.setdate(System.currentTimeMillis());
				GameScreen.getGameScreenInstance().players[4].setPlayerMoney( SavedThings.getmoney(5) + SavedThings.getlevel(5) * 750);
				setMenuAmountStripText();
				BonusDialog.initBonusDialog(mainMenuInputHandlers);
				SavedThings.setMidNightHappened(false);
			}
		}
	}
	@Override
	public void render(float delta)
	{
		draw(delta);
	}
	
	private void draw(float delta)
	{
		// Updating tweens before drawing makes this frame show positions for the elapsed delta.
		tweenManager.update(delta);
		
		// The clear colour is opaque red, which the full-viewport background drawn next covers.
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		
		teenPattiGame.gameBatch.setProjectionMatrix(guiCam.combined);
		teenPattiGame.gameBatch.enableBlending();
		teenPattiGame.gameBatch.begin();
		// Draw order is back to front: background, logo, buttons, money label, then the chips on
		// top.
		teenPattiGame.gameBatch.draw(Resources.GameBackground, 0, 0, Constants.GUI_VIEWPORT_WIDTH, Constants.GUI_VIEWPORT_HEIGHT);
		gameLogo.draw(teenPattiGame.gameBatch);
		drawButtons();
		playerMoneyLabel.draw(teenPattiGame.gameBatch, 1.0f);
		chipRight.draw(teenPattiGame.gameBatch);
		chipLeft.draw(teenPattiGame.gameBatch);
		teenPattiGame.gameBatch.end();
		
		//dialog collection
		drawDialogsIfAny();
	}
	
	/**
	 * Each flag is tested on its own, so several dialogs can draw in one frame; the order of these
	 * checks is their stacking order, with later ones on top.
	 */
	private void drawDialogsIfAny()
	{
		if(AwardedChipsDialog.showChipsAwarded){
			AwardedChipsDialog.draw();
		}
		if(PlayerInfoDialog.showPlayerInfo){
			PlayerInfoDialog.draw();
		}
		if(SharingDialog.showSharingInstruction){
			SharingDialog.draw();
		}
		if(WatchandEarnDialog.showWatchandEarn){
			WatchandEarnDialog.draw();
		}
		if(AboutDialog.showAbout){
			AboutDialog.draw();
		}
		if(HelpDialog.showHelp){
			HelpDialog.draw();
		}
		if(EarnChipsDialog.showEarnChips){
			EarnChipsDialog.draw();
		}
		if(BonusDialog.showBonus){
			BonusDialog.draw();
		}
		if (ChooseLanguageDialog.showChooseLanguage) {
			ChooseLanguageDialog.draw();
		}
	}
	private void drawButtons()
	{
		// Each button draws its background and label at full alpha.
		mainMenuInputHandlers.soundONOFFButton.draw(teenPattiGame.gameBatch, 1.0f);
		mainMenuInputHandlers.playLimitedButton.draw(teenPattiGame.gameBatch, 1.0f);
		mainMenuInputHandlers.playUnlimitedButton.draw(teenPattiGame.gameBatch, 1.0f);
		mainMenuInputHandlers.mainHighScoreButton.draw(teenPattiGame.gameBatch, 1.0f);
		mainMenuInputHandlers.helpButton.draw(teenPattiGame.gameBatch, 1.0f);
		mainMenuInputHandlers.aboutButton.draw(teenPattiGame.gameBatch, 1.0f);
		mainMenuInputHandlers.earnChipsButton.draw(teenPattiGame.gameBatch, 1.0f);
		mainMenuInputHandlers.shareButton.draw(teenPattiGame.gameBatch, 1.0f);
		mainMenuInputHandlers.watchAdButton.draw(teenPattiGame.gameBatch, 1.0f);
		mainMenuInputHandlers.rateButton.draw(teenPattiGame.gameBatch, 1.0f);
		mainMenuInputHandlers.languageButton.draw(teenPattiGame.gameBatch, 1.0f);
	}
	
	/**
	 * The text is a currency prefix plus the US-formatted amount from SavedThings.getmoney(5). The
	 * width is the text's natural width plus half a ratio width of padding, and the height is 0.9
	 * ratio heights. It starts at x = -width, fully left of the screen, and the timeline moves it
	 * to 0.85 ratio widths.
	 */
	private void initPlayerMoneyLabel()
	{
		playerMoneyLabelStyle = new Label.LabelStyle();
		playerMoneyLabelStyle.background = Resources.TextureSkin.getDrawable("amountstrip");
		playerMoneyLabelStyle.font = Resources.FontNormal;
		playerMoneyLabel = new Label("\u20b9 " + Constants.getUSFormatedAmountString(SavedThings.getmoney(5)), playerMoneyLabelStyle);
		playerMoneyLabel.setAlignment(Align.center);
		playerMoneyLabel.setSize(playerMoneyLabel.getWidth() + Constants.GUI_RATIO_WIDTH / 2f, Constants.GUI_RATIO_HEIGHT * 0.9f);
		playerMoneyLabel.setPosition(0 - playerMoneyLabel.getWidth(), Constants.GUI_RATIO_HEIGHT * 0.12f);
	}
	/**
	 * Builds a new Label object on every call instead of changing the text of the old one. It is
	 * placed straight at the final on-screen spot the entry timeline uses, with no animation. It
	 * depends on the style built by initPlayerMoneyLabel.
	 */
	public static void setMenuAmountStripText() {
		playerMoneyLabel = new Label("\u20b9 " + Constants.getUSFormatedAmountString(SavedThings.getmoney(5)), playerMoneyLabelStyle);
		playerMoneyLabel.setAlignment(Align.center);
		playerMoneyLabel.setSize(playerMoneyLabel.getWidth() + Constants.GUI_RATIO_WIDTH / 2f, Constants.GUI_RATIO_HEIGHT * 0.9f);
		playerMoneyLabel.setPosition(Constants.GUI_RATIO_WIDTH * .85f, Constants.GUI_RATIO_HEIGHT * 0.12f);
	}
	
	/**
	 * Re-runs the bonus check when the app returns to the foreground, so a day change while paused
	 * can pay a bonus without rebuilding the screen; the input processor is left as it was.
	 */
	@Override
	public void resume()
	{
		System.out.println("Resume() Called. for: " + toString());
		checkAndGiveBonusIfTime();
	}
	
	/**
	 * Sets no input processor; that happens in the entry timeline's completion callback.
	 */
	@Override
	public void show()
	{
		System.out.println("Show() Called. for: " + toString());
	}
	
	@Override
	public void pause()
	{
		System.out.println("Pause() Called. for: " + toString());
	}
	
	@Override
	public void hide()
	{
		System.out.println("Hide() Called. for: " + toString());
	}
	
	/**
	 * Empty, so the camera keeps its fixed GUI viewport and the same layout is scaled to whatever
	 * size the window has.
	 */
	@Override
	public void resize(int width, int height)
	{
		
	}
	
	@Override
	public void dispose()
	{
		System.out.println("Dispose() Called. for: " + toString());
		// Stops the entry timeline and any button animations still held by this screen's manager.
		tweenManager.killAll();
	}
}
