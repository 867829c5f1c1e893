/*
 * Builds and positions the on-screen pieces of a five-seat card table: one player object per seat,
 * six avatars, info bubbles, a rules strip, a dealer marker, round-end card fans and the winner
 * banner. A single shared instance is reached through getGameScreenInstance, and the static Round
 * fields (dealer seat, acting player index, pot and limits) decide what is drawn. onGameFirstStart
 * builds everything once, and setGameElements can then be called again to re-place the dealer
 * marker for a new round. setAfterWinStage reads the player at playingPlayerIndex as the winner,
 * picks the matching banner, makes that avatar glow and starts slide-in tweens on GameRenderer's
 * tween manager. The seat helpers walk seat numbers 1 to 5 with wrap-around, and seat 5 is the
 * user.
 */
package com.garrinor.offlineteenpatti.screens;

import static com.garrinor.offlineteenpatti.object.Round.bootValue;
import static com.garrinor.offlineteenpatti.object.Round.chaalLimit;
import static com.garrinor.offlineteenpatti.object.Round.dealerSeatNumber;
import static com.garrinor.offlineteenpatti.object.Round.playingPlayerIndex;
import static com.garrinor.offlineteenpatti.object.Round.potLimit;
import static com.garrinor.offlineteenpatti.object.Round.potValue;
import static com.garrinor.offlineteenpatti.util.Constants.Blind;
import static com.garrinor.offlineteenpatti.util.Constants.Boot;
import static com.garrinor.offlineteenpatti.util.Constants.CARD_HEIGHT_ROUND_ENDED;
import static com.garrinor.offlineteenpatti.util.Constants.CARD_WIDTH_ROUND_ENDED;
import static com.garrinor.offlineteenpatti.util.Constants.ChaalLimit;
import static com.garrinor.offlineteenpatti.util.Constants.GUI_RATIO_HEIGHT;
import static com.garrinor.offlineteenpatti.util.Constants.GUI_RATIO_WIDTH;
import static com.garrinor.offlineteenpatti.util.Constants.GUI_VIEWPORT_HEIGHT;
import static com.garrinor.offlineteenpatti.util.Constants.GUI_VIEWPORT_WIDTH;
import static com.garrinor.offlineteenpatti.util.Constants.PotLimit;
import static com.garrinor.offlineteenpatti.util.Constants.PotReached;
import static com.garrinor.offlineteenpatti.util.Constants.Seen;
import static com.garrinor.offlineteenpatti.util.Constants.Table_HEIGHT;
import static com.garrinor.offlineteenpatti.util.Constants.Table_WIDTH;
import static com.garrinor.offlineteenpatti.util.Constants.UnlimitedChaalPot;
import static com.garrinor.offlineteenpatti.util.Constants.Won;
import static com.garrinor.offlineteenpatti.util.Constants.getAmountString;
import static com.garrinor.offlineteenpatti.util.Resources.FontHuge;
import static com.garrinor.offlineteenpatti.util.Resources.FontNormal;
import static com.garrinor.offlineteenpatti.util.Resources.FontSmall;
import static com.garrinor.offlineteenpatti.util.Resources.TextureSkin;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.garrinor.offlineteenpatti.object.ActorAvatar;
import com.garrinor.offlineteenpatti.object.Player;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;

public class GameScreen {

	/**
	 * Created lazily on first request and then shared, so every caller sees the same players and
	 * widgets.
	 */
	private static GameScreen gameScreenInstance;
	/**
	 * Index i holds the player with seat number i+1, so players[4] is seat 5, the user; the seat
	 * helpers depend on this mapping.
	 */
	public Player players[] = new Player[5];
	Label InfoStrip, GameStartStrip, GamePaused, Bubble1, Bubble2, Bubble3, Bubble4, Bubble5, Bubble6;
	Sprite WonByLabel, Dealer;
	Label.LabelStyle potStripStyle, GameStartStripStyle;
	private Label.LabelStyle GameEndStripStyle;
	/**
	 * Six entries: indices 0 to 4 line up with players[0..4], and index 5 is the host avatar,
	 * which belongs to no player.
	 */
	public ActorAvatar[] actorAvatars;
	/**
	 * Defaults to false; it is read when InfoStrip is built and when the win text is made, so set
	 * it before those run.
	 */
	public boolean isUnlimited;

