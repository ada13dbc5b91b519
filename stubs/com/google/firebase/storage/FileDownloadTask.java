// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry
// reachable here serves. It is not the real library: the "download" copies a local file.
package com.google.firebase.storage;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the task that downloads an object into a local file. It copies the local file
 * served for the reference (see FirebaseStorage) while getFile runs, so it has finished when
 * the caller gets it; listeners are then called as StorageTask describes.
 */
public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    /** Created by StorageReference.getFile. */
    FileDownloadTask() {
    }

    /**
     * Copies source into destination, creating its missing parent folders, and ends the task:
     * successfully with the final snapshot, which is also reported as progress when any bytes
     * were copied, or with the error after deleting the partly written destination.
     *
     * @param source      the file served for the object
     * @param destination the file to write
     */
    void copy(File source, File destination) {
        long total = source.length();
        try {
            FileUtils.copyFile(source, destination, false);
        } catch (IllegalArgumentException e) {
            // Refused before writing anything: the destination is the source or not a file.
            fail(e);
            return;
        } catch (IOException e) {
            destination.delete();
            fail(e);
            return;
        }
        TaskSnapshot snapshot = new TaskSnapshot(destination.length(), total);
        if (snapshot.getBytesTransferred() > 0) {
            reportProgress(snapshot);
        }
        succeed(snapshot);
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
