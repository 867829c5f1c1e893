/*
 * Single input processor for the main menu: it builds the menu's eleven buttons, hands every touch
 * to each of them, and quits on the back key. initMainMenuButtons and initCommonButtons must both
 * run before any touch arrives, because touchDown and touchUp call every button field without null
 * checks. Each button's onClick opens a dialog, switches the game screen, or calls the native
 * interface. The sound button reads and writes the shared static GameWorld.isPlaySound and
 * replaces itself on every toggle. Button positions are given in GUI units measured up from the
 * bottom, and Buttons converts them to y-down touch bounds.
 */
package com.garrinor.offlineteenpatti.inputhandlers;

import static com.garrinor.offlineteenpatti.TeenPattiGame.nativeinterface;
import static com.garrinor.offlineteenpatti.util.Constants.CannotPlayWithoutChips;
import static com.garrinor.offlineteenpatti.util.Constants.EarnMoreChips;
import static com.garrinor.offlineteenpatti.util.Constants.GUI_RATIO_HEIGHT;
import static com.garrinor.offlineteenpatti.util.Constants.GUI_RATIO_WIDTH;
import static com.garrinor.offlineteenpatti.util.Constants.GUI_VIEWPORT_HEIGHT;
import static com.garrinor.offlineteenpatti.util.Constants.GUI_VIEWPORT_WIDTH;
import static com.garrinor.offlineteenpatti.util.Constants.HighScore;
import static com.garrinor.offlineteenpatti.util.Constants.MoreChips;
import static com.garrinor.offlineteenpatti.util.Constants.OutofChips;
import static com.garrinor.offlineteenpatti.util.Constants.Play;
import static com.garrinor.offlineteenpatti.util.Constants.PlayNoLimit;
import static com.garrinor.offlineteenpatti.util.Constants.languageString;
import static com.garrinor.offlineteenpatti.util.Resources.FontNormal;
import static com.garrinor.offlineteenpatti.util.Resources.FontSmall;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.garrinor.offlineteenpatti.TeenPattiGame;
import com.garrinor.offlineteenpatti.dialog.AboutDialog;
import com.garrinor.offlineteenpatti.dialog.ChooseLanguageDialog;
import com.garrinor.offlineteenpatti.dialog.EarnChipsDialog;
import com.garrinor.offlineteenpatti.dialog.HelpDialog;
import com.garrinor.offlineteenpatti.dialog.SharingDialog;
import com.garrinor.offlineteenpatti.dialog.WatchandEarnDialog;
import com.garrinor.offlineteenpatti.gameworld.GameWorld;
import com.garrinor.offlineteenpatti.screens.GameRenderer;
import com.garrinor.offlineteenpatti.util.SavedThings;

public class MainMenuInputHandlers implements InputProcessor {

    /**
     * Created lazily on the first getMainMenuInputHandlersInstance call and reused afterwards.
     */
    private static MainMenuInputHandlers mainMenuInputHandlersInstance = null;
    public Buttons mainHighScoreButton, playLimitedButton, playUnlimitedButton, soundONOFFButton, helpButton,
            earnChipsButton, languageButton, aboutButton, shareButton, watchAdButton, rateButton;
    private TeenPattiGame game;
    private GameWorld World = GameWorld.getGameWorldInstance();

    private MainMenuInputHandlers(TeenPattiGame game) {
        this.game = game;
    }

    /**
     * The game argument only matters on the first call; later calls return the existing instance
     * and ignore it.
     */
    public static MainMenuInputHandlers getMainMenuInputHandlersInstance(TeenPattiGame game) {

        if (mainMenuInputHandlersInstance == null)
            mainMenuInputHandlersInstance = new MainMenuInputHandlers(game);

        return mainMenuInputHandlersInstance;
    }

