package com.garrinor.offlineteenpatti.object;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;

/**
 * The boot each seat puts in at the round start, one label per seat. GameRenderer tweens them to
 * the pot and hides them 1 s after isVisibleTime. The labels stay null until the first
 * shootLabels call, so draw must come after it.
 */
public class PutBootMoneyLabels {

    public static Label TextStrip1, TextStrip2, TextStrip3, TextStrip4, TextStrip5;
    public static boolean isVisible = false;
    public static long isVisibleTime;

    /** A boot label appears at each seat; Round.runRound takes the boot after the deal. */
    public static void shootLabels() {
        TextStrip1 = newLabel(Constants.GUI_RATIO_WIDTH * 4.2f, Constants.GUI_RATIO_HEIGHT * 3f);
        TextStrip2 = newLabel(Constants.GUI_RATIO_WIDTH * 4.1f, Constants.GUI_RATIO_HEIGHT * 5f);
        TextStrip3 = newLabel(Constants.GUI_RATIO_WIDTH * 11.35f, Constants.GUI_RATIO_HEIGHT * 4.7f);
        TextStrip4 = newLabel(Constants.GUI_RATIO_WIDTH * 11.3f, Constants.GUI_RATIO_HEIGHT * 3.45f);
        TextStrip5 = newLabel(Constants.GUI_VIEWPORT_WIDTH / 2, (Constants.GUI_VIEWPORT_HEIGHT / 2) - (Constants.Table_HEIGHT / 2) + (Constants.CARD_HEIGHT_FOR_PLAYER / 4));
        isVisible = true;
        isVisibleTime = System.currentTimeMillis();
    }

    /** A boot label centred horizontally on (centreX, y). */
    private static Label newLabel(float centreX, float y) {
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.background = Resources.TextureSkin.getDrawable("whitebutton");
        labelStyle.font = Resources.FontSmall;
        Label label = new Label("\u20B9 " + Constants.getAmountString(Round.bootValue), labelStyle);
        label.setPosition(centreX - label.getWidth() / 2, y);
        return label;
    }

    public static void draw(SpriteBatch spriteBatch) {
        TextStrip1.draw(spriteBatch, 1);
        TextStrip2.draw(spriteBatch, 1);
        TextStrip3.draw(spriteBatch, 1);
        TextStrip4.draw(spriteBatch, 1);
        TextStrip5.draw(spriteBatch, 1);
    }
}
