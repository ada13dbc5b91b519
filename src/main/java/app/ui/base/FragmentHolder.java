/*
 * Holds a DecimalFormatDialog reference and a private method that returns null for any arguments.
 */
package app.ui.base;

import app.dialog.DecimalFormatDialog;

import java.nio.LongBuffer;
import java.time.Clock;
import java.time.Month;

final class FragmentHolder {

    public DecimalFormatDialog fragment;

    private Clock createClock(Month month, LongBuffer longBuffer) {
        return null;
    }
}
