package com.solriria.calc.casio.retro.converter;

import static com.solriria.calc.casio.retro.main.ModeDriver.idle;
import static com.solriria.calc.casio.retro.main.ModeDriver.layout;
import static com.solriria.calc.casio.retro.main.ModeDriver.tap;
import static com.solriria.calc.casio.retro.main.ModeDriver.text;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitForText;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.main.ModeDriver;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.calc.mode.ModeRegistry;
import app.converter.currency.CurrencyRepository;
import app.history.HistoryEntry;
import app.history.repository.CategoryRepository;
import app.history2.FileHistoryManager;
import app.model.Unit;
import app.state.StateKeys;

import com.solriria.calc.casio.retro.history.HistoryActivity;

/**
 * The unit converter as the app opens it: from the calculator's mode dialog, its category list,
 * its search and favourites, or straight with a category, converting with the keypad.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshRepositoriesAndNoNetwork() throws Exception {
        // The rate host is reached through a proxy that is not there, so no test goes online.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        // The repositories are singletons made with the first context; each test starts anew.
        Field currencies = CurrencyRepository.class.getDeclaredField("instance");
        currencies.setAccessible(true);
        currencies.set(null, null);
        CategoryRepository.reset();
    }

    @After
    public void noProxy() {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** The intent that opens the converter of a category with the given units. */
    private Intent converter(String category, String source, String target) {
        return new Intent(app, UnitConverterActivity.class)
                .putExtra(StateKeys.PREF_CATEGORY, category)
                .putExtra(StateKeys.PREF_SOURCE, source)
                .putExtra(StateKeys.EXTRA_TARGET_UNIT, target);
    }

    /** Starts the screen the intent names. */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** Types a whole number and '=' and returns the result line once it shows the expected text. */
    private static String convert(Activity activity, String number, String expected) {
        tap(activity, R.id.btn_clear);
        ModeDriver.type(activity, number);
        tap(activity, R.id.btn_equals);
        return waitForText(activity, R.id.display_output, expected);
    }

    /** Picks a unit in a unit picker, as a tap on its row does. */
    private void pick(Activity activity, int spinnerId, String category, String unit) {
        Spinner spinner = activity.findViewById(spinnerId);
        spinner.setSelection(CategoryRepository.getInstance(app).findCategory(category)
                .findChild(unit).getPosition());
        idle();
    }

    /** The code of the unit a unit picker shows. */
    private static String picked(Activity activity, int spinnerId) {
        return ((Unit) ((Spinner) activity.findViewById(spinnerId)).getSelectedItem()).getCode();
    }

    /** Taps the category row with the given name and returns the converter it starts. */
    private UnitConverterActivity openCategory(Activity list, String name) {
        RecyclerView categories = layout((RecyclerView) list.findViewById(R.id.recycler_view));
        for (int i = 0; i < categories.getChildCount(); i++) {
            TextView title = categories.getChildAt(i).findViewById(R.id.txt_name);
            if (title != null && name.equals(title.getText().toString())) {
                categories.getChildAt(i).performClick();
                idle();
                ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
                assertNotNull("no converter opened for " + name, request);
                // A fragment's request carries the fragment's index above the low 16 bits.
                assertEquals(ConverterRequestCodes.REQUEST_CODE, request.requestCode & 0xffff);
                return start(UnitConverterActivity.class, request.intent);
            }
        }
        throw new AssertionError("no category " + name);
    }

    /**
     * The mode dialog's unit converter opens the category list; from it the length converter
     * turns 1 km into 1000 m and the temperature converter 100 °C into 212 °F.
     */
    @Test
    public void modeDialogOpensTheConvertersOfTheList() {
        AppCompatActivity calculator = ModeDriver.launch();
        ModeDriver.pickMode(calculator, ModeRegistry.unitConverter);
        Intent opened = shadowOf(calculator).getNextStartedActivity();
        assertEquals(UnitConverterActivity.class.getName(), opened.getComponent().getClassName());
        UnitConverterActivity list = start(UnitConverterActivity.class, opened);

        UnitConverterActivity length = openCategory(list, "Length");
        pick(length, R.id.from_units_spinner, "length", "km");
        pick(length, R.id.to_units_spinner, "length", "m");
        assertEquals("1000", convert(length, "1", "1000"));

        UnitConverterActivity temperature = openCategory(list, "Temperature");
        pick(temperature, R.id.from_units_spinner, "temperature", "c");
        pick(temperature, R.id.to_units_spinner, "temperature", "f");
        assertEquals("212", convert(temperature, "100", "212"));
    }

    /** The swap button exchanges the two units, and the next conversion goes the other way. */
    @Test
    public void swapExchangesTheUnits() {
        UnitConverterActivity length = start(UnitConverterActivity.class, converter("length", "km", "m"));
        assertEquals("1000", convert(length, "1", "1000"));

        tap(length, R.id.btn_swap_unit);
        assertEquals("m", picked(length, R.id.from_units_spinner));
        assertEquals("km", picked(length, R.id.to_units_spinner));
        assertEquals("0.5", convert(length, "500", "0.5"));
    }

    /** A category opens with the units last used in it; another category keeps its own. */
    @Test
    public void unitsAreRememberedPerCategory() {
        ActivityController<UnitConverterActivity> first = Robolectric.buildActivity(
                UnitConverterActivity.class, converter("length", "mi", "yd")).setup().visible();
        idle();
        first.pause().stop().destroy();

        UnitConverterActivity length = start(UnitConverterActivity.class, converter("length", null, null));
        assertEquals("mi", picked(length, R.id.from_units_spinner));
        assertEquals("yd", picked(length, R.id.to_units_spinner));
        UnitConverterActivity area = start(UnitConverterActivity.class, converter("area", null, null));
        assertEquals("m2", picked(area, R.id.from_units_spinner));
        assertEquals("ft2", picked(area, R.id.to_units_spinner));
    }

    /**
     * A converted value goes into the history with its units and value; picking the entry on the
     * history screen, after a later conversion, opens the converter with its value and result.
     */
    @Test
    public void historyEntryOpensTheConverterWithItsValue() {
        ActivityController<UnitConverterActivity> closed = Robolectric.buildActivity(
                UnitConverterActivity.class, converter("length", "km", "m")).setup().visible();
        idle();
        UnitConverterActivity length = closed.get();
        assertEquals("3000", convert(length, "3", "3000"));
        app.history2.HistoryEntry saved = null;
        for (app.history2.HistoryEntry entry
                : new FileHistoryManager(length, ModeRegistry.unitConverter).getAll()) {
            saved = entry;
        }
        HistoryEntry entry = (HistoryEntry) saved;
        assertEquals("length", entry.getCategoryCode());
        assertEquals("km", entry.getSourceUnitCode());
        assertEquals("m", entry.getTargetUnitCode());
        assertEquals("3", entry.getSourceValue());
        assertEquals("km to m", text(entry.getInput()));
        assertEquals("7000", convert(length, "7", "7000"));
        closed.pause().stop().destroy();

        UnitConverterActivity list = start(UnitConverterActivity.class,
                new Intent(app, UnitConverterActivity.class));
        RecyclerView categories = layout((RecyclerView) list.findViewById(R.id.recycler_view));
        categories.getChildAt(1).performClick();
        ShadowActivity.IntentForResult historyRequest = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(HistoryActivity.class.getName(), historyRequest.intent.getComponent().getClassName());
        HistoryActivity history = start(HistoryActivity.class, historyRequest.intent);
        history.onItemSelected(saved);
        shadowOf(list).receiveResult(historyRequest.intent, Activity.RESULT_OK,
                shadowOf(history).getResultIntent());
        idle();

        Intent reopened = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("3", reopened.getStringExtra(StateKeys.EXTRA_SOURCE_VALUE));
        UnitConverterActivity again = start(UnitConverterActivity.class, reopened);
        assertEquals("3", text(((CalcDisplayView) again.findViewById(R.id.display_input)).getExpression()));
        assertEquals("3000", waitForText(again, R.id.display_output, "3000"));
    }

    /** The menu adds the unit pair to the favourites, which list it and open it when picked. */
    @Test
    public void favouriteIsListedAndOpened() {
        UnitConverterActivity length = start(UnitConverterActivity.class, converter("length", "km", "m"));
        shadowOf(length).clickMenuItem(R.id.action_add_favorites);
        assertEquals(app.getString(R.string.action_remove_favorites),
                length.getToolbar().getMenu().findItem(R.id.action_add_favorites).getTitle().toString());

        UnitConverterActivity list = start(UnitConverterActivity.class,
                new Intent(app, UnitConverterActivity.class));
        RecyclerView categories = layout((RecyclerView) list.findViewById(R.id.recycler_view));
        categories.getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(FavoritesActivity.class.getName(), request.intent.getComponent().getClassName());
        FavoritesActivity favorites = start(FavoritesActivity.class, request.intent);
        RecyclerView rows = layout((RecyclerView) favorites.findViewById(R.id.recycler_view));
        assertEquals(1, rows.getAdapter().getItemCount());
        String name = ((TextView) rows.getChildAt(0).findViewById(R.id.favorites_item_name))
                .getText().toString();
        assertTrue(name, name.startsWith("Kilometre") && name.endsWith("Metre"));

        rows.getChildAt(0).findViewById(R.id.favorites_single_line).performClick();
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK,
                shadowOf(favorites).getResultIntent());
        idle();
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("length", opened.getStringExtra(StateKeys.PREF_CATEGORY));
        assertEquals("km", opened.getStringExtra(StateKeys.PREF_SOURCE));
        assertEquals("m", opened.getStringExtra(StateKeys.EXTRA_TARGET_UNIT));
    }

    /** The search finds a unit by name; tapping it opens its category converting from it. */
    @Test
    public void searchFindsAUnitAndOpensItsConverter() {
        UnitConverterActivity list = start(UnitConverterActivity.class,
                new Intent(app, UnitConverterActivity.class));
        shadowOf(list).clickMenuItem(R.id.action_search);
        EditText field = (EditText) ((ViewGroup) list.findViewById(R.id.search_view)).getChildAt(0);
        field.setText("furlong");
        idle();

        RecyclerView results = layout((RecyclerView) list.findViewById(R.id.list_search_results));
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Furlong", ((TextView) results.getChildAt(0).findViewById(R.id.txt_unit_name))
                .getText().toString());
        results.getChildAt(0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("length", opened.getStringExtra(StateKeys.PREF_CATEGORY));
        assertEquals("fur", opened.getStringExtra(StateKeys.PREF_SOURCE));
    }

    /** The menu asks the launcher to pin a shortcut that opens the unit pair. */
    @Test
    public void shortcutOpensTheUnitPair() {
        UnitConverterActivity length = start(UnitConverterActivity.class, converter("length", "km", "m"));
        shadowOf(length).clickMenuItem(R.id.action_pin_shortcut);
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        assertEquals(1, shortcuts.getPinnedShortcuts().size());
        assertEquals("km to m", shortcuts.getPinnedShortcuts().get(0).getShortLabel().toString());
        Intent intent = shortcuts.getPinnedShortcuts().get(0).getIntent();
        assertEquals(UnitConverterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("length", intent.getStringExtra(StateKeys.PREF_CATEGORY));
        assertEquals("km", intent.getStringExtra(StateKeys.PREF_SOURCE));
        assertEquals("m", intent.getStringExtra(StateKeys.EXTRA_TARGET_UNIT));
        assertEquals(app.getString(R.string.converter_shortcut_requested),
                ShadowToast.getTextOfLatestToast());
    }

    /**
     * The currency converter turns 10 US dollars into euros by the bundled rate; a rate update
     * offline fails, says so, and the rates stay.
     */
    @Test
    public void currencyConvertsBySeedRatesAndOfflineUpdateKeepsThem() {
        UnitConverterActivity currency = start(UnitConverterActivity.class,
                converter("currency", "usd", "eur"));
        // The seed rate is 0.8373719808658 EUR per USD; the display rounds to 12 digits.
        assertEquals("8.37371980866", convert(currency, "10", "8.37371980866"));
        String rates = CurrencyRepository.getSavedCurrency(app);

        shadowOf(currency).clickMenuItem(R.id.action_refresh_rates);
        String failed = app.getString(R.string.converter_rates_update_failed);
        waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertEquals(rates, CurrencyRepository.getSavedCurrency(app));
        assertEquals("8.37371980866", convert(currency, "10", "8.37371980866"));
    }
}
