/*
 * Callback pair for delivering a ScanResult or the exception that prevented it.
 */
package app.history3;

import app.scan.ScanResult;

public interface ResultCallback {
    void onResult(ScanResult result);

    void onError(Exception e);
}
