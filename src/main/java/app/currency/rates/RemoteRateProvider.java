/*
 * Downloads currency rates as JSON from a public daily feed and falls back to a copy in Firebase
 * Storage when that fails. fetch runs on a new thread: fetchLatestRates goes to fetchJson, which
 * uses readAll. The JSON text is saved under KEY_CURRENCY in the "currency" preferences and the
 * fetch time under key_time, and then load rebuilds the rates map. load parses the JSON returned
 * by CurrencyRepository.getSavedCurrency into CurrencyEntity objects keyed by code and adds USD.
 * getLastUpdate returns the saved time to RateProvider.refreshIfStale.
 */
package app.currency.rates;

import android.content.Context;
import android.preference.PreferenceManager;

import app.converter.currency.CurrencyRepository;
import app.converter.currency.model.CurrencyEntity;
import app.util.PrefsHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URL;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteRateProvider extends RateProvider {
    public CharBuffer pendingChars;
    public OutputStream sink;
    public ObjectStreamException streamError;
    protected StringBuffer textBuffer;

    /**
     * Reads one char at a time until read() returns -1. The caller closes the reader. An empty
     * source gives an empty string, which JSONObject then rejects with a JSONException.
     */
    private String readAll(Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        while(true) {
            int read = reader.read();
            if(read == -1) {
                break;
            }

            builder.append(((char)read));
        }

        return builder.toString();
    }

    // Reads the rates from the given address; if that fails, waits for the copy kept in
    // Firebase Storage and rethrows the first error when that copy can't be read either.
    private JSONObject fetchJson(String address) throws IOException, InterruptedException, JSONException {
        try {
            InputStream stream = new URL(address).openStream();
            try {
                return new JSONObject(this.readAll(new BufferedReader(new InputStreamReader(stream, Charset.forName("UTF-8")))));
            }
            finally {
                // The stream is closed even when reading or parsing throws, and that exception
                // then reaches the fallback below just as a failure to open would.
                stream.close();
            }
        }
        catch(Exception error) {
            // Any exception (bad address, network failure or malformed JSON) lands here. The latch
            // turns the asynchronous download into a blocking call: a countDown from either
            // listener releases the await below.
            final CountDownLatch latch = new CountDownLatch(1);
            // A one-element array lets the anonymous listener store a result that this method
            // reads once the await returns.
            final JSONObject[] result = new JSONObject[1];
            final File tempFile = File.createTempFile("currency", "json");
            // Downloads unit_converter/currency.json from the app's default storage bucket into
            // the temp file.
            FirebaseStorage.getInstance().getReference().child("unit_converter").child("currency.json").getFile(tempFile)
                    .addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                    FileReader reader = null;
                    try {
                        reader = new FileReader(tempFile);
                        // When the download failed, the file may be empty or partial, so parsing
                        // throws and result[0] stays null.
                        result[0] = new JSONObject(RemoteRateProvider.this.readAll(reader));
                    }
                    catch(IOException readError) {
                        readError.printStackTrace();
                    }
                    catch(JSONException parseError) {
                        parseError.printStackTrace();
                    }
                    finally {
                        if(reader != null) {
                            try {
                                reader.close();
                            }
                            catch(IOException closeError) {
                                closeError.printStackTrace();
                            }
                        }

                        // Runs whether reading succeeded or not, so no temp file is left behind
                        // after the completion listener.
                        tempFile.delete();
                    }

                    // Placed after the try so the waiting thread is released even when the read
                    // failed. If both listeners fire for a failed task, the second countDown does
                    // nothing because the count is already zero.
                    latch.countDown();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception failure) {
                    latch.countDown();
                }
            });
            // Waits with no timeout. Task listeners registered without an executor run on the main
            // thread, so calling this on the main thread would never return, which is why fetch
            // uses its own thread.
            latch.await();
            if(result[0] == null) {
                // Rethrows the first error, from the direct read, rather than anything from the
                // fallback.
                throw error;
            }

            return result[0];
        }
    }

    /**
     * The only source of fresh JSON for fetch.
     */
    private JSONObject fetchLatestRates() throws IOException, InterruptedException, JSONException {
        return this.fetchJson("https://www.floatrates.com/daily/usd.json");
    }

    /**
     * Returns the time fetch stores under key_time, which refreshIfStale compares with the current
     * clock.
     */
    @Override
    public synchronized long getLastUpdate(Context context) {
        return PrefsHelper.loadLong(context, "key_time");
    }

    @Override
    public void load(Context context) {
        try {
            // The rates are filled into a new map that replaces the old one only when complete,
            // so a reader on another thread never sees it half filled.
            HashMap<String, CurrencyEntity> loaded = new HashMap<>();
            // Null or malformed saved text makes the JSONObject constructor throw, so the catch
            // below leaves an empty map.
            String saved = CurrencyRepository.getSavedCurrency(context);
            ArrayList<CurrencyEntity> list = new ArrayList<>();
            JSONObject root = new JSONObject(saved);
            // names() returns null for an empty object, so an empty saved object also ends in the
            // catch, with an empty map and no USD entry.
            JSONArray names = root.names();
            for(int index = 0; index < names.length(); index++) {
                // Each top-level value must be an object holding code, rate, date, numericCode and
                // alphaCode. If any field is missing, a JSONException discards every entry, not
                // just that one.
                JSONObject item = root.getJSONObject(names.getString(index));
                CurrencyEntity currency = new CurrencyEntity();
                currency.setId(item.getString("code"));
                currency.setRate(item.getString("rate"));
                currency.setSource(item.getString("date"));
                currency.setToCode(item.getString("numericCode"));
                currency.setFromCode(item.getString("alphaCode"));
                list.add(currency);
            }

            // Keyed by the "code" field, so when two entries share a code the later one wins.
            for(CurrencyEntity currency : list) {
                loaded.put(currency.getId(), currency);
            }

            // Rates are quoted against the US dollar.
            CurrencyEntity usd = new CurrencyEntity("USD", "1");
            // Put after the feed entries, so USD always maps to rate "1" even when the feed lists
            // USD itself.
            loaded.put(usd.getId(), usd);
            // A single reference write to the volatile field publishes the finished map to other
            // threads.
            this.rates = loaded;
        }
        catch(Exception e) {
            e.printStackTrace();
            // After any error callers see an empty map rather than null, and getRate fails
            // with -101.
            this.rates = new HashMap<>();
        }
    }

    @Override
    public void fetch(final Context context, final FetchListener listener) {
        // Runs off the calling thread because fetchJson blocks on the network and on the latch.
        // The listener, if any, hears the outcome on this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Becomes true only after the fetch, both preference writes and load have run
                // without throwing.
                boolean success = false;
                try {
                    JSONObject json = RemoteRateProvider.this.fetchLatestRates();
                    // The raw JSON text is kept so that load can rebuild the map later, including
                    // after a restart.
                    context.getSharedPreferences("currency", Context.MODE_PRIVATE).edit().putString("KEY_CURRENCY", json.toString()).apply();
                    // The time of the update, read back by getLastUpdate.
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putLong("key_time", System.currentTimeMillis()).apply();
                    // load catches its own errors, so success means the JSON was fetched and
                    // saved, not that it parsed into rates.
                    RemoteRateProvider.this.load(context);
                    success = true;
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onFetchFinished(success);
                }
            }
        }).start();
    }
}
