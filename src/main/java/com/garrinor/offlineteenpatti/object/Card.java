/*
 * Holds one playing card's suit, rank and face texture. The package-private constructor sets all
 * three, while the public no-argument constructor and the setters handle suit and rank only,
 * leaving the texture null.
 */
package com.garrinor.offlineteenpatti.object;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.garrinor.offlineteenpatti.enums.CardRanks;
import com.garrinor.offlineteenpatti.enums.CardSuits;

public class Card {

 private CardSuits cardSuit;
 private CardRanks cardRank;
 private TextureRegion cardTexture;

 Card(CardSuits cardSuit, CardRanks cardRank, TextureRegion cardTexture) {
  this.cardSuit = cardSuit;
  this.cardRank = cardRank;
  this.cardTexture = cardTexture;
 }

 public Card() {
 }


 public CardSuits getCardSuit() {
  return cardSuit;
 }

 public CardRanks getCardRank() {
  return cardRank;
 }

 TextureRegion getCardTexture() {
  return cardTexture;
 }

 public void setCardRank(CardRanks cardRank) {
  this.cardRank = cardRank;
 }

 public void setCardSuit(CardSuits cardSuit) {
  this.cardSuit = cardSuit;
 }
}
