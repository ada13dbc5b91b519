// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry
// reachable here serves. It is not the real library.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a storage task that also reports progress. The outcome is kept by a
 * play-services-tasks TaskCompletionSource, whose Task calls the success, failure and complete
 * listeners on the main thread, also those added after the task finished. Progress listeners are
 * called on the main thread too; one added later is told the last progress reported, if any.
 *
 * @param <ResultT> the snapshot type the task reports and ends with
 */
public abstract class StorageTask<ResultT> {
    /** Holds the outcome and calls the outcome listeners. */
    private final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>();

    /** Progress listeners, told of each new progress snapshot. */
    private final List<OnProgressListener<? super ResultT>> progressListeners = new ArrayList<>();

    /** The last progress snapshot reported, or null. */
    private ResultT progress;

    /**
     * Ends the task successfully and calls the waiting listeners.
     *
     * @param result the final snapshot
     */
    protected void succeed(ResultT result) {
        source.setResult(result);
    }

    /**
     * Ends the task with an error and calls the waiting listeners.
     *
     * @param error why the task failed
     */
    protected void fail(Exception error) {
        source.setException(error);
    }

    /**
     * Records a progress snapshot and tells the progress listeners.
     *
     * @param snapshot the task's current state
     */
    protected void reportProgress(ResultT snapshot) {
        List<OnProgressListener<? super ResultT>> listeners;
        synchronized (progressListeners) {
            progress = snapshot;
            listeners = new ArrayList<>(progressListeners);
        }
        for (OnProgressListener<? super ResultT> listener : listeners) {
            postProgress(listener, snapshot);
        }
    }

    /**
     * Calls one progress listener on the main thread.
     *
     * @param listener the listener
     * @param snapshot the snapshot to report
     */
    private static <T> void postProgress(final OnProgressListener<? super T> listener, final T snapshot) {
        TaskExecutors.MAIN_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(snapshot);
            }
        });
    }

    /**
     * Adds a listener told of the task's progress on the main thread; it is told at once of the
     * last progress already reported.
     *
     * @param listener the listener
     * @return this task
     */
    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        ResultT last;
        synchronized (progressListeners) {
            progressListeners.add(listener);
            last = progress;
        }
        if (last != null) {
            postProgress(listener, last);
        }
        return this;
    }

    /**
     * Adds a listener called on the main thread when the task succeeds.
     *
     * @param listener the listener
     * @return this task
     */
    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        source.getTask().addOnSuccessListener(listener);
        return this;
    }

    /**
     * Adds a listener called on the main thread when the task fails.
     *
     * @param listener the listener
     * @return this task
     */
    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        source.getTask().addOnFailureListener(listener);
        return this;
    }

    /**
     * Adds a listener called on the main thread when the task finishes, either way; it is given
     * the task that holds the outcome.
     *
     * @param listener the listener
     * @return this task
     */
    public StorageTask<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        source.getTask().addOnCompleteListener(listener);
        return this;
    }
}
