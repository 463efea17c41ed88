/*
 * Keeps byte values in one file per key inside an "ACache" folder under the app's files directory.
 * A static map holds one instance per folder path. Strings go through put and getAsString as
 * UTF-8, and other values go through Java serialization in put(Object) and getAsObject. Both paths
 * lead into write and read, which are synchronized on the instance. A write goes first to a
 * temporary file, which is then renamed over the key's file. Putting null removes the key, and a
 * missing file or any read or deserialization failure gives null.
 */
package com.mellevel.data.cache;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's key-value store: one file per key under the app's files directory ("ACache"),
 * shared by every context of the app. Strings are kept as UTF-8 text, other values as
 * serialized objects. A key that was never put reads as null.
 */
public class ACache {

    /**
     * Keyed by absolute folder path, so every context of the app gets the same instance and
     * therefore the same lock. Access is guarded by synchronizing on the map itself.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getFilesDir(), "ACache");
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    public void put(String key, String value) {
        write(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }

    /** Any other value is kept serialized, so it must be Serializable (a List of them, ...). */
    public void put(String key, Object value) {
        if (value instanceof String) {
            put(key, (String) value);
            return;
        }
        if (value == null) {
            write(key, null);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            write(key, bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        byte[] bytes = read(key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public Object getAsObject(String key) {
        byte[] bytes = read(key);
        if (bytes == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                // A ClassNotFoundException or stream error is caught below and returns null, the
                // same result as a missing key.
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        // File names are the decimal hashCode of the key, so "a" is stored in a file named "97". A
        // null key throws NullPointerException here.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /** A null value removes the key. */
    private synchronized void write(String key, byte[] bytes) {
        if (bytes == null) {
            remove(key);
            return;
        }
        dir.mkdirs();
        File target = file(key);
        // The value is written in full to the sibling .tmp file before being renamed onto the
        // key's file. If the rename fails, the temporary file is deleted and the file from the
        // last successful write stays.
        File tmp = new File(dir, target.getName() + ".tmp");
        try {
            FileOutputStream out = new FileOutputStream(tmp);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            if (!tmp.renameTo(target)) {
                tmp.delete();
            }
        } catch (IOException e) {
            tmp.delete();
            e.printStackTrace();
        }
    }

    private synchronized byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
