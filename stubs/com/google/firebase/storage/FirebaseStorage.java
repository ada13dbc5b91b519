// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry
// reachable here serves. It is not the real library: it never contacts a host and serves files
// from a local folder instead (see FirebaseStorage).
package com.google.firebase.storage;

/**
 * Stand-in for a Firebase Storage bucket. Files are served from the local folder named by the
 * system property {@value #ROOT_PROPERTY}: the default bucket is that folder itself and a bucket
 * named "gs://name" (or "name") is its sub-folder "name"; an object path maps to sub-folders of
 * the bucket folder. Unlike the real library, an empty bucket name means the default bucket.
 */
public class FirebaseStorage {
    /** System property naming the local folder the buckets are served from. */
    public static final String ROOT_PROPERTY = "firebase.storage.dir";

    /** URL scheme of bucket names, stripped to get the folder name. */
    private static final String SCHEME = "gs://";

    /** The default bucket, created on the first getInstance() call. */
    private static FirebaseStorage defaultInstance;

    /** Bucket name without the scheme; "" for the default bucket. */
    private final String bucket;

    /**
     * Creates the storage for one bucket.
     *
     * @param bucket bucket name without the scheme, "" for the default bucket
     */
    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    /**
     * Returns the default bucket, served from the root folder itself.
     *
     * @return the default bucket's storage
     */
    public static synchronized FirebaseStorage getInstance() {
        if (defaultInstance == null) {
            defaultInstance = new FirebaseStorage("");
        }
        return defaultInstance;
    }

    /**
     * Returns the storage of a named bucket, served from the root folder's sub-folder of that
     * name. A leading "gs://" and trailing slashes are dropped; null or an empty name gives the
     * default bucket.
     *
     * @param url bucket name, such as "gs://name"
     * @return the bucket's storage
     */
    public static FirebaseStorage getInstance(String url) {
        String name = url == null ? "" : url.trim();
        if (name.regionMatches(true, 0, SCHEME, 0, SCHEME.length())) {
            name = name.substring(SCHEME.length());
        }
        while (name.endsWith("/")) {
            name = name.substring(0, name.length() - 1);
        }
        return name.isEmpty() ? getInstance() : new FirebaseStorage(name);
    }

    /**
     * Returns a reference to the bucket's root.
     *
     * @return the root reference
     */
    public StorageReference getReference() {
        return new StorageReference(bucket, "");
    }
}
