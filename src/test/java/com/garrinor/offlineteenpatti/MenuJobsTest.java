/*
 * Plays the menu's tasks in the single running game that GameHarness starts, acting as a player
 * would. Taps and key events go through the current input processor on the GL thread, and the
 * checks read the screen, the dialogs' static show flags, SavedThings and the calls the test
 * platform records. The game, its statics, the preferences and the platform all outlive each test.
 * So newStart rebuilds what a new process would hold before calling create(), and tests that
 * change the default time zone, Gdx.net, the device id or a system property restore them in
 * finally.
 */
package com.garrinor.offlineteenpatti;

import static com.garrinor.offlineteenpatti.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.garrinor.offlineteenpatti.desktop.SyncServer;
import com.garrinor.offlineteenpatti.dialog.*;
import com.garrinor.offlineteenpatti.enums.Language;
import com.garrinor.offlineteenpatti.gameworld.GameWorld;
import com.garrinor.offlineteenpatti.inputhandlers.Buttons;
import com.garrinor.offlineteenpatti.inputhandlers.MainMenuInputHandlers;
import com.garrinor.offlineteenpatti.screens.*;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Cryption;
import com.garrinor.offlineteenpatti.util.Resources;
import com.garrinor.offlineteenpatti.util.SavedThings;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;

/** The ten menu jobs of issue 3, each played in the running game as a player would. */
public class MenuJobsTest {
	/**
	 * Captions compared exactly as given: HINDI is the language choice's button and HINDI_PLAY is
	 * the Play button's text once that language is in use.
	 */
	static final String HINDI = "\u093f\u0939\u0902\u0926\u0940", HINDI_PLAY = "\u0916\u0947\u0932\u0947\u0902";
	/**
	 * A well-formed code of another device, so CompareKey accepts it and it differs from the code
	 * made from the platform's device id.
	 */
	static final String FRIEND = Cryption.encrypt("a1b2c3d4e5f60718");
	static final long DAY = 24 * 3600 * 1000L;

	@Before
	public void clearCalls() {
		start();
		synchronized (platform.calls) {
			platform.calls.clear();
		}
	}

	@Test
	public void job1FirstStartChoosesLanguage() {
		// A new install with no save file shows the splash screen first and then the language
		// choice.
		newStart(true, false);
		assertTrue(onGL(() -> game.getScreen() instanceof SplashScreen));
		waitForChoice();
		tapButton(HINDI);
		waitMenu();
		assertEquals("Hindi", SavedThings.getLanguage());
		assertEquals(HINDI_PLAY, playText());
		newStart(false, false); // a later start keeps it
		waitMenu();
		assertEquals(HINDI_PLAY, playText());
		newStart(true, false);
		waitForChoice();
		back();
		waitMenu();
		assertEquals("English", SavedThings.getLanguage());
		assertEquals("Play", playText());
	}

	@Test
	public void job2FirstStartAwardsOneLakhOnce() {
		firstStart();
		assertEquals(100000L, SavedThings.getmoney(5));
		// While the award dialog is up, the menu does not have the input.
		assertNotSame(menu(), input());
		assertTrue(texts().contains(Constants.getAmountString(100000L) + "\n" + Constants.AddedtoYourAccount));
		closeAward();
		// A start that keeps the preferences shows no second award and leaves the balance at
		// 100000.
		newStart(false, false);
		waitMenu();
		assertFalse(AwardedChipsDialog.showChipsAwarded);
		assertSame(menu(), input());
		assertEquals(100000L, SavedThings.getmoney(5));
	}

