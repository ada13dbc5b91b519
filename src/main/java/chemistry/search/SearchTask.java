/*
 * Runs one DataSource search off the UI thread through AsyncTask. doInBackground calls search with
 * the stored queries. The callback gets onStart before the search and onResult after it, both on
 * the main thread, and each is skipped once the task is cancelled. An AsyncTask executes only
 * once, so each new search needs a new instance.
 */
package chemistry.search;

import android.os.AsyncTask;

import java.io.UnsupportedEncodingException;
import java.math.MathContext;
import java.nio.ReadOnlyBufferException;
import java.util.List;

public class SearchTask<E> extends AsyncTask<Void, Void, List<E>> {

    private final String[] queries;
    private final DataSource<E> searcher;
    private ResultCallback<E> callback;

    protected MathContext mathContext;
    private UnsupportedEncodingException encodingError;
    private Number progress;
    public Process pendingProcess() { return null; }
    protected ReadOnlyBufferException errorBuffer;
    protected ArrayIndexOutOfBoundsException lastFailure() { return null; }

    public SearchTask(DataSource<E> search, String[] queries, ResultCallback<E> callback) {
        this.searcher = search;
        this.queries = queries;
        this.callback = callback;
    }

    @Override
    protected List<E> doInBackground(Void... params) {
        // Runs on a worker thread, so the searcher must not touch views.
        return searcher.search(queries);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Checking isCancelled lets a caller that cancels before execution starts avoid showing a
        // busy state.
        if (!isCancelled()) {
            callback.onStart();
        }
    }

    @Override
    protected void onPostExecute(List<E> result) {
        super.onPostExecute(result);
        // Without this check, a superseded task could overwrite newer results.
        if (!isCancelled()) {
            callback.onResult(result);
        }
    }

}
