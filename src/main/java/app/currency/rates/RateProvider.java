package app.currency.rates;

import android.content.Context;

import app.calc.errors.ConversionException;
import app.converter.currency.model.CurrencyEntity;
import app.util.PrefsHelper;
import app.util3.NetworkUtils;

import java.io.NotActiveException;
import java.math.BigDecimal;
import java.util.Map;

/**
 * Holds currency rates keyed by code and loads them on first use. Subclasses supply load, fetch
 * and the last update time.
 */
public abstract class RateProvider {
    protected volatile Map<String, CurrencyEntity> rates;
    private BigDecimal ratio;

    protected NotActiveException fallbackError() {
        return null;
    }

    private UnsupportedClassVersionError pendingError;

    private NoSuchFieldError pendingFailure() {
        return null;
    }

    public String getRate(Context context, String code) {
        String rate;
        if(this.rates == null) {
            this.load(context);
        }

        CurrencyEntity currency = this.rates.get(code);
        // An unknown code may start a refresh, but this call still fails with -101 (NO_CURRENCY),
        // so a retry is needed to see new rates.
        if(currency == null) {
            this.refreshIfStale(context);
            throw new ConversionException(-101);
        }
        else {
            rate = currency.getRate();
        }

        return rate;
    }

    /**
     * Told, on the fetching thread, whether a fetch brought new rates.
     */
    public interface FetchListener {
        /**
         * Called once the fetch ends.
         *
         * @param success true when new rates were saved; false when every source failed and the
         *                rates stayed as they were
         */
        void onFetchFinished(boolean success);
    }

    /**
     * Fetches new rates now, whatever the settings say.
     *
     * @param context  the context the rates are saved through
     * @param listener told how the fetch ended, or null
     */
    @Deprecated public void refresh(Context context, FetchListener listener) {
        this.fetch(context, listener);
    }

    public Map<String, CurrencyEntity> getRates(Context context) {
        if(this.rates == null) {
            this.load(context);
        }

        return this.rates;
    }

    /**
     * Fetches new rates in the background and saves them.
     *
     * @param context  the context the rates are saved through
     * @param listener told how the fetch ended, or null
     */
    public abstract void fetch(Context context, FetchListener listener);

    public abstract long getLastUpdate(Context context);

    // Fetches new rates when auto-update is on, the refresh interval (in hours) has passed
    // or the clock went back, and a network is available.
    public void refreshIfStale(Context context) {
        long now = System.currentTimeMillis();
        long lastUpdate = this.getLastUpdate(context);
        // The preference is hours stored as text, e.g. "12" gives 12 * 3600000 = 43,200,000 ms. It
        // is parsed before the auto-update check, so a non-numeric value throws even when
        // auto-update is off.
        long interval = Long.valueOf(PrefsHelper.loadString(context, "pref_currencyRefreshInterval", "12")).longValue() * 3600000;
        if(!PrefsHelper.loadBoolean(context, "pref_autoUpdateCurrency", true)) {
            return;
        }

        if(now - lastUpdate <= interval) {
            // A clock that went back makes now - lastUpdate negative, which always passes the
            // interval test, so it is told apart here.
            if(now >= lastUpdate) {
                return;
            }

            if(!NetworkUtils.isNetworkAvailable(context)) {
                return;
            }

            this.fetch(context, null);
            return;
        }

        if(!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }

        this.fetch(context, null);
    }

    public abstract void load(Context context);
}