    // Get Position and Bounds of all the buttons in Main Menu
    public void initMainMenuButtons() {
        // Top-right corner: one square unit wide, inset by 0.2 of a unit from the right edge and
        // 0.2 of a height unit from the top.
        aboutButton = new Buttons(GUI_VIEWPORT_WIDTH - GUI_RATIO_WIDTH - GUI_RATIO_WIDTH * 0.2f,
                GUI_VIEWPORT_HEIGHT - GUI_RATIO_WIDTH - GUI_RATIO_HEIGHT * 0.2f, GUI_RATIO_WIDTH, GUI_RATIO_WIDTH,
                "about", "", FontNormal) {
            @Override
            public void onClick() {
                AboutDialog.initAboutDialog(MainMenuInputHandlers.this);
            }

        };

        // Sits directly above earnChipsButton, whose y is 0.1 height units and whose height is one
        // width unit, leaving a 0.1 height-unit gap.
        languageButton = new Buttons(GUI_VIEWPORT_WIDTH - GUI_RATIO_WIDTH * 3.1f,
                GUI_RATIO_HEIGHT * 0.2f + GUI_RATIO_WIDTH, GUI_RATIO_WIDTH * 3.0f, GUI_RATIO_WIDTH, "button5",
                languageString, FontNormal) {
            @Override
            public void onClick() {
                ChooseLanguageDialog.initLanguageDialog(game, 2);
            }

        };

        earnChipsButton = new Buttons(GUI_VIEWPORT_WIDTH - GUI_RATIO_WIDTH * 4.4f, GUI_RATIO_HEIGHT * 0.1f,
                GUI_RATIO_WIDTH * 3.8f, GUI_RATIO_WIDTH, "button5", MoreChips, FontNormal) {
            @Override
            public void onClick() {
                NoMoneySyndrome(1);
            }

        };

        // Share, watch-ad and rate form a column at the right edge. Each is one unit higher than
        // the last plus a further 0.1 height unit, giving y values of 0.3H+2W, 0.4H+3W and
        // 0.5H+4W.
        shareButton = new Buttons(GUI_VIEWPORT_WIDTH - GUI_RATIO_WIDTH * 1.2f,
                GUI_RATIO_HEIGHT * 0.3f + GUI_RATIO_WIDTH * 2.0f, GUI_RATIO_WIDTH, GUI_RATIO_WIDTH, "share", "",
                FontSmall) {
            @Override
            public void onClick() {
                SharingDialog.initSharingDialog(MainMenuInputHandlers.this);
            }
        };
        watchAdButton = new Buttons(GUI_VIEWPORT_WIDTH - GUI_RATIO_WIDTH * 1.2f,
                GUI_RATIO_HEIGHT * 0.4f + GUI_RATIO_WIDTH * 3.0f, GUI_RATIO_WIDTH, GUI_RATIO_WIDTH, "watchvideo", "",
                FontSmall) {
            @Override
            public void onClick() {
                WatchandEarnDialog.initWatchandEarnDialog(MainMenuInputHandlers.this);
            }
        };
        rateButton = new Buttons(GUI_VIEWPORT_WIDTH - GUI_RATIO_WIDTH * 1.2f,
                GUI_RATIO_HEIGHT * 0.5f + GUI_RATIO_WIDTH * 4.0f, GUI_RATIO_WIDTH, GUI_RATIO_WIDTH, "rate", "",
                FontSmall) {
            @Override
            public void onClick() {
                nativeinterface.showNotification("", "");
            }
        };

        // The three play buttons span columns 6 to 10 of a 16-column split, which centres them (6
        // + 4 + 6 = 16). They step down by 1.2 height units while being 1.1 tall, leaving a 0.1
        // gap between them.
        playLimitedButton = new Buttons(GUI_VIEWPORT_WIDTH / 16 * 6,
                GUI_VIEWPORT_HEIGHT - GUI_RATIO_WIDTH * 4.2f - GUI_RATIO_HEIGHT * 1.2f,
                GUI_VIEWPORT_WIDTH / 16 * 4, GUI_RATIO_HEIGHT * 1.1f, "button5", Play, FontNormal) {

            @Override
            public void onClick() {
                // Passes false here and true from playUnlimitedButton; the renderer is otherwise
                // built the same way.
                game.setScreen(new GameRenderer(game, false));
            }

        };

        playUnlimitedButton = new Buttons(GUI_VIEWPORT_WIDTH / 16 * 6,
                GUI_VIEWPORT_HEIGHT - GUI_RATIO_WIDTH * 4.2f - GUI_RATIO_HEIGHT * 2.4f,
                GUI_VIEWPORT_WIDTH / 16 * 4, GUI_RATIO_HEIGHT * 1.1f, "button5", PlayNoLimit, FontNormal) {

            @Override
            public void onClick() {
                game.setScreen(new GameRenderer(game, true));
            }

        };

        mainHighScoreButton = new Buttons(GUI_VIEWPORT_WIDTH / 16 * 6,
                GUI_VIEWPORT_HEIGHT - GUI_RATIO_WIDTH * 4.2f - GUI_RATIO_HEIGHT * 3.6f,
                GUI_VIEWPORT_WIDTH / 16 * 4, GUI_RATIO_HEIGHT * 1.1f, "button5", HighScore, FontNormal) {

            @Override
            public void onClick() {

                // When not signed in, a click only starts the login; the leaderboard opens on a
                // later click once getSignedInGPGS reports true.
                if (nativeinterface.getSignedInGPGS())
                    nativeinterface.getLeaderBoardGPGS();
                else
                    nativeinterface.loginGPGS();
            }
        };
    }

