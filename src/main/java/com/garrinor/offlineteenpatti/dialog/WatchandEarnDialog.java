/*
 * Shows a modal prompt that offers free chips for watching a video ad, using the same static
 * dialog-and-stage pattern as the share dialog. Init builds the background image, a table holding
 * the description label and the watch button, and a separately placed close button, then points
 * input at the stage. close clears showWatchandEarn and gives input back to the processor passed
 * to init. The watch button only forwards a request to the native interface and leaves the dialog
 * open.
 */
package com.garrinor.offlineteenpatti.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.garrinor.offlineteenpatti.TeenPattiGame;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;

/**
 * Same layout as the share dialog, sized in GUI ratio units: 6 wide, 5 high. Run
 * initWatchandEarnDialog before draw, or stage is null.
 */
public class WatchandEarnDialog {
    /**
     * Disposed and rebuilt on every init call.
     */
    private static Stage stage;
    /**
     * Restored as the input processor by close.
     */
    private static InputProcessor inputProcessor;
    public static boolean showWatchandEarn;

    /**
     * All later sizes are sixths of width and fifths of height, so each piece is a whole or
     * fractional GUI ratio unit. With ratio units of 100, the dialog is 600 by 500.
     */
    public static float width = Constants.GUI_RATIO_WIDTH * 6;
    public static float height = Constants.GUI_RATIO_HEIGHT * 5;
    public static float x = Constants.GUI_VIEWPORT_WIDTH / 2 - width / 2;
    public static float y = Constants.GUI_VIEWPORT_HEIGHT / 2 - height / 2;
    public static void initWatchandEarnDialog(InputProcessor inputProcessor){
        WatchandEarnDialog.inputProcessor = inputProcessor;
        Table table = new Table();
        // The table is inset half a unit from the left and lifted 1.5 units, clear of the one-unit
        // close button row. It is 5 units wide and 3 units high.
        table.setPosition(x + width / 6 * 0.5f,y + height / 5 * 1.5f);
        table.setWidth(width / 6 * 5);
        table.setHeight(height / 5 * 3);

        Image dialogimg = new Image(Resources.TextureSkin.getDrawable("dialogback"));
        dialogimg.setPosition(x,y);
        dialogimg.setWidth(width);
        dialogimg.setHeight(height);


        Label.LabelStyle descStyle = new Label.LabelStyle();
        descStyle.background = Resources.TextureSkin.getDrawable("dialogedit");
        descStyle.font        = Resources.FontSmall;
        Label descriptionLabel = new Label(Constants.WatchAdandgetFreeChips,descStyle);
        descriptionLabel.setAlignment(Align.center);
        TextButton.TextButtonStyle style =  new TextButton.TextButtonStyle();
        style.up                =  Resources.TextureSkin.getDrawable("flatclipup1");
        style.down             =  Resources.TextureSkin.getDrawable("edi");
        style.font              =  Resources.FontNormal;
        TextButton closeInstructionButton = new TextButton(Constants.Close,style);
        // The close button spans units 1 to 5 of the 6-unit width, so it is centred, and is one
        // unit high at the bottom edge.
        closeInstructionButton.setPosition(x + width / 6 * 1,y);
        closeInstructionButton.setSize(width / 6 * 4, height / 5);
        closeInstructionButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                close();
            }
        });

        style =  new TextButton.TextButtonStyle();
        style.up                =  Resources.TextureSkin.getDrawable("button5");
        style.down             =  Resources.TextureSkin.getDrawable("edi");
        style.font              =  Resources.FontNormal;
        TextButton watchVideoButton = new TextButton(Constants.WatchVideoAd,style);
        watchVideoButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The dialog stays open after the request, and close remains the only way out.
                TeenPattiGame.nativeinterface.showOrLoadRewardedVideo(true);
            }
        });

        // The label is 5 units by 2, padded by 0.3 unit, and the watch button below it is 3.5
        // units by 1. Both use colspan 3 so they share one centred span.
        table.add(descriptionLabel).width(width / 6 * 5).height(height / 5 * 2).colspan(3).padBottom(height / 5 * 0.3f);
        table.row();
        table.add(watchVideoButton).width(width / 6 * 3.5f).height(height / 5 * 1).align(Align.center).colspan(3);

        // BACK closes the dialog, and super.keyUp still dispatches the key to the actors.
        // An earlier opening's stage and its batch are released before a new one takes its place.
        if (stage != null)
            stage.dispose();
        stage = new Stage(){
            @Override
            public boolean keyUp(int keyCode) {
                if(keyCode == Input.Keys.BACK){
                    WatchandEarnDialog.close();
                }
                return super.keyUp(keyCode);
            }
        };
        // The background is added first so it stays beneath the table and the close button.
        stage.addActor(dialogimg);
        stage.addActor(table);
        stage.addActor(closeInstructionButton);
        showWatchandEarn = true;
        // Input moves to the stage, and BACK is caught so keyUp can close the dialog.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }
    /**
     * Runs one frame: act updates actor actions, and draw then renders them.
     */
    public static void draw(){
        stage.act();
        stage.draw();
    }
    /**
     * Flips the flag and restores input; the stage lingers until the next init disposes it.
     */
    private static void close(){
        showWatchandEarn = false;
        Gdx.input.setInputProcessor(inputProcessor);
    }
}
