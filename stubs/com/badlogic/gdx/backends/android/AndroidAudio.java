// Stand-in for the Android backend: the audio (AndroidAudio). There is no sound device under Robolectric, so its
// sounds and music play nothing; like the real backend it refuses a sound file that is not there.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.audio.AudioDevice;
import com.badlogic.gdx.audio.AudioRecorder;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class AndroidAudio implements Audio {

    @Override
    public Sound newSound(FileHandle file) {
        if (!file.exists()) {
            throw new GdxRuntimeException("Error loading audio file: " + file);
        }
        return new SilentSound();
    }

    @Override
    public Music newMusic(FileHandle file) {
        if (!file.exists()) {
            throw new GdxRuntimeException("Error loading audio file: " + file);
        }
        return new SilentMusic();
    }

    @Override
    public AudioDevice newAudioDevice(int samplingRate, boolean isMono) {
        // This throws, where libGDX's backend returns a working audio device; newAudioRecorder
        // likewise throws instead of returning a recorder.
        throw new UnsupportedOperationException();
    }

    @Override
    public AudioRecorder newAudioRecorder(int samplingRate, boolean isMono) {
        throw new UnsupportedOperationException();
    }

    @Override public boolean switchOutputDevice(String deviceIdentifier) { return false; }
    @Override public String[] getAvailableOutputDevices() { return new String[0]; }
    @Override public void dispose() {}

    /** A sound that plays nothing. */
    public static class SilentSound implements Sound {
        /**
         * Every play and loop gives id 0, where libGDX's Android sounds give the stream id, or -1
         * on failure.
         */
        @Override public long play() { return 0; }
        @Override public long play(float volume) { return 0; }
        @Override public long play(float volume, float pitch, float pan) { return 0; }
        @Override public long loop() { return 0; }
        @Override public long loop(float volume) { return 0; }
        @Override public long loop(float volume, float pitch, float pan) { return 0; }
        @Override public void stop() {}
        @Override public void pause() {}
        @Override public void resume() {}
        @Override public void dispose() {}
        @Override public void stop(long soundId) {}
        @Override public void pause(long soundId) {}
        @Override public void resume(long soundId) {}
        @Override public void setLooping(long soundId, boolean looping) {}
        @Override public void setPitch(long soundId, float pitch) {}
        @Override public void setVolume(long soundId, float volume) {}
        @Override public void setPan(long soundId, float pan, float volume) {}
    }

    /** Music that plays nothing. */
    static class SilentMusic implements Music {
        @Override public void play() {}
        @Override public void pause() {}
        @Override public void stop() {}
        @Override public boolean isPlaying() { return false; }
        @Override public void setLooping(boolean isLooping) {}
        @Override public boolean isLooping() { return false; }
        @Override public void setVolume(float volume) {}
        /**
         * The volume stays 1 whatever setVolume was given, and isPlaying stays false even after
         * play().
         */
        @Override public float getVolume() { return 1; }
        @Override public void setPan(float pan, float volume) {}
        @Override public void setPosition(float position) {}
        @Override public float getPosition() { return 0; }
        @Override public void dispose() {}
        @Override public void setOnCompletionListener(OnCompletionListener listener) {}
    }
}