    // Get Position and Bounds of all the buttons
    public void initCommonButtons() {

        // The icon is chosen from the saved preference when the button is built and never changes
        // afterwards. SoundToggleProcedure therefore builds a new button to switch the image.
        soundONOFFButton = new Buttons(GUI_RATIO_WIDTH * 0.2f,
                GUI_VIEWPORT_HEIGHT - GUI_RATIO_WIDTH - GUI_RATIO_HEIGHT * 0.2f, GUI_RATIO_WIDTH,
                GUI_RATIO_WIDTH, SavedThings.getplaySound() ? "soundon" : "soundoff", "", FontSmall) {

            @Override
            public void onClick() {
                SoundToggleProcedure();
            }
        };

        helpButton = new Buttons(
                GUI_VIEWPORT_WIDTH - GUI_RATIO_WIDTH * 2.0f - GUI_RATIO_WIDTH * 0.4f,
                GUI_VIEWPORT_HEIGHT - GUI_RATIO_WIDTH - GUI_RATIO_HEIGHT * 0.2f, GUI_RATIO_WIDTH,
                GUI_RATIO_WIDTH, "help", "", FontNormal) {
            @Override
            public void onClick() {
                HelpProcedure();
            }
        };
    }

    // Buttons Handling
    @Override
    public boolean keyUp(int keycode) {

        // Back always exits the app; the method still returns false.
        if (keycode == Keys.BACK)
            Gdx.app.exit();

        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        // Every button is tested with no early exit, so a touch inside overlapping bounds would
        // press each of them. The pointer index is ignored.
        soundONOFFButton.isTouchDown(screenX, screenY);

        helpButton.isTouchDown(screenX, screenY);

        aboutButton.isTouchDown(screenX, screenY);

        playLimitedButton.isTouchDown(screenX, screenY);

        playUnlimitedButton.isTouchDown(screenX, screenY);

        mainHighScoreButton.isTouchDown(screenX, screenY);

        languageButton.isTouchDown(screenX, screenY);

        earnChipsButton.isTouchDown(screenX, screenY);
        shareButton.isTouchDown(screenX, screenY);
        watchAdButton.isTouchDown(screenX, screenY);
        rateButton.isTouchDown(screenX, screenY);

        // Reports the touch-down as handled whether or not any button was hit.
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {

        // Releases go to all buttons in turn, and any one of them may fire onClick during this
        // loop.
        soundONOFFButton.isTouchUp(screenX, screenY);

        helpButton.isTouchUp(screenX, screenY);

        aboutButton.isTouchUp(screenX, screenY);

        playLimitedButton.isTouchUp(screenX, screenY);

        playUnlimitedButton.isTouchUp(screenX, screenY);

        mainHighScoreButton.isTouchUp(screenX, screenY);

        languageButton.isTouchUp(screenX, screenY);

        earnChipsButton.isTouchUp(screenX, screenY);
        shareButton.isTouchUp(screenX, screenY);
        watchAdButton.isTouchUp(screenX, screenY);
        rateButton.isTouchUp(screenX, screenY);

        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    // Shows the earn chips dialog with a title matching the reason (1: more chips, 2: cannot play, 3: out of chips)
    public void NoMoneySyndrome(int option) {

        // Options 2 and 3 also mark the world as out of cash, checking first so the flag is set
        // only once. Option 1 does not touch it, and any other value does nothing. The title is
        // set after initEarnDialog, which is given the option too.
        if (option == 1) {
            EarnChipsDialog.initEarnDialog(game, this, option);
            EarnChipsDialog.setTitle(EarnMoreChips);
        } else if (option == 2) {
            EarnChipsDialog.initEarnDialog(game, this, option);
            EarnChipsDialog.setTitle(CannotPlayWithoutChips);
            if (!World.isOutOfCash())
                World.setOutOfCash();
        } else if (option == 3) {
            EarnChipsDialog.initEarnDialog(game, this, option);
            EarnChipsDialog.setTitle(OutofChips);
            if (!World.isOutOfCash())
                World.setOutOfCash();
        }

    }

    // Toggle the state of isPlaySound
    private void SoundToggleProcedure() {

        // Buttons.isTouchUp plays the click sound before onClick reaches here. Switching sound off
        // therefore still plays the click, and switching it on does not.
        GameWorld.isPlaySound = !GameWorld.isPlaySound;

        SavedThings.setplaySound(GameWorld.isPlaySound);
        // The new instance replaces the field. It takes effect from the next touch event, and it
        // has no tween until animateMenuButtons runs again, because the earlier tween targets the
        // old background.
        soundONOFFButton = new Buttons(GUI_RATIO_WIDTH * 0.2f,
                GUI_VIEWPORT_HEIGHT - GUI_RATIO_WIDTH - (GUI_RATIO_HEIGHT * 0.2f), GUI_RATIO_WIDTH,
                GUI_RATIO_WIDTH, SavedThings.getplaySound() ? "soundon" : "soundoff", "", FontSmall) {

            @Override
            public void onClick() {
                SoundToggleProcedure();
            }
        };
    }

    // Show or hide the Help Dialog
    private void HelpProcedure() {

        // If help is not showing, initHelpDialog is called. Otherwise the flag is flipped off and
        // this handler takes back input processing.
        if (!HelpDialog.showHelp)
            HelpDialog.initHelpDialog(this);
        else {
            HelpDialog.showHelp = !HelpDialog.showHelp;
            Gdx.input.setInputProcessor(this);
        }

    }

    // Animate Main Menu Buttons
    public void animateMenuButtons(TweenManager tweenManager) {

        // Each call adds another endless tween to every button. soundONOFFButton gets one only in
        // its current instance.
        playLimitedButton.animateButton(tweenManager);

        playUnlimitedButton.animateButton(tweenManager);

        mainHighScoreButton.animateButton(tweenManager);

        rateButton.animateButton(tweenManager);
        shareButton.animateButton(tweenManager);
        watchAdButton.animateButton(tweenManager);

        earnChipsButton.animateButton(tweenManager);

        languageButton.animateButton(tweenManager);

        helpButton.animateButton(tweenManager);

        aboutButton.animateButton(tweenManager);

        soundONOFFButton.animateButton(tweenManager);

    }

}
