/*
 * Draws a seated figure from up to three sprites (a glow, a body and a head), each sized from
 * GUI_RATIO_WIDTH and placed at the positions it is given. The constructor fixes their sizes,
 * positions and body rotation. Each draw call then dims or restores the body, steps the head two
 * degrees toward a target angle, and paints glow, body and head in that order so the head ends up
 * on top. The head angle is kept in a field so the turn carries on from frame to frame.
 */
package com.garrinor.offlineteenpatti.object;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;

public class ActorAvatar {


 private Sprite avatarHead, avatarBody, avatarBodyGlow;
 private int avatarHeadAngle;
 private boolean isBodyGlowing;

 public ActorAvatar(Vector2 avatarHeadPos, Vector2 avatarBodyPos, TextureRegion avatarHeadTex, TextureRegion avatarBodyTex, int avatarHeadAngle, int actorBodyAngle) {

  avatarHead = new Sprite(avatarHeadTex);
  avatarBody = new Sprite(avatarBodyTex);
  avatarBodyGlow = new Sprite(Resources.BodyGlow);
  avatarHead.setSize(Constants.GUI_RATIO_WIDTH, Constants.GUI_RATIO_WIDTH);
  avatarHead.setOriginCenter();
  avatarBody.setSize(Constants.GUI_RATIO_WIDTH * 2, Constants.GUI_RATIO_WIDTH * 2);
  avatarBody.setOriginCenter();
  avatarBodyGlow.setSize(Constants.GUI_RATIO_WIDTH * 2.5f, Constants.GUI_RATIO_WIDTH * 2.5f);
  avatarBodyGlow.setOriginCenter();
  avatarHead.setPosition(avatarHeadPos.x, avatarHeadPos.y);
  avatarBody.setPosition(avatarBodyPos.x, avatarBodyPos.y);
  // Shifts the glow by half the size difference so it is centred on the body: with the glow 2.5
  // units wide and the body 2, it moves 0.25 units left and down.
  avatarBodyGlow.setPosition(avatarBodyPos.x - (avatarBodyGlow.getWidth() - avatarBody.getWidth()) / 2,
  avatarBodyPos.y - (avatarBodyGlow.getHeight() - avatarBody.getHeight()) / 2);
  this.avatarHeadAngle = avatarHeadAngle;
  avatarHead.setRotation(avatarHeadAngle);
  avatarBody.setRotation(actorBodyAngle);
  avatarBodyGlow.setRotation(actorBodyAngle);
 }

 public void setGlowBody(boolean isBodyGlowing) {
  this.isBodyGlowing = isBodyGlowing;
 }

 public void draw(SpriteBatch spriteBatch, int targetAngle, boolean isActive) {
  setAlpha(isActive);
  updateHeadRotation(targetAngle);
  if (isBodyGlowing)
   avatarBodyGlow.draw(spriteBatch);
  avatarBody.draw(spriteBatch);
  avatarHead.draw(spriteBatch);
 }

 private void updateHeadRotation(int targetAngle) {
  // Stores the stepped angle back before applying it, so the next frame continues from here
  // instead of restarting from the old angle.
  avatarHead.setRotation((avatarHeadAngle = getRotationAngle(avatarHeadAngle, targetAngle)));
 }

 private void setAlpha(boolean isActive) {
  // Only the body fades; the head and glow keep their alpha.
  if (isActive)
   avatarBody.setAlpha(1.0f);
  else
   avatarBody.setAlpha(0.66f);
 }

 public void setAvatarRegions(TextureRegion headRegion, TextureRegion bodyRegion) {
  avatarHead.setRegion(headRegion);
  avatarBody.setRegion(bodyRegion);
 }

 private int getRotationAngle(int fromAngle, int toAngle) {
  if (fromAngle != toAngle) {
   int diff = fromAngle - toAngle;
   // Picks the shorter way round. From 10 to 350, diff is -340, so the far way (20) is shorter and
   // the angle steps down to 8, later wrapping through 0.
   if (Math.abs(diff) < (360 - Math.abs(diff)) ? (diff >= 0) : diff < 0)
    fromAngle -= 2;
   else
    fromAngle += 2;
   if (fromAngle < 0) {
    fromAngle = 360;
   }
   if (fromAngle > 360) {
    fromAngle = 0;
   }
  }
  return fromAngle;
 }
}
