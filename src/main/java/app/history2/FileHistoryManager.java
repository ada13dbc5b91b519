/*
 * Stores calculator history as one serialized file per entry, in a per-mode folder under the app's
 * files directory, and moves through it with a cursor. Files are named h_<timestamp>.expr, and
 * every index-based call lists the folder and sorts it by name, so index 0 is the oldest entry
 * while timestamps have equal length. saveEntry writes a file, trims the oldest files down to
 * getLimit and moves the cursor to the newest. The generic HistoryManager methods cast Object to
 * HistoryEntry and delegate.
 */
package app.history2;

import android.content.Context;

import app.calc.mode.Mode;
import app.storage.SerialDatabase;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.purchase.PremiumChecker;

import java.io.File;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Manager for history
 */

public class FileHistoryManager extends AbstractHistory {
    private static final String EXTENSION = ".expr";
    private static final String PREFIX = "h_";
    private static final String HISTORY_DIR = "history";
    private static final String TAG = "HistoryFileManager";
    private final Mode mode;
    private final Context context;
    private final File directory;
    private String fileName;
    protected SecurityException securityError;
    private InvalidObjectException objectError;
    private VerifyError verifyError;
    private int index = 0;

    public FileHistoryManager(Context context, Mode mode) {
        this.context = context;
        this.mode = mode;

        File dir = new File(this.context.getFilesDir(), HISTORY_DIR);
        // The mode key is lowercased so each mode gets its own subfolder; mkdirs on the parent
        // first creates the history folder if it is absent.
        this.directory = new File(dir, this.mode.getKey().toLowerCase());
        if (!directory.exists()) {
            directory.getParentFile().mkdirs();
            directory.mkdir();
        }
    }

    /**
     * Sort file by name ascending
     */
    private void sortByName(File[] files) {
        // Plain String order: h_1700000000000.expr sorts before h_1700000000500.expr, so with
        // equal-length timestamps the position follows save time.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
    }

    public HistoryEntry getEntry(int index) {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "get() called with: index = [" + index + "]");
        File[] files = directory.listFiles();
        sortByName(files);
        // The index refers to a fresh sorted listing, so it reflects files added or deleted since
        // the last call.
        File file = files[index];
        SerialDatabase serialDatabase = new SerialDatabase(context);
        try {
            // Both catch branches print the trace and fall through, so a file that fails to read
            // gives null.
            return serialDatabase.readObjectFile(file, HistoryEntry.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ArrayList<HistoryEntry> getAll() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "getAll() called");
        ArrayList<HistoryEntry> entries = new ArrayList<>();
        SerialDatabase serialDatabase = new SerialDatabase(context);
        if (directory.exists()) {
            File[] files = directory.listFiles();
            if (files != null) {
                sortByName(files);
                for (File f : files) {
                    try {
                        // A file that fails to read is skipped, so the list can be shorter than
                        // size().
                        entries.add((HistoryEntry) serialDatabase.readObjectFile(f, Object.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return entries;
    }

    @Override
    public void add(Object o) {
        saveEntry((HistoryEntry) o);
    }

    public boolean deleteEntry(HistoryEntry e) {
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, "remove() called with: entry = [" + e + "]");
        Long time = e.getTimestamp();
        // The name is rebuilt from the timestamp, so an entry matches its file only while its
        // timestamp equals the one it was saved with.
        File file = new File(directory, PREFIX + time + EXTENSION);
        return file.exists() && file.delete();
    }

    @Override
    public int size() {
        File[] files = directory.listFiles();
        if (files == null) {
            return 0;
        }
        // Counts every file in the folder, whatever its name.
        return files.length;
    }

    public void saveEntry(HistoryEntry e) {
        File file = new File(directory, PREFIX + e.getTimestamp() + EXTENSION);

        SerialDatabase serialDatabase = new SerialDatabase(context);
        serialDatabase.writeObjectFile(file, e);

        // Oldest-first trimming: with limit 20 and 21 files, one pass deletes the first file in
        // name order, leaving 20.
        while (size() > getLimit()) {
            removeAt(0);
        }

        // The cursor lands on the newest entry, for example 19 when 20 files remain.
        index = size() - 1;
    }

    @Override
    public boolean removeAt(int index) {
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, "remove() called with: index = [" + index + "]");

        File[] files = directory.listFiles();
        if (files == null) {
            return false;
        }
        sortByName(files);

        File file = files[index];
        return file.exists() && file.delete();
    }

    @Override
    public boolean remove(Object o) {
        return deleteEntry((HistoryEntry) o);
    }

    @Override
    public Object get(int index) {
        return getEntry(index);
    }

    @Override
    public void clear() {
        File[] listFiles = directory.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                file.delete();
            }
        }
        // Returns the cursor to 0 so navigation starts again on the emptied folder.
        index = 0;
    }

    public HistoryEntry previousEntry() {
        // Adding size before the modulo keeps the result non-negative: index 0 with 5 entries
        // gives 4. With no entries it returns null.
        int count = size();
        if (count == 0) {
            return null;
        }
        index = (index - 1 + count) % count;
        return getEntry(index);
    }

    public HistoryEntry nextEntry() {
        // Wraps from the last entry back to 0: index 4 with 5 entries gives 0. It returns null
        // when there are no entries.
        int count = size();
        if (count == 0) {
            return null;
        }
        index = (index + 1) % count;
        return getEntry(index);
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int getLimit() {
        // Premium users keep up to 1000 entries and others 20; saveEntry enforces the limit on
        // each save.
        if (PremiumChecker.isPremium(context)) {
            return 1000;
        } else {
            return 20;
        }
    }

    /**
     * First index
     */
    @Override
    public void reset() {
        index = 0;
    }

    @Override
    public BigInteger asBigInteger() {
        return super.asBigInteger();
    }

    @Override
    public BigDecimal asBigDecimal() {
        return super.asBigDecimal();
    }

    @Override
    public Object next() {
        return nextEntry();
    }

    @Override
    public Object previous() {
        return previousEntry();
    }
}
