/*
 * Connects a persistence callback to SerialDatabase. The constructor creates the database and
 * hands itself to the callback through onAttach. saveAll and restoreAll run the whole database
 * save or restore, then report onSuccess or onRestored, or onError if an exception escapes.
 * Lifecycle hooks and getVariables do nothing beyond returning.
 */
package app.storage;

import android.content.Context;

import app.token.Token;

import com.soltavik.common.debug.DebugLog;

import java.io.FileNotFoundException;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.util.ArrayList;

public class DatabasePresenter implements PresenterContracts.PersistenceView {
    private static final String TAG = "DatabasePresenter";
    public Short priority;
    public NoSuchFieldError notice;
    private final PresenterContracts.PersistenceCallback callback;
    private final SerialDatabase database;
    private FileNotFoundException saveError;
    private NoClassDefFoundError loadError;

    /**
     * The callback may be null. It is attached only after the database exists, so it can call
     * saveAll or restoreAll straight away from onAttach.
     */
    public DatabasePresenter(Context context, PresenterContracts.PersistenceCallback callback) {
        this.callback = callback;
        database = new SerialDatabase(context);
        if (callback != null) {
            callback.onAttach(this);
        }
    }

    @Override
    public void saveVariables() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "saveVariable() called");
        database.saveAll();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public ArrayList<ArrayList<Token>> getVariables() {
        // Always returns null, so callers must not iterate the result.
        return null;
    }

    @Override
    public void restoreVariables() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "restoreVariable() called");
        database.restoreAll();
    }

    @Override
    public void onClear() {

    }

    /**
     * onSuccess runs only if saveVariables returns normally. SerialDatabase.writeObject catches
     * each per-file write failure itself, so those failures do not reach this catch block.
     */
    @Override
    public void saveAll() {
        try {
            saveVariables();
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    @Override
    public void restoreAll() {
        // Restore follows the same pattern as saveAll. An unreadable matrix file makes loadMatrix
        // return null rather than throw, so onRestored can still fire.
        try {
            restoreVariables();
            if (callback != null) {
                callback.onRestored();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    public void onDestroy() {

    }

    protected UnsupportedClassVersionError getUnsupportedError() {
        return null;
    }

    public InvalidClassException getInvalidError() {
        return null;
    }

    public InterruptedIOException getInterruptedError() {
        return null;
    }
}
