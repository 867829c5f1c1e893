/*
 * Lets the tween engine animate a Label's position, its font scale, or its font scale and opacity
 * together. The type numbers match those of the image and sprite accessors, so one tween type
 * means the same change on each kind of target.
 */
package com.garrinor.offlineteenpatti.util;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Tween types: 1 position x,y; 3 font scale x,y; 5 font scale and alpha together.
 */
public class LabelAccessor implements TweenAccessor<Label> {
	private static final int POSITION = 1;
	private static final int SCALE = 3;
	private static final int SCALE_ALPHA = 5;

	@Override
	public int getValues(Label target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case POSITION:
				returnValues[0] = target.getX();
				returnValues[1] = target.getY();
				return 2;
			case SCALE:
				returnValues[0] = target.getFontScaleX();
				returnValues[1] = target.getFontScaleY();
				return 2;
			case SCALE_ALPHA:
				// Only the x font scale is read for this pair, and setValues writes it to both
				// axes, so a label with unequal scales becomes uniform on the first step.
				returnValues[0] = target.getFontScaleX();
				returnValues[1] = target.getColor().a;
				return 2;
			default:
				return -1;
		}
	}

	@Override
	public void setValues(Label target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case POSITION:
				target.setPosition(newValues[0], newValues[1]);
				break;
			case SCALE:
				target.setFontScale(newValues[0], newValues[1]);
				break;
			case SCALE_ALPHA:
				target.setFontScale(newValues[0]);
				Color color = target.getColor();
				// Red, green and blue are kept, and alpha is clamped to 0..1 so an easing that
				// overshoots its end value cannot leave the range.
				target.setColor(color.r, color.g, color.b, Math.max(0f, Math.min(1f, newValues[1])));
				break;
			default:
				break;
		}
	}
}
