/*
 * Draws the card table every frame and steps each round through its timed phases, based on the
 * state that GameWorld reports: round started, running, paused or ended. render advances runTime
 * and updates GameScreen before draw builds one SpriteBatch pass, then draws the ShapeRenderer
 * timer bar and any dialogs after the batch ends. At round start a three-second countdown runs,
 * then a boot-money tween, then a card-dealing tween whose callback switches the round to running
 * and calls Round.runRound. While a round runs, the timer triggers Round.kickRound or
 * Round.kickSideShow after decisionTime and forces a pack at 30 s; after a round ends,
 * RestartRound starts a new one once 10 s have passed. Timing is shared with other classes through
 * public static fields, chiefly timerTime and the decision, side-show and fast-forward flags.
 */
package com.garrinor.offlineteenpatti.screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.garrinor.offlineteenpatti.TeenPattiGame;
import com.garrinor.offlineteenpatti.dialog.EarnChipsDialog;
import com.garrinor.offlineteenpatti.dialog.HelpDialog;
import com.garrinor.offlineteenpatti.dialog.PlayerInfoDialog;
import com.garrinor.offlineteenpatti.enums.TypeOfDecisions;
import com.garrinor.offlineteenpatti.gameworld.GameWorld;
import com.garrinor.offlineteenpatti.inputhandlers.GameScreenInputHandlers;
import com.garrinor.offlineteenpatti.object.CardSprite;
import com.garrinor.offlineteenpatti.object.MoneyLabels;
import com.garrinor.offlineteenpatti.object.Player;
import com.garrinor.offlineteenpatti.object.PutBootMoneyLabels;
import com.garrinor.offlineteenpatti.object.Round;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;
import com.garrinor.offlineteenpatti.util.SpriteAccessor;

/******************************************************************
 * Handles Drawing the {@link GameWorld} to the Screen.
 ******************************************************************/
public class GameRenderer implements Screen {

	/**
	 * Shared with the input handler, which gets it in animateGameRendererButtons; each constructor
	 * call replaces it, and pause, resume and dispose act on whichever instance is current.
	 */
	public static TweenManager tweenManager; // For tweening buttons, chips and cards

	/**
	 * Owner of gameBatch, the single SpriteBatch that every draw call in this renderer goes
	 * through.
	 */
	private TeenPattiGame teenPattiGame;
	private GameScreen gameScreen;
	/**
	 * Singleton whose state (started, running, paused, ended, out of cash) selects which branch of
	 * draw runs each frame.
	 */
	private GameWorld gameWorld; // Game World Variables

	// GUI CAMERA
	private OrthographicCamera guiCam;

	/**
	 * Summed from render deltas and used only as the state time for the celebration animation's
	 * key frame, so that animation advances frame by frame.
	 */
	private float runTime;  // Time elapsed since the renderer was created

	// ShapeRenderer For Rectangle (Timer)
	private ShapeRenderer shapeRenderer;

	// For ButtonListeners
	public static GameScreenInputHandlers inputHandler;
	/**
	 * Wall-clock start, in epoch milliseconds, of the current phase; the countdown, the timer bar,
	 * the decision kicks, the 30 s auto-pack and the 10 s restart all measure elapsed time against
	 * it.
	 */
	public static long timerTime = System.currentTimeMillis(); // This holds when Timer was Started
	public static boolean isTimerRunning = false; // Boolean to keep track of Timer

	/**
	 * Compared with the milliseconds elapsed since timerTime; once elapsed reaches it, a pending
	 * decision or side-show kick fires.
	 */
	public static long decisionTime = 3 * 1000; // Time in Millisecs that is used for decision Board
	public static boolean isDecisionTimer = false; // Boolean to keep Track of Decision Time
	public static boolean isSideShowTimer = false; // Boolean to keep Track of Side Show Decision Time
	/**
	 * While set, draw skips the timer bar and fires any pending decision or side-show kick on the
	 * next frame, without waiting for decisionTime.
	 */
	public static boolean fastForward = false;   // Boolean that keeps track of Fast Forward option
	/**
	 * Guards the looped tick sound so it is started once when 20 s pass rather than on every frame
	 * after that; cleared at 30 s.
	 */
	public static boolean isTime_Ticking = false; // Keeps state of Tick Tick Sound

	/**
	 * Makes drawRoundStartAnimation launch the boot and deal tweens only once per round;
	 * setGameRendererForNewRound sets it again for the next round.
	 */
	private static boolean isStartAnimation = true; // For Game is Starting Animation

	/**
	 * The order of steps matters: the Sprite accessor is registered and the TweenManager created
	 * before animateGameRendererButtons receives the manager, and Round and GameScreen are
	 * prepared for the first game before the timer fields are reset, so the countdown starts from
	 * this moment.
	 */
	public GameRenderer(TeenPattiGame teenPattiGame, boolean isUnlimited) {
		this.teenPattiGame = teenPattiGame;

		// Initialize GameWorld Instance
		gameWorld = GameWorld.getGameWorldInstance();
		// Initialize Game Screen Instance
		gameScreen = GameScreen.getGameScreenInstance();
		// Kept on the shared GameScreen singleton; it is passed to Round.onGameFirstStart and read
		// again by drawDecisionBoard to decide when the plus button is dimmed.
		gameScreen.isUnlimited = isUnlimited; // Saves the state of Unlimited

		// Camera Setup (Intilize to Orthographic Camera)
		guiCam = new OrthographicCamera(Constants.GUI_VIEWPORT_WIDTH, Constants.GUI_VIEWPORT_HEIGHT);
		// Centring the camera at half the viewport maps world coordinates from 0 to the viewport
		// width and height, with the origin at the bottom left; every position in this class
		// assumes that.
		guiCam.position.set(Constants.GUI_VIEWPORT_WIDTH / 2f, Constants.GUI_VIEWPORT_HEIGHT / 2f, 0); // 0 is for Depth

		shapeRenderer = new ShapeRenderer();

		// Accessor for Sprite Class
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());

		tweenManager = new TweenManager(); // Initialize Tween Manager

		inputHandler = GameScreenInputHandlers.getGameScreenInputHandlersInstance(teenPattiGame);

		// Initialise Common Button
		inputHandler.initCommonButtons();

		// Sets Input Processor To Input Handler
		Gdx.input.setInputProcessor(inputHandler);

