/*
 * Exercises the premium screen under Robolectric: each test builds the screen afresh, finds its
 * list of rows, then acts on a row or the upgrade button. Work that finishes later, such as
 * evaluated examples and loaded images, is awaited with ModeDriver.waitUntil, and the asserts
 * after each wait are what fail if it runs out. Only the image test points storage at a temporary
 * folder, through a system property, and starts the manifest's providers first; it clears the
 * property afterwards because system properties are shared by the whole JVM.
 */
package com.solriria.calc.casio.retro.premium;

import static com.solriria.calc.casio.retro.main.ModeDriver.startProviders;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.theme.ThemeSelectionActivity;
import com.solriria.calc.casio.retro.view.display.DisplayView;
import com.soltavik.common.purchase.PremiumChecker;

import java.io.File;
import java.time.Duration;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The premium screen: its feature rows, and a purchase that the store answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PremiumFeaturesActivityTest {
    /** The storage folder that serves the feature images. */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /** The purchase goes to the billing client, which answers unpaid; the screen says so. */
    @Test
    public void purchaseAnswersUnpaidAndTheScreenSaysSo() {
        PremiumFeaturesActivity activity = Robolectric.buildActivity(PremiumFeaturesActivity.class).setup().get();
        ViewGroup rows = activity.findViewById(R.id.recycler_view);
        // More than ten rows must already be laid out right after setup.
        assertTrue(rows.getChildCount() > 10);

        activity.findViewById(R.id.btn_upgrade).performClick();
        // Runs whatever the click posted to the main thread, so the toast and the result code are
        // set before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumChecker.isPremium(activity));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** The example rows are evaluated live: the simplify and derivative examples show their results. */
    @Test
    public void exampleRowsShowTheirComputedResults() {
        PremiumFeaturesActivity activity = Robolectric.buildActivity(PremiumFeaturesActivity.class).setup().get();
        ViewGroup rows = activity.findViewById(R.id.recycler_view);
        // Row 12 is "Simplify expressions": (x-1)(x+1)(x^2+1)+1.
        DisplayView simplified = rows.getChildAt(11).findViewById(R.id.display_output);
        // The result appears only once evaluation finishes, so the test waits for a non-empty
        // expression: (x-1)(x+1) is x^2-1, times (x^2+1) is x^4-1, and plus 1 gives x^4.
        waitUntil(() -> !simplified.getExpression().isEmpty());
        assertEquals("[x, ^, (, 4, )]", simplified.getExpression().toString());
        // Row 10 is "Derivative": Derivative((x^2+3)/(3*x+2),x) gives -3(3+x^2)/(2+3x)^2+2x/(2+3x).
        DisplayView derivative = rows.getChildAt(9).findViewById(R.id.display_output);
        waitUntil(() -> !derivative.getExpression().isEmpty());
        assertEquals("[-, (, (, 3, (, 3, +, x, ^, (, 2, ), ), ), /, (, (, 2, +, 3, x, ), ^, (, 2, ), ), ), +, (, (, 2, x, ),"
                + " /, (, (, 2, +, 3, x, ), ), )]", derivative.getExpression().toString());
    }

    /** The ten feature rows show their images, served from the storage folder. */
    @Test
    public void featureRowsShowTheImagesFromStorage() throws Exception {
        // The launcher icon is copied under each of the ten feature names into
        // images/premium_features of the temporary folder.
        File folder = new File(storage.getRoot(), "images/premium_features");
        for (String name : new String[]{"ads", "theme", "font", "sound", "math_function", "programming",
                "editor_theme", "graph", "multi_line_display", "unlimited_history"}) {
            FileUtils.copyFile(new File("src/main/res/mipmap/ic_launcher.png"), new File(folder, name + ".png"));
        }
        // Set before the providers start and the screen is built, so the folder is in place when
        // they run; the finally block clears it so later tests do not see it.
        System.setProperty("firebase.storage.dir", storage.getRoot().getPath());
        try {
            startProviders();
            PremiumFeaturesActivity activity = Robolectric.buildActivity(PremiumFeaturesActivity.class).setup().get();
            ViewGroup rows = activity.findViewById(R.id.recycler_view);
            // Picasso hands its results over in batches, 200 ms later.
            waitUntil(() -> {
                // Each poll moves the main looper's clock on by 200 ms, so delayed batches are
                // delivered although little real time passes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return imagesShown(rows) == 10;
            });
            // waitUntil gives up without failing after 60 s, so this assert is what reports fewer
            // than ten images.
            assertEquals(10, imagesShown(rows));
        } finally {
            System.clearProperty("firebase.storage.dir");
        }
    }

    /** How many rows show an image. */
    private static int imagesShown(ViewGroup rows) {
        // Counts only child views that have an image view holding a drawable; rows without one, or
        // rows not laid out, are skipped.
        int shown = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ImageView image = rows.getChildAt(i).findViewById(R.id.image_view);
            if (image != null && image.getDrawable() != null) {
                shown++;
            }
        }
        return shown;
    }

    /** The themes row opens the theme screen. */
    @Test
    public void themesRowOpensTheThemeScreen() {
        PremiumFeaturesActivity activity = Robolectric.buildActivity(PremiumFeaturesActivity.class).setup().get();
        ViewGroup rows = activity.findViewById(R.id.recycler_view);
        // Child 1 is the second laid-out row; the theme screen it starts is read back from the
        // shadow, not run.
        rows.getChildAt(1).findViewById(R.id.btn_action).performClick();
        assertEquals(ThemeSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