	/**
	 * Not synchronized, so the first call is expected on a single thread, such as the render
	 * thread.
	 */
	public static GameScreen getGameScreenInstance() {
		if( gameScreenInstance == null)
			gameScreenInstance = new GameScreen();
		return gameScreenInstance;
	}

	private GameScreen(){
		for(int i = 0 ; i < 5 ; i++){
			players[i] = new Player(i+1);
		}
	}

	/**
	 * Order matters: setGameElements positions Dealer, which initGameElements creates, so swapping
	 * them would dereference a null sprite.
	 */
	void onGameFirstStart(){

		// The bubble texts are built from player state as it is now, before initPlayersAvatar
		// calls onGameFirstStart on each player.
		initInfoBubble();
		initPlayersAvatar();

		initGameElements();

		setGameElements();

	}
	
	private void initPlayersAvatar(){
		
		// The shared head and body textures must be loaded first, because the avatar constructors
		// below read them.
		Resources.SetPlayersHeadAndBody();
		actorAvatars = new ActorAvatar[6];
		// Entries 0 to 3 sit at the four table corners, taken from the screen centre plus or minus
		// half the table size, and each gets a second position one GUI_RATIO_WIDTH further in on
		// the sides away from the corner; the two integer arguments go to ActorAvatar unchanged.
		actorAvatars[0] = new ActorAvatar(new Vector2(GUI_VIEWPORT_WIDTH/2-Table_WIDTH/2,GUI_VIEWPORT_HEIGHT/2-Table_HEIGHT/2),
										  new Vector2(GUI_VIEWPORT_WIDTH/2-Table_WIDTH/2,GUI_VIEWPORT_HEIGHT/2-Table_HEIGHT/2), 
										  Resources.playerOneHeadTexture, Resources.playerOneBodyTexture, 45, 135);
		
		actorAvatars[1] = new ActorAvatar(new Vector2(GUI_VIEWPORT_WIDTH/2-Table_WIDTH/2, GUI_VIEWPORT_HEIGHT/2+Table_HEIGHT/2-GUI_RATIO_WIDTH),
										  new Vector2(GUI_VIEWPORT_WIDTH/2-Table_WIDTH/2, GUI_VIEWPORT_HEIGHT/2+Table_HEIGHT/2-2*GUI_RATIO_WIDTH), 
										  Resources.playerTwoHeadTexture, Resources.playerTwoBodyTexture, 315, 45);
		
		actorAvatars[2] = new ActorAvatar(new Vector2(GUI_VIEWPORT_WIDTH/2+Table_WIDTH/2-GUI_RATIO_WIDTH, GUI_VIEWPORT_HEIGHT/2+Table_HEIGHT/2-GUI_RATIO_WIDTH), 
										  new Vector2(GUI_VIEWPORT_WIDTH/2+Table_WIDTH/2-2*GUI_RATIO_WIDTH, GUI_VIEWPORT_HEIGHT/2+Table_HEIGHT/2-2*GUI_RATIO_WIDTH), 
										  Resources.playerThreeHeadTexture, Resources.playerThreeBodyTexture, 225, 315);
		
		actorAvatars[3] = new ActorAvatar(new Vector2(GUI_VIEWPORT_WIDTH/2+Table_WIDTH/2-GUI_RATIO_WIDTH, GUI_VIEWPORT_HEIGHT/2-Table_HEIGHT/2), 
										  new Vector2(GUI_VIEWPORT_WIDTH/2+Table_WIDTH/2-2*GUI_RATIO_WIDTH, GUI_VIEWPORT_HEIGHT/2-Table_HEIGHT/2), 
										  Resources.playerFourHeadTexture, Resources.playerFourBodyTexture, 135, 225);
		
		// The user avatar is centred horizontally below the table and the host avatar above it.
		actorAvatars[4] = new ActorAvatar(new Vector2(GUI_VIEWPORT_WIDTH/2-GUI_RATIO_WIDTH/2, GUI_VIEWPORT_HEIGHT/2-Table_HEIGHT/2-GUI_RATIO_WIDTH/6*4), 
										  new Vector2(GUI_VIEWPORT_WIDTH/2-GUI_RATIO_WIDTH, GUI_VIEWPORT_HEIGHT/2-Table_HEIGHT/2-GUI_RATIO_WIDTH/2), 
										  Resources.userHeadTexture, Resources.userBodyTexture, 90, 180);
		
		actorAvatars[5] = new ActorAvatar(new Vector2(GUI_VIEWPORT_WIDTH/2-GUI_RATIO_WIDTH/2, GUI_VIEWPORT_HEIGHT/2+Table_HEIGHT/2-GUI_RATIO_WIDTH/6*2), 
										  new Vector2(GUI_VIEWPORT_WIDTH/2-GUI_RATIO_WIDTH, GUI_VIEWPORT_HEIGHT/2+Table_HEIGHT/2-GUI_RATIO_WIDTH/2*3), 
										  Resources.hostHeadTexture, Resources.hostBodyTexture, 270, 0);
		
		for(Player player : players){
			player.onGameFirstStart();
		}
		
		
	}


