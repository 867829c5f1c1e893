package com.garrinor.offlineteenpatti.util;

import com.garrinor.offlineteenpatti.enums.TypeOfCardSet;
import com.garrinor.offlineteenpatti.object.Card;
import com.garrinor.offlineteenpatti.object.CardSprite;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Reads three-card hands: their TypeOfCardSet and which of two hands is higher. Ranks are moved
 * down one place first, so Two..A become ordinals 0..12 and A ranks highest.
 */
public class CardProcessor {

    private static CardProcessor cardProcessorInstance;

    public static CardProcessor getCardProcessorInstance() {
        if (cardProcessorInstance == null)
            cardProcessorInstance = new CardProcessor();
        return cardProcessorInstance;
    }

    private CardProcessor() {
    }

    /**
     * New cards with each rank moved down one, sorted from lowest to highest. For a pair the card
     * at index 1 always belongs to the pair.
     */
    public ArrayList<Card> getCardsValueDisplacedByOneAndSorted(CardSprite[] cardSprites) {
        Card[] cards = new Card[cardSprites.length];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = cardSprites[i].getCard();
        }
        return displacedAndSorted(cards);
    }

    public TypeOfCardSet getTypeOfCardSet(Card[] cards) {
        return typeOf(displacedAndSorted(cards));
    }

    /**
     * Positive when the first hand is higher, negative when the second is, 0 on an exact tie
     * (suits never break a tie).
     */
    public int compareHands(Card[] first, Card[] second) {
        ArrayList<Card> a = displacedAndSorted(first), b = displacedAndSorted(second);
        int byType = typeOf(a).compareTo(typeOf(b));
        if (byType != 0)
            return byType;
        int[] ka = rankKey(a), kb = rankKey(b);
        for (int i = 0; i < ka.length; i++) {
            if (ka[i] != kb[i])
                return ka[i] - kb[i];
        }
        return 0;
    }

    private ArrayList<Card> displacedAndSorted(Card[] cards) {
        ArrayList<Card> displaced = new ArrayList<Card>();
        for (Card card : cards) {
            Card moved = new Card();
            moved.setCardSuit(card.getCardSuit());
            moved.setCardRank(card.getCardRank().getDecrementedCardRank());
            displaced.add(moved);
        }
        displaced.sort(Comparator.comparingInt(card -> card.getCardRank().ordinal()));
        return displaced;
    }

    private static int value(ArrayList<Card> cards, int i) {
        return cards.get(i).getCardRank().ordinal();
    }

    private static boolean isLowestRun(ArrayList<Card> cards) {
        // A-2-3: A is value 12, 2 and 3 are 0 and 1
        return value(cards, 0) == 0 && value(cards, 1) == 1 && value(cards, 2) == 12;
    }

    private static TypeOfCardSet typeOf(ArrayList<Card> cards) {
        int low = value(cards, 0), mid = value(cards, 1), high = value(cards, 2);
        boolean sameSuit = cards.get(0).getCardSuit() == cards.get(1).getCardSuit()
                && cards.get(1).getCardSuit() == cards.get(2).getCardSuit();
        boolean run = (mid == low + 1 && high == mid + 1) || isLowestRun(cards);
        if (low == high)
            return TypeOfCardSet.Trail;
        if (run && low == 10)
            return sameSuit ? TypeOfCardSet.PureSequenceOfAKQ : TypeOfCardSet.RegularSequenceOfAKQ;
        if (run)
            return sameSuit ? TypeOfCardSet.PureSequence : TypeOfCardSet.RegularSequence;
        if (sameSuit)
            return TypeOfCardSet.Color;
        if (low == mid || mid == high)
            return TypeOfCardSet.Pair;
        return TypeOfCardSet.HighCards;
    }

    /** Ranks to compare within one type, most significant first. */
    private static int[] rankKey(ArrayList<Card> cards) {
        int low = value(cards, 0), mid = value(cards, 1), high = value(cards, 2);
        switch (typeOf(cards)) {
            case Pair:
                return new int[]{mid, low == mid ? high : low};
            case RegularSequence:
            case PureSequence:
                // A-2-3 is topped by its 3, the lowest run
                return new int[]{isLowestRun(cards) ? mid : high};
            default:
                return new int[]{high, mid, low};
        }
    }
}
