/*
 * Package-private abstract holder of a transient pending error and a volatile character buffer.
 */
package app.calc.value;

import java.nio.CharBuffer;

abstract class ValueHolder {
    transient EnumConstantNotPresentException pendingError;
    volatile CharBuffer buffer;
}
