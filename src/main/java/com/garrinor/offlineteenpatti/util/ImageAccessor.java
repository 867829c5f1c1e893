/*
 * Lets the Universal Tween Engine read and write an Image actor's position or scale, two floats
 * per tween type, using the type numbers 1 and 3 that the label and sprite accessors also use.
 */
package com.garrinor.offlineteenpatti.util;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Tween types: 1 position x,y; 3 scale x,y.
 */
public class ImageAccessor implements TweenAccessor<Image> {
	private static final int POSITION = 1;
	private static final int SCALE = 3;

	@Override
	public int getValues(Image target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case POSITION:
				returnValues[0] = target.getX();
				returnValues[1] = target.getY();
				// Both known types report two values; any other type reports -1 and fills nothing.
				return 2;
			case SCALE:
				returnValues[0] = target.getScaleX();
				returnValues[1] = target.getScaleY();
				return 2;
			default:
				return -1;
		}
	}

	@Override
	public void setValues(Image target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case POSITION:
				target.setPosition(newValues[0], newValues[1]);
				break;
			case SCALE:
				target.setScale(newValues[0], newValues[1]);
				break;
			default:
				break;
		}
	}
}
