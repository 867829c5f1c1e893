/*
 * Routes libGDX touch and key events on the game table to a fixed set of on-screen buttons, and
 * turns their clicks into player moves, pause, sound, help and screenshot actions. One shared
 * instance is fetched through the static getter. Both initCommonButtons and
 * initGameRendererButtons must run before touchDown, touchUp or animateGameRendererButtons, which
 * dereference the button fields. On each touch, the GameWorld state picks which buttons get the
 * coordinates: the full move set while a round runs, the pause menu while paused, and the info and
 * top-bar buttons while a round is starting or has ended. Moves are written as a TypeOfDecisions
 * on the current player in gameScreen.players and handed on through Round.kickRound. The isDouble
 * flag carries a raise from the plus and minus buttons to the chaal button.
 */
package com.garrinor.offlineteenpatti.inputhandlers;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.garrinor.offlineteenpatti.TeenPattiGame;
import com.garrinor.offlineteenpatti.dialog.EarnChipsDialog;
import com.garrinor.offlineteenpatti.dialog.HelpDialog;
import com.garrinor.offlineteenpatti.dialog.PlayerInfoDialog;
import com.garrinor.offlineteenpatti.enums.TypeOfDecisions;
import com.garrinor.offlineteenpatti.gameworld.GameWorld;
import com.garrinor.offlineteenpatti.object.Round;
import com.garrinor.offlineteenpatti.screens.GameRenderer;
import com.garrinor.offlineteenpatti.screens.GameScreen;
import com.garrinor.offlineteenpatti.screens.MainMenuScreen;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;
import com.garrinor.offlineteenpatti.util.SavedThings;

