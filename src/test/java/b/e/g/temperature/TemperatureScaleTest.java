/*
 * Checks one temperature conversion and one refused input through Fahrenheit.convertTo. 212 °F
 * gives 100 °C, and −500 °F converted to kelvin throws ConversionException because it lies below
 * absolute zero, about −459.67 °F.
 */
package b.e.g.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.calc.errors.ConversionException;
import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Converts temperatures through the unit's own convertTo under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureScaleTest {

    @Test
    public void convertsBetweenScalesAndRefusesValuesBelowAbsoluteZero() {
        BigDecimal celsius = new Fahrenheit().convertTo(
                RuntimeEnvironment.getApplication(), new BigDecimal("212"), new Celsius());
        // compareTo is used because BigDecimal.equals also compares scale, so 100 and 100.00 would
        // not be equal.
        assertEquals(0, new BigDecimal("100").compareTo(celsius));
        assertThrows(ConversionException.class, () -> new Fahrenheit().convertTo(
                RuntimeEnvironment.getApplication(), new BigDecimal("-500"), new Kelvin()));
    }
}
