// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry
// reachable here serves. It is not the real library: it never contacts a host and serves files
// from a local folder instead (see FirebaseStorage).
package com.google.firebase.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for a reference to an object path in a bucket; the object is the file at that path
 * under the bucket's local folder (see FirebaseStorage).
 */
public class StorageReference {
    /** Bucket name without the scheme; "" for the default bucket. */
    private final String bucket;

    /** Object path inside the bucket, segments joined by '/'; "" for the root. */
    private final String path;

    /**
     * Creates a reference.
     *
     * @param bucket bucket name without the scheme, "" for the default bucket
     * @param path   object path, "" for the root
     */
    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    /**
     * Returns a reference to a path below this one. Slashes at either end of the child path are
     * dropped and repeated slashes collapse; unlike the real library, an empty child path gives
     * this same location.
     *
     * @param pathString relative path, may hold several segments
     * @return the child reference
     */
    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        if (pathString != null) {
            for (String segment : pathString.split("/")) {
                if (segment.isEmpty()) {
                    continue;
                }
                if (joined.length() > 0) {
                    joined.append('/');
                }
                joined.append(segment);
            }
        }
        return new StorageReference(bucket, joined.toString());
    }

    /**
     * Downloads the object into a local file: copies the file served for this reference into
     * destinationFile. The returned task has already finished; it fails when the property
     * {@value FirebaseStorage#ROOT_PROPERTY} is unset, the object does not exist, or copying fails.
     *
     * @param destinationFile file to write; its missing parent folders are created
     * @return the finished download task
     */
    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask();
        File source;
        try {
            source = resolve();
        } catch (IOException | IllegalStateException e) {
            task.fail(e);
            return task;
        }
        task.copy(source, destinationFile);
        return task;
    }

    /**
     * Finds the local file served for this reference.
     *
     * @return the existing regular file
     * @throws IllegalStateException when the root property is unset
     * @throws IOException           when the path leaves the root folder or no such file exists
     */
    private File resolve() throws IOException {
        String rootName = System.getProperty(FirebaseStorage.ROOT_PROPERTY);
        if (rootName == null || rootName.isEmpty()) {
            throw new IllegalStateException("System property " + FirebaseStorage.ROOT_PROPERTY
                    + " is not set: no local folder to serve Firebase Storage files from");
        }
        File root = new File(rootName).getCanonicalFile();
        File file = root;
        if (!bucket.isEmpty()) {
            file = new File(file, bucket);
        }
        if (!path.isEmpty()) {
            file = new File(file, path);
        }
        file = file.getCanonicalFile();
        if (!file.toPath().startsWith(root.toPath())) {
            throw new IOException("Object path leaves the storage folder: " + this);
        }
        if (!file.isFile()) {
            throw new FileNotFoundException("Object does not exist at location: " + this);
        }
        return file;
    }

    /**
     * Returns the reference as a gs:// URL ("gs://" alone stands for the default bucket).
     *
     * @return the reference's URL
     */
    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }
}
