/*
 * Tracks the round lifecycle in a lazily created singleton and ties ad banner visibility to state
 * changes through TeenPattiGame.nativeinterface. Pausing and running out of cash save the prior
 * state so that UnPause can restore it. UnPause also resets GameRenderer's timer stamp when that
 * timer is running. isPlaySound is a static flag loaded from SavedThings when the world is built.
 */
package com.garrinor.offlineteenpatti.gameworld;

import com.garrinor.offlineteenpatti.TeenPattiGame;
import com.garrinor.offlineteenpatti.screens.GameRenderer;
import com.garrinor.offlineteenpatti.util.SavedThings;

public class GameWorld {
    public enum GameState{
        START_ROUND,
        RUNNING_ROUND,
        END_ROUND,
        GAME_PAUSED,
        OUT_OF_CASH
    }

    /**
     * True until a GameWorld constructor overwrites it with the saved sound setting.
     */
    public static boolean isPlaySound = true;

    private static GameWorld gameWorldInstance;
    private GameState currentGameState;
    /**
     * The state UnPause returns to. It is written by setGamePaused, setOutOfCash and
     * setSavedGameState, and is null until one of them runs.
     */
    private GameState savedGameState;

    public GameWorld(){
        currentGameState = GameState.START_ROUND;
        isPlaySound = SavedThings.getplaySound();
    }

    /**
     * Built on first call, so the saved sound setting is read once through this path.
     */
    public static GameWorld getGameWorldInstance(){
        if(gameWorldInstance == null){
            gameWorldInstance = new GameWorld();
        }
        return gameWorldInstance;
    }

    public boolean isRoundStarted() {
        return currentGameState == GameState.START_ROUND;
    }

    public boolean isRoundRunning() {
        return currentGameState == GameState.RUNNING_ROUND;
    }

    public boolean isGamePaused(){
        return currentGameState == GameState.GAME_PAUSED;
    }

    public boolean isRoundEnded(){
        return currentGameState == GameState.END_ROUND;
    }

    public boolean isOutOfCash(){
        return currentGameState == GameState.OUT_OF_CASH;
    }

    public void setStartRound() {
        this.currentGameState = GameState.START_ROUND;
    }

    public void setRoundRunning() {
        TeenPattiGame.nativeinterface.hideAdBanner();
        this.currentGameState = GameState.RUNNING_ROUND;
    }

    public void setRoundEnded() {
        TeenPattiGame.nativeinterface.showAdBanner();
        this.currentGameState = GameState.END_ROUND;
    }

    public void setGamePaused(){
        TeenPattiGame.nativeinterface.hideAdBanner();
        this.savedGameState = currentGameState;
        this.currentGameState = GameState.GAME_PAUSED;
    }

    /**
     * Unlike pause, this leaves the ad banner as it is.
     */
    public void setOutOfCash(){
        savedGameState = currentGameState;
        this.currentGameState = GameState.OUT_OF_CASH;
    }

    public void setSavedGameState(GameState savedGameState){
        this.savedGameState = savedGameState;
    }

    /**
     * Restores the saved state and sets the banner to match it. For example, pausing during
     * RUNNING_ROUND resumes RUNNING_ROUND with the banner hidden. A null saved state matches
     * neither check and also hides it.
     */
    public void UnPause(){
        this.currentGameState = this.savedGameState;
        if(isRoundStarted() || isRoundEnded())
            TeenPattiGame.nativeinterface.showAdBanner();
        else {
            TeenPattiGame.nativeinterface.hideAdBanner();
        }
        // A running renderer timer gets its start stamp reset to the resume moment.
        if(GameRenderer.isTimerRunning){
            GameRenderer.timerTime = System.currentTimeMillis();
        }
    }
}
