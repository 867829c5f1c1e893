/*
 * Shows a modal notice after chips are credited or saved data is restored, built on its own libGDX
 * stage. initAwardedChipsDialog records the caller's input processor and composes the text from
 * the award and the balance in saved money slot 5. It then builds a fresh stage that takes input,
 * refreshes the main-menu money strip if it exists and raises showChipsAwarded. draw renders that
 * stage each frame. Close, reached from the button or BACK, lowers the flag, restores input and
 * disposes the stage, so each showing needs a new init call before draw.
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
import com.garrinor.offlineteenpatti.screens.MainMenuScreen;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;
import com.garrinor.offlineteenpatti.util.SavedThings;

public class AwardedChipsDialog {
        public static boolean showChipsAwarded;
        private static Stage stage;

        /**
         * The panel is 9/16 by 5/9 of the GUI viewport, offset by half the leftover space on each
         * axis so it is centred. The layout below counts in ninths of width and fifths of height.
         */
        public static float width = Constants.GUI_VIEWPORT_WIDTH / 16f * 9;
        public static float height = Constants.GUI_VIEWPORT_HEIGHT / 9f * 5;
        public static float x = Constants.GUI_VIEWPORT_WIDTH / 16f * 3.5f;
        public static float y = Constants.GUI_VIEWPORT_HEIGHT / 9f * 2;

        /**
         * The input handler to give back on Close.
         */
        private static InputProcessor inputProcessor;

        /**
         * A noticeType of 0 shows the restored notice and ignores awardedChips. Any other value
         * shows the amount added. Either way the balance comes from money slot 5 when this runs,
         * so credit the chips before calling to show the new total.
         */
        public static void initAwardedChipsDialog(long awardedChips, int noticeType, InputProcessor inputProcessor) {

            Table backTable;
            Image illus;
            Label captionLabel;
            Label contentLabel;
            Label.LabelStyle labelStyle;

            AwardedChipsDialog.inputProcessor = inputProcessor;
            backTable = new Table();
            // The content band starts half a column in and 1.5 rows up, and spans 8 columns by 2
            // rows, between the caption row and the button row.
            backTable.setPosition(x + ((width / 9) * 0.5f), y + ((height / 5) * 1.5f));
            backTable.setWidth((width / 9) * 8);
            backTable.setHeight((height / 5) * 2);

            Image image = new Image(Resources.TextureSkin.getDrawable("dialogback"));
            image.setPosition(x, y);
            image.setWidth(width);
            image.setHeight(height);

            illus = new Image(Resources.Chip2);

            labelStyle = new Label.LabelStyle();
            labelStyle.background = Resources.TextureSkin.getDrawable("flatclipdown1");
            labelStyle.font = Resources.FontNormal;

            String contentText;
            // Example: awarding 5000 with 105000 in slot 5 gives four lines: "₹ " plus the
            // formatted 5000, the added notice, the balance caption, and "₹ " plus the formatted
            // 105000.
            if (noticeType != 0)
                contentText = "₹ " + Constants.getAmountString(awardedChips) + "\n" + Constants.AddedtoYourAccount + "\n" + Constants.YourBalanceis + "\n₹ " + Constants.getAmountString(SavedThings.getmoney(5));
            else
                contentText = Constants.YourPreviousdataRestored + "\n" + Constants.YourBalanceis + "\n₹ " + Constants.getAmountString(SavedThings.getmoney(5));
            captionLabel = new Label(Constants.Congatulations, labelStyle);
            captionLabel.setAlignment(Align.center);
            captionLabel.setPosition(x + ((width / 9) * 2), y + ((height / 5) * 4));
            captionLabel.setSize((width / 9) * 5, height / 5);


            labelStyle = new Label.LabelStyle();
            labelStyle.background = Resources.TextureSkin.getDrawable("dialogedit");
            labelStyle.font = Resources.FontSmall;

            contentLabel = new Label(contentText, labelStyle);
            // Its size comes only from the table cell below: 5.5 columns by 2 rows.
            contentLabel.setAlignment(Align.center);

            TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
            textButtonStyle.up = Resources.TextureSkin.getDrawable("flatclipup1");
            textButtonStyle.down = Resources.TextureSkin.getDrawable("flatclipup1");
            textButtonStyle.font = Resources.FontNormal;
            TextButton closeTextButton = new TextButton(Constants.Close, textButtonStyle);
            // Column 3.5 with a width of 2 centres the button on the bottom row, leaving 3.5
            // columns on either side.
            closeTextButton.setPosition(x + (width / 9 * 3.5f), y);
            closeTextButton.setSize(width / 9 * 2, height / 5);
            closeTextButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    Close();
                }
            });

            // A square chip image sized in width ninths, followed by the text cell spanning two
            // columns.
            backTable.add(illus).width(width / 9 * 2).height(width / 9 * 2).padRight(width / 9 * 0.5f);
            backTable.add(contentLabel).width((width / 9) * 5.5f).height((height / 5) * 2).colspan(2).align(Align.center);

            stage = new Stage() {
                @Override
                public boolean keyUp(int keyCode) {
                    // BACK closes the dialog like the button does; setCatchBackKey below stops the
                    // platform from also handling the key.
                    if (keyCode == Input.Keys.BACK) {
                        Close();
                    }
                    return super.keyUp(keyCode);
                }
            };
            stage.addActor(image);
            stage.addActor(captionLabel);
            stage.addActor(backTable);
            stage.addActor(closeTextButton);
            // From here the dialog takes all input until Close restores the saved processor.
            Gdx.input.setInputProcessor(stage);
            Gdx.input.setCatchBackKey(true);


            // Updates the main-menu money strip only when its label has been created.
            if (MainMenuScreen.playerMoneyLabel != null)
                MainMenuScreen.setMenuAmountStripText();

            showChipsAwarded = true;
        }

        /**
         * Protected, so subclasses and classes in this package can call it, as well as the
         * dialog's own button and BACK handler.
         */
        protected static void Close() {
            showChipsAwarded = false;
            Gdx.input.setInputProcessor(inputProcessor);
            stage.dispose();
        }

        /**
         * Valid only between initAwardedChipsDialog and Close, while the stage is live.
         */
        public static void draw() {
            stage.act();
            stage.draw();
        }
    }
