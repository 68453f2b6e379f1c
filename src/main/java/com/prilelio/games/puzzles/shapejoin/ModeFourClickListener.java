package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeFourClickListener extends ClickListener {
            final ActionBar stage;
            final Button button;

            ModeFourClickListener(ActionBar h, Button button) {
                super();
                this.stage = h;
                this.button = button;
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (stage.inventory.isSoundEnabled()) {
                    GameAssets.INSTANCE.getOpening().clickSound.play();
                }
                // Same steps as ModeFiveClickListener. The only difference is the state value it
                // sets, 4 here. The click sound plays only when sound is on.
                stage.dragIcon.setPosition(button.getX(), button.getY() - stage.dragOffset);
                stage.dragIcon.toFront();
                stage.state = 4;

            }
        }