		// Renderer buttons are set up after the input processor is assigned, and they are animated
		// with the manager created just above.
		inputHandler.initGameRendererButtons();
		inputHandler.animateGameRendererButtons(tweenManager);

		// Start the Game at First
		Round.onGameFirstStart(gameScreen.isUnlimited);

		// Prepare Game Screen for the first start
		gameScreen.onGameFirstStart();

		// Initialize all Variables for Game Start Animation
		setGameRendererForNewRound();

	}

	// Initialize all Variables for Game Start Animation
	private void setGameRendererForNewRound() {
		// Resetting timerTime here restarts the countdown from zero, and it also keeps
		// RestartRound from firing again, because elapsed time drops back below 10 s.
		isStartAnimation = true;
		fastForward = false;
		isTimerRunning = true;
		timerTime = System.currentTimeMillis();
	}

	/**
	 * Called once per frame by libGDX with the seconds since the last frame.
	 */
	@Override
	public void render(float delta) {
		runTime += delta;
		// The screen is updated before drawing so that this frame shows the current state.
		gameScreen.update(delta);
		draw(delta);
	}

	/**
	 * Layering follows call order within one batch pass: background, table, bubbles, glow and
	 * avatars first, then the layers for the current state, then the buttons on top. The timer bar
	 * and the dialogs come after the batch ends.
	 */
	private void draw(float delta) {

		// Tweens advance before anything is drawn, so sprites and labels appear at this frame's
		// tweened positions.
		tweenManager.update(delta);

		// Fills the Screen with background color.
		Gdx.gl.glClearColor(1, 1, 1, 0);
		// Only the colour buffer is cleared; the full-screen background texture drawn next covers
		// it anyway.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update(); // Update View (viewport)
		// Drawing Game Objects
		teenPattiGame.gameBatch.setProjectionMatrix(guiCam.combined); // Sets Projection Matrix To Game Cam

		// Blending is enabled so the transparent parts of textures and the 0.66-alpha dimmed
		// buttons blend with what is drawn beneath them.
		teenPattiGame.gameBatch.enableBlending();
		teenPattiGame.gameBatch.begin();
		teenPattiGame.gameBatch.draw(Resources.GameBackground, 0, 0, Constants.GUI_VIEWPORT_WIDTH, Constants.GUI_VIEWPORT_HEIGHT);

		 // Draw Table
		drawTable();

		// Draw InfoBubbles
		drawInfoBubbles();

		// Draw User Play Glow
		drawCurrentPlayingBodyGlow();

		// Draw Avatars
		drawPlayersAvatar();

		// In the started state, draw checks on every frame whether players[4] holds less money
		// than the current chaal; if so, the no-money sequence runs in place of the countdown.
		if (gameWorld.isRoundStarted()) {
			if (gameScreen.players[4].getPlayerMoney() < Round.chaalValue) {
				inputHandler.NoMoneySyndrome(2); // NO Money Sequence
			} else {
				drawRoundStartAnimation();
			}
			// The dealer badge is drawn in this phase because the boot timeline tweens it.
			drawDealerBadge(); // Dealer Badge
			// Draw Money When Game is Starting
			if (PutBootMoneyLabels.isVisible) {
				PutBootMoneyLabels.draw(teenPattiGame.gameBatch);
				// Each label stays visible for 1000 ms after its isVisibleTime, then is hidden by
				// the first frame past that mark.
				if (System.currentTimeMillis() > (PutBootMoneyLabels.isVisibleTime + 1000)) {
					PutBootMoneyLabels.isVisible = false;
				}
			}
		} else if (gameWorld.isRoundRunning()) {
			// Draw InfoStrip while another player is deciding
			if (!gameScreen.isUserPlaying()) {
				// When it is not the user's turn, the info strip is shown. During a side-show wait
				// it is hidden if the previous active player is the user, because
				// drawSideShowDecisionBoard shows accept and deny buttons in its place.
				if (!isSideShowTimer) {
					gameScreen.InfoStrip.draw(teenPattiGame.gameBatch, 1);
				} else if (!gameScreen.isUser(gameScreen.getPreviousActivePlayer())) {
					gameScreen.InfoStrip.draw(teenPattiGame.gameBatch, 1);
				}
			}
			drawDealerBadge();
			drawPotStrip();
			// Draw Decision Board
			drawDecisionBoard(teenPattiGame.gameBatch);
			drawSideShowDecisionBoard(teenPattiGame.gameBatch);
			drawCards();
			if (MoneyLabels.isVisible) {
				MoneyLabels.draw(teenPattiGame.gameBatch);
				// Same one-second visibility window as the boot-money labels above.
				if (System.currentTimeMillis() > (MoneyLabels.isVisibleTime + 1000)) {
					MoneyLabels.isVisible = false;
				}
			}
		} else if (gameWorld.isGamePaused()) {
			// Cards are drawn under the tint that drawPauseMenu lays over the whole screen.
			drawCards(); // So that it would look likes its paused
			drawPauseMenu(teenPattiGame.gameBatch);
		} else if (gameWorld.isRoundEnded()) {

			// SetCardRound runs on every frame of the ended state, before RestartRound checks
			// whether 10 s have passed.
			gameScreen.SetCardRound();

			// If a restart fires here, this same frame still draws cards and the win overlay,
			// using the elements that were just reset.
			RestartRound(); // Restart The Round
			drawCards();
			drawAfterWin();
		}

		/*
		 *  Game Renderer Buttons Draw
		*/
		drawGameRendererButtons();

		teenPattiGame.gameBatch.end();

		// Draw Timer after Ending Batch
		if (!gameWorld.isGamePaused() && gameWorld.isRoundRunning()) {
			// Without fast forward the bar is drawn and drawTimer handles the kicks; with it, each
			// pending flag is cleared before its kick, so each kick fires only once.
			if (!fastForward) {
				drawTimer();
			} else {
				if (isDecisionTimer) {
					isDecisionTimer = false;
					Round.kickRound();
				}
				if (isSideShowTimer) {
					isSideShowTimer = false;
					Round.kickSideShow();
				}
			}
		}

		// Dialogs are drawn after the batch ends, so they sit above the whole table; the
		// player-info dialog is hidden while paused, but help is not.
		if (PlayerInfoDialog.showPlayerInfo && !gameWorld.isGamePaused()) {
			PlayerInfoDialog.draw();
		}

		if (HelpDialog.showHelp) {
			HelpDialog.draw();
		}

		//  If user is out of cash
		if (gameWorld.isOutOfCash()) {
			EarnChipsDialog.draw();
		}
	}

	/**
	 * Sound and help are drawn in every state. Share and pause appear in started, running and
	 * ended states, so only sound and help show while paused. Fast forward appears only while
	 * players[4] is inactive, and see-cards only while it is active and has not yet seen its
	 * cards.
	 */
	private void drawGameRendererButtons() {
		inputHandler.soundONOFFButton.draw(teenPattiGame.gameBatch, 1);
		inputHandler.helpButton.draw(teenPattiGame.gameBatch, 1);
		if (gameWorld.isRoundStarted()) {
			inputHandler.shareScreenShotButton.draw(teenPattiGame.gameBatch, 1);
			inputHandler.pauseButton.draw(teenPattiGame.gameBatch, 1);
		} else if (gameWorld.isRoundRunning()) {
			inputHandler.shareScreenShotButton.draw(teenPattiGame.gameBatch, 1);
			if (!gameScreen.players[4].isPlayerActive()) {
				inputHandler.fastForwardButton.draw(teenPattiGame.gameBatch, 1);
			}
			inputHandler.pauseButton.draw(teenPattiGame.gameBatch, 1);
			if (!gameScreen.players[4].isPlayerSeenCards() && gameScreen.players[4].isPlayerActive()) {
				inputHandler.seeCardsButton.draw(teenPattiGame.gameBatch, 1);
			}
		} else if (gameWorld.isRoundEnded()) {
			inputHandler.shareScreenShotButton.draw(teenPattiGame.gameBatch, 1);
			inputHandler.pauseButton.draw(teenPattiGame.gameBatch, 1);
		}
	}


	// Change Player_Avatar Current Playing Glow Based On Current Playing Player
	private void drawCurrentPlayingBodyGlow() {
		// Only indices 0 to 4 are updated, and only one of them glows: the one equal to
		// Round.playingPlayerIndex, and only while a round runs or has ended. actorAvatars[5] is
		// never changed here.
		for (int i = 0; i < 5; i++) {
			if (Round.playingPlayerIndex == i && (gameWorld.isRoundRunning() || gameWorld.isRoundEnded())) {
				gameScreen.actorAvatars[i].setGlowBody(true);
			} else {
				gameScreen.actorAvatars[i].setGlowBody(false);
			}
		}
	}

	// Draws Player Avatar
	private void drawPlayersAvatar() {
		// Defaults are used when the playing player's seat number is not 1 to 5. Each seat branch
		// rotates the avatars differently; for example, seat 3 gives avatar 1 a rotation of 0 and
		// avatar 3 a rotation of 90.
		int Avatar0Rotation = 46;
		int Avatar1Rotation = 315;
		int Avatar2Rotation = 225;
		int Avatar3Rotation = 135;
		int Avatar4Rotation = 90;
		int Avatar5Rotation = 270;

		// Rotation depends on the seat of the playing player
		if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 1) {
			Avatar0Rotation = 45;
			Avatar1Rotation = 270;
			Avatar2Rotation = 205;
			Avatar3Rotation = 180;
			Avatar4Rotation = 160;
			Avatar5Rotation = 225;
		} else if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 2) {
			Avatar0Rotation = 90;
			Avatar1Rotation = 315;
			Avatar2Rotation = 180;
			Avatar3Rotation = 155;
			Avatar4Rotation = 135;
			Avatar5Rotation = 185;
		} else if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 3) {
			Avatar0Rotation = 25;
			Avatar1Rotation = 0;
			Avatar2Rotation = 225;
			Avatar3Rotation = 90;
			Avatar4Rotation = 45;
			Avatar5Rotation = 355;
		} else if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 4) {
			Avatar0Rotation = 0;
			Avatar1Rotation = 335;
			Avatar2Rotation = 270;
			Avatar3Rotation = 135;
			Avatar4Rotation = 20;
			Avatar5Rotation = 315;
		} else if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 5) {
			Avatar0Rotation = 356;
			Avatar1Rotation = 300;
			Avatar2Rotation = 225;
			// The seat 5 branch does not assign Avatar4Rotation, so it keeps its default of 90.
			Avatar3Rotation = 186;
			// Avatar4 is in Middle its rotation is 90 Degree only
			Avatar5Rotation = 270;
		}

		// The third argument is each player's active flag; avatar 5 always gets true, since it has
		// no players entry read here.
		gameScreen.actorAvatars[0].draw(teenPattiGame.gameBatch, Avatar0Rotation, gameScreen.players[0].isPlayerActive());
		gameScreen.actorAvatars[1].draw(teenPattiGame.gameBatch, Avatar1Rotation, gameScreen.players[1].isPlayerActive());
		gameScreen.actorAvatars[2].draw(teenPattiGame.gameBatch, Avatar2Rotation, gameScreen.players[2].isPlayerActive());
		gameScreen.actorAvatars[3].draw(teenPattiGame.gameBatch, Avatar3Rotation, gameScreen.players[3].isPlayerActive());
		gameScreen.actorAvatars[4].draw(teenPattiGame.gameBatch, Avatar4Rotation, gameScreen.players[4].isPlayerActive());
		gameScreen.actorAvatars[5].draw(teenPattiGame.gameBatch, Avatar5Rotation, true);
	}


	/**
	 * The accept and deny buttons show only while a side-show wait runs and the previous active
	 * player is the user, who is the one being asked.
	 */
	private void drawSideShowDecisionBoard(SpriteBatch batch) {
		if (isSideShowTimer) {
			if (gameScreen.isUser(gameScreen.getPreviousActivePlayer())) {
				inputHandler.sideShowAcceptButton.draw(batch, 1);
				inputHandler.sideShowDeniedButton.draw(batch, 1);
			}
		}
	}

	private void drawPauseMenu(SpriteBatch batch) {
		// The tint texture is stretched over the full viewport so the paused label and menu
		// buttons stand out above the dimmed table.
		teenPattiGame.gameBatch.draw(Resources.tint, 0, 0, Constants.GUI_VIEWPORT_WIDTH,
						Constants.GUI_VIEWPORT_HEIGHT);
		gameScreen.GamePaused.draw(batch, 1);
		inputHandler.resumeButton.draw(batch, 1);
		inputHandler.highScoreButton.draw(batch, 1);
		inputHandler.mainMenuButton.draw(batch, 1);
	}

	// After Round Win Celebration Animation
	private void drawAfterWin() {
		// The winner label and the game start strip are redrawn; the strip holds whatever label
		// drawRoundStartAnimation last assigned to it.
		gameScreen.WonByLabel.draw(teenPattiGame.gameBatch);
		gameScreen.GameStartStrip.draw(teenPattiGame.gameBatch, 1);
		// The celebration is a square GUI_RATIO_WIDTH * 2.5 on each side. It sits at a table
		// corner chosen by the seat at Round.playingPlayerIndex: seat 1 bottom left, seat 2 top
		// left, seat 3 top right, seat 4 bottom right. Seat 5 centres it horizontally, just below
		// the table's bottom edge.
		if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 1) {
			// Draw Celebration Animation On Particular Clock Position
			teenPattiGame.gameBatch.draw((TextureRegion) Resources.CelebAnimation.getKeyFrame(runTime), Constants.GUI_VIEWPORT_WIDTH / 2f - Constants.Table_WIDTH / 2f, Constants.GUI_VIEWPORT_HEIGHT / 2f - Constants.Table_HEIGHT / 2f, Constants.GUI_RATIO_WIDTH * 2.5f, Constants.GUI_RATIO_WIDTH * 2.5f);
		} else if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 2) {
			// Draw Celebration Animation On Particular Clock Position
			teenPattiGame.gameBatch.draw((TextureRegion) Resources.CelebAnimation.getKeyFrame(runTime), Constants.GUI_VIEWPORT_WIDTH / 2f - Constants.Table_WIDTH / 2f, Constants.GUI_VIEWPORT_HEIGHT / 2f + Constants.Table_HEIGHT / 2f - Constants.GUI_RATIO_WIDTH * 2.5f, Constants.GUI_RATIO_WIDTH * 2.5f, Constants.GUI_RATIO_WIDTH * 2.5f);
		} else if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 3) {
			// Draw Celebration Animation On Particular Clock Position
			teenPattiGame.gameBatch.draw((TextureRegion) Resources.CelebAnimation.getKeyFrame(runTime), Constants.GUI_VIEWPORT_WIDTH / 2f + Constants.Table_WIDTH / 2f - Constants.GUI_RATIO_WIDTH * 2.5f, Constants.GUI_VIEWPORT_HEIGHT / 2f + Constants.Table_HEIGHT / 2f - Constants.GUI_RATIO_WIDTH * 2.5f, Constants.GUI_RATIO_WIDTH * 2.5f, Constants.GUI_RATIO_WIDTH * 2.5f);
		} else if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 4) {
			// Draw Celebration Animation On Particular Clock Position
			teenPattiGame.gameBatch.draw((TextureRegion) Resources.CelebAnimation.getKeyFrame(runTime), Constants.GUI_VIEWPORT_WIDTH / 2f + Constants.Table_WIDTH / 2f - Constants.GUI_RATIO_WIDTH * 2.5f, Constants.GUI_VIEWPORT_HEIGHT / 2f - Constants.Table_HEIGHT / 2f, Constants.GUI_RATIO_WIDTH * 2.5f, Constants.GUI_RATIO_WIDTH * 2.5f);
		} else if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 5) {
			// Draw Celebration Animation On Particular Clock Position
			teenPattiGame.gameBatch.draw((TextureRegion) Resources.CelebAnimation.getKeyFrame(runTime), Constants.GUI_VIEWPORT_WIDTH / 2f - Constants.GUI_RATIO_WIDTH * 2.5f / 2, Constants.GUI_VIEWPORT_HEIGHT / 2f - Constants.Table_HEIGHT / 2f - (Constants.GUI_RATIO_WIDTH / 6) * 4, Constants.GUI_RATIO_WIDTH * 2.5f, Constants.GUI_RATIO_WIDTH * 2.5f);
		}
	}

	/**
	 * The board shows only on the user's own turn with no side show pending. The stake depends on
	 * seen status and the double toggle. With chaalValue 100: seen gives 100, or 200 when doubled;
	 * blind gives 50, or 100 when doubled. The blind half uses integer division, so 101 gives 50.
	 */
	private void drawDecisionBoard(SpriteBatch batch) {

		if (gameScreen.isUserPlaying() && !isSideShowTimer) {
			inputHandler.packButton.draw(batch, 1);
			long money = 0;
			if (gameScreen.players[Round.playingPlayerIndex].isPlayerSeenCards()) {
				if (inputHandler.isDouble) {
					money = Round.chaalValue * 2L;
				} else {
					money = Round.chaalValue;
				}
			} else {
				if (!inputHandler.isDouble) {
					money = Round.chaalValue / 2L;
				} else {
					money = Round.chaalValue;
				}
			}
			inputHandler.moneyDisplayButton.setButtonText("\u20B9 " + Constants.getAmountString(money));
			inputHandler.moneyDisplayButton.draw(batch, 1);
			inputHandler.chaalButton.setButtonText(inputHandler.isDouble ? Constants.DOuble : Constants.Chaal);
			inputHandler.chaalButton.draw(batch, 1);
			// Alpha 0.66 dims a button. Minus is at full alpha only while doubled; plus is at full
			// alpha only while not doubled, and in limited mode it also needs chaalValue below
			// chaalLimit.
			if (inputHandler.isDouble) {
				inputHandler.minusButton.draw(batch, 1);
			} else {
				inputHandler.minusButton.draw(batch, 0.66f);
			}
			if (!gameScreen.isUnlimited) {
				if (Round.chaalValue < Round.chaalLimit && !inputHandler.isDouble) {
					inputHandler.plusButton.draw(batch, 1);
				} else {
					inputHandler.plusButton.draw(batch, 0.66f);
				}
			} else {
				if (!inputHandler.isDouble) {
					inputHandler.plusButton.draw(batch, 1);
				} else {
					inputHandler.plusButton.draw(batch, 0.66f);
				}
			}
			// The button reads SideShow when the current player and the previous active player
			// have both seen their cards and more than two players are active, and Show when two
			// or fewer are active. Otherwise, with three or more active and either player blind,
			// no button is drawn.
			if (gameScreen.players[Round.playingPlayerIndex].isPlayerSeenCards() && gameScreen.getPreviousActivePlayer().isPlayerSeenCards() && Round.getActivePlayersCount() > 2) {
				inputHandler.sideShowButton.setButtonText(Constants.SideShow);
				inputHandler.sideShowButton.draw(batch, 1);
			} else if (Round.getActivePlayersCount() <= 2) {
				inputHandler.sideShowButton.setButtonText(Constants.Show);
				inputHandler.sideShowButton.draw(batch, 1);
			}
		}
	}

	/**
	 * Cards of inactive players are skipped in both branches. After the round ends, every active
	 * player's cards are drawn with true. During play, the seat 5 player's cards are drawn with
	 * true once it has seen them, and other seats' cards once they have showed.
	 */
	private void drawCards() {

		// Draw Cards
		if (gameWorld.isRoundEnded()) {

			for (Player player : gameScreen.players) {
				for (CardSprite playerCard : player.getPlayerCards()) {
					if (player.isPlayerActive()) {
						playerCard.draw(true, teenPattiGame.gameBatch);
					}
				}
			}

		} else {
			for (Player player : gameScreen.players) {
				if (player.isPlayerActive()) {
					for (CardSprite playerCard : player.getPlayerCards()) {
						if (player.getPlayerSeatNumber() != 5) {
							if (player.isPlayerShowed()) {
								playerCard.draw(true, teenPattiGame.gameBatch);
							} else {
								playerCard.draw(false, teenPattiGame.gameBatch);
							}
						} else {
							if (player.isPlayerSeenCards()) {
								playerCard.draw(true, teenPattiGame.gameBatch);
							} else {
								playerCard.draw(false, teenPattiGame.gameBatch);
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Bubble text is rebuilt every frame, so it always matches the current player state. Bubbles 1
	 * to 4 show players 0 to 3 as name, decision, seen or blind, and last chaal. Players[4] is
	 * split between two bubbles: Bubble5 shows name, seen status and total money, and Bubble6
	 * shows decision and last chaal.
	 */
	private void drawInfoBubbles() {
		gameScreen.Bubble1.setText(gameScreen.players[0].getPlayerName() + "\n" + gameScreen.players[0].getTypeOfDecisionDisplayString() + "\n" + (gameScreen.players[0].isPlayerSeenCards() ? Constants.Seen : Constants.Blind) + "\n" + "\u20B9 " + Constants.getChaalString(gameScreen.players[0].getLastChaalValue()));
		gameScreen.Bubble1.draw(teenPattiGame.gameBatch, 1);

		gameScreen.Bubble2.setText(gameScreen.players[1].getPlayerName() + "\n" + gameScreen.players[1].getTypeOfDecisionDisplayString() + "\n" + (gameScreen.players[1].isPlayerSeenCards() ? Constants.Seen : Constants.Blind) + "\n" + "\u20B9 " + Constants.getChaalString(gameScreen.players[1].getLastChaalValue()));
		gameScreen.Bubble2.draw(teenPattiGame.gameBatch, 1);

		gameScreen.Bubble3.setText(gameScreen.players[2].getPlayerName() + "\n" + gameScreen.players[2].getTypeOfDecisionDisplayString() + "\n" + (gameScreen.players[2].isPlayerSeenCards() ? Constants.Seen : Constants.Blind) + "\n" + "\u20B9 " + Constants.getChaalString(gameScreen.players[2].getLastChaalValue()));
		gameScreen.Bubble3.draw(teenPattiGame.gameBatch, 1);

		gameScreen.Bubble4.setText(gameScreen.players[3].getPlayerName() + "\n" + gameScreen.players[3].getTypeOfDecisionDisplayString() + "\n" + (gameScreen.players[3].isPlayerSeenCards() ? Constants.Seen : Constants.Blind) + "\n" + "\u20B9 " + Constants.getChaalString(gameScreen.players[3].getLastChaalValue()));
		gameScreen.Bubble4.draw(teenPattiGame.gameBatch, 1);

		gameScreen.Bubble5.setText(gameScreen.players[4].getPlayerName() + "\n" + (gameScreen.players[4].isPlayerSeenCards() ? Constants.Seen : Constants.Blind) + "\n" + "\u20B9 " + Constants.getAmountString(gameScreen.players[4].getPlayerMoney()));
		gameScreen.Bubble5.draw(teenPattiGame.gameBatch, 1);

		gameScreen.Bubble6.setText(gameScreen.players[4].getTypeOfDecisionDisplayString() + "\n" + "\u20B9 " + Constants.getChaalString(gameScreen.players[4].getLastChaalValue()));
		gameScreen.Bubble6.draw(teenPattiGame.gameBatch, 1);
	}

	private void drawPotStrip() {
		// A new Label is built on every call, so the pot figure is always current. Its own width
		// centres it horizontally at the screen's vertical midline, and potValue is joined raw
		// rather than through getAmountString.
		Label Pot = new Label("\u20B9 " + Round.potValue, gameScreen.potStripStyle);
		Pot.setPosition(Constants.GUI_VIEWPORT_WIDTH / 2f - Pot.getWidth() / 2f, Constants.GUI_VIEWPORT_HEIGHT / 2f);
		Pot.draw(teenPattiGame.gameBatch, 1);
	}

	// Draws Timer
	private void drawTimer() {
		// The vector stays at (0, 0) if the seat number is not 1 to 5. Seats 1 to 4 place the bar
		// just outside a table corner, and seat 5 places it right of centre near the bottom.
		Vector2 timerPostion = new Vector2();
		if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 1) {
			timerPostion.set(Constants.GUI_VIEWPORT_WIDTH / 2f - Constants.Table_WIDTH / 2f + (Constants.GUI_RATIO_WIDTH * 2.06f) / 1.8f, Constants.GUI_VIEWPORT_HEIGHT / 2f - Constants.Table_HEIGHT / 2f - (Constants.GUI_RATIO_HEIGHT * 0.36f) * 1.5f);
		} else if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 2) {
			timerPostion.set(Constants.GUI_VIEWPORT_WIDTH / 2f - Constants.Table_WIDTH / 2f + (Constants.GUI_RATIO_WIDTH * 2.06f) / 1.8f, Constants.GUI_VIEWPORT_HEIGHT / 2f + Constants.Table_HEIGHT / 2f + (Constants.GUI_RATIO_HEIGHT * 0.36f) * 1.5f);
		} else if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 3) {
			timerPostion.set(Constants.GUI_VIEWPORT_WIDTH / 2f + Constants.Table_WIDTH / 2f - (Constants.GUI_RATIO_WIDTH * 2.06f) / 1.8f, Constants.GUI_VIEWPORT_HEIGHT / 2f + Constants.Table_HEIGHT / 2f + (Constants.GUI_RATIO_HEIGHT * 0.36f) * 1.5f);
		} else if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 4) {
			timerPostion.set(Constants.GUI_VIEWPORT_WIDTH / 2f + Constants.Table_WIDTH / 2f - (Constants.GUI_RATIO_WIDTH * 2.06f) / 1.8f, Constants.GUI_VIEWPORT_HEIGHT / 2f - Constants.Table_HEIGHT / 2f - (Constants.GUI_RATIO_HEIGHT * 0.36f) * 1.5f);
		} else if (gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 5) {
			timerPostion.set(Constants.GUI_VIEWPORT_WIDTH / 2f + Constants.GUI_RATIO_WIDTH * 2.21f, Constants.GUI_RATIO_HEIGHT * 3.1f);
		}

		// Middle White Rectangle
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(1, 1, 1, 1);
		// Both rectangles are centred on timerPostion: the white frame is 2.06 by 0.26 ratio units
		// and the green track inside it is 2 by 0.2.
		shapeRenderer.rect(timerPostion.x - Constants.GUI_RATIO_WIDTH * 1.03f, timerPostion.y - Constants.GUI_RATIO_HEIGHT * 0.13f, Constants.GUI_RATIO_WIDTH * 2.06f, Constants.GUI_RATIO_HEIGHT * 0.26f);
		shapeRenderer.setColor(0.4f, 0.8f, 0.4f, 1);
		shapeRenderer.rect(timerPostion.x - Constants.GUI_RATIO_WIDTH * 1, timerPostion.y - Constants.GUI_RATIO_HEIGHT * 0.1f, Constants.GUI_RATIO_WIDTH * 2, Constants.GUI_RATIO_HEIGHT * 0.2f);
		shapeRenderer.end();

		if (isTimerRunning && !gameWorld.isGamePaused()) {
			// The red fill grows from the track's left edge at 0.000066 ratio widths per
			// millisecond. At the 3000 ms decision mark it is 0.198 wide; at 30000 ms it is 1.98
			// wide, almost the whole 2-unit track.
			int timeElapsedBySystemMilliSecs = (int) (System.currentTimeMillis() - timerTime);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(230 / 255f, 74 / 255f, 69 / 255f, 1);
			shapeRenderer.rect(timerPostion.x - Constants.GUI_RATIO_WIDTH, timerPostion.y - Constants.GUI_RATIO_HEIGHT * 0.1f, Constants.GUI_RATIO_WIDTH * (0.000066f * (timeElapsedBySystemMilliSecs)), Constants.GUI_RATIO_HEIGHT * 0.2f);
			shapeRenderer.end();
			// The decision and side-show timers use the same timerTime and fire once elapsed
			// reaches decisionTime (3000 ms by default). Each flag is cleared before its kick call
			// so the kick runs only once, and a side show asked by that kick waits its own time.
			if (isDecisionTimer) {
				if (timeElapsedBySystemMilliSecs >= decisionTime) {
					isDecisionTimer = false;
					Round.kickRound();
				}
			} else if (isSideShowTimer) {
				if (timeElapsedBySystemMilliSecs >= decisionTime) {
					isSideShowTimer = false;
					Round.kickSideShow();
				}
			}

			// Tick Tick Sound Start
			if (timeElapsedBySystemMilliSecs >= 20 * 1000) {
				if (!isTime_Ticking) {
					isTime_Ticking = true;
					if (GameWorld.isPlaySound) {
						Resources.time_ticking.loop();
					}
				}
			}

			// At 30 s the tick sound stops. If a side show is pending, the playing player is in
			// seat 1 and players[4] is active, the side show is declined. Otherwise the playing
			// player is marked as packed and the round is kicked on.
			if (timeElapsedBySystemMilliSecs >= 30 * 1000) {
				Resources.time_ticking.stop();
				isTime_Ticking = false;
				if (isSideShowTimer && gameScreen.players[Round.playingPlayerIndex].getPlayerSeatNumber() == 1 && gameScreen.players[4].isPlayerActive()) {
					isSideShowTimer = false;
					Round.isSideShowAccepted = false;
					Round.kickSideShow();
				} else {
					gameScreen.players[Round.playingPlayerIndex].setTypeOfDecision(TypeOfDecisions.Pack);
					Round.kickRound();
				}
			}
		}

	}

	private void drawDealerBadge() {
		gameScreen.Dealer.draw(teenPattiGame.gameBatch);
	}

	private void drawTable() {
		// The table texture extends 0.2 ratio widths beyond the table's size on every side, with
		// GUI_RATIO_WIDTH used for the vertical margin as well.
		teenPattiGame.gameBatch.draw(Resources.Table, Constants.GUI_VIEWPORT_WIDTH / 2f - Constants.Table_WIDTH / 2f - Constants.GUI_RATIO_WIDTH * 0.2f, Constants.GUI_VIEWPORT_HEIGHT / 2f - Constants.Table_HEIGHT / 2f - Constants.GUI_RATIO_WIDTH * 0.2f, Constants.Table_WIDTH + Constants.GUI_RATIO_WIDTH * 0.4f, Constants.Table_HEIGHT + Constants.GUI_RATIO_WIDTH * 0.4f);
	}


	/**
	 * Runs only in the ended state, with the timer running and the game not paused. After more
	 * than 10000 ms from timerTime it starts the next round. Resetting the renderer also resets
	 * timerTime, so the restart happens once and the new countdown starts from zero.
	 */
	private void RestartRound() {
		if (isTimerRunning && !gameWorld.isGamePaused()) {
			int timeElapsedBySystemMilliSecs = (int) (System.currentTimeMillis() - timerTime);

			if (timeElapsedBySystemMilliSecs > 10000) {
				// Set Round Value To New Round Value
				Round.setNewRound();

				// Reset Game Elements for the New Round
				gameScreen.setGameElements();

				setGameRendererForNewRound();  // Initialize all Variables Again
			}
		}
	}


	private void drawRoundStartAnimation() {
		if (isTimerRunning && !gameWorld.isGamePaused()) {
			// elapsedTicks counts 200 ms steps since timerTime. Steps 0 to 14 (the first 3 s) show
			// the countdown, 15 to 19 launch the boot animation once, and from 20 on the pot and
			// cards are drawn until the deal callback switches the state to running.
			int elapsedTicks = (int) ((System.currentTimeMillis() - timerTime) / 200);
			if (elapsedTicks < 15) {

				// The figure is 4 - (ticks / 5 + 1): ticks 0 to 4 show 3, ticks 5 to 9 show 2, and
				// ticks 10 to 14 show 1. The label is rebuilt and stored on gameScreen each frame,
				// so drawAfterWin later draws the last one built.
				gameScreen.GameStartStrip = new Label(Constants.GameWillStartin + "\n" + (4 - ((elapsedTicks / 5) + 1)), gameScreen.GameStartStripStyle);
				gameScreen.GameStartStrip.setAlignment(Align.center);
				gameScreen.GameStartStrip.setPosition(Constants.GUI_VIEWPORT_WIDTH / 2f - gameScreen.GameStartStrip.getWidth() / 2f, Constants.GUI_VIEWPORT_HEIGHT / 2f - gameScreen.GameStartStrip.getHeight() / 5);
				gameScreen.GameStartStrip.draw(teenPattiGame.gameBatch, 1);
			} else if (elapsedTicks < 20) {

				drawPotStrip();

				if (isStartAnimation) {
					// Throw Boot Animation
					drawGameIsStartingAnimation();
					isStartAnimation = false;
				}

			} else {
				drawPotStrip();
				drawCards();
			}
		}
	}

	// Boot money and card dealing animation after the countdown
	private void drawGameIsStartingAnimation() {
		// The boot labels are shot first, then tweened toward the pot by the timeline below.
		PutBootMoneyLabels.shootLabels();
		startThrowMoneyAnimation();  // Money Animation Started
	}

	private void startThrowMoneyAnimation() {
		if (GameWorld.isPlaySound) {
			Resources.chips.play();
		}
		// A single parallel block runs a 0.6 s bounce on the dealer badge and 1 s tweens that send
		// all five boot labels to the same centre point. The x target uses TextStrip5's width for
		// every label. The callback runs when the block finishes, about 1 s in.
		Timeline.createSequence().beginParallel().push(Tween.to(gameScreen.Dealer, 3, 0.6f).target(1, 1).ease(Bounce.OUT)).push(
						Tween.to(PutBootMoneyLabels.TextStrip1, 1, 1).target(Constants.GUI_VIEWPORT_WIDTH / 2f - PutBootMoneyLabels.TextStrip5.getWidth() / 2,
										Constants.GUI_VIEWPORT_HEIGHT / 2).ease(Quad.INOUT)).push(
						Tween.to(PutBootMoneyLabels.TextStrip2, 1, 1).target(Constants.GUI_VIEWPORT_WIDTH / 2f - PutBootMoneyLabels.TextStrip5.getWidth() / 2
										, Constants.GUI_VIEWPORT_HEIGHT / 2).ease(Quad.INOUT)).push(
						Tween.to(PutBootMoneyLabels.TextStrip3, 1, 1).target(Constants.GUI_VIEWPORT_WIDTH / 2f - PutBootMoneyLabels.TextStrip5.getWidth() / 2
										, Constants.GUI_VIEWPORT_HEIGHT / 2).ease(Quad.INOUT)).push(
						Tween.to(PutBootMoneyLabels.TextStrip4, 1, 1).target(Constants.GUI_VIEWPORT_WIDTH / 2f - PutBootMoneyLabels.TextStrip5.getWidth() / 2,
										Constants.GUI_VIEWPORT_HEIGHT / 2).ease(Quad.INOUT)).push(
						Tween.to(PutBootMoneyLabels.TextStrip5, 1, 1).target(Constants.GUI_VIEWPORT_WIDTH / 2f - PutBootMoneyLabels.TextStrip5.getWidth() / 2,
										Constants.GUI_VIEWPORT_HEIGHT / 2).ease(Quad.INOUT)).end().setCallback(new TweenCallback() {
			// Dealing starts only after the boot money has arrived, so the two animations never
			// overlap.
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				// Throw Cards Animation
				startThrowCardsAnimation();
			}
		}).start(tweenManager);
	}

	private void startThrowCardsAnimation() {
		if (GameWorld.isPlaySound) {
			// The deal sound loops for the whole timeline and is stopped in its completion
			// callback.
			Resources.packed.loop();
		}
		// Fifteen 0.2 s parallel blocks, 3 s in all, deal one card per block round-robin: card 0
		// to players 0 through 4, then card 1, then card 2. Each block moves one sprite and sets a
		// single value on it. Players[4]'s three cards go left, centre and right of the screen's
		// centre, one third of a card width apart, with the outer two 0.1 ratio heights lower.
		Timeline.createSequence().beginParallel().push(Tween.to(gameScreen.players[0].getPlayerCards()[0].getCardSprite(), 1, 0.2f).target(Constants.GUI_RATIO_WIDTH * 3.85f, Constants.GUI_RATIO_HEIGHT * 3.6f).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[0].getPlayerCards()[0].getCardSprite(), 4, 0.2f).target(344).ease(Quad.INOUT)).end().beginParallel().push(Tween.to(gameScreen.players[1].getPlayerCards()[0].getCardSprite(), 1, 0.2f).target(Constants.GUI_RATIO_WIDTH * 4.25f, Constants.GUI_RATIO_HEIGHT * 5.05f).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[1].getPlayerCards()[0].getCardSprite(), 4, 0.2f).target(255).ease(Quad.INOUT)).end().beginParallel().push(Tween.to(gameScreen.players[2].getPlayerCards()[0].getCardSprite(), 1, 0.2f).target(Constants.GUI_RATIO_WIDTH * 11.6f, Constants.GUI_RATIO_HEIGHT * 4.6f).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[2].getPlayerCards()[0].getCardSprite(), 4, 0.2f).target(165).ease(Quad.INOUT)).end().beginParallel().push(Tween.to(gameScreen.players[3].getPlayerCards()[0].getCardSprite(), 1, 0.2f).target(Constants.GUI_RATIO_WIDTH * 11.2f, Constants.GUI_RATIO_HEIGHT * 3.25f).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[3].getPlayerCards()[0].getCardSprite(), 4, 0.2f).target(75).ease(Quad.INOUT)).end().beginParallel().push(Tween.to(gameScreen.players[4].getPlayerCards()[0].getCardSprite(), 1, 0.2f).target(Constants.GUI_VIEWPORT_WIDTH / 2 - Constants.CARD_WIDTH_FOR_PLAYER / 2 - Constants.CARD_WIDTH_FOR_PLAYER / 3, Constants.GUI_VIEWPORT_HEIGHT / 2 - Constants.Table_HEIGHT / 2 + Constants.CARD_HEIGHT_FOR_PLAYER / 4 - Constants.GUI_RATIO_HEIGHT * 0.1f).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[4].getPlayerCards()[0].getCardSprite(), 4, 0.2f).target(20).ease(Quad.INOUT)).end().beginParallel().push(Tween.to(gameScreen.players[0].getPlayerCards()[1].getCardSprite(), 1, 0.2f).target(Constants.GUI_RATIO_WIDTH * 4.1f, Constants.GUI_RATIO_HEIGHT * 3.5f).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[0].getPlayerCards()[1].getCardSprite(), 4, 0.2f).target(315).ease(Quad.INOUT)).end().beginParallel().push(Tween.to(gameScreen.players[1].getPlayerCards()[1].getCardSprite(), 1, 0.2f).target(Constants.GUI_RATIO_WIDTH * 4.1f, Constants.GUI_RATIO_HEIGHT * 4.8f).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[1].getPlayerCards()[1].getCardSprite(), 4, 0.2f).target(225).ease(Quad.INOUT)).end().beginParallel().push(Tween.to(gameScreen.players[2].getPlayerCards()[1].getCardSprite(), 1, 0.2f).target(Constants.GUI_RATIO_WIDTH * 11.35f, Constants.GUI_RATIO_HEIGHT * 4.7f).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[2].getPlayerCards()[1].getCardSprite(), 4, 0.2f).target(135).ease(Quad.INOUT)).end().beginParallel().push(Tween.to(gameScreen.players[3].getPlayerCards()[1].getCardSprite(), 1, 0.2f).target(Constants.GUI_RATIO_WIDTH * 11.3f, Constants.GUI_RATIO_HEIGHT * 3.45f).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[3].getPlayerCards()[1].getCardSprite(), 4, 0.2f).target(45).ease(Quad.INOUT)).end().beginParallel().push(Tween.to(gameScreen.players[4].getPlayerCards()[1].getCardSprite(), 1, 0.2f).target(Constants.GUI_VIEWPORT_WIDTH / 2 - Constants.CARD_WIDTH_FOR_PLAYER / 2, Constants.GUI_VIEWPORT_HEIGHT / 2 - Constants.Table_HEIGHT / 2 + Constants.CARD_HEIGHT_FOR_PLAYER / 4).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[4].getPlayerCards()[1].getCardSprite(), 4, 0.2f).target(0).ease(Quad.INOUT)).end().beginParallel().push(Tween.to(gameScreen.players[0].getPlayerCards()[2].getCardSprite(), 1, 0.2f).target(Constants.GUI_RATIO_WIDTH * 4.2f, Constants.GUI_RATIO_HEIGHT * 3.25f).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[0].getPlayerCards()[2].getCardSprite(), 4, 0.2f).target(285).ease(Quad.INOUT)).end().beginParallel().push(Tween.to(gameScreen.players[1].getPlayerCards()[2].getCardSprite(), 1, 0.2f).target(Constants.GUI_RATIO_WIDTH * 3.85f, Constants.GUI_RATIO_HEIGHT * 4.65f).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[1].getPlayerCards()[2].getCardSprite(), 4, 0.2f).target(195).ease(Quad.INOUT)).end().beginParallel().push(Tween.to(gameScreen.players[2].getPlayerCards()[2].getCardSprite(), 1, 0.2f).target(Constants.GUI_RATIO_WIDTH * 11.25f, Constants.GUI_RATIO_HEIGHT * 4.9f).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[2].getPlayerCards()[2].getCardSprite(), 4, 0.2f).target(105).ease(Quad.INOUT)).end().beginParallel().push(Tween.to(gameScreen.players[3].getPlayerCards()[2].getCardSprite(), 1, 0.2f).target(Constants.GUI_RATIO_WIDTH * 11.5f, Constants.GUI_RATIO_HEIGHT * 3.6f).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[3].getPlayerCards()[2].getCardSprite(), 4, 0.2f).target(15).ease(Quad.INOUT)).end().beginParallel().push(Tween.to(gameScreen.players[4].getPlayerCards()[2].getCardSprite(), 1, 0.2f).target(Constants.GUI_VIEWPORT_WIDTH / 2 - Constants.CARD_WIDTH_FOR_PLAYER / 2 + Constants.CARD_WIDTH_FOR_PLAYER / 3, Constants.GUI_VIEWPORT_HEIGHT / 2 - Constants.Table_HEIGHT / 2 + Constants.CARD_HEIGHT_FOR_PLAYER / 4 - Constants.GUI_RATIO_HEIGHT * 0.1f).ease(Quad.INOUT)).push(Tween.to(gameScreen.players[4].getPlayerCards()[2].getCardSprite(), 4, 0.2f).target(340).ease(Quad.INOUT)).end().setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				// If the game is paused when the deal finishes, the running state is stored as the
				// saved state rather than applied directly; Round.runRound is called in both
				// cases.
				if (!gameWorld.isGamePaused()) {
					gameWorld.setRoundRunning();
				} else {
					gameWorld.setSavedGameState(GameWorld.GameState.RUNNING_ROUND);
				}
				Round.runRound();
				Resources.packed.stop();
			}
		}).start(tweenManager);
	}


	/**
	 * Nothing is resized, because the camera keeps the fixed viewport constants whatever the
	 * window size.
	 */
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
		// Along with pausing the game through the input handler, any open dialog is closed, and
		// the tweens are frozen so animations resume where they stopped.
		inputHandler.PauseGame();
		if (PlayerInfoDialog.showPlayerInfo)
			PlayerInfoDialog.Close();
		if (HelpDialog.showHelp)
			HelpDialog.close();
		if (EarnChipsDialog.showEarnChips)
			EarnChipsDialog.Close();
		tweenManager.pause();
	}

	@Override
	public void resume() {
		// Only the tweens restart here; the game's paused state is left as it is.
		tweenManager.resume();
	}

	@Override
	public void dispose() {
		// Only the ShapeRenderer created here is released; gameBatch belongs to teenPattiGame and
		// is not disposed here.
		shapeRenderer.dispose();
		tweenManager.killAll();
	}
}