	/**
	 * Each bubble is two sixteenths of the width by two ninths of the height, placed on a 16 by 9
	 * grid: x at 0.5 or 13.5 sixteenths and y at 2 or 5.4 ninths, giving bubble 1 bottom-left, 2
	 * top-left, 3 top-right and 4 bottom-right.
	 */
	private void initInfoBubble(){
		LabelStyle style1 = new LabelStyle();
		style1.background = TextureSkin.getDrawable("bubble1");
		style1.font = FontSmall;
		// Four lines: name, Seen or Blind, the decision text, then the rupee sign with the last
		// chaal value.
		Bubble1 = new Label(players[0].getPlayerName()+ "\n" + (players[0].isPlayerSeenCards() ? Seen : Blind) + "\n" + players[0].getTypeOfDecisionDisplayString() +"\n\u20B9 "+ players[0].getLastChaalValue(), style1);
		Bubble1.setAlignment(Align.center);
		Bubble1.setSize(GUI_VIEWPORT_WIDTH / 16 * 2, GUI_VIEWPORT_HEIGHT / 9 * 2);
		Bubble1.setPosition(GUI_VIEWPORT_WIDTH / 16 * 0.5f, GUI_VIEWPORT_HEIGHT / 9 * 2);

		LabelStyle style2 = new LabelStyle();
		style2.background = TextureSkin.getDrawable("bubble2");
		style2.font = FontSmall;
		Bubble2 = new Label(players[1].getPlayerName()+ "\n" + (players[1].isPlayerSeenCards() ? Seen : Blind) + "\n" + players[1].getTypeOfDecisionDisplayString() +"\n\u20B9 "+ players[1].getLastChaalValue(), style2);
		Bubble2.setAlignment(Align.center);
		Bubble2.setSize(GUI_VIEWPORT_WIDTH / 16 * 2, GUI_VIEWPORT_HEIGHT / 9 * 2);
		Bubble2.setPosition(GUI_VIEWPORT_WIDTH / 16 * 0.5f, GUI_VIEWPORT_HEIGHT / 9 * 5.4f);

		LabelStyle style3 = new LabelStyle();
		style3.background = TextureSkin.getDrawable("bubble3");
		style3.font = FontSmall;
		Bubble3 = new Label(players[2].getPlayerName()+ "\n" + (players[2].isPlayerSeenCards() ? Seen : Blind) + "\n" + players[2].getTypeOfDecisionDisplayString() +"\n\u20B9 "+ players[2].getLastChaalValue(), style3);
		Bubble3.setAlignment(Align.center);
		Bubble3.setSize(GUI_VIEWPORT_WIDTH / 16 * 2, GUI_VIEWPORT_HEIGHT / 9 * 2);
		Bubble3.setPosition(GUI_VIEWPORT_WIDTH / 16 * 13.5f, GUI_VIEWPORT_HEIGHT / 9 * 5.4f);

		LabelStyle style4 = new LabelStyle();
		style4.background = TextureSkin.getDrawable("bubble4");
		style4.font = FontSmall;
		Bubble4 = new Label(players[3].getPlayerName()+ "\n" + (players[3].isPlayerSeenCards() ? Seen : Blind) + "\n" + players[3].getTypeOfDecisionDisplayString() +"\n\u20B9 "+ players[3].getLastChaalValue(), style4);
		Bubble4.setAlignment(Align.center);
		Bubble4.setSize(GUI_VIEWPORT_WIDTH / 16 * 2, GUI_VIEWPORT_HEIGHT / 9 * 2);
		Bubble4.setPosition(GUI_VIEWPORT_WIDTH / 16 * 13.5f, GUI_VIEWPORT_HEIGHT / 9 * 2);

		LabelStyle style5 = new LabelStyle();
		style5.background = TextureSkin.getDrawable("bubble5");
		style5.font = FontSmall;
		// The user's bubbles leave out the Seen or Blind line and are wider and left- or
		// right-aligned instead of centred.
		Bubble5 = new Label(players[4].getPlayerName()+ "\n" + players[4].getTypeOfDecisionDisplayString() +"\n\u20B9 "+ players[4].getLastChaalValue(), style5);
		Bubble5.setAlignment(Align.left);
		Bubble5.setSize(GUI_VIEWPORT_WIDTH / 16 * 4.6f, GUI_VIEWPORT_HEIGHT / 9 * 1.5f);
		Bubble5.setPosition(GUI_VIEWPORT_WIDTH / 2 - GUI_RATIO_WIDTH * 2.3f, GUI_VIEWPORT_HEIGHT / 9);

		// No background is set, so Bubble6 draws only its text.
		LabelStyle style6 = new LabelStyle();
		style6.font = FontSmall;
		Bubble6 = new Label(players[4].getPlayerName()+ "\n" + players[4].getTypeOfDecisionDisplayString() +"\n\u20B9 "+ players[4].getLastChaalValue(), style6);
		Bubble6.setAlignment(Align.right);
		Bubble6.setSize(GUI_VIEWPORT_WIDTH / 16 * 4.6f, GUI_VIEWPORT_HEIGHT / 9 * 1.5f);
		Bubble6.setPosition(GUI_VIEWPORT_WIDTH / 2 -GUI_RATIO_WIDTH * 2.4f, GUI_VIEWPORT_HEIGHT / 9 * 1.2f);
	}

