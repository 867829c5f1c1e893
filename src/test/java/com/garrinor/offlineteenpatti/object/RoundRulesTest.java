/*
 * Checks the round's rules on a live table. Each test opens a new GameRenderer, gives every seat
 * plenty of chips, posts the boot and deals. Turns are then driven by setting a bot's decision and
 * kicking the round, or by clicking the user's button handlers directly. Assertions read the
 * static state of Round, GameWorld and GameRenderer together with SavedThings. Every body runs
 * through GameHarness.run so it executes on the rendering thread between frames. In players, seats
 * are indexed 0-4 and index 4 is the user, while SavedThings takes seat numbers 1-5, so p[0] pairs
 * with getmoney(1).
 */
package com.garrinor.offlineteenpatti.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.garrinor.offlineteenpatti.GameHarness;
import com.garrinor.offlineteenpatti.enums.CardRanks;
import com.garrinor.offlineteenpatti.enums.TypeOfDecisions;
import com.garrinor.offlineteenpatti.gameworld.GameWorld;
import com.garrinor.offlineteenpatti.inputhandlers.GameScreenInputHandlers;
import com.garrinor.offlineteenpatti.screens.GameRenderer;
import com.garrinor.offlineteenpatti.screens.GameScreen;
import com.garrinor.offlineteenpatti.screens.MainMenuScreen;
import com.garrinor.offlineteenpatti.util.CardProcessor;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.SavedThings;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The round's rules as the table plays them: the real game runs in the LWJGL3 backend and each
 * test acts on the GL thread between two frames, as GameRenderer, DecisionMaker's timer and the
 * user's buttons do.
 */
public class RoundRulesTest {

    /**
     * A rank's position here is its offset within a suit, so "2" is 0, "10" is 8 and "A" is 12.
     */
    private static final List<String> RANKS = Arrays.asList("2 3 4 5 6 7 8 9 10 J Q K A".split(" "));
    /**
     * A suit's position here, times 13, gives the start of its block of cards in
     * CardDeck.cardList.
     */
    private static final String SUITS = "CDHS";
    /**
     * The boot the tables are expected to use; the chaals, caps and pots below are written as
     * multiples of it.
     */
    private static final long BOOT = 1000;

    @BeforeClass
    public static void startGame() {
        // Starts the shared game once for the whole class; every later run call reuses it.
        GameHarness.start();
        // The table opens from the main menu, as Play does
        GameHarness.run(() -> {
            // Sets a language only when none is saved, so a language chosen earlier is kept.
            if (SavedThings.getLanguage().isEmpty())
                SavedThings.setLanguage("English");
            GameHarness.game.setScreen(new MainMenuScreen(GameHarness.game));
        });
    }

    @AfterClass
    public static void backToTheMainMenu() {
        // Returns the shared game to the main menu after the last test here.
        GameHarness.run(() -> GameHarness.game.setScreen(new MainMenuScreen(GameHarness.game)));
    }

    /** Opens a table as Play does (money to spare), throws the boot and deals. */
    private static Player[] table(boolean unlimited) {
        // A new GameRenderer builds a new table; unlimited selects the No Limit rules.
        GameHarness.game.setScreen(new GameRenderer(GameHarness.game, unlimited));
        Player[] players = GameScreen.getGameScreenInstance().players;
        // Ten million chips each, so no seat runs short during a test's raises.
        for (Player player : players)
            player.setPlayerMoney(10000000L);
        // These three steps match the end of the deal; afterwards the pot holds every seat's boot,
        // as the first test checks.
        PutBootMoneyLabels.shootLabels();
        GameWorld.getGameWorldInstance().setRoundRunning();
        Round.runRound();
        return players;
    }

