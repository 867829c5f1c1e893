/*
 * Plays the table end to end through its input path. Taps land at the centre of buttons, seat
 * avatars or dialog buttons, and the tests then read back labels, bubbles, static round state and
 * saved preferences. Before each test all five seats get 100,000 chips and level 1, the language
 * is English, the first-start award and the daily bonus are off, and the game sits on the main
 * menu. Waits are avoided by moving GameRenderer.timerTime into the past (ago), so the next frame
 * acts as if the countdown, a bot's turn, a side-show answer or the pause after a round had
 * elapsed. playUntil and botPlays repeat this until a condition holds. Helpers that read or change
 * game state wrap the work in run or onGL so it happens on the rendering thread.
 */
package com.garrinor.offlineteenpatti.screens;

import static com.garrinor.offlineteenpatti.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.garrinor.offlineteenpatti.dialog.*;
import com.garrinor.offlineteenpatti.enums.Language;
import com.garrinor.offlineteenpatti.enums.TypeOfDecisions;
import com.garrinor.offlineteenpatti.gameworld.GameWorld;
import com.garrinor.offlineteenpatti.inputhandlers.Buttons;
import com.garrinor.offlineteenpatti.inputhandlers.GameScreenInputHandlers;
import com.garrinor.offlineteenpatti.object.Player;
import com.garrinor.offlineteenpatti.object.PutBootMoneyLabels;
import com.garrinor.offlineteenpatti.object.Round;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Cryption;
import com.garrinor.offlineteenpatti.util.SavedThings;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;

/** Issue 4's table jobs, played by tapping the table; long waits cut by moving GameRenderer.timerTime back. */
public class TableJobsTest {
	/**
	 * One boot and one lakh of chips, the units used for the amounts below.
	 */
	static final long BOOT = 1000, LAKH = 100000;

	@Before
	public void everyoneHasOneLakh() {
		// Runs start() and then clears the recorded platform calls, so a test only sees the calls
		// it caused.
		start();
		clearCalls();
		run(() -> {
			SavedThings.setLanguage("English");
			Constants.PrepareLanguageString(Language.English);
			SavedThings.setfirststart(); // no first-start award
			SavedThings.setdate(System.currentTimeMillis()); // no daily bonus
			for (int seat = 1; seat <= 5; seat++) {
				SavedThings.setmoney(seat, LAKH);
				SavedThings.setlevel(seat, 1);
			}
			// No dialog from an earlier test may keep the input.
			EarnChipsDialog.showEarnChips = PlayerInfoDialog.showPlayerInfo = HelpDialog.showHelp = false;
			AwardedChipsDialog.showChipsAwarded = BonusDialog.showBonus = false;
			game.setScreen(new MainMenuScreen(game)); // where Play is
		});
	}

	@Test
	public void job1PlayLimitedPlaysARoundAndTheNextStartsTenSecondsLater() {
		// Dealer seat 4, so the user at seat 5 (index 4) plays first.
		menuPlay(false, 4);
		assertEquals("Game will Start in\n3", strip());
		// Moving the clock three seconds back lets the next frame end the countdown.
		ago(3000); // the countdown over
		waitFor("the boot thrown", 3000, () -> PutBootMoneyLabels.isVisible);
		assertEquals("\u20b9 1,000", text(PutBootMoneyLabels.TextStrip3));
		waitFor("the deal", 8000, TableJobsTest::running);
		assertEquals("the boot is in the pot", 5 * BOOT, Round.potValue);
		assertEquals(LAKH - BOOT, SavedThings.getmoney(3));
		// Limited rules: the chaal limit is 128 boots (1.28 lakh) and the pot limit is 1,020,000
		// (10.2 lakh).
		assertEquals("Boot: \u20b9 1,000 | Chaal Limit: \u20b9 1.28 Lakh | Pot Limit: \u20b9 10.2 Lakh", text(gs().InfoStrip));
		assertEquals("the seat after the dealer plays first", 4, Round.playingPlayerIndex);
		// The user packs at once, leaving the four bots to play out the round.
		press(in().packButton);
		playUntil("the round's end", TableJobsTest::ended);
		int w = Round.playingPlayerIndex;
		Player winner = p()[w];
		long total = 0;
		for (Player player : p())
			total += player.getPlayerMoney();
		// Chips only move between seats, so the total stays 5 × 100,000.
		assertEquals("no chip lost", 5 * LAKH, total);
		assertTrue(winner.getPlayerMoney() - winner.getInRoundMoney() >= 4 * BOOT);
		assertEquals(winner.getPlayerMoney(), SavedThings.getmoney(w + 1));
		// Winning takes the winner from level 1 to level 2.
		assertEquals(2, SavedThings.getlevel(w + 1));
		assertEquals(1, Round.totalHandsPlayed);
		assertTrue(strip().endsWith(winner.getPlayerName() + " Won"));
		assertTrue(bubble(w).startsWith(winner.getPlayerName() + "\nWon\n"));
		assertTrue(bubble(4).startsWith("Lost\n"));
		// Nine seconds after the end, which is still within the 10 s pause.
		ago(9000);
		frame();
		assertTrue("not yet 10 s", ended());
		nextRound();
		// The dealer moves from seat 4 to seat 5.
		assertEquals(5, Round.dealerSeatNumber);
		assertEquals(5, SavedThings.getdealer());
		assertEquals(0, Round.potValue);
		frame();
		assertEquals("Game will Start in\n3", strip());
	}

