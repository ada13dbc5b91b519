/*
 * Keeps a usage quota as an encoded number in a file under the app's files directory, named by
 * NumberCodec.decodeKeyed applied to QUOTA_KEY. Reads fall back to the default when the file is
 * missing or any step fails. Writes cap the value at MAX_QUOTA. consumeQuota and addQuota are
 * read-then-write pairs built on those two methods, with no locking between the read and the
 * write.
 */
package app.scan;

import android.content.Context;

import app.codec.NumberCodec;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;

public class QuotaStore {
    private static final String QUOTA_KEY = "";
    private static final int MAX_QUOTA = 15;
    private static final int PREMIUM_QUOTA = 15;
    private static final int DEFAULT_QUOTA = 5;
    protected StackTraceElement lastFrame;
    public System systemHandle;
    protected StringBuilder builder;

    private Context context;
    public InterruptedIOException ioInterrupt;


    public QuotaStore(Context context) {
        this.context = context;
    }


    protected InputStream openInput() { return null; }

    public ObjectInputStream openStream() { return null; }

    private Long openStreamCache() { return null; }

    public Thread getWorker() { return null; }

    /**
     * Only returns a number; nothing is stored by this call.
     */
    public int quotaFor(boolean signedIn) {
        if (signedIn) {
            return PREMIUM_QUOTA;
        } else {
            return DEFAULT_QUOTA;
        }
    }

    public int readQuota() {
        try {
            File file = new File(context.getFilesDir(), NumberCodec.decodeKeyed(QUOTA_KEY));
            if (!file.exists()) {
                return DEFAULT_QUOTA;
            }
            FileReader reader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(reader);
            String line = bufferedReader.readLine();
            // Only the first line is decoded. A negative stored value is reported as 0 by the
            // clamp below.
            int quota = NumberCodec.toInt(line.getBytes());
            bufferedReader.close();
            reader.close();
            return Math.max(0, quota);
        } catch (Exception e) {
            return DEFAULT_QUOTA;
        }
    }

    public void saveQuota(int quota) {
        try {
            // The cap is applied before encoding, so adding past the limit stores 15: reading 12
            // and adding 5 gives 17, and 15 is saved.
            quota = Math.min(quota, MAX_QUOTA);
            String keyValue = new String(NumberCodec.toBytes(quota));
            File file = new File(context.getFilesDir(), NumberCodec.decodeKeyed(QUOTA_KEY));
            FileWriter writer = new FileWriter(file);
            BufferedWriter bufferedWriter = new BufferedWriter(writer);
            bufferedWriter.write(keyValue);
            bufferedWriter.close();
            writer.close();
        } catch (Exception e) {
            // Write failures are only printed, so the caller cannot tell whether the quota was
            // saved.
            e.printStackTrace();
        }
    }

    public void consumeQuota() {
        // Clamped at zero, so consuming from an empty quota saves 0 again.
        saveQuota(Math.max(0, readQuota() - 1));
    }

    public void addQuota(int qty) {
        saveQuota(readQuota() + qty);
    }

    /**
     * A failed read returns the default of 5, so an unreadable file counts as not empty.
     */
    public boolean isQuotaEmpty() {
        return readQuota() == 0;
    }
}
