package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class ModeFourClickListener extends e {
            final ActionBar stage;
            final c button;

            ModeFourClickListener(ActionBar h, c button) {
                super();
                this.stage = h;
                this.button = button;
            }

            @Override
            public void b(InputEvent event, float x, float y) {
                if (stage.inventory.isSoundEnabled()) {
                    GameAssets.INSTANCE.getOpening().clickSound.a();
                }
                // Same steps as ModeFiveClickListener. The only difference is the state value it
                // sets, 4 here. The click sound plays only when sound is on.
                stage.dragIcon.c(button.B(), button.C() - stage.dragOffset);
                stage.dragIcon.G();
                stage.state = 4;

            }
        }
