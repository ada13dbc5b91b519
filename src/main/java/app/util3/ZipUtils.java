/*
 * Extracts every entry of a ZIP file under a target directory, creating directories as needed and
 * overwriting existing files. Each entry's destination is resolved to a canonical path and must
 * lie inside the target. If it does not, extraction stops with an IOException, and files already
 * written stay in place. The ZIP file is closed in every case.
 */
package app.util3;

import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {
    public NoSuchFieldError noSuchField;
    private static final String TAG = "ZipUtils";
    protected System systemRef;
    public CharSequence charSequence;

    public MappedByteBuffer buffer;

    public static void unzip(File zipFile, File extractedDir) throws IOException {
        ZipFile zf = new ZipFile(zipFile);

        try {
            String basePath = extractedDir.getCanonicalPath();
            // The trailing separator keeps a sibling directory from passing the prefix check. For
            // example, /data/out-old starts with /data/out but not with /data/out/.
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            Enumeration<? extends ZipEntry> entries = zf.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, "entry = " + entry);
                }
                File dest = new File(extractedDir, entry.getName());
                String destPath = dest.getCanonicalPath();
                // An entry such as ../x resolves above the base and is rejected before anything is
                // written for it. Only the base itself or paths under the prefix pass.
                if (!destPath.equals(basePath) && !destPath.startsWith(basePrefix)) {
                    throw new IOException("Entry is outside of the target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    dest.mkdirs();
                } else {
                    // Parent directories are created first because a file entry can come without a
                    // separate directory entry. The parent is never null here, since the path lies
                    // inside the base.
                    dest.getParentFile().mkdirs();

                    InputStream in = zf.getInputStream(entry);
                    try {
                        OutputStream out = new FileOutputStream(dest);
                        try {
                            org.apache.commons.io.IOUtils.copy(in, out);
                        } finally {
                            out.close();
                        }
                    } finally {
                        // Errors while closing the input are ignored, while errors from closing
                        // the output propagate to the caller.
                        org.apache.commons.io.IOUtils.closeQuietly(in);
                    }
                }
            }
        } finally {
            zf.close();
        }
    }
}
