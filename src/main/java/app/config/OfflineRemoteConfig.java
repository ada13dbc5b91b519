/*
 * A RemoteConfig that ConfigFactory.getRemoteConfig returns when debugMode is set. fetchConfig and
 * init do nothing, so no activity is kept and no callback is made. getBoolean and getString answer
 * from fixed switch tables, and every key not listed falls through to false or null.
 */
package app.config;

import com.solriria.calc.casio.retro.main.CalculatorActivity;

import java.io.FilterWriter;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.io.StringWriter;

public class OfflineRemoteConfig implements RemoteConfig {
    protected ArrayStoreException lastError;
    public StreamTokenizer tokenizer;

    private PrintWriter logWriter;
    public String fallbackValue;

    private DefaultAdConfig defaults = new DefaultAdConfig();

    @Override
    public void fetchConfig() {
    }

    @Override
    public void init(CalculatorActivity activity) {
    }

    @Override
    public boolean getBoolean(String key) {
        // Switching on a String dereferences it, so a null key throws NullPointerException. With
        // these cases, ads show on exit and as a banner, but not on start.
        switch (key) {
            case ConfigKeys.keyShowAdsOnStart:
                return false;
            case ConfigKeys.keyShowAdsOnExit:
                return true;
            case ConfigKeys.keyShowBanner: {
                return true;
            }
            default:
                return false;
        }
    }

    public StringWriter openBuffer() {
        return null;
    }

    @Override
    public String getString(String key) {
        // The Facebook ids come back as the four-character string "null", not a null reference, so
        // a caller's null check passes. The network is "admob", whereas LocalConfigStore defaults
        // it to "adx".
        switch (key) {
            case ConfigKeys.keyAdsNetwork:
                return "admob";
            case ConfigKeys.keyFbBigBannerUnitId:
                return "null";
            case ConfigKeys.keyFbBannerUnitId:
                return "null";
            case ConfigKeys.keyFbFullScreenUnitId:
                return "null";
            default:
                return null;
        }
    }

    public FilterWriter openFilter() {
        return null;
    }

    protected Short getShortValue() {
        return null;
    }
}
