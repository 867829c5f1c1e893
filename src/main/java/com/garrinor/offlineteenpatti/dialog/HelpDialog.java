/*
 * Builds and runs a help panel for the card game, held entirely in static state. initHelpDialog
 * assembles a libGDX Stage holding a tinted backdrop, a title, a vertically scrolling table of
 * help text mixed with rows of overlapping card images, and a close button, then sends all input
 * to that stage while remembering the processor it was given. draw advances and renders that
 * stage, so it needs initHelpDialog to have run first, because stage and world are assigned
 * nowhere else. close can be reached from the button, from the back key or from other code; it
 * clears showHelp, sets the ad banner from the world's round flags and hands input back to the
 * remembered processor.
 */
package com.garrinor.offlineteenpatti.dialog;

import static com.garrinor.offlineteenpatti.util.Resources.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.garrinor.offlineteenpatti.TeenPattiGame;
import com.garrinor.offlineteenpatti.gameworld.GameWorld;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;

public class HelpDialog {

    /**
     * Panel geometry, computed once at class load from the GUI viewport. Width is half the
     * viewport and x is a quarter, so the panel is centred horizontally; height is 8/9 and y is
     * 1/9, so its top edge meets the viewport top. For a 1600-by-900 viewport that gives width
     * 800, height 800, x 400 and y 100. Changing these fields after initHelpDialog does not move
     * actors that are already built; only the next initHelpDialog uses the new values.
     */
    public static float width = Constants.GUI_VIEWPORT_WIDTH / 16f * 8f,
            height = Constants.GUI_VIEWPORT_HEIGHT / 9f * 8f,
            x = Constants.GUI_VIEWPORT_WIDTH / 16f * 4f,
            y = Constants.GUI_VIEWPORT_HEIGHT / 9f;
    /**
     * Set to true at the end of initHelpDialog and to false in close; nothing in this class reads
     * it.
     */
    public static boolean showHelp;
    private static Stage stage;
    /**
     * The processor that was active before the dialog opened. It is saved by initHelpDialog and
     * reinstalled by close.
     */
    private static InputProcessor inputProcessor;
    /**
     * Read only in close, to choose whether the ad banner is shown. It is refetched from the
     * GameWorld singleton on each opening.
     */
    private static GameWorld world;

    /**
     * Rebuilds every actor on each call, so reopening the dialog resets the scroll position. The
     * argument must be the processor that should regain input when the dialog closes, because
     * close installs it unconditionally.
     */
    public static void initHelpDialog(InputProcessor inputProcessor) {
        HelpDialog.inputProcessor = inputProcessor;
        world = GameWorld.getGameWorldInstance();


        Table table = new Table();
        ScrollPane scrollPane = new ScrollPane(table);
        // The first flag disables horizontal scrolling and the second leaves vertical scrolling
        // on, so the long help table only scrolls up and down.
        scrollPane.setScrollingDisabled(true, false);
        // The scroll area is inset inside the panel. With width and height of 800 it starts 30
        // right of x and 20 above y, and measures 740 by 650, which leaves the top eighth of the
        // panel free for the title and close button. Its width must be set here, before the table
        // rows below read scrollPane.getWidth().
        scrollPane.setBounds(x + width / 8 * 0.3f, y + height / 8f * 0.2f, width / 8f * 7.4f, height / 8f * 6.5f);

        // Sized to the whole panel and added to the stage first, so it is drawn behind every other
        // actor.
        Image image = new Image(tint);
        image.setPosition(x, y);
        image.setWidth(width);
        image.setHeight(height);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.background = TextureSkin.getDrawable("flatclipdown1");
        labelStyle.font = FontNormal;
        Label label = new Label(Constants.Help, labelStyle);
        label.setAlignment(Align.center);
        // Centred in the top eighth of the panel, spanning the middle half of its width. With
        // width and height of 800 that is a 400-by-100 box starting 200 right of x and 700 above
        // y.
        label.setPosition(x + width / 8f * 2f, y + height / 8f * 7f);
        label.setSize(width / 8f * 4f, height / 8f);


        // Each card image is placed inside its WidgetGroup with a step of one third of a card
        // width, so neighbouring cards overlap and fan out. Within a group, positions run 0, W/3
        // and 2W/3, where W is CARD_WIDTH_FOR_PLAYER.
        Image imageHA = new Image(HA);
        imageHA.setPosition(0, 0);
        imageHA.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image imageCA = new Image(CA);
        imageCA.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        imageCA.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image imageDA = new Image(DA);
        imageDA.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        imageDA.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image imageHK = new Image(HK);
        // The fourth to sixth cards of a six-card group start at W + W/3, W + 2W/3 and 2W. This
        // leaves a jump of 2W/3 after the third card instead of W/3, and puts the sixth card's
        // right edge at 3W.
        imageHK.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        imageHK.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image imageCK = new Image(CK);
        imageCK.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f + Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        imageCK.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image imageDK = new Image(DK);
        imageDK.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f + Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        imageDK.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image imageH2 = new Image(H2);
        imageH2.setPosition(0, 0);
        imageH2.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image imageC2 = new Image(C2);
        imageC2.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        imageC2.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image imageD2 = new Image(D2);
        imageD2.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        imageD2.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);


