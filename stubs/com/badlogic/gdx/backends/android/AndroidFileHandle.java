// Stand-in for the Android backend: the file handle (AndroidFileHandle). Internal files are read from the Android
// assets through the context's AssetManager; other types behave as libGDX's own FileHandle.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class AndroidFileHandle extends FileHandle {

    private final AssetManager assets;

    AndroidFileHandle(AssetManager assets, File file, FileType type) {
        super(file, type);
        this.assets = assets;
    }

    @Override
    public FileHandle child(String name) {
        name = name.replace('\\', '/');
        if (file.getPath().length() == 0) {
            return new AndroidFileHandle(assets, new File(name), type);
        }
        return new AndroidFileHandle(assets, new File(file, name), type);
    }

    @Override
    public FileHandle sibling(String name) {
        return new AndroidFileHandle(assets, new File(file.getParent(), name.replace('\\', '/')), type);
    }

    @Override
    public FileHandle parent() {
        File parent = file.getParentFile();
        if (parent == null) {
            parent = new File(type == FileType.Absolute ? "/" : "");
        }
        return new AndroidFileHandle(assets, parent, type);
    }

    @Override
    public InputStream read() {
        if (type != FileType.Internal) {
            return super.read();
        }
        try {
            return assets.open(path());
        } catch (IOException ex) {
            throw new GdxRuntimeException("Error reading file: " + file + " (" + type + ")", ex);
        }
    }

    /**
     * Internal assets always throw here, unlike libGDX's Android backend, which maps them through
     * the asset's file descriptor.
     */
    @Override
    public ByteBuffer map(FileChannel.MapMode mode) {
        if (type != FileType.Internal) {
            return super.map(mode);
        }
        // Callers such as FreeType fall back to read().
        throw new GdxRuntimeException("Cannot map an asset: " + file);
    }

    @Override
    public boolean exists() {
        if (type != FileType.Internal) {
            return super.exists();
        }
        try {
            assets.open(path()).close();
            return true;
        } catch (Exception ex) {
            try {
                String[] names = assets.list(path());
                return names != null && names.length > 0;
            } catch (Exception ignored) {
                return false;
            }
        }
    }

    /**
     * Internal assets are read through to count their bytes, giving 0 if they cannot be opened,
     * where libGDX's Android backend takes the length from the asset's file descriptor.
     */
    @Override
    public long length() {
        if (type != FileType.Internal) {
            return super.length();
        }
        // Counted, since the asset may be compressed; FreeType copies exactly this many bytes.
        InputStream input = null;
        try {
            input = assets.open(path());
            long length = 0;
            byte[] buffer = new byte[4096];
            for (int count; (count = input.read(buffer)) != -1;) {
                length += count;
            }
            return length;
        } catch (IOException ex) {
            return 0;
        } finally {
            StreamUtils.closeQuietly(input);
        }
    }
}
