/*
 * Click handler for the settings button on the level screen. It plays the click sound only when
 * the game's sound setting is on, then asks the GameManager singleton to show settings.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GameMenuClickListener extends
    ClickListener
{

  final LevelScreen screen;


  GameMenuClickListener(LevelScreen levelScreen)
  {
    screen = levelScreen;
  }


  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    if (screen.game.isSoundEnabled())
      GameAssets.INSTANCE.getOpening().clickSound.play();
    GameManager.getInstance().showSettings();
  }

}