        Image image2HA = new Image(HA);
        image2HA.setPosition(0, 0);
        image2HA.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image2HK = new Image(HK);
        image2HK.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image2HK.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image2HQ = new Image(HQ);
        image2HQ.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image2HQ.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image2SA = new Image(SA);
        image2SA.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image2SA.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image2S2 = new Image(S2);
        image2S2.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f + Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image2S2.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image2S3 = new Image(S3);
        image2S3.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f + Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image2S3.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);


        Image image2D2 = new Image(D2);
        image2D2.setPosition(0, 0);
        image2D2.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image2D3 = new Image(D3);
        image2D3.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image2D3.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image2D4 = new Image(D4);
        image2D4.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image2D4.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);


        Image image3HA = new Image(HA);
        image3HA.setPosition(0, 0);
        image3HA.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image3SK = new Image(SK);
        image3SK.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image3SK.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image3DQ = new Image(DQ);
        image3DQ.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image3DQ.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image3DA = new Image(DA);
        image3DA.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image3DA.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image3S2 = new Image(S2);
        image3S2.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f + Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image3S2.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image3H3 = new Image(H3);
        image3H3.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f + Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image3H3.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);


        Image image3H2 = new Image(H2);
        image3H2.setPosition(0, 0);
        image3H2.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image3S3 = new Image(S3);
        image3S3.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image3S3.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image3D4 = new Image(D4);
        image3D4.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image3D4.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);


        Image image4HA = new Image(HA);
        image4HA.setPosition(0, 0);
        image4HA.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image4HK = new Image(HK);
        image4HK.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image4HK.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image4HJ = new Image(HJ);
        image4HJ.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image4HJ.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image4CA = new Image(CA);
        image4CA.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image4CA.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image4CK = new Image(Resources.CK);
        image4CK.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f + Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image4CK.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image4C10 = new Image(C10);
        image4C10.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f + Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image4C10.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);


        Image image4D2 = new Image(D2);
        image4D2.setPosition(0, 0);
        image4D2.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image4D3 = new Image(D3);
        image4D3.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image4D3.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image4D5 = new Image(D5);
        image4D5.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image4D5.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);


        Image image5HA = new Image(HA);
        image5HA.setPosition(0, 0);
        image5HA.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image5CA = new Image(CA);
        image5CA.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image5CA.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image5DK = new Image(DK);
        image5DK.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image5DK.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image5HK = new Image(HK);
        image5HK.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image5HK.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image5CK = new Image(Resources.CK);
        image5CK.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f + Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image5CK.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image5DJ = new Image(DJ);
        image5DJ.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f + Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image5DJ.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);


        Image image5H2 = new Image(H2);
        image5H2.setPosition(0, 0);
        image5H2.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image5C2 = new Image(C2);
        image5C2.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image5C2.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image5D3 = new Image(D3);
        image5D3.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image5D3.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);


        Image image6HA = new Image(HA);
        image6HA.setPosition(0, 0);
        image6HA.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image6CK = new Image(CK);
        image6CK.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image6CK.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image6DJ = new Image(DJ);
        image6DJ.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image6DJ.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image6HA1 = new Image(HA);
        image6HA1.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image6HA1.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image6CK1 = new Image(CK);
        image6CK1.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f + Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image6CK1.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image6D10 = new Image(D10);
        image6D10.setPosition(Constants.CARD_WIDTH_FOR_PLAYER + Constants.CARD_WIDTH_FOR_PLAYER / 3f + Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image6D10.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);


        Image image6H2 = new Image(H2);
        image6H2.setPosition(0, 0);
        image6H2.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image6C3 = new Image(C3);
        image6C3.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f, 0);
        image6C3.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);

        Image image6D5 = new Image(D5);
        image6D5.setPosition(Constants.CARD_WIDTH_FOR_PLAYER / 3f * 2f, 0);
        image6D5.setSize(Constants.CARD_WIDTH_FOR_PLAYER, Constants.CARD_HEIGHT_FOR_PLAYER);


        // Two groups go into each example row. The even-numbered group, from w to w10, holds six
        // fanned cards and the odd-numbered group after it holds three. The pairs are w/w1, w2/w3,
        // w4/w5, w6/w7, w8/w9 and w10/w11.
        WidgetGroup w = new WidgetGroup();
        w.addActor(imageHA);
        w.addActor(imageCA);
        w.addActor(imageDA);
        w.addActor(imageHK);
        w.addActor(imageCK);
        w.addActor(imageDK);
        WidgetGroup w1 = new WidgetGroup();
        w1.addActor(imageH2);
        w1.addActor(imageC2);
        w1.addActor(imageD2);

        WidgetGroup w2 = new WidgetGroup();
        w2.addActor(image2HA);
        w2.addActor(image2HK);
        w2.addActor(image2HQ);
        w2.addActor(image2SA);
        w2.addActor(image2S2);
        w2.addActor(image2S3);

        WidgetGroup w3 = new WidgetGroup();
        w3.addActor(image2D2);
        w3.addActor(image2D3);
        w3.addActor(image2D4);

        WidgetGroup w4 = new WidgetGroup();
        w4.addActor(image3HA);
        w4.addActor(image3SK);
        w4.addActor(image3DQ);
        w4.addActor(image3DA);
        w4.addActor(image3S2);
        w4.addActor(image3H3);

        WidgetGroup w5 = new WidgetGroup();
        w5.addActor(image3H2);
        w5.addActor(image3S3);
        w5.addActor(image3D4);

        WidgetGroup w6 = new WidgetGroup();
        w6.addActor(image4HA);
        w6.addActor(image4HK);
        w6.addActor(image4HJ);
        w6.addActor(image4CA);
        w6.addActor(image4CK);
        w6.addActor(image4C10);

        WidgetGroup w7 = new WidgetGroup();
        w7.addActor(image4D2);
        w7.addActor(image4D3);
        w7.addActor(image4D5);

        WidgetGroup w8 = new WidgetGroup();
        w8.addActor(image5HA);
        w8.addActor(image5CA);
        w8.addActor(image5DK);
        w8.addActor(image5HK);
        w8.addActor(image5CK);
        w8.addActor(image5DJ);

        WidgetGroup w9 = new WidgetGroup();
        w9.addActor(image5H2);
        w9.addActor(image5C2);
        w9.addActor(image5D3);

        WidgetGroup w10 = new WidgetGroup();
        w10.addActor(image6HA);
        w10.addActor(image6CK);
        w10.addActor(image6DJ);
        w10.addActor(image6HA1);
        w10.addActor(image6CK1);
        w10.addActor(image6D10);

        WidgetGroup w11 = new WidgetGroup();
        w11.addActor(image6H2);
        w11.addActor(image6C3);
        w11.addActor(image6D5);

        // The same drawable serves as the up and down state, so the button does not change look
        // when pressed. The empty text means only the drawable shows.
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.up = TextureSkin.getDrawable("close");
        textButtonStyle.down = TextureSkin.getDrawable("close");
        textButtonStyle.font = FontNormal;
        TextButton textButton = new TextButton("", textButtonStyle);
        // Sits in the top right corner of the panel. With width and height of 800 it starts 720
        // right of x and 720 above y, and both sides use width/16, which gives a 50-by-50 square
        // that stays inside the panel edge at x + 800.
        textButton.setPosition(x + width / 8f * 7.2f, y + height / 8f * 7.2f);
        textButton.setSize(width / 8f * 0.5f, width / 8f * 0.5f);
        // ChangeListener fires when the button is clicked, so a click closes the dialog exactly as
        // the back key does.
        textButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                close();
            }
        });

        // Two styles share FontSmall: the orange one is used for the headings before each card
        // example, and the plain one for the paragraphs before and after the examples.
        Label.LabelStyle smallTextStyle = new Label.LabelStyle();
        smallTextStyle.font = FontSmall;
        smallTextStyle.fontColor = Color.ORANGE;

        Label.LabelStyle plainSmallTextStyle = new Label.LabelStyle();
        plainSmallTextStyle.font = FontSmall;

        // Each full-width text row spans six columns and is given the scroll pane's width, so it
        // does not squeeze the card rows below. The padBottom of width/16 (50 for width 800)
        // separates the rows.
        table.add(new Label(Constants.HelpText1, plainSmallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        table.add(new Label(Constants.HelpText2, plainSmallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        table.add(new Label(Constants.HelpText3, smallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        // Example row layout: a six-card group in a cell 2W wide with W/3 of right padding, an
        // empty label, two dot labels, and then the three-card group in a cell W wide. The cell
        // size fixes the table layout, while the cards inside keep the positions set above.
        table.add(w).width(Constants.CARD_WIDTH_FOR_PLAYER * 2f).height(Constants.CARD_HEIGHT_FOR_PLAYER).padRight(Constants.CARD_WIDTH_FOR_PLAYER / 3f).padBottom(width / 16);
        table.add(new Label("", smallTextStyle));
        table.add(new Label("●", smallTextStyle));
        table.add(new Label("●", smallTextStyle));
        table.add(w1).width(Constants.CARD_WIDTH_FOR_PLAYER).height(Constants.CARD_HEIGHT_FOR_PLAYER).padBottom(width / 16);
        table.row();
        table.add(new Label(Constants.HelpText4, smallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        table.add(w2).width(Constants.CARD_WIDTH_FOR_PLAYER * 2f).height(Constants.CARD_HEIGHT_FOR_PLAYER).padRight(Constants.CARD_WIDTH_FOR_PLAYER / 3f).padBottom(width / 16);
        table.add(new Label("", smallTextStyle));
        table.add(new Label("●", smallTextStyle));
        table.add(new Label("●", smallTextStyle));
        table.add(w3).width(Constants.CARD_WIDTH_FOR_PLAYER).height(Constants.CARD_HEIGHT_FOR_PLAYER).padBottom(width / 16);
        table.row();
        table.add(new Label(Constants.HelpText5, smallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        table.add(w4).width(Constants.CARD_WIDTH_FOR_PLAYER * 2f).height(Constants.CARD_HEIGHT_FOR_PLAYER).padRight(Constants.CARD_WIDTH_FOR_PLAYER / 3f).padBottom(width / 16);
        table.add(new Label("", smallTextStyle));
        table.add(new Label("●", smallTextStyle));
        table.add(new Label("●", smallTextStyle));
        table.add(w5).width(Constants.CARD_WIDTH_FOR_PLAYER).height(Constants.CARD_HEIGHT_FOR_PLAYER).padBottom(width / 16);
        table.row();
        table.add(new Label(Constants.HelpText6, smallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        table.add(w6).width(Constants.CARD_WIDTH_FOR_PLAYER * 2f).height(Constants.CARD_HEIGHT_FOR_PLAYER).padRight(Constants.CARD_WIDTH_FOR_PLAYER / 3f).padBottom(width / 16);
        table.add(new Label("", smallTextStyle));
        table.add(new Label("●", smallTextStyle));
        table.add(new Label("●", smallTextStyle));
        table.add(w7).width(Constants.CARD_WIDTH_FOR_PLAYER).height(Constants.CARD_HEIGHT_FOR_PLAYER).padBottom(width / 16);
        table.row();
        table.add(new Label(Constants.HelpText7, smallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        table.add(w8).width(Constants.CARD_WIDTH_FOR_PLAYER * 2f).height(Constants.CARD_HEIGHT_FOR_PLAYER).padRight(Constants.CARD_WIDTH_FOR_PLAYER / 3f).padBottom(width / 16);
        table.add(new Label("", smallTextStyle));
        table.add(new Label("●", smallTextStyle));
        table.add(new Label("●", smallTextStyle));
        table.add(w9).width(Constants.CARD_WIDTH_FOR_PLAYER).height(Constants.CARD_HEIGHT_FOR_PLAYER).padBottom(width / 16);
        table.row();
        table.add(new Label(Constants.HelpText8, smallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        // Unlike the other example rows, this six-card cell has no padBottom, so the row's bottom
        // spacing comes from the w11 cell that follows.
        table.add(w10).width(Constants.CARD_WIDTH_FOR_PLAYER * 2f).height(Constants.CARD_HEIGHT_FOR_PLAYER).padRight(Constants.CARD_WIDTH_FOR_PLAYER / 3f);
        table.add(new Label("", smallTextStyle));
        table.add(new Label("●", smallTextStyle));
        table.add(new Label("●", smallTextStyle));
        table.add(w11).width(Constants.CARD_WIDTH_FOR_PLAYER).height(Constants.CARD_HEIGHT_FOR_PLAYER).padBottom(width / 16);
        table.row();
        // Ends the run of orange headings; the remaining paragraphs use the plain style.
        table.add(new Label(Constants.HelpText9, smallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        table.add(new Label(Constants.HelpText10, plainSmallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        table.add(new Label(Constants.HelpText11, plainSmallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        table.add(new Label(Constants.HelpText12, plainSmallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        table.add(new Label(Constants.HelpText13, plainSmallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        table.add(new Label(Constants.HelpText14, plainSmallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        table.add(new Label(Constants.HelpText15, plainSmallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);
        table.row();
        table.add(new Label(Constants.HelpText16, plainSmallTextStyle)).width(scrollPane.getWidth()).padBottom(width / 16).colspan(6);

        // An earlier opening's stage and its batch are released before a new one takes its place.
        if (stage != null)
            stage.dispose();
        // Anonymous Stage subclass, used so the back key can close the dialog while this stage
        // owns input.
        stage = new Stage() {
            public boolean keyUp(int keyCode) {
                // close runs first and switches the active processor. The event is then still
                // passed to the default Stage handling through super.keyUp, so actors with key
                // listeners continue to see it.
                if (keyCode == Input.Keys.BACK) {
                    close();
                }

                return super.keyUp(keyCode);
            }
        };
        // Actors are drawn in the order they are added. The close button is added last so it is
        // drawn on top and receives touches before the scroll pane beneath it.
        stage.addActor(image);
        stage.addActor(label);
        stage.addActor(scrollPane);
        stage.addActor(textButton);
        // Takes input away from the processor saved at the top of this method, so that touches and
        // keys reach only the dialog until close restores it.
        Gdx.input.setInputProcessor(stage);
        // Keeps the back key from going to the platform, so it arrives at the keyUp override
        // above. close does not reset this setting.
        Gdx.input.setCatchBackKey(true);


        showHelp = true;

        // The banner is always hidden while the dialog is open; close decides whether it comes
        // back.
        TeenPattiGame.nativeinterface.hideAdBanner();
    }

    /**
     * act() with no argument advances actions by the frame's delta time, and draw() then renders
     * the actors in the order they were added.
     */
    public static void draw() {
        stage.act();
        stage.draw();
    }

    /**
     * Leaves the stage alive, and a later initHelpDialog disposes of it. Calling close twice
     * simply repeats the same banner choice and reinstalls the same processor.
     */
    public static void close() {
        showHelp = false;
        // The banner stays hidden only when the round has neither started nor ended. If either
        // flag is true it is shown; for example, with isRoundStarted true and isRoundEnded false
        // the else branch runs.
        if(!world.isRoundEnded() && !world.isRoundStarted()) {
            TeenPattiGame.nativeinterface.hideAdBanner();
        }else{
            TeenPattiGame.nativeinterface.showAdBanner();
        }
        // Reinstalls the processor passed to initHelpDialog, which ends the stage's hold on input.
        Gdx.input.setInputProcessor(inputProcessor);
    }

}
