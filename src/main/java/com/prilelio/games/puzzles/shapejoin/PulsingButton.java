/*
 * Button that pulses: the constructor sets its bounds and prepares two one-second actions, a
 * ResizeAction toward 104% of its size and a CameraMoveAction given 96% of it. animatePulse chains
 * a one-second delay, the grow action, another delay and the 96% action, then repeats the chain
 * forever.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class PulsingButton extends Button
{

  private CameraMoveAction bottomPulse;
  private ResizeAction topPulse;


  public void animatePulse()
  {
    DelayAction firstDelay = Actions.delay(1.0F);
    DelayAction secondDelay = Actions.delay(1.0F);
    // Actions.action takes the SequenceAction from the library's action pool instead of creating a
    // new one.
    SequenceAction sequence = Actions.action(SequenceAction.class);
    sequence.addAction(firstDelay);
    sequence.addAction(topPulse);
    sequence.addAction(secondDelay);
    sequence.addAction(bottomPulse);
    RepeatAction repeat = Actions.action(RepeatAction.class);
    // repeat forever
    repeat.setCount(-1);
    repeat.setAction(sequence);
    addAction(repeat);
  }


  public PulsingButton(Button.ButtonStyle style, float x,
      float y, float width, float height)
  {
    super(style);
    setBounds(x, y, width, height);
    topPulse = new ResizeAction();
    // Both targets come from the size passed here: a 350 by 112 button gets 364 by about 116.5,
    // and the 96% action gets 336 by about 107.5.
    topPulse.setTargetSize(width * 1.04F, 1.04F * height);
    topPulse.setDuration(1.0F);
    bottomPulse = new CameraMoveAction();
    bottomPulse.setShrink(width * 0.96F, height * 0.96F);
    bottomPulse.setDuration(1.0F);
  }

}
