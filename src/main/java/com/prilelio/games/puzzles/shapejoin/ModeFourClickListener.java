/*
 * Click handler that plays the click sound when sound is enabled, moves the bar's drag icon onto
 * this button and sets the bar's state to 4.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeFourClickListener extends ClickListener {
            final ActionBar bar;
            final Button button;

            ModeFourClickListener(ActionBar bar, Button button) {
                super();
                this.bar = bar;
                this.button = button;
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (bar.game.isSoundEnabled()) {
                    GameAssets.INSTANCE.getOpening().clickSound.play();
                }
                // Subtracting dragOffset places the icon that far below the button, and toFront
                // then draws it above its sibling actors.
                bar.dragIcon.setPosition(button.getX(), button.getY() - bar.dragOffset);
                bar.dragIcon.toFront();
                bar.state = 4;

            }
        }
