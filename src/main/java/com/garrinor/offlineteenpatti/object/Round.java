package com.garrinor.offlineteenpatti.object;

import com.badlogic.gdx.audio.Sound;
import com.garrinor.offlineteenpatti.enums.TypeOfDecisions;
import com.garrinor.offlineteenpatti.gameworld.GameWorld;
import com.garrinor.offlineteenpatti.screens.GameRenderer;
import com.garrinor.offlineteenpatti.screens.GameScreen;
import com.garrinor.offlineteenpatti.util.CardProcessor;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;
import com.garrinor.offlineteenpatti.util.SavedThings;

/**
 * Drives one Teen Patti round at a time: stakes, turns, side shows, shows and the winner. All
 * state is static; GameRenderer's timers call kickRound and kickSideShow.
 */
public class Round {

    private static final long BOOT = 1000L;
    private static final int BLIND_TURNS_LIMIT = 4;

    public static long bootValue = BOOT;
    public static long chaalValue = BOOT;
    public static long chaalLimit = 128 * BOOT;
    public static long potValue;
    public static long potLimit = 1024 * BOOT;
    public static int roundNumber;
    public static int totalHandsPlayed;
    public static int dealerSeatNumber = 5;
    public static int playingPlayerIndex;
    public static boolean isSideShowAccepted;

    private static boolean isUnlimited;
    private static boolean isSideShowPending;
    private static int[] blindTurns = new int[5];

    private Round() {
    }

    /** A fresh table each time the game screen opens. */
    public static void onGameFirstStart(boolean isUnlimited) {
        Round.isUnlimited = isUnlimited;
        bootValue = BOOT;
        chaalLimit = isUnlimited ? Long.MAX_VALUE : 128 * BOOT;
        potLimit = isUnlimited ? Long.MAX_VALUE : 1024 * BOOT;
        totalHandsPlayed = 0;
        dealerSeatNumber = SavedThings.getdealer();
        GameRenderer.decisionTime = 3000;
        resetRound();
    }

    /** Called 10 s after a round ended: the dealer moves one seat. */
    public static void setNewRound() {
        dealerSeatNumber = dealerSeatNumber % 5 + 1;
        SavedThings.setdealer(dealerSeatNumber);
        resetRound();
    }

    private static void resetRound() {
        chaalValue = bootValue;
        potValue = 0;
        roundNumber = 0;
        blindTurns = new int[5];
        isSideShowAccepted = false;
        isSideShowPending = false;
        playingPlayerIndex = dealerSeatNumber % 5;
        GameRenderer.isDecisionTimer = false;
        GameRenderer.isSideShowTimer = false;
        GameWorld.getGameWorldInstance().setStartRound();
    }

    /** Every player puts the boot into the pot (PutBootMoneyLabels shows it thrown). */
    private static void collectBoot() {
        for (Player player : players()) {
            player.setPlayerMoney(player.getPlayerMoney() - bootValue);
            potValue += bootValue;
        }
    }

    /** After the deal: the boot goes into the pot and the seat after the dealer plays first. */
    public static void runRound() {
        collectBoot();
        roundNumber = 1;
        playingPlayerIndex = dealerSeatNumber % 5;
        startTurn();
    }

    public static int getActivePlayersCount() {
        int count = 0;
        for (Player player : players()) {
            if (player.isPlayerActive())
                count++;
        }
        return count;
    }

    /** Carries out the playing player's decision. */
    public static void kickRound() {
        GameRenderer.isDecisionTimer = false;
        if (isSideShowPending) {
            // The turn timed out while a side show waited for the user: it counts as denied
            GameRenderer.isSideShowTimer = false;
            isSideShowAccepted = false;
            kickSideShow();
            return;
        }
        Player player = players()[playingPlayerIndex];
        TypeOfDecisions decision = player.getTypeOfDecision();
        // The bubble shows a move once it is carried out, not while the player thinks
        player.setDecisionDisplay(decision == null ? TypeOfDecisions.Pack.name() : decision.name());
        if (decision == null || decision == TypeOfDecisions.Pack) {
            player.setTypeOfDecision(TypeOfDecisions.Pack);
            player.packCards();
            nextTurn();
            return;
        }
        if (decision == TypeOfDecisions.Double) {
            chaalValue = isUnlimited ? chaalValue * 2 : Math.min(chaalValue * 2, chaalLimit);
        }
        boolean wasBlind = !player.isPlayerSeenCards();
        pay(player);
        if (isPotLimitReached()) {
            endOnPotLimit();
            return;
        }
        if (decision == TypeOfDecisions.SideShow) {
            if (getActivePlayersCount() <= 2) {
                show(player);
            } else {
                askSideShow();
            }
            return;
        }
        if (wasBlind)
            blindTurns[playingPlayerIndex]++;
        nextTurn();
    }

