// Stand-in for the Android backend: the application (AndroidApplication). An Activity that
// runs the game over the real libGDX core without a GL surface: once the game view is laid out it calls create()
// and resize(), then render() once a frame (~60 fps) from a Handler on the main looper, so a Robolectric test moves
// the game on by idling the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.SnapshotArray;

public class AndroidApplication extends Activity implements Application {

    /**
     * libGDX's backend renders on the GL surface's own thread; here render() runs on the main
     * thread, so it never overlaps other main-thread code.
     */
    private static final long FRAME_MILLIS = 16;

    private ApplicationListener listener;
    private AndroidGraphics graphics;
    private AndroidInput input;
    private AndroidAudio audio;
    private AndroidFiles files;
    private AndroidNet net;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Array<Runnable> runnables = new Array<Runnable>();
    private final Array<Runnable> executedRunnables = new Array<Runnable>();
    private final SnapshotArray<LifecycleListener> lifecycleListeners =
            new SnapshotArray<LifecycleListener>(LifecycleListener.class);
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            frame();
        }
    };
    private boolean created;
    private boolean firstResume = true;
    private int lastWidth;
    private int lastHeight;
    private int logLevel = LOG_INFO;
    private ApplicationLogger applicationLogger;

    /** Sets the game up (once) and shows its view. */
    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        setContentView(initializeForView(listener, config));
    }

    /** Sets the game up (once) and returns its view, free of any parent. */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        if (this.listener == null) {
            GdxNativesLoader.load();
            this.listener = listener;
            View view = new View(this);
            graphics = new AndroidGraphics(view);
            input = new AndroidInput();
            audio = new AndroidAudio();
            files = new AndroidFiles(this);
            net = new AndroidNet(this);
            view.setOnTouchListener(input);
            view.setOnKeyListener(input);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            setStatics();
            startFrames();
        }
        View view = graphics.view;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private void setStatics() {
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = input;
        Gdx.audio = audio;
        Gdx.files = files;
        Gdx.net = net;
        Gdx.gl = graphics.gl;
        Gdx.gl20 = graphics.gl;
    }

    private void startFrames() {
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    /**
     * One frame, as libGDX's Android graphics draws one: create() and resize() once the view has a size, resize()
     * again when it changes, then the posted runnables, then render().
     */
    private void frame() {
        handler.postDelayed(frame, FRAME_MILLIS);
        int width = graphics.view.getWidth();
        int height = graphics.view.getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        graphics.frame(SystemClock.uptimeMillis());
        if (!created) {
            created = true;
            listener.create();
        }
        if (width != lastWidth || height != lastHeight) {
            lastWidth = width;
            lastHeight = height;
            listener.resize(width, height);
        }
        synchronized (runnables) {
            executedRunnables.addAll(runnables);
            runnables.clear();
        }
        for (int i = 0; i < executedRunnables.size; i++) {
            executedRunnables.get(i).run();
        }
        executedRunnables.clear();
        listener.render();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(frame);
        if (created) {
            synchronized (lifecycleListeners) {
                LifecycleListener[] listeners = lifecycleListeners.begin();
                for (int i = 0, n = lifecycleListeners.size; i < n; i++) {
                    listeners[i].pause();
                }
                lifecycleListeners.end();
            }
            listener.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null) {
            return;
        }
        setStatics();
        if (firstResume) {
            firstResume = false;
        } else if (created) {
            synchronized (lifecycleListeners) {
                LifecycleListener[] listeners = lifecycleListeners.begin();
                for (int i = 0, n = lifecycleListeners.size; i < n; i++) {
                    listeners[i].resume();
                }
                lifecycleListeners.end();
            }
            listener.resume();
        }
        graphics.restart();
        startFrames();
    }

    /** As libGDX's backend, the game is disposed only when the activity is finishing. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(frame);
        if (created && isFinishing()) {
            synchronized (lifecycleListeners) {
                LifecycleListener[] listeners = lifecycleListeners.begin();
                for (int i = 0, n = lifecycleListeners.size; i < n; i++) {
                    listeners[i].dispose();
                }
                lifecycleListeners.end();
            }
            listener.dispose();
        }
    }

    @Override public ApplicationListener getApplicationListener() { return listener; }
    @Override public Graphics getGraphics() { return graphics; }
    @Override public Audio getAudio() { return audio; }
    @Override public Input getInput() { return input; }
    @Override public Files getFiles() { return files; }
    @Override public Net getNet() { return net; }
    @Override public AndroidPreferences getPreferences(String name) { return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE)); }
    /**
     * This returns null, where libGDX's Android backend returns a clipboard backed by the system
     * one.
     */
    @Override public Clipboard getClipboard() { return null; }
    @Override public ApplicationType getType() { return ApplicationType.Android; }
    @Override public int getVersion() { return Build.VERSION.SDK_INT; }
    @Override public long getJavaHeap() {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }
    @Override public long getNativeHeap() { return Debug.getNativeHeapAllocatedSize(); }

    /** Runs on the next frame. */
    @Override
    public void postRunnable(Runnable runnable) {
        // libGDX's backend also requests rendering here; this one needs no request, since frames
        // keep coming.
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    @Override
    public void exit() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.add(listener);
        }
    }

    @Override
    public void removeLifecycleListener(LifecycleListener listener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.removeValue(listener, true);
        }
    }

    /**
     * Every log method here writes straight to android.util.Log and ignores the ApplicationLogger
     * set below, which libGDX's backend routes all its output through.
     */
    @Override
    public void log(String tag, String message) {
        if (logLevel >= LOG_INFO) {
            Log.i(tag, message);
        }
    }

    @Override
    public void log(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_INFO) {
            Log.i(tag, message, exception);
        }
    }

    @Override
    public void error(String tag, String message) {
        if (logLevel >= LOG_ERROR) {
            Log.e(tag, message);
        }
    }

    @Override
    public void error(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_ERROR) {
            Log.e(tag, message, exception);
        }
    }

    @Override
    public void debug(String tag, String message) {
        if (logLevel >= LOG_DEBUG) {
            Log.d(tag, message);
        }
    }

    @Override
    public void debug(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_DEBUG) {
            Log.d(tag, message, exception);
        }
    }

    @Override public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
    @Override public int getLogLevel() { return logLevel; }
    @Override public void setApplicationLogger(ApplicationLogger applicationLogger) {
        this.applicationLogger = applicationLogger;
    }
    @Override public ApplicationLogger getApplicationLogger() { return applicationLogger; }
}
