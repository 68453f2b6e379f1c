// Stand-in for the Android backend: the files (AndroidFiles). Internal paths are the Android
// assets (src/main/assets), read through the context's AssetManager.
package com.badlogic.gdx.backends.android;

import android.content.Context;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;

public class AndroidFiles implements Files {

    private final Context context;

    AndroidFiles(Context context) {
        this.context = context;
    }

    /**
     * No APK expansion file is ever looked up here, unlike libGDX's AndroidFiles, which can serve
     * internal paths from one once it has been set.
     */
    @Override
    public FileHandle getFileHandle(String path, FileType type) {
        return new AndroidFileHandle(context.getAssets(), new File(path.replace('\\', '/')), type);
    }

    @Override public FileHandle classpath(String path) { return getFileHandle(path, FileType.Classpath); }
    @Override public FileHandle internal(String path) { return getFileHandle(path, FileType.Internal); }
    @Override public FileHandle external(String path) { return getFileHandle(path, FileType.External); }
    @Override public FileHandle absolute(String path) { return getFileHandle(path, FileType.Absolute); }
    @Override public FileHandle local(String path) { return getFileHandle(path, FileType.Local); }

    @Override
    public String getExternalStoragePath() {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getAbsolutePath() + "/";
    }

    @Override
    public boolean isExternalStorageAvailable() {
        return getExternalStoragePath() != null;
    }

    @Override
    public String getLocalStoragePath() {
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    @Override
    public boolean isLocalStorageAvailable() {
        return true;
    }
}
