/*
 * Lets the tween engine animate a Sprite's position, scale, rotation, or scale and alpha together.
 * It uses the other accessors' type numbers plus 4 for rotation, the only type here that carries a
 * single value.
 */
package com.garrinor.offlineteenpatti.util;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Tween types: 1 position x,y; 3 scale x,y; 4 rotation; 5 scale and alpha together.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {
	private static final int POSITION = 1;
	private static final int SCALE = 3;
	private static final int ROTATION = 4;
	private static final int SCALE_ALPHA = 5;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case POSITION:
				returnValues[0] = target.getX();
				returnValues[1] = target.getY();
				return 2;
			case SCALE:
				returnValues[0] = target.getScaleX();
				returnValues[1] = target.getScaleY();
				return 2;
			case ROTATION:
				returnValues[0] = target.getRotation();
				// Rotation is one float, so only returnValues[0] is filled and 1 is returned.
				return 1;
			case SCALE_ALPHA:
				returnValues[0] = target.getScaleX();
				returnValues[1] = target.getColor().a;
				return 2;
			default:
				return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case POSITION:
				target.setPosition(newValues[0], newValues[1]);
				break;
			case SCALE:
				target.setScale(newValues[0], newValues[1]);
				break;
			case ROTATION:
				target.setRotation(newValues[0]);
				break;
			case SCALE_ALPHA:
				// The one-argument setScale puts the tweened x scale on both axes, matching
				// getValues, which reads only the x scale for this type; alpha is clamped to 0..1
				// against overshooting easings.
				target.setScale(newValues[0]);
				target.setAlpha(Math.max(0f, Math.min(1f, newValues[1])));
				break;
			default:
				break;
		}
	}
}
