package com.solriria.calc.casio.retro.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;

import java.util.Collections;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.calc.mode.InequalityMode;
import calculator.presenter.CalculatorContract;
import app.calc.mode.Mode;
import app.math.matrix.Row;
import app.token.Token;

/**
 * Drives the launched calculator in the mode tests: starts it from its launcher entry, picks a
 * mode in the mode dialog, taps keys, picks popup-menu items and reads display lines. The other
 * screen tests share its waits, its list layout and its paid user.
 */
public final class ModeDriver {

    private ModeDriver() {
    }

    /** The launcher's intent for this app. */
    public static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Starts the content providers that the manifest declares, as Android does before the app's
     * code runs; Robolectric starts one only when it is first asked for.
     */
    public static void startProviders() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority);
        }
    }

    /** Starts the launcher activity of the app. */
    public static AppCompatActivity launch() {
        Intent intent = launchIntent();
        assertNotNull("no launcher in the manifest", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(type, intent)
                    .setup().visible().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app and picks the mode from the mode dialog. */
    public static AppCompatActivity launchInMode(Mode mode) {
        AppCompatActivity activity = launch();
        pickMode(activity, mode);
        return activity;
    }

    /**
     * Opens the mode dialog with the MODE key and taps the row of the mode; an inequality is
     * picked with its relation button.
     */
    public static void pickMode(Activity activity, Mode mode) {
        tap(activity, R.id.btn_modes);
        RecyclerView modes = layout(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
        String title = mode.getTitle(activity).toString();
        if (mode instanceof InequalityMode) {
            // The row of a degree shows the first mode's title with its first '>' as '?'.
            title = title.replaceFirst(">", "?").replace("≥", "?").replace("≤", "?").replace("<", "?");
        }
        for (int i = 0; i < modes.getChildCount(); i++) {
            View row = modes.getChildAt(i);
            TextView name = row.findViewById(R.id.txt_name);
            if (name == null || !normalized(name.getText().toString()).equals(normalized(title))) {
                continue;
            }
            if (mode instanceof InequalityMode) {
                row.findViewById(relationButton(((InequalityMode) mode).getOperator())).performClick();
            } else {
                row.performClick();
            }
            idle();
            return;
        }
        throw new AssertionError("no row for mode " + title);
    }

    /** Lays a list out 720 wide and tall enough for all its rows, so that they exist, and returns it. */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 40000);
        return list;
    }

    /** The title with its relation sign set aside, as inequality rows share one title. */
    private static String normalized(String title) {
        return title.replaceAll("[<>≤≥?]", "?");
    }

    private static int relationButton(String operator) {
        switch (operator) {
            case "<":
                return R.id.btn_less;
            case "<=":
                return R.id.btn_less_equal;
            case ">":
                return R.id.btn_greater;
            default:
                return R.id.btn_greater_equal;
        }
    }

    /** Taps the keys with the given ids, letting the main thread run after each. */
    public static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            View key = activity.findViewById(id);
            assertNotNull("no key " + activity.getResources().getResourceEntryName(id), key);
            key.performClick();
            idle();
        }
    }

    /**
     * AC, then the first item of the hyp-key menu, the operator key, the second item and '=', as
     * in MatAns × MatA =.
     */
    public static void calculate(Activity activity, int first, int operator, int second) {
        tap(activity, R.id.btn_clear, R.id.btn_hyp);
        pickMenuItem(first);
        tap(activity, operator, R.id.btn_hyp);
        pickMenuItem(second);
        tap(activity, R.id.btn_equals);
    }

    /** Taps the digits of a whole number, with the (−) key for a minus sign. */
    public static void type(Activity activity, String number) {
        for (char c : number.toCharArray()) {
            if (c == '-') {
                tap(activity, R.id.btn_neg);
            } else {
                int[] digits = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three,
                        R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven,
                        R.id.btn_eight, R.id.btn_nine};
                tap(activity, digits[c - '0']);
            }
        }
    }

    /** Picks the item with the given title in the latest popup menu, or in one of its submenus. */
    public static void pickMenuItem(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("no popup menu", popup);
        MenuItem item = find(popup.getMenu(), title);
        assertNotNull("no menu item " + title, item);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        idle();
    }

    /** Picks the item with the given id in the latest popup menu. */
    public static void pickMenuItem(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("no popup menu", popup);
        MenuItem item = popup.getMenu().findItem(id);
        assertNotNull("no menu item", item);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        idle();
    }

    private static MenuItem find(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle() != null && title.equals(item.getTitle().toString())) {
                return item;
            }
            if (item.hasSubMenu()) {
                MenuItem inner = find(item.getSubMenu(), title);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Makes the user paid, the way the billing stand-in records a purchase. */
    public static void buyPremium() {
        RuntimeEnvironment.getApplication().getSharedPreferences("billing_client_purchases", Context.MODE_PRIVATE)
                .edit().putStringSet("inapp", new HashSet<>(Collections.singleton("premium"))).commit();
    }

    /** Lets the main thread run what is posted. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, letting the main thread run, until the condition holds or 60 s have passed. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }

    /**
     * Taps the digits of a number and '=', and waits for it to be worked out: a result is shown,
     * or the input moved on (to the next cell or prompt).
     */
    public static void enter(Activity activity, String number) {
        type(activity, number);
        CalculatorContract.Keypad keypad = ((CalculatorActivity) activity).getKeypad();
        String typed = text(keypad.getDisplayState().getCurrentRow());
        tap(activity, R.id.btn_equals);
        waitUntil(() -> keypad.getDisplayState().isShowingResult()
                || !typed.equals(text(keypad.getDisplayState().getCurrentRow())));
    }

    /** Waits for the line with the given id to show something and returns its text. */
    public static String waitForText(Activity activity, int id) {
        CalcDisplayView line = activity.findViewById(id);
        assertNotNull("no display line", line);
        waitUntil(() -> !text(line.getExpression()).isEmpty());
        return text(line.getExpression());
    }

    /** Waits until the line with the given id shows the text, and returns what it shows. */
    public static String waitForText(Activity activity, int id, String expected) {
        CalcDisplayView line = activity.findViewById(id);
        assertNotNull("no display line", line);
        waitUntil(() -> expected.equals(text(line.getExpression())));
        return text(line.getExpression());
    }

    /** The symbols of the row's tokens, joined. */
    public static String text(Row row) {
        StringBuilder text = new StringBuilder();
        if (row != null) {
            for (Token token : row) {
                text.append(token.getSymbol());
            }
        }
        return text.toString();
    }
}
