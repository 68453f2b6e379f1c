// Maps the build's short name for RunnableAction onto libGDX.
package com.badlogic.gdx.scenes.scene2d.h;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

public class j extends RunnableAction implements com.badlogic.gdx.scenes.scene2d.a_2 {
}
