package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;

class ModeFiveClickListener extends e {
    final ActionBar stage;
    final c button;

    ModeFiveClickListener(ActionBar h, c button) {
        super();
        this.stage = h;
        this.button = button;
    }

    @Override
    public void b(InputEvent event, float x, float y) {
        if (stage.inventory.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().clickSound.a();
        }
        stage.dragIcon.c(button.B(), button.C() - stage.dragOffset);
        stage.dragIcon.G();
        // Identical to ModeFourClickListener except for the state value set, 5 here.
        stage.state = 5;

    }
}
