/*
 * Checks the shared CardProcessor instance's hand typing and comparison on three-card hands
 * written as text, such as "10S QH 2C". hand turns each token into a Card, and type and compare
 * pass the parsed hands to getTypeOfCardSet and compareHands. assertHigher checks each comparison
 * from both sides, expecting a positive result one way and a negative one the other.
 */
package com.garrinor.offlineteenpatti.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrinor.offlineteenpatti.enums.CardRanks;
import com.garrinor.offlineteenpatti.enums.CardSuits;
import com.garrinor.offlineteenpatti.enums.TypeOfCardSet;
import com.garrinor.offlineteenpatti.object.Card;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Hand types and comparisons, on plain cards (no GL needed). */
public class CardProcessorTest {

    private static final CardProcessor processor = CardProcessor.getCardProcessorInstance();
    // in CardRanks order
    private static final List<String> RANKS = Arrays.asList("A 2 3 4 5 6 7 8 9 10 J Q K".split(" "));

    /** "10S QH 2C": rank, then the suit's initial. */
    static Card[] hand(String text) {
        String[] names = text.split(" ");
        Card[] cards = new Card[names.length];
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            Card card = new Card();
            // The rank is everything before the last character, so "10S" gives "10", which is
            // index 9 in RANKS and selects CardRanks.values()[9]. An unknown rank gives index -1,
            // which throws ArrayIndexOutOfBoundsException.
            card.setCardRank(CardRanks.values()[RANKS.indexOf(name.substring(0, name.length() - 1))]);
            card.setCardSuit(CardSuits.valueOf(suit(name.charAt(name.length() - 1))));
            cards[i] = card;
        }
        return cards;
    }

    /**
     * Any initial other than C, D or H maps to Spade, so a mistyped suit letter still parses, as a
     * spade.
     */
    private static String suit(char initial) {
        return initial == 'C' ? "Club" : initial == 'D' ? "Diamond" : initial == 'H' ? "Heart" : "Spade";
    }

    private static TypeOfCardSet type(String hand) {
        return processor.getTypeOfCardSet(hand(hand));
    }

    private static int compare(String first, String second) {
        return processor.compareHands(hand(first), hand(second));
    }

    private static void assertHigher(String higher, String lower) {
        assertTrue(higher + " over " + lower, compare(higher, lower) > 0);
        // Checking both argument orders catches a compareHands that ignores order or returns a
        // positive value for every pair.
        assertTrue(lower + " under " + higher, compare(lower, higher) < 0);
    }

    @Test
    public void eachHandTypeIsRecognised() {
        assertEquals(TypeOfCardSet.HighCards, type("KS 9H 2C"));
        assertEquals(TypeOfCardSet.Pair, type("9S 2C 9H"));
        assertEquals(TypeOfCardSet.Color, type("KS 9S 2S"));
        assertEquals(TypeOfCardSet.RegularSequence, type("6C 4S 5H"));
        assertEquals(TypeOfCardSet.RegularSequenceOfAKQ, type("AS QC KH"));
        assertEquals(TypeOfCardSet.PureSequence, type("4H 5H 6H"));
        assertEquals(TypeOfCardSet.PureSequenceOfAKQ, type("QC AC KC"));
        assertEquals(TypeOfCardSet.Trail, type("7S 7H 7C"));
        // A-2-3 is a run, K-A-2 is not
        assertEquals(TypeOfCardSet.RegularSequence, type("3C AS 2H"));
        assertEquals(TypeOfCardSet.PureSequence, type("2D 3D AD"));
        assertEquals(TypeOfCardSet.HighCards, type("KS AH 2C"));
    }

    @Test
    public void typesRankFromHighCardsUpToTrail() {
        // the best of each type against the worst of the next
        String[] weakestFirst = {"AS KH JC", "2S 2H 3C", "2H 3H 5H", "AS 2H 3C", "AS KH QC", "AD 2D 3D", "AC KC QC", "2S 2H 2C"};
        for (int i = 0; i < weakestFirst.length; i++) {
            // Each hand must be typed as the TypeOfCardSet constant at its own index, and from
            // index 1 on it must beat the hand before it.
            assertEquals(TypeOfCardSet.values()[i], type(weakestFirst[i]));
            if (i > 0)
                assertHigher(weakestFirst[i], weakestFirst[i - 1]);
        }
    }

    @Test
    public void sameTypesCompareByRankHighestFirst() {
        // pair by its pair, then the odd card
        assertHigher("3S 3H 2C", "2S 2H AC");
        // Both hands hold a pair of 9s, so the odd card decides: 5 beats 4.
        assertHigher("9S 9H 5C", "9D 9C 4H");
        // high cards and colour: highest card first, then the next ones
        assertHigher("AS 3H 2C", "KS QH 9C");
        // Both hands are ace-high colours, so the second cards decide: 5 beats 4.
        assertHigher("AH 5H 3H", "AS 4S 3S");
        // runs by their top card: A-2-3 is the lowest
        assertHigher("2S 3H 4C", "AS 2D 3C");
        assertHigher("JS QH KC", "10S JH QC");
        // trails: A highest, 2 lowest
        assertHigher("AS AH AC", "KS KH KC");
        assertHigher("3S 3H 3C", "2S 2H 2C");
    }

    @Test
    public void sameRanksTieWhateverTheSuits() {
        // The ranks match card for card, so the suits must not break the tie, and compareHands
        // must return exactly 0.
        assertEquals(0, compare("AS 5H 2C", "AD 5C 2H"));
        assertEquals(0, compare("4H 5H 6H", "4S 5S 6S"));
    }
}
