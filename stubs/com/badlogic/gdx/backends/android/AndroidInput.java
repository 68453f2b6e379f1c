// Stand-in for the Android backend: the input (AndroidInput). Touches and keys on the game view go straight to the
// current InputProcessor, in view coordinates (origin top-left, as libGDX's Stage expects); it has no sensors.
package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.input.NativeInputConfiguration;
import com.badlogic.gdx.utils.IntSet;

public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {

    private static final int MAX_POINTERS = 20;

    private InputProcessor processor;
    private final IntSet keysToCatch = new IntSet();
    private final int[] touchX = new int[MAX_POINTERS];
    private final int[] touchY = new int[MAX_POINTERS];
    private final int[] deltaX = new int[MAX_POINTERS];
    private final int[] deltaY = new int[MAX_POINTERS];
    private final boolean[] touched = new boolean[MAX_POINTERS];
    private long currentEventTime;

    /**
     * libGDX queues touch events and hands them to the processor during the render loop; this stub
     * calls the processor at once, on the thread that delivers the event.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        currentEventTime = event.getEventTime() * 1000000L;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < event.getPointerCount(); i++) {
                int pointer = touch(event, i, true);
                if (pointer >= 0 && processor != null) {
                    processor.touchDragged(touchX[pointer], touchY[pointer], pointer);
                }
            }
        } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            int pointer = touch(event, event.getActionIndex(), true);
            if (pointer >= 0 && processor != null) {
                processor.touchDown(touchX[pointer], touchY[pointer], pointer, Buttons.LEFT);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            int pointer = touch(event, event.getActionIndex(), false);
            if (pointer >= 0 && processor != null) {
                processor.touchUp(touchX[pointer], touchY[pointer], pointer, Buttons.LEFT);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            for (int i = 0; i < event.getPointerCount(); i++) {
                int pointer = touch(event, i, false);
                if (pointer >= 0 && processor != null) {
                    processor.touchCancelled(touchX[pointer], touchY[pointer], pointer, Buttons.LEFT);
                }
            }
        }
        return true;
    }

    /** Records the pointer at the event's index; returns its number, or -1 past the pointers kept. */
    private int touch(MotionEvent event, int index, boolean down) {
        // The Android pointer id is used as the slot, and ids of 20 or more are dropped; libGDX
        // maps ids to free slots.
        int pointer = event.getPointerId(index);
        if (pointer >= MAX_POINTERS) {
            return -1;
        }
        int x = (int) event.getX(index);
        int y = (int) event.getY(index);
        deltaX[pointer] = touched[pointer] ? x - touchX[pointer] : 0;
        deltaY[pointer] = touched[pointer] ? y - touchY[pointer] : 0;
        touchX[pointer] = x;
        touchY[pointer] = y;
        touched[pointer] = down;
        return pointer;
    }

    /**
     * Never calls keyTyped, unlike libGDX, and returns only whether the key is caught.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (processor != null) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                processor.keyDown(keyCode);
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                processor.keyUp(keyCode);
            }
        }
        return isCatchKey(keyCode);
    }

    @Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
    @Override public InputProcessor getInputProcessor() { return processor; }
    @Override public void setCatchKey(int keycode, boolean catchKey) {
        if (catchKey) {
            keysToCatch.add(keycode);
        } else {
            keysToCatch.remove(keycode);
        }
    }
    @Override public boolean isCatchKey(int keycode) { return keysToCatch.contains(keycode); }
    @Override public long getCurrentEventTime() { return currentEventTime; }
    @Override public int getMaxPointers() { return MAX_POINTERS; }
    @Override public int getX() { return touchX[0]; }
    @Override public int getX(int pointer) { return touchX[pointer]; }
    @Override public int getDeltaX() { return deltaX[0]; }
    @Override public int getDeltaX(int pointer) { return deltaX[pointer]; }
    @Override public int getY() { return touchY[0]; }
    @Override public int getY(int pointer) { return touchY[pointer]; }
    @Override public int getDeltaY() { return deltaY[0]; }
    @Override public int getDeltaY(int pointer) { return deltaY[pointer]; }
    @Override public boolean isTouched() {
        for (boolean down : touched) {
            if (down) {
                return true;
            }
        }
        return false;
    }
    /**
     * justTouched, isKeyPressed and the just-pressed checks below are fixed at false here; libGDX
     * tracks them.
     */
    @Override public boolean justTouched() { return false; }
    @Override public boolean isTouched(int pointer) { return touched[pointer]; }
    @Override public float getPressure() { return getPressure(0); }
    @Override public float getPressure(int pointer) { return touched[pointer] ? 1 : 0; }
    @Override public boolean isButtonPressed(int button) { return button == Buttons.LEFT && isTouched(); }
    @Override public boolean isButtonJustPressed(int button) { return false; }
    @Override public boolean isKeyPressed(int key) { return false; }
    @Override public boolean isKeyJustPressed(int key) { return false; }
    /**
     * Sensors read zero; libGDX reports the device's readings when they are enabled.
     */
    @Override public float getAccelerometerX() { return 0; }
    @Override public float getAccelerometerY() { return 0; }
    @Override public float getAccelerometerZ() { return 0; }
    @Override public float getGyroscopeX() { return 0; }
    @Override public float getGyroscopeY() { return 0; }
    @Override public float getGyroscopeZ() { return 0; }
    @Override public float getAzimuth() { return 0; }
    @Override public float getPitch() { return 0; }
    @Override public float getRoll() { return 0; }
    @Override public void getRotationMatrix(float[] matrix) {}
    @Override public int getRotation() { return 0; }
    @Override public Orientation getNativeOrientation() { return Orientation.Portrait; }
    @Override public boolean isPeripheralAvailable(Peripheral peripheral) {
        return peripheral == Peripheral.MultitouchScreen;
    }
    /**
     * Shows no dialog and never calls the listener, unlike libGDX.
     */
    @Override public void getTextInput(TextInputListener listener, String title, String text, String hint) {}
    @Override public void getTextInput(TextInputListener listener, String title, String text, String hint,
            OnscreenKeyboardType type) {}
    @Override public void setOnscreenKeyboardVisible(boolean visible) {}
    @Override public void setOnscreenKeyboardVisible(boolean visible, OnscreenKeyboardType type) {}
    @Override public void openTextInputField(NativeInputConfiguration configuration) {}
    @Override public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {}
    @Override public void vibrate(int milliseconds) {}
    @Override public void vibrate(int milliseconds, boolean fallback) {}
    @Override public void vibrate(int milliseconds, int amplitude, boolean fallback) {}
    @Override public void vibrate(VibrationType vibrationType) {}
    @Override public void setCursorCatched(boolean catched) {}
    @Override public boolean isCursorCatched() { return false; }
    @Override public void setCursorPosition(int x, int y) {}
}
