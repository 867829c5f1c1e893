/*
 * Builds and runs the modal About panel on its own libGDX stage: logo, credits text, two link
 * buttons and a close button. initAboutDialog saves the caller's input processor, builds a fresh
 * stage, gives it input and raises showAbout. draw then acts and renders that stage each frame.
 * Close lowers the flag, hands input back and disposes the stage. So init must run before draw,
 * and again after each Close before the panel is drawn again. All state is static, so only one
 * About panel exists at a time.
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
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;

public class AboutDialog {
        /**
         * Set true by initAboutDialog and false by Close.
         */
        public static boolean showAbout;
        /**
         * The panel is nine sixteenths of the GUI width and five ninths of its height. Positions
         * below count in ninths of this width and fifths of this height.
         */
        public static float width = Constants.GUI_VIEWPORT_WIDTH / 16f * 9;
        public static float height = Constants.GUI_VIEWPORT_HEIGHT / 9f * 5;
        /**
         * The offset 3.5/16 = (16 - 9) / 2 / 16 centres the panel horizontally. For a 1600-wide
         * viewport the panel is 900 wide and starts at 350, leaving 350 on each side.
         */
        public static float x = Constants.GUI_VIEWPORT_WIDTH / 16f * 3.5f;
        /**
         * Likewise 2/9 = (9 - 5) / 2 / 9 centres the panel vertically.
         */
        public static float y = Constants.GUI_VIEWPORT_HEIGHT / 9f * 2;
        /**
         * The processor that was active before the dialog opened; Close restores it.
         */
        private static InputProcessor inputProcessor;
        public static Stage stage;

        public static void initAboutDialog(InputProcessor inputProcessor) {
            AboutDialog.inputProcessor = inputProcessor;

            Table backTable;
            Image illus;
            Label captionLabel;
            Label contentLabel;
            Label.LabelStyle labelStyle;

            backTable = new Table();
            // The content band starts half a column in and 1.5 rows up, and spans 8 columns by 2
            // rows. That leaves the top row for the caption and the bottom row for the buttons.
            backTable.setPosition(x + ((width / 9) * 0.5f), y + ((height / 5) * 1.5f));
            backTable.setWidth((width / 9) * 8);
            backTable.setHeight((height / 5) * 2);

            Image image = new Image(Resources.TextureSkin.getDrawable("dialogback"));
            image.setPosition(x, y);
            image.setWidth(width);
            image.setHeight(height);

            illus = new Image(Resources.Logo);

            labelStyle = new Label.LabelStyle();
            labelStyle.background = Resources.TextureSkin.getDrawable("flatclipdown1");
            labelStyle.font = Resources.FontNormal;
            captionLabel = new Label("Sample Games", labelStyle);
            captionLabel.setAlignment(Align.center);
            // The caption sits in the top row, columns 2 to 7, centred across the nine columns.
            captionLabel.setPosition(x + ((width / 9) * 2), y + ((height / 5) * 4));
            captionLabel.setSize((width / 9) * 5, height / 5);


            labelStyle = new Label.LabelStyle();
            labelStyle.background = Resources.TextureSkin.getDrawable("dialogedit");
            labelStyle.font = Resources.FontSmall;

            contentLabel = new Label("Made with Love in India By\n© Sample Games\nFor Beloved World", labelStyle);
            contentLabel.setAlignment(Align.center);
            // The table cell added below is given the same size.
            contentLabel.setSize((width / 9) * 5.5f, (height / 5) * 2);


            TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
            textButtonStyle.up = Resources.TextureSkin.getDrawable("close");
            textButtonStyle.down = Resources.TextureSkin.getDrawable("close");
            textButtonStyle.font = Resources.FontNormal;
            TextButton closeTextButton = new TextButton("", textButtonStyle);
            // Column 8.2 and row 4.2 with a 0.6 size put the button in the top-right corner,
            // ending at 8.8 by 4.8 inside the 9 by 5 panel.
            closeTextButton.setPosition(x + (width / 9) * 8.2f, y + (height / 5) * 4.2f);
            closeTextButton.setSize((width / 9) * 0.6f, (height / 5) * 0.6f);
            closeTextButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    Close();
                }
            });

            TextButton.TextButtonStyle textButtonStyle1 = new TextButton.TextButtonStyle();
            textButtonStyle1.up = Resources.TextureSkin.getDrawable("flatclipup1");
            textButtonStyle1.down = Resources.TextureSkin.getDrawable("flatclipup1");
            textButtonStyle1.font = Resources.FontNormal;
            TextButton website = new TextButton("Website", textButtonStyle1);
            // The two link buttons split the bottom row, one over columns 1 to 4 and the other
            // over columns 5 to 8.
            website.setPosition(x + (width / 9), y);
            website.setSize(width / 9 * 3, height / 5);
            website.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    Gdx.net.openURI("http://studio.example");
                }
            });
            TextButton.TextButtonStyle textButtonStyle2 = new TextButton.TextButtonStyle();
            textButtonStyle2.up = Resources.TextureSkin.getDrawable("flatclipup1");
            textButtonStyle2.down = Resources.TextureSkin.getDrawable("flatclipup1");
            textButtonStyle2.font = Resources.FontNormal;
            TextButton like = new TextButton("Like", textButtonStyle2);
            like.setPosition(x + (width / 9) * 5, y);
            like.setSize(width / 9 * 3, height / 5);
            like.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    Gdx.net.openURI("http://www.facebook.com/samplegames");
                }
            });

            // The logo cell is square, with both sides measured in width ninths, and half a column
            // of gap before the text.
            backTable.add(illus).width(width / 9 * 2).height(width / 9 * 2).padRight(width / 9 * 0.5f);
            backTable.add(contentLabel).width((width / 9) * 5.5f).height((height / 5) * 2).colspan(2).align(Align.center);

            stage = new Stage() {
                @Override
                public boolean keyUp(int keyCode) {
                    // BACK closes the dialog; setCatchBackKey below keeps the platform from acting
                    // on the key itself.
                    if (keyCode == Input.Keys.BACK) {
                        Close();
                    }
                    return super.keyUp(keyCode);
                }
            };
            stage.addActor(image);
            stage.addActor(captionLabel);
            stage.addActor(backTable);
            stage.addActor(website);
            stage.addActor(like);
            stage.addActor(closeTextButton);
            // The stage takes all input while open, so the screen underneath gets no touches until
            // Close restores the saved processor.
            Gdx.input.setInputProcessor(stage);
            Gdx.input.setCatchBackKey(true);

            showAbout = true;

        }

        /**
         * Requires the live stage built by initAboutDialog.
         */
        public static void draw() {
            stage.act();
            stage.draw();
        }

        public static void Close() {
            showAbout = false;
            Gdx.input.setInputProcessor(inputProcessor);
            // The stage is unusable after this, so the next showing needs a new initAboutDialog
            // call.
            stage.dispose();
        }
    }