public class GameScreenInputHandlers implements InputProcessor
{
	/**
	 * The single shared instance, created on the first call of the getter below.
	 */
	private static GameScreenInputHandlers gameScreenInputHandlersInstance;
	/**
	 * Later calls return the first instance and ignore their game argument, so the game passed the
	 * first time is the one used by every dialog and screen switch.
	 */
	public static GameScreenInputHandlers getGameScreenInputHandlersInstance(TeenPattiGame game) {
		if(gameScreenInputHandlersInstance==null)
		{
			gameScreenInputHandlersInstance=new GameScreenInputHandlers(game);
		}
		return gameScreenInputHandlersInstance;
	}
	/**
	 * Read on every touch and key event to choose which buttons respond.
	 */
	private GameWorld World;
	private GameScreen gameScreen;
	private TeenPattiGame game;
	public Buttons soundONOFFButton;
	public Buttons helpButton;
	public Buttons pauseButton;
	public Buttons packButton;
	public Buttons resumeButton;
	public Buttons mainMenuButton;
	public Buttons highScoreButton;
	public Buttons chaalButton;
	private Buttons player1InfoButton;
	private Buttons player2InfoButton;
	private Buttons player3InfoButton;
	private Buttons player4InfoButton;
	private Buttons player5InfoButton;
	public Buttons plusButton;
	public Buttons shareScreenShotButton;
	public Buttons minusButton;
	public Buttons moneyDisplayButton;
	public Buttons sideShowButton;
	public Buttons fastForwardButton;
	public Buttons sideShowAcceptButton;
	public Buttons sideShowDeniedButton;
	public Buttons seeCardsButton;
	/**
	 * Set by plus and cleared by minus, pack and side show; chaal consumes it, betting twice the
	 * current chaal value when it is set.
	 */
	public boolean isDouble=false;
	/**
	 * Caches the GameWorld and GameScreen singletons when this handler is created, and keeps those
	 * references for its whole life.
	 */
	private GameScreenInputHandlers(TeenPattiGame game)
	{
		this.World=GameWorld.getGameWorldInstance();
		this.gameScreen=GameScreen.getGameScreenInstance();
		this.game=game;
	}
	/**
	 * Builds the top-bar, pause-menu, player-info and move buttons; sound and help come from
	 * initCommonButtons, which must also have run before any touch reaches this handler.
	 */
	public void initGameRendererButtons()
	{
		// Top-bar buttons are squares of side W = GUI_RATIO_WIDTH at y = viewport height − W − 0.2
		// H; this one starts 1.4 W from the left, just right of the sound button at 0.2 W.
		shareScreenShotButton=new Buttons(Constants.GUI_RATIO_WIDTH+Constants.GUI_RATIO_WIDTH*0.4f, Constants.GUI_VIEWPORT_HEIGHT-Constants.GUI_RATIO_WIDTH-Constants.GUI_RATIO_HEIGHT*0.2f, Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH, "screenshot", "", Resources.FontNormal)
		{

			@Override
			public void onClick() {
				SaveScreenShot();
			}
		};
		// Pause sits 1.2 W in from the right edge, and help starts at 2.4 W in, which leaves a 0.2
		// W gap between them.
		pauseButton=new Buttons(Constants.GUI_VIEWPORT_WIDTH-Constants.GUI_RATIO_WIDTH-Constants.GUI_RATIO_WIDTH*0.2f, Constants.GUI_VIEWPORT_HEIGHT-Constants.GUI_RATIO_WIDTH-Constants.GUI_RATIO_HEIGHT*0.2f, Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH, "pause", "", Resources.FontNormal) {
			@Override
			public void onClick() {
				PauseGame();
			}
		};
		// The three pause-menu buttons share x = centre − 2.5 W and width 5 W, so they are
		// centred; stacked at y = 5 H, 3 H and 1 H with height 1.5 H, they leave 0.5 H between
		// each.
		resumeButton=new Buttons(Constants.GUI_VIEWPORT_WIDTH/2.0f-Constants.GUI_RATIO_WIDTH*2.5f, Constants.GUI_RATIO_HEIGHT*5, Constants.GUI_RATIO_WIDTH*5, Constants.GUI_RATIO_HEIGHT*1.5f, "button5", Constants.Resume, Resources.FontBig) {
			@Override
			public void onClick() {
				ResumeGame();
			}
		};
		highScoreButton=new Buttons(Constants.GUI_VIEWPORT_WIDTH/2.0f-Constants.GUI_RATIO_WIDTH*2.5f, Constants.GUI_RATIO_HEIGHT*3, Constants.GUI_RATIO_WIDTH*5, Constants.GUI_RATIO_HEIGHT*1.5f, "button5", Constants.HighScore, Resources.FontBig) {
			@Override
			public void onClick() {
				// Shows the leaderboard when signed in to the native games service; otherwise this
				// tap only asks for sign-in.
				if(TeenPattiGame.nativeinterface.getSignedInGPGS())
				{
					TeenPattiGame.nativeinterface.getLeaderBoardGPGS();
				}else{
					TeenPattiGame.nativeinterface.loginGPGS();
				}
			}
		};
		mainMenuButton=new Buttons(Constants.GUI_VIEWPORT_WIDTH/2.0f-Constants.GUI_RATIO_WIDTH*2.5f, Constants.GUI_RATIO_HEIGHT, Constants.GUI_RATIO_WIDTH*5, Constants.GUI_RATIO_HEIGHT*1.5f, "button5", Constants.MainMenu, Resources.FontBig) {
			@Override
			public void onClick() {
				// Stops both game sounds, hides the ad banner and saves to file before the screen
				// changes.
				Resources.time_ticking.stop();
				Resources.packed.stop();
				TeenPattiGame.nativeinterface.hideAdBanner();
				SavedThings.SaveInFile();
				// The info dialog is reset and rebuilt for seat 4 with the main menu's input
				// handler instead of this one.
				PlayerInfoDialog.showPlayerInfo=false;
				PlayerInfoDialog.initPlayerInfoDialog(gameScreen.players[4], MainMenuScreen.mainMenuInputHandlers);
				game.setScreen(new MainMenuScreen(game));
				// Runs after setScreen, so the dialog's stage ends up as the input processor even
				// if the screen switch set another.
				Gdx.input.setInputProcessor(PlayerInfoDialog.stage);
			}
		};
		initPlayerInfoButtons();
		initGameControlButtons();
	}
	/**
	 * Lays out the bottom row in units of W with 0.32 W gaps: pack 0.32–2.32, minus 2.64–3.64,
	 * money 3.84–8.84, plus 9.04–10.04, chaal 10.36–12.36 and side show 12.68–15.68. For example,
	 * pack starts at 0.32 and is 2 W wide, so minus starts at 2.32 + 0.32 = 2.64.
	 */
	private void initGameControlButtons()
	{
		GameWorld.getGameWorldInstance();
		packButton=new Buttons(Constants.GUI_RATIO_WIDTH*0.320f, 0,Constants.GUI_RATIO_WIDTH*2.0f, Constants.GUI_RATIO_HEIGHT, "button5", Constants.Pack,Resources.FontNormal)
		{
			@Override
			public void onClick() {
				// Move buttons act only on the user's turn, and never while a side-show answer is
				// pending; a pack also drops any raise armed with plus.
				if(gameScreen.isUserPlaying()&&!GameRenderer.isSideShowTimer)
				{
					isDouble=false;
					// The turn timer sound and flag are stopped before the decision is set and
					// Round.kickRound advances play.
					Resources.time_ticking.stop();
					GameRenderer.isTime_Ticking=false;
					gameScreen.players[Round.playingPlayerIndex].setTypeOfDecision(TypeOfDecisions.Pack);
					Round.kickRound();
				}
			}
		};
		minusButton=new Buttons(Constants.GUI_RATIO_WIDTH*2.64f, 0,Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_HEIGHT, "button5", "-",Resources.FontNormal)
		{
			@Override
			public void onClick() {
				if(gameScreen.isUserPlaying()&&!GameRenderer.isSideShowTimer)
				{
					// Minus only disarms the raise; it never changes Round.chaalValue itself.
					isDouble=false;
				}
			}
		};
		// Display only: its click does nothing, and touchDown and touchUp never pass it touches,
		// so here it is only animated.
		moneyDisplayButton=new Buttons(Constants.GUI_RATIO_WIDTH*3.84f, 0,Constants.GUI_RATIO_WIDTH*5.0f, Constants.GUI_RATIO_HEIGHT, "button5", "Money",Resources.FontNormal)
		{
			@Override
			public void onClick() {
			}
		};
		plusButton=new Buttons(Constants.GUI_RATIO_WIDTH*9.04f, 0,Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_HEIGHT, "button5", "+",Resources.FontNormal)
		{
			@Override
			public void onClick() {
				// With a table limit, plus is ignored once the chaal has reached it: chaalValue
				// 1000 with chaalLimit 1000 leaves isDouble unchanged. An unlimited table skips
				// that check.
				if(!gameScreen.isUnlimited)
				{
					if(gameScreen.isUserPlaying()&&Round.chaalValue<Round.chaalLimit&&!GameRenderer.isSideShowTimer)
					{
						isDouble=true;
					}
				}else{
					if(gameScreen.isUserPlaying()&&!GameRenderer.isSideShowTimer)
					{
						isDouble=true;
					}
				}
			}
		};
		chaalButton=new Buttons(Constants.GUI_RATIO_WIDTH*10.36f, 0,Constants.GUI_RATIO_WIDTH*2.0f, Constants.GUI_RATIO_HEIGHT, "button5", Constants.Chaal,Resources.FontNormal)
		{

			@Override
			public void onClick() {
				if(gameScreen.isUserPlaying()&&!GameRenderer.isSideShowTimer)
				{
					// The timer is stopped even when the money check below fails.
					Resources.time_ticking.stop();
					GameRenderer.isTime_Ticking=false;
					// Without a raise the player needs at least chaalValue. With chaalValue 500
					// and 900 in hand, a plain chaal is accepted, while after plus the check at 2
					// × 500 = 1000 fails and the out-of-chips dialog opens instead.
					if(!isDouble)
					{
						if(gameScreen.players[Round.playingPlayerIndex].getPlayerMoney()>=Round.chaalValue)
						{
							gameScreen.players[Round.playingPlayerIndex].setTypeOfDecision(TypeOfDecisions.Chaal);
							Round.kickRound();
						}else{
							NoMoneySyndrome(3);
						}
					}else if(isDouble){
						// The raise is cleared before the money check, so a failed double does not
						// stay armed for the next tap.
						isDouble=false;
						// The long literal keeps the doubled amount in long arithmetic.
						if(gameScreen.players[Round.playingPlayerIndex].getPlayerMoney()>=Round.chaalValue*2L)
						{
							gameScreen.players[Round.playingPlayerIndex].setTypeOfDecision(TypeOfDecisions.Double);
							Round.kickRound();
						}else{
							NoMoneySyndrome(3);
						}
					}
				}
			}
		};
		sideShowButton=new Buttons(Constants.GUI_RATIO_WIDTH*12.68f, 0,Constants.GUI_RATIO_WIDTH*3.0f, Constants.GUI_RATIO_HEIGHT, "button5", Constants.SideShow,Resources.FontNormal)
		{

			@Override
			public void onClick() {
				if(gameScreen.isUserPlaying()&&!GameRenderer.isSideShowTimer)
				{
					isDouble=false;
					Resources.time_ticking.stop();
					GameRenderer.isTime_Ticking=false;
					// A side show needs at least one chaal in hand; a short player gets the
					// out-of-chips dialog.
					if(gameScreen.players[Round.playingPlayerIndex].getPlayerMoney()>=Round.chaalValue)
					{
						// With more than two active players, both the user and the previous active
						// player must have seen their cards. With two or fewer, the same decision
						// is sent with no seen-cards check. With three or more and either side
						// unseen, neither branch runs, so no decision is set even though the timer
						// was stopped.
						if(gameScreen.players[Round.playingPlayerIndex].isPlayerSeenCards()&&gameScreen.getPreviousActivePlayer().isPlayerSeenCards()&&Round.getActivePlayersCount()>2)
						{
							gameScreen.players[Round.playingPlayerIndex].setTypeOfDecision(TypeOfDecisions.SideShow);
							Round.kickRound();
						}else if(Round.getActivePlayersCount()<=2){
							gameScreen.players[Round.playingPlayerIndex].setTypeOfDecision(TypeOfDecisions.SideShow);
							Round.kickRound();
						}
					}else{
						NoMoneySyndrome(3);

					}
				}
			}
		};
		fastForwardButton=new Buttons(Constants.GUI_VIEWPORT_WIDTH-Constants.GUI_RATIO_WIDTH-Constants.GUI_RATIO_WIDTH*0.5f, Constants.GUI_RATIO_HEIGHT*0.1f,Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH, "fastford", "",Resources.FontNormal)
		{

			@Override
			public void onClick() {
				// Fast forward is accepted only once seat 4, the seat the See and main-menu code
				// act on, is no longer active.
				if(!gameScreen.players[4].isPlayerActive())
				{
					GameRenderer.fastForward=true;
				}
			}
		};
		seeCardsButton=new Buttons(Constants.GUI_VIEWPORT_WIDTH/2.0f-Constants.GUI_RATIO_WIDTH*1.2f/2.0f, Constants.GUI_RATIO_HEIGHT*2.6f,Constants.GUI_RATIO_WIDTH*1.2f, Constants.GUI_RATIO_HEIGHT*0.8f, "button5", Constants.See,Resources.FontNormal)
		{
			@Override
			public void onClick() {
				// Reveals seat 4's cards once, and only while that seat is still in the round.
				if(!gameScreen.players[4].isPlayerSeenCards()&&gameScreen.players[4].isPlayerActive())
				{
					if(GameWorld.isPlaySound)
					Resources.seen.play();
					gameScreen.players[4].setPlayerSeenCards(true);
					// Three zero-offset sets run in sequence first. Then tween value type 4 of all
					// three card sprites moves by +360 together over 0.5 s with a Back.OUT
					// overshoot, driven by GameRenderer.tweenManager.
					Timeline.createSequence()
					.push(Tween.set(gameScreen.players[4].getPlayerCards()[0].getCardSprite(), 4).targetRelative(0))
					.push(Tween.set(gameScreen.players[4].getPlayerCards()[1].getCardSprite(), 4).targetRelative(0))
					.push(Tween.set(gameScreen.players[4].getPlayerCards()[2].getCardSprite(), 4).targetRelative(0))					
					.beginParallel()
					.push(Tween.to(gameScreen.players[4].getPlayerCards()[0].getCardSprite(), 4, 0.5f).targetRelative(360).ease(Back.OUT))
					.push(Tween.to(gameScreen.players[4].getPlayerCards()[1].getCardSprite(), 4, 0.5f).targetRelative(360).ease(Back.OUT))
					.push(Tween.to(gameScreen.players[4].getPlayerCards()[2].getCardSprite(), 4, 0.5f).targetRelative(360).ease(Back.OUT))
					.end().start(GameRenderer.tweenManager);
				}
			}
		};
		// Accept (0.5–2.5) and deny (3.0–5.0) overlap the pack, minus and money rectangles. They
		// react only while the user is the one asked for a side show, and the move buttons only
		// while no side show is pending, so only one set reacts.
		sideShowAcceptButton=new Buttons(Constants.GUI_RATIO_WIDTH*0.5f, 0,Constants.GUI_RATIO_WIDTH*2.0f, Constants.GUI_RATIO_HEIGHT, "button5", Constants.Accept,Resources.FontNormal)
		{
			@Override
			public void onClick() {
				// Answers only while the side-show timer runs and the user is the previous active
				// player.
				if(GameRenderer.isSideShowTimer&&gameScreen.isUser(gameScreen.getPreviousActivePlayer()))
				{
					Resources.time_ticking.stop();
					GameRenderer.isTime_Ticking=false;
					// Clearing isSideShowTimer lets the move buttons act again; the accepted flag
					// is set before Round.kickSideShow is called.
					GameRenderer.isSideShowTimer=false;
					Round.isSideShowAccepted=true;
					Round.kickSideShow();
				}
			}
		};
		sideShowDeniedButton=new Buttons(Constants.GUI_RATIO_WIDTH*3.0f, 0,Constants.GUI_RATIO_WIDTH*2.0f, Constants.GUI_RATIO_HEIGHT, "button5", Constants.Denied,Resources.FontNormal)
		{
			@Override
			public void onClick() {
				// Same guard and steps as accept, except that isSideShowAccepted is set false.
				if(GameRenderer.isSideShowTimer&&gameScreen.isUser(gameScreen.getPreviousActivePlayer()))
				{
					Resources.time_ticking.stop();
					GameRenderer.isTime_Ticking=false;
					GameRenderer.isSideShowTimer=false;
					Round.isSideShowAccepted=false;
					Round.kickSideShow();
				}
			}
		};
	}
	/**
	 * Creates the sound and help buttons, which get touches both during play and in the pause
	 * menu; the sound icon follows the saved sound setting.
	 */
	public void initCommonButtons()
	{
		soundONOFFButton=new Buttons(Constants.GUI_RATIO_WIDTH*0.2f, Constants.GUI_VIEWPORT_HEIGHT-Constants.GUI_RATIO_WIDTH-Constants.GUI_RATIO_HEIGHT*0.2f, Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH, (SavedThings.getplaySound()==true?"soundon":"soundoff"), "", Resources.FontSmall) 
		{
			@Override
			public void onClick() {
				SoundToggleProcedure();
			}
		};
		helpButton=new Buttons(Constants.GUI_VIEWPORT_WIDTH-Constants.GUI_RATIO_WIDTH*2.0f-Constants.GUI_RATIO_WIDTH*0.4f, Constants.GUI_VIEWPORT_HEIGHT-Constants.GUI_RATIO_WIDTH-Constants.GUI_RATIO_HEIGHT*0.2f, Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH, "help", "", Resources.FontNormal) {
			@Override
			public void onClick() {
				HelpProcedure();
			}
		};
	}
	/**
	 * One button at each table corner, plus one centred below the table for seat 4, opens the info
	 * dialog for seats 0–4, and only when no info dialog is showing. GameRenderer.inputHandler is
	 * passed as the dialog's handler.
	 */
	private void initPlayerInfoButtons()
	{
		player1InfoButton=new Buttons(Constants.GUI_VIEWPORT_WIDTH/2.0f-Constants.Table_WIDTH/2.0f, Constants.GUI_VIEWPORT_HEIGHT/2.0f-Constants.Table_HEIGHT/2.0f, Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH,  "button", Constants.Close, Resources.FontNormal) {
			@Override
			public void onClick() {
				if(!PlayerInfoDialog.showPlayerInfo)
				PlayerInfoDialog.initPlayerInfoDialog(gameScreen.players[0], GameRenderer.inputHandler);
			}
		};
		player2InfoButton=new Buttons(Constants.GUI_VIEWPORT_WIDTH/2.0f-Constants.Table_WIDTH/2.0f, Constants.GUI_VIEWPORT_HEIGHT/2.0f+Constants.Table_HEIGHT/2.0f-Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH,  "button", Constants.Close, Resources.FontNormal) {
			@Override
			public void onClick() {
				if(!PlayerInfoDialog.showPlayerInfo)
				PlayerInfoDialog.initPlayerInfoDialog(gameScreen.players[1], GameRenderer.inputHandler);
			}
		};
		player3InfoButton=new Buttons(Constants.GUI_VIEWPORT_WIDTH/2.0f+Constants.Table_WIDTH/2.0f-Constants.GUI_RATIO_WIDTH, Constants.GUI_VIEWPORT_HEIGHT/2.0f+Constants.Table_HEIGHT/2.0f-Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH,  "button", Constants.Close, Resources.FontNormal) {
			@Override
			public void onClick() {
				if(!PlayerInfoDialog.showPlayerInfo)
				PlayerInfoDialog.initPlayerInfoDialog(gameScreen.players[2], GameRenderer.inputHandler);
			}
		};
		player4InfoButton=new Buttons(Constants.GUI_VIEWPORT_WIDTH/2.0f+Constants.Table_WIDTH/2.0f-Constants.GUI_RATIO_WIDTH, Constants.GUI_VIEWPORT_HEIGHT/2.0f-Constants.Table_HEIGHT/2.0f, Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH,  "button", Constants.Close, Resources.FontNormal) {
			@Override
			public void onClick() {
				if(!PlayerInfoDialog.showPlayerInfo)
				PlayerInfoDialog.initPlayerInfoDialog(gameScreen.players[3], GameRenderer.inputHandler);
			}
		};
		// Centred by x = centre − W/2, and placed 4/6 W below the table's bottom edge.
		player5InfoButton=new Buttons(Constants.GUI_VIEWPORT_WIDTH/2.0f-Constants.GUI_RATIO_WIDTH/2.0f, Constants.GUI_VIEWPORT_HEIGHT/2.0f-Constants.Table_HEIGHT/2.0f-Constants.GUI_RATIO_WIDTH/6.0f*4, Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH,  "button", Constants.Close, Resources.FontNormal) {
			@Override
			public void onClick() {
				if(!PlayerInfoDialog.showPlayerInfo)
				PlayerInfoDialog.initPlayerInfoDialog(gameScreen.players[4], GameRenderer.inputHandler);
			}
		};
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}
	/**
	 * Back pauses while a round is starting, running or has ended, and otherwise resumes a paused
	 * game; the key is reported as unhandled either way.
	 */
	@Override
	public boolean keyUp(int keycode) {
		if(keycode==Input.Keys.BACK)
		{
			if(World.isRoundEnded()||World.isRoundRunning()||World.isRoundStarted())
			{
				PauseGame();
			}else if(World.isGamePaused()){
				ResumeGame();	
			}
		}
		return false;
	}
	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	/**
	 * Hands the touch-down point to every button of the current state, then reports the event as
	 * handled. While a round runs, all play buttons get it; while paused, the five pause-menu
	 * ones; while a round is starting or ended, only the info and top-bar buttons, so no move can
	 * be made then. In any other state no button gets it.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		if(!World.isRoundStarted()&&!World.isRoundEnded())
		{
			if(World.isRoundRunning())
			{
				player1InfoButton.isTouchDown(screenX, screenY);
				player2InfoButton.isTouchDown(screenX, screenY);
				player3InfoButton.isTouchDown(screenX, screenY);
				player4InfoButton.isTouchDown(screenX, screenY);
				player5InfoButton.isTouchDown(screenX, screenY);
				soundONOFFButton.isTouchDown(screenX, screenY);
				shareScreenShotButton.isTouchDown(screenX, screenY);
				helpButton.isTouchDown(screenX, screenY);
				pauseButton.isTouchDown(screenX, screenY);
				packButton.isTouchDown(screenX, screenY);
				chaalButton.isTouchDown(screenX, screenY);
				plusButton.isTouchDown(screenX, screenY);
				minusButton.isTouchDown(screenX, screenY);
				sideShowButton.isTouchDown(screenX, screenY);
				seeCardsButton.isTouchDown(screenX, screenY);
				sideShowAcceptButton.isTouchDown(screenX, screenY);
				sideShowDeniedButton.isTouchDown(screenX, screenY);
				fastForwardButton.isTouchDown(screenX, screenY);

			}else if(World.isGamePaused()){
				soundONOFFButton.isTouchDown(screenX, screenY);
				helpButton.isTouchDown(screenX, screenY);
				resumeButton.isTouchDown(screenX, screenY);
				highScoreButton.isTouchDown(screenX, screenY);
				mainMenuButton.isTouchDown(screenX, screenY);
			}
		}else{
			player1InfoButton.isTouchDown(screenX, screenY);
			player2InfoButton.isTouchDown(screenX, screenY);
			player3InfoButton.isTouchDown(screenX, screenY);
			player4InfoButton.isTouchDown(screenX, screenY);
			player5InfoButton.isTouchDown(screenX, screenY);
			soundONOFFButton.isTouchDown(screenX, screenY);
			helpButton.isTouchDown(screenX, screenY);
			pauseButton.isTouchDown(screenX, screenY);
			shareScreenShotButton.isTouchDown(screenX, screenY);
		}
		return true;
	}

	/**
	 * Uses the same state split as touchDown, so in a steady state the same buttons see both
	 * halves of a tap; unlike touchDown, it returns false.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		if(!World.isRoundStarted()&&!World.isRoundEnded())
		{
			if(World.isRoundRunning())
			{
				player1InfoButton.isTouchUp(screenX, screenY);
				player2InfoButton.isTouchUp(screenX, screenY);
				player3InfoButton.isTouchUp(screenX, screenY);
				player4InfoButton.isTouchUp(screenX, screenY);
				player5InfoButton.isTouchUp(screenX, screenY);
				helpButton.isTouchUp(screenX, screenY);
				shareScreenShotButton.isTouchUp(screenX, screenY);
				soundONOFFButton.isTouchUp(screenX, screenY);
				fastForwardButton.isTouchUp(screenX, screenY);
				seeCardsButton.isTouchUp(screenX, screenY);
				pauseButton.isTouchUp(screenX, screenY);
				packButton.isTouchUp(screenX, screenY);
				chaalButton.isTouchUp(screenX, screenY);
				minusButton.isTouchUp(screenX, screenY);
				plusButton.isTouchUp(screenX, screenY);
				sideShowButton.isTouchUp(screenX, screenY);
				sideShowAcceptButton.isTouchUp(screenX, screenY);
				sideShowDeniedButton.isTouchUp(screenX, screenY);

			}else if(World.isGamePaused()){
				helpButton.isTouchUp(screenX, screenY);
				soundONOFFButton.isTouchUp(screenX, screenY);
				resumeButton.isTouchUp(screenX, screenY);
				highScoreButton.isTouchUp(screenX, screenY);
				mainMenuButton.isTouchUp(screenX, screenY);
			}
		}else{
			player1InfoButton.isTouchUp(screenX, screenY);
			player2InfoButton.isTouchUp(screenX, screenY);
			player3InfoButton.isTouchUp(screenX, screenY);
			player4InfoButton.isTouchUp(screenX, screenY);
			player5InfoButton.isTouchUp(screenX, screenY);
			helpButton.isTouchUp(screenX, screenY);
			shareScreenShotButton.isTouchUp(screenX, screenY);
			soundONOFFButton.isTouchUp(screenX, screenY);
			pauseButton.isTouchUp(screenX, screenY);
		}
		return false;
	}

	/**
	 * Opens the earn-chips dialog with a title chosen by option. Option 1 only invites earning
	 * more, while 2 and 3 also mark the world out of cash once; any other value does nothing. The
	 * chaal and side-show buttons pass 3.
	 */
	public void NoMoneySyndrome(int option) {
		if(option==1)
		{
			EarnChipsDialog.initEarnDialog(game, this, option);
			EarnChipsDialog.setTitle(Constants.EarnMoreChips);
		}else if(option==2){
			EarnChipsDialog.initEarnDialog(game, this, option);
			EarnChipsDialog.setTitle(Constants.CannotPlayWithoutChips);
			if(!World.isOutOfCash())
			World.setOutOfCash();
		}else if(option==3){
			EarnChipsDialog.initEarnDialog(game, this, option);
			EarnChipsDialog.setTitle(Constants.OutofChips);
			if(!World.isOutOfCash())
			World.setOutOfCash();
		}
	}

