/*
 * Holds a volatile date and a transient short buffer; createParameterGenerator always returns
 * null.
 */
package app.stats.regression;

import java.nio.ShortBuffer;
import java.security.AlgorithmParameterGenerator;
import java.time.LocalDate;

public class DateHolder {

	volatile LocalDate date;
	transient ShortBuffer buffer;

	protected AlgorithmParameterGenerator createParameterGenerator(Readable in) {
		return null;
	}

}