	private void initGameElements(){


		// Created with no texture region; setAfterWinStage gives it the banner image before it is
		// shown.
		WonByLabel = new Sprite();
		WonByLabel.setSize(GUI_RATIO_WIDTH * 5, GUI_RATIO_HEIGHT * 2.5f);
		// Starting at x = -width puts the banner just off the left edge, ready to slide in.
		WonByLabel.setPosition(0-WonByLabel.getWidth(), GUI_VIEWPORT_HEIGHT/2);
		WonByLabel.setScale(1);
		WonByLabel.setOriginCenter();

		//Dealer
		Dealer = new Sprite(Resources.Dealer);
		Dealer.setSize(GUI_RATIO_WIDTH * 0.8f, GUI_RATIO_WIDTH * 0.8f);
		// Scale 0 hides the marker; centring the origin makes any later scaling grow from its
		// middle.
		Dealer.setScale(0);
		Dealer.setOrigin(Dealer.getWidth()/2, Dealer.getHeight()/2);

		potStripStyle = new LabelStyle();
		potStripStyle.background = TextureSkin.getDrawable("whitebutton");
		potStripStyle.font = FontSmall;

		LabelStyle infoStripStyle = new LabelStyle();
		infoStripStyle.background = TextureSkin.getDrawable("whitebutton");
		infoStripStyle.font = FontSmall;
		// The text is fixed when the label is built: boot, then chaal and pot limits, or the
		// unlimited note when isUnlimited is true; changing isUnlimited later does not update it.
		InfoStrip = new Label(Boot+": \u20B9 "+getAmountString(bootValue) + (!isUnlimited ? " | "+
				ChaalLimit+ ": \u20B9 " + getAmountString(chaalLimit) + " | " + 
				PotLimit+": \u20B9 "+getAmountString(potLimit) : " | " + UnlimitedChaalPot), infoStripStyle);

		InfoStrip.setAlignment(Align.center);
		// Centred horizontally, with y set to minus a fifth of its height so the strip sits
		// slightly below the bottom edge.
		InfoStrip.setPosition(GUI_VIEWPORT_WIDTH / 2 - InfoStrip.getWidth() / 2, 0 - (InfoStrip.getHeight()/5));

		LabelStyle style = new LabelStyle();
		style.font = FontHuge;
		GamePaused = new Label(Constants.GamePaused, style);
		GamePaused.setPosition(GUI_VIEWPORT_WIDTH / 2 - GamePaused.getWidth() / 2, GUI_RATIO_HEIGHT * 7);

		GameStartStripStyle = new LabelStyle();
		GameStartStripStyle.font = FontNormal;

		GameEndStripStyle = new LabelStyle();
		GameEndStripStyle.background = TextureSkin.getDrawable("whitebutton");
		GameEndStripStyle.font = FontNormal;


	}

