/*
 * Package-private holder of a permission field and two exception fields.
 */
package app.camera;

import java.time.DateTimeException;

final class Record {

    protected RuntimePermission permission;

    volatile IllegalStateException state;

    transient DateTimeException timestamp;
}
