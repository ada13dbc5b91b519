package app.export;

import android.graphics.Bitmap;

import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a PNG file.
 */
public class PngExporter {
    private static final String TAG = "PngExporter";

    /**
     * Writes the bitmap to the file as a PNG, making the file's folders first and replacing any
     * file there.
     *
     * @return whether the whole image was written
     */
    public boolean writeBitmap(File file, Bitmap bitmap) {
        File folder = file.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            DebugLog.log(TAG, "writeBitmap: " + file, e);
            return false;
        }
    }
}