    /**
     * Gives the player "10S QH 2C": rank, then the suit's initial; the set they make is
     * set too, as initPlayer does.
     */
    private static void deal(Player player, String cards) {
        // Expects exactly three space-separated cards; a shorter string throws
        // ArrayIndexOutOfBoundsException.
        String[] names = cards.split(" ");
        for (int i = 0; i < 3; i++) {
            String name = names[i];
            // Everything but the last character is the rank, so "10S" gives "10", which is index
            // 8.
            int rank = RANKS.indexOf(name.substring(0, name.length() - 1));
            int suit = SUITS.indexOf(name.charAt(name.length() - 1));
            // For example, "QH" gives suit index 2 and rank index 10, so it takes card 2 * 13 + 10
            // = 36.
            player.getPlayerCards()[i] = new CardSprite(new Vector2(), CardDeck.cardList.get(suit * 13 + rank), player.getPlayerSeatNumber() == 5);
        }
        try {
            // typeOfCardSet is private, so reflection stores the set type CardProcessor computes
            // for the new cards; without this step the player would keep the set type of the cards
            // first dealt.
            Field set = Player.class.getDeclaredField("typeOfCardSet");
            set.setAccessible(true);
            set.set(player, CardProcessor.getCardProcessorInstance().getTypeOfCardSet(player.getCards()));
        } catch (ReflectiveOperationException e) {
            // If the field is renamed, the test fails here instead of silently comparing the old
            // set.
            throw new AssertionError(e);
        }
    }

    /** A bot's decision carried out, as the decision timer does. */
    private static void botPlays(int index, TypeOfDecisions decision) {
        // The bot must hold the turn before its decision is applied; kickRound then carries the
        // decision out.
        Round.playingPlayerIndex = index;
        GameScreen.getGameScreenInstance().players[index].setTypeOfDecision(decision);
        Round.kickRound();
    }

    private static GameScreenInputHandlers buttons() {
        return GameRenderer.inputHandler;
    }

    private static String shown(String word) {
        // Expected labels go through the same translation as the game, so the assertions hold in
        // whatever language is saved.
        return Constants.GetTranslatedString(word);
    }

    @Test
    public void blindPaysHalfTheChaalSeenPaysItAllAndTheTurnPasses() {
        GameHarness.run(() -> {
            Player[] p = table(false);
            // Five seats each posted one boot.
            assertEquals("everyone's boot", 5 * BOOT, Round.potValue);
            long money0 = p[0].getPlayerMoney(), money4 = p[4].getPlayerMoney();
            p[0].setPlayerSeenCards(false);
            botPlays(0, TypeOfDecisions.Chaal);
            // A blind chaal costs half the 1000 chaal: 10,000,000 - 500.
            assertEquals(money0 - BOOT / 2, p[0].getPlayerMoney());
            // The new balance is already saved under seat number 1.
            assertEquals(money0 - BOOT / 2, SavedThings.getmoney(1));
            assertEquals(shown("Chaal"), p[0].getTypeOfDecisionDisplayString());
            assertEquals(1, Round.playingPlayerIndex);

            // Giving the turn to index 4 lets the user's chaal button act.
            Round.playingPlayerIndex = 4;
            p[4].setPlayerSeenCards(true);
            buttons().chaalButton.onClick();
            assertEquals(money4 - BOOT, p[4].getPlayerMoney());
            assertEquals(BOOT, p[4].getLastChaalValue());
            // Pot: 5000 in boots, 500 blind and 1000 seen, 6500 in all.
            assertEquals(5 * BOOT + BOOT / 2 + BOOT, Round.potValue);
            // After index 4 the turn wraps round to 0.
            assertEquals(0, Round.playingPlayerIndex);
        });
    }

