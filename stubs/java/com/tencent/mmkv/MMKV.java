package com.tencent.mmkv;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Stand-in for Tencent MMKV, whose native library cannot load on this JVM: a key-value store kept
 * in memory and written to a properties file under the app's files directory (files/mmkv/) after
 * every change. Each value is stored with its type letter, e.g. "i:3" or "s:text".
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static volatile String rootDir;
    private static volatile MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                values.clear();
            }
        }
    }

    /** Sets the store's folder to files/mmkv and returns its path. */
    public static String initialize(@NonNull Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    /** Throws IllegalStateException until initialize has run, like the library. */
    public static MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            synchronized (MMKV.class) {
                if (defaultInstance == null) {
                    defaultInstance = new MMKV(new File(rootDir, DEFAULT_ID));
                }
            }
        }
        return defaultInstance;
    }

    public boolean encode(String key, @Nullable String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, "s:" + value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, "b:" + value);
    }

    public boolean encode(String key, int value) {
        return put(key, "i:" + value);
    }

    public boolean encode(String key, long value) {
        return put(key, "l:" + value);
    }

    public boolean encode(String key, float value) {
        return put(key, "f:" + value);
    }

    public boolean encode(String key, double value) {
        return put(key, "d:" + value);
    }

    @Nullable
    public String decodeString(String key, @Nullable String defaultValue) {
        String raw = get(key);
        return raw == null ? defaultValue : raw;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String raw = get(key);
        return raw == null ? defaultValue : Boolean.parseBoolean(raw);
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            String raw = get(key);
            return raw == null ? defaultValue : (int) Double.parseDouble(raw);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            String raw = get(key);
            return raw == null ? defaultValue : Long.parseLong(raw);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float decodeFloat(String key, float defaultValue) {
        try {
            String raw = get(key);
            return raw == null ? defaultValue : Float.parseFloat(raw);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        boolean changed = false;
        for (String key : keys) {
            changed |= values.remove(key) != null;
        }
        if (changed) {
            save();
        }
    }

    /**
     * This returns this MMKV. In the library, MMKV implements SharedPreferences.Editor, and remove
     * comes from that interface, which this class does not implement.
     */
    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    /** The stored text after its type letter, or null when the key is absent. */
    @Nullable
    private synchronized String get(String key) {
        String raw = values.getProperty(key);
        return raw == null ? null : raw.substring(2);
    }

    private synchronized boolean put(String key, String typed) {
        values.setProperty(key, typed);
        return save();
    }

    /**
     * Each change rewrites the whole store to files/mmkv/<id>.tmp and renames it over the old
     * file, whereas MMKV writes into a memory-mapped file. When the write or the rename fails, put
     * returns false, but the in-memory value has already changed and later reads see it.
     */
    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
