/*
 * Shows a modal share prompt on its own scene2d stage, which takes over input while it is open.
 * initSharingDialog builds the pieces: a background image, a table holding the description label
 * and the share button, and a close button placed outside the table. It then routes input to the
 * stage. close clears showSharingInstruction and restores the processor given to init. All state
 * is static, so callers share one dialog, and draw works only after init has built a stage.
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
import com.garrinor.offlineteenpatti.util.SavedThings;

public class SharingDialog {
    /**
     * Replaced on every init call; the previous stage is disposed first.
     */
    private static Stage stage;
    /**
     * Processor handed back to Gdx.input when the dialog closes.
     */
    private static InputProcessor inputProcessor;
    public static boolean showSharingInstruction;

    /**
     * The dialog takes 10/16 of the GUI viewport width and 6/9 of its height. For a 1600 by 900
     * viewport that gives 1000 by 600, and x = 300, y = 150 centre it. Later layout splits the
     * width into tenths and the height into sixths.
     */
    public static float width = Constants.GUI_VIEWPORT_WIDTH / 16 * 10;
    public static float height = Constants.GUI_VIEWPORT_HEIGHT / 9 * 6;
    public static float x = Constants.GUI_VIEWPORT_WIDTH / 2 - width / 2;
    public static float y = Constants.GUI_VIEWPORT_HEIGHT / 2 - height / 2;
    public static void initSharingDialog(InputProcessor inputProcessor){
        SharingDialog.inputProcessor = inputProcessor;
        Table table = new Table();
        // The table starts half a tenth in and two sixths up, above the close button row, and
        // spans nine tenths by three sixths. With the 1000 by 600 example it sits at x + 50, y +
        // 200 and is 900 by 300.
        table.setPosition(x + width / 10 * 0.5f,y + height / 6 * 2);
        table.setWidth(width / 10 * 9);
        table.setHeight(height / 6 * 3);

        Image dialogimg = new Image(Resources.TextureSkin.getDrawable("dialogback"));
        dialogimg.setPosition(x,y);
        dialogimg.setWidth(width);
        dialogimg.setHeight(height);


        Label.LabelStyle descStyle = new Label.LabelStyle();
        descStyle.background = Resources.TextureSkin.getDrawable("dialogedit");
        descStyle.font        = Resources.FontSmall;
        Label descriptionLabel = new Label(Constants.ShareDesc,descStyle);
        descriptionLabel.setAlignment(Align.center);
        TextButton.TextButtonStyle style =  new TextButton.TextButtonStyle();
        style.up                =  Resources.TextureSkin.getDrawable("flatclipup1");
        style.down             =  Resources.TextureSkin.getDrawable("edi");
        style.font              =  Resources.FontNormal;
        TextButton closeInstructionButton = new TextButton(Constants.Close,style);
        // The close button covers tenths 3 to 7, so it is centred, and fills the bottom sixth of
        // the dialog.
        closeInstructionButton.setPosition(x + width / 10 * 3,y);
        closeInstructionButton.setSize(width / 10 * 4, height / 6);
        closeInstructionButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                close();
            }
        });

        style =  new TextButton.TextButtonStyle();
        style.up                =  Resources.TextureSkin.getDrawable("button2");
        style.down             =  Resources.TextureSkin.getDrawable("edi");
        style.font              =  Resources.FontNormal;
        TextButton shareInstructionButton = new TextButton(Constants.Share,style);
        shareInstructionButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The shared text is the fixed sharing constant followed by the stored UID.
                TeenPattiGame.nativeinterface.Share(Constants.SharingText + SavedThings.getUID());
            }
        });

        // Both rows use colspan 3, so the label and the button stay centred in the same column
        // span.
        table.add(descriptionLabel).width(width / 10 * 9).height(height / 6 * 3).colspan(3).padBottom(height / 6 * 0.3f);
        table.row();
        table.add(shareInstructionButton).width(width / 10 * 3).height(height / 6 * 1).align(Align.center).colspan(3);

        // BACK closes the dialog, and super.keyUp still runs so the stage's actors also get the
        // event.
        // An earlier opening's stage and its batch are released before a new one takes its place.
        if (stage != null)
            stage.dispose();
        stage = new Stage(){
            @Override
            public boolean keyUp(int keyCode) {
                if(keyCode == Input.Keys.BACK){
                    SharingDialog.close();
                }
                return super.keyUp(keyCode);
            }
        };
        // The image is added first so it draws beneath the table and the close button.
        stage.addActor(dialogimg);
        stage.addActor(table);
        stage.addActor(closeInstructionButton);
        showSharingInstruction = true;
        // Gdx.input now goes to the stage. Catching the back key lets Android BACK reach keyUp
        // instead of the system handling it.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }
    /**
     * Advances actor actions, then renders one frame. A call before initSharingDialog throws
     * NullPointerException because stage is still null.
     */
    public static void draw(){
        stage.act();
        stage.draw();
    }
    /**
     * The stage is kept, not disposed, until the next init replaces it.
     */
    private static void close(){
        showSharingInstruction = false;
        Gdx.input.setInputProcessor(inputProcessor);
    }
}