	/**
	 * Resets every player, then moves the dealer marker next to the dealer's seat, using the same
	 * multipliers (0.5, 2 and 5.4) as the bubble layout; a dealer seat outside 1 to 5 leaves the
	 * marker where it was.
	 */
	void setGameElements(){

		for(Player p : players)
			p.initPlayer();

		if(dealerSeatNumber == 1)
			Dealer.setPosition(GUI_RATIO_WIDTH * 0.5f - Dealer.getWidth() / 2, GUI_RATIO_HEIGHT * 2 - Dealer.getHeight() / 2);
		else if(dealerSeatNumber == 2)
			Dealer.setPosition(GUI_RATIO_WIDTH * 0.5f - Dealer.getWidth()/2, GUI_RATIO_HEIGHT * 5.4f - Dealer.getHeight() / 2);
		else if(dealerSeatNumber == 3)
			Dealer.setPosition(GUI_VIEWPORT_WIDTH - GUI_RATIO_WIDTH * 0.5f - Dealer.getWidth()/2, GUI_RATIO_HEIGHT * 5.4f - Dealer.getHeight() / 2);
		else if(dealerSeatNumber == 4)
			Dealer.setPosition(GUI_VIEWPORT_WIDTH - GUI_RATIO_WIDTH * 0.5f - Dealer.getWidth()/2, GUI_RATIO_HEIGHT * 2 - Dealer.getHeight() / 2);
		else if(dealerSeatNumber == 5)
			Dealer.setPosition(GUI_RATIO_WIDTH *5.7f - Dealer.getWidth()/2, GUI_RATIO_HEIGHT *1.1f - Dealer.getHeight() / 2);
		// This is the same sprite as Dealer, since the instance is shared; scale 0 keeps the
		// marker hidden until something else scales it up.
		getGameScreenInstance().Dealer.setScale(0);

	}