    /** The asked player's answer, once the side-show timer fires or the user taps. */
    public static void kickSideShow() {
        if (!isSideShowPending)
            return;
        isSideShowPending = false;
        GameRenderer.isSideShowTimer = false;
        GameScreen gameScreen = GameScreen.getGameScreenInstance();
        Player asker = players()[playingPlayerIndex];
        Player asked = gameScreen.getPreviousActivePlayer();
        if (isSideShowAccepted) {
            // An exact tie goes against the asker
            boolean askerWins = compare(asker, asked) > 0;
            Player winner = askerWins ? asker : asked, loser = askerWins ? asked : asker;
            winner.setDecisionDisplay("SS Won");
            loser.setDecisionDisplay("SS Lost");
            // The user sees the cards compared against his
            if (gameScreen.isUser(asker))
                asked.setPlayerShowed(true);
            else if (gameScreen.isUser(asked))
                asker.setPlayerShowed(true);
            loser.packCards();
        } else {
            asker.setDecisionDisplay("SS Denied");
        }
        nextTurn();
    }

    private static void startTurn() {
        GameRenderer.timerTime = System.currentTimeMillis();
        GameRenderer.isTimerRunning = true;
        Player player = players()[playingPlayerIndex];
        if (!isUnlimited && !player.isPlayerSeenCards() && blindTurns[playingPlayerIndex] >= BLIND_TURNS_LIMIT)
            player.setPlayerSeenCards(true);
        if (GameScreen.getGameScreenInstance().isUser(player)) {
            if (GameRenderer.inputHandler != null)
                GameRenderer.inputHandler.isDouble = false;
            playSound(Resources.attention);
        } else {
            player.setTypeOfDecision(DecisionMaker.handDecision(player));
        }
    }

    private static void nextTurn() {
        if (getActivePlayersCount() == 1) {
            int last = 0;
            while (!players()[last].isPlayerActive())
                last++;
            endRound(last);
            return;
        }
        int from = playingPlayerIndex;
        playingPlayerIndex = GameScreen.getGameScreenInstance().getNextActivePlayer().getPlayerSeatNumber() - 1;
        // A new betting cycle starts when the turn passes the dealer
        if (orderAfterDealer(playingPlayerIndex) <= orderAfterDealer(from))
            roundNumber++;
        startTurn();
    }

    /** 0 for the seat after the dealer, 4 for the dealer. */
    private static int orderAfterDealer(int index) {
        return (index + 5 - dealerSeatNumber % 5) % 5;
    }

    /** Seen players pay chaalValue, blind ones half of it. */
    private static void pay(Player player) {
        long stake = player.isPlayerSeenCards() ? chaalValue : chaalValue / 2;
        player.setPlayerMoney(player.getPlayerMoney() - stake);
        player.setLastChaalValue(stake);
        potValue += stake;
        MoneyLabels.shootLabels(player.getPlayerSeatNumber(), Constants.getAmountString(stake));
    }

    private static void askSideShow() {
        GameScreen gameScreen = GameScreen.getGameScreenInstance();
        Player asked = gameScreen.getPreviousActivePlayer();
        isSideShowPending = true;
        isSideShowAccepted = false;
        if (gameScreen.isUser(asked)) {
            // Only the user's Accept or Deny, or his 30-s timeout, answers
            GameRenderer.decisionTime = Long.MAX_VALUE;
            playSound(Resources.attention);
        } else {
            GameRenderer.decisionTime = 3000;
            isSideShowAccepted = DecisionMaker.SideShowRequest(asked);
        }
        GameRenderer.timerTime = System.currentTimeMillis();
        GameRenderer.isSideShowTimer = true;
    }

    /** Two players left: the asker has paid, the better hand wins; a tie goes against the asker. */
    private static void show(Player asker) {
        Player other = GameScreen.getGameScreenInstance().getPreviousActivePlayer();
        asker.setDecisionDisplay("Show");
        asker.setPlayerShowed(true);
        other.setPlayerShowed(true);
        endRound((compare(asker, other) > 0 ? asker : other).getPlayerSeatNumber() - 1);
    }

    private static boolean isPotLimitReached() {
        return !isUnlimited && potValue >= potLimit;
    }

    /** All active hands are shown; the player who filled the pot loses ties. */
    private static void endOnPotLimit() {
        Player best = null;
        for (int i = 1; i <= 5; i++) {
            Player player = players()[(playingPlayerIndex + i) % 5];
            if (!player.isPlayerActive())
                continue;
            player.setPlayerShowed(true);
            if (best == null || compare(player, best) > 0)
                best = player;
        }
        endRound(best.getPlayerSeatNumber() - 1);
    }

    private static void endRound(int winnerIndex) {
        playingPlayerIndex = winnerIndex;
        Player[] players = players();
        players[winnerIndex].winHand(potValue);
        for (Player player : players) {
            player.setDecisionDisplay(player == players[winnerIndex] ? "Won" : "Lost");
        }
        totalHandsPlayed++;
        isSideShowPending = false;
        GameRenderer.isDecisionTimer = false;
        GameRenderer.isSideShowTimer = false;
        GameWorld.getGameWorldInstance().setRoundEnded();
        GameScreen.getGameScreenInstance().setAfterWinStage();
        playSound(winnerIndex == 4 ? Resources.wewon : Resources.won);
        // GameRenderer starts the next round 10 s from here
        GameRenderer.timerTime = System.currentTimeMillis();
        GameRenderer.isTimerRunning = true;
    }

    private static int compare(Player first, Player second) {
        return CardProcessor.getCardProcessorInstance().compareHands(first.getCards(), second.getCards());
    }

    private static void playSound(Sound sound) {
        if (GameWorld.isPlaySound)
            sound.play();
    }

    private static Player[] players() {
        return GameScreen.getGameScreenInstance().players;
    }
}
