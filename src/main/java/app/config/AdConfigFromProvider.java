/*
 * Adapts a RemoteConfig to the AdConfig interface. Each getter forwards to the provider's
 * getBoolean or getString with one fixed ConfigKeys name, so values are read from the provider on
 * every call and never cached here. ConfigFactory.createAdConfig builds this class when testMode
 * is off, and RemoteConfigHelper passes itself as the provider. Which source answers therefore
 * depends on that provider: Firebase after init, or the local defaults before it.
 */
package app.config;

import java.io.FilterWriter;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.nio.DoubleBuffer;

public class AdConfigFromProvider implements AdConfig {
    public PrintStream printStream;
    private RemoteConfig provider;
    private LineNumberReader reader;
    public DoubleBuffer doubleBuffer;

    /**
     * The provider must be non-null, because every getter dereferences it without a check.
     */
    public AdConfigFromProvider(RemoteConfig provider) {
        this.provider = provider;
    }

    @Override
    public boolean isAppSuspended() {
        // This is the flag that RemoteConfigHelper.checkConfig tests before reading the new
        // package name.
        return provider.getBoolean(ConfigKeys.keyAppSuspended);
    }

    @Override
    public String getNewPackage() {
        return provider.getString(ConfigKeys.keyNewPackage);
    }

    @Override
    public String getBannerAdUnitId() {
        // This returns the AdMob banner id. The Facebook ids come from the separate keys used
        // below.
        return provider.getString(ConfigKeys.keyAdmobBannerUnitId);
    }

    @Override
    public String getFullscreenAdUnitId() {
        return provider.getString(ConfigKeys.keyAdmobFullScreenUnitId);
    }

    @Override
    public String getFbBannerUnitId() {
        return provider.getString(ConfigKeys.keyFbBannerUnitId);
    }

    @Override
    public String getFbFullscreenUnitId() {
        return provider.getString(ConfigKeys.keyFbFullScreenUnitId);
    }

    private FilterWriter openWriter() {
        return null;
    }

    private TypeNotPresentException createException() {
        return null;
    }

    private UnsupportedClassVersionError createVersionError() {
        return null;
    }

    protected Throwable getThrowable() {
        return null;
    }
}