    @Test
    public void doubleFirstDoublesTheChaalAndStopsAtTheLimitedCap() {
        GameHarness.run(() -> {
            Player[] p = table(false);
            Round.playingPlayerIndex = 4;
            p[4].setPlayerSeenCards(true);
            // Pressing plus before chaal turns the seen stake of 1000 into a double of 2000.
            buttons().plusButton.onClick();
            buttons().chaalButton.onClick();
            assertEquals(2 * BOOT, Round.chaalValue);
            assertEquals(2 * BOOT, p[4].getLastChaalValue());

            // Under Limited rules the chaal is capped at 128 boots.
            assertEquals(128 * BOOT, Round.chaalLimit);
            // Set one doubling below the cap.
            Round.chaalValue = 64 * BOOT;
            p[0].setPlayerSeenCards(false);
            botPlays(0, TypeOfDecisions.Double);
            assertEquals(128 * BOOT, Round.chaalValue);
            // A blind double raises the chaal to 128,000 while the blind seat pays half of it,
            // 64,000.
            assertEquals("blind pays half the doubled chaal", 64 * BOOT, p[0].getLastChaalValue());
            p[1].setPlayerSeenCards(true);
            // Doubling at the cap leaves the chaal at 128 boots, and the seen seat pays all
            // 128,000.
            botPlays(1, TypeOfDecisions.Double);
            assertEquals(128 * BOOT, Round.chaalValue);
            assertEquals(128 * BOOT, p[1].getLastChaalValue());
        });
    }

    /** Packs seats 2-4 and plays the user's blind chaals against seat 1; true if he has seen. */
    private static boolean seenAfterBlindTurns(Player[] p, int turns) {
        // Seats at indexes 1-3 pack, which leaves index 0 and the user.
        for (int i = 1; i <= 3; i++)
            botPlays(i, TypeOfDecisions.Pack);
        // In each pass the bot chaals, the turn reaches the user while he is still blind, and he
        // chaals blind.
        for (int turn = 0; turn < turns; turn++) {
            botPlays(0, TypeOfDecisions.Chaal);
            assertEquals(4, Round.playingPlayerIndex);
            assertFalse(p[4].isPlayerSeenCards());
            buttons().chaalButton.onClick();
        }
        // One more bot chaal hands the turn back to the user; the return value shows whether his
        // cards were turned up by then.
        botPlays(0, TypeOfDecisions.Chaal);
        return p[4].isPlayerSeenCards();
    }

    @Test
    public void afterFourBlindTurnsInLimitedThePlayerSeesHisCards() {
        GameHarness.run(() -> {
            Player[] p = table(false);
            // Three blind chaals leave him blind, and the fourth, played below, makes his cards
            // show on his next turn.
            assertFalse(seenAfterBlindTurns(p, 3));
            buttons().chaalButton.onClick();
            botPlays(0, TypeOfDecisions.Chaal);
            assertTrue(p[4].isPlayerSeenCards());
        });
    }

    @Test
    public void noLimitHasNoDoubleCapNoPotLimitAndNoBlindLimit() {
        GameHarness.run(() -> {
            Player[] p = table(true);
            // Starting from the Limited cap, No Limit still doubles the chaal, to 256 boots.
            Round.chaalValue = 128 * BOOT;
            p[0].setPlayerSeenCards(true);
            botPlays(0, TypeOfDecisions.Double);
            assertEquals(256 * BOOT, Round.chaalValue);

            // With 2000 boots in the pot and six blind turns, the user is still blind and the
            // round is still running.
            Round.potValue = 2000 * BOOT;
            Round.chaalValue = BOOT;
            assertFalse(seenAfterBlindTurns(p, 6));
            assertTrue(GameWorld.getGameWorldInstance().isRoundRunning());
        });
    }

    @Test
    public void reachingThePotLimitShowsAllActiveHandsAndTheBestWins() {
        GameHarness.run(() -> {
            Player[] p = table(false);
            // From worst to best: a high card, a pair of kings, a trail of aces, an ace-king-queen
            // in one suit, and a pair of fours.
            deal(p[0], "2S 3H 5C");
            deal(p[1], "KS KH 2C");
            deal(p[2], "AS AH AC");
            deal(p[3], "AD KD QD");
            deal(p[4], "4C 4D 9H");
            // Index 3 packs, so its hand takes no part in the show.
            botPlays(3, TypeOfDecisions.Pack);
            int hands = Round.totalHandsPlayed, level = p[2].getPlayerLevel();
            long money2 = p[2].getPlayerMoney();
            // Half a boot short of the limit, so seat 1's blind chaal of 500 brings the pot
            // exactly to potLimit.
            Round.potValue = Round.potLimit - BOOT / 2;
            p[1].setPlayerSeenCards(false);
            botPlays(1, TypeOfDecisions.Chaal);

            assertTrue(GameWorld.getGameWorldInstance().isRoundEnded());
            // When a round has ended, playingPlayerIndex names the winner.
            assertEquals(2, Round.playingPlayerIndex);
            // money2 was read after the boot, so the winner gains the whole pot, which equals
            // potLimit.
            assertEquals(money2 + Round.potLimit, p[2].getPlayerMoney());
            // A win raises the saved level of seat number 3 by one.
            assertEquals(level + 1, SavedThings.getlevel(3));
            assertEquals(1, p[2].getHandsPlayerWon());
            assertEquals(hands + 1, Round.totalHandsPlayed);
            // Every active hand is shown; index 3 packed and is left out.
            assertTrue(p[0].isPlayerShowed() && p[1].isPlayerShowed() && p[4].isPlayerShowed());
            assertEquals(shown("Won"), p[2].getTypeOfDecisionDisplayString());
            assertEquals(shown("Lost"), p[4].getTypeOfDecisionDisplayString());
        });
    }