	private void SaveScreenShot()
	{
		// Only when the platform allows external storage: pauses, copies the back buffer to a PNG
		// and asks the native side to share it.
		if(TeenPattiGame.nativeinterface.ifSDAllowed())
		{
			PauseGame();
			// The last argument flips the rows so the image is upright in the PNG. The array holds
			// 4 bytes per pixel: 1280 × 720 gives 3,686,400 bytes, matching an RGBA8888 Pixmap of
			// that size.
			byte[] screenshot=ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), true);
			Pixmap FinalPixmap=new Pixmap(Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), Pixmap.Format.RGBA8888);
			BufferUtils.copy(screenshot, 0, FinalPixmap.getPixels(), screenshot.length);
			// Overwrites the same external file each time; the pixmap's native memory is released
			// once it is written.
			PixmapIO.writePNG(Gdx.files.external("/Teen Patti Sample/ShareShot.png"), FinalPixmap);
			FinalPixmap.dispose();
			TeenPattiGame.nativeinterface.ShareShot();
		}
	}
	/**
	 * Flips and saves the sound flag, then replaces the button so its icon matches. The new button
	 * repeats this override, so later taps keep toggling. Whatever is running the old button's
	 * click keeps its own reference, so replacing the field mid-click does not disturb it.
	 */
	private void SoundToggleProcedure()
	{
		GameWorld.isPlaySound=!GameWorld.isPlaySound;
		SavedThings.setplaySound(GameWorld.isPlaySound);
		soundONOFFButton=new Buttons(Constants.GUI_RATIO_WIDTH*0.2f, Constants.GUI_VIEWPORT_HEIGHT-Constants.GUI_RATIO_WIDTH-Constants.GUI_RATIO_HEIGHT*0.2f, Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH, (SavedThings.getplaySound()==true?"soundon":"soundoff"), "", Resources.FontSmall) 
		{
			@Override
			public void onClick() {
				SoundToggleProcedure();
			}
		};
	}

	/**
	 * Toggles help: the first call opens the dialog with this handler, and the next one hides it
	 * and takes input back to this handler.
	 */
	private void HelpProcedure()
	{
		if(!HelpDialog.showHelp)
		{
			HelpDialog.initHelpDialog(this);
		}else{
			HelpDialog.showHelp=false;
			Gdx.input.setInputProcessor(this);
		}
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
	/**
	 * Has no effect unless the game is paused.
	 */
	private void ResumeGame(){
		if(World.isGamePaused())
		{
			World.UnPause();
		}
	}
	/**
	 * The paused state is set only once, but the turn timer and both sounds are stopped on every
	 * call.
	 */
	public void PauseGame(){
		if(!World.isGamePaused())
		{
			World.setGamePaused();
		}
		Resources.packed.stop();
		GameRenderer.isTime_Ticking=false;
		Resources.time_ticking.stop();
		Resources.packed.stop();
	}
	/**
	 * Runs the animation of 17 buttons on the given manager, every button except the five
	 * player-info ones. Each must already exist, so both init methods must run first.
	 */
	public void animateGameRendererButtons(TweenManager tweenManager)
	{
		helpButton.animateButton(tweenManager);
		pauseButton.animateButton(tweenManager);
		soundONOFFButton.animateButton(tweenManager);
		seeCardsButton.animateButton(tweenManager);
		shareScreenShotButton.animateButton(tweenManager);
		packButton.animateButton(tweenManager);
		plusButton.animateButton(tweenManager);
		minusButton.animateButton(tweenManager);
		moneyDisplayButton.animateButton(tweenManager);
		chaalButton.animateButton(tweenManager);
		sideShowButton.animateButton(tweenManager);
		sideShowAcceptButton.animateButton(tweenManager);
		sideShowDeniedButton.animateButton(tweenManager);
		fastForwardButton.animateButton(tweenManager);
		resumeButton.animateButton(tweenManager);
		mainMenuButton.animateButton(tweenManager);
		highScoreButton.animateButton(tweenManager);
	}
}
