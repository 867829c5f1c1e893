/*
 * Shows a fixed language picker, made of a white-cleared frame with the shared background, a row
 * of six rotated atlas heads near the bottom and a title strip. It hands further drawing to
 * ChooseLanguageDialog whenever that dialog's showChooseLanguage flag is set. The constructor
 * builds the camera and the strip and calls initLanguageDialog once, so the dialog is prepared
 * before the first render. Drawing goes through the game's shared gameBatch, which this screen
 * neither creates nor disposes.
 */
package com.garrinor.offlineteenpatti.screens;

import static com.garrinor.offlineteenpatti.util.Constants.GUI_RATIO_HEIGHT;
import static com.garrinor.offlineteenpatti.util.Constants.GUI_RATIO_WIDTH;
import static com.garrinor.offlineteenpatti.util.Constants.GUI_VIEWPORT_HEIGHT;
import static com.garrinor.offlineteenpatti.util.Constants.GUI_VIEWPORT_WIDTH;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.garrinor.offlineteenpatti.TeenPattiGame;
import com.garrinor.offlineteenpatti.dialog.ChooseLanguageDialog;
import com.garrinor.offlineteenpatti.util.Resources;

public class ChooseLanguageScreen implements Screen {
    private TeenPattiGame game;
    private OrthographicCamera guiCam;
    /**
     * Static, so each new ChooseLanguageScreen replaces the strip that render draws.
     */
    private static Label titleStrip;

    ChooseLanguageScreen(final TeenPattiGame game) {
        this.game = game;

        guiCam = new OrthographicCamera(GUI_VIEWPORT_WIDTH, GUI_VIEWPORT_HEIGHT);
        // Centring the camera on half the viewport makes world coordinates run from 0 to
        // GUI_VIEWPORT_WIDTH and from 0 to GUI_VIEWPORT_HEIGHT, which matches the background drawn
        // at the origin with the full viewport size.
        guiCam.position.set(GUI_VIEWPORT_WIDTH / 2, GUI_VIEWPORT_HEIGHT / 2, 0);

        Label.LabelStyle titleStripStyle = new Label.LabelStyle();
        titleStripStyle.background = Resources.TextureSkin.getDrawable("dialogedit");
        titleStripStyle.font = Resources.FontBig;
        titleStrip = new Label("Choose Language - \u092d\u093e\u0937\u093e \u091a\u0941\u0928\u0947\u0902", titleStripStyle);
        titleStrip.setAlignment(Align.center);

        // A new Label already has its preferred size, so subtracting half its width centres the
        // strip horizontally. It sits seven GUI_RATIO_HEIGHT units above the bottom.
        titleStrip.setPosition(GUI_VIEWPORT_WIDTH / 2 - (titleStrip.getWidth() / 2), GUI_RATIO_HEIGHT * 7);

        ChooseLanguageDialog.initLanguageDialog(this.game, 1);
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();

        game.gameBatch.setProjectionMatrix(guiCam.combined);

        game.gameBatch.enableBlending();
        game.gameBatch.begin();
        game.gameBatch.draw(Resources.GameBackground, 0, 0, GUI_VIEWPORT_WIDTH, GUI_VIEWPORT_HEIGHT);
        // Each head is a square GUI_RATIO_HEIGHT on a side, rotated 90 degrees about an origin
        // offset (GUI_RATIO_WIDTH, GUI_RATIO_HEIGHT) from its corner. The x position grows by two
        // GUI_RATIO_HEIGHT per head, so the six heads start at 0, 2, 4, 6, 8 and 10 ratio heights
        // past GUI_RATIO_WIDTH.
        game.gameBatch.draw(Resources.textureAtlas.findRegion("head8"), GUI_RATIO_WIDTH, GUI_RATIO_HEIGHT, GUI_RATIO_WIDTH, GUI_RATIO_HEIGHT, GUI_RATIO_HEIGHT, GUI_RATIO_HEIGHT, 1, 1, 90);
        game.gameBatch.draw(Resources.textureAtlas.findRegion("head22"), GUI_RATIO_WIDTH + GUI_RATIO_HEIGHT * 2, GUI_RATIO_HEIGHT , GUI_RATIO_WIDTH, GUI_RATIO_HEIGHT, GUI_RATIO_HEIGHT, GUI_RATIO_HEIGHT, 1, 1, 90);
        game.gameBatch.draw(Resources.textureAtlas.findRegion("head12"), GUI_RATIO_WIDTH + GUI_RATIO_HEIGHT * 4, GUI_RATIO_HEIGHT , GUI_RATIO_WIDTH, GUI_RATIO_HEIGHT, GUI_RATIO_HEIGHT, GUI_RATIO_HEIGHT, 1, 1, 90);
        game.gameBatch.draw(Resources.textureAtlas.findRegion("head23"), GUI_RATIO_WIDTH + GUI_RATIO_HEIGHT * 6, GUI_RATIO_HEIGHT , GUI_RATIO_WIDTH, GUI_RATIO_HEIGHT, GUI_RATIO_HEIGHT, GUI_RATIO_HEIGHT, 1, 1, 90);
        game.gameBatch.draw(Resources.textureAtlas.findRegion("head14"), GUI_RATIO_WIDTH + GUI_RATIO_HEIGHT * 8, GUI_RATIO_HEIGHT , GUI_RATIO_WIDTH, GUI_RATIO_HEIGHT, GUI_RATIO_HEIGHT, GUI_RATIO_HEIGHT, 1, 1, 90);
        game.gameBatch.draw(Resources.textureAtlas.findRegion("head25"), GUI_RATIO_WIDTH + GUI_RATIO_HEIGHT * 10, GUI_RATIO_HEIGHT , GUI_RATIO_WIDTH, GUI_RATIO_HEIGHT, GUI_RATIO_HEIGHT, GUI_RATIO_HEIGHT, 1, 1, 90);

        titleStrip.draw(game.gameBatch, 1);
        game.gameBatch.end();

        // The dialog is drawn only after gameBatch.end(), outside the batch's begin/end pair, and
        // only while its flag is set.
        if(ChooseLanguageDialog.showChooseLanguage) {
            ChooseLanguageDialog.draw();
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }
}
