/*
 * Wraps one Card in a sprite that rotates about its centre, sized either for the local player's
 * hand or for the other seats. Each draw picks the face region or the shared back region afresh,
 * so a card turns over simply by passing a different isOpen.
 */
package com.garrinor.offlineteenpatti.object;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;

public class CardSprite {

 private Sprite cardSprite;
 private Card card;

 CardSprite(Vector2 cardPos, Card card, boolean isPlayer) {
  this.card = card;
  cardSprite = new Sprite(card.getCardTexture());
  cardSprite.setPosition(cardPos.x, cardPos.y);
  // Size is set after position, so the lower-left corner stays at cardPos; the origin is centred
  // only after sizing.
  cardSprite.setSize(isPlayer ? Constants.CARD_WIDTH_FOR_PLAYER : Constants.CARD_WIDTH_REGULAR,
   isPlayer ? Constants.CARD_HEIGHT_FOR_PLAYER : Constants.CARD_HEIGHT_REGULAR);
  cardSprite.setOriginCenter();
  cardSprite.setRotation(0);
 }


 private void setCardSpriteRegionTexture(boolean isOpen) {
  if (isOpen)
   cardSprite.setRegion(card.getCardTexture());
  else
   cardSprite.setRegion(Resources.cardBack);
 }

 public void draw(boolean isOpen, SpriteBatch spriteBatch) {
  setCardSpriteRegionTexture(isOpen);
  cardSprite.draw(spriteBatch);
 }

 public void setCardRotation(float rotation) {
  cardSprite.setRotation(rotation);
 }

 public Sprite getCardSprite() {
  return cardSprite;
 }

 public Card getCard() {
  return card;
 }
}
