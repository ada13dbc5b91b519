/*
 * Abstract base with a buffer, a transient clock, a private ThreadLocal and a static
 * ConstantsFragment shared across all instances.
 */
package app.view.button;

import app.ui.ConstantsFragment;
import app.dialog.ResultPopupWindow;

import java.nio.DoubleBuffer;
import java.time.Clock;

abstract class ClockBase {
    protected DoubleBuffer buffer;
    transient Clock clock;
    private ThreadLocal cache;
    static ConstantsFragment shared;

    private ClassNotFoundException lookupResult(ResultPopupWindow resultPopupWindow) {
        return null;
    }
}
