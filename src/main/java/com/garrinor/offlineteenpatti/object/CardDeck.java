/*
 * Builds the 52-card deck once, when the class is first used, and keeps it in one static list
 * shared across the package. Cards are added suit by suit (Club, Diamond, Heart, Spade) and within
 * each suit from Two up to A. So a card's index is its suit position × 13 plus its rank position;
 * for example, Heart Ten sits at 2 × 13 + 8 = 34. Each card takes its face region from Resources
 * at that moment.
 */
package com.garrinor.offlineteenpatti.object;

import com.garrinor.offlineteenpatti.enums.CardRanks;
import com.garrinor.offlineteenpatti.enums.CardSuits;
import com.garrinor.offlineteenpatti.util.Resources;

import java.util.ArrayList;

class CardDeck {

 /**
  * The reference is final but the list itself can still be changed, and any change is seen by
  * every reader, since this is the only deck.
  */
 final static ArrayList<Card> cardList = buildCardDeckOfCards();

 /**
  * Reads the Resources fields while the class initialises, so those regions must already be loaded
  * before CardDeck is first touched; a region that is still null then stays null in its card.
  */
 private static ArrayList<Card> buildCardDeckOfCards() {
  // The list is built in this fixed order and is not shuffled here.
  ArrayList<Card> cards = new ArrayList<Card>();

  //Club
  cards.add(new Card(CardSuits.Club, CardRanks.Two, Resources.C2));
  cards.add(new Card(CardSuits.Club, CardRanks.Three, Resources.C3));
  cards.add(new Card(CardSuits.Club, CardRanks.Four, Resources.C4));
  cards.add(new Card(CardSuits.Club, CardRanks.Five, Resources.C5));
  cards.add(new Card(CardSuits.Club, CardRanks.Six, Resources.C6));
  cards.add(new Card(CardSuits.Club, CardRanks.Seven, Resources.C7));
  cards.add(new Card(CardSuits.Club, CardRanks.Eight, Resources.C8));
  cards.add(new Card(CardSuits.Club, CardRanks.Nine, Resources.C9));
  cards.add(new Card(CardSuits.Club, CardRanks.Ten, Resources.C10));
  cards.add(new Card(CardSuits.Club, CardRanks.J, Resources.CJ));
  cards.add(new Card(CardSuits.Club, CardRanks.Q, Resources.CQ));
  cards.add(new Card(CardSuits.Club, CardRanks.K, Resources.CK));
  // Club A closes the first suit at index 12.
  cards.add(new Card(CardSuits.Club, CardRanks.A, Resources.CA));

  //Diamond
  cards.add(new Card(CardSuits.Diamond, CardRanks.Two, Resources.D2));
  cards.add(new Card(CardSuits.Diamond, CardRanks.Three, Resources.D3));
  cards.add(new Card(CardSuits.Diamond, CardRanks.Four, Resources.D4));
  cards.add(new Card(CardSuits.Diamond, CardRanks.Five, Resources.D5));
  cards.add(new Card(CardSuits.Diamond, CardRanks.Six, Resources.D6));
  cards.add(new Card(CardSuits.Diamond, CardRanks.Seven, Resources.D7));
  cards.add(new Card(CardSuits.Diamond, CardRanks.Eight, Resources.D8));
  cards.add(new Card(CardSuits.Diamond, CardRanks.Nine, Resources.D9));
  cards.add(new Card(CardSuits.Diamond, CardRanks.Ten, Resources.D10));
  cards.add(new Card(CardSuits.Diamond, CardRanks.J, Resources.DJ));
  cards.add(new Card(CardSuits.Diamond, CardRanks.Q, Resources.DQ));
  cards.add(new Card(CardSuits.Diamond, CardRanks.K, Resources.DK));
  // Diamond A is index 25.
  cards.add(new Card(CardSuits.Diamond, CardRanks.A, Resources.DA));

  //Heart
  cards.add(new Card(CardSuits.Heart, CardRanks.Two, Resources.H2));
  cards.add(new Card(CardSuits.Heart, CardRanks.Three, Resources.H3));
  cards.add(new Card(CardSuits.Heart, CardRanks.Four, Resources.H4));
  cards.add(new Card(CardSuits.Heart, CardRanks.Five, Resources.H5));
  cards.add(new Card(CardSuits.Heart, CardRanks.Six, Resources.H6));
  cards.add(new Card(CardSuits.Heart, CardRanks.Seven, Resources.H7));
  cards.add(new Card(CardSuits.Heart, CardRanks.Eight, Resources.H8));
  cards.add(new Card(CardSuits.Heart, CardRanks.Nine, Resources.H9));
  cards.add(new Card(CardSuits.Heart, CardRanks.Ten, Resources.H10));
  cards.add(new Card(CardSuits.Heart, CardRanks.J, Resources.HJ));
  cards.add(new Card(CardSuits.Heart, CardRanks.Q, Resources.HQ));
  cards.add(new Card(CardSuits.Heart, CardRanks.K, Resources.HK));
  // Heart A is index 38.
  cards.add(new Card(CardSuits.Heart, CardRanks.A, Resources.HA));

  //Spade
  cards.add(new Card(CardSuits.Spade, CardRanks.Two, Resources.S2));
  cards.add(new Card(CardSuits.Spade, CardRanks.Three, Resources.S3));
  cards.add(new Card(CardSuits.Spade, CardRanks.Four, Resources.S4));
  cards.add(new Card(CardSuits.Spade, CardRanks.Five, Resources.S5));
  cards.add(new Card(CardSuits.Spade, CardRanks.Six, Resources.S6));
  cards.add(new Card(CardSuits.Spade, CardRanks.Seven, Resources.S7));
  cards.add(new Card(CardSuits.Spade, CardRanks.Eight, Resources.S8));
  cards.add(new Card(CardSuits.Spade, CardRanks.Nine, Resources.S9));
  cards.add(new Card(CardSuits.Spade, CardRanks.Ten, Resources.S10));
  cards.add(new Card(CardSuits.Spade, CardRanks.J, Resources.SJ));
  cards.add(new Card(CardSuits.Spade, CardRanks.Q, Resources.SQ));
  cards.add(new Card(CardSuits.Spade, CardRanks.K, Resources.SK));
  // Spade A is index 51, the last card.
  cards.add(new Card(CardSuits.Spade, CardRanks.A, Resources.SA));

  // Returns all 52 cards; nothing is removed or reordered.
  return cards;
 }
}