	/**
	 * Fans the three cards of seats 1 to 4 at round end; players[4], the user, is not touched
	 * here.
	 */
	void SetCardRound(){
		for(int i=0;i<4;i++){

			// Rotations 20, 0 and 340 tilt the outer cards by 20 degrees each way around the
			// upright middle card.
			players[i].getPlayerCards()[0].setCardRotation(20);
			players[i].getPlayerCards()[1].setCardRotation(0);
			players[i].getPlayerCards()[2].setCardRotation(340);
			players[i].getPlayerCards()[0].getCardSprite()
					.setSize(CARD_WIDTH_ROUND_ENDED, CARD_HEIGHT_ROUND_ENDED);
			players[i].getPlayerCards()[1].getCardSprite()
					.setSize(CARD_WIDTH_ROUND_ENDED, CARD_HEIGHT_ROUND_ENDED);
			players[i].getPlayerCards()[2].getCardSprite()
					.setSize(CARD_WIDTH_ROUND_ENDED, CARD_HEIGHT_ROUND_ENDED);
			
		}

		// The middle card of each seat is placed first, because the outer cards below read its X
		// and Y.
		players[0].getPlayerCards()[1].getCardSprite().setPosition(
				GUI_VIEWPORT_WIDTH/2 - Table_WIDTH/2 + CARD_WIDTH_ROUND_ENDED*1.5f, 
				GUI_VIEWPORT_HEIGHT/2 - Table_HEIGHT/2 +  CARD_HEIGHT_ROUND_ENDED/1.5f);

		players[1].getPlayerCards()[1].getCardSprite().setPosition(
				GUI_VIEWPORT_WIDTH/2 - Table_WIDTH/2 + CARD_WIDTH_ROUND_ENDED*1.5f, 
				GUI_VIEWPORT_HEIGHT/2 +	Table_HEIGHT/2 - CARD_HEIGHT_ROUND_ENDED);

		players[2].getPlayerCards()[1].getCardSprite().setPosition(
				GUI_VIEWPORT_WIDTH/2 +Table_WIDTH/2 - CARD_WIDTH_ROUND_ENDED*2.5f, 
				GUI_VIEWPORT_HEIGHT/2 +Table_HEIGHT/2 - CARD_HEIGHT_ROUND_ENDED);

		players[3].getPlayerCards()[1].getCardSprite().setPosition(
				GUI_VIEWPORT_WIDTH/2 +Table_WIDTH/2 - CARD_WIDTH_ROUND_ENDED*2.5f, 
				GUI_VIEWPORT_HEIGHT/2 -Table_HEIGHT/2 +  CARD_HEIGHT_ROUND_ENDED/1.5f);

		// The left card sits a third of a card width to the left and 10% of a card height lower.
		// Example: with the middle card at (100, 50) and a card size of 60 by 90, it goes to (80,
		// 41).
		players[0].getPlayerCards()[0].getCardSprite().setPosition(
				players[0].getPlayerCards()[1].getCardSprite().getX() - CARD_WIDTH_ROUND_ENDED/3,
				players[0].getPlayerCards()[1].getCardSprite().getY() - CARD_HEIGHT_ROUND_ENDED*.1f);

		players[1].getPlayerCards()[0].getCardSprite().setPosition(
				players[1].getPlayerCards()[1].getCardSprite().getX() - CARD_WIDTH_ROUND_ENDED/3,
				players[1].getPlayerCards()[1].getCardSprite().getY() - CARD_HEIGHT_ROUND_ENDED*.1f);

		players[2].getPlayerCards()[0].getCardSprite().setPosition(
				players[2].getPlayerCards()[1].getCardSprite().getX() - CARD_WIDTH_ROUND_ENDED/3,
				players[2].getPlayerCards()[1].getCardSprite().getY() - CARD_HEIGHT_ROUND_ENDED*.1f);

		players[3].getPlayerCards()[0].getCardSprite().setPosition(
				players[3].getPlayerCards()[1].getCardSprite().getX() - CARD_WIDTH_ROUND_ENDED/3,
				players[3].getPlayerCards()[1].getCardSprite().getY() - CARD_HEIGHT_ROUND_ENDED*.1f);

		// The right card sits a third of a card width to the right, level with the middle card.
		players[0].getPlayerCards()[2].getCardSprite().setPosition(
				players[0].getPlayerCards()[1].getCardSprite().getX() + CARD_WIDTH_ROUND_ENDED/3, 
				players[0].getPlayerCards()[1].getCardSprite().getY());

		players[1].getPlayerCards()[2].getCardSprite().setPosition(
				players[1].getPlayerCards()[1].getCardSprite().getX() + CARD_WIDTH_ROUND_ENDED/3, 
				players[1].getPlayerCards()[1].getCardSprite().getY());

		players[2].getPlayerCards()[2].getCardSprite().setPosition(
				players[2].getPlayerCards()[1].getCardSprite().getX() + CARD_WIDTH_ROUND_ENDED/3, 
				players[2].getPlayerCards()[1].getCardSprite().getY());

		players[3].getPlayerCards()[2].getCardSprite().setPosition(
				players[3].getPlayerCards()[1].getCardSprite().getX() + CARD_WIDTH_ROUND_ENDED/3, 
				players[3].getPlayerCards()[1].getCardSprite().getY());
	}

	/**
	 * Called with the frame time but does nothing, so per-frame motion on this screen comes only
	 * from tweens.
	 */
	void update(float delta) {

	}

