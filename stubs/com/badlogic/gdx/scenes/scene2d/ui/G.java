// Maps the build's short name for Window onto libGDX: only its style G.d is used, whose short fields
// b/c (title font and colour) the dialog adapter g copies into the real WindowStyle fields.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class G {

    public static class d extends Window.WindowStyle {
        public BitmapFont b;
        public Color c;
    }
}
