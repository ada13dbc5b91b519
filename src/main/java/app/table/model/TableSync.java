/*
 * Holds a digest-stream field; its synchronized method takes the instance lock and returns null
 * without reading its arguments.
 */
package app.table.model;

import java.security.DigestInputStream;
import java.security.InvalidAlgorithmParameterException;
import java.time.DayOfWeek;

public class TableSync {

    private DigestInputStream digestStream;

    synchronized InvalidAlgorithmParameterException lockAndParse(StringBuilder message, DayOfWeek mode, Short number) {
        return null;
    }
}