	@Test
	public void job3RestoreTakesOnlyTheOwnSaveFile() {
		firstStart();
		closeAward();
		// Everything checked after the reinstall is first written to the save file here.
		run(() -> {
			SavedThings.setmoney(5, 2345678L);
			SavedThings.setlevel(5, 7);
			SavedThings.setLanguage("Hindi");
			SavedThings.setCodeCount(1);
			SavedThings.StoreEnteredCode(1, FRIEND);
			SavedThings.SaveInFile();
		});
		newStart(true, true); // reinstalled: no preferences, the file kept
		waitMenu(); // the language came back, so no choice
		assertEquals(2345678L, SavedThings.getmoney(5));
		assertEquals(7, SavedThings.getlevel(5));
		assertEquals("Hindi", SavedThings.getLanguage());
		assertEquals(1, SavedThings.getCodeCount());
		assertEquals(FRIEND, SavedThings.getPreviousCodes(1));
		assertTrue(texts().contains(Constants.YourPreviousdataRestored));
		closeAward();
		// The same file under another device id is not restored, so the start behaves as a new
		// install: 100000 chips, level 1 and no codes.
		platform.deviceId = "fedcba9876543210"; // another device finds that file
		try {
			newStart(true, true);
			waitForChoice();
			assertEquals(100000L, SavedThings.getmoney(5));
			assertEquals(1, SavedThings.getlevel(5));
			assertEquals(0, SavedThings.getCodeCount());
			tapButton("English");
			waitMenu();
			assertTrue("the award, not a restore, is shown", texts().contains(Constants.AddedtoYourAccount));
		} finally {
			// The platform is shared with later tests, so its device id is put back even when an
			// assertion fails.
			platform.deviceId = "0123456789abcdef";
		}
	}

