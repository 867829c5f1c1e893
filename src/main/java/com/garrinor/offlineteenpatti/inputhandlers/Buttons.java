/*
 * Abstract touch button that draws a skinned background image with a centred text label and fires
 * onClick when a press both starts and ends inside its bounds. Touch input flows in through
 * isTouchDown and isTouchUp, which share the isPressed flag. draw reads that flag to dim the
 * button while it is held. Position and size are fixed into the image, label and touch rectangle
 * once, in the constructor.
 */
package com.garrinor.offlineteenpatti.inputhandlers;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.garrinor.offlineteenpatti.gameworld.GameWorld;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;

public abstract class Buttons {

    /**
     * Set by a touch-down inside bounds and cleared by every touch-up, so it marks a press that is
     * still in progress.
     */
    private boolean isPressed = false;
    private float x, y;
    private float width, height;
    private Image buttonBackground;
    private Label buttonLabel;
    /**
     * Built only in the constructor; setX, setY, setWidth and setHeight change the stored numbers
     * but leave this rectangle, the image and the label where they were.
     */
    private Rectangle bounds;

    Buttons(float x, float y, float width, float height, String background, String str, BitmapFont font) {

        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        buttonBackground = new Image(Resources.TextureSkin.getDrawable(background));
        buttonBackground.setPosition(x, y);
        buttonBackground.setSize(width, height);
        // Centring the origin makes the scale tween in animateButton grow and shrink the image
        // around its middle rather than its corner.
        buttonBackground.setOrigin(width / 2, height / 2);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = font;
        buttonLabel = new Label(str, style);
        buttonLabel.setAlignment(Align.center);
        buttonLabel.setPosition(this.x, this.y);
        buttonLabel.setHeight(this.height);
        buttonLabel.setWidth(this.width);

        // Touch bounds in screen coordinates (y axis pointing down)
        bounds = new Rectangle(x, Constants.GUI_VIEWPORT_HEIGHT - y - height, width, height);

    }

    /**
     * A held button is drawn at half the given alpha, e.g. 1.0 becomes 0.5, for both background
     * and label.
     */
    public void draw(SpriteBatch sb, float parentAlpha) {

        if (isPressed)
            parentAlpha /= 2;

        buttonBackground.draw(sb, parentAlpha);
        buttonLabel.draw(sb, parentAlpha);
    }

    /**
     * Only ever sets the flag; a touch outside the bounds leaves it unchanged.
     */
    void isTouchDown(int screenX, int screenY) {

        if (bounds.contains(screenX, screenY))
            isPressed = true;

    }

    void isTouchUp(int screenX, int screenY) {

        // A click needs both the press and the release inside the bounds. The sound plays and the
        // flag clears before onClick runs, so the handler sees the button as released.
        if (bounds.contains(screenX, screenY) && isPressed) {

            if (GameWorld.isPlaySound)
                Resources.Clicked.play();
            isPressed = false;
            onClick();
        }

        // Any release clears the press, so dragging off the button and letting go cancels the
        // click.
        isPressed = false;
    }

    public abstract void onClick();

    /**
     * Yoyo forever, 0.6 s each way, with no delay between repeats.
     */
    void animateButton(TweenManager tweenManager) {

        // Tween type 3 scales the background on both axes
        Tween.to(buttonBackground, 3, 0.6f).target(1.05f, 0.95f).ease(Quad.INOUT)
                .repeatYoyo(Tween.INFINITY, 0.0f)
                .start(tweenManager);

    }

    public void setButtonText(String text) {
        buttonLabel.setText(text);
    }

    public Image getButtonBackground() {
        return buttonBackground;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public Label getButtonLabel() {
        return buttonLabel;
    }

}
