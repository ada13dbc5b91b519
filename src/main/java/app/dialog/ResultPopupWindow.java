/*
 * A popup that shows one calculation result in several formats as a list. The constructor inflates
 * the layout, sets the title, and gives the RecyclerView a vertical divider and a linear layout.
 * It then starts LoadResultsTask. That task shows the progress bar and runs ResultLoader.load on a
 * background thread with the calculation and EvaluateConfig. When the load finishes, it hides the
 * bar and installs a ResultAdapter. The task holds the context and views only through weak
 * references. dismiss cancels the task. Each row shows a result's describe text as its name and
 * its render output in a DisplayOutputView.
 */
package app.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import calc.config.EvaluateConfig;
import app.calc.result.CalcResult;
import app.calc.result.ResultLoader;
import app.display.cursor.CalculatorMenuHandler;
import app.settings2.AppSettings;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.DisplayOutputView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ResultPopupWindow extends PopupWindow {
    private TextView titleView;
    private ProgressBar progressBar;
    private Context context;
    private CalcResult calculation;
    private RecyclerView recyclerView;
    private ResultAdapter adapter;
    private LoadResultsTask loadTask;

    public ResultPopupWindow(Context context, CalcResult calculation) {
        super(context);
        this.context = context;
        this.calculation = calculation;
        // Both dimensions wrap content, so the popup takes the size of its inflated layout.
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        // Must run before the lines below, since it assigns titleView, recyclerView and
        // progressBar.
        inflateLayout(context);
        titleView.setText(R.string.title_result_format);


        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts after the RecyclerView has its layout manager, so the adapter set later lands on
        // a configured list.
        startLoading();
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root because the popup has no parent view yet; setContentView then
        // makes it the popup's content.
        View view = inflater.inflate(R.layout.imobyseells_nkbtvito_oammcbkeubfsfkycniyrhhicweykfphe, null);
        setContentView(view);

        titleView = (TextView) view.findViewById(R.id.txt_title);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

    }

    private void startLoading() {
        // Each call builds a new task, because an AsyncTask instance can be executed only once.
        loadTask = new LoadResultsTask(getContext(), calculation, recyclerView, progressBar);
        loadTask.execute();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // cancel(true) may interrupt the background thread if it is still loading.
        if (loadTask != null) loadTask.cancel(true);
    }

    /**
     * A static class with weak references, so a running load does not keep the context, progress
     * bar or list alive.
     */
    private static class LoadResultsTask extends AsyncTask<Void, Integer, ArrayList<CalcResult>> {
        private final CalcResult calculation;
        private final WeakReference<Context> contextRef;
        private final WeakReference<ProgressBar> progressRef;
        private final WeakReference<RecyclerView> recyclerRef;
        private final ResultLoader loader;
        private final EvaluateConfig database;

        LoadResultsTask(Context context, CalcResult calculation, RecyclerView recyclerView, ProgressBar progressBar) {
            this.contextRef = new WeakReference<>(context);
            this.calculation = calculation;
            recyclerRef = new WeakReference<>(recyclerView);
            progressRef = new WeakReference<>(progressBar);
            // Settings, loader and config are built in the constructor on the calling thread.
            // doInBackground then uses only loader and database.
            AppSettings settings = AppSettings.create(context);
            loader = new ResultLoader(settings);
            database = EvaluateConfig.fromContext(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressRef.get() != null) progressRef.get().setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<CalcResult> doInBackground(Void... params) {
            try {
                // Any exception is logged and becomes null. onPostExecute then hides the progress
                // bar and sets no adapter.
                return loader.load(calculation, database);
            } catch (Exception e) {
                Log.e("ResultPopupWindow", "Failed to load result formats", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<CalcResult> results) {
            super.onPostExecute(results);
            // Stops early if dismiss has cancelled the task.
            if (isCancelled()) return;
            if (progressRef.get() != null) {
                progressRef.get().setVisibility(View.GONE);
            }
            // The list stays empty if loading failed or if the context or list has been collected.
            if (results == null || contextRef.get() == null || recyclerRef.get() == null) return;
            ResultAdapter adapter = new ResultAdapter(contextRef.get(), results);
            recyclerRef.get().setAdapter(adapter);
        }
    }

    private static class ResultViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private DisplayOutputView outputView;
        private Integer position;

        public ResultViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            outputView = (DisplayOutputView) itemView.findViewById(R.id.display_output);
            // A long press on a format opens the output menu for the result in that format.
            outputView.setOutputMenuListener(new CalculatorMenuHandler(outputView));
        }

        /**
         * Fills one row: the format name from describe(context) and the formatted output from
         * render(settings).
         */
        public void bind(CalcResult result, Context context, AppSettings settings) {
            nameView.setText(result.describe(context));
            outputView.setExpression(result.render(settings));
        }
    }

    private static class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> {
        private final ArrayList<CalcResult> items;
        private final Context context;
        private final AppSettings settings;

        ResultAdapter(Context context, ArrayList<CalcResult> items) {
            this.items = items;
            this.context = context;
            // One AppSettings per adapter, shared by every bound row.
            this.settings = new AppSettings(context);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated against parent for its layout params but not attached, because RecyclerView
            // adds the row itself.
            View view = inflater.inflate(R.layout.wjbxapnvmwebacvdyjoc_bwrt_dpgmzipkggqejehyqeqalnvxtke, parent, false);
            return new ResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ResultViewHolder holder, int position) {
            holder.bind(items.get(position), context, settings);
        }
    }
}
