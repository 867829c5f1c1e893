/*
 * Holds one seat's money, level, dealt cards and per-round betting state, and Round and the
 * screens read and change it. Each money change is stored through SavedThings by seat number.
 * initPlayer runs before every round; it deals from one static deck shared by all seats, which is
 * reshuffled only when seat 1 deals, so seat 1 has to be initialised first each round. Each seat
 * then takes its own three-card slice, so no two hands share a card.
 */
package com.garrinor.offlineteenpatti.object;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.garrinor.offlineteenpatti.enums.TypeOfCardSet;
import com.garrinor.offlineteenpatti.enums.TypeOfDecisions;
import com.garrinor.offlineteenpatti.util.CardProcessor;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;
import com.garrinor.offlineteenpatti.util.SavedThings;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One seat at the table. Seats 1-4 are the bots, seat 5 is the user.
 */
public class Player {

    /**
     * Money a replacement bot starts with, used both for its stored money and for its in-round
     * baseline.
     */
    private static final long STARTING_MONEY = 100000L;

    // This round's shuffled deck; seat n takes cards 3(n-1) .. 3(n-1)+2.
    private static ArrayList<Card> deck;

    private final int playerSeatNumber;
    private String playerName = "";
    private long playerMoney;
    private long inRoundMoney;
    private int playerLevel = 1;
    private int handsPlayerWon;
    private CardSprite[] playerCards = new CardSprite[3];
    private TypeOfCardSet typeOfCardSet;
    private TypeOfDecisions typeOfDecision;
    private String decisionDisplay = "";
    private long lastChaalValue;
    private int sideShowCount;
    private boolean playerActive;
    private boolean playerSeenCards;
    private boolean playerShowed;
    private boolean playerBoldNature;
    private boolean playerBluffer;

    public Player(int seatNumber) {
        this.playerSeatNumber = seatNumber;
    }

    /** When the table opens: stored money and level, won-or-lost counted from here. */
    public void onGameFirstStart() {
        // Both values come from SavedThings, keyed by this seat's number.
        playerMoney = SavedThings.getmoney(playerSeatNumber);
        playerLevel = SavedThings.getlevel(playerSeatNumber);
        inRoundMoney = playerMoney;
        handsPlayerWon = 0;
        // Only the user's seat gets a fixed name here. Bots keep whatever setPlayerName gave them.
        if (playerSeatNumber == 5)
            playerName = Constants.You;
    }

    /** Before each round: a bot that cannot pay the boot is replaced, then three cards dealt. */
    public void initPlayer() {
        // The user's seat is never replaced. Example: with a boot of 1000, a bot holding 800 is
        // replaced and starts again at 100000.
        if (playerSeatNumber != 5 && playerMoney < Round.bootValue)
            replaceBot();
        playerActive = true;
        playerSeenCards = false;
        playerShowed = false;
        typeOfDecision = null;
        decisionDisplay = "";
        lastChaalValue = 0;
        sideShowCount = 0;

        // deck is null only before any seat has dealt. Copying CardDeck.cardList keeps the shuffle
        // from reordering the shared list, and seats 2-5 reuse whatever order seat 1 left.
        if (deck == null || playerSeatNumber == 1) {
            deck = new ArrayList<Card>(CardDeck.cardList);
            Collections.shuffle(deck);
        }
        // The deck spot sits on the table below the host
        Vector2 deckSpot = new Vector2(Constants.GUI_VIEWPORT_WIDTH / 2f - Constants.CARD_WIDTH_REGULAR / 2f,
                Constants.GUI_VIEWPORT_HEIGHT / 2f + Constants.Table_HEIGHT / 4f);
        for (int i = 0; i < 3; i++) {
            // Seat n takes deck indices 3(n-1) to 3(n-1)+2, so seat 5 takes 12, 13 and 14 and the
            // five seats use 15 cards. The last argument is true only for the user's seat.
            playerCards[i] = new CardSprite(deckSpot, deck.get((playerSeatNumber - 1) * 3 + i), playerSeatNumber == 5);
        }
        // The hand type is computed once per deal and is not recomputed afterwards.
        typeOfCardSet = CardProcessor.getCardProcessorInstance().getTypeOfCardSet(getCards());
        // Both traits are drawn again every round, so a bot's style can change from one deal to
        // the next.
        playerBoldNature = MathUtils.randomBoolean();
        playerBluffer = MathUtils.randomBoolean();
    }

