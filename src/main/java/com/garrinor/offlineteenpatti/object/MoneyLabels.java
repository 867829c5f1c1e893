/*
 * Shows one floating amount label at a time. shootLabels builds a new Label at a seat, tweens it
 * to the screen centre over one second, plays the chips sound if sound is on, and records when it
 * appeared. All state is static, so each call replaces the previous label and position, and draw
 * needs shootLabels to have run at least once.
 */
package com.garrinor.offlineteenpatti.object;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.garrinor.offlineteenpatti.gameworld.GameWorld;
import com.garrinor.offlineteenpatti.screens.GameRenderer;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;

public class MoneyLabels {


    public static boolean isVisible = false;
    private static Label TextStrip;
    private static Vector2 position = new Vector2();
    public static long isVisibleTime;

    static void shootLabels(int seatNumber, String amountText) {
        String amount = "\u20B9 " + amountText;
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        // A fresh style is made on each call, with the skin's whitebutton drawable behind the
        // small font.
        labelStyle.background = Resources.TextureSkin.getDrawable("whitebutton");
        labelStyle.font = Resources.FontSmall;
        TextStrip = new Label(amount, labelStyle);
        // TextStrip must be created before this call, because getSeatPosition uses its width to
        // centre the label.
        position.set(getSeatPosition(seatNumber));
        TextStrip.setPosition(position.x, position.y);
        // The target centres the label horizontally and puts its bottom edge at mid-height, eased
        // in and out by the renderer's tween manager.
        Tween.to(TextStrip, 1, 1f).target((Constants.GUI_VIEWPORT_WIDTH / 2) - (TextStrip.getWidth() / 2), (Constants.GUI_VIEWPORT_HEIGHT / 2)).ease(Quad.INOUT).start(GameRenderer.tweenManager);


        isVisible = true;
        if(GameWorld.isPlaySound)
        Resources.chips.play();
        // Wall-clock time in milliseconds of this shot, set together with isVisible.
        isVisibleTime = System.currentTimeMillis();

    }

    private static Vector2 getSeatPosition(int seatNumber) {
        if (seatNumber == 1) {
            return new Vector2(Constants.GUI_RATIO_WIDTH * 4.2f - (TextStrip.getWidth() / 2), Constants.GUI_RATIO_HEIGHT * 3f);
        } else if (seatNumber == 2) {
            return new Vector2(Constants.GUI_RATIO_WIDTH * 4.1f - (TextStrip.getWidth() / 2), Constants.GUI_RATIO_HEIGHT * 5f);
        } else if (seatNumber == 3) {
            return new Vector2(Constants.GUI_RATIO_WIDTH * 11.35f - (TextStrip.getWidth() / 2), Constants.GUI_RATIO_HEIGHT * 4.7f);
        } else if (seatNumber == 4) {
            return new Vector2(Constants.GUI_RATIO_WIDTH * 11.3f - (TextStrip.getWidth() / 2), Constants.GUI_RATIO_HEIGHT * 3.45f);
        } else if (seatNumber == 5) {
            return new Vector2((Constants.GUI_VIEWPORT_WIDTH / 2) - (TextStrip.getWidth() / 2),
                    (Constants.GUI_VIEWPORT_HEIGHT / 2) - (Constants.Table_HEIGHT / 2) + ((Constants.CARD_HEIGHT_FOR_PLAYER / 4)));
        } else {
            // Any other seat number starts at the centre, without the width correction.
            return new Vector2(Constants.GUI_VIEWPORT_WIDTH / 2, Constants.GUI_VIEWPORT_HEIGHT / 2);
        }
    }


    public static void draw(SpriteBatch spriteBatch) {
        TextStrip.draw(spriteBatch, 1);
    }
}