	@Test
	public void job2PlayNoLimitShowsTheUnlimitedStripAndDoublesPastTheLimitedCap() {
		menuPlay(true, 4);
		ago(3000);
		waitFor("the deal", 8000, TableJobsTest::running);
		assertEquals("Boot: \u20b9 1,000 | Unlimited Chaals and Pot", text(gs().InfoStrip));
		run(() -> {
			// Enough chips for a 256,000 double.
			you().setPlayerMoney(10 * LAKH);
			Round.chaalValue = 128 * BOOT; // as high as Limited allows
		});
		press(in().seeCardsButton);
		press(in().plusButton);
		assertEquals("Double", caption(in().chaalButton));
		// Double 128,000 and the display shows 256,000 as 2.56 lakh.
		assertEquals("\u20b9 2.56 Lakh", display());
		press(in().chaalButton);
		assertEquals(256 * BOOT, Round.chaalValue);
		assertEquals(10 * LAKH - 256 * BOOT, you().getPlayerMoney());
		assertEquals("Double\n\u20b9 2.56 L", bubble(4));

		// On a Limited table at the same chaal, plus is refused and the display stays at 1.28
		// lakh.
		deal(false, 4); // Limited refuses + at the cap
		run(() -> Round.chaalValue = 128 * BOOT);
		press(in().seeCardsButton);
		press(in().plusButton);
		assertFalse(in().isDouble);
		assertEquals("\u20b9 1.28 Lakh", display());
	}