    private void replaceBot() {
        Resources.GetNextPlayer(playerSeatNumber);
        // The money goes through setPlayerMoney so it is stored, while inRoundMoney is set
        // directly so the won-or-lost count restarts from 100000.
        setPlayerMoney(STARTING_MONEY);
        inRoundMoney = STARTING_MONEY;
        playerLevel = 1;
        // The reset level is stored at once, like the raised level in winHand.
        SavedThings.setlevel(playerSeatNumber, playerLevel);
        handsPlayerWon = 0;
    }

    Card[] getCards() {
        // Returns a new array each call, so a caller cannot swap the seat's cards through it.
        return new Card[]{playerCards[0].getCard(), playerCards[1].getCard(), playerCards[2].getCard()};
    }

    /** The winner takes the pot, counts a hand won and goes up one level. */
    void winHand(long pot) {
        // The pot goes through setPlayerMoney, so the win is stored. The level rises by one per
        // hand won, with no upper bound here.
        setPlayerMoney(playerMoney + pot);
        handsPlayerWon++;
        playerLevel++;
        SavedThings.setlevel(playerSeatNumber, playerLevel);
    }

    void packCards() {
        // Packing only marks the seat inactive. Its cards and last decision stay until the next
        // initPlayer.
        playerActive = false;
    }

    void setPlayerShowed(boolean playerShowed) {
        this.playerShowed = playerShowed;
    }

    void setLastChaalValue(long lastChaalValue) {
        this.lastChaalValue = lastChaalValue;
    }

    TypeOfDecisions getTypeOfDecision() {
        return typeOfDecision;
    }

    /** The English word shown on the bubble: "Show" or a result such as "SS Won". */
    void setDecisionDisplay(String decisionDisplay) {
        this.decisionDisplay = decisionDisplay;
    }

    public void setTypeOfDecision(TypeOfDecisions typeOfDecision) {
        this.typeOfDecision = typeOfDecision;
    }

    public String getTypeOfDecisionDisplayString() {
        // Translation happens on each read, so the stored text stays the English key, and it is
        // empty until the seat's first move in a round.
        return Constants.GetTranslatedString(decisionDisplay);
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getPlayerSeatNumber() {
        return playerSeatNumber;
    }

    public CardSprite[] getPlayerCards() {
        return playerCards;
    }

    public long getPlayerMoney() {
        return playerMoney;
    }

    /** Also stores the money for this seat. */
    public void setPlayerMoney(long playerMoney) {
        this.playerMoney = playerMoney;
        // Every change is written through at once, so the stored money always matches this field.
        SavedThings.setmoney(playerSeatNumber, playerMoney);
    }

    public long getInRoundMoney() {
        return inRoundMoney;
    }

    public void setInRoundMoney(long inRoundMoney) {
        this.inRoundMoney = inRoundMoney;
    }

    public int getPlayerLevel() {
        return playerLevel;
    }

    public int getHandsPlayerWon() {
        return handsPlayerWon;
    }

    public boolean isPlayerActive() {
        return playerActive;
    }

    public boolean isPlayerSeenCards() {
        return playerSeenCards;
    }

    public void setPlayerSeenCards(boolean playerSeenCards) {
        this.playerSeenCards = playerSeenCards;
    }

    public boolean isPlayerShowed() {
        return playerShowed;
    }

    public boolean isPlayerBoldNature() {
        return playerBoldNature;
    }

    public boolean isPlayerBluffer() {
        return playerBluffer;
    }

    public int getSideShowCount() {
        return sideShowCount;
    }

    public void incrementSideShowCount() {
        // sideShowCount returns to 0 in initPlayer at each round start.
        sideShowCount++;
    }

    public void decrementSideShowCount() {
        // There is no floor, so a decrement at 0 makes the count negative.
        sideShowCount--;
    }

    public TypeOfCardSet getTypeOfCardSet() {
        return typeOfCardSet;
    }

    public long getLastChaalValue() {
        return lastChaalValue;
    }
}
