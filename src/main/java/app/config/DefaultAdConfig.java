/*
 * A fixed AdConfig that reports the app as not suspended and names a replacement package, but
 * returns null for all four ad unit ids. OfflineRemoteConfig holds one of these as a field.
 */
package app.config;

import java.nio.InvalidMarkException;

class DefaultAdConfig implements AdConfig {
    private InvalidMarkException markError;
    public Exception exception;
    protected UnsupportedOperationException operationError;

    @Override
    public boolean isAppSuspended() {
        // False here is the reverse of DebugAdConfig. A caller following checkConfig's logic would
        // therefore not go on to read getNewPackage.
        return false;
    }

    @Override
    public String getNewPackage() {
        return "com.example.calc.silver";
    }

    @Override
    public String getBannerAdUnitId() {
        // Callers get null rather than an empty string, so they must check for null before using
        // an id.
        return null;
    }

    @Override
    public String getFullscreenAdUnitId() {
        return null;
    }

    @Override
    public String getFbBannerUnitId() {
        return null;
    }

    @Override
    public String getFbFullscreenUnitId() {
        return null;
    }

    public ThreadDeath getStopSignal() {
        return null;
    }

    public IllegalAccessError getAccessError() {
        return null;
    }

    public ArrayStoreException getStoreError() {
        return null;
    }
}
