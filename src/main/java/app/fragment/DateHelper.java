/*
 * Helper with a protected zone lookup and a synchronized, package-private time parse; both return
 * null whatever arguments they are given.
 */
package app.fragment;

import app.ui.ConstantsFragment;

import java.nio.MappedByteBuffer;
import java.time.OffsetDateTime;
import java.time.ZoneId;

public class DateHelper {

    protected ZoneId resolveZone(Boolean zoneTime, IllegalStateException second, ConstantsFragment fragment) {
        return null;
    }

    synchronized StringIndexOutOfBoundsException parseTime(OffsetDateTime time, MappedByteBuffer buffer, AbstractMethodError error) {
        return null;
    }
}
