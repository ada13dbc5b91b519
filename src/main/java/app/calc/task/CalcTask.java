/*
 * Runs each calculation on an AsyncTask worker from the shared thread pool and reports to the
 * Listener on the UI thread. startCalculation aborts any previous worker and replaces it, so only
 * the latest input can deliver a result. calculateDelayed posts a calculate call through a
 * Handler. The worker stores an exception or StackOverflowError from ResultFactory.compute and
 * hands it to onError when no result came back.
 */
package app.calc.task;

import android.os.AsyncTask;
import android.os.Handler;

import calc.config.EvaluateConfig;
import app.calc.result.CalcResult;
import calculator.presenter.CalculatorPresenter;
import app.math.matrix.Row;
import com.soltavik.common.debug.DebugLog;

import java.io.DataInputStream;
import java.io.File;
import java.io.ObjectStreamField;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

/**
 * Class to handle a calculation in another thread
 */
public class CalcTask extends BaseTask {
	private static final String TAG = "CalculateThread";
	/**
	 * The no-argument Handler binds to the Looper of the thread that creates CalcTask, so that
	 * thread needs a Looper, and delayed runs land on it.
	 */
	private final Handler handler = new Handler();
	private final ResultFactory factory;
	protected InvalidMarkException error;
	private CalculateWorker worker;
	private ByteBuffer buffer;
	private File file;

	public CalcTask(CalculatorPresenter context, EvaluateConfig config, ResultFactory factory, Listener listener) {
		super(context, config, listener);
		this.factory = factory;
	}

	@Override
	public Cancelable getWorker() {
		return worker;
	}

	@Override
	public void calculateDelayed(final Row input, int delayMillis) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
                // Goes through calculate, so a delayed run uses the stored settings rather than a
                // per-call config.
                calculate(input);
			}
		}, delayMillis);
	}

	@Override
	public void startCalculation(Row input, EvaluateConfig config) {
		// A new worker replaces the previous one even when cancelled, and the previous one is
		// aborted here. When cancelled, getWorker then returns a worker that never runs.
		if (worker != null) {
			worker.abort();
		}
		worker = new CalculateWorker(factory, config, listener);

		if (!cancelled.get()) {
            // The thread-pool executor lets this worker run while an aborted one is still
            // finishing.
            worker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Row[]{input});
		}
	}

	protected ObjectStreamField getStreamFields() {
		return null;
	}

	private static class CalculateWorker extends AsyncTask implements Cancelable {

		protected String tag;
		private final ResultFactory factory;
		private final EvaluateConfig settings;
		private final Listener listener;
		/**
		 * Written in compute on the background thread and read in deliverResult on the UI thread;
		 * it is left unset on success.
		 */
		private Exception failure;
		private DataInputStream input;
		private long startTime;


		CalculateWorker(ResultFactory factory, EvaluateConfig settings, Listener listener) {
			this.factory = factory;
			this.settings = settings;
			this.listener = listener;
		}


		@Override
		public void onPreExecute() {
			super.onPreExecute();
			startTime = System.currentTimeMillis();
		}

		public final CalcResult compute(Row... params) {
			try {
				// Only the first row passed in is computed.
				return factory.compute(params[0], settings);
			} catch (Exception exception) {
				this.failure = exception;
			} catch (StackOverflowError e) {
				e.printStackTrace();
				this.failure = new IllegalArgumentException(e.getMessage());
			}
			// A null return tells deliverResult to look at failure instead.
			return null;
		}

		/**
		 * Immediately cancels this calculation without waiting for the thread to terminate.
		 */
		@Override
		public void abort() {
			if (DebugLog.DEBUG) DebugLog.log(TAG, "abort() called");
			// cancel(true) also interrupts the running thread. AsyncTask then calls onCancelled
			// instead of onPostExecute, so a cancelled worker normally never reaches
			// deliverResult.
			cancel(true);
		}

        public void deliverResult(CalcResult result) {//running on the ui thread
			if (DebugLog.DEBUG) DebugLog.log(TAG, "time= " + (System.currentTimeMillis() - startTime));
			// A result takes priority over a failure. If the factory returned null without
			// throwing, both are null and the listener hears nothing.
			if (!isCancelled() && listener != null) {
				if (result != null) {
					listener.onResult(result);
				} else if (failure != null) {
					listener.onError(failure);
				}
			}
		}

		protected NoSuchMethodException getFailureCause() {
			return null;
		}

		public InstantiationError getStatusError() {
			return null;
		}

		protected BigDecimal getScale() {
			return null;
		}

		public StringBuilder getBuilder() {
			return null;
		}

		@Override
		public Object doInBackground(Object[] params) {
			return compute((Row[]) params);
		}

		@Override
		public void onPostExecute(Object result) {
            deliverResult((CalcResult) result);
		}
	}

}
