/*
 * Process-wide currency helper. On first creation it seeds the private currency preferences with
 * the bundled rates resource when nothing is stored yet. Rate lookups, refreshes and timestamps
 * all go to a RemoteRateProvider that is created anew for each call, so this class keeps no
 * provider state between calls. convert looks up both units' rates by unit name and passes the
 * value through the source unit's ratio and then the target unit's scale.
 */
package app.converter.currency;

import android.content.Context;
import android.content.SharedPreferences;

import app.currency.rates.RateProvider;
import app.currency.rates.RemoteRateProvider;
import app.calc.errors.ConversionException;
import app.history.repository.CategoryRepository;
import app.units2.DecimalFormatter;
import units.mass.MassConverter;

import com.solriria.calc.casio.retro.R;

import java.io.IOException;
import java.io.NotActiveException;
import java.math.BigDecimal;
import java.nio.Buffer;
import java.util.Set;

/**
 * Singleton repository for currency rates stored in SharedPreferences.
 */
public class CurrencyRepository {

    /**
     * getSavedCurrency and loadDefaultRates read this file and key, so renaming either loses
     * access to data already stored.
     */
    public static final String PREFS_NAME = "currency";
    public static final String PREF_CURRENCY_KEY = "KEY_CURRENCY";
    public static final String PREF_TIME_KEY = "key_time";
    private static CurrencyRepository instance;
    protected NotActiveException notActiveException;

    private CurrencyRepository(Context context) {
       loadDefaultRates(context);
    }


    /**
     * The context is used only by the call that creates the instance; later calls return the
     * existing one whatever context they pass.
     */
    public static CurrencyRepository getInstance(Context context) {
        synchronized (CurrencyRepository.class) {
            if (instance == null) {
                instance = new CurrencyRepository(context);
            }
        }
        return instance;
    }

    private RateProvider createStore() {
        return new RemoteRateProvider();
    }

    /**
     * Returns the empty string when nothing is stored under the key.
     */
    public static String getSavedCurrency(Context context) {
       return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_CURRENCY_KEY, "");
    }

    private Buffer buffer() {
        return null;
    }


    /**
     * Seeds only when the stored string is empty, so an existing value is never replaced. On
     * IOException the trace is printed and the key stays empty, so seeding runs again the next
     * time the singleton is created. apply saves asynchronously: the value is visible in memory at
     * once but written to disk later.
     */
    private void loadDefaultRates(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (pref.getString(PREF_CURRENCY_KEY, "").isEmpty()) {
            try {
                String data = CategoryRepository.readRawResource(context, R.raw.usd);
                System.out.println("data = " + data);
                pref.edit().putString(PREF_CURRENCY_KEY, data).apply();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public BigDecimal convert(Context context, BigDecimal value, MassConverter from, MassConverter to) {
        // Equal units skip the rate lookup entirely; the value is returned unchanged, apart from
        // the zero normalisation below.
        if (!from.equals(to)) {
            final String rate1 = createStore().getRate(context, from.getUnitName());
            final String rate2 = createStore().getRate(context, to.getUnitName());
            // A non-numeric rate for either unit throws ConversionException with code -1, and a
            // zero rate throws code -101, before any arithmetic happens.
            if (!DecimalFormatter.isNumeric(rate1) || !DecimalFormatter.isNumeric(rate2)) {
                throw new ConversionException(-1);
            } else {
                BigDecimal d1 = new BigDecimal(rate1);
                BigDecimal d2 = new BigDecimal(rate2);
                // compareTo is used because BigDecimal.equals also compares scale. A rate of 0.00
                // would not equal ZERO, but compareTo returns 0 for it.
                if (BigDecimal.ZERO.compareTo(d1) == 0 || BigDecimal.ZERO.compareTo(d2) == 0) {
                    throw new ConversionException(-101);
                }
                // The value goes through the source unit's ratio with its own rate first, then the
                // target unit's scale with the target rate.
                value = from.ratio(value, d1);
                value = to.scale(value, d2);
            }
        }
        // Any zero result, such as 0.000 or 0E-8, is replaced with plain BigDecimal.ZERO, so
        // callers always see an unscaled 0.
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            value = BigDecimal.ZERO;
        }
        return value;
    }


    /**
     * Fetches new rates now, whatever the settings say.
     *
     * @param context  the context the rates are saved through
     * @param listener told, on the fetching thread, how the fetch ended; may be null
     */
    public void reset(Context context, RateProvider.FetchListener listener) {
        createStore().refresh(context, listener);
    }

    public Set<String> getCurrencyCodes(Context context) {
        return createStore().getRates(context).keySet();
    }

    public long getLastUpdateTime(Context context) {
        return createStore().getLastUpdate(context);
    }

    /**
     * Goes through clear, which refreshes only when the provider finds its data stale; reset is
     * the call that always fetches.
     */
    public void refresh(Context context) {
        clear(context);
    }


    /**
     * Nothing is deleted here; the only effect is asking a new provider to refresh if its data is
     * stale.
     */
    public void clear(Context context) {
        createStore().refreshIfStale(context);
    }


}
