/*
 * Abstract base for calculation tasks that holds the presenter, the default config, the listener
 * and a shared cancelled flag. calculate runs with the stored settings, and subclasses decide how
 * a calculation starts and which worker can be aborted. cancel sets the flag and aborts that
 * worker.
 */
package app.calc.task;

import calculator.presenter.CalculatorPresenter;
import calc.config.EvaluateConfig;
import app.calc.result.CalcResult;
import app.math.matrix.Row;

import java.io.ObjectOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseTask {

	private ClassLoader classLoader;
	/**
	 * Set to true by cancel and never reset in this class, so a subclass can check it before
	 * starting new work.
	 */
	protected final AtomicBoolean cancelled = new AtomicBoolean(false);
	protected final CalculatorPresenter context;
	protected final EvaluateConfig settings;
	protected final Listener listener;

	public BaseTask(CalculatorPresenter context, EvaluateConfig config, Listener listener) {
		this.context = context;
		this.settings = config;
		this.listener = listener;
	}

	public abstract Cancelable getWorker();

	protected StackOverflowError getError() {
		return null;
	}

	public ObjectOutputStream getLogStream() {
		return null;
	}

	public void calculate(Row row) {
		// Always uses the config given to the constructor; startCalculation must be called
		// directly to use a different one.
		startCalculation(row, settings);
	}

	public abstract void calculateDelayed(Row row, int delayMillis);


	public abstract void startCalculation(Row row, EvaluateConfig config);

	/**
	 * Cancel current calculation without waiting
	 */
	public void cancel() {
		cancelled.set(true);
		// getWorker may be null before any calculation has started. It is called twice here, so it
		// must return the same worker both times.
		if (getWorker() != null) {
			getWorker().abort();
		}
	}

	public interface Listener {
		void onResult(CalcResult result);

		void onError(Exception e);//called from the main ui
	}

	public interface ResultFactory {
		CalcResult compute(Row input, EvaluateConfig config);//called from the background threads
	}
}
