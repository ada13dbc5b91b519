package app.converter.currency;

import static com.solriria.calc.casio.retro.main.ModeDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.currency.rates.RateProvider;
import app.history.repository.CategoryRepository;
import app.model.Category;

/** The currency rates: a refresh whose host fails takes the copy in storage. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyRepositoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;

    @Before
    public void freshRepositories() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The rate host is reached through a proxy that is not there, so no test goes online.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        // The repositories are singletons made with the first context; each test starts anew.
        Field instance = CurrencyRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        CategoryRepository.reset();
    }

    @After
    public void noStorageNoProxy() {
        System.clearProperty("firebase.storage.dir");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** Converts an amount between two currencies of the catalogue, as the converter does. */
    private BigDecimal convert(String amount, String from, String to) {
        Category currency = CategoryRepository.getInstance(context).findCategory("currency");
        return currency.findChild(from).getUnit()
                .convert(context, new BigDecimal(amount), currency.findChild(to).getUnit());
    }

    /** Refreshes the rates and waits for the outcome, running the main thread meanwhile. */
    private boolean refresh() {
        final AtomicReference<Boolean> outcome = new AtomicReference<>();
        CurrencyRepository.getInstance(context).reset(context, new RateProvider.FetchListener() {
            @Override
            public void onFetchFinished(boolean success) {
                outcome.set(success);
            }
        });
        waitUntil(() -> outcome.get() != null);
        return outcome.get();
    }

    /** When the host fails, the copy in storage is taken, saved and dated. */
    @Test
    public void refreshFallsBackToTheStorageCopy() throws Exception {
        File copy = new File(folder.getRoot(), "unit_converter/currency.json");
        copy.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(copy)) {
            writer.write("{\"eur\": {\"code\": \"EUR\", \"alphaCode\": \"EUR\", \"numericCode\": \"978\","
                    + " \"rate\": 0.5, \"date\": \"Tue, 29 Jun 2021 11:55:01 GMT\"}}");
        }
        System.setProperty("firebase.storage.dir", folder.getRoot().getPath());
        CurrencyRepository.getInstance(context);

        assertTrue(refresh());
        assertEquals(0, new BigDecimal("5").compareTo(convert("10", "usd", "eur")));
        assertTrue(CurrencyRepository.getInstance(context).getLastUpdateTime(context) > 0);
    }
}
