// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry
// reachable here serves. It is not the real library: the "download" copies a local file.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the task that downloads an object into a local file. It copies the local file
 * served for the reference (see FirebaseStorage) while getFile runs, so it has finished when
 * the caller gets it; listeners are then called as StorageTask describes.
 */
public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    /** Bytes copied per step; progress is reported after each. */
    private static final int BUFFER_SIZE = 64 * 1024;

    /** Created by StorageReference.getFile. */
    FileDownloadTask() {
    }

    /**
     * Copies source into destination, reporting progress, and ends the task: successfully with
     * the final snapshot, or with the error after deleting the partly written destination.
     *
     * @param source      the file served for the object
     * @param destination the file to write
     */
    void copy(File source, File destination) {
        long total = source.length();
        long copied = 0;
        try {
            File parent = destination.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create folder " + parent);
            }
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    copied += read;
                    reportProgress(new TaskSnapshot(copied, total));
                }
            }
        } catch (IOException e) {
            destination.delete();
            fail(e);
            return;
        }
        succeed(new TaskSnapshot(copied, total));
    }

    /**
     * Stand-in for the state of a download: bytes copied so far and the object's size.
     */
    public static class TaskSnapshot {
        /** Bytes written to the destination so far. */
        private final long bytesTransferred;

        /** Size of the object in bytes. */
        private final long totalByteCount;

        /**
         * Creates a snapshot.
         *
         * @param bytesTransferred bytes written so far
         * @param totalByteCount   size of the object
         */
        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        /**
         * Returns the bytes written to the destination so far.
         *
         * @return bytes transferred
         */
        public long getBytesTransferred() {
            return bytesTransferred;
        }

        /**
         * Returns the size of the object.
         *
         * @return total bytes
         */
        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
