/*
 * Groups the listener interfaces for the statistics data editor. CellEditListener adds insert,
 * delete, change and clear callbacks, each taking a BaseTask.Listener and an EvaluateConfig.
 * MoveListener adds upward movement and selection reload and is implemented by
 * StatDisplayFragment. The outer class's own accessors each return null.
 */
package app.stats;

import app.calc.task.BaseTask;
import app.ui.display.StatFragmentContract;
import app.ui.display.StatSelectionContract;
import calc.config.EvaluateConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.InvalidObjectException;
import java.io.StringReader;

public class StatListeners {
	protected ClassNotFoundException loadError;

	public interface CellEditListener extends StatSelectionContract.CellEditable {
		void onCellInserted(BaseTask.Listener ret, EvaluateConfig config);

		void onCellDeleted(BaseTask.Listener ret, EvaluateConfig config);

		void onCellChanged(BaseTask.Listener ret, EvaluateConfig config);

		void onCellCleared(BaseTask.Listener ret, EvaluateConfig config);
	}

	/**
	 * In StatDisplayFragment, moveUp removes the selected row and, if the table becomes empty,
	 * inserts a fresh row at index 0.
	 */
	public interface MoveListener extends StatFragmentContract, StatSelectionContract.Movable {
		/**
		 * Moves the statistics selection one cell upward.
		 */
		void moveUp();

		/**
		 * Reloads the current selection after editing.
		 */
		void reloadSelection();
	}

	public Comparable getKeyValue() {
		return null;
	}

	private InvalidObjectException objectError;

	public BufferedInputStream getInputStream() {
		return null;
	}

	private FileInputStream openStream() {
		return null;
	}

	protected StringReader reader;

	public BufferedOutputStream output;
}
