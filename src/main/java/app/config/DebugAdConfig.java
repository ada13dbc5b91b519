/*
 * A fixed AdConfig that ConfigFactory.createAdConfig returns when testMode is set. It reports the
 * app as suspended and names a replacement package, and returns null for all four ad unit ids.
 * This combination makes RemoteConfigHelper.checkConfig go on to call showNewAppDialog.
 */
package app.config;

import java.math.MathContext;
import java.nio.DoubleBuffer;

class DebugAdConfig implements AdConfig {
    private Double debugDouble;
    private Character debugChar;
    protected Class debugClass;
    public OutOfMemoryError debugError;

    private DoubleBuffer createDoubleBuffer() {
        return null;
    }

    private MathContext createMathContext() {
        return null;
    }

    @Override
    public boolean isAppSuspended() {
        // Returning true sends checkConfig into its suspended branch. The package below is
        // non-empty, so the dialog is shown, and the premium check is skipped because testMode is
        // also on.
        return true;
    }

    @Override
    public String getNewPackage() {
        return "com.example.calc.silver";
    }

    @Override
    public String getBannerAdUnitId() {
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

    protected NoSuchFieldException getSecurityError() {
        return null;
    }

    public VirtualMachineError getVirtualError() {
        return null;
    }
}
