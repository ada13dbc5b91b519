// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry
// reachable here serves. It is not the real library.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for a storage task: a Task that also reports progress. Listeners added without an
 * executor run on the main thread (posted to the main looper; run at once where no main looper
 * exists), those added with an executor run on it. A listener added after the task finished is
 * still called, once; a progress listener is told the last progress reported, if any.
 *
 * @param <ResultT> the snapshot type the task reports and ends with
 */
public abstract class StorageTask<ResultT> extends Task<ResultT> {
    /** Guards the state and the listener lists. */
    private final Object lock = new Object();

    /** Whether the task has finished. */
    private boolean complete;

    /** The result of a successful task. */
    private ResultT result;

    /** The error of a failed task. */
    private Exception exception;

    /** The last progress snapshot reported, or null. */
    private ResultT progress;

    /** Listeners to call when the task finishes. */
    private final List<Runnable> pending = new ArrayList<>();

    /** Progress listeners with their executors, told of each new progress snapshot. */
    private final List<Object[]> progressListeners = new ArrayList<>();

    /** Executor that runs on the main thread, or at once where no main looper exists. */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            Looper main = Looper.getMainLooper();
            if (main == null) {
                command.run();
            } else {
                new Handler(main).post(command);
            }
        }
    };

    /**
     * Ends the task successfully and calls the waiting listeners.
     *
     * @param result the final snapshot
     */
    protected void succeed(ResultT result) {
        finish(result, null);
    }

    /**
     * Ends the task with an error and calls the waiting listeners.
     *
     * @param error why the task failed
     */
    protected void fail(Exception error) {
        finish(null, error);
    }

    /**
     * Records a progress snapshot and tells the progress listeners.
     *
     * @param snapshot the task's current state
     */
    protected void reportProgress(final ResultT snapshot) {
        List<Object[]> listeners;
        synchronized (lock) {
            progress = snapshot;
            listeners = new ArrayList<>(progressListeners);
        }
        for (Object[] entry : listeners) {
            dispatchProgress(entry, snapshot);
        }
    }

    /**
     * Sets the outcome once and runs the listeners that were waiting for it.
     *
     * @param value the result, for success
     * @param error the error, for failure
     */
    private void finish(ResultT value, Exception error) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    /**
     * Runs an action once the task has finished: at once if it has, otherwise when it does.
     *
     * @param action the action
     */
    private void whenComplete(Runnable action) {
        synchronized (lock) {
            if (!complete) {
                pending.add(action);
                return;
            }
        }
        action.run();
    }

    /**
     * Calls one progress listener on its executor.
     *
     * @param entry    the executor and the listener
     * @param snapshot the snapshot to report
     */
    @SuppressWarnings("unchecked")
    private static <T> void dispatchProgress(Object[] entry, final T snapshot) {
        final OnProgressListener<? super T> listener = (OnProgressListener<? super T>) entry[1];
        ((Executor) entry[0]).execute(new Runnable() {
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
        Object[] entry = {MAIN_THREAD, listener};
        ResultT last;
        synchronized (lock) {
            progressListeners.add(entry);
            last = progress;
        }
        if (last != null) {
            dispatchProgress(entry, last);
        }
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** Storage tasks here are never canceled, so this is always false. */
    @Override
    public boolean isCanceled() {
        return false;
    }

    /**
     * Returns the result of a successful task.
     *
     * @return the final snapshot
     * @throws IllegalStateException     when the task has not finished
     * @throws RuntimeExecutionException wrapping the error of a failed task
     */
    @Override
    public ResultT getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    /**
     * Returns the result of a successful task, throwing the error of a failed one when it is of
     * the given type.
     *
     * @param type error type to throw as it is
     * @return the final snapshot
     * @throws X when the task failed with an error of that type
     */
    @Override
    public <X extends Throwable> ResultT getResult(Class<X> type) throws X {
        synchronized (lock) {
            if (complete && exception != null && type.isInstance(exception)) {
                throw type.cast(exception);
            }
        }
        return getResult();
    }

    /** {@inheritDoc} */
    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Adds a listener called on the main thread when the task succeeds. */
    @Override
    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        return addOnSuccessListener(MAIN_THREAD, listener);
    }

    /** Adds a listener called on the given executor when the task succeeds. */
    @Override
    public StorageTask<ResultT> addOnSuccessListener(final Executor executor, final OnSuccessListener<? super ResultT> listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (isSuccessful()) {
                    final ResultT value = getResult();
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(value);
                        }
                    });
                }
            }
        });
        return this;
    }

    /** Adds a listener called on the main thread when the task succeeds; the activity is unused. */
    @Override
    public StorageTask<ResultT> addOnSuccessListener(Activity activity, OnSuccessListener<? super ResultT> listener) {
        return addOnSuccessListener(MAIN_THREAD, listener);
    }

    /** Adds a listener called on the main thread when the task fails. */
    @Override
    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(MAIN_THREAD, listener);
    }

    /** Adds a listener called on the given executor when the task fails. */
    @Override
    public StorageTask<ResultT> addOnFailureListener(final Executor executor, final OnFailureListener listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                final Exception error = getException();
                if (error != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(error);
                        }
                    });
                }
            }
        });
        return this;
    }

    /** Adds a listener called on the main thread when the task fails; the activity is unused. */
    @Override
    public StorageTask<ResultT> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(MAIN_THREAD, listener);
    }

    /** Adds a listener called on the main thread when the task finishes, either way. */
    @Override
    public StorageTask<ResultT> addOnCompleteListener(final OnCompleteListener<ResultT> listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                MAIN_THREAD.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(StorageTask.this);
                    }
                });
            }
        });
        return this;
    }
}
