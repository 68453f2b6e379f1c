/*
 * Callbacks a screen receives for muting, being shown, being hidden and restarting.
 */
package com.prilelio.games.puzzles.shapejoin;

public interface ScreenCallbacks {
    public void setMuted(boolean mute);

    public void onShow();

    public void onHide();

    public void onRestart();
}
