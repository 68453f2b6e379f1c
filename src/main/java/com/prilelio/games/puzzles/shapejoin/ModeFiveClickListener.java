package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeFiveClickListener extends ClickListener {
    final ActionBar stage;
    final Button button;

    ModeFiveClickListener(ActionBar h, Button button) {
        super();
        this.stage = h;
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (stage.inventory.isSoundEnabled()) {
            GameAssets.INSTANCE.getOpening().clickSound.play();
        }
        stage.dragIcon.setPosition(button.getX(), button.getY() - stage.dragOffset);
        stage.dragIcon.toFront();
        // Identical to ModeFourClickListener except for the state value set, 5 here.
        stage.state = 5;

    }
}
