/*
 * Passes Serializable objects through an Android Bundle without putting the object itself in the
 * Bundle. writeSerial writes the object to a file in the app's cache directory and stores only
 * that file's path under the key. readSerial looks up the path under the same key, reads the file
 * back as the requested class, and can delete it afterwards. So a read finds data only after a
 * write with the same key has run.
 */
package app.serial;

import android.content.Context;
import android.os.Bundle;

import app.storage.SerialDatabase;

import com.soltavik.common.debug.DebugLog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.NotActiveException;
import java.io.Serializable;

public class SerialBundleHelper {
    private static final String LOG_TAG = "BundleSerial";

    private final File cacheDir;
    private NotActiveException pending;
    protected StringBuffer log;
    public OutOfMemoryError error;

    public SerialBundleHelper(Context context) {
        this.cacheDir = context.getCacheDir();
    }

    protected BufferedWriter nullWriter() {
        return null;
    }

    public void writeSerial(Bundle bundle, String key, Serializable data) {
        // The key is used directly as the file name, so two writes with the same key overwrite the
        // same file.
        File file = new File(cacheDir, key);
        SerialDatabase database = new SerialDatabase(null);
        database.writeObjectFile(file, data);
        bundle.putString(key, file.getPath());
    }

    public <T> T readSerial(Bundle bundle, String key, Class<T> clazz, boolean clean) {
        try {
            String path = bundle.getString(key);
            // If the Bundle has no path under this key, null is returned without touching the
            // disk.
            if (path == null) return null;
            SerialDatabase database = new SerialDatabase(null);
            File file = new File(path);
            T object = database.readObjectFile(file, clazz);
            // The file is deleted only after a successful read; a failed read leaves the file in
            // place.
            if (clean) file.delete();
            return object;
        } catch (Exception e) {
            if (DebugLog.DEBUG) {
                DebugLog.log(LOG_TAG, "read: ", e);
            }
        }
        return null;
    }
}
