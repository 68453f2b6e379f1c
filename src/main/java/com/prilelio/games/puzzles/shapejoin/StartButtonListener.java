/*
 * Starts the level when the objective panel's start button is clicked: it plays the click sound
 * when enabled, stops the button's actions and hides the panel with a sequence that removes its
 * touch-blocking listener and then the panel. A non-negative level with no network opens the
 * owner's dialog through showLevelScreen instead; otherwise the game screen opens and the panel's
 * question is applied to the board.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveListenerAction;

class StartButtonListener extends ClickListener {
    final ObjectivePanel panel;
    StartButtonListener(final ObjectivePanel panel){
        this.panel = panel;
    }
    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        //sound effect
        if(panel.game.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().clickSound.play();
        }
        // Stops any actions still running on the button.
        panel.startButton.clearActions();
        com.badlogic.gdx.scenes.scene2d.EventListener ignoreTouchDown = panel.getIgnoreTouchDown();
        RemoveListenerAction removeListener = Actions.action(RemoveListenerAction.class);
        removeListener.setListener(ignoreTouchDown);
        // setCapture(true) makes the action remove the listener from the panel's capture listeners
        // rather than its normal ones.
        removeListener.setCapture(true);
        // The panel gets the removeListener action built from ignoreTouchDown, followed by removeActor, as one sequence.
        panel.hide(Actions.sequence(removeListener, Actions.removeActor()));
        //activate game settings
        if (panel.levelIndex >= 0 && !panel.game.isNetworkAvailable()){
            panel.owner.showLevelScreen();
        }else{
            GameManager.getInstance().showGameScreen(panel.levelIndex, panel.helpMode, panel.retryMode);
            // Uses the question stored by showQuestion, so the panel must have shown one before
            // this click.
            panel.board.applyMove(panel.question);
        }
    }
}