	@Test
	public void job3YourTurnSeeChaalDoublePackSideShowShowAcceptDenyAndTimeouts() {
		deal(false, 4); // blind: the stake is half the chaal, + doubles it, - cancels
		long money = you().getPlayerMoney();
		// The user is blind, so the stake is half the 1000 chaal.
		assertEquals("\u20b9 500", display());
		press(in().plusButton);
		assertEquals("\u20b9 1,000", display());
		assertEquals("Double", caption(in().chaalButton));
		press(in().minusButton);
		assertEquals("\u20b9 500", display());
		assertEquals("Chaal", caption(in().chaalButton));
		press(in().chaalButton);
		assertEquals(money - 500, you().getPlayerMoney());
		assertEquals("Chaal\n\u20b9 500", bubble(4));
		assertEquals(0, Round.playingPlayerIndex);

		deal(false, 4); // seen: the whole chaal, doubled with +
		press(in().seeCardsButton);
		// Bubble 5 is the user's own; "Seen" is written inside colour markup.
		assertTrue(bubble(5).startsWith("You\n[#66CC66]Seen[]\n\u20b9 "));
		money = you().getPlayerMoney();
		assertEquals("\u20b9 1,000", display());
		press(in().plusButton);
		press(in().chaalButton);
		assertEquals(2 * BOOT, Round.chaalValue);
		assertEquals(money - 2 * BOOT, you().getPlayerMoney());
		// A seen double is shown in full, 2000, in the user's decision bubble.
		assertEquals("Double\n\u20b9 2000", bubble(4));

		// Dealer 5, so index 0 plays first; after indexes 0-2 pack and index 3 chaals, only index
		// 3 and the user are left, and the button reads Show.
		deal(false, 5); // Show when two are left
		for (int i = 0; i < 3; i++)
			botPlays(i, TypeOfDecisions.Pack);
		botPlays(3, TypeOfDecisions.Chaal);
		assertEquals("Show", caption(in().sideShowButton));
		press(in().sideShowButton);
		assertTrue(ended());
		assertTrue(p()[3].isPlayerShowed() && you().isPlayerShowed());
		// Either result may happen, but the user's bubble must agree with the winner.
		assertTrue(bubble(4).startsWith(Round.playingPlayerIndex == 4 ? "Won" : "Lost"));

		for (int answer = 0; answer < 3; answer++) { // Accept, Deny, no answer
			deal(false, 5); // seat 1 asks you
			press(in().seeCardsButton);
			// The asker has to have seen before it can ask a side show.
			run(() -> p()[0].setPlayerSeenCards(true));
			botPlays(0, TypeOfDecisions.SideShow);
			assertTrue("waits for you", GameRenderer.isSideShowTimer);
			if (answer < 2)
				press(answer == 0 ? in().sideShowAcceptButton : in().sideShowDeniedButton);
			else // the 30-s timeout denies
				ago(30000);
			frame();
			assertFalse(GameRenderer.isSideShowTimer);
			// The asker's bubble holds its name on the first line and its decision on the second.
			String asker = bubble(0).split("\n")[1];
			if (answer == 0) {
				assertTrue("you see the asker's cards", p()[0].isPlayerShowed());
				// When accepted, whichever of the two hands lost is the one packed.
				assertEquals(asker.equals("SS Won"), !you().isPlayerActive());
				assertEquals(asker.equals("SS Lost"), !p()[0].isPlayerActive());
			} else {
				assertEquals("Denied", asker);
				assertTrue(p()[0].isPlayerActive() && you().isPlayerActive());
			}
		}

		deal(false, 4); // your own 30 s: ticking from 20 s, packed at 30 s
		// 21 s into the user's 30 s turn, the ticking warning is on.
		ago(21000);
		frame();
		assertTrue(GameRenderer.isTime_Ticking);
		// After 30 s the turn runs out as a pack.
		ago(30000);
		frame();
		assertFalse(you().isPlayerActive());
		assertFalse(GameRenderer.isTime_Ticking);
		// A pack stakes nothing on that turn.
		assertEquals("Pack\n\u20b9 0", bubble(4));
		assertEquals(0, Round.playingPlayerIndex);

		deal(false, 4); // Side Show to the seen player before you; he answers in his time
		run(() -> p()[3].setPlayerSeenCards(true));
		money = you().getPlayerMoney();
		// After seeing his cards the user is offered a Side Show against index 3, the seen player
		// before him.
		press(in().seeCardsButton);
		assertEquals("Side Show", caption(in().sideShowButton));
		press(in().sideShowButton);
		// Asking costs the full seen chaal of 1000, and the saved money already shows it.
		assertEquals(money - BOOT, SavedThings.getmoney(5));
		press(in().sideShowAcceptButton); // not shown: only seat 4 answers
		assertTrue("seat 4 still to answer", GameRenderer.isSideShowTimer);
		// Backdates seat 4's side-show timer until the bot has answered.
		playUntil("seat 4's answer", () -> !GameRenderer.isSideShowTimer);
		// The user's decision bubble holds the decision on its first line.
		String mine = bubble(4).split("\n")[0];
		// The bot may accept or deny, so both branches are checked.
		if (Round.isSideShowAccepted) {
			assertTrue(p()[3].isPlayerShowed());
			assertEquals(mine.equals("SS Won"), !p()[3].isPlayerActive());
			assertEquals(mine.equals("SS Lost"), !you().isPlayerActive());
		} else
			assertEquals("Denied", mine);
	}

