/*
 * Small object cache in the app's cache folder: each key is one file holding a serialized object,
 * so cached users survive a restart.
 */
package com.baselibrary.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class MsgCache {

    /**
     * Shared instance, rebuilt in get whenever the cache folder differs.
     */
    private static MsgCache instance;

    private final File dir;

    private MsgCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized MsgCache get(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "MsgCache");
        // The application context's cache folder is compared, so the instance is replaced if that
        // path changes.
        if (instance == null || !instance.dir.equals(dir)) {
            instance = new MsgCache(dir);
        }
        return instance;
    }

    private File file(String key) {
        // The file name is the decimal text of the key's hashCode, and can be negative. Two keys
        // with the same hash share one file, and the last put wins.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, Serializable value) {
        // mkdirs again because the cache folder may have been emptied since construction.
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // A write failure is only logged. The key then reads back the previous value or null.
            e.printStackTrace();
        }
    }

    public synchronized Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The class must be on the classpath with a matching serialVersionUID. Any failure
            // returns null, the same as a missing key.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // Returns false when the key was never stored.
        return file(key).delete();
    }

    public synchronized void clear() {
        // Deletes only the files in the MsgCache folder.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