	/**
	 * Assumes playingPlayerIndex already points at the winner, because both the banner image and
	 * the winner's name come from that player.
	 */
	public void setAfterWinStage() {
		GameScreen gameScreen = getGameScreenInstance();
		// The AKQ sequences share the banner of their plain sequence type; an unmatched type
		// leaves the previous region in place.
		switch (gameScreen.players[playingPlayerIndex].getTypeOfCardSet()) {
		case HighCards:
			gameScreen.WonByLabel.setRegion(Resources.WinHC);
			break;
		case Pair:
			gameScreen.WonByLabel.setRegion(Resources.WinPair);
			break;
		case Color:
			gameScreen.WonByLabel.setRegion(Resources.WinColour);
			break;
		case RegularSequence:
		case RegularSequenceOfAKQ:
			gameScreen.WonByLabel.setRegion(Resources.WinSeq);
			break;
		case PureSequence:
		case PureSequenceOfAKQ:
			gameScreen.WonByLabel.setRegion(Resources.WinPSeq);
			break;
		case Trail:
			gameScreen.WonByLabel.setRegion(Resources.WinTrail);
			break;
		default:
			break;
		}
		// Resets position and scale each time, so a new win starts off-screen left at full size
		// whatever the last animation left behind.
		gameScreen.WonByLabel.setPosition(0-gameScreen.WonByLabel.getWidth(), GUI_VIEWPORT_HEIGHT/2);
		gameScreen.WonByLabel.setScale(1);

		// A new label is built on every win. The PotReached prefix appears only when the pot has
		// reached its limit and the game is not unlimited.
		gameScreen.GameStartStrip = new Label((potValue >= potLimit && !gameScreen.isUnlimited ? PotReached + " " : "" )+ gameScreen.players[playingPlayerIndex].getPlayerName()
				+" "+Won, gameScreen.GameEndStripStyle);
		gameScreen.GameStartStrip.setAlignment(Align.center);
		// Starts at x equal to the viewport width, just past the right edge, at the same height it
		// slides to.
		gameScreen.GameStartStrip.setPosition(GUI_VIEWPORT_WIDTH, GUI_VIEWPORT_HEIGHT / 2 + GUI_RATIO_HEIGHT * 2.5f- 
				gameScreen.GameStartStrip.getHeight() / 4);
		setWinningPlayerGlow();

		// Tween types: 3 = scale, 1 = position
		Timeline.createSequence().beginParallel()
		.push(Tween.to(gameScreen.WonByLabel, 3, 0.5f).target(1.05f, 0.95f).ease(Quad.OUT).repeatYoyo(14, 0))
		.push(Tween.to(gameScreen.WonByLabel, 1, 0.5f).
				target(GUI_VIEWPORT_WIDTH/2 - GUI_RATIO_WIDTH*2.5f, GUI_VIEWPORT_HEIGHT/2).ease(Back.OUT))
				.push(Tween.to(gameScreen.GameStartStrip, 1, 0.5f).target(GUI_VIEWPORT_WIDTH/2 - gameScreen.GameStartStrip.getWidth()/2, 
						GUI_VIEWPORT_HEIGHT/2 + GUI_RATIO_HEIGHT*2.5f - gameScreen.GameStartStrip.getHeight()/4)
						.ease(Back.OUT))
						.end().start(GameRenderer.tweenManager);

	}



	/**
	 * Only avatars 0 to 4 are updated, so the host avatar at index 5 keeps its glow state; this
	 * works because avatar i matches players[i].
	 */
	private static void setWinningPlayerGlow(){
		for(int i=0;i<5;i++){
			if(playingPlayerIndex== i)
				getGameScreenInstance().actorAvatars[i].setGlowBody(true);
			else
				getGameScreenInstance().actorAvatars[i].setGlowBody(false);
		}
	}
	
	/**
	 * Steps down through seat numbers, wrapping from 1 to 5, and returns the first active player.
	 * Example: from seat 1 it checks seat 5 (players[4]), then seat 4, and so on. The fifth step
	 * reaches the current seat again, so a lone active player gets itself back.
	 */
	public Player getPreviousActivePlayer(){
		int sn = players[playingPlayerIndex].getPlayerSeatNumber();
		for(int i = 0; i < 5; i++){
			sn--;
			if(sn==0)
				sn = 5;
			if(players[sn-1].isPlayerActive())
				return players[sn-1];
		}
		// Should never reach here
		return players[0];
	}

	/**
	 * Mirror of getPreviousActivePlayer going up: seat 5 wraps to 1, so from seat 5 the first
	 * check is players[0].
	 */
	public Player getNextActivePlayer(){
		int sn = players[playingPlayerIndex].getPlayerSeatNumber();
		for(int i = 0; i < 5; i++){
			sn++;
			if(sn==6)
				sn = 1;
			if(players[sn-1].isPlayerActive())
				return players[sn-1];
		}
		
		// Should never reach here
		return players[0];
	}

	/**
	 * Seat 5 is the user, so this is true when the acting player is the user.
	 */
	public boolean isUserPlaying(){
		return (players[playingPlayerIndex].getPlayerSeatNumber() == 5);
	}

	/**
	 * Uses the same seat-5 test as isUserPlaying, but for any given player; a null player throws.
	 */
	public boolean isUser(Player player) {
		if(player.getPlayerSeatNumber() == 5)
			return true;
		else
			return false;
	}

}
