// Stand-in for the Android backend: the graphics (AndroidGraphics). Its size is the game
// view's laid-out size, its frame delta comes from the Android clock, and its GL20 is the stand-in k.
package com.badlogic.gdx.backends.android;

import android.util.DisplayMetrics;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.Cursor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.GL31;
import com.badlogic.gdx.graphics.GL32;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.GLVersion;

public class AndroidGraphics implements Graphics {

    final View view;
    final AndroidGL20 gl = new AndroidGL20();
    private final GLVersion glVersion = new GLVersion(Application.ApplicationType.Android, "OpenGL ES 2.0", "", "");
    private long lastFrameTime;
    private float deltaTime;
    private long frameId = -1;

    AndroidGraphics(View view) {
        this.view = view;
    }

    /** The stand-in has no GL surface to pause. */
    public void onPauseGLSurfaceView() {
    }

    /** Starts a frame at the given SystemClock.uptimeMillis(); the first frame after a (re)start has no delta. */
    void frame(long time) {
        deltaTime = lastFrameTime == 0 ? 0 : (time - lastFrameTime) / 1000f;
        lastFrameTime = time;
        frameId++;
    }

    /** Makes the next frame start afresh, as after a pause. */
    void restart() {
        lastFrameTime = 0;
    }

    private DisplayMetrics metrics() {
        return view.getResources().getDisplayMetrics();
    }

    /**
     * Always false, whatever was configured; libGDX reports true when a GL ES 3.0 context was
     * created.
     */
    @Override public boolean isGL30Available() { return false; }
    @Override public boolean isGL31Available() { return false; }
    @Override public boolean isGL32Available() { return false; }
    @Override public GL20 getGL20() { return gl; }
    @Override public GL30 getGL30() { return null; }
    @Override public GL31 getGL31() { return null; }
    @Override public GL32 getGL32() { return null; }
    @Override public void setGL20(GL20 gl20) {}
    @Override public void setGL30(GL30 gl30) {}
    @Override public void setGL31(GL31 gl31) {}
    @Override public void setGL32(GL32 gl32) {}
    @Override public int getWidth() { return view.getWidth(); }
    @Override public int getHeight() { return view.getHeight(); }
    @Override public int getBackBufferWidth() { return view.getWidth(); }
    @Override public int getBackBufferHeight() { return view.getHeight(); }
    @Override public float getBackBufferScale() { return 1; }
    /**
     * Insets are fixed at zero; libGDX reads them from the display cutout.
     */
    @Override public int getSafeInsetLeft() { return 0; }
    @Override public int getSafeInsetTop() { return 0; }
    @Override public int getSafeInsetBottom() { return 0; }
    @Override public int getSafeInsetRight() { return 0; }
    @Override public long getFrameId() { return frameId; }
    @Override public float getDeltaTime() { return deltaTime; }
    @Override public float getRawDeltaTime() { return deltaTime; }
    /**
     * Derived from the last frame's delta alone, so 0.016 s gives 63; libGDX counts frames and
     * updates the figure once a second.
     */
    @Override public int getFramesPerSecond() { return deltaTime == 0 ? 0 : Math.round(1 / deltaTime); }
    @Override public GraphicsType getType() { return GraphicsType.AndroidGL; }
    @Override public GLVersion getGLVersion() { return glVersion; }
    @Override public float getPpiX() { return metrics().xdpi; }
    @Override public float getPpiY() { return metrics().ydpi; }
    @Override public float getPpcX() { return metrics().xdpi / 2.54f; }
    @Override public float getPpcY() { return metrics().ydpi / 2.54f; }
    @Override public float getDensity() { return metrics().density; }
    @Override public boolean supportsDisplayModeChange() { return false; }
    /**
     * libGDX gives a monitor and a display mode here; this stub gives null and empty arrays.
     */
    @Override public Monitor getPrimaryMonitor() { return null; }
    @Override public Monitor getMonitor() { return null; }
    @Override public Monitor[] getMonitors() { return new Monitor[0]; }
    @Override public DisplayMode[] getDisplayModes() { return new DisplayMode[0]; }
    @Override public DisplayMode[] getDisplayModes(Monitor monitor) { return new DisplayMode[0]; }
    @Override public DisplayMode getDisplayMode() { return null; }
    @Override public DisplayMode getDisplayMode(Monitor monitor) { return null; }
    @Override public boolean setFullscreenMode(DisplayMode displayMode) { return false; }
    @Override public boolean setWindowedMode(int width, int height) { return false; }
    @Override public void setTitle(String title) {}
    @Override public void setUndecorated(boolean undecorated) {}
    @Override public void setResizable(boolean resizable) {}
    @Override public void setVSync(boolean vsync) {}
    @Override public void setForegroundFPS(int fps) {}
    @Override public BufferFormat getBufferFormat() { return new BufferFormat(8, 8, 8, 8, 16, 0, 0, false); }
    @Override public boolean supportsExtension(String extension) { return false; }
    /**
     * The setting is ignored and rendering is reported as continuous; libGDX switches the GL
     * view's render mode.
     */
    @Override public void setContinuousRendering(boolean isContinuous) {}
    @Override public boolean isContinuousRendering() { return true; }
    @Override public void requestRendering() {}
    @Override public boolean isFullscreen() { return true; }
    @Override public Cursor newCursor(Pixmap pixmap, int xHotspot, int yHotspot) { return null; }
    @Override public void setCursor(Cursor cursor) {}
    @Override public void setSystemCursor(Cursor.SystemCursor systemCursor) {}
}