	@Test
	public void job4AfterYouPackFastForwardPlaysTheBotsOutAtOnce() {
		deal(false, 4);
		// Fast-forward is ignored while the user is still playing.
		press(in().fastForwardButton);
		assertFalse("not while you play", GameRenderer.fastForward);
		press(in().packButton);
		assertFalse(you().isPlayerActive());
		assertEquals("Pack\n\u20b9 0", bubble(4));
		press(in().fastForwardButton);
		assertTrue(GameRenderer.fastForward);
		// With fast-forward on, the bots finish within 3 s.
		waitFor("the bots (6 s or more without it)", 3000, TableJobsTest::ended);
		nextRound();
		// Starting the next round turns fast-forward off again.
		assertFalse(GameRenderer.fastForward);
	}

	@Test
	public void job5OutOfChipsOpensMoreChips() {
		// 500 chips, less than the 1000 boot.
		run(() -> SavedThings.setmoney(5, 500));
		menuPlay(false, 4);
		// The user cannot pay the boot, so the table opens the out-of-chips dialog instead of
		// dealing.
		assertTrue(world().isOutOfCash());
		assertTrue(EarnChipsDialog.showEarnChips);
		assertTrue(texts().contains("Cannot Play Without Chips"));
		// Closing that dialog goes back to the main menu, which waitMenu confirms.
		tapButton("Close");
		waitMenu();

		run(() -> SavedThings.setmoney(5, BOOT)); // just the boot: the round plays to your turn
		menuPlay(false, 4);
		ago(3000);
		waitFor("the deal", 8000, TableJobsTest::running);
		assertFalse(EarnChipsDialog.showEarnChips);
		assertSame(in(), input());
		assertEquals(4, Round.playingPlayerIndex);
		press(in().packButton);
		assertFalse(you().isPlayerActive());
		// Exactly the boot was paid, so nothing is left.
		assertEquals(0, you().getPlayerMoney());

		run(() -> SavedThings.setmoney(5, 1500));
		// 1500 less the boot leaves 500.
		deal(false, 4); // 500 left after the boot
		// Pressing chaal with 500 left opens Out of Chips and takes nothing.
		press(in().chaalButton);
		assertTrue(world().isOutOfCash());
		assertTrue(texts().contains("Out of Chips"));
		assertEquals(500, you().getPlayerMoney());
		// Back closes the dialog, and the table takes the input again with the round still
		// running.
		back();
		assertFalse(EarnChipsDialog.showEarnChips);
		assertTrue(running());
		assertSame(in(), input());

		run(() -> you().setPlayerMoney(1500)); // a chaal but not a double
		press(in().plusButton);
		// The doubled blind stake of 1000 opens Out of Chips; after Close the plain chaal of 500
		// goes through and leaves 1000.
		press(in().chaalButton);
		assertTrue(world().isOutOfCash());
		tapButton("Close");
		assertTrue(running());
		assertEquals(4, Round.playingPlayerIndex);
		press(in().chaalButton);
		assertEquals(1000, you().getPlayerMoney());
	}

	@Test
	public void job6PauseResumeBackAndMainMenu() throws Exception {
		// Dealer 5, so index 0 is deciding.
		deal(false, 5); // seat 1 is deciding
		clearCalls();
		press(in().pauseButton);
		assertTrue(paused());
		// Pausing asks the platform to hide the ad banner.
		assertTrue(platform.called("hideAdBanner"));
		// A minute passes on the clock, yet while paused the turn stays where it was.
		ago(60000);
		frame();
		assertTrue("the clock stands still", paused());
		assertEquals(0, Round.playingPlayerIndex);
		press(in().resumeButton);
		assertTrue(running());
		// Resume restarts the turn clock from now.
		assertTrue(System.currentTimeMillis() - GameRenderer.timerTime < 1000);
		assertEquals(0, Round.playingPlayerIndex);
		// The first Back pauses the game and the second resumes it.
		back();
		assertTrue(paused());
		back();
		assertTrue(running());

		// The file is deleted first, so what is read below was written when the table was left.
		File save = new File(HOME, "Teen Patti Player/puxuptu");
		save.delete();
		press(in().pauseButton);
		press(in().mainMenuButton);
		assertTrue(onGL(() -> game.getScreen()) instanceof MainMenuScreen);
		// The decrypted save contains the user's 99,000 left after the boot.
		assertTrue(Cryption.decrypt(Files.readString(save.toPath())).contains("" + (LAKH - BOOT)));
		assertTrue("your table summary", PlayerInfoDialog.showPlayerInfo);
		assertTrue(texts().contains("You"));
		tapButton("Close");
		// Closing the summary hands the input back to the main menu.
		assertSame(MainMenuScreen.mainMenuInputHandlers, input());
	}

