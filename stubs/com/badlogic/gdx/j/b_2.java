// Maps the build's short name for Sound onto libGDX; the backend's silent sound implements it.
package com.badlogic.gdx.j;

import com.badlogic.gdx.audio.Sound;

public interface b_2 extends Sound {

    default long a() {
        return play();
    }

    default long a(float volume) {
        return play(volume);
    }
}
