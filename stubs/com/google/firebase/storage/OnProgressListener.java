// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry
// reachable here serves. It is not the real library.
package com.google.firebase.storage;

/**
 * Stand-in for the listener told how far a storage task has got.
 *
 * @param <ProgressT> the snapshot type the task reports
 */
public interface OnProgressListener<ProgressT> {
    /**
     * Called with the task's state after it has made progress.
     *
     * @param snapshot the task's current state
     */
    void onProgress(ProgressT snapshot);
}