	@Test
	public void job7TappingASeatShowsThatPlayersInfo() {
		// Seat number 3 at level 6, which its info is expected to show.
		run(() -> SavedThings.setlevel(3, 6));
		deal(false, 4);
		tapSeat(3);
		assertTrue(PlayerInfoDialog.showPlayerInfo);
		// Seat 3 paid the boot, so it has 99,000 left and has lost 1,000.
		assertTrue(texts().contains(p()[2].getPlayerName() + " | \u20b9 99,000\nLevel: 6\nChips Lost: \u20b9 1,000\nHands Won: 0/0"));
		tapButton("Close");
		assertFalse(PlayerInfoDialog.showPlayerInfo);
		assertSame(in(), input());
		tapSeat(5);
		// Seat 5 is the user.
		assertTrue(texts().startsWith("You | \u20b9 99,000\nLevel: 1"));
		back();
		assertFalse(PlayerInfoDialog.showPlayerInfo);

		press(in().packButton); // after the round: the winner's chips won and hands won
		press(in().fastForwardButton);
		waitFor("the round's end", 5000, TableJobsTest::ended);
		int w = Round.playingPlayerIndex;
		long won = p()[w].getPlayerMoney() - LAKH;
		tapSeat(w + 1);
		// The winner goes up one level: 7 for seat 3, which started at 6, and 2 for any other
		// seat.
		assertTrue(texts().contains("\u20b9 " + Constants.getUSFormatedAmountString(LAKH + won) + "\nLevel: " + (w == 2 ? 7 : 2)
				+ "\nChips Won: \u20b9 " + Constants.getAmountString(won) + "\nHands Won: 1/1"));
		tapButton("Close");
	}

	@Test
	public void job8ScreenshotPausesWritesThePngAndShares() throws Exception {
		deal(false, 4);
		File shot = new File(HOME, "Teen Patti Sample/ShareShot.png");
		shot.delete();
		// The screenshot pauses the game, writes the PNG and asks the platform to share it.
		press(in().shareScreenShotButton);
		assertTrue(paused());
		var image = ImageIO.read(shot);
		assertEquals(1280, image.getWidth());
		assertEquals(720, image.getHeight());
		// The corner and centre pixels differ, so the image is not one flat colour.
		assertNotEquals("not blank", image.getRGB(10, 10), image.getRGB(640, 360));
		assertTrue(platform.called("ShareShot"));
	}

	@Test
	public void job9BotsThatRunOutAreReplacedAndMoneyAndLevelsKeptAcrossStarts() throws Exception {
		run(() -> {
			// Seat 2 can pay the boot but is left with nothing.
			SavedThings.setmoney(2, BOOT); // nothing left after the boot
			SavedThings.setlevel(2, 5);
			SavedThings.setlevel(4, 3);
		});
		deal(false, 4);
		String gone = p()[1].getPlayerName();
		press(in().packButton);
		playUntil("the round's end", TableJobsTest::ended);
		int w = Round.playingPlayerIndex;
		nextRound();
		// Seat 2 now holds a new bot, whose name, 100,000 chips and level 1 are all shown and
		// saved.
		assertNotEquals(gone, p()[1].getPlayerName());
		assertTrue(bubble(1).startsWith(p()[1].getPlayerName() + "\n"));
		assertEquals(LAKH, p()[1].getPlayerMoney());
		assertEquals(LAKH, SavedThings.getmoney(2));
		assertEquals(1, p()[1].getPlayerLevel());
		assertEquals(1, SavedThings.getlevel(2));

		press(in().pauseButton); // the countdown waits
		long[] money = new long[5], level = new long[5];
		Properties disk = new Properties(); // what a new process reads
		// Reads the preference file as Properties XML, as a new process would.
		disk.loadFromXML(new FileInputStream(new File(HOME, ".prefs/Teen-Patti-2741")));
		for (int i = 0; i < 5; i++) {
			money[i] = p()[i].getPlayerMoney();
			level[i] = p()[i].getPlayerLevel();
			assertEquals("" + money[i], disk.getProperty("player_money_" + (i + 1)));
			assertEquals("" + level[i], disk.getProperty("level_" + (i + 1)));
		}
		// Seat 4 started at level 3 and rises to 4 only if it won.
		assertEquals(w == 3 ? 4 : 3, level[3]);
		// Creating the game again and playing must load the same money and levels.
		run(game::create); // a new start
		menuPlay(false, 4);
		for (int i = 0; i < 5; i++) {
			assertEquals(money[i], p()[i].getPlayerMoney());
			assertEquals(level[i], p()[i].getPlayerLevel());
		}
	}

