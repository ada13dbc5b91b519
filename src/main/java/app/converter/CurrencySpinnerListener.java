/*
 * Spinner callback that hands the chosen Unit to a selection handler. It is passed on as the
 * source unit when the direction given at construction is SOURCE, and as the target unit for any
 * other direction.
 */
package app.converter;

import android.view.View;
import android.widget.AdapterView;
import app.model.Direction;
import app.model.Unit;
import java.io.RandomAccessFile;
import java.nio.BufferOverflowException;

public class CurrencySpinnerListener implements AdapterView.OnItemSelectedListener {

	protected BufferOverflowException bufferOverflowException;
	private ProcessBuilder processBuilder;
	private ClassNotFoundException classNotFoundException;
	private RandomAccessFile randomAccessFile;
	private CurrencySelectionHandler selectionHandler;
	private Direction mode;

	public CurrencySpinnerListener(CurrencySelectionHandler selectionHandler, Direction mode) {
		this.selectionHandler = selectionHandler;
		this.mode = mode;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// A negative position is treated as the first item.
		if (position < 0) {
			position = 0;
		}
		// A null item at a positive position falls back to position 0. The loop runs at most once
		// because position becomes 0; for example, position 3 holding null becomes 0.
		while (parent.getItemAtPosition(position) == null && position > 0) {
			position = 0;
		}
		// The cast throws ClassCastException if the adapter holds anything other than Unit; a null
		// item passes the cast and is skipped below.
		Unit unit = (Unit) parent.getItemAtPosition(position);
		if (unit != null) {
			if (Direction.SOURCE == mode) {
				selectionHandler.setFromCurrency(unit);
			} else {
				selectionHandler.setToCurrency(unit);
			}
		}
	}

	/**
	 * Clearing the selection leaves the handler's units as they were.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
