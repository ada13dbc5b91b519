/*
 * Exposes a single public DoubleBuffer field, values, with no behavior.
 */
package app.calc.task;

import java.nio.DoubleBuffer;

public class ValueHolder {

	public DoubleBuffer values;


}