	/** From the main menu, taps Play or Play No Limit; the seat after the dealer plays first. */
	static void menuPlay(boolean unlimited, int dealer) {
		// The dealer is saved before Play, so the first seat to play is known.
		run(() -> SavedThings.setdealer(dealer));
		waitMenu();
		press(unlimited ? MainMenuScreen.mainMenuInputHandlers.playUnlimitedButton : MainMenuScreen.mainMenuInputHandlers.playLimitedButton);
		assertTrue(onGL(() -> game.getScreen()) instanceof GameRenderer);
		frame();
	}

	static void waitMenu() {
		// Both the screen and the input must belong to the main menu, since a dialog may still be
		// holding the input.
		waitFor("the main menu", 15000, () -> game.getScreen() instanceof MainMenuScreen
				&& Gdx.input.getInputProcessor() == MainMenuScreen.mainMenuInputHandlers);
	}

	/** The 10 s after a round's end over: the next round starts. */
	static void nextRound() {
		// Just past the 10 s pause.
		ago(10001);
		waitFor("the next round", 2000, () -> world().isRoundStarted());
	}

	/** Opens the table as Play does and deals at once, as the end of the deal animation does. */
	static void deal(boolean unlimited, int dealer) {
		run(() -> {
			SavedThings.setdealer(dealer);
			game.setScreen(new GameRenderer(game, unlimited));
			PutBootMoneyLabels.shootLabels();
			world().setRoundRunning();
			Round.runRound();
		});
		// Lets the first turn's frame be drawn before the caller checks anything.
		frame();
	}