    @Test
    public void aSeenBotWithALowPairChaalsWhileTheOthersPlayBlind() {
        GameHarness.run(() -> {
            Player[] p = table(false);
            // Everyone starts blind, then only index 0 is marked seen, holding a low pair.
            for (Player player : p)
                player.setPlayerSeenCards(false);
            p[0].setPlayerSeenCards(true);
            deal(p[0], "3S 3H 7C");
            Round.playingPlayerIndex = 0;
            // Asks the decision logic directly instead of waiting for the timer.
            assertEquals(TypeOfDecisions.Chaal, DecisionMaker.handDecision(p[0]));
        });
    }

    @Test
    public void sideShowAcceptedByTheUserPacksTheLowerHand() {
        GameHarness.run(() -> {
            Player[] p = table(false);
            for (Player player : p)
                player.setPlayerSeenCards(true);
            deal(p[0], "AS AH AC");
            deal(p[4], "KS KH 2C");
            botPlays(0, TypeOfDecisions.SideShow);
            // Asking cost index 0 one seen chaal: 5000 + 1000.
            assertEquals("the asker paid", 6 * BOOT, Round.potValue);
            assertTrue(GameRenderer.isSideShowTimer);
            // A decisionTime above 30 s marks this wait as the user's own answer.
            assertTrue("only the user answers", GameRenderer.decisionTime > 30 * 1000);

            buttons().sideShowAcceptButton.onClick();
            // A pair of kings loses to a trail of aces, so the user's seat is packed.
            assertFalse(p[4].isPlayerActive());
            assertEquals(shown("SS Lost"), p[4].getTypeOfDecisionDisplayString());
            assertEquals(shown("SS Won"), p[0].getTypeOfDecisionDisplayString());
            assertTrue("the user sees the asker's cards", p[0].isPlayerShowed());
            // Play then moves on from the asker, index 0, to index 1.
            assertEquals(1, Round.playingPlayerIndex);
        });
    }

    @Test
    public void sideShowDeniedLeavesBothInAndPassesTheTurn() {
        GameHarness.run(() -> {
            Player[] p = table(false);
            for (Player player : p)
                player.setPlayerSeenCards(true);
            // A denied side show compares no cards, so the hands dealt at random do not change the
            // result.
            botPlays(0, TypeOfDecisions.SideShow);
            buttons().sideShowDeniedButton.onClick();
            assertEquals(shown("SS Denied"), p[0].getTypeOfDecisionDisplayString());
            assertTrue(p[0].isPlayerActive() && p[4].isPlayerActive());
            assertFalse(GameRenderer.isSideShowTimer);
            // Both players stay in and the turn moves on past the asker.
            assertEquals(1, Round.playingPlayerIndex);
        });
    }

