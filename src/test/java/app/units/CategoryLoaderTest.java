package app.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.converter.UnitConverterFragment;
import app.converter.currency.CurrencyRepository;
import app.history.repository.CategoryRepository;
import app.model.Category;
import app.model.Unit;

/** The catalogue as the converter loads it through the category repository. */
@RunWith(RobolectricTestRunner.class)
public class CategoryLoaderTest {
    /** Twelve significant digits: enough to tell units apart, past the families' rounding. */
    private static final MathContext DIGITS = new MathContext(12);

    private Context context;
    private CategoryRepository repository;

    @Before
    public void loadCatalogue() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The repositories are singletons made with the first context; each test starts anew, so
        // the currency repository copies the seed rates into this test's preferences.
        Field currencies = CurrencyRepository.class.getDeclaredField("instance");
        currencies.setAccessible(true);
        currencies.set(null, null);
        CategoryRepository.reset();
        repository = CategoryRepository.getInstance(context);
    }

    /** Converts a value between two units of a category, as the converter does. */
    private BigDecimal convert(String category, String value, String from, String to) {
        Category found = repository.findCategory(category);
        Unit source = found.findChild(from);
        Unit target = found.findChild(to);
        return source.getUnit().convert(context, new BigDecimal(value), target.getUnit()).round(DIGITS);
    }

    /**
     * Every category opens a converter fragment and names a default target it holds; every unit
     * is made by its class and converts into the category's first unit and back.
     */
    @Test
    public void everyUnitConvertsThroughItsFamily() throws Exception {
        assertTrue(repository.getCategories().size() >= 29);
        for (Category category : repository.getCategories()) {
            String code = category.getCode();
            assertTrue(code, category.getConverterClass().newInstance() instanceof UnitConverterFragment);
            assertNotNull(code, category.findChild(category.getDescription()));
            if ("currency".equals(code)) {
                continue;
            }
            Set<String> codes = new HashSet<>();
            Unit first = category.getChildren().get(0);
            for (Unit unit : category.getChildren()) {
                assertTrue(code + "/" + unit.getCode(), codes.add(unit.getCode()));
                assertNotNull(code + "/" + unit.getCode(), unit.getUnit());
                BigDecimal there = unit.getUnit().convert(context, new BigDecimal("7"), first.getUnit());
                BigDecimal back = first.getUnit().convert(context, there, unit.getUnit());
                assertEquals(code + "/" + unit.getCode(), 0,
                        new BigDecimal("7").compareTo(back.round(new MathContext(10))));
            }
        }
    }

    /**
     * Units are picked by their factor, not by the names of the classes: the families' classes
     * named Gram, Psi, Second or Kilogram hold the kilogram, the kilopound per square inch, the
     * degree and the gram.
     */
    @Test
    public void unitsConvertByTheirOwnFactors() {
        assertEquals(0, new BigDecimal("1000").compareTo(convert("length", "1", "km", "m")));
        assertEquals(0, new BigDecimal("212").compareTo(convert("temperature", "100", "c", "f")));
        assertEquals(0, new BigDecimal("1000").compareTo(convert("mass", "1", "kg", "g")));
        assertEquals(0, new BigDecimal("0.45359237").compareTo(convert("mass", "1", "lb", "kg")));
        assertEquals(0, new BigDecimal("1000").compareTo(convert("pressure", "1", "ksi", "psi")));
        assertEquals(0, new BigDecimal("0.0174532925199").compareTo(convert("angle", "1", "deg", "rad")));
        assertEquals(0, new BigDecimal("1.609344").compareTo(convert("speed", "1", "mph", "km_h")));
        assertEquals(0, new BigDecimal("1073741824").compareTo(convert("data", "1", "gibibyte", "byte")));
        assertEquals(0, new BigDecimal("235.214583333").compareTo(convert("fuel", "1", "mpg_us", "l_100km")));
    }

    /**
     * Currency units are kept only for the currencies the saved rates know (the US dollar
     * always); the first category of each group gets the group's header.
     */
    @Test
    public void currenciesFollowTheSavedRatesAndGroupsGetHeaders() {
        context.getSharedPreferences(CurrencyRepository.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(CurrencyRepository.PREF_CURRENCY_KEY, "{\"eur\": {\"code\": \"EUR\", "
                        + "\"alphaCode\": \"EUR\", \"numericCode\": \"978\", \"rate\": 0.9, "
                        + "\"date\": \"Mon, 28 Jun 2021 11:55:01 GMT\"}}")
                .commit();
        CategoryRepository.reset();
        repository = CategoryRepository.getInstance(context);

        Category currency = repository.findCategory("currency");
        assertEquals(2, currency.getChildren().size());
        assertNotNull(currency.findChild("usd"));
        assertNotNull(currency.findChild("eur"));
        assertTrue(repository.findCategory("length").isEnabled());
        assertFalse(repository.findCategory("area").isEnabled());
        assertTrue(repository.findCategory("pressure").isEnabled());
    }
}