	/** Fires the bots' decision and side-show timers now rather than in 2-5 s, until done. */
	static void playUntil(String what, BooleanSupplier done) {
		// Gives up after 20 s of real time.
		long end = System.currentTimeMillis() + 20000;
		while (!onGL(() -> {
			if (done.getAsBoolean())
				return true;
			// When the user is the one asked, the wait is left running for his answer instead of
			// being forced.
			boolean youAreAsked = GameRenderer.isSideShowTimer && gs().isUser(gs().getPreviousActivePlayer());
			if (running() && (GameRenderer.isDecisionTimer || GameRenderer.isSideShowTimer && !youAreAsked))
				GameRenderer.timerTime = System.currentTimeMillis() - GameRenderer.decisionTime;
			return false;
		})) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
		}
	}

	/** When its turn comes, the bot at this index plays this decision as its timer fires. */
	static void botPlays(int index, TypeOfDecisions decision) {
		// Waits until that seat's decision timer is running, then sets the decision and makes the
		// timer due.
		playUntil("seat " + (index + 1), () -> Round.playingPlayerIndex == index && GameRenderer.isDecisionTimer);
		run(() -> {
			p()[index].setTypeOfDecision(decision);
			GameRenderer.timerTime = System.currentTimeMillis() - GameRenderer.decisionTime;
		});
		frame();
	}

	/** Taps the avatar at this seat (1-4 the table's corners, 5 you). */
	static void tapSeat(int seat) {
		float w = Constants.GUI_VIEWPORT_WIDTH / 2, h = Constants.GUI_VIEWPORT_HEIGHT / 2, tw = Constants.Table_WIDTH / 2,
				th = Constants.Table_HEIGHT / 2, r = Constants.GUI_RATIO_WIDTH;
		// Lower-left corners of the avatars, worked out from the viewport centre and the table
		// size: seats 1-4 at the table's corners and seat 5 centred below the table. r is the
		// avatar's side.
		float[][] corner = {{w - tw, h - th}, {w - tw, h + th - r}, {w + tw - r, h + th - r}, {w + tw - r, h - th}, {w - r / 2, h - th - r / 6 * 4}};
		// The tap lands at the avatar's centre, half a side in from its corner.
		tap(corner[seat - 1][0] + r / 2, corner[seat - 1][1] + r / 2);
	}

	static void press(Buttons button) {
		tap(button.getX() + button.getWidth() / 2, button.getY() + button.getHeight() / 2);
	}

	/** Taps the button with this caption in the dialog that has the input. */
	static void tapButton(String caption) {
		// Searches, on the GL thread, the stage that currently holds the input.
		Vector2 centre = onGL(() -> {
			for (TextButton button : actors(TextButton.class))
				if (button.getText().toString().equals(caption))
					return button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
			throw new AssertionError("no button " + caption);
		});
		tap(centre.x, centre.y);
	}

	static void back() {
		// Sends the Back key to whichever processor has the input.
		run(() -> Gdx.input.getInputProcessor().keyUp(Input.Keys.BACK));
	}

	/** At least one whole frame drawn. */
	static void frame() {
		// Two empty runs, so that at least one whole frame lies between them.
		run(() -> {});
		run(() -> {});
	}

	/** The texts of the dialog that has the input. */
	static String texts() {
		return onGL(() -> {
			StringBuilder texts = new StringBuilder();
			// Each label's text is followed by " | ", so contains can match one label or text
			// running across several.
			for (Label label : actors(Label.class))
				texts.append(label.getText()).append(" | ");
			return texts.toString();
		});
	}

	static <T> List<T> actors(Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Expects the input processor to be a Stage; anything else throws ClassCastException.
		collect(((Stage) Gdx.input.getInputProcessor()).getRoot(), type, found);
		return found;
	}

	static <T> void collect(Actor actor, Class<T> type, List<T> found) {
		// Depth-first, adding parents before their children.
		if (type.isInstance(actor))
			found.add(type.cast(actor));
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				collect(child, type, found);
	}

	/** The bubble of players[i] as last drawn (4: your decision, 5: your name, seen and money). */
	static String bubble(int i) {
		frame();
		GameScreen s = gs();
		// Bubble6 sits at index 4 and Bubble5 at index 5.
		return text(new Label[] {s.Bubble1, s.Bubble2, s.Bubble3, s.Bubble4, s.Bubble6, s.Bubble5}[i]);
	}

	static String text(Label label) {
		return onGL(() -> label.getText().toString());
	}

	static String strip() {
		return onGL(() -> gs().GameStartStrip.getText().toString());
	}

	static String display() {
		return caption(in().moneyDisplayButton);
	}

	static String caption(Buttons button) {
		frame();
		return text(button.getButtonLabel());
	}

	static void clearCalls() {
		synchronized (platform.calls) {
			platform.calls.clear();
		}
	}

	/** The current turn's or the ended round's clock started this long ago. */
	static void ago(long millis) {
		// Every shortened wait in these tests goes through this one field.
		run(() -> GameRenderer.timerTime = System.currentTimeMillis() - millis);
	}

	static GameWorld world() {
		return GameWorld.getGameWorldInstance();
	}

	static Object input() {
		return onGL(() -> Gdx.input.getInputProcessor());
	}

	static boolean running() {
		return world().isRoundRunning();
	}

	static boolean paused() {
		return world().isGamePaused();
	}

	static boolean ended() {
		return world().isRoundEnded();
	}


	static GameScreen gs() {
		return GameScreen.getGameScreenInstance();
	}

	static Player[] p() {
		return gs().players;
	}

	static Player you() {
		// Index 4 is the user's seat, seat 5.
		return gs().players[4];
	}

	static GameScreenInputHandlers in() {
		return GameRenderer.inputHandler;
	}
}