	@Test
	public void job4BonusOnTheNextDayAfterSix() {
		// localHour changes the default zone, and finally restores it because later tests read the
		// local date.
		TimeZone zone = TimeZone.getDefault();
		try {
			firstStart();
			closeAward();
			run(() -> {
				SavedThings.setlevel(5, 3);
				SavedThings.setBonusNumber(2);
				// Level 3, bonus day 2 and a last bonus one day ago, so the next bonus is due.
				SavedThings.setdate(System.currentTimeMillis() - DAY);
			});
			localHour(3);
			run(game::resume); // back in the app before 06:00: nothing
			assertFalse(BonusDialog.showBonus);
			assertEquals(100000L, SavedThings.getmoney(5));
			localHour(12);
			newStart(false, false);
			waitMenu();
			assertTrue(BonusDialog.showBonus);
			assertEquals(3, SavedThings.getBonusNumber());
			// The expected credit is 3 × 2850 = 8550, taking 100000 to 108550.
			assertEquals(100000L + 3 * 2850, SavedThings.getmoney(5));
			assertTrue(texts().contains(Constants.Today + "\n\n\n\n\n\n\u20b9" + Constants.getChaalString(3 * 2850)));
			tapButton(Constants.Close);
			assertFalse(BonusDialog.showBonus);
			assertSame(menu(), input());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void job4MissedDayRestartsAtDayOne() {
		TimeZone zone = TimeZone.getDefault();
		try {
			// Noon local time, set before the first start, so the hour does not hold the bonus
			// back as it does in the test above.
			localHour(12);
			firstStart();
			closeAward();
			long money = 100000L;
			// One gap of three days and one across the end of last month; monthEndGap gives 0 on
			// days when it has no such gap.
			for (long date : new long[] {System.currentTimeMillis() - 3 * DAY, monthEndGap()}) {
				if (date == 0) continue;
				run(() -> {
					SavedThings.setlevel(5, 2);
					SavedThings.setBonusNumber(4);
					SavedThings.setdate(date);
					// Each round sets level 2, day 4 and the gap date, then calls resume, which
					// runs the daily check again without a new start.
					game.resume();
				});
				// A missed day restarts at day 1, expected as 2 × 750 = 1500 more per round:
				// 101500, then 103000.
				money += 2 * 750;
				assertEquals("last bonus " + new java.util.Date(date), 1, SavedThings.getBonusNumber());
				assertEquals(money, SavedThings.getmoney(5));
				tapButton(Constants.Close);
			}
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void job5SoundSettingKeptOnMenuAndTable() {
		firstStart();
		closeAward();
		assertEquals("soundon", icon(menu().soundONOFFButton));
		press(menu().soundONOFFButton);
		assertFalse(SavedThings.getplaySound());
		assertFalse(GameWorld.isPlaySound);
		assertEquals("soundoff", icon(menu().soundONOFFButton));
		newStart(false, false);
		waitMenu();
		assertEquals("soundoff", icon(menu().soundONOFFButton));
		press(menu().playLimitedButton);
		// Waits up to 20 seconds for the table screen to load and hand the input to its handler.
		waitFor("the table", 20000, () -> game.getScreen() instanceof GameRenderer && Gdx.input.getInputProcessor() == GameRenderer.inputHandler);
		assertEquals("soundoff", icon(GameRenderer.inputHandler.soundONOFFButton));
		// The table's own button turns sound back on, both in the preferences and in GameWorld.
		press(GameRenderer.inputHandler.soundONOFFButton);
		assertTrue(SavedThings.getplaySound());
		assertTrue(GameWorld.isPlaySound);
		assertEquals("soundon", icon(GameRenderer.inputHandler.soundONOFFButton));
	}

	@Test
	public void job6HelpAndAboutOpenAndClose() {
		firstStart();
		closeAward();
		press(menu().helpButton);
		assertTrue(HelpDialog.showHelp);
		assertTrue(platform.called("hideAdBanner"));
		// The close point is taken from the dialog's own box, scaled by its width and height, so
		// it moves with the dialog's size.
		tap(HelpDialog.x + HelpDialog.width / 8f * 7.45f, HelpDialog.y + HelpDialog.height / 8f * 7.2f + HelpDialog.width / 8f * 0.25f);
		assertFalse(HelpDialog.showHelp);
		assertSame(menu(), input());
		List<String> opened = new ArrayList<String>();
		Net net = onGL(() -> Gdx.net);
		// Gdx.net is replaced by a proxy that records openURI arguments and passes every other
		// call to the real Net; finally puts the real one back.
		run(() -> Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class},
				(proxy, method, args) -> method.getName().equals("openURI") ? opened.add((String) args[0]) : method.invoke(net, args)));
		try {
			press(menu().aboutButton);
			assertTrue(AboutDialog.showAbout);
			tapButton("Website");
			tapButton("Like");
			assertEquals(Arrays.asList("http://studio.example", "http://www.facebook.com/samplegames"), opened);
			back();
			assertFalse(AboutDialog.showAbout);
			assertSame(menu(), input());
		} finally {
			run(() -> Gdx.net = net);
		}
	}

	@Test
	public void job7FriendsCodeAddsTwoLakhOnce() {
		firstStart();
		closeAward();
		press(menu().earnChipsButton);
		assertTrue(EarnChipsDialog.showEarnChips);
		assertTrue(texts().contains(Constants.EarnMoreChips));
		// An empty field, the player's own code and a malformed code are each refused with a hint
		// of their own.
		submit("", "Enter Something here !");
		submit(SavedThings.getUID(), "Sorry! it's your Code");
		submit("NotACode-42", "Sorry! Wrong Code");
		// A friend's code adds 200000, so 100000 becomes 300000.
		submit(FRIEND, "Success !");
		assertEquals(300000L, SavedThings.getmoney(5));
		assertTrue(texts().contains(Constants.getAmountString(200000L) + "\n" + Constants.AddedtoYourAccount));
		tapButton(Constants.Close);
		assertSame("the award closes back to More Chips", EarnChipsDialog.stage, input());
		submit(FRIEND, "Code Already Used !");
		platform.clipboard = "hello123"; // pasted only
		tapButton(Constants.Paste);
		assertEquals("hello123", onGL(() -> field().getText()));
		platform.clipboard = Constants.SharingText + Cryption.encrypt("0f1e2d3c4b5a6978"); // a shared message
		tapButton(Constants.Paste);
		// Pasting a shared message submits the code in it at once: a second 200000, 500000 in all,
		// and two codes used.
		assertEquals(500000L, SavedThings.getmoney(5));
		assertEquals(2, SavedThings.getCodeCount());
		tapButton(Constants.Close);
		// At 50 used codes, a further valid code is refused and adds nothing.
		run(() -> SavedThings.setCodeCount(50));
		submit(Cryption.encrypt("00112233445566ff"), "Sorry! Only 50 Codes Allowed");
		assertEquals(500000L, SavedThings.getmoney(5));
		tapButton(Constants.Close);
		assertFalse(EarnChipsDialog.showEarnChips);
		assertSame(menu(), input());
	}

	@Test
	public void job8ShareWatchRateHighScoreReachThePlatform() {
		firstStart();
		closeAward();
		press(menu().shareButton);
		assertTrue(SharingDialog.showSharingInstruction);
		tapButton(Constants.Share);
		// The shared text is the sharing prefix followed by the player's code.
		assertTrue(platform.called("Share " + Constants.SharingText + SavedThings.getUID()));
		tapButton(Constants.Close);
		assertFalse(SharingDialog.showSharingInstruction);
		press(menu().watchAdButton);
		assertTrue(WatchandEarnDialog.showWatchandEarn);
		tapButton(Constants.WatchVideoAd);
		assertTrue(platform.called("showOrLoadRewardedVideo true"));
		back();
		assertFalse(WatchandEarnDialog.showWatchandEarn);
		assertSame(menu(), input());
		press(menu().rateButton);
		assertTrue(platform.called("showNotification"));
		press(menu().mainHighScoreButton);
		// The platform answers not signed in, so the high-score button asks to log in.
		assertTrue(platform.called("loginGPGS"));
	}

	@Test
	public void job8ChipShopBuysTheOfferedSkus() {
		firstStart();
		closeAward();
		press(menu().earnChipsButton);
		tapButton(Constants.BuyChip);
		List<TextButton> offers = onGL(() -> {
			List<TextButton> found = new ArrayList<TextButton>();
			// The offers are the text buttons inside the first scroll pane on the buying stage.
			collect(actors(ScrollPane.class).get(0), TextButton.class, found);
			return found;
		});
		assertEquals(11, offers.size());
		StringBuilder wrong = new StringBuilder();
		for (TextButton offer : offers) {
			// Each offer is scrolled into view first, so that its centre lies inside the pane
			// where a tap can reach it.
			run(() -> {
				ScrollPane pane = (ScrollPane) offer.getParent().getParent();
				pane.scrollTo(offer.getX(), offer.getY(), offer.getWidth(), offer.getHeight());
				pane.updateVisualScroll();
			});
			int calls = platform.calls.size();
			press(centre(offer));
			assertEquals(calls + 1, platform.calls.size());
			String sku = platform.calls.get(calls).replace("PurchaseItem ", "");
			String[] caption = offer.getText().toString().split("\n"), size = caption[0].split(" ");
			// The SKU must start with the caption's first two words, lower-cased and with a final
			// s dropped: a caption starting "6 Lakhs" needs a SKU starting 6_lakh_chips.
			if (!sku.startsWith(size[0] + "_" + size[1].toLowerCase().replaceAll("s$", "") + "_chips"))
				wrong.append(String.join(" ", caption)).append(" sells ").append(sku).append("; ");
		}
		// Mismatches are gathered instead of failing at the first one, so a single run names every
		// wrong offer.
		assertEquals("offers whose caption differs from their SKU", "", wrong.toString());
		// Closes the shop at a point taken from its box, which returns the input to More Chips.
		tap(BuyingDialog.x + BuyingDialog.width / 15f * 14.55f, BuyingDialog.y + BuyingDialog.height / 8f * 7.3f + BuyingDialog.width / 15f * 0.25f);
		assertSame(EarnChipsDialog.stage, input());
	}

	@Test
	public void job9LanguageButtonReopensTheChoice() {
		firstStart();
		closeAward();
		press(menu().languageButton);
		assertTrue(ChooseLanguageDialog.showChooseLanguage);
		back(); // from the menu BACK only returns to it
		assertFalse(ChooseLanguageDialog.showChooseLanguage);
		assertSame(menu(), input());
		assertEquals("English", SavedThings.getLanguage());
		press(menu().languageButton);
		tapButton(HINDI);
		waitMenu();
		assertEquals("Hindi", SavedThings.getLanguage());
		assertEquals(HINDI_PLAY, playText());
	}

	/** Marathi and Gujarati come only from the saved language, read when the menu opens. */
	@Test
	public void job9SavedMarathiOrGujaratiDrawsItsEnglishTextsAndHindiDrawsAfter() {
		firstStart();
		closeAward();
		for (String saved : new String[] {"Marathi", "Gujarati"}) {
			press(menu().languageButton);
			// Each round first chooses Hindi, so the saved language is switched from a menu
			// already drawn in Hindi.
			tapButton(HINDI);
			waitMenu();
			run(() -> {
				SavedThings.setLanguage(saved);
				game.setScreen(new MainMenuScreen(game));
			});
			waitMenu();
			run(() -> {
				// Under the saved language the strings are English, the normal font has Latin
				// glyphs and markup is enabled.
				assertEquals(saved, "Won", Constants.Won);
				assertNotNull(saved, Resources.FontNormal.getData().getGlyph('W'));
				assertTrue(saved, Resources.FontNormal.getData().markupEnabled);
			});
		}
		press(menu().languageButton);
		tapButton(HINDI);
		waitMenu();
		run(() -> assertNotNull(Resources.FontNormal.getData().getGlyph('\u0915')));
	}

	@Test
	public void job10PauseWritesTheFileAndSyncs() throws Exception {
		// Port 0 lets the server pick a free port; start()'s result goes into the sync URL that
		// the game reads from the system property.
		SyncServer server = new SyncServer(0);
		System.setProperty("teenpatti.sync.url", "http://127.0.0.1:" + server.start() + "/teenpatti.php");
		try {
			firstStart();
			closeAward();
			run(() -> {
				SavedThings.setmoney(5, 765432L);
				SavedThings.setlevel(5, 4);
			});
			run(game::pause); // as the backend does when the player leaves the app
			// The save file's path under HOME, where TestFiles maps external paths.
			File file = new File(HOME, "Teen Patti Player/puxuptu");
			assertTrue(file.exists());
			String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			String uid = SavedThings.getUID(), json = Cryption.decrypt(saved);
			// The file holds encrypted text; once decrypted, it contains the uid and the balance
			// set above.
			assertTrue(json, json.contains(uid) && json.contains("765432"));
			// The post can arrive after pause returns, so the test polls until the server holds an
			// entry for the uid and then compares it with the file.
			waitFor("the sync post", 15000, () -> server.get(uid) != null);
			assertEquals(saved, server.get(uid));
		} finally {
			// The server is stopped and the property cleared even on failure, so later starts do
			// not post.
			server.stop();
			System.clearProperty("teenpatti.sync.url");
		}
	}

	/**
	 * A start in a new process: the game's statics as a new process has them, then the game's
	 * create(); fresh: a new install (no preferences).
	 */
	static void newStart(boolean fresh, boolean keepSaveFile) {
		start();
		run(() -> {
			// The dialog flags, the first-award flag and the English strings are statics that a
			// new process would start with; the JVM keeps them between starts, so they are reset
			// before create().
			AwardedChipsDialog.showChipsAwarded = BonusDialog.showBonus = AboutDialog.showAbout = HelpDialog.showHelp = false;
			EarnChipsDialog.showEarnChips = SharingDialog.showSharingInstruction = WatchandEarnDialog.showWatchandEarn = false;
			ChooseLanguageDialog.showChooseLanguage = PlayerInfoDialog.showPlayerInfo = false;
			SavedThings.ShowFirstAward = true;
			Constants.PrepareLanguageString(Language.English);
		});
		// fresh clears the preferences and, unless keepSaveFile is set, deletes the save folder
		// before create(); otherwise create() runs on the kept preferences.
		if (fresh) freshStart(keepSaveFile);
		else run(game::create);
		run(() -> GameWorld.isPlaySound = SavedThings.getplaySound());
	}

	/** A new install's first start up to the menu, in English, with the award shown. */
	static void firstStart() {
		newStart(true, false);
		waitForChoice();
		tapButton("English");
		waitMenu();
	}

	static void waitForChoice() {
		waitFor("the language choice", 30000, () -> game.getScreen() instanceof ChooseLanguageScreen && ChooseLanguageDialog.showChooseLanguage);
	}

	/** Until the menu's entry animation has ended (its buttons then start to pulse). */
	static void waitMenu() {
		waitFor("the main menu", 30000, () -> game.getScreen() instanceof MainMenuScreen
				&& menu().playLimitedButton.getButtonBackground().getScaleX() != 1f);
	}

	static void closeAward() {
		assertTrue(AwardedChipsDialog.showChipsAwarded);
		tapButton(Constants.Close);
		assertFalse(AwardedChipsDialog.showChipsAwarded);
		assertSame(menu(), input());
	}

	/** Types the code into More Chips' field, taps Go! and checks the hint the field then shows. */
	static void submit(String code, String message) {
		// The field is tapped first so that it holds keyboard focus, and keyTyped then reaches it
		// through the stage.
		press(centre(onGL(MenuJobsTest::field)));
		run(() -> {
			field().setText("");
			for (char c : code.toCharArray()) Gdx.input.getInputProcessor().keyTyped(c);
		});
		tapButton(Constants.GoCode);
		assertEquals(message, onGL(() -> field().getMessageText()));
	}

	static TextField field() {
		return actors(EarnChipsDialog.stage, TextField.class).get(0);
	}

	static MainMenuInputHandlers menu() {
		return MainMenuScreen.mainMenuInputHandlers;
	}

	static InputProcessor input() {
		return onGL(() -> Gdx.input.getInputProcessor());
	}

	static String playText() {
		return onGL(() -> menu().playLimitedButton.getButtonLabel().getText().toString());
	}

	static String icon(Buttons button) {
		return onGL(() -> ((BaseDrawable) button.getButtonBackground().getDrawable()).getName());
	}

	static void back() {
		run(() -> Gdx.input.getInputProcessor().keyUp(Input.Keys.BACK));
	}

	static void press(Buttons button) {
		tap(button.getX() + button.getWidth() / 2, button.getY() + button.getHeight() / 2);
	}

	static void press(Vector2 point) {
		tap(point.x, point.y);
	}

	static Vector2 centre(Actor actor) {
		return onGL(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
	}

	/** Taps the button with this caption in the dialog that has the input. */
	static void tapButton(String caption) {
		press(centre(onGL(() -> {
			// Scans the stage that has the input; when nothing matches, the error lists the labels
			// shown so the caption can be found.
			for (TextButton button : actors(TextButton.class))
				if (button.getText().toString().equals(caption)) return button;
			throw new AssertionError("no button " + caption + " in " + labels());
		})));
	}

	/** The texts shown by the dialog that has the input. */
	static String texts() {
		return onGL(MenuJobsTest::labels);
	}

	static String labels() {
		StringBuilder texts = new StringBuilder();
		for (Label label : actors(Label.class)) texts.append(label.getText()).append(" | ");
		return texts.toString();
	}

	static <T> List<T> actors(Class<T> type) {
		// The current input processor must be a Stage.
		return actors((Stage) Gdx.input.getInputProcessor(), type);
	}

	static <T> List<T> actors(Stage stage, Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(stage.getRoot(), type, found);
		return found;
	}

	static <T> void collect(Actor actor, Class<T> type, List<T> found) {
		if (type.isInstance(actor)) found.add(type.cast(actor));
		if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) collect(child, type, found);
	}

	/** Sets a fixed-offset default zone in which it is now about hour:30. */
	static void localHour(int hour) {
		long minute = System.currentTimeMillis() / 60000 % 1440;
		// The offset in minutes that makes local time hour:30, kept within -720..719. At 10:00 UTC
		// (600) with hour 3, 210 - 600 = -390, and ((-390 % 1440) + 1440 + 720) % 1440 - 720 =
		// -390, which is UTC-06:30 and 03:30 local; the +1440 lifts Java's negative remainders.
		long offset = ((hour * 60 + 30 - minute) % 1440 + 1440 + 720) % 1440 - 720;
		TimeZone.setDefault(new SimpleTimeZone((int) offset * 60000, "Test"));
	}

	/**
	 * Noon of the 30th (Feb: the 28th) of last month, from which today is not the next day, or 0
	 * on the few days it is yesterday.
	 */
	static long monthEndGap() {
		Calendar day = Calendar.getInstance();
		int today = day.get(Calendar.DATE);
		// Subtracting a month clamps the date to that month's end where needed; the date is then
		// set anew below.
		day.add(Calendar.MONTH, -1);
		int last = day.getActualMaximum(Calendar.DATE);
		// 30 where the month has it, otherwise 28 for February, even in a leap year.
		day.set(Calendar.DATE, last >= 30 ? 30 : 28);
		day.set(Calendar.HOUR_OF_DAY, 12);
		// 0 only when today is the 1st and the chosen day is last month's last day, that is,
		// yesterday: on 1 May that day is 30 April. On 1 March of a leap year, 28 February is two
		// days back and is returned.
		return today == 1 && day.get(Calendar.DATE) == last ? 0 : day.getTimeInMillis();
	}
}
