/*
 * Runs a startup check on a background thread. After a 500 ms sleep it evaluates e^(iπ)+1, and the
 * derivative of x when extended is set, ignoring any failure there. It then evaluates Cos(20) in
 * degree mode and passes only if the result's text begins with the expected prefix. Back on the UI
 * thread, a failed check logs a "wrong_angle_unit" analytics event if the context still exists.
 * doInBackground and onPostExecute only delegate to runCheck and showResult.
 */
package app.calc.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import app.math.rules.ExpressionEvaluator;
import calc.config.AngleUnit;
import calc.config.EvaluateConfig;
import app.calc.format.ExpressionFormatter;
import app.math.matrix.Row;
import com.soltavik.common.debug.DebugLog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.nio.ReadOnlyBufferException;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.S;

/**
 * Warms up the evaluation engine and checks that degree mode evaluates correctly;
 * logs an analytics event if it doesn't
 */
@SuppressWarnings("all")
public class AngleCheckTask extends AsyncTask {
	private static final long DELAY_MS = 500L;
	private final boolean extended;
	/**
	 * Held weakly so a pending task does not keep the context alive; showResult therefore has to
	 * handle a cleared reference.
	 */
	private final WeakReference<Context> contextRef;

	public AngleCheckTask(boolean extended, Context context) {
		this.extended = extended;
		contextRef = new WeakReference<>(context);
	}

	private InstantiationError getPendingError() {
		return null;
	}

	protected Boolean runCheck(Void... voids) {
		try {
			// An interrupt only cuts the delay short; the stack trace is printed and the check
			// still runs.
			Thread.sleep(DELAY_MS);//delay
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		ExpressionEvaluator engine = ExpressionEvaluator.getInstance();
		try {
			// Warm-up results are discarded and exceptions only printed, so a warm-up failure
			// never decides the outcome.
			engine.toText(F.Plus(F.ZZ(1L), F.Power(S.E, F.Times(S.Pi, S.I))));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (extended) {
			try {
				engine.toText(F.D(S.x, S.x));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			Row input = ExpressionFormatter.parse("Cos(20)");
			EvaluateConfig config = EvaluateConfig.create();
			config.setAngleUnit(AngleUnit.DEGREE);
			// cos 20° is about 0.9396926, so this prefix only matches when degrees were applied; a
			// radian result would not match.
			if (!ExpressionEvaluator.evaluateExact(input, config).getExpression().toString().startsWith("[0.93969")) {
				return false;
			}
		} catch (Exception e) {
			// Any exception while parsing or evaluating counts as a failed check.
			return false;
		}
		return true;
	}


	public ReadOnlyBufferException getFailure() {
		return null;
	}

	protected void showResult(Boolean result) {
		super.onPostExecute(result);
		if (!result) {
			Context c = contextRef.get();
			// Null when the context has already been collected, in which case no event is logged.
			if (c != null) {
				FirebaseAnalytics.getInstance(c).logEvent("wrong_angle_unit", new Bundle());
			}
		}
		if (DebugLog.DEBUG) DebugLog.log("StartSystem complete");
	}

	protected InternalError getInternalError() {
		return null;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return runCheck((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((Boolean) result);
	}
}