    @Test
    public void showBetweenTheLastTwoGoesAgainstTheAskerOnATie() {
        GameHarness.run(() -> {
            Player[] p = table(false);
            // Both hands hold ace, five and two in different suits, so neither one beats the
            // other.
            deal(p[0], "AS 5H 2C");
            deal(p[4], "AD 5C 2H");
            for (int i = 1; i <= 3; i++)
                botPlays(i, TypeOfDecisions.Pack);
            assertEquals(4, Round.playingPlayerIndex);
            long money4 = p[4].getPlayerMoney();
            // With two players left this button asks for a show; on a tie the user, who asked,
            // loses and index 0 wins.
            buttons().sideShowButton.onClick();
            assertTrue(GameWorld.getGameWorldInstance().isRoundEnded());
            assertEquals(0, Round.playingPlayerIndex);
            // The user is blind, so the show costs half the 1000 chaal.
            assertEquals("a blind show pays half", money4 - BOOT / 2, p[4].getPlayerMoney());
        });
    }

    @Test
    public void theLastOneInWinsThePotAndTheNextRoundMovesTheDealer() {
        GameHarness.run(() -> {
            Player[] p = table(false);
            int dealer = Round.dealerSeatNumber;
            long money2 = p[2].getPlayerMoney(), pot = Round.potValue;
            Round.playingPlayerIndex = 4;
            buttons().packButton.onClick();
            botPlays(0, TypeOfDecisions.Pack);
            botPlays(1, TypeOfDecisions.Pack);
            // Two seats are still in, so the round goes on.
            assertTrue(GameWorld.getGameWorldInstance().isRoundRunning());
            botPlays(3, TypeOfDecisions.Pack);
            assertTrue(GameWorld.getGameWorldInstance().isRoundEnded());
            // Only index 2 is left, so it wins without a show.
            assertEquals(2, Round.playingPlayerIndex);
            // pot was read after the boot, so the sole survivor gains exactly the five boots.
            assertEquals(money2 + pot, p[2].getPlayerMoney());

            Round.setNewRound();
            // The dealer moves on one seat number and wraps round, so 5 becomes 5 % 5 + 1 = 1.
            assertEquals(dealer % 5 + 1, Round.dealerSeatNumber);
            assertEquals(Round.dealerSeatNumber, SavedThings.getdealer());
            assertEquals(0, Round.potValue);
            // The new round's chaal starts again at one boot.
            assertEquals(BOOT, Round.chaalValue);
            assertTrue(GameWorld.getGameWorldInstance().isRoundStarted());
        });
    }

    @Test
    public void aBotThatCannotPayTheBootIsReplacedOthersKeepMoneyAndLevel() {
        GameHarness.run(() -> {
            // Seat number 2 is one chip short of the boot, while seat number 3 can pay.
            SavedThings.setmoney(2, BOOT - 1);
            SavedThings.setlevel(2, 7);
            SavedThings.setmoney(3, 5 * BOOT);
            SavedThings.setlevel(3, 4);
            GameHarness.game.setScreen(new GameRenderer(GameHarness.game, false));
            Player[] p = GameScreen.getGameScreenInstance().players;
            // The seat that could not pay gets a new bot with 100,000 chips and level 1, and these
            // values are saved as well.
            assertEquals(100000L, p[1].getPlayerMoney());
            assertEquals(100000L, SavedThings.getmoney(2));
            assertEquals(1, SavedThings.getlevel(2));
            // Seat number 3 keeps the money and level it was given.
            assertEquals(5 * BOOT, p[2].getPlayerMoney());
            assertEquals(4, p[2].getPlayerLevel());
        });
    }

    @Test
    public void cardsDisplacedByOneSortFromTwoToAceWithThePairAtIndexOne() {
        GameHarness.run(() -> {
            Player[] p = table(false);
            // Two fives and an ace.
            deal(p[0], "AS 5H 5C");
            ArrayList<Card> cards = CardProcessor.getCardProcessorInstance().getCardsValueDisplacedByOneAndSorted(p[0].getPlayerCards());
            // Each rank comes back one step lower and sorted, so 5, 5, A becomes 4, 4, K.
            assertEquals(Arrays.asList(CardRanks.Four, CardRanks.Four, CardRanks.K),
                    Arrays.asList(cards.get(0).getCardRank(), cards.get(1).getCardRank(), cards.get(2).getCardRank()));
        });
    }
}
